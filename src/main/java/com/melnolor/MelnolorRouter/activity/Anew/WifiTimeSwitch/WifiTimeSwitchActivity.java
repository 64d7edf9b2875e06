/*
 * Screen that shows whether the router's Wi-Fi timer is on, with its time window and days, and
 * lets the user flip it or open the close-time screen. Each onResume shows a loading dialog and
 * asks the presenter to fetch. The presenter answers through showWifiCloseTime or ErrorHandle, and
 * both hide the loading dialog. The toggle starts disabled and is enabled only after a successful
 * load, so a save cannot run before the presenter holds the times and days it resends.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.WifiCloseTime.WifiCloseTimeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;

public class WifiTimeSwitchActivity extends BaseActivity<WifiTimeSwitchPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, WifiTimeSwitchContract.View {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.wifi_time_switch_tb)
    ToggleButton switchTbtn;

    @Bind(R.id.wifi_time_switch_layout_close_time)
    RelativeLayout closeTimeLayout;
    @Bind(R.id.wifi_time_switch_tv_time_limit)
    TextView timeLimitTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_time_switch);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // The fetch repeats on every resume, so returning from the close-time screen shows current
        // values.
        presenter.getWifiCloseTime();
    }

    private void initView() {
        headerTitle.setText(R.string.wifitime_headertitle_wifiswitch);
        backBtn.setOnClickListener(this);
        // A disabled toggle receives no clicks, which keeps saveWifiCloseTime from running while
        // the presenter's cached response is still null.
        switchTbtn.setEnabled(false);
        switchTbtn.setOnClickListener(this);
        switchTbtn.setOnCheckedChangeListener(this);
        closeTimeLayout.setOnClickListener(this);
    }

    @Override
    public void setPresenter(WifiTimeSwitchContract.Presenter presenter) {

    }

    @Override
    protected void init2() {
        // The presenter is built here. setPresenter is left empty, so the presenter arrives
        // through this method rather than through setPresenter.
        presenter = new WifiTimeSwitchPresenter(this);
    }

    @Override
    public void ErrorHandle(int errorCode) {
        // Both dialogs are closed first because this handles failures from the fetch and the save
        // alike.
        hideLoadingDialog();
        hideSaveDialog();
    	if (ErrorHandle.handleRespCode(this,errorCode))
    	{
    		
    	}else
    	{
    		// Reached only when handleRespCode returns false. Any other unhandled code is dropped
    		// without a message.
    		if (errorCode==9004||errorCode==9018) {//otherlogin
    			CustomDialogPlus.showOtherLoginDialog(context);  
    		}
    	}
    }

    @Override
    public void hideSaveingDialog() {
        hideSaveDialog();
    }

    //进入关闭时区设置界面
    @Override
    public void toNextActivity(Class targetActivity) {
        Intent intent = new Intent(context, targetActivity);
        Bundle bundle = new Bundle();
        // The cached response is passed as a Serializable inside a bundle under the extra "0702",
        // so the target must read both keys. It is null if no fetch has succeeded yet.
        bundle.putSerializable("protocal0702Parser", presenter.getProtocal0702Parser());
        intent.putExtra("0702",bundle);
        this.startActivity(intent);
    }

    @Override
    public void showWifiCloseTime(String text, boolean status) {
        hideLoadingDialog();
        // Guards against a response that arrives after unbind has nulled the views.
        if (switchTbtn != null) {
            switchTbtn.setEnabled(true);
            timeLimitTv.setText(text);
            // When this changes the checked state it also triggers onCheckedChanged, so the
            // close-time row follows the loaded status.
            switchTbtn.setChecked(status);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        closeTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // ToggleButton flips its state before the click listener runs, so isChecked here is
            // the new state being saved.
            case R.id.wifi_time_switch_tb:
                //保存wifi开关状态
                this.showSaveDialog();
                presenter.saveWifiCloseTime(switchTbtn.isChecked());
                break;
            case R.id.wifi_time_switch_layout_close_time:
                toNextActivity(WifiCloseTimeActivity.class);
                break;
            default:
                break;
        }
    }

}
