/*
 * Carries out the two requests of the reset screen through mRequestService and mContext from
 * BaseModel. getVeryCode disables the send button and asks for an SMS code. On success it shows a
 * toast and starts the view's countdown; on failure it reports the error and enables the button
 * again. modify checks the inputs locally in a fixed order, then sends the code with the encrypted
 * new password. On success it resets the socket and sends the user to the login screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword;

import android.view.View;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class CloudAccountResetPhonePasswordPresenter extends BaseModel implements CloudAccountResetPhonePasswordContract.Presenter {

    private final CloudAccountResetPhonePasswordContract.View mView;

    public CloudAccountResetPhonePasswordPresenter(CloudAccountResetPhonePasswordContract.View View) {
        mView = View;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }
    @Override
    public void getVeryCode(View view,String useName) {
        // On success the button stays disabled; the view's countdown enables it again when it
        // reaches zero.
        mView.setViewEnable(view,false);
        // The same type value 3 is sent with the code-check request in modify.
        mRequestService.cloudVaSmsReq(useName, 3, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                CustomToast.ShowCustomToast(mContext.getResources().getString(R.string.cloud_account_tip_verif_code_send, useName));
                mView.showCountDown();
            }

            @Override
            public void onFailure(int errorCode) {
                mView.ErrorHandle(errorCode);
                mView.setViewEnable(view, true);
            }
        });
    }
    @Override
    public void modify(View view,String useName, String password,String passwordAgain, String code)
    {
        mView.setViewEnable(view,false);
        if(!Utils.isNetworkAvailable(mContext))
            CustomToast.ShowCustomToast(R.string.network_not_available);
        else {
            // hints and values are parallel arrays: hints[i] is the label for values[i] when the
            // empty-field check reports it.
            int[] hints = {R.string.cloud_account_reset_password_hint_new_password, R.string.cloud_account_reset_password_hint_cfm_pwd, R.string.cloud_account_hint_verif_code};
            String[] values = {password, passwordAgain, code};
            // Checks run in this order: code format, empty fields, password rules, then matching
            // passwords. The first one that fails enables the button again and stops; for example,
            // a valid code with different passwords ends at the mismatch toast.
            if (!DetectedDataValidation.VerifyVaCode(code)) {
                mView.setViewEnable(view, true);
                CustomToast.ShowCustomToast(R.string.cloud_account_tip_va_code_invalid);
            }
            else if(!DetectedDataValidation.VerifyEmptyField(mContext, hints, values))
            {
                // No toast is shown here; this branch only enables the button again.
                mView.setViewEnable(view, true);

            }
            else if (!DetectedDataValidation.VerifyCloudPassword(password)) {
                mView.setViewEnable(view, true);
                CustomToast.ShowCustomToast(R.string.cloud_account_tip_password_invalid);
            }
            else if(!password.equals(passwordAgain))
            {
                mView.setViewEnable(view,true);
                CustomToast.ShowCustomToast(R.string.pwd_not_same);
            }
            else
            {
                // The dialog is shown only after every local check passes, and both request
                // callbacks hide it.
                mView.showModifyDialog();
                // The password is not sent as typed: it is passed through encryptAccountPassword
                // together with the account name.
                mRequestService.cloudVaSmsMatchReq(useName, Utils.encryptAccountPassword(useName, password), code,3, new ICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        mView.setViewEnable(view,true);
                        mView.hideModifyDialog();
                        mView.Errorhandle(errorCode);
                    }
                    @Override
                    public void onSuccess(BaseResult result) {
                        mView.setViewEnable(view,true);
                        mView.hideModifyDialog();
                        // The socket is reset before the user goes to the login screen after a
                        // successful reset.
                        SocketManagerAssignServer.getInstance().resetSocket();
                        CustomToast.ShowCustomToast(R.string.cloud_account_reset_password_tip_modify_success);
                        mView.toNextActivity(CloudAccountLoginActivity.class);
                    }
                });


                }
        }
    }
}
