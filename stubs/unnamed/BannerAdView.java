// Stand-in for Google Mobile Ads' AdView (not served): the banner view.
package unnamed;

import android.content.Context;

public final class BannerAdView extends BannerBase {
    public BannerAdView(Context context) {
        super(context);
    }
}
