package unnamed;

/** One section of an S-format profile (profileinstaller WritableFileSection); kind 1..5 = section type + 1. */
public final class ProfileSection {
    public final int a;
    public final byte[] b;
    public final boolean c;

    public ProfileSection(byte[] contents, int kind, boolean needsCompression) {
        this.b = contents;
        this.a = kind;
        this.c = needsCompression;
    }
}
