// Stand-in for a scope of the Play-services measurement script interpreter (zzg; not served).
package unnamed;

public final class ScriptScope {
    /** The interpreter that evaluates in this scope. */
    public ScriptInterpreter interpreter;
}
