/*
 * Parcelable bundle for a plugin query: an error code string, a list of PlugInInfo entries and a
 * string-to-string state map. getUrl builds an image address for one entry from its English name
 * and last version. The creator reads the three parts back in the order writeToParcel wrote them.
 */
package com.melnolor.MelnolorRouter.network.net.data.pluginunit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PlugInUnitMessage implements Parcelable {
    public String  errCode ;
    public ArrayList<PlugInInfo> AllPulgIn = new ArrayList<PlugInInfo>();
    public HashMap<String, String> stateMap = new HashMap<String, String>();

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl(int position) {
        // Index of the last version, used as a key: when keys run 0..n-1 it picks the newest
        // value; with no versions it is -1, the lookup gives null and the URL contains "null".
        int s = AllPulgIn.get(position).AllVerions.size() - 1;
        // Example: name_en "abc" with versions {0:"1.0", 1:"1.1"} gives s = 1 and a path ending
        // "/plugin_image/abc_1.1.png" on the fixed host and port; a position outside the list
        // throws IndexOutOfBoundsException.
        String url = "http://" + "192.168.10.84:7777" + "/plugin_image/" + AllPulgIn.get(position).name_en + "_" + AllPulgIn.get(position).AllVerions.get(s) + ".png";
        LogUtil.v("imageUrl", url);
        return url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(errCode);
        parcel.writeList(AllPulgIn);
        parcel.writeMap(stateMap);
    }

    public static final Parcelable.Creator<PlugInUnitMessage> CREATOR = new Parcelable.Creator<PlugInUnitMessage>() {
        @Override
        public PlugInUnitMessage createFromParcel(Parcel parcel) {
            PlugInUnitMessage pluginUnitMessage = new PlugInUnitMessage();
            pluginUnitMessage.errCode = parcel.readString();

            ArrayList<PlugInInfo>  AllPulgIn =  new ArrayList<PlugInInfo>();
            // PlugInInfo's class loader lets readList find its CREATOR for each element that
            // writeList wrote.
            parcel.readList(AllPulgIn, PlugInInfo.class.getClassLoader());
            pluginUnitMessage.AllPulgIn = AllPulgIn;

            HashMap<String, String> stateMap =  new HashMap<String, String>();
            parcel.readMap(stateMap, HashMap.class.getClassLoader());
            pluginUnitMessage.stateMap = stateMap;
            return pluginUnitMessage;
        }

        @Override
        public PlugInUnitMessage[] newArray(int size) {
            return new PlugInUnitMessage[size];
        }
    };


}
