// Stand-in for Google Mobile Ads' mediation adapter creator (not served): there are no adapters to create.
package com.google.android.gms.internal.ads;

public final class zzbum {
}
