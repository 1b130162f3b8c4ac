// Stand-in for the Play-services measurement script interpreter's number (zzah; not served).
package unnamed;

public final class ScriptNumber implements ScriptValue {
    private final Double value;

    public ScriptNumber(Double value) {
        this.value = value;
    }

    @Override
    public Boolean zze() {
        return !(value.isNaN() || value == 0.0);
    }
}
