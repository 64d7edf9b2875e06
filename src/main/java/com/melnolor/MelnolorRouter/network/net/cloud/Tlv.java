package com.melnolor.MelnolorRouter.network.net.cloud;

import java.nio.ByteBuffer;

/**
 * One cloud TLV: 2-byte big-endian type (the TlvType ordinal), 2-byte big-endian length, value.
 */
public class Tlv {

    /**
     * The ordinal is the wire type, so the order is fixed.
     */
    public enum TlvType {
        TLV_RAND_TYPE,
        TLV_AES_MD5_TYPE,
        TLV_NAME_TYPE
    }

    private final TlvType type;
    private final byte[] value;

    public Tlv(TlvType type, byte[] value) {
        this.type = type;
        this.value = value;
    }

    public TlvType getType() {
        return type;
    }

    public byte[] getValue() {
        return value;
    }

    public byte[] toTlvByteArray() {
        // ByteBuffer is big-endian by default. A 3-byte TLV_NAME_TYPE value gives 00 02 00 03 and
        // then the value, 7 bytes in all. A length over 65535 does not fit the short.
        return ByteBuffer.allocate(4 + value.length).putShort((short) type.ordinal())
                .putShort((short) value.length).put(value).array();
    }
}
