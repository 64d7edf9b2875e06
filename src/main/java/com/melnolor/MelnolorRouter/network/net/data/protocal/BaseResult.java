/*
 * Gives result classes a reflective toString that lists each field declared on the runtime class
 * as "name=[value]" inside square brackets.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal;

import java.lang.reflect.Field;

public abstract class BaseResult {
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		try {
			// Only the subclass's own fields are listed, so inherited ones such as resp_code are
			// left out.
			Field[] fieldsArr = this.getClass().getDeclaredFields();
			for (Field f : fieldsArr) {
				sb.append(f.getName()+"=["+f.get(this)+"] ");	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sb.append("]");
		return sb.toString();
	}
}
