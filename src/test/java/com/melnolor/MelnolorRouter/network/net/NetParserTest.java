/*
 * Checks protobuf handling below the screens, with no router involved. The first test round-trips
 * a RouterCfg that embeds a WanCfg through bytes and compares the embedded message. The second
 * builds a 0x0501 Wi-Fi acknowledgement, feeds its bytes to NetParser.protocal0501ParserProtoBuf
 * and checks the fields of the Protocal0501Parser it returns.
 */
package com.melnolor.MelnolorRouter.network.net;

import static org.junit.Assert.assertEquals;

import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Allconfig;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetParserTest {

    /** A committed message (Allconfig) carrying a generated one (Wan.WanCfg) parses what it wrote. */
    @Test
    public void committedMessageCarriesGeneratedOne() throws Exception {
        Wan.WanCfg wan = Wan.WanCfg.newBuilder()
                .addWan(Wan.WanPortCfg.newBuilder().setIdx(1).setMode(2)).setTimestamp(7L).build();
        Allconfig.RouterCfg cfg = Allconfig.RouterCfg.newBuilder().setWancfg(wan).build();
        // Serialising, parsing back and comparing with equals shows that all the embedded
        // message's fields survived, the timestamp 7 included.
        Allconfig.RouterCfg back = Allconfig.RouterCfg.parseFrom(cfg.toByteArray());
        assertEquals(wan, back.getWancfg());
    }

    /** The classic router's Wi-Fi reply (0x0501) fills what WifiSettingsActivity reads. */
    @Test
    public void wifiReplyFillsBothBands() throws Exception {
        UcMWifi.proto_wifi_common_ack ack = UcMWifi.proto_wifi_common_ack.newBuilder().setErrCode(0)
                .setBasic(UcMWifi.proto_wifi_basic.newBuilder()
                        .addWifiDetail(UcMWifi.proto_wifi_detail.newBuilder().setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                                .setSsid("Home").setPasswd("secret12").setSec("wpa2psk").setEnable(1))
                        .addWifiDetail(UcMWifi.proto_wifi_detail.newBuilder().setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                                .setSsid("Home_5G").setEnable(0))
                        .addSecOptions("none").addSecOptions("wpa2psk"))
                .build();
        Protocal0501Parser p = NetParser.protocal0501ParserProtoBuf(ack.toByteArray());
        // resp_code comes from setErrCode(0), and the details keep the order they were added in:
        // index 0 is the 2G entry and index 1 the 5G one.
        assertEquals(0, p.resp_code);
        assertEquals(2, p.wifiDetail.length);
        assertEquals("Home", p.wifiDetail[0].ssid);
        assertEquals("secret12", p.wifiDetail[0].passwd);
        assertEquals(1, p.wifiDetail[0].enable);
        assertEquals(UcMWifi.WIFI_TYPE.WIFI_5G, p.wifiDetail[1].type);
        assertEquals(0, p.wifiDetail[1].enable);
        // Neither detail sets the hide flag, and the parser reports -100 for it on the 5G entry.
        assertEquals(-100, p.wifiDetail[1].sside_hide);
        assertEquals(2, p.secOptions.size());
    }
}
