/*
 * Protocol-buffer message class whose single default instance is registered with ProtoMessageBase
 * when the class loads. dynamicMethod answers the runtime's numbered requests with the byte 1,
 * schema info, new instances, a MessageLiteWrapper, the default instance or a lazily created
 * parser.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ProtoData extends ProtoMessageBase {
    private static final ProtoData defaultInstance = new ProtoData();
    private static volatile MessageParser parser;
    private int bitField0;
    private ConfigOptions options;
    private String name = "";
    private ProtoMetadata metadata;
    private ByteString unknownFields = ByteString.EMPTY;
    private ProtoList messageValues = ProtoArrayList.EMPTY;
    private ProtoList pendingValues = this.messageValues;
    private PrimitiveList intValues = PrimitiveArrayList.EMPTY;
    private boolean initialized;
    private boolean verified;
    private boolean hasFlag;

    public static ProtoData getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The switch is on methodToInvoke minus one, so request 1 returns the byte 1, 3 the schema
        // info, 4 a fresh instance, 5 a wrapper, 6 the default instance and 7 the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", ValueVerifier.INSTANCE, "", "", "", ""});
            case 3:
                return new ProtoData();
            case 4:
                return new MessageLiteWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the class, together with the volatile field, creates
                // one parser and publishes it to all threads.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoData.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoData.class, defaultInstance);
    }
}
