// Stand-in for the Play-services measurement script interpreter (not served).
package unnamed;

public interface ScriptInterpreter {
    /** Evaluates value in scope. */
    ScriptValue evaluate(ScriptScope scope, ScriptValue value);
}
