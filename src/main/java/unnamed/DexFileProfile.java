package unnamed;

import java.util.TreeMap;

/** One dex file's part of a baseline profile (profileinstaller DexProfileData). */
public final class DexFileProfile {
    public final String a;
    public final String b;
    public final long c;
    public long d;
    public int e;
    public final int f;
    public final int g;
    public int[] h;
    public final TreeMap<Integer, Integer> i;

    /**
     * @param a apk name
     * @param b dex name
     * @param c dex checksum
     * @param e class count
     * @param f size of the hot-method region in bytes
     * @param g number of method ids
     * @param h class indices
     * @param i method index to flags (1 hot, 2 startup, 4 post-startup)
     */
    public DexFileProfile(String a, String b, long c, int e, int f, int g, int[] h, TreeMap<Integer, Integer> i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
