package unnamed;

import com.renlanex.android.deutscheverben.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The function reference to MainActivity.processLoadAdBanner, which sizes and loads the banner once ads are
 * initialized (kind 3, the only one built).
 */
public final class BannerLoadReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public BannerLoadReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((MainActivity) getBoundReceiver()).processLoadAdBanner();
        return Unit.INSTANCE;
    }
}
