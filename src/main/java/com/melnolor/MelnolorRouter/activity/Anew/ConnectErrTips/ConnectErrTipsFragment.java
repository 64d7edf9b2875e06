/*
 * Shows a connection error tip for either the NO_WIFI or the NO_TENDA case. The tip text is chosen
 * from errorType on each resume, and the action button opens the system Wi-Fi settings.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices.ConnectDevicesPresente;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;

public class ConnectErrTipsFragment extends BaseFragment{

    public enum  ERRTYPE {
        NO_WIFI,NO_TENDA

    }

    /**
     * NO_WIFI is kept when the no-argument constructor is used and setmType is never called.
     */
    protected ERRTYPE errorType = ERRTYPE.NO_WIFI;

    public ConnectErrTipsFragment(ERRTYPE errType) {
        this.errorType = errType;
    }

    public  ConnectErrTipsFragment(){
        super();
    }

    public ERRTYPE getmType() {
        return errorType;
    }

    public void setmType(ERRTYPE errorType) {
        this.errorType = errorType;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connect_err_tips;
    }

    @Bind(R.id.error_tv_tip)
    TextView tips;

    @Bind(R.id.id_connect_err_tips_action_button)
    Button actionButton;

    @Override
    public void onResume() {
        // NO_WIFI selects the no-Wi-Fi tip, and any other type selects the other tip.
        int strId = (errorType == ERRTYPE.NO_WIFI) ? R.string.connecterr_errtip_nowifi : R.string.connecterr_errtip_notenda;
        tips.setText(strId);
        // The text is set but the tip is then hidden, so it does not show on screen.
        tips.setVisibility(View.GONE);
        actionButton.setText((errorType == ERRTYPE.NO_WIFI)?R.string.guideerr_btn_wifibreak:R.string.guideerr_btn_wifibreak);
        // Opens the system Wi-Fi settings screen through the standard Settings action.
        actionButton.setOnClickListener((v)->{
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        });
        super.onResume();
    }

    private ConnectDevicesPresente.FragmentListener mListener;
    public void setMainListenr(ConnectDevicesPresente.FragmentListener listener){
        mListener = listener;
    }



}
