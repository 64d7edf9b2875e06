/*
 * Defines a protocol-buffer message type, failure_msg_t, with a required integer type code, an
 * optional error text and four optional nested messages from upgrade, speed-test and file-server
 * message types. The outer class's static block builds the file descriptor from serialized
 * descriptor data plus three dependency descriptors, then derives the message descriptor and field
 * accessor table that the message and its Builder use for reflection. Instances come either from
 * PARSER, whose private constructor reads wire-format tags into fields and presence bits, or from
 * Builder, whose buildPartial copies its fields and bits into a new instance. Serialization writes
 * only fields whose presence bit is set, then any unknown fields kept from parsing.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holds the descriptor state shared by the message type below; the private constructor keeps the
 * class from being instantiated, so all access is through its static members.
 */
public final class UcMCommon {


    private UcMCommon() {
    }

    /**
     * Assigned by the descriptor assigner inside the static block at the end of this class, so it
     * stays null until that block has run.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor of the message type at index 0 of the file; the message and its Builder both
     * return it from their getDescriptor methods.
     */
    private static final Descriptors.Descriptor
            internal_static_failure_msg_t_descriptor;
    /**
     * Built once in the static block; the message and Builder call ensureFieldAccessorsInitialized
     * on it before reflective field access.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_failure_msg_t_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * No extensions are declared for this file, so nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Presence of each field is tracked in bitField0_, one bit per field: 0x01 type_code, 0x02
     * err_msg, 0x04 waiting_info, 0x08 fw_download_info, 0x10 speed_info, 0x20 file_svr_info. A
     * getter returns the default value when its bit is clear, so the has methods are the way to
     * tell unset from zero or empty.
     */
    public static final class failure_msg_t extends
            GeneratedMessage
            implements failure_msg_tOrBuilder {
        // Use failure_msg_t.newBuilder() to construct.
        private failure_msg_t(GeneratedMessage.Builder<?> builder) {
            // The superclass constructor receives the builder; presence bits and field values are
            // copied afterwards by Builder.buildPartial.
            super(builder);
            // Keeps unknown fields gathered by the builder so they are written out again on
            // serialization.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block to create the default instance; the field values are
         * filled in afterwards by initFields, and the presence bits stay zero.
         */
        private failure_msg_t(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Shared instance with every field at its default and no presence bits set;
         * Builder.mergeFrom compares against it by identity to skip merging.
         */
        private static final failure_msg_t defaultInstance;

        public static failure_msg_t getDefaultInstance() {
            return defaultInstance;
        }

        public failure_msg_t getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads tags until the stream ends or parseUnknownField reports an end-group tag, storing
         * each known field and setting its presence bit as it goes.
         */
        private failure_msg_t(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set first so fields absent from the input read as 0, "" or the nested
            // default instance rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type: 8
                    // is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2),
                    // and 26, 34, 42, 50 are fields 3 to 6, also length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // The position of default among the cases does not affect matching. Tags
                        // not listed are stored in the unknown field set so they survive a later
                        // writeTo; a false return means an end-group tag and stops reading.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // If type_code appears more than once, the last value read wins.
                            typeCode_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            // The raw bytes are kept without UTF-8 checking; getErrMsg decodes
                            // them on first access.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            errMsg_ = bs;
                            break;
                        }
                        case 26: {
                            // When field 3 already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier value instead of replacing it;
                            // subBuilder stays null for the first occurrence.
                            UcMOlUpgrade.waiting_info_t.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = waitingInfo_.toBuilder();
                            }
                            // The nested message is read with its own PARSER and the same
                            // extension registry.
                            waitingInfo_ = input.readMessage(UcMOlUpgrade.waiting_info_t.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(waitingInfo_);
                                waitingInfo_ = subBuilder.buildPartial();
                            }
                            // The bit is set only after the nested value is in place, whether it
                            // was replaced or merged.
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 34: {
                            // Same merge-on-repeat handling as field 3, using bit 0x08 for
                            // fw_download_info.
                            UcMOlUpgrade.fw_download_info_t.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                subBuilder = fwDownloadInfo_.toBuilder();
                            }
                            fwDownloadInfo_ = input.readMessage(UcMOlUpgrade.fw_download_info_t.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fwDownloadInfo_);
                                fwDownloadInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 42: {
                            // Same merge-on-repeat handling, using bit 0x10 for speed_info.
                            UcMOlSpeedtest.speedtest_info.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                                subBuilder = speedInfo_.toBuilder();
                            }
                            speedInfo_ = input.readMessage(UcMOlSpeedtest.speedtest_info.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(speedInfo_);
                                speedInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 50: {
                            // Same merge-on-repeat handling, using bit 0x20 for file_svr_info.
                            UcMFileSvr.file_svr_info_t.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = fileSvrInfo_.toBuilder();
                            }
                            fileSvrInfo_ = input.readMessage(UcMFileSvr.file_svr_info_t.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileSvrInfo_);
                                fileSvrInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partially filled message to the exception so callers such as
                // Builder.mergeFrom can keep the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are rethrown as InvalidProtocolBufferException with the partial
                // message attached, so callers face one exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so unknown fields read before an error are still
                // stored on the partial message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return UcMCommon.internal_static_failure_msg_t_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Accessors are resolved on first use against the message and Builder classes by the
            // field names given in the static block.
            return UcMCommon.internal_static_failure_msg_t_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(failure_msg_t.class, Builder.class);
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload below goes through this parser, which
         * calls the parsing constructor; parsePartialFrom itself does not check that type_code is
         * present.
         */
        public static Parser<failure_msg_t> PARSER =
                new AbstractParser<failure_msg_t>() {
                    public failure_msg_t parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new failure_msg_t(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<failure_msg_t> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits for this instance, set during parsing or copied from a Builder; the
         * message has no setters, so they do not change afterwards.
         */
        private int bitField0_;
        // required int32 type_code = 1;
        public static final int TYPE_CODE_FIELD_NUMBER = 1;
        /**
         * Holds 0 when unset; hasTypeCode tells a missing value from an explicit 0.
         */
        private int typeCode_;

        public boolean hasTypeCode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getTypeCode() {
            return typeCode_;
        }

        // optional string err_msg = 2;
        public static final int ERR_MSG_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString, whichever form was last needed; the two getters
         * convert between them lazily and cache the result.
         */
        private Object errMsg_;

        public boolean hasErrMsg() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes cached bytes as UTF-8 on demand. The decoded String replaces the bytes only when
         * they are valid UTF-8, so invalid input keeps its original bytes for getErrMsgBytes and
         * is decoded again on each call.
         */
        public String getErrMsg() {
            Object ref = errMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    errMsg_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String to UTF-8 and caches the bytes, so repeated serialization does
         * not re-encode; writeTo and getSerializedSize rely on this.
         */
        public ByteString getErrMsgBytes() {
            Object ref = errMsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                errMsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional .waiting_info_t waiting_info = 3;
        public static final int WAITING_INFO_FIELD_NUMBER = 3;
        private UcMOlUpgrade.waiting_info_t waitingInfo_;

        public boolean hasWaitingInfo() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public UcMOlUpgrade.waiting_info_t getWaitingInfo() {
            // Returns the nested default instance when unset, never null after initFields, so use
            // hasWaitingInfo to test presence.
            return waitingInfo_;
        }

        /**
         * The stored message itself serves as the read-only view.
         */
        public UcMOlUpgrade.waiting_info_tOrBuilder getWaitingInfoOrBuilder() {
            return waitingInfo_;
        }

        // optional .fw_download_info_t fw_download_info = 4;
        public static final int FW_DOWNLOAD_INFO_FIELD_NUMBER = 4;
        private UcMOlUpgrade.fw_download_info_t fwDownloadInfo_;

        public boolean hasFwDownloadInfo() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public UcMOlUpgrade.fw_download_info_t getFwDownloadInfo() {
            return fwDownloadInfo_;
        }

        public UcMOlUpgrade.fw_download_info_tOrBuilder getFwDownloadInfoOrBuilder() {
            return fwDownloadInfo_;
        }

        // optional .speedtest_info speed_info = 5;
        public static final int SPEED_INFO_FIELD_NUMBER = 5;
        private UcMOlSpeedtest.speedtest_info speedInfo_;

        public boolean hasSpeedInfo() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public UcMOlSpeedtest.speedtest_info getSpeedInfo() {
            return speedInfo_;
        }

        public UcMOlSpeedtest.speedtest_infoOrBuilder getSpeedInfoOrBuilder() {
            return speedInfo_;
        }

        // optional .file_svr_info_t file_svr_info = 6;
        public static final int FILE_SVR_INFO_FIELD_NUMBER = 6;
        private UcMFileSvr.file_svr_info_t fileSvrInfo_;

        public boolean hasFileSvrInfo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public UcMFileSvr.file_svr_info_t getFileSvrInfo() {
            return fileSvrInfo_;
        }

        public UcMFileSvr.file_svr_info_tOrBuilder getFileSvrInfoOrBuilder() {
            return fileSvrInfo_;
        }

        /**
         * Sets every field to its proto default; called by the parsing constructor and for the
         * default instance, and it leaves bitField0_ untouched.
         */
        private void initFields() {
            typeCode_ = 0;
            errMsg_ = "";
            waitingInfo_ = UcMOlUpgrade.waiting_info_t.getDefaultInstance();
            fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t.getDefaultInstance();
            speedInfo_ = UcMOlSpeedtest.speedtest_info.getDefaultInstance();
            fileSvrInfo_ = UcMFileSvr.file_svr_info_t.getDefaultInstance();
        }

        /**
         * Caches the isInitialized result: -1 means not yet computed, 0 false, 1 true. Caching
         * holds because the instance's fields do not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // type_code is required, so a message without it is uninitialized even if every other
            // field is set.
            if (!hasTypeCode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A nested message is checked only when present; when unset it is its default instance
            // and is not inspected.
            if (hasWaitingInfo()) {
                if (!getWaitingInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasFwDownloadInfo()) {
                if (!getFwDownloadInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasSpeedInfo()) {
                if (!getSpeedInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasFileSvrInfo()) {
                if (!getFileSvrInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the total size before any bytes are written.
            getSerializedSize();
            // Fields are written in field-number order and only when their presence bit is set; an
            // unset type_code writes nothing even though the field holds 0.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, typeCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // getErrMsgBytes may switch the cached form of errMsg_ from String to ByteString
                // as a side effect.
                output.writeBytes(2, getErrMsgBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, waitingInfo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(4, fwDownloadInfo_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(5, speedInfo_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeMessage(6, fileSvrInfo_);
            }
            // Unknown fields kept from parsing follow the known ones, so the input round-trips.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks the size as not yet computed; a computed size is never negative.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag byte plus varint body: a type_code of 5 takes 2 bytes, while a negative
                // value such as -1 is sign-extended to a 10-byte varint, 11 bytes in all.
                size += CodedOutputStream
                        .computeInt32Size(1, typeCode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Tag, length prefix and UTF-8 bytes: an err_msg of "abc" takes 1 + 1 + 3 = 5
                // bytes.
                size += CodedOutputStream
                        .computeBytesSize(2, getErrMsgBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Includes the tag, the length prefix and the nested message's own serialized
                // size.
                size += CodedOutputStream
                        .computeMessageSize(3, waitingInfo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeMessageSize(4, fwDownloadInfo_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeMessageSize(5, speedInfo_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeMessageSize(6, fileSvrInfo_);
            }
            // Unknown fields count toward the total because writeTo emits them.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Checks initialization after parsing, so input without type_code raises
         * InvalidProtocolBufferException instead of returning a message.
         */
        public static failure_msg_t parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static failure_msg_t parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static failure_msg_t parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static failure_msg_t parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static failure_msg_t parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static failure_msg_t parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, which allows several
         * messages back to back on one stream; it returns null when the stream is already at its
         * end.
         */
        public static failure_msg_t parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static failure_msg_t parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static failure_msg_t parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static failure_msg_t parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from an empty builder with no presence bits set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Only fields present in the prototype are copied into the new builder, along with its
         * unknown fields.
         */
        public static Builder newBuilder(failure_msg_t prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder is independent of this instance; changing it does not affect this
         * message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used by the library when this message is nested inside another builder, so changes
         * propagate to the parent through the parent reference.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Holds nested message fields either as a plain message or through a SingleFieldBuilder.
         * Once a field builder has been created, the plain field is set to null and every read and
         * write goes through the field builder, so each accessor checks the field builder first.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements failure_msg_tOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return UcMCommon.internal_static_failure_msg_t_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return UcMCommon.internal_static_failure_msg_t_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(failure_msg_t.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is set, all four nested field
             * builders are created up front, so only the field-builder code paths are used.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getWaitingInfoFieldBuilder();
                    getFwDownloadInfoFieldBuilder();
                    getSpeedInfoFieldBuilder();
                    getFileSvrInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its bit; an existing nested field
             * builder is cleared in place rather than dropped, so it stays the active holder.
             */
            public Builder clear() {
                super.clear();
                typeCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                errMsg_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                if (waitingInfoBuilder_ == null) {
                    waitingInfo_ = UcMOlUpgrade.waiting_info_t.getDefaultInstance();
                } else {
                    waitingInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                if (fwDownloadInfoBuilder_ == null) {
                    fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t.getDefaultInstance();
                } else {
                    fwDownloadInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                if (speedInfoBuilder_ == null) {
                    speedInfo_ = UcMOlSpeedtest.speedtest_info.getDefaultInstance();
                } else {
                    speedInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                if (fileSvrInfoBuilder_ == null) {
                    fileSvrInfo_ = UcMFileSvr.file_svr_info_t.getDefaultInstance();
                } else {
                    fileSvrInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Copies by building a partial message and merging it into a new builder, so only
             * present fields and unknown fields carry over.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return UcMCommon.internal_static_failure_msg_t_descriptor;
            }

            public failure_msg_t getDefaultInstanceForType() {
                return failure_msg_t.getDefaultInstance();
            }

            /**
             * Throws when type_code is missing or a present nested message is uninitialized; use
             * buildPartial to skip that check.
             */
            public failure_msg_t build() {
                failure_msg_t result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value into the new message whatever its bit; the bits alone decide what
             * counts as present and what is serialized.
             */
            public failure_msg_t buildPartial() {
                failure_msg_t result = new failure_msg_t(this);
                // Bits map one-to-one: a builder with 0x05 set (type_code and waiting_info) yields
                // a message with 0x05.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.typeCode_ = typeCode_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.errMsg_ = errMsg_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                if (waitingInfoBuilder_ == null) {
                    result.waitingInfo_ = waitingInfo_;
                } else {
                    // When a nested field builder is active, it is built here; that build can
                    // throw if the nested message is uninitialized.
                    result.waitingInfo_ = waitingInfoBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                if (fwDownloadInfoBuilder_ == null) {
                    result.fwDownloadInfo_ = fwDownloadInfo_;
                } else {
                    result.fwDownloadInfo_ = fwDownloadInfoBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                if (speedInfoBuilder_ == null) {
                    result.speedInfo_ = speedInfo_;
                } else {
                    result.speedInfo_ = speedInfoBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                if (fileSvrInfoBuilder_ == null) {
                    result.fileSvrInfo_ = fileSvrInfo_;
                } else {
                    result.fileSvrInfo_ = fileSvrInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                // Tells the superclass the builder has been built, which affects how later changes
                // are reported to a parent.
                onBuilt();
                return result;
            }

            /**
             * Typed messages take the field-by-field path below; any other Message goes through
             * the superclass's reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof failure_msg_t) {
                    return mergeFrom((failure_msg_t) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(failure_msg_t other) {
                // Merging the default instance would change nothing, so an identity check returns
                // early.
                if (other == failure_msg_t.getDefaultInstance()) return this;
                // Only fields present in other are applied: scalars and strings overwrite, nested
                // messages merge through the merge methods.
                if (other.hasTypeCode()) {
                    setTypeCode(other.getTypeCode());
                }
                if (other.hasErrMsg()) {
                    bitField0_ |= 0x00000002;
                    // Copies the raw cached form, String or ByteString, without converting it.
                    errMsg_ = other.errMsg_;
                    onChanged();
                }
                if (other.hasWaitingInfo()) {
                    mergeWaitingInfo(other.getWaitingInfo());
                }
                if (other.hasFwDownloadInfo()) {
                    mergeFwDownloadInfo(other.getFwDownloadInfo());
                }
                if (other.hasSpeedInfo()) {
                    mergeSpeedInfo(other.getSpeedInfo());
                }
                if (other.hasFileSvrInfo()) {
                    mergeFileSvrInfo(other.getFileSvrInfo());
                }
                // Unknown fields of other are merged into this builder's unknown fields.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not cached like the message version, because the builder's fields can change between
             * calls.
             */
            public final boolean isInitialized() {
                if (!hasTypeCode()) {
                    return false;
                }
                if (hasWaitingInfo()) {
                    if (!getWaitingInfo().isInitialized()) {
                        return false;
                    }
                }
                if (hasFwDownloadInfo()) {
                    if (!getFwDownloadInfo().isInitialized()) {
                        return false;
                    }
                }
                if (hasSpeedInfo()) {
                    if (!getSpeedInfo().isInitialized()) {
                        return false;
                    }
                }
                if (hasFileSvrInfo()) {
                    if (!getFileSvrInfo().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a whole message and merges it in; on a parse error the partial message
             * carried by the exception is still merged before the exception is rethrown, so the
             * builder keeps the fields read before the failure.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                failure_msg_t parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (failure_msg_t) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits using the same layout as the message's bitField0_, copied across by
             * buildPartial.
             */
            private int bitField0_;

            // required int32 type_code = 1;
            private int typeCode_;

            public boolean hasTypeCode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getTypeCode() {
                return typeCode_;
            }

            /**
             * Sets the bit even for 0, so an explicit 0 is serialized and satisfies the required
             * check.
             */
            public Builder setTypeCode(int value) {
                bitField0_ |= 0x00000001;
                typeCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit as well as the value, so build fails afterwards until type_code is
             * set again.
             */
            public Builder clearTypeCode() {
                bitField0_ = (bitField0_ & ~0x00000001);
                typeCode_ = 0;
                onChanged();
                return this;
            }

            // optional string err_msg = 2;
            private Object errMsg_ = "";

            public boolean hasErrMsg() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Same lazy decoding as the message getter, caching the String only for valid UTF-8.
             */
            public String getErrMsg() {
                Object ref = errMsg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        errMsg_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Same lazy encoding as the message getter, caching the bytes.
             */
            public ByteString getErrMsgBytes() {
                Object ref = errMsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    errMsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected, so errMsg_ always holds a String or a ByteString.
             */
            public Builder setErrMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                errMsg_ = value;
                onChanged();
                return this;
            }

            public Builder clearErrMsg() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores the default instance's value, "", and clears the presence bit.
                errMsg_ = getDefaultInstance().getErrMsg();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking UTF-8; getErrMsg decodes them later.
             */
            public Builder setErrMsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                errMsg_ = value;
                onChanged();
                return this;
            }

            // optional .waiting_info_t waiting_info = 3;
            private UcMOlUpgrade.waiting_info_t waitingInfo_ = UcMOlUpgrade.waiting_info_t.getDefaultInstance();
            /**
             * Null until getWaitingInfoFieldBuilder creates it; from then on it replaces
             * waitingInfo_ as the holder of the value.
             */
            private SingleFieldBuilder<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder> waitingInfoBuilder_;

            public boolean hasWaitingInfo() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Reads from whichever holder is active.
             */
            public UcMOlUpgrade.waiting_info_t getWaitingInfo() {
                if (waitingInfoBuilder_ == null) {
                    return waitingInfo_;
                } else {
                    return waitingInfoBuilder_.getMessage();
                }
            }

            /**
             * The explicit null check applies only when no field builder exists; otherwise the
             * value goes to the field builder.
             */
            public Builder setWaitingInfo(UcMOlUpgrade.waiting_info_t value) {
                if (waitingInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    waitingInfo_ = value;
                    onChanged();
                } else {
                    waitingInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public Builder setWaitingInfo(
                    UcMOlUpgrade.waiting_info_t.Builder builderForValue) {
                if (waitingInfoBuilder_ == null) {
                    // Builds the given nested builder with build(), which throws if that nested
                    // message is uninitialized; the nested builder itself is not kept.
                    waitingInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    waitingInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * If a non-default value is already present, the two are merged field by field into a
             * new partial message; otherwise value simply replaces the current one. For example,
             * merging into an unset field just stores value and sets bit 0x04.
             */
            public Builder mergeWaitingInfo(UcMOlUpgrade.waiting_info_t value) {
                if (waitingInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            waitingInfo_ != UcMOlUpgrade.waiting_info_t.getDefaultInstance()) {
                        waitingInfo_ =
                                UcMOlUpgrade.waiting_info_t.newBuilder(waitingInfo_).mergeFrom(value).buildPartial();
                    } else {
                        waitingInfo_ = value;
                    }
                    onChanged();
                } else {
                    waitingInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Resets to the nested default and clears bit 0x04; an existing field builder is
             * cleared in place.
             */
            public Builder clearWaitingInfo() {
                if (waitingInfoBuilder_ == null) {
                    waitingInfo_ = UcMOlUpgrade.waiting_info_t.getDefaultInstance();
                    onChanged();
                } else {
                    waitingInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Marks the field present as soon as it is called, even if the caller never changes
             * the returned builder, and switches this field to field-builder mode for the rest of
             * the builder's life.
             */
            public UcMOlUpgrade.waiting_info_t.Builder getWaitingInfoBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getWaitingInfoFieldBuilder().getBuilder();
            }

            /**
             * Prefers the field builder's view when one exists, since waitingInfo_ is null then.
             */
            public UcMOlUpgrade.waiting_info_tOrBuilder getWaitingInfoOrBuilder() {
                if (waitingInfoBuilder_ != null) {
                    return waitingInfoBuilder_.getMessageOrBuilder();
                } else {
                    return waitingInfo_;
                }
            }

            /**
             * Creates the field builder on first use, seeded with the current value, the parent
             * for change notifications and the current clean state.
             */
            private SingleFieldBuilder<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder>
            getWaitingInfoFieldBuilder() {
                if (waitingInfoBuilder_ == null) {
                    waitingInfoBuilder_ = new SingleFieldBuilder<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder>(
                            getWaitingInfo(),
                            getParentForChildren(),
                            isClean());
                    // Nulled so there is one holder of the value; later access must go through
                    // waitingInfoBuilder_.
                    waitingInfo_ = null;
                }
                return waitingInfoBuilder_;
            }

            // optional .fw_download_info_t fw_download_info = 4;
            private UcMOlUpgrade.fw_download_info_t fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t.getDefaultInstance();
            /**
             * Null until getFwDownloadInfoFieldBuilder creates it, then it replaces
             * fwDownloadInfo_ as the holder, following the same scheme as waiting_info with bit
             * 0x08.
             */
            private SingleFieldBuilder<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder> fwDownloadInfoBuilder_;

            public boolean hasFwDownloadInfo() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public UcMOlUpgrade.fw_download_info_t getFwDownloadInfo() {
                if (fwDownloadInfoBuilder_ == null) {
                    return fwDownloadInfo_;
                } else {
                    return fwDownloadInfoBuilder_.getMessage();
                }
            }

            /**
             * Null is checked explicitly only on the plain-field path.
             */
            public Builder setFwDownloadInfo(UcMOlUpgrade.fw_download_info_t value) {
                if (fwDownloadInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    fwDownloadInfo_ = value;
                    onChanged();
                } else {
                    fwDownloadInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            public Builder setFwDownloadInfo(
                    UcMOlUpgrade.fw_download_info_t.Builder builderForValue) {
                if (fwDownloadInfoBuilder_ == null) {
                    // The builder argument is built with build(), so an uninitialized nested value
                    // throws here.
                    fwDownloadInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    fwDownloadInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Merges field by field when a non-default value is already present, otherwise
             * replaces it, and sets bit 0x08 either way.
             */
            public Builder mergeFwDownloadInfo(UcMOlUpgrade.fw_download_info_t value) {
                if (fwDownloadInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) == 0x00000008) &&
                            fwDownloadInfo_ != UcMOlUpgrade.fw_download_info_t.getDefaultInstance()) {
                        fwDownloadInfo_ =
                                UcMOlUpgrade.fw_download_info_t.newBuilder(fwDownloadInfo_).mergeFrom(value).buildPartial();
                    } else {
                        fwDownloadInfo_ = value;
                    }
                    onChanged();
                } else {
                    fwDownloadInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Resets to the nested default and clears bit 0x08.
             */
            public Builder clearFwDownloadInfo() {
                if (fwDownloadInfoBuilder_ == null) {
                    fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t.getDefaultInstance();
                    onChanged();
                } else {
                    fwDownloadInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Marks fw_download_info present immediately and switches to field-builder mode.
             */
            public UcMOlUpgrade.fw_download_info_t.Builder getFwDownloadInfoBuilder() {
                bitField0_ |= 0x00000008;
                onChanged();
                return getFwDownloadInfoFieldBuilder().getBuilder();
            }

            public UcMOlUpgrade.fw_download_info_tOrBuilder getFwDownloadInfoOrBuilder() {
                if (fwDownloadInfoBuilder_ != null) {
                    return fwDownloadInfoBuilder_.getMessageOrBuilder();
                } else {
                    return fwDownloadInfo_;
                }
            }

            /**
             * Created lazily from the current value; afterwards fwDownloadInfo_ is null.
             */
            private SingleFieldBuilder<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder>
            getFwDownloadInfoFieldBuilder() {
                if (fwDownloadInfoBuilder_ == null) {
                    fwDownloadInfoBuilder_ = new SingleFieldBuilder<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder>(
                            getFwDownloadInfo(),
                            getParentForChildren(),
                            isClean());
                    fwDownloadInfo_ = null;
                }
                return fwDownloadInfoBuilder_;
            }

            // optional .speedtest_info speed_info = 5;
            private UcMOlSpeedtest.speedtest_info speedInfo_ = UcMOlSpeedtest.speedtest_info.getDefaultInstance();
            /**
             * Null until getSpeedInfoFieldBuilder creates it; same scheme with bit 0x10.
             */
            private SingleFieldBuilder<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder> speedInfoBuilder_;

            public boolean hasSpeedInfo() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public UcMOlSpeedtest.speedtest_info getSpeedInfo() {
                if (speedInfoBuilder_ == null) {
                    return speedInfo_;
                } else {
                    return speedInfoBuilder_.getMessage();
                }
            }

            /**
             * Null is checked explicitly only on the plain-field path.
             */
            public Builder setSpeedInfo(UcMOlSpeedtest.speedtest_info value) {
                if (speedInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    speedInfo_ = value;
                    onChanged();
                } else {
                    speedInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder setSpeedInfo(
                    UcMOlSpeedtest.speedtest_info.Builder builderForValue) {
                if (speedInfoBuilder_ == null) {
                    // The builder argument is built with build(), which throws on an uninitialized
                    // nested value.
                    speedInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    speedInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Merges field by field when a non-default value is already present, otherwise
             * replaces it, and sets bit 0x10.
             */
            public Builder mergeSpeedInfo(UcMOlSpeedtest.speedtest_info value) {
                if (speedInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010) &&
                            speedInfo_ != UcMOlSpeedtest.speedtest_info.getDefaultInstance()) {
                        speedInfo_ =
                                UcMOlSpeedtest.speedtest_info.newBuilder(speedInfo_).mergeFrom(value).buildPartial();
                    } else {
                        speedInfo_ = value;
                    }
                    onChanged();
                } else {
                    speedInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Resets to the nested default and clears bit 0x10.
             */
            public Builder clearSpeedInfo() {
                if (speedInfoBuilder_ == null) {
                    speedInfo_ = UcMOlSpeedtest.speedtest_info.getDefaultInstance();
                    onChanged();
                } else {
                    speedInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Marks speed_info present immediately and switches to field-builder mode.
             */
            public UcMOlSpeedtest.speedtest_info.Builder getSpeedInfoBuilder() {
                bitField0_ |= 0x00000010;
                onChanged();
                return getSpeedInfoFieldBuilder().getBuilder();
            }

            public UcMOlSpeedtest.speedtest_infoOrBuilder getSpeedInfoOrBuilder() {
                if (speedInfoBuilder_ != null) {
                    return speedInfoBuilder_.getMessageOrBuilder();
                } else {
                    return speedInfo_;
                }
            }

            /**
             * Created lazily from the current value; afterwards speedInfo_ is null.
             */
            private SingleFieldBuilder<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder>
            getSpeedInfoFieldBuilder() {
                if (speedInfoBuilder_ == null) {
                    speedInfoBuilder_ = new SingleFieldBuilder<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder>(
                            getSpeedInfo(),
                            getParentForChildren(),
                            isClean());
                    speedInfo_ = null;
                }
                return speedInfoBuilder_;
            }

            // optional .file_svr_info_t file_svr_info = 6;
            private UcMFileSvr.file_svr_info_t fileSvrInfo_ = UcMFileSvr.file_svr_info_t.getDefaultInstance();
            /**
             * Null until getFileSvrInfoFieldBuilder creates it; same scheme with bit 0x20.
             */
            private SingleFieldBuilder<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder> fileSvrInfoBuilder_;

            public boolean hasFileSvrInfo() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public UcMFileSvr.file_svr_info_t getFileSvrInfo() {
                if (fileSvrInfoBuilder_ == null) {
                    return fileSvrInfo_;
                } else {
                    return fileSvrInfoBuilder_.getMessage();
                }
            }

            /**
             * Null is checked explicitly only on the plain-field path.
             */
            public Builder setFileSvrInfo(UcMFileSvr.file_svr_info_t value) {
                if (fileSvrInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    fileSvrInfo_ = value;
                    onChanged();
                } else {
                    fileSvrInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public Builder setFileSvrInfo(
                    UcMFileSvr.file_svr_info_t.Builder builderForValue) {
                if (fileSvrInfoBuilder_ == null) {
                    // The builder argument is built with build(), which throws on an uninitialized
                    // nested value.
                    fileSvrInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    fileSvrInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Merges field by field when a non-default value is already present, otherwise
             * replaces it, and sets bit 0x20.
             */
            public Builder mergeFileSvrInfo(UcMFileSvr.file_svr_info_t value) {
                if (fileSvrInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020) &&
                            fileSvrInfo_ != UcMFileSvr.file_svr_info_t.getDefaultInstance()) {
                        fileSvrInfo_ =
                                UcMFileSvr.file_svr_info_t.newBuilder(fileSvrInfo_).mergeFrom(value).buildPartial();
                    } else {
                        fileSvrInfo_ = value;
                    }
                    onChanged();
                } else {
                    fileSvrInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Resets to the nested default and clears bit 0x20.
             */
            public Builder clearFileSvrInfo() {
                if (fileSvrInfoBuilder_ == null) {
                    fileSvrInfo_ = UcMFileSvr.file_svr_info_t.getDefaultInstance();
                    onChanged();
                } else {
                    fileSvrInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Marks file_svr_info present immediately and switches to field-builder mode.
             */
            public UcMFileSvr.file_svr_info_t.Builder getFileSvrInfoBuilder() {
                bitField0_ |= 0x00000020;
                onChanged();
                return getFileSvrInfoFieldBuilder().getBuilder();
            }

            public UcMFileSvr.file_svr_info_tOrBuilder getFileSvrInfoOrBuilder() {
                if (fileSvrInfoBuilder_ != null) {
                    return fileSvrInfoBuilder_.getMessageOrBuilder();
                } else {
                    return fileSvrInfo_;
                }
            }

            /**
             * Created lazily from the current value; afterwards fileSvrInfo_ is null.
             */
            private SingleFieldBuilder<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder>
            getFileSvrInfoFieldBuilder() {
                if (fileSvrInfoBuilder_ == null) {
                    fileSvrInfoBuilder_ = new SingleFieldBuilder<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder>(
                            getFileSvrInfo(),
                            getParentForChildren(),
                            isClean());
                    fileSvrInfo_ = null;
                }
                return fileSvrInfoBuilder_;
            }
        }

        static {
            // Creates the default instance without a builder, then fills in default values; its
            // presence bits stay zero, so every has method returns false on it.
            defaultInstance = new failure_msg_t(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view implemented by both the message and its Builder, so reading code can accept
     * either.
     */
    public interface failure_msg_tOrBuilder
            extends MessageOrBuilder {

        // required int32 type_code = 1;
        public boolean hasTypeCode();

        public int getTypeCode();

        // optional string err_msg = 2;
        public boolean hasErrMsg();

        public String getErrMsg();

        public ByteString getErrMsgBytes();

        // optional .waiting_info_t waiting_info = 3;
        public boolean hasWaitingInfo();

        public UcMOlUpgrade.waiting_info_t getWaitingInfo();

        public UcMOlUpgrade.waiting_info_tOrBuilder getWaitingInfoOrBuilder();

        // optional .fw_download_info_t fw_download_info = 4;
        public boolean hasFwDownloadInfo();

        public UcMOlUpgrade.fw_download_info_t getFwDownloadInfo();

        public UcMOlUpgrade.fw_download_info_tOrBuilder getFwDownloadInfoOrBuilder();

        // optional .speedtest_info speed_info = 5;
        public boolean hasSpeedInfo();

        public UcMOlSpeedtest.speedtest_info getSpeedInfo();

        public UcMOlSpeedtest.speedtest_infoOrBuilder getSpeedInfoOrBuilder();

        // optional .file_svr_info_t file_svr_info = 6;
        public boolean hasFileSvrInfo();

        public UcMFileSvr.file_svr_info_t getFileSvrInfo();

        public UcMFileSvr.file_svr_info_tOrBuilder getFileSvrInfoOrBuilder();
    }

    static {
        // Serialized descriptor for this file, split across string literals; its field numbers and
        // types must agree with the tags this class reads and writes.
        String[] descriptorData = {
                "\n\021uc_m_common.proto\032\025uc_m_ol_upgrade.pro" +
                        "to\032\027uc_m_ol_speedtest.proto\032\023uc_m_file_sv" +
                        "r.proto\"\327\001\n\rfailure_msg_t\022\021\n\ttype_code\030" +
                        "\001 \002(\005\022\017\n\007err_msg\030\002 \001(\t\022%\n\014waiting_info\030\003" +
                        " \001(\0132\017.waiting_info_t\022-\n\020fw_download_inf" +
                        "o\030\004 \001(\0132\023.fw_download_info_t\022#\n\nspeed_in" +
                        "fo\030\005 \001(\0132\017.speedtest_info\022\'\n\rfile_svr_in" +
                        "fo\030\006 \001(\0132\020.file_svr_info_t"
        };
        // Receives the built file descriptor and stores it; returning null means no extensions
        // need to be registered.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor, resolving references to nested message types against the
        // three dependency descriptors; calling their getDescriptor methods here also makes sure
        // those classes are initialized first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                UcMOlUpgrade.getDescriptor(),
                                UcMOlSpeedtest.getDescriptor(),
                                UcMFileSvr.getDescriptor(),
                        }, assigner);
        // Index 0 selects the first message type declared in the file, whose fields this class
        // reads and writes.
        internal_static_failure_msg_t_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Each name is the suffix of the matching accessors, for example "TypeCode" for
        // hasTypeCode, getTypeCode and setTypeCode, listed in field-number order.
        internal_static_failure_msg_t_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_failure_msg_t_descriptor,
                new String[]{"TypeCode", "ErrMsg", "WaitingInfo", "FwDownloadInfo", "SpeedInfo", "FileSvrInfo",});
        // Return values are ignored; the calls only ensure each dependency class has run its
        // static initialization.
        UcMOlUpgrade.getDescriptor();
        UcMOlSpeedtest.getDescriptor();
        UcMFileSvr.getDescriptor();
    }
}
