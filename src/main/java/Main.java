/*
 * Entry point: opens a GameFrame with a title and size produced by this class's static block,
 * which fills a two-entry table of longs and builds the title from a char array. decode turns
 * table entries into ints, caching each one.
 */
import javax.swing.JFrame;

public class Main {

	public static void main(String[] args) {

		long key = 128385968912868L;
		long frameKey = key ^ 0xa2f479a502L;
		// The frame key is split into its high and low 32 bits; the GameFrame constructor joins
		// them back into one long.
		GameFrame gameFrame = new GameFrame(frameKey >>> 32, (int) (frameKey << 32 >>> 32));
		gameFrame.setTitle(title);
		gameFrame.setSize(decode(1831, 0x15f7893325dec266L ^ key), decode(19141, 0x1f56ad59f63b8f85L ^ key));
		gameFrame.setVisible(true);
		gameFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
	}
	private static final String title;
	private static final long[] encoded;
	private static final Integer[] cache;
	static {
		try {
		long key = 131121671489065L;
		long[] values = new long[2];
		int slot = 0;
		String value = "\037V\256\334\342\217r\020\025\367\212\2661j?\363";
		int dataLength = value.length();
		int textOffset = 0;
		while (true){
			int start = textOffset;
			textOffset+=8;
			byte[] data = value.substring(start, textOffset).getBytes(("ISO-8859-1"));
			values[slot++] = ((0xffL & data[0]) << 56 | (0xffL & data[1]) << 48 | (0xffL & data[2]) << 40 |
					(0xffL & data[3]) << 32 | (0xffL & data[4]) << 24 | (0xffL & data[5]) << 16 |
					(0xffL & data[6]) << 8 | (0xffL & data[7])) ^ key;
			// The single string holds 16 chars, so the loop runs twice and fills both slots of
			// values before breaking.
			if (textOffset < dataLength);
			else break;
		}
		// Each char is XORed with one of seven masks chosen by position modulo 7, so the pattern
		// repeats every seven chars.
		char[] chars = "\035\006\177\005".toCharArray();
		int strLength = chars.length;
		int i = 0;
		do {
			switch(i % 7){
			case 0: chars[i] ^= 0x4d; break;
		    case 1: chars[i] ^= 0x67; break;
		    case 2: chars[i] ^= 0xb; break;
		    case 3: chars[i] ^= 0x6d; break;
		    case 4: chars[i] ^= 0x43; break;
		    case 5: chars[i] ^= 0x7b; break;
		    default: chars[i] ^= 0x7d; break;
			}
			i++;
		} while (i < strLength);
		
		// Runs during class initialization, so title is set before main reads it.
		title = new String(chars).intern();
		encoded = values;
		cache = new Integer[2];
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
		
	}
	private static int decode(int index, long key){
		// The slot must be 0 or 1, matching the two-entry cache and encoded arrays; a cached
		// Integer is unboxed on return.
		int slot = index ^ (int)(key & 0x7fff) ^ 0x7ca4;
		if ( cache[slot] == null){
			cache[ slot ] = (int) (encoded[ slot ] ^ key);
		}
		return cache[ slot ];
	}
	private static <T extends Throwable> RuntimeException rethrow(
		      Throwable x) throws T {
		throw (T) x;
	}
	
}
