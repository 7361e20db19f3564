/*
 * Defines one protocol buffers message, RoleTask, with fourteen fields: a nested BasicInfo message
 * from Comm, an unsigned 32-bit uid, three signed 64-bit numbers and nine UTF-8 strings. The
 * static block builds the file descriptor and the reflection accessor table once, when the class
 * loads, and both exist before any RoleTask or Builder is used. Values are gathered in the mutable
 * Builder and copied by buildPartial into an immutable RoleTask. That message is written by
 * writeTo and read back through PARSER, which runs the stream-reading constructor. Proto3 rules
 * hold throughout: zero numbers and empty strings count as unset, so they are neither written nor
 * merged.
 */
package com.dalterio.module.trackcore.bean;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Cannot be instantiated because its only constructor is private; it holds the static descriptor
 * state and nests the RoleTaskOrBuilder interface and the RoleTask message class.
 */
public final class RoleTaskOuterClass {
    private RoleTaskOuterClass() {}

    /**
     * Descriptor of the RoleTask message, taken from the file descriptor in the static block. Both
     * RoleTask.getDescriptor and Builder.getDescriptor return this same object, so reflection on a
     * message and on a builder sees identical field definitions.
     */
    private static final Descriptors.Descriptor
            internal_static_com_dalterio_module_trackcore_bean_RoleTask_descriptor;
    /**
     * Links each field descriptor to its getter and setter methods for reflection-based access
     * such as getField and setField. It is built unbound in the static block, and
     * internalGetFieldAccessorTable binds it to the concrete classes on first use.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_dalterio_module_trackcore_bean_RoleTask_fieldAccessorTable;

    /**
     * Returns the file descriptor that the assigner callback stored while the static block ran.
     * Comm's file descriptor is its only dependency.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor of the source .proto file, split into string pieces. The library
        // parses it at class load. If it ever stops matching the field numbers and types handled
        // by the hand-written methods below, reflection and the direct parse and write paths would
        // disagree.
        String[] descriptorData = {
                "\n\017role_task.proto\022\"com.dalterio.module.t" +
                        "rackcore.bean\032\ncomm.proto\"\312\002\n\010RoleTask\022<" +
                        "\n\005basic\030\001 \001(\0132-.com.dalterio.module.track" +
                        "core.bean.BasicInfo\022\013\n\003uid\030\002 \001(\r\022\021\n\trole" +
                        "_name\030\003 \001(\t\022\017\n\007role_id\030\004 \001(\t\022\022\n\nrole_lev" +
                        "el\030\005 \001(\003\022\023\n\013server_name\030\006 \001(\t\022\021\n\tserver_" +
                        "id\030\007 \001(\t\022\026\n\016task_parent_id\030\010 \001(\t\022\017\n\007task" +
                        "_id\030\t \001(\t\022\021\n\ttask_name\030\n \001(\t\022\022\n\ncoast_ti" +
                        "me\030\013 \001(\003\022\021\n\ttask_type\030\014 \001(\003\022\030\n\020real_serv" +
                        "er_name\030\r \001(\t\022\026\n\016real_server_id\030\016 \001(\tb\006p" +
                        "roto3"
        };
        // The library calls this back with the finished FileDescriptor; the callback stores it in
        // the static field. Returning null means no extension registry is supplied, which fits a
        // file with no extensions.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Parses descriptorData and resolves its import against Comm's file descriptor, so Comm
        // has to initialise without error before this class can load. The assigner runs inside
        // this call, so descriptor is already set when the next statement reads it.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                Comm.getDescriptor(),
                        }, assigner);
        // RoleTask is taken as message type 0 of the file; inserting another message type before
        // it in the source file would shift this index.
        internal_static_com_dalterio_module_trackcore_bean_RoleTask_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names follow field-number order, 1 to 14. Each is the camel-case stem from which the
        // accessor method names are formed, so renaming a getter or setter without changing this
        // array breaks reflective access.
        internal_static_com_dalterio_module_trackcore_bean_RoleTask_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_dalterio_module_trackcore_bean_RoleTask_descriptor,
                new String[] { "Basic", "Uid", "RoleName", "RoleId", "RoleLevel", "ServerName", "ServerId", "TaskParentId", "TaskId", "TaskName", "CoastTime", "TaskType", "RealServerName", "RealServerId", });
        Comm.getDescriptor();
    }

    /**
     * The file declares no extensions, so this registers nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Narrows the full registry to the lite type and forwards it to the overload above, which does
     * nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view that both RoleTask and its Builder implement, so callers can accept either
     * one. Each string field has a String getter and a ByteString getter over the same stored
     * value.
     */
    public interface RoleTaskOrBuilder extends
            MessageOrBuilder {
        /**
         * basic is the only field with presence tracking. For every other field, zero or the empty
         * string is how "unset" appears.
         */
        boolean hasBasic();

        /**
         * In both implementations in this file this returns BasicInfo's default instance when
         * basic is unset, never null.
         */
        Comm.BasicInfo getBasic();
        Comm.BasicInfoOrBuilder getBasicOrBuilder();

        /**
         * Sent on the wire as uint32 but typed as a Java int, so a wire value above 2147483647
         * reads back as a negative number.
         */
        int getUid();

        String getRoleName();

        ByteString
        getRoleNameBytes();

        String getRoleId();

        ByteString
        getRoleIdBytes();

        /**
         * Signed 64-bit value, written with writeInt64; it is returned as stored.
         */
        long getRoleLevel();

        String getServerName();

        ByteString
        getServerNameBytes();

        String getServerId();

        ByteString
        getServerIdBytes();

        String getTaskParentId();

        ByteString
        getTaskParentIdBytes();

        String getTaskId();

        ByteString
        getTaskIdBytes();

        String getTaskName();

        ByteString
        getTaskNameBytes();

        long getCoastTime();

        long getTaskType();

        String getRealServerName();

        ByteString
        getRealServerNameBytes();

        String getRealServerId();

        ByteString
        getRealServerIdBytes();
    }

    /**
     * Immutable once built. After construction the only writes are the string getters swapping a
     * field between its String and ByteString forms, which is why those fields are volatile and
     * each getter reads the field into a local first.
     */
    public static final class RoleTask extends
            GeneratedMessageV3
            implements
            RoleTaskOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return RoleTaskOuterClass.internal_static_com_dalterio_module_trackcore_bean_RoleTask_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The superclass calls this for reflective access. ensureFieldAccessorsInitialized
            // resolves the method handles once for this class and Builder, then returns the same
            // table on later calls.
            return RoleTaskOuterClass.internal_static_com_dalterio_module_trackcore_bean_RoleTask_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask.class, com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask.Builder.class);
        }

        /**
         * Field-number constants. hashCode mixes them in, and they match the numbers passed to the
         * write calls and encoded in the parse tags.
         */
        public static final int BASIC_FIELD_NUMBER = 1;
        /**
         * Null means basic was never set; hasBasic, writeTo, getSerializedSize, equals and
         * hashCode all test this field directly.
         */
        private Comm.BasicInfo basic_;
        @Override
        public boolean hasBasic() {
            return basic_ != null;
        }
        @Override
        public Comm.BasicInfo getBasic() {
            // Substitutes BasicInfo's default instance for null, so callers can chain getters on
            // the result without a null check.
            return basic_ == null ? Comm.BasicInfo.getDefaultInstance() : basic_;
        }
        @Override
        public Comm.BasicInfoOrBuilder getBasicOrBuilder() {
            // The stored BasicInfo is itself immutable, so it serves as its own read-only view.
            return getBasic();
        }

        public static final int UID_FIELD_NUMBER = 2;
        /**
         * Stored as a Java int; zero is both the default and the value that writeTo skips.
         */
        private int uid_;

        @Override
        public int getUid() {
            return uid_;
        }

        public static final int ROLE_NAME_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString carrying the same UTF-8 text. The parsing
         * constructor stores a String, a builder may hand over either form, and the two getters
         * below convert lazily and cache the converted form here.
         */
        private volatile Object roleName_;
        @Override
        public String getRoleName() {
            // Reads the field once into a local so that a concurrent swap by another thread cannot
            // break the instanceof test and cast. If the field holds bytes, it decodes them once
            // and stores the String so later calls skip decoding.
            Object ref = roleName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                roleName_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getRoleNameBytes() {
            // Reverse conversion of the getter above. writeTo and getSerializedSize call this, so
            // after a message has been serialized, roleName_ holds the ByteString form and the
            // next getRoleName decodes it again.
            Object ref = roleName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                roleName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ROLE_ID_FIELD_NUMBER = 4;
        /**
         * Same String-or-ByteString scheme as roleName_, field number 4.
         */
        private volatile Object roleId_;
        @Override
        public String getRoleId() {
            Object ref = roleId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                roleId_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getRoleIdBytes() {
            Object ref = roleId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                roleId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ROLE_LEVEL_FIELD_NUMBER = 5;
        /**
         * Zero is both the default and the skipped value. A negative value takes ten bytes on the
         * wire, because int64 varints sign-extend.
         */
        private long roleLevel_;
        @Override
        public long getRoleLevel() {
            return roleLevel_;
        }

        public static final int SERVER_NAME_FIELD_NUMBER = 6;
        /**
         * String-or-ByteString field number 6, cached on conversion in both directions like the
         * other string fields.
         */
        private volatile Object serverName_;
        @Override
        public String getServerName() {
            Object ref = serverName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                serverName_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getServerNameBytes() {
            Object ref = serverName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                serverName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SERVER_ID_FIELD_NUMBER = 7;
        /**
         * String-or-ByteString field number 7.
         */
        private volatile Object serverId_;
        @Override
        public String getServerId() {
            Object ref = serverId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                serverId_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getServerIdBytes() {
            Object ref = serverId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                serverId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TASK_PARENT_ID_FIELD_NUMBER = 8;
        /**
         * String-or-ByteString field number 8.
         */
        private volatile Object taskParentId_;
        @Override
        public String getTaskParentId() {
            Object ref = taskParentId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                taskParentId_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getTaskParentIdBytes() {
            Object ref = taskParentId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                taskParentId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TASK_ID_FIELD_NUMBER = 9;
        /**
         * String-or-ByteString field number 9.
         */
        private volatile Object taskId_;
        @Override
        public String getTaskId() {
            Object ref = taskId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                taskId_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getTaskIdBytes() {
            Object ref = taskId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                taskId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TASK_NAME_FIELD_NUMBER = 10;
        /**
         * String-or-ByteString field number 10.
         */
        private volatile Object taskName_;
        @Override
        public String getTaskName() {
            Object ref = taskName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                taskName_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getTaskNameBytes() {
            Object ref = taskName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                taskName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int COAST_TIME_FIELD_NUMBER = 11;
        /**
         * Signed 64-bit field number 11, written with writeInt64 and compared with == in equals.
         * As with roleLevel_, zero is treated as unset.
         */
        private long coastTime_;
        @Override
        public long getCoastTime() {
            return coastTime_;
        }

        public static final int TASK_TYPE_FIELD_NUMBER = 12;
        /**
         * Signed 64-bit field number 12. It is written as a varint, so a value of 3 costs one tag
         * byte plus one value byte.
         */
        private long taskType_;
        @Override
        public long getTaskType() {
            return taskType_;
        }

        public static final int REAL_SERVER_NAME_FIELD_NUMBER = 13;
        /**
         * String-or-ByteString field number 13.
         */
        private volatile Object realServerName_;
        @Override
        public String getRealServerName() {
            Object ref = realServerName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                realServerName_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getRealServerNameBytes() {
            Object ref = realServerName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                realServerName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REAL_SERVER_ID_FIELD_NUMBER = 14;
        /**
         * String-or-ByteString field number 14.
         */
        private volatile Object realServerId_;
        @Override
        public String getRealServerId() {
            Object ref = realServerId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                realServerId_ = s;
                return s;
            }
        }
        @Override
        public ByteString
        getRealServerIdBytes() {
            Object ref = realServerId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                realServerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized, and 0 would mean
         * not initialized.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields in ascending field-number order and skips each one that holds its
            // default. For example, uid 5 becomes the tag byte 16 (2 shifted left by 3, wire type
            // 0) followed by the byte 5, two bytes in all.
            if (basic_ != null) {
                output.writeMessage(1, getBasic());
            }
            if (uid_ != 0) {
                output.writeUInt32(2, uid_);
            }
            // Emptiness is tested on the byte form. That also converts and caches the field, so
            // writeString receives a ByteString and does not encode the text a second time.
            if (!getRoleNameBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, roleName_);
            }
            if (!getRoleIdBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, roleId_);
            }
            if (roleLevel_ != 0L) {
                output.writeInt64(5, roleLevel_);
            }
            if (!getServerNameBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, serverName_);
            }
            if (!getServerIdBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, serverId_);
            }
            if (!getTaskParentIdBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, taskParentId_);
            }
            if (!getTaskIdBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, taskId_);
            }
            if (!getTaskNameBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, taskName_);
            }
            if (coastTime_ != 0L) {
                output.writeInt64(11, coastTime_);
            }
            if (taskType_ != 0L) {
                output.writeInt64(12, taskType_);
            }
            if (!getRealServerNameBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, realServerName_);
            }
            if (!getRealServerIdBytes()
                    .isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, realServerId_);
            }
            // Fields that were read from the wire but have no known number are written after the
            // known ones, so a parse-then-write round trip keeps them.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call. Because the field values cannot change
            // after build, the total is computed once and reused for every later call.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (basic_ != null) {
                // Adds the tag, the length prefix and the nested message's bytes. An unset basic
                // adds nothing, matching writeTo.
                size += CodedOutputStream
                        .computeMessageSize(1, getBasic());
            }
            if (uid_ != 0) {
                // Tag plus varint length: uid 5 costs 2 bytes, and uid 300 costs 3 bytes, because
                // 300 needs two varint bytes.
                size += CodedOutputStream
                        .computeUInt32Size(2, uid_);
            }
            if (!getRoleNameBytes()
                    .isEmpty()) {
                // Tag, length prefix and UTF-8 bytes: a role name "abc" adds 1 + 1 + 3 = 5 bytes.
                // The empty check has to match the one in writeTo, or the size and the written
                // bytes would differ.
                size += GeneratedMessageV3.computeStringSize(3, roleName_);
            }
            if (!getRoleIdBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, roleId_);
            }
            if (roleLevel_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(5, roleLevel_);
            }
            if (!getServerNameBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, serverName_);
            }
            if (!getServerIdBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, serverId_);
            }
            if (!getTaskParentIdBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, taskParentId_);
            }
            if (!getTaskIdBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, taskId_);
            }
            if (!getTaskNameBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, taskName_);
            }
            if (coastTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(11, coastTime_);
            }
            if (taskType_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(12, taskType_);
            }
            if (!getRealServerNameBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, realServerName_);
            }
            if (!getRealServerIdBytes()
                    .isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, realServerId_);
            }
            // Unknown fields are counted last, matching the order in which writeTo emits them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RoleTask)) {
                return super.equals(obj);
            }
            RoleTask other = (RoleTask) obj;

            boolean result = true;
            // basic has to be present on both sides or absent on both before its contents are
            // compared; two unset basic fields count as equal.
            result = result && (hasBasic() == other.hasBasic());
            if (hasBasic()) {
                result = result && getBasic()
                        .equals(other.getBasic());
            }
            result = result && (getUid()
                    == other.getUid());
            // Strings are compared as decoded Strings, so one side holding a String and the other
            // holding a ByteString of the same text are still equal.
            result = result && getRoleName()
                    .equals(other.getRoleName());
            result = result && getRoleId()
                    .equals(other.getRoleId());
            result = result && (getRoleLevel()
                    == other.getRoleLevel());
            result = result && getServerName()
                    .equals(other.getServerName());
            result = result && getServerId()
                    .equals(other.getServerId());
            result = result && getTaskParentId()
                    .equals(other.getTaskParentId());
            result = result && getTaskId()
                    .equals(other.getTaskId());
            result = result && getTaskName()
                    .equals(other.getTaskName());
            result = result && (getCoastTime()
                    == other.getCoastTime());
            result = result && (getTaskType()
                    == other.getTaskType());
            result = result && getRealServerName()
                    .equals(other.getRealServerName());
            result = result && getRealServerId()
                    .equals(other.getRealServerId());
            // Unknown fields take part, so two messages with identical known fields but different
            // unknown fields are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 41 and mixes in the descriptor with factor 19, giving 779 plus the
            // descriptor hash. Each field then adds 37 times the running hash plus its field
            // number, followed by 53 times the running hash plus the value's hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // basic contributes only when present, matching equals, which compares its contents
            // only when it is set on both sides.
            if (hasBasic()) {
                hash = (37 * hash) + BASIC_FIELD_NUMBER;
                hash = (53 * hash) + getBasic().hashCode();
            }
            hash = (37 * hash) + UID_FIELD_NUMBER;
            hash = (53 * hash) + getUid();
            hash = (37 * hash) + ROLE_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getRoleName().hashCode();
            hash = (37 * hash) + ROLE_ID_FIELD_NUMBER;
            hash = (53 * hash) + getRoleId().hashCode();
            hash = (37 * hash) + ROLE_LEVEL_FIELD_NUMBER;
            // Internal.hashLong folds the 64-bit value into an int, so the high bits also affect
            // the hash.
            hash = (53 * hash) + Internal.hashLong(
                    getRoleLevel());
            hash = (37 * hash) + SERVER_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getServerName().hashCode();
            hash = (37 * hash) + SERVER_ID_FIELD_NUMBER;
            hash = (53 * hash) + getServerId().hashCode();
            hash = (37 * hash) + TASK_PARENT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getTaskParentId().hashCode();
            hash = (37 * hash) + TASK_ID_FIELD_NUMBER;
            hash = (53 * hash) + getTaskId().hashCode();
            hash = (37 * hash) + TASK_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getTaskName().hashCode();
            hash = (37 * hash) + COAST_TIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getCoastTime());
            hash = (37 * hash) + TASK_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getTaskType());
            hash = (37 * hash) + REAL_SERVER_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getRealServerName().hashCode();
            hash = (37 * hash) + REAL_SERVER_ID_FIELD_NUMBER;
            hash = (53 * hash) + getRealServerId().hashCode();
            // Unknown fields are mixed in with factor 29, keeping hashCode consistent with equals,
            // which also compares them.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload delegates to PARSER, and invalid input surfaces as
         * InvalidProtocolBufferException.
         */
        private static final long serialVersionUID = 0L;
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream forms go through parseWithIOException, which lets an I/O failure in the
         * underlying stream surface as an IOException.
         */
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another in one stream. The library returns null when the stream is already at
         * its end.
         */
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads from an existing CodedInputStream, which the caller keeps positioned and owns.
         */
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * Obtains a fresh, empty Builder by way of the default instance's toBuilder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts empty and merges the prototype, so only the prototype's non-default fields are
         * copied in.
         */
        public static Builder newBuilder(com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Skips the merge for the default instance, because merging an all-default message
            // would change nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart of RoleTask with the same fields. basic lives either as a finished
         * message in basic_ or inside basicBuilder_; getBasicFieldBuilder clears basic_ when it
         * creates basicBuilder_, so only one of the two holds the value at a time.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RoleTaskOuterClass.RoleTaskOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return RoleTaskOuterClass.internal_static_com_dalterio_module_trackcore_bean_RoleTask_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RoleTaskOuterClass.internal_static_com_dalterio_module_trackcore_bean_RoleTask_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask.class, com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask.Builder.class);
            }

            // Construct using com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder tied to a parent, used by newBuilderForType(BuilderParent); the superclass
             * keeps the parent so onChanged can notify it.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                if (basicBuilder_ == null) {
                    basic_ = null;
                } else {
                    basic_ = null;
                    basicBuilder_ = null;
                }
                uid_ = 0;

                roleName_ = "";

                roleId_ = "";

                roleLevel_ = 0L;

                serverName_ = "";

                serverId_ = "";

                taskParentId_ = "";

                taskId_ = "";

                taskName_ = "";

                coastTime_ = 0L;

                taskType_ = 0L;

                realServerName_ = "";

                realServerId_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RoleTaskOuterClass.internal_static_com_dalterio_module_trackcore_bean_RoleTask_descriptor;
            }

            @Override
            public com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask getDefaultInstanceForType() {
                return com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask.getDefaultInstance();
            }

            @Override
            public com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask build() {
                com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask buildPartial() {
                com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask result = new com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask(this);
                if (basicBuilder_ == null) {
                    result.basic_ = basic_;
                } else {
                    result.basic_ = basicBuilder_.build();
                }
                result.uid_ = uid_;
                result.roleName_ = roleName_;
                result.roleId_ = roleId_;
                result.roleLevel_ = roleLevel_;
                result.serverName_ = serverName_;
                result.serverId_ = serverId_;
                result.taskParentId_ = taskParentId_;
                result.taskId_ = taskId_;
                result.taskName_ = taskName_;
                result.coastTime_ = coastTime_;
                result.taskType_ = taskType_;
                result.realServerName_ = realServerName_;
                result.realServerId_ = realServerId_;
                // Library hook run after each build.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask) {
                    return mergeFrom((com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask other) {
                // Merging the default instance would change nothing, so it returns at once.
                if (other == com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask.getDefaultInstance()) {
                    return this;
                }
                // basic is merged field by field into any existing value rather than replacing it.
                if (other.hasBasic()) {
                    mergeBasic(other.getBasic());
                }
                // Proto3 merge rule: only non-default values overwrite. With uid 7 in the builder,
                // merging other.uid 0 leaves 7, while other.uid 3 sets 3. As a result, a merge can
                // never reset a field to zero or to the empty string.
                if (other.getUid() != 0) {
                    setUid(other.getUid());
                }
                if (!other.getRoleName()
                        .isEmpty()) {
                    // Copies the raw field, String or ByteString, so no conversion happens during
                    // the merge. The getRoleName call in the test above may already have decoded
                    // and cached the other message's value.
                    roleName_ = other.roleName_;
                    onChanged();
                }
                if (!other.getRoleId()
                        .isEmpty()) {
                    roleId_ = other.roleId_;
                    onChanged();
                }
                if (other.getRoleLevel() != 0L) {
                    setRoleLevel(other.getRoleLevel());
                }
                if (!other.getServerName()
                        .isEmpty()) {
                    serverName_ = other.serverName_;
                    onChanged();
                }
                if (!other.getServerId()
                        .isEmpty()) {
                    serverId_ = other.serverId_;
                    onChanged();
                }
                if (!other.getTaskParentId()
                        .isEmpty()) {
                    taskParentId_ = other.taskParentId_;
                    onChanged();
                }
                if (!other.getTaskId()
                        .isEmpty()) {
                    taskId_ = other.taskId_;
                    onChanged();
                }
                if (!other.getTaskName()
                        .isEmpty()) {
                    taskName_ = other.taskName_;
                    onChanged();
                }
                if (other.getCoastTime() != 0L) {
                    setCoastTime(other.getCoastTime());
                }
                if (other.getTaskType() != 0L) {
                    setTaskType(other.getTaskType());
                }
                if (!other.getRealServerName()
                        .isEmpty()) {
                    realServerName_ = other.realServerName_;
                    onChanged();
                }
                if (!other.getRealServerId()
                        .isEmpty()) {
                    realServerId_ = other.realServerId_;
                    onChanged();
                }
                // Unknown fields are merged as well. The final onChanged notifies a parent builder
                // even when every known field was left untouched.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a complete message and then merges it. If parsing fails, the partial
                // message attached to the exception is still merged in the finally block before
                // the error is rethrown. The builder is therefore left holding every field read
                // before the failure point.
                com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parsing constructor attaches the partially filled message to the
                    // exception. unwrapIOException rethrows an underlying stream failure as a
                    // plain IOException.
                    parsedMessage = (com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Finished value of basic while no nested builder exists; null means unset.
             */
            private Comm.BasicInfo basic_ = null;
            /**
             * Created on demand by getBasicFieldBuilder. While it exists it holds the current
             * value of basic, and basic_ stays null.
             */
            private SingleFieldBuilderV3<
                    Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> basicBuilder_;

            public boolean hasBasic() {
                // Counts as present once a nested builder exists, even if nothing was set through
                // it. Calling getBasicBuilder alone therefore makes hasBasic true and causes an
                // empty BasicInfo to be written.
                return basicBuilder_ != null || basic_ != null;
            }

            public Comm.BasicInfo getBasic() {
                if (basicBuilder_ == null) {
                    return basic_ == null ? Comm.BasicInfo.getDefaultInstance() : basic_;
                } else {
                    // Builds the nested builder's current state, so edits made through
                    // getBasicBuilder are visible here.
                    return basicBuilder_.getMessage();
                }
            }

            public Builder setBasic(
                    Comm.BasicInfo value) {
                // In direct mode a null value is rejected before anything changes. In
                // nested-builder mode the value replaces the builder's contents.
                if (basicBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    basic_ = value;
                    onChanged();
                } else {
                    basicBuilder_.setMessage(value);
                }

                return this;
            }
            public Builder setBasic(
                    Comm.BasicInfo.Builder builderForValue) {
                if (basicBuilder_ == null) {
                    basic_ = builderForValue.build();
                    onChanged();
                } else {
                    basicBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }
            public Builder mergeBasic(Comm.BasicInfo value) {
                // With an existing value, the two messages are merged field by field into a new
                // BasicInfo. With no existing value, the argument is taken as is.
                if (basicBuilder_ == null) {
                    if (basic_ != null) {
                        basic_ =
                                Comm.BasicInfo.newBuilder(basic_).mergeFrom(value).buildPartial();
                    } else {
                        basic_ = value;
                    }
                    onChanged();
                } else {
                    basicBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearBasic() {
                // Both branches clear the value. The nested-builder branch also drops
                // basicBuilder_, which detaches any BasicInfo.Builder returned earlier by
                // getBasicBuilder.
                if (basicBuilder_ == null) {
                    basic_ = null;
                    onChanged();
                } else {
                    basic_ = null;
                    basicBuilder_ = null;
                }

                return this;
            }

            public Comm.BasicInfo.Builder getBasicBuilder() {

                // Switches basic into nested-builder mode. The returned builder stays linked, so
                // its edits appear in getBasic and in the next build.
                onChanged();
                return getBasicFieldBuilder().getBuilder();
            }

            public Comm.BasicInfoOrBuilder getBasicOrBuilder() {
                // Returns the live nested builder's view when one exists; otherwise it returns the
                // stored message, or the default instance when basic is unset.
                if (basicBuilder_ != null) {
                    return basicBuilder_.getMessageOrBuilder();
                } else {
                    return basic_ == null ?
                            Comm.BasicInfo.getDefaultInstance() : basic_;
                }
            }

            private SingleFieldBuilderV3<
                    Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder>
            getBasicFieldBuilder() {
                // Seeds the new nested builder with the current value, the default instance when
                // unset, and with this builder as its parent for change notifications.
                if (basicBuilder_ == null) {
                    basicBuilder_ = new SingleFieldBuilderV3<
                            Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder>(
                            getBasic(),
                            getParentForChildren(),
                            isClean());
                    // From here on the value lives only in basicBuilder_; keeping basic_ as well
                    // would let the two copies drift apart.
                    basic_ = null;
                }
                return basicBuilder_;
            }

            private int uid_;

            public int getUid() {
                return uid_;
            }

            /**
             * Any int is accepted; setting 0 has the same effect as clearUid, because 0 is not
             * written.
             */
            public Builder setUid(int value) {

                uid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUid() {

                uid_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the empty string, matching the message default. It holds a String or a
             * ByteString depending on which setter or merge last wrote it.
             */
            private Object roleName_ = "";
            public String getRoleName() {
                Object ref = roleName_;
                // Decodes the bytes once and caches the String, in the same way as the message
                // getter.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    roleName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getRoleNameBytes() {
                // Encodes once and caches the ByteString form.
                Object ref = roleName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    roleName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setRoleName(
                    String value) {
                // Null is rejected; to reset the field, use clearRoleName or an empty string.
                if (value == null) {
                    throw new NullPointerException();
                }

                roleName_ = value;
                onChanged();
                return this;
            }
            public Builder clearRoleName() {

                // Reads the default instance's value, the empty string.
                roleName_ = getDefaultInstance().getRoleName();
                onChanged();
                return this;
            }
            public Builder setRoleNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, so the field always holds text that
                // getRoleName can decode.
                checkByteStringIsUtf8(value);

                roleName_ = value;
                onChanged();
                return this;
            }

            private Object roleId_ = "";
            public String getRoleId() {
                Object ref = roleId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    roleId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getRoleIdBytes() {
                Object ref = roleId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    roleId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Same null check and String storage as setRoleName.
             */
            public Builder setRoleId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                roleId_ = value;
                onChanged();
                return this;
            }
            public Builder clearRoleId() {

                roleId_ = getDefaultInstance().getRoleId();
                onChanged();
                return this;
            }
            public Builder setRoleIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 validation as for role name.
                checkByteStringIsUtf8(value);

                roleId_ = value;
                onChanged();
                return this;
            }

            private long roleLevel_;
            public long getRoleLevel() {
                return roleLevel_;
            }
            /**
             * Any long is accepted, including negatives; 0 counts as unset.
             */
            public Builder setRoleLevel(long value) {

                roleLevel_ = value;
                onChanged();
                return this;
            }
            public Builder clearRoleLevel() {

                roleLevel_ = 0L;
                onChanged();
                return this;
            }

            private Object serverName_ = "";
            public String getServerName() {
                Object ref = serverName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    serverName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getServerNameBytes() {
                Object ref = serverName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    serverName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null and stores the String unchanged.
             */
            public Builder setServerName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                serverName_ = value;
                onChanged();
                return this;
            }
            public Builder clearServerName() {

                serverName_ = getDefaultInstance().getServerName();
                onChanged();
                return this;
            }
            public Builder setServerNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are stored.
                checkByteStringIsUtf8(value);

                serverName_ = value;
                onChanged();
                return this;
            }

            private Object serverId_ = "";
            public String getServerId() {
                Object ref = serverId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    serverId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getServerIdBytes() {
                Object ref = serverId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    serverId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null and stores the String unchanged.
             */
            public Builder setServerId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                serverId_ = value;
                onChanged();
                return this;
            }
            public Builder clearServerId() {

                serverId_ = getDefaultInstance().getServerId();
                onChanged();
                return this;
            }
            public Builder setServerIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are stored.
                checkByteStringIsUtf8(value);

                serverId_ = value;
                onChanged();
                return this;
            }

            private Object taskParentId_ = "";
            public String getTaskParentId() {
                Object ref = taskParentId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskParentId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getTaskParentIdBytes() {
                Object ref = taskParentId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    taskParentId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null; an empty string is accepted but is not written on serialization.
             */
            public Builder setTaskParentId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                taskParentId_ = value;
                onChanged();
                return this;
            }
            public Builder clearTaskParentId() {

                taskParentId_ = getDefaultInstance().getTaskParentId();
                onChanged();
                return this;
            }
            public Builder setTaskParentIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are stored.
                checkByteStringIsUtf8(value);

                taskParentId_ = value;
                onChanged();
                return this;
            }

            private Object taskId_ = "";
            public String getTaskId() {
                Object ref = taskId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getTaskIdBytes() {
                Object ref = taskId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    taskId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null; the value is stored as a String until a Bytes getter converts it.
             */
            public Builder setTaskId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                taskId_ = value;
                onChanged();
                return this;
            }
            public Builder clearTaskId() {

                taskId_ = getDefaultInstance().getTaskId();
                onChanged();
                return this;
            }
            public Builder setTaskIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are stored.
                checkByteStringIsUtf8(value);

                taskId_ = value;
                onChanged();
                return this;
            }

            private Object taskName_ = "";
            public String getTaskName() {
                Object ref = taskName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getTaskNameBytes() {
                Object ref = taskName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    taskName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null and stores the String unchanged.
             */
            public Builder setTaskName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                taskName_ = value;
                onChanged();
                return this;
            }
            public Builder clearTaskName() {

                taskName_ = getDefaultInstance().getTaskName();
                onChanged();
                return this;
            }
            public Builder setTaskNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are stored.
                checkByteStringIsUtf8(value);

                taskName_ = value;
                onChanged();
                return this;
            }

            private long coastTime_;
            public long getCoastTime() {
                return coastTime_;
            }
            /**
             * Any long is accepted; 0 leaves the field off the wire.
             */
            public Builder setCoastTime(long value) {

                coastTime_ = value;
                onChanged();
                return this;
            }
            public Builder clearCoastTime() {

                coastTime_ = 0L;
                onChanged();
                return this;
            }

            private long taskType_;
            public long getTaskType() {
                return taskType_;
            }
            /**
             * Any long is accepted; 0 leaves the field off the wire.
             */
            public Builder setTaskType(long value) {

                taskType_ = value;
                onChanged();
                return this;
            }
            public Builder clearTaskType() {

                taskType_ = 0L;
                onChanged();
                return this;
            }

            private Object realServerName_ = "";
            public String getRealServerName() {
                Object ref = realServerName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    realServerName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getRealServerNameBytes() {
                Object ref = realServerName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    realServerName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null and stores the String unchanged.
             */
            public Builder setRealServerName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                realServerName_ = value;
                onChanged();
                return this;
            }
            public Builder clearRealServerName() {

                realServerName_ = getDefaultInstance().getRealServerName();
                onChanged();
                return this;
            }
            public Builder setRealServerNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are stored.
                checkByteStringIsUtf8(value);

                realServerName_ = value;
                onChanged();
                return this;
            }

            private Object realServerId_ = "";
            public String getRealServerId() {
                Object ref = realServerId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    realServerId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getRealServerIdBytes() {
                Object ref = realServerId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    realServerId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Rejects null and stores the String unchanged.
             */
            public Builder setRealServerId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                realServerId_ = value;
                onChanged();
                return this;
            }
            public Builder clearRealServerId() {

                realServerId_ = getDefaultInstance().getRealServerId();
                onChanged();
                return this;
            }
            public Builder setRealServerIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8 before they are stored.
                checkByteStringIsUtf8(value);

                realServerId_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Delegates to the superclass's proto3 variant of unknown-field replacement.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * The superclass takes the builder's unknown fields; buildPartial then assigns every
         * declared field directly.
         */
        private RoleTask(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * All-default state: strings are empty, numbers are zero by Java default, and basic is
         * null. Both DEFAULT_INSTANCE and the parsing constructor start from here.
         */
        private RoleTask() {
            roleName_ = "";
            roleId_ = "";
            serverName_ = "";
            serverId_ = "";
            taskParentId_ = "";
            taskId_ = "";
            taskName_ = "";
            realServerName_ = "";
            realServerId_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads tags until the end of input. Each tag is the field number shifted left by three,
         * combined with a wire type: 16 is field 2 as a varint, and 26 is field 3 as
         * length-delimited. For a repeated scalar or string, the last occurrence wins.
         */
        private RoleTask(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which stops the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // A second occurrence of field 1 is merged into the first one rather
                            // than replacing it. The earlier value is turned into a builder, and
                            // the newly read message is merged over it.
                            Comm.BasicInfo.Builder subBuilder = null;
                            if (basic_ != null) {
                                subBuilder = basic_.toBuilder();
                            }
                            basic_ = input.readMessage(Comm.BasicInfo.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(basic_);
                                basic_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 16: {

                            // Reads the uint32 varint into an int, so the high bit becomes the
                            // sign.
                            uid_ = input.readUInt32();
                            break;
                        }
                        case 26: {
                            // readStringRequireUtf8 fails with InvalidProtocolBufferException on
                            // malformed UTF-8, so stored strings always decode cleanly.
                            String s = input.readStringRequireUtf8();

                            roleName_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            roleId_ = s;
                            break;
                        }
                        case 40: {

                            roleLevel_ = input.readInt64();
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            serverName_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            serverId_ = s;
                            break;
                        }
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            taskParentId_ = s;
                            break;
                        }
                        case 74: {
                            String s = input.readStringRequireUtf8();

                            taskId_ = s;
                            break;
                        }
                        case 82: {
                            String s = input.readStringRequireUtf8();

                            taskName_ = s;
                            break;
                        }
                        case 88: {

                            // Tag 88 is field 11 with wire type 0; the varint is read as a signed
                            // 64-bit value.
                            coastTime_ = input.readInt64();
                            break;
                        }
                        case 96: {

                            taskType_ = input.readInt64();
                            break;
                        }
                        case 106: {
                            String s = input.readStringRequireUtf8();

                            realServerName_ = s;
                            break;
                        }
                        case 114: {
                            String s = input.readStringRequireUtf8();

                            realServerId_ = s;
                            break;
                        }
                        default: {
                            // An unrecognized tag is kept in unknownFields so that writeTo can
                            // emit it again. A false result, returned for an end-group tag, ends
                            // the loop.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partially filled message to the exception so that
                // Builder.mergeFrom can keep the fields read so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped, because parsePartialFrom only declares
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even an unfinished message has its unknown
                // fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        @Override
        public Parser<RoleTask> getParserForType() {
            return PARSER;
        }

        /**
         * Shared all-default instance. toBuilder and Builder.mergeFrom compare against it by
         * identity to skip needless work.
         */
        private static final com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask();
        }

        public static com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public com.dalterio.module.trackcore.bean.RoleTaskOuterClass.RoleTask getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point ends here; each call builds a new RoleTask directly from the
         * stream through the parsing constructor.
         */
        private static final Parser<RoleTask>
                PARSER = new AbstractParser<RoleTask>() {
            @Override
            public RoleTask parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RoleTask(input, extensionRegistry);
            }
        };

        public static Parser<RoleTask> parser() {
            return PARSER;
        }
    }
}
