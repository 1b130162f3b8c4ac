package unnamed;

import android.content.Intent;

import java.util.function.Consumer;

/** Task listeners that act on an intent; kind 16 ends the wakeful hold of the intent. */
public final class IntentHandler implements Consumer<TaskSource> {
    public final Intent intent;
    public final int kind;

    public IntentHandler(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void accept(TaskSource task) {
        switch (kind) {
            case 16:
                AppUtils.completeWakefulIntent(intent);
                break;
            default:
                break;
        }
    }
}
