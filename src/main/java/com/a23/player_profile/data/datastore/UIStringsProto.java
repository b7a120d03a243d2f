package com.a23.player_profile.data.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class UIStringsProto extends
        GeneratedMessageLite<UIStringsProto, UIStringsProto.Builder> implements
        MessageLiteOrBuilder {
    public static final int STRINGS_FIELD_NUMBER = 1;
    public static final int LAST_UPDATED_FIELD_NUMBER = 2;
    public static final int LASTUPDATEDVERSION_FIELD_NUMBER = 3;
    private static final UIStringsProto DEFAULT_INSTANCE;
    private static volatile Parser<UIStringsProto> PARSER;
    private MapFieldLite<String, String> strings_;
    private String lastUpdated_;
    private long lastUpdatedVersion_;

    private UIStringsProto() {
        this.strings_ = MapFieldLite.emptyMapField();
        this.lastUpdated_ = "";
    }

    public static Map mutableStringsOf(UIStringsProto proto) {
        return proto.getMutableStringsMap();
    }

    public static void writeLastUpdated(UIStringsProto proto, String value) {
        proto.setLastUpdated(value);
    }

    public static void writeLastUpdatedVersion(UIStringsProto proto, long value) {
        proto.setLastUpdatedVersion(value);
    }

    private void clearLastUpdated() {
        this.lastUpdated_ = UIStringsProto.getDefaultInstance().getLastUpdated();
    }

    private void clearLastUpdatedVersion() {
        this.lastUpdatedVersion_ = 0L;
    }

    public static UIStringsProto defaultInstance() {
        return UIStringsProto.DEFAULT_INSTANCE;
    }

    public static UIStringsProto getDefaultInstance() {
        return UIStringsProto.DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableStringsMap() {
        return this.internalGetMutableStrings();
    }

    private MapFieldLite<String, String> internalGetMutableStrings() {
        if(!this.strings_.isMutable()) {
            this.strings_ = this.strings_.mutableCopy();
        }

        return this.strings_;
    }

    private MapFieldLite<String, String> internalGetStrings() {
        return this.strings_;
    }

    public static UIStringsProto.Builder newBuilder() {
        return ((UIStringsProto.Builder)UIStringsProto.DEFAULT_INSTANCE.createBuilder());
    }

    public static UIStringsProto.Builder newBuilder(UIStringsProto prototype) {
        return ((UIStringsProto.Builder)UIStringsProto.DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static UIStringsProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(UIStringsProto.DEFAULT_INSTANCE, input);
    }

    public static UIStringsProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(UIStringsProto.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UIStringsProto parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, data);
    }

    public static UIStringsProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UIStringsProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, data);
    }

    public static UIStringsProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UIStringsProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, input);
    }

    public static UIStringsProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UIStringsProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, input);
    }

    public static UIStringsProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UIStringsProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, data);
    }

    public static UIStringsProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(UIStringsProto.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<UIStringsProto> parser() {
        return UIStringsProto.DEFAULT_INSTANCE.getParserForType();
    }

    private void setLastUpdated(String value) {
        value.getClass();
        this.lastUpdated_ = value;
    }

    private void setLastUpdatedBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.lastUpdated_ = value.toStringUtf8();
    }

    private void setLastUpdatedVersion(long value) {
        this.lastUpdatedVersion_ = value;
    }

    public boolean containsStrings(String key) {
        key.getClass();
        return this.internalGetStrings().containsKey(key);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object input,
    Object extra) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UIStringsProto();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"strings_", StringsDefaultEntry.DEFAULT_ENTRY, "lastUpdated_", "lastUpdatedVersion_"};
                return GeneratedMessageLite.newMessageInfo(UIStringsProto.DEFAULT_INSTANCE, "\u0000\u0003\u0000" +
                        "\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u00012\u0002\u0208\u0003\u0002", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return UIStringsProto.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UIStringsProto> parser = UIStringsProto.PARSER;
                if(parser == null) {
                    Class<UIStringsProto> lock = UIStringsProto.class;
                    synchronized(lock) {
                        parser = UIStringsProto.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(UIStringsProto.DEFAULT_INSTANCE);
                            UIStringsProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf(((byte)1));
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public String getLastUpdated() {
        return this.lastUpdated_;
    }

    public ByteString getLastUpdatedBytes() {
        return ByteString.copyFromUtf8(this.lastUpdated_);
    }

    public long getLastUpdatedVersion() {
        return this.lastUpdatedVersion_;
    }

    @Deprecated public Map<String, String> getStrings() {
        return this.getStringsMap();
    }

    public int getStringsCount() {
        return this.internalGetStrings().size();
    }

    public Map<String, String> getStringsMap() {
        return Collections.unmodifiableMap(this.internalGetStrings());
    }

    public String getStringsOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> strings = this.internalGetStrings();
        return strings.containsKey(key) ? strings.get(key) : defaultValue;
    }

    public String getStringsOrThrow(String key) {
        key.getClass();
        Map<String, String> strings = this.internalGetStrings();
        if(!strings.containsKey(key)) {
            throw new IllegalArgumentException();
        }

        return strings.get(key);
    }

    static {
        UIStringsProto defaultInstance = new UIStringsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UIStringsProto.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UIStringsProto, Builder>
            implements MessageLiteOrBuilder {
        public Builder(UIStringsDefaults unused) {
            this();
        }

        public Builder clearStrings() {
            copyOnWrite();
            UIStringsProto.mutableStringsOf(instance).clear();
            return this;
        }

        public Builder putAllStrings(Map<String, String> values) {
            copyOnWrite();
            UIStringsProto.mutableStringsOf(instance).putAll(values);
            return this;
        }

        public Builder putStrings(String key, String value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            UIStringsProto.mutableStringsOf(instance).put(key, value);
            return this;
        }

        public Builder setLastUpdated(String value) {
            copyOnWrite();
            UIStringsProto.writeLastUpdated(instance, value);
            return this;
        }

        public Builder setLastUpdatedVersion(long value) {
            copyOnWrite();
            UIStringsProto.writeLastUpdatedVersion(instance, value);
            return this;
        }

        public Builder() {
            super(UIStringsProto.defaultInstance());
        }
    }

    public static final class StringsDefaultEntry {
        public static final MapEntryLite<String, String> DEFAULT_ENTRY;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(type, "", type, "");
        }
    }
}
