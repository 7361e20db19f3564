/*
 * Defines the Role message, its Builder and the RoleAction enum, together with the file-level
 * descriptor through which all three are reflected. Bytes come in through the static parseFrom
 * methods, which hand them to PARSER; its private constructor walks the tags and fills the fields.
 * Messages made in code go through Builder setters and then buildPartial, which copies every
 * builder field into a fresh Role. writeTo and getSerializedSize run the other way, and both skip
 * any field that holds its proto3 default. The outer static block must finish before any
 * descriptor or reflective accessor is used, and each string field keeps one Object slot that
 * switches lazily between String and ByteString.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the message, builder and enum types, plus the statics for the file descriptor, the
 * Role descriptor and its field-accessor table, all set in the static block near the end.
 */
public final class RoleOuterClass {
    /**
     * Read-only view shared by Role and Role.Builder, so callers can read a half-built builder and
     * a finished message through the same methods.
     */
    public interface RoleOrBuilder extends
            MessageOrBuilder {

        /**
         * Only the message-typed field has presence. The scalar, string and enum fields have no
         * has method, so a zero or empty value cannot be told apart from one never set.
         */
        boolean hasBasic();

        Comm.BasicInfo getBasic();

        Comm.BasicInfoOrBuilder getBasicOrBuilder();

        /**
         * On the wire this is an unsigned 32-bit varint, but it is returned as a Java int, so
         * large values come back negative; for example 4294967295 reads as -1.
         */
        int getUid();

        String getRoleName();

        /**
         * Same text as getRoleName, as UTF-8 bytes; calling it may switch the internal slot to its
         * ByteString form.
         */
        ByteString
        getRoleNameBytes();

        String getRoleId();

        ByteString
        getRoleIdBytes();

        String getServerName();

        ByteString
        getServerNameBytes();

        String getServerId();

        ByteString
        getServerIdBytes();

        String getPartyName();

        ByteString
        getPartyNameBytes();

        int getVipLevel();

        int getRoleLevel();

        long getCreateTime();

        /**
         * Raw enum number, kept even when it matches no RoleAction constant; getAction maps such
         * numbers to UNRECOGNIZED while this method returns them unchanged.
         */
        int getActionValue();

        RoleAction getAction();

        int getRuniqueValue();

        /**
         * Mapping of the raw number to Comm.YesOrNo, with unknown numbers reported as
         * UNRECOGNIZED.
         */
        Comm.YesOrNo getRunique();

        String getRealServerName();

        ByteString
        getRealServerNameBytes();

        String getRealServerId();

        ByteString
        getRealServerIdBytes();
    }

    /**
     * Immutable once built. Fields are set only by the parsing constructor or by
     * Builder.buildPartial. The only later writes are the lazy String/ByteString swaps and the
     * memoized size, hash and initialized values.
     */
    public static final class Role extends
            GeneratedMessageV3 implements
            RoleOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Leaves every field at its Java default, so the string slots are null here.
         * Builder.buildPartial assigns all of them right after, and the object must not be read
         * before that.
         */
        private Role(Builder builder) {
            super(builder);
        }
        
        /**
         * Sets the proto3 defaults: zero numbers, empty strings and raw enum 0, with basic_ left
         * null so hasBasic is false. It backs DEFAULT_INSTANCE and is the first step of the
         * parsing constructor.
         */
        private Role() {
            uid_ = 0;
            roleName_ = "";
            roleId_ = "";
            serverName_ = "";
            serverId_ = "";
            partyName_ = "";
            vipLevel_ = 0;
            roleLevel_ = 0;
            createTime_ = 0L;
            action_ = 0;
            runique_ = 0;
            realServerName_ = "";
            realServerId_ = "";
        }

        /**
         * Holds the fields whose tags matched no case during parsing. writeTo emits them again, so
         * a parse-then-write round trip keeps data this class does not model.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Fills a new message straight from the stream. Each tag selects a field, later
         * occurrences replace earlier ones, and reading stops at tag 0 or when the unknown-field
         * handler returns false.
         */
        private Role(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read, even though only the nested
            // BasicInfo read passes it on.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects unrecognized fields during the loop; the finally block turns it into the
            // immutable set.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type, and readTag returns 0 when the
                    // input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Stores the unrecognized field in unknownFields; a false return ends
                            // the loop. The default label sitting before the numbered cases does
                            // not change which case is chosen.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, length-delimited (1 << 3 | 2). If
                        // field 1 appears twice, the second copy is merged into the first rather
                        // than replacing it, so fields set only in the first copy survive.
                        case 10: {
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
                        // Tag 16 is field 2 with wire type 0, varint (2 << 3 | 0).
                        case 16: {

                            // A repeated occurrence simply overwrites, so the last value on the
                            // wire wins; the same holds for every scalar, string and enum case
                            // below.
                            uid_ = input.readUInt32();
                            break;
                        }
                        // Tag 26 is field 3, length-delimited. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on malformed UTF-8, so the string slots
                        // only ever receive valid text.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            roleName_ = s;
                            break;
                        }
                        // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            roleId_ = s;
                            break;
                        }
                        // Tag 42 is field 5, length-delimited.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            serverName_ = s;
                            break;
                        }
                        // Tag 50 is field 6, length-delimited.
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            serverId_ = s;
                            break;
                        }
                        // Tag 58 is field 7, length-delimited.
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            partyName_ = s;
                            break;
                        }
                        // Tag 64 is field 8, a signed 32-bit varint (8 << 3 | 0).
                        case 64: {

                            vipLevel_ = input.readInt32();
                            break;
                        }
                        // Tag 72 is field 9, a signed 32-bit varint.
                        case 72: {

                            roleLevel_ = input.readInt32();
                            break;
                        }
                        // Tag 80 is field 10, read as a signed 64-bit varint.
                        case 80: {

                            createTime_ = input.readInt64();
                            break;
                        }
                        // Tag 88 is field 11. The number is stored without checking it against
                        // RoleAction, so an unknown value such as 7 survives parsing and is
                        // written back out by writeTo.
                        case 88: {
                            int rawValue = input.readEnum();

                            action_ = rawValue;
                            break;
                        }
                        // Tag 96 is field 12, stored raw in the same way as the action field.
                        case 96: {
                            int rawValue = input.readEnum();

                            runique_ = rawValue;
                            break;
                        }
                        // Tag 106 is field 13 (13 << 3 | 2), length-delimited.
                        case 106: {
                            String s = input.readStringRequireUtf8();

                            realServerName_ = s;
                            break;
                        }
                        // Tag 114 is field 14 (14 << 3 | 2), length-delimited.
                        case 114: {
                            String s = input.readStringRequireUtf8();

                            realServerId_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so callers such as
                // Builder.mergeFrom can keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped in the same exception type and carry the partial
                // message as well.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message never has a null
                // unknownFields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads a static of the outer class, so the first call triggers the outer static block
         * that builds the descriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return RoleOuterClass.internal_static_com_dalterio_module_trackcore_bean_Role_descriptor;
        }

        /**
         * The shared table is bound to Role and Role.Builder on first reflective use; later calls
         * find it already initialized.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RoleOuterClass.internal_static_com_dalterio_module_trackcore_bean_Role_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RoleOuterClass.Role.class, RoleOuterClass.Role.Builder.class);
        }

        /**
         * The field-number constants equal tag >> 3 for the matching parse case and are mixed into
         * hashCode.
         */
        public static final int BASIC_FIELD_NUMBER = 1;
        /**
         * Null means absent. getBasic substitutes the BasicInfo default instance, so readers never
         * receive null.
         */
        private Comm.BasicInfo basic_;

        public boolean hasBasic() {
            return basic_ != null;
        }

        public Comm.BasicInfo getBasic() {
            return basic_ == null ? Comm.BasicInfo.getDefaultInstance() : basic_;
        }

        /**
         * On the immutable message the message itself serves as its own read view, so this just
         * returns getBasic.
         */
        public Comm.BasicInfoOrBuilder getBasicOrBuilder() {
            return getBasic();
        }

        public static final int UID_FIELD_NUMBER = 2;
        private int uid_;

        public int getUid() {
            return uid_;
        }

        public static final int ROLE_NAME_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString of the same text. Each getter replaces the slot
         * with the form it produced. The field is volatile so a swap made on one thread is seen by
         * others, and both forms carry the same text, so a race only repeats the conversion.
         */
        private volatile Object roleName_;

        /**
         * If the slot holds bytes, it decodes them once and caches the String. For example, a
         * ByteString of the bytes for "ab" becomes "ab", and the next call returns it directly.
         */
        public String getRoleName() {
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

        /**
         * Encodes a String slot once and caches the bytes. writeTo and getSerializedSize call this
         * for their emptiness test, so after serialization the slot usually holds the ByteString
         * form.
         */
        public ByteString
        getRoleNameBytes() {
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

        public static final int ROLE_ID_FIELD_NUMBER = 4;
        /**
         * Same two-form slot as roleName_, for field 4.
         */
        private volatile Object roleId_;

        /**
         * Decodes and caches in the same way as getRoleName.
         */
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

        /**
         * Encodes and caches the UTF-8 form of the role id.
         */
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

        public static final int SERVER_NAME_FIELD_NUMBER = 5;
        /**
         * Two-form String/ByteString slot for field 5.
         */
        private volatile Object serverName_;

        /**
         * Lazily decodes a ByteString slot to a String and keeps the result.
         */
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

        /**
         * Returns the UTF-8 bytes, caching them in place of the String.
         */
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

        public static final int SERVER_ID_FIELD_NUMBER = 6;
        /**
         * Two-form slot for field 6.
         */
        private volatile Object serverId_;

        /**
         * Decodes on first String access after a bytes form was stored.
         */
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

        /**
         * Byte form for field 6, cached after the first conversion.
         */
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

        public static final int PARTY_NAME_FIELD_NUMBER = 7;
        /**
         * Two-form slot for field 7.
         */
        private volatile Object partyName_;

        /**
         * Returns the String form, converting once from bytes if needed.
         */
        public String getPartyName() {
            Object ref = partyName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                partyName_ = s;
                return s;
            }
        }

        /**
         * Returns the byte form, converting once from a String if needed.
         */
        public ByteString
        getPartyNameBytes() {
            Object ref = partyName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                partyName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VIP_LEVEL_FIELD_NUMBER = 8;
        /**
         * Signed 32-bit. A negative value written to the wire takes ten bytes as an int32 varint.
         */
        private int vipLevel_;

        public int getVipLevel() {
            return vipLevel_;
        }

        public static final int ROLE_LEVEL_FIELD_NUMBER = 9;
        private int roleLevel_;

        public int getRoleLevel() {
            return roleLevel_;
        }

        public static final int CREATE_TIME_FIELD_NUMBER = 10;
        /**
         * Signed 64-bit, zero by default, and written only when nonzero.
         */
        private long createTime_;

        public long getCreateTime() {
            return createTime_;
        }

        public static final int ACTION_FIELD_NUMBER = 11;
        /**
         * Raw enum number rather than a RoleAction reference, so numbers outside the known set are
         * preserved.
         */
        private int action_;

        public int getActionValue() {
            return action_;
        }

        /**
         * Maps the raw number through forNumber. For example, 2 gives UPLEVEL, while 9 gives null
         * from forNumber and so UNRECOGNIZED.
         */
        public RoleAction getAction() {
            RoleAction result = RoleAction.valueOf(action_);
            return result == null ? RoleAction.UNRECOGNIZED : result;
        }

        public static final int RUNIQUE_FIELD_NUMBER = 12;
        /**
         * Raw enum number for field 12, interpreted through Comm.YesOrNo.
         */
        private int runique_;

        public int getRuniqueValue() {
            return runique_;
        }

        /**
         * Unknown numbers become Comm.YesOrNo.UNRECOGNIZED; the raw value stays available from
         * getRuniqueValue.
         */
        public Comm.YesOrNo getRunique() {
            Comm.YesOrNo result = Comm.YesOrNo.valueOf(runique_);
            return result == null ? Comm.YesOrNo.UNRECOGNIZED : result;
        }

        public static final int REAL_SERVER_NAME_FIELD_NUMBER = 13;
        /**
         * Two-form slot for field 13.
         */
        private volatile Object realServerName_;

        /**
         * Decodes and caches like the other string getters.
         */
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

        /**
         * Encodes and caches the UTF-8 bytes for field 13.
         */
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

        public static final int REAL_SERVER_ID_FIELD_NUMBER = 14;
        /**
         * Two-form slot for field 14.
         */
        private volatile Object realServerId_;

        /**
         * String form of field 14, converted once from bytes when needed.
         */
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

        /**
         * Byte form of field 14, converted once from a String when needed.
         */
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
         * -1 means not yet computed and 1 means initialized; nothing in this class stores 0.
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

        /**
         * Writes the fields in ascending number order, skipping each one that equals its proto3
         * default, and then appends the unknown fields. For example, a message whose only
         * non-default field is uid = 7 writes the tag byte 16 and then the byte 7, two bytes in
         * all.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Presence, not content, decides this: a BasicInfo that was set but is empty is still
            // written as a zero-length field 1.
            if (basic_ != null) {
                output.writeMessage(1, getBasic());
            }
            if (uid_ != 0) {
                output.writeUInt32(2, uid_);
            }
            // Testing emptiness through the bytes getter also caches the encoded form, which
            // writeString then uses without encoding again.
            if (!getRoleNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, roleName_);
            }
            if (!getRoleIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, roleId_);
            }
            if (!getServerNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, serverName_);
            }
            if (!getServerIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, serverId_);
            }
            if (!getPartyNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, partyName_);
            }
            if (vipLevel_ != 0) {
                output.writeInt32(8, vipLevel_);
            }
            if (roleLevel_ != 0) {
                output.writeInt32(9, roleLevel_);
            }
            if (createTime_ != 0L) {
                output.writeInt64(10, createTime_);
            }
            // ENTER is built with number 0, so an action equal to the proto3 default is never
            // written.
            if (action_ != RoleAction.ENTER.getNumber()) {
                output.writeEnum(11, action_);
            }
            // Skipped when the raw value equals the number of Comm.YesOrNo.UNKONWN1.
            if (runique_ != Comm.YesOrNo.UNKONWN1.getNumber()) {
                output.writeEnum(12, runique_);
            }
            if (!getRealServerNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, realServerName_);
            }
            if (!getRealServerIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, realServerId_);
            }
            // Unknown fields follow all the known ones, keeping the output order stable.
            unknownFields.writeTo(output);
        }

        /**
         * Uses exactly the same skip conditions as writeTo, so the computed size matches the bytes
         * written. The result is memoized in memoizedSize, where -1 means not computed, which is
         * safe because the fields never change after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (basic_ != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size.
                size += CodedOutputStream
                        .computeMessageSize(1, getBasic());
            }
            if (uid_ != 0) {
                // For uid = 7 this adds 2: one byte for tag 16 and one for the value.
                size += CodedOutputStream
                        .computeUInt32Size(2, uid_);
            }
            if (!getRoleNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, roleName_);
            }
            if (!getRoleIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, roleId_);
            }
            if (!getServerNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, serverName_);
            }
            if (!getServerIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, serverId_);
            }
            if (!getPartyNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, partyName_);
            }
            if (vipLevel_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, vipLevel_);
            }
            if (roleLevel_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, roleLevel_);
            }
            if (createTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(10, createTime_);
            }
            if (action_ != RoleAction.ENTER.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(11, action_);
            }
            if (runique_ != Comm.YesOrNo.UNKONWN1.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(12, runique_);
            }
            if (!getRealServerNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, realServerName_);
            }
            if (!getRealServerIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, realServerId_);
            }
            size += unknownFields.getSerializedSize();
            // Cached so repeated serialization, for example by an enclosing message, does not walk
            // the fields again.
            memoizedSize = size;
            return size;
        }

        /**
         * Compares values through the getters, so a slot holding a String and one holding the
         * equal ByteString still match. Enum fields are compared by raw number, so two different
         * unknown numbers are unequal. A non-Role argument falls back to the superclass
         * comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RoleOuterClass.Role)) {
                return super.equals(obj);
            }
            RoleOuterClass.Role other = (RoleOuterClass.Role) obj;

            boolean result = true;
            // Presence has to match before content is compared, so a set-but-empty BasicInfo is
            // not equal to an absent one.
            result = result && (hasBasic() == other.hasBasic());
            if (hasBasic()) {
                result = result && getBasic()
                        .equals(other.getBasic());
            }
            result = result && (getUid()
                    == other.getUid());
            result = result && getRoleName()
                    .equals(other.getRoleName());
            result = result && getRoleId()
                    .equals(other.getRoleId());
            result = result && getServerName()
                    .equals(other.getServerName());
            result = result && getServerId()
                    .equals(other.getServerId());
            result = result && getPartyName()
                    .equals(other.getPartyName());
            result = result && (getVipLevel()
                    == other.getVipLevel());
            result = result && (getRoleLevel()
                    == other.getRoleLevel());
            result = result && (getCreateTime()
                    == other.getCreateTime());
            result = result && action_ == other.action_;
            result = result && runique_ == other.runique_;
            result = result && getRealServerName()
                    .equals(other.getRealServerName());
            result = result && getRealServerId()
                    .equals(other.getRealServerId());
            // Unknown fields take part too, so two messages that differ only in unmodelled data
            // are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Memoized in memoizedHashCode with 0 meaning not computed, so a hash that really is 0 is
         * recomputed on each call. It starts at 41, mixes in the descriptor with 19, each field
         * number with 37, each value with 53 and the unknown fields with 29. The first step gives
         * 19 × 41 = 779 plus the descriptor hash.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // basic is mixed in only when present, which matches equals treating presence as
            // significant.
            if (hasBasic()) {
                hash = (37 * hash) + BASIC_FIELD_NUMBER;
                hash = (53 * hash) + getBasic().hashCode();
            }
            hash = (37 * hash) + UID_FIELD_NUMBER;
            hash = (53 * hash) + getUid();
            hash = (37 * hash) + ROLE_NAME_FIELD_NUMBER;
            // Hashes the decoded String, so the result does not depend on which form the slot
            // holds.
            hash = (53 * hash) + getRoleName().hashCode();
            hash = (37 * hash) + ROLE_ID_FIELD_NUMBER;
            hash = (53 * hash) + getRoleId().hashCode();
            hash = (37 * hash) + SERVER_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getServerName().hashCode();
            hash = (37 * hash) + SERVER_ID_FIELD_NUMBER;
            hash = (53 * hash) + getServerId().hashCode();
            hash = (37 * hash) + PARTY_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getPartyName().hashCode();
            hash = (37 * hash) + VIP_LEVEL_FIELD_NUMBER;
            hash = (53 * hash) + getVipLevel();
            hash = (37 * hash) + ROLE_LEVEL_FIELD_NUMBER;
            hash = (53 * hash) + getRoleLevel();
            hash = (37 * hash) + CREATE_TIME_FIELD_NUMBER;
            // Folds the 64-bit value into an int so both halves affect the hash.
            hash = (53 * hash) + Internal.hashLong(
                    getCreateTime());
            hash = (37 * hash) + ACTION_FIELD_NUMBER;
            // Raw number, consistent with equals comparing action_ directly.
            hash = (53 * hash) + action_;
            hash = (37 * hash) + RUNIQUE_FIELD_NUMBER;
            hash = (53 * hash) + runique_;
            hash = (37 * hash) + REAL_SERVER_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getRealServerName().hashCode();
            hash = (37 * hash) + REAL_SERVER_ID_FIELD_NUMBER;
            hash = (53 * hash) + getRealServerId().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each in-memory overload delegates to PARSER, which builds the message with the parsing
         * constructor and throws InvalidProtocolBufferException on malformed input.
         */
        public static RoleOuterClass.Role parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoleOuterClass.Role parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoleOuterClass.Role parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoleOuterClass.Role parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RoleOuterClass.Role parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RoleOuterClass.Role parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException, so a failing stream surfaces as a
         * plain IOException rather than being wrapped.
         */
        public static RoleOuterClass.Role parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RoleOuterClass.Role parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream; it returns null when the stream is already at its end.
         */
        public static RoleOuterClass.Role parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RoleOuterClass.Role parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from an already-open coded stream, reading until tag 0 or the end of that
         * stream's input.
         */
        public static RoleOuterClass.Role parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RoleOuterClass.Role parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the empty default instance, whose toBuilder returns a fresh Builder without
         * any merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's non-default fields, following the rules of
         * Builder.mergeFrom(Role).
         */
        public static Builder newBuilder(RoleOuterClass.Role prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance holds nothing to copy, so it skips the merge; any other message is
         * merged into a new Builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * A builder tied to a parent builder, which is notified when this one changes.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable mirror of Role. The basic field lives either as a message in basic_ or inside
         * basicBuilder_; once getBasicFieldBuilder runs, basic_ is null and the field builder
         * alone holds the value.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RoleOuterClass.RoleOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return RoleOuterClass.internal_static_com_dalterio_module_trackcore_bean_Role_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RoleOuterClass.internal_static_com_dalterio_module_trackcore_bean_Role_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RoleOuterClass.Role.class, RoleOuterClass.Role.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets every field to its proto3 default. A nested basic builder is dropped rather
             * than cleared, so a builder previously returned by getBasicBuilder no longer affects
             * this one.
             */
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

                serverName_ = "";

                serverId_ = "";

                partyName_ = "";

                vipLevel_ = 0;

                roleLevel_ = 0;

                createTime_ = 0L;

                action_ = 0;

                runique_ = 0;

                realServerName_ = "";

                realServerId_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RoleOuterClass.internal_static_com_dalterio_module_trackcore_bean_Role_descriptor;
            }

            @Override
            public RoleOuterClass.Role getDefaultInstanceForType() {
                return RoleOuterClass.Role.getDefaultInstance();
            }

            /**
             * Because Role.isInitialized returns true, this check always passes, and build returns
             * the same result as buildPartial.
             */
            @Override
            public RoleOuterClass.Role build() {
                RoleOuterClass.Role result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new Role. String slots are shared by reference in
             * whichever form they hold, and a nested basic builder is built into an immutable
             * BasicInfo.
             */
            @Override
            public RoleOuterClass.Role buildPartial() {
                RoleOuterClass.Role result = new RoleOuterClass.Role(this);
                if (basicBuilder_ == null) {
                    result.basic_ = basic_;
                } else {
                    result.basic_ = basicBuilder_.build();
                }
                result.uid_ = uid_;
                result.roleName_ = roleName_;
                result.roleId_ = roleId_;
                result.serverName_ = serverName_;
                result.serverId_ = serverId_;
                result.partyName_ = partyName_;
                result.vipLevel_ = vipLevel_;
                result.roleLevel_ = roleLevel_;
                result.createTime_ = createTime_;
                result.action_ = action_;
                result.runique_ = runique_;
                result.realServerName_ = realServerName_;
                result.realServerId_ = realServerId_;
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

            /**
             * A Role takes the typed merge below; any other message goes through the
             * descriptor-driven merge of the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RoleOuterClass.Role) {
                    return mergeFrom((RoleOuterClass.Role) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only non-default values, so a merge can overwrite but never reset a field.
             * For example, a builder with uid 5 keeps 5 when other.uid is 0 and becomes 9 when
             * other.uid is 9. basic is merged field by field, and string slots are copied in their
             * raw form without conversion.
             */
            public Builder mergeFrom(RoleOuterClass.Role other) {
                if (other == RoleOuterClass.Role.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBasic()) {
                    mergeBasic(other.getBasic());
                }
                if (other.getUid() != 0) {
                    setUid(other.getUid());
                }
                if (!other.getRoleName().isEmpty()) {
                    // Copies the raw slot, String or ByteString, so no encoding or decoding
                    // happens during the merge.
                    roleName_ = other.roleName_;
                    onChanged();
                }
                if (!other.getRoleId().isEmpty()) {
                    roleId_ = other.roleId_;
                    onChanged();
                }
                if (!other.getServerName().isEmpty()) {
                    serverName_ = other.serverName_;
                    onChanged();
                }
                if (!other.getServerId().isEmpty()) {
                    serverId_ = other.serverId_;
                    onChanged();
                }
                if (!other.getPartyName().isEmpty()) {
                    partyName_ = other.partyName_;
                    onChanged();
                }
                if (other.getVipLevel() != 0) {
                    setVipLevel(other.getVipLevel());
                }
                if (other.getRoleLevel() != 0) {
                    setRoleLevel(other.getRoleLevel());
                }
                if (other.getCreateTime() != 0L) {
                    setCreateTime(other.getCreateTime());
                }
                // Tested against raw 0, so an unknown nonzero number from other is carried over as
                // well.
                if (other.action_ != 0) {
                    setActionValue(other.getActionValue());
                }
                if (other.runique_ != 0) {
                    setRuniqueValue(other.getRuniqueValue());
                }
                if (!other.getRealServerName().isEmpty()) {
                    realServerName_ = other.realServerName_;
                    onChanged();
                }
                if (!other.getRealServerId().isEmpty()) {
                    realServerId_ = other.realServerId_;
                    onChanged();
                }
                // Unknown fields from other are merged in, not substituted for this builder's own.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete message and merges it. If parsing fails, the finally block still
             * merges the fields read before the error, and the exception is then rethrown, with
             * unwrapIOException exposing an underlying IOException when there is one.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RoleOuterClass.Role parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RoleOuterClass.Role) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private Comm.BasicInfo basic_ = null;
            private SingleFieldBuilderV3<
                    Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder> basicBuilder_;

            /**
             * Either holder counts as present, even when the field builder has nothing set yet.
             */
            public boolean hasBasic() {
                return basicBuilder_ != null || basic_ != null;
            }

            /**
             * In builder mode this asks the field builder for its current message; otherwise it
             * falls back to the default instance when absent.
             */
            public Comm.BasicInfo getBasic() {
                if (basicBuilder_ == null) {
                    return basic_ == null ? Comm.BasicInfo.getDefaultInstance() : basic_;
                } else {
                    return basicBuilder_.getMessage();
                }
            }

            /**
             * A null value is rejected directly in message mode; in builder mode the value is
             * handed to the field builder.
             */
            public Builder setBasic(Comm.BasicInfo value) {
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

            /**
             * Builds the argument right away, so later changes to builderForValue are not seen by
             * this builder.
             */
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

            /**
             * Merges rather than replaces. If a BasicInfo is already held, the new values are
             * merged into a copy of it; if not, the argument is adopted as it stands.
             */
            public Builder mergeBasic(Comm.BasicInfo value) {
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

            /**
             * In builder mode the field builder is discarded along with the value.
             */
            public Builder clearBasic() {
                if (basicBuilder_ == null) {
                    basic_ = null;
                    onChanged();
                } else {
                    basic_ = null;
                    basicBuilder_ = null;
                }

                return this;
            }

            /**
             * Switches the field into builder mode and returns the nested builder, so later edits
             * through it show up in this builder's getBasic and in buildPartial.
             */
            public Comm.BasicInfo.Builder getBasicBuilder() {

                onChanged();
                return getBasicFieldBuilder().getBuilder();
            }

            /**
             * Reads without switching to builder mode, returning the nested builder's view only if
             * builder mode is already active.
             */
            public Comm.BasicInfoOrBuilder getBasicOrBuilder() {
                if (basicBuilder_ != null) {
                    return basicBuilder_.getMessageOrBuilder();
                } else {
                    return basic_ == null ?
                            Comm.BasicInfo.getDefaultInstance() : basic_;
                }
            }

            /**
             * Created lazily from the current value. basic_ is then nulled so the field builder is
             * the only holder from then on.
             */
            private SingleFieldBuilderV3<
                    Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder>
            getBasicFieldBuilder() {
                if (basicBuilder_ == null) {
                    basicBuilder_ = new SingleFieldBuilderV3<
                            Comm.BasicInfo, Comm.BasicInfo.Builder, Comm.BasicInfoOrBuilder>(
                            getBasic(),
                            getParentForChildren(),
                            isClean());
                    basic_ = null;
                }
                return basicBuilder_;
            }

            private int uid_;

            public int getUid() {
                return uid_;
            }

            /**
             * Any int is accepted; negative values are treated as unsigned 32-bit when serialized.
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
             * Same two-form String/ByteString slot as in the message, initialized to the empty
             * string.
             */
            private Object roleName_ = "";

            /**
             * Decodes a ByteString set through setRoleNameBytes or merged in, then keeps the
             * String form.
             */
            public String getRoleName() {
                Object ref = roleName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    roleName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes and caches the UTF-8 bytes of the current value.
             */
            public ByteString
            getRoleNameBytes() {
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

            /**
             * Null is rejected; the String is stored as given, without encoding.
             */
            public Builder setRoleName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                roleName_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's value, which is the empty string.
             */
            public Builder clearRoleName() {

                roleName_ = getDefaultInstance().getRoleName();
                onChanged();
                return this;
            }

            /**
             * Rejects null, and checkByteStringIsUtf8 throws IllegalArgumentException on malformed
             * UTF-8, so decoding in the getters can never meet invalid bytes.
             */
            public Builder setRoleNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                roleName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder slot for field 4, holding either form.
             */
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
             * Stores the String as given; null throws.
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

            /**
             * Stores the bytes only after confirming they are valid UTF-8.
             */
            public Builder setRoleIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                roleId_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder slot for field 5.
             */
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
             * Null is rejected; the value is kept in String form.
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

            /**
             * Validates UTF-8 before storing the byte form.
             */
            public Builder setServerNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                serverName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder slot for field 6.
             */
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
             * Null-checked setter that keeps the String form.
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

            /**
             * Byte setter for field 6 with the same UTF-8 check.
             */
            public Builder setServerIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                serverId_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder slot for field 7.
             */
            private Object partyName_ = "";

            public String getPartyName() {
                Object ref = partyName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    partyName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPartyNameBytes() {
                Object ref = partyName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    partyName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the String after rejecting null.
             */
            public Builder setPartyName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                partyName_ = value;
                onChanged();
                return this;
            }

            public Builder clearPartyName() {

                partyName_ = getDefaultInstance().getPartyName();
                onChanged();
                return this;
            }

            /**
             * Byte setter for field 7, rejecting malformed UTF-8.
             */
            public Builder setPartyNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                partyName_ = value;
                onChanged();
                return this;
            }

            private int vipLevel_;

            public int getVipLevel() {
                return vipLevel_;
            }

            /**
             * Any signed value is accepted; zero equals the default and is omitted when
             * serialized.
             */
            public Builder setVipLevel(int value) {

                vipLevel_ = value;
                onChanged();
                return this;
            }

            public Builder clearVipLevel() {

                vipLevel_ = 0;
                onChanged();
                return this;
            }

            private int roleLevel_;

            public int getRoleLevel() {
                return roleLevel_;
            }

            public Builder setRoleLevel(int value) {

                roleLevel_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoleLevel() {

                roleLevel_ = 0;
                onChanged();
                return this;
            }

            private long createTime_;

            public long getCreateTime() {
                return createTime_;
            }

            /**
             * Any long is accepted; only nonzero values reach the wire.
             */
            public Builder setCreateTime(long value) {

                createTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearCreateTime() {

                createTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Raw enum number; 0 is the default and matches ENTER.
             */
            private int action_ = 0;

            public int getActionValue() {
                return action_;
            }

            /**
             * Accepts any number, including ones outside RoleAction, which are kept and written
             * out raw.
             */
            public Builder setActionValue(int value) {
                action_ = value;
                onChanged();
                return this;
            }

            public RoleAction getAction() {
                RoleAction result = RoleAction.valueOf(action_);
                return result == null ? RoleAction.UNRECOGNIZED : result;
            }

            /**
             * UNRECOGNIZED.getNumber throws IllegalArgumentException, so passing UNRECOGNIZED
             * fails here instead of storing a value.
             */
            public Builder setAction(RoleAction value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                action_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearAction() {

                action_ = 0;
                onChanged();
                return this;
            }

            private int runique_ = 0;

            public int getRuniqueValue() {
                return runique_;
            }

            /**
             * Accepts any number, including ones Comm.YesOrNo does not define.
             */
            public Builder setRuniqueValue(int value) {
                runique_ = value;
                onChanged();
                return this;
            }

            public Comm.YesOrNo getRunique() {
                Comm.YesOrNo result = Comm.YesOrNo.valueOf(runique_);
                return result == null ? Comm.YesOrNo.UNRECOGNIZED : result;
            }

            /**
             * Stores the constant's number as returned by Comm.YesOrNo.getNumber; null is
             * rejected.
             */
            public Builder setRunique(Comm.YesOrNo value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                runique_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearRunique() {

                runique_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder slot for field 13.
             */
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
             * Null-checked String setter for field 13.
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

            /**
             * Byte setter for field 13, checked for valid UTF-8.
             */
            public Builder setRealServerNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                realServerName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder slot for field 14.
             */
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
             * Null-checked String setter for field 14.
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

            /**
             * Byte setter for field 14, checked for valid UTF-8.
             */
            public Builder setRealServerIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                realServerId_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the whole unknown-field set through the proto3 path of the superclass.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            /**
             * Merges the given unknown fields into those already held.
             */
            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


        }

        /**
         * Shared empty message used by newBuilder, by the clear methods' defaults and as the no-op
         * case in mergeFrom.
         */
        private static final RoleOuterClass.Role DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RoleOuterClass.Role();
        }

        public static RoleOuterClass.Role getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parse route ends here: parsePartialFrom runs the private parsing constructor, and
         * the library's parse methods add the completeness check.
         */
        private static final Parser<Role>
                PARSER = new AbstractParser<Role>() {
            @Override
            public Role parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Role(input, extensionRegistry);
            }
        };

        public static Parser<Role> parser() {
            return PARSER;
        }

        @Override
        public Parser<Role> getParserForType() {
            return PARSER;
        }

        @Override
        public RoleOuterClass.Role getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both statics are assigned once in the static block below and read by Role and its Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_com_dalterio_module_trackcore_bean_Role_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_dalterio_module_trackcore_bean_Role_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Set by the assigner callback while the file descriptor is being built.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized description of the .proto file, split across string literals; only the
        // descriptor builder below reads it.
        String[] descriptorData = {
                "\n\026role_outer_class.proto\022\"com.dalterio.m" +
                        "odule.trackcore.bean\032\ncomm.proto\"\235\003\n\004R" +
                        "ole\022<\n\005basic\030\001 \001(\0132-.com.dalterio.module" +
                        ".trackcore.bean.BasicInfo\022\013\n\003uid\030\002 \001(\r\022\021" +
                        "\n\trole_name\030\003 \001(\t\022\017\n\007role_id\030\004 \001(\t\022\023\n\013s" +
                        "erver_name\030\005 \001(\t\022\021\n\tserver_id\030\006 \001(\t\022\022\n\n" +
                        "party_name\030\007 \001(\t\022\021\n\tvip_level\030\010 \001(\005\022\022\n\n" +
                        "role_level\030\t \001(\005\022\023\n\013create_time\030\n \001(\003\022>\n" +
                        "\006action\030\013 \001(\0162..com.dalterio.module.trac" +
                        "kcore.bean.RoleAction\022<\n\007runique\030\014 \001(\0162+" +
                        ".com.dalterio.module.trackcore.bean.Yes" +
                        "OrNo\022\030\n\020real_server_name\030\r \001(\t\022\026\n\016real_ser" +
                        "ver_id\030\016 \001(\t*<\n\nRoleAction\022\t\n\005ENTER\020\000\022\n" +
                        "\n\006CREATE\020\001\022\013\n\007UPLEVEL\020\002\022\n\n\006UPDATE\020\003b\006pro" +
                        "to3"
        };
        // The callback receives the built root descriptor and stores it; returning null means no
        // extensions are registered.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Built against Comm's descriptor so that the BasicInfo and YesOrNo field types can
        // resolve.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(
                        descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Comm.getDescriptor(),
                        }, assigner);
        // The message descriptor is taken by index 0, the first message type in the file.
        internal_static_com_dalterio_module_trackcore_bean_Role_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must follow the order of the fields, because each one is paired with its field
        // in that order and turned into accessor lookups such as getRoleName and setRoleName.
        internal_static_com_dalterio_module_trackcore_bean_Role_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_dalterio_module_trackcore_bean_Role_descriptor,
                new String[]{"Basic", "Uid", "RoleName", "RoleId", "ServerName", "ServerId", "PartyName", "VipLevel", "RoleLevel", "CreateTime", "Action", "Runique", "RealServerName", "RealServerId",});
        // Makes sure Comm's static setup has run alongside this file's.
        Comm.getDescriptor();
    }


    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Known action numbers 0 to 3, plus UNRECOGNIZED standing in for any other number read from
     * the wire.
     */
    public enum RoleAction
            implements ProtocolMessageEnum {
        ENTER(0),
        CREATE(1),
        UPLEVEL(2),
        UPDATE(3),
        UNRECOGNIZED(-1),;

        public static final int ENTER_VALUE = 0;
        public static final int CREATE_VALUE = 1;
        public static final int UPLEVEL_VALUE = 2;
        public static final int UPDATE_VALUE = 3;


        /**
         * Throws for UNRECOGNIZED, which has no wire number; every other constant returns the
         * number it was built with.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static RoleAction valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0 to 3, including -1, so callers must map null to
         * UNRECOGNIZED themselves, as getAction does.
         */
        public static RoleAction forNumber(int value) {
            switch (value) {
                case 0:
                    return ENTER;
                case 1:
                    return CREATE;
                case 2:
                    return UPLEVEL;
                case 3:
                    return UPDATE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RoleAction>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lookup the library uses to map wire numbers to constants, resolving through forNumber.
         */
        private static final Internal.EnumLiteMap<
                RoleAction> internalValueMap =
                new Internal.EnumLiteMap<RoleAction>() {
                    public RoleAction findValueByNumber(int number) {
                        return RoleAction.forNumber(number);
                    }
                };

        /**
         * Looks the value up by ordinal, so the order in which the constants are declared has to
         * match the order in the descriptor.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * The enum descriptor is taken by index 0, the first enum type in the file.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return RoleOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once, because values() returns a fresh array on each call.
         */
        private static final RoleAction[] VALUES = values();

        /**
         * Rejects descriptors that belong to other enum types, maps index -1 to UNRECOGNIZED, and
         * otherwise picks the constant at the descriptor's index.
         */
        public static RoleAction valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private RoleAction(int value) {
            this.value = value;
        }

    }

}
