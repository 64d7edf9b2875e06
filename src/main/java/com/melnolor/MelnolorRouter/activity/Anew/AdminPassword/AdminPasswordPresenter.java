/*
 * Validates a new admin password and sends the change request to the router. The checks run in
 * order: empty fields, then password format, then whether the new and confirm texts match. Any
 * failed check shows a toast and sends nothing. On success the new password is saved in
 * preferences and the app's has-password flag is updated.
 */
package com.melnolor.MelnolorRouter.activity.Anew.AdminPassword;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class AdminPasswordPresenter extends BaseModel implements AdminPasswordContract.Presenter {

   private final AdminPasswordContract.View mView;

    public AdminPasswordPresenter(AdminPasswordContract.View view) {
        mView = view;
    }


    @Override
    public void modifyRouterPwd(boolean isCurrPwdNull, String oldPwd, String newPwd, String cfmPwd) {
        // Each text is checked against the message at the same index, so tips and names must stay
        // aligned. When isCurrPwdNull is true, the short-circuit skips the current-password check
        // entirely.
        int[] tips1 = {R.string.modify_router_pwd_curr_pwd};
        int[] tips2 = {R.string.modify_router_pwd_new_pwd, R.string.modify_router_pwd_cfm_pwd};
        String[] names1 = {oldPwd};
        String[] names2 = {newPwd, cfmPwd};

        if ((isCurrPwdNull || DetectedDataValidation.VerifyEmptyField(mContext, tips1, names1))
                && DetectedDataValidation.VerifyEmptyField(mContext, tips2, names2)) {

            if (!DetectedDataValidation.VerifyPassword(newPwd)) {
                CustomToast.ShowCustomToast(R.string.modify_router_pwd_tip_password_invalid);
            } else if (!newPwd.equals(cfmPwd)) {
                CustomToast.ShowCustomToast(R.string.pwd_not_same);
            } else {
                mView.showSaveingDialog();

                mRequestService.requestUpdatePwd("admin", oldPwd, newPwd, new ICompletionListener() {

                    @Override
                    public void onFailure(int code) {
                        // 1: the current password was rejected
                        if (code == 1) {
                            CustomToast.ShowCustomToast(R.string.modify_router_pwd_tip_login_passwd_error);
                        } else {
                            CustomToast.ShowCustomToast(R.string.save_failed);
                        }
                        mView.dismissSaveDialog();
                        mView.ErrorHandle(code);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        mView.dismissSaveDialog();
                        CustomToast.ShowCustomToast(R.string.save_successfully);
                        // Stores the new password in the login preferences, keyed by the router's
                        // sn, then finishes the screen.
                        SharedPreferencesUtils.saveSharedPrefrences("login", mApp.getBasicInfo().sn, newPwd);
                        mView.toNextActivity(MainActivity.class);
                        // An empty new password marks the router as having none (1) and anything
                        // else sets 0, matching the values initView switches on.
                        mApp.setPwdIsNone(newPwd.equals("") ? 1 : 0);
                    }
                });
            }

        }
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }
}
