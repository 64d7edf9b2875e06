/*
 * Holds a list of name, time and image-id entries; unit is a non-static inner class, so it is
 * created through an outer instance, as in outer.new unit().
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.ArrayList;

public class NetTractUnit {
	public ArrayList<unit> units = new ArrayList<unit>() ;
	public class unit
	{
		public String name ;
		 public String time ;
		 public int imageId ;
	}
}
