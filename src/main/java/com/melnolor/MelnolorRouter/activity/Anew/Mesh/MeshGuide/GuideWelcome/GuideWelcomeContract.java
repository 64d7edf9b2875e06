/*
 * Contract between the welcome screen and its presenter. The presenter pushes time, timezone,
 * language and default WAN settings and queries the WAN cable state; the view receives that state
 * or an error code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;

//初始化引导契约类
public class GuideWelcomeContract {
    interface guideWelcomeView extends BaseView<guideWelcomePresenter> {
        void showErrorInfo(int errorCode);

        /**
         * Receives the boolean status from the WAN line query and picks the next screen from it.
         */
        void showWanLineStatus(boolean status);
    }

    interface guideWelcomePresenter extends BasePresenter {
        //提交语言
        void submitLan(BasicInfo.APPLang appLang);

        //获取wan口链接状态
        void getWanLineStatus();

        void submitSysTime(BasicInfo.TimeInfo currentTime);

        void submitTimeZone(BasicInfo.MeshTimeZone timezone);

        /**
         * Sets WAN port 0 to DHCP with automatic DNS.
         */
        void setDefaultWanStatus();
    }
}
