package unnamed;

/** One section of an S-format profile (profileinstaller WritableFileSection); kind 1..5 = section type + 1. */
public final class ProfileSection {
    public final int kind;
    public final byte[] contents;
    public final boolean needsCompression;

    public ProfileSection(byte[] contents, int kind, boolean needsCompression) {
        this.contents = contents;
        this.kind = kind;
        this.needsCompression = needsCompression;
    }
}
