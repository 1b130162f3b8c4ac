package unnamed;

/** Baseline profile format versions (profileinstaller ProfileVersion): ASCII digits and a 0 byte. */
public final class ProfileVersions {
    /** Profile, Android S. */
    public static final byte[] V015_S = {'0', '1', '5', 0};
    /** Profile, Android P. */
    public static final byte[] V010_P = {'0', '1', '0', 0};
    /** Profile, Android O MR1. */
    public static final byte[] V009_O_MR1 = {'0', '0', '9', 0};
    /** Profile, Android O. */
    public static final byte[] V005_O = {'0', '0', '5', 0};
    /** Profile, Android N. */
    public static final byte[] V001_N = {'0', '0', '1', 0};
    /** Metadata, version 001 (N). */
    public static final byte[] METADATA_V001_N = {'0', '0', '1', 0};
    /** Metadata, version 002. */
    public static final byte[] METADATA_V002 = {'0', '0', '2', 0};

    private ProfileVersions() {
    }
}
