// Stand-in for Google Mobile Ads' ad preloader (not served): there are no ads, so nothing is preloaded.
package unnamed;

import android.content.Context;

public final class AdPreloader {
    public final Context context;
    public final AdKind kind;

    public AdPreloader(Context context, AdKind kind) {
        this.context = context;
        this.kind = kind;
    }
}
