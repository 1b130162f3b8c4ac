// Stand-in for Google Mobile Ads' BaseAdView (not served): a plain view that serves no ad; a load reports a failure to its ad listener.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerBase extends FrameLayout {
    // The code Google Mobile Ads gives a request that gets no ad.
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;
    private String adUnitId;
    private BannerSize adSize;

    public BannerBase(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void loadBanner(BannerRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadBanner is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show: ads are not served."));
            }
        });
    }

    // No ad is ever shown, so there is nothing to pause or resume.
    public void pauseAd() {
    }

    public void resumeAd() {
    }

    public void destroyAd() {
        adListener = null;
    }
}
