package com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UcMHistoryApp {
    private static final Descriptors.Descriptor internal_static_app_time_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_app_time_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_history_app_common_ack_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_history_app_common_ack_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_history_app_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_history_app_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_history_app_mac_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_history_app_mac_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_user_history_app_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_user_history_app_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_users_app_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_users_app_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public interface app_timeOrBuilder extends MessageOrBuilder {
        int getEndTime();

        int getStartTime();

        boolean hasEndTime();

        boolean hasStartTime();
    }

    public interface history_appOrBuilder extends MessageOrBuilder {
        String getAppName();

        ByteString getAppNameBytes();

        app_time getAppTime(int i);

        int getAppTimeCount();

        List<app_time> getAppTimeList();

        app_timeOrBuilder getAppTimeOrBuilder(int i);

        List<? extends app_timeOrBuilder> getAppTimeOrBuilderList();

        boolean hasAppName();
    }

    public interface history_app_common_ackOrBuilder extends MessageOrBuilder {
        int getErrCode();

        users_app getUsersAppInfo();

        users_appOrBuilder getUsersAppInfoOrBuilder();

        boolean hasErrCode();

        boolean hasUsersAppInfo();
    }

    public interface history_app_macOrBuilder extends MessageOrBuilder {
        String getMac(int i);

        ByteString getMacBytes(int i);

        int getMacCount();

        ProtocolStringList getMacList();
    }

    public interface user_history_appOrBuilder extends MessageOrBuilder {
        history_app getAppInfo(int i);

        int getAppInfoCount();

        List<history_app> getAppInfoList();

        history_appOrBuilder getAppInfoOrBuilder(int i);

        List<? extends history_appOrBuilder> getAppInfoOrBuilderList();

        String getMac();

        ByteString getMacBytes();

        boolean hasMac();
    }

    public interface users_appOrBuilder extends MessageOrBuilder {
        user_history_app getUserAppInfo(int i);

        int getUserAppInfoCount();

        List<user_history_app> getUserAppInfoList();

        user_history_appOrBuilder getUserAppInfoOrBuilder(int i);

        List<? extends user_history_appOrBuilder> getUserAppInfoOrBuilderList();
    }

    private UcMHistoryApp() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static final class history_app_mac extends GeneratedMessage implements history_app_macOrBuilder {
        public static final int MAC_FIELD_NUMBER = 1;
        public static Parser<history_app_mac> PARSER = new AbstractParser<history_app_mac>() {
            @Override
            public history_app_mac parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new history_app_mac(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final history_app_mac defaultInstance = new history_app_mac(true);
        private LazyStringList mac_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private history_app_mac(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private history_app_mac(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static history_app_mac getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public history_app_mac getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private history_app_mac(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int mutable_bitField0_;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField02 = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            ByteString bs = input.readBytes();
                            if ((mutable_bitField02 & 1) != 1) {
                                this.mac_ = new LazyStringArrayList();
                                mutable_bitField0_ = mutable_bitField02 | 1;
                            } else {
                                mutable_bitField0_ = mutable_bitField02;
                            }
                            this.mac_.add(bs);
                            mutable_bitField02 = mutable_bitField0_;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField02 & 1) == 1) {
                        this.mac_ = this.mac_.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField02 & 1) == 1) {
                this.mac_ = this.mac_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMHistoryApp.internal_static_history_app_mac_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMHistoryApp.internal_static_history_app_mac_fieldAccessorTable.ensureFieldAccessorsInitialized(history_app_mac.class, Builder.class);
        }

        @Override
        public Parser<history_app_mac> getParserForType() {
            return PARSER;
        }

        @Override
        public ProtocolStringList getMacList() {
            return this.mac_;
        }

        @Override
        public int getMacCount() {
            return this.mac_.size();
        }

        @Override
        public String getMac(int index) {
            return (String) this.mac_.get(index);
        }

        @Override
        public ByteString getMacBytes(int index) {
            return this.mac_.getByteString(index);
        }

        private void initFields() {
            this.mac_ = LazyStringArrayList.EMPTY;
        }

        @Override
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

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize2 = this.memoizedSerializedSize;
            if (memoizedSerializedSize2 != -1) {
                return memoizedSerializedSize2;
            }
            int dataSize = 0;
            for (int i = 0; i < this.mac_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.mac_.getByteString(i));
            }
            int size = 0 + dataSize + (getMacList().size() * 1);
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static history_app_mac parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static history_app_mac parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static history_app_mac parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static history_app_mac parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static history_app_mac parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static history_app_mac parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static history_app_mac parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static history_app_mac parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static history_app_mac parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static history_app_mac parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(history_app_mac prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.mac_.size(); i++) {
                output.writeBytes(1, this.mac_.getByteString(i));
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements history_app_macOrBuilder {
            private int bitField0_;
            private LazyStringList mac_ = LazyStringArrayList.EMPTY;

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMHistoryApp.internal_static_history_app_mac_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMHistoryApp.internal_static_history_app_mac_fieldAccessorTable.ensureFieldAccessorsInitialized(history_app_mac.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (history_app_mac.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.mac_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMHistoryApp.internal_static_history_app_mac_descriptor;
            }

            @Override
            public history_app_mac getDefaultInstanceForType() {
                return history_app_mac.getDefaultInstance();
            }

            @Override
            public history_app_mac build() {
                history_app_mac result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public history_app_mac buildPartial() {
                history_app_mac result = new history_app_mac(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.mac_ = this.mac_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }
                result.mac_ = this.mac_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof history_app_mac) {
                    return mergeFrom((history_app_mac) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(history_app_mac other) {
                if (other == history_app_mac.getDefaultInstance()) {
                    return this;
                }
                if (!other.mac_.isEmpty()) {
                    if (this.mac_.isEmpty()) {
                        this.mac_ = other.mac_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureMacIsMutable();
                        this.mac_.addAll(other.mac_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                history_app_mac parsedMessage = null;
                try {
                    try {
                        parsedMessage = history_app_mac.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (history_app_mac) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            private void ensureMacIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.mac_ = new LazyStringArrayList(this.mac_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public ProtocolStringList getMacList() {
                return this.mac_.getUnmodifiableView();
            }

            @Override
            public int getMacCount() {
                return this.mac_.size();
            }

            @Override
            public String getMac(int index) {
                return (String) this.mac_.get(index);
            }

            @Override
            public ByteString getMacBytes(int index) {
                return this.mac_.getByteString(index);
            }

            public Builder setMac(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMacIsMutable();
                this.mac_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addMac(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMacIsMutable();
                this.mac_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllMac(Iterable<String> value) {
                ensureMacIsMutable();
                AbstractMessageLite.Builder.addAll(value, this.mac_);
                onChanged();
                return this;
            }

            public Builder clearMac() {
                this.mac_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder addMacBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMacIsMutable();
                this.mac_.add(value);
                onChanged();
                return this;
            }
        }
    }

    public static final class app_time extends GeneratedMessage implements app_timeOrBuilder {
        public static final int END_TIME_FIELD_NUMBER = 2;
        public static Parser<app_time> PARSER = new AbstractParser<app_time>() {
            @Override
            public app_time parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new app_time(input, extensionRegistry);
            }
        };
        public static final int START_TIME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final app_time defaultInstance = new app_time(true);
        private int bitField0_;
        private int endTime_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int startTime_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private app_time(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private app_time(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static app_time getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public app_time getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private app_time(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 8) {
                            if (tag != 16) {
                                if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.bitField0_ |= 2;
                                this.endTime_ = input.readInt32();
                            }
                        } else {
                            this.bitField0_ |= 1;
                            this.startTime_ = input.readInt32();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMHistoryApp.internal_static_app_time_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMHistoryApp.internal_static_app_time_fieldAccessorTable.ensureFieldAccessorsInitialized(app_time.class, Builder.class);
        }

        @Override
        public Parser<app_time> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasStartTime() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getStartTime() {
            return this.startTime_;
        }

        @Override
        public boolean hasEndTime() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getEndTime() {
            return this.endTime_;
        }

        private void initFields() {
            this.startTime_ = 0;
            this.endTime_ = 0;
        }

        @Override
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

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize2 = this.memoizedSerializedSize;
            if (memoizedSerializedSize2 != -1) {
                return memoizedSerializedSize2;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.startTime_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.endTime_);
            }
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static app_time parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static app_time parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static app_time parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static app_time parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static app_time parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static app_time parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static app_time parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static app_time parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static app_time parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static app_time parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(app_time prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.startTime_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.endTime_);
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements app_timeOrBuilder {
            private int bitField0_;
            private int endTime_;
            private int startTime_;

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMHistoryApp.internal_static_app_time_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMHistoryApp.internal_static_app_time_fieldAccessorTable.ensureFieldAccessorsInitialized(app_time.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (app_time.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.startTime_ = 0;
                this.bitField0_ &= -2;
                this.endTime_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMHistoryApp.internal_static_app_time_descriptor;
            }

            @Override
            public app_time getDefaultInstanceForType() {
                return app_time.getDefaultInstance();
            }

            @Override
            public app_time build() {
                app_time result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public app_time buildPartial() {
                app_time result = new app_time(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.startTime_ = this.startTime_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.endTime_ = this.endTime_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof app_time) {
                    return mergeFrom((app_time) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(app_time other) {
                if (other == app_time.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                app_time parsedMessage = null;
                try {
                    try {
                        parsedMessage = app_time.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (app_time) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasStartTime() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getStartTime() {
                return this.startTime_;
            }

            public Builder setStartTime(int value) {
                this.bitField0_ |= 1;
                this.startTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearStartTime() {
                this.bitField0_ &= -2;
                this.startTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasEndTime() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getEndTime() {
                return this.endTime_;
            }

            public Builder setEndTime(int value) {
                this.bitField0_ |= 2;
                this.endTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndTime() {
                this.bitField0_ &= -3;
                this.endTime_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public static final class history_app extends GeneratedMessage implements history_appOrBuilder {
        public static final int APP_NAME_FIELD_NUMBER = 1;
        public static final int APP_TIME_FIELD_NUMBER = 2;
        public static Parser<history_app> PARSER = new AbstractParser<history_app>() {
            @Override
            public history_app parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new history_app(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final history_app defaultInstance = new history_app(true);
        private int bitField0_;
        private Object appName_;
        private List<app_time> appTime_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private history_app(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private history_app(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static history_app getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public history_app getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private history_app(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int mutable_bitField0_;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField02 = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.appName_ = bs;
                        } else if (tag != 18) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            if ((mutable_bitField02 & 2) != 2) {
                                this.appTime_ = new ArrayList<>();
                                mutable_bitField0_ = mutable_bitField02 | 2;
                            } else {
                                mutable_bitField0_ = mutable_bitField02;
                            }
                            this.appTime_.add(input.readMessage(app_time.PARSER, extensionRegistry));
                            mutable_bitField02 = mutable_bitField0_;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField02 & 2) == 2) {
                        this.appTime_ = Collections.unmodifiableList(this.appTime_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField02 & 2) == 2) {
                this.appTime_ = Collections.unmodifiableList(this.appTime_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMHistoryApp.internal_static_history_app_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMHistoryApp.internal_static_history_app_fieldAccessorTable.ensureFieldAccessorsInitialized(history_app.class, Builder.class);
        }

        @Override
        public Parser<history_app> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasAppName() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getAppName() {
            Object ref = this.appName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.appName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getAppNameBytes() {
            Object ref = this.appName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.appName_ = b;
            return b;
        }

        @Override
        public List<app_time> getAppTimeList() {
            return this.appTime_;
        }

        public List<? extends app_timeOrBuilder> getAppTimeOrBuilderList() {
            return this.appTime_;
        }

        @Override
        public int getAppTimeCount() {
            return this.appTime_.size();
        }

        @Override
        public app_time getAppTime(int index) {
            return this.appTime_.get(index);
        }

        @Override
        public app_timeOrBuilder getAppTimeOrBuilder(int index) {
            return this.appTime_.get(index);
        }

        private void initFields() {
            this.appName_ = "";
            this.appTime_ = Collections.emptyList();
        }

        @Override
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

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize2 = this.memoizedSerializedSize;
            if (memoizedSerializedSize2 != -1) {
                return memoizedSerializedSize2;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getAppNameBytes());
            }
            for (int i = 0; i < this.appTime_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.appTime_.get(i));
            }
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static history_app parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static history_app parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static history_app parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static history_app parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static history_app parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static history_app parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static history_app parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static history_app parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static history_app parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static history_app parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(history_app prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getAppNameBytes());
            }
            for (int i = 0; i < this.appTime_.size(); i++) {
                output.writeMessage(2, this.appTime_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements history_appOrBuilder {
            private Object appName_;
            private List<app_time> appTime_;
            private RepeatedFieldBuilder<app_time, app_time.Builder, app_timeOrBuilder> appTimeBuilder_;
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMHistoryApp.internal_static_history_app_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMHistoryApp.internal_static_history_app_fieldAccessorTable.ensureFieldAccessorsInitialized(history_app.class, Builder.class);
            }

            private Builder() {
                this.appName_ = "";
                this.appTime_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.appName_ = "";
                this.appTime_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (history_app.alwaysUseFieldBuilders) {
                    getAppTimeFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.appName_ = "";
                this.bitField0_ &= -2;
                if (this.appTimeBuilder_ == null) {
                    this.appTime_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.appTimeBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMHistoryApp.internal_static_history_app_descriptor;
            }

            @Override
            public history_app getDefaultInstanceForType() {
                return history_app.getDefaultInstance();
            }

            @Override
            public history_app build() {
                history_app result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public history_app buildPartial() {
                history_app result = new history_app(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.appName_ = this.appName_;
                if (this.appTimeBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.appTime_ = Collections.unmodifiableList(this.appTime_);
                        this.bitField0_ &= -3;
                    }
                    result.appTime_ = this.appTime_;
                } else {
                    result.appTime_ = this.appTimeBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof history_app) {
                    return mergeFrom((history_app) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(history_app other) {
                if (other == history_app.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppName()) {
                    this.bitField0_ |= 1;
                    this.appName_ = other.appName_;
                    onChanged();
                }
                if (this.appTimeBuilder_ == null) {
                    if (!other.appTime_.isEmpty()) {
                        if (this.appTime_.isEmpty()) {
                            this.appTime_ = other.appTime_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureAppTimeIsMutable();
                            this.appTime_.addAll(other.appTime_);
                        }
                        onChanged();
                    }
                } else if (!other.appTime_.isEmpty()) {
                    if (this.appTimeBuilder_.isEmpty()) {
                        this.appTimeBuilder_.dispose();
                        RepeatedFieldBuilder<app_time, app_time.Builder, app_timeOrBuilder> repeatedFieldBuilder = null;
                        this.appTimeBuilder_ = null;
                        this.appTime_ = other.appTime_;
                        this.bitField0_ &= -3;
                        if (history_app.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder = getAppTimeFieldBuilder();
                        }
                        this.appTimeBuilder_ = repeatedFieldBuilder;
                    } else {
                        this.appTimeBuilder_.addAllMessages(other.appTime_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                history_app parsedMessage = null;
                try {
                    try {
                        parsedMessage = history_app.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (history_app) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasAppName() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getAppName() {
                Object ref = this.appName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.appName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getAppNameBytes() {
                Object ref = this.appName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appName_ = b;
                return b;
            }

            public Builder setAppName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.appName_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppName() {
                this.bitField0_ &= -2;
                this.appName_ = history_app.getDefaultInstance().getAppName();
                onChanged();
                return this;
            }

            public Builder setAppNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.appName_ = value;
                onChanged();
                return this;
            }

            private void ensureAppTimeIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.appTime_ = new ArrayList<>(this.appTime_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<app_time> getAppTimeList() {
                if (this.appTimeBuilder_ == null) {
                    return Collections.unmodifiableList(this.appTime_);
                }
                return this.appTimeBuilder_.getMessageList();
            }

            @Override
            public int getAppTimeCount() {
                if (this.appTimeBuilder_ == null) {
                    return this.appTime_.size();
                }
                return this.appTimeBuilder_.getCount();
            }

            @Override
            public app_time getAppTime(int index) {
                if (this.appTimeBuilder_ == null) {
                    return this.appTime_.get(index);
                }
                return this.appTimeBuilder_.getMessage(index);
            }

            public Builder setAppTime(int index, app_time value) {
                if (this.appTimeBuilder_ != null) {
                    this.appTimeBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureAppTimeIsMutable();
                    this.appTime_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setAppTime(int index, app_time.Builder builderForValue) {
                if (this.appTimeBuilder_ == null) {
                    ensureAppTimeIsMutable();
                    this.appTime_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.appTimeBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAppTime(app_time value) {
                if (this.appTimeBuilder_ != null) {
                    this.appTimeBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureAppTimeIsMutable();
                    this.appTime_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addAppTime(int index, app_time value) {
                if (this.appTimeBuilder_ != null) {
                    this.appTimeBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureAppTimeIsMutable();
                    this.appTime_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addAppTime(app_time.Builder builderForValue) {
                if (this.appTimeBuilder_ == null) {
                    ensureAppTimeIsMutable();
                    this.appTime_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.appTimeBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAppTime(int index, app_time.Builder builderForValue) {
                if (this.appTimeBuilder_ == null) {
                    ensureAppTimeIsMutable();
                    this.appTime_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.appTimeBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllAppTime(Iterable<? extends app_time> values) {
                if (this.appTimeBuilder_ == null) {
                    ensureAppTimeIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.appTime_);
                    onChanged();
                } else {
                    this.appTimeBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearAppTime() {
                if (this.appTimeBuilder_ == null) {
                    this.appTime_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.appTimeBuilder_.clear();
                }
                return this;
            }

            public Builder removeAppTime(int index) {
                if (this.appTimeBuilder_ == null) {
                    ensureAppTimeIsMutable();
                    this.appTime_.remove(index);
                    onChanged();
                } else {
                    this.appTimeBuilder_.remove(index);
                }
                return this;
            }

            public app_time.Builder getAppTimeBuilder(int index) {
                return getAppTimeFieldBuilder().getBuilder(index);
            }

            @Override
            public app_timeOrBuilder getAppTimeOrBuilder(int index) {
                if (this.appTimeBuilder_ == null) {
                    return this.appTime_.get(index);
                }
                return this.appTimeBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends app_timeOrBuilder> getAppTimeOrBuilderList() {
                if (this.appTimeBuilder_ != null) {
                    return this.appTimeBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.appTime_);
            }

            public app_time.Builder addAppTimeBuilder() {
                return getAppTimeFieldBuilder().addBuilder(app_time.getDefaultInstance());
            }

            public app_time.Builder addAppTimeBuilder(int index) {
                return getAppTimeFieldBuilder().addBuilder(index, app_time.getDefaultInstance());
            }

            public List<app_time.Builder> getAppTimeBuilderList() {
                return getAppTimeFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<app_time, app_time.Builder, app_timeOrBuilder> getAppTimeFieldBuilder() {
                if (this.appTimeBuilder_ == null) {
                    this.appTimeBuilder_ = new RepeatedFieldBuilder<>(this.appTime_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.appTime_ = null;
                }
                return this.appTimeBuilder_;
            }
        }
    }

    public static final class history_app_common_ack extends GeneratedMessage implements history_app_common_ackOrBuilder {
        public static final int ERR_CODE_FIELD_NUMBER = 1;
        public static Parser<history_app_common_ack> PARSER = new AbstractParser<history_app_common_ack>() {
            @Override
            public history_app_common_ack parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new history_app_common_ack(input, extensionRegistry);
            }
        };
        public static final int USERS_APP_INFO_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final history_app_common_ack defaultInstance = new history_app_common_ack(true);
        private int bitField0_;
        private int errCode_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private users_app usersAppInfo_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private history_app_common_ack(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private history_app_common_ack(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static history_app_common_ack getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public history_app_common_ack getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private history_app_common_ack(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.errCode_ = input.readInt32();
                        } else if (tag != 18) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            users_app.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.usersAppInfo_.toBuilder();
                            }
                            this.usersAppInfo_ = input.readMessage(users_app.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.usersAppInfo_);
                                this.usersAppInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMHistoryApp.internal_static_history_app_common_ack_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMHistoryApp.internal_static_history_app_common_ack_fieldAccessorTable.ensureFieldAccessorsInitialized(history_app_common_ack.class, Builder.class);
        }

        @Override
        public Parser<history_app_common_ack> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasErrCode() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getErrCode() {
            return this.errCode_;
        }

        @Override
        public boolean hasUsersAppInfo() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public users_app getUsersAppInfo() {
            return this.usersAppInfo_;
        }

        @Override
        public users_appOrBuilder getUsersAppInfoOrBuilder() {
            return this.usersAppInfo_;
        }

        private void initFields() {
            this.errCode_ = 0;
            this.usersAppInfo_ = users_app.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasErrCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasUsersAppInfo() || getUsersAppInfo().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize2 = this.memoizedSerializedSize;
            if (memoizedSerializedSize2 != -1) {
                return memoizedSerializedSize2;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.errCode_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.usersAppInfo_);
            }
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static history_app_common_ack parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static history_app_common_ack parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static history_app_common_ack parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static history_app_common_ack parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static history_app_common_ack parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static history_app_common_ack parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static history_app_common_ack parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static history_app_common_ack parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static history_app_common_ack parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static history_app_common_ack parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(history_app_common_ack prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.errCode_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.usersAppInfo_);
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements history_app_common_ackOrBuilder {
            private int bitField0_;
            private int errCode_;
            private SingleFieldBuilder<users_app, users_app.Builder, users_appOrBuilder> usersAppInfoBuilder_;
            private users_app usersAppInfo_ = users_app.getDefaultInstance();

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMHistoryApp.internal_static_history_app_common_ack_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMHistoryApp.internal_static_history_app_common_ack_fieldAccessorTable.ensureFieldAccessorsInitialized(history_app_common_ack.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (history_app_common_ack.alwaysUseFieldBuilders) {
                    getUsersAppInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.errCode_ = 0;
                this.bitField0_ &= -2;
                if (this.usersAppInfoBuilder_ == null) {
                    this.usersAppInfo_ = users_app.getDefaultInstance();
                } else {
                    this.usersAppInfoBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMHistoryApp.internal_static_history_app_common_ack_descriptor;
            }

            @Override
            public history_app_common_ack getDefaultInstanceForType() {
                return history_app_common_ack.getDefaultInstance();
            }

            @Override
            public history_app_common_ack build() {
                history_app_common_ack result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public history_app_common_ack buildPartial() {
                history_app_common_ack result = new history_app_common_ack(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.errCode_ = this.errCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                if (this.usersAppInfoBuilder_ == null) {
                    result.usersAppInfo_ = this.usersAppInfo_;
                } else {
                    result.usersAppInfo_ = this.usersAppInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof history_app_common_ack) {
                    return mergeFrom((history_app_common_ack) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(history_app_common_ack other) {
                if (other == history_app_common_ack.getDefaultInstance()) {
                    return this;
                }
                if (other.hasErrCode()) {
                    setErrCode(other.getErrCode());
                }
                if (other.hasUsersAppInfo()) {
                    mergeUsersAppInfo(other.getUsersAppInfo());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasErrCode()) {
                    return false;
                }
                if (hasUsersAppInfo() && !getUsersAppInfo().isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                history_app_common_ack parsedMessage = null;
                try {
                    try {
                        parsedMessage = history_app_common_ack.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (history_app_common_ack) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasErrCode() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getErrCode() {
                return this.errCode_;
            }

            public Builder setErrCode(int value) {
                this.bitField0_ |= 1;
                this.errCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearErrCode() {
                this.bitField0_ &= -2;
                this.errCode_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasUsersAppInfo() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public users_app getUsersAppInfo() {
                if (this.usersAppInfoBuilder_ == null) {
                    return this.usersAppInfo_;
                }
                return this.usersAppInfoBuilder_.getMessage();
            }

            public Builder setUsersAppInfo(users_app value) {
                if (this.usersAppInfoBuilder_ != null) {
                    this.usersAppInfoBuilder_.setMessage(value);
                } else if (value != null) {
                    this.usersAppInfo_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setUsersAppInfo(users_app.Builder builderForValue) {
                if (this.usersAppInfoBuilder_ == null) {
                    this.usersAppInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.usersAppInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeUsersAppInfo(users_app value) {
                if (this.usersAppInfoBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 2 || this.usersAppInfo_ == users_app.getDefaultInstance()) {
                        this.usersAppInfo_ = value;
                    } else {
                        this.usersAppInfo_ = users_app.newBuilder(this.usersAppInfo_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.usersAppInfoBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearUsersAppInfo() {
                if (this.usersAppInfoBuilder_ == null) {
                    this.usersAppInfo_ = users_app.getDefaultInstance();
                    onChanged();
                } else {
                    this.usersAppInfoBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public users_app.Builder getUsersAppInfoBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getUsersAppInfoFieldBuilder().getBuilder();
            }

            @Override
            public users_appOrBuilder getUsersAppInfoOrBuilder() {
                if (this.usersAppInfoBuilder_ != null) {
                    return this.usersAppInfoBuilder_.getMessageOrBuilder();
                }
                return this.usersAppInfo_;
            }

            private SingleFieldBuilder<users_app, users_app.Builder, users_appOrBuilder> getUsersAppInfoFieldBuilder() {
                if (this.usersAppInfoBuilder_ == null) {
                    this.usersAppInfoBuilder_ = new SingleFieldBuilder<>(getUsersAppInfo(), getParentForChildren(), isClean());
                    this.usersAppInfo_ = null;
                }
                return this.usersAppInfoBuilder_;
            }
        }
    }

    public static final class user_history_app extends GeneratedMessage implements user_history_appOrBuilder {
        public static final int APP_INFO_FIELD_NUMBER = 2;
        public static final int MAC_FIELD_NUMBER = 1;
        public static Parser<user_history_app> PARSER = new AbstractParser<user_history_app>() {
            @Override
            public user_history_app parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new user_history_app(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final user_history_app defaultInstance = new user_history_app(true);
        private List<history_app> appInfo_;
        private int bitField0_;
        private Object mac_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private user_history_app(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private user_history_app(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static user_history_app getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public user_history_app getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private user_history_app(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int mutable_bitField0_;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField02 = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.mac_ = bs;
                        } else if (tag != 18) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            if ((mutable_bitField02 & 2) != 2) {
                                this.appInfo_ = new ArrayList<>();
                                mutable_bitField0_ = mutable_bitField02 | 2;
                            } else {
                                mutable_bitField0_ = mutable_bitField02;
                            }
                            this.appInfo_.add(input.readMessage(history_app.PARSER, extensionRegistry));
                            mutable_bitField02 = mutable_bitField0_;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField02 & 2) == 2) {
                        this.appInfo_ = Collections.unmodifiableList(this.appInfo_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField02 & 2) == 2) {
                this.appInfo_ = Collections.unmodifiableList(this.appInfo_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMHistoryApp.internal_static_user_history_app_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMHistoryApp.internal_static_user_history_app_fieldAccessorTable.ensureFieldAccessorsInitialized(user_history_app.class, Builder.class);
        }

        @Override
        public Parser<user_history_app> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasMac() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getMac() {
            Object ref = this.mac_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.mac_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMacBytes() {
            Object ref = this.mac_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.mac_ = b;
            return b;
        }

        @Override
        public List<history_app> getAppInfoList() {
            return this.appInfo_;
        }

        public List<? extends history_appOrBuilder> getAppInfoOrBuilderList() {
            return this.appInfo_;
        }

        @Override
        public int getAppInfoCount() {
            return this.appInfo_.size();
        }

        @Override
        public history_app getAppInfo(int index) {
            return this.appInfo_.get(index);
        }

        @Override
        public history_appOrBuilder getAppInfoOrBuilder(int index) {
            return this.appInfo_.get(index);
        }

        private void initFields() {
            this.mac_ = "";
            this.appInfo_ = Collections.emptyList();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (hasMac()) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize2 = this.memoizedSerializedSize;
            if (memoizedSerializedSize2 != -1) {
                return memoizedSerializedSize2;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getMacBytes());
            }
            for (int i = 0; i < this.appInfo_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.appInfo_.get(i));
            }
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static user_history_app parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static user_history_app parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static user_history_app parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static user_history_app parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static user_history_app parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static user_history_app parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static user_history_app parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static user_history_app parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static user_history_app parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static user_history_app parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(user_history_app prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getMacBytes());
            }
            for (int i = 0; i < this.appInfo_.size(); i++) {
                output.writeMessage(2, this.appInfo_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements user_history_appOrBuilder {
            private RepeatedFieldBuilder<history_app, history_app.Builder, history_appOrBuilder> appInfoBuilder_;
            private List<history_app> appInfo_;
            private int bitField0_;
            private Object mac_;

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMHistoryApp.internal_static_user_history_app_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMHistoryApp.internal_static_user_history_app_fieldAccessorTable.ensureFieldAccessorsInitialized(user_history_app.class, Builder.class);
            }

            private Builder() {
                this.mac_ = "";
                this.appInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.mac_ = "";
                this.appInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (user_history_app.alwaysUseFieldBuilders) {
                    getAppInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.mac_ = "";
                this.bitField0_ &= -2;
                if (this.appInfoBuilder_ == null) {
                    this.appInfo_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.appInfoBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMHistoryApp.internal_static_user_history_app_descriptor;
            }

            @Override
            public user_history_app getDefaultInstanceForType() {
                return user_history_app.getDefaultInstance();
            }

            @Override
            public user_history_app build() {
                user_history_app result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public user_history_app buildPartial() {
                user_history_app result = new user_history_app(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.mac_ = this.mac_;
                if (this.appInfoBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.appInfo_ = Collections.unmodifiableList(this.appInfo_);
                        this.bitField0_ &= -3;
                    }
                    result.appInfo_ = this.appInfo_;
                } else {
                    result.appInfo_ = this.appInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof user_history_app) {
                    return mergeFrom((user_history_app) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(user_history_app other) {
                if (other == user_history_app.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMac()) {
                    this.bitField0_ |= 1;
                    this.mac_ = other.mac_;
                    onChanged();
                }
                if (this.appInfoBuilder_ == null) {
                    if (!other.appInfo_.isEmpty()) {
                        if (this.appInfo_.isEmpty()) {
                            this.appInfo_ = other.appInfo_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureAppInfoIsMutable();
                            this.appInfo_.addAll(other.appInfo_);
                        }
                        onChanged();
                    }
                } else if (!other.appInfo_.isEmpty()) {
                    if (this.appInfoBuilder_.isEmpty()) {
                        this.appInfoBuilder_.dispose();
                        RepeatedFieldBuilder<history_app, history_app.Builder, history_appOrBuilder> repeatedFieldBuilder = null;
                        this.appInfoBuilder_ = null;
                        this.appInfo_ = other.appInfo_;
                        this.bitField0_ &= -3;
                        if (user_history_app.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder = getAppInfoFieldBuilder();
                        }
                        this.appInfoBuilder_ = repeatedFieldBuilder;
                    } else {
                        this.appInfoBuilder_.addAllMessages(other.appInfo_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return hasMac();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                user_history_app parsedMessage = null;
                try {
                    try {
                        parsedMessage = user_history_app.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (user_history_app) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasMac() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getMac() {
                Object ref = this.mac_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.mac_ = s;
                }
                return s;
            }

            @Override
            public ByteString getMacBytes() {
                Object ref = this.mac_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mac_ = b;
                return b;
            }

            public Builder setMac(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.mac_ = value;
                onChanged();
                return this;
            }

            public Builder clearMac() {
                this.bitField0_ &= -2;
                this.mac_ = user_history_app.getDefaultInstance().getMac();
                onChanged();
                return this;
            }

            public Builder setMacBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.mac_ = value;
                onChanged();
                return this;
            }

            private void ensureAppInfoIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.appInfo_ = new ArrayList<>(this.appInfo_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<history_app> getAppInfoList() {
                if (this.appInfoBuilder_ == null) {
                    return Collections.unmodifiableList(this.appInfo_);
                }
                return this.appInfoBuilder_.getMessageList();
            }

            @Override
            public int getAppInfoCount() {
                if (this.appInfoBuilder_ == null) {
                    return this.appInfo_.size();
                }
                return this.appInfoBuilder_.getCount();
            }

            @Override
            public history_app getAppInfo(int index) {
                if (this.appInfoBuilder_ == null) {
                    return this.appInfo_.get(index);
                }
                return this.appInfoBuilder_.getMessage(index);
            }

            public Builder setAppInfo(int index, history_app value) {
                if (this.appInfoBuilder_ != null) {
                    this.appInfoBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureAppInfoIsMutable();
                    this.appInfo_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setAppInfo(int index, history_app.Builder builderForValue) {
                if (this.appInfoBuilder_ == null) {
                    ensureAppInfoIsMutable();
                    this.appInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.appInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAppInfo(history_app value) {
                if (this.appInfoBuilder_ != null) {
                    this.appInfoBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureAppInfoIsMutable();
                    this.appInfo_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addAppInfo(int index, history_app value) {
                if (this.appInfoBuilder_ != null) {
                    this.appInfoBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureAppInfoIsMutable();
                    this.appInfo_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addAppInfo(history_app.Builder builderForValue) {
                if (this.appInfoBuilder_ == null) {
                    ensureAppInfoIsMutable();
                    this.appInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.appInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAppInfo(int index, history_app.Builder builderForValue) {
                if (this.appInfoBuilder_ == null) {
                    ensureAppInfoIsMutable();
                    this.appInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.appInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllAppInfo(Iterable<? extends history_app> values) {
                if (this.appInfoBuilder_ == null) {
                    ensureAppInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.appInfo_);
                    onChanged();
                } else {
                    this.appInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearAppInfo() {
                if (this.appInfoBuilder_ == null) {
                    this.appInfo_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.appInfoBuilder_.clear();
                }
                return this;
            }

            public Builder removeAppInfo(int index) {
                if (this.appInfoBuilder_ == null) {
                    ensureAppInfoIsMutable();
                    this.appInfo_.remove(index);
                    onChanged();
                } else {
                    this.appInfoBuilder_.remove(index);
                }
                return this;
            }

            public history_app.Builder getAppInfoBuilder(int index) {
                return getAppInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public history_appOrBuilder getAppInfoOrBuilder(int index) {
                if (this.appInfoBuilder_ == null) {
                    return this.appInfo_.get(index);
                }
                return this.appInfoBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends history_appOrBuilder> getAppInfoOrBuilderList() {
                if (this.appInfoBuilder_ != null) {
                    return this.appInfoBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.appInfo_);
            }

            public history_app.Builder addAppInfoBuilder() {
                return getAppInfoFieldBuilder().addBuilder(history_app.getDefaultInstance());
            }

            public history_app.Builder addAppInfoBuilder(int index) {
                return getAppInfoFieldBuilder().addBuilder(index, history_app.getDefaultInstance());
            }

            public List<history_app.Builder> getAppInfoBuilderList() {
                return getAppInfoFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<history_app, history_app.Builder, history_appOrBuilder> getAppInfoFieldBuilder() {
                if (this.appInfoBuilder_ == null) {
                    this.appInfoBuilder_ = new RepeatedFieldBuilder<>(this.appInfo_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.appInfo_ = null;
                }
                return this.appInfoBuilder_;
            }
        }
    }

    public static final class users_app extends GeneratedMessage implements users_appOrBuilder {
        public static Parser<users_app> PARSER = new AbstractParser<users_app>() {
            @Override
            public users_app parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new users_app(input, extensionRegistry);
            }
        };
        public static final int USER_APP_INFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final users_app defaultInstance = new users_app(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<user_history_app> userAppInfo_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private users_app(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private users_app(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static users_app getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public users_app getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private users_app(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int mutable_bitField0_;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField02 = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            if ((mutable_bitField02 & 1) != 1) {
                                this.userAppInfo_ = new ArrayList<>();
                                mutable_bitField0_ = mutable_bitField02 | 1;
                            } else {
                                mutable_bitField0_ = mutable_bitField02;
                            }
                            this.userAppInfo_.add(input.readMessage(user_history_app.PARSER, extensionRegistry));
                            mutable_bitField02 = mutable_bitField0_;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField02 & 1) == 1) {
                        this.userAppInfo_ = Collections.unmodifiableList(this.userAppInfo_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField02 & 1) == 1) {
                this.userAppInfo_ = Collections.unmodifiableList(this.userAppInfo_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMHistoryApp.internal_static_users_app_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMHistoryApp.internal_static_users_app_fieldAccessorTable.ensureFieldAccessorsInitialized(users_app.class, Builder.class);
        }

        @Override
        public Parser<users_app> getParserForType() {
            return PARSER;
        }

        @Override
        public List<user_history_app> getUserAppInfoList() {
            return this.userAppInfo_;
        }

        public List<? extends user_history_appOrBuilder> getUserAppInfoOrBuilderList() {
            return this.userAppInfo_;
        }

        @Override
        public int getUserAppInfoCount() {
            return this.userAppInfo_.size();
        }

        @Override
        public user_history_app getUserAppInfo(int index) {
            return this.userAppInfo_.get(index);
        }

        @Override
        public user_history_appOrBuilder getUserAppInfoOrBuilder(int index) {
            return this.userAppInfo_.get(index);
        }

        private void initFields() {
            this.userAppInfo_ = Collections.emptyList();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < getUserAppInfoCount(); i++) {
                if (!getUserAppInfo(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSerializedSize2 = this.memoizedSerializedSize;
            if (memoizedSerializedSize2 != -1) {
                return memoizedSerializedSize2;
            }
            int size = 0;
            for (int i = 0; i < this.userAppInfo_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.userAppInfo_.get(i));
            }
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static users_app parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static users_app parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static users_app parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static users_app parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static users_app parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static users_app parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static users_app parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static users_app parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static users_app parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static users_app parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(users_app prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.userAppInfo_.size(); i++) {
                output.writeMessage(1, this.userAppInfo_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements users_appOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<user_history_app, user_history_app.Builder, user_history_appOrBuilder> userAppInfoBuilder_;
            private List<user_history_app> userAppInfo_;

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMHistoryApp.internal_static_users_app_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMHistoryApp.internal_static_users_app_fieldAccessorTable.ensureFieldAccessorsInitialized(users_app.class, Builder.class);
            }

            private Builder() {
                this.userAppInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.userAppInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (users_app.alwaysUseFieldBuilders) {
                    getUserAppInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                if (this.userAppInfoBuilder_ == null) {
                    this.userAppInfo_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.userAppInfoBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMHistoryApp.internal_static_users_app_descriptor;
            }

            @Override
            public users_app getDefaultInstanceForType() {
                return users_app.getDefaultInstance();
            }

            @Override
            public users_app build() {
                users_app result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public users_app buildPartial() {
                users_app result = new users_app(this);
                if (this.userAppInfoBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.userAppInfo_ = Collections.unmodifiableList(this.userAppInfo_);
                        this.bitField0_ &= -2;
                    }
                    result.userAppInfo_ = this.userAppInfo_;
                } else {
                    result.userAppInfo_ = this.userAppInfoBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof users_app) {
                    return mergeFrom((users_app) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(users_app other) {
                if (other == users_app.getDefaultInstance()) {
                    return this;
                }
                if (this.userAppInfoBuilder_ == null) {
                    if (!other.userAppInfo_.isEmpty()) {
                        if (this.userAppInfo_.isEmpty()) {
                            this.userAppInfo_ = other.userAppInfo_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureUserAppInfoIsMutable();
                            this.userAppInfo_.addAll(other.userAppInfo_);
                        }
                        onChanged();
                    }
                } else if (!other.userAppInfo_.isEmpty()) {
                    if (this.userAppInfoBuilder_.isEmpty()) {
                        this.userAppInfoBuilder_.dispose();
                        RepeatedFieldBuilder<user_history_app, user_history_app.Builder, user_history_appOrBuilder> repeatedFieldBuilder = null;
                        this.userAppInfoBuilder_ = null;
                        this.userAppInfo_ = other.userAppInfo_;
                        this.bitField0_ &= -2;
                        if (users_app.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder = getUserAppInfoFieldBuilder();
                        }
                        this.userAppInfoBuilder_ = repeatedFieldBuilder;
                    } else {
                        this.userAppInfoBuilder_.addAllMessages(other.userAppInfo_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getUserAppInfoCount(); i++) {
                    if (!getUserAppInfo(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                users_app parsedMessage = null;
                try {
                    try {
                        parsedMessage = users_app.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (users_app) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            private void ensureUserAppInfoIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.userAppInfo_ = new ArrayList<>(this.userAppInfo_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<user_history_app> getUserAppInfoList() {
                if (this.userAppInfoBuilder_ == null) {
                    return Collections.unmodifiableList(this.userAppInfo_);
                }
                return this.userAppInfoBuilder_.getMessageList();
            }

            @Override
            public int getUserAppInfoCount() {
                if (this.userAppInfoBuilder_ == null) {
                    return this.userAppInfo_.size();
                }
                return this.userAppInfoBuilder_.getCount();
            }

            @Override
            public user_history_app getUserAppInfo(int index) {
                if (this.userAppInfoBuilder_ == null) {
                    return this.userAppInfo_.get(index);
                }
                return this.userAppInfoBuilder_.getMessage(index);
            }

            public Builder setUserAppInfo(int index, user_history_app value) {
                if (this.userAppInfoBuilder_ != null) {
                    this.userAppInfoBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureUserAppInfoIsMutable();
                    this.userAppInfo_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setUserAppInfo(int index, user_history_app.Builder builderForValue) {
                if (this.userAppInfoBuilder_ == null) {
                    ensureUserAppInfoIsMutable();
                    this.userAppInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.userAppInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addUserAppInfo(user_history_app value) {
                if (this.userAppInfoBuilder_ != null) {
                    this.userAppInfoBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureUserAppInfoIsMutable();
                    this.userAppInfo_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addUserAppInfo(int index, user_history_app value) {
                if (this.userAppInfoBuilder_ != null) {
                    this.userAppInfoBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureUserAppInfoIsMutable();
                    this.userAppInfo_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addUserAppInfo(user_history_app.Builder builderForValue) {
                if (this.userAppInfoBuilder_ == null) {
                    ensureUserAppInfoIsMutable();
                    this.userAppInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.userAppInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addUserAppInfo(int index, user_history_app.Builder builderForValue) {
                if (this.userAppInfoBuilder_ == null) {
                    ensureUserAppInfoIsMutable();
                    this.userAppInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.userAppInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllUserAppInfo(Iterable<? extends user_history_app> values) {
                if (this.userAppInfoBuilder_ == null) {
                    ensureUserAppInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.userAppInfo_);
                    onChanged();
                } else {
                    this.userAppInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearUserAppInfo() {
                if (this.userAppInfoBuilder_ == null) {
                    this.userAppInfo_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.userAppInfoBuilder_.clear();
                }
                return this;
            }

            public Builder removeUserAppInfo(int index) {
                if (this.userAppInfoBuilder_ == null) {
                    ensureUserAppInfoIsMutable();
                    this.userAppInfo_.remove(index);
                    onChanged();
                } else {
                    this.userAppInfoBuilder_.remove(index);
                }
                return this;
            }

            public user_history_app.Builder getUserAppInfoBuilder(int index) {
                return getUserAppInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public user_history_appOrBuilder getUserAppInfoOrBuilder(int index) {
                if (this.userAppInfoBuilder_ == null) {
                    return this.userAppInfo_.get(index);
                }
                return this.userAppInfoBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends user_history_appOrBuilder> getUserAppInfoOrBuilderList() {
                if (this.userAppInfoBuilder_ != null) {
                    return this.userAppInfoBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.userAppInfo_);
            }

            public user_history_app.Builder addUserAppInfoBuilder() {
                return getUserAppInfoFieldBuilder().addBuilder(user_history_app.getDefaultInstance());
            }

            public user_history_app.Builder addUserAppInfoBuilder(int index) {
                return getUserAppInfoFieldBuilder().addBuilder(index, user_history_app.getDefaultInstance());
            }

            public List<user_history_app.Builder> getUserAppInfoBuilderList() {
                return getUserAppInfoFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<user_history_app, user_history_app.Builder, user_history_appOrBuilder> getUserAppInfoFieldBuilder() {
                if (this.userAppInfoBuilder_ == null) {
                    this.userAppInfoBuilder_ = new RepeatedFieldBuilder<>(this.userAppInfo_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.userAppInfo_ = null;
                }
                return this.userAppInfoBuilder_;
            }
        }
    }

    static {
        String[] descriptorData = {"\n\u0016uc_m_history_app.proto\"\u001e\n\u000fhistory_app_mac\u0012\u000b\n\u0003mac\u0018\u0001 \u0003(\t\"0\n\bapp_time\u0012\u0012\n\nstart_time\u0018\u0001 \u0001(\u0005\u0012\u0010\n\bend_time\u0018\u0002 \u0001(\u0005\"<\n\u000bhistory_app\u0012\u0010\n\bapp_name\u0018\u0001 \u0001(\t\u0012\u001b\n\bapp_time\u0018\u0002 \u0003(\u000b2\t.app_time\"?\n\u0010user_history_app\u0012\u000b\n\u0003mac\u0018\u0001 \u0002(\t\u0012\u001e\n\bapp_info\u0018\u0002 \u0003(\u000b2\f.history_app\"5\n\tusers_app\u0012(\n\ruser_app_info\u0018\u0001 \u0003(\u000b2\u0011.user_history_app\"N\n\u0016history_app_common_ack\u0012\u0010\n\berr_code\u0018\u0001 \u0002(\u0005\u0012\"\n\u000eusers_app_info\u0018\u0002 \u0001(\u000b2\n.users_app"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                UcMHistoryApp.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_history_app_mac_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_history_app_mac_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_history_app_mac_descriptor, new String[]{"Mac"});
        internal_static_app_time_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_app_time_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_app_time_descriptor, new String[]{"StartTime", "EndTime"});
        internal_static_history_app_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_history_app_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_history_app_descriptor, new String[]{"AppName", "AppTime"});
        internal_static_user_history_app_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_user_history_app_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_user_history_app_descriptor, new String[]{"Mac", "AppInfo"});
        internal_static_users_app_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_users_app_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_users_app_descriptor, new String[]{"UserAppInfo"});
        internal_static_history_app_common_ack_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_history_app_common_ack_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_history_app_common_ack_descriptor, new String[]{"ErrCode", "UsersAppInfo"});
    }
}
