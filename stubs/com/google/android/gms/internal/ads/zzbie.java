// Stand-in for Google Mobile Ads' flag list (not served): the flag for initializing off the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbie {
    public static final zzbhv zzmA = new zzbhv(false);

    // No remote flags are fetched: every flag keeps the value it is declared with.
    public static void zza(Context context) {
    }
}
