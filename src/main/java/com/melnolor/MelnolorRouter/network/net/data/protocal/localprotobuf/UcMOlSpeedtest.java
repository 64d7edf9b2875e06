/*
 * Defines a protobuf message with three required 32-bit integer fields, numbered 1 to 3, together
 * with its descriptor, parser and builder. The static block at the end of the outer class builds
 * the file descriptor and derives the message descriptor and the reflection accessor table, which
 * both the message and Builder read. Bytes come in through the static parseFrom overloads, which
 * all reach PARSER and then the private parsing constructor, and go out through writeTo. Messages
 * never change after construction; changes go through Builder, whose build refuses to produce a
 * message unless all three fields are set. Each class tracks field presence in its own bitField0_,
 * with 0x1, 0x2 and 0x4 for fields 1, 2 and 3.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holds the descriptors shared by the message and builder classes; its static block must run
 * before either class describes or reflects on the message.
 */
public final class UcMOlSpeedtest {
  private static final Descriptors.Descriptor
    internal_static_speedtest_info_descriptor;
  /**
   * Maps descriptor fields to accessor methods; the methods are resolved by reflection on the
   * first ensureFieldAccessorsInitialized call.
   */
  private static GeneratedMessage.FieldAccessorTable
    internal_static_speedtest_info_fieldAccessorTable;
  /**
   * Null until the assigner callback in the static block stores the built file descriptor.
   */
  private static Descriptors.FileDescriptor descriptor;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * No extensions are declared, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public static final class speedtest_info extends
      GeneratedMessage
      implements speedtest_infoOrBuilder {
    // Use speedtest_info.newBuilder() to construct.
    private speedtest_info(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Field values and presence bits are not set here; Builder.buildPartial assigns them on the
      // new instance right after this constructor returns.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance: bitField0_ stays 0, so every has* method returns false.
     */
    private speedtest_info(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty instance; isInitialized returns false for it, and Builder.mergeFrom treats it
     * as nothing to merge.
     */
    private static final speedtest_info defaultInstance;
    public static speedtest_info getDefaultInstance() {
      return defaultInstance;
    }
    
    public speedtest_info getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Fields read from the wire with tags this class does not recognize, kept so writeTo emits
     * them again.
     */
    private final UnknownFieldSet unknownFields;

    private speedtest_info(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Values start at 0 and bitField0_ at 0, so a field counts as present only once its tag is
      // read.
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. A tag is the field number
          // shifted left three bits OR'd with the wire type, so varint field 1 is 1<<3|0 = 8,
          // field 2 is 16 and field 3 is 24.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              bitField0_ |= 0x00000001;
              // If a field appears more than once, each read overwrites the previous value, so the
              // last occurrence wins.
              direction_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              upSpeed_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              downSpeed_ = input.readInt32();
              break;
            }
            default: {
              // Any other tag, including a known field number with a different wire type, goes to
              // the unknown-field builder. parseUnknownField returns false on an end-group tag,
              // which stops parsing.
              if (!parseUnknownField(input, unknownFieldsBuilder,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly parsed message so a caller such as Builder.mergeFrom can keep the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped, so callers only see InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so an unfinished message still carries the unknown
        // fields gathered so far.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_speedtest_info_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The table is shared with Builder; whichever class calls first resolves the reflective
      // accessors for both.
      return internal_static_speedtest_info_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              speedtest_info.class, speedtest_info.Builder.class);
    }

    /**
     * Presence mask: 0x1 direction, 0x2 up_speed, 0x4 down_speed. It is set by the parsing
     * constructor or copied in by Builder.buildPartial.
     */
    private int bitField0_;
    // required int32 direction = 1;
    public static final int DIRECTION_FIELD_NUMBER = 1;
    private int direction_;
    /**
     * <code>required int32 direction = 1;</code>
     */
    public boolean hasDirection() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 direction = 1;</code>
     */
    public int getDirection() {
      return direction_;
    }

    // required int32 up_speed = 2;
    public static final int UP_SPEED_FIELD_NUMBER = 2;
    private int upSpeed_;
    /**
     * <code>required int32 up_speed = 2;</code>
     */
    public boolean hasUpSpeed() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 up_speed = 2;</code>
     */
    public int getUpSpeed() {
      return upSpeed_;
    }

    // required int32 down_speed = 3;
    public static final int DOWN_SPEED_FIELD_NUMBER = 3;
    private int downSpeed_;
    /**
     * <code>required int32 down_speed = 3;</code>
     */
    public boolean hasDownSpeed() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required int32 down_speed = 3;</code>
     */
    public int getDownSpeed() {
      return downSpeed_;
    }

    private void initFields() {
      direction_ = 0;
      upSpeed_ = 0;
      downSpeed_ = 0;
    }
    /**
     * Cached result: -1 means not yet computed, 0 means false and 1 means true. Caching holds
     * because fields never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // All three fields are required, checked in field order. For example, a message parsed from
      // bytes holding only direction and up_speed fails at the down_speed check and caches 0.
      if (!hasDirection()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUpSpeed()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDownSpeed()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Called to compute and cache the size; the writes below do not use the returned value.
      getSerializedSize();
      // Only fields marked present are written, in ascending field number, followed by the kept
      // unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, direction_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, upSpeed_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, downSpeed_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counts the tag byte plus the value as a varint. For example, direction 1 takes 1 + 1 = 2
        // bytes, 300 takes 1 + 2 = 3, and -1 takes 1 + 10 = 11 because negative int32 values are
        // sign-extended to 64 bits.
        size += CodedOutputStream
          .computeInt32Size(1, direction_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, upSpeed_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, downSpeed_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java object serialization of this message is left to the base class's replacement object.
      return super.writeReplace();
    }
    
    public static speedtest_info parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload goes through PARSER, which throws InvalidProtocolBufferException
      // if a required field is missing from the input.
      return PARSER.parseFrom(data);
    }
    public static speedtest_info parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static speedtest_info parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static speedtest_info parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static speedtest_info parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static speedtest_info parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static speedtest_info parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix before the message, and returns null if the stream is already
      // at its end.
      return PARSER.parseDelimitedFrom(input);
    }
    public static speedtest_info parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static speedtest_info parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static speedtest_info parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder has no field present and all values at 0.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(speedtest_info prototype) {
      // Copies only the prototype's present fields, plus its unknown fields.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Used when this message sits inside a parent builder; changes are reported to the parent
      // through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code speedtest_info}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements speedtest_infoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_speedtest_info_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_speedtest_info_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                speedtest_info.class, speedtest_info.Builder.class);
      }

      // Construct using speedtest_info.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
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
        // super.clear drops the unknown fields. Each field is then reset to 0 and its presence bit
        // removed.
        super.clear();
        direction_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        upSpeed_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        downSpeed_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // Copies through an intermediate message; only present fields carry over, because
        // mergeFrom checks has* first.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_speedtest_info_descriptor;
      }

      public speedtest_info getDefaultInstanceForType() {
        return speedtest_info.getDefaultInstance();
      }

      public speedtest_info build() {
        speedtest_info result = buildPartial();
        // buildPartial does not check required fields, so build throws
        // UninitializedMessageException here if any of the three is unset.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public speedtest_info buildPartial() {
        speedtest_info result = new speedtest_info(this);
        // Values are copied whether set or not, but presence bits only for set fields. An unset
        // field always holds 0 here, because only setters change a value and clear or clearX put
        // it back to 0.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.direction_ = direction_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.upSpeed_ = upSpeed_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.downSpeed_ = downSpeed_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // Other message types fall back to the base class's field-by-field merge.
        if (other instanceof speedtest_info) {
          return mergeFrom((speedtest_info)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(speedtest_info other) {
        // Identity check against the shared empty instance, which has no present field and no
        // unknown fields to merge.
        if (other == speedtest_info.getDefaultInstance()) return this;
        // Only present fields overwrite this builder. For example, merging a message with only
        // up_speed 50 into a builder holding direction 1 and up_speed 10 gives direction 1 and
        // up_speed 50.
        if (other.hasDirection()) {
          setDirection(other.getDirection());
        }
        if (other.hasUpSpeed()) {
          setUpSpeed(other.getUpSpeed());
        }
        if (other.hasDownSpeed()) {
          setDownSpeed(other.getDownSpeed());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Applies the same required-field check as the message, but does not cache it because the
       * builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasDirection()) {
          
          return false;
        }
        if (!hasUpSpeed()) {
          
          return false;
        }
        if (!hasDownSpeed()) {
          
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        speedtest_info parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, so incomplete input merges without
          // error and is only rejected later by build.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the fields read so far are still merged in the finally block before
          // the exception is rethrown.
          parsedMessage = (speedtest_info) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // required int32 direction = 1;
      private int direction_ ;
      /**
       * <code>required int32 direction = 1;</code>
       */
      public boolean hasDirection() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 direction = 1;</code>
       */
      public int getDirection() {
        return direction_;
      }
      /**
       * <code>required int32 direction = 1;</code>
       */
      public Builder setDirection(int value) {
        // Setting marks the field present even when value is 0, so it is written out and satisfies
        // isInitialized.
        bitField0_ |= 0x00000001;
        direction_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 direction = 1;</code>
       */
      public Builder clearDirection() {
        // Clearing removes the presence bit and restores 0, so build fails until the field is set
        // again.
        bitField0_ = (bitField0_ & ~0x00000001);
        direction_ = 0;
        onChanged();
        return this;
      }

      // required int32 up_speed = 2;
      private int upSpeed_ ;
      /**
       * <code>required int32 up_speed = 2;</code>
       */
      public boolean hasUpSpeed() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 up_speed = 2;</code>
       */
      public int getUpSpeed() {
        return upSpeed_;
      }
      /**
       * <code>required int32 up_speed = 2;</code>
       */
      public Builder setUpSpeed(int value) {
        // Same pattern as setDirection, using bit 0x2.
        bitField0_ |= 0x00000002;
        upSpeed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 up_speed = 2;</code>
       */
      public Builder clearUpSpeed() {
        bitField0_ = (bitField0_ & ~0x00000002);
        upSpeed_ = 0;
        onChanged();
        return this;
      }

      // required int32 down_speed = 3;
      private int downSpeed_ ;
      /**
       * <code>required int32 down_speed = 3;</code>
       */
      public boolean hasDownSpeed() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required int32 down_speed = 3;</code>
       */
      public int getDownSpeed() {
        return downSpeed_;
      }
      /**
       * <code>required int32 down_speed = 3;</code>
       */
      public Builder setDownSpeed(int value) {
        // Same pattern as setDirection, using bit 0x4.
        bitField0_ |= 0x00000004;
        downSpeed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 down_speed = 3;</code>
       */
      public Builder clearDownSpeed() {
        bitField0_ = (bitField0_ & ~0x00000004);
        downSpeed_ = 0;
        onChanged();
        return this;
      }
    }

    /**
     * Every parse path ends in the private parsing constructor, which fills the fields and
     * presence bits.
     */
    public static Parser<speedtest_info> PARSER =
        new AbstractParser<speedtest_info>() {
      public speedtest_info parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new speedtest_info(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<speedtest_info> getParserForType() {
      return PARSER;
    }

    static {
      // Created without parsing; initFields only zeroes the values and leaves bitField0_ at 0.
      defaultInstance = new speedtest_info(true);
      defaultInstance.initFields();
    }
  }

    private UcMOlSpeedtest() {}
    /**
     * Read-only view implemented by both the message and its builder, so code can accept either
     * one.
     */
    public interface speedtest_infoOrBuilder
            extends MessageOrBuilder {

        // required int32 direction = 1;
        /**
         * <code>required int32 direction = 1;</code>
         */
        boolean hasDirection();
        /**
         * <code>required int32 direction = 1;</code>
         */
        int getDirection();

        // required int32 up_speed = 2;
        /**
         * <code>required int32 up_speed = 2;</code>
         */
        boolean hasUpSpeed();
        /**
         * <code>required int32 up_speed = 2;</code>
         */
        int getUpSpeed();

        // required int32 down_speed = 3;
        /**
         * <code>required int32 down_speed = 3;</code>
         */
        boolean hasDownSpeed();
        /**
         * <code>required int32 down_speed = 3;</code>
         */
        int getDownSpeed();
    }
    static {
        // Serialized descriptor for the file. The protobuf runtime parses it rather than this
        // code, and it must stay consistent with the tags and accessor names used above.
        String[] descriptorData = {
                "\n\027uc_m_ol_speedtest.proto\"I\n\016speedtest_i" +
                "nfo\022\021\n\tdirection\030\001 \002(\005\022\020\n\010up_speed\030\002 \002" +
                "(\005\022\022\n\ndown_speed\030\003 \002(\005"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Stores the built descriptor before getDescriptor is called below.
                        // Returning null means no extensions need registering.
                        descriptor = root;
                        return null;
                    }
                };
        // Builds with an empty dependency array. The lines after this call rely on descriptor
        // having been set by the assigner during it.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        internal_static_speedtest_info_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Camel-case field names, in descriptor order, which the table uses to find the get, set,
        // has and clear methods by reflection.
        internal_static_speedtest_info_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_speedtest_info_descriptor,
                new String[] { "Direction", "UpSpeed", "DownSpeed", });
    }

}
