/*
 * Shows whether remote wake is active and lets the user turn it on. onStart asks the server for
 * the current energy mode and shows the work layout when the reported status is 1, or the sleep
 * layout otherwise. The wake button sends mode 1 and, on success, switches to the work layout
 * directly. Each request shows a dialog that its callbacks hide on both outcomes.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0704Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;

public class FarAwakeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.far_awake_layout_work)
    RelativeLayout workLayout;
    @Bind(R.id.far_awake_btn_awake)
    Button awakeBtn;
    @Bind(R.id.far_awake_layout_sleep)
    RelativeLayout sleepLayout;

    private void initView() {
        backBtn.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);
        headerTitle.setText(R.string.farawake_headertitle_farawake);

        awakeBtn.setOnClickListener(this);
    }

    /**
     * 查询远程唤醒状态
     **/
    private void requestFarAwakeState() {
        // Runs from onStart, so the shown state is refreshed each time the screen returns to the
        // foreground, not only when it is first created.
        showLoadingDialog();
        requestService.getEnergyMode(new ICompletionListener() {
            @Override
            public void onFailure(int status) {
                hideLoadingDialog();
                // handleRespCode gets the first chance at the status; only when it returns false
                // do 9004 and 9018 open the other-login dialog, and any other unhandled status is
                // ignored.
                if(!ErrorHandle.handleRespCode(FarAwakeActivity.this,status)){
                    if(status == 9004 ||status == 9018){
                        CustomDialogPlus.showOtherLoginDialog(context);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                Protocal0704Parser resultTemp = (Protocal0704Parser) result;
                // Skips the update when workLayout is null, e.g. for a reply that arrives after
                // the views were unbound; sleepLayout is assumed bound whenever workLayout is.
                if (workLayout != null) {
                    // The two layouts are set opposite to each other, so exactly one is visible:
                    // status 1 shows work, and any other value, such as 0, shows sleep.
                    workLayout.setVisibility(resultTemp.status == 1 ? View.VISIBLE : View.GONE);
                    sleepLayout.setVisibility(resultTemp.status == 1 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置远程唤醒方式
     **/
    private void setFarAwakeEnergyMode() {
        showSaveDialog();
        requestService.setEnergyMode(1, new ICompletionListener() {
            @Override
            public void onFailure(int status) {
                LogUtil.v("verbose", "远程唤醒失败");
                hideSaveDialog();
                CustomToast.ShowCustomToast(R.string.save_failed);
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideSaveDialog();
                // Applies the new state locally instead of querying again, matching what a status
                // of 1 shows in requestFarAwakeState.
                workLayout.setVisibility(View.VISIBLE);
                sleepLayout.setVisibility(View.GONE);
                CustomToast.ShowCustomToast(R.string.save_successfully);
            }
        });
    }

    @Override
    protected void init2() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_far_awake);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.far_awake_btn_awake:
                setFarAwakeEnergyMode();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestFarAwakeState();
    }
}
