/*
 * onCreate reads the target MAC, sets up the header, attaches the info fragment and then requests
 * the online host list. The reply is scanned for an entry whose MAC matches, ignoring case. The
 * first match fills the fragment's type, online time and addresses. With no match, the fragment
 * gets -1, zero seconds and an empty IP. A failed request only reports the error code.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1000Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;

/**
 * "Internet info" of the device named by the "mac" extra: reads the online hosts (0x0a00) and
 * shows the matching one in a ConnectedOneDeviceInfoFragment; a device not listed is offline.
 */
public class ConnectedOneDeviceInfoActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;

    ConnectedOneDeviceInfoFragment infoFragment;
    String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_one_device_info);
        ButterKnife.bind(this);
        mac = getIntent().getStringExtra("mac");
        headerTitle.setText(R.string.tools_box_network_message);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(v -> onBackPressed());
        infoFragment = new ConnectedOneDeviceInfoFragment();
        // commitNow adds the fragment synchronously, so it is attached before the host request
        // below is issued.
        getSupportFragmentManager().beginTransaction().add(R.id.id_one_device_info_contain, infoFragment).commitNow();
        getDeviceInfo();
    }

    @Override
    protected void init2() {
    }

    private void getDeviceInfo() {
        showLoadingDialog();
        requestService.getOlHosts(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                // The result is cast to the parser type that this request returns its host array
                // in.
                for (OlHostDev dev : ((Protocal1000Parser) result).olHostDevArray) {
                    // Entries with a null MAC are skipped. Case is ignored, so AA:BB and aa:bb
                    // count as the same device.
                    if (dev.getMac() != null && dev.getMac().equalsIgnoreCase(mac)) {
                        infoFragment.setConnectType(dev.getAccess_type());
                        infoFragment.setOnlineTime(dev.getOnline_time());
                        infoFragment.setIPAndMac(dev.getMac(), dev.getIp());
                        // Returning at the first match also skips the fallback below.
                        return;
                    }
                }
                // -1 reaches the fragment's default branch, which shows the offline text. 0
                // seconds takes the minutes branch and shows zero minutes.
                infoFragment.setConnectType(-1);
                infoFragment.setOnlineTime(0);
                infoFragment.setIPAndMac(mac, "");
            }

            @Override
            public void onFailure(int code) {
                hideLoadingDialog();
                ErrorHandle.handleRespCode(ConnectedOneDeviceInfoActivity.this, code);
            }
        });
    }
}
