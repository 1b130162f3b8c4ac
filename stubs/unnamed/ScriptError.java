// Stand-in for the Play-services measurement script interpreter's error value (zzag; not served).
package unnamed;

public abstract class ScriptError implements ScriptValue {
}
