/*
 * A Serializable record of one device's mac, name, and added date and time strings, each set and
 * read through plain accessors.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.io.Serializable;

public class StrangeDevice implements Serializable{

	private String mac;
	private String dev_name;
	private String add_date;
	private String add_time;

	/**
	 * Builds a new instance through the setters instead of calling super.clone(), so no
	 * CloneNotSupportedException can arise even though Cloneable isn't implemented; both copies
	 * share the same String values, which cannot change.
	 */
	@Override
	protected Object clone(){
		StrangeDevice strangeDevice = new StrangeDevice();
		strangeDevice.setMac(mac);
		strangeDevice.setDev_name(dev_name);
		strangeDevice.setAdd_date(add_date);
		strangeDevice.setAdd_time(add_time);

		return strangeDevice;
	}
	public String getAdd_date() {
		return add_date;
	}
	public String getAdd_time() {
		return add_time;
	}
	public String getDev_name() {
		return dev_name;
	}
	public String getMac() {
		return mac;
	}
	public void setAdd_date(String addDate) {
		add_date = addDate;
	}
	public void setAdd_time(String addTime) {
		add_time = addTime;
	}
	public void setDev_name(String devName) {
		dev_name = devName;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
}
