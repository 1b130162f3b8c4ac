package unnamed;

/** A sub-message of ProtoData. */
public final class ConfigOptions {
}
