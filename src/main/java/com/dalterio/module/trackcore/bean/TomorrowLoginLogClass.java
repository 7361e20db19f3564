package com.dalterio.module.trackcore.bean;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TomorrowLoginLogClass {
    private static final Descriptors.Descriptor internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u001etomorrow_login_log_class.proto\u0012\"com.dalterio.module.trackcore.bean\u001a\ncomm.proto\"y\n\u0010TomorrowLgoinLog\u0012<\n\u0005basic\u0018\u0001 \u0001(\u000b2-.com.dalterio.module.trackcore.bean.BasicInfo\u0012\u000b\n\u0003uid\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005uname\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003ext\u0018\u0004 \u0001(\tb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Comm.getDescriptor()}, assigner);
        internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_descriptor, new String[]{"Basic", "Uid", "Uname", "Ext"});
        Comm.getDescriptor();
    }

    private TomorrowLoginLogClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface TomorrowLgoinLogOrBuilder extends MessageOrBuilder {
        Comm.BasicInfo getBasic();

        Comm.BasicInfoOrBuilder getBasicOrBuilder();

        boolean hasBasic();

        int getUid();

        String getUname();

        ByteString getUnameBytes();

        String getExt();

        ByteString getExtBytes();
    }

    public static final class TomorrowLgoinLog extends GeneratedMessageV3 implements TomorrowLgoinLogOrBuilder {
        public static final int BASIC_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int UNAME_FIELD_NUMBER = 3;
        public static final int EXT_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final TomorrowLgoinLog DEFAULT_INSTANCE = new TomorrowLgoinLog();
        private static final Parser<TomorrowLgoinLog> PARSER = new AbstractParser<TomorrowLgoinLog>() {
            public TomorrowLgoinLog parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TomorrowLgoinLog(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private Comm.BasicInfo basic_;
        private int uid_;
        private volatile Object uname_;
        private volatile Object ext_;

        private TomorrowLgoinLog(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TomorrowLgoinLog() {
            this.uid_ = 0;
            this.uname_ = "";
            this.ext_ = "";
        }

        private TomorrowLgoinLog(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                Comm.BasicInfo.Builder subBuilder = null;
                                if (this.basic_ != null) {
                                    subBuilder = this.basic_.toBuilder();
                                }
                                this.basic_ = input.readMessage(Comm.BasicInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.basic_);
                                    this.basic_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 16) {
                                this.uid_ = input.readInt32();
                            } else if (tag == 26) {
                                String s = input.readStringRequireUtf8();
                                this.uname_ = s;
                            } else if (tag == 34) {
                                String s = input.readStringRequireUtf8();
                                this.ext_ = s;
                            } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw null;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TomorrowLoginLogClass.internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TomorrowLoginLogClass.internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_fieldAccessorTable.ensureFieldAccessorsInitialized(TomorrowLgoinLog.class, Builder.class);
        }

        public boolean hasBasic() {
            return this.basic_ != null;
        }

        public Comm.BasicInfo getBasic() {
            Comm.BasicInfo basicInfo = this.basic_;
            return basicInfo == null ? Comm.BasicInfo.getDefaultInstance() : basicInfo;
        }

        public Comm.BasicInfoOrBuilder getBasicOrBuilder() {
            return getBasic();
        }

        public int getUid() {
            return this.uid_;
        }

        public String getUname() {
            Object ref = this.uname_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.uname_ = s;
            return s;
        }

        public ByteString getUnameBytes() {
            Object ref = this.uname_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uname_ = b;
            return b;
        }

        public String getExt() {
            Object ref = this.ext_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.ext_ = s;
            return s;
        }

        public ByteString getExtBytes() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ext_ = b;
            return b;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.basic_ != null) {
                output.writeMessage(1, getBasic());
            }
            int i = this.uid_;
            if (i != 0) {
                output.writeInt32(2, i);
            }
            if (!getUnameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.uname_);
            }
            if (!getExtBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.ext_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.basic_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getBasic());
            }
            int i = this.uid_;
            if (i != 0) {
                size += CodedOutputStream.computeInt32Size(2, i);
            }
            if (!getUnameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, this.uname_);
            }
            if (!getExtBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.ext_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TomorrowLgoinLog)) {
                return super.equals(obj);
            }
            TomorrowLgoinLog other = (TomorrowLgoinLog) obj;
            boolean result = hasBasic() == other.hasBasic();
            if (hasBasic()) {
                result = result && getBasic().equals(other.getBasic());
            }
            return ((((result && getUid() == other.getUid()) && getUname().equals(other.getUname())) && getExt().equals(other.getExt())) && this.unknownFields.equals(other.unknownFields));
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasBasic()) {
                hash = (((hash * 37) + 1) * 53) + getBasic().hashCode();
            }
            hash = (((((hash * 37 + 2) * 53 + getUid()) * 37 + 3) * 53 + getUname().hashCode()) * 37 + 4) * 53 + getExt().hashCode();
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static TomorrowLgoinLog parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TomorrowLgoinLog parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TomorrowLgoinLog parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TomorrowLgoinLog parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TomorrowLgoinLog parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TomorrowLgoinLog parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TomorrowLgoinLog parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TomorrowLgoinLog parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TomorrowLgoinLog parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TomorrowLgoinLog parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TomorrowLgoinLog parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TomorrowLgoinLog parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TomorrowLgoinLog prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static TomorrowLgoinLog getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TomorrowLgoinLog> parser() {
            return PARSER;
        }

        public Parser<TomorrowLgoinLog> getParserForType() {
            return PARSER;
        }

        public TomorrowLgoinLog getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TomorrowLgoinLogOrBuilder {
            private Comm.BasicInfo basic_;
            private SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> basicBuilder_;
            private Object ext_;
            private int uid_;
            private Object uname_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TomorrowLoginLogClass.internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TomorrowLoginLogClass.internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_fieldAccessorTable.ensureFieldAccessorsInitialized(TomorrowLgoinLog.class, Builder.class);
            }

            private Builder() {
                this.basic_ = null;
                this.uname_ = "";
                this.ext_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.basic_ = null;
                this.uname_ = "";
                this.ext_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = TomorrowLgoinLog.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                if (this.basicBuilder_ == null) {
                    this.basic_ = null;
                } else {
                    this.basic_ = null;
                    this.basicBuilder_ = null;
                }
                this.uid_ = 0;
                this.uname_ = "";
                this.ext_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TomorrowLoginLogClass.internal_static_com_dalterio_module_trackcore_bean_TomorrowLgoinLog_descriptor;
            }

            public TomorrowLgoinLog getDefaultInstanceForType() {
                return TomorrowLgoinLog.getDefaultInstance();
            }

            public TomorrowLgoinLog build() {
                TomorrowLgoinLog result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public TomorrowLgoinLog buildPartial() {
                TomorrowLgoinLog result = new TomorrowLgoinLog(this);
                SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> singleFieldBuilderV3 = this.basicBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.basic_ = this.basic_;
                } else {
                    result.basic_ = singleFieldBuilderV3.build();
                }
                result.uid_ = this.uid_;
                result.uname_ = this.uname_;
                result.ext_ = this.ext_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TomorrowLgoinLog) {
                    return mergeFrom((TomorrowLgoinLog) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(TomorrowLgoinLog other) {
                if (other == TomorrowLgoinLog.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBasic()) {
                    mergeBasic(other.getBasic());
                }
                if (other.getUid() != 0) {
                    setUid(other.getUid());
                }
                if (!other.getUname().isEmpty()) {
                    this.uname_ = other.uname_;
                    onChanged();
                }
                if (!other.getExt().isEmpty()) {
                    this.ext_ = other.ext_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TomorrowLgoinLog parsedMessage = null;
                TomorrowLgoinLog finishedMessage;
                try {
                    try {
                        finishedMessage = TomorrowLgoinLog.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (TomorrowLgoinLog) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (finishedMessage != null) {
                    mergeFrom(finishedMessage);
                }
                return this;
            }

            public boolean hasBasic() {
                return (this.basicBuilder_ == null && this.basic_ == null) ? false : true;
            }

            public Comm.BasicInfo getBasic() {
                SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> singleFieldBuilderV3 = this.basicBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                Comm.BasicInfo basicInfo = this.basic_;
                return basicInfo == null ? Comm.BasicInfo.getDefaultInstance() : basicInfo;
            }

            public Builder setBasic(Comm.BasicInfo value) {
                SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> singleFieldBuilderV3 = this.basicBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.setMessage(value);
                } else if (value != null) {
                    this.basic_ = value;
                    onChanged();
                } else {
                    throw null;
                }
                return this;
            }

            public Builder setBasic(Comm.BasicInfo.Builder builderForValue) {
                SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> singleFieldBuilderV3 = this.basicBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.basic_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeBasic(Comm.BasicInfo value) {
                SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> singleFieldBuilderV3 = this.basicBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.mergeFrom(value);
                } else if (this.basic_ != null) {
                    this.basic_ = Comm.BasicInfo.newBuilder(this.basic_).mergeFrom(value).buildPartial();
                    onChanged();
                } else {
                    this.basic_ = value;
                    onChanged();
                }
                return this;
            }

            public Builder clearBasic() {
                if (this.basicBuilder_ == null) {
                    this.basic_ = null;
                    onChanged();
                } else {
                    this.basic_ = null;
                    this.basicBuilder_ = null;
                }
                return this;
            }

            public Comm.BasicInfo.Builder getBasicBuilder() {
                onChanged();
                return getBasicFieldBuilder().getBuilder();
            }

            public Comm.BasicInfoOrBuilder getBasicOrBuilder() {
                SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> singleFieldBuilderV3 = this.basicBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Comm.BasicInfo basicInfo = this.basic_;
                return basicInfo == null ? Comm.BasicInfo.getDefaultInstance() : basicInfo;
            }

            private SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> getBasicFieldBuilder() {
                if (this.basicBuilder_ == null) {
                    this.basicBuilder_ = new SingleFieldBuilderV3<>(getBasic(), getParentForChildren(), isClean());
                    this.basic_ = null;
                }
                return this.basicBuilder_;
            }

            public int getUid() {
                return this.uid_;
            }

            public Builder setUid(int value) {
                this.uid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUid() {
                this.uid_ = 0;
                onChanged();
                return this;
            }

            public String getUname() {
                Object ref = this.uname_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.uname_ = s;
                return s;
            }

            public ByteString getUnameBytes() {
                Object ref = this.uname_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uname_ = b;
                return b;
            }

            public Builder setUname(String value) {
                if (value != null) {
                    this.uname_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearUname() {
                this.uname_ = TomorrowLgoinLog.getDefaultInstance().getUname();
                onChanged();
                return this;
            }

            public Builder setUnameBytes(ByteString value) {
                if (value != null) {
                    TomorrowLgoinLog.checkByteStringIsUtf8(value);
                    this.uname_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public String getExt() {
                Object ref = this.ext_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.ext_ = s;
                return s;
            }

            public ByteString getExtBytes() {
                Object ref = this.ext_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.ext_ = b;
                return b;
            }

            public Builder setExt(String value) {
                if (value != null) {
                    this.ext_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearExt() {
                this.ext_ = TomorrowLgoinLog.getDefaultInstance().getExt();
                onChanged();
                return this;
            }

            public Builder setExtBytes(ByteString value) {
                if (value != null) {
                    TomorrowLgoinLog.checkByteStringIsUtf8(value);
                    this.ext_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
