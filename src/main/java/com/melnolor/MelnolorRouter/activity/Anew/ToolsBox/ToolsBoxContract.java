/*
 * Defines the contract between the tools box screen and its presenter. The presenter side requests
 * and downloads router update information, reboots or resets the router, and supplies item lists
 * for the screen's grids. The view side shows the matching dialogs, download progress, and state
 * codes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolsBox;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.view.MyGridView;

import java.util.ArrayList;

public class ToolsBoxContract {

    /**
     * The view is typed to ToolsBoxPresenter through BaseView, tying each view to this contract's
     * presenter.
     */
    interface ToolsBoxView extends BaseView<ToolsBoxPresenter> {


        boolean fragmentIsVisible();
        void showRouterUpdateDialog(Protocal0324Parser data);
        void showDownLoadDialog(String url);
        void showRestartDownTip();
        void showResetDownTip();
        void showUpdateState(int code);
        void showDownLoadDialogProgress(int percent);
        void dismissDownLoadDialog();

        void showStartUpdateDialog();
        void showRebootAndResetDialog(int code);
    }

    interface ToolsBoxPresenter extends BasePresenter {
        void requestRouterUpdateInfo();
        void getUpdateInfo();
        void download();
        void clearUpdateInfo();
        ArrayList<MyGridView.MyGridPlugin> getrouterSettingMoreItemData();
        ArrayList<MyGridView.MyGridPlugin> getrouterSettingOneItemData();
        ArrayList<MyGridView.MyGridPlugin> getIntelligenteApplicationData();
        /**
         * The element type is nested in ToolsBoxPresent, so this contract depends on that class.
         */
        ArrayList<ToolsBoxPresent.RouterActionData> getExpandSettingData();
        void rebootRouter();
        void resetRouter();


    }
}
