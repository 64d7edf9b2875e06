/*
 * Data holder for parent-control lists: protobuf lists of URL groups, apps and effect periods,
 * plus a list of plain UrlGroup objects. None of the lists is initialized here, so each stays null
 * until assigned. The nested classes are inner rather than static, so creating one needs an
 * enclosing parser instance, as in parser.new UrlGroup().
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMLoveControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Load parent control list
 * */
public class Protocal1500Parser extends BaseProtoBufParser {
    public int maxEtCnt = 1;
    /**
     * url groups
     */
    public List<UcMLoveControl.url_group> urlGroupsList;
    /**
     * application list
     */
    public List<UcMLoveControl.app_info> appInfoList;
    /**
     * effect period
     */
    public List<UcMLoveControl.time_info> timeList;
    public ArrayList<UrlGroup> urlGroupList;




    public class AppInfo {
        /**
         * Application name
         */
        public String name;
        /**
         * Application switch
         */
        public int switch_on;
    }

    public class UrlGroup {
        public int id;
        /**
         * access switch
         */
        public int switch_on;
        public String name;
        /**
         * Whether the group is fixed and cannot be configured.
         */
        public int is_static;

        /**
         * Stays null until assigned, like the outer lists.
         */
        public ArrayList<UrlInfo> urlInfoList;

    }

    public class EffectTime {
        public String days;
        public String time_desc;
    }

    public class UrlInfo {
        public String url_desc;
        public String url_name;
        public String url_path;
    }

}
