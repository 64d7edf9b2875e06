package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.NewUtils;

public class NetworkDetailActivity extends BaseActivity<NetworkConstract.networkPresenter> implements View.OnClickListener, NetworkConstract.networkView {
    /**
     * Shown for any address field the WAN status leaves empty, and for all of them once retries
     * run out.
     */
    private final String DEFAULT = "0.0.0.0";
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.net_detail_status)
    TextView netDetailStatus;
    @Bind(R.id.tv_version_title)
    TextView tvVersionTitle;
    @Bind(R.id.net_detail_up_speed)
    TextView upSpeed; //up speed
    @Bind(R.id.net_detail_unit)
    TextView upUnit;
    @Bind(R.id.net_detail_down_speed)
    TextView downSpeed;//down
    @Bind(R.id.net_detail_down_unit)
    TextView downUnit;
    @Bind(R.id.net_detail_inter_access)
    TextView netDetailInterAccess;//接入方式
    @Bind(R.id.net_detail_mask)
    TextView netDetailMask;//子网掩码
    @Bind(R.id.net_detail_gateway)
    TextView netDetailGateway;//默认网关
    @Bind(R.id.net_detail_dns1)
    TextView netDetailDns1;//首选dns
    @Bind(R.id.net_detail_dns2)
    TextView netDetailDns2;//备用dns
    @Bind(R.id.net_check_version_layout)
    RelativeLayout mCheckVersion;
    @Bind(R.id.net_detail_inter_ip)
    TextView mIp;
    private String access = "";
    /**
     * Mode codes as reported by app.getMode and WanPortStatus.getMode. setAccessType maps each
     * code to a label. BRIDGE also greys the speed texts and stops showRate from filling them.
     */
    private final int DHCP = 0x00;
    private final int STATIC = 0x01;
    private final int PPPoE = 0x02;
    private final int RUSSIA_PPPOE = 0x03;
    private final int RUSSIA_PPTP = 0x04;
    private final int RUSSIA_L2TP = 0x05;
    private final int BRIDGE = 0x10;
    private final int CLOUND_OFFLINE = 0xff;
    /**
     * Number of WAN re-requests sent after errors; it reaches at most 3, and then showWanErrror
     * resets it to 0.
     */
    private int retry = 0;

    /**
     * Starts true so the first resume requests the diagnosis. onResume clears it after sending,
     * and onPause sets it again.
     */
    private boolean isContinue = true;

    private Protocal1800Parser.WanPortStatus wanPortStatus;

    /**
     * Starts as -1, is replaced by app.getMode in initValues and later by the WAN status mode in
     * initWanStatus. showRate fills the rates only when it is not BRIDGE.
     */
    private int mode = -1;
    private boolean isCloud = false;

    private Wan.MESH_CONN_STA mStatus;

    private boolean isConnectNet = false;

    @Override
    protected void init2() {
        presenter = new NetworkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_network_detail);
        ButterKnife.bind(this);
        initValues();
    }


    @Override
    protected void onPause() {
        super.onPause();
        isContinue = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isContinue) {
            presenter.getWanDialog();
            isContinue = false;
        }
    }

    private void initValues() {
        // These cached values decide the first colors, the status text, and whether a WAN request
        // is needed.
        isCloud = NetWorkUtils.getInstence().isCloudDirectLink();
        mode = app.getMode();
        isConnectNet = app.isConnectNet();
        wanPortStatus = app.getWanPortStatus();
        LogUtil.i("---------云桥", isCloud + "--" + mode);
        tvTitleName.setText(R.string.net_detail_title);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setVisibility(View.INVISIBLE);
        // Example: a mode of 0x10 (bridge) greys both speed texts, because showRate will not fill
        // them in that mode.
        if (mode == BRIDGE) {
            upSpeed.setTextColor(getResources().getColor(R.color.light_s_gray));
            downSpeed.setTextColor(getResources().getColor(R.color.light_s_gray));
        } else {
            upSpeed.setTextColor(getResources().getColor(R.color.third_title_font_color));
            downSpeed.setTextColor(getResources().getColor(R.color.third_title_font_color));
        }

        if (isConnectNet) {
            netDetailStatus.setText(R.string.net_detail);
            netDetailStatus.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            netDetailStatus.setText(R.string.net_detail_failed);
            netDetailStatus.setTextColor(getResources().getColor(R.color.text_red));
            // initWanStatus overwrites this "N/A" once a WAN status is applied.
            if (isCloud) {
                netDetailInterAccess.setText("N/A");
            }
        }

        if (wanPortStatus == null || wanPortStatus.getIpaddr().equals("0.0.0.0")) {
            presenter.getWan();
            showLoadingDialog();
        } else {
            initWanStatus();
        }
        presenter.getNetRate();
    }

    /**
     * Maps a mode code to its label in access. For example, 0x02 gives the PPPoE description and
     * 0x05 the Russia L2TP one, while 0xff or an unlisted code such as 0x07 gives "N/A".
     */
    private void setAccessType(int tag) {
        switch (tag) {
            case DHCP:
                access = getString(R.string.mesh_internet_dhcp_desc);
                break;
            case STATIC:
                access = getString(R.string.mesh_internet_staticip_desc);
                break;
            case PPPoE:
                access = getString(R.string.mesh_internet_pppoe_desc);
                break;
            case RUSSIA_PPPOE:
                access = getString(R.string.ms_choose_net_type_ppoe_russia);
                break;
            case RUSSIA_PPTP:
                access = getString(R.string.ms_choose_net_type_pptp_russia);
                break;
            case RUSSIA_L2TP:
                access = getString(R.string.ms_choose_net_type_l2tp_russia);
                break;
            case BRIDGE:
                access = getString(R.string.mesh_internet_repeater_desc);
                break;
            case CLOUND_OFFLINE:
                access = "N/A";
            default:
                access = "N/A";
        }
    }

    @Override
    public void setPresenter(NetworkConstract.networkPresenter presenter) {

    }

    @Override
    public void ErrorHandle(int code) {
        //错误处理如果不需要就为空实现
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void toNextActivity(Class c) {

    }

    @Override
    public void showRate(int up, int down) {
        // Skips updates once the activity is finishing. Each value goes through
        // NewUtils.formateSpeedKB_toMb before display, and in bridge mode the speed texts keep
        // their earlier content.
        if (!isFinishing()) {
            if (mode != BRIDGE) {//桥接模式下无速率
                upSpeed.setText("" + NewUtils.formateSpeedKB_toMb(up));
                downSpeed.setText("" + NewUtils.formateSpeedKB_toMb(down));
            }
        }
    }

    @Override
    public void showDiag(Wan.WanDiag diag) {
        mStatus = diag.getStatus();
        if (netDetailStatus != null) {
            // Only CONNECTED shows the green status; every other state shows the red failure text.
            if (mStatus == Wan.MESH_CONN_STA.CONNECTED) {
                netDetailStatus.setText(R.string.net_detail);
                netDetailStatus.setTextColor(getResources().getColor(R.color.text_green));
            } else {
                netDetailStatus.setText(R.string.net_detail_failed);
                netDetailStatus.setTextColor(getResources().getColor(R.color.text_red));
            }
        }

    }

    @Override
    public void showDiagError(int error) {
        if (!isFinishing()) {
            netDetailStatus.setText(R.string.net_detail_failed);
            netDetailStatus.setTextColor(getResources().getColor(R.color.text_red));
        }
    }

    @Override
    public void showWanCfg(Protocal1800Parser.WanPortStatus wanPortStatus) {
        // The new status replaces the cached one and initWanStatus renders it. A null status ends
        // in showWanErrror, which may request again.
        this.wanPortStatus = wanPortStatus;
        hideLoadingDialog();
        initWanStatus();
    }

    public void initWanStatus() {
        if (!isFinishing()) {
            if (wanPortStatus != null) {
                String ip = wanPortStatus.getIpaddr();
                String mask = wanPortStatus.getMask();
                String gateWay = wanPortStatus.getGateway();
                String dns1 = wanPortStatus.getDns1();
                String dns2 = wanPortStatus.getDns2();
                mIp.setText(TextUtils.isEmpty(ip) ? DEFAULT : ip);
                netDetailMask.setText(TextUtils.isEmpty(mask) ? DEFAULT : mask);
                netDetailGateway.setText(TextUtils.isEmpty(gateWay) ? DEFAULT : gateWay);
                netDetailDns1.setText(TextUtils.isEmpty(dns1) ? DEFAULT : dns1);
                netDetailDns2.setText(TextUtils.isEmpty(dns2) ? DEFAULT : dns2);
                mode = wanPortStatus.getMode();
                setAccessType(mode);
                netDetailInterAccess.setText(access);
            } else {
                // A null status is handled like a request failure with code 546, so it enters the
                // retry path.
                showWanErrror(546);
            }

        }
    }

    @Override
    public void showWanErrror(int error) {
        if (!isFinishing()) {
            // Errors arriving with retry at 0, 1 and 2 each send getWan again. The next error
            // hides the loading dialog, shows the defaults and resets the counter, so a later
            // error starts a new round of three. The counter is reset only here, not when a status
            // arrives.
            if (retry < 3) {
                presenter.getWan();
                retry++;
            } else {
                hideLoadingDialog();
                mIp.setText(DEFAULT);
                netDetailMask.setText(DEFAULT);
                netDetailGateway.setText(DEFAULT);
                netDetailDns1.setText(DEFAULT);
                netDetailDns2.setText(DEFAULT);
                netDetailInterAccess.setText("N/A");
                retry = 0;
            }
        }
    }
}
