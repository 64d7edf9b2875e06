/*
 * Parcelable record for one plugin: an English name, a Chinese name and a sparse array of version
 * values keyed by int. The creator rebuilds it by reading the fields in exactly the order
 * writeToParcel writes them.
 */
package com.melnolor.MelnolorRouter.network.net.data.pluginunit;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class PlugInInfo implements Parcelable {
	public String name_en ;
	public String name_zh ;
	public SparseArray<Object> AllVerions = new SparseArray<Object>();
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public String toString() {
		// Joins the Chinese name, the English name and the values at keys 0 and 1, using "" for a
		// missing key; a null name prints as "null".
		return name_zh+name_en+AllVerions.get(0, "")+AllVerions.get(1, "");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(name_en);
		parcel.writeString(name_zh);
		parcel.writeSparseArray(AllVerions);
	}
	public static final Parcelable.Creator<PlugInInfo> CREATOR = new Parcelable.Creator<PlugInInfo>() {

		@Override
		public PlugInInfo createFromParcel(Parcel parcel) {
			PlugInInfo info = new PlugInInfo() ;
			info.name_en = parcel.readString();
			info.name_zh = parcel.readString();
			info.AllVerions = parcel.readSparseArray(Object.class.getClassLoader());
			return info;
		}

		@Override
		public PlugInInfo[] newArray(int size) {
			return new PlugInInfo[size];
		}
		
		
	};
	
	
	
}
