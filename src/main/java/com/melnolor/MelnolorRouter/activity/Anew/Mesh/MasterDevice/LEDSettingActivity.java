/*
 * Turns the LED of one mesh node on or off. The node comes in as a Node.MxpInfo extra, which sets
 * the toggle, its enabled state and which colour rows are shown. A user change to the toggle shows
 * a saving popup and sends a NodeLedStatus carrying the serial number and the new level. The popup
 * is closed with success text, or closed with a failure toast, when the request completes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class LEDSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tlb_led_set)
    ToggleButton tlbLedSet;
    @Bind(R.id.led_blue_layout)
    LinearLayout ledBlueLayout;
    @Bind(R.id.led_green_layout)
    LinearLayout ledGreenLayout;
    @Bind(R.id.led_magenta_layout)
    LinearLayout ledMagentaLayout;

    private Node.MxpInfo mInfo;
    private String sn = "";
    private String product = "";
    /**
     * The LED level believed current: 1 means on. It starts from MxpInfo.getLed and is updated
     * just before each send, so a repeat event with the same level sends nothing.
     */
    private int flag = -1;
    private int status = -1;
    private Node.NodeLedStatus ledStatus;
    private boolean isOnline = true;

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_led_setting);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initValues() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        tvTitleName.setText(R.string.led_set_title);

        // The caller must supply a Node.MxpInfo under "MxpInfo". The next lines dereference it
        // without a null check.
        mInfo = (Node.MxpInfo) getIntent().getSerializableExtra("MxpInfo");
        flag = mInfo.getLed();
        sn = mInfo.getSerialNum();
        product = mInfo.getMode();
        // Only status 1 counts as online. Any other value disables and dims the toggle below.
        if (mInfo.getStatus() == 1) {
            isOnline = true;
        } else {
            isOnline = false;
        }
        // The listener is attached before setChecked, so the programmatic change can fire
        // onCheckedChanged. Because flag already holds the device level, for levels 0 and 1 that
        // callback finds flag equal to status and sends nothing.
        tlbLedSet.setOnCheckedChangeListener(this);
        tlbLedSet.setChecked(flag == 1);
        if (!isOnline) {
            tlbLedSet.setEnabled(false);
            tlbLedSet.setAlpha(0.5f);
        }
        // An empty model string or one containing "NOVA" shows the blue and magenta rows. Any
        // other model shows only the green row.
        if (TextUtils.isEmpty(product) || product.contains("NOVA")) {
            ledBlueLayout.setVisibility(View.VISIBLE);
            ledGreenLayout.setVisibility(View.GONE);
            ledMagentaLayout.setVisibility(View.VISIBLE);
        } else {
            ledBlueLayout.setVisibility(View.GONE);
            ledGreenLayout.setVisibility(View.VISIBLE);
            ledMagentaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        status = isChecked ? 1 : 0;
        // Example: flag 0 and the user switches on, so status becomes 1. That differs from flag,
        // so flag becomes 1, the popup opens and submitData sends level 1.
        if (flag != status) {
            flag = status;
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            submitData();
        }
    }

    private void submitData() {
        // The request carries the level from status and the current wall-clock time in
        // milliseconds.
        ledStatus = Node.NodeLedStatus.newBuilder().setSerialNum(sn).setLev(status).setTimestamp(System.currentTimeMillis()).build();
        requestService.SetLedStatus(ledStatus, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            }

            @Override
            public void onFailure(int errorCode) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }
}
