/*
 * Turns replies into typed result objects: cloud JSON text goes through the cmd...ParserJson
 * methods and router bytes go through the protocal...ParserProtoBuf methods, while createJson
 * builds request JSON from a parameter map. The earlier byte parsers decode the whole array as one
 * protobuf acknowledgement and copy its err_code into resp_code. The later ones read a four-byte
 * response code first and parse the rest as the protobuf body. Most failures are printed and a
 * default or partly filled object is returned, and several parsers retry the bytes as JSON only to
 * recover resp_code. The class has no fields, but putDev, createJson and the host-name fallbacks
 * touch shared singletons.
 */
package com.melnolor.MelnolorRouter.network.net;

import android.content.res.Resources;
import android.util.Xml;

import com.google.protobuf.InvalidProtocolBufferException;
import com.melnolor.MelnolorRouter.network.R;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppCloudAuthLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppEncryptLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppPartyLoginAuthResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdNotificatonResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdSharedAccountsResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0101Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0102Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0103Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0104Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0105Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0106Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0107Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0318Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0353Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0354Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0388Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0400Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0401Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0402Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0500Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0502Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0503Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0504Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0505Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0506Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0507Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0509Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0510Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0600Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0602Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0603Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0604Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0701Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0702Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0703Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0704Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0705Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0806Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0807Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0900Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0902Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0903Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0904Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0905Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0906Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0907Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0908Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0909Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0910Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0911Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0912Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1002Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1003Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1101Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1102Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1103Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1104Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1105Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1106Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1201Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1202Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1301Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1303Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1500Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1502Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1503Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1504Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1505Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1600Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1602Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1603Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1604Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1606Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1701Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1702Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1703Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1704Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1705Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1706Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1707Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1801Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1803Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1804Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1805Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1806Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1807Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1808Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1900Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1902Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1903Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1904Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1905Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2002Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2101Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2201Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2202Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2203Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2204Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2205Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2301Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2302Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2303Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2304Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2305Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2306Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2307Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2308Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2309Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2310Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2311Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2313Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2314Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2315Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2316Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2401Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.StrangeDevice;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Device;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMCloudManage;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMCommon;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMEnergy;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMLogin;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMLoveControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlSpeedtest;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMSystem;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class NetParser {
    /**
     * Reads one device object and hands it to info.addDev, with a default for each absent key:
     * empty SN and PRODUCT, state ordinal 0, type 0, null IP, port -1, null MESH and bind time 0.
     * addDev is only reached after every field has been read. Any JSONException therefore drops
     * the whole device instead of adding part of it, and that includes one thrown from a malformed
     * FEATURES entry. The shared flag is passed to addDev unchanged and also decides what is
     * stored for the device's mesh ID.
     */
    private static void putDev(CmdRouterListAResult info, JSONObject j, boolean shared) {
        try {
            String sn = "";
            if (j.has("SN")) {
                sn = j.getString("SN");
            }
            String product = "";
            if (j.has("PRODUCT")) {
                product = j.getString("PRODUCT");
            }
            int stateInt = 0;
            if (j.has("STATE")) {
                stateInt = j.getInt("STATE");
            }
            // STATE is used directly as an ordinal of OnlineState. A value outside
            // 0..values().length-1 throws ArrayIndexOutOfBoundsException, which is caught below
            // so the device is skipped.
            CmdRouterListAResult.DevInfo.OnlineState state = CmdRouterListAResult.DevInfo.OnlineState.values()[stateInt];
            int type = 0;
            if (j.has("TYPE")) {
                type = j.getInt("TYPE");
            }
            String ip = null;
            if (j.has("IP")) {
                ip = j.getString("IP");
            }
            int port = -1;
            if (j.has("PORT")) {
                port = j.getInt("PORT");
            }
            // features stays null when FEATURES is absent, but becomes an empty map when FEATURES
            // is present without a wifi or wifi-5g key, so the two cases differ only by the null
            // check.
            HashMap<String, Object> features = null;
            if (j.has("FEATURES")) {
                JSONObject jfeatures = j.getJSONObject("FEATURES");
                features = new HashMap<>();
                if (jfeatures.has("wifi")) {
                    JSONObject jwifi = jfeatures.getJSONObject("wifi");
                    // Inside a band entry both enable and ssid are required; if either is missing
                    // the read throws and the whole device is skipped. Any nonzero enable counts
                    // as on: 2 gives true and 0 gives false.
                    boolean enable = jwifi.getInt("enable") != 0;
                    String ssid = jwifi.getString("ssid");
                    features.put("wifi", new Protocal1Parser.WifiInfo(enable, ssid));
                }
                // The 5G entry is read with the same rules and stored under its own key, so a
                // device can carry one band, both or neither.
                if (jfeatures.has("wifi-5g")) {
                    JSONObject jwifi = jfeatures.getJSONObject("wifi-5g");
                    boolean enable = jwifi.getInt("enable") != 0;
                    String ssid = jwifi.getString("ssid");
                    features.put("wifi-5g", new Protocal1Parser.WifiInfo(enable, ssid));
                }
            }
            // MESH and BINDTIME are optional; a device without MESH has no mesh ID to record
            // below.
            String mesh = null;
            if(j.has("MESH")) {
                mesh = j.getString("MESH");
            }
            long bindTime = 0;
            if(j.has("BINDTIME")) {
                bindTime = j.getLong("BINDTIME");
            }
            info.addDev(sn, product, state, type, features, ip, port, mesh, bindTime, shared);
            // The shared flag is stored per mesh ID as "1" or "0". cmd202ParserJson feeds own and
            // mesh devices first and shared devices last. A mesh ID that appears in both groups
            // therefore ends with "1", the last write wins. A device without MESH writes nothing
            // here.
            if(mesh != null) {
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageShareDir, mesh, shared ? "1" : "0");
            }

        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the router list from the cloud reply. SN_COUNT is required; when it cannot be read,
     * the JSONException skips every list and an empty result is sorted and returned. When SN_COUNT
     * is 0 the method returns at once, without reading DEVS, MESH_DEVS or SHARED_DEVS and without
     * sorting, even if those arrays hold entries.
     */
    public static CmdRouterListAResult cmd202ParserJson(String json) {
        CmdRouterListAResult info = new CmdRouterListAResult();
        try {
            JSONObject j = new JSONObject(json);
            info.sn_count = j.getInt("SN_COUNT");
            if(info.sn_count == 0){
                return info;
            }
            // Each array starts empty and is fetched in its own try, so a missing or wrongly typed
            // DEVS, MESH_DEVS or SHARED_DEVS drops only that list and the other two are still
            // read.
            JSONArray devs = new JSONArray();
            JSONArray mesh_devs = new JSONArray();
            JSONArray shared_devs = new JSONArray();
            try {
                devs = j.getJSONArray("DEVS");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                mesh_devs = j.getJSONArray("MESH_DEVS");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                shared_devs = j.getJSONArray("SHARED_DEVS");
            } catch (Exception e){
                e.printStackTrace();
            }
            // One loop walks DEVS and then MESH_DEVS as one index range. With 2 entries in DEVS
            // and 3 in MESH_DEVS, i runs from 0 to 4: i 0 and 1 read DEVS, and i 2 to 4 read
            // MESH_DEVS at 0 to 2. Both groups are added as not shared. An element that is not an
            // object throws to the outer catch, which ends all remaining parsing, shared devices
            // included.
            for (int i = 0; i < devs.length() + mesh_devs.length(); i++) {
                JSONObject d;
                if (i < devs.length()) {
                    d = devs.getJSONObject(i);
                } else {
                    d = mesh_devs.getJSONObject(i - devs.length());
                }
                putDev(info, d, false);
            }
            // Shared devices come last and are flagged as shared, so putDev records "1" for their
            // mesh IDs after the own devices wrote theirs.
            for(int i = 0; i < shared_devs.length(); ++i) {
                putDev(info, shared_devs.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The final order comes from the natural ordering of the device entries, not from the
        // order of the JSON arrays; the early return for a zero count skips this step.
        Collections.sort(info.devs);
        return info;
    }

    /**
     * Returns the router address. Both values start unset, as null and -1. IP is read before PORT,
     * so a reply with IP but no PORT yields that IP with port -1, while a reply without IP leaves
     * both unset.
     */
    public static CmdWhereRouteAResult cmd233ParserJson(String json) {
        String ip = null;
        int port = -1;
        try {
            JSONObject j = new JSONObject(json);
            ip = j.getString("IP");
            port = j.getInt("PORT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new CmdWhereRouteAResult(ip, port);
    }

    /**
     * COMPRESS is read before ENCRYPT. A reply lacking COMPRESS leaves both flags at their
     * defaults, and one lacking only ENCRYPT sets just compress. Any nonzero number counts as
     * true.
     */
    public static CmdAppCloudAuthLResult cmd17ParserJson(String json) {
        CmdAppCloudAuthLResult info = new CmdAppCloudAuthLResult();
        try {
            JSONObject j = new JSONObject(json);
            info.compress = j.getInt("COMPRESS") != 0;
            info.encrypt = j.getInt("ENCRYPT") != 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Reads the same two keys with the same rules and order as cmd17ParserJson, but fills a
     * CmdAppEncryptLResult.
     */
    public static CmdAppEncryptLResult cmd21ParserJson(String json) {
        CmdAppEncryptLResult info = new CmdAppEncryptLResult();
        try {
            JSONObject j = new JSONObject(json);
            info.compress = j.getInt("COMPRESS") != 0;
            info.encrypt = j.getInt("ENCRYPT") != 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns null, not an empty result, when NEWEST_VER or LOGS is missing or any log entry fails
     * to read, so callers must check for null before use.
     */
    public static CmdAppNewVerAResult cmd262ParserJson(String json) {
        LogUtil.v("verbose", "json:" + json);
        CmdAppNewVerAResult result = null;
        try {
            JSONObject j = new JSONObject(json);
            String verName = j.getString("NEWEST_VER");
            JSONArray jlogs = j.getJSONArray("LOGS");
            int logsSize = jlogs.length();
            // One slot is allocated per LOGS element. Each key of an element builds an UpdateLog
            // from that key and its string value and puts it in the element's slot. An element
            // with several keys keeps the one the iterator gives last, and an empty element leaves
            // its slot null.
            CmdAppNewVerAResult.UpdateLog[] logs = new CmdAppNewVerAResult.UpdateLog[logsSize];
            for (int i = 0; i < logsSize; ++i) {
                JSONObject jlog = jlogs.getJSONObject(i);
                Iterator<?> it = jlog.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = jlog.getString(key);
                    CmdAppNewVerAResult.UpdateLog log = new CmdAppNewVerAResult.UpdateLog(key, value);
                    logs[i] = log;
                }
            }
            result = new CmdAppNewVerAResult(verName, logs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both settings are read only when Notifications is present. DontDisturb is then required. If
     * it is missing, notificationEnable has already been set while notificationTimeEnable keeps
     * its default.
     */
    public static CmdNotificatonResult cmd283ParserJson(String json){
        LogUtil.v("verbose", "json:" + json);
        CmdNotificatonResult result = new CmdNotificatonResult();
        try {
            JSONObject j = new JSONObject(json);
            if(j.has("Notifications")){
                result.notificationEnable = j.getInt("Notifications");
                result.notificationTimeEnable = j.getInt("DontDisturb");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * No parsing happens here; the raw JSON text is handed to the result through setJson, so any
     * key checks happen later.
     */
    public static CmdAppPartyLoginAuthResult cmd298ParserJson(String json){
        LogUtil.v("verbose", "json:" + json);
        CmdAppPartyLoginAuthResult result = new CmdAppPartyLoginAuthResult();
        result.setJson(json);
        return result;
    }

    /**
     * Expects a top-level JSON array of account strings. Entries are added in order, so when one
     * fails to convert, the accounts before it stay in the result and the rest are dropped. Text
     * that is not an array gives an empty account list.
     */
    public static CmdSharedAccountsResult cmd333ParserJson(String json){
        LogUtil.v("verbose", "json:" + json);
        CmdSharedAccountsResult result = new CmdSharedAccountsResult();
        try {
            JSONArray j = new JSONArray(json);
            int len = j.length();
            for(int i = 0; i < len; ++i) {
                String account = j.getString(i);
                result.accounts.add(account);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns 0x1002 when the text is not a JSON object or has no resp_code. Otherwise the integer
     * is narrowed to 16 bits by the cast, so 70000 becomes 4464, which is 70000 minus 65536.
     */
    public static short responseCodeParserJson(String json) {
        short s = 0x1002;
        try {
            JSONObject j = new JSONObject(json);
            s = (short) j.getInt("resp_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Serialises params into a single JSON object string. A null map, a serialisation error and an
     * output of exactly {} all give null. So an empty map, or a map whose only key is a filtered
     * session, yields null rather than an empty object. Key order follows the HashMap's iteration
     * order, which is not insertion order.
     */
    public static String createJson(HashMap<String, Object> params) {
        //创建一个新的字符串
        String jsonStr = null;
        JSONStringer stringer = new JSONStringer();
        try {
            stringer.object();
            if (params == null)
                return jsonStr;
            for (String key : params.keySet()) {
                // the session key is only sent over a local link
                if (key.equals("session")) {
                    // The session key is dropped for every link type other than LOCAL_LINK, and
                    // the check reads the current link type from the NetWorkUtils singleton at
                    // call time.
                    if (NetWorkUtils.getInstence().getmLinkType() != Constants.LinkType.LOCAL_LINK) {
                        continue;
                    }
                }
                stringer.key(key);
                Object value = params.get(key);
                // Arrays of any component type, primitive ones included, are copied element by
                // element through reflection, so new int[]{1, 2} becomes [1,2]. Non-array values
                // and null values are passed to the stringer as they are.
                if (value!=null && value.getClass().isArray()) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < Array.getLength(value); i++) {
                        jsonArray.put(Array.get(value, i));
                    }
                    stringer.value(jsonArray);
                } else {
                    stringer.value(value);
                }
            }
            stringer.endObject();
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonStr;
        }
        jsonStr = stringer.toString();
        // Comparing against {} catches the case where every entry was skipped, so callers receive
        // null instead of an empty object body.
        if ("{}".equals(jsonStr)) {
            jsonStr = null;
        }
        return jsonStr;
    }

    /**
     * Decodes the failure_msg_t status message. The type code becomes resp_code, and codes 10 to
     * 13 are turned into status 0 to 3 with resp_code cleared to 0. Codes outside that range stay
     * in resp_code and leave status and update_status as the constructor set them. If the bytes do
     * not parse, the default-constructed object is returned.
     */
    public static Protocal0001Parser protocal0001ParserProtoBuf(byte[] message) {
        Protocal0001Parser mProtocal0001Parser = new Protocal0001Parser();

        UcMCommon.failure_msg_t fimg = null;
        try {
            fimg = UcMCommon.failure_msg_t.parseFrom(message);

            mProtocal0001Parser.resp_code = (short) fimg.getTypeCode();
            mProtocal0001Parser.err_msg = fimg.getErrMsg();
            switch (mProtocal0001Parser.resp_code) {
                case 10:
                    mProtocal0001Parser.status = 0;
                    mProtocal0001Parser.resp_code = 0;
                    break;
                case 11:
                    mProtocal0001Parser.status = 1;
                    mProtocal0001Parser.resp_code = 0;
                    // Status 1 copies the waiting position and time from the waiting info.
                    mProtocal0001Parser.update_status.pos = fimg.getWaitingInfo().getPos();
                    mProtocal0001Parser.update_status.time = fimg.getWaitingInfo().getTime();
                    break;
                case 12:
                    mProtocal0001Parser.status = 2;
                    mProtocal0001Parser.resp_code = 0;
                    // Status 2 copies the firmware download progress: total size, bytes received
                    // and seconds left, all from the download info.
                    mProtocal0001Parser.update_status.fw_size = fimg.getFwDownloadInfo().getFwSize();

                    mProtocal0001Parser.update_status.recved = fimg.getFwDownloadInfo().getRecved();
                    mProtocal0001Parser.update_status.sec_left = fimg.getFwDownloadInfo().getSecLeft();
                    break;
                // Status 3 carries no extra data, only the status value and the cleared resp_code.
                case 13:
                    mProtocal0001Parser.status = 3;
                    mProtocal0001Parser.resp_code = 0;
                    break;

                default:
                    break;
            }
            LogUtil.v("verbose++", fimg.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return mProtocal0001Parser;
    }

    /**
     * Reads the basic system info. The parser is sized by the number of supported-module flags,
     * and the flag rows are copied after the scalar fields. When the bytes are not a protobuf
     * message, they are read as JSON text instead and only its resp_code is kept.
     */
    public static Protocal0100Parser protocal0100ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0100Parser parser = null;
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            int supModelFlag = info.getBasic().getSuptModFlagCount();
            parser= new Protocal0100Parser(supModelFlag);
            parser.resp_code = (short) info.getErrCode();
            parser.firm = info.getBasic().getProduct().getFirm();
            parser.hard_ver = info.getBasic().getProduct().getHardVer();
            parser.model = info.getBasic().getProduct().getModel();
            parser.relase_date = info.getBasic().getProduct().getReleaseDate();
            parser.soft_ver = info.getBasic().getProduct().getSoftVer();
            parser.guide_done = info.getBasic().getInit().getGuideDone();
            parser.sn = info.getBasic().getSn();
            // wifi_mode and dev_mode hold the numeric value of their enums, not the enum objects.
            parser.wifi_mode = info.getBasic().getWlMode().getNumber();
            parser.wanType = info.getBasic().getSuptWanType();
            parser.dev_mode = info.getBasic().getDevMode().getNumber();
            parser.mesh_id = info.getBasic().getMeshId();
            //获取支持的型号
            for(int i = 0;i < supModelFlag; i++){
                // Each flag row must carry at least three commands, because getSuptCmd throws on
                // an index past the end of its list; only protobuf parse errors are caught in this
                // method.
                for(int j = 0;j<3;j++) {
                    parser.modes[i].cmd[j] =  info.getBasic().getSuptModFlag(i).getSuptCmd(j);
                }
            }
            LogUtil.e("Protocal0100Parser", "" + parser.resp_code);
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // On the fallback path a one-row parser is returned whose fields other than resp_code
            // keep their constructor values. If the text is not JSON or has no resp_code,
            // resp_code keeps the constructor default too. parser1 only carries the value across.
            parser = new Protocal0100Parser(1);
            Protocal0100Parser parser1 = new Protocal0100Parser();
            String byteString = EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsObj = new JSONObject(byteString);
                short resp_code = (short) jsObj.getInt("resp_code");
                parser1.resp_code = resp_code;
                LogUtil.e("fallback", ""+parser1.resp_code);
                parser.resp_code = parser1.resp_code;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return parser;
        }
        return parser;
    }

    /**
     * Copies CPU idle and maximum frequency, total and used memory, uptime, system time and time
     * zone from the advance section. Absent sub-messages read as protobuf defaults, so missing
     * data shows up as zeros or empty strings rather than as an error.
     */
    public static Protocal0101Parser protocal0101ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0101Parser parser = new Protocal0101Parser();
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.curr_idle = info.getAdvance().getCpuInfo().getCurrIdle();

            parser.max_freq = info.getAdvance().getCpuInfo().getMaxFreq();
            parser.total = info.getAdvance().getMemInfo().getTotal();
            parser.used = info.getAdvance().getMemInfo().getUsed();

            parser.uptime = info.getAdvance().getUptime();
            parser.systime = info.getAdvance().getSystime();
            parser.time_zone = info.getAdvance().getTimeZone();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Only err_code is kept from this acknowledgement, and the rest is logged. The cast to short
     * keeps the low 16 bits, so 65537 becomes 1.
     */
    public static Protocal0102Parser protocal0102ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0102Parser parser = new Protocal0102Parser();
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Same acknowledgement type as the other system replies; only err_code is copied, and a parse
     * failure leaves the constructor's resp_code.
     */
    public static Protocal0103Parser protocal0103ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0103Parser parser = new Protocal0103Parser();
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Another system acknowledgement read only for its error code.
     */
    public static Protocal0104Parser protocal0104ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0104Parser parser = new Protocal0104Parser();
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Besides the error code, the app auth key from the key section is copied; an absent key
     * section gives the protobuf default string.
     */
    public static Protocal0105Parser protocal0105ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0105Parser parser = new Protocal0105Parser();
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.authkey = info.getKey().getAppAuthkey();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * System acknowledgement read only for its error code.
     */
    public static Protocal0106Parser protocal0106ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0106Parser parser = new Protocal0106Parser();
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the whole schedule-reboot sub-message through setProto_schedule_reboot_info instead of
     * copying single fields, so callers read its fields from there.
     */
    public static Protocal0107Parser protocal0107ParserProtoBuf(byte[] message) {
        UcMSystem.proto_sys_common_ack info = null;
        Protocal0107Parser parser = new Protocal0107Parser();
        try {
            info = UcMSystem.proto_sys_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.setProto_schedule_reboot_info(info.getScheduleReboot());
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Device acknowledgement; only err_code is read from it.
     */
    public static Protocal0200Parser protocal0200ParserProtoBuf(byte[] message) {
        UcDev.dev_common_ack info = null;
        Protocal0200Parser parser = new Protocal0200Parser();
        try {
            info = UcDev.dev_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * The cloud_account message carries no error code, so resp_code is set to 0 after a good
     * parse. On a parse failure resp_code keeps its constructor value and account is left unset.
     */
    public static Protocal0318Parser protocal0312ParserProtoBuf(byte[] message) {
        UcMCloudManage.cloud_account info = null;
        Protocal0318Parser parser = new Protocal0318Parser();
        try {
            info = UcMCloudManage.cloud_account.parseFrom(message);
            parser.account = info.getAccount();
            parser.resp_code = 0;
            LogUtil.v("MessageParser", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Firmware version info. The number of description lines is taken from entry 0 and used for
     * every entry, so no entry is read beyond that many lines. An entry with fewer lines has only
     * its own lines read, and a message with no entries gives an empty description table.
     */
    public static Protocal0324Parser protocal0318ParserProtoBuf(byte[] message) {
        UcMOlUpgrade.version_info_t info = null;
        Protocal0324Parser parser = null;
        try {
            info = UcMOlUpgrade.version_info_t.parseFrom(message);
            LogUtil.v("verbose", info.toString());
            int infoSize = info.getDescInfoCount();
            int descriptionCount = infoSize > 0 ? info.getDescInfo( 0).getDescriptionCount() : 0;
            parser = new Protocal0324Parser(infoSize, descriptionCount);
            parser.resp_code = 0;
            for(int i = 0; i < infoSize; i++){
                for(int j = 0; j<descriptionCount && j<info.getDescInfo(i).getDescriptionCount(); j++ ){
                    parser.description[i][j] = info.getDescInfo(i).getDescription(j);
                }
            }
            parser.fw_size = info.getFwSize();
            parser.new_fw_ver = info.getNewestFwVer();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // Fallback when the bytes are not version_info_t: a one-by-one table is returned with
            // only resp_code taken from the text as JSON. Text that is not JSON, or that lacks
            // resp_code, keeps the constructor's resp_code.
            parser = new Protocal0324Parser(1,1);
            Protocal0324Parser parser1 = new Protocal0324Parser(1,1);
            String byteString = EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsObj = new JSONObject(byteString);
                int mPercent = jsObj.getInt("resp_code");
                parser1.resp_code = (short)mPercent;
                LogUtil.e("fallback", ""+parser1.resp_code);
                parser.resp_code = parser1.resp_code;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return parser;
        }
        return parser;
    }

    /** getUpdateStatus (796) is answered with the failure_msg_t status message. */
    public static Protocal0001Parser protocal031cParserProtoBuf(byte[] message) {
        return protocal0001ParserProtoBuf(message);
    }

    /**
     * resp_code is filled from the direction field, because this message has no error code to
     * read. Down and up speeds are copied as they arrive.
     */
    public static Protocal0353Parser protocal0335ParserProtoBuf(byte[] message) {
        UcMOlSpeedtest.speedtest_info info = null;
        Protocal0353Parser parser = new Protocal0353Parser();
        try {
            info = UcMOlSpeedtest.speedtest_info.parseFrom(message);
            parser.resp_code = (short) info.getDirection();
            parser.down_speed = info.getDownSpeed();
            parser.up_speed = info.getUpSpeed();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Same field mapping as protocal0335ParserProtoBuf, including resp_code taken from the
     * direction, but it fills a Protocal0354Parser.
     */
    public static Protocal0354Parser protocal0336ParserProtoBuf(byte[] message) {
        UcMOlSpeedtest.speedtest_info info = null;
        Protocal0354Parser parser = new Protocal0354Parser();
        try {
            info = UcMOlSpeedtest.speedtest_info.parseFrom(message);
            parser.resp_code = (short) info.getDirection();
            parser.down_speed = info.getDownSpeed();
            parser.up_speed =  info.getUpSpeed();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Stores the whole multi-version message and sets resp_code to 0 after a good parse; on
     * failure neither is set and the default object is returned.
     */
    public static Protocal0388Parser protocal0358ParserProtoBuf(byte[] message) {
        UcMOlUpgrade.multi_version_info_t info = null;
        Protocal0388Parser parser = new Protocal0388Parser();
        try {
            info = UcMOlUpgrade.multi_version_info_t.parseFrom(message);
            parser.setMulti_version_info_t(info);
            parser.resp_code = 0;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Login acknowledgement; only err_code is read from it.
     */
    public static Protocal0400Parser protocal0400ParserProtoBuf(byte[] message) {
        UcMLogin.login_common_ack info = null;
        Protocal0400Parser parser = new Protocal0400Parser();
        try {
            info = UcMLogin.login_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Login acknowledgement read only for its error code, in the same way as
     * protocal0400ParserProtoBuf.
     */
    public static Protocal0401Parser protocal0401ParserProtoBuf(byte[] message) {
        UcMLogin.login_common_ack info = null;
        Protocal0401Parser parser = new Protocal0401Parser();
        try {
            info = UcMLogin.login_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * is_none is copied only when the sta sub-message is present, so an absent one leaves the
     * constructor default instead of the protobuf default.
     */
    public static Protocal0402Parser protocal0402ParserProtoBuf(byte[] message) {
        UcMLogin.login_common_ack info = null;
        Protocal0402Parser parser = new Protocal0402Parser();
        try {
            info = UcMLogin.login_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            if(info.hasSta()) {
                parser.is_none = info.getSta().getIsNone();
            }
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Wi-Fi acknowledgement; only err_code is read from it.
     */
    public static Protocal0500Parser protocal0500ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0500Parser parser = new Protocal0500Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Builds one wifiDetail slot per reported band entry, keeps the full basic message in
     * protoWifiBasic and appends every security option. A parse failure falls back to the JSON
     * resp_code path with a one-slot parser.
     */
    public static Protocal0501Parser protocal0501ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0501Parser parser = null;
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);

            int wifiDetailCount = info.getBasic().getWifiDetailCount();
            parser = new Protocal0501Parser(wifiDetailCount);
            parser.resp_code = (short) info.getErrCode();
            parser.protoWifiBasic = info.getBasic();
            for(int i = 0; i < wifiDetailCount; i++){
                parser.wifiDetail[i].type = info.getBasic().getWifiDetail(i).getType();
                // enable and ssid hide are optional: when absent, the slot keeps its constructor
                // value. Type, SSID, password, security and prefix always get the protobuf value,
                // which is empty or zero if unset.
                if(info.getBasic().getWifiDetail(i).hasEnable()) {
                    parser.wifiDetail[i].enable = info.getBasic().getWifiDetail(i).getEnable();
                }
                parser.wifiDetail[i].ssid = info.getBasic().getWifiDetail(i).getSsid();
                parser.wifiDetail[i].passwd = info.getBasic().getWifiDetail(i).getPasswd();
                parser.wifiDetail[i].sec = info.getBasic().getWifiDetail(i).getSec();
                parser.wifiDetail[i].prefix = info.getBasic().getWifiDetail(i).getSsidPrefix();
                if(info.getBasic().getWifiDetail(i).hasSsidHide()) {
                    parser.wifiDetail[i].sside_hide = info.getBasic().getWifiDetail(i).getSsidHide();
                }
            }
            // Options are appended, in message order, to the list the parser already holds rather
            // than replacing it.
            for(int i = 0;i<info.getBasic().getSecOptionsCount();i++) {
                parser.secOptions.add(info.getBasic().getSecOptions(i));
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // Fallback path: the returned parser has one slot and only resp_code recovered from
            // the text as JSON; the other fields keep their constructor values.
            parser = new Protocal0501Parser(1);
            Protocal0501Parser parser1 = new Protocal0501Parser(1);
            String byteString = EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsObj = new JSONObject(byteString);
                short resp_code = (short) jsObj.getInt("resp_code");
                parser1.resp_code = resp_code;
                LogUtil.e("fallback", ""+parser1.resp_code);
                parser.resp_code = parser1.resp_code;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return parser;
        }
        return parser;
    }

    public static Protocal0502Parser protocal0502ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0502Parser parser = new Protocal0502Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Guest network details: one slot per entry, plus the full guest message kept in guest_info.
     * On a parse failure a one-slot parser is returned without any JSON fallback, so resp_code
     * keeps its constructor value.
     */
    public static Protocal0503Parser protocal0503ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0503Parser parser = null;
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            int guestDetailCount = info.getGuest().getGuestDetailCount();
            parser = new Protocal0503Parser(guestDetailCount);
            parser.resp_code = (short) info.getErrCode();
            parser.guest_info = info.getGuest();
            for(int i = 0; i < guestDetailCount; i++) {
                parser.mGuestDetails[i].type = info.getGuest().getGuestDetail(i).getType();
                parser.mGuestDetails[i].guest_enable = info.getGuest().getGuestDetail(i).getGuestEnable();
                parser.mGuestDetails[i].Guest_ssid = info.getGuest().getGuestDetail(i).getGuestSsid();
                parser.mGuestDetails[i].guest_passwd = info.getGuest().getGuestDetail(i).getGuestPasswd();
                parser.mGuestDetails[i].sec = info.getGuest().getGuestDetail(i).getSec();
                parser.mGuestDetails[i].prefix = info.getGuest().getGuestDetail(i).getSsidPrefix();
            }
        } catch (InvalidProtocolBufferException e) {
            parser = new Protocal0503Parser(1);
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Wi-Fi acknowledgement read only for its error code.
     */
    public static Protocal0504Parser protocal0504ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0504Parser parser = new Protocal0504Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the 2G channel status from the channel section along with the error code.
     */
    public static Protocal0505Parser protocal0505ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0505Parser parser = new Protocal0505Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.chan_2g_sta = info.getChannel().getChan2GSta();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Wi-Fi acknowledgement read only for its error code.
     */
    public static Protocal0506Parser protocal0506ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0506Parser parser = new Protocal0506Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the 2G power value from the power section along with the error code.
     */
    public static Protocal0507Parser protocal0507ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0507Parser parser = new Protocal0507Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.chan_2g_power = info.getPower().getWifi2GPower();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Wi-Fi acknowledgement read only for its error code.
     */
    public static Protocal0509Parser protocal0509ParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0509Parser parser = new Protocal0509Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the full ssid-hide section, then adds one entry per hide item, with its set time as
     * totalTime and its remaining time as remainTime. Entries are appended in message order, each
     * one obtained from parser.getHideInfo().
     */
    public static Protocal0510Parser protocal050aParserProtoBuf(byte[] message) {
        UcMWifi.proto_wifi_common_ack info = null;
        Protocal0510Parser parser = new Protocal0510Parser();
        try {
            info = UcMWifi.proto_wifi_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            int ssidHideCount = info.getSsidHide().getSsidHideCount();
            parser.info = info.getSsidHide();
            for(int i = 0; i < ssidHideCount; i++) {
                Protocal0510Parser.GustHideInfo mHide = parser.getHideInfo();
                mHide.totalTime = info.getSsidHide().getSsidHide(i).getSetTime();
                mHide.remainTime = info.getSsidHide().getSsidHide(i).getRemainTime();
                parser.guestHides.add(mHide);
            }
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * WAN acknowledgement; only err_code is read from it.
     */
    public static Protocal0600Parser protocal0600ParserProtoBuf(byte[] message) {
        UcMWan.proto_wan_common_ack info = null;
        Protocal0600Parser parser = new Protocal0600Parser();
        try {
            info = UcMWan.proto_wan_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Builds one WAN slot per entry, each with interface, status, error, type, ADSL name and
     * password, and address fields, and keeps the full basic info as well. Parse failures use the
     * JSON resp_code fallback with a one-slot parser.
     */
    public static Protocal0601Parser protocal0601ParserProtoBuf(byte[] message) {
        UcMWan.proto_wan_common_ack info = null;
        Protocal0601Parser parser = null;
        try {
            info = UcMWan.proto_wan_common_ack.parseFrom(message);
            int wanCount = info.getBasicInfo().getWanCount();
             parser = new Protocal0601Parser(wanCount);
            parser.resp_code = (short) info.getErrCode();
            parser.wan_basic_info = info.getBasicInfo();
            for(int i = 0; i<wanCount; i++) {
                parser.mWanBasicInfos[i].wan_Interface = info.getBasicInfo().getWan(i).getInterface();
                parser.mWanBasicInfos[i].wan_sta = info.getBasicInfo().getWan(i).getWanStatus().getSta();
                parser.mWanBasicInfos[i].wan_err = info.getBasicInfo().getWan(i).getWanStatus().getErr();
                parser.mWanBasicInfos[i].type = info.getBasicInfo().getWan(i).getType();
                parser.mWanBasicInfos[i].adsl_info_name = info.getBasicInfo().getWan(i).getAdslInfo().getName();
                parser.mWanBasicInfos[i].adsl_info_pwd = info.getBasicInfo().getWan(i).getAdslInfo().getPwd();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_backup_dns = info.getBasicInfo().getWan(i).getNetaddrInfo().getBackupDns();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_getway = info.getBasicInfo().getWan(i).getNetaddrInfo().getGateway();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_ip = info.getBasicInfo().getWan(i).getNetaddrInfo().getIpAddr();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_mask = info.getBasicInfo().getWan(i).getNetaddrInfo().getNetmask();
                parser.mWanBasicInfos[i].mNetAddrInfo.net_addr_info_primary_dns = info.getBasicInfo().getWan(i).getNetaddrInfo().getPrimaryDns();
            }
        } catch (InvalidProtocolBufferException e) {
            parser = new Protocal0601Parser(1);
            e.printStackTrace();
            parser = new Protocal0601Parser(1);
            Protocal0601Parser parser1 = new Protocal0601Parser(1);
            String byteString = EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsObj = new JSONObject(byteString);
                short resp_code = (short) jsObj.getInt("resp_code");
                parser1.resp_code = resp_code;
                LogUtil.e("fallback", ""+parser1.resp_code);
                parser.resp_code = parser1.resp_code;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return parser;
        }
        return parser;
    }

    /**
     * Copies current and maximum up and down rates and the interface of each WAN, and keeps the
     * message text in describe. The fallback parser here has two slots, and as in the other
     * fallbacks only resp_code comes from the JSON text.
     */
    public static Protocal0602Parser protocal0602ParserProtoBuf(byte[] message) {
        UcMWan.proto_wan_common_ack info = null;
        Protocal0602Parser parser = null;
        try {
            info = UcMWan.proto_wan_common_ack.parseFrom(message);
            int wanCount = info.getRateInfo().getWanCount();
            parser = new Protocal0602Parser(wanCount);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
            for(int i = 0; i<wanCount; i++) {
                parser.wanRateDetail[i].cur_downlink = info.getRateInfo().getWan(i).getCurDownlink();
                parser.wanRateDetail[i].cur_uplink = info.getRateInfo().getWan(i).getCurUplink();
                parser.wanRateDetail[i].max_downlink = info.getRateInfo().getWan(i).getMaxDownlink();
                parser.wanRateDetail[i].max_uplink = info.getRateInfo().getWan(i).getMaxUplink();
                parser.wanRateDetail[i].infa = info.getRateInfo().getWan(i).getInterface();
            }
            LogUtil.v("verbose", info.toString());
            parser.describe = info.toString();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            parser = new Protocal0602Parser(2);
            Protocal0602Parser parser1 = new Protocal0602Parser(2);
            String byteString = EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsObj = new JSONObject(byteString);
                short resp_code = (short) jsObj.getInt("resp_code");
                parser1.resp_code = resp_code;
                LogUtil.e("fallback", ""+parser1.resp_code);
                parser.resp_code = parser1.resp_code;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return parser;
        }
        return parser;
    }

    /**
     * set_guide_Status gets the numeric value of each WAN's detect type, in message order. A parse
     * failure gives a one-slot parser with no JSON fallback, so resp_code keeps its constructor
     * value.
     */
    public static Protocal0603Parser protocal0603ParserProtoBuf(byte[] message) {
        UcMWan.proto_wan_common_ack info = null;
        Protocal0603Parser parser = null;
        try {
            info = UcMWan.proto_wan_common_ack.parseFrom(message);
            int wanCount = info.getTypeInfo().getWanCount();
            parser = new Protocal0603Parser(wanCount);
            parser.resp_code = (short) info.getErrCode();
            for(int i = 0; i<wanCount; i++) {
                parser.set_guide_Status[i] = info.getTypeInfo().getWan(i).getDetectType().getNumber();
            }
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            parser = new Protocal0603Parser(1);
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * The parser is only created after a good parse, so a failure returns null and callers must
     * check for it. Only err_code is kept.
     */
    public static Protocal0604Parser protocal0604ParserProtoBuf(byte[] message) {
        UcMWan.proto_wan_common_ack info = null;
        Protocal0604Parser parser = null;
        try {
            info = UcMWan.proto_wan_common_ack.parseFrom(message);
            int wanCount = info.getTypeInfo().getWanCount();
            parser = new Protocal0604Parser();
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
        }
        return parser;

    }

    /**
     * Keeps the interface IP section in proto_interface_ip_info_2. As with
     * protocal0604ParserProtoBuf, a parse failure returns null.
     */
    public static Protocal0605Parser protocal0605ParserProtoBuf(byte[] message) {
        UcMWan.proto_wan_common_ack info = null;
        Protocal0605Parser parser = null;
        try {
            info = UcMWan.proto_wan_common_ack.parseFrom(message);
            int wanCount = info.getTypeInfo().getWanCount();
            parser = new Protocal0605Parser();
            parser.resp_code = (short) info.getErrCode();
            parser.proto_interface_ip_info_2 = info.getInterfaceIp();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
        }
        return parser;

    }

    /**
     * Keeps the LED status from the energy message along with the error code.
     */
    public static Protocal0700Parser protocal0700ParserProtoBuf(byte[] message) {
        UcMEnergy.energy_common_ack info = null;
        Protocal0700Parser parser = new Protocal0700Parser();
        try {
            info = UcMEnergy.energy_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.status = info.getLed().getStatus();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Energy acknowledgement read only for its error code.
     */
    public static Protocal0701Parser protocal0701ParserProtoBuf(byte[] message) {
        UcMEnergy.energy_common_ack info = null;
        Protocal0701Parser parser = new Protocal0701Parser();
        try {
            info = UcMEnergy.energy_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * The timer status becomes a boolean that is true only for 1, so 0, 2 or any other value gives
     * false. Start time, end time and day are copied as raw values.
     */
    public static Protocal0702Parser protocal0702ParserProtoBuf(byte[] message) {
        UcMEnergy.energy_common_ack info = null;
        Protocal0702Parser parser = new Protocal0702Parser();
        try {
            info = UcMEnergy.energy_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.status = info.getTimer().getStatus() == 1;
            parser.start_time = info.getTimer().getStartTime();
            parser.end_time = info.getTimer().getEndTime();
            parser.day = info.getTimer().getDay();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Energy acknowledgement read only for its error code.
     */
    public static Protocal0703Parser protocal0703ParserProtoBuf(byte[] message) {
        UcMEnergy.energy_common_ack info = null;
        Protocal0703Parser parser = new Protocal0703Parser();
        try {
            info = UcMEnergy.energy_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the energy mode status along with the error code.
     */
    public static Protocal0704Parser protocal0704ParserProtoBuf(byte[] message) {
        UcMEnergy.energy_common_ack info = null;
        Protocal0704Parser parser = new Protocal0704Parser();
        try {
            info = UcMEnergy.energy_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.status = info.getMode().getStatus();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Energy acknowledgement read only for its error code.
     */
    public static Protocal0705Parser protocal0705ParserProtoBuf(byte[] message) {
        UcMEnergy.energy_common_ack info = null;
        Protocal0705Parser parser = new Protocal0705Parser();
        try {
            info = UcMEnergy.energy_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the cloud enable flag from the enable section along with the error code.
     */
    public static Protocal0806Parser protocal0806ParserProtoBuf(byte[] message) {
        UcMCloudManage.cloud_info_common_ack info = null;
        Protocal0806Parser parser = new Protocal0806Parser();
        try {
            info = UcMCloudManage.cloud_info_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.cloud_enable = info.getEnable().getEnable();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Cloud acknowledgement read only for its error code.
     */
    public static Protocal0807Parser protocal0807ParserProtoBuf(byte[] message) {
        UcMCloudManage.cloud_info_common_ack info = null;
        Protocal0807Parser parser = new Protocal0807Parser();
        try {
            info = UcMCloudManage.cloud_info_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("messageParse", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Only err_code is read. When the bytes are not a protobuf message, resp_code is taken from
     * them as JSON text on the same parser object, with no one-slot replacement as in the sized
     * parsers.
     */
    public static Protocal0900Parser protocal0900ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0900Parser parser = new Protocal0900Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            String byteString = EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsObj = new JSONObject(byteString);
                short resp_code = (short) jsObj.getInt("resp_code");
                parser.resp_code = resp_code;
                LogUtil.e("fallback", ""+parser.resp_code);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return parser;
    }

    /**
     * Keeps the status from the net section together with the error code.
     */
    public static Protocal0901Parser protocal0901ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0901Parser parser = new Protocal0901Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.status = info.getNet().getStatus();
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Acknowledgement read only for its error code.
     */
    public static Protocal0902Parser protocal0902ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0902Parser parser = new Protocal0902Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Turns the history list into a MAC-keyed LinkedHashMap kept in message order. A repeated MAC
     * replaces the earlier device object but keeps the key's first position, because putting an
     * existing key again does not move it in a LinkedHashMap.
     */
    public static Protocal0903Parser protocal0903ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0903Parser parser = new Protocal0903Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();

            int uhistoryCount = info.getUhistory().getHistoryCount();
            LinkedHashMap<String, StrangeDevice> strangeDevices = new LinkedHashMap<>();
            for(int i = 0; i < uhistoryCount; i++) {
                StrangeDevice device = new StrangeDevice();
                device.setAdd_date(info.getUhistory().getHistory(i).getDate());
                device.setAdd_time(info.getUhistory().getHistory(i).getTime());
                String devName = info.getUhistory().getHistory(i).getDevName();
                // A name that is empty or made only of whitespace is shown as the unknown_product
                // string, looked up through the resources of NetWorkUtils' main object.
                if(devName.isEmpty() || Pattern.matches("^[\\s]+$", devName)) {
                    Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                    device.setDev_name(resources.getString(R.string.unknown_product));
                }else{
                    device.setDev_name(devName);
                }
                device.setMac(info.getUhistory().getHistory(i).getMac());
                strangeDevices.put(info.getUhistory().getHistory(i).getMac(), device);
            }
            LogUtil.v("verbose", info.toString());
            parser.strangeDeviceMap = strangeDevices;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Acknowledgement read only for its error code.
     */
    public static Protocal0904Parser protocal0904ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0904Parser parser = new Protocal0904Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Builds a MAC-keyed blacklist map, in which a later entry with the same MAC overwrites an
     * earlier one. Names that equal "unknown", are empty or are only whitespace are replaced by
     * the unknown_product string. The equals check is case-sensitive, so "Unknown" is kept as it
     * is.
     */
    public static Protocal0905Parser protocal0905ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0905Parser parser = new Protocal0905Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            LogUtil.v("MessagerParser", info.toString());

            parser.resp_code = (short) info.getErrCode();
            HashMap<String, OlHostDev> blackList = new HashMap<>();
            for(int i = 0; i<info.getUsers().getBlackMacCount(); i++) {
                OlHostDev olHostDev = new OlHostDev(11);
                String host_alias = info.getUsers().getBlackMac(i).getDevName();
                if(host_alias.equals("unknown") || host_alias.isEmpty() || Pattern.matches("^[\\s]+$", host_alias)) {
                    Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                    host_alias = resources.getString(R.string.unknown_product);
                }
                olHostDev.setHost_alias(host_alias);
                olHostDev.setMac(info.getUsers().getBlackMac(i).getMac());
                blackList.put(info.getUsers().getBlackMac(i).getMac(), olHostDev);
            }
            parser.blackListHash = blackList;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Acknowledgement read only for its error code; unlike its neighbours it does not log the
     * message.
     */
    public static Protocal0906Parser protocal0906ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0906Parser parser = new Protocal0906Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the global enable value as globel_mac_filter_2 along with the error code.
     */
    public static Protocal0907Parser protocal0907ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0907Parser parser = new Protocal0907Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.globel_mac_filter_2 = info.getGEnable();
            LogUtil.v("macControl", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Acknowledgement read only for its error code.
     */
    public static Protocal0908Parser protocal0908ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0908Parser parser = new Protocal0908Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("macControl", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Builds a MAC-keyed map with the same naming rules as protocal0905ParserProtoBuf and stores
     * it as witheListHash.
     */
    public static Protocal0909Parser protocal0909ParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0909Parser parser = new Protocal0909Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();

            HashMap<String, OlHostDev> whiteList = new HashMap<>();
            for(int i = 0; i<info.getUsers().getBlackMacCount(); i++) {
                OlHostDev olHostDev = new OlHostDev(11);
                String host_alias = info.getUsers().getBlackMac(i).getDevName();
                if(host_alias.equals("unknown") || host_alias.isEmpty() || Pattern.matches("^[\\s]+$", host_alias)) {
                    Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                    host_alias = resources.getString(R.string.unknown_product);
                }
                olHostDev.setHost_alias(host_alias);
                olHostDev.setMac(info.getUsers().getBlackMac(i).getMac());
                whiteList.put(info.getUsers().getBlackMac(i).getMac(), olHostDev);
            }
            parser.witheListHash = whiteList;
            LogUtil.v("macControl", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Acknowledgement read only for its error code.
     */
    public static Protocal0910Parser protocal090aParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0910Parser parser = new Protocal0910Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("macControl", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Acknowledgement read only for its error code.
     */
    public static Protocal0911Parser protocal090bParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0911Parser parser = new Protocal0911Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("macControl", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Acknowledgement read only for its error code.
     */
    public static Protocal0912Parser protocal090cParserProtoBuf(byte[] message) {
        UcMRubNet.rub_net_common_ack info = null;
        Protocal0912Parser parser = new Protocal0912Parser();
        try {
            info = UcMRubNet.rub_net_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("macControl", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Lists hosts in message order. The shown alias is the host alias when that is non-empty, else
     * the host name when it holds non-space text, else unknown_product, and the raw name is always
     * kept too. A parse failure reads resp_code from the text as JSON and leaves olHostDevArray as
     * the constructor set it.
     */
    public static Protocal1000Parser protocal0a00ParserProtoBuf(byte[] message) {
        UcMOlHost.ol_host_common_ack info = null;
        Protocal1000Parser parser = new Protocal1000Parser();
        try {
            info = UcMOlHost.ol_host_common_ack.parseFrom(message);
            int count = info.getInfo().getHostCount();
            parser.resp_code = (short) info.getErrCode();
            ArrayList<OlHostDev> olHostArray = new ArrayList<>();

            int i = 0;
            while (i < count) {
                {
                    OlHostDev olHost = new OlHostDev(3);
                    olHost.setAccess_type(info.getInfo().getHost(i).getAccessType());
                    olHost.setAsso_ssid(info.getInfo().getHost(i).getAssoSsid());
                    olHost.setBw_limited(info.getInfo().getHost(i).getBwLimited());
                    olHost.setCurr_down_rate(info.getInfo().getHost(i).getCurrDownRate());
                    olHost.setCurr_up_rate(info.getInfo().getHost(i).getCurrUpRate());
                    olHost.setDown_limit(info.getInfo().getHost(i).getDownLimit());

                    String host_alias = info.getInfo().getHost(i).getHostAlias();
                    String host_name = info.getInfo().getHost(i).getHostName();
                    // A host without the online field is taken as ONLINE. When the field is
                    // present, only 1 means ONLINE and any other value means OFFLINE.
                    olHost.state = (info.getInfo().getHost(i).hasOnline() ? (info.getInfo().getHost(i).getOnline() == 1 ? CmdRouterListAResult.DevInfo.OnlineState.ONLINE : CmdRouterListAResult.DevInfo.OnlineState.OFFLINE) : CmdRouterListAResult.DevInfo.OnlineState.ONLINE);
                    // Only emptiness is tested for the alias, so an alias of spaces is kept as it
                    // is, while the name is also rejected when it is all whitespace.
                    if (host_alias.isEmpty()) {
                        if (host_name.isEmpty() || Pattern.matches("^[\\s]+$", host_name)) {
                            Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                            host_alias = resources.getString(R.string.unknown_product);
                            olHost.setHost_alias(host_alias);
                        } else {
                            olHost.setHost_alias(host_name);
                        }
                    } else {
                        olHost.setHost_alias(host_alias);
                    }
                    olHost.setHost_name(host_name);
                    olHost.setHost_type(info.getInfo().getHost(i).getHostType());
                    olHost.setIp(info.getInfo().getHost(i).getIp());
                    olHost.setMac(info.getInfo().getHost(i).getMac());
                    olHost.setMac_blocked(info.getInfo().getHost(i).getMacBlocked());
                    // -100 is stored when the host reports no online time, so an absent value
                    // differs from a reported 0.
                    if (info.getInfo().getHost(i).hasOnlineTime()) {
                        olHost.setOnline_time(info.getInfo().getHost(i).getOnlineTime());
                    } else {
                        olHost.setOnline_time(-100);
                    }
                    // One specific maker string is shortened; any other maker text is kept as
                    // sent, and a host without the field gets "unknown".
                    if (info.getInfo().getHost(i).hasManufactoryDesc()) {
                        String temp = info.getInfo().getHost(i).getManufactoryDesc();
                        if (temp.equals("tp-link")) {
                            olHost.setDeviceFactoryName("tp");
                        } else {
                            olHost.setDeviceFactoryName(temp);
                        }
                    }else{
                        olHost.setDeviceFactoryName("unknown");
                    }
                    olHost.setTrust(info.getInfo().getHost(i).getTrust());
                    olHost.setUnder_pc_control(info.getInfo().getHost(i).getUnderPcControl());
                    olHost.setUp_limit(info.getInfo().getHost(i).getUpLimit());
                    olHostArray.add(olHost);
                    i++;
                }
            }
            LogUtil.v_long("verbose", info.toString());
            // The message text goes into discribe as well as the log, and the list is assigned
            // only after every host has been converted.
            parser.discribe = info.toString();
            parser.olHostDevArray = olHostArray;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            String byteString = EncodingUtils.getString(message, Xml.Encoding.UTF_8.toString());
            try {
                JSONObject jsObj = new JSONObject(byteString);
                short resp_code = (short) jsObj.getInt("resp_code");
                parser.resp_code = resp_code;
                LogUtil.v_long("fallback", ""+parser.resp_code);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return parser;
    }

    /**
     * Builds two lists of equal length in the same order: allBaseInfoHosts holds the host data and
     * allRulesHosts holds one parser.getHost() entry per host, so index i in one matches index i
     * in the other. Online is ONLINE only for 1, with no special case for an absent field, and no
     * maker name is read here.
     */
    public static Protocal1001Parser protocal0a01ParserProtoBuf(byte[] message) {
        UcMOlHost.ol_host_common_ack info = null;
        Protocal1001Parser parser = new Protocal1001Parser();
        try {
            info = UcMOlHost.ol_host_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            int hostInfoCount = info.getHostInfos().getHostInfoCount();
            parser.allBaseInfoHosts = new ArrayList<>();
            parser.allRulesHosts = new ArrayList<>();
            for(int i = 0; i<hostInfoCount; i++) {
                Protocal1001Parser.AllRulesHost allRulesHost = parser.getHost();
                OlHostDev olHostDev = new OlHostDev(11);
                olHostDev.setAccess_type(info.getHostInfos().getHostInfo(i).getBasicInfo().getAccessType());
                olHostDev.setAsso_ssid(info.getHostInfos().getHostInfo(i).getBasicInfo().getAssoSsid());
                olHostDev.setBw_limited(info.getHostInfos().getHostInfo(i).getBasicInfo().getBwLimited());
                olHostDev.setCurr_down_rate(info.getHostInfos().getHostInfo(i).getBasicInfo().getCurrDownRate());
                olHostDev.setCurr_up_rate(info.getHostInfos().getHostInfo(i).getBasicInfo().getCurrUpRate());
                olHostDev.setDown_limit(info.getHostInfos().getHostInfo(i).getBasicInfo().getDownLimit());

                String host_alias = info.getHostInfos().getHostInfo(i).getBasicInfo().getHostAlias();
                String host_name = info.getHostInfos().getHostInfo(i).getBasicInfo().getHostName();
                olHostDev.state = info.getHostInfos().getHostInfo(i).getBasicInfo().getOnline() == 1 ?
                        CmdRouterListAResult.DevInfo.OnlineState.ONLINE : CmdRouterListAResult.DevInfo.OnlineState.OFFLINE;

                // Same alias choice as the host list: a non-empty alias, else a non-blank name,
                // else unknown_product.
                if (host_alias.isEmpty()) {
                    if(host_name.isEmpty() || Pattern.matches("^[\\s]+$", host_name)) {
                        Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                        host_alias = resources.getString(R.string.unknown_product);
                        olHostDev.setHost_alias(host_alias);
                    }else{
                        olHostDev.setHost_alias(host_name);
                    }
                } else {
                    olHostDev.setHost_alias(host_alias);
                }
                olHostDev.setHost_name(host_name);
                olHostDev.setHost_type(info.getHostInfos().getHostInfo(i).getBasicInfo().getHostType());
                olHostDev.setIp(info.getHostInfos().getHostInfo(i).getBasicInfo().getIp());
                olHostDev.setMac(info.getHostInfos().getHostInfo(i).getBasicInfo().getMac());
                olHostDev.setMac_blocked(info.getHostInfos().getHostInfo(i).getBasicInfo().getMacBlocked());
                if (info.getHostInfos().getHostInfo(i).getBasicInfo().hasOnlineTime()) {
                    olHostDev.setOnline_time(info.getHostInfos().getHostInfo(i).getBasicInfo().getOnlineTime());
                } else {
                    olHostDev.setOnline_time(-100);
                }
                olHostDev.setTrust(info.getHostInfos().getHostInfo(i).getBasicInfo().getTrust());
                olHostDev.setUnder_pc_control(info.getHostInfos().getHostInfo(i).getBasicInfo().getUnderPcControl());
                olHostDev.setUp_limit(info.getHostInfos().getHostInfo(i).getBasicInfo().getUpLimit());
                // isLove carries the love-control value from the basic info, which the plain host
                // list does not read.
                olHostDev.isLove = info.getHostInfos().getHostInfo(i).getBasicInfo().getLoveControl();

                parser.allBaseInfoHosts.add(olHostDev);
                parser.allRulesHosts.add(allRulesHost);
            }
            LogUtil.v("allHosts", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Single-host detail. Only entry 0 is read. A reply with no host info returns with only
     * resp_code and an empty host filled in.
     */
    public static Protocal1002Parser protocal0a02ParserProtoBuf(byte[] message) {
        UcMOlHost.ol_host_common_ack info = null;
        Protocal1002Parser parser = new Protocal1002Parser();
        try {
            info = UcMOlHost.ol_host_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            Protocal1002Parser.AllRulesHost allRulesHost = parser.getHost();
            parser.allRulesHost = allRulesHost;
            if (info.getHostInfos().getHostInfoCount() == 0) {
                return parser;
            }
            parser.allRulesHost.olHostDev.setAccess_type(info.getHostInfos().getHostInfo(0).getBasicInfo().getAccessType());
            parser.allRulesHost.olHostDev.setAsso_ssid(info.getHostInfos().getHostInfo(0).getBasicInfo().getAssoSsid());
            parser.allRulesHost.olHostDev.setBw_limited(info.getHostInfos().getHostInfo(0).getBasicInfo().getBwLimited());
            parser.allRulesHost.olHostDev.setCurr_down_rate(info.getHostInfos().getHostInfo(0).getBasicInfo().getCurrDownRate());
            parser.allRulesHost.olHostDev.setCurr_up_rate(info.getHostInfos().getHostInfo(0).getBasicInfo().getCurrUpRate());
            parser.allRulesHost.olHostDev.setDown_limit(info.getHostInfos().getHostInfo(0).getBasicInfo().getDownLimit());

            String host_alias = info.getHostInfos().getHostInfo(0).getBasicInfo().getHostAlias();
            String host_name = info.getHostInfos().getHostInfo(0).getBasicInfo().getHostName();
            parser.allRulesHost.olHostDev.state = info.getHostInfos().getHostInfo(0).getBasicInfo().getOnline() == 1 ?
                    CmdRouterListAResult.DevInfo.OnlineState.ONLINE : CmdRouterListAResult.DevInfo.OnlineState.OFFLINE;
            if (host_alias.isEmpty()) {
                if(host_name.isEmpty() || Pattern.matches("^[\\s]+$", host_name)) {
                    Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                    host_alias = resources.getString(R.string.unknown_product);
                    parser.allRulesHost.olHostDev.setHost_alias(host_alias);
                }else{
                    parser.allRulesHost.olHostDev.setHost_alias(host_name);
                }
            } else {
                parser.allRulesHost.olHostDev.setHost_alias(host_alias);
            }
            parser.allRulesHost.olHostDev.setHost_name(host_name);
            parser.allRulesHost.olHostDev.setHost_type(info.getHostInfos().getHostInfo(0).getBasicInfo().getHostType());
            parser.allRulesHost.olHostDev.setIp(info.getHostInfos().getHostInfo(0).getBasicInfo().getIp());
            parser.allRulesHost.olHostDev.setMac(info.getHostInfos().getHostInfo(0).getBasicInfo().getMac());
            parser.allRulesHost.olHostDev.setMac_blocked(info.getHostInfos().getHostInfo(0).getBasicInfo().getMacBlocked());
            if (info.getHostInfos().getHostInfo(0).getBasicInfo().hasOnlineTime()) {
                parser.allRulesHost.olHostDev.setOnline_time(info.getHostInfos().getHostInfo(0).getBasicInfo().getOnlineTime());
            } else {
                parser.allRulesHost.olHostDev.setOnline_time(-100);
            }
            parser.allRulesHost.olHostDev.setTrust(info.getHostInfos().getHostInfo(0).getBasicInfo().getTrust());
            parser.allRulesHost.olHostDev.setUnder_pc_control(info.getHostInfos().getHostInfo(0).getBasicInfo().getUnderPcControl());
            parser.allRulesHost.olHostDev.setUp_limit(info.getHostInfos().getHostInfo(0).getBasicInfo().getUpLimit());
            parser.allRulesHost.olHostDev.isLove = info.getHostInfos().getHostInfo(0).getBasicInfo().getLoveControl();
            // Flow samples are appended in message order, each one from getFlowInfoMsg() filled
            // with down bytes, up bytes and time.
            int flowInfoCount = info.getHostInfos().getHostInfo(0).getFlowInfoCount();
            for(int i = 0; i<flowInfoCount; i++) {
                Protocal1002Parser.AllRulesHost.FlowInfoMsg flowInfoMsg = parser.allRulesHost.getFlowInfoMsg();
                flowInfoMsg.down_bytes = info.getHostInfos().getHostInfo(0).getFlowInfo(i).getDownBytes();
                flowInfoMsg.up_bytes = info.getHostInfos().getHostInfo(0).getFlowInfo(i).getUpBytes();
                flowInfoMsg.time = info.getHostInfos().getHostInfo(0).getFlowInfo(i).getTime();
                parser.allRulesHost.flowInfoMsgs.add(flowInfoMsg);
            }

            // The whole host-info list is kept, and this host's single QoS rule is wrapped in a
            // new one-rule qos_rules message held by a fresh Protocal1100Parser in qosNewRule.
            parser.allRulesHost.host_info_msg_2 = info.getHostInfos();
            Protocal1100Parser qosnewRule = new Protocal1100Parser();
            qosnewRule.qosRules = UcMHandQos.qos_rules.newBuilder().addQosRule(info.getHostInfos().getHostInfo(0).getQosRule()).build();
            parser.allRulesHost.qosNewRule = qosnewRule;
            LogUtil.v("singleHost", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * QoS acknowledgement read only for its error code.
     */
    public static Protocal1003Parser protocal0a03ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1003Parser parser = new Protocal1003Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Converts each QoS rule to a host entry in message order, and keeps the whole info section as
     * qosInfo. Enable and up limit get -100 when absent, while the down limit is always copied and
     * reads as the protobuf default when unset.
     */
    public static Protocal1100Parser protocal0b00ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1100Parser parser = new Protocal1100Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            LogUtil.v("ccccccccccccccccccccc", "a");
            parser.resp_code = (short) info.getErrCode();
            int count = info.getInfo().getRuleCount();
            ArrayList<OlHostDev> olHostArray = new ArrayList<>();
            int i = 0;
            while (i < count) {
                {
                    OlHostDev olHost = new OlHostDev(5);
                    if (info.getInfo().getRule(i).hasEnable()) {
                        olHost.Qos_enable = info.getInfo().getRule(i).getEnable();
                    } else {
                        olHost.Qos_enable = -100;
                    }
                    olHost.setMac(info.getInfo().getRule(i).getMacAddr());
                    // A device name that is empty or only whitespace becomes unknown_product,
                    // using the same resource lookup as the host lists.
                    if (info.getInfo().getRule(i).getDevName().isEmpty() || Pattern.matches("^[\\s]+$", info.getInfo().getRule(i).getDevName())) {
                        Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                        olHost.setHost_alias(resources.getString(R.string.unknown_product));
                    } else {
                        olHost.setHost_alias(info.getInfo().getRule(i).getDevName());
                    }
                    if (info.getInfo().getRule(i).hasURate()) {
                        olHost.setUp_limit(info.getInfo().getRule(i).getURate());
                    } else {
                        olHost.setUp_limit(-100);
                    }
                    olHost.setDown_limit(info.getInfo().getRule(i).getDRate());
                    olHost.Qos_share_mode = info.getInfo().getRule(i).getShareMode();
                    olHost.Qos_share_mode = info.getInfo().getRule(i).getPolicyMode();
                    olHost.Qos_priority_enable = info.getInfo().getRule(i).getPriorityEnable();
                    olHostArray.add(olHost);
                    i++;
                }
            }
            LogUtil.v("verbose",info.toString());
            LogUtil.e("error", "" + message);
            parser.QosDevArray = olHostArray;
            parser.qosInfo = info.getInfo();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            LogUtil.v("fail","failed");
        }
        return parser;
    }

    /**
     * QoS acknowledgement read only for its error code.
     */
    public static Protocal1101Parser protocal0b01ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1101Parser parser = new Protocal1101Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the global QoS enable value from its enable section.
     */
    public static Protocal1102Parser protocal0b02ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1102Parser parser = new Protocal1102Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.global_en = info.getGEnable().getGlobalEn();
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * QoS acknowledgement read only for its error code.
     */
    public static Protocal1103Parser protocal0b03ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1103Parser parser = new Protocal1103Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Copies the maximum and minimum down and up limits from the limit section.
     */
    public static Protocal1104Parser protocal0b04ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1104Parser parser = new Protocal1104Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.down_max_speed = info.getMaxLimit().getMaxDownlimit();
            parser.up_max_speed = info.getMaxLimit().getMaxUplimit();
            parser.down_min_speed = info.getMaxLimit().getMinDownlimit();
            parser.up_min_speed = info.getMaxLimit().getMinUplimit();
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Copies the global QoS settings and keeps the full section in globle_qos_info_2. A mode of 0
     * is read as 1 and other values stay, so 0 becomes 1 while 2 stays 2.
     */
    public static Protocal1105Parser protocal0b05ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1105Parser parser = new Protocal1105Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.enable = info.getGlobleQos().getQos().getEnable();
            parser.mode = info.getGlobleQos().getQos().getMode();
            parser.mode = parser.mode == 0 ? 1:parser.mode;
            parser.supt_mode = info.getGlobleQos().getQos().getSuptMode();
            parser.wan_rate_down = info.getGlobleQos().getQos().getWanRateDown();
            parser.wan_rate_up = info.getGlobleQos().getQos().getWanRateUp();
            parser.wan_reserved_down_percent = info.getGlobleQos().getQos().getWanReservedDownPercent();
            parser.supt_dev_mod = info.getGlobleQos().getSuptDevMod();
            parser.globle_qos_info_2 = info.getGlobleQos();
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * QoS acknowledgement read only for its error code.
     */
    public static Protocal1106Parser protocal0b06ParserProtoBuf(byte[] message) {
        UcMHandQos.hand_qos_common_ack info = null;
        Protocal1106Parser parser = new Protocal1106Parser();
        try {
            info = UcMHandQos.hand_qos_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Parent-control rules become host entries in message order, each with flag, MAC, days, time
     * text, restriction, URLs and URL limit type. Blank device names become unknown_product, and
     * the full rule section is kept in info.
     */
    public static Protocal1200Parser protocal0c00ParserProtoBuf(byte[] message) {
        UcMParentControl.parent_control_common_ack info = null;
        Protocal1200Parser parser = new Protocal1200Parser();
        try {
            info = UcMParentControl.parent_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.info = info.getPcInfo();
            int count = info.getPcInfo().getRuleCount();
            ArrayList<OlHostDev> olHostArray = new ArrayList<>();
            int i = 0;
            while (i < count) {
                {
                    OlHostDev olHost = new OlHostDev(7);
                    olHost.pc_flag = info.getPcInfo().getRule(i).getPcFlag();
                    olHost.mac = info.getPcInfo().getRule(i).getMac();
                    olHost.days = info.getPcInfo().getRule(i).getDays();
                    olHost.time_desc = info.getPcInfo().getRule(i).getTimeDesc();
                    olHost.restricted = info.getPcInfo().getRule(i).getRestricted();
                    olHost.urls = info.getPcInfo().getRule(i).getUrls();
                    olHost.url_limit_type = info.getPcInfo().getRule(i).getUrlLimitType();
                    if (info.getPcInfo().getRule(i).getDevName().isEmpty()
                            || Pattern.matches("^[\\s]+$", info.getPcInfo().getRule(i).getDevName())) {
                        Resources resources = NetWorkUtils.getInstence().getMain().getResources();
                        olHost.setHost_alias(resources.getString(R.string.unknown_product));
                    }else{
                        olHost.host_alias = info.getPcInfo().getRule(i).getDevName();
                    }
                    olHostArray.add(olHost);
                    i++;
                }
            }
            parser.ruleArray = olHostArray;
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Parent-control acknowledgement read only for its error code.
     */
    public static Protocal1201Parser protocal0c01ParserProtoBuf(byte[] message) {
        UcMParentControl.parent_control_common_ack info = null;
        Protocal1201Parser parser = new Protocal1201Parser();
        try {
            info = UcMParentControl.parent_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the list limit type from its info section along with the error code.
     */
    public static Protocal1202Parser protocal0c02ParserProtoBuf(byte[] message) {
        UcMParentControl.parent_control_common_ack info = null;
        Protocal1202Parser parser = new Protocal1202Parser();
        try {
            info = UcMParentControl.parent_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.limit_type = info.getListLimitTypeInfo().getListLimitType();
            LogUtil.v("verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Copies each safety-check result. The 5G password status gets 4 when the reply leaves it out,
     * while the other statuses take the protobuf default when absent.
     */
    public static Protocal1300Parser protocal0d00ParserProtoBuf(byte[] message) {
        UcMSafeCheck.safe_check_common_ack info = null;
        Protocal1300Parser parser = new Protocal1300Parser();
        try {
            info = UcMSafeCheck.safe_check_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.auth_pwd_sta = info.getResult().getAuthPwdSta();
            parser.ddos_attack_sta = info.getResult().getDdosAttackSta();
            parser.dns_hijack_sta = info.getResult().getDnsHijackSta();
            parser.wifi_24_pwd_sta = info.getResult().getWifi24PwdSta();
            if(info.getResult().hasWifi50PwdSta()) {
                parser.wifi_50_pwd_sta = info.getResult().getWifi50PwdSta();
            }else{
                parser.wifi_50_pwd_sta = 4;
            }
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Safety-check acknowledgement read only for its error code.
     */
    public static Protocal1301Parser protocal0d01ParserProtoBuf(byte[] message) {
        UcMSafeCheck.safe_check_common_ack info = null;
        Protocal1301Parser parser = new Protocal1301Parser();
        try {
            info = UcMSafeCheck.safe_check_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps the guard section through setGuard_info along with the error code.
     */
    public static Protocal1302Parser protocal0d02ParserProtoBuf(byte[] message) {
        UcMSafeCheck.safe_check_common_ack info = null;
        Protocal1302Parser parser = new Protocal1302Parser();
        try {
            info = UcMSafeCheck.safe_check_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            parser.setGuard_info(info.getGuard());
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Safety-check acknowledgement read only for its error code.
     */
    public static Protocal1303Parser protocal0d03ParserProtoBuf(byte[] message) {
        UcMSafeCheck.safe_check_common_ack info = null;
        Protocal1303Parser parser = new Protocal1303Parser();
        try {
            info = UcMSafeCheck.safe_check_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
            LogUtil.v("Verbose", info.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Stores the time list and app list as received, maxEtCnt only when it is present, and the URL
     * groups twice: as converted UrlGroup objects in urlGroupList and as the raw list in
     * urlGroupsList.
     */
    public static Protocal1500Parser protocal0f00ParserProtoBuf(byte[] message) {
        UcMLoveControl.love_control_common_ack info = null;
        Protocal1500Parser parser = new Protocal1500Parser();
        try {
            info = UcMLoveControl.love_control_common_ack.parseFrom(message);
            LogUtil.v("Verbose", info.toString());
            parser.resp_code = (short) info.getErrCode();
            parser.timeList = info.getTimeList();
            parser.appInfoList = info.getAppList();
            if(info.hasMaxEtCnt()) {
                parser.maxEtCnt = info.getMaxEtCnt();
            }
            int urlCount = info.getUrlList().size();
            List<UcMLoveControl.url_group> urlList = info.getUrlList();
            ArrayList<Protocal1500Parser.UrlGroup> urlGroupsTemp = new ArrayList<>();
            for(int i =0; i<urlCount; i++) {
                // UrlGroup and UrlInfo are inner classes, so each one is created through this
                // parser instance with parser.new. Each group's URL entries are copied in order
                // with description, name and path.
                Protocal1500Parser.UrlGroup urlGroup = parser.new UrlGroup();
                urlGroup.id = urlList.get(i).getId();
                urlGroup.name = urlList.get(i).getName();
                urlGroup.is_static = urlList.get(i).getIsStatic();
                urlGroup.switch_on = urlList.get(i).getSwitchOn();
                List<UcMLoveControl.url_info> infoList = urlList.get(i).getUrlList();
                ArrayList<Protocal1500Parser.UrlInfo> infos = new ArrayList<>();
                for(int j = 0; j<urlList.get(i).getUrlList().size(); j++) {
                    Protocal1500Parser.UrlInfo urlInfo = parser.new UrlInfo();
                    urlInfo.url_desc = infoList.get(j).getUrlDesc();
                    urlInfo.url_name = infoList.get(j).getUrlName();
                    urlInfo.url_path = infoList.get(j).getUrlPath();
                    infos.add(urlInfo);
                }
                urlGroup.urlInfoList = infos;
                urlGroupsTemp.add(urlGroup);
            }
            parser.urlGroupList = urlGroupsTemp;
            parser.urlGroupsList = info.getUrlList();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Love-control acknowledgement read only for its error code.
     */
    public static Protocal1501Parser protocal0f01ParserProtoBuf(byte[] message) {
        UcMLoveControl.love_control_common_ack info = null;
        Protocal1501Parser parser = new Protocal1501Parser();
        try {
            info = UcMLoveControl.love_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Love-control acknowledgement read only for its error code.
     */
    public static Protocal1502Parser protocal0f02ParserProtoBuf(byte[] message) {
        UcMLoveControl.love_control_common_ack info = null;
        Protocal1502Parser parser = new Protocal1502Parser();
        try {
            info = UcMLoveControl.love_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Love-control acknowledgement read only for its error code.
     */
    public static Protocal1503Parser protocal0f03ParserProtoBuf(byte[] message) {
        UcMLoveControl.love_control_common_ack info = null;
        Protocal1503Parser parser = new Protocal1503Parser();
        try {
            info = UcMLoveControl.love_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }
    /**
     * Love-control acknowledgement read only for its error code.
     */
    public static Protocal1504Parser protocal0f04ParserProtoBuf(byte[] message) {
        UcMLoveControl.love_control_common_ack info = null;
        Protocal1504Parser parser = new Protocal1504Parser();
        try {
            info = UcMLoveControl.love_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Love-control acknowledgement read only for its error code.
     */
    public static Protocal1505Parser protocal0f05ParserProtoBuf(byte[] message) {
        UcMLoveControl.love_control_common_ack info = null;
        Protocal1505Parser parser = new Protocal1505Parser();
        try {
            info = UcMLoveControl.love_control_common_ack.parseFrom(message);
            parser.resp_code = (short) info.getErrCode();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }


    /**
     * The framing here differs from the parsers above: the first four bytes hold the response
     * code, which BytesUtils.bytesToInt turns into an int that is then cast to short, and the
     * protobuf body starts at byte 4. resp_code is set before the body is parsed, so it survives a
     * body parse failure.
     */
    public static Protocal1600Parser protocal1000ParserProtoBuf(byte[] message) {
        Protocal1600Parser parser = new Protocal1600Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setIsSuit(BasicInfo.IsSuit.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply: just the leading four-byte response code is read, and any bytes after it
     * are ignored.
     */
    public static Protocal1601Parser protocal1001ParserProtoBuf(byte[] message) {
        Protocal1601Parser parser = new Protocal1601Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1602Parser protocal1002ParserProtoBuf(byte[] message) {
        Protocal1602Parser parser = new Protocal1602Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1603Parser protocal1003ParserProtoBuf(byte[] message) {
        Protocal1603Parser parser = new Protocal1603Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1604Parser protocal1004ParserProtoBuf(byte[] message) {
        Protocal1604Parser parser = new Protocal1604Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the mesh ID info parsed from the body; a bad body leaves
     * only the code set.
     */
    public static Protocal1605Parser protocal1005ParserProtoBuf(byte[] message) {
        Protocal1605Parser parser = new Protocal1605Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setMeshIdInfo(BasicInfo.MeshIdInfo.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1606Parser protocal1006ParserProtoBuf(byte[] message) {
        Protocal1606Parser parser = new Protocal1606Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }


    /**
     * Reads the response code, then keeps the mesh node list parsed from the body.
     */
    public static Protocal1700Parser protocal1100ParserProtoBuf(byte[] message) {
        Protocal1700Parser parser = new Protocal1700Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setMeshNodeList(Node.MeshNodeList.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1701Parser protocal1101ParserProtoBuf(byte[] message) {
        Protocal1701Parser parser = new Protocal1701Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1702Parser protocal1102ParserProtoBuf(byte[] message) {
        Protocal1702Parser parser = new Protocal1702Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1703Parser protocal1103ParserProtoBuf(byte[] message) {
        Protocal1703Parser parser = new Protocal1703Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1704Parser protocal1104ParserProtoBuf(byte[] message) {
        Protocal1704Parser parser = new Protocal1704Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1705Parser protocal1105ParserProtoBuf(byte[] message) {
        Protocal1705Parser parser = new Protocal1705Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the multi-firmware upgrade info parsed from the body.
     */
    public static Protocal1706Parser protocal1106ParserProtoBuf(byte[] message) {
        Protocal1706Parser parser = new Protocal1706Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setFw_multi_upgrade_info_t(UcMOlUpgrade.fw_multi_upgrade_info_t.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1707Parser protocal1107ParserProtoBuf(byte[] message) {
        Protocal1707Parser parser = new Protocal1707Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Converts each WAN entry of the body into a WanPortStatus, added in list order with index,
     * mode, address, mask, gateway and two DNS values. On a body parse failure no entries are
     * added, but resp_code is already set.
     */
    public static Protocal1800Parser protocal1200ParserProtoBuf(byte[] message) {
        Protocal1800Parser parser = new Protocal1800Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            Wan.WanStatus wanStatus = Wan.WanStatus.parseFrom(BytesUtils.subBytes(message, 4));
            int wanCount = wanStatus.getWanCount();
            for (int i = 0; i < wanCount; i++) {
                Protocal1800Parser.WanPortStatus wanPortStatus = new Protocal1800Parser.WanPortStatus();
                wanPortStatus.setIdx(wanStatus.getWanList().get(i).getIdx());
                wanPortStatus.setMode(wanStatus.getWanList().get(i).getMode());
                wanPortStatus.setIpaddr(wanStatus.getWanList().get(i).getIpaddr());
                wanPortStatus.setMask(wanStatus.getWanList().get(i).getMask());
                wanPortStatus.setGateway(wanStatus.getWanList().get(i).getGateway());
                wanPortStatus.setDns1(wanStatus.getWanList().get(i).getDns1());
                wanPortStatus.setDns2(wanStatus.getWanList().get(i).getDns2());
                parser.addWan(wanPortStatus);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1801Parser protocal1201ParserProtoBuf(byte[] message) {
        Protocal1801Parser parser = new Protocal1801Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the WAN configuration parsed from the body.
     */
    public static Protocal1802Parser protocal1202ParserProtoBuf(byte[] message) {
        Protocal1802Parser parser = new Protocal1802Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setWanCfg(Wan.WanCfg.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Reads the response code, then keeps the WAN connection type parsed from the body.
     */
    public static Protocal1803Parser protocal1203ParserProtoBuf(byte[] message) {
        Protocal1803Parser parser = new Protocal1803Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setWanConnType(Wan.WanConnType.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Reads the response code, then keeps the WAN diagnosis parsed from the body.
     */
    public static Protocal1804Parser protocal1204ParserProtoBuf(byte[] message) {
        Protocal1804Parser parser = new Protocal1804Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setnWanDiag(Wan.nWanDiag.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Parses the same WAN configuration body as protocal1202ParserProtoBuf, but into a
     * Protocal1805Parser.
     */
    public static Protocal1805Parser protocal1205ParserProtoBuf(byte[] message) {
        Protocal1805Parser parser = new Protocal1805Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setWanCfg(Wan.WanCfg.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1806Parser protocal1206ParserProtoBuf(byte[] message) {
        Protocal1806Parser parser = new Protocal1806Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * status is set only when the body carries it; otherwise the parser's own default stays.
     */
    public static Protocal1807Parser protocal1207ParserProtoBuf(byte[] message) {
        Protocal1807Parser parser = new Protocal1807Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            Wan.WanPortPower wanPortPower = Wan.WanPortPower.parseFrom(BytesUtils.subBytes(message, 4));
            if(wanPortPower.hasStatus())
                parser.status = (wanPortPower.getStatus());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Reads the response code, then keeps the WAN rate parsed from the body.
     */
    public static Protocal1808Parser protocal1208ParserProtoBuf(byte[] message) {
        Protocal1808Parser parser = new Protocal1808Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setWanRate(Wan.WanRate.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1900Parser protocal1300ParserProtoBuf(byte[] message) {
        Protocal1900Parser parser = new Protocal1900Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the full WLAN configuration parsed from the body.
     */
    public static Protocal1901Parser protocal1301ParserProtoBuf(byte[] message) {
        Protocal1901Parser parser = new Protocal1901Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setWlanCfgAll(Wlan.WlanCfgAll.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1902Parser protocal1302ParserProtoBuf(byte[] message) {
        Protocal1902Parser parser = new Protocal1902Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Parses the same full WLAN configuration body as protocal1301ParserProtoBuf, but into a
     * Protocal1903Parser.
     */
    public static Protocal1903Parser protocal1303ParserProtoBuf(byte[] message) {
        Protocal1903Parser parser = new Protocal1903Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setWlanCfgAll(Wlan.WlanCfgAll.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Reads the response code, then keeps the WLAN roaming settings parsed from the body.
     */
    public static Protocal1904Parser protocal1304ParserProtoBuf(byte[] message) {
        Protocal1904Parser parser = new Protocal1904Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setWlanRoaming(Wlan.WlanRoaming.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal1905Parser protocal1305ParserProtoBuf(byte[] message) {
        Protocal1905Parser parser = new Protocal1905Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the host lists parsed from the body.
     */
    public static Protocal2000Parser protocal1400ParserProtoBuf(byte[] message) {
        Protocal2000Parser parser = new Protocal2000Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setHostLists(Onhosts.hostLists.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2001Parser protocal1401ParserProtoBuf(byte[] message) {
        Protocal2001Parser parser = new Protocal2001Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the device mark list parsed from the body.
     */
    public static Protocal2002Parser protocal1402ParserProtoBuf(byte[] message) {
        Protocal2002Parser parser = new Protocal2002Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setDeviceMarkList(Onhosts.DeviceMarkList.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Reads the response code, then keeps the MAC filter lists parsed from the body.
     */
    public static Protocal2100Parser protocal1500ParserProtoBuf(byte[] message) {
        Protocal2100Parser parser = new Protocal2100Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setMf_lists(Macfilter.mf_lists.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2101Parser protocal1501ParserProtoBuf(byte[] message) {
        Protocal2101Parser parser = new Protocal2101Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the time group parsed from the body.
     */
    public static Protocal2200Parser protocal1600ParserProtoBuf(byte[] message) {
        Protocal2200Parser parser = new Protocal2200Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setTimeGroup(Family.TimeGroup.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2201Parser protocal1601ParserProtoBuf(byte[] message) {
        Protocal2201Parser parser = new Protocal2201Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the user group parsed from the body.
     */
    public static Protocal2202Parser protocal1602ParserProtoBuf(byte[] message) {
        Protocal2202Parser parser = new Protocal2202Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setUserGroup(Family.UserGroup.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2203Parser protocal1603ParserProtoBuf(byte[] message) {
        Protocal2203Parser parser = new Protocal2203Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the family group parsed from the body.
     */
    public static Protocal2204Parser protocal1604ParserProtoBuf(byte[] message) {
        Protocal2204Parser parser = new Protocal2204Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setFamilyGroup(Family.familyGroup.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2205Parser protocal1605ParserProtoBuf(byte[] message) {
        Protocal2205Parser parser = new Protocal2205Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the port forwarding list parsed from the body.
     */
    public static Protocal2300Parser protocal1700ParserProtoBuf(byte[] message) {
        Protocal2300Parser parser = new Protocal2300Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setPortFwdList(Advance.PortFwdList.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2301Parser protocal1701ParserProtoBuf(byte[] message) {
        Protocal2301Parser parser = new Protocal2301Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the UPnP configuration parsed from the body.
     */
    public static Protocal2302Parser protocal1702ParserProtoBuf(byte[] message) {
        Protocal2302Parser parser = new Protocal2302Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setuPnPCfg(Advance.UPnPCfg.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2303Parser protocal1703ParserProtoBuf(byte[] message) {
        Protocal2303Parser parser = new Protocal2303Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the automatic maintenance settings parsed from the body.
     */
    public static Protocal2304Parser protocal1704ParserProtoBuf(byte[] message) {
        Protocal2304Parser parser = new Protocal2304Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setAutoMaint(Advance.AutoMaint.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2305Parser protocal1705ParserProtoBuf(byte[] message) {
        Protocal2305Parser parser = new Protocal2305Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the DHCP configuration parsed from the body.
     */
    public static Protocal2306Parser protocal1706ParserProtoBuf(byte[] message) {
        Protocal2306Parser parser = new Protocal2306Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setDhcpCfg(Advance.DhcpCfg.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2307Parser protocal1707ParserProtoBuf(byte[] message) {
        Protocal2307Parser parser = new Protocal2307Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the QoS rule parsed from the body.
     */
    public static Protocal2308Parser protocal1708ParserProtoBuf(byte[] message) {
        Protocal2308Parser parser = new Protocal2308Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setQosRule(Advance.QosRule.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2309Parser protocal1709ParserProtoBuf(byte[] message) {
        Protocal2309Parser parser = new Protocal2309Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the device assistant settings parsed from the body.
     */
    public static Protocal2310Parser protocal170aParserProtoBuf(byte[] message) {
        Protocal2310Parser parser = new Protocal2310Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setDeviceAssistant(Advance.DeviceAssistant.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2311Parser protocal170bParserProtoBuf(byte[] message) {
        Protocal2311Parser parser = new Protocal2311Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the ElinkConfig message parsed from the body.
     */
    public static Protocal2313Parser protocal170dParserProtoBuf(byte[] message) {
        Protocal2313Parser parser = new Protocal2313Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setElinkConfig(Advance.ElinkConfig.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2314Parser protocal170eParserProtoBuf(byte[] message) {
        Protocal2314Parser parser = new Protocal2314Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    /**
     * Reads the response code, then keeps the HighDeviceConfig message parsed from the body.
     */
    public static Protocal2315Parser protocal170fParserProtoBuf(byte[] message) {
        Protocal2315Parser parser = new Protocal2315Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        try {
            parser.setHighDeviceConfig(Advance.HighDeviceConfig.parseFrom(BytesUtils.subBytes(message, 4)));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2316Parser protocal1710ParserProtoBuf(byte[] message) {
        Protocal2316Parser parser = new Protocal2316Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }

    public static Protocal2400Parser protocal1800ParserProtoBuf(byte[] message) {
        Protocal2400Parser parser = new Protocal2400Parser();
        try {
            // The response code is read inside the try, but the catch covers only protobuf errors
            // and the code is assigned before the body parse, so it still survives a bad body. sta
            // is copied only when the body carries it.
            parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
            Device.LoginSta loginSta = Device.LoginSta.parseFrom(BytesUtils.subBytes(message, 4));
            if (loginSta.hasSta()) {
                parser.sta = loginSta.getSta();
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Code-only reply; only the four-byte response code is read.
     */
    public static Protocal2401Parser protocal1801ParserProtoBuf(byte[] message) {
        Protocal2401Parser parser = new Protocal2401Parser();
        parser.resp_code = (short) BytesUtils.bytesToInt(BytesUtils.subBytes(message, 0, 4), false);
        return parser;
    }
}
