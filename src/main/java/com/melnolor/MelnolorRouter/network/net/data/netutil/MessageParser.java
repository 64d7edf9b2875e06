/*
 * Turns a received payload into a BaseResult by picking a parse method through reflection. parser
 * chooses the route from the message type. Listed cloud message types go to parseCloudMessage,
 * which calls this class's static parseMsg method named after the number. Type 213 goes to
 * parseDirectInfo, which looks up a protobuf parsing method on NetParser whose name is built from
 * the hex-formatted request type. Any other type, and any failed lookup or invocation, yields
 * null. The parseMsg methods decode either JSON text, which they pass to NetParser, or a TLV list
 * through TlvUtils.
 */
package com.melnolor.MelnolorRouter.network.net.data.netutil;

import android.util.Xml;

import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetParser;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppCloudAuthAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppCloudAuthLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppEncryptAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppEncryptLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppPartyLoginAuthResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdNotificatonResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdSharedAccountsResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdWhereRouteAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.Tlv;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.BaseProtoBufParser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.CmdFailParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class MessageParser {
    /**
     * The method name is built from the decimal msgid, so msgid 17 resolves to parseMsg17(byte[]).
     * A new cloud type needs both a method with exactly that name and signature and a case in
     * parser. Reflection errors are printed and null is returned.
     */
    public static BaseResult parseCloudMessage(short msgid, byte[] data) {
        BaseResult result = null;
        Method method = null;
        try {
            // Logs the whole payload decoded as UTF-8, including binary TLV payloads.
            LogUtil.v("MessageParser",
                    EncodingUtils.getString(data, Xml.Encoding.UTF_8.toString()));
            method = MessageParser.class.getDeclaredMethod("parseMsg" + msgid,
                    new Class[] {
                        byte[].class
                    });
            // The target argument has no effect because the parse methods are static.
            result = (BaseResult)method.invoke(MessageParser.class, new Object[] {
                        data
                    });

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Unlike parseCloudMessage, the key here is the request type and the method lives on
     * NetParser. The result is treated as a BaseProtoBufParser so that its resp_code can be
     * logged.
     */
    public static BaseResult parseDirectInfo(short msgid, byte[] data) {
        BaseResult result = null;
        Method method = null;
        try {
            LogUtil.v("MessageParser",
                    EncodingUtils.getString(data, Xml.Encoding.UTF_8.toString()));
            method = NetParser.class.getDeclaredMethod("protocal" + Utils.formatHex(msgid)
                    + "ParserProtoBuf", new Class[] {
                        byte[].class
                    });
            LogUtil.v("id", Utils.formatHex(msgid));
            result = (BaseResult)method.invoke(NetParser.class, new Object[] {
                        data
                    });
            LogUtil.e("parseDirectInfo", ((BaseProtoBufParser)result).resp_code + "");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads MESH, SN, IP and PORT from a JSON object in that order. Bad JSON or a missing key
     * stops at that point, and the parser is returned with only the fields set before it.
     */
    public static CmdFailParser parseMsg1(byte[] buffer) {
        CmdFailParser parser = new CmdFailParser();
        String result = EncodingUtils.getString(buffer, Xml.Encoding.UTF_8.toString());
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(result);
            parser.setMesh(jsonObj.getString("MESH"));
            parser.setSn(jsonObj.getString("SN"));
            parser.setIp(jsonObj.getString("IP"));
            parser.setPort(jsonObj.getInt("PORT"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parser;
    }

    /**
     * Keeps only the TLV_RAND_TYPE entry. If the payload has no such record, randNum is null.
     */
    public static CmdAppCloudAuthAResult parseMsg15(byte[] data) {
        HashMap<Tlv.TlvType, Tlv> mHashMap = TlvUtils.parseByteArrayToTlvs(data);
        Tlv tlv = mHashMap.get(Tlv.TlvType.TLV_RAND_TYPE);
        CmdAppCloudAuthAResult parser = new CmdAppCloudAuthAResult();
        parser.randNum = tlv;
        return parser;

    }

    public static CmdAppCloudAuthLResult parseMsg17(byte[] data) {
        // new String uses the platform default charset, not the UTF-8 used for logging.
        String strResult = new String(data);
        return NetParser.cmd17ParserJson(strResult);
    }

    public static CmdAppEncryptAResult parseMsg19(byte[] data) {
        HashMap<Tlv.TlvType, Tlv> mHashMap = TlvUtils.parseByteArrayToTlvs(data);
        Tlv tlv = mHashMap.get(Tlv.TlvType.TLV_RAND_TYPE);
        CmdAppEncryptAResult parser = new CmdAppEncryptAResult();
        parser.randNum = tlv;
        return parser;
    }

    public static CmdRouterListAResult parseMsg202(byte[] data) {
        String strResult = new String(data);
        return NetParser.cmd202ParserJson(strResult);
    }

    public static CmdAppEncryptLResult parseMsg21(byte[] data) {
        String strResult = new String(data);
        return NetParser.cmd21ParserJson(strResult);
    }

    public static CmdWhereRouteAResult parseMsg233(byte[] data) {
        String strResult = new String(data);
        return NetParser.cmd233ParserJson(strResult);
    }

    public static CmdAppNewVerAResult parseMsg262(byte[] data) {
        String strResult = new String(data);
        return NetParser.cmd262ParserJson(strResult);
    }

    public static CmdNotificatonResult parseMsg283(byte[] data) {
        String strResult = new String(data);
        return NetParser.cmd283ParserJson(strResult);
    }

    public static CmdAppPartyLoginAuthResult parseMsg298(byte[] data) {
        String strResult = new String(data);
        return NetParser.cmd298ParserJson(strResult);
    }

    public static CmdSharedAccountsResult parseMsg333(byte[] data) {
        String strResult = new String(data);
        return NetParser.cmd333ParserJson(strResult);
    }

    /**
     * requestType matters only for message type 213. For the cloud types, dispatch uses
     * messageType. Unlisted types return null without any parsing.
     */
    public static BaseResult parser(byte[] data, short requestType, short messageType) {
        BaseResult result = null;
        switch (messageType) {
            case 1:
            case 15:
            case 17:
            case 19:
            case 21:
            case 202:
            case 233:
            case 262:
            case 268:
            case 283:
            case 298:
            case 333:
                result = parseCloudMessage(messageType, data);
                break;
            case 213:
                result = parseDirectInfo(requestType, data);
                // Guards the cast used for logging. A null result is still returned to the caller.
                if (result != null) {
                    LogUtil.e("BaseResult", ((BaseProtoBufParser)result).resp_code + "");
                }
                break;

            default:
                break;
        }
        return result;
    }

}
