/*
 * Screen that shows whether the phone's current Wi-Fi connection already uses the device assistant
 * and lets the user turn it on. onCreate binds the views and calls initView, which reads the
 * phone's WLAN IP. Once coarse location is granted, initView reads the connected Wi-Fi MAC and
 * asks the presenter for the assistant config under a loading dialog. The reply's connection type
 * sets the button state in isBtnEnable. Pressing the button sends the IP and shows a saving pop
 * that the presenter's result closes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshNoops;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.permission.PermissionUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class NoopsycheHeplerActivity extends BaseActivity<NoopsHelperContract.noopsHelperPresenter>
        implements NoopsHelperContract.noopsHelperView {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.btn_helper)
    Button btnHelper;
    @Bind(R.id.tv_access_tip)
    TextView tvAccessTip;

    /**
     * mIp is sent on save and mMac on read. mConnectType mirrors the assistant's connection type,
     * and -1 means no config has been read yet, which leaves the button enabled.
     */
    private String mIp = "";
    private String mMac = "";
    private Advance.DeviceAssistant mDevAss;
    private int mConnectType = -1;

    @Override
    protected void init2() {
        presenter = new NoopsHelperPresenter(this);
    }

    private void initView() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.ms_noop_helper_title);

        mIp = Utils.getWlanCurrentIp();
        //无定位权限时先申请，在授权结果回调中再获取MAC
        boolean isLocationOpen = PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Below Android M with the permission missing, neither a permission request nor a query is
        // made from here.
        if (!isLocationOpen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            }
        } else {
            mMac = Utils.getConnectedWifiMacAddress(context);
            LogUtil.i("NoopsHelper","NoopsycheHeplerActivity ip="+mIp + " mac="+mMac );
            //获取智能助手状态
            presenter.getConnectInfo(mMac);
            showLoadingDialog();
        }
    }

    @OnClick({R.id.iv_gray_back, R.id.btn_helper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.btn_helper:
                // The save sends the IP read in initView; the saving pop stays up until setFailed
                // or showSetSuccess hides it.
                presenter.setConnectInfo(mIp);
                PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                break;
        }
    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    public void toNextActivity(Class c) {

    }

    @Override
    public void showConnectInfo(Advance.DeviceAssistant deviceAssistant) {
        // Skips the update when the activity is closing, so a late reply does not touch its views.
        if (!isFinishing()) {
            this.mDevAss = deviceAssistant;
            mConnectType = this.mDevAss.getConntype();
            LogUtil.i("kami", "----------"+mConnectType);
            hideLoadingDialog();
            isBtnEnable();
        }
    }

    @Override
    public void showGetFailed() {
        hideLoadingDialog();
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    @Override
    public void setFailed() {
        PopUtil.hideSavePop(false, R.string.normal_pop_save_success);
    }

    @Override
    public void showSetSuccess() {
        // A successful save is shown as connection type 1, the same state a read reporting 1
        // produces, so the button is disabled and tip2 is shown.
        mConnectType = 1;
        isBtnEnable();
        PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
    }

    /**
     * Maps mConnectType to the button state: 0 disables it and shows tip3, 1 disables it and shows
     * tip2, and any other value, such as the initial -1, enables it and hides the tip.
     */
    private void isBtnEnable(){
        if (mConnectType == 0) {
            btnHelper.setEnabled(false);
            tvAccessTip.setVisibility(View.VISIBLE);
            tvAccessTip.setText(R.string.ms_noop_helper_tip3);
        } else if (mConnectType == 1) {
            btnHelper.setEnabled(false);
            tvAccessTip.setVisibility(View.VISIBLE);
            tvAccessTip.setText(R.string.ms_noop_helper_tip2);
        } else {
            btnHelper.setEnabled(true);
            tvAccessTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(NoopsHelperContract.noopsHelperPresenter presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_noopsyche_hepler);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code is handled the same way, and the MAC is read and the query sent
        // whatever grantResults holds.
        boolean isAuth = true;
        for (int i : grantResults) {
            if (i == PackageManager.PERMISSION_DENIED) {
                isAuth = false;
                break;
            }
        }

        mMac = Utils.getConnectedWifiMacAddress(context);

        LogUtil.i("WiFiMacAddress", "ip=" + mIp + " mac=" + mMac);
        //获取智能助手状态
        presenter.getConnectInfo(mMac);
        showLoadingDialog();
    }
}
