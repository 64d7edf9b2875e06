/*
 * Loads and saves the two notification switches through the inherited mRequestService and reports
 * results to the view it was built with. getNotificationSwitch resets the assigned-server socket
 * before requesting. A save that succeeds hides the save dialog and shows a success toast, and
 * every failure goes to the view's ErrorHandle.
 */
package com.melnolor.MelnolorRouter.activity.Anew.NotificationSwitch;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdNotificatonResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class NotificationSwitchPresenter extends BaseModel implements NotificationSwitchContract.Presenter {

    private final NotificationSwitchContract.View mView;

    public NotificationSwitchPresenter(NotificationSwitchContract.View view) {
        mView = view;
    }


    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getNotificationSwitch() {
        //先清空当前socket
        SocketManagerAssignServer.getInstance().resetSocket();
        mRequestService.requestNotification(new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult data) {
                CmdNotificatonResult allSmsDataResult = (CmdNotificatonResult) data;
                // A null result shows both switches as on and saves (1, 1) straight away. When
                // that save succeeds it also shows the save-success toast.
                if (data == null) {
                    mView.showSwitch(1, 1);
                    setNotificationSwitch(1, 1);
                } else {
                    // Otherwise the two enable fields are passed through unchanged, and showSwitch
                    // treats 1 as on.
                    mView.showSwitch(allSmsDataResult.notificationEnable, allSmsDataResult.notificationTimeEnable);
                }
            }

            @Override
            public void onFailure(int code) {
                mView.ErrorHandle(code);
            }
        });
    }

    @Override
    public void setNotificationSwitch(int notificationSwitch, int notificationTimeSwitch) {
        mRequestService.setNotification(notificationSwitch, notificationTimeSwitch, new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult data) {
                mView.hideSaveingDialog();
                CustomToast.ShowCustomToast(R.string.save_successfully);
            }

            @Override
            public void onFailure(int code) {
                mView.ErrorHandle(code);
            }
        });
    }

}
