/*
 * Lets the user read and change a router's radio power level through a slider, a coloured wheel
 * and a save button. onCreate binds the views, and initView asks the presenter for the current
 * value. handleSignalStrength splits that value into mChannelCnt (upper 16 bits) and mLastProgress
 * (0, 50 or 100), and initStrengthView places the slider there. Dragging snaps the slider to a
 * band and recolours the wheel. The modify button passes saveStrength's encoded value to the
 * presenter. Its success or failure callback then updates mLastProgress, so the button enables
 * only when the chosen band differs from the stored one.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SignalStrength;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0507Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.melnolor.MelnolorRouter.view.wheelView;

/**
 * des：信号强度的activity
 *
 */
public class SignalStrengthActivity extends BaseActivity<SignalStrengthContract.Presenter> implements View.OnClickListener, SignalStrengthContract.View {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header)
    RelativeLayout header;

    @Bind(R.id.signal_strength_wheelview)
    wheelView mWheelview;
    @Bind(R.id.signal_strength_tv_mode)
    TextView modeTv;
    @Bind(R.id.signal_strength_tv_mode_tip)
    TextView modeTipTv;
    @Bind(R.id.wheel_view_layout)
    RelativeLayout wheelViewLayout;
    @Bind(R.id.signal_strength_seekBar)
    SeekBar mSeekBar;
    @Bind(R.id.signal_strength_btn_modify)
    Button modifyBtn;
    @Bind(R.id.signal_strength_tv_auto_link)
    TextView autoLinkTv;
    @Bind(R.id.signal_tv_high)
    TextView highTv;
    @Bind(R.id.signal_tv_medium)
    TextView mediumTv;
    @Bind(R.id.signal_tv_low)
    TextView lowTv;

    private Dialog mWiFiRebootWaiting;
    /**
     * Four colour ints per palette for wheelView.setColors. The listener pairs purple with the
     * high band, blue with medium and green with low.
     */
    private int[] purpleColors = {-10408802, -8037451, -4875308, -396034};
    private int[] blueColors = {-12345903, -11360811, -7289115, -1772291};
    private int[] greenColors = {-15353493, -82068625, -215236743, -514995570};

    /**
     * mProgress is the raw slider position that saveStrength and handleSetStrengthSuccess band.
     * nowProgress is the snapped target, and its start value 5 matches no band, so
     * onStopTrackingTouch leaves the slider alone until a band has been chosen. mLastProgress is
     * the level last read from or saved to the router.
     */
    private int mProgress;
    private int nowProgress = 5;
    private int mLastProgress;
    //信号强度的Cnt
    private int mChannelCnt = 0;
    /**
     * Captured in onCreate and used after a local-link save to reconnect to the same network once
     * the wait dialog closes.
     */
    private int networkId;
    private WiFiUtil wiFiUtil;

    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.power_wrap)
    LinearLayout powerWrap;

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound fields and immediately
     * requests the current strength behind a loading dialog.
     */
    private void initView() {
        btnBack.setOnClickListener(this);
        headerTitle.setText(R.string.signalstreng_headertitle_signalstrength);
        modifyBtn.setOnClickListener(this);
        autoLinkTv.setOnClickListener(this);

        showLoadingDialog();
        presenter.getSignalStrength();

        mWiFiRebootWaiting = LoadingDialog.CreateLoadingDialog(this, getString(R.string.wifi_rebooting_wait));

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With mChannelCnt 0 or 7 the slider has three bands split at 25 and 75, for
                // example progress 60 snaps to 50 (medium). With 6 it has two bands split at 50.
                // Any other count changes neither nowProgress nor the wheel.
                switch (mChannelCnt) {
                    case 0:
                    case 7:
                        if (progress < 25) {
                            mProgress = progress;
                            nowProgress = 0;
                            showWheelView(greenColors, getString(R.string.signalstrength_title_low),
                                    getString(R.string.signalstrength_content_low), R.drawable.signal_green_bg);
                        } else if (progress >= 25 && progress < 75) {
                            mProgress = progress;
                            nowProgress = 50;
                            showWheelView(blueColors, getString(R.string.signalstrength_title_medium),
                                    getString(R.string.signalstrength_content_medium), R.drawable.signal_blue_bg);
                        } else if (progress >= 75) {
                            mProgress = progress;
                            nowProgress = 100;
                            showWheelView(purpleColors, getString(R.string.signalstrength_title_high),
                                    getString(R.string.signalstrength_content_high), R.drawable.signal_purple_bg);
                        }
                        break;
                    case 6:
                        if (progress < 50) {
                            mProgress = progress;
                            nowProgress = 0;
                            showWheelView(blueColors, getString(R.string.signalstrength_title_medium),
                                    getString(R.string.signalstrength_content_medium), R.drawable.signal_blue_bg);
                        } else {
                            mProgress = progress;
                            nowProgress = 100;
                            showWheelView(purpleColors, getString(R.string.signalstrength_title_high),
                                    getString(R.string.signalstrength_content_high), R.drawable.signal_purple_bg);
                        }
                        break;
                }
                // Save is offered only when the snapped band differs from the router's stored
                // level, so dragging back to the current band disables it again.
                if (nowProgress != mLastProgress) {
                    modifyBtn.setEnabled(true);
                } else {
                    modifyBtn.setEnabled(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the thumb to 0, 50 or 100 on release. This setProgress call fires
                // onProgressChanged again with a value inside the same band, so the wheel and
                // button state stay the same.
                if (nowProgress != 5) {
                    seekBar.setProgress(nowProgress);
                }
            }
        });
    }

    @Override
    public void setPresenter(SignalStrengthContract.Presenter presenter) {

    }

    /**
     * 在控件上显示强度对应的颜色、文字和背景
     */
    @Override
    public void showWheelView(int[] colors, String modeText, String tipText, int backgroundId) {
        // Skipped when the view is not bound, so a late callback after unbinding does nothing.
        if (mWheelview != null) {
            mWheelview.setColors(colors);
            mWheelview.start();
            modeTv.setText(modeText);
            modeTipTv.setText(tipText);
            wheelViewLayout.setBackgroundResource(backgroundId);
        }
    }

    /**
     * Returns floor(log2 k) by counting halvings, for example 4 gives 2, 2 gives 1, 1 gives 0. An
     * input of 0 or a negative input also gives 0.
     */
    private int intTwo(int k) {
        // 求以2为底的对数的整数部分
        int c = 0;
        while (true) {
            k = k / 2;
            if (k == 0) {
                return c;
            }
            c++;
        }
    }

    @Override
    public void initStrengthView() {
        // A count of 6 relabels the low end and hides the medium label to match the two-band
        // slider. Every count then shows the slider at the stored level.
        if (mSeekBar != null) {
            switch (mChannelCnt) {
                case 0x06:
                    lowTv.setText(R.string.signal_strengthen_norm_power);
                    mediumTv.setVisibility(View.GONE);
                    mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_indicator));
                    break;
            }
            mSeekBar.setVisibility(View.VISIBLE);
            powerWrap.setVisibility(View.VISIBLE);
            if (mSeekBar != null) {
                mSeekBar.setProgress(mLastProgress);
            }
        }
    }

    @Override
    public void handleSignalStrength(Protocal0507Parser parser) {
        hideLoadingDialog();
        // The upper 16 bits select the slider layout. The lower bits hold the level, decoded per
        // layout.
        mChannelCnt = (parser.chan_2g_power & 0xFFFF0000) >> 16;
        switch (mChannelCnt) {
            case 0:
                // With a count of 0 the level is 1 to 3, so 3 gives 0, 2 gives 50 and 1 gives 100.
                // The upper half is zero here, so using the whole value is the same as using its
                // low half.
                mLastProgress = (3 - parser.chan_2g_power) * 50;
                break;
            case 6:
                // A two-level count: low bits 2 give intTwo 1, so 0, and 4 give intTwo 2, so 100.
                mLastProgress = intTwo(parser.chan_2g_power & 0x0000FFFF) * 100 - 100;
                break;
            case 7:
                // Three levels: low bits 1, 2 and 4 give 0, 50 and 100.
                mLastProgress = intTwo(parser.chan_2g_power & 0x0000FFFF) * 50;
                break;
        }
        initStrengthView();
    }

    @Override
    public void handleWifiInfo(Protocal0501Parser parser) {
        if (mSeekBar != null) {
            // Only the first wifiDetail entry is checked. When it is disabled the slider is
            // replaced by the tips text, and otherwise the strength is fetched again.
            if (parser.wifiDetail[0].enable == 0) {
                mSeekBar.setVisibility(View.GONE);
                powerWrap.setVisibility(View.GONE);
                tips.setVisibility(View.VISIBLE);
            } else {
                presenter.getSignalStrength();
            }
        }
    }

    /**
     * Encodes the slider position in the layout handleSignalStrength decodes. Count 0 sends 3, 2
     * or 1. 393218 and 393220 carry 6 in the upper 16 bits with 2 or 4 below. 458753, 458754 and
     * 458756 carry 7 with 1, 2 or 4. Decoding each value gives back the band it was chosen from.
     */
    private void saveStrength() {
        switch (mChannelCnt) {
            case 0:
                if (mProgress < 25) {
                    presenter.setSignalStrength(3);
                } else if (mProgress >= 25 && mProgress < 75) {
                    presenter.setSignalStrength(2);
                } else if (mProgress >= 75) {
                    presenter.setSignalStrength(1);
                }
                break;
            case 6:
                if (mProgress < 50) {
                    presenter.setSignalStrength(393218);
                } else {
                    presenter.setSignalStrength(393220);
                }
                break;
            case 7:
                if (mProgress < 25) {
                    presenter.setSignalStrength(458753);
                } else if (mProgress >= 25 && mProgress < 75) {
                    presenter.setSignalStrength(458754);
                } else if (mProgress >= 75) {
                    presenter.setSignalStrength(458756);
                }
                break;
        }
    }

    @Override
    public void handleSetStrengthSuccess() {
        hideSaveDialog();
        // Records the new stored level from mProgress using the 25/75 thresholds for every count.
        // The next drag compares against this value.
        if (mProgress < 25) {
            mLastProgress = 0;
        } else if (mProgress >= 25 && mProgress < 75) {
            mLastProgress = 50;
        } else if (mProgress >= 75) {
            mLastProgress = 100;
        }
        // On a local link the activity shows the reboot wait dialog, then after 12000 ms dismisses
        // it and reconnects to networkId off the main thread. A remote link gets only a toast.
        if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
            if (mWiFiRebootWaiting != null && !mWiFiRebootWaiting.isShowing() && !this.isFinishing()) {
                mWiFiRebootWaiting.show();
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The reconnect runs only if the activity is still alive and the dialog is
                    // still showing. Closing the dialog earlier therefore skips the reconnect.
                    if (SignalStrengthActivity.this != null && !SignalStrengthActivity.this.isFinishing())
                        if (null != mWiFiRebootWaiting && mWiFiRebootWaiting.isShowing()) {
                            mWiFiRebootWaiting.dismiss();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    wiFiUtil.connectConfiguration(networkId);
                                }
                            }).start();
                        }
                }
            }, 12000);
        } else {
            CustomToast.ShowCustomToast(R.string.save_successfully);
        }
    }

    //设置信号强度失败
    @Override
    public void handleSetStrengthFailur(int errorCode) {
        // Codes 84, 85 and 86 are handled as a successful save. Any other code re-enables the
        // button, returns the slider to the stored level and reports the failure.
        if (errorCode != 84 &&
                errorCode != 86 &&
                errorCode != 85) {
            try {
                modifyBtn.setEnabled(true);
                mSeekBar.setProgress(mLastProgress);
                ErrorHandle.handleRespCode((Activity) context, errorCode);
                CustomToast.ShowCustomToast(R.string.save_failed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            handleSetStrengthSuccess();
        }
    }

    @Override
    public void ErrorHandle(int errorCode) {
        //失败的时候，把Progress复位
        mLastProgress = (mChannelCnt == 6) ? 0 : 50;
        initStrengthView();
        ErrorHandle.handleRespCode((Activity) context, errorCode);
        // Code 82 hides the slider and shows the tips text instead.
        if (errorCode == 82) {
            mSeekBar.setVisibility(View.GONE);
            tips.setVisibility(View.VISIBLE);
            powerWrap.setVisibility(View.GONE);
        }
        // The other-login dialog for 9004 and 9018 appears only when handleRespCode reports that
        // it did not handle the code.
        if (!ErrorHandle.handleRespCode(this, errorCode)) {
            switch (errorCode) {
                case 9004:
                case 9018:
                    CustomDialogPlus.showOtherLoginDialog(context);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // The button stays disabled after sending until a failure re-enables it or a later
            // drag changes the band.
            case R.id.signal_strength_btn_modify:
                showSaveDialog();
                saveStrength();
                modifyBtn.setEnabled(false);
                break;
            case R.id.signal_strength_tv_auto_link:
                // Opens a fixed web page in an external activity, and shows a toast when no app
                // can handle the intent.
                try {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setData(Uri.parse("http://api.vendor.example/app/purchase_link/wireless_signal_amplifier/v1"));
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
        }
    }

    @Override
    protected void init2() {
        // The presenter that initView calls is created here.
        presenter = new SignalStrengthPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_strength);
        ButterKnife.bind(this);

        initView();
        // Created after initView, so the WiFiUtil is only needed later for the reconnect. The
        // network id is read once, here.
        wiFiUtil = new WiFiUtil(context);
        wiFiUtil.startScan();
        networkId = wiFiUtil.getNetworkId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the wait dialog so it is not left attached to a destroyed window.
        if (mWiFiRebootWaiting != null && mWiFiRebootWaiting.isShowing()) {
            mWiFiRebootWaiting.dismiss();
        }
    }

    @Override
    public void toNextActivity(Class c) {
    }
}
