/*
 * Splits a buffer of type-length-value records (one type byte, one length byte, then that many
 * value bytes) into a map keyed by record type, for the UDP payloads NetworkObserver receives.
 */
package com.melnolor.MelnolorRouter.network.net.mesh.udp;

import java.util.HashMap;

public class MeshTlvUtils {


    public static HashMap<TlvMeshUdp.TlvType, TlvMeshUdp> parseByteArrayToTlvMeshUdps(byte[] arr) {
        int pos = 0;
        int invalidTimes = 0;
        HashMap<TlvMeshUdp.TlvType, TlvMeshUdp> tlv_Mesh_udpHashMap = new HashMap<>();
        // Parsing stops at the end of the array, at a second zero type byte, at a type code above
        // TYPE_MAX, or where a record's length or value would run past the end.
        while (pos < arr.length && invalidTimes < 2) {

            //type
            int posNow = pos;
            short type = (short) (((short) arr[posNow++]) & 0x00ff);
            if (type == 0) {
                invalidTimes++;
                if (invalidTimes > 1) {
                    break;
                }
            }
            if (type > TlvMeshUdp.TlvType.TYPE_MAX.ordinal()) {
                break;
            }
            //length
            if (posNow >= arr.length) {
                break;
            }
            short length = (short) (((short) arr[posNow++]) & 0x00ff);
            // value
            if (posNow + length > arr.length) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(arr, posNow, value, 0, length);

            posNow += length;
            pos = posNow;

            TlvMeshUdp tlv_mesh_udp = new TlvMeshUdp(TlvMeshUdp.TlvType.values()[type], value);

            // When a type repeats, the map keeps the first record of that type.
            if (!tlv_Mesh_udpHashMap.containsKey(tlv_mesh_udp.getType())) {
                tlv_Mesh_udpHashMap.put(tlv_mesh_udp.getType(), tlv_mesh_udp);
            }
        }
        return tlv_Mesh_udpHashMap;
    }
}
