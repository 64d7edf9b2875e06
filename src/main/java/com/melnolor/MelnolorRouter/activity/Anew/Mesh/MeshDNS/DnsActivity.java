/*
 * Screen for viewing and saving the DNS settings of the first WAN port in the loaded
 * configuration. On creation it asks the presenter for the WAN configuration. showResult reads the
 * port's mode and DNS block and selects the automatic or manual radio; for automatic DNS it asks
 * for live WAN status, whose servers showWanStatus puts in the read-only fields. Radio changes
 * flow through onCheckedChanged into changeItem, which swaps the visible panel, sets autoMic and
 * refreshes the save button. Saving validates manual entries, rebuilds the port configuration for
 * the current mode around a new DNS block, and hands it to the presenter.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDNS;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.List;

public class DnsActivity extends BaseActivity<DnsContract.dnsPresenter> implements DnsContract.dnsView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_dns_auto_icon)
    RadioButton autoRadio;
    @Bind(R.id.mesh_dns_manual_icon)
    RadioButton manualRadio;
    @Bind(R.id.mesh_dns_child_auto)
    LinearLayout autoWrap;
    @Bind(R.id.mesh_dns_child_manual)
    LinearLayout manualWrap;
    @Bind(R.id.mesh_auto_dns1)
    TextView autoDns1;
    @Bind(R.id.mesh_auto_dns2)
    TextView autoDns2;
    @Bind(R.id.mesh_manual_dns1)
    CleanableEditText manualDns1;
    @Bind(R.id.mesh_manual_dns2)
    CleanableEditText manualDns2;
    @Bind(R.id.auto_layout)
    RelativeLayout autoLayout;
    @Bind(R.id.manual_layout)
    RelativeLayout manualLayout;

    /**
     * AUTO and MANUAL are the two values of autoMic; MANUAL is also passed to setChecked to clear
     * the other radio.
     */
    private static final boolean AUTO = true;
    private static final boolean MANUAL = false;
    /**
     * True while automatic DNS is selected. It is set from the loaded config in showResult and
     * from the checked radio in changeItem, and it decides both whether save skips validation and
     * which DNS block submitData builds.
     */
    private boolean autoMic;
    /**
     * Auto-IP flag of a Russian PPPoE, PPTP or L2TP port, read in showResult. When it is false,
     * isAutoDisable locks out automatic DNS for those modes.
     */
    private boolean autoIp;
    private String dns1;
    private String dns2;
    /**
     * Last DNS servers reported by WAN status. They start empty, so showWanStatusError shows
     * blanks if status never arrived.
     */
    private String portDns1 = "";
    private String portDns2 = "";
    private Protocal1800Parser.WanPortStatus mPortStatus;
    private List<Wan.WanPortCfg> wanList;
    private String mLan = "";
    /**
     * Values of the WanPortCfg mode as switched on in showResult and submitData.
     */
    private static final int DHCP = 0;
    private static final int STATIC = 1;
    private static final int PPPOE = 2;
    private static final int RUSSIA_PPPOE = 3;
    private static final int RUSSIA_PPTP = 4;
    private static final int RUSSIA_L2TP = 5;
    private static final int REPEATER = 16;
    /**
     * Stays -1 until a configuration is loaded. submitData's default branch reports a failed save
     * for this value and for any mode it has no case for.
     */
    private int currentMode = -1;
    /**
     * The plainly named DHCP, static, PPPoE and DNS blocks are read from the loaded port in
     * showResult, and their other settings are copied into the blocks rebuilt for saving.
     */
    private Wan.AdslCfg adsl;
    private Wan.StaticCfg staticInfo;
    private Wan.DynamicCfg dhcp;
    private Wan.WanDnsCfg dns;
    private Wan.RussiaAdslCfg rsaAdsl;
    private Wan.RussiaL2tpCfg rsaL2tp;
    private Wan.RussiaPPTPCfg rsaPPTP;
    private Wan.IpnetCfg netCfg;
    /**
     * For DHCP, static and PPPoE the m-prefixed fields hold the blocks rebuilt for saving. For the
     * Russian modes the naming is reversed: mRsaAdsl, mRsaPPTP, mRsaL2tp and mNetCfg hold what was
     * loaded, and rsaAdsl, rsaPPTP, rsaL2tp and netCfg hold what is sent.
     */
    private Wan.AdslCfg mAdsl;
    private Wan.StaticCfg mStaticInfo;
    private Wan.DynamicCfg mDhcp;
    private Wan.WanDnsCfg mDns;
    private Wan.RussiaAdslCfg mRsaAdsl;
    private Wan.RussiaL2tpCfg mRsaL2tp;
    private Wan.RussiaPPTPCfg mRsaPPTP;
    private Wan.IpnetCfg mNetCfg;
    private Wan.WanCfg mWanCfg;
    private Wan.WanPortCfg mWanPortCfg;
    /**
     * The loaded first port. isBtnEnable keeps save disabled while it is null, and submitData
     * takes its index and mode from it.
     */
    private Wan.WanPortCfg wanPortCfg;
    private Wan.WanCfg wanCfg;

    @OnClick({R.id.tv_save, R.id.btn_back, R.id.auto_layout, R.id.manual_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                Utils.hideSoftInput(manualDns1);
                // The DNS pair is taken from whichever panel's radio is checked. With autoMic set
                // the values are not validated, since submitData then sends only the automatic
                // flag; otherwise checkDNS must pass before the saving pop-up opens and the data
                // is sent.
                if (autoRadio.isChecked()) {
                    dns1 = autoDns1.getText().toString();
                    dns2 = autoDns2.getText().toString();
                } else {
                    dns1 = manualDns1.getText().toString();
                    dns2 = manualDns2.getText().toString();
                }
                if (autoMic) {
                    PopUtil.showSavePop(context,getWindow().getDecorView(),R.string.normal_pop_saving);
                    submitData();
                } else {
                    if (checkDNS(dns1, dns2)) {
                        PopUtil.showSavePop(context,getWindow().getDecorView(),R.string.normal_pop_saving);
                        submitData();
                    }
                }
                break;

            case R.id.btn_back:
                finish();
                break;
            case R.id.auto_layout:
                // Tapping a whole row checks its radio. The guard skips a radio that is already
                // checked, and the check change then runs changeItem.
                if (!autoRadio.isChecked())
                    autoRadio.setChecked(true);
                break;
            case R.id.manual_layout:
                if (!manualRadio.isChecked())
                    manualRadio.setChecked(true);
                break;
        }
    }

    @OnCheckedChanged({R.id.mesh_dns_auto_icon, R.id.mesh_dns_manual_icon})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking fires this too, so only the newly checked button is acted on. changeItem then
        // unchecks the other one, whose callback is ignored.
        if (isChecked) changeItem(buttonView.getId());
    }

    @OnTextChanged(value = R.id.mesh_manual_dns1, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        //Monitoring manual dns box
        isBtnEnable();
    }

    private boolean checkDNS(String dns1, String dns2) {
        boolean res = false;
        if (TextUtils.isEmpty(dns1) || !DetectedDataValidation.VerifyIP(dns1)) {
            CustomToast.ShowCustomToast(R.string.dns1_invalid);
        } else if (!TextUtils.isEmpty(dns2) && !DetectedDataValidation.VerifyIP(dns2)) {
            CustomToast.ShowCustomToast(R.string.dns2_invalid);
        } else if (!TextUtils.isEmpty(dns2) && dns2.equals(dns1)) {
            CustomToast.ShowCustomToast(R.string.dns_not_same);
        } else {
            res = true;
        }
        return res;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_dnssetting);
        // Binding must come before any use of the view fields. initView then sets the header and
        // reads the language that showResult uses.
        ButterKnife.bind(this);
        presenter.getDnsCfg();
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.mesh_dns_title);
        // Language code compared against "ru" in showResult to choose where the manual DNS values
        // are read from.
        mLan = Utils.getLanguageForPlugin();
    }

    private void changeItem(int id) {
        switch (id) {
            case R.id.mesh_dns_auto_icon:
                // The auto branch enables save first, then isBtnEnable recomputes it, which still
                // disables save when no configuration has been loaded.
                manualWrap.setVisibility(View.GONE);
                autoWrap.setVisibility(View.VISIBLE);
                manualRadio.setChecked(MANUAL);
                autoMic = AUTO;
                tvSave.setEnabled(true);
                isBtnEnable();
                break;
            case R.id.mesh_dns_manual_icon:
                // The manual branch leaves enabling to isBtnEnable, which requires text in the
                // first manual box.
                autoWrap.setVisibility(View.GONE);
                manualWrap.setVisibility(View.VISIBLE);
                autoRadio.setChecked(false);
                autoMic = MANUAL;
                isBtnEnable();
                break;
        }
    }

    public void isAutoDisable(int mode) {
        // && binds tighter than ||, so STATIC always disables automatic DNS, while the three
        // Russian modes disable it only when autoIp is false. For example, mode 4 with autoIp true
        // leaves the auto row enabled. Disabling also forces the manual radio on, which runs
        // changeItem.
        if (mode == STATIC || (mode == RUSSIA_PPTP || mode == RUSSIA_L2TP || mode == RUSSIA_PPPOE) && !autoIp) {
            autoLayout.setEnabled(false);
            manualRadio.setChecked(true);
        } else {
            autoLayout.setEnabled(true);
        }
    }

    private void submitData() {
        //==========DNS==========
        if (autoMic) {
            // The automatic block carries only the flag. The manual one also carries both
            // addresses as entered, so an empty dns2 is sent empty.
            mDns = Wan.WanDnsCfg.newBuilder().setAutomic(autoMic).build();
        } else {
            mDns = Wan.WanDnsCfg.newBuilder().setDns1(dns1).setDns2(dns2).setAutomic(autoMic).build();
        }
        // The Russian modes keep DNS in the loaded IpnetCfg, so a copy of it is updated instead of
        // using mDns.
        if (currentMode == RUSSIA_PPPOE || currentMode == RUSSIA_PPTP || currentMode == RUSSIA_L2TP) {
            if (autoMic) {
                netCfg = mNetCfg.toBuilder().setAutomic(autoMic).build();
            } else {
                netCfg = mNetCfg.toBuilder().setAutomic(autoMic).setDns1(dns1).setDns2(dns2).build();
            }
        }
        switch (currentMode) {
            case STATIC:
                // The static rebuild copies address, mask and gateway from the loaded block so
                // only DNS changes.
                mStaticInfo = Wan.StaticCfg.newBuilder()
                        .setDns(mDns)
                        .setGateway(staticInfo.getGateway())
                        .setIpaddr(staticInfo.getIpaddr())
                        .setMask(staticInfo.getMask())
                        .build();
                // Index and mode come from the loaded port, falling back to DHCP's value 0 when
                // none was loaded.
                mWanPortCfg = Wan.WanPortCfg.newBuilder()
                        .setStaticInfo(mStaticInfo)
                        .setIdx(wanPortCfg != null ? wanPortCfg.getIdx() : DHCP)
                        .setMode(wanPortCfg != null ? wanPortCfg.getMode() : DHCP)
                        .build();

                break;
            case PPPOE:
                // PPPoE keeps the loaded mode, user name and password alongside the new DNS.
                mAdsl = Wan.AdslCfg.newBuilder()
                        .setDns(mDns)
                        .setMode(adsl.getMode())
                        .setUname(adsl.getUname())
                        .setPasswd(adsl.getPasswd())
                        .build();

                mWanPortCfg = Wan.WanPortCfg.newBuilder()
                        .setAdsl(mAdsl)
                        .setIdx(wanPortCfg != null ? wanPortCfg.getIdx() : DHCP)
                        .setMode(wanPortCfg != null ? wanPortCfg.getMode() : DHCP)
                        .build();

                break;
            case DHCP:
                mDhcp = Wan.DynamicCfg.newBuilder()
                        .setDns(mDns)
                        .build();
                mWanPortCfg = Wan.WanPortCfg.newBuilder()
                        .setDhcp(mDhcp)
                        .setIdx(wanPortCfg != null ? wanPortCfg.getIdx() : DHCP)
                        .setMode(wanPortCfg != null ? wanPortCfg.getMode() : DHCP)
                        .build();
                break;
            case RUSSIA_PPPOE:
                rsaAdsl = mRsaAdsl.toBuilder()
                        .setNetcfg(netCfg)
                        .build();

                // Russian modes start from the loaded port via toBuilder and replace only the
                // protocol block, whose netcfg now holds the DNS.
                mWanPortCfg = wanPortCfg.toBuilder()
                        .setRsadsl(rsaAdsl)
                        .build();

                break;
            case RUSSIA_PPTP:
                rsaPPTP = mRsaPPTP.toBuilder()
                        .setNetcfg(netCfg)
                        .build();
                mWanPortCfg = wanPortCfg.toBuilder().setRsapptp(rsaPPTP).build();

                break;
            case RUSSIA_L2TP:
                rsaL2tp = mRsaL2tp.toBuilder()
                        .setNetcfg(netCfg)
                        .build();

                mWanPortCfg = wanPortCfg.toBuilder().setRsal2Tp(rsaL2tp).build();
                break;
            // With no loaded or supported mode, the saving pop-up is closed as failed without
            // calling the presenter.
            default:
                showSaveFailed();
                return;
        }
        // Sends a single-port configuration stamped with the current time in milliseconds.
        mWanCfg = Wan.WanCfg.newBuilder().addWan(mWanPortCfg).setTimestamp(System.currentTimeMillis()).build();
        presenter.setDnsCfg(mWanCfg);
    }


    @Override
    protected void init2() {
        // Creates the DnsPresenter used for the load, save and status requests, with this activity
        // as its view.
        presenter = new DnsPresenter(this);
    }

    private void isBtnEnable() {
        // Save is enabled only after a port is loaded. It is then always enabled in automatic
        // mode, and in manual mode only when the first manual box has text; dns2 is not
        // considered. The text colour is swapped along with the enabled state.
        Boolean flag = false;
        if (wanPortCfg != null) {
            if (autoMic == AUTO)
                flag = true;
            else {
                flag = !TextUtils.isEmpty(manualDns1.getText().toString());
            }
        }
        if (flag) {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            tvSave.setEnabled(true);
        } else {
            tvSave.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            tvSave.setEnabled(false);
        }
    }

    @Override
    public void setPresenter(DnsContract.dnsPresenter presenter) {

    }

    @Override
    public void showError(int str) {

    }

    @Override
    public void showResult(Protocal1802Parser cfg) {

        if (isFinishing()) {
            return;// not update ui if activity is finishing
        }
        // A null configuration leaves the screen as it was.
        wanCfg = cfg.getWanCfg();
        if (wanCfg == null) {
            return;
        }
        wanList = wanCfg.getWanList();
        // Only the first port of the list is shown and later saved.
        wanPortCfg = wanList.get(0);
        currentMode = wanPortCfg.getMode();
        // Each mode keeps DNS in a different block: DHCP, static and PPPoE in a WanDnsCfg, and the
        // Russian modes in their IpnetCfg, which also comes with an autoIp flag. Other modes leave
        // autoMic and the blocks unchanged.
        switch (currentMode) {
            case DHCP:
                dhcp = wanPortCfg.getDhcp();
                dns = dhcp.getDns();
                autoMic = dns.getAutomic();
                break;
            case STATIC:
                staticInfo = wanPortCfg.getStaticInfo();
                dns = staticInfo.getDns();
                autoMic = dns.getAutomic();
                break;
            case PPPOE:
                adsl = wanPortCfg.getAdsl();
                dns = adsl.getDns();
                autoMic = dns.getAutomic();
                break;
            case RUSSIA_PPPOE:
                mRsaAdsl = wanPortCfg.getRsadsl();
                mNetCfg = mRsaAdsl.getNetcfg();
                autoIp = mRsaAdsl.getAutoIp();
                autoMic = mNetCfg.getAutomic();
                break;
            case RUSSIA_PPTP:
                mRsaPPTP = wanPortCfg.getRsapptp();
                mNetCfg = mRsaPPTP.getNetcfg();
                autoIp = mRsaPPTP.getAutoIp();
                autoMic = mNetCfg.getAutomic();
                break;
            case RUSSIA_L2TP:
                mRsaL2tp = wanPortCfg.getRsal2Tp();
                mNetCfg = mRsaL2tp.getNetcfg();
                autoIp = mRsaL2tp.getAutoIp();
                autoMic = mNetCfg.getAutomic();
                break;
        }
        // Checking a radio runs changeItem via onCheckedChanged, which needs wanPortCfg set above
        // for isBtnEnable. Automatic DNS then waits for live WAN status to fill its fields.
        if (autoMic) {
            autoRadio.setChecked(true);
            presenter.getWanStatus();
        } else {
            manualRadio.setChecked(true);
            autoDns1.setText("");
            autoDns2.setText("");
            // Manual values come from the Russian netcfg only when the language is ru; otherwise
            // they come from dns. Only the DHCP, static and PPPoE branches set dns, so on a first
            // load in a Russian mode outside ru it is null and the boxes are cleared.
            if (mLan.equals("ru") && (currentMode == RUSSIA_PPPOE || currentMode == RUSSIA_PPTP || currentMode == RUSSIA_L2TP)) {
                if (mNetCfg == null) {
                    manualDns1.setText("");
                    manualDns2.setText("");
                } else {
                    manualDns1.setText(mNetCfg.getDns1());
                    manualDns2.setText(mNetCfg.getDns2());
                }

            } else {
                if (dns == null) {
                    manualDns1.setText("");
                    manualDns2.setText("");
                } else {
                    manualDns1.setText(dns.getDns1());
                    manualDns2.setText(dns.getDns2());
                }
            }
        }
        // Runs last so it can override the radio just chosen; for example, a STATIC port stored as
        // automatic is switched to manual.
        isAutoDisable(currentMode);
    }


    @Override
    public void showSaveFailed() {
        // Both outcomes pass the same message id; the boolean tells the pop-up whether the save
        // succeeded.
        PopUtil.hideSavePop(false,R.string.normal_pop_save_success);
    }

    @Override
    public void showSaveSucc() {
        PopUtil.hideSavePop(true,R.string.normal_pop_save_success);
    }

    @Override
    public void showWanStatus(Protocal1800Parser.WanPortStatus cfg) {
        if (isFinishing()) {
            return;// not update ui if activity is finishing
        }
        // The manual boxes are cleared because automatic DNS is in effect. The reported servers
        // are kept for showWanStatusError.
        manualDns1.setText("");
        manualDns2.setText("");
        mPortStatus = cfg;
        portDns1 = mPortStatus.getDns1();
        portDns2 = mPortStatus.getDns2();
        autoDns1.setText(portDns1);
        autoDns2.setText(portDns2);
    }

    @Override
    public void showWanStatusError(int error) {
        if (isFinishing()) {
            return;// not update ui if activity is finishing
        }
        // Falls back to the last reported servers, which are empty strings if status never
        // arrived.
        autoDns1.setText(portDns1);
        autoDns2.setText(portDns2);
    }

    @Override
    public void ErrorHandle(int code) {
    }

    @Override
    public void toNextActivity(Class activity) {

    }
}
