// Stand-in for a Google Mobile Ads client utility (not served): holds the client cache.
package unnamed;

import com.google.android.gms.internal.ads.zzfzw;

public final class AdClientUtil {
    public static final zzfzw cache = new zzfzw();
}
