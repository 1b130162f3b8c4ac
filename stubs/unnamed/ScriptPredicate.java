// Stand-in for a callable of the Play-services measurement script interpreter (not served).
package unnamed;

import java.util.List;

public interface ScriptPredicate {
    /** Calls it in scope with the arguments. */
    ScriptValue call(ScriptScope scope, List args);
}
