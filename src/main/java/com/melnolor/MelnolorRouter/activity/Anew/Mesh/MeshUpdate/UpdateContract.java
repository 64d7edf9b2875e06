/*
 * Pairs the presenter and view interfaces for the mesh update screen: the view asks the presenter
 * to load nodes, check versions and upgrade, and the presenter answers through the view's show and
 * hide methods.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.List;

public class UpdateContract {

  interface updatePresenter extends BasePresenter {

    /**
     * 下载升级文件，开始升级
     */
    void download();

    /**
     * 获取全部设备信息
     */
    void getAllNode();

    /**
     * Starts the upgrade for the given devices; the activity passes only those whose serials
     * appeared in the last version list.
     */
    void getUpgradeInfo(List<UcMOlUpgrade.fw_mesh_device_info_t> infos);

    /**
     * 请求旧协议的版本更新信息
     */
    void requestOldUpdateInfo();

    /**
     * 请求版本更新信息
     */
    void requestUpdateInfo(List<UcMOlUpgrade.fw_mesh_device_info_t> infos);

    /**
     * Called by the activity once an upgrade has been shown as successful, to clear the
     * presenter's operation state.
     */
    void resetOp();
  }

  interface updataView extends BaseView<updatePresenter> {

    void dismissDialog();

    void hideCheckingPop();

    /**
     * 准备升级，不展示时间进度
     *
     * @param msg 进度展示内容
     */
    void preparDownload(String msg);

    /**
     * 展示所有节点信息
     *
     * @param parser 节点信息
     */
    void showAllNode(Protocal1700Parser parser);

    void showCheckingPop();

    /**
     * 展示下载进度
     *
     * @param progress 下载进度
     * @param left 剩余时间
     */
    void showDownloadInfo(int progress, int left);

    /**
     * 显示旧协议网关版本信息
     *
     * @param info 版本信息
     */
    void showOldUpdateInfo(Protocal0324Parser info);

    /**
     * 展示版本更新信息
     *
     * @param infos 各设备版本更新信息
     */
    void showUpdateInfo(List<UcMOlUpgrade.version_info_t> infos);

    /**
     * 展示设备升级状态
     */
    void showUpgrade();
  }
}
