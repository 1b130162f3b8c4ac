// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served): runs the given function once ads are initialized.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InitStatusListener {
    private final Function0<?> onComplete;

    public InitStatusListener(Function0<?> onComplete) {
        this.onComplete = onComplete;
    }

    public void onInitializationComplete() {
        onComplete.invoke();
    }
}
