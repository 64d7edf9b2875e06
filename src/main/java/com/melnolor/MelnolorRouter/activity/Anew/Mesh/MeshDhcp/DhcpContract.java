/*
 * Declares the two sides of the DHCP screen: the presenter's three requests, one of which takes a
 * DhcpCfg to write, and the view's callbacks that receive each result or failure code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2306Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

public class DhcpContract {
    interface dhcpView extends BaseView<dhcpPresenter> {

        /**
         * 显示获取Dhcp信息
         */
        void showGetSuccess(Protocal2306Parser parser);

        /**
         * 显示设置Dhcp成功
         */
        void showSetSuccess();

        /**
         * 显示Dhcp请求失败
         */
        void showFailed(int code);

        /**
         * Receives a result whose WLAN configuration list the view reads.
         */
        void getSuccess(Protocal1901Parser ss);

        void getFaild(int state);
    }

    interface dhcpPresenter extends BasePresenter {

        void getDhcp();

        void setDhcp(Advance.DhcpCfg dhcp);

        void getWlanCfg();
    }
}
