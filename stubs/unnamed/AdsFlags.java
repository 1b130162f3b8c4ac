// Stand-in for Google Mobile Ads' flag values (not served): each flag reads as the value it holds.
package unnamed;

import com.google.android.gms.internal.ads.zzbhv;

public final class AdsFlags {
    public static final AdsFlags INSTANCE = new AdsFlags();

    public final Values flags = new Values();

    public static final class Values {
        public Object zzd(zzbhv flag) {
            return flag.zze();
        }
    }
}
