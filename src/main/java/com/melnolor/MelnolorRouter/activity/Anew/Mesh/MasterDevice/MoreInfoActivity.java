/*
 * Shows a read-only detail page for one mesh node, filled from the node info and status passed in
 * the launching intent. onCreate sets the layout, binds the views and then calls initValues.
 * initValues copies the node's fields into local strings and hides the bar menu. Any empty value
 * falls back to "N/A" or a default string resource. The only interaction is the back arrow, which
 * finishes the screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

public class MoreInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.more_info_title)
    TextView mTitle;

    @Bind(R.id.more_info_software_version)
    TextView mSoftwareVersion;

    @Bind(R.id.more_info_lan_address)
    TextView mLanAddress;

    @Bind(R.id.more_info_ip_address)
    TextView mIpAddress;

    @Bind(R.id.more_info_mac_address)
    TextView mMacAddress;

    @Bind(R.id.more_info_2G_wifi)
    TextView m2GWifi;

    @Bind(R.id.more_info_5G_wifi)
    TextView m5GWifi;

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Bind(R.id.tv_serial_num)
    TextView tvSerialNum;

    @Bind(R.id.tv_nova_location)
    TextView tvNovaLocation;


    // pass data
    private Node.MxpInfo mInfo;
    /**
     * Status from the "STATUS" extra; it defaults to -1, and only values above zero let the
     * firmware version and IP address be shown.
     */
    private int status = -1;
    private String sn = "";//序列号
    private String location = "";//位置描述

    /**
     * Stays empty when no node info arrives, which makes the title fall back to the
     * unknown-product string.
     */
    private String mode = "";//产品型号
    private String fwversion = "";//软件版本
    private String ipaddr = "";//IP地址
    private String ethaddrL = "";//LAN地址
    private String ethaddrR = "";//WAN地址
    private String bssidNband = "";//2G Wi-Fi
    private String bssidAband = "";//5G Wi-Fi

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_more_info);
        // Views must be bound before initValues, which writes to every one of them.
        ButterKnife.bind(this);


        initValues();
    }

    private void initValues() {

        Intent intent = getIntent();
        // A missing "MxpInfo" extra leaves mInfo null, so every copied string keeps its empty
        // default.
        mInfo = (Node.MxpInfo) intent.getSerializableExtra("MxpInfo");
        status = intent.getIntExtra("STATUS", -1);
        if (mInfo != null) {
            sn = mInfo.getSerialNum();
            location = mInfo.getLocation();
            // The node's reported model is only logged; when node info is present the title always
            // uses the fixed label set on the next line.
            LogUtil.v("kamisama", "product = " + mInfo.getMode());

            mode = "Melnolor Mesh";

            fwversion = mInfo.getFwversion();
            ipaddr = mInfo.getIpaddr();
            ethaddrL = mInfo.getEthaddrL();
            ethaddrR = mInfo.getEthaddrR();
            bssidNband = mInfo.getBssidNband();
            bssidAband = mInfo.getBssidAband();
        }

        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.master_device_more_info);

        ivGrayBack.setOnClickListener(this);

        mTitle.setText(TextUtils.isEmpty(mode) ? getString(R.string.unknown_product) : mode);

        // For example, a launch without "STATUS" gives -1, so version and IP read "N/A" even when
        // the node supplied them; the LAN, MAC and Wi-Fi addresses are shown regardless of status.
        if (status > 0) {
            mSoftwareVersion.setText(TextUtils.isEmpty(fwversion) ? "N/A" : fwversion);
            mIpAddress.setText(TextUtils.isEmpty(ipaddr) ? "N/A" : ipaddr);
        } else {
            mSoftwareVersion.setText("N/A");
            mIpAddress.setText("N/A");
        }
        mLanAddress.setText(TextUtils.isEmpty(ethaddrL) ? "N/A" : ethaddrL);
        mMacAddress.setText(TextUtils.isEmpty(ethaddrR) ? "N/A" : ethaddrR);
        m2GWifi.setText(TextUtils.isEmpty(bssidNband) ? "N/A" : bssidNband);
        m5GWifi.setText(TextUtils.isEmpty(bssidAband) ? "N/A" : bssidAband);

        // These two lines read the copied fields, so a missing "MxpInfo" extra shows the
        // defaults, like the lines above.
        tvSerialNum.setText(TextUtils.isEmpty(sn) ? "N/A" : sn);
        tvNovaLocation.setText(TextUtils.isEmpty(location) ? getString(R.string.master_device_location_default) : location);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and clicking it closes the screen.
        switch (v.getId()) {
            case R.id.iv_gray_back:
                MoreInfoActivity.this.finish();
                break;
            default:
                break;
        }
    }

}
