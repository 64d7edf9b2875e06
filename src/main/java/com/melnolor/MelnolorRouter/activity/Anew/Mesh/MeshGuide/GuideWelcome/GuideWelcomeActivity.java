/*
 * First screen of the mesh setup guide. On creation it reads the router's preset WAN types and
 * sends the phone's time, language and raw timezone offset to the router through the presenter.
 * Tapping start sets the WAN back to DHCP and asks for the cable state. The reply picks the next
 * screen: the no-WAN guide when the line is down, the internet type choice for Russian with a
 * Russian preset WAN type, and otherwise WAN checking. isCanClick blocks repeat taps until an
 * error arrives or the screen resumes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideCheckingWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

//初始化配置界面
public class GuideWelcomeActivity extends BaseActivity<GuideWelcomeContract.guideWelcomePresenter> implements GuideWelcomeContract.guideWelcomeView {

    //时区偏移分钟
    private int mMinutes = 0;
    //时区偏移小时
    private int mHours = 0;

    /**
     * Captured once, so the time, language and timezone submissions all carry the same timestamp.
     */
    private long mCurrentTime = 0;

    /**
     * Cleared when start is tapped; set again by showErrorInfo and onResume.
     */
    private boolean isCanClick = true;
    private BasicInfo.MeshTimeZone mTimeZone;
    private BasicInfo.TimeInfo mTimeInfo;
    private BasicInfo.APPLang mAppLang;

    /**
     * These constants are matched against entries of the preset WAN type list and the plugin
     * language.
     */
    private final String RUSSIA_PPPOE = "rsadsl";
    private final String RUSSIA_PPTP = "rsapptp";
    private final String RUSSIA_L2TP = "rsal2tp";
    private final String RUSSIA = "ru";
    /**
     * Stays null when the preset string is empty; showWanLineStatus then uses an empty list, so
     * every contains check is false.
     */
    private List<String> mWanType;
    private String mLanguage = "";
    /**
     * Plugin language, read again on every resume and compared with the Russian code.
     */
    private String mLan = "";

    //系统预设wan口配置
    private String wanString = "";

    //获取系统设置时区(-4:00)
    private void formatTimeZone(int timezoneofset) {
        // Java integer division truncates toward zero. For example, 19800000 ms gives 330 minutes,
        // which is 5 hours and 30 minutes; -12600000 ms gives -210 minutes, which is -3 hours and
        // -30 minutes, so both parts carry the sign.
        int minutetime = timezoneofset / (1000 * 60);
        mHours = minutetime / 60;
        mMinutes = minutetime % 60;
    }

    private void initValues() {
        // The raw offset leaves out daylight saving, so the router receives the standard offset.
        int i = TimeZone.getDefault().getRawOffset();
        formatTimeZone(i);
        mCurrentTime = System.currentTimeMillis();
        // Only "zh" or "en" is sent; any other plugin language is reported as "en".
        mLanguage = (Utils.getLanguageForPlugin().equals("zh")) ? "zh" : "en";
        submitBaseConfiguration();
    }

    private void submitBaseConfiguration() {
        mTimeInfo = BasicInfo.TimeInfo.newBuilder().setTimeval(mCurrentTime).build();
        mAppLang = BasicInfo.APPLang.newBuilder().setLang(mLanguage).setTimestamp(mCurrentTime).build();
        mTimeZone = BasicInfo.MeshTimeZone.newBuilder().setTzHour(mHours).setTzMin(mMinutes).setTimestamp(mCurrentTime).build();
        presenter.submitSysTime(mTimeInfo);
        presenter.submitLan(mAppLang);
        presenter.submitTimeZone(mTimeZone);
    }

    /**
     * Left empty because init2 builds the presenter itself.
     */
    @Override
    public void setPresenter(GuideWelcomeContract.guideWelcomePresenter presenter) {
    }

    @Override
    protected void init2() {
        presenter = new GuideWelcomePresenter(this);
    }

    @Override
    public void showErrorInfo(int errorCode) {
        // Any error re-enables the start button; nothing else is shown.
        isCanClick = true;
    }

    @Override
    public void showWanLineStatus(boolean state) {
        if (state) {
            if (mWanType == null){
                mWanType = new ArrayList<>();
            }
            // The Russian internet-type screen is chosen only when the language is Russian and at
            // least one Russian PPPoE, PPTP or L2TP preset is present.
            if (mLan.equals(RUSSIA) && (mWanType.contains(RUSSIA_PPPOE) || mWanType.contains(RUSSIA_PPTP) || mWanType.contains(RUSSIA_L2TP))){
                toNextActivity(GuideInternetTypeActivity.class);
            } else {
                toNextActivity(GuideCheckingWanActivity.class);
            }
        } else {
            toNextActivity(GuideNoWanActivity.class);
        }
    }

    @Override
    public void toNextActivity(Class aClass) {
        Intent intent = new Intent(GuideWelcomeActivity.this, aClass);
        startActivity(intent);
        // Slides the new screen in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_welcome);
        ButterKnife.bind(this);
        wanString = app.getBasicInfo().wanType;
        if (!TextUtils.isEmpty(wanString)){
            // Splits the comma-separated preset, so "a,b" becomes ["a","b"]; Arrays.asList returns
            // a fixed-size list.
            mWanType = Arrays.asList(wanString.split(","));
        }
        Utils.resetLocalIP();
        // The base configuration is submitted on every creation of this screen, not on resume.
        initValues();
    }

    @OnClick({R.id.btn_guide_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_guide_start:
                // Both requests are sent one after the other without waiting, and the button stays
                // disabled until an error arrives or the screen resumes.
                if (isCanClick) {
                    presenter.setDefaultWanStatus();
                    presenter.getWanLineStatus();
                    isCanClick = false;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is allowed only when the launching intent set "hand" to true; otherwise
        // a toast is shown and the screen stays.
        if (getIntent().getBooleanExtra("hand",false)){
            super.onBackPressed();
        }else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mLan = Utils.getLanguageForPlugin();
        // Re-enables the start button, so returning from a later screen allows another tap.
        isCanClick = true;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void ErrorHandle(int cmd){

    }
}
