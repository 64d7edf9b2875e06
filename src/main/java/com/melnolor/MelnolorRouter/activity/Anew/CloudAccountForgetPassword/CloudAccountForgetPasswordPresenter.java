/*
 * Checks the account typed on the forgotten-password screen and starts a reset by SMS for a phone
 * number or by email for an address, using the request service inherited from BaseModel. Results
 * come back through listener callbacks that drive the view. On success the matching reset screen
 * opens with the account. Every failure or rejected input re-enables the next button so the user
 * can try again.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetEmailActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class CloudAccountForgetPasswordPresenter extends BaseModel
        implements CloudAccountForgetPasswordContract.Presenter {
    private final CloudAccountForgetPasswordContract.View mView;


    public CloudAccountForgetPasswordPresenter(CloudAccountForgetPasswordContract.View view) {
        mView = view;
    }

    @Override
    public void start() {}

    @Override
    public void pause() {}

    @Override
    public void requestRestAccount(final String username) {
        int[] hintWordIds = {R.string.cloud_account_forget_password_account_hint};
        String[] values = {username};
        // When VerifyEmptyField reports false, no request is sent and the button that the view
        // disabled is turned back on.
        boolean b = DetectedDataValidation.VerifyEmptyField(mContext, hintWordIds, values);
        if (!b) {
            mView.setNextBtnEnable(true);
            return;
        }
        SocketManagerAssignServer.getInstance().resetSocket();
        // The phone check runs first, so input accepted by both VerifyMobileNum and VerifyEmail
        // takes the SMS path.
        if (DetectedDataValidation.VerifyMobileNum(username)) {
            getVerifyCode(username);
        } else if (DetectedDataValidation.VerifyEmail(username)) {
            String languageAndLocation = Utils.getLanguageAndLocation();
            // invoke vaemail request
            mRequestService.cloudVaEmailReq(username,
                    "",
                    3,
                    languageAndLocation,
                    new ICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            mView.toNextActivity(CloudAccountResetEmailActivity.class, username);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            mView.setNextBtnEnable(true);
                            // ErrorHandle runs for every code; 4097 and 4098 also show the
                            // loading-failure toast, and other codes get nothing more.
                            mView.ErrorHandle(errorCode);
                            switch (errorCode) {
                                case 4097:
                                case 4098:
                                    CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
                                    return;
                            }

                        }
                    });
        } else {
            // Input that is neither a phone number nor an email address is rejected here without
            // sending any request.
            mView.setNextBtnEnable(true);
            CustomToast.ShowCustomToast(R.string.cloud_account_forget_password_tip_account_invalid);
        }
    }

    @Override
    public void getVerifyCode(final String phoneNum) {
        mRequestService.cloudVaSmsReq(phoneNum, 3, new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult t) {
                // The send time is saved against this number before the phone reset screen opens.
                mApp.saveSendSMSTime(phoneNum);
                mView.toNextActivity(CloudAccountResetPhonePasswordActivity.class, phoneNum);
            }

            @Override
            public void onFailure(int errorCode) {
                mView.setNextBtnEnable(true);
                mView.ErrorHandle(errorCode);
                switch (errorCode) {
                    case 4097:
                    case 4098:
                        CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
                        return;
                    // Code 9011 is handled like success: after ErrorHandle has run, the send time
                    // is saved and the phone reset screen still opens.
                    case 9011:
                        mApp.saveSendSMSTime(phoneNum);
                        mView.toNextActivity(CloudAccountResetPhonePasswordActivity.class, phoneNum);
                        break;
                }

            }
        });
    }


}
