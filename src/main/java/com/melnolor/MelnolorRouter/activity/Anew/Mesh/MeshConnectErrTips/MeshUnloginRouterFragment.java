/*
 * Shows the Wi-Fi name from the first WLAN configuration on an error page inside a mesh host, with
 * an OK button that hands off to the host. onCreateView binds the views, wires the button and
 * requests the WLAN configuration. Each successful reply is shown and cached on the application.
 * onResume clears the last managed serial number and mesh id preferences, then shows the cached
 * name, so a value from an earlier reply appears before a new one arrives.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

/**
 * mesh 连接错误，界面提示
 */
public class MeshUnloginRouterFragment extends BaseFragment {
    @Bind(R.id.id_dialogplus_ok)
    Button btnOk;
    @Bind(R.id.id_bind_router_ssid)
    TextView ssid;

    public MeshUnloginRouterFragment() {
    }


    @Override
    public int getLayoutID() {
        return R.layout.mesh_fragment_un_login_router;
    }

    public void getSsid() {
        requestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1901Parser parser = (Protocal1901Parser) result;
                Wlan.WlanCfgAll wAll = parser.getWlanCfgAll();
                // Only the first WLAN entry is used; a null or empty configuration leaves the text
                // unchanged, and failures are ignored.
                if (wAll != null && wAll.getWlanCount() > 0) {
                    String ssid = wAll.getWlan(0).getSsid();
                    showSsid(ssid);
                    app.setmSsid(ssid);
                }
            }

            @Override
            public void onFailure(int result) {

            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The host is cast to MeshMainActivity, so this fragment can only be attached to that
        // activity.
        final MeshMainActivity activity = (MeshMainActivity) getActivity();
        btnOk.setOnClickListener(v -> activity.showNoLoginTips());
        getSsid();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, "");
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, "");
        showSsid(app.getmSsid());
        super.onResume();
    }

    public void showSsid(String ss) {
        // The view check covers a reply that arrives after onDestroyView has unbound ssid, and an
        // empty name never overwrites one already shown.
        if (!TextUtils.isEmpty(ss) && ssid != null) {
            ssid.setText(ss);
        }
    }
}
