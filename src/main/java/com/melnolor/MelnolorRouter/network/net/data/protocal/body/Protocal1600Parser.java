/*
 * Carries a BasicInfo.IsSuit message that stays null until set, plus an inner AppInfo type ordered
 * by startTime.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;

public class Protocal1600Parser extends BaseProtoBufParser {

    public BasicInfo.IsSuit isSuit;

    public BasicInfo.IsSuit getIsSuit() {
        return isSuit;
    }

    public void setIsSuit(BasicInfo.IsSuit isSuit) {
        this.isSuit = isSuit;
    }

    public class AppInfo implements Comparable<AppInfo>{
        public String appName;
        /**
         * The start time of the restriction.
         */
        public int startTime;
        /**
         * The end time of the restriction.
         */
        public int endTime;
        /**
         * Sorts ascending by startTime alone. Integer.compare avoids subtraction overflow, and
         * equal start times compare as 0 whatever appName or endTime hold.
         */
        @Override
        public int compareTo(AppInfo o) {
            return Integer.compare(this.startTime, o.startTime);
        }
    }
}
