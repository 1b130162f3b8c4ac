package unnamed;

import android.content.Intent;

/** Hands an intent to a service and gives the task that completes when the service has handled it. */
public interface WakefulTaskStarter {
    TaskImpl startTask(Intent intent);
}
