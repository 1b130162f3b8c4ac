/*
 * Reads the details screen's arguments from a Bundle; a missing verb_id or conjugation_id becomes
 * -1 and a missing demo_mode becomes false.
 */
package unnamed;

import android.os.Bundle;

/** The details screen's navigation arguments: verb_id, conjugation_id and demo_mode. */
public final class DetailsFragmentArgs {
    public final long verbId;
    public final int conjugationId;
    /**
     * Filled from the demo_mode key.
     */
    public final boolean showShowcase;

    public DetailsFragmentArgs(long verbId, int conjugationId, boolean showShowcase) {
        this.verbId = verbId;
        this.conjugationId = conjugationId;
        this.showShowcase = showShowcase;
    }

    public static DetailsFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
        return new DetailsFragmentArgs(bundle.getLong("verb_id", -1L), bundle.getInt("conjugation_id", -1),
                bundle.getBoolean("demo_mode", false));
    }
}
