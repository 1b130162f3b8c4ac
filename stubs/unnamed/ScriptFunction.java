// Stand-in for the Play-services measurement script interpreter's function value (zzai; not served).
package unnamed;

public abstract class ScriptFunction implements ScriptValue, ScriptPredicate {
    @Override
    public Boolean zze() {
        return Boolean.TRUE;
    }
}
