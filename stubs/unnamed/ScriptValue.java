// Stand-in for a value of the Play-services measurement script interpreter (zzap; not served).
package unnamed;

public interface ScriptValue {
    /** The value's truth. */
    Boolean zze();
}
