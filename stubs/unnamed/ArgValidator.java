// Stand-in for the Play-services measurement script interpreter's argument checks (not served).
package unnamed;

import java.util.List;

public final class ArgValidator {
    private ArgValidator() {
    }

    /** Requires at least min arguments. */
    public static void requireAtLeast(String operation, int min, List args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(operation + " operation requires at least " + min + " parameters");
        }
    }

    /** Allows at most max arguments. */
    public static void requireAtMost(String operation, int max, List args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(operation + " operation requires at most " + max + " parameters");
        }
    }
}
