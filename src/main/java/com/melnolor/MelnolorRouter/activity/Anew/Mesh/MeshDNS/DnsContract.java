/*
 * Declares the two sides of the DNS screen. The presenter requests loading the WAN configuration,
 * saving a new one and fetching live WAN status. The view callbacks receive the loaded
 * configuration, the status or an error code, and the save outcome.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDNS;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public class DnsContract {
    interface dnsView extends BaseView<dnsPresenter> {

        void showSaveFailed();

        void showSaveSucc();

        void showResult(Protocal1802Parser res);

        void showWanStatus(Protocal1800Parser.WanPortStatus res);

        void showWanStatusError(int code);
        void showError(int code);
    }

    interface dnsPresenter extends BasePresenter {

        void getDnsCfg();   //获取wan口的dns配置信息

        void setDnsCfg(Wan.WanCfg wanCfg);    //设置wan口的dns

        void getWanStatus();  //获取wan口状态数据

    }

}
