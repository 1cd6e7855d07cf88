import java.util.ArrayList;
import java.util.Iterator;

public class PathThread extends Thread{
    int steps;
    ArrayList raster = new ArrayList();
    ArrayList path;
    public static int total;
    public static int mode;
    Position pos;
    Position goal;
    long delay = 0;
    PathThread(long key, Position start){
        steps = decryptInt(16136, 0x305820cc91860777L ^ key);
        delay = DELAY;
        path = new ArrayList();

            raster = GameFrame.Raster;
            pos = new Position(start.x,start.y);
            mode = 1;
            path.add(new Position(pos.getX(new Object[] {}),pos.getY(new Object[] {})));
            goal = new Position(GameFrame.Hoehe-1,GameFrame.Breite-1);
            markGoal(goal);
    }

    public void run(){
        long key = 99586969185243L;
        while(true){
            move(mode, key ^ 0x123098d851d8L);
            checkHead(key ^ 0x329c6c820718L);
            paintPath();
            trimPath();
            pause();

        }
    }
    private void pause(){
        try {
            sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void checkHead(long key){
        //running into the own path is a crash; reaching the goal grows the path by one
        //and places a new goal
        Position head = (Position)path.get(path.size()-1);
        for(int i = 0; i<=path.size()-2;i++){
            int chunk = head.getX(new Object[] {});
            int step = ((Position)path.get(i)).getX(new Object[] {});
            if(chunk==step){
                chunk = head.getY(new Object[] {});
                step = ((Position)path.get(i)).getY(new Object[] {});
            }
            if(chunk==step){
                stuck(key ^ 0x43e2a6e46b4dL);
            }
        }

        int x = head.getX(new Object[] {});
        int y = goal.y;
        if (x==y){
            x = head.getY(new Object[] {});
            y = goal.x;
        }
        if (x==y){
            System.out.println(decryptString(-1989249773, 1989252768, (int) key));
            steps++;
            goal = pickGoal();
            markGoal(goal);
        }

    }
    private void stuck(long key){
        System.out.println(decryptString(797580895, -797598254, (int) key));
        while(true){
            pause();
        }
    }
    private void markGoal(Position n){
        ((ColorCell)((ArrayList) raster.get(n.x)).get(n.y)).updateColor(new Object[] {1});
    }
    private Position pickGoal(){
        int randX = (int)(Math.random()*GameFrame.Hoehe);
        int randY = (int)(Math.random()*GameFrame.Breite);
        Position spot = new Position(randX,randY);
        int chunk = 0;
        int step = 0;

        for(int i = 0; i <=path.size()-1;i++){

                step = spot.getX(new Object[] {});
                chunk = ((Position)path.get(i)).getY(new Object[] {});
                if (step == chunk) {
                    step = spot.getY(new Object[] {});
                    chunk = ((Position) path.get(i)).getX(new Object[] {});
                }
                if (step == chunk) {
                    //the goal landed on the path, pick another spot and check again
                    randX = (int)(Math.random()*GameFrame.Hoehe);
                    randY = (int)(Math.random()*GameFrame.Breite);
                    spot = new Position(randX, randY);
                    i = -1;
                }
            }

        return spot;

    }
    private void move(int direction, long key){
        switch(direction){
            case 1:
                pos.setPosition(new Object[] {Math.abs(pos.x + 1) % decryptInt(17797, 0x7f11fd60e2229a32L ^ key),pos.y});
                path.add(new Position(pos.x,pos.y));
                break;
            case 2:
                //wraps to the far edge when stepping below zero
                if(pos.x-1<0){
                    pos.setPosition(new Object[] {decryptInt(28420, 0x69644b10e20db0b4L ^ key),pos.y});
                }
                else{
                    pos.setPosition(new Object[] {Math.abs(pos.x - 1) % decryptInt(17797, 0x7f11fd60e2229a32L ^ key),pos.y});
                }
                path.add(new Position(pos.x,pos.y));
                break;
            case 3:
                //wraps to the far edge when stepping below zero
                if(pos.y-1<0){
                    pos.setPosition(new Object[] {pos.x,decryptInt(29136, 0x287bba970bca2e63L ^ key)});
                }
                else{
                    pos.setPosition(new Object[] {pos.x,Math.abs(pos.y - 1) % decryptInt(17797, 0x7f11fd60e2229a32L ^ key)});
                }
                path.add(new Position(pos.x,pos.y));
                break;
            case 4:
                pos.setPosition(new Object[] {pos.x,(pos.y+1)%(decryptInt(1932, 0xa2888d28d12d83eL ^ key))});
                path.add(new Position(pos.x,pos.y));
                break;
            default:

        }
    }
    private void paintPath(){
        //paint every cell on the path dark
        Iterator iterator = path.iterator();
        while(iterator.hasNext()) {
            Position loc = (Position) iterator.next();
            int x = loc.getX(new Object[] {});
            int y = loc.getY(new Object[] {});

            ColorCell cell = (ColorCell) ((ArrayList) raster.get(y)).get(x);
            cell.updateColor(new Object[] {0});

        }
    }
    private void trimPath(){
        //the newest `steps` cells stay, older cells are wiped and then dropped from the path
        int afterImage = steps;
        for(int i = path.size()-1;i>=0;i--){
            if(afterImage==0){
                Position loc = (Position) path.get(i);
                ((ColorCell)((ArrayList) raster.get(loc.y)).get(loc.x)).updateColor(new Object[] {2});
            }else{
                afterImage--;
            }
        }
        afterImage = steps;
        for(int i = path.size()-1;i>=0;i--){
            if(afterImage!=0){
                afterImage--;
            }else{
                path.remove(i);
            }
        }
    }

    private static final String[] encoded;
    private static final String[] decoded;

    private static final long[] keys;

    private static final Integer[] cache;

    private static final long DELAY;

    static {
        try {
            //strings are packed as length-prefixed chunks, each masked with a 7-value key
            String[] strings = new String[2];
            int count = 0;
            String packed = "(\264\237\201\027\336\006\002\362\306{\376\240";
            int packedLength = packed.length();
            char chunkLength = '\u0006';
            int at = -1;
            while (true) {
                at++;
                char[] chars = packed.substring(at, at + chunkLength).toCharArray();
                for (int n = 0; n < chars.length; n++) {
                    int mask;
                    switch (n % 7) {
                        case 0: mask = 37;
                        break;
                        case 1: mask = 98;
                        break;
                        case 2: mask = 104;
                        break;
                        case 3: mask = 38;
                        break;
                        case 4: mask = 14;
                        break;
                        case 5: mask = 55;
                        break;
                        default: mask = 114;
                    }
                    chars[n] = (char) (chars[n] ^ mask);
                }
                strings[count++] = new String(chars).intern();
                if ((at += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(at);
                    continue;
                }
                break;
            }
            encoded = strings;
            decoded = new String[2];

            //keys are packed as big-endian 8-byte blocks over two strings
            long keyMask = 64928640703871L;
            long[] values = new long[5];
            int index = 0;
            String packedKeys = "({\3118\026n\311\015\012(\373}\220\266?Q0X\024\211t\216\207\306";
            int keysLength = packedKeys.length();
            int offset = 0;
            boolean last = false;
            while (true) {
                byte[] bytes = packedKeys.substring(offset, offset + 8).getBytes("ISO-8859-1");
                offset += 8;
                long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                values[index++] = value ^ keyMask;
                if (offset >= keysLength) {
                    if (last) {
                        break;
                    }
                    packedKeys = "id8\277\377\251W\332\177\021\216\317\377\206}]";
                    keysLength = packedKeys.length();
                    offset = 0;
                    last = true;
                }
            }
            keys = values;
            cache = new Integer[5];
            DELAY = 0x3b0d60909d4dL ^ keyMask;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static String decryptString (int salt, int k0, int k1) {
            int slot = (salt ^ k1 ^ 22992) & 65535;
            if (decoded[slot] == null) {
                    char[] data = encoded[slot].toCharArray();
                    int r0 = 0;
                    switch (data[0] & 255) {

                            case 0: r0 = 222;
                            break;
                            case 1: r0 = 112;
                            break;
                            case 2: r0 = 159;
                            break;
                            case 3: r0 = 181;
                            break;
                            case 4: r0 = 19;
                            break;
                            case 5: r0 = 18;
                            break;
                            case 6: r0 = 16;
                            break;
                            case 7: r0 = 241;
                            break;
                            case 8: r0 = 203;
                            break;
                            case 9: r0 = 130;
                            break;
                            case 10: r0 = 137;
                            break;
                            case 11: r0 = 148;
                            break;
                            case 12: r0 = 75;
                            break;
                            case 13: r0 = 5;
                            break;
                            case 14: r0 = 235;
                            break;
                            case 15: r0 = 236;
                            break;
                            case 16: r0 = 210;
                            break;
                            case 17: r0 = 219;
                            break;
                            case 18: r0 = 107;
                            break;
                            case 19: r0 = 140;
                            break;
                            case 20: r0 = 124;
                            break;
                            case 21: r0 = 150;
                            break;
                            case 22: r0 = 177;
                            break;
                            case 23: r0 = 106;
                            break;
                            case 24: r0 = 91;
                            break;
                            case 25: r0 = 80;
                            break;
                            case 26: r0 = 138;
                            break;
                            case 27: r0 = 29;
                            break;
                            case 28: r0 = 185;
                            break;
                            case 29: r0 = 238;
                            break;
                            case 30: r0 = 120;
                            break;
                            case 31: r0 = 215;
                            break;
                            case 32: r0 = 8;
                            break;
                            case 33: r0 = 200;
                            break;
                            case 34: r0 = 96;
                            break;
                            case 35: r0 = 28;
                            break;
                            case 36: r0 = 32;
                            break;
                            case 37: r0 = 147;
                            break;
                            case 38: r0 = 12;
                            break;
                            case 39: r0 = 248;
                            break;
                            case 40: r0 = 229;
                            break;
                            case 41: r0 = 62;
                            break;
                            case 42: r0 = 20;
                            break;
                            case 43: r0 = 153;
                            break;
                            case 44: r0 = 111;
                            break;
                            case 45: r0 = 78;
                            break;
                            case 46: r0 = 87;
                            break;
                            case 47: r0 = 176;
                            break;
                            case 48: r0 = 22;
                            break;
                            case 49: r0 = 54;
                            break;
                            case 50: r0 = 212;
                            break;
                            case 51: r0 = 199;
                            break;
                            case 52: r0 = 246;
                            break;
                            case 53: r0 = 15;
                            break;
                            case 54: r0 = 71;
                            break;
                            case 55: r0 = 26;
                            break;
                            case 56: r0 = 77;
                            break;
                            case 57: r0 = 38;
                            break;
                            case 58: r0 = 118;
                            break;
                            case 59: r0 = 74;
                            break;
                            case 60: r0 = 244;
                            break;
                            case 61: r0 = 92;
                            break;
                            case 62: r0 = 158;
                            break;
                            case 63: r0 = 254;
                            break;
                            case 64: r0 = 156;
                            break;
                            case 65: r0 = 66;
                            break;
                            case 66: r0 = 99;
                            break;
                            case 67: r0 = 101;
                            break;
                            case 68: r0 = 133;
                            break;
                            case 69: r0 = 119;
                            break;
                            case 70: r0 = 56;
                            break;
                            case 71: r0 = 100;
                            break;
                            case 72: r0 = 41;
                            break;
                            case 73: r0 = 208;
                            break;
                            case 74: r0 = 237;
                            break;
                            case 75: r0 = 240;
                            break;
                            case 76: r0 = 223;
                            break;
                            case 77: r0 = 170;
                            break;
                            case 78: r0 = 31;
                            break;
                            case 79: r0 = 57;
                            break;
                            case 80: r0 = 179;
                            break;
                            case 81: r0 = 157;
                            break;
                            case 82: r0 = 242;
                            break;
                            case 83: r0 = 201;
                            break;
                            case 84: r0 = 164;
                            break;
                            case 85: r0 = 225;
                            break;
                            case 86: r0 = 24;
                            break;
                            case 87: r0 = 59;
                            break;
                            case 88: r0 = 143;
                            break;
                            case 89: r0 = 234;
                            break;
                            case 90: r0 = 44;
                            break;
                            case 91: r0 = 214;
                            break;
                            case 92: r0 = 125;
                            break;
                            case 93: r0 = 46;
                            break;
                            case 94: r0 = 161;
                            break;
                            case 95: r0 = 191;
                            break;
                            case 96: r0 = 86;
                            break;
                            case 97: r0 = 95;
                            break;
                            case 98: r0 = 187;
                            break;
                            case 99: r0 = 79;
                            break;
                            case 100: r0 = 196;
                            break;
                            case 101: r0 = 127;
                            break;
                            case 102: r0 = 53;
                            break;
                            case 103: r0 = 155;
                            break;
                            case 104: r0 = 207;
                            break;
                            case 105: r0 = 233;
                            break;
                            case 106: r0 = 81;
                            break;
                            case 107: r0 = 52;
                            break;
                            case 108: r0 = 43;
                            break;
                            case 109: r0 = 117;
                            break;
                            case 110: r0 = 178;
                            break;
                            case 111: r0 = 63;
                            break;
                            case 112: r0 = 55;
                            break;
                            case 113: r0 = 193;
                            break;
                            case 114: r0 = 115;
                            break;
                            case 115: r0 = 227;
                            break;
                            case 116: r0 = 239;
                            break;
                            case 117: r0 = 132;
                            break;
                            case 118: r0 = 216;
                            break;
                            case 119: r0 = 250;
                            break;
                            case 120: r0 = 23;
                            break;
                            case 121: r0 = 168;
                            break;
                            case 122: r0 = 232;
                            break;
                            case 123: r0 = 123;
                            break;
                            case 124: r0 = 142;
                            break;
                            case 125: r0 = 83;
                            break;
                            case 126: r0 = 175;
                            break;
                            case 127: r0 = 186;
                            break;
                            case 128: r0 = 21;
                            break;
                            case 129: r0 = 255;
                            break;
                            case 130: r0 = 64;
                            break;
                            case 131: r0 = 151;
                            break;
                            case 132: r0 = 98;
                            break;
                            case 133: r0 = 160;
                            break;
                            case 134: r0 = 189;
                            break;
                            case 135: r0 = 228;
                            break;
                            case 136: r0 = 73;
                            break;
                            case 137: r0 = 144;
                            break;
                            case 138: r0 = 36;
                            break;
                            case 139: r0 = 93;
                            break;
                            case 140: r0 = 48;
                            break;
                            case 141: r0 = 129;
                            break;
                            case 142: r0 = 162;
                            break;
                            case 143: r0 = 245;
                            break;
                            case 144: r0 = 149;
                            break;
                            case 145: r0 = 243;
                            break;
                            case 146: r0 = 231;
                            break;
                            case 147: r0 = 252;
                            break;
                            case 148: r0 = 202;
                            break;
                            case 149: r0 = 251;
                            break;
                            case 150: r0 = 194;
                            break;
                            case 151: r0 = 88;
                            break;
                            case 152: r0 = 40;
                            break;
                            case 153: r0 = 94;
                            break;
                            case 154: r0 = 167;
                            break;
                            case 155: r0 = 33;
                            break;
                            case 156: r0 = 108;
                            break;
                            case 157: r0 = 9;
                            break;
                            case 158: r0 = 109;
                            break;
                            case 159: r0 = 69;
                            break;
                            case 160: r0 = 89;
                            break;
                            case 161: r0 = 218;
                            break;
                            case 162: r0 = 226;
                            break;
                            case 163: r0 = 7;
                            break;
                            case 164: r0 = 65;
                            break;
                            case 165: r0 = 27;
                            break;
                            case 166: r0 = 211;
                            break;
                            case 167: r0 = 224;
                            break;
                            case 168: r0 = 169;
                            break;
                            case 169: r0 = 134;
                            break;
                            case 170: r0 = 67;
                            break;
                            case 171: r0 = 249;
                            break;
                            case 172: r0 = 47;
                            break;
                            case 173: r0 = 141;
                            break;
                            case 174: r0 = 97;
                            break;
                            case 175: r0 = 103;
                            break;
                            case 176: r0 = 50;
                            break;
                            case 177: r0 = 30;
                            break;
                            case 178: r0 = 84;
                            break;
                            case 179: r0 = 154;
                            break;
                            case 180: r0 = 126;
                            break;
                            case 181: r0 = 114;
                            break;
                            case 182: r0 = 136;
                            break;
                            case 183: r0 = 184;
                            break;
                            case 184: r0 = 195;
                            break;
                            case 185: r0 = 51;
                            break;
                            case 186: r0 = 45;
                            break;
                            case 187: r0 = 58;
                            break;
                            case 188: r0 = 209;
                            break;
                            case 189: r0 = 2;
                            break;
                            case 190: r0 = 205;
                            break;
                            case 191: r0 = 85;
                            break;
                            case 192: r0 = 221;
                            break;
                            case 193: r0 = 105;
                            break;
                            case 194: r0 = 60;
                            break;
                            case 195: r0 = 34;
                            break;
                            case 196: r0 = 204;
                            break;
                            case 197: r0 = 131;
                            break;
                            case 198: r0 = 230;
                            break;
                            case 199: r0 = 121;
                            break;
                            case 200: r0 = 68;
                            break;
                            case 201: r0 = 42;
                            break;
                            case 202: r0 = 49;
                            break;
                            case 203: r0 = 220;
                            break;
                            case 204: r0 = 13;
                            break;
                            case 205: r0 = 173;
                            break;
                            case 206: r0 = 3;
                            break;
                            case 207: r0 = 135;
                            break;
                            case 208: r0 = 180;
                            break;
                            case 209: r0 = 188;
                            break;
                            case 210: r0 = 197;
                            break;
                            case 211: r0 = 76;
                            break;
                            case 212: r0 = 102;
                            break;
                            case 213: r0 = 139;
                            break;
                            case 214: r0 = 72;
                            break;
                            case 215: r0 = 247;
                            break;
                            case 216: r0 = 152;
                            break;
                            case 217: r0 = 113;
                            break;
                            case 218: r0 = 61;
                            break;
                            case 219: r0 = 39;
                            break;
                            case 220: r0 = 166;
                            break;
                            case 221: r0 = 11;
                            break;
                            case 222: r0 = 1;
                            break;
                            case 223: r0 = 183;
                            break;
                            case 224: r0 = 37;
                            break;
                            case 225: r0 = 10;
                            break;
                            case 226: r0 = 25;
                            break;
                            case 227: r0 = 146;
                            break;
                            case 228: r0 = 172;
                            break;
                            case 229: r0 = 171;
                            break;
                            case 230: r0 = 128;
                            break;
                            case 231: r0 = 17;
                            break;
                            case 232: r0 = 192;
                            break;
                            case 233: r0 = 217;
                            break;
                            case 234: r0 = 253;
                            break;
                            case 235: r0 = 190;
                            break;
                            case 236: r0 = 104;
                            break;
                            case 237: r0 = 182;
                            break;
                            case 238: r0 = 122;
                            break;
                            case 239: r0 = 116;
                            break;
                            case 240: r0 = 0;
                            break;
                            case 241: r0 = 198;
                            break;
                            case 242: r0 = 165;
                            break;
                            case 243: r0 = 110;
                            break;
                            case 244: r0 = 4;
                            break;
                            case 245: r0 = 90;
                            break;
                            case 246: r0 = 35;
                            break;
                            case 247: r0 = 6;
                            break;
                            case 248: r0 = 163;
                            break;
                            case 249: r0 = 213;
                            break;
                            case 250: r0 = 145;
                            break;
                            case 251: r0 = 82;
                            break;
                            case 252: r0 = 174;
                            break;
                            case 253: r0 = 14;
                            break;
                            case 254: r0 = 206;
                            break;
                            default: r0 = 70;
                    }
                    int i = r0;
                    int t = k1 ^ k0;
                    int t0 = (t & 255) - i;
                    if (t0 < 0) {
                            t0 += 256;
                    }
                    int t1 = ((t & 65535) >>> 8) - i;
                    if (t1 < 0) {
                            t1 += 256;
                    }
                    int n = 0;
                    for (; n<data.length; n++) {
                            if (n % 2 == 0) {
                                    data[n] = (char)(data[n] ^ t0);
                                    t0 = ((t0 << 5 | t0 >>> 3) ^ data[n]) & 255;
                            }
                            else {
                                    data[n] = (char)(data[n] ^ t1);
                                    t1 = ((t1 << 5 | t1 >>> 3) ^ data[n]) & 255;
                            }
                    }
                    decoded[slot] = new String(data).intern();
            }
            return decoded[slot];
    }

    private static int decryptInt (int salt, long key) {
            int i = salt ^ (int)( key & 32767 ) ^ 9648;
            if (cache[i] == null) {
                    cache[i] = (int)(keys[i] ^ key);
            }
            return cache[i];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
