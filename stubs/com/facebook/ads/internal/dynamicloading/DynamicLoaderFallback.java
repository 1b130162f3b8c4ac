// Stand-in for Audience Network's DynamicLoaderFallback (not served): the class whose loader defines b's proxies.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFallback {
}
