// Stand-in for Play services' zzaf (not served): the exception that carries the result of a bind that cannot start.
package com.google.android.gms.common.internal;

import unnamed.BindResult;

public final class zzaf extends Exception {
    public final BindResult result;

    public zzaf(BindResult result) {
        this.result = result;
    }
}
