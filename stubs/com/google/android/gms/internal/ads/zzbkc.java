// Stand-in for Google Mobile Ads' initialization switches (not served): both off, so ads initialize on the calling thread.
package com.google.android.gms.internal.ads;

public final class zzbkc {
    public static final zzbhv zza = new zzbhv(false);
    public static final zzbhv zzb = new zzbhv(false);
}
