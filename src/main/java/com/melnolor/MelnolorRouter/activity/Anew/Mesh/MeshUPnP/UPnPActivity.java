/*
 * Shows and edits the router's UPnP on/off setting through one toggle. onCreate asks the presenter
 * for the current setting, and showGetSuccess puts it on the toggle. Each user change shows a
 * saving popup and sends a new UPnPCfg through the presenter. status holds the value last
 * confirmed by the router and mChecked the value last shown or requested, which lets a failed save
 * roll the toggle back.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUPnP;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2302Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class UPnPActivity extends BaseActivity<UPnPContract.upnpPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        UPnPContract.upnpView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_upnp_switch)
    ToggleButton upnpSwtich;
    private Advance.UPnPCfg uPnPCfg;
    private boolean status;
    private boolean mChecked;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_upnpsetting);
        ButterKnife.bind(this);

        // The request is made before initView attaches the toggle listener; its result comes back
        // through showGetSuccess or showFailed.
        presenter.getUpnp();
        initView();
    }

    private void initView() {
        headerTitle.setText(R.string.mesh_upnp);
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        upnpSwtich.setOnCheckedChangeListener(this);
    }

    /**
     * 更新数据
     */
    private void upLoadData() {
        // Each request carries the requested status and the current wall-clock time in
        // milliseconds as its timestamp.
        uPnPCfg = Advance.UPnPCfg.newBuilder().setStatus(mChecked).setTimestamp(System.currentTimeMillis()).build();
        presenter.setUpnp(uPnPCfg);
    }


    @Override
    protected void initPresenter() {
        presenter = new UPnPPresenter(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes equal to mChecked, so setChecked(status) in showGetSuccess and
        // showSetFailed sends nothing, because mChecked is set to the same value just before.
        if (mChecked != isChecked) {
            if (!isFinishing()) {
                mChecked = isChecked;
                PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                upLoadData();
            }
        }
    }


    @Override
    public void setPresenter(UPnPContract.upnpPresenter presenter) {

    }

    @Override
    public void ErrorHandle(int errorCode) {
    }

    @Override
    public void showFailed(int errorCode) {
    }

    @Override
    public void showGetSuccess(Protocal2302Parser parser) {
        if (!isFinishing()) {
            status = parser.getuPnPCfg().getStatus();
            mChecked = status;
            upnpSwtich.setChecked(status);
        }
    }

    @Override
    public void showSetFailed(int errorCode) {
        if (!isFinishing()) {
            // On failure the saving popup is closed and a toast is shown. The switch is reset to
            // the last state known to be on the router.
            PopUtil.hideSavePop();
            mChecked = status;
            upnpSwtich.setChecked(status);
            CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
        }
    }

    @Override
    public void showSetSuccess() {
        if (!isFinishing()) {
            // A confirmed save makes the requested value the fallback for later failures. The
            // presenter then reloads the setting, which calls showGetSuccess again.
            status = mChecked;
            PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
        }
    }

    @Override
    public void toNextActivity(Class clazz) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save:
                break;
        }
    }
}
