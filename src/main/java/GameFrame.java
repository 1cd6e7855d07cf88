/*
 * Builds the game window: a static block fills a table of longs, and decode turns table entries
 * into the grid size and start coordinates. The constructor fills the public static Raster with
 * Hoehe rows of Breite ColorCells, adds each cell's panel to a GridLayout, then starts a
 * PathThread with a starting Position and attaches a KeyHandler. Raster, Hoehe and Breite are
 * public static, so other classes reach the cells through them.
 */
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JFrame;

class GameFrame extends JFrame {
  private static final long serialVersionUID;
public static ArrayList Raster;
public static int Hoehe;
public static int Breite;
  
  static {
    try {
    long key = 126121407655402L;
    long[] values = new long[4];
    int slot = 0;
    String value = "^\250J\205\314\205\305\337\032\033\224\324@a\003R";
    int count = value.length();
	int start = 0;
	int part = 0;
    while (true) {
    	int end = start;
        start += 8;
        // ISO-8859-1 maps each char to one byte, so every 8-char slice gives exactly 8 bytes,
        // packed big-endian into one long and XORed with key.
        byte[] data = value.substring(end, start).getBytes(("ISO-8859-1"));
        values[slot++] =
          ((0xffL & data[0]) << 56 | (0xffL & data[1]) << 48 |
           (0xffL & data[2]) << 40 | (0xffL & data[3]) << 32 |
           (0xffL & data[4]) << 24 | (0xffL & data[5]) << 16 |
           (0xffL & data[6]) << 8  |  0xffL & data[7]) ^ key;
        // The empty branch keeps looping while the current string has chars left; after the first
        // string runs out the second is loaded once, and the loop ends after the second. Each
        // string fills two slots of values.
        if (start < count);
        else if (part++ == 0) {
          // the encoded values continue in a second string
          value = "\022\223\214\317\234a\324UTk\261>\033\261\225\275";
          count = value.length();
          start = 0;
        }
        else
          break;
      }
    encoded = values;
    cache = new Integer[4];
    serialVersionUID = 0xdcb88d999248b26aL ^ key;
    Hoehe = decode(20242, 0x12938ccf9c61d446L ^ key);
    Breite = decode(3835, 0x546bb13e1bb195aeL ^ key);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public GameFrame(long keyHigh, int keyLow) {
    // The low half is zero-extended by the shift pair: keyLow = -1 becomes 0x00000000FFFFFFFF, so
    // it cannot overwrite the high half rebuilt from keyHigh.
    long pathKey = (keyHigh << 32 | (long)keyLow << 32 >>> 32) ^ 0x7b2e41f3812bL;
    long frameKey = keyHigh << 32 | (long)keyLow << 32 >>> 32;
    Raster = new ArrayList();
    for (int r = 0; r < Hoehe; r++){
    ArrayList<ColorCell> row = new ArrayList();
      for (int s = 0 ; s < Breite; s++){
        // Index 2 picks the third palette color, so every cell starts with the same color.
        row.add(new ColorCell(2));
      }
    Raster.add(row);
    }
    
    // Rows and columns come from the same call, so the grid is square; panels are added row by
    // row, matching Raster order.
    getContentPane().setLayout(new GridLayout(decode(3835, 0x546bb7ec3269a4a2L ^ frameKey), decode(3835, 0x546bb7ec3269a4a2L ^ frameKey)));  
    for(int t = 0 ; t < Hoehe ; t++){
      for(int u = 0 ; u < Breite ; u++){
        getContentPane().add(((ColorCell)((ArrayList) GameFrame.Raster.get(t)).get(u)).panel);
      }
    }
    Position position = new Position(decode(24192, 0x5ea84c57e55df4daL ^ frameKey), decode(6156, 0x1a1b920669b93257L ^ frameKey));
    PathThread timer = new PathThread(pathKey, position);
    timer.start();
    addKeyListener(new KeyHandler());
  }
  private static final Integer[] cache;
  private static final long[] encoded;
  /**
   * Throws any Throwable without declaring it, letting the static block pass checked exceptions
   * out as class-initialization failures.
   */
  private static <T extends Throwable> RuntimeException rethrow(
	      Throwable x) throws T {
    throw (T) x;
  }
  private static int decode(int index, long key) {
    // The slot must land in 0..3, the size of cache and encoded; each slot is computed once and
    // then served from cache.
    int slot = index ^ (int) (key & 0x7fffL) ^ 0x36bc;
    if (cache[slot] == null) {
      cache[slot] = (int) (encoded[slot] ^ key);
    }
    return cache[slot];
  }
}
