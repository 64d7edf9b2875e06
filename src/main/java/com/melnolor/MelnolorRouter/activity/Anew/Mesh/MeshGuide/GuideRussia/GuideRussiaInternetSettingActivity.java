/*
 * Collects the account, the password, the MTU and, for PPTP and L2TP, the server, builds a
 * one-port WAN config for the chosen mode and hands it to the presenter. The view methods are the
 * presenter's callbacks: hidePopwindow and isErrorVisible restore the form, showNextStep moves to
 * the Wi-Fi step with the mesh id, and showTroubleType opens the troubleshooting page. Next stays
 * disabled from submit until one of the first three callbacks runs, which keeps one submit in
 * flight.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideRussia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

/**
 * Quick-setup guide, Russian PPPoE / PPTP / L2TP step (WAN mode 3, 4 or 5 in the "mode" extra).
 * The address is always obtained automatically; the presenter saves the config, waits for the
 * connection and reports the mesh id.
 */
public class GuideRussiaInternetSettingActivity extends BaseActivity<GuideRussiaContract.guideRussiaPresenter>
        implements View.OnClickListener, GuideRussiaContract.guideRussiaView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.m_russia_server_layout)
    View serverLayout;
    @Bind(R.id.m_russia_server_label)
    TextView serverLabel;
    @Bind(R.id.m_russia_server)
    EditText etServer;
    @Bind(R.id.m_russia_account)
    EditText etAccount;
    @Bind(R.id.m_russia_pwd)
    EditText etPwd;
    @Bind(R.id.m_russia_mtu)
    EditText etMtu;
    @Bind(R.id.m_russia_error)
    TextView tvError;
    @Bind(R.id.m_russia_next)
    Button btnNext;

    private static final int PPPOE = 3;
    private static final int PPTP = 4;
    private static final int L2TP = 5;
    /**
     * Mode passed to the troubleshooting page; its PPPoE texts cover the Russian dial-up types.
     */
    private static final int ADLS = 2;
    /**
     * One of PPPOE, PPTP or L2TP; an absent extra gives PPPOE, and any value other than 3 or 4
     * builds an L2TP config in submit.
     */
    private int mode;
    /**
     * From the "hand" extra, false when absent; it shows the back button and lets back leave the
     * screen.
     */
    private boolean hand;

    @Override
    protected void init2() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        presenter = new GuideRussiaPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_guide_russia);
        ButterKnife.bind(this);
        mode = getIntent().getIntExtra("mode", PPPOE);
        hand = getIntent().getBooleanExtra("hand", false);
        headerTitle.setText(mode == PPTP ? R.string.ms_choose_net_type_pptp_russia
                : mode == L2TP ? R.string.ms_choose_net_type_l2tp_russia : R.string.ms_choose_net_type_ppoe_russia);
        // PPPoE has no server; PPTP and L2TP show the row, with a label naming their server type.
        serverLayout.setVisibility(mode == PPPOE ? View.GONE : View.VISIBLE);
        serverLabel.setText(mode == L2TP ? R.string.ms_net_setting_russia_l2tp_service : R.string.ms_net_setting_russia_pptp_service);
        // Default MTU per mode, each inside the range submit accepts for that mode: 1480 lies
        // within 576–1492 and 1460 within 576–1460.
        etMtu.setText(mode == PPPOE ? "1480" : "1460");
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(hand ? View.VISIBLE : View.GONE);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.m_russia_next) {
            submit();
        }
    }

    private void submit() {
        // Only the server is trimmed; the account and password are sent as typed.
        String server = etServer.getText().toString().trim();
        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        String mtuText = etMtu.getText().toString();
        // An empty MTU becomes 0, which is below 576 and so fails the range check with the MTU
        // tip.
        int mtu = TextUtils.isEmpty(mtuText) ? 0 : Integer.valueOf(mtuText);
        // The checks run in order and only the first failing one is shown: server, then account,
        // then MTU range.
        if (mode != PPPOE && TextUtils.isEmpty(server)) {
            CustomToast.ShowCustomToast(getString(R.string.input, serverLabel.getText()));
        } else if (TextUtils.isEmpty(account)) {
            CustomToast.ShowCustomToast(getString(R.string.input, getString(R.string.ms_net_setting_russia_user)));
        } else if (mode == PPPOE && (mtu < 576 || mtu > 1492)) {
            CustomToast.ShowCustomToast(R.string.ms_net_setting_mtu_tip);
        } else if (mode != PPPOE && (mtu < 576 || mtu > 1460)) {
            CustomToast.ShowCustomToast(R.string.ms_net_setting_mtu_tip2);
        } else {
            // Address settings are always automatic with empty DNS entries, and this one net
            // object goes into whichever of the three configs is built.
            Wan.IpnetCfg net = Wan.IpnetCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
            // Only port 0 is configured, and setMode carries the same 3, 4 or 5 the screen was
            // opened with.
            Wan.WanPortCfg.Builder port = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(mode);
            if (mode == PPPOE) {
                port.setRsadsl(Wan.RussiaAdslCfg.newBuilder().setUname(account).setPasswd(pwd).setMtu(mtu)
                        .setSrvName("").setService("").setAutoIp(true).setNetcfg(net));
            } else if (mode == PPTP) {
                port.setRsapptp(Wan.RussiaPPTPCfg.newBuilder().setPptpSrv(server).setUname(account).setPasswd(pwd)
                        .setMtu(mtu).setAutoIp(true).setNetcfg(net));
            } else {
                port.setRsal2Tp(Wan.RussiaL2tpCfg.newBuilder().setL2TpSrv(server).setUname(account).setPasswd(pwd)
                        .setMtu(mtu).setAutoIp(true).setNetcfg(net));
            }
            tvError.setVisibility(View.GONE);
            btnNext.setEnabled(false);
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.mesh_trouble_connect);
            presenter.submitWanCfg(Wan.WanCfg.newBuilder().addWan(port).setTimestamp(System.currentTimeMillis()).build());
        }
    }

    @Override
    public void hidePopwindow() {
        if (!isFinishing()) {
            btnNext.setEnabled(true);
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void showNextStep(String meshId) {
        if (!isFinishing()) {
            btnNext.setEnabled(true);
            PopUtil.hideSavePop(true, R.string.mesh_trouble_connected);
            // The Wi-Fi step is started without finishing this screen, so back from there returns
            // here.
            Intent intent = new Intent(context, GuideWiFiActivity.class);
            intent.putExtra("MESH_ID", meshId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void showTroubleType(int enum_type, int dialDiagErrCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(context, TroubleShootingActivity.class);
            // The troubleshooting page always gets ADLS as its mode, whatever Russian type is
            // being set up; the two codes pass through unchanged.
            intent.putExtra("MODE", ADLS);
            intent.putExtra("ERROR_CODE", enum_type);
            intent.putExtra("CONN_CODE", dialDiagErrCode);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void isErrorVisible(int visiblity) {
        if (!isFinishing()) {
            // hidePopwindow also re-enables Next, so showing or hiding the error text always
            // leaves the form ready for another try.
            hidePopwindow();
            tvError.setVisibility(visiblity);
        }
    }

    @Override
    public void onBackPressed() {
        if (hand) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }

    @Override
    public void setPresenter(GuideRussiaContract.guideRussiaPresenter presenter) {
    }

    @Override
    public void toNextActivity(Class cls) {
    }

    @Override
    public void ErrorHandle(int errorCode) {
    }
}
