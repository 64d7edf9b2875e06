/*
 * Holds one TLV record of the mesh UDP protocol, a type code plus raw value bytes, and serializes
 * it as one type byte, one length byte and the value.
 */
package com.melnolor.MelnolorRouter.network.net.mesh.udp;

public class TlvMeshUdp {

    /**
     * Each code equals its constant's ordinal. MeshTlvUtils relies on this when it maps a type
     * byte through values().
     */
    public enum TlvType {
        TYPE_INVALID((short) 0x00),
        TYPE_BRAND((short) 0x01),
        TYPE_MODEL((short) 0x02),
        TYPE_ROLE((short) 0x03),
        TYPE_LANIP((short) 0x04),
        TYPE_DEFCFG((short) 0x05),
        TYPE_NETWORK((short) 0x06),
        TYPE_USRBIND((short) 0x07),
        TYPE_MPPSEC((short) 0x08),
        TYPE_CFG_TIMESTAMP((short) 0x09),
        TYPE_DEVMAC((short) 0x0a),
        TYPE_DEVSSID((short) 0x0b),
        TYPE_MESHID((short) 0x0c),
        TYPE_SN((short) 0x0d),
        TYPE_MAX((short) 0x0e);

        private final short shortValue;

        TlvType(int i) {
            shortValue = (short) i;
        }

        public short parseShort() {
            return shortValue;
        }

    }

    public TlvMeshUdp(TlvType type, byte[] value) {
        this.type = type;
        this.value = value;
    }

    private TlvType type = TlvType.TYPE_INVALID;
    private byte[] value;

    public TlvType getType() {
        return type;
    }

    public byte[] getValue() {
        return value;
    }

    public void setType(TlvType type) {
        this.type = type;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public byte[] toTlvByteArray() {
        short typeShort = this.type.parseShort();
        // The length is written as a single byte, so the value must be at most 255 bytes for it to
        // match the bytes copied after it.
        short length = (short) this.value.length;
        byte[] typesByteArray = new byte[1];
        byte[] lengthByteArray = new byte[1];
        typesByteArray[0] = (byte) (typeShort & 0xff);
        lengthByteArray[0] = (byte) (length & 0xff);


        // For example, TYPE_LANIP with a 4-byte value yields {0x04, 0x04, v0, v1, v2, v3}.
        byte[] tlvByteArray = new byte[2 + this.value.length];

        System.arraycopy(typesByteArray, 0, tlvByteArray, 0, 1);
        System.arraycopy(lengthByteArray, 0, tlvByteArray, 1, 1);
        System.arraycopy(this.value, 0, tlvByteArray, 2, this.value.length);
        return tlvByteArray;
    }

}
