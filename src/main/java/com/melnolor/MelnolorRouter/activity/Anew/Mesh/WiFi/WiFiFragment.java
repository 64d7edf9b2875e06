/*
 * Shows the Wi-Fi connection screen as a support Fragment. onCreateView inflates the layout, binds
 * the view fields and registers this fragment as the click listener on two buttons, an image view
 * and a text view. onAttach keeps the host activity as the context that onClick hands to the QR
 * scanner when the sweep button is tapped. onDestroyView unbinds the fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.WiFi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;

public class WiFiFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.iv_personal)
    ImageView ivPersonal;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.tv_support)
    TextView tvSupport;
    @Bind(R.id.bt_manual_connec)
    Button btManualConnec;
    @Bind(R.id.bt_sweep_connec)
    Button btSweepConnec;
    /**
     * Set in onAttach and passed to QrScan, so it refers to the host activity while the fragment
     * is attached.
     */
    private Context context;


    /**
     * Dereferences the bound fields, so it must run after ButterKnife.bind in onCreateView.
     */
    private void initValues() {
        btManualConnec.setOnClickListener(this);
        btSweepConnec.setOnClickListener(this);
        ivPersonal.setOnClickListener(this);
        tvSupport.setOnClickListener(this);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Starts a scan through the shared QrScan instance, with a callback whose
            // OnReceiveDecodeResult takes a context and the decoded string. Clicks on the other
            // registered views match no case here.
            case R.id.bt_sweep_connec://打开摄像头扫描条形码
                QrScan.getInstance().launchScan(context, new IScanModuleCallBack() {
                    @Override
                    public void OnReceiveDecodeResult(Context mContext, String decodeStr) {

                    }
                });
                break;


        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.ms_fragment_wifi_layout, container, false);
        ButterKnife.bind(this, view);
        initValues();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
