/*
 * Defines four Protocol Buffers message types: host records, lists of hosts, per-device remarks
 * and lists of remarks. Each type has an immutable message class, a mutable Builder and a
 * read-only OrBuilder interface that both implement. Input enters through each class's PARSER,
 * whose private stream constructor reads tags until end of input, filling field slots and
 * has-bits. Output leaves through writeTo, which first calls getSerializedSize so sizes are
 * cached. Builders collect values; buildPartial copies them into a new message, and build also
 * rejects missing required fields. The static block at the end sets the descriptors and reflection
 * tables that getDescriptor and internalGetFieldAccessorTable read.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor; it only groups the message classes and owns the static
 * descriptor state that is set up at its end.
 */
public final class Onhosts {
  private Onhosts() {}
  /**
   * No extensions are declared by these messages, so registering adds nothing to the registry; the
   * method lets callers treat this holder like any other.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by hostInfo and hostInfo.Builder, so a host record can be read before or
   * after it is built. Each has method reports whether a field was set, while the get methods
   * return the default ("", 0 or false) when it was not.
   */
  public interface hostInfoOrBuilder
      extends MessageOrBuilder {
    // required string ipaddr = 1;
    boolean hasIpaddr();
    String getIpaddr();
    /**
     * The Bytes form returns the raw UTF-8 encoding, which may hold bytes that are not valid UTF-8
     * when they came straight from the wire.
     */
    ByteString
        getIpaddrBytes();
    
    // required string ethaddr = 2;
    boolean hasEthaddr();
    String getEthaddr();
    ByteString
        getEthaddrBytes();
    
    // required int32 access = 3;
    boolean hasAccess();
    /**
     * getAccess returns 0 both when 0 was stored and when nothing was set; only hasAccess tells
     * the two apart.
     */
    int getAccess();
    
    // required string assoc_sn = 4;
    boolean hasAssocSn();
    String getAssocSn();
    ByteString
        getAssocSnBytes();
    
    // required int32 condtion_time = 5;
    boolean hasCondtionTime();
    int getCondtionTime();
    
    // required bool online = 6;
    boolean hasOnline();
    boolean getOnline();
    
    // required int32 uprate = 7;
    boolean hasUprate();
    int getUprate();
    
    // required int32 downrate = 8;
    boolean hasDownrate();
    int getDownrate();
    
    // optional int32 signal = 9;
    boolean hasSignal();
    /**
     * signal is optional, so unlike the fields above its absence does not make isInitialized
     * false.
     */
    int getSignal();
    
    // optional string name = 10;
    boolean hasName();
    String getName();
    ByteString
        getNameBytes();
  }
  /**
   * Immutable host record. Each of its ten fields has a private slot plus one presence bit in
   * bitField0_, from 0x1 for ipaddr up to 0x200 for name, assigned in field-number order.
   */
  public static final class hostInfo extends
      GeneratedMessage
      implements hostInfoOrBuilder {
    // Use hostInfo.newBuilder() to construct.
    private hostInfo(Builder builder) {
      // Field values are not read from the builder here; Builder.buildPartial assigns them
      // directly after this constructor returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance: it skips field setup, which the static block at the end
     * of this class completes by calling initFields.
     */
    private hostInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared instance with every field at its default and no has-bits set; Builder.mergeFrom
     * compares against it by identity to skip merging.
     */
    private static final hostInfo defaultInstance;
    public static hostInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public hostInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Fields whose numbers this message does not know are kept here, so writeTo writes them back
     * out unchanged after the known ones.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER. Each tag packs field number and wire type as (number <<
     * 3) | type, so 10 = (1 << 3) | 2 is length-delimited ipaddr and 24 = (3 << 3) | 0 is varint
     * access.
     */
    private hostInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults must be set before reading, because fields absent from the input are never
      // assigned in the loop below.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // A tag matching no case below lands here and is kept in unknownFields, including a
            // known field number sent with another wire type. A false return signals an end-group
            // tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // Strings are stored as raw ByteString at parse time and decoded later by getIpaddr.
              // If the same tag appears twice, the later value overwrites the earlier one, so the
              // last occurrence wins.
              ipaddr_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              ethaddr_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              // Example: tag 24 followed by the varint 300 sets access_ to 300 and turns on
              // has-bit 0x4.
              access_ = input.readInt32();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              assocSn_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              condtionTime_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              online_ = input.readBool();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              uprate_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              downrate_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              // Tag 72 = (9 << 3) | 0. signal is optional, but its has-bit is still set so that
              // writeTo emits it again.
              signal_ = input.readInt32();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              name_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so Builder.mergeFrom can keep
        // whatever fields were read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are rewrapped so callers see one checked exception type, again
        // carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even an unfinished message has a built unknown-field
        // set instead of null.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor that the outer class's static block stored; it is entry 0 of the
      // file's message types.
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostInfo_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Reflective field access, such as generic lookups by field descriptor, goes through this
      // table. ensureFieldAccessorsInitialized binds the accessor names to this class and its
      // Builder on first use.
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              hostInfo.class, hostInfo.Builder.class);
    }
    
    /**
     * All the static parseFrom variants go through this parser. parsePartialFrom does no
     * required-field check, while AbstractParser's parseFrom methods call isInitialized on the
     * result and throw if a required field is missing.
     */
    public static Parser<hostInfo> PARSER =
        new AbstractParser<hostInfo>() {
      public hostInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new hostInfo(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<hostInfo> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits, set only by the parsing constructor or by Builder.buildPartial and never
     * changed afterwards, so the has methods give the same answer for the life of the message.
     */
    private int bitField0_;
    // required string ipaddr = 1;
    public static final int IPADDR_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two accessors below swap between the forms and
     * cache whichever form was last requested.
     */
    private Object ipaddr_;
    public boolean hasIpaddr() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes lazily. If the slot holds bytes, they are decoded as UTF-8, and the String is cached
     * only when the bytes were valid. Invalid bytes, such as a lone 0xFF, decode with replacement
     * characters, so they stay as bytes and getIpaddrBytes still returns the exact input.
     */
    public String getIpaddr() {
      Object ref = ipaddr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ipaddr_ = s;
        }
        return s;
      }
    }
    public ByteString
        getIpaddrBytes() {
      Object ref = ipaddr_;
      // A cached String is encoded back to UTF-8 and the bytes replace it in the slot, so repeated
      // serialization does not re-encode each time.
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        ipaddr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string ethaddr = 2;
    public static final int ETHADDR_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString caching as ipaddr_, with presence in has-bit 0x2.
     */
    private Object ethaddr_;
    public boolean hasEthaddr() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getEthaddr() {
      Object ref = ethaddr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ethaddr_ = s;
        }
        return s;
      }
    }
    public ByteString
        getEthaddrBytes() {
      Object ref = ethaddr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        ethaddr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required int32 access = 3;
    public static final int ACCESS_FIELD_NUMBER = 3;
    private int access_;
    public boolean hasAccess() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getAccess() {
      return access_;
    }
    
    // required string assoc_sn = 4;
    public static final int ASSOC_SN_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString caching as ipaddr_, with presence in has-bit 0x8.
     */
    private Object assocSn_;
    public boolean hasAssocSn() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getAssocSn() {
      Object ref = assocSn_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          assocSn_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAssocSnBytes() {
      Object ref = assocSn_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        assocSn_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required int32 condtion_time = 5;
    public static final int CONDTION_TIME_FIELD_NUMBER = 5;
    /**
     * Stored as given with no range check, so negative int32 values are kept and written as they
     * are.
     */
    private int condtionTime_;
    public boolean hasCondtionTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getCondtionTime() {
      return condtionTime_;
    }
    
    // required bool online = 6;
    public static final int ONLINE_FIELD_NUMBER = 6;
    /**
     * isInitialized fails when online was never set, even though false is a valid stored value;
     * only the has-bit counts.
     */
    private boolean online_;
    public boolean hasOnline() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public boolean getOnline() {
      return online_;
    }
    
    // required int32 uprate = 7;
    public static final int UPRATE_FIELD_NUMBER = 7;
    private int uprate_;
    public boolean hasUprate() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getUprate() {
      return uprate_;
    }
    
    // required int32 downrate = 8;
    public static final int DOWNRATE_FIELD_NUMBER = 8;
    private int downrate_;
    public boolean hasDownrate() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getDownrate() {
      return downrate_;
    }
    
    // optional int32 signal = 9;
    public static final int SIGNAL_FIELD_NUMBER = 9;
    /**
     * Stays 0 when absent, so hasSignal is the only way to tell a missing signal from a real 0.
     */
    private int signal_;
    public boolean hasSignal() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getSignal() {
      return signal_;
    }
    
    // optional string name = 10;
    public static final int NAME_FIELD_NUMBER = 10;
    /**
     * Optional string slot with the same String-or-ByteString caching as the other strings, using
     * has-bit 0x200.
     */
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Puts every slot at its default; strings start as empty Strings, so the getters work before
     * any input has been read.
     */
    private void initFields() {
      ipaddr_ = "";
      ethaddr_ = "";
      access_ = 0;
      assocSn_ = "";
      condtionTime_ = 0;
      online_ = false;
      uprate_ = 0;
      downrate_ = 0;
      signal_ = 0;
      name_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means a required field is missing and
     * 1 means all are present. The message never changes, so a stored answer stays correct.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the eight required fields in field-number order and stops at the first missing one;
     * signal and name are not checked. Example: a record with everything except online returns
     * false and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasIpaddr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEthaddr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAccess()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAssocSn()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCondtionTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOnline()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUprate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDownrate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called first so the size is cached; the result is unused here, but an enclosing message
      // writing this one with a length prefix can then reuse the cached value.
      getSerializedSize();
      // A field is written only when its has-bit is set, so an unset field, required or not, is
      // left out rather than written as its default.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIpaddrBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getEthaddrBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, access_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getAssocSnBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, condtionTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, online_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, uprate_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, downrate_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, signal_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getNameBytes());
      }
      // Unknown fields are written last, after the known fields in field-number order.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed; caching is sound because the message never changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getIpaddrBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getEthaddrBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, access_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getAssocSnBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, condtionTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // A bool is one value byte after a one-byte tag, so this adds 2.
        size += CodedOutputStream
          .computeBoolSize(6, online_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, uprate_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, downrate_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt32Size(9, signal_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getNameBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's replacement object, which carries the
     * encoded message rather than these fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Each parseFrom overload hands its input to PARSER and throws InvalidProtocolBufferException
     * if the data is malformed or a required field is missing.
     */
    public static hostInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static hostInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static hostInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static hostInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static hostInfo parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static hostInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static hostInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static hostInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static hostInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static hostInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * A fresh builder has every field unset and every slot at its default.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every set field and the unknown fields of prototype into a new builder; unset fields
     * stay unset.
     */
    public static Builder newBuilder(hostInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Used when this message is nested inside a parent builder, so that changes in the child
     * notify the parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of hostInfo. It keeps its own presence bits in the same layout as the
     * message, and every setter turns on the bit and calls onChanged so that a parent builder
     * knows to rebuild.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements hostInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostInfo_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                hostInfo.class, hostInfo.Builder.class);
      }
      
      // Construct using hostInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * hostInfo has no message-typed fields, so there are no nested field builders to create and
       * the flag check does nothing.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Puts every field back to its default and clears its bit; super.clear resets the unknown
       * fields.
       */
      public Builder clear() {
        super.clear();
        ipaddr_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        ethaddr_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        access_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        assocSn_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        condtionTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        online_ = false;
        bitField0_ = (bitField0_ & ~0x00000020);
        uprate_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        downrate_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        signal_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      
      /**
       * Takes a snapshot with buildPartial, without checking required fields, and merges it into a
       * fresh builder, so later changes to either builder do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostInfo_descriptor;
      }
      
      public hostInfo getDefaultInstanceForType() {
        return hostInfo.getDefaultInstance();
      }
      
      /**
       * Unlike buildPartial, this rejects a record that lacks any required field. Example: a
       * builder with only ipaddr set throws an exception that names the missing fields.
       */
      public hostInfo build() {
        hostInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies every slot unconditionally but carries over only the bits that are set, so unset
       * fields hold their defaults without being marked present. String slots are shared as they
       * are, since both String and ByteString are immutable.
       */
      public hostInfo buildPartial() {
        hostInfo result = new hostInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ipaddr_ = ipaddr_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.ethaddr_ = ethaddr_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.access_ = access_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.assocSn_ = assocSn_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.condtionTime_ = condtionTime_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.online_ = online_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.uprate_ = uprate_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.downrate_ = downrate_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.signal_ = signal_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.name_ = name_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * A hostInfo takes the typed merge below; any other message goes through the superclass's
       * reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof hostInfo) {
          return mergeFrom((hostInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Each field set in other overwrites this builder's value; fields unset in other leave the
       * current values alone. String slots are copied raw, so nothing is decoded, while scalar
       * fields go through their setters.
       */
      public Builder mergeFrom(hostInfo other) {
        if (other == hostInfo.getDefaultInstance()) return this;
        if (other.hasIpaddr()) {
          bitField0_ |= 0x00000001;
          ipaddr_ = other.ipaddr_;
          onChanged();
        }
        if (other.hasEthaddr()) {
          bitField0_ |= 0x00000002;
          ethaddr_ = other.ethaddr_;
          onChanged();
        }
        if (other.hasAccess()) {
          setAccess(other.getAccess());
        }
        if (other.hasAssocSn()) {
          bitField0_ |= 0x00000008;
          assocSn_ = other.assocSn_;
          onChanged();
        }
        if (other.hasCondtionTime()) {
          setCondtionTime(other.getCondtionTime());
        }
        if (other.hasOnline()) {
          setOnline(other.getOnline());
        }
        if (other.hasUprate()) {
          setUprate(other.getUprate());
        }
        if (other.hasDownrate()) {
          setDownrate(other.getDownrate());
        }
        if (other.hasSignal()) {
          setSignal(other.getSignal());
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000200;
          name_ = other.name_;
          onChanged();
        }
        // Unknown fields are merged into the existing set, not replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Applies the same required-field rule as the message, but does not cache the result because
       * the builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasIpaddr()) {
          
          return false;
        }
        if (!hasEthaddr()) {
          
          return false;
        }
        if (!hasAccess()) {
          
          return false;
        }
        if (!hasAssocSn()) {
          
          return false;
        }
        if (!hasCondtionTime()) {
          
          return false;
        }
        if (!hasOnline()) {
          
          return false;
        }
        if (!hasUprate()) {
          
          return false;
        }
        if (!hasDownrate()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Parses from the stream and merges the result. If parsing fails, the finally block still
       * merges whatever was read before the exception propagates, so the builder keeps the partial
       * fields.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        hostInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (hostInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's presence bits, laid out like the message's bitField0_.
       */
      private int bitField0_;
      
      // required string ipaddr = 1;
      private Object ipaddr_ = "";
      public boolean hasIpaddr() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Same lazy decoding as hostInfo.getIpaddr, applied to the builder's own slot.
       */
      public String getIpaddr() {
        Object ref = ipaddr_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ipaddr_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Null is rejected before the bit is touched, so a failed call leaves the builder unchanged.
       */
      public Builder setIpaddr(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ipaddr_ = value;
        onChanged();
        return this;
      }
      /**
       * Takes the default from the default instance, which is the empty string, and clears the bit
       * so ipaddr is no longer written.
       */
      public Builder clearIpaddr() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ipaddr_ = getDefaultInstance().getIpaddr();
        onChanged();
        return this;
      }
      public ByteString
          getIpaddrBytes() {
        Object ref = ipaddr_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          ipaddr_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the bytes without checking UTF-8; getIpaddr decodes them only when asked.
       */
      public Builder setIpaddrBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ipaddr_ = value;
        onChanged();
        return this;
      }
      
      // required string ethaddr = 2;
      private Object ethaddr_ = "";
      public boolean hasEthaddr() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getEthaddr() {
        Object ref = ethaddr_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ethaddr_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setEthaddr(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        ethaddr_ = value;
        onChanged();
        return this;
      }
      public Builder clearEthaddr() {
        bitField0_ = (bitField0_ & ~0x00000002);
        ethaddr_ = getDefaultInstance().getEthaddr();
        onChanged();
        return this;
      }
      public ByteString
          getEthaddrBytes() {
        Object ref = ethaddr_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          ethaddr_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setEthaddrBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        ethaddr_ = value;
        onChanged();
        return this;
      }
      
      // required int32 access = 3;
      private int access_ ;
      public boolean hasAccess() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getAccess() {
        return access_;
      }
      /**
       * Any int32 is accepted, 0 included, and the field is marked present.
       */
      public Builder setAccess(int value) {
        bitField0_ |= 0x00000004;
        access_ = value;
        onChanged();
        return this;
      }
      public Builder clearAccess() {
        bitField0_ = (bitField0_ & ~0x00000004);
        access_ = 0;
        onChanged();
        return this;
      }
      
      // required string assoc_sn = 4;
      private Object assocSn_ = "";
      public boolean hasAssocSn() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getAssocSn() {
        Object ref = assocSn_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            assocSn_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Same null check and bit rule as setIpaddr, using bit 0x8.
       */
      public Builder setAssocSn(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        assocSn_ = value;
        onChanged();
        return this;
      }
      public Builder clearAssocSn() {
        bitField0_ = (bitField0_ & ~0x00000008);
        assocSn_ = getDefaultInstance().getAssocSn();
        onChanged();
        return this;
      }
      public ByteString
          getAssocSnBytes() {
        Object ref = assocSn_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          assocSn_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setAssocSnBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        assocSn_ = value;
        onChanged();
        return this;
      }
      
      // required int32 condtion_time = 5;
      private int condtionTime_ ;
      public boolean hasCondtionTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getCondtionTime() {
        return condtionTime_;
      }
      public Builder setCondtionTime(int value) {
        bitField0_ |= 0x00000010;
        condtionTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearCondtionTime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        condtionTime_ = 0;
        onChanged();
        return this;
      }
      
      // required bool online = 6;
      private boolean online_ ;
      public boolean hasOnline() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public boolean getOnline() {
        return online_;
      }
      /**
       * Setting false still marks the field present, which is all the required-field check looks
       * at.
       */
      public Builder setOnline(boolean value) {
        bitField0_ |= 0x00000020;
        online_ = value;
        onChanged();
        return this;
      }
      public Builder clearOnline() {
        bitField0_ = (bitField0_ & ~0x00000020);
        online_ = false;
        onChanged();
        return this;
      }
      
      // required int32 uprate = 7;
      private int uprate_ ;
      public boolean hasUprate() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getUprate() {
        return uprate_;
      }
      public Builder setUprate(int value) {
        bitField0_ |= 0x00000040;
        uprate_ = value;
        onChanged();
        return this;
      }
      public Builder clearUprate() {
        bitField0_ = (bitField0_ & ~0x00000040);
        uprate_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 downrate = 8;
      private int downrate_ ;
      public boolean hasDownrate() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getDownrate() {
        return downrate_;
      }
      public Builder setDownrate(int value) {
        bitField0_ |= 0x00000080;
        downrate_ = value;
        onChanged();
        return this;
      }
      public Builder clearDownrate() {
        bitField0_ = (bitField0_ & ~0x00000080);
        downrate_ = 0;
        onChanged();
        return this;
      }
      
      // optional int32 signal = 9;
      private int signal_ ;
      public boolean hasSignal() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getSignal() {
        return signal_;
      }
      /**
       * Setting signal is not needed for build; a builder without it still passes isInitialized.
       */
      public Builder setSignal(int value) {
        bitField0_ |= 0x00000100;
        signal_ = value;
        onChanged();
        return this;
      }
      public Builder clearSignal() {
        bitField0_ = (bitField0_ & ~0x00000100);
        signal_ = 0;
        onChanged();
        return this;
      }
      
      // optional string name = 10;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000200);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores raw bytes for the optional name without checking UTF-8.
       */
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        name_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:hostInfo)
    }
    
    static {
      // Runs when the class loads; initFields fills the defaults so the shared default instance
      // answers every getter with an empty value.
      defaultInstance = new hostInfo(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:hostInfo)
  }
  
  /**
   * Read-only view of a list of host records, shared by hostLists and its Builder.
   */
  public interface hostListsOrBuilder
      extends MessageOrBuilder {
    
    // repeated .hostInfo hosts = 1;
    List<hostInfo> 
        getHostsList();
    hostInfo getHosts(int index);
    int getHostsCount();
    List<? extends hostInfoOrBuilder> 
        getHostsOrBuilderList();
    hostInfoOrBuilder getHostsOrBuilder(
        int index);
  }
  /**
   * Immutable list of hostInfo records under field 1. The list has no presence bit: being
   * non-empty is what matters, and each element is written as its own length-prefixed entry.
   */
  public static final class hostLists extends
      GeneratedMessage
      implements hostListsOrBuilder {
    // Use hostLists.newBuilder() to construct.
    private hostLists(Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private hostLists(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final hostLists defaultInstance;
    public static hostLists getDefaultInstance() {
      return defaultInstance;
    }
    
    public hostLists getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private hostLists(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local flag that records whether hosts_ was replaced by a new ArrayList during this parse;
      // before that it is the shared empty list, which must not be added to.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2. Each occurrence is one length-prefixed host, appended in wire
            // order, so three such entries give a list of three.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                hosts_ = new ArrayList<hostInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage parses the nested bytes with hostInfo.PARSER's partial parse, so
              // required checks on each host are left to this message's isInitialized, which
              // checks every element.
              hosts_.add(input.readMessage(hostInfo.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The list is wrapped as unmodifiable even when parsing fails, so the unfinished message
        // attached to the exception cannot be changed through it.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          hosts_ = Collections.unmodifiableList(hosts_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostLists_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostLists_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              hostLists.class, hostLists.Builder.class);
    }
    
    public static Parser<hostLists> PARSER =
        new AbstractParser<hostLists>() {
      public hostLists parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new hostLists(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<hostLists> getParserForType() {
      return PARSER;
    }
    
    // repeated .hostInfo hosts = 1;
    public static final int HOSTS_FIELD_NUMBER = 1;
    /**
     * Never null: it is the shared empty list by default, otherwise the list built while parsing
     * or handed over by the builder.
     */
    private List<hostInfo> hosts_;
    /**
     * Returns the stored list without copying; the parsing constructor and Builder.buildPartial
     * wrap their lists as unmodifiable before storing them.
     */
    public List<hostInfo> getHostsList() {
      return hosts_;
    }
    public List<? extends hostInfoOrBuilder> 
        getHostsOrBuilderList() {
      // Same list object, exposed through the read-only element type.
      return hosts_;
    }
    public int getHostsCount() {
      return hosts_.size();
    }
    public hostInfo getHosts(int index) {
      return hosts_.get(index);
    }
    public hostInfoOrBuilder getHostsOrBuilder(
        int index) {
      return hosts_.get(index);
    }
    
    /**
     * The shared empty list avoids an allocation for messages that carry no hosts.
     */
    private void initFields() {
      hosts_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * True only if every host has all of its required fields; an empty list is valid. The first
     * incomplete host ends the loop and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      for (int i = 0; i < getHostsCount(); i++) {
        if (!getHosts(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Needed before writing: writeMessage prefixes each host with its length, and this call
      // computes and caches every host's size through the sum below.
      getSerializedSize();
      for (int i = 0; i < hosts_.size(); i++) {
        output.writeMessage(1, hosts_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Each element costs its tag, its length varint and its body. Example: a host whose body is
      // 30 bytes adds 1 + 1 + 30 = 32.
      for (int i = 0; i < hosts_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, hosts_.get(i));
      }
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
    
    public static hostLists parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static hostLists parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static hostLists parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static hostLists parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static hostLists parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static hostLists parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static hostLists parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static hostLists parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static hostLists parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static hostLists parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(hostLists prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for hostLists with two storage modes: a plain list in hosts_, or a
     * RepeatedFieldBuilder in hostsBuilder_ that can also hand out editable element builders. Once
     * the field builder exists, hosts_ is null and every accessor goes through hostsBuilder_.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements hostListsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostLists_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostLists_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                hostLists.class, hostLists.Builder.class);
      }
      
      // Construct using hostLists.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When alwaysUseFieldBuilders is on, the field builder is created at once so the plain-list
       * mode is never used.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getHostsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * In list mode the list goes back to the shared empty list and the ownership bit is cleared;
       * in field-builder mode the field builder itself is emptied and kept.
       */
      public Builder clear() {
        super.clear();
        if (hostsBuilder_ == null) {
          hosts_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          hostsBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_hostLists_descriptor;
      }
      
      public hostLists getDefaultInstanceForType() {
        return hostLists.getDefaultInstance();
      }
      
      public hostLists build() {
        hostLists result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * In list mode the list is frozen as unmodifiable and the ownership bit is cleared, so the
       * new message and this builder can share it. Any later edit in the builder copies it first
       * through ensureHostsIsMutable.
       */
      public hostLists buildPartial() {
        hostLists result = new hostLists(this);
        int from_bitField0_ = bitField0_;
        if (hostsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            hosts_ = Collections.unmodifiableList(hosts_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.hosts_ = hosts_;
        } else {
          result.hosts_ = hostsBuilder_.build();
        }
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof hostLists) {
          return mergeFrom((hostLists)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Appends other's hosts after this builder's. If this builder has none, other's list is
       * shared without copying and the ownership bit is cleared, so a later edit copies it first;
       * otherwise the hosts are added to an owned copy.
       */
      public Builder mergeFrom(hostLists other) {
        if (other == hostLists.getDefaultInstance()) return this;
        if (hostsBuilder_ == null) {
          if (!other.hosts_.isEmpty()) {
            if (hosts_.isEmpty()) {
              hosts_ = other.hosts_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureHostsIsMutable();
              hosts_.addAll(other.hosts_);
            }
            onChanged();
          }
        } else {
          // In field-builder mode with no elements, the field builder is discarded and other's
          // list is adopted directly, with a new field builder made only when
          // alwaysUseFieldBuilders is set. Otherwise other's hosts are appended as messages.
          if (!other.hosts_.isEmpty()) {
            if (hostsBuilder_.isEmpty()) {
              hostsBuilder_.dispose();
              hostsBuilder_ = null;
              hosts_ = other.hosts_;
              bitField0_ = (bitField0_ & ~0x00000001);
              hostsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ? getHostsFieldBuilder() : null;
            } else {
              hostsBuilder_.addAllMessages(other.hosts_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        for (int i = 0; i < getHostsCount(); i++) {
          if (!getHosts(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Behaves as in hostInfo.Builder: hosts read before a parse error are appended before the
       * exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        hostLists parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (hostLists) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 here does not mean presence: it means hosts_ is an ArrayList owned by this builder
       * and may be changed in place.
       */
      private int bitField0_;
      
      // repeated .hostInfo hosts = 1;
      private List<hostInfo> hosts_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first change after construction, after a sharing merge or after a build
       * copies the current list into a new ArrayList. Example: after buildPartial, addHosts copies
       * the two shared hosts and appends a third, while the built message keeps two.
       */
      private void ensureHostsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          hosts_ = new ArrayList<hostInfo>(hosts_);
          bitField0_ |= 0x00000001;
         }
      }
      
      /**
       * Null until getHostsFieldBuilder is first called; from then on it replaces hosts_ for the
       * rest of the builder's life.
       */
      private RepeatedFieldBuilder<
          hostInfo, hostInfo.Builder, hostInfoOrBuilder> hostsBuilder_;
      
      /**
       * In list mode callers get an unmodifiable view, so they cannot change the list without
       * going through the copy-on-write check.
       */
      public List<hostInfo> getHostsList() {
        if (hostsBuilder_ == null) {
          return Collections.unmodifiableList(hosts_);
        } else {
          return hostsBuilder_.getMessageList();
        }
      }
      public int getHostsCount() {
        if (hostsBuilder_ == null) {
          return hosts_.size();
        } else {
          return hostsBuilder_.getCount();
        }
      }
      public hostInfo getHosts(int index) {
        if (hostsBuilder_ == null) {
          return hosts_.get(index);
        } else {
          return hostsBuilder_.getMessage(index);
        }
      }
      /**
       * In list mode null is rejected before any copy is made; the index must lie within 0 to size
       * minus 1, as for java.util.List.set.
       */
      public Builder setHosts(
          int index, hostInfo value) {
        if (hostsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureHostsIsMutable();
          hosts_.set(index, value);
          onChanged();
        } else {
          hostsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * builderForValue.build() runs first and throws if that host lacks required fields, in which
       * case nothing is stored.
       */
      public Builder setHosts(
          int index, hostInfo.Builder builderForValue) {
        if (hostsBuilder_ == null) {
          ensureHostsIsMutable();
          hosts_.set(index, builderForValue.build());
          onChanged();
        } else {
          hostsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addHosts(hostInfo value) {
        if (hostsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureHostsIsMutable();
          hosts_.add(value);
          onChanged();
        } else {
          hostsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addHosts(
          int index, hostInfo value) {
        if (hostsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureHostsIsMutable();
          hosts_.add(index, value);
          onChanged();
        } else {
          hostsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addHosts(
          hostInfo.Builder builderForValue) {
        if (hostsBuilder_ == null) {
          ensureHostsIsMutable();
          hosts_.add(builderForValue.build());
          onChanged();
        } else {
          hostsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addHosts(
          int index, hostInfo.Builder builderForValue) {
        if (hostsBuilder_ == null) {
          ensureHostsIsMutable();
          hosts_.add(index, builderForValue.build());
          onChanged();
        } else {
          hostsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Adds the elements of values in iteration order: to the owned list through the
       * GeneratedMessage.Builder helper in list mode, or through the field builder's bulk add
       * otherwise.
       */
      public Builder addAllHosts(
          Iterable<? extends hostInfo> values) {
        if (hostsBuilder_ == null) {
          ensureHostsIsMutable();
          GeneratedMessage.Builder.addAll(
              values, hosts_);
          onChanged();
        } else {
          hostsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Going back to the shared empty list is cheaper than emptying an owned copy, and clearing
       * the bit makes the next edit allocate afresh.
       */
      public Builder clearHosts() {
        if (hostsBuilder_ == null) {
          hosts_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          hostsBuilder_.clear();
        }
        return this;
      }
      /**
       * Hosts after the removed index shift down by one, as with java.util.List.remove.
       */
      public Builder removeHosts(int index) {
        if (hostsBuilder_ == null) {
          ensureHostsIsMutable();
          hosts_.remove(index);
          onChanged();
        } else {
          hostsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to field-builder mode for good and returns a live builder for that element; its
       * edits appear in the next build.
       */
      public hostInfo.Builder getHostsBuilder(
          int index) {
        return getHostsFieldBuilder().getBuilder(index);
      }
      /**
       * Returns the stored message in list mode, or the element's builder or message from the
       * field builder, whichever it currently holds.
       */
      public hostInfoOrBuilder getHostsOrBuilder(
          int index) {
        if (hostsBuilder_ == null) {
          return hosts_.get(index);  } else {
          return hostsBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends hostInfoOrBuilder> 
           getHostsOrBuilderList() {
        if (hostsBuilder_ != null) {
          return hostsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(hosts_);
        }
      }
      /**
       * Appends an empty host builder in field-builder mode; its required fields are unset, so
       * build fails until they are filled in.
       */
      public hostInfo.Builder addHostsBuilder() {
        return getHostsFieldBuilder().addBuilder(
            hostInfo.getDefaultInstance());
      }
      public hostInfo.Builder addHostsBuilder(
          int index) {
        return getHostsFieldBuilder().addBuilder(
            index, hostInfo.getDefaultInstance());
      }
      public List<hostInfo.Builder> 
           getHostsBuilderList() {
        return getHostsFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use, seeding it with the current list and with whether
       * that list is already owned (bit 0x1), so that it copies only when needed. hosts_ is then
       * set to null so the stale list cannot be read.
       */
      private RepeatedFieldBuilder<
          hostInfo, hostInfo.Builder, hostInfoOrBuilder> 
          getHostsFieldBuilder() {
        if (hostsBuilder_ == null) {
          hostsBuilder_ = new RepeatedFieldBuilder<
              hostInfo, hostInfo.Builder, hostInfoOrBuilder>(
                  hosts_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          hosts_ = null;
        }
        return hostsBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:hostLists)
    }
    
    static {
      // Default hostLists, holding the shared empty host list.
      defaultInstance = new hostLists(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:hostLists)
  }
  
  /**
   * Read-only view of a device remark: a required ethaddr and an optional remark text.
   */
  public interface DevicMarksOrBuilder
      extends MessageOrBuilder {
    
    // required string ethaddr = 1;
    boolean hasEthaddr();
    String getEthaddr();
    ByteString
        getEthaddrBytes();
    
    // optional string remark = 2;
    boolean hasRemark();
    String getRemark();
    ByteString
        getRemarkBytes();
  }
  /**
   * Immutable remark record with two string fields, presence bit 0x1 for ethaddr and 0x2 for
   * remark.
   */
  public static final class DevicMarks extends
      GeneratedMessage
      implements DevicMarksOrBuilder {
    // Use DevicMarks.newBuilder() to construct.
    private DevicMarks(Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DevicMarks(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final DevicMarks defaultInstance;
    public static DevicMarks getDefaultInstance() {
      return defaultInstance;
    }
    
    public DevicMarks getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag 10 = (1 << 3) | 2 as ethaddr and tag 18 = (2 << 3) | 2 as remark; every other tag
     * goes to unknownFields.
     */
    private DevicMarks(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              ethaddr_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // A later duplicate remark replaces the earlier one, as for every non-repeated field
              // here.
              remark_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DevicMarks_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DevicMarks_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DevicMarks.class, DevicMarks.Builder.class);
    }
    
    public static Parser<DevicMarks> PARSER =
        new AbstractParser<DevicMarks>() {
      public DevicMarks parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DevicMarks(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<DevicMarks> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    // required string ethaddr = 1;
    public static final int ETHADDR_FIELD_NUMBER = 1;
    private Object ethaddr_;
    public boolean hasEthaddr() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Same decode-and-cache rule as in hostInfo: a valid UTF-8 payload is cached as a String,
     * anything else stays as bytes.
     */
    public String getEthaddr() {
      Object ref = ethaddr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ethaddr_ = s;
        }
        return s;
      }
    }
    public ByteString
        getEthaddrBytes() {
      Object ref = ethaddr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        ethaddr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string remark = 2;
    public static final int REMARK_FIELD_NUMBER = 2;
    private Object remark_;
    public boolean hasRemark() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getRemark() {
      Object ref = remark_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          remark_ = s;
        }
        return s;
      }
    }
    public ByteString
        getRemarkBytes() {
      Object ref = remark_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        remark_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    private void initFields() {
      ethaddr_ = "";
      remark_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only ethaddr is required; a record without remark text is still valid.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasEthaddr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getEthaddrBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRemarkBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: an ethaddr of 17 characters and no remark gives 1 + 1 + 17 = 19 bytes, plus any
     * unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getEthaddrBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getRemarkBytes());
      }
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
    
    public static DevicMarks parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DevicMarks parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DevicMarks parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DevicMarks parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DevicMarks parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static DevicMarks parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DevicMarks parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DevicMarks parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DevicMarks parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static DevicMarks parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DevicMarks prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for DevicMarks, keeping presence bits in the same layout as the message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements DevicMarksOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DevicMarks_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DevicMarks_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DevicMarks.class, DevicMarks.Builder.class);
      }
      
      // Construct using DevicMarks.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        ethaddr_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        remark_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DevicMarks_descriptor;
      }
      
      public DevicMarks getDefaultInstanceForType() {
        return DevicMarks.getDefaultInstance();
      }
      
      public DevicMarks build() {
        DevicMarks result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Bits are carried over one for one because builder and message use the same layout for this
       * type.
       */
      public DevicMarks buildPartial() {
        DevicMarks result = new DevicMarks(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ethaddr_ = ethaddr_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.remark_ = remark_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof DevicMarks) {
          return mergeFrom((DevicMarks)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * A field set in other replaces the value here; an unset remark in other leaves this
       * builder's remark as it was rather than clearing it.
       */
      public Builder mergeFrom(DevicMarks other) {
        if (other == DevicMarks.getDefaultInstance()) return this;
        if (other.hasEthaddr()) {
          bitField0_ |= 0x00000001;
          ethaddr_ = other.ethaddr_;
          onChanged();
        }
        if (other.hasRemark()) {
          bitField0_ |= 0x00000002;
          remark_ = other.remark_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasEthaddr()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Keeps fields read before a parse error, as the other builders do.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DevicMarks parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DevicMarks) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      // required string ethaddr = 1;
      private Object ethaddr_ = "";
      public boolean hasEthaddr() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getEthaddr() {
        Object ref = ethaddr_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ethaddr_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Null is rejected; any other text, "" included, marks ethaddr present and satisfies the
       * required check.
       */
      public Builder setEthaddr(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ethaddr_ = value;
        onChanged();
        return this;
      }
      public Builder clearEthaddr() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ethaddr_ = getDefaultInstance().getEthaddr();
        onChanged();
        return this;
      }
      public ByteString
          getEthaddrBytes() {
        Object ref = ethaddr_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          ethaddr_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setEthaddrBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ethaddr_ = value;
        onChanged();
        return this;
      }
      
      // optional string remark = 2;
      private Object remark_ = "";
      public boolean hasRemark() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getRemark() {
        Object ref = remark_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            remark_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setRemark(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        remark_ = value;
        onChanged();
        return this;
      }
      /**
       * Puts remark back to "" and clears its bit, so it is no longer written.
       */
      public Builder clearRemark() {
        bitField0_ = (bitField0_ & ~0x00000002);
        remark_ = getDefaultInstance().getRemark();
        onChanged();
        return this;
      }
      public ByteString
          getRemarkBytes() {
        Object ref = remark_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          remark_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setRemarkBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        remark_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:DevicMarks)
    }
    
    static {
      // Default DevicMarks with both strings empty and no bits set.
      defaultInstance = new DevicMarks(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:DevicMarks)
  }
  
  /**
   * Read-only view of a list of remarks plus an optional unsigned 64-bit timestamp.
   */
  public interface DeviceMarkListOrBuilder
      extends MessageOrBuilder {
    
    // repeated .DevicMarks marks = 1;
    List<DevicMarks> 
        getMarksList();
    DevicMarks getMarks(int index);
    int getMarksCount();
    List<? extends DevicMarksOrBuilder> 
        getMarksOrBuilderList();
    DevicMarksOrBuilder getMarksOrBuilder(
        int index);
    
    // optional uint64 timestamp = 2;
    boolean hasTimestamp();
    long getTimestamp();
  }
  /**
   * Immutable list of DevicMarks with an optional timestamp. In the message, presence bit 0x1
   * belongs to timestamp, since the list needs no presence bit.
   */
  public static final class DeviceMarkList extends
      GeneratedMessage
      implements DeviceMarkListOrBuilder {
    // Use DeviceMarkList.newBuilder() to construct.
    private DeviceMarkList(Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DeviceMarkList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final DeviceMarkList defaultInstance;
    public static DeviceMarkList getDefaultInstance() {
      return defaultInstance;
    }
    
    public DeviceMarkList getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DeviceMarkList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Each tag 10 appends one nested remark, in wire order, to a list created on the first
            // occurrence.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                marks_ = new ArrayList<DevicMarks>();
                mutable_bitField0_ |= 0x00000001;
              }
              marks_.add(input.readMessage(DevicMarks.PARSER, extensionRegistry));
              break;
            }
            // Tag 16 = (2 << 3) | 0, a varint. A uint64 is held in a signed long, so a value of
            // 2^63 or more reads back as negative from getTimestamp; Long.toUnsignedString shows
            // the unsigned value.
            case 16: {
              bitField0_ |= 0x00000001;
              timestamp_ = input.readUInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The list is frozen even when parsing fails, so the partial message cannot be changed
        // through it.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          marks_ = Collections.unmodifiableList(marks_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DeviceMarkList_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DeviceMarkList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DeviceMarkList.class, DeviceMarkList.Builder.class);
    }
    
    public static Parser<DeviceMarkList> PARSER =
        new AbstractParser<DeviceMarkList>() {
      public DeviceMarkList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DeviceMarkList(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<DeviceMarkList> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    // repeated .DevicMarks marks = 1;
    public static final int MARKS_FIELD_NUMBER = 1;
    private List<DevicMarks> marks_;
    public List<DevicMarks> getMarksList() {
      return marks_;
    }
    public List<? extends DevicMarksOrBuilder> 
        getMarksOrBuilderList() {
      return marks_;
    }
    public int getMarksCount() {
      return marks_.size();
    }
    public DevicMarks getMarks(int index) {
      return marks_.get(index);
    }
    public DevicMarksOrBuilder getMarksOrBuilder(
        int index) {
      return marks_.get(index);
    }
    
    // optional uint64 timestamp = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getTimestamp() {
      return timestamp_;
    }
    
    private void initFields() {
      marks_ = Collections.emptyList();
      timestamp_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * timestamp is optional and not checked; validity depends only on each remark having its
     * ethaddr. Example: one remark without ethaddr makes the whole list invalid.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      for (int i = 0; i < getMarksCount(); i++) {
        if (!getMarks(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches sizes first, so each remark's length prefix comes from the cache; then all marks
      // are written, then the timestamp, then unknown fields.
      getSerializedSize();
      for (int i = 0; i < marks_.size(); i++) {
        output.writeMessage(1, marks_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(2, timestamp_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      for (int i = 0; i < marks_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, marks_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: timestamp 1000 needs a 2-byte varint after its 1-byte tag, adding 3.
        size += CodedOutputStream
          .computeUInt64Size(2, timestamp_);
      }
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
    
    public static DeviceMarkList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceMarkList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceMarkList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceMarkList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceMarkList parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static DeviceMarkList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DeviceMarkList parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DeviceMarkList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DeviceMarkList parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static DeviceMarkList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DeviceMarkList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for DeviceMarkList. As in hostLists.Builder, bit 0x1 means the marks list is owned,
     * so timestamp's presence moves to bit 0x2 here.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements DeviceMarkListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DeviceMarkList_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DeviceMarkList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DeviceMarkList.class, DeviceMarkList.Builder.class);
      }
      
      // Construct using DeviceMarkList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getMarksFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Clears the marks list according to its current mode, then resets timestamp to 0 and clears
       * bit 0x2.
       */
      public Builder clear() {
        super.clear();
        if (marksBuilder_ == null) {
          marks_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          marksBuilder_.clear();
        }
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts.internal_static_DeviceMarkList_descriptor;
      }
      
      public DeviceMarkList getDefaultInstanceForType() {
        return DeviceMarkList.getDefaultInstance();
      }
      
      public DeviceMarkList build() {
        DeviceMarkList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Builder bit 0x2 (timestamp set) becomes message bit 0x1, since the message has no
       * ownership bit. Example: a builder at 0x3 (owned list, timestamp set) gives a message at
       * 0x1 and is left at 0x2 after its list is frozen.
       */
      public DeviceMarkList buildPartial() {
        DeviceMarkList result = new DeviceMarkList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (marksBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            marks_ = Collections.unmodifiableList(marks_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.marks_ = marks_;
        } else {
          result.marks_ = marksBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.timestamp_ = timestamp_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof DeviceMarkList) {
          return mergeFrom((DeviceMarkList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Merges marks by the same sharing rules as hostLists.Builder, then copies timestamp through
       * setTimestamp only when other has it, so an absent timestamp in other never clears this
       * one.
       */
      public Builder mergeFrom(DeviceMarkList other) {
        if (other == DeviceMarkList.getDefaultInstance()) return this;
        if (marksBuilder_ == null) {
          if (!other.marks_.isEmpty()) {
            if (marks_.isEmpty()) {
              marks_ = other.marks_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureMarksIsMutable();
              marks_.addAll(other.marks_);
            }
            onChanged();
          }
        } else {
          if (!other.marks_.isEmpty()) {
            if (marksBuilder_.isEmpty()) {
              marksBuilder_.dispose();
              marksBuilder_ = null;
              marks_ = other.marks_;
              bitField0_ = (bitField0_ & ~0x00000001);
              marksBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ? getMarksFieldBuilder() : null;
            } else {
              marksBuilder_.addAllMessages(other.marks_);
            }
          }
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        for (int i = 0; i < getMarksCount(); i++) {
          if (!getMarks(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DeviceMarkList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DeviceMarkList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 means marks_ is owned and mutable; bit 0x2 means timestamp is set.
       */
      private int bitField0_;
      
      // repeated .DevicMarks marks = 1;
      private List<DevicMarks> marks_ =
        Collections.emptyList();
      /**
       * Copy-on-write for marks_: the first edit after a build or a sharing merge copies the list
       * into a new ArrayList, so a built message never sees later edits.
       */
      private void ensureMarksIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          marks_ = new ArrayList<DevicMarks>(marks_);
          bitField0_ |= 0x00000001;
         }
      }
      
      private RepeatedFieldBuilder<
          DevicMarks, DevicMarks.Builder, DevicMarksOrBuilder> marksBuilder_;
      
      public List<DevicMarks> getMarksList() {
        if (marksBuilder_ == null) {
          return Collections.unmodifiableList(marks_);
        } else {
          return marksBuilder_.getMessageList();
        }
      }
      public int getMarksCount() {
        if (marksBuilder_ == null) {
          return marks_.size();
        } else {
          return marksBuilder_.getCount();
        }
      }
      public DevicMarks getMarks(int index) {
        if (marksBuilder_ == null) {
          return marks_.get(index);
        } else {
          return marksBuilder_.getMessage(index);
        }
      }
      /**
       * In list mode null is rejected before any copy; the index must lie within the current list.
       */
      public Builder setMarks(
          int index, DevicMarks value) {
        if (marksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMarksIsMutable();
          marks_.set(index, value);
          onChanged();
        } else {
          marksBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * builderForValue.build() throws if the remark lacks ethaddr, leaving the list unchanged.
       */
      public Builder setMarks(
          int index, DevicMarks.Builder builderForValue) {
        if (marksBuilder_ == null) {
          ensureMarksIsMutable();
          marks_.set(index, builderForValue.build());
          onChanged();
        } else {
          marksBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addMarks(DevicMarks value) {
        if (marksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMarksIsMutable();
          marks_.add(value);
          onChanged();
        } else {
          marksBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addMarks(
          int index, DevicMarks value) {
        if (marksBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMarksIsMutable();
          marks_.add(index, value);
          onChanged();
        } else {
          marksBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addMarks(
          DevicMarks.Builder builderForValue) {
        if (marksBuilder_ == null) {
          ensureMarksIsMutable();
          marks_.add(builderForValue.build());
          onChanged();
        } else {
          marksBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addMarks(
          int index, DevicMarks.Builder builderForValue) {
        if (marksBuilder_ == null) {
          ensureMarksIsMutable();
          marks_.add(index, builderForValue.build());
          onChanged();
        } else {
          marksBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Adds the elements of values in iteration order to the owned list, or through the field
       * builder's bulk add in field-builder mode.
       */
      public Builder addAllMarks(
          Iterable<? extends DevicMarks> values) {
        if (marksBuilder_ == null) {
          ensureMarksIsMutable();
          GeneratedMessage.Builder.addAll(
              values, marks_);
          onChanged();
        } else {
          marksBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns to the shared empty list and clears the ownership bit, leaving timestamp and its
       * bit 0x2 untouched.
       */
      public Builder clearMarks() {
        if (marksBuilder_ == null) {
          marks_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          marksBuilder_.clear();
        }
        return this;
      }
      public Builder removeMarks(int index) {
        if (marksBuilder_ == null) {
          ensureMarksIsMutable();
          marks_.remove(index);
          onChanged();
        } else {
          marksBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to field-builder mode for good and returns a live builder for that remark.
       */
      public DevicMarks.Builder getMarksBuilder(
          int index) {
        return getMarksFieldBuilder().getBuilder(index);
      }
      public DevicMarksOrBuilder getMarksOrBuilder(
          int index) {
        if (marksBuilder_ == null) {
          return marks_.get(index);  } else {
          return marksBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends DevicMarksOrBuilder> 
           getMarksOrBuilderList() {
        if (marksBuilder_ != null) {
          return marksBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(marks_);
        }
      }
      /**
       * Appends an empty remark builder; build fails until its ethaddr is set.
       */
      public DevicMarks.Builder addMarksBuilder() {
        return getMarksFieldBuilder().addBuilder(
            DevicMarks.getDefaultInstance());
      }
      public DevicMarks.Builder addMarksBuilder(
          int index) {
        return getMarksFieldBuilder().addBuilder(
            index, DevicMarks.getDefaultInstance());
      }
      public List<DevicMarks.Builder> 
           getMarksBuilderList() {
        return getMarksFieldBuilder().getBuilderList();
      }
      /**
       * Same hand-over as getHostsFieldBuilder: seeds the field builder with the current list and
       * its ownership flag, then sets marks_ to null.
       */
      private RepeatedFieldBuilder<
          DevicMarks, DevicMarks.Builder, DevicMarksOrBuilder> 
          getMarksFieldBuilder() {
        if (marksBuilder_ == null) {
          marksBuilder_ = new RepeatedFieldBuilder<
              DevicMarks, DevicMarks.Builder, DevicMarksOrBuilder>(
                  marks_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          marks_ = null;
        }
        return marksBuilder_;
      }
      
      // optional uint64 timestamp = 2;
      private long timestamp_ ;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * Any long is accepted; a negative value is written as a uint64 of 2^63 or more.
       */
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000002;
        timestamp_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x2 only; the list ownership bit 0x1 is untouched.
       */
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0L;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:DeviceMarkList)
    }
    
    static {
      // Default DeviceMarkList with no marks and timestamp 0.
      defaultInstance = new DeviceMarkList(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:DeviceMarkList)
  }
  
  /**
   * One descriptor and one reflection table per message type, assigned once in the static block
   * below and read by each class's getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_hostInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_hostInfo_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_hostLists_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_hostLists_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_DevicMarks_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_DevicMarks_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_DeviceMarkList_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_DeviceMarkList_fieldAccessorTable;
  
  /**
   * File-level descriptor, valid once the static block has run; any use of this class runs that
   * block first.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the four message types, split across string pieces. It is turned
    // into the file descriptor below, and it must agree with the field numbers and types that the
    // parsing constructors above expect.
    String[] descriptorData = {
      "\n\ronhosts.proto\"\264\001\n\010hostInfo\022\016\n\006ipaddr\030\001" +
      " \002(\t\022\017\n\007ethaddr\030\002 \002(\t\022\016\n\006access\030\003 \002(\005\022\020" +
      "\n\010assoc_sn\030\004 \002(\t\022\025\n\rcondtion_time\030\005 \002(\005" +
      "\022\016\n\006online\030\006 \002(\010\022\016\n\006uprate\030\007 \002(\005\022\020\n\010down" +
      "rate\030\010 \002(\005\022\016\n\006signal\030\t \001(\005\022\014\n\004name\030\n \001(" +
      "\t\"%\n\thostLists\022\030\n\005hosts\030\001 \003(\0132\t.hostInf" +
      "o\"-\n\nDevicMarks\022\017\n\007ethaddr\030\001 \002(\t\022\016\n\006rem" +
      "ark\030\002 \001(\t\"?\n\016DeviceMarkList\022\032\n\005marks\030\001 " +
      "\003(\0132\013.DevicMarks\022\021\n\ttimestamp\030\002 \001(\004"
    };
    // Callback that receives the built root descriptor and stores it; returning null means no
    // extension registry is needed.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor from the data above with no dependency files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Message types are looked up by position, so entry 0 must stay hostInfo, 1 hostLists, 2
    // DevicMarks and 3 DeviceMarkList.
    internal_static_hostInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names map each field, in field order, to accessor methods by camel case: "AssocSn" binds to
    // getAssocSn, setAssocSn, hasAssocSn and so on, so these names must match the method names for
    // reflection to work.
    internal_static_hostInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_hostInfo_descriptor,
        new String[] { "Ipaddr", "Ethaddr", "Access", "AssocSn", "CondtionTime", "Online", "Uprate", "Downrate", "Signal", "Name", });
    internal_static_hostLists_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Single repeated field, so one name: "Hosts" binds to getHostsList, getHostsCount and the add
    // methods.
    internal_static_hostLists_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_hostLists_descriptor,
        new String[] { "Hosts", });
    internal_static_DevicMarks_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Two names, in field order, for ethaddr and remark.
    internal_static_DevicMarks_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_DevicMarks_descriptor,
        new String[] { "Ethaddr", "Remark", });
    internal_static_DeviceMarkList_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // "Marks" binds to the repeated-field accessors and "Timestamp" to the scalar ones, in field
    // order.
    internal_static_DeviceMarkList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_DeviceMarkList_descriptor,
        new String[] { "Marks", "Timestamp", });
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
