/*
 * Screen of the mesh setup guide where the user enters a static WAN address. onCreate binds the
 * layout, then initValues picks the titles and tips from the "hand" intent extra and builds the
 * clickable link to other connection modes. Edits to the four required fields re-check whether the
 * next button is enabled. Pressing it validates the input, shows a saving popup and hands a
 * one-port WanCfg to the presenter. The presenter answers through the view callbacks, and each of
 * them resets the mDoubleCheck guard so another submission can start.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideChooseNetActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MyClickText;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 静态ip
 * 1：设置静态ip页面
 */
public class GuideStaticActivity extends BaseActivity<GuideStaticContract.guideStaticPresenter> implements
        GuideStaticContract.guideStaticView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_guide_static_ip)
    CleanableEditText mSettingGuideStaticIp;
    @Bind(R.id.mesh_guide_static_mask)
    CleanableEditText mSettingGuideStaticMask;
    @Bind(R.id.mesh_guide_static_gateway)
    CleanableEditText mSettingGuideStaticGateway;
    @Bind(R.id.mesh_guide_static_dns1)
    CleanableEditText mSettingGuideStaticDns1;
    @Bind(R.id.mesh_guide_static_dns2)
    CleanableEditText mSettingGuideStaticDns2;
    @Bind(R.id.setting_guide_next_btn)
    Button mSeetingGuideNextBtn;
    @Bind(R.id.setting_guide_other_mode)
    TextView mOtherMode;
    @Bind(R.id.mesh_guide_staticip_tip)
    TextView mStaticTip;

    /**
     * Mode value written into WanPortCfg.setMode and into the MODE extra sent to the
     * trouble-shooting screen.
     */
    private final int staticMode = 1;
    /**
     * Read once from the intent in initValues. When true, the back button is shown and back
     * navigation is allowed; otherwise back only shows a toast.
     */
    private boolean hand;
    private Wan.WanDnsCfg dnsCfg;
    private Wan.StaticCfg staticCfg;
    private Wan.WanPortCfg wanPortCfg;
    private Wan.WanCfg mWanCfg;
    private List<Wan.WanPortCfg> mWanList;
    private MyClickText mTextClick;
    private int start = 0;
    private int end = 0;
    /**
     * Submission guard: set false when the next button starts submitData, and set back to true on
     * a validation failure or by any presenter callback, so a second press while a request is in
     * flight does nothing.
     */
    private boolean mDoubleCheck = true;
    private String tip = "";
    private String clickString = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must come before
        // initValues, which writes to the bound views.
        setContentView(R.layout.mesh_activity_guide_staticip);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setPresenter(GuideStaticContract.guideStaticPresenter guideStaticPresenter) {

    }

    @Override
    protected void init2() {
        // Supplies the presenter that submitData calls; this is the only place in this class where
        // the presenter is created.
        presenter = new GuideStaticPresenter(this);
    }

    @Override
    public void toNextActivity(Class activity) {
        // Reached from the clickable text built in initClickText; the target screen receives
        // type=static.
        mDoubleCheck = true;
        Intent intent = new Intent(this, activity);
        intent.putExtra("type", "static");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showNextStep(String meshID) {
        // Presenter callbacks can arrive after the activity has started finishing, and this check
        // keeps them from touching the popup or starting screens then.
        if (!isFinishing()) {
            mDoubleCheck = true;
            // Only the success path uses the two-argument hide, which shows the connected message.
            PopUtil.hideSavePop(true, R.string.mesh_trouble_connected);
            Intent intent = new Intent(context, GuideWiFiActivity.class);
            intent.putExtra("MESH_ID", meshID);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void showErroCode(int statusCode) {
        if (!isFinishing()) {
            mDoubleCheck = true;
            PopUtil.hideSavePop();
            handleErrCode(statusCode);
        }
    }

    @Override
    public void showTroubleType(int conn_type, int showType) {
        if (!isFinishing()) {
            mDoubleCheck = true;
            Intent intent = new Intent(context, TroubleShootingActivity.class);
            // The trouble-shooting screen receives this screen's mode plus both presenter codes,
            // under the extras MODE, ERROR_CODE and CONN_CODE.
            intent.putExtra("MODE", staticMode);
            intent.putExtra("ERROR_CODE", conn_type);
            intent.putExtra("CONN_CODE", showType);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

    @Override
    public void hidePopWindow() {
        if (!isFinishing()) {
            mDoubleCheck = true;
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void onBackPressed() {
        // Matches initValues: only the "hand" variant shows a back button and lets the user leave
        // this way.
        if (hand) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }

    @Override
    public void ErrorHandle(int ret) {

    }

    private void handleErrCode(int statusCode) {

        // Maps six presenter status codes to specific toasts; for example, 21 shows
        // ser_lan_invalid. Any other value, including 0, falls through to the generic
        // mesh_toast_wifi_break message.
        switch (statusCode) {
            case 11: {
                CustomToast.ShowCustomToast(getResources().getString(R.string.wan_lan_invalid));
                break;
            }
            case 12: {
                CustomToast.ShowCustomToast(getResources().getString(R.string.wan_guest_invalid));
                break;
            }
            case 13: {
                CustomToast.ShowCustomToast(getResources().getString(R.string.wan_vpn_invalid));
                break;
            }
            case 21: {
                CustomToast.ShowCustomToast(getResources().getString(R.string.ser_lan_invalid));
                break;
            }
            case 22: {
                CustomToast.ShowCustomToast(getResources().getString(R.string.ser_guest_invalid));
                break;
            }
            case 23: {
                CustomToast.ShowCustomToast(getResources().getString(R.string.ser_vpn_invalid));
                break;
            }
            default:
                CustomToast.ShowCustomToast(R.string.mesh_toast_wifi_break);
                break;
        }
    }


    private void initValues() {

        tvSave.setVisibility(View.GONE);
        // Defaults to false when the extra is missing, which gives the guided variant: other-mode
        // link visible, back button hidden.
        hand = getIntent().getBooleanExtra("hand", false);
        if (hand) {
            headerTitle.setText(R.string.internetinfo_text_static);
            mStaticTip.setText(R.string.mesh_setting_guide_choose_net_staticip_detail);
            mOtherMode.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
        } else {
            headerTitle.setText(R.string.mesh_internet_setting);
            mStaticTip.setText(R.string.mesh_setting_guide_staticip_tip);
            mOtherMode.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.GONE);
        }
        initClickText();
    }

    private void initClickText() {
        mTextClick = new MyClickText(context);
        mTextClick.setItextClick(new MyClickText.ItextClick() {
            @Override
            public void myClick() {
                toNextActivity(GuideChooseNetActivity.class);
            }
        });
        tip = getResources().getString(R.string.mesh_setting_guide_other_content);
        clickString = getResources().getString(R.string.mesh_setting_guide_other_content_click);
        SpannableString spannedString = new SpannableString(tip);
        // The clickable span covers the first occurrence of clickString inside tip, so the click
        // resource must be a substring of the tip resource. For example, tip "Use other mode" with
        // click text "other mode" gives start 4 and end 14.
        start = tip.indexOf(clickString);
        end = start + clickString.length();
        spannedString.setSpan(mTextClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mOtherMode.setText(spannedString);
        // LinkMovementMethod is what lets the span receive taps, and the transparent highlight
        // hides the selection colour shown while pressing it.
        mOtherMode.setMovementMethod(LinkMovementMethod.getInstance());
        mOtherMode.setHighlightColor(Color.TRANSPARENT);
    }


    @OnClick({R.id.btn_back, R.id.setting_guide_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.setting_guide_next_btn:
                // Only the first press gets through until a callback or a failed check resets the
                // guard.
                if (mDoubleCheck) {
                    mDoubleCheck = false;
                    submitData();
                }
                break;
        }
    }

    @OnTextChanged(value = {R.id.mesh_guide_static_ip, R.id.mesh_guide_static_mask, R.id.mesh_guide_static_gateway, R.id.mesh_guide_static_dns1}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        isBtnEnable();
    }

    /**
     * Enables next only when ip, mask, gateway and DNS1 are all non-empty, and whitespace counts
     * as text here. DNS2 is not checked.
     */
    private void isBtnEnable() {
        Boolean isEnable = !TextUtils.isEmpty(mSettingGuideStaticIp.getText().toString()) && !TextUtils.isEmpty(mSettingGuideStaticMask.getText().toString()) &&
                !TextUtils.isEmpty(mSettingGuideStaticGateway.getText().toString()) && !TextUtils.isEmpty(mSettingGuideStaticDns1.getText().toString());
        if (!isEnable){
            mSeetingGuideNextBtn.setEnabled(false);
        }else {
            mSeetingGuideNextBtn.setEnabled(true);
        }
    }

    private void submitData() {
        String ip = mSettingGuideStaticIp.getText().toString();
        String mask = mSettingGuideStaticMask.getText().toString();
        String gateway = mSettingGuideStaticGateway.getText().toString();
        String dns1 = mSettingGuideStaticDns1.getText().toString();
        String dns2 = mSettingGuideStaticDns2.getText().toString();

        // ids and strings are parallel arrays, with label resource i describing value i, so both
        // must keep the same order and length.
        int[] ids = {R.string.ip_addr, R.string.mask, R.string.gateway,
                R.string.dns1};
        String[] strings = {ip, mask, gateway, dns1};


        // When either validator fails, no request is running, so the guard is reset here to allow
        // another press.
        if (!DetectedDataValidation.VerifyEmptyField(context, ids, strings)) {
            mDoubleCheck = true;
        } else if (!Utils.msVerifyWanIP(context, ip, mask, gateway, dns1, dns2)) {
            mDoubleCheck = true;
        } else {
            // The save popup stays up until a presenter callback hides it.
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.mesh_trouble_connect);
            // DNS is always sent as manual through setAutomic(false), and dns2 may be empty.
            dnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(false).setDns1(dns1).setDns2(dns2).build();
            staticCfg = Wan.StaticCfg.newBuilder().setIpaddr(ip).setMask(mask).setGateway(gateway).setDns(dnsCfg).build();
            // A single port at index 0 carries the static settings; it goes into a list because
            // WanCfg takes the ports through addAllWan.
            wanPortCfg = Wan.WanPortCfg.newBuilder().setMode(staticMode).setIdx(0).setStaticInfo(staticCfg).build();
            mWanList = new ArrayList<>();
            mWanList.add(wanPortCfg);
            // The timestamp is the current wall-clock time in milliseconds.
            mWanCfg = Wan.WanCfg.newBuilder().addAllWan(mWanList).setTimestamp(System.currentTimeMillis()).build();
            presenter.setWanCfg(mWanCfg);
        }
    }
}
