package unnamed;

/** SavedStateRegistry's re-creation hook as the saved-state copy uses it: R() = runOnNextRecreation(OnRecreation). */
public final class tr3 {
    /** Set once the handles are to be attached again after the next re-creation. */
    public boolean reattachOnRecreation;

    public void R() {
        reattachOnRecreation = true;
    }
}
