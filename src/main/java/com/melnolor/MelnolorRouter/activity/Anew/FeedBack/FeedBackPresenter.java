/*
 * Checks and submits user feedback, keeps the feedback server URL in the private preferences store
 * "FeedBackIP" under the key "ip", and starts a diagnostic log upload. The constructor registers
 * itself with the view, which then calls feedback with the text, contact and pictures. The upload
 * callbacks close the progress dialog and report through toasts or view.feedbackSuccess. getIp
 * writes the "ip" key, and a failed upload removes it, so the next getIp call resolves the host
 * again.
 */
package com.melnolor.MelnolorRouter.activity.Anew.FeedBack;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;
import com.melnolor.MelnolorRouter.nohttp.NoHttpRequestManager;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.ImageToast;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackPresenter extends BaseModel implements FeedBackContract.Presenter {

    FeedBackContract.View view;

    /**
     * Set by the lookup thread in getIp and read after the join; it keeps its earlier value
     * between calls and is null until a lookup succeeds.
     */
    private InetAddress ip;

    public FeedBackPresenter(FeedBackContract.View view){
        this.view = view;
        // Registering here means the view can call this presenter right after construction, with
        // no separate setup step.
        view.setPresenter(this);
    }

    @Override
    public void feedback(String et_feedback, String et_contact, ArrayList<String> pictures) {
        // An empty text only shows a toast and sends nothing; a failed content or contact check
        // also stops here, with no toast from this presenter.
        if(et_feedback.equals("")){
            CustomToast.ShowCustomToast(R.string.feedback_by_email_tip_empty_feedback);

        }else if(!DetectedDataValidation.VerifyFeedbackContent(et_feedback)){
            return;

        }else if(!DetectedDataValidation.VerifyFeedbackContact(et_contact)){
            return;

        }else {

            view.showFbDialog();

            NoHttpRequestManager.requestUploadPictureFb(mContext, "-1", mApp.getUsername(), et_feedback,
                    et_contact, pictures, new HttpListener<JSONObject>() {

                        @Override
                        public void onSucceed(int what, Response<JSONObject> response) {
                            LogUtil.e("response", response.toString());
                            view.dismissFbDialog();
                            // The server's verdict is the string in the "error" field; if that
                            // field is missing, error stays empty and the reply is handled as a
                            // failure.
                            JSONObject json = response.get();
                            String error = "";
                            try {
                                error = json.getString("error");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only an exact match with the fixed success text counts as success;
                            // any other value, including an empty one, shows the failure toast.
                            if(error.equals("成功")){
                                Log.i("feedback", " on response String" + response.toString());
                                ImageToast.CreateImageToast(mContext, R.mipmap.feedback_icon_success,
                                        mApp.getString(R.string.feedback_tip_complete)).show();
                                view.feedbackSuccess();
                            }else {
                                CustomToast.ShowCustomToast(R.string.feed_back_failed_title);
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<JSONObject> response) {
                            LogUtil.e("error_response", response.toString());
                            view.dismissFbDialog();
                            CustomToast.ShowCustomToast(R.string.feed_back_failed_title);
                            // Removing the cached URL makes the next getIp call run a fresh lookup
                            // instead of finding the key and returning at once.
                            SharedPreferences sp = mContext.getSharedPreferences("FeedBackIP", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.remove("ip");
                            edit.apply();// 提交修改
                        }
                    });
        }
    }

    // Resolves the feedback server once and caches its URL, waiting at most 3 seconds for the lookup
    @Override
    public void getIp() {
        SharedPreferences sp = mContext.getSharedPreferences("FeedBackIP", Context.MODE_PRIVATE);
        // Once a URL is stored, this method does nothing; the lookup runs only when the key is
        // absent, such as on first use or after a failed upload.
        if(!sp.contains("ip")) {
            // The name lookup is blocking network work, so it runs on its own thread while the
            // caller waits for it below.
            Thread getIpThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ip = InetAddress.getByName("feedback-server.example");
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                }
            });
            getIpThread.start();
            try {
                // Blocks the caller for at most 3000 ms; if the lookup is still running then, ip
                // keeps its earlier value (null on a first call), and with null nothing is
                // written, so a later call tries again.
                getIpThread.join(3000);
                SharedPreferences.Editor edit = sp.edit();
                if (ip != null) {
                    edit.putString("ip", "http://" + ip.getHostAddress() + ":1024/data/lua");
                }
                edit.apply();// 提交修改
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void upLoadLog() {
        // Both callbacks are empty, so the upload's result never reaches the view or the user.
        mRequestService.GetDiagLogUpload(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * Lifecycle hooks required by BasePresenter; this presenter has no work to start or pause.
     */
    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

}
