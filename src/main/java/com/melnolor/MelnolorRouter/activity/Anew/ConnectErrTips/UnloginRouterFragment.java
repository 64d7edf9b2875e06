/*
 * Shows a found-router screen with a fixed mesh icon and the router's first SSID, fetched
 * asynchronously, and on confirm leads to MainActivity's not-logged-in flow. onCreateView binds
 * the views, sets the title and icon, then queries the Wi-Fi basics. Only a successful reply fills
 * in the SSID, records in Constants.HAS_5G whether a second network exists, and enables the
 * button. Each resume blanks the values stored under lastManageSnkey and lastManageMeshIdkey.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

public class UnloginRouterFragment extends BaseFragment {

    @Override
    public int getLayoutID() {
        return R.layout.mesh_fragment_un_login_router;
    }

    @Bind(R.id.iv_router_icon)
    ImageView ivRouterIcon;
    @Bind(R.id.id_bind_router_ssid)
    TextView ssid;
    @Bind(R.id.id_dialogplus_ok)
    Button btnOk;

    @Bind(R.id.tv_title)
    TextView mTitle;
    /**
     * Icon resource chosen in onCreateView and read only there.
     */
    private int resId;
    /**
     * Last SSID shown, set from the Wi-Fi reply or from showSsid.
     */
    private String newSsid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View m = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @Bind fields before they are used below; onDestroyView undoes it.
        ButterKnife.bind(this, m);

        mTitle.setText(R.string.found_new_router_dev_title);

        String model = app.getBasicInfo().model;
        // For a model "X12" the mipmap named ic_icon_small_x12 is looked up by name. getIdentifier
        // returns 0 when no such resource exists, which falls back to the unknown icon.
        if (TextUtils.isEmpty(model)) {
            resId = R.mipmap.ic_icon_small_unknow;
        } else {
            resId = getResources().getIdentifier("ic_icon_small_" + model.toLowerCase(), "mipmap", getActivity().getPackageName());
            if (resId == 0) {
                resId = R.mipmap.ic_icon_small_unknow;
            }
        }

        // The mesh icon is shown whatever the model
        resId = R.mipmap.ic_mesh_cloud_nova;
        ivRouterIcon.setImageResource(resId);

        // Captured before the request so the click handler can use it; the cast requires the host
        // activity to be a MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        requestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                try {
                    Protocal0501Parser parser = (Protocal0501Parser) result;
                    // Two entries in wifiDetail mean a 5 GHz network exists, and
                    // SetGuideErrorFragment reads this flag to word its Wi-Fi message. The first
                    // entry supplies the SSID shown.
                    Constants.HAS_5G = parser.wifiDetail.length == 2;
                    newSsid = parser.wifiDetail[0].ssid;
                    ssid.setText(parser.wifiDetail[0].ssid);
                    btnOk.setOnClickListener(v -> {
                        activity.showNoLoginActivity();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i) {

            }
        });

        return m;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saving empty strings blanks both remembered values each time this screen returns to the
        // foreground.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, "");
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, "");
    }

    public void showSsid(String newSsid) {
        // Does nothing before the view is bound or after it is unbound, since ssid is null then
        // and newSsid is left unchanged.
        if (null != ssid) {
            ssid.setText(newSsid);
            this.newSsid = newSsid;
        }
    }
}
