/*
 * Defines the RouterCfg protocol buffer message, which has nineteen optional fields. Sixteen of
 * them are sub-messages from Macfilter, Wlan, Wan, BasicInfo, Family and Advance, and the other
 * three are timestamp (int64), uaccount (string) and fastdone (bool). PARSER passes bytes to a
 * private constructor that reads tags until the input ends and sets one presence bit per field in
 * bitField0_. writeTo and getSerializedSize read those same bits, so only present fields are
 * written. Edits go through the nested Builder, whose presence bits and optional per-field
 * SingleFieldBuilder objects buildPartial copies into a new immutable RouterCfg.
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
 * Holds the RouterCfg message, its OrBuilder interface and the file-level descriptor. The private
 * constructor means the class is never instantiated, and everything is reached through static
 * members. The static block at the bottom runs on first use and fills the descriptor fields that
 * RouterCfg and its Builder read.
 */
public final class Allconfig {
  private Allconfig() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged and nothing is registered
   * from here. Callers that build a registry for several message files can still call this for
   * uniformity without any effect.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Immutable message object. Each field is assigned by the parsing constructor or by
   * Builder.buildPartial before the instance is handed out. After that, only uaccount_ is
   * reassigned, and only between equivalent String and ByteString forms. This is what lets
   * isInitialized and getSerializedSize cache their answers.
   */
  public static final class RouterCfg extends
      GeneratedMessage
      implements RouterCfgOrBuilder {
    /**
     * Used by Builder.buildPartial. Only the unknown fields come from the builder here.
     * buildPartial writes every field value and bitField0_ into the new object right after this
     * constructor returns, so the object is not complete until that method finishes.
     */
    private RouterCfg(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only the static block uses this, to create the default instance. Message fields stay null
     * and scalars stay zero until that block calls initFields, which must follow before the
     * instance is read by anyone.
     */
    private RouterCfg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty message. Builder.mergeFrom compares its argument against it by identity and
     * returns early, because this instance has no fields and no unknown fields to contribute.
     */
    private static final RouterCfg defaultInstance;
    public static RouterCfg getDefaultInstance() {
      return defaultInstance;
    }
    
    public RouterCfg getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Fields whose tags the parsing constructor did not recognise. writeTo appends them and
     * getSerializedSize counts them, so they survive a parse-and-reserialize round trip even
     * though no getter exposes them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message from the stream. Each tag is the field number shifted left three bits,
     * OR'd with the wire type, so each switch case below is a fixed number. An
     * InvalidProtocolBufferException leaves with this partly filled object attached to it.
     */
    private RouterCfg(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults must be in place before reading, because the loop never assigns a field that is
      // absent from the input. Getters must then return a default instance or zero rather than
      // null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 when the input ends, or when a pushed length limit is reached for a
          // nested message. Case 0 then ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag with no case is kept in unknownFields. This includes a known field number sent
            // with another wire type: for example, field 13 with wire type 2 gives tag 106, not
            // 104. parseUnknownField returns false on an end-group tag, which also stops the loop.
            // The position of this default among the cases does not change which case matches.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 (1 << 3 = 8) with wire type 2, length-delimited. If mfcfg already
            // appeared earlier in the same input, its bit is already set. The new copy is then
            // merged into the old one instead of replacing it, which is the protobuf rule for a
            // message field seen twice.
            case 10: {
              Macfilter.mf_lists.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = mfcfg_.toBuilder();
              }
              mfcfg_ = input.readMessage(Macfilter.mf_lists.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(mfcfg_);
                mfcfg_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 = 2 << 3 | 2. This is field 2, wlancfg, merged with any earlier occurrence in
            // the same way as field 1 and marked by bit 0x2.
            case 18: {
              Wlan.WlanCfgAll.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = wlancfg_.toBuilder();
              }
              wlancfg_ = input.readMessage(Wlan.WlanCfgAll.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(wlancfg_);
                wlancfg_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 26 = 3 << 3 | 2. guestcfg has the same WlanCfgAll type as wlancfg, but it has
            // its own variable and bit 0x4, so the two never merge into each other.
            case 26: {
              Wlan.WlanCfgAll.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = guestcfg_.toBuilder();
              }
              guestcfg_ = input.readMessage(Wlan.WlanCfgAll.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(guestcfg_);
                guestcfg_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Tag 34 = 4 << 3 | 2 for wancfg. Its bit 0x8 is bit 3, one below the field number,
            // which is the same offset every field in this class uses.
            case 34: {
              Wan.WanCfg.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = wancfg_.toBuilder();
              }
              wancfg_ = input.readMessage(Wan.WanCfg.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(wancfg_);
                wancfg_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // Tag 42 = 5 << 3 | 2 for tz, with presence bit 0x10, which is bit 4.
            case 42: {
              BasicInfo.MeshTimeZone.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = tz_.toBuilder();
              }
              tz_ = input.readMessage(BasicInfo.MeshTimeZone.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(tz_);
                tz_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Tag 50 = 6 << 3 | 2 for dhcp, bit 0x20. Calling buildPartial on the merged builder
            // keeps the result even if a nested required member is missing, which leaves that
            // check to isInitialized.
            case 50: {
              Advance.DhcpCfg.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = dhcp_.toBuilder();
              }
              dhcp_ = input.readMessage(Advance.DhcpCfg.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(dhcp_);
                dhcp_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            // Tag 58 = 7 << 3 | 2 for portfwd, bit 0x40.
            case 58: {
              Advance.PortFwdList.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) == 0x00000040)) {
                subBuilder = portfwd_.toBuilder();
              }
              portfwd_ = input.readMessage(Advance.PortFwdList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(portfwd_);
                portfwd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            // Tag 66 = 8 << 3 | 2 for upnp, bit 0x80, the top bit of the lowest byte of
            // bitField0_.
            case 66: {
              Advance.UPnPCfg.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = upnp_.toBuilder();
              }
              upnp_ = input.readMessage(Advance.UPnPCfg.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(upnp_);
                upnp_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // Tag 74 = 9 << 3 | 2 for automaint. Bit 0x100 is 1 << 8, the first bit past the
            // lowest byte.
            case 74: {
              Advance.AutoMaint.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                subBuilder = automaint_.toBuilder();
              }
              automaint_ = input.readMessage(Advance.AutoMaint.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(automaint_);
                automaint_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            // Tag 82 = 10 << 3 | 2 for falimyGrp. Bit 0x200 is 1 << 9.
            case 82: {
              Family.familyGroup.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) == 0x00000200)) {
                subBuilder = falimyGrp_.toBuilder();
              }
              falimyGrp_ = input.readMessage(Family.familyGroup.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(falimyGrp_);
                falimyGrp_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            // Tag 90 = 11 << 3 | 2 for tmGrp, bit 0x400.
            case 90: {
              Family.TimeGroup.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = tmGrp_.toBuilder();
              }
              tmGrp_ = input.readMessage(Family.TimeGroup.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(tmGrp_);
                tmGrp_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            // Tag 98 = 12 << 3 | 2 for usrGrp, bit 0x800. This is the last message field before
            // the three scalar fields.
            case 98: {
              Family.UserGroup.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) == 0x00000800)) {
                subBuilder = usrGrp_.toBuilder();
              }
              usrGrp_ = input.readMessage(Family.UserGroup.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(usrGrp_);
                usrGrp_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            // Tag 104 = 13 << 3 | 0, a varint. Unlike the message cases, there is no merge here: a
            // second timestamp in the input overwrites the first, so the last one wins.
            case 104: {
              bitField0_ |= 0x00001000;
              timestamp_ = input.readInt64();
              break;
            }
            // Tag 114 = 14 << 3 | 2. The bytes are stored undecoded, and UTF-8 decoding waits
            // until getUaccount. Invalid UTF-8 therefore never fails the parse.
            case 114: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              uaccount_ = bs;
              break;
            }
            // Tag 120 = 15 << 3 | 0, a varint read as a bool. Any nonzero varint reads as true, so
            // a value of 2 on the wire gives fastdone true.
            case 120: {
              bitField0_ |= 0x00004000;
              fastdone_ = input.readBool();
              break;
            }
            // Tag 130 = 16 << 3 | 2 = 128 + 2. From field 16 upward the tag no longer fits in one
            // varint byte and takes two bytes on the wire, but readTag hands back the decoded
            // number.
            case 130: {
              Wlan.WlanRoaming.Builder subBuilder = null;
              if (((bitField0_ & 0x00008000) == 0x00008000)) {
                subBuilder = roaming_.toBuilder();
              }
              roaming_ = input.readMessage(Wlan.WlanRoaming.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(roaming_);
                roaming_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00008000;
              break;
            }
            // Tag 138 = 17 << 3 | 2 for qos. Bit 0x10000 is 1 << 16.
            case 138: {
              Advance.QosRule.Builder subBuilder = null;
              if (((bitField0_ & 0x00010000) == 0x00010000)) {
                subBuilder = qos_.toBuilder();
              }
              qos_ = input.readMessage(Advance.QosRule.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(qos_);
                qos_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00010000;
              break;
            }
            // Tag 146 = 18 << 3 | 2 for elink, bit 0x20000.
            case 146: {
              Advance.ElinkConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00020000) == 0x00020000)) {
                subBuilder = elink_.toBuilder();
              }
              elink_ = input.readMessage(Advance.ElinkConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(elink_);
                elink_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00020000;
              break;
            }
            // Tag 154 = 19 << 3 | 2 for highdevice. Bit 0x40000 = 1 << 18 is the highest presence
            // bit this class sets, so bits 19 to 31 of bitField0_ stay zero.
            case 154: {
              Advance.HighDeviceConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00040000) == 0x00040000)) {
                subBuilder = highdevice_.toBuilder();
              }
              highdevice_ = input.readMessage(Advance.HighDeviceConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(highdevice_);
                highdevice_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00040000;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this half-built message lets callers such as Builder.mergeFrom keep the fields
        // that were read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException with the same text
        // and the partial object, so callers handle a single exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The finally block runs on success and on failure alike. Even the unfinished message
        // attached to an exception therefore has its unknown fields set and its extensions made
        // immutable.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the RouterCfg descriptor built by Allconfig's static block. Reading that static
     * field triggers the block if Allconfig has not been initialised yet.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Allconfig.internal_static_RouterCfg_descriptor;
    }
    
    /**
     * Reflective get, set and has calls go through this table. ensureFieldAccessorsInitialized
     * binds the names listed in the static block to methods of RouterCfg and Builder on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Allconfig.internal_static_RouterCfg_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RouterCfg.class, RouterCfg.Builder.class);
    }
    
    /**
     * Shared parser behind every parseFrom and parseDelimitedFrom overload below. parsePartialFrom
     * only runs the parsing constructor. The parseFrom methods inherited from AbstractParser then
     * throw if the result's isInitialized is false.
     */
    public static Parser<RouterCfg> PARSER =
        new AbstractParser<RouterCfg>() {
      public RouterCfg parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RouterCfg(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RouterCfg> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits. Bit n stands for field n + 1, so hasTimestamp tests bit 12, 0x1000. A field
     * whose bit is set counts as present even if its value equals the default.
     */
    private int bitField0_;
    
    public static final int MFCFG_FIELD_NUMBER = 1;
    private Macfilter.mf_lists mfcfg_;
    /**
     * <code>optional .mf_lists mfcfg = 1;</code>
     */
    public boolean hasMfcfg() {
      // Presence comes only from bit 0. It never comes from comparing mfcfg_ with the default
      // instance, so an explicitly set empty mf_lists still reports true.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .mf_lists mfcfg = 1;</code>
     */
    public Macfilter.mf_lists getMfcfg() {
      // Never null: an absent field holds the default instance placed by initFields or by the
      // Builder's initialisers. Callers need hasMfcfg to tell an absent field from an empty one.
      return mfcfg_;
    }
    /**
     * <code>optional .mf_lists mfcfg = 1;</code>
     */
    public Macfilter.mf_listsOrBuilder getMfcfgOrBuilder() {
      // Returns the same object as getMfcfg. The OrBuilder return type lets the Builder's version
      // of this method hand out a live builder view instead.
      return mfcfg_;
    }
    
    // optional .WlanCfgAll wlancfg = 2;
    public static final int WLANCFG_FIELD_NUMBER = 2;
    private Wlan.WlanCfgAll wlancfg_;
    /**
     * <code>optional .WlanCfgAll wlancfg = 2;</code>
     */
    public boolean hasWlancfg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .WlanCfgAll wlancfg = 2;</code>
     */
    public Wlan.WlanCfgAll getWlancfg() {
      return wlancfg_;
    }
    /**
     * <code>optional .WlanCfgAll wlancfg = 2;</code>
     */
    public Wlan.WlanCfgAllOrBuilder getWlancfgOrBuilder() {
      return wlancfg_;
    }
    
    // optional .WlanCfgAll guestcfg = 3;
    public static final int GUESTCFG_FIELD_NUMBER = 3;
    private Wlan.WlanCfgAll guestcfg_;
    /**
     * <code>optional .WlanCfgAll guestcfg = 3;</code>
     */
    public boolean hasGuestcfg() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .WlanCfgAll guestcfg = 3;</code>
     */
    public Wlan.WlanCfgAll getGuestcfg() {
      return guestcfg_;
    }
    /**
     * <code>optional .WlanCfgAll guestcfg = 3;</code>
     */
    public Wlan.WlanCfgAllOrBuilder getGuestcfgOrBuilder() {
      return guestcfg_;
    }
    
    // optional .WanCfg wancfg = 4;
    public static final int WANCFG_FIELD_NUMBER = 4;
    private Wan.WanCfg wancfg_;
    /**
     * <code>optional .WanCfg wancfg = 4;</code>
     */
    public boolean hasWancfg() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .WanCfg wancfg = 4;</code>
     */
    public Wan.WanCfg getWancfg() {
      return wancfg_;
    }
    /**
     * <code>optional .WanCfg wancfg = 4;</code>
     */
    public Wan.WanCfgOrBuilder getWancfgOrBuilder() {
      return wancfg_;
    }
    
    // optional .MeshTimeZone tz = 5;
    public static final int TZ_FIELD_NUMBER = 5;
    private BasicInfo.MeshTimeZone tz_;
    /**
     * <code>optional .MeshTimeZone tz = 5;</code>
     */
    public boolean hasTz() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .MeshTimeZone tz = 5;</code>
     */
    public BasicInfo.MeshTimeZone getTz() {
      return tz_;
    }
    /**
     * <code>optional .MeshTimeZone tz = 5;</code>
     */
    public BasicInfo.MeshTimeZoneOrBuilder getTzOrBuilder() {
      return tz_;
    }
    
    // optional .DhcpCfg dhcp = 6;
    public static final int DHCP_FIELD_NUMBER = 6;
    private Advance.DhcpCfg dhcp_;
    /**
     * <code>optional .DhcpCfg dhcp = 6;</code>
     */
    public boolean hasDhcp() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional .DhcpCfg dhcp = 6;</code>
     */
    public Advance.DhcpCfg getDhcp() {
      return dhcp_;
    }
    /**
     * <code>optional .DhcpCfg dhcp = 6;</code>
     */
    public Advance.DhcpCfgOrBuilder getDhcpOrBuilder() {
      return dhcp_;
    }
    
    // optional .PortFwdList portfwd = 7;
    public static final int PORTFWD_FIELD_NUMBER = 7;
    private Advance.PortFwdList portfwd_;
    /**
     * <code>optional .PortFwdList portfwd = 7;</code>
     */
    public boolean hasPortfwd() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional .PortFwdList portfwd = 7;</code>
     */
    public Advance.PortFwdList getPortfwd() {
      return portfwd_;
    }
    /**
     * <code>optional .PortFwdList portfwd = 7;</code>
     */
    public Advance.PortFwdListOrBuilder getPortfwdOrBuilder() {
      return portfwd_;
    }
    
    // optional .UPnPCfg upnp = 8;
    public static final int UPNP_FIELD_NUMBER = 8;
    private Advance.UPnPCfg upnp_;
    /**
     * <code>optional .UPnPCfg upnp = 8;</code>
     */
    public boolean hasUpnp() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional .UPnPCfg upnp = 8;</code>
     */
    public Advance.UPnPCfg getUpnp() {
      return upnp_;
    }
    /**
     * <code>optional .UPnPCfg upnp = 8;</code>
     */
    public Advance.UPnPCfgOrBuilder getUpnpOrBuilder() {
      return upnp_;
    }
    
    // optional .AutoMaint automaint = 9;
    public static final int AUTOMAINT_FIELD_NUMBER = 9;
    private Advance.AutoMaint automaint_;
    /**
     * <code>optional .AutoMaint automaint = 9;</code>
     */
    public boolean hasAutomaint() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional .AutoMaint automaint = 9;</code>
     */
    public Advance.AutoMaint getAutomaint() {
      return automaint_;
    }
    /**
     * <code>optional .AutoMaint automaint = 9;</code>
     */
    public Advance.AutoMaintOrBuilder getAutomaintOrBuilder() {
      return automaint_;
    }
    
    // optional .familyGroup falimy_grp = 10;
    public static final int FALIMY_GRP_FIELD_NUMBER = 10;
    private Family.familyGroup falimyGrp_;
    /**
     * <code>optional .familyGroup falimy_grp = 10;</code>
     */
    public boolean hasFalimyGrp() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional .familyGroup falimy_grp = 10;</code>
     */
    public Family.familyGroup getFalimyGrp() {
      return falimyGrp_;
    }
    /**
     * <code>optional .familyGroup falimy_grp = 10;</code>
     */
    public Family.familyGroupOrBuilder getFalimyGrpOrBuilder() {
      return falimyGrp_;
    }
    
    // optional .TimeGroup tm_grp = 11;
    public static final int TM_GRP_FIELD_NUMBER = 11;
    private Family.TimeGroup tmGrp_;
    /**
     * <code>optional .TimeGroup tm_grp = 11;</code>
     */
    public boolean hasTmGrp() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional .TimeGroup tm_grp = 11;</code>
     */
    public Family.TimeGroup getTmGrp() {
      return tmGrp_;
    }
    /**
     * <code>optional .TimeGroup tm_grp = 11;</code>
     */
    public Family.TimeGroupOrBuilder getTmGrpOrBuilder() {
      return tmGrp_;
    }
    
    // optional .UserGroup usr_grp = 12;
    public static final int USR_GRP_FIELD_NUMBER = 12;
    private Family.UserGroup usrGrp_;
    /**
     * <code>optional .UserGroup usr_grp = 12;</code>
     */
    public boolean hasUsrGrp() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional .UserGroup usr_grp = 12;</code>
     */
    public Family.UserGroup getUsrGrp() {
      return usrGrp_;
    }
    /**
     * <code>optional .UserGroup usr_grp = 12;</code>
     */
    public Family.UserGroupOrBuilder getUsrGrpOrBuilder() {
      return usrGrp_;
    }
    
    // optional int64 timestamp = 13;
    public static final int TIMESTAMP_FIELD_NUMBER = 13;
    /**
     * Holds 0 when field 13 is absent, so only hasTimestamp can tell an absent timestamp from an
     * explicit 0.
     */
    private long timestamp_;
    /**
     * <code>optional int64 timestamp = 13;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional int64 timestamp = 13;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
    
    // optional string uaccount = 14;
    public static final int UACCOUNT_FIELD_NUMBER = 14;
    /**
     * Holds either a String or a ByteString. The two getters below switch it to whichever form was
     * last requested. Callers never see the switch, because both forms carry the same value.
     */
    private Object uaccount_;
    /**
     * <code>optional string uaccount = 14;</code>
     */
    public boolean hasUaccount() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional string uaccount = 14;</code>
     */
    public String getUaccount() {
      // A String is returned as is. A ByteString is decoded on every call until it proves to be
      // valid UTF-8; from then on the decoded String replaces it, so later calls skip the
      // decoding.
      Object ref = uaccount_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Invalid UTF-8 is not cached. toStringUtf8 substitutes replacement characters, so keeping
        // the raw bytes means writeTo still sends the exact bytes that were received.
        if (bs.isValidUtf8()) {
          uaccount_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string uaccount = 14;</code>
     */
    public ByteString
        getUaccountBytes() {
      // The reverse of getUaccount: a String is encoded once and the ByteString is cached. writeTo
      // and getSerializedSize both call this, so they reuse the same bytes.
      Object ref = uaccount_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        uaccount_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional bool fastdone = 15;
    public static final int FASTDONE_FIELD_NUMBER = 15;
    /**
     * False when field 15 is absent. hasFastdone separates that case from an explicit false.
     */
    private boolean fastdone_;
    /**
     * <code>optional bool fastdone = 15;</code>
     */
    public boolean hasFastdone() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional bool fastdone = 15;</code>
     */
    public boolean getFastdone() {
      return fastdone_;
    }
    
    // optional .WlanRoaming roaming = 16;
    public static final int ROAMING_FIELD_NUMBER = 16;
    private Wlan.WlanRoaming roaming_;
    /**
     * <code>optional .WlanRoaming roaming = 16;</code>
     */
    public boolean hasRoaming() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional .WlanRoaming roaming = 16;</code>
     */
    public Wlan.WlanRoaming getRoaming() {
      return roaming_;
    }
    /**
     * <code>optional .WlanRoaming roaming = 16;</code>
     */
    public Wlan.WlanRoamingOrBuilder getRoamingOrBuilder() {
      return roaming_;
    }
    
    // optional .QosRule qos = 17;
    public static final int QOS_FIELD_NUMBER = 17;
    private Advance.QosRule qos_;
    /**
     * <code>optional .QosRule qos = 17;</code>
     */
    public boolean hasQos() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <code>optional .QosRule qos = 17;</code>
     */
    public Advance.QosRule getQos() {
      return qos_;
    }
    /**
     * <code>optional .QosRule qos = 17;</code>
     */
    public Advance.QosRuleOrBuilder getQosOrBuilder() {
      return qos_;
    }
    
    // optional .ElinkConfig elink = 18;
    public static final int ELINK_FIELD_NUMBER = 18;
    private Advance.ElinkConfig elink_;
    /**
     * <code>optional .ElinkConfig elink = 18;</code>
     */
    public boolean hasElink() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <code>optional .ElinkConfig elink = 18;</code>
     */
    public Advance.ElinkConfig getElink() {
      return elink_;
    }
    /**
     * <code>optional .ElinkConfig elink = 18;</code>
     */
    public Advance.ElinkConfigOrBuilder getElinkOrBuilder() {
      return elink_;
    }
    
    // optional .HighDeviceConfig highdevice = 19;
    public static final int HIGHDEVICE_FIELD_NUMBER = 19;
    private Advance.HighDeviceConfig highdevice_;
    /**
     * <code>optional .HighDeviceConfig highdevice = 19;</code>
     */
    public boolean hasHighdevice() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <code>optional .HighDeviceConfig highdevice = 19;</code>
     */
    public Advance.HighDeviceConfig getHighdevice() {
      return highdevice_;
    }
    /**
     * <code>optional .HighDeviceConfig highdevice = 19;</code>
     */
    public Advance.HighDeviceConfigOrBuilder getHighdeviceOrBuilder() {
      return highdevice_;
    }
    
    /**
     * Sets the value every field holds when absent. It is called by the parsing constructor before
     * reading and by the static block for the default instance. It does not touch bitField0_, so
     * no field becomes present through it.
     */
    private void initFields() {
      mfcfg_ = Macfilter.mf_lists.getDefaultInstance();
      wlancfg_ = Wlan.WlanCfgAll.getDefaultInstance();
      guestcfg_ = Wlan.WlanCfgAll.getDefaultInstance();
      wancfg_ = Wan.WanCfg.getDefaultInstance();
      tz_ = BasicInfo.MeshTimeZone.getDefaultInstance();
      dhcp_ = Advance.DhcpCfg.getDefaultInstance();
      portfwd_ = Advance.PortFwdList.getDefaultInstance();
      upnp_ = Advance.UPnPCfg.getDefaultInstance();
      automaint_ = Advance.AutoMaint.getDefaultInstance();
      falimyGrp_ = Family.familyGroup.getDefaultInstance();
      tmGrp_ = Family.TimeGroup.getDefaultInstance();
      usrGrp_ = Family.UserGroup.getDefaultInstance();
      timestamp_ = 0L;
      // The empty String, which getUaccountBytes would turn into an empty ByteString.
      // Builder.clearUaccount copies this value from the default instance.
      uaccount_ = "";
      fastdone_ = false;
      roaming_ = Wlan.WlanRoaming.getDefaultInstance();
      qos_ = Advance.QosRule.getDefaultInstance();
      elink_ = Advance.ElinkConfig.getDefaultInstance();
      highdevice_ = Advance.HighDeviceConfig.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 means not computed, 0 means false, 1 means true. The cache stays
     * valid because the sub-messages checked never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      // Only present sub-messages are checked, so an absent field cannot make the result false.
      // The first failing field stores 0 and returns at once, without looking at the rest.
      if (hasMfcfg()) {
        if (!getMfcfg().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasWlancfg()) {
        if (!getWlancfg().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasGuestcfg()) {
        if (!getGuestcfg().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasWancfg()) {
        if (!getWancfg().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTz()) {
        if (!getTz().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasDhcp()) {
        if (!getDhcp().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasPortfwd()) {
        if (!getPortfwd().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasUpnp()) {
        if (!getUpnp().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasAutomaint()) {
        if (!getAutomaint().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFalimyGrp()) {
        if (!getFalimyGrp().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTmGrp()) {
        if (!getTmGrp().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasUsrGrp()) {
        if (!getUsrGrp().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasRoaming()) {
        if (!getRoaming().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasElink()) {
        if (!getElink().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasHighdevice()) {
        if (!getHighdevice().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when each sub-message checked above passed or was absent. The scalar fields
      // have nothing to check.
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes present fields in ascending field number, then the unknown fields. getSerializedSize
     * is called first for its side effect: it fills the size caches of this message and its
     * sub-messages, which writeMessage reads to emit each length prefix before the body.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // writeMessage emits the tag, then the sub-message's length, then its bytes. A field whose
      // bit is clear writes nothing at all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, mfcfg_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, wlancfg_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, guestcfg_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, wancfg_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, tz_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(6, dhcp_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(7, portfwd_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, upnp_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(9, automaint_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(10, falimyGrp_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(11, tmGrp_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(12, usrGrp_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        // writeInt64 uses a plain varint, not zigzag encoding, so a negative timestamp costs ten
        // bytes after the tag.
        output.writeInt64(13, timestamp_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // Goes through getUaccountBytes, so a String value is encoded once and the same bytes are
        // reused by getSerializedSize.
        output.writeBytes(14, getUaccountBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBool(15, fastdone_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeMessage(16, roaming_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeMessage(17, qos_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeMessage(18, elink_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeMessage(19, highdevice_);
      }
      // Unknown fields always go last, after all known fields, whatever position they had in the
      // input.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means the size has not been computed. An empty message caches 0, which differs from -1,
     * so the empty case is cached as well.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Each term counts the tag, any length prefix and the payload. For example, with only
      // timestamp = 5 and fastdone = true present, computeInt64Size(13, 5) is 1 tag byte plus 1
      // varint byte = 2, and computeBoolSize(15, true) is 1 + 1 = 2. The size is then 4, plus any
      // unknown fields.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, mfcfg_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, wlancfg_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, guestcfg_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(4, wancfg_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeMessageSize(5, tz_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeMessageSize(6, dhcp_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeMessageSize(7, portfwd_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeMessageSize(8, upnp_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeMessageSize(9, automaint_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeMessageSize(10, falimyGrp_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeMessageSize(11, tmGrp_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeMessageSize(12, usrGrp_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        // A negative value takes the full ten varint bytes, so timestamp = -1 adds 1 + 10 = 11
        // bytes.
        size += CodedOutputStream
          .computeInt64Size(13, timestamp_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeBytesSize(14, getUaccountBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeBoolSize(15, fastdone_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // From field 16 upward the tag needs two bytes. roaming therefore costs 2 tag bytes, plus
        // a length varint, plus its body, and an empty roaming still costs 3 bytes when present.
        size += CodedOutputStream
          .computeMessageSize(16, roaming_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeMessageSize(17, qos_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
          .computeMessageSize(18, elink_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream
          .computeMessageSize(19, highdevice_);
      }
      // Unknown fields are added before caching, so this size matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed version number for Java serialization. Because of writeReplace below, the object's own
     * fields are not what gets serialized.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization swaps this object for the superclass's replacement form. That form
     * carries the protobuf-encoded bytes and parses them again when read back.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * The parseFrom overloads differ only in input type and in whether an extension registry is
     * passed. Each delegates to PARSER, so each throws InvalidProtocolBufferException for
     * malformed input or for a message that fails isInitialized.
     */
    public static RouterCfg parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouterCfg parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RouterCfg parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouterCfg parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message. Use parseDelimitedFrom below when several
     * messages share one stream.
     */
    public static RouterCfg parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RouterCfg parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message and reads only that many bytes. It returns null
     * when the stream is already at its end before the length is read.
     */
    public static RouterCfg parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RouterCfg parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads until readTag returns 0, either at the end of the stream or at a limit the caller has
     * pushed.
     */
    public static RouterCfg parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RouterCfg parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Each new builder starts empty. newBuilderForType and toBuilder both come through here.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype by merging it into an empty builder, so only the fields present in the
     * prototype become present in the builder.
     */
    public static Builder newBuilder(RouterCfg prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Creates a builder for use inside a parent builder. The parent passed in is notified of
     * changes, so its cached state is refreshed when this builder is edited.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code RouterCfg}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RouterCfgOrBuilder {
      /**
       * The Builder reports the same descriptor as RouterCfg.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Allconfig.internal_static_RouterCfg_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Allconfig.internal_static_RouterCfg_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RouterCfg.class, RouterCfg.Builder.class);
      }
      
      
      /**
       * Reached only through create(). Fields start at the defaults given in their declarations.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Normally each SingleFieldBuilder is created lazily by its getXxxBuilder method. When
       * GeneratedMessage.alwaysUseFieldBuilders is set, all sixteen message fields get one up
       * front. That moves each value into its field builder and leaves the plain field null.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getMfcfgFieldBuilder();
          getWlancfgFieldBuilder();
          getGuestcfgFieldBuilder();
          getWancfgFieldBuilder();
          getTzFieldBuilder();
          getDhcpFieldBuilder();
          getPortfwdFieldBuilder();
          getUpnpFieldBuilder();
          getAutomaintFieldBuilder();
          getFalimyGrpFieldBuilder();
          getTmGrpFieldBuilder();
          getUsrGrpFieldBuilder();
          getRoamingFieldBuilder();
          getQosFieldBuilder();
          getElinkFieldBuilder();
          getHighdeviceFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets the builder to the empty state. For each message field without a
       * SingleFieldBuilder, the default instance is stored. An existing field builder is cleared
       * in place instead, so nested builders handed out earlier stay attached. The presence bit is
       * cleared either way.
       */
      public Builder clear() {
        super.clear();
        if (mfcfgBuilder_ == null) {
          mfcfg_ = Macfilter.mf_lists.getDefaultInstance();
        } else {
          mfcfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (wlancfgBuilder_ == null) {
          wlancfg_ = Wlan.WlanCfgAll.getDefaultInstance();
        } else {
          wlancfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (guestcfgBuilder_ == null) {
          guestcfg_ = Wlan.WlanCfgAll.getDefaultInstance();
        } else {
          guestcfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (wancfgBuilder_ == null) {
          wancfg_ = Wan.WanCfg.getDefaultInstance();
        } else {
          wancfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (tzBuilder_ == null) {
          tz_ = BasicInfo.MeshTimeZone.getDefaultInstance();
        } else {
          tzBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (dhcpBuilder_ == null) {
          dhcp_ = Advance.DhcpCfg.getDefaultInstance();
        } else {
          dhcpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (portfwdBuilder_ == null) {
          portfwd_ = Advance.PortFwdList.getDefaultInstance();
        } else {
          portfwdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        if (upnpBuilder_ == null) {
          upnp_ = Advance.UPnPCfg.getDefaultInstance();
        } else {
          upnpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        if (automaintBuilder_ == null) {
          automaint_ = Advance.AutoMaint.getDefaultInstance();
        } else {
          automaintBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        if (falimyGrpBuilder_ == null) {
          falimyGrp_ = Family.familyGroup.getDefaultInstance();
        } else {
          falimyGrpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        if (tmGrpBuilder_ == null) {
          tmGrp_ = Family.TimeGroup.getDefaultInstance();
        } else {
          tmGrpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (usrGrpBuilder_ == null) {
          usrGrp_ = Family.UserGroup.getDefaultInstance();
        } else {
          usrGrpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        // Scalar fields have no field builders, so they are reset directly to 0, the empty String
        // and false.
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00001000);
        uaccount_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        fastdone_ = false;
        bitField0_ = (bitField0_ & ~0x00004000);
        if (roamingBuilder_ == null) {
          roaming_ = Wlan.WlanRoaming.getDefaultInstance();
        } else {
          roamingBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00008000);
        if (qosBuilder_ == null) {
          qos_ = Advance.QosRule.getDefaultInstance();
        } else {
          qosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        if (elinkBuilder_ == null) {
          elink_ = Advance.ElinkConfig.getDefaultInstance();
        } else {
          elinkBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        if (highdeviceBuilder_ == null) {
          highdevice_ = Advance.HighDeviceConfig.getDefaultInstance();
        } else {
          highdeviceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }
      
      /**
       * Copies through buildPartial, so the clone shares no nested builders with this one. Later
       * edits to either builder do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Allconfig.internal_static_RouterCfg_descriptor;
      }
      
      public RouterCfg getDefaultInstanceForType() {
        return RouterCfg.getDefaultInstance();
      }
      
      /**
       * Throws an UninitializedMessageException instead of returning when a present sub-message
       * reports isInitialized false. buildPartial skips that check.
       */
      public RouterCfg build() {
        RouterCfg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Creates the immutable message. Every field value is copied whether or not its bit is set,
       * while to_bitField0_ collects only the set bits. A field held in a SingleFieldBuilder is
       * taken from that builder's build. For example, a builder with only setTimestamp(7) gives
       * to_bitField0_ = 0x1000 and timestamp_ = 7, with default instances in every message field.
       */
      public RouterCfg buildPartial() {
        RouterCfg result = new RouterCfg(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (mfcfgBuilder_ == null) {
          result.mfcfg_ = mfcfg_;
        } else {
          result.mfcfg_ = mfcfgBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (wlancfgBuilder_ == null) {
          result.wlancfg_ = wlancfg_;
        } else {
          result.wlancfg_ = wlancfgBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        if (guestcfgBuilder_ == null) {
          result.guestcfg_ = guestcfg_;
        } else {
          result.guestcfg_ = guestcfgBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        if (wancfgBuilder_ == null) {
          result.wancfg_ = wancfg_;
        } else {
          result.wancfg_ = wancfgBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        if (tzBuilder_ == null) {
          result.tz_ = tz_;
        } else {
          result.tz_ = tzBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        if (dhcpBuilder_ == null) {
          result.dhcp_ = dhcp_;
        } else {
          result.dhcp_ = dhcpBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        if (portfwdBuilder_ == null) {
          result.portfwd_ = portfwd_;
        } else {
          result.portfwd_ = portfwdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        if (upnpBuilder_ == null) {
          result.upnp_ = upnp_;
        } else {
          result.upnp_ = upnpBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        if (automaintBuilder_ == null) {
          result.automaint_ = automaint_;
        } else {
          result.automaint_ = automaintBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        if (falimyGrpBuilder_ == null) {
          result.falimyGrp_ = falimyGrp_;
        } else {
          result.falimyGrp_ = falimyGrpBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        if (tmGrpBuilder_ == null) {
          result.tmGrp_ = tmGrp_;
        } else {
          result.tmGrp_ = tmGrpBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        if (usrGrpBuilder_ == null) {
          result.usrGrp_ = usrGrp_;
        } else {
          result.usrGrp_ = usrGrpBuilder_.build();
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        // Copied in whichever form the builder holds, String or ByteString, without conversion.
        result.uaccount_ = uaccount_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.fastdone_ = fastdone_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        if (roamingBuilder_ == null) {
          result.roaming_ = roaming_;
        } else {
          result.roaming_ = roamingBuilder_.build();
        }
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        if (qosBuilder_ == null) {
          result.qos_ = qos_;
        } else {
          result.qos_ = qosBuilder_.build();
        }
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        if (elinkBuilder_ == null) {
          result.elink_ = elink_;
        } else {
          result.elink_ = elinkBuilder_.build();
        }
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        if (highdeviceBuilder_ == null) {
          result.highdevice_ = highdevice_;
        } else {
          result.highdevice_ = highdeviceBuilder_.build();
        }
        // The bits are assigned once, after all the values, as a single int.
        result.bitField0_ = to_bitField0_;
        // Marks this builder clean for its parent, so the next edit notifies the parent again
        // through onChanged.
        onBuilt();
        return result;
      }
      
      /**
       * A RouterCfg goes to the typed merge below. Any other Message is merged by the superclass,
       * field by field, through descriptors.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RouterCfg) {
          return mergeFrom((RouterCfg)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Only fields present in other change this builder. Message fields merge recursively into
       * the current value, while scalars overwrite it. The identity check against the default
       * instance returns early, because that instance has nothing set.
       */
      public Builder mergeFrom(RouterCfg other) {
        if (other == RouterCfg.getDefaultInstance()) return this;
        if (other.hasMfcfg()) {
          mergeMfcfg(other.getMfcfg());
        }
        if (other.hasWlancfg()) {
          mergeWlancfg(other.getWlancfg());
        }
        if (other.hasGuestcfg()) {
          mergeGuestcfg(other.getGuestcfg());
        }
        if (other.hasWancfg()) {
          mergeWancfg(other.getWancfg());
        }
        if (other.hasTz()) {
          mergeTz(other.getTz());
        }
        if (other.hasDhcp()) {
          mergeDhcp(other.getDhcp());
        }
        if (other.hasPortfwd()) {
          mergePortfwd(other.getPortfwd());
        }
        if (other.hasUpnp()) {
          mergeUpnp(other.getUpnp());
        }
        if (other.hasAutomaint()) {
          mergeAutomaint(other.getAutomaint());
        }
        if (other.hasFalimyGrp()) {
          mergeFalimyGrp(other.getFalimyGrp());
        }
        if (other.hasTmGrp()) {
          mergeTmGrp(other.getTmGrp());
        }
        if (other.hasUsrGrp()) {
          mergeUsrGrp(other.getUsrGrp());
        }
        if (other.hasTimestamp()) {
          // A present timestamp replaces this builder's value, even when it is 0.
          setTimestamp(other.getTimestamp());
        }
        if (other.hasUaccount()) {
          // uaccount_ is copied directly rather than through setUaccount. This keeps other's
          // String or ByteString form as it is, with no decode or encode, and onChanged is called
          // by hand for the same reason.
          bitField0_ |= 0x00002000;
          uaccount_ = other.uaccount_;
          onChanged();
        }
        if (other.hasFastdone()) {
          setFastdone(other.getFastdone());
        }
        if (other.hasRoaming()) {
          mergeRoaming(other.getRoaming());
        }
        if (other.hasQos()) {
          mergeQos(other.getQos());
        }
        if (other.hasElink()) {
          mergeElink(other.getElink());
        }
        if (other.hasHighdevice()) {
          mergeHighdevice(other.getHighdevice());
        }
        // Unknown fields from other are merged into this builder's set, so they reach the next
        // message built.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Runs the same checks as RouterCfg.isInitialized, but without caching, because the
       * builder's contents can change between calls. Each getXxx here may build a message from a
       * field builder.
       */
      public final boolean isInitialized() {
        if (hasMfcfg()) {
          if (!getMfcfg().isInitialized()) {
            
            return false;
          }
        }
        if (hasWlancfg()) {
          if (!getWlancfg().isInitialized()) {
            
            return false;
          }
        }
        if (hasGuestcfg()) {
          if (!getGuestcfg().isInitialized()) {
            
            return false;
          }
        }
        if (hasWancfg()) {
          if (!getWancfg().isInitialized()) {
            
            return false;
          }
        }
        if (hasTz()) {
          if (!getTz().isInitialized()) {
            
            return false;
          }
        }
        if (hasDhcp()) {
          if (!getDhcp().isInitialized()) {
            
            return false;
          }
        }
        if (hasPortfwd()) {
          if (!getPortfwd().isInitialized()) {
            
            return false;
          }
        }
        if (hasUpnp()) {
          if (!getUpnp().isInitialized()) {
            
            return false;
          }
        }
        if (hasAutomaint()) {
          if (!getAutomaint().isInitialized()) {
            
            return false;
          }
        }
        if (hasFalimyGrp()) {
          if (!getFalimyGrp().isInitialized()) {
            
            return false;
          }
        }
        if (hasTmGrp()) {
          if (!getTmGrp().isInitialized()) {
            
            return false;
          }
        }
        if (hasUsrGrp()) {
          if (!getUsrGrp().isInitialized()) {
            
            return false;
          }
        }
        if (hasRoaming()) {
          if (!getRoaming().isInitialized()) {
            
            return false;
          }
        }
        if (hasElink()) {
          if (!getElink().isInitialized()) {
            
            return false;
          }
        }
        if (hasHighdevice()) {
          if (!getHighdevice().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Parses into a new RouterCfg and merges it in. On a parse error, the finally block still
       * merges the partial message attached to the exception before the exception propagates. The
       * builder therefore keeps the fields read before the failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RouterCfg parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RouterCfg) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits with the same layout as RouterCfg's bitField0_: bit n stands for field n +
       * 1.
       */
      private int bitField0_;
      
      // optional .mf_lists mfcfg = 1;
      private Macfilter.mf_lists mfcfg_ = Macfilter.mf_lists.getDefaultInstance();
      /**
       * Null until getMfcfgFieldBuilder runs. Once created it owns the value: mfcfg_ is set to
       * null, and every accessor below checks this field first.
       */
      private SingleFieldBuilder<
          Macfilter.mf_lists, Macfilter.mf_lists.Builder, Macfilter.mf_listsOrBuilder> mfcfgBuilder_;
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public boolean hasMfcfg() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public Macfilter.mf_lists getMfcfg() {
        // Reads from whichever store is active, so the result is current even after edits made
        // through a builder returned by getMfcfgBuilder.
        if (mfcfgBuilder_ == null) {
          return mfcfg_;
        } else {
          return mfcfgBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public Builder setMfcfg(Macfilter.mf_lists value) {
        // A null value is rejected up front when no field builder exists. Otherwise the value goes
        // to the field builder's setMessage. Either way, bit 0 is set afterwards.
        if (mfcfgBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          mfcfg_ = value;
          onChanged();
        } else {
          mfcfgBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public Builder setMfcfg(
          Macfilter.mf_lists.Builder builderForValue) {
        // builderForValue is built at once, so later changes to it are not seen here. Its build
        // throws if that builder's message is not initialised.
        if (mfcfgBuilder_ == null) {
          mfcfg_ = builderForValue.build();
          onChanged();
        } else {
          mfcfgBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public Builder mergeMfcfg(Macfilter.mf_lists value) {
        // Merges only into a present, non-default value. If bit 0 is clear, or mfcfg_ is the
        // shared default instance, value is stored as it is. The merged result uses buildPartial,
        // so missing required members inside value do not throw here.
        if (mfcfgBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              mfcfg_ != Macfilter.mf_lists.getDefaultInstance()) {
            mfcfg_ =
              Macfilter.mf_lists.newBuilder(mfcfg_).mergeFrom(value).buildPartial();
          } else {
            mfcfg_ = value;
          }
          onChanged();
        } else {
          mfcfgBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public Builder clearMfcfg() {
        // With a field builder, clearing it in place keeps builders handed out earlier linked to
        // this one. Without a field builder, the default instance is stored.
        if (mfcfgBuilder_ == null) {
          mfcfg_ = Macfilter.mf_lists.getDefaultInstance();
          onChanged();
        } else {
          mfcfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public Macfilter.mf_lists.Builder getMfcfgBuilder() {
        // Marks mfcfg as present before anything is set. Even an unused builder obtained here
        // makes hasMfcfg true and serialises an empty mf_lists.
        bitField0_ |= 0x00000001;
        onChanged();
        return getMfcfgFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      public Macfilter.mf_listsOrBuilder getMfcfgOrBuilder() {
        // Avoids building. With a field builder it returns the live message-or-builder view;
        // otherwise it returns the stored message.
        if (mfcfgBuilder_ != null) {
          return mfcfgBuilder_.getMessageOrBuilder();
        } else {
          return mfcfg_;
        }
      }
      /**
       * <code>optional .mf_lists mfcfg = 1;</code>
       */
      private SingleFieldBuilder<
          Macfilter.mf_lists, Macfilter.mf_lists.Builder, Macfilter.mf_listsOrBuilder>
          getMfcfgFieldBuilder() {
        // Moves the current value into a new SingleFieldBuilder tied to this builder through
        // getParentForChildren. isClean is passed so the child starts in this builder's clean
        // state. mfcfg_ is then set to null so no stale copy can be read.
        if (mfcfgBuilder_ == null) {
          mfcfgBuilder_ = new SingleFieldBuilder<
              Macfilter.mf_lists, Macfilter.mf_lists.Builder, Macfilter.mf_listsOrBuilder>(
                  mfcfg_,
                  getParentForChildren(),
                  isClean());
          mfcfg_ = null;
        }
        return mfcfgBuilder_;
      }
      
      // optional .WlanCfgAll wlancfg = 2;
      private Wlan.WlanCfgAll wlancfg_ = Wlan.WlanCfgAll.getDefaultInstance();
      /**
       * Uses the same lazy field-builder scheme as mfcfgBuilder_, for wlancfg under bit 0x2.
       */
      private SingleFieldBuilder<
          Wlan.WlanCfgAll, Wlan.WlanCfgAll.Builder, Wlan.WlanCfgAllOrBuilder> wlancfgBuilder_;
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public boolean hasWlancfg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public Wlan.WlanCfgAll getWlancfg() {
        if (wlancfgBuilder_ == null) {
          return wlancfg_;
        } else {
          return wlancfgBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public Builder setWlancfg(Wlan.WlanCfgAll value) {
        if (wlancfgBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          wlancfg_ = value;
          onChanged();
        } else {
          wlancfgBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public Builder setWlancfg(
          Wlan.WlanCfgAll.Builder builderForValue) {
        if (wlancfgBuilder_ == null) {
          wlancfg_ = builderForValue.build();
          onChanged();
        } else {
          wlancfgBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public Builder mergeWlancfg(Wlan.WlanCfgAll value) {
        if (wlancfgBuilder_ == null) {
          // For wlancfg, a present non-default value is merged with value, and an absent one is
          // replaced. For example, after setWlancfg(a) then mergeWlancfg(b), the result is a with
          // b's set fields laid over it.
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              wlancfg_ != Wlan.WlanCfgAll.getDefaultInstance()) {
            wlancfg_ =
              Wlan.WlanCfgAll.newBuilder(wlancfg_).mergeFrom(value).buildPartial();
          } else {
            wlancfg_ = value;
          }
          onChanged();
        } else {
          wlancfgBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public Builder clearWlancfg() {
        if (wlancfgBuilder_ == null) {
          wlancfg_ = Wlan.WlanCfgAll.getDefaultInstance();
          onChanged();
        } else {
          wlancfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public Wlan.WlanCfgAll.Builder getWlancfgBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getWlancfgFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      public Wlan.WlanCfgAllOrBuilder getWlancfgOrBuilder() {
        if (wlancfgBuilder_ != null) {
          return wlancfgBuilder_.getMessageOrBuilder();
        } else {
          return wlancfg_;
        }
      }
      /**
       * <code>optional .WlanCfgAll wlancfg = 2;</code>
       */
      private SingleFieldBuilder<
          Wlan.WlanCfgAll, Wlan.WlanCfgAll.Builder, Wlan.WlanCfgAllOrBuilder>
          getWlancfgFieldBuilder() {
        if (wlancfgBuilder_ == null) {
          wlancfgBuilder_ = new SingleFieldBuilder<
              Wlan.WlanCfgAll, Wlan.WlanCfgAll.Builder, Wlan.WlanCfgAllOrBuilder>(
                  wlancfg_,
                  getParentForChildren(),
                  isClean());
          wlancfg_ = null;
        }
        return wlancfgBuilder_;
      }
      
      // optional .WlanCfgAll guestcfg = 3;
      private Wlan.WlanCfgAll guestcfg_ = Wlan.WlanCfgAll.getDefaultInstance();
      /**
       * guestcfg has its own field builder even though its type matches wlancfg.
       * getGuestcfgBuilder and getWlancfgBuilder therefore never return the same object.
       */
      private SingleFieldBuilder<
          Wlan.WlanCfgAll, Wlan.WlanCfgAll.Builder, Wlan.WlanCfgAllOrBuilder> guestcfgBuilder_;
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public boolean hasGuestcfg() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public Wlan.WlanCfgAll getGuestcfg() {
        if (guestcfgBuilder_ == null) {
          return guestcfg_;
        } else {
          return guestcfgBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public Builder setGuestcfg(Wlan.WlanCfgAll value) {
        if (guestcfgBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          guestcfg_ = value;
          onChanged();
        } else {
          guestcfgBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public Builder setGuestcfg(
          Wlan.WlanCfgAll.Builder builderForValue) {
        if (guestcfgBuilder_ == null) {
          guestcfg_ = builderForValue.build();
          onChanged();
        } else {
          guestcfgBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public Builder mergeGuestcfg(Wlan.WlanCfgAll value) {
        if (guestcfgBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              guestcfg_ != Wlan.WlanCfgAll.getDefaultInstance()) {
            guestcfg_ =
              Wlan.WlanCfgAll.newBuilder(guestcfg_).mergeFrom(value).buildPartial();
          } else {
            guestcfg_ = value;
          }
          onChanged();
        } else {
          guestcfgBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public Builder clearGuestcfg() {
        if (guestcfgBuilder_ == null) {
          guestcfg_ = Wlan.WlanCfgAll.getDefaultInstance();
          onChanged();
        } else {
          guestcfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public Wlan.WlanCfgAll.Builder getGuestcfgBuilder() {
        // Sets bit 0x4 before the field builder exists, so building right after this call gives
        // hasGuestcfg true even with no edits.
        bitField0_ |= 0x00000004;
        onChanged();
        return getGuestcfgFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      public Wlan.WlanCfgAllOrBuilder getGuestcfgOrBuilder() {
        if (guestcfgBuilder_ != null) {
          return guestcfgBuilder_.getMessageOrBuilder();
        } else {
          return guestcfg_;
        }
      }
      /**
       * <code>optional .WlanCfgAll guestcfg = 3;</code>
       */
      private SingleFieldBuilder<
          Wlan.WlanCfgAll, Wlan.WlanCfgAll.Builder, Wlan.WlanCfgAllOrBuilder>
          getGuestcfgFieldBuilder() {
        if (guestcfgBuilder_ == null) {
          guestcfgBuilder_ = new SingleFieldBuilder<
              Wlan.WlanCfgAll, Wlan.WlanCfgAll.Builder, Wlan.WlanCfgAllOrBuilder>(
                  guestcfg_,
                  getParentForChildren(),
                  isClean());
          guestcfg_ = null;
        }
        return guestcfgBuilder_;
      }
      
      // optional .WanCfg wancfg = 4;
      private Wan.WanCfg wancfg_ = Wan.WanCfg.getDefaultInstance();
      private SingleFieldBuilder<
          Wan.WanCfg, Wan.WanCfg.Builder, Wan.WanCfgOrBuilder> wancfgBuilder_;
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public boolean hasWancfg() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public Wan.WanCfg getWancfg() {
        if (wancfgBuilder_ == null) {
          return wancfg_;
        } else {
          return wancfgBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public Builder setWancfg(Wan.WanCfg value) {
        if (wancfgBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          wancfg_ = value;
          onChanged();
        } else {
          wancfgBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public Builder setWancfg(
          Wan.WanCfg.Builder builderForValue) {
        // setWancfg with a builder takes a snapshot. Editing that builder afterwards takes effect
        // only after another setWancfg call.
        if (wancfgBuilder_ == null) {
          wancfg_ = builderForValue.build();
          onChanged();
        } else {
          wancfgBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public Builder mergeWancfg(Wan.WanCfg value) {
        if (wancfgBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              wancfg_ != Wan.WanCfg.getDefaultInstance()) {
            wancfg_ =
              Wan.WanCfg.newBuilder(wancfg_).mergeFrom(value).buildPartial();
          } else {
            wancfg_ = value;
          }
          onChanged();
        } else {
          wancfgBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public Builder clearWancfg() {
        if (wancfgBuilder_ == null) {
          wancfg_ = Wan.WanCfg.getDefaultInstance();
          onChanged();
        } else {
          wancfgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public Wan.WanCfg.Builder getWancfgBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getWancfgFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      public Wan.WanCfgOrBuilder getWancfgOrBuilder() {
        if (wancfgBuilder_ != null) {
          return wancfgBuilder_.getMessageOrBuilder();
        } else {
          return wancfg_;
        }
      }
      /**
       * <code>optional .WanCfg wancfg = 4;</code>
       */
      private SingleFieldBuilder<
          Wan.WanCfg, Wan.WanCfg.Builder, Wan.WanCfgOrBuilder>
          getWancfgFieldBuilder() {
        if (wancfgBuilder_ == null) {
          wancfgBuilder_ = new SingleFieldBuilder<
              Wan.WanCfg, Wan.WanCfg.Builder, Wan.WanCfgOrBuilder>(
                  wancfg_,
                  getParentForChildren(),
                  isClean());
          wancfg_ = null;
        }
        return wancfgBuilder_;
      }
      
      // optional .MeshTimeZone tz = 5;
      private BasicInfo.MeshTimeZone tz_ = BasicInfo.MeshTimeZone.getDefaultInstance();
      /**
       * Created lazily like the others, with tz under presence bit 0x10.
       */
      private SingleFieldBuilder<
          BasicInfo.MeshTimeZone, BasicInfo.MeshTimeZone.Builder, BasicInfo.MeshTimeZoneOrBuilder> tzBuilder_;
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public boolean hasTz() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public BasicInfo.MeshTimeZone getTz() {
        if (tzBuilder_ == null) {
          return tz_;
        } else {
          return tzBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public Builder setTz(BasicInfo.MeshTimeZone value) {
        if (tzBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          tz_ = value;
          onChanged();
        } else {
          tzBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public Builder setTz(
          BasicInfo.MeshTimeZone.Builder builderForValue) {
        if (tzBuilder_ == null) {
          tz_ = builderForValue.build();
          onChanged();
        } else {
          tzBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public Builder mergeTz(BasicInfo.MeshTimeZone value) {
        if (tzBuilder_ == null) {
          // Merges only when bit 0x10 is set and tz_ is not the shared default instance. The
          // identity test avoids copying an empty message just to merge into it.
          if (((bitField0_ & 0x00000010) == 0x00000010) &&
              tz_ != BasicInfo.MeshTimeZone.getDefaultInstance()) {
            tz_ =
              BasicInfo.MeshTimeZone.newBuilder(tz_).mergeFrom(value).buildPartial();
          } else {
            tz_ = value;
          }
          onChanged();
        } else {
          tzBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public Builder clearTz() {
        if (tzBuilder_ == null) {
          tz_ = BasicInfo.MeshTimeZone.getDefaultInstance();
          onChanged();
        } else {
          tzBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public BasicInfo.MeshTimeZone.Builder getTzBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getTzFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      public BasicInfo.MeshTimeZoneOrBuilder getTzOrBuilder() {
        if (tzBuilder_ != null) {
          return tzBuilder_.getMessageOrBuilder();
        } else {
          return tz_;
        }
      }
      /**
       * <code>optional .MeshTimeZone tz = 5;</code>
       */
      private SingleFieldBuilder<
          BasicInfo.MeshTimeZone, BasicInfo.MeshTimeZone.Builder, BasicInfo.MeshTimeZoneOrBuilder>
          getTzFieldBuilder() {
        if (tzBuilder_ == null) {
          tzBuilder_ = new SingleFieldBuilder<
              BasicInfo.MeshTimeZone, BasicInfo.MeshTimeZone.Builder, BasicInfo.MeshTimeZoneOrBuilder>(
                  tz_,
                  getParentForChildren(),
                  isClean());
          tz_ = null;
        }
        return tzBuilder_;
      }
      
      // optional .DhcpCfg dhcp = 6;
      private Advance.DhcpCfg dhcp_ = Advance.DhcpCfg.getDefaultInstance();
      /**
       * dhcpBuilder_ follows the same ownership rules as mfcfgBuilder_, with bit 0x20.
       */
      private SingleFieldBuilder<
          Advance.DhcpCfg, Advance.DhcpCfg.Builder, Advance.DhcpCfgOrBuilder> dhcpBuilder_;
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public boolean hasDhcp() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public Advance.DhcpCfg getDhcp() {
        if (dhcpBuilder_ == null) {
          return dhcp_;
        } else {
          return dhcpBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public Builder setDhcp(Advance.DhcpCfg value) {
        // setDhcp replaces the whole DhcpCfg. mergeDhcp below instead keeps the fields of the old
        // value that value does not set.
        if (dhcpBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          dhcp_ = value;
          onChanged();
        } else {
          dhcpBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public Builder setDhcp(
          Advance.DhcpCfg.Builder builderForValue) {
        if (dhcpBuilder_ == null) {
          dhcp_ = builderForValue.build();
          onChanged();
        } else {
          dhcpBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public Builder mergeDhcp(Advance.DhcpCfg value) {
        if (dhcpBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              dhcp_ != Advance.DhcpCfg.getDefaultInstance()) {
            dhcp_ =
              Advance.DhcpCfg.newBuilder(dhcp_).mergeFrom(value).buildPartial();
          } else {
            dhcp_ = value;
          }
          onChanged();
        } else {
          dhcpBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public Builder clearDhcp() {
        if (dhcpBuilder_ == null) {
          dhcp_ = Advance.DhcpCfg.getDefaultInstance();
          onChanged();
        } else {
          dhcpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public Advance.DhcpCfg.Builder getDhcpBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getDhcpFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      public Advance.DhcpCfgOrBuilder getDhcpOrBuilder() {
        if (dhcpBuilder_ != null) {
          return dhcpBuilder_.getMessageOrBuilder();
        } else {
          return dhcp_;
        }
      }
      /**
       * <code>optional .DhcpCfg dhcp = 6;</code>
       */
      private SingleFieldBuilder<
          Advance.DhcpCfg, Advance.DhcpCfg.Builder, Advance.DhcpCfgOrBuilder>
          getDhcpFieldBuilder() {
        if (dhcpBuilder_ == null) {
          dhcpBuilder_ = new SingleFieldBuilder<
              Advance.DhcpCfg, Advance.DhcpCfg.Builder, Advance.DhcpCfgOrBuilder>(
                  dhcp_,
                  getParentForChildren(),
                  isClean());
          dhcp_ = null;
        }
        return dhcpBuilder_;
      }
      
      // optional .PortFwdList portfwd = 7;
      private Advance.PortFwdList portfwd_ = Advance.PortFwdList.getDefaultInstance();
      /**
       * Field builder for portfwd under bit 0x40. While it exists, portfwd_ stays null.
       */
      private SingleFieldBuilder<
          Advance.PortFwdList, Advance.PortFwdList.Builder, Advance.PortFwdListOrBuilder> portfwdBuilder_;
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public boolean hasPortfwd() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public Advance.PortFwdList getPortfwd() {
        if (portfwdBuilder_ == null) {
          return portfwd_;
        } else {
          return portfwdBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public Builder setPortfwd(Advance.PortFwdList value) {
        if (portfwdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          portfwd_ = value;
          onChanged();
        } else {
          portfwdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public Builder setPortfwd(
          Advance.PortFwdList.Builder builderForValue) {
        if (portfwdBuilder_ == null) {
          portfwd_ = builderForValue.build();
          onChanged();
        } else {
          portfwdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public Builder mergePortfwd(Advance.PortFwdList value) {
        if (portfwdBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              portfwd_ != Advance.PortFwdList.getDefaultInstance()) {
            portfwd_ =
              Advance.PortFwdList.newBuilder(portfwd_).mergeFrom(value).buildPartial();
          } else {
            portfwd_ = value;
          }
          onChanged();
        } else {
          portfwdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public Builder clearPortfwd() {
        // Clears bit 0x40 after resetting, so hasPortfwd becomes false and writeTo skips field 7.
        if (portfwdBuilder_ == null) {
          portfwd_ = Advance.PortFwdList.getDefaultInstance();
          onChanged();
        } else {
          portfwdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public Advance.PortFwdList.Builder getPortfwdBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getPortfwdFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      public Advance.PortFwdListOrBuilder getPortfwdOrBuilder() {
        if (portfwdBuilder_ != null) {
          return portfwdBuilder_.getMessageOrBuilder();
        } else {
          return portfwd_;
        }
      }
      /**
       * <code>optional .PortFwdList portfwd = 7;</code>
       */
      private SingleFieldBuilder<
          Advance.PortFwdList, Advance.PortFwdList.Builder, Advance.PortFwdListOrBuilder>
          getPortfwdFieldBuilder() {
        if (portfwdBuilder_ == null) {
          portfwdBuilder_ = new SingleFieldBuilder<
              Advance.PortFwdList, Advance.PortFwdList.Builder, Advance.PortFwdListOrBuilder>(
                  portfwd_,
                  getParentForChildren(),
                  isClean());
          portfwd_ = null;
        }
        return portfwdBuilder_;
      }
      
      // optional .UPnPCfg upnp = 8;
      private Advance.UPnPCfg upnp_ = Advance.UPnPCfg.getDefaultInstance();
      private SingleFieldBuilder<
          Advance.UPnPCfg, Advance.UPnPCfg.Builder, Advance.UPnPCfgOrBuilder> upnpBuilder_;
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public boolean hasUpnp() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public Advance.UPnPCfg getUpnp() {
        if (upnpBuilder_ == null) {
          return upnp_;
        } else {
          return upnpBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public Builder setUpnp(Advance.UPnPCfg value) {
        // setUpnp stores the message directly unless a field builder already exists. In that case
        // the builder takes the new message, and earlier nested builders are no longer the value.
        if (upnpBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          upnp_ = value;
          onChanged();
        } else {
          upnpBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public Builder setUpnp(
          Advance.UPnPCfg.Builder builderForValue) {
        if (upnpBuilder_ == null) {
          upnp_ = builderForValue.build();
          onChanged();
        } else {
          upnpBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public Builder mergeUpnp(Advance.UPnPCfg value) {
        if (upnpBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              upnp_ != Advance.UPnPCfg.getDefaultInstance()) {
            upnp_ =
              Advance.UPnPCfg.newBuilder(upnp_).mergeFrom(value).buildPartial();
          } else {
            upnp_ = value;
          }
          onChanged();
        } else {
          upnpBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public Builder clearUpnp() {
        if (upnpBuilder_ == null) {
          upnp_ = Advance.UPnPCfg.getDefaultInstance();
          onChanged();
        } else {
          upnpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public Advance.UPnPCfg.Builder getUpnpBuilder() {
        // Returns a builder tied to this one. Its edits appear in the next build without any
        // further call here.
        bitField0_ |= 0x00000080;
        onChanged();
        return getUpnpFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      public Advance.UPnPCfgOrBuilder getUpnpOrBuilder() {
        if (upnpBuilder_ != null) {
          return upnpBuilder_.getMessageOrBuilder();
        } else {
          return upnp_;
        }
      }
      /**
       * <code>optional .UPnPCfg upnp = 8;</code>
       */
      private SingleFieldBuilder<
          Advance.UPnPCfg, Advance.UPnPCfg.Builder, Advance.UPnPCfgOrBuilder>
          getUpnpFieldBuilder() {
        if (upnpBuilder_ == null) {
          upnpBuilder_ = new SingleFieldBuilder<
              Advance.UPnPCfg, Advance.UPnPCfg.Builder, Advance.UPnPCfgOrBuilder>(
                  upnp_,
                  getParentForChildren(),
                  isClean());
          upnp_ = null;
        }
        return upnpBuilder_;
      }
      
      // optional .AutoMaint automaint = 9;
      private Advance.AutoMaint automaint_ = Advance.AutoMaint.getDefaultInstance();
      /**
       * Field builder for automaint under bit 0x100. It is created on the first
       * getAutomaintBuilder call or by the eager-initialisation flag.
       */
      private SingleFieldBuilder<
          Advance.AutoMaint, Advance.AutoMaint.Builder, Advance.AutoMaintOrBuilder> automaintBuilder_;
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public boolean hasAutomaint() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public Advance.AutoMaint getAutomaint() {
        if (automaintBuilder_ == null) {
          return automaint_;
        } else {
          return automaintBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public Builder setAutomaint(Advance.AutoMaint value) {
        if (automaintBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          automaint_ = value;
          onChanged();
        } else {
          automaintBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public Builder setAutomaint(
          Advance.AutoMaint.Builder builderForValue) {
        if (automaintBuilder_ == null) {
          automaint_ = builderForValue.build();
          onChanged();
        } else {
          automaintBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public Builder mergeAutomaint(Advance.AutoMaint value) {
        // Merges into a present automaint, or stores value when bit 0x100 is clear, whatever
        // automaint_ held before.
        if (automaintBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              automaint_ != Advance.AutoMaint.getDefaultInstance()) {
            automaint_ =
              Advance.AutoMaint.newBuilder(automaint_).mergeFrom(value).buildPartial();
          } else {
            automaint_ = value;
          }
          onChanged();
        } else {
          automaintBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public Builder clearAutomaint() {
        if (automaintBuilder_ == null) {
          automaint_ = Advance.AutoMaint.getDefaultInstance();
          onChanged();
        } else {
          automaintBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public Advance.AutoMaint.Builder getAutomaintBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getAutomaintFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      public Advance.AutoMaintOrBuilder getAutomaintOrBuilder() {
        if (automaintBuilder_ != null) {
          return automaintBuilder_.getMessageOrBuilder();
        } else {
          return automaint_;
        }
      }
      /**
       * <code>optional .AutoMaint automaint = 9;</code>
       */
      private SingleFieldBuilder<
          Advance.AutoMaint, Advance.AutoMaint.Builder, Advance.AutoMaintOrBuilder>
          getAutomaintFieldBuilder() {
        if (automaintBuilder_ == null) {
          automaintBuilder_ = new SingleFieldBuilder<
              Advance.AutoMaint, Advance.AutoMaint.Builder, Advance.AutoMaintOrBuilder>(
                  automaint_,
                  getParentForChildren(),
                  isClean());
          automaint_ = null;
        }
        return automaintBuilder_;
      }
      
      // optional .familyGroup falimy_grp = 10;
      private Family.familyGroup falimyGrp_ = Family.familyGroup.getDefaultInstance();
      /**
       * Field builder for falimyGrp, field 10, under bit 0x200.
       */
      private SingleFieldBuilder<
          Family.familyGroup, Family.familyGroup.Builder, Family.familyGroupOrBuilder> falimyGrpBuilder_;
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public boolean hasFalimyGrp() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public Family.familyGroup getFalimyGrp() {
        if (falimyGrpBuilder_ == null) {
          return falimyGrp_;
        } else {
          return falimyGrpBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public Builder setFalimyGrp(Family.familyGroup value) {
        if (falimyGrpBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          falimyGrp_ = value;
          onChanged();
        } else {
          falimyGrpBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public Builder setFalimyGrp(
          Family.familyGroup.Builder builderForValue) {
        if (falimyGrpBuilder_ == null) {
          falimyGrp_ = builderForValue.build();
          onChanged();
        } else {
          falimyGrpBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public Builder mergeFalimyGrp(Family.familyGroup value) {
        // A falimyGrp that is present but still the shared default instance is replaced rather
        // than merged, which gives the same content with no copy.
        if (falimyGrpBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
              falimyGrp_ != Family.familyGroup.getDefaultInstance()) {
            falimyGrp_ =
              Family.familyGroup.newBuilder(falimyGrp_).mergeFrom(value).buildPartial();
          } else {
            falimyGrp_ = value;
          }
          onChanged();
        } else {
          falimyGrpBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public Builder clearFalimyGrp() {
        if (falimyGrpBuilder_ == null) {
          falimyGrp_ = Family.familyGroup.getDefaultInstance();
          onChanged();
        } else {
          falimyGrpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public Family.familyGroup.Builder getFalimyGrpBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getFalimyGrpFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      public Family.familyGroupOrBuilder getFalimyGrpOrBuilder() {
        if (falimyGrpBuilder_ != null) {
          return falimyGrpBuilder_.getMessageOrBuilder();
        } else {
          return falimyGrp_;
        }
      }
      /**
       * <code>optional .familyGroup falimy_grp = 10;</code>
       */
      private SingleFieldBuilder<
          Family.familyGroup, Family.familyGroup.Builder, Family.familyGroupOrBuilder>
          getFalimyGrpFieldBuilder() {
        if (falimyGrpBuilder_ == null) {
          falimyGrpBuilder_ = new SingleFieldBuilder<
              Family.familyGroup, Family.familyGroup.Builder, Family.familyGroupOrBuilder>(
                  falimyGrp_,
                  getParentForChildren(),
                  isClean());
          falimyGrp_ = null;
        }
        return falimyGrpBuilder_;
      }
      
      // optional .TimeGroup tm_grp = 11;
      private Family.TimeGroup tmGrp_ = Family.TimeGroup.getDefaultInstance();
      /**
       * Field builder for tmGrp, field 11, under bit 0x400.
       */
      private SingleFieldBuilder<
          Family.TimeGroup, Family.TimeGroup.Builder, Family.TimeGroupOrBuilder> tmGrpBuilder_;
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public boolean hasTmGrp() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public Family.TimeGroup getTmGrp() {
        if (tmGrpBuilder_ == null) {
          return tmGrp_;
        } else {
          return tmGrpBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public Builder setTmGrp(Family.TimeGroup value) {
        if (tmGrpBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          tmGrp_ = value;
          onChanged();
        } else {
          tmGrpBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public Builder setTmGrp(
          Family.TimeGroup.Builder builderForValue) {
        if (tmGrpBuilder_ == null) {
          tmGrp_ = builderForValue.build();
          onChanged();
        } else {
          tmGrpBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public Builder mergeTmGrp(Family.TimeGroup value) {
        if (tmGrpBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              tmGrp_ != Family.TimeGroup.getDefaultInstance()) {
            tmGrp_ =
              Family.TimeGroup.newBuilder(tmGrp_).mergeFrom(value).buildPartial();
          } else {
            tmGrp_ = value;
          }
          onChanged();
        } else {
          tmGrpBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public Builder clearTmGrp() {
        if (tmGrpBuilder_ == null) {
          tmGrp_ = Family.TimeGroup.getDefaultInstance();
          onChanged();
        } else {
          tmGrpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public Family.TimeGroup.Builder getTmGrpBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getTmGrpFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      public Family.TimeGroupOrBuilder getTmGrpOrBuilder() {
        if (tmGrpBuilder_ != null) {
          return tmGrpBuilder_.getMessageOrBuilder();
        } else {
          return tmGrp_;
        }
      }
      /**
       * <code>optional .TimeGroup tm_grp = 11;</code>
       */
      private SingleFieldBuilder<
          Family.TimeGroup, Family.TimeGroup.Builder, Family.TimeGroupOrBuilder>
          getTmGrpFieldBuilder() {
        if (tmGrpBuilder_ == null) {
          tmGrpBuilder_ = new SingleFieldBuilder<
              Family.TimeGroup, Family.TimeGroup.Builder, Family.TimeGroupOrBuilder>(
                  tmGrp_,
                  getParentForChildren(),
                  isClean());
          tmGrp_ = null;
        }
        return tmGrpBuilder_;
      }
      
      // optional .UserGroup usr_grp = 12;
      private Family.UserGroup usrGrp_ = Family.UserGroup.getDefaultInstance();
      /**
       * Field builder for usrGrp, field 12, under bit 0x800.
       */
      private SingleFieldBuilder<
          Family.UserGroup, Family.UserGroup.Builder, Family.UserGroupOrBuilder> usrGrpBuilder_;
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public boolean hasUsrGrp() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public Family.UserGroup getUsrGrp() {
        if (usrGrpBuilder_ == null) {
          return usrGrp_;
        } else {
          return usrGrpBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public Builder setUsrGrp(Family.UserGroup value) {
        if (usrGrpBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          usrGrp_ = value;
          onChanged();
        } else {
          usrGrpBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public Builder setUsrGrp(
          Family.UserGroup.Builder builderForValue) {
        if (usrGrpBuilder_ == null) {
          usrGrp_ = builderForValue.build();
          onChanged();
        } else {
          usrGrpBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public Builder mergeUsrGrp(Family.UserGroup value) {
        if (usrGrpBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              usrGrp_ != Family.UserGroup.getDefaultInstance()) {
            usrGrp_ =
              Family.UserGroup.newBuilder(usrGrp_).mergeFrom(value).buildPartial();
          } else {
            usrGrp_ = value;
          }
          onChanged();
        } else {
          usrGrpBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public Builder clearUsrGrp() {
        if (usrGrpBuilder_ == null) {
          usrGrp_ = Family.UserGroup.getDefaultInstance();
          onChanged();
        } else {
          usrGrpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public Family.UserGroup.Builder getUsrGrpBuilder() {
        // Sets bit 0x800 and calls onChanged before returning the nested builder, so a parent
        // builder is told of the change up front.
        bitField0_ |= 0x00000800;
        onChanged();
        return getUsrGrpFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      public Family.UserGroupOrBuilder getUsrGrpOrBuilder() {
        if (usrGrpBuilder_ != null) {
          return usrGrpBuilder_.getMessageOrBuilder();
        } else {
          return usrGrp_;
        }
      }
      /**
       * <code>optional .UserGroup usr_grp = 12;</code>
       */
      private SingleFieldBuilder<
          Family.UserGroup, Family.UserGroup.Builder, Family.UserGroupOrBuilder>
          getUsrGrpFieldBuilder() {
        if (usrGrpBuilder_ == null) {
          usrGrpBuilder_ = new SingleFieldBuilder<
              Family.UserGroup, Family.UserGroup.Builder, Family.UserGroupOrBuilder>(
                  usrGrp_,
                  getParentForChildren(),
                  isClean());
          usrGrp_ = null;
        }
        return usrGrpBuilder_;
      }
      
      // optional int64 timestamp = 13;
      private long timestamp_ ;
      /**
       * <code>optional int64 timestamp = 13;</code>
       */
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional int64 timestamp = 13;</code>
       */
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * <code>optional int64 timestamp = 13;</code>
       */
      public Builder setTimestamp(long value) {
        // Any long is accepted, including 0. The bit is set even for 0, so hasTimestamp becomes
        // true and writeTo emits the field.
        bitField0_ |= 0x00001000;
        timestamp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 timestamp = 13;</code>
       */
      public Builder clearTimestamp() {
        // Clears bit 0x1000 and restores 0, matching the value of an absent field.
        bitField0_ = (bitField0_ & ~0x00001000);
        timestamp_ = 0L;
        onChanged();
        return this;
      }
      
      // optional string uaccount = 14;
      private Object uaccount_ = "";
      /**
       * <code>optional string uaccount = 14;</code>
       */
      public boolean hasUaccount() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional string uaccount = 14;</code>
       */
      public String getUaccount() {
        // Same decoding and caching rule as RouterCfg.getUaccount. A ByteString from
        // setUaccountBytes or a merge is decoded here, and it is cached only when it is valid
        // UTF-8.
        Object ref = uaccount_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            uaccount_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string uaccount = 14;</code>
       */
      public ByteString
          getUaccountBytes() {
        // Encodes a String once and caches the ByteString, so repeated calls on an unchanged
        // builder return the same object.
        Object ref = uaccount_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          uaccount_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string uaccount = 14;</code>
       */
      public Builder setUaccount(
          String value) {
        // A null value is rejected before bit 0x2000 is set, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        uaccount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string uaccount = 14;</code>
       */
      public Builder clearUaccount() {
        bitField0_ = (bitField0_ & ~0x00002000);
        // Takes the value from the default instance, which is the empty String after initFields,
        // instead of a literal.
        uaccount_ = getDefaultInstance().getUaccount();
        onChanged();
        return this;
      }
      /**
       * <code>optional string uaccount = 14;</code>
       */
      public Builder setUaccountBytes(
          ByteString value) {
        // Stores the bytes without checking UTF-8. A later getUaccount decodes them with
        // replacement characters if they are invalid, while serialisation sends them unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        uaccount_ = value;
        onChanged();
        return this;
      }
      
      // optional bool fastdone = 15;
      private boolean fastdone_ ;
      /**
       * <code>optional bool fastdone = 15;</code>
       */
      public boolean hasFastdone() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional bool fastdone = 15;</code>
       */
      public boolean getFastdone() {
        return fastdone_;
      }
      /**
       * <code>optional bool fastdone = 15;</code>
       */
      public Builder setFastdone(boolean value) {
        // false is stored with bit 0x4000 set, so an explicit false is still written as field 15.
        bitField0_ |= 0x00004000;
        fastdone_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool fastdone = 15;</code>
       */
      public Builder clearFastdone() {
        // Clears bit 0x4000 and restores false, so writeTo skips field 15.
        bitField0_ = (bitField0_ & ~0x00004000);
        fastdone_ = false;
        onChanged();
        return this;
      }
      
      // optional .WlanRoaming roaming = 16;
      private Wlan.WlanRoaming roaming_ = Wlan.WlanRoaming.getDefaultInstance();
      /**
       * Field builder for roaming, field 16, under bit 0x8000.
       */
      private SingleFieldBuilder<
          Wlan.WlanRoaming, Wlan.WlanRoaming.Builder, Wlan.WlanRoamingOrBuilder> roamingBuilder_;
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public boolean hasRoaming() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public Wlan.WlanRoaming getRoaming() {
        if (roamingBuilder_ == null) {
          return roaming_;
        } else {
          return roamingBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public Builder setRoaming(Wlan.WlanRoaming value) {
        if (roamingBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          roaming_ = value;
          onChanged();
        } else {
          roamingBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public Builder setRoaming(
          Wlan.WlanRoaming.Builder builderForValue) {
        if (roamingBuilder_ == null) {
          roaming_ = builderForValue.build();
          onChanged();
        } else {
          roamingBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public Builder mergeRoaming(Wlan.WlanRoaming value) {
        if (roamingBuilder_ == null) {
          // Same merge rule as the other message fields: merge into a present non-default value,
          // or otherwise store value. In both cases bit 0x8000 ends up set.
          if (((bitField0_ & 0x00008000) == 0x00008000) &&
              roaming_ != Wlan.WlanRoaming.getDefaultInstance()) {
            roaming_ =
              Wlan.WlanRoaming.newBuilder(roaming_).mergeFrom(value).buildPartial();
          } else {
            roaming_ = value;
          }
          onChanged();
        } else {
          roamingBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public Builder clearRoaming() {
        if (roamingBuilder_ == null) {
          roaming_ = Wlan.WlanRoaming.getDefaultInstance();
          onChanged();
        } else {
          roamingBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public Wlan.WlanRoaming.Builder getRoamingBuilder() {
        bitField0_ |= 0x00008000;
        onChanged();
        return getRoamingFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      public Wlan.WlanRoamingOrBuilder getRoamingOrBuilder() {
        if (roamingBuilder_ != null) {
          return roamingBuilder_.getMessageOrBuilder();
        } else {
          return roaming_;
        }
      }
      /**
       * <code>optional .WlanRoaming roaming = 16;</code>
       */
      private SingleFieldBuilder<
          Wlan.WlanRoaming, Wlan.WlanRoaming.Builder, Wlan.WlanRoamingOrBuilder>
          getRoamingFieldBuilder() {
        if (roamingBuilder_ == null) {
          roamingBuilder_ = new SingleFieldBuilder<
              Wlan.WlanRoaming, Wlan.WlanRoaming.Builder, Wlan.WlanRoamingOrBuilder>(
                  roaming_,
                  getParentForChildren(),
                  isClean());
          roaming_ = null;
        }
        return roamingBuilder_;
      }
      
      // optional .QosRule qos = 17;
      private Advance.QosRule qos_ = Advance.QosRule.getDefaultInstance();
      /**
       * Field builder for qos, field 17, under bit 0x10000.
       */
      private SingleFieldBuilder<
          Advance.QosRule, Advance.QosRule.Builder, Advance.QosRuleOrBuilder> qosBuilder_;
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public boolean hasQos() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public Advance.QosRule getQos() {
        if (qosBuilder_ == null) {
          return qos_;
        } else {
          return qosBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public Builder setQos(Advance.QosRule value) {
        if (qosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          qos_ = value;
          onChanged();
        } else {
          qosBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public Builder setQos(
          Advance.QosRule.Builder builderForValue) {
        if (qosBuilder_ == null) {
          qos_ = builderForValue.build();
          onChanged();
        } else {
          qosBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public Builder mergeQos(Advance.QosRule value) {
        if (qosBuilder_ == null) {
          // Merges into a present qos via a fresh QosRule builder and buildPartial, so value is
          // accepted even with required members missing.
          if (((bitField0_ & 0x00010000) == 0x00010000) &&
              qos_ != Advance.QosRule.getDefaultInstance()) {
            qos_ =
              Advance.QosRule.newBuilder(qos_).mergeFrom(value).buildPartial();
          } else {
            qos_ = value;
          }
          onChanged();
        } else {
          qosBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public Builder clearQos() {
        if (qosBuilder_ == null) {
          qos_ = Advance.QosRule.getDefaultInstance();
          onChanged();
        } else {
          qosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public Advance.QosRule.Builder getQosBuilder() {
        bitField0_ |= 0x00010000;
        onChanged();
        return getQosFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      public Advance.QosRuleOrBuilder getQosOrBuilder() {
        if (qosBuilder_ != null) {
          return qosBuilder_.getMessageOrBuilder();
        } else {
          return qos_;
        }
      }
      /**
       * <code>optional .QosRule qos = 17;</code>
       */
      private SingleFieldBuilder<
          Advance.QosRule, Advance.QosRule.Builder, Advance.QosRuleOrBuilder>
          getQosFieldBuilder() {
        if (qosBuilder_ == null) {
          qosBuilder_ = new SingleFieldBuilder<
              Advance.QosRule, Advance.QosRule.Builder, Advance.QosRuleOrBuilder>(
                  qos_,
                  getParentForChildren(),
                  isClean());
          qos_ = null;
        }
        return qosBuilder_;
      }
      
      // optional .ElinkConfig elink = 18;
      private Advance.ElinkConfig elink_ = Advance.ElinkConfig.getDefaultInstance();
      /**
       * Field builder for elink, field 18, under bit 0x20000.
       */
      private SingleFieldBuilder<
          Advance.ElinkConfig, Advance.ElinkConfig.Builder, Advance.ElinkConfigOrBuilder> elinkBuilder_;
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public boolean hasElink() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public Advance.ElinkConfig getElink() {
        if (elinkBuilder_ == null) {
          return elink_;
        } else {
          return elinkBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public Builder setElink(Advance.ElinkConfig value) {
        if (elinkBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          elink_ = value;
          onChanged();
        } else {
          elinkBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public Builder setElink(
          Advance.ElinkConfig.Builder builderForValue) {
        if (elinkBuilder_ == null) {
          elink_ = builderForValue.build();
          onChanged();
        } else {
          elinkBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public Builder mergeElink(Advance.ElinkConfig value) {
        if (elinkBuilder_ == null) {
          if (((bitField0_ & 0x00020000) == 0x00020000) &&
              elink_ != Advance.ElinkConfig.getDefaultInstance()) {
            elink_ =
              Advance.ElinkConfig.newBuilder(elink_).mergeFrom(value).buildPartial();
          } else {
            elink_ = value;
          }
          onChanged();
        } else {
          elinkBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public Builder clearElink() {
        if (elinkBuilder_ == null) {
          elink_ = Advance.ElinkConfig.getDefaultInstance();
          onChanged();
        } else {
          elinkBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public Advance.ElinkConfig.Builder getElinkBuilder() {
        // Marks elink as present and returns a nested builder. Edits through it show up in
        // getElink here and in the next build.
        bitField0_ |= 0x00020000;
        onChanged();
        return getElinkFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      public Advance.ElinkConfigOrBuilder getElinkOrBuilder() {
        if (elinkBuilder_ != null) {
          return elinkBuilder_.getMessageOrBuilder();
        } else {
          return elink_;
        }
      }
      /**
       * <code>optional .ElinkConfig elink = 18;</code>
       */
      private SingleFieldBuilder<
          Advance.ElinkConfig, Advance.ElinkConfig.Builder, Advance.ElinkConfigOrBuilder>
          getElinkFieldBuilder() {
        if (elinkBuilder_ == null) {
          elinkBuilder_ = new SingleFieldBuilder<
              Advance.ElinkConfig, Advance.ElinkConfig.Builder, Advance.ElinkConfigOrBuilder>(
                  elink_,
                  getParentForChildren(),
                  isClean());
          elink_ = null;
        }
        return elinkBuilder_;
      }
      
      // optional .HighDeviceConfig highdevice = 19;
      private Advance.HighDeviceConfig highdevice_ = Advance.HighDeviceConfig.getDefaultInstance();
      /**
       * Field builder for highdevice, field 19, under bit 0x40000, the highest bit this builder
       * sets.
       */
      private SingleFieldBuilder<
          Advance.HighDeviceConfig, Advance.HighDeviceConfig.Builder, Advance.HighDeviceConfigOrBuilder> highdeviceBuilder_;
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public boolean hasHighdevice() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public Advance.HighDeviceConfig getHighdevice() {
        if (highdeviceBuilder_ == null) {
          return highdevice_;
        } else {
          return highdeviceBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public Builder setHighdevice(Advance.HighDeviceConfig value) {
        if (highdeviceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          highdevice_ = value;
          onChanged();
        } else {
          highdeviceBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public Builder setHighdevice(
          Advance.HighDeviceConfig.Builder builderForValue) {
        if (highdeviceBuilder_ == null) {
          highdevice_ = builderForValue.build();
          onChanged();
        } else {
          highdeviceBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public Builder mergeHighdevice(Advance.HighDeviceConfig value) {
        if (highdeviceBuilder_ == null) {
          if (((bitField0_ & 0x00040000) == 0x00040000) &&
              highdevice_ != Advance.HighDeviceConfig.getDefaultInstance()) {
            highdevice_ =
              Advance.HighDeviceConfig.newBuilder(highdevice_).mergeFrom(value).buildPartial();
          } else {
            highdevice_ = value;
          }
          onChanged();
        } else {
          highdeviceBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public Builder clearHighdevice() {
        if (highdeviceBuilder_ == null) {
          highdevice_ = Advance.HighDeviceConfig.getDefaultInstance();
          onChanged();
        } else {
          highdeviceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public Advance.HighDeviceConfig.Builder getHighdeviceBuilder() {
        bitField0_ |= 0x00040000;
        onChanged();
        return getHighdeviceFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      public Advance.HighDeviceConfigOrBuilder getHighdeviceOrBuilder() {
        if (highdeviceBuilder_ != null) {
          return highdeviceBuilder_.getMessageOrBuilder();
        } else {
          return highdevice_;
        }
      }
      /**
       * <code>optional .HighDeviceConfig highdevice = 19;</code>
       */
      private SingleFieldBuilder<
          Advance.HighDeviceConfig, Advance.HighDeviceConfig.Builder, Advance.HighDeviceConfigOrBuilder>
          getHighdeviceFieldBuilder() {
        // As with the other fields, the value moves into the new field builder and highdevice_ is
        // set to null, so the accessors read only from highdeviceBuilder_ from then on.
        if (highdeviceBuilder_ == null) {
          highdeviceBuilder_ = new SingleFieldBuilder<
              Advance.HighDeviceConfig, Advance.HighDeviceConfig.Builder, Advance.HighDeviceConfigOrBuilder>(
                  highdevice_,
                  getParentForChildren(),
                  isClean());
          highdevice_ = null;
        }
        return highdeviceBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:RouterCfg)
    }
    
    static {
      // The no-init constructor leaves the fields empty, and initFields then fills them with
      // defaults. bitField0_ stays 0, so the default instance reports every field as absent.
      defaultInstance = new RouterCfg(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:RouterCfg)
  }
  
  /**
   * Read-only view shared by RouterCfg and its Builder, so code that only reads fields can accept
   * either one.
   */
  public interface RouterCfgOrBuilder extends
      MessageOrBuilder {
    
    // optional .mf_lists mfcfg = 1;
    /**
     * <code>optional .mf_lists mfcfg = 1;</code>
     */
    boolean hasMfcfg();
    /**
     * <code>optional .mf_lists mfcfg = 1;</code>
     */
    Macfilter.mf_lists getMfcfg();
    /**
     * <code>optional .mf_lists mfcfg = 1;</code>
     */
    Macfilter.mf_listsOrBuilder getMfcfgOrBuilder();
    
    // optional .WlanCfgAll wlancfg = 2;
    /**
     * <code>optional .WlanCfgAll wlancfg = 2;</code>
     */
    boolean hasWlancfg();
    /**
     * <code>optional .WlanCfgAll wlancfg = 2;</code>
     */
    Wlan.WlanCfgAll getWlancfg();
    /**
     * <code>optional .WlanCfgAll wlancfg = 2;</code>
     */
    Wlan.WlanCfgAllOrBuilder getWlancfgOrBuilder();
    
    // optional .WlanCfgAll guestcfg = 3;
    /**
     * <code>optional .WlanCfgAll guestcfg = 3;</code>
     */
    boolean hasGuestcfg();
    /**
     * <code>optional .WlanCfgAll guestcfg = 3;</code>
     */
    Wlan.WlanCfgAll getGuestcfg();
    /**
     * <code>optional .WlanCfgAll guestcfg = 3;</code>
     */
    Wlan.WlanCfgAllOrBuilder getGuestcfgOrBuilder();
    
    // optional .WanCfg wancfg = 4;
    /**
     * <code>optional .WanCfg wancfg = 4;</code>
     */
    boolean hasWancfg();
    /**
     * <code>optional .WanCfg wancfg = 4;</code>
     */
    Wan.WanCfg getWancfg();
    /**
     * <code>optional .WanCfg wancfg = 4;</code>
     */
    Wan.WanCfgOrBuilder getWancfgOrBuilder();
    
    // optional .MeshTimeZone tz = 5;
    /**
     * <code>optional .MeshTimeZone tz = 5;</code>
     */
    boolean hasTz();
    /**
     * <code>optional .MeshTimeZone tz = 5;</code>
     */
    BasicInfo.MeshTimeZone getTz();
    /**
     * <code>optional .MeshTimeZone tz = 5;</code>
     */
    BasicInfo.MeshTimeZoneOrBuilder getTzOrBuilder();
    
    // optional .DhcpCfg dhcp = 6;
    /**
     * <code>optional .DhcpCfg dhcp = 6;</code>
     */
    boolean hasDhcp();
    /**
     * <code>optional .DhcpCfg dhcp = 6;</code>
     */
    Advance.DhcpCfg getDhcp();
    /**
     * <code>optional .DhcpCfg dhcp = 6;</code>
     */
    Advance.DhcpCfgOrBuilder getDhcpOrBuilder();
    
    // optional .PortFwdList portfwd = 7;
    /**
     * <code>optional .PortFwdList portfwd = 7;</code>
     */
    boolean hasPortfwd();
    /**
     * <code>optional .PortFwdList portfwd = 7;</code>
     */
    Advance.PortFwdList getPortfwd();
    /**
     * <code>optional .PortFwdList portfwd = 7;</code>
     */
    Advance.PortFwdListOrBuilder getPortfwdOrBuilder();
    
    // optional .UPnPCfg upnp = 8;
    /**
     * <code>optional .UPnPCfg upnp = 8;</code>
     */
    boolean hasUpnp();
    /**
     * <code>optional .UPnPCfg upnp = 8;</code>
     */
    Advance.UPnPCfg getUpnp();
    /**
     * <code>optional .UPnPCfg upnp = 8;</code>
     */
    Advance.UPnPCfgOrBuilder getUpnpOrBuilder();
    
    // optional .AutoMaint automaint = 9;
    /**
     * <code>optional .AutoMaint automaint = 9;</code>
     */
    boolean hasAutomaint();
    /**
     * <code>optional .AutoMaint automaint = 9;</code>
     */
    Advance.AutoMaint getAutomaint();
    /**
     * <code>optional .AutoMaint automaint = 9;</code>
     */
    Advance.AutoMaintOrBuilder getAutomaintOrBuilder();
    
    // optional .familyGroup falimy_grp = 10;
    /**
     * <code>optional .familyGroup falimy_grp = 10;</code>
     */
    boolean hasFalimyGrp();
    /**
     * <code>optional .familyGroup falimy_grp = 10;</code>
     */
    Family.familyGroup getFalimyGrp();
    /**
     * <code>optional .familyGroup falimy_grp = 10;</code>
     */
    Family.familyGroupOrBuilder getFalimyGrpOrBuilder();
    
    // optional .TimeGroup tm_grp = 11;
    /**
     * <code>optional .TimeGroup tm_grp = 11;</code>
     */
    boolean hasTmGrp();
    /**
     * <code>optional .TimeGroup tm_grp = 11;</code>
     */
    Family.TimeGroup getTmGrp();
    /**
     * <code>optional .TimeGroup tm_grp = 11;</code>
     */
    Family.TimeGroupOrBuilder getTmGrpOrBuilder();
    
    // optional .UserGroup usr_grp = 12;
    /**
     * <code>optional .UserGroup usr_grp = 12;</code>
     */
    boolean hasUsrGrp();
    /**
     * <code>optional .UserGroup usr_grp = 12;</code>
     */
    Family.UserGroup getUsrGrp();
    /**
     * <code>optional .UserGroup usr_grp = 12;</code>
     */
    Family.UserGroupOrBuilder getUsrGrpOrBuilder();
    
    // optional int64 timestamp = 13;
    /**
     * <code>optional int64 timestamp = 13;</code>
     */
    boolean hasTimestamp();
    /**
     * <code>optional int64 timestamp = 13;</code>
     */
    long getTimestamp();
    
    // optional string uaccount = 14;
    /**
     * <code>optional string uaccount = 14;</code>
     */
    boolean hasUaccount();
    /**
     * <code>optional string uaccount = 14;</code>
     */
    String getUaccount();
    /**
     * <code>optional string uaccount = 14;</code>
     */
    ByteString
        getUaccountBytes();
    
    // optional bool fastdone = 15;
    /**
     * <code>optional bool fastdone = 15;</code>
     */
    boolean hasFastdone();
    /**
     * <code>optional bool fastdone = 15;</code>
     */
    boolean getFastdone();
    
    // optional .WlanRoaming roaming = 16;
    /**
     * <code>optional .WlanRoaming roaming = 16;</code>
     */
    boolean hasRoaming();
    /**
     * <code>optional .WlanRoaming roaming = 16;</code>
     */
    Wlan.WlanRoaming getRoaming();
    /**
     * <code>optional .WlanRoaming roaming = 16;</code>
     */
    Wlan.WlanRoamingOrBuilder getRoamingOrBuilder();
    
    // optional .QosRule qos = 17;
    /**
     * <code>optional .QosRule qos = 17;</code>
     */
    boolean hasQos();
    /**
     * <code>optional .QosRule qos = 17;</code>
     */
    Advance.QosRule getQos();
    /**
     * <code>optional .QosRule qos = 17;</code>
     */
    Advance.QosRuleOrBuilder getQosOrBuilder();
    
    // optional .ElinkConfig elink = 18;
    /**
     * <code>optional .ElinkConfig elink = 18;</code>
     */
    boolean hasElink();
    /**
     * <code>optional .ElinkConfig elink = 18;</code>
     */
    Advance.ElinkConfig getElink();
    /**
     * <code>optional .ElinkConfig elink = 18;</code>
     */
    Advance.ElinkConfigOrBuilder getElinkOrBuilder();
    
    // optional .HighDeviceConfig highdevice = 19;
    /**
     * <code>optional .HighDeviceConfig highdevice = 19;</code>
     */
    boolean hasHighdevice();
    /**
     * <code>optional .HighDeviceConfig highdevice = 19;</code>
     */
    Advance.HighDeviceConfig getHighdevice();
    /**
     * <code>optional .HighDeviceConfig highdevice = 19;</code>
     */
    Advance.HighDeviceConfigOrBuilder getHighdeviceOrBuilder();
  }
  /**
   * Set once by the static block below from the first message type of the file descriptor. Both
   * RouterCfg and Builder return it from getDescriptor.
   */
  private static final Descriptors.Descriptor
    internal_static_RouterCfg_descriptor;
  /**
   * Built in the static block from the descriptor and the accessor names. Its accessors are bound
   * lazily by ensureFieldAccessorsInitialized.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_RouterCfg_fieldAccessorTable;
  
  /**
   * Returns the file descriptor assigned by the static block. It is valid only after that block
   * has run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // The string literals hold this file's serialized descriptor, split across array elements.
    // internalBuildGeneratedFileFrom joins and parses them, so their bytes must stay in step with
    // the message layout above.
    String[] descriptorData = {
      "\n\017allconfig.proto\032\020basic_info.proto\032\ffa" +
      "mily.proto\032\017macfilter.proto\032\twan.proto" +
      "\032\nwlan.proto\032\radvance.proto\"\220\004\n\tRouterC" +
      "fg\022\030\n\005mfcfg\030\001 \001(\0132\t.mf_lists\022\034\n\007wlancfg\030" +
      "\002 \001(\0132\013.WlanCfgAll\022\035\n\010guestcfg\030\003 \001(\0132\013." +
      "WlanCfgAll\022\027\n\006wancfg\030\004 \001(\0132\007.WanCfg\022\031\n\002t" +
      "z\030\005 \001(\0132\r.MeshTimeZone\022\026\n\004dhcp\030\006 \001(\0132\010.D" +
      "hcpCfg\022\035\n\007portfwd\030\007 \001(\0132\014.PortFwdList\022\026\n" +
      "\004upnp\030\010 \001(\0132\010.UPnPCfg\022\035\n\tautomaint\030\t \001(\013" +
      "2\n.AutoMaint\022 \n\nfalimy_grp\030\n \001(\0132\014.famil" +
      "yGroup\022\032\n\006tm_grp\030\013 \001(\0132\n.TimeGroup\022\033\n\007us" +
      "r_grp\030\014 \001(\0132\n.UserGroup\022\021\n\ttimestamp\030\r \001",
      "(\003\022\020\n\010uaccount\030\016 \001(\t\022\020\n\010fastdone\030\017 \001(\010\022\035\n" +
      "\007roaming\030\020 \001(\0132\014.WlanRoaming\022\025\n\003qos\030\021 \001(" +
      "\0132\010.QosRule\022\033\n\005elink\030\022 \001(\0132\014.ElinkConfig" +
      "\022%\n\nhighdevice\030\023 \001(\0132\021.HighDeviceConfig"
    };
    // The callback stores the built root descriptor in the static field. Returning null means no
    // extension registry is supplied for this file.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor from the serialized data and the descriptors of the six files it
    // depends on. Those getDescriptor calls force the dependent classes to initialise first.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          BasicInfo.getDescriptor(),
          Family.getDescriptor(),
          Macfilter.getDescriptor(),
          Wan.getDescriptor(),
          Wlan.getDescriptor(),
          Advance.getDescriptor(),
        }, assigner);
    // RouterCfg is looked up by position as the first message type in the file, so a reordering of
    // message types would change what this returns.
    internal_static_RouterCfg_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The nineteen names follow field numbers 1 to 19. The accessor table finds methods by
    // prefixing them, for example hasTimestamp and getTimestamp, so renaming an accessor breaks
    // reflective access.
    internal_static_RouterCfg_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_RouterCfg_descriptor,
        new String[] { "Mfcfg", "Wlancfg", "Guestcfg", "Wancfg", "Tz", "Dhcp", "Portfwd", "Upnp", "Automaint", "FalimyGrp", "TmGrp", "UsrGrp", "Timestamp", "Uaccount", "Fastdone", "Roaming", "Qos", "Elink", "Highdevice", });
    // These calls discard their results. They only make sure each dependent file's class has been
    // initialised.
    BasicInfo.getDescriptor();
    Family.getDescriptor();
    Macfilter.getDescriptor();
    Wan.getDescriptor();
    Wlan.getDescriptor();
    Advance.getDescriptor();
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
