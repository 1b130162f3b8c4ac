package unnamed;

import com.facebook.ads.internal.dynamicloading.b;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Proxy handlers; kind 1 records the called method in its owner b and returns null. */
public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object owner;
    public final int kind;

    public DelegatingInvocationHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (kind) {
            case 1:
                ((b) owner).a = method;
                return null;
            default:
                return null;
        }
    }
}
