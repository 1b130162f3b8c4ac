// Stand-in for the Play-services measurement script interpreter (not served).
package unnamed;

public interface ScriptInterpreter {
    /** Evaluates value in scope. */
    ScriptValue q(ScriptScope scope, ScriptValue value);
}
