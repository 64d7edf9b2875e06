/*
 * Keeps a process-wide list of live activities in add order, so the last entry is the newest, and
 * offers ways to finish them all or end the process.
 */
package com.melnolor.MelnolorRouter.network.net;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ActivityStackManager {

	private static ArrayList<Activity> sActivityList = new ArrayList<Activity>();

	public static void add(Activity activity) {
		synchronized (sActivityList) {
			sActivityList.add(activity);
		}
	}

	/**
	 * Calls finish on each tracked activity but leaves them all in the list.
	 */
	public static void clean() {
		synchronized (sActivityList) {
			for (Activity activity : sActivityList) {
				activity.finish();
			}
		}
	}

	public static void finish() {
		// Uses the newest activity as the Context to stop the connect service, then finishes every
		// activity and kills the process.
		Intent intent = new Intent(getTheLastActvity(), NetWorkUtils.getInstence().getConnectService());

		getTheLastActvity().stopService(intent);
		synchronized (sActivityList) {
			for (Activity activity : sActivityList) {
				activity.finish();
			}
		}

		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void forceFinish() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static int getActivityCount() {
		return sActivityList.size();
	}

	public static Activity getTheLastActvity() {
		int curStackSize = sActivityList.size() - 1;
		return curStackSize > -1 ? sActivityList.get(curStackSize) : null;
	}

	/**
	 * Counts back from the end: index 1 gives the newest activity and index 2 the one before it,
	 * so with three entries index 2 reads position 1; an index above the size yields null.
	 */
	public static Activity getTheLastActvity(int index) {
		int curStackSize = sActivityList.size() - index;
		return curStackSize > -1 ? sActivityList.get(curStackSize) : null;
	}

	public static boolean isContain(String clsName) {

		for (Activity activity : sActivityList) {
			if (activity.getClass().getName().equals(clsName)) {
				return true;
			}
		}

		return false;
	}

	public static void remove(Activity activity) {

		synchronized (sActivityList) {
			sActivityList.remove(activity);
		}
	}

}
