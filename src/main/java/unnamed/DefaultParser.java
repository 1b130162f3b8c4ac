package unnamed;

/** The parser that builds messages from a type's default instance. */
public final class DefaultParser implements MessageParser {
    public final ProtoMessageBase defaultInstance;

    public DefaultParser(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
