/*
 * Groups the contracts for the single device screen: an upper view showing speed, title, device
 * info and the online tip switch, and a bottom view for QoS limits, blacklist state, alias and
 * visibility changes, each bound to its presenter type through BaseView.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public class ConnectedOneDeviceConstract  {



    /**
     * Actions the bottom panel can ask for; setLimit takes the rate limits as strings, while
     * showQosInfo reports them back as floats.
     */
    interface ConnectedOneDevActionListPresente extends BasePresenter {
        void addBlackList();
        void initParentSwitch();
        void initQosInfo();
        void initOnlineTipSwitch(boolean isOnlineTipOpen);
        void setLimit(int type, String uplimit ,String downlimit);
        void modifyAlias(String alias,boolean isAutoMac);

    }
    //更新上部分界面UI
    interface ConnectedOneDevUpView extends BaseView<ConnectedOneDevPresente> {
        void showSpeedRate(String upRate, String downRate,int speedState);
        void showTitle(String title);
        void showDeviceInfo(String onLineHours, String Today, int ip, int b) ;
        void showOnlineTipsSwitch(boolean isOnlineTipOpen,int allowFlag);
    }
    /**
     * Declares no methods of its own; it only names the presenter type the upper view is bound to.
     */
    interface ConnectedOneDevPresente extends BasePresenter {

    }

    //更新界面UI
    interface ConnectedOneDevBottomView extends BaseView<ConnectedOneDevActionListPresente> {
        void showQosInfo(int enable, float upLimit, float downLimit);
        void showOnlineTipsSwitch(boolean isOnlineTipOpen);
        void dissmissDialogPlus();
        void finish();
        void initBlackItem(boolean isBlack) ;
        void setTitle(String alias);
        void showLimitRateInfo(float rate_up,float rate_down);
        void invisibleAddTrusrt(int visibility);
        void hideLoadingDialog(boolean b);
        void showPcStateVisible(int visibility);
        void showSpeedStateVisible(int visibility);
        void modifyNameSuc();
    }
}
