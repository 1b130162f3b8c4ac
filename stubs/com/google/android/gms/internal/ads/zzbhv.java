// Stand-in for a Google Mobile Ads flag (not served): a flag that holds its value.
package com.google.android.gms.internal.ads;

public final class zzbhv {
    private final Object value;

    public zzbhv(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
