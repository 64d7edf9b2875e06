/*
 * Pairs the view and presenter interfaces used to find and add a new mesh node automatically. The
 * presenter sends add, scan, result-query, delete and serial-lookup requests, and each reply
 * reaches the view through one of the show callbacks.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.AutoAdd;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class LookForContract {
    interface lookView extends BaseView<lookPresenter>{
        //检测结果
        void showCheckResult(Node.MxpInfo mxpInfo);
        //返回list
        void showFoundSuccess(List<Node.MxpInfo> mxpInfoList);
        /**
         * Called when a scan fails or when its reply holds no node list.
         */
        void showNotFound();
        //真正添加成功
        void showRealAdd();
        //自动发现添加失败
        void showRealFailed(int code);
        //点击include返回发送包错误
        void showAddFailed();
        //点击include返回发送包正确
        void showAddSuccess();
        /**查询节点状态错误码*/
        void showCheckError(int code);
    }
    interface lookPresenter extends BasePresenter{
        /**添加节点*/
        void addNova(Node.MxpManageList MxpManageList);

        /**节点上线检测*/
        void checkNewNova();

        /**发送查询包给管理节点，检查结果*/
        void querryNodeResult(Node.MxpInfo mxpInfo);
        /**删除节点*/
        void delNode(Node.MxpManageList MxpManageList);
        /**根据sn检查节点*/
        void checkNodeBySN(String sn);
    }
}
