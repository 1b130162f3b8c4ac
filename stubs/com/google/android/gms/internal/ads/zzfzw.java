// Stand-in for a Google Mobile Ads client cache (not served): only its type is used.
package com.google.android.gms.internal.ads;

public final class zzfzw {
}
