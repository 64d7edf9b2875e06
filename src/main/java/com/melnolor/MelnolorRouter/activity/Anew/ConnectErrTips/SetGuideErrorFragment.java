/*
 * Shows one of four setup-failure screens, choosing the icon, title, body text and button from the
 * ERRTYPE held by the fragment, and sends the button to a screen that can help. The type comes
 * from the constructor or from setErrtype. onSaveInstanceState stores it so that onActivityCreated
 * can restore it when the fragment is rebuilt through the empty constructor. onActivityCreated
 * fills the four bound views and attaches the click handler, which reads the same field again at
 * click time.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.InternetSettings.InternetSettingsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;

public class SetGuideErrorFragment extends BaseFragment {
    /**
     * Selects the screen's content; it stays null until it is set or read back from saved state in
     * onActivityCreated.
     */
    private ERRTYPE errtype;
    @Bind(R.id.set_guide_error_image)
    ImageView     mErrorImage;
    @Bind(R.id.set_guide_error_tv_title)
    TextView      mTitle;
    @Bind(R.id.set_guide_error_tv_content)
    TextView      mContent;
    @Bind(R.id.set_guide_error_btn)
    Button        mBtn;

    /**
     * Used when the system recreates the fragment; errtype is then null until onActivityCreated
     * reads it from the saved bundle.
     */
    public SetGuideErrorFragment() {
    }

    /**
     * The type is kept in a field and saved with the instance state, so it must be set here or
     * through setErrtype before onActivityCreated first runs.
     */
    public SetGuideErrorFragment(ERRTYPE errtype) {
        super();
        this.errtype = errtype;
    }

    public ERRTYPE getErrtype() {
        return errtype;
    }

    public void setErrtype(ERRTYPE errtype) {
        this.errtype = errtype;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_set_guide_err_set_error;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "errtype", the same key read back in onActivityCreated; enums are
        // Serializable, so the value fits the bundle as is.
        outState.putSerializable("errtype", errtype);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A type that was set before this call wins over the saved one; the bundle is read only
        // while the field is still null, as after recreation.
        if (errtype == null && savedInstanceState != null) {
            errtype = (ERRTYPE) savedInstanceState.getSerializable("errtype");
        }
        switch (errtype) {
            case NO_REMOTE_RESPONSE:
                mErrorImage.setImageResource(R.mipmap.error_icon_exclamation_mark);
                mTitle.setText(R.string.guideerr_headertitle_server_no_response);
                mContent.setText(R.string.guideerr_content_server_no_response);
                mBtn.setText(R.string.guideerr_btn_server_no_response);
                break;
            case VALIDATION_FAILS:
                mErrorImage.setImageResource(R.mipmap.error_icon_exclamation_mark);
                mTitle.setText(R.string.guideerr_headertitle_auth_failed);
                mContent.setText(R.string.guideerr_content_auth_failed);
                mBtn.setText(R.string.guideerr_btn_auth_failed);
                break;
            case WIFI_BREAK:
                mErrorImage.setImageResource(R.mipmap.error_icon_wifi_off);
                mTitle.setText(R.string.guideerr_headertitle_wifibreak);
                // With 5 GHz the message names two networks: for a saved SSID "Home" it is filled
                // with "Home" and "Home_5G". Otherwise only the one name is given.
                // UnloginRouterFragment sets this flag when the Wi-Fi query returns two entries.
                if (Constants.HAS_5G) {
                    String ssid = SharedPreferencesUtils.getSharedPrefrences("wifi", "ssid");
                    String _5Gssid = ssid + "_5G";
                    mContent.setText(getString(R.string.guideerr_content_wifibreak, ssid, _5Gssid));
                } else {
                    String ssid = SharedPreferencesUtils.getSharedPrefrences("wifi", "ssid");
                    mContent.setText(getString(R.string.guideerr_content_wifibreak_24, ssid));
                }
                mBtn.setText(R.string.guideerr_btn_wifibreak);
                break;
            case NO_WAN:
                mErrorImage.setImageResource(R.mipmap.setting_guide_icon_no_wan);
                mTitle.setText(R.string.guideerr_headertitle_nowan);
                mContent.setText(R.string.guideerr_content_nowan);
                // There is no action for a missing WAN, so the button is hidden instead of being
                // given text.
                mBtn.setVisibility(View.GONE);
                break;
        }
        // The listener reads errtype when it is clicked, not when it is attached, so a later
        // setErrtype changes where it goes.
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Both router-side failures open the app's Internet settings screen; a lost Wi-Fi
                // link opens the system Wi-Fi settings through an implicit action.
                switch (errtype) {
                    case NO_REMOTE_RESPONSE:
                        intent.setClass(getActivity(), InternetSettingsActivity.class);
                        break;
                    case VALIDATION_FAILS:
                        intent.setClass(getActivity(), InternetSettingsActivity.class);
                        break;
                    case WIFI_BREAK:
                        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Each value selects one branch of both switches in onActivityCreated.
     */
    public enum ERRTYPE {
        NO_REMOTE_RESPONSE,
        VALIDATION_FAILS,
        WIFI_BREAK,
        NO_WAN,
    }


}
