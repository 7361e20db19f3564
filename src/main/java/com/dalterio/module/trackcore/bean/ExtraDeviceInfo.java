/*
 * Holds one device snapshot as a proto3 message, AppleDeviceInfo, with twenty-two string fields
 * numbered 1 to 22 and one enum field numbered 23 whose type, Comm.YesOrNo, is defined in Comm.
 * Bytes come in through the static parseFrom overloads, which hand them to PARSER and from there
 * to the private stream constructor; that constructor fills the fields tag by tag. writeTo and
 * getSerializedSize turn a message back into bytes and leave out every field that holds its
 * default. Values are set on the Builder and copied into a message that has no setters by build or
 * buildPartial. Reflection and the Builder both rely on the descriptor and field accessor table
 * that the outer class's static block builds from embedded descriptor data, with Comm's descriptor
 * as a dependency.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class that cannot be instantiated. It carries the message type, its read-only
 * interface and the static descriptor state that the message and its Builder share.
 */
public final class ExtraDeviceInfo {
    /**
     * Private so no instance of the holder is ever made; every member is static or a nested type.
     */
    private ExtraDeviceInfo() {}
    /**
     * Registers nothing, because this file declares no extensions. The body is empty and the
     * registry passed in is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload. Without it the call would resolve
        // to this same method and recurse until the stack overflows.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view implemented by both AppleDeviceInfo and its Builder, so code that only reads
     * fields can accept either one. Each string field has a String getter and a ByteString getter
     * over the same UTF-8 text. The enum field has a raw int getter and a typed getter.
     */
    public interface AppleDeviceInfoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string total_disk_space = 1;</code>
         */
        String getTotalDiskSpace();
        /**
         * <code>string total_disk_space = 1;</code>
         */
        ByteString
        getTotalDiskSpaceBytes();

        /**
         * <code>string free_disk_space = 2;</code>
         */
        String getFreeDiskSpace();
        /**
         * <code>string free_disk_space = 2;</code>
         */
        ByteString
        getFreeDiskSpaceBytes();

        /**
         * <code>string total_memory = 3;</code>
         */
        String getTotalMemory();
        /**
         * <code>string total_memory = 3;</code>
         */
        ByteString
        getTotalMemoryBytes();

        /**
         * <code>string app_memory_usage = 4;</code>
         */
        String getAppMemoryUsage();
        /**
         * <code>string app_memory_usage = 4;</code>
         */
        ByteString
        getAppMemoryUsageBytes();

        /**
         * <code>string totle_memory_usage = 5;</code>
         */
        String getTotleMemoryUsage();
        /**
         * <code>string totle_memory_usage = 5;</code>
         */
        ByteString
        getTotleMemoryUsageBytes();

        /**
         * <code>string free_memory = 6;</code>
         */
        String getFreeMemory();
        /**
         * <code>string free_memory = 6;</code>
         */
        ByteString
        getFreeMemoryBytes();

        /**
         * <code>string total_cpu_rate = 7;</code>
         */
        String getTotalCpuRate();
        /**
         * <code>string total_cpu_rate = 7;</code>
         */
        ByteString
        getTotalCpuRateBytes();

        /**
         * <code>string app_cpu_usage_rate = 8;</code>
         */
        String getAppCpuUsageRate();
        /**
         * <code>string app_cpu_usage_rate = 8;</code>
         */
        ByteString
        getAppCpuUsageRateBytes();

        /**
         * <code>string totle_cpu_usage_rate = 9;</code>
         */
        String getTotleCpuUsageRate();
        /**
         * <code>string totle_cpu_usage_rate = 9;</code>
         */
        ByteString
        getTotleCpuUsageRateBytes();

        /**
         * <code>string cpu_architecture_type = 10;</code>
         */
        String getCpuArchitectureType();
        /**
         * <code>string cpu_architecture_type = 10;</code>
         */
        ByteString
        getCpuArchitectureTypeBytes();

        /**
         * <code>string cpu_cores_count = 11;</code>
         */
        String getCpuCoresCount();
        /**
         * <code>string cpu_cores_count = 11;</code>
         */
        ByteString
        getCpuCoresCountBytes();

        /**
         * <code>string battery_level = 12;</code>
         */
        String getBatteryLevel();
        /**
         * <code>string battery_level = 12;</code>
         */
        ByteString
        getBatteryLevelBytes();

        /**
         * <code>string darwin_system_version = 13;</code>
         */
        String getDarwinSystemVersion();
        /**
         * <code>string darwin_system_version = 13;</code>
         */
        ByteString
        getDarwinSystemVersionBytes();

        /**
         * <code>string device_name = 14;</code>
         */
        String getDeviceName();
        /**
         * <code>string device_name = 14;</code>
         */
        ByteString
        getDeviceNameBytes();

        /**
         * <code>string device_model = 15;</code>
         */
        String getDeviceModel();
        /**
         * <code>string device_model = 15;</code>
         */
        ByteString
        getDeviceModelBytes();

        /**
         * <code>string system_name = 16;</code>
         */
        String getSystemName();
        /**
         * <code>string system_name = 16;</code>
         */
        ByteString
        getSystemNameBytes();

        /**
         * <code>string system_version = 17;</code>
         */
        String getSystemVersion();
        /**
         * <code>string system_version = 17;</code>
         */
        ByteString
        getSystemVersionBytes();

        /**
         * <code>string network_type = 18;</code>
         */
        String getNetworkType();
        /**
         * <code>string network_type = 18;</code>
         */
        ByteString
        getNetworkTypeBytes();

        /**
         * <code>string current_dns_servers = 19;</code>
         */
        String getCurrentDnsServers();
        /**
         * <code>string current_dns_servers = 19;</code>
         */
        ByteString
        getCurrentDnsServersBytes();

        /**
         * <code>string gateway_ip = 20;</code>
         */
        String getGatewayIp();
        /**
         * <code>string gateway_ip = 20;</code>
         */
        ByteString
        getGatewayIpBytes();

        /**
         * <code>string current_ip_address = 21;</code>
         */
        String getCurrentIpAddress();
        /**
         * <code>string current_ip_address = 21;</code>
         */
        ByteString
        getCurrentIpAddressBytes();

        /**
         * <code>string current_proxy_status = 22;</code>
         */
        String getCurrentProxyStatus();
        /**
         * <code>string current_proxy_status = 22;</code>
         */
        ByteString
        getCurrentProxyStatusBytes();

        /**
         * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
         */
        int getIsOpenVpnValue();
        /**
         * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
         */
        Comm.YesOrNo getIsOpenVpn();
    }
    /**
     * Protobuf type {@code com.dalterio.module.trackcore.bean.AppleDeviceInfo}
     */
    public  static final class AppleDeviceInfo extends
            GeneratedMessageV3 implements
            AppleDeviceInfoOrBuilder {
        /**
         * Fixed at 0 for Java serialization of the message class.
         */
        private static final long serialVersionUID = 0L;
        // Use AppleDeviceInfo.newBuilder() to construct.
        private AppleDeviceInfo(GeneratedMessageV3.Builder<?> builder) {
            // Used only by Builder.buildPartial, which copies its own field values into the new
            // instance right after this call. The base constructor takes the builder's unknown
            // fields.
            super(builder);
        }
        /**
         * Sets every field to its proto3 default: empty text for the twenty-two strings and 0 for
         * the enum. DEFAULT_INSTANCE and the stream constructor both start from this state, so a
         * field missing from the input keeps these values.
         */
        private AppleDeviceInfo() {
            totalDiskSpace_ = "";
            freeDiskSpace_ = "";
            totalMemory_ = "";
            appMemoryUsage_ = "";
            totleMemoryUsage_ = "";
            freeMemory_ = "";
            totalCpuRate_ = "";
            appCpuUsageRate_ = "";
            totleCpuUsageRate_ = "";
            cpuArchitectureType_ = "";
            cpuCoresCount_ = "";
            batteryLevel_ = "";
            darwinSystemVersion_ = "";
            deviceName_ = "";
            deviceModel_ = "";
            systemName_ = "";
            systemVersion_ = "";
            networkType_ = "";
            currentDnsServers_ = "";
            gatewayIp_ = "";
            currentIpAddress_ = "";
            currentProxyStatus_ = "";
            isOpenVpn_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Returns the fields the parser kept because their numbers are not among 1 to 23.
            // writeTo appends them, so they survive a parse-and-write round trip even though no
            // getter exposes them.
            return this.unknownFields;
        }
        private AppleDeviceInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starting from the defaults means any field absent from the bytes keeps its empty or
            // zero value. Proto3 treats that the same as a field that was never sent.
            this();
            // A null registry is rejected before any bytes are read, so a failure here leaves the
            // stream untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects fields whose tags match no case below, so they are kept on the message
            // instead of being dropped.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Reads one tag per pass. A tag packs the field number and wire type as
                // number*8+type, so field 1 as a length-delimited string arrives as 10 and field
                // 23 as a varint arrives as 184. Each case overwrites its field, so a field that
                // appears twice keeps the later value.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input is exhausted, which ends the loop normally
                        // with whatever fields were read.
                        case 0:
                            done = true;
                            break;
                        // An unmatched tag is stored in unknownFields. The call returns false on
                        // an end-group tag, which also ends this message. The default label coming
                        // first does not matter, because Java matches case labels regardless of
                        // their order.
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                            // InvalidProtocolBufferException, so each string stored by this
                            // constructor is decoded text.
                            String s = input.readStringRequireUtf8();

                            totalDiskSpace_ = s;
                            break;
                        }
                        // Tag 18 is 2*8+2: field 2, wire type 2 (length-delimited).
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            freeDiskSpace_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            totalMemory_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            appMemoryUsage_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            totleMemoryUsage_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            freeMemory_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            totalCpuRate_ = s;
                            break;
                        }
                        // Tag 66 is 8*8+2. Every string case follows the same read-then-assign
                        // pattern, so a new string field needs a case with its own number*8+2 tag.
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            appCpuUsageRate_ = s;
                            break;
                        }
                        case 74: {
                            String s = input.readStringRequireUtf8();

                            totleCpuUsageRate_ = s;
                            break;
                        }
                        case 82: {
                            String s = input.readStringRequireUtf8();

                            cpuArchitectureType_ = s;
                            break;
                        }
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            cpuCoresCount_ = s;
                            break;
                        }
                        case 98: {
                            String s = input.readStringRequireUtf8();

                            batteryLevel_ = s;
                            break;
                        }
                        case 106: {
                            String s = input.readStringRequireUtf8();

                            darwinSystemVersion_ = s;
                            break;
                        }
                        case 114: {
                            String s = input.readStringRequireUtf8();

                            deviceName_ = s;
                            break;
                        }
                        case 122: {
                            String s = input.readStringRequireUtf8();

                            deviceModel_ = s;
                            break;
                        }
                        // From field 16 on, the tag (130 here, 16*8+2) is 128 or more and takes
                        // two varint bytes on the wire. readTag still returns it as one int, so
                        // the switch is unaffected.
                        case 130: {
                            String s = input.readStringRequireUtf8();

                            systemName_ = s;
                            break;
                        }
                        case 138: {
                            String s = input.readStringRequireUtf8();

                            systemVersion_ = s;
                            break;
                        }
                        case 146: {
                            String s = input.readStringRequireUtf8();

                            networkType_ = s;
                            break;
                        }
                        case 154: {
                            String s = input.readStringRequireUtf8();

                            currentDnsServers_ = s;
                            break;
                        }
                        case 162: {
                            String s = input.readStringRequireUtf8();

                            gatewayIp_ = s;
                            break;
                        }
                        case 170: {
                            String s = input.readStringRequireUtf8();

                            currentIpAddress_ = s;
                            break;
                        }
                        case 178: {
                            String s = input.readStringRequireUtf8();

                            currentProxyStatus_ = s;
                            break;
                        }
                        case 184: {
                            // Tag 184 is 23*8+0, a varint. The raw number is stored without
                            // checking it against Comm.YesOrNo, so numbers unknown here survive,
                            // and getIsOpenVpn later reports them as UNRECOGNIZED.
                            int rawValue = input.readEnum();

                            isOpenVpn_ = rawValue;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped so callers see one exception type, which also
                // carries the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message carries the
                // unknown fields gathered so far. makeExtensionsImmutable then freezes the base
                // class's extension state.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the message descriptor looked up in the outer class's static block. Reading
            // that field first forces the block to have run.
            return ExtraDeviceInfo.internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflective access such as getField and setField goes through this table.
            // ensureFieldAccessorsInitialized binds the names listed in the static block to the
            // methods of this class and of Builder on first use.
            return ExtraDeviceInfo.internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ExtraDeviceInfo.AppleDeviceInfo.class, ExtraDeviceInfo.AppleDeviceInfo.Builder.class);
        }

        /**
         * Field numbers are the wire identity of each field, and changing one breaks reading bytes
         * written before the change. Field 1 is read and written under tag 10 (1*8+2).
         */
        public static final int TOTAL_DISK_SPACE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString with the same UTF-8 content, and the two getters
         * below swap in whichever form was last asked for. It is volatile, so another thread
         * reading after such a swap sees a whole reference to either form.
         */
        private volatile Object totalDiskSpace_;
        /**
         * <code>string total_disk_space = 1;</code>
         */
        public String getTotalDiskSpace() {
            // If the field holds bytes, for example after getTotalDiskSpaceBytes ran or a builder
            // stored bytes, it decodes them once and caches the String so later calls skip the
            // decoding.
            Object ref = totalDiskSpace_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                totalDiskSpace_ = s;
                return s;
            }
        }
        /**
         * <code>string total_disk_space = 1;</code>
         */
        public ByteString
        getTotalDiskSpaceBytes() {
            // Encodes the String to UTF-8 once and caches the ByteString. writeTo and
            // getSerializedSize call this getter for their emptiness test, so after the first
            // serialization this field holds bytes.
            Object ref = totalDiskSpace_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                totalDiskSpace_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 2, tag 18 (2*8+2). Like every field numbered below 16, its tag takes one byte on
         * the wire.
         */
        public static final int FREE_DISK_SPACE_FIELD_NUMBER = 2;
        /**
         * Empty text from construction, so writeTo leaves it out unless a parse or the Builder put
         * text in.
         */
        private volatile Object freeDiskSpace_;
        /**
         * <code>string free_disk_space = 2;</code>
         */
        public String getFreeDiskSpace() {
            // Returns the String at once when it is cached; otherwise decodes the held bytes as
            // UTF-8 and caches the result.
            Object ref = freeDiskSpace_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                freeDiskSpace_ = s;
                return s;
            }
        }
        /**
         * <code>string free_disk_space = 2;</code>
         */
        public ByteString
        getFreeDiskSpaceBytes() {
            // The reverse of the getter above: it stores the encoded bytes. Calls that alternate
            // between the two getters therefore encode and decode the same text again each time.
            Object ref = freeDiskSpace_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                freeDiskSpace_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 3, tag 26 (3*8+2). The stream constructor, writeTo, getSerializedSize, equals and
         * hashCode all handle it in the same slot of their field order.
         */
        public static final int TOTAL_MEMORY_FIELD_NUMBER = 3;
        /**
         * Holds a String after parsing, or a ByteString after getTotalMemoryBytes or a Builder
         * setter that took bytes. Both forms carry the same text.
         */
        private volatile Object totalMemory_;
        /**
         * <code>string total_memory = 3;</code>
         */
        public String getTotalMemory() {
            // Decoding happens at most once per switch to bytes; repeated calls return the cached
            // String.
            Object ref = totalMemory_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                totalMemory_ = s;
                return s;
            }
        }
        /**
         * <code>string total_memory = 3;</code>
         */
        public ByteString
        getTotalMemoryBytes() {
            Object ref = totalMemory_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                totalMemory_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 4, tag 34 (4*8+2). It is a string on the wire, so whatever text is set is kept as
         * given, with no numeric check.
         */
        public static final int APP_MEMORY_USAGE_FIELD_NUMBER = 4;
        private volatile Object appMemoryUsage_;
        /**
         * <code>string app_memory_usage = 4;</code>
         */
        public String getAppMemoryUsage() {
            // Like the other string getters, never returns null: the field starts as empty text,
            // and the setters reject null.
            Object ref = appMemoryUsage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appMemoryUsage_ = s;
                return s;
            }
        }
        /**
         * <code>string app_memory_usage = 4;</code>
         */
        public ByteString
        getAppMemoryUsageBytes() {
            Object ref = appMemoryUsage_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appMemoryUsage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 5, tag 42 (5*8+2). Its reflective accessor names come from "TotleMemoryUsage" in
         * the static accessor table, so the method names and that string must change together.
         */
        public static final int TOTLE_MEMORY_USAGE_FIELD_NUMBER = 5;
        private volatile Object totleMemoryUsage_;
        /**
         * <code>string totle_memory_usage = 5;</code>
         */
        public String getTotleMemoryUsage() {
            Object ref = totleMemoryUsage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                totleMemoryUsage_ = s;
                return s;
            }
        }
        /**
         * <code>string totle_memory_usage = 5;</code>
         */
        public ByteString
        getTotleMemoryUsageBytes() {
            // The ByteString returned here is the same object cached in the field, so writeTo's
            // later call does not encode the text again.
            Object ref = totleMemoryUsage_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                totleMemoryUsage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 6, tag 50 (6*8+2). An empty value and an absent one cannot be told apart, because
         * both read back as empty text.
         */
        public static final int FREE_MEMORY_FIELD_NUMBER = 6;
        private volatile Object freeMemory_;
        /**
         * <code>string free_memory = 6;</code>
         */
        public String getFreeMemory() {
            Object ref = freeMemory_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                freeMemory_ = s;
                return s;
            }
        }
        /**
         * <code>string free_memory = 6;</code>
         */
        public ByteString
        getFreeMemoryBytes() {
            Object ref = freeMemory_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                freeMemory_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 7, tag 58 (7*8+2). The value is text only; no number format is enforced on it.
         */
        public static final int TOTAL_CPU_RATE_FIELD_NUMBER = 7;
        private volatile Object totalCpuRate_;
        /**
         * <code>string total_cpu_rate = 7;</code>
         */
        public String getTotalCpuRate() {
            // Returns the String form, decoding cached bytes on first use after a switch to bytes.
            Object ref = totalCpuRate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                totalCpuRate_ = s;
                return s;
            }
        }
        /**
         * <code>string total_cpu_rate = 7;</code>
         */
        public ByteString
        getTotalCpuRateBytes() {
            Object ref = totalCpuRate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                totalCpuRate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 8, tag 66 (8*8+2).
         */
        public static final int APP_CPU_USAGE_RATE_FIELD_NUMBER = 8;
        private volatile Object appCpuUsageRate_;
        /**
         * <code>string app_cpu_usage_rate = 8;</code>
         */
        public String getAppCpuUsageRate() {
            // The String returned here is what equals compares and hashCode hashes for this field.
            Object ref = appCpuUsageRate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appCpuUsageRate_ = s;
                return s;
            }
        }
        /**
         * <code>string app_cpu_usage_rate = 8;</code>
         */
        public ByteString
        getAppCpuUsageRateBytes() {
            Object ref = appCpuUsageRate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appCpuUsageRate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 9, tag 74 (9*8+2). The accessor table names it "TotleCpuUsageRate", and that
         * string must match these method names for reflection to work.
         */
        public static final int TOTLE_CPU_USAGE_RATE_FIELD_NUMBER = 9;
        private volatile Object totleCpuUsageRate_;
        /**
         * <code>string totle_cpu_usage_rate = 9;</code>
         */
        public String getTotleCpuUsageRate() {
            Object ref = totleCpuUsageRate_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                totleCpuUsageRate_ = s;
                return s;
            }
        }
        /**
         * <code>string totle_cpu_usage_rate = 9;</code>
         */
        public ByteString
        getTotleCpuUsageRateBytes() {
            Object ref = totleCpuUsageRate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                totleCpuUsageRate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 10, tag 82 (10*8+2).
         */
        public static final int CPU_ARCHITECTURE_TYPE_FIELD_NUMBER = 10;
        private volatile Object cpuArchitectureType_;
        /**
         * <code>string cpu_architecture_type = 10;</code>
         */
        public String getCpuArchitectureType() {
            // The decoded String replaces the cached bytes, so getCpuArchitectureTypeBytes will
            // encode again if it is called next.
            Object ref = cpuArchitectureType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                cpuArchitectureType_ = s;
                return s;
            }
        }
        /**
         * <code>string cpu_architecture_type = 10;</code>
         */
        public ByteString
        getCpuArchitectureTypeBytes() {
            Object ref = cpuArchitectureType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                cpuArchitectureType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 11, tag 90 (11*8+2). It is declared as a string, so a count is carried as text and
         * not as a number.
         */
        public static final int CPU_CORES_COUNT_FIELD_NUMBER = 11;
        private volatile Object cpuCoresCount_;
        /**
         * <code>string cpu_cores_count = 11;</code>
         */
        public String getCpuCoresCount() {
            Object ref = cpuCoresCount_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                cpuCoresCount_ = s;
                return s;
            }
        }
        /**
         * <code>string cpu_cores_count = 11;</code>
         */
        public ByteString
        getCpuCoresCountBytes() {
            Object ref = cpuCoresCount_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                cpuCoresCount_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 12, tag 98 (12*8+2).
         */
        public static final int BATTERY_LEVEL_FIELD_NUMBER = 12;
        private volatile Object batteryLevel_;
        /**
         * <code>string battery_level = 12;</code>
         */
        public String getBatteryLevel() {
            // Returns the cached String, or decodes and caches the bytes when a bytes-form value
            // was stored.
            Object ref = batteryLevel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                batteryLevel_ = s;
                return s;
            }
        }
        /**
         * <code>string battery_level = 12;</code>
         */
        public ByteString
        getBatteryLevelBytes() {
            Object ref = batteryLevel_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                batteryLevel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 13, tag 106 (13*8+2).
         */
        public static final int DARWIN_SYSTEM_VERSION_FIELD_NUMBER = 13;
        private volatile Object darwinSystemVersion_;
        /**
         * <code>string darwin_system_version = 13;</code>
         */
        public String getDarwinSystemVersion() {
            Object ref = darwinSystemVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                darwinSystemVersion_ = s;
                return s;
            }
        }
        /**
         * <code>string darwin_system_version = 13;</code>
         */
        public ByteString
        getDarwinSystemVersionBytes() {
            Object ref = darwinSystemVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                darwinSystemVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 14, tag 114 (14*8+2).
         */
        public static final int DEVICE_NAME_FIELD_NUMBER = 14;
        private volatile Object deviceName_;
        /**
         * <code>string device_name = 14;</code>
         */
        public String getDeviceName() {
            Object ref = deviceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceName_ = s;
                return s;
            }
        }
        /**
         * <code>string device_name = 14;</code>
         */
        public ByteString
        getDeviceNameBytes() {
            Object ref = deviceName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 15, tag 122 (15*8+2). It is the last field whose tag still fits in one varint
         * byte, because 122 is below 128.
         */
        public static final int DEVICE_MODEL_FIELD_NUMBER = 15;
        private volatile Object deviceModel_;
        /**
         * <code>string device_model = 15;</code>
         */
        public String getDeviceModel() {
            Object ref = deviceModel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceModel_ = s;
                return s;
            }
        }
        /**
         * <code>string device_model = 15;</code>
         */
        public ByteString
        getDeviceModelBytes() {
            Object ref = deviceModel_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceModel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 16, tag 130 (16*8+2). Since 130 is 128 or more, this tag and every later one takes
         * two varint bytes on the wire.
         */
        public static final int SYSTEM_NAME_FIELD_NUMBER = 16;
        private volatile Object systemName_;
        /**
         * <code>string system_name = 16;</code>
         */
        public String getSystemName() {
            Object ref = systemName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                systemName_ = s;
                return s;
            }
        }
        /**
         * <code>string system_name = 16;</code>
         */
        public ByteString
        getSystemNameBytes() {
            Object ref = systemName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                systemName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 17, tag 138 (17*8+2), two bytes on the wire.
         */
        public static final int SYSTEM_VERSION_FIELD_NUMBER = 17;
        private volatile Object systemVersion_;
        /**
         * <code>string system_version = 17;</code>
         */
        public String getSystemVersion() {
            Object ref = systemVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                systemVersion_ = s;
                return s;
            }
        }
        /**
         * <code>string system_version = 17;</code>
         */
        public ByteString
        getSystemVersionBytes() {
            Object ref = systemVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                systemVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 18, tag 146 (18*8+2).
         */
        public static final int NETWORK_TYPE_FIELD_NUMBER = 18;
        private volatile Object networkType_;
        /**
         * <code>string network_type = 18;</code>
         */
        public String getNetworkType() {
            Object ref = networkType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                networkType_ = s;
                return s;
            }
        }
        /**
         * <code>string network_type = 18;</code>
         */
        public ByteString
        getNetworkTypeBytes() {
            Object ref = networkType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                networkType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 19, tag 154 (19*8+2). It is a single string and not a repeated field, so a message
         * carries at most one value for it.
         */
        public static final int CURRENT_DNS_SERVERS_FIELD_NUMBER = 19;
        private volatile Object currentDnsServers_;
        /**
         * <code>string current_dns_servers = 19;</code>
         */
        public String getCurrentDnsServers() {
            Object ref = currentDnsServers_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                currentDnsServers_ = s;
                return s;
            }
        }
        /**
         * <code>string current_dns_servers = 19;</code>
         */
        public ByteString
        getCurrentDnsServersBytes() {
            Object ref = currentDnsServers_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                currentDnsServers_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 20, tag 162 (20*8+2).
         */
        public static final int GATEWAY_IP_FIELD_NUMBER = 20;
        private volatile Object gatewayIp_;
        /**
         * <code>string gateway_ip = 20;</code>
         */
        public String getGatewayIp() {
            Object ref = gatewayIp_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                gatewayIp_ = s;
                return s;
            }
        }
        /**
         * <code>string gateway_ip = 20;</code>
         */
        public ByteString
        getGatewayIpBytes() {
            Object ref = gatewayIp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                gatewayIp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 21, tag 170 (21*8+2).
         */
        public static final int CURRENT_IP_ADDRESS_FIELD_NUMBER = 21;
        private volatile Object currentIpAddress_;
        /**
         * <code>string current_ip_address = 21;</code>
         */
        public String getCurrentIpAddress() {
            Object ref = currentIpAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                currentIpAddress_ = s;
                return s;
            }
        }
        /**
         * <code>string current_ip_address = 21;</code>
         */
        public ByteString
        getCurrentIpAddressBytes() {
            Object ref = currentIpAddress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                currentIpAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 22, tag 178 (22*8+2), the last string field; the parser, writeTo and
         * getSerializedSize handle it just before the enum.
         */
        public static final int CURRENT_PROXY_STATUS_FIELD_NUMBER = 22;
        private volatile Object currentProxyStatus_;
        /**
         * <code>string current_proxy_status = 22;</code>
         */
        public String getCurrentProxyStatus() {
            Object ref = currentProxyStatus_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                currentProxyStatus_ = s;
                return s;
            }
        }
        /**
         * <code>string current_proxy_status = 22;</code>
         */
        public ByteString
        getCurrentProxyStatusBytes() {
            Object ref = currentProxyStatus_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                currentProxyStatus_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field 23, tag 184 (23*8+0). Wire type 0 is a varint, because an enum travels as its
         * number.
         */
        public static final int IS_OPEN_VPN_FIELD_NUMBER = 23;
        /**
         * Stores the raw enum number, not the constant, so numbers unknown to Comm.YesOrNo survive
         * a parse and a later write.
         */
        private int isOpenVpn_;
        /**
         * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
         */
        public int getIsOpenVpnValue() {
            // Returns the number as stored, even one for which Comm.YesOrNo has no constant.
            return isOpenVpn_;
        }
        /**
         * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
         */
        public Comm.YesOrNo getIsOpenVpn() {
            // valueOf returns null for a number with no constant. That case becomes UNRECOGNIZED,
            // so callers never receive null, while the raw number stays readable through
            // getIsOpenVpnValue.
            Comm.YesOrNo result = Comm.YesOrNo.valueOf(isOpenVpn_);
            return result == null ? Comm.YesOrNo.UNRECOGNIZED : result;
        }

        /**
         * -1 means not yet checked, 1 means initialized and 0 means not. This message has no
         * required fields, so the first check stores 1 and the 0 branch is never taken.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each string field is written only when its UTF-8 form is non-empty, as proto3 leaves
            // defaults out. The test goes through the Bytes getter, which caches the encoded form.
            // writeString then writes whichever form the field holds, and fields go out in number
            // order.
            if (!getTotalDiskSpaceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, totalDiskSpace_);
            }
            if (!getFreeDiskSpaceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, freeDiskSpace_);
            }
            if (!getTotalMemoryBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, totalMemory_);
            }
            if (!getAppMemoryUsageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, appMemoryUsage_);
            }
            if (!getTotleMemoryUsageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, totleMemoryUsage_);
            }
            if (!getFreeMemoryBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, freeMemory_);
            }
            if (!getTotalCpuRateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, totalCpuRate_);
            }
            if (!getAppCpuUsageRateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, appCpuUsageRate_);
            }
            if (!getTotleCpuUsageRateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, totleCpuUsageRate_);
            }
            if (!getCpuArchitectureTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, cpuArchitectureType_);
            }
            if (!getCpuCoresCountBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, cpuCoresCount_);
            }
            if (!getBatteryLevelBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, batteryLevel_);
            }
            if (!getDarwinSystemVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, darwinSystemVersion_);
            }
            if (!getDeviceNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, deviceName_);
            }
            if (!getDeviceModelBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, deviceModel_);
            }
            // From field 16 on, the tag written here takes two bytes, one more than for fields 1
            // to 15.
            if (!getSystemNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, systemName_);
            }
            if (!getSystemVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 17, systemVersion_);
            }
            if (!getNetworkTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 18, networkType_);
            }
            if (!getCurrentDnsServersBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 19, currentDnsServers_);
            }
            if (!getGatewayIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 20, gatewayIp_);
            }
            if (!getCurrentIpAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 21, currentIpAddress_);
            }
            if (!getCurrentProxyStatusBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 22, currentProxyStatus_);
            }
            // The enum is left out when it equals UNKONWN1's number. Any other raw value is
            // written, including numbers Comm.YesOrNo does not define.
            if (isOpenVpn_ != Comm.YesOrNo.UNKONWN1.getNumber()) {
                output.writeEnum(23, isOpenVpn_);
            }
            // Unknown fields kept from parsing go last, after all known fields.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize holds -1 until the first call. The message's own API cannot change
            // field contents afterwards, so the cached size stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // computeStringSize adds the tag, the length prefix and the UTF-8 bytes:
            // total_disk_space = "abc" counts 1 + 1 + 3 = 5 bytes. These emptiness tests mirror
            // writeTo one for one, so the size matches the bytes writeTo emits.
            if (!getTotalDiskSpaceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, totalDiskSpace_);
            }
            if (!getFreeDiskSpaceBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, freeDiskSpace_);
            }
            if (!getTotalMemoryBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, totalMemory_);
            }
            if (!getAppMemoryUsageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, appMemoryUsage_);
            }
            // Long text grows the length prefix as well: a 200-byte totle_memory_usage counts 1 +
            // 2 + 200 = 203, because 200 needs two varint bytes.
            if (!getTotleMemoryUsageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, totleMemoryUsage_);
            }
            if (!getFreeMemoryBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, freeMemory_);
            }
            if (!getTotalCpuRateBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, totalCpuRate_);
            }
            if (!getAppCpuUsageRateBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, appCpuUsageRate_);
            }
            if (!getTotleCpuUsageRateBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, totleCpuUsageRate_);
            }
            if (!getCpuArchitectureTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, cpuArchitectureType_);
            }
            if (!getCpuCoresCountBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, cpuCoresCount_);
            }
            if (!getBatteryLevelBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, batteryLevel_);
            }
            if (!getDarwinSystemVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, darwinSystemVersion_);
            }
            if (!getDeviceNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(14, deviceName_);
            }
            if (!getDeviceModelBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(15, deviceModel_);
            }
            // For fields 16 and above the tag costs two bytes: system_name = "abc" counts 2 + 1 +
            // 3 = 6.
            if (!getSystemNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(16, systemName_);
            }
            if (!getSystemVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(17, systemVersion_);
            }
            if (!getNetworkTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(18, networkType_);
            }
            if (!getCurrentDnsServersBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(19, currentDnsServers_);
            }
            if (!getGatewayIpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(20, gatewayIp_);
            }
            if (!getCurrentIpAddressBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(21, currentIpAddress_);
            }
            if (!getCurrentProxyStatusBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(22, currentProxyStatus_);
            }
            // With the raw value 1, computeEnumSize(23, 1) is 2 tag bytes plus 1 value byte,
            // giving 3. A negative raw value, which setIsOpenVpnValue accepts, is sign-extended
            // and takes 10 value bytes.
            if (isOpenVpn_ != Comm.YesOrNo.UNKONWN1.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(23, isOpenVpn_);
            }
            // Unknown fields are counted too, so the total equals what writeTo writes.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // The same object is equal to itself without comparing any fields.
            if (obj == this) {
                return true;
            }
            // An object of any other type is left to the base class.
            if (!(obj instanceof ExtraDeviceInfo.AppleDeviceInfo)) {
                return super.equals(obj);
            }
            ExtraDeviceInfo.AppleDeviceInfo other = (ExtraDeviceInfo.AppleDeviceInfo) obj;

            // Strings are compared through their String getters, so a field held as bytes on one
            // side and as a String on the other still counts as equal when the text matches. The
            // && chain stops evaluating at the first difference.
            boolean result = true;
            result = result && getTotalDiskSpace()
                    .equals(other.getTotalDiskSpace());
            result = result && getFreeDiskSpace()
                    .equals(other.getFreeDiskSpace());
            result = result && getTotalMemory()
                    .equals(other.getTotalMemory());
            result = result && getAppMemoryUsage()
                    .equals(other.getAppMemoryUsage());
            result = result && getTotleMemoryUsage()
                    .equals(other.getTotleMemoryUsage());
            result = result && getFreeMemory()
                    .equals(other.getFreeMemory());
            result = result && getTotalCpuRate()
                    .equals(other.getTotalCpuRate());
            result = result && getAppCpuUsageRate()
                    .equals(other.getAppCpuUsageRate());
            result = result && getTotleCpuUsageRate()
                    .equals(other.getTotleCpuUsageRate());
            result = result && getCpuArchitectureType()
                    .equals(other.getCpuArchitectureType());
            result = result && getCpuCoresCount()
                    .equals(other.getCpuCoresCount());
            result = result && getBatteryLevel()
                    .equals(other.getBatteryLevel());
            result = result && getDarwinSystemVersion()
                    .equals(other.getDarwinSystemVersion());
            result = result && getDeviceName()
                    .equals(other.getDeviceName());
            result = result && getDeviceModel()
                    .equals(other.getDeviceModel());
            result = result && getSystemName()
                    .equals(other.getSystemName());
            result = result && getSystemVersion()
                    .equals(other.getSystemVersion());
            result = result && getNetworkType()
                    .equals(other.getNetworkType());
            result = result && getCurrentDnsServers()
                    .equals(other.getCurrentDnsServers());
            result = result && getGatewayIp()
                    .equals(other.getGatewayIp());
            result = result && getCurrentIpAddress()
                    .equals(other.getCurrentIpAddress());
            result = result && getCurrentProxyStatus()
                    .equals(other.getCurrentProxyStatus());
            // The enum is compared by raw number, so two messages holding different unknown
            // numbers are unequal even though both report UNRECOGNIZED.
            result = result && isOpenVpn_ == other.isOpenVpn_;
            // Unknown fields must match too, so two messages parsed from inputs that differ only
            // in unrecognized fields are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode is 0 until computed. A hash that happens to come out as exactly 0
            // is recomputed on each call, which costs time but gives the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with 41 and the descriptor's hash. For each field it then mixes in the field
            // number (times 37) and the value's hash (times 53), and it ends with the unknown
            // fields (times 29). Mixing in the number makes the same text in two different fields
            // hash differently. Overflow wraps silently, which is harmless for a hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TOTAL_DISK_SPACE_FIELD_NUMBER;
            hash = (53 * hash) + getTotalDiskSpace().hashCode();
            hash = (37 * hash) + FREE_DISK_SPACE_FIELD_NUMBER;
            hash = (53 * hash) + getFreeDiskSpace().hashCode();
            hash = (37 * hash) + TOTAL_MEMORY_FIELD_NUMBER;
            hash = (53 * hash) + getTotalMemory().hashCode();
            hash = (37 * hash) + APP_MEMORY_USAGE_FIELD_NUMBER;
            hash = (53 * hash) + getAppMemoryUsage().hashCode();
            hash = (37 * hash) + TOTLE_MEMORY_USAGE_FIELD_NUMBER;
            hash = (53 * hash) + getTotleMemoryUsage().hashCode();
            hash = (37 * hash) + FREE_MEMORY_FIELD_NUMBER;
            hash = (53 * hash) + getFreeMemory().hashCode();
            hash = (37 * hash) + TOTAL_CPU_RATE_FIELD_NUMBER;
            hash = (53 * hash) + getTotalCpuRate().hashCode();
            hash = (37 * hash) + APP_CPU_USAGE_RATE_FIELD_NUMBER;
            hash = (53 * hash) + getAppCpuUsageRate().hashCode();
            hash = (37 * hash) + TOTLE_CPU_USAGE_RATE_FIELD_NUMBER;
            hash = (53 * hash) + getTotleCpuUsageRate().hashCode();
            hash = (37 * hash) + CPU_ARCHITECTURE_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getCpuArchitectureType().hashCode();
            hash = (37 * hash) + CPU_CORES_COUNT_FIELD_NUMBER;
            hash = (53 * hash) + getCpuCoresCount().hashCode();
            hash = (37 * hash) + BATTERY_LEVEL_FIELD_NUMBER;
            hash = (53 * hash) + getBatteryLevel().hashCode();
            hash = (37 * hash) + DARWIN_SYSTEM_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getDarwinSystemVersion().hashCode();
            hash = (37 * hash) + DEVICE_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceName().hashCode();
            hash = (37 * hash) + DEVICE_MODEL_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceModel().hashCode();
            hash = (37 * hash) + SYSTEM_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getSystemName().hashCode();
            hash = (37 * hash) + SYSTEM_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getSystemVersion().hashCode();
            hash = (37 * hash) + NETWORK_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getNetworkType().hashCode();
            hash = (37 * hash) + CURRENT_DNS_SERVERS_FIELD_NUMBER;
            hash = (53 * hash) + getCurrentDnsServers().hashCode();
            hash = (37 * hash) + GATEWAY_IP_FIELD_NUMBER;
            hash = (53 * hash) + getGatewayIp().hashCode();
            hash = (37 * hash) + CURRENT_IP_ADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getCurrentIpAddress().hashCode();
            hash = (37 * hash) + CURRENT_PROXY_STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getCurrentProxyStatus().hashCode();
            hash = (37 * hash) + IS_OPEN_VPN_FIELD_NUMBER;
            // The raw enum number is hashed directly, matching equals, which compares raw numbers.
            hash = (53 * hash) + isOpenVpn_;
            hash = (29 * hash) + unknownFields.hashCode();
            // The result is cached only after the whole computation, so a concurrent caller at
            // worst computes the same value again.
            memoizedHashCode = hash;
            return hash;
        }

        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Parses the whole buffer as one message. Malformed bytes, including text that is not
            // valid UTF-8, raise InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The overloads that take a registry pass it on to the stream constructor, which
            // throws NullPointerException for null.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Same parse from a ByteString; every parseFrom overload ends in PARSER and so in the
            // private stream constructor.
            return PARSER.parseFrom(data);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(InputStream input)
                throws IOException {
            // parseWithIOException unwraps InvalidProtocolBufferException, so a failing stream
            // read surfaces as its original IOException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes as one message, so
            // several messages can be read one after another from one stream. Returns null if the
            // stream is already at its end before the prefix.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from the stream's current position until tag 0 or the end of input.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static ExtraDeviceInfo.AppleDeviceInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Used by the base class when it needs a builder of this type; it gives the same empty
         * Builder as newBuilder().
         */
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starts from the default instance, which toBuilder turns into an empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ExtraDeviceInfo.AppleDeviceInfo prototype) {
            // Starts empty and merges the prototype, so its non-default fields and its unknown
            // fields are copied in.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance gets a fresh Builder directly, skipping a merge that would copy
            // nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message is built as a field inside another builder; parent is then
            // told about changes through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.dalterio.module.trackcore.bean.AppleDeviceInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ExtraDeviceInfo.AppleDeviceInfoOrBuilder {
            /**
             * The Builder holds mutable copies of the 23 fields and turns them into a message with
             * build or buildPartial. It reports the same descriptor as the message.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ExtraDeviceInfo.internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same table as the message uses, bound here for the Builder's setters so
                // reflective setField calls reach them.
                return ExtraDeviceInfo.internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ExtraDeviceInfo.AppleDeviceInfo.class, ExtraDeviceInfo.AppleDeviceInfo.Builder.class);
            }

            // Construct using com.dalterio.module.trackcore.bean.ExtraDeviceInfo.AppleDeviceInfo.newBuilder()
            private Builder() {
                // Nothing is set up here: no field of this message has a nested builder to create
                // early.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent receives change notices whenever this builder changes through a
                // setter or merge.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // super.clear resets the unknown fields kept by the base builder. The assignments
                // after it return each field to the defaults the private message constructor uses.
                super.clear();
                totalDiskSpace_ = "";

                freeDiskSpace_ = "";

                totalMemory_ = "";

                appMemoryUsage_ = "";

                totleMemoryUsage_ = "";

                freeMemory_ = "";

                totalCpuRate_ = "";

                appCpuUsageRate_ = "";

                totleCpuUsageRate_ = "";

                cpuArchitectureType_ = "";

                cpuCoresCount_ = "";

                batteryLevel_ = "";

                darwinSystemVersion_ = "";

                deviceName_ = "";

                deviceModel_ = "";

                systemName_ = "";

                systemVersion_ = "";

                networkType_ = "";

                currentDnsServers_ = "";

                gatewayIp_ = "";

                currentIpAddress_ = "";

                currentProxyStatus_ = "";

                // 0 is also the value mergeFrom treats as unset for this field.
                isOpenVpn_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                // Same descriptor object the message's static getDescriptor returns.
                return ExtraDeviceInfo.internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_descriptor;
            }

            @Override
            public ExtraDeviceInfo.AppleDeviceInfo getDefaultInstanceForType() {
                // The empty message, the same object as DEFAULT_INSTANCE.
                return ExtraDeviceInfo.AppleDeviceInfo.getDefaultInstance();
            }

            @Override
            public ExtraDeviceInfo.AppleDeviceInfo build() {
                // isInitialized on this message always settles on true because no field is
                // required, so the exception branch is not reached for this type, and build gives
                // the same result as buildPartial.
                ExtraDeviceInfo.AppleDeviceInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ExtraDeviceInfo.AppleDeviceInfo buildPartial() {
                // Copies each field reference as it is, String or ByteString. Both types are
                // immutable, so later changes to this builder replace its own references and do
                // not reach the built message.
                ExtraDeviceInfo.AppleDeviceInfo result = new ExtraDeviceInfo.AppleDeviceInfo(this);
                result.totalDiskSpace_ = totalDiskSpace_;
                result.freeDiskSpace_ = freeDiskSpace_;
                result.totalMemory_ = totalMemory_;
                result.appMemoryUsage_ = appMemoryUsage_;
                result.totleMemoryUsage_ = totleMemoryUsage_;
                result.freeMemory_ = freeMemory_;
                result.totalCpuRate_ = totalCpuRate_;
                result.appCpuUsageRate_ = appCpuUsageRate_;
                result.totleCpuUsageRate_ = totleCpuUsageRate_;
                result.cpuArchitectureType_ = cpuArchitectureType_;
                result.cpuCoresCount_ = cpuCoresCount_;
                result.batteryLevel_ = batteryLevel_;
                result.darwinSystemVersion_ = darwinSystemVersion_;
                result.deviceName_ = deviceName_;
                result.deviceModel_ = deviceModel_;
                result.systemName_ = systemName_;
                result.systemVersion_ = systemVersion_;
                result.networkType_ = networkType_;
                result.currentDnsServers_ = currentDnsServers_;
                result.gatewayIp_ = gatewayIp_;
                result.currentIpAddress_ = currentIpAddress_;
                result.currentProxyStatus_ = currentProxyStatus_;
                result.isOpenVpn_ = isOpenVpn_;
                // Tells the base class a message has been produced from this builder's state.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            /**
             * This override and those around it only delegate to the base builder, whose
             * reflective path uses the field accessor table bound above.
             */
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
                // A message of this exact type takes the field-by-field merge below. Any other
                // Message is merged by the base class through reflection.
                if (other instanceof ExtraDeviceInfo.AppleDeviceInfo) {
                    return mergeFrom((ExtraDeviceInfo.AppleDeviceInfo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ExtraDeviceInfo.AppleDeviceInfo other) {
                // Merging the default instance changes nothing, so it returns at once without
                // calling onChanged.
                if (other == ExtraDeviceInfo.AppleDeviceInfo.getDefaultInstance()) return this;
                // Proto3 merge rule: a non-empty string from other overwrites this builder's
                // value, and an empty one leaves it as it is. So if this builder has device_name
                // "a" and other has "", the result stays "a", and empty text can never be merged
                // over set text. The raw field object, String or bytes, is copied.
                if (!other.getTotalDiskSpace().isEmpty()) {
                    totalDiskSpace_ = other.totalDiskSpace_;
                    onChanged();
                }
                if (!other.getFreeDiskSpace().isEmpty()) {
                    freeDiskSpace_ = other.freeDiskSpace_;
                    onChanged();
                }
                if (!other.getTotalMemory().isEmpty()) {
                    totalMemory_ = other.totalMemory_;
                    onChanged();
                }
                if (!other.getAppMemoryUsage().isEmpty()) {
                    appMemoryUsage_ = other.appMemoryUsage_;
                    onChanged();
                }
                if (!other.getTotleMemoryUsage().isEmpty()) {
                    totleMemoryUsage_ = other.totleMemoryUsage_;
                    onChanged();
                }
                if (!other.getFreeMemory().isEmpty()) {
                    freeMemory_ = other.freeMemory_;
                    onChanged();
                }
                if (!other.getTotalCpuRate().isEmpty()) {
                    totalCpuRate_ = other.totalCpuRate_;
                    onChanged();
                }
                if (!other.getAppCpuUsageRate().isEmpty()) {
                    appCpuUsageRate_ = other.appCpuUsageRate_;
                    onChanged();
                }
                if (!other.getTotleCpuUsageRate().isEmpty()) {
                    totleCpuUsageRate_ = other.totleCpuUsageRate_;
                    onChanged();
                }
                if (!other.getCpuArchitectureType().isEmpty()) {
                    cpuArchitectureType_ = other.cpuArchitectureType_;
                    onChanged();
                }
                if (!other.getCpuCoresCount().isEmpty()) {
                    cpuCoresCount_ = other.cpuCoresCount_;
                    onChanged();
                }
                if (!other.getBatteryLevel().isEmpty()) {
                    batteryLevel_ = other.batteryLevel_;
                    onChanged();
                }
                if (!other.getDarwinSystemVersion().isEmpty()) {
                    darwinSystemVersion_ = other.darwinSystemVersion_;
                    onChanged();
                }
                // Same rule for device_name: only non-empty text from other replaces the current
                // value.
                if (!other.getDeviceName().isEmpty()) {
                    deviceName_ = other.deviceName_;
                    onChanged();
                }
                if (!other.getDeviceModel().isEmpty()) {
                    deviceModel_ = other.deviceModel_;
                    onChanged();
                }
                if (!other.getSystemName().isEmpty()) {
                    systemName_ = other.systemName_;
                    onChanged();
                }
                if (!other.getSystemVersion().isEmpty()) {
                    systemVersion_ = other.systemVersion_;
                    onChanged();
                }
                if (!other.getNetworkType().isEmpty()) {
                    networkType_ = other.networkType_;
                    onChanged();
                }
                if (!other.getCurrentDnsServers().isEmpty()) {
                    currentDnsServers_ = other.currentDnsServers_;
                    onChanged();
                }
                if (!other.getGatewayIp().isEmpty()) {
                    gatewayIp_ = other.gatewayIp_;
                    onChanged();
                }
                if (!other.getCurrentIpAddress().isEmpty()) {
                    currentIpAddress_ = other.currentIpAddress_;
                    onChanged();
                }
                if (!other.getCurrentProxyStatus().isEmpty()) {
                    currentProxyStatus_ = other.currentProxyStatus_;
                    onChanged();
                }
                // Copies the raw enum number only when it is nonzero, through setIsOpenVpnValue,
                // which also calls onChanged.
                if (other.isOpenVpn_ != 0) {
                    setIsOpenVpnValue(other.getIsOpenVpnValue());
                }
                // Unknown fields from other are added to this builder's own. onChanged then runs
                // once more, even when nothing above changed.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder is ready to build at any time.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A full parse builds a fresh message that is then merged in, so fields missing
                // from the input keep this builder's current values. On a parse error the partly
                // read message is still merged in the finally block before the underlying
                // IOException is rethrown, so the builder keeps what was read up to the error.
                ExtraDeviceInfo.AppleDeviceInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ExtraDeviceInfo.AppleDeviceInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A plain field, not volatile as in the message. It holds a String or a ByteString and
             * starts as empty text, matching clear().
             */
            private Object totalDiskSpace_ = "";
            /**
             * <code>string total_disk_space = 1;</code>
             */
            public String getTotalDiskSpace() {
                // Same lazy switch as the message getter with the test inverted: bytes are decoded
                // once and the String is kept.
                Object ref = totalDiskSpace_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    totalDiskSpace_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string total_disk_space = 1;</code>
             */
            public ByteString
            getTotalDiskSpaceBytes() {
                // Caches the encoded form. buildPartial then hands these bytes to the message, so
                // its writeTo needs no encoding for this field.
                Object ref = totalDiskSpace_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    totalDiskSpace_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string total_disk_space = 1;</code>
             */
            public Builder setTotalDiskSpace(
                    String value) {
                // Null is rejected with NullPointerException. An empty string is allowed and,
                // being the default, is then left out by writeTo.
                if (value == null) {
                    throw new NullPointerException();
                }

                totalDiskSpace_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string total_disk_space = 1;</code>
             */
            public Builder clearTotalDiskSpace() {

                // Resets to the default instance's value, which is empty text from the private
                // constructor.
                totalDiskSpace_ = getDefaultInstance().getTotalDiskSpace();
                onChanged();
                return this;
            }
            /**
             * <code>string total_disk_space = 1;</code>
             */
            public Builder setTotalDiskSpaceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException when the bytes are not
                // valid UTF-8, keeping the guarantee the parser gives through
                // readStringRequireUtf8. The ByteString is stored as given, without decoding.
                checkByteStringIsUtf8(value);

                totalDiskSpace_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2, starting as empty text.
             */
            private Object freeDiskSpace_ = "";
            /**
             * <code>string free_disk_space = 2;</code>
             */
            public String getFreeDiskSpace() {
                Object ref = freeDiskSpace_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    freeDiskSpace_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string free_disk_space = 2;</code>
             */
            public ByteString
            getFreeDiskSpaceBytes() {
                Object ref = freeDiskSpace_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    freeDiskSpace_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string free_disk_space = 2;</code>
             */
            public Builder setFreeDiskSpace(
                    String value) {
                // Null is refused; the value is stored as a String and encoded only when bytes are
                // asked for.
                if (value == null) {
                    throw new NullPointerException();
                }

                freeDiskSpace_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string free_disk_space = 2;</code>
             */
            public Builder clearFreeDiskSpace() {

                // Back to empty text, so writeTo omits field 2 from messages built afterwards.
                freeDiskSpace_ = getDefaultInstance().getFreeDiskSpace();
                onChanged();
                return this;
            }
            /**
             * <code>string free_disk_space = 2;</code>
             */
            public Builder setFreeDiskSpaceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is refused here, so getFreeDiskSpace can decode the stored bytes
                // later.
                checkByteStringIsUtf8(value);

                freeDiskSpace_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 3; mergeFrom overwrites it only with non-empty text.
             */
            private Object totalMemory_ = "";
            /**
             * <code>string total_memory = 3;</code>
             */
            public String getTotalMemory() {
                Object ref = totalMemory_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    totalMemory_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string total_memory = 3;</code>
             */
            public ByteString
            getTotalMemoryBytes() {
                Object ref = totalMemory_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    totalMemory_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string total_memory = 3;</code>
             */
            public Builder setTotalMemory(
                    String value) {
                // Any text, including an empty string, is accepted; only null throws.
                if (value == null) {
                    throw new NullPointerException();
                }

                totalMemory_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string total_memory = 3;</code>
             */
            public Builder clearTotalMemory() {

                totalMemory_ = getDefaultInstance().getTotalMemory();
                onChanged();
                return this;
            }
            /**
             * <code>string total_memory = 3;</code>
             */
            public Builder setTotalMemoryBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 before storing them unchanged.
                checkByteStringIsUtf8(value);

                totalMemory_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 4.
             */
            private Object appMemoryUsage_ = "";
            /**
             * <code>string app_memory_usage = 4;</code>
             */
            public String getAppMemoryUsage() {
                Object ref = appMemoryUsage_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appMemoryUsage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string app_memory_usage = 4;</code>
             */
            public ByteString
            getAppMemoryUsageBytes() {
                Object ref = appMemoryUsage_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appMemoryUsage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string app_memory_usage = 4;</code>
             */
            public Builder setAppMemoryUsage(
                    String value) {
                // Null throws NullPointerException before the field changes, so a failed call
                // leaves the builder as it was.
                if (value == null) {
                    throw new NullPointerException();
                }

                appMemoryUsage_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string app_memory_usage = 4;</code>
             */
            public Builder clearAppMemoryUsage() {

                // The default instance's getter yields empty text, which this stores.
                appMemoryUsage_ = getDefaultInstance().getAppMemoryUsage();
                onChanged();
                return this;
            }
            /**
             * <code>string app_memory_usage = 4;</code>
             */
            public Builder setAppMemoryUsageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appMemoryUsage_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 5, named in the accessor table as "TotleMemoryUsage".
             */
            private Object totleMemoryUsage_ = "";
            /**
             * <code>string totle_memory_usage = 5;</code>
             */
            public String getTotleMemoryUsage() {
                Object ref = totleMemoryUsage_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    totleMemoryUsage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string totle_memory_usage = 5;</code>
             */
            public ByteString
            getTotleMemoryUsageBytes() {
                Object ref = totleMemoryUsage_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    totleMemoryUsage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string totle_memory_usage = 5;</code>
             */
            public Builder setTotleMemoryUsage(
                    String value) {
                // Null is rejected; setting "" has the same effect on the output as
                // clearTotleMemoryUsage.
                if (value == null) {
                    throw new NullPointerException();
                }

                totleMemoryUsage_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string totle_memory_usage = 5;</code>
             */
            public Builder clearTotleMemoryUsage() {

                totleMemoryUsage_ = getDefaultInstance().getTotleMemoryUsage();
                onChanged();
                return this;
            }
            /**
             * <code>string totle_memory_usage = 5;</code>
             */
            public Builder setTotleMemoryUsageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The UTF-8 check runs after the null check, so null gives NullPointerException
                // and bad bytes give IllegalArgumentException.
                checkByteStringIsUtf8(value);

                totleMemoryUsage_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 6.
             */
            private Object freeMemory_ = "";
            /**
             * <code>string free_memory = 6;</code>
             */
            public String getFreeMemory() {
                Object ref = freeMemory_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    freeMemory_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string free_memory = 6;</code>
             */
            public ByteString
            getFreeMemoryBytes() {
                Object ref = freeMemory_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    freeMemory_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string free_memory = 6;</code>
             */
            public Builder setFreeMemory(
                    String value) {
                // Stores the String as given; onChanged then notifies any parent builder.
                if (value == null) {
                    throw new NullPointerException();
                }

                freeMemory_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string free_memory = 6;</code>
             */
            public Builder clearFreeMemory() {

                // Returns field 6 to empty text, which writeTo leaves out.
                freeMemory_ = getDefaultInstance().getFreeMemory();
                onChanged();
                return this;
            }
            /**
             * <code>string free_memory = 6;</code>
             */
            public Builder setFreeMemoryBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                freeMemory_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 7.
             */
            private Object totalCpuRate_ = "";
            /**
             * <code>string total_cpu_rate = 7;</code>
             */
            public String getTotalCpuRate() {
                Object ref = totalCpuRate_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    totalCpuRate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string total_cpu_rate = 7;</code>
             */
            public ByteString
            getTotalCpuRateBytes() {
                Object ref = totalCpuRate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    totalCpuRate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string total_cpu_rate = 7;</code>
             */
            public Builder setTotalCpuRate(
                    String value) {
                // The value is not checked beyond being non-null; no format is imposed on it.
                if (value == null) {
                    throw new NullPointerException();
                }

                totalCpuRate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string total_cpu_rate = 7;</code>
             */
            public Builder clearTotalCpuRate() {

                totalCpuRate_ = getDefaultInstance().getTotalCpuRate();
                onChanged();
                return this;
            }
            /**
             * <code>string total_cpu_rate = 7;</code>
             */
            public Builder setTotalCpuRateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Valid UTF-8 is required, as it is when the same field is parsed from the wire.
                checkByteStringIsUtf8(value);

                totalCpuRate_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 8.
             */
            private Object appCpuUsageRate_ = "";
            /**
             * <code>string app_cpu_usage_rate = 8;</code>
             */
            public String getAppCpuUsageRate() {
                Object ref = appCpuUsageRate_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appCpuUsageRate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string app_cpu_usage_rate = 8;</code>
             */
            public ByteString
            getAppCpuUsageRateBytes() {
                Object ref = appCpuUsageRate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appCpuUsageRate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string app_cpu_usage_rate = 8;</code>
             */
            public Builder setAppCpuUsageRate(
                    String value) {
                // Null is refused; the text is kept exactly as given.
                if (value == null) {
                    throw new NullPointerException();
                }

                appCpuUsageRate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string app_cpu_usage_rate = 8;</code>
             */
            public Builder clearAppCpuUsageRate() {

                // Empty text again, matching a freshly cleared builder.
                appCpuUsageRate_ = getDefaultInstance().getAppCpuUsageRate();
                onChanged();
                return this;
            }
            /**
             * <code>string app_cpu_usage_rate = 8;</code>
             */
            public Builder setAppCpuUsageRateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appCpuUsageRate_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 9, named "TotleCpuUsageRate" in the accessor table.
             */
            private Object totleCpuUsageRate_ = "";
            /**
             * <code>string totle_cpu_usage_rate = 9;</code>
             */
            public String getTotleCpuUsageRate() {
                Object ref = totleCpuUsageRate_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    totleCpuUsageRate_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string totle_cpu_usage_rate = 9;</code>
             */
            public ByteString
            getTotleCpuUsageRateBytes() {
                Object ref = totleCpuUsageRate_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    totleCpuUsageRate_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string totle_cpu_usage_rate = 9;</code>
             */
            public Builder setTotleCpuUsageRate(
                    String value) {
                // Rejects null, so the field never holds null and the getters never return it.
                if (value == null) {
                    throw new NullPointerException();
                }

                totleCpuUsageRate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string totle_cpu_usage_rate = 9;</code>
             */
            public Builder clearTotleCpuUsageRate() {

                totleCpuUsageRate_ = getDefaultInstance().getTotleCpuUsageRate();
                onChanged();
                return this;
            }
            /**
             * <code>string totle_cpu_usage_rate = 9;</code>
             */
            public Builder setTotleCpuUsageRateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes pass the same UTF-8 test as in the other Bytes setters before they are
                // stored.
                checkByteStringIsUtf8(value);

                totleCpuUsageRate_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 10.
             */
            private Object cpuArchitectureType_ = "";
            /**
             * <code>string cpu_architecture_type = 10;</code>
             */
            public String getCpuArchitectureType() {
                Object ref = cpuArchitectureType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    cpuArchitectureType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string cpu_architecture_type = 10;</code>
             */
            public ByteString
            getCpuArchitectureTypeBytes() {
                Object ref = cpuArchitectureType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    cpuArchitectureType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string cpu_architecture_type = 10;</code>
             */
            public Builder setCpuArchitectureType(
                    String value) {
                // Null is refused; an empty value is stored and later omitted on the wire.
                if (value == null) {
                    throw new NullPointerException();
                }

                cpuArchitectureType_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string cpu_architecture_type = 10;</code>
             */
            public Builder clearCpuArchitectureType() {

                // Resets field 10 to its default of empty text.
                cpuArchitectureType_ = getDefaultInstance().getCpuArchitectureType();
                onChanged();
                return this;
            }
            /**
             * <code>string cpu_architecture_type = 10;</code>
             */
            public Builder setCpuArchitectureTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                cpuArchitectureType_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 11, text even though the name suggests a count.
             */
            private Object cpuCoresCount_ = "";
            /**
             * <code>string cpu_cores_count = 11;</code>
             */
            public String getCpuCoresCount() {
                Object ref = cpuCoresCount_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    cpuCoresCount_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string cpu_cores_count = 11;</code>
             */
            public ByteString
            getCpuCoresCountBytes() {
                Object ref = cpuCoresCount_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    cpuCoresCount_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string cpu_cores_count = 11;</code>
             */
            public Builder setCpuCoresCount(
                    String value) {
                // Takes any non-null text; digits are not required.
                if (value == null) {
                    throw new NullPointerException();
                }

                cpuCoresCount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string cpu_cores_count = 11;</code>
             */
            public Builder clearCpuCoresCount() {

                cpuCoresCount_ = getDefaultInstance().getCpuCoresCount();
                onChanged();
                return this;
            }
            /**
             * <code>string cpu_cores_count = 11;</code>
             */
            public Builder setCpuCoresCountBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 raises IllegalArgumentException and leaves the previous value in
                // place.
                checkByteStringIsUtf8(value);

                cpuCoresCount_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 12.
             */
            private Object batteryLevel_ = "";
            /**
             * <code>string battery_level = 12;</code>
             */
            public String getBatteryLevel() {
                Object ref = batteryLevel_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    batteryLevel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string battery_level = 12;</code>
             */
            public ByteString
            getBatteryLevelBytes() {
                Object ref = batteryLevel_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    batteryLevel_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string battery_level = 12;</code>
             */
            public Builder setBatteryLevel(
                    String value) {
                // Null throws; the String is stored without encoding.
                if (value == null) {
                    throw new NullPointerException();
                }

                batteryLevel_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string battery_level = 12;</code>
             */
            public Builder clearBatteryLevel() {

                // Empty text again, so field 12 is not written.
                batteryLevel_ = getDefaultInstance().getBatteryLevel();
                onChanged();
                return this;
            }
            /**
             * <code>string battery_level = 12;</code>
             */
            public Builder setBatteryLevelBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                batteryLevel_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 13.
             */
            private Object darwinSystemVersion_ = "";
            /**
             * <code>string darwin_system_version = 13;</code>
             */
            public String getDarwinSystemVersion() {
                Object ref = darwinSystemVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    darwinSystemVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string darwin_system_version = 13;</code>
             */
            public ByteString
            getDarwinSystemVersionBytes() {
                Object ref = darwinSystemVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    darwinSystemVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string darwin_system_version = 13;</code>
             */
            public Builder setDarwinSystemVersion(
                    String value) {
                // Only null is rejected; onChanged runs after the store.
                if (value == null) {
                    throw new NullPointerException();
                }

                darwinSystemVersion_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string darwin_system_version = 13;</code>
             */
            public Builder clearDarwinSystemVersion() {

                darwinSystemVersion_ = getDefaultInstance().getDarwinSystemVersion();
                onChanged();
                return this;
            }
            /**
             * <code>string darwin_system_version = 13;</code>
             */
            public Builder setDarwinSystemVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must decode as UTF-8, because the message getter decodes them the same
                // way.
                checkByteStringIsUtf8(value);

                darwinSystemVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 14.
             */
            private Object deviceName_ = "";
            /**
             * <code>string device_name = 14;</code>
             */
            public String getDeviceName() {
                Object ref = deviceName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string device_name = 14;</code>
             */
            public ByteString
            getDeviceNameBytes() {
                Object ref = deviceName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string device_name = 14;</code>
             */
            public Builder setDeviceName(
                    String value) {
                // Non-null text only; mergeFrom from a message with an empty device_name will not
                // undo this.
                if (value == null) {
                    throw new NullPointerException();
                }

                deviceName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string device_name = 14;</code>
             */
            public Builder clearDeviceName() {

                // Returns field 14 to empty text.
                deviceName_ = getDefaultInstance().getDeviceName();
                onChanged();
                return this;
            }
            /**
             * <code>string device_name = 14;</code>
             */
            public Builder setDeviceNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                deviceName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 15, the last field with a one-byte tag.
             */
            private Object deviceModel_ = "";
            /**
             * <code>string device_model = 15;</code>
             */
            public String getDeviceModel() {
                Object ref = deviceModel_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceModel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string device_model = 15;</code>
             */
            public ByteString
            getDeviceModelBytes() {
                Object ref = deviceModel_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceModel_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string device_model = 15;</code>
             */
            public Builder setDeviceModel(
                    String value) {
                // Null is refused; stored as a String.
                if (value == null) {
                    throw new NullPointerException();
                }

                deviceModel_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string device_model = 15;</code>
             */
            public Builder clearDeviceModel() {

                deviceModel_ = getDefaultInstance().getDeviceModel();
                onChanged();
                return this;
            }
            /**
             * <code>string device_model = 15;</code>
             */
            public Builder setDeviceModelBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are refused before the field is touched.
                checkByteStringIsUtf8(value);

                deviceModel_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 16, the first field with a two-byte tag.
             */
            private Object systemName_ = "";
            /**
             * <code>string system_name = 16;</code>
             */
            public String getSystemName() {
                Object ref = systemName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    systemName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string system_name = 16;</code>
             */
            public ByteString
            getSystemNameBytes() {
                Object ref = systemName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    systemName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string system_name = 16;</code>
             */
            public Builder setSystemName(
                    String value) {
                // Null throws NullPointerException; any other text is kept.
                if (value == null) {
                    throw new NullPointerException();
                }

                systemName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string system_name = 16;</code>
             */
            public Builder clearSystemName() {

                // Empty text again, so this field's two tag bytes disappear from the output as
                // well.
                systemName_ = getDefaultInstance().getSystemName();
                onChanged();
                return this;
            }
            /**
             * <code>string system_name = 16;</code>
             */
            public Builder setSystemNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                systemName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 17.
             */
            private Object systemVersion_ = "";
            /**
             * <code>string system_version = 17;</code>
             */
            public String getSystemVersion() {
                Object ref = systemVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    systemVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string system_version = 17;</code>
             */
            public ByteString
            getSystemVersionBytes() {
                Object ref = systemVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    systemVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string system_version = 17;</code>
             */
            public Builder setSystemVersion(
                    String value) {
                // Stores non-null text; an empty value is omitted on the wire.
                if (value == null) {
                    throw new NullPointerException();
                }

                systemVersion_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string system_version = 17;</code>
             */
            public Builder clearSystemVersion() {

                systemVersion_ = getDefaultInstance().getSystemVersion();
                onChanged();
                return this;
            }
            /**
             * <code>string system_version = 17;</code>
             */
            public Builder setSystemVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The UTF-8 check guarantees that the later decoding in getSystemVersion succeeds.
                checkByteStringIsUtf8(value);

                systemVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 18.
             */
            private Object networkType_ = "";
            /**
             * <code>string network_type = 18;</code>
             */
            public String getNetworkType() {
                Object ref = networkType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    networkType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string network_type = 18;</code>
             */
            public ByteString
            getNetworkTypeBytes() {
                Object ref = networkType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    networkType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string network_type = 18;</code>
             */
            public Builder setNetworkType(
                    String value) {
                // Null is refused; no other check is made on the text.
                if (value == null) {
                    throw new NullPointerException();
                }

                networkType_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string network_type = 18;</code>
             */
            public Builder clearNetworkType() {

                // Resets field 18 to empty text.
                networkType_ = getDefaultInstance().getNetworkType();
                onChanged();
                return this;
            }
            /**
             * <code>string network_type = 18;</code>
             */
            public Builder setNetworkTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                networkType_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 19, a single value, not a list.
             */
            private Object currentDnsServers_ = "";
            /**
             * <code>string current_dns_servers = 19;</code>
             */
            public String getCurrentDnsServers() {
                Object ref = currentDnsServers_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    currentDnsServers_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string current_dns_servers = 19;</code>
             */
            public ByteString
            getCurrentDnsServersBytes() {
                Object ref = currentDnsServers_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    currentDnsServers_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string current_dns_servers = 19;</code>
             */
            public Builder setCurrentDnsServers(
                    String value) {
                // Replaces any earlier value; a field that is not repeated keeps only the latest
                // one.
                if (value == null) {
                    throw new NullPointerException();
                }

                currentDnsServers_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string current_dns_servers = 19;</code>
             */
            public Builder clearCurrentDnsServers() {

                currentDnsServers_ = getDefaultInstance().getCurrentDnsServers();
                onChanged();
                return this;
            }
            /**
             * <code>string current_dns_servers = 19;</code>
             */
            public Builder setCurrentDnsServersBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects invalid UTF-8 before storing the bytes unchanged.
                checkByteStringIsUtf8(value);

                currentDnsServers_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 20.
             */
            private Object gatewayIp_ = "";
            /**
             * <code>string gateway_ip = 20;</code>
             */
            public String getGatewayIp() {
                Object ref = gatewayIp_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    gatewayIp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string gateway_ip = 20;</code>
             */
            public ByteString
            getGatewayIpBytes() {
                Object ref = gatewayIp_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    gatewayIp_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string gateway_ip = 20;</code>
             */
            public Builder setGatewayIp(
                    String value) {
                // Null throws; the text is not checked for any address format.
                if (value == null) {
                    throw new NullPointerException();
                }

                gatewayIp_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string gateway_ip = 20;</code>
             */
            public Builder clearGatewayIp() {

                // Empty text again, so field 20 is left out.
                gatewayIp_ = getDefaultInstance().getGatewayIp();
                onChanged();
                return this;
            }
            /**
             * <code>string gateway_ip = 20;</code>
             */
            public Builder setGatewayIpBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                gatewayIp_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 21.
             */
            private Object currentIpAddress_ = "";
            /**
             * <code>string current_ip_address = 21;</code>
             */
            public String getCurrentIpAddress() {
                Object ref = currentIpAddress_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    currentIpAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string current_ip_address = 21;</code>
             */
            public ByteString
            getCurrentIpAddressBytes() {
                Object ref = currentIpAddress_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    currentIpAddress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string current_ip_address = 21;</code>
             */
            public Builder setCurrentIpAddress(
                    String value) {
                // Null is refused; the value is stored as given.
                if (value == null) {
                    throw new NullPointerException();
                }

                currentIpAddress_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string current_ip_address = 21;</code>
             */
            public Builder clearCurrentIpAddress() {

                currentIpAddress_ = getDefaultInstance().getCurrentIpAddress();
                onChanged();
                return this;
            }
            /**
             * <code>string current_ip_address = 21;</code>
             */
            public Builder setCurrentIpAddressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Valid UTF-8 is required here, as it is for every other string field.
                checkByteStringIsUtf8(value);

                currentIpAddress_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 22, the last string field.
             */
            private Object currentProxyStatus_ = "";
            /**
             * <code>string current_proxy_status = 22;</code>
             */
            public String getCurrentProxyStatus() {
                Object ref = currentProxyStatus_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    currentProxyStatus_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string current_proxy_status = 22;</code>
             */
            public ByteString
            getCurrentProxyStatusBytes() {
                Object ref = currentProxyStatus_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    currentProxyStatus_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string current_proxy_status = 22;</code>
             */
            public Builder setCurrentProxyStatus(
                    String value) {
                // Null throws; an empty string acts like clearing the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                currentProxyStatus_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string current_proxy_status = 22;</code>
             */
            public Builder clearCurrentProxyStatus() {

                // Resets field 22 to empty text.
                currentProxyStatus_ = getDefaultInstance().getCurrentProxyStatus();
                onChanged();
                return this;
            }
            /**
             * <code>string current_proxy_status = 22;</code>
             */
            public Builder setCurrentProxyStatusBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                currentProxyStatus_ = value;
                onChanged();
                return this;
            }

            /**
             * Raw enum number, 0 at start, the value clear() and mergeFrom treat as unset.
             */
            private int isOpenVpn_ = 0;
            /**
             * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
             */
            public int getIsOpenVpnValue() {
                return isOpenVpn_;
            }
            /**
             * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
             */
            public Builder setIsOpenVpnValue(int value) {
                // No range check: any int is stored, including numbers Comm.YesOrNo does not
                // define. getIsOpenVpn then returns UNRECOGNIZED, while writeTo still writes the
                // raw number unless it equals UNKONWN1's number.
                isOpenVpn_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
             */
            public Comm.YesOrNo getIsOpenVpn() {
                // valueOf returns null for an unknown number, and that becomes UNRECOGNIZED; the
                // raw value stays readable through getIsOpenVpnValue.
                Comm.YesOrNo result = Comm.YesOrNo.valueOf(isOpenVpn_);
                return result == null ? Comm.YesOrNo.UNRECOGNIZED : result;
            }
            /**
             * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
             */
            public Builder setIsOpenVpn(Comm.YesOrNo value) {
                // A null constant is refused before the field changes.
                if (value == null) {
                    throw new NullPointerException();
                }

                // Stores the constant's number, so the field always holds a raw int.
                isOpenVpn_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>.com.dalterio.module.trackcore.bean.YesOrNo is_open_vpn = 23;</code>
             */
            public Builder clearIsOpenVpn() {

                // Back to 0, the same value clear() and the private message constructor use.
                isOpenVpn_ = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the builder's unknown fields through the base class's proto3 path.
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Adds the given unknown fields to those already held; mergeFrom uses it for the
                // other message's unknown fields.
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final ExtraDeviceInfo.AppleDeviceInfo DEFAULT_INSTANCE;
        static {
            // Created once when the class initializes, with every field at its default.
            // newBuilder, toBuilder, mergeFrom and the clear methods all read it or compare
            // against it.
            DEFAULT_INSTANCE = new ExtraDeviceInfo.AppleDeviceInfo();
        }

        public static ExtraDeviceInfo.AppleDeviceInfo getDefaultInstance() {
            // Returns the shared empty message, the same object on every call.
            return DEFAULT_INSTANCE;
        }

        private static final Parser<AppleDeviceInfo>
                PARSER = new AbstractParser<AppleDeviceInfo>() {
            @Override
            public AppleDeviceInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AppleDeviceInfo(input, extensionRegistry);
            }
        };

        public static Parser<AppleDeviceInfo> parser() {
            // Gives outside code the same parser the static parseFrom overloads use.
            return PARSER;
        }

        @Override
        public Parser<AppleDeviceInfo> getParserForType() {
            // The same parser as parser(), reached through an instance.
            return PARSER;
        }

        @Override
        public ExtraDeviceInfo.AppleDeviceInfo getDefaultInstanceForType() {
            // The empty message of this type.
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once by the static block below; AppleDeviceInfo and Builder read them for their
     * descriptor and accessor table.
     */
    private static final Descriptors.Descriptor
            internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file descriptor the static block built; the message descriptor is looked up
        // from it.
        return descriptor;
    }
    /**
     * Not final because it is assigned inside the assigner callback, not directly by the static
     * initializer.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor of the file, split into string literals. Its contents must stay
        // consistent with the message code above and with the names in the accessor table below.
        String[] descriptorData = {
                "\n\027extra_device_info.proto\022\"com.dalterio." +
                        "module.trackcore.bean\032\ncomm.proto\"\200\005\n\017A" +
                        "ppleDeviceInfo\022\030\n\020total_disk_space\030\001 \001(" +
                        "\t\022\027\n\017free_disk_space\030\002 \001(\t\022\024\n\014total_memo" +
                        "ry\030\003 \001(\t\022\030\n\020app_memory_usage\030\004 \001(\t\022\032\n\022to" +
                        "tle_memory_usage\030\005 \001(\t\022\023\n\013free_memory\030" +
                        "\006 \001(\t\022\026\n\016total_cpu_rate\030\007 \001(\t\022\032\n\022app_cpu" +
                        "_usage_rate\030\010 \001(\t\022\034\n\024totle_cpu_usage_rat" +
                        "e\030\t \001(\t\022\035\n\025cpu_architecture_type\030\n \001(\t\022\027" +
                        "\n\017cpu_cores_count\030\013 \001(\t\022\025\n\rbattery_level" +
                        "\030\014 \001(\t\022\035\n\025darwin_system_version\030\r \001(\t\022\023\n" +
                        "\013device_name\030\016 \001(\t\022\024\n\014device_model\030\017 \001(\t" +
                        "\022\023\n\013system_name\030\020 \001(\t\022\026\n\016system_version\030" +
                        "\021 \001(\t\022\024\n\014network_type\030\022 \001(\t\022\033\n\023current_" +
                        "dns_servers\030\023 \001(\t\022\022\n\ngateway_ip\030\024 \001(\t\022\032\n" +
                        "\022current_ip_address\030\025 \001(\t\022\034\n\024current_pro" +
                        "xy_status\030\026 \001(\t\022@\n\013is_open_vpn\030\027 \001(\0162+.c" +
                        "om.dalterio.module.trackcore.bean.YesOrN" +
                        "ob\006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // The library calls this with the built FileDescriptor, and storing it
                        // here is what makes getDescriptor return non-null. Returning null means
                        // no extension registry has to be filled.
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the data above. The reference to YesOrNo is resolved
        // through Comm's descriptor, which must be available first; calling Comm.getDescriptor()
        // in the array provides it.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                        Comm.getDescriptor(),
                }, assigner);
        // The message is the file's first message type, index 0.
        internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names are listed in field-number order, 1 to 23, and accessor method names are formed
        // from them. Renaming an accessor without updating this array breaks reflective access on
        // the message and the Builder.
        internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_dalterio_module_trackcore_bean_AppleDeviceInfo_descriptor,
                new String[] { "TotalDiskSpace", "FreeDiskSpace", "TotalMemory", "AppMemoryUsage", "TotleMemoryUsage", "FreeMemory", "TotalCpuRate", "AppCpuUsageRate", "TotleCpuUsageRate", "CpuArchitectureType", "CpuCoresCount", "BatteryLevel", "DarwinSystemVersion", "DeviceName", "DeviceModel", "SystemName", "SystemVersion", "NetworkType", "CurrentDnsServers", "GatewayIp", "CurrentIpAddress", "CurrentProxyStatus", "IsOpenVpn", });
        // Touches Comm once more, so its static initialization has run before this file's
        // descriptor is used.
        Comm.getDescriptor();
    }

}
