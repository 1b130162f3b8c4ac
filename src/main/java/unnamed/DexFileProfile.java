package unnamed;

import java.util.TreeMap;

/** One dex file's part of a baseline profile (profileinstaller DexProfileData). */
public final class DexFileProfile {
    public final String apkName;
    public final String dexName;
    public final long dexChecksum;
    public long typeIdCount;
    public int classSetSize;
    public final int hotMethodRegionSize;
    public final int numMethodIds;
    public int[] classes;
    public final TreeMap<Integer, Integer> methods;

    /**
     * @param apkName apk name
     * @param dexName dex name
     * @param dexChecksum dex checksum
     * @param classSetSize class count
     * @param hotMethodRegionSize size of the hot-method region in bytes
     * @param numMethodIds number of method ids
     * @param classes class indices
     * @param methods method index to flags (1 hot, 2 startup, 4 post-startup)
     */
    public DexFileProfile(String apkName, String dexName, long dexChecksum, int classSetSize, int hotMethodRegionSize, int numMethodIds, int[] classes, TreeMap<Integer, Integer> methods) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.dexChecksum = dexChecksum;
        this.classSetSize = classSetSize;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.numMethodIds = numMethodIds;
        this.classes = classes;
        this.methods = methods;
    }
}
