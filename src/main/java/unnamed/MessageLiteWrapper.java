package unnamed;

/** The builder of a message, started from its default instance. */
public final class MessageLiteWrapper {
    public final ProtoMessageBase defaultInstance;

    public MessageLiteWrapper(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
