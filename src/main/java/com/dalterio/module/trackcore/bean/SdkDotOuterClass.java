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

public final class SdkDotOuterClass {
    private SdkDotOuterClass()
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return SdkDotOuterClass.descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        SdkDotOuterClass.registerAllExtensions(((ExtensionRegistryLite)registry));
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }

    private static final Descriptors.Descriptor internal_static_com_dalterio_module_trackcore_bean_SdkDot_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_dalterio_module_trackcore_bean_SdkDot_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of sdk_dot_outer_class.proto, which depends on comm.proto
        String[] descriptorData = {"\n\u0019sdk_dot_outer_class.proto\u0012\"com.dalterio.module.trackcore.bean\u001a\ncomm.proto\"T\n\u0006SdkDot\u0012<\n\u0005basic\u0018\u0001 \u0001(\u000b2-.com.dalterio.module.trackcore.bean.BasicInfo\u0012\f\n\u0004node\u0018\u0002 \u0001(\tb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                SdkDotOuterClass.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{Comm.getDescriptor()}, assigner);
        internal_static_com_dalterio_module_trackcore_bean_SdkDot_descriptor = SdkDotOuterClass.getDescriptor().getMessageTypes().get(0);
        internal_static_com_dalterio_module_trackcore_bean_SdkDot_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_dalterio_module_trackcore_bean_SdkDot_descriptor, new String[]{"Basic", "Node"});
        Comm.getDescriptor();
    }

    public static final class SdkDot extends GeneratedMessageV3 implements SdkDotOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int BASIC_FIELD_NUMBER = 1;
        private Comm.BasicInfo basic_;
        public static final int NODE_FIELD_NUMBER = 2;
        private volatile Object node_;
        private byte memoizedIsInitialized;
        private static final SdkDot DEFAULT_INSTANCE = new SdkDot();
        private static final Parser<SdkDot> PARSER = new AbstractParser<SdkDot>() {
            @Override
            public SdkDot parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
            {
                return new SdkDot(input, extensionRegistry);
            }
        };

        @Override
        public final UnknownFieldSet getUnknownFields()
        {
            return unknownFields;
        }

        private SdkDot(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private SdkDot()
        {
            memoizedIsInitialized = -1;
            node_ = "";
        }

        public static SdkDot getDefaultInstance()
        {
            return SdkDot.DEFAULT_INSTANCE;
        }

        @Override
        public SdkDot getDefaultInstanceForType()
        {
            return SdkDot.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return SdkDotOuterClass.internal_static_com_dalterio_module_trackcore_bean_SdkDot_descriptor;
        }

        private SdkDot(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            if(extensionRegistry == null) {
                throw null;
            }

            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while(!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag == 10) {
                                Comm.BasicInfo.Builder basicBuilder = this.basic_ != null ? this.basic_.toBuilder() : null;
                                this.basic_ = input.readMessage(Comm.BasicInfo.parser(), extensionRegistry);
                                if(basicBuilder != null) {
                                    basicBuilder.mergeFrom(this.basic_);
                                    this.basic_ = basicBuilder.buildPartial();
                                }
                                continue;
                            }
                            else if(tag == 18) {
                                this.node_ = input.readStringRequireUtf8();
                                continue;
                            }
                            else if(this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }

                        done = true;
                    }
                    catch(InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }
                    catch(IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
                catch(Throwable e) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return SdkDotOuterClass.internal_static_com_dalterio_module_trackcore_bean_SdkDot_fieldAccessorTable.ensureFieldAccessorsInitialized(SdkDot.class, Builder.class);
        }

        @Override
        public boolean hasBasic()
        {
            return this.basic_ != null;
        }

        @Override
        public Comm.BasicInfo getBasic()
        {
            return this.basic_ == null ? Comm.BasicInfo.getDefaultInstance() : this.basic_;
        }

        @Override
        public Comm.BasicInfoOrBuilder getBasicOrBuilder()
        {
            return this.getBasic();
        }

        @Override
        public String getNode()
        {
            Object node = this.node_;
            if((node instanceof String)) {
                return (String)node;
            }

            String nodeString = ((ByteString)node).toStringUtf8();
            this.node_ = nodeString;
            return nodeString;
        }

        @Override
        public ByteString getNodeBytes()
        {
            Object node = this.node_;
            if((node instanceof String)) {
                ByteString nodeBytes = ByteString.copyFromUtf8(((String)node));
                this.node_ = nodeBytes;
                return nodeBytes;
            }

            return (ByteString)node;
        }

        @Override
        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            }

            if(isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException
        {
            if(this.basic_ != null) {
                output.writeMessage(1, this.getBasic());
            }

            if(!this.getNodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.node_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize()
        {
            int fieldSize;
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }

            size = 0;
            if(this.basic_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, this.getBasic());
            }

            if(!this.getNodeBytes().isEmpty()) {
                fieldSize = GeneratedMessageV3.computeStringSize(2, this.node_);
                size += fieldSize;
            }

            fieldSize = this.unknownFields.getSerializedSize();
            size += fieldSize;
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj)
        {
            if(obj == this) {
                return true;
            }

            if(!(obj instanceof SdkDot)) {
                return super.equals(obj);
            }

            SdkDot other = (SdkDot)obj;
            boolean result = this.hasBasic() == other.hasBasic();
            if(this.hasBasic()) {
                result = result && this.getBasic().equals(other.getBasic());
            }

            if(result && this.getNode().equals(other.getNode())) {
                if(this.unknownFields.equals(other.unknownFields)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        @Override
        public int hashCode()
        {
            int hash = this.memoizedHashCode;
            if(hash != 0) {
                return hash;
            }

            hash = SdkDot.getDescriptor().hashCode() + 779;
            if(this.hasBasic()) {
                hash = (hash * 37 + 1) * 53 + this.getBasic().hashCode();
            }

            hash = ((hash * 37 + 2) * 53 + this.getNode().hashCode()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static SdkDot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
        {
            return SdkDot.PARSER.parseFrom(data);
        }

        public static SdkDot parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return SdkDot.PARSER.parseFrom(data, extensionRegistry);
        }

        public static SdkDot parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return SdkDot.PARSER.parseFrom(data);
        }

        public static SdkDot parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return SdkDot.PARSER.parseFrom(data, extensionRegistry);
        }

        public static SdkDot parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return SdkDot.PARSER.parseFrom(data);
        }

        public static SdkDot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return SdkDot.PARSER.parseFrom(data, extensionRegistry);
        }

        public static SdkDot parseFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(SdkDot.PARSER, input);
        }

        public static SdkDot parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(SdkDot.PARSER, input, extensionRegistry);
        }

        public static SdkDot parseDelimitedFrom(InputStream input) throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(SdkDot.PARSER, input);
        }

        public static SdkDot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(SdkDot.PARSER, input, extensionRegistry);
        }

        public static SdkDot parseFrom(CodedInputStream input) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(SdkDot.PARSER, input);
        }

        public static SdkDot parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(SdkDot.PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType()
        {
            return SdkDot.newBuilder();
        }

        public static Builder newBuilder()
        {
            return SdkDot.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SdkDot prototype)
        {
            return SdkDot.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder()
        {
            return this == SdkDot.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
        {
            return new Builder(parent);
        }

        public static Parser<SdkDot> parser()
        {
            return SdkDot.PARSER;
        }

        @Override
        public Parser<SdkDot> getParserForType()
        {
            return SdkDot.PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SdkDotOrBuilder {
            private Comm.BasicInfo basic_;
            private SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> basicBuilder_;
            private Object node_;

            private Builder(GeneratedMessageV3.BuilderParent parent)
            {
                super(parent);
                this.basic_ = null;
                this.node_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder()
            {
                this.basic_ = null;
                this.node_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor()
            {
                return SdkDotOuterClass.internal_static_com_dalterio_module_trackcore_bean_SdkDot_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return SdkDotOuterClass.internal_static_com_dalterio_module_trackcore_bean_SdkDot_fieldAccessorTable.ensureFieldAccessorsInitialized(SdkDot.class, Builder.class);
            }

            private void maybeForceBuilderInitialization()
            {
                if(SdkDot.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear()
            {
                super.clear();
                if(this.basicBuilder_ == null) {
                    this.basic_ = null;
                }
                else {
                    this.basic_ = null;
                    this.basicBuilder_ = null;
                }

                this.node_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType()
            {
                return SdkDotOuterClass.internal_static_com_dalterio_module_trackcore_bean_SdkDot_descriptor;
            }

            @Override
            public SdkDot getDefaultInstanceForType()
            {
                return SdkDot.getDefaultInstance();
            }

            @Override
            public SdkDot build()
            {
                SdkDot result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw GeneratedMessageV3.Builder.newUninitializedMessageException(result);
                }

                return result;
            }

            @Override
            public SdkDot buildPartial()
            {
                SdkDot result = new SdkDot(this);
                if(this.basicBuilder_ == null) {
                    result.basic_ = this.basic_;
                }
                else {
                    result.basic_ = this.basicBuilder_.build();
                }

                result.node_ = this.node_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone()
            {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other)
            {
                if((other instanceof SdkDot)) {
                    return this.mergeFrom(((SdkDot)other));
                }

                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SdkDot other)
            {
                if(other == SdkDot.getDefaultInstance()) {
                    return this;
                }

                if(other.hasBasic()) {
                    this.mergeBasic(other.getBasic());
                }

                if(!other.getNode().isEmpty()) {
                    this.node_ = other.node_;
                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized()
            {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
            {
                SdkDot parsedMessage = null;
                try {
                    parsedMessage = SdkDot.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    parsedMessage = (SdkDot)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override
            public boolean hasBasic()
            {
                return this.basicBuilder_ == null ? this.basic_ != null : true;
            }

            @Override
            public Comm.BasicInfo getBasic()
            {
                if(this.basicBuilder_ == null) {
                    return this.basic_ == null ? Comm.BasicInfo.getDefaultInstance() : this.basic_;
                }

                return this.basicBuilder_.getMessage();
            }

            public Builder setBasic(Comm.BasicInfo value)
            {
                if(this.basicBuilder_ == null) {
                    if(value == null) {
                        throw null;
                    }

                    this.basic_ = value;
                    this.onChanged();
                }
                else {
                    this.basicBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setBasic(Comm.BasicInfo.Builder builderForValue)
            {
                if(this.basicBuilder_ == null) {
                    this.basic_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.basicBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeBasic(Comm.BasicInfo value)
            {
                if(this.basicBuilder_ == null) {
                    if(this.basic_ != null) {
                        this.basic_ = Comm.BasicInfo.newBuilder(this.basic_).mergeFrom(value).buildPartial();
                    }
                    else {
                        this.basic_ = value;
                    }

                    this.onChanged();
                }
                else {
                    this.basicBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearBasic()
            {
                if(this.basicBuilder_ == null) {
                    this.basic_ = null;
                    this.onChanged();
                }
                else {
                    this.basic_ = null;
                    this.basicBuilder_ = null;
                }

                return this;
            }

            public Comm.BasicInfo.Builder getBasicBuilder()
            {
                this.onChanged();
                return this.getBasicFieldBuilder().getBuilder();
            }

            @Override
            public Comm.BasicInfoOrBuilder getBasicOrBuilder()
            {
                return this.basicBuilder_ != null ? this.basicBuilder_.getMessageOrBuilder() : (this.basic_ == null ? Comm.BasicInfo.getDefaultInstance() : this.basic_);
            }

            private SingleFieldBuilderV3<Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> getBasicFieldBuilder()
            {
                if(this.basicBuilder_ == null) {
                    this.basicBuilder_ = new SingleFieldBuilderV3<>(this.getBasic(), this.getParentForChildren(), this.isClean());
                    this.basic_ = null;
                }

                return this.basicBuilder_;
            }

            @Override
            public String getNode()
            {
                Object node = this.node_;
                if(!(node instanceof String)) {
                    String nodeString = ((ByteString)node).toStringUtf8();
                    this.node_ = nodeString;
                    return nodeString;
                }

                return (String)node;
            }

            @Override
            public ByteString getNodeBytes()
            {
                Object node = this.node_;
                if((node instanceof String)) {
                    ByteString nodeBytes = ByteString.copyFromUtf8(((String)node));
                    this.node_ = nodeBytes;
                    return nodeBytes;
                }

                return (ByteString)node;
            }

            public Builder setNode(String value)
            {
                if(value == null) {
                    throw null;
                }

                this.node_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearNode()
            {
                this.node_ = SdkDot.getDefaultInstance().getNode();
                this.onChanged();
                return this;
            }

            public Builder setNodeBytes(ByteString value)
            {
                if(value == null) {
                    throw null;
                }
                checkByteStringIsUtf8(value);
                this.node_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }
        }

    }
    public interface SdkDotOrBuilder extends MessageOrBuilder {
        boolean hasBasic();

        Comm.BasicInfo getBasic();

        Comm.BasicInfoOrBuilder getBasicOrBuilder();

        String getNode();

        ByteString getNodeBytes();
    }
}
