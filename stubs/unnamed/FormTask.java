// Stand-in for the User Messaging Platform's form task (not served): kind 3 loads a fresh form after one was shown.
package unnamed;

public final class FormTask implements Runnable {
    private final ConsentFormManager manager;

    public FormTask(ConsentFormManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.formRef.set(new ConsentDialog());
    }
}
