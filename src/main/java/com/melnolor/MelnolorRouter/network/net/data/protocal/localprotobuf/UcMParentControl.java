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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UcMParentControl {

    private static final Descriptors.Descriptor internal_static_parent_control_common_ack_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_parent_control_common_ack_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_parent_control_get_param_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_parent_control_get_param_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_parent_control_info_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_parent_control_info_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_parent_control_list_limit_type_info_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_parent_control_list_limit_type_info_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_parent_control_rule_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_parent_control_rule_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_parent_control_set_param_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_parent_control_set_param_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;
    
    private UcMParentControl() {}
    
    public static Descriptors.FileDescriptor getDescriptor(){
        return descriptor;
    }
    
    public static void registerAllExtensions(ExtensionRegistry registry){
    }
    
    static {
        String[] descriptorData = {"\n\u0019uc_m_parent_control.proto\"\u00a0\u0001\n\u0013parent_control_rule\u0012\u000f\n\u0007pc_flag\u0018\u0001 \u0002(\u0005\u0012\u000b\n\u0003mac\u0018\u0002 \u0002(\t\u0012\f\n\u0004days\u0018\u0003 \u0002(\t\u0012\u0011\n\ttime_desc\u0018\u0004 \u0002(\t\u0012\u0012\n\nrestricted\u0018\u0005 \u0002(\u0005\u0012\f\n\u0004urls\u0018\u0006 \u0002(\t\u0012\u0016\n\u000eurl_limit_type\u0018\u0007 \u0001(\u0005\u0012\u0010\n\bdev_name\u0018\b \u0001(\t\"9\n\u0013parent_control_info\u0012\"\n\u0004rule\u0018\u0001 \u0003(\u000b2\u0014.parent_control_rule\"S\n\u0018parent_control_get_param\u0012*\n\u0003opt\u0018\u0001 \u0002(\u000e2\u001d.parent_control_get_param_opt\u0012\u000b\n\u0003mac\u0018\u0002 \u0001(\t\"j\n\u0018parent_control_set_param\u0012*\n\u0003opt\u0018\u0001 \u0002(\u000e2\u001d.parent_control_set_par",
                "am_opt\u0012\"\n\u0004rule\u0018\u0002 \u0002(\u000b2\u0014.parent_control_rule\">\n#parent_control_list_limit_type_info\u0012\u0017\n\u000flist_limit_type\u0018\u0001 \u0002(\u0005\"\u0098\u0001\n\u0019parent_control_common_ack\u0012\u0010\n\berr_code\u0018\u0001 \u0002(\u0005\u0012%\n\u0007pc_info\u0018\u0002 \u0001(\u000b2\u0014.parent_control_info\u0012B\n\u0014list_limit_type_info\u0018\u0003 \u0001(\u000b2$.parent_control_list_limit_type_info*_\n\u001cparent_control_get_param_opt\u0012\u001e\n\u001aPARENT_CONTROL_OPT_GET_ALL\u0010\0\u0012\u001f\n\u001bPARENT_CONTROL_OPT_GET_SPEC\u0010\u0001*d\n\u001cparent_control_set_param_opt\u0012!\n\u001dPARENT",
                "_CONTROL_OPT_SET_UPDATE\u0010\0\u0012!\n\u001dPARENT_CONTROL_OPT_SET_DELETE\u0010\u0001"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root){
                descriptor = root;
                return null;
            }
        };
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,new Descriptors.FileDescriptor[]{}, assigner);
        internal_static_parent_control_rule_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_parent_control_rule_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_parent_control_rule_descriptor, new String[]{
                "PcFlag", "Mac", "Days", "TimeDesc", "Restricted", "Urls", "UrlLimitType", "DevName"
        });
        internal_static_parent_control_info_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
        internal_static_parent_control_info_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_parent_control_info_descriptor, new String[]{
                "Rule"
        });
        internal_static_parent_control_get_param_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
        internal_static_parent_control_get_param_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_parent_control_get_param_descriptor, new String[]{
                "Opt", "Mac"
        });
        internal_static_parent_control_set_param_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);
        internal_static_parent_control_set_param_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_parent_control_set_param_descriptor, new String[]{
                "Opt", "Rule"
        });
        internal_static_parent_control_list_limit_type_info_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);
        internal_static_parent_control_list_limit_type_info_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_parent_control_list_limit_type_info_descriptor, new String[]{
                "ListLimitType"
        });
        internal_static_parent_control_common_ack_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(5);
        internal_static_parent_control_common_ack_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_parent_control_common_ack_descriptor, new String[]{
                "ErrCode", "PcInfo", "ListLimitTypeInfo"
        });
    }

    public static final class parent_control_common_ack extends GeneratedMessage implements parent_control_common_ackOrBuilder{

        private static final long serialVersionUID = 0L;

        public static Parser<parent_control_common_ack> PARSER = new AbstractParser<parent_control_common_ack>(){
            public parent_control_common_ack parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
                return new parent_control_common_ack(input, extensionRegistry);
            }

        };

        private static final parent_control_common_ack defaultInstance;

        static{
            defaultInstance = new parent_control_common_ack(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized;

        private int memoizedSerializedSize;

        private final UnknownFieldSet unknownFields;

        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor(){
            return UcMParentControl.internal_static_parent_control_common_ack_descriptor;
        }

        private parent_control_common_ack(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;

            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try{
                do{
                    if(done){
                        break;
                    }

                    int tag = input.readTag();
                    switch(tag){
                        case 0: // '\0'
                            done = true;
                            break;

                        default:
                            if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)){
                                done = true;
                            }
                            break;
                        case 8: // '\b'
                            bitField0_ |= 1;
                            errCode_ = input.readInt32();
                            break;

                        case 18: // '\022'
                            parent_control_info.Builder subBuilder = null;
                            if((bitField0_ & 2) == 2){
                                subBuilder = pcInfo_.toBuilder();
                            }
                            pcInfo_ = input.readMessage(parent_control_info.PARSER, extensionRegistry);
                            if(subBuilder != null){
                                subBuilder.mergeFrom(pcInfo_);
                                pcInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;

                        case 26: // '\032'
                            parent_control_list_limit_type_info.Builder subBuilder1 = null;
                            if((bitField0_ & 4) == 4){
                                subBuilder1 = listLimitTypeInfo_.toBuilder();
                            }
                            listLimitTypeInfo_ = input.readMessage(parent_control_list_limit_type_info.PARSER, extensionRegistry);
                            if(subBuilder1 != null){
                                subBuilder1.mergeFrom(listLimitTypeInfo_);
                                listLimitTypeInfo_ = subBuilder1.buildPartial();
                            }
                            bitField0_ |= 4;
                            break;
                    }
                }while(true);
            }catch(InvalidProtocolBufferException e){
                throw e.setUnfinishedMessage(this);
            }catch(IOException e){
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }finally{
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private parent_control_common_ack(GeneratedMessage.Builder<?> builder){
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private parent_control_common_ack(boolean noInit){
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static parent_control_common_ack getDefaultInstance(){
            return defaultInstance;
        }

        private void initFields(){
            errCode_ = 0;
            pcInfo_ = parent_control_info.getDefaultInstance();
            listLimitTypeInfo_ = parent_control_list_limit_type_info.getDefaultInstance();
        }

        public static Builder newBuilder(){
            return Builder.create();
        }

        public static Builder newBuilder(parent_control_common_ack prototype){
            return newBuilder().mergeFrom(prototype);
        }

        public static parent_control_common_ack parseDelimitedFrom(InputStream input) throws IOException{
            return PARSER.parseDelimitedFrom(input);
        }

        public static parent_control_common_ack parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static parent_control_common_ack parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_common_ack parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static parent_control_common_ack parseFrom(CodedInputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_common_ack parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_common_ack parseFrom(InputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_common_ack parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_common_ack parseFrom(byte data[]) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_common_ack parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public parent_control_common_ack getDefaultInstanceForType(){
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields(){
            return unknownFields;
        }

        public Parser<parent_control_common_ack> getParserForType(){
            return PARSER;
        }

        public void writeTo(CodedOutputStream output) throws IOException{
            getSerializedSize();
            if((bitField0_ & 1) == 1){
                output.writeInt32(1, errCode_);
            }
            if((bitField0_ & 2) == 2){
                output.writeMessage(2, pcInfo_);
            }
            if((bitField0_ & 4) == 4){
                output.writeMessage(3, listLimitTypeInfo_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize(){
            int size = memoizedSerializedSize;
            if(size != -1){
                return size;
            }
            size = 0;
            if((bitField0_ & 1) == 1){
                size += CodedOutputStream.computeInt32Size(1, errCode_);
            }
            if((bitField0_ & 2) == 2){
                size += CodedOutputStream.computeMessageSize(2, pcInfo_);
            }
            if((bitField0_ & 4) == 4){
                size += CodedOutputStream.computeMessageSize(3, listLimitTypeInfo_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
            return UcMParentControl.internal_static_parent_control_common_ack_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_common_ack.class, Builder.class);
        }

        protected Object writeReplace() throws ObjectStreamException{
            return super.writeReplace();
        }

        public final boolean isInitialized(){
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1){
                return true;
            }
            if(isInitialized == 0){
                return false;
            }
            if(!hasErrCode()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(hasPcInfo() && !getPcInfo().isInitialized()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(hasListLimitTypeInfo() && !getListLimitTypeInfo().isInitialized()){
                memoizedIsInitialized = 0;
                return false;
            }else{
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public static final int ERR_CODE_FIELD_NUMBER = 1;

        private int errCode_;

        public boolean hasErrCode(){
            return (bitField0_ & 1) == 1;
        }

        public int getErrCode(){
            return errCode_;
        }

        public static final int PC_INFO_FIELD_NUMBER = 2;

        private parent_control_info pcInfo_;

        public boolean hasPcInfo(){
            return (bitField0_ & 2) == 2;
        }

        public parent_control_info getPcInfo(){
            return pcInfo_;
        }

        public parent_control_infoOrBuilder getPcInfoOrBuilder(){
            return pcInfo_;
        }

        public static final int LIST_LIMIT_TYPE_INFO_FIELD_NUMBER = 3;

        private parent_control_list_limit_type_info listLimitTypeInfo_;

        public boolean hasListLimitTypeInfo(){
            return (bitField0_ & 4) == 4;
        }

        public parent_control_list_limit_type_info getListLimitTypeInfo(){
            return listLimitTypeInfo_;
        }

        public parent_control_list_limit_type_infoOrBuilder getListLimitTypeInfoOrBuilder(){
            return listLimitTypeInfo_;
        }

        public Builder newBuilderForType(){
            return newBuilder();
        }

        public Builder toBuilder(){
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent){
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements parent_control_common_ackOrBuilder{

            public static final Descriptors.Descriptor getDescriptor(){
                return UcMParentControl.internal_static_parent_control_common_ack_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
                return UcMParentControl.internal_static_parent_control_common_ack_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_common_ack.class, Builder.class);
            }

            private static Builder create(){
                return new Builder();
            }

            public Builder clear(){
                super.clear();
                errCode_ = 0;
                bitField0_ = bitField0_ & -2;
                if(pcInfoBuilder_ == null){
                    pcInfo_ = parent_control_info.getDefaultInstance();
                }else{
                    pcInfoBuilder_.clear();
                }
                bitField0_ = bitField0_ & -3;
                if(listLimitTypeInfoBuilder_ == null){
                    listLimitTypeInfo_ = parent_control_list_limit_type_info.getDefaultInstance();
                }else{
                    listLimitTypeInfoBuilder_.clear();
                }
                bitField0_ = bitField0_ & -5;
                return this;
            }

            public Builder clone(){
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType(){
                return UcMParentControl.internal_static_parent_control_common_ack_descriptor;
            }

            public parent_control_common_ack getDefaultInstanceForType(){
                return parent_control_common_ack.getDefaultInstance();
            }

            public parent_control_common_ack build(){
                parent_control_common_ack result = buildPartial();
                if(!result.isInitialized()){
                    throw newUninitializedMessageException(result);
                }else{
                    return result;
                }
            }

            public parent_control_common_ack buildPartial(){
                parent_control_common_ack result = new parent_control_common_ack(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if((from_bitField0_ & 1) == 1){
                    to_bitField0_ |= 1;
                }
                result.errCode_ = errCode_;
                if((from_bitField0_ & 2) == 2){
                    to_bitField0_ |= 2;
                }
                if(pcInfoBuilder_ == null){
                    result.pcInfo_ = pcInfo_;
                }else{
                    result.pcInfo_ = pcInfoBuilder_.build();
                }
                if((from_bitField0_ & 4) == 4){
                    to_bitField0_ |= 4;
                }
                if(listLimitTypeInfoBuilder_ == null){
                    result.listLimitTypeInfo_ = listLimitTypeInfo_;
                }else{
                    result.listLimitTypeInfo_ = listLimitTypeInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other){
                if(other instanceof parent_control_common_ack){
                    return mergeFrom((parent_control_common_ack)other);
                }else{
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(parent_control_common_ack other){
                if(other == parent_control_common_ack.getDefaultInstance()){
                    return this;
                }
                if(other.hasErrCode()){
                    setErrCode(other.getErrCode());
                }
                if(other.hasPcInfo()){
                    mergePcInfo(other.getPcInfo());
                }
                if(other.hasListLimitTypeInfo()){
                    mergeListLimitTypeInfo(other.getListLimitTypeInfo());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized(){
                if(!hasErrCode()){
                    return false;
                }
                if(hasPcInfo() && !getPcInfo().isInitialized()){
                    return false;
                }
                return !hasListLimitTypeInfo() || getListLimitTypeInfo().isInitialized();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
                parent_control_common_ack parsedMessage = null;
                try{
                    parsedMessage = parent_control_common_ack.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch(InvalidProtocolBufferException e){
                    parsedMessage = (parent_control_common_ack)e.getUnfinishedMessage();
                    throw e;
                }finally{
                    if(parsedMessage != null){
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int errCode_;

            public boolean hasErrCode(){
                return (bitField0_ & 1) == 1;
            }

            public int getErrCode(){
                return errCode_;
            }

            public Builder setErrCode(int value){
                bitField0_ |= 1;
                errCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearErrCode(){
                bitField0_ = bitField0_ & -2;
                errCode_ = 0;
                onChanged();
                return this;
            }

            private parent_control_info pcInfo_;
            private com.google.protobuf.SingleFieldBuilder<parent_control_info, parent_control_info.Builder, parent_control_infoOrBuilder> pcInfoBuilder_;

            public boolean hasPcInfo(){
                return (bitField0_ & 2) == 2;
            }

            public parent_control_info getPcInfo(){
                if(pcInfoBuilder_ == null){
                    return pcInfo_;
                }else{
                    return pcInfoBuilder_.getMessage();
                }
            }

            public Builder setPcInfo(parent_control_info value){
                if(pcInfoBuilder_ == null){
                    if(value == null){
                        throw new NullPointerException();
                    }
                    pcInfo_ = value;
                    onChanged();
                }else{
                    pcInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder setPcInfo(parent_control_info.Builder builderForValue){
                if(pcInfoBuilder_ == null){
                    pcInfo_ = builderForValue.build();
                    onChanged();
                }else{
                    pcInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder mergePcInfo(parent_control_info value){
                if(pcInfoBuilder_ == null){
                    if((bitField0_ & 2) == 2 && pcInfo_ != parent_control_info.getDefaultInstance()){
                        pcInfo_ = parent_control_info.newBuilder(pcInfo_).mergeFrom(value).buildPartial();
                    }else{
                        pcInfo_ = value;
                    }
                    onChanged();
                }else{
                    pcInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder clearPcInfo(){
                if(pcInfoBuilder_ == null){
                    pcInfo_ = parent_control_info.getDefaultInstance();
                    onChanged();
                }else{
                    pcInfoBuilder_.clear();
                }
                bitField0_ = bitField0_ & -3;
                return this;
            }

            public parent_control_info.Builder getPcInfoBuilder(){
                bitField0_ |= 2;
                onChanged();
                return (parent_control_info.Builder)getPcInfoFieldBuilder().getBuilder();
            }

            public parent_control_infoOrBuilder getPcInfoOrBuilder(){
                if(pcInfoBuilder_ != null){
                    return pcInfoBuilder_.getMessageOrBuilder();
                }else{
                    return pcInfo_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<parent_control_info, parent_control_info.Builder, parent_control_infoOrBuilder> getPcInfoFieldBuilder(){
                if(pcInfoBuilder_ == null){
                    pcInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<parent_control_info, parent_control_info.Builder, parent_control_infoOrBuilder>(getPcInfo(), getParentForChildren(), isClean());
                    pcInfo_ = null;
                }
                return pcInfoBuilder_;
            }

            private parent_control_list_limit_type_info listLimitTypeInfo_;
            private com.google.protobuf.SingleFieldBuilder<parent_control_list_limit_type_info, parent_control_list_limit_type_info.Builder, parent_control_list_limit_type_infoOrBuilder> listLimitTypeInfoBuilder_;

            public boolean hasListLimitTypeInfo(){
                return (bitField0_ & 4) == 4;
            }

            public parent_control_list_limit_type_info getListLimitTypeInfo(){
                if(listLimitTypeInfoBuilder_ == null){
                    return listLimitTypeInfo_;
                }else{
                    return listLimitTypeInfoBuilder_.getMessage();
                }
            }

            public Builder setListLimitTypeInfo(parent_control_list_limit_type_info value){
                if(listLimitTypeInfoBuilder_ == null){
                    if(value == null){
                        throw new NullPointerException();
                    }
                    listLimitTypeInfo_ = value;
                    onChanged();
                }else{
                    listLimitTypeInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 4;
                return this;
            }

            public Builder setListLimitTypeInfo(parent_control_list_limit_type_info.Builder builderForValue){
                if(listLimitTypeInfoBuilder_ == null){
                    listLimitTypeInfo_ = builderForValue.build();
                    onChanged();
                }else{
                    listLimitTypeInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 4;
                return this;
            }

            public Builder mergeListLimitTypeInfo(parent_control_list_limit_type_info value){
                if(listLimitTypeInfoBuilder_ == null){
                    if((bitField0_ & 4) == 4 && listLimitTypeInfo_ != parent_control_list_limit_type_info.getDefaultInstance()){
                        listLimitTypeInfo_ = parent_control_list_limit_type_info.newBuilder(listLimitTypeInfo_).mergeFrom(value).buildPartial();
                    }else{
                        listLimitTypeInfo_ = value;
                    }
                    onChanged();
                }else{
                    listLimitTypeInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 4;
                return this;
            }

            public Builder clearListLimitTypeInfo(){
                if(listLimitTypeInfoBuilder_ == null){
                    listLimitTypeInfo_ = parent_control_list_limit_type_info.getDefaultInstance();
                    onChanged();
                }else{
                    listLimitTypeInfoBuilder_.clear();
                }
                bitField0_ = bitField0_ & -5;
                return this;
            }

            public parent_control_list_limit_type_info.Builder getListLimitTypeInfoBuilder(){
                bitField0_ |= 4;
                onChanged();
                return (parent_control_list_limit_type_info.Builder)getListLimitTypeInfoFieldBuilder().getBuilder();
            }

            public parent_control_list_limit_type_infoOrBuilder getListLimitTypeInfoOrBuilder(){
                if(listLimitTypeInfoBuilder_ != null){
                    return listLimitTypeInfoBuilder_.getMessageOrBuilder();
                }else{
                    return listLimitTypeInfo_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<parent_control_list_limit_type_info, parent_control_list_limit_type_info.Builder, parent_control_list_limit_type_infoOrBuilder> getListLimitTypeInfoFieldBuilder(){
                if(listLimitTypeInfoBuilder_ == null){
                    listLimitTypeInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<parent_control_list_limit_type_info, parent_control_list_limit_type_info.Builder, parent_control_list_limit_type_infoOrBuilder>(getListLimitTypeInfo(), getParentForChildren(), isClean());
                    listLimitTypeInfo_ = null;
                }
                return listLimitTypeInfoBuilder_;
            }

            private Builder(){
                pcInfo_ = parent_control_info.getDefaultInstance();
                listLimitTypeInfo_ = parent_control_list_limit_type_info.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent){
                super(parent);
                pcInfo_ = parent_control_info.getDefaultInstance();
                listLimitTypeInfo_ = parent_control_list_limit_type_info.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization(){
                if(UcMParentControl.parent_control_common_ack.alwaysUseFieldBuilders){
                    getPcInfoFieldBuilder();
                    getListLimitTypeInfoFieldBuilder();
                }
            }

        }


    }

    public interface parent_control_common_ackOrBuilder extends MessageOrBuilder{

        boolean hasErrCode();

        int getErrCode();

        boolean hasPcInfo();

        parent_control_info getPcInfo();

        parent_control_infoOrBuilder getPcInfoOrBuilder();

        boolean hasListLimitTypeInfo();

        parent_control_list_limit_type_info getListLimitTypeInfo();

        parent_control_list_limit_type_infoOrBuilder getListLimitTypeInfoOrBuilder();
    }

    public static final class parent_control_list_limit_type_info extends GeneratedMessage implements parent_control_list_limit_type_infoOrBuilder{

        private static final long serialVersionUID = 0L;

        public static Parser<parent_control_list_limit_type_info> PARSER = new AbstractParser<parent_control_list_limit_type_info>(){
            public parent_control_list_limit_type_info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
                return new parent_control_list_limit_type_info(input, extensionRegistry);
            }

        };

        private static final parent_control_list_limit_type_info defaultInstance;

        static{
            defaultInstance = new parent_control_list_limit_type_info(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized;

        private int memoizedSerializedSize;

        private final UnknownFieldSet unknownFields;

        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor(){
            return UcMParentControl.internal_static_parent_control_list_limit_type_info_descriptor;
        }

        private parent_control_list_limit_type_info(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try{
                do{
                    if(done){
                        break;
                    }

                    int tag = input.readTag();
                    switch(tag){
                        case 0: // '\0'
                            done = true;
                            break;

                        default:
                            if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)){
                                done = true;
                            }
                            break;
                        case 8: // '\b'
                            bitField0_ |= 1;
                            listLimitType_ = input.readInt32();
                            break;
                    }
                }while(true);
            }catch(InvalidProtocolBufferException e){
                throw e.setUnfinishedMessage(this);
            }catch(IOException e){
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }finally{
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private parent_control_list_limit_type_info(GeneratedMessage.Builder<?> builder){
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private parent_control_list_limit_type_info(boolean noInit){
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        public static parent_control_list_limit_type_info getDefaultInstance(){
            return defaultInstance;
        }

        private void initFields(){
            listLimitType_ = 0;
        }

        public static Builder newBuilder(){
            return Builder.create();
        }

        public static Builder newBuilder(parent_control_list_limit_type_info prototype){
            return newBuilder().mergeFrom(prototype);
        }

        public static parent_control_list_limit_type_info parseDelimitedFrom(InputStream input) throws IOException{
            return PARSER.parseDelimitedFrom(input);
        }

        public static parent_control_list_limit_type_info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static parent_control_list_limit_type_info parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_list_limit_type_info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static parent_control_list_limit_type_info parseFrom(CodedInputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_list_limit_type_info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_list_limit_type_info parseFrom(InputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_list_limit_type_info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_list_limit_type_info parseFrom(byte data[]) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_list_limit_type_info parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public parent_control_list_limit_type_info getDefaultInstanceForType(){
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields(){
            return unknownFields;
        }

        public Parser<parent_control_list_limit_type_info> getParserForType(){
            return PARSER;
        }

        public void writeTo(CodedOutputStream output) throws IOException{
            getSerializedSize();
            if((bitField0_ & 1) == 1){
                output.writeInt32(1, listLimitType_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize(){
            int size = memoizedSerializedSize;
            if(size != -1){
                return size;
            }
            size = 0;
            if((bitField0_ & 1) == 1){
                size += CodedOutputStream.computeInt32Size(1, listLimitType_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
            return UcMParentControl.internal_static_parent_control_list_limit_type_info_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_list_limit_type_info.class, Builder.class);
        }

        protected Object writeReplace() throws ObjectStreamException{
            return super.writeReplace();
        }

        public final boolean isInitialized(){
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1){
                return true;
            }
            if(isInitialized == 0){
                return false;
            }
            if(!hasListLimitType()){
                memoizedIsInitialized = 0;
                return false;
            }else{
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public static final int LIST_LIMIT_TYPE_FIELD_NUMBER = 1;

        private int listLimitType_;

        public boolean hasListLimitType(){
            return (bitField0_ & 1) == 1;
        }

        public int getListLimitType(){
            return listLimitType_;
        }

        public Builder newBuilderForType(){
            return newBuilder();
        }

        public Builder toBuilder(){
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent){
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements parent_control_list_limit_type_infoOrBuilder{

            public static final Descriptors.Descriptor getDescriptor(){
                return UcMParentControl.internal_static_parent_control_list_limit_type_info_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
                return UcMParentControl.internal_static_parent_control_list_limit_type_info_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_list_limit_type_info.class, Builder.class);
            }

            private static Builder create(){
                return new Builder();
            }

            public Builder clear(){
                super.clear();
                listLimitType_ = 0;
                bitField0_ = bitField0_ & -2;
                return this;
            }

            public Builder clone(){
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType(){
                return UcMParentControl.internal_static_parent_control_list_limit_type_info_descriptor;
            }

            public parent_control_list_limit_type_info getDefaultInstanceForType(){
                return parent_control_list_limit_type_info.getDefaultInstance();
            }

            public parent_control_list_limit_type_info build(){
                parent_control_list_limit_type_info result = buildPartial();
                if(!result.isInitialized()){
                    throw newUninitializedMessageException(result);
                }else{
                    return result;
                }
            }

            public parent_control_list_limit_type_info buildPartial(){
                parent_control_list_limit_type_info result = new parent_control_list_limit_type_info(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if((from_bitField0_ & 1) == 1){
                    to_bitField0_ |= 1;
                }
                result.listLimitType_ = listLimitType_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other){
                if(other instanceof parent_control_list_limit_type_info){
                    return mergeFrom((parent_control_list_limit_type_info)other);
                }else{
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(parent_control_list_limit_type_info other){
                if(other == parent_control_list_limit_type_info.getDefaultInstance()){
                    return this;
                }
                if(other.hasListLimitType()){
                    setListLimitType(other.getListLimitType());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized(){
                return hasListLimitType();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
                parent_control_list_limit_type_info parsedMessage = null;
                try{
                    parsedMessage = parent_control_list_limit_type_info.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch(InvalidProtocolBufferException e){
                    parsedMessage = (parent_control_list_limit_type_info)e.getUnfinishedMessage();
                    throw e;
                }finally{
                    if(parsedMessage != null){
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int listLimitType_;

            public boolean hasListLimitType(){
                return (bitField0_ & 1) == 1;
            }

            public int getListLimitType(){
                return listLimitType_;
            }

            public Builder setListLimitType(int value){
                bitField0_ |= 1;
                listLimitType_ = value;
                onChanged();
                return this;
            }

            public Builder clearListLimitType(){
                bitField0_ = bitField0_ & -2;
                listLimitType_ = 0;
                onChanged();
                return this;
            }

            private Builder(){
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent){
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization(){
                if(UcMParentControl.parent_control_list_limit_type_info.alwaysUseFieldBuilders){
                }
            }

        }


    }

    public interface parent_control_list_limit_type_infoOrBuilder extends MessageOrBuilder{

        boolean hasListLimitType();

        int getListLimitType();
    }

    public static final class parent_control_set_param extends GeneratedMessage implements parent_control_set_paramOrBuilder{

        private static final long serialVersionUID = 0L;

        public static Parser<parent_control_set_param> PARSER = new AbstractParser<parent_control_set_param>(){
            public parent_control_set_param parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
                return new parent_control_set_param(input, extensionRegistry);
            }

        };

        private static final parent_control_set_param defaultInstance;

        static{
            defaultInstance = new parent_control_set_param(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized;

        private int memoizedSerializedSize;

        private final UnknownFieldSet unknownFields;

        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor(){
            return UcMParentControl.internal_static_parent_control_set_param_descriptor;
        }

        private parent_control_set_param(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try{
                do{
                    if(done){
                        break;
                    }

                    int tag = input.readTag();
                    switch(tag){
                        case 0: // '\0'
                            done = true;
                            break;

                        default:
                            if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)){
                                done = true;
                            }
                            break;
                        case 8: // '\b'
                            int rawValue = input.readEnum();
                            parent_control_set_param_opt value = parent_control_set_param_opt.valueOf(rawValue);
                            if(value == null){
                                unknownFields.mergeVarintField(1, rawValue);
                            }else{
                                bitField0_ |= 1;
                                opt_ = value;
                            }
                            break;

                        case 18: // '\022'
                            parent_control_rule.Builder subBuilder = null;
                            if((bitField0_ & 2) == 2){
                                subBuilder = rule_.toBuilder();
                            }
                            rule_ = input.readMessage(parent_control_rule.PARSER, extensionRegistry);
                            if(subBuilder != null){
                                subBuilder.mergeFrom(rule_);
                                rule_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                    }
                }while(true);
            }catch(InvalidProtocolBufferException e){
                throw e.setUnfinishedMessage(this);
            }catch(IOException e){
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }finally{
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private parent_control_set_param(GeneratedMessage.Builder<?> builder){
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private parent_control_set_param(boolean noInit){
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static parent_control_set_param getDefaultInstance(){
            return defaultInstance;
        }

        private void initFields(){
            opt_ = parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE;
            rule_ = parent_control_rule.getDefaultInstance();
        }

        public static Builder newBuilder(){
            return Builder.create();
        }

        public static Builder newBuilder(parent_control_set_param prototype){
            return newBuilder().mergeFrom(prototype);
        }

        public static parent_control_set_param parseDelimitedFrom(InputStream input) throws IOException{
            return PARSER.parseDelimitedFrom(input);
        }

        public static parent_control_set_param parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static parent_control_set_param parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_set_param parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static parent_control_set_param parseFrom(CodedInputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_set_param parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_set_param parseFrom(InputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_set_param parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_set_param parseFrom(byte data[]) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_set_param parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public parent_control_set_param getDefaultInstanceForType(){
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields(){
            return unknownFields;
        }

        public Parser<parent_control_set_param> getParserForType(){
            return PARSER;
        }

        public void writeTo(CodedOutputStream output) throws IOException{
            getSerializedSize();
            if((bitField0_ & 1) == 1){
                output.writeEnum(1, opt_.getNumber());
            }
            if((bitField0_ & 2) == 2){
                output.writeMessage(2, rule_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize(){
            int size = memoizedSerializedSize;
            if(size != -1){
                return size;
            }
            size = 0;
            if((bitField0_ & 1) == 1){
                size += CodedOutputStream.computeEnumSize(1, opt_.getNumber());
            }
            if((bitField0_ & 2) == 2){
                size += CodedOutputStream.computeMessageSize(2, rule_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
            return UcMParentControl.internal_static_parent_control_set_param_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_set_param.class, Builder.class);
        }

        protected Object writeReplace() throws ObjectStreamException{
            return super.writeReplace();
        }

        public final boolean isInitialized(){
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1){
                return true;
            }
            if(isInitialized == 0){
                return false;
            }
            if(!hasOpt()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(!hasRule()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(!getRule().isInitialized()){
                memoizedIsInitialized = 0;
                return false;
            }else{
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public static final int OPT_FIELD_NUMBER = 1;

        private parent_control_set_param_opt opt_;

        public boolean hasOpt(){
            return (bitField0_ & 1) == 1;
        }

        public parent_control_set_param_opt getOpt(){
            return opt_;
        }

        public static final int RULE_FIELD_NUMBER = 2;

        private parent_control_rule rule_;

        public boolean hasRule(){
            return (bitField0_ & 2) == 2;
        }

        public parent_control_rule getRule(){
            return rule_;
        }

        public parent_control_ruleOrBuilder getRuleOrBuilder(){
            return rule_;
        }

        public Builder newBuilderForType(){
            return newBuilder();
        }

        public Builder toBuilder(){
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent){
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements parent_control_set_paramOrBuilder{

            public static final Descriptors.Descriptor getDescriptor(){
                return UcMParentControl.internal_static_parent_control_set_param_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
                return UcMParentControl.internal_static_parent_control_set_param_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_set_param.class, Builder.class);
            }

            private static Builder create(){
                return new Builder();
            }

            public Builder clear(){
                super.clear();
                opt_ = parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE;
                bitField0_ = bitField0_ & -2;
                if(ruleBuilder_ == null){
                    rule_ = parent_control_rule.getDefaultInstance();
                }else{
                    ruleBuilder_.clear();
                }
                bitField0_ = bitField0_ & -3;
                return this;
            }

            public Builder clone(){
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType(){
                return UcMParentControl.internal_static_parent_control_set_param_descriptor;
            }

            public parent_control_set_param getDefaultInstanceForType(){
                return parent_control_set_param.getDefaultInstance();
            }

            public parent_control_set_param build(){
                parent_control_set_param result = buildPartial();
                if(!result.isInitialized()){
                    throw newUninitializedMessageException(result);
                }else{
                    return result;
                }
            }

            public parent_control_set_param buildPartial(){
                parent_control_set_param result = new parent_control_set_param(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if((from_bitField0_ & 1) == 1){
                    to_bitField0_ |= 1;
                }
                result.opt_ = opt_;
                if((from_bitField0_ & 2) == 2){
                    to_bitField0_ |= 2;
                }
                if(ruleBuilder_ == null){
                    result.rule_ = rule_;
                }else{
                    result.rule_ = ruleBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other){
                if(other instanceof parent_control_set_param){
                    return mergeFrom((parent_control_set_param)other);
                }else{
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(parent_control_set_param other){
                if(other == parent_control_set_param.getDefaultInstance()){
                    return this;
                }
                if(other.hasOpt()){
                    setOpt(other.getOpt());
                }
                if(other.hasRule()){
                    mergeRule(other.getRule());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized(){
                if(!hasOpt()){
                    return false;
                }
                if(!hasRule()){
                    return false;
                }
                return getRule().isInitialized();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
                parent_control_set_param parsedMessage = null;
                try{
                    parsedMessage = parent_control_set_param.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch(InvalidProtocolBufferException e){
                    parsedMessage = (parent_control_set_param)e.getUnfinishedMessage();
                    throw e;
                }finally{
                    if(parsedMessage != null){
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private parent_control_set_param_opt opt_;

            public boolean hasOpt(){
                return (bitField0_ & 1) == 1;
            }

            public parent_control_set_param_opt getOpt(){
                return opt_;
            }

            public Builder setOpt(parent_control_set_param_opt value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 1;
                    opt_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearOpt(){
                bitField0_ = bitField0_ & -2;
                opt_ = parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE;
                onChanged();
                return this;
            }

            private parent_control_rule rule_;
            private com.google.protobuf.SingleFieldBuilder<parent_control_rule, parent_control_rule.Builder, parent_control_ruleOrBuilder> ruleBuilder_;

            public boolean hasRule(){
                return (bitField0_ & 2) == 2;
            }

            public parent_control_rule getRule(){
                if(ruleBuilder_ == null){
                    return rule_;
                }else{
                    return ruleBuilder_.getMessage();
                }
            }

            public Builder setRule(parent_control_rule value){
                if(ruleBuilder_ == null){
                    if(value == null){
                        throw new NullPointerException();
                    }
                    rule_ = value;
                    onChanged();
                }else{
                    ruleBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder setRule(parent_control_rule.Builder builderForValue){
                if(ruleBuilder_ == null){
                    rule_ = builderForValue.build();
                    onChanged();
                }else{
                    ruleBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder mergeRule(parent_control_rule value){
                if(ruleBuilder_ == null){
                    if((bitField0_ & 2) == 2 && rule_ != parent_control_rule.getDefaultInstance()){
                        rule_ = parent_control_rule.newBuilder(rule_).mergeFrom(value).buildPartial();
                    }else{
                        rule_ = value;
                    }
                    onChanged();
                }else{
                    ruleBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder clearRule(){
                if(ruleBuilder_ == null){
                    rule_ = parent_control_rule.getDefaultInstance();
                    onChanged();
                }else{
                    ruleBuilder_.clear();
                }
                bitField0_ = bitField0_ & -3;
                return this;
            }

            public parent_control_rule.Builder getRuleBuilder(){
                bitField0_ |= 2;
                onChanged();
                return (parent_control_rule.Builder)getRuleFieldBuilder().getBuilder();
            }

            public parent_control_ruleOrBuilder getRuleOrBuilder(){
                if(ruleBuilder_ != null){
                    return ruleBuilder_.getMessageOrBuilder();
                }else{
                    return rule_;
                }
            }

            private com.google.protobuf.SingleFieldBuilder<parent_control_rule, parent_control_rule.Builder, parent_control_ruleOrBuilder> getRuleFieldBuilder(){
                if(ruleBuilder_ == null){
                    ruleBuilder_ = new com.google.protobuf.SingleFieldBuilder<parent_control_rule, parent_control_rule.Builder, parent_control_ruleOrBuilder>(getRule(), getParentForChildren(), isClean());
                    rule_ = null;
                }
                return ruleBuilder_;
            }

            private Builder(){
                opt_ = parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE;
                rule_ = parent_control_rule.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent){
                super(parent);
                opt_ = parent_control_set_param_opt.PARENT_CONTROL_OPT_SET_UPDATE;
                rule_ = parent_control_rule.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization(){
                if(UcMParentControl.parent_control_set_param.alwaysUseFieldBuilders){
                    getRuleFieldBuilder();
                }
            }

        }


    }

    public interface parent_control_set_paramOrBuilder extends MessageOrBuilder{

        boolean hasOpt();

        parent_control_set_param_opt getOpt();

        boolean hasRule();

        parent_control_rule getRule();

        parent_control_ruleOrBuilder getRuleOrBuilder();
    }

    public static final class parent_control_get_param extends GeneratedMessage implements parent_control_get_paramOrBuilder{

        private static final long serialVersionUID = 0L;

        public static Parser<parent_control_get_param> PARSER = new AbstractParser<parent_control_get_param>(){
            public parent_control_get_param parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
                return new parent_control_get_param(input, extensionRegistry);
            }

        };

        private static final parent_control_get_param defaultInstance;

        static{
            defaultInstance = new parent_control_get_param(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized;

        private int memoizedSerializedSize;

        private final UnknownFieldSet unknownFields;

        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor(){
            return UcMParentControl.internal_static_parent_control_get_param_descriptor;
        }

        private parent_control_get_param(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try{
                do{
                    if(done){
                        break;
                    }

                    int tag = input.readTag();
                    switch(tag){
                        case 0: // '\0'
                            done = true;
                            break;

                        default:
                            if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)){
                                done = true;
                            }
                            break;
                        case 8: // '\b'
                            int rawValue = input.readEnum();
                            parent_control_get_param_opt value = parent_control_get_param_opt.valueOf(rawValue);
                            if(value == null){
                                unknownFields.mergeVarintField(1, rawValue);
                            }else{
                                bitField0_ |= 1;
                                opt_ = value;
                            }
                            break;

                        case 18: // '\022'
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 2;
                            mac_ = bs;
                            break;
                    }
                }while(true);
            }catch(InvalidProtocolBufferException e){
                throw e.setUnfinishedMessage(this);
            }catch(IOException e){
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }finally{
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private parent_control_get_param(GeneratedMessage.Builder<?> builder){
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private parent_control_get_param(boolean noInit){
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static parent_control_get_param getDefaultInstance(){
            return defaultInstance;
        }

        private void initFields(){
            opt_ = parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL;
            mac_ = "";
        }

        public static Builder newBuilder(){
            return Builder.create();
        }

        public static Builder newBuilder(parent_control_get_param prototype){
            return newBuilder().mergeFrom(prototype);
        }

        public static parent_control_get_param parseDelimitedFrom(InputStream input) throws IOException{
            return PARSER.parseDelimitedFrom(input);
        }

        public static parent_control_get_param parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static parent_control_get_param parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_get_param parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static parent_control_get_param parseFrom(CodedInputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_get_param parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_get_param parseFrom(InputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_get_param parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_get_param parseFrom(byte data[]) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_get_param parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public parent_control_get_param getDefaultInstanceForType(){
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields(){
            return unknownFields;
        }

        public Parser<parent_control_get_param> getParserForType(){
            return PARSER;
        }

        public void writeTo(CodedOutputStream output) throws IOException{
            getSerializedSize();
            if((bitField0_ & 1) == 1){
                output.writeEnum(1, opt_.getNumber());
            }
            if((bitField0_ & 2) == 2){
                output.writeBytes(2, getMacBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize(){
            int size = memoizedSerializedSize;
            if(size != -1){
                return size;
            }
            size = 0;
            if((bitField0_ & 1) == 1){
                size += CodedOutputStream.computeEnumSize(1, opt_.getNumber());
            }
            if((bitField0_ & 2) == 2){
                size += CodedOutputStream.computeBytesSize(2, getMacBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
            return UcMParentControl.internal_static_parent_control_get_param_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_get_param.class, Builder.class);
        }

        protected Object writeReplace() throws ObjectStreamException{
            return super.writeReplace();
        }

        public final boolean isInitialized(){
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1){
                return true;
            }
            if(isInitialized == 0){
                return false;
            }
            if(!hasOpt()){
                memoizedIsInitialized = 0;
                return false;
            }else{
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public static final int OPT_FIELD_NUMBER = 1;

        private parent_control_get_param_opt opt_;

        public boolean hasOpt(){
            return (bitField0_ & 1) == 1;
        }

        public parent_control_get_param_opt getOpt(){
            return opt_;
        }

        public static final int MAC_FIELD_NUMBER = 2;

        private Object mac_;

        public boolean hasMac(){
            return (bitField0_ & 2) == 2;
        }

        public String getMac(){
            Object ref = mac_;
            if(ref instanceof String){
                return (String)ref;
            }else{
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()){
                    mac_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getMacBytes(){
            Object ref = mac_;
            if(ref instanceof String){
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                mac_ = b;
                return b;
            }else{
                return (com.google.protobuf.ByteString)ref;
            }
        }

        public Builder newBuilderForType(){
            return newBuilder();
        }

        public Builder toBuilder(){
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent){
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements parent_control_get_paramOrBuilder{

            public static final Descriptors.Descriptor getDescriptor(){
                return UcMParentControl.internal_static_parent_control_get_param_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
                return UcMParentControl.internal_static_parent_control_get_param_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_get_param.class, Builder.class);
            }

            private static Builder create(){
                return new Builder();
            }

            public Builder clear(){
                super.clear();
                opt_ = parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL;
                bitField0_ = bitField0_ & -2;
                mac_ = "";
                bitField0_ = bitField0_ & -3;
                return this;
            }

            public Builder clone(){
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType(){
                return UcMParentControl.internal_static_parent_control_get_param_descriptor;
            }

            public parent_control_get_param getDefaultInstanceForType(){
                return parent_control_get_param.getDefaultInstance();
            }

            public parent_control_get_param build(){
                parent_control_get_param result = buildPartial();
                if(!result.isInitialized()){
                    throw newUninitializedMessageException(result);
                }else{
                    return result;
                }
            }

            public parent_control_get_param buildPartial(){
                parent_control_get_param result = new parent_control_get_param(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if((from_bitField0_ & 1) == 1){
                    to_bitField0_ |= 1;
                }
                result.opt_ = opt_;
                if((from_bitField0_ & 2) == 2){
                    to_bitField0_ |= 2;
                }
                result.mac_ = mac_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other){
                if(other instanceof parent_control_get_param){
                    return mergeFrom((parent_control_get_param)other);
                }else{
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(parent_control_get_param other){
                if(other == parent_control_get_param.getDefaultInstance()){
                    return this;
                }
                if(other.hasOpt()){
                    setOpt(other.getOpt());
                }
                if(other.hasMac()){
                    bitField0_ |= 2;
                    mac_ = other.mac_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized(){
                return hasOpt();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
                parent_control_get_param parsedMessage = null;
                try{
                    parsedMessage = parent_control_get_param.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch(InvalidProtocolBufferException e){
                    parsedMessage = (parent_control_get_param)e.getUnfinishedMessage();
                    throw e;
                }finally{
                    if(parsedMessage != null){
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private parent_control_get_param_opt opt_;

            public boolean hasOpt(){
                return (bitField0_ & 1) == 1;
            }

            public parent_control_get_param_opt getOpt(){
                return opt_;
            }

            public Builder setOpt(parent_control_get_param_opt value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 1;
                    opt_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearOpt(){
                bitField0_ = bitField0_ & -2;
                opt_ = parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL;
                onChanged();
                return this;
            }

            private Object mac_;

            public boolean hasMac(){
                return (bitField0_ & 2) == 2;
            }

            public String getMac(){
                Object ref = mac_;
                if(!(ref instanceof String)){
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                    String s = bs.toStringUtf8();
                    if(bs.isValidUtf8()){
                        mac_ = s;
                    }
                    return s;
                }else{
                    return (String)ref;
                }
            }

            public com.google.protobuf.ByteString getMacBytes(){
                Object ref = mac_;
                if(ref instanceof String){
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    mac_ = b;
                    return b;
                }else{
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            public Builder setMac(String value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 2;
                    mac_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearMac(){
                bitField0_ = bitField0_ & -3;
                mac_ = getDefaultInstance().getMac();
                onChanged();
                return this;
            }

            public Builder setMacBytes(com.google.protobuf.ByteString value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 2;
                    mac_ = value;
                    onChanged();
                    return this;
                }
            }

            private Builder(){
                opt_ = parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL;
                mac_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent){
                super(parent);
                opt_ = parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL;
                mac_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization(){
                if(UcMParentControl.parent_control_get_param.alwaysUseFieldBuilders){
                }
            }

        }


    }

    public interface parent_control_get_paramOrBuilder extends MessageOrBuilder{

        boolean hasOpt();

        parent_control_get_param_opt getOpt();

        boolean hasMac();

        String getMac();

        com.google.protobuf.ByteString getMacBytes();
    }

    public static final class parent_control_info extends GeneratedMessage implements parent_control_infoOrBuilder{

        private static final long serialVersionUID = 0L;

        public static Parser<parent_control_info> PARSER = new AbstractParser<parent_control_info>(){
            public parent_control_info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
                return new parent_control_info(input, extensionRegistry);
            }

        };

        private static final parent_control_info defaultInstance;

        static{
            defaultInstance = new parent_control_info(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized;

        private int memoizedSerializedSize;

        private final UnknownFieldSet unknownFields;

        public static final Descriptors.Descriptor getDescriptor(){
            return UcMParentControl.internal_static_parent_control_info_descriptor;
        }

        private parent_control_info(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try{
                do{
                    if(done){
                        break;
                    }

                    int tag = input.readTag();
                    switch(tag){
                        case 0: // '\0'
                            done = true;
                            break;

                        default:
                            if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)){
                                done = true;
                            }
                            break;
                        case 10: // '\n'
                            if((mutable_bitField0_ & 1) != 1){
                                rule_ = new ArrayList<parent_control_rule>();
                                mutable_bitField0_ |= 1;
                            }
                            rule_.add(input.readMessage(parent_control_rule.PARSER, extensionRegistry));
                            break;
                    }
                }while(true);
            }catch(InvalidProtocolBufferException e){
                throw e.setUnfinishedMessage(this);
            }catch(IOException e){
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }finally{
                if((mutable_bitField0_ & 1) == 1){
                    rule_ = Collections.unmodifiableList(rule_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private parent_control_info(GeneratedMessage.Builder<?> builder){
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private parent_control_info(boolean noInit){
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static parent_control_info getDefaultInstance(){
            return defaultInstance;
        }

        private void initFields(){
            rule_ = Collections.emptyList();
        }

        public static Builder newBuilder(){
            return Builder.create();
        }

        public static Builder newBuilder(parent_control_info prototype){
            return newBuilder().mergeFrom(prototype);
        }

        public static parent_control_info parseDelimitedFrom(InputStream input) throws IOException{
            return PARSER.parseDelimitedFrom(input);
        }

        public static parent_control_info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static parent_control_info parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static parent_control_info parseFrom(CodedInputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_info parseFrom(InputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_info parseFrom(byte data[]) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_info parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public parent_control_info getDefaultInstanceForType(){
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields(){
            return unknownFields;
        }

        public Parser<parent_control_info> getParserForType(){
            return PARSER;
        }

        public void writeTo(CodedOutputStream output) throws IOException{
            getSerializedSize();
            for(int i = 0; i < rule_.size(); i++){
                output.writeMessage(1, rule_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize(){
            int size = memoizedSerializedSize;
            if(size != -1){
                return size;
            }
            size = 0;
            for(int i = 0; i < rule_.size(); i++){
                size += CodedOutputStream.computeMessageSize(1, rule_.get(i));
            }

            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
            return UcMParentControl.internal_static_parent_control_info_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_info.class, Builder.class);
        }

        protected Object writeReplace() throws ObjectStreamException{
            return super.writeReplace();
        }

        public final boolean isInitialized(){
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1){
                return true;
            }
            if(isInitialized == 0){
                return false;
            }
            for(int i = 0; i < getRuleCount(); i++){
                if(!getRule(i).isInitialized()){
                    memoizedIsInitialized = 0;
                    return false;
                }
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public static final int RULE_FIELD_NUMBER = 1;

        private List<parent_control_rule> rule_;

        public List<parent_control_rule> getRuleList(){
            return rule_;
        }

        public List<? extends parent_control_ruleOrBuilder> getRuleOrBuilderList(){
            return rule_;
        }

        public int getRuleCount(){
            return rule_.size();
        }

        public parent_control_rule getRule(int index){
            return rule_.get(index);
        }

        public parent_control_ruleOrBuilder getRuleOrBuilder(int index){
            return rule_.get(index);
        }

        public Builder newBuilderForType(){
            return newBuilder();
        }

        public Builder toBuilder(){
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent){
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements parent_control_infoOrBuilder{

            public static final Descriptors.Descriptor getDescriptor(){
                return UcMParentControl.internal_static_parent_control_info_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
                return UcMParentControl.internal_static_parent_control_info_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_info.class, Builder.class);
            }

            private static Builder create(){
                return new Builder();
            }

            public Builder clear(){
                super.clear();
                if(ruleBuilder_ == null){
                    rule_ = Collections.emptyList();
                    bitField0_ = bitField0_ & -2;
                }else{
                    ruleBuilder_.clear();
                }
                return this;
            }

            public Builder clone(){
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType(){
                return UcMParentControl.internal_static_parent_control_info_descriptor;
            }

            public parent_control_info getDefaultInstanceForType(){
                return parent_control_info.getDefaultInstance();
            }

            public parent_control_info build(){
                parent_control_info result = buildPartial();
                if(!result.isInitialized()){
                    throw newUninitializedMessageException(result);
                }else{
                    return result;
                }
            }

            public parent_control_info buildPartial(){
                parent_control_info result = new parent_control_info(this);
                int from_bitField0_ = bitField0_;
                if(ruleBuilder_ == null){
                    if((bitField0_ & 1) == 1){
                        rule_ = Collections.unmodifiableList(rule_);
                        bitField0_ = bitField0_ & -2;
                    }
                    result.rule_ = rule_;
                }else{
                    result.rule_ = ruleBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other){
                if(other instanceof parent_control_info){
                    return mergeFrom((parent_control_info)other);
                }else{
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(parent_control_info other){
                if(other == parent_control_info.getDefaultInstance()){
                    return this;
                }
                if(ruleBuilder_ == null){
                    if(!other.rule_.isEmpty()){
                        if(rule_.isEmpty()){
                            rule_ = other.rule_;
                            bitField0_ = bitField0_ & -2;
                        }else{
                            ensureRuleIsMutable();
                            rule_.addAll(other.rule_);
                        }
                        onChanged();
                    }
                }else if(!other.rule_.isEmpty()){
                    if(ruleBuilder_.isEmpty()){
                        ruleBuilder_.dispose();
                        ruleBuilder_ = null;
                        rule_ = other.rule_;
                        bitField0_ = bitField0_ & -2;
                        ruleBuilder_ = UcMParentControl.parent_control_info.alwaysUseFieldBuilders ? getRuleFieldBuilder() : null;
                    }else{
                        ruleBuilder_.addAllMessages(other.rule_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized(){
                for(int i = 0; i < getRuleCount(); i++){
                    if(!getRule(i).isInitialized()){
                        return false;
                    }
                }

                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
                parent_control_info parsedMessage = null;
                try{
                    parsedMessage = parent_control_info.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch(InvalidProtocolBufferException e){
                    parsedMessage = (parent_control_info)e.getUnfinishedMessage();
                    throw e;
                }finally{
                    if(parsedMessage != null){
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private List<parent_control_rule> rule_;
            private com.google.protobuf.RepeatedFieldBuilder<parent_control_rule, parent_control_rule.Builder, parent_control_ruleOrBuilder> ruleBuilder_;

            private void ensureRuleIsMutable(){
                if((bitField0_ & 1) != 1){
                    rule_ = new ArrayList<parent_control_rule>(rule_);
                    bitField0_ |= 1;
                }
            }

            public List<parent_control_rule> getRuleList(){
                if(ruleBuilder_ == null){
                    return Collections.unmodifiableList(rule_);
                }else{
                    return ruleBuilder_.getMessageList();
                }
            }

            public int getRuleCount(){
                if(ruleBuilder_ == null){
                    return rule_.size();
                }else{
                    return ruleBuilder_.getCount();
                }
            }

            public parent_control_rule getRule(int index){
                if(ruleBuilder_ == null){
                    return rule_.get(index);
                }else{
                    return ruleBuilder_.getMessage(index);
                }
            }

            public Builder setRule(int index, parent_control_rule value){
                if(ruleBuilder_ == null){
                    if(value == null){
                        throw new NullPointerException();
                    }
                    ensureRuleIsMutable();
                    rule_.set(index, value);
                    onChanged();
                }else{
                    ruleBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setRule(int index, parent_control_rule.Builder builderForValue){
                if(ruleBuilder_ == null){
                    ensureRuleIsMutable();
                    rule_.set(index, builderForValue.build());
                    onChanged();
                }else{
                    ruleBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRule(parent_control_rule value){
                if(ruleBuilder_ == null){
                    if(value == null){
                        throw new NullPointerException();
                    }
                    ensureRuleIsMutable();
                    rule_.add(value);
                    onChanged();
                }else{
                    ruleBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addRule(int index, parent_control_rule value){
                if(ruleBuilder_ == null){
                    if(value == null){
                        throw new NullPointerException();
                    }
                    ensureRuleIsMutable();
                    rule_.add(index, value);
                    onChanged();
                }else{
                    ruleBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addRule(parent_control_rule.Builder builderForValue){
                if(ruleBuilder_ == null){
                    ensureRuleIsMutable();
                    rule_.add(builderForValue.build());
                    onChanged();
                }else{
                    ruleBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRule(int index, parent_control_rule.Builder builderForValue){
                if(ruleBuilder_ == null){
                    ensureRuleIsMutable();
                    rule_.add(index, builderForValue.build());
                    onChanged();
                }else{
                    ruleBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRule(Iterable<? extends parent_control_rule> values){
                if(ruleBuilder_ == null){
                    ensureRuleIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, rule_);
                    onChanged();
                }else{
                    ruleBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearRule(){
                if(ruleBuilder_ == null){
                    rule_ = Collections.emptyList();
                    bitField0_ = bitField0_ & -2;
                    onChanged();
                }else{
                    ruleBuilder_.clear();
                }
                return this;
            }

            public Builder removeRule(int index){
                if(ruleBuilder_ == null){
                    ensureRuleIsMutable();
                    rule_.remove(index);
                    onChanged();
                }else{
                    ruleBuilder_.remove(index);
                }
                return this;
            }

            public parent_control_rule.Builder getRuleBuilder(int index){
                return (parent_control_rule.Builder)getRuleFieldBuilder().getBuilder(index);
            }

            public parent_control_ruleOrBuilder getRuleOrBuilder(int index){
                if(ruleBuilder_ == null){
                    return rule_.get(index);
                }else{
                    return ruleBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends parent_control_ruleOrBuilder> getRuleOrBuilderList(){
                if(ruleBuilder_ != null){
                    return ruleBuilder_.getMessageOrBuilderList();
                }else{
                    return Collections.unmodifiableList(rule_);
                }
            }

            public parent_control_rule.Builder addRuleBuilder(){
                return (parent_control_rule.Builder)getRuleFieldBuilder().addBuilder(parent_control_rule.getDefaultInstance());
            }

            public parent_control_rule.Builder addRuleBuilder(int index){
                return (parent_control_rule.Builder)getRuleFieldBuilder().addBuilder(index, parent_control_rule.getDefaultInstance());
            }

            public List<parent_control_rule.Builder> getRuleBuilderList(){
                return getRuleFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<parent_control_rule, parent_control_rule.Builder, parent_control_ruleOrBuilder> getRuleFieldBuilder(){
                if(ruleBuilder_ == null){
                    ruleBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<parent_control_rule, parent_control_rule.Builder, parent_control_ruleOrBuilder>(rule_, (bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    rule_ = null;
                }
                return ruleBuilder_;
            }

            private Builder(){
                rule_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent){
                super(parent);
                rule_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization(){
                if(UcMParentControl.parent_control_info.alwaysUseFieldBuilders){
                    getRuleFieldBuilder();
                }
            }

        }


    }

    public interface parent_control_infoOrBuilder extends MessageOrBuilder{

        List<parent_control_rule> getRuleList();

        parent_control_rule getRule(int index);

        int getRuleCount();

        List<? extends parent_control_ruleOrBuilder> getRuleOrBuilderList();

        parent_control_ruleOrBuilder getRuleOrBuilder(int index);
    }

    public static final class parent_control_rule extends GeneratedMessage implements parent_control_ruleOrBuilder{

        private static final long serialVersionUID = 0L;

        public static Parser<parent_control_rule> PARSER = new AbstractParser<parent_control_rule>(){
            public parent_control_rule parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
                return new parent_control_rule(input, extensionRegistry);
            }

        };

        private static final parent_control_rule defaultInstance;

        static{
            defaultInstance = new parent_control_rule(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized;

        private int memoizedSerializedSize;

        private final UnknownFieldSet unknownFields;

        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor(){
            return UcMParentControl.internal_static_parent_control_rule_descriptor;
        }

        private parent_control_rule(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try{
                do{
                    if(done){
                        break;
                    }

                    int tag = input.readTag();
                    switch(tag){
                        case 0: // '\0'
                            done = true;
                            break;

                        default:
                            if(!parseUnknownField(input, unknownFields, extensionRegistry, tag)){
                                done = true;
                            }
                            break;
                        case 8: // '\b'
                            bitField0_ |= 1;
                            pcFlag_ = input.readInt32();
                            break;

                        case 18: // '\022'
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 2;
                            mac_ = bs;
                            break;

                        case 26: // '\032'
                            com.google.protobuf.ByteString bs1 = input.readBytes();
                            bitField0_ |= 4;
                            days_ = bs1;
                            break;

                        case 34: // '"'
                            com.google.protobuf.ByteString bs2 = input.readBytes();
                            bitField0_ |= 8;
                            timeDesc_ = bs2;
                            break;

                        case 40: // '('
                            bitField0_ |= 16;
                            restricted_ = input.readInt32();
                            break;

                        case 50: // '2'
                            com.google.protobuf.ByteString bs3 = input.readBytes();
                            bitField0_ |= 0x20;
                            urls_ = bs3;
                            break;

                        case 56: // '8'
                            bitField0_ |= 0x40;
                            urlLimitType_ = input.readInt32();
                            break;

                        case 66: // 'B'
                            com.google.protobuf.ByteString bs4 = input.readBytes();
                            bitField0_ |= 0x80;
                            devName_ = bs4;
                            break;
                    }
                }while(true);
            }catch(InvalidProtocolBufferException e){
                throw e.setUnfinishedMessage(this);
            }catch(IOException e){
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }finally{
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private parent_control_rule(GeneratedMessage.Builder<?> builder){
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private parent_control_rule(boolean noInit){
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static parent_control_rule getDefaultInstance(){
            return defaultInstance;
        }

        private void initFields(){
            pcFlag_ = 0;
            mac_ = "";
            days_ = "";
            timeDesc_ = "";
            restricted_ = 0;
            urls_ = "";
            urlLimitType_ = 0;
            devName_ = "";
        }

        public static Builder newBuilder(){
            return Builder.create();
        }

        public static Builder newBuilder(parent_control_rule prototype){
            return newBuilder().mergeFrom(prototype);
        }

        public static parent_control_rule parseDelimitedFrom(InputStream input) throws IOException{
            return PARSER.parseDelimitedFrom(input);
        }

        public static parent_control_rule parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static parent_control_rule parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_rule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static parent_control_rule parseFrom(CodedInputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_rule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_rule parseFrom(InputStream input) throws IOException{
            return PARSER.parseFrom(input);
        }

        public static parent_control_rule parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static parent_control_rule parseFrom(byte data[]) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data);
        }

        public static parent_control_rule parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public parent_control_rule getDefaultInstanceForType(){
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields(){
            return unknownFields;
        }

        public Parser<parent_control_rule> getParserForType(){
            return PARSER;
        }

        public void writeTo(CodedOutputStream output) throws IOException{
            getSerializedSize();
            if((bitField0_ & 1) == 1){
                output.writeInt32(1, pcFlag_);
            }
            if((bitField0_ & 2) == 2){
                output.writeBytes(2, getMacBytes());
            }
            if((bitField0_ & 4) == 4){
                output.writeBytes(3, getDaysBytes());
            }
            if((bitField0_ & 8) == 8){
                output.writeBytes(4, getTimeDescBytes());
            }
            if((bitField0_ & 0x10) == 16){
                output.writeInt32(5, restricted_);
            }
            if((bitField0_ & 0x20) == 32){
                output.writeBytes(6, getUrlsBytes());
            }
            if((bitField0_ & 0x40) == 64){
                output.writeInt32(7, urlLimitType_);
            }
            if((bitField0_ & 0x80) == 128){
                output.writeBytes(8, getDevNameBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize(){
            int size = memoizedSerializedSize;
            if(size != -1){
                return size;
            }
            size = 0;
            if((bitField0_ & 1) == 1){
                size += CodedOutputStream.computeInt32Size(1, pcFlag_);
            }
            if((bitField0_ & 2) == 2){
                size += CodedOutputStream.computeBytesSize(2, getMacBytes());
            }
            if((bitField0_ & 4) == 4){
                size += CodedOutputStream.computeBytesSize(3, getDaysBytes());
            }
            if((bitField0_ & 8) == 8){
                size += CodedOutputStream.computeBytesSize(4, getTimeDescBytes());
            }
            if((bitField0_ & 0x10) == 16){
                size += CodedOutputStream.computeInt32Size(5, restricted_);
            }
            if((bitField0_ & 0x20) == 32){
                size += CodedOutputStream.computeBytesSize(6, getUrlsBytes());
            }
            if((bitField0_ & 0x40) == 64){
                size += CodedOutputStream.computeInt32Size(7, urlLimitType_);
            }
            if((bitField0_ & 0x80) == 128){
                size += CodedOutputStream.computeBytesSize(8, getDevNameBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
            return UcMParentControl.internal_static_parent_control_rule_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_rule.class, Builder.class);
        }

        protected Object writeReplace() throws ObjectStreamException{
            return super.writeReplace();
        }

        public final boolean isInitialized(){
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1){
                return true;
            }
            if(isInitialized == 0){
                return false;
            }
            if(!hasPcFlag()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(!hasMac()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(!hasDays()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(!hasTimeDesc()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(!hasRestricted()){
                memoizedIsInitialized = 0;
                return false;
            }
            if(!hasUrls()){
                memoizedIsInitialized = 0;
                return false;
            }else{
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public static final int PC_FLAG_FIELD_NUMBER = 1;

        private int pcFlag_;

        public boolean hasPcFlag(){
            return (bitField0_ & 1) == 1;
        }

        public int getPcFlag(){
            return pcFlag_;
        }

        public static final int MAC_FIELD_NUMBER = 2;

        private Object mac_;

        public boolean hasMac(){
            return (bitField0_ & 2) == 2;
        }

        public String getMac(){
            Object ref = mac_;
            if(ref instanceof String){
                return (String)ref;
            }else{
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()){
                    mac_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getMacBytes(){
            Object ref = mac_;
            if(ref instanceof String){
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                mac_ = b;
                return b;
            }else{
                return (com.google.protobuf.ByteString)ref;
            }
        }

        public static final int DAYS_FIELD_NUMBER = 3;

        private Object days_;

        public boolean hasDays(){
            return (bitField0_ & 4) == 4;
        }

        public String getDays(){
            Object ref = days_;
            if(ref instanceof String){
                return (String)ref;
            }else{
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()){
                    days_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getDaysBytes(){
            Object ref = days_;
            if(ref instanceof String){
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                days_ = b;
                return b;
            }else{
                return (com.google.protobuf.ByteString)ref;
            }
        }

        public static final int TIME_DESC_FIELD_NUMBER = 4;

        private Object timeDesc_;

        public boolean hasTimeDesc(){
            return (bitField0_ & 8) == 8;
        }

        public String getTimeDesc(){
            Object ref = timeDesc_;
            if(ref instanceof String){
                return (String)ref;
            }else{
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()){
                    timeDesc_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getTimeDescBytes(){
            Object ref = timeDesc_;
            if(ref instanceof String){
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                timeDesc_ = b;
                return b;
            }else{
                return (com.google.protobuf.ByteString)ref;
            }
        }

        public static final int RESTRICTED_FIELD_NUMBER = 5;

        private int restricted_;

        public boolean hasRestricted(){
            return (bitField0_ & 0x10) == 16;
        }

        public int getRestricted(){
            return restricted_;
        }

        public static final int URLS_FIELD_NUMBER = 6;

        private Object urls_;

        public boolean hasUrls(){
            return (bitField0_ & 0x20) == 32;
        }

        public String getUrls(){
            Object ref = urls_;
            if(ref instanceof String){
                return (String)ref;
            }else{
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()){
                    urls_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getUrlsBytes(){
            Object ref = urls_;
            if(ref instanceof String){
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                urls_ = b;
                return b;
            }else{
                return (com.google.protobuf.ByteString)ref;
            }
        }

        public static final int URL_LIMIT_TYPE_FIELD_NUMBER = 7;

        private int urlLimitType_;

        public boolean hasUrlLimitType(){
            return (bitField0_ & 0x40) == 64;
        }

        public int getUrlLimitType(){
            return urlLimitType_;
        }

        public static final int DEV_NAME_FIELD_NUMBER = 8;

        private Object devName_;

        public boolean hasDevName(){
            return (bitField0_ & 0x80) == 128;
        }

        public String getDevName(){
            Object ref = devName_;
            if(ref instanceof String){
                return (String)ref;
            }else{
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                String s = bs.toStringUtf8();
                if(bs.isValidUtf8()){
                    devName_ = s;
                }
                return s;
            }
        }

        public com.google.protobuf.ByteString getDevNameBytes(){
            Object ref = devName_;
            if(ref instanceof String){
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                devName_ = b;
                return b;
            }else{
                return (com.google.protobuf.ByteString)ref;
            }
        }

        public Builder newBuilderForType(){
            return newBuilder();
        }

        public Builder toBuilder(){
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent){
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements parent_control_ruleOrBuilder{

            public static final Descriptors.Descriptor getDescriptor(){
                return UcMParentControl.internal_static_parent_control_rule_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable(){
                return UcMParentControl.internal_static_parent_control_rule_fieldAccessorTable.ensureFieldAccessorsInitialized(parent_control_rule.class, Builder.class);
            }

            private static Builder create(){
                return new Builder();
            }

            public Builder clear(){
                super.clear();
                pcFlag_ = 0;
                bitField0_ = bitField0_ & -2;
                mac_ = "";
                bitField0_ = bitField0_ & -3;
                days_ = "";
                bitField0_ = bitField0_ & -5;
                timeDesc_ = "";
                bitField0_ = bitField0_ & -9;
                restricted_ = 0;
                bitField0_ = bitField0_ & -17;
                urls_ = "";
                bitField0_ = bitField0_ & -33;
                urlLimitType_ = 0;
                bitField0_ = bitField0_ & -65;
                devName_ = "";
                bitField0_ = bitField0_ & -129;
                return this;
            }

            public Builder clone(){
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType(){
                return UcMParentControl.internal_static_parent_control_rule_descriptor;
            }

            public parent_control_rule getDefaultInstanceForType(){
                return parent_control_rule.getDefaultInstance();
            }

            public parent_control_rule build(){
                parent_control_rule result = buildPartial();
                if(!result.isInitialized()){
                    throw newUninitializedMessageException(result);
                }else{
                    return result;
                }
            }

            public parent_control_rule buildPartial(){
                parent_control_rule result = new parent_control_rule(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if((from_bitField0_ & 1) == 1){
                    to_bitField0_ |= 1;
                }
                result.pcFlag_ = pcFlag_;
                if((from_bitField0_ & 2) == 2){
                    to_bitField0_ |= 2;
                }
                result.mac_ = mac_;
                if((from_bitField0_ & 4) == 4){
                    to_bitField0_ |= 4;
                }
                result.days_ = days_;
                if((from_bitField0_ & 8) == 8){
                    to_bitField0_ |= 8;
                }
                result.timeDesc_ = timeDesc_;
                if((from_bitField0_ & 0x10) == 16){
                    to_bitField0_ |= 0x10;
                }
                result.restricted_ = restricted_;
                if((from_bitField0_ & 0x20) == 32){
                    to_bitField0_ |= 0x20;
                }
                result.urls_ = urls_;
                if((from_bitField0_ & 0x40) == 64){
                    to_bitField0_ |= 0x40;
                }
                result.urlLimitType_ = urlLimitType_;
                if((from_bitField0_ & 0x80) == 128){
                    to_bitField0_ |= 0x80;
                }
                result.devName_ = devName_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other){
                if(other instanceof parent_control_rule){
                    return mergeFrom((parent_control_rule)other);
                }else{
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(parent_control_rule other){
                if(other == parent_control_rule.getDefaultInstance()){
                    return this;
                }
                if(other.hasPcFlag()){
                    setPcFlag(other.getPcFlag());
                }
                if(other.hasMac()){
                    bitField0_ |= 2;
                    mac_ = other.mac_;
                    onChanged();
                }
                if(other.hasDays()){
                    bitField0_ |= 4;
                    days_ = other.days_;
                    onChanged();
                }
                if(other.hasTimeDesc()){
                    bitField0_ |= 8;
                    timeDesc_ = other.timeDesc_;
                    onChanged();
                }
                if(other.hasRestricted()){
                    setRestricted(other.getRestricted());
                }
                if(other.hasUrls()){
                    bitField0_ |= 0x20;
                    urls_ = other.urls_;
                    onChanged();
                }
                if(other.hasUrlLimitType()){
                    setUrlLimitType(other.getUrlLimitType());
                }
                if(other.hasDevName()){
                    bitField0_ |= 0x80;
                    devName_ = other.devName_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized(){
                if(!hasPcFlag()){
                    return false;
                }
                if(!hasMac()){
                    return false;
                }
                if(!hasDays()){
                    return false;
                }
                if(!hasTimeDesc()){
                    return false;
                }
                if(!hasRestricted()){
                    return false;
                }
                return hasUrls();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException{
                parent_control_rule parsedMessage = null;
                try{
                    parsedMessage = parent_control_rule.PARSER.parsePartialFrom(input, extensionRegistry);
                }catch(InvalidProtocolBufferException e){
                    parsedMessage = (parent_control_rule)e.getUnfinishedMessage();
                    throw e;
                }finally{
                    if(parsedMessage != null){
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int pcFlag_;

            public boolean hasPcFlag(){
                return (bitField0_ & 1) == 1;
            }

            public int getPcFlag(){
                return pcFlag_;
            }

            public Builder setPcFlag(int value){
                bitField0_ |= 1;
                pcFlag_ = value;
                onChanged();
                return this;
            }

            public Builder clearPcFlag(){
                bitField0_ = bitField0_ & -2;
                pcFlag_ = 0;
                onChanged();
                return this;
            }

            private Object mac_;

            public boolean hasMac(){
                return (bitField0_ & 2) == 2;
            }

            public String getMac(){
                Object ref = mac_;
                if(!(ref instanceof String)){
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                    String s = bs.toStringUtf8();
                    if(bs.isValidUtf8()){
                        mac_ = s;
                    }
                    return s;
                }else{
                    return (String)ref;
                }
            }

            public com.google.protobuf.ByteString getMacBytes(){
                Object ref = mac_;
                if(ref instanceof String){
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    mac_ = b;
                    return b;
                }else{
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            public Builder setMac(String value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 2;
                    mac_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearMac(){
                bitField0_ = bitField0_ & -3;
                mac_ = getDefaultInstance().getMac();
                onChanged();
                return this;
            }

            public Builder setMacBytes(com.google.protobuf.ByteString value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 2;
                    mac_ = value;
                    onChanged();
                    return this;
                }
            }

            private Object days_;

            public boolean hasDays(){
                return (bitField0_ & 4) == 4;
            }

            public String getDays(){
                Object ref = days_;
                if(!(ref instanceof String)){
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                    String s = bs.toStringUtf8();
                    if(bs.isValidUtf8()){
                        days_ = s;
                    }
                    return s;
                }else{
                    return (String)ref;
                }
            }

            public com.google.protobuf.ByteString getDaysBytes(){
                Object ref = days_;
                if(ref instanceof String){
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    days_ = b;
                    return b;
                }else{
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            public Builder setDays(String value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 4;
                    days_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearDays(){
                bitField0_ = bitField0_ & -5;
                days_ = getDefaultInstance().getDays();
                onChanged();
                return this;
            }

            public Builder setDaysBytes(com.google.protobuf.ByteString value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 4;
                    days_ = value;
                    onChanged();
                    return this;
                }
            }

            private Object timeDesc_;

            public boolean hasTimeDesc(){
                return (bitField0_ & 8) == 8;
            }

            public String getTimeDesc(){
                Object ref = timeDesc_;
                if(!(ref instanceof String)){
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                    String s = bs.toStringUtf8();
                    if(bs.isValidUtf8()){
                        timeDesc_ = s;
                    }
                    return s;
                }else{
                    return (String)ref;
                }
            }

            public com.google.protobuf.ByteString getTimeDescBytes(){
                Object ref = timeDesc_;
                if(ref instanceof String){
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    timeDesc_ = b;
                    return b;
                }else{
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            public Builder setTimeDesc(String value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 8;
                    timeDesc_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearTimeDesc(){
                bitField0_ = bitField0_ & -9;
                timeDesc_ = getDefaultInstance().getTimeDesc();
                onChanged();
                return this;
            }

            public Builder setTimeDescBytes(com.google.protobuf.ByteString value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 8;
                    timeDesc_ = value;
                    onChanged();
                    return this;
                }
            }

            private int restricted_;

            public boolean hasRestricted(){
                return (bitField0_ & 0x10) == 16;
            }

            public int getRestricted(){
                return restricted_;
            }

            public Builder setRestricted(int value){
                bitField0_ |= 0x10;
                restricted_ = value;
                onChanged();
                return this;
            }

            public Builder clearRestricted(){
                bitField0_ = bitField0_ & -17;
                restricted_ = 0;
                onChanged();
                return this;
            }

            private Object urls_;

            public boolean hasUrls(){
                return (bitField0_ & 0x20) == 32;
            }

            public String getUrls(){
                Object ref = urls_;
                if(!(ref instanceof String)){
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                    String s = bs.toStringUtf8();
                    if(bs.isValidUtf8()){
                        urls_ = s;
                    }
                    return s;
                }else{
                    return (String)ref;
                }
            }

            public com.google.protobuf.ByteString getUrlsBytes(){
                Object ref = urls_;
                if(ref instanceof String){
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    urls_ = b;
                    return b;
                }else{
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            public Builder setUrls(String value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 0x20;
                    urls_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearUrls(){
                bitField0_ = bitField0_ & -33;
                urls_ = getDefaultInstance().getUrls();
                onChanged();
                return this;
            }

            public Builder setUrlsBytes(com.google.protobuf.ByteString value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 0x20;
                    urls_ = value;
                    onChanged();
                    return this;
                }
            }

            private int urlLimitType_;

            public boolean hasUrlLimitType(){
                return (bitField0_ & 0x40) == 64;
            }

            public int getUrlLimitType(){
                return urlLimitType_;
            }

            public Builder setUrlLimitType(int value){
                bitField0_ |= 0x40;
                urlLimitType_ = value;
                onChanged();
                return this;
            }

            public Builder clearUrlLimitType(){
                bitField0_ = bitField0_ & -65;
                urlLimitType_ = 0;
                onChanged();
                return this;
            }

            private Object devName_;

            public boolean hasDevName(){
                return (bitField0_ & 0x80) == 128;
            }

            public String getDevName(){
                Object ref = devName_;
                if(!(ref instanceof String)){
                    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
                    String s = bs.toStringUtf8();
                    if(bs.isValidUtf8()){
                        devName_ = s;
                    }
                    return s;
                }else{
                    return (String)ref;
                }
            }

            public com.google.protobuf.ByteString getDevNameBytes(){
                Object ref = devName_;
                if(ref instanceof String){
                    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
                    devName_ = b;
                    return b;
                }else{
                    return (com.google.protobuf.ByteString)ref;
                }
            }

            public Builder setDevName(String value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 0x80;
                    devName_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearDevName(){
                bitField0_ = bitField0_ & -129;
                devName_ = getDefaultInstance().getDevName();
                onChanged();
                return this;
            }

            public Builder setDevNameBytes(com.google.protobuf.ByteString value){
                if(value == null){
                    throw new NullPointerException();
                }else{
                    bitField0_ |= 0x80;
                    devName_ = value;
                    onChanged();
                    return this;
                }
            }

            private Builder(){
                mac_ = "";
                days_ = "";
                timeDesc_ = "";
                urls_ = "";
                devName_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent){
                super(parent);
                mac_ = "";
                days_ = "";
                timeDesc_ = "";
                urls_ = "";
                devName_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization(){
                if(UcMParentControl.parent_control_rule.alwaysUseFieldBuilders){
                }
            }

        }


    }

    public interface parent_control_ruleOrBuilder extends MessageOrBuilder{

        boolean hasPcFlag();

        int getPcFlag();

        boolean hasMac();

        String getMac();

        com.google.protobuf.ByteString getMacBytes();

        boolean hasDays();

        String getDays();

        com.google.protobuf.ByteString getDaysBytes();

        boolean hasTimeDesc();

        String getTimeDesc();

        com.google.protobuf.ByteString getTimeDescBytes();

        boolean hasRestricted();

        int getRestricted();

        boolean hasUrls();

        String getUrls();

        com.google.protobuf.ByteString getUrlsBytes();

        boolean hasUrlLimitType();

        int getUrlLimitType();

        boolean hasDevName();

        String getDevName();

        com.google.protobuf.ByteString getDevNameBytes();
    }

    public enum parent_control_get_param_opt implements com.google.protobuf.ProtocolMessageEnum{

        PARENT_CONTROL_OPT_GET_ALL(0, 0),
        PARENT_CONTROL_OPT_GET_SPEC(1, 1);

        public static final parent_control_get_param_opt valueOf(int value){
            switch(value){
                default:
                    return null;

                case 0: // '\0'
                    return PARENT_CONTROL_OPT_GET_ALL;

                case 1: // '\001'
                    return PARENT_CONTROL_OPT_GET_SPEC;
            }
        }

        public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor(){
            return getDescriptor().getValues().get(index);
        }

        public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType(){
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor(){
            return UcMParentControl.getDescriptor().getEnumTypes().get(0);
        }

        public static com.google.protobuf.Internal.EnumLiteMap<parent_control_get_param_opt> internalGetValueMap(){
            return internalValueMap;
        }

        public static parent_control_get_param_opt valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc){
            if(desc.getType() != getDescriptor()){
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }else{
                return VALUES[desc.getIndex()];
            }
        }

        public final int getNumber(){
            return value;
        }

        private static com.google.protobuf.Internal.EnumLiteMap<parent_control_get_param_opt> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<parent_control_get_param_opt>(){
            public parent_control_get_param_opt findValueByNumber(int number){
                return parent_control_get_param_opt.valueOf(number);
            }

        };

        public static final int PARENT_CONTROL_OPT_GET_ALL_VALUE = 0;

        public static final int PARENT_CONTROL_OPT_GET_SPEC_VALUE = 1;

        private final int index;
        private final int value;
        private static final parent_control_get_param_opt VALUES[] = values();

        private parent_control_get_param_opt(int index, int value){
            this.index = index;
            this.value = value;
        }

    }

    public enum parent_control_set_param_opt implements com.google.protobuf.ProtocolMessageEnum{

        PARENT_CONTROL_OPT_SET_UPDATE(0, 0),
        PARENT_CONTROL_OPT_SET_DELETE(1, 1);

        public static final parent_control_set_param_opt valueOf(int value){
            switch(value){
                default:
                    return null;

                case 0: // '\0'
                    return PARENT_CONTROL_OPT_SET_UPDATE;

                case 1: // '\001'
                    return PARENT_CONTROL_OPT_SET_DELETE;
            }
        }

        public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor(){
            return getDescriptor().getValues().get(index);
        }

        public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType(){
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor(){
            return UcMParentControl.getDescriptor().getEnumTypes().get(1);
        }

        public static com.google.protobuf.Internal.EnumLiteMap<parent_control_set_param_opt> internalGetValueMap(){
            return internalValueMap;
        }

        public static parent_control_set_param_opt valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc){
            if(desc.getType() != getDescriptor()){
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }else{
                return VALUES[desc.getIndex()];
            }
        }

        public final int getNumber(){
            return value;
        }

        private static com.google.protobuf.Internal.EnumLiteMap<parent_control_set_param_opt> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<parent_control_set_param_opt>(){
            public parent_control_set_param_opt findValueByNumber(int number){
                return parent_control_set_param_opt.valueOf(number);
            }

        };

        public static final int PARENT_CONTROL_OPT_SET_UPDATE_VALUE = 0;

        public static final int PARENT_CONTROL_OPT_SET_DELETE_VALUE = 1;

        private final int index;
        private final int value;
        private static final parent_control_set_param_opt VALUES[] = values();

        private parent_control_set_param_opt(int index, int value){
            this.index = index;
            this.value = value;
        }

    }

}
