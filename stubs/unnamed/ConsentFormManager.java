// Stand-in for the User Messaging Platform's form manager (not served): holds the loaded consent form.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormManager {
    public final AtomicReference<ConsentDialog> formRef = new AtomicReference<>();
    public final Executor executor = MainThread.handler::post;

    public void load() {
        formRef.compareAndSet(null, new ConsentDialog());
    }
}
