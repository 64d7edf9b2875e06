/*
 * Lets the user pick the WAN connection mode by hand. onCreate hides every check icon and then
 * shows the one named by the "type" extra, if it is dhcp, pppoe or static. A tap on a row hides
 * all icons again, shows that row's icon and, for DHCP, static or PPPoE, opens the matching setup
 * screen. That screen is marked as opened by hand through the "hand" extra. The PPTP and L2TP rows
 * only move the check mark.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

public class SettingGuideChooseNetModeActivity extends BaseActivity {

    /**
     * Holds the five check icons so a single loop can hide them all; it is filled in onCreate
     * after the views are bound.
     */
    ImageView[] stateIcons;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_choose_pppoe)
    ImageView mChoosePppoeStae;
    @Bind(R.id.id_ppoe_item)
    RelativeLayout mPpoeItem;
    @Bind(R.id.id_choose_dhcp)
    ImageView mChooseDhcpState;
    @Bind(R.id.id_dhcp_item)
    RelativeLayout mDhcpItem;
    @Bind(R.id.id_choose_static)
    ImageView mChooseStaticState;
    @Bind(R.id.id_static_item)
    RelativeLayout mStaticItem;
    @Bind(R.id.id_choose_pptp)
    ImageView mChoosePptpState;
    @Bind(R.id.id_pptp_item)
    RelativeLayout mPptpItem;
    @Bind(R.id.id_choose_L2TP)
    ImageView mChooseL2TPState;
    @Bind(R.id.id_l2tp_item)
    RelativeLayout mL2tpItem;
    String netType;

    /**
     * The "hand" extra set to true lets the opened setup screen allow going back and choose its
     * hand-picked tip text.
     */
    private void toNextActivity(Class aCls) {
        Intent intent = new Intent(this, aCls);
        intent.putExtra("hand",true);
        startActivity(intent);

    }


    @Override
    protected void init2() {


    }


    @OnClick({
            R.id.id_dhcp_item,
            R.id.id_static_item,
            R.id.id_pptp_item,
            R.id.id_ppoe_item,
            R.id.id_l2tp_item,
    })
    public void onClick(View v) {
        // Hides every icon first so at most one stays visible after the tap.
        for (ImageView view : stateIcons) {
            view.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            // PPTP and L2TP start no screen; they only change which icon shows.
            case R.id.id_pptp_item:
                mChoosePptpState.setVisibility(View.VISIBLE);
                break;
            case R.id.id_l2tp_item:
                mChooseL2TPState.setVisibility(View.VISIBLE);
                break;
            case R.id.id_dhcp_item:
                mChooseDhcpState.setVisibility(View.VISIBLE);
                toNextActivity(SettingGuideDhcpActivity.class);
                break;
            case R.id.id_static_item:
                mChooseStaticState.setVisibility(View.VISIBLE);
                toNextActivity(SettingGuideStaticActivity.class);
                break;
            case R.id.id_ppoe_item:
                mChoosePppoeStae.setVisibility(View.VISIBLE);
                toNextActivity(SettingGuidePppoeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_choose_net_mode);
        ButterKnife.bind(this);
        tvSave.setVisibility(View.GONE);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        btnBack.setOnClickListener(v -> onBackPressed());

        // Must run after ButterKnife.bind; before that these fields are null and the loops below
        // would throw.
        stateIcons = new ImageView[]{mChoosePppoeStae, mChooseDhcpState,
                mChooseStaticState, mChoosePptpState, mChooseL2TPState};


        // The type comes from the caller, for example "dhcp" from the DHCP screen. A missing type
        // or any value other than dhcp, pppoe or static leaves all icons hidden.
        netType = getIntent().getStringExtra("type");
        for (ImageView view : stateIcons) {
            view.setVisibility(View.GONE);
        }

        if (netType != null) {
            if (netType.equals("dhcp")) {
                mChooseDhcpState.setVisibility(View.VISIBLE);
            } else if (netType.equals("pppoe")) {
                mChoosePppoeStae.setVisibility(View.VISIBLE);
            } else if (netType.equals("static")) {
                mChooseStaticState.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
