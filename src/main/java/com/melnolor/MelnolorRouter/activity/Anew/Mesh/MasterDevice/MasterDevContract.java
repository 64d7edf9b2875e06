/*
 * Declares the two interfaces of the master-device screen: a presenter that deletes a management
 * list or loads a node by serial number, and the view callbacks it reports results, counts and
 * error statuses through.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

public class MasterDevContract {
    //P层接口
    interface masterDevPresenter extends BasePresenter {
        //删除子路由所属的主路由
        void delMasterDev(Node.MxpManageList manageList);

        void getMasterDev(String serialNum);
    }

    //V层接口
    interface masterDevView extends BaseView<masterDevPresenter> {
        void showDelSuccess();

        void showDelFailed(int status);

        //获取所属主路由信息
        void showMasterDev(Node.MxpInfo mxpInfo);

        //获取 主节点数量，子路由统计
        void showNodeCount(int count);

        void showError(int status);
    }
}
