/*
 * Shows one connected device's header, logo, background, Wi-Fi band and live upload and download
 * rates, acting as the view side of a presenter. The presenter is handed in through setPresenter,
 * started in onResume and paused in onPause. While it runs, it pushes data back through the show
 * methods. onActivityCreated fills the static parts once, from application JSON, intent extras and
 * MAC-based lookups. showDeviceInfo and showOnlineTipsSwitch also forward their data to sibling
 * fragments found in the host activity's fragment manager.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.ZeroLineView;

import org.json.JSONException;

public class ConnectedOneDeviceSpeedFragment extends BaseFragment implements ConnectedOneDeviceConstract.ConnectedOneDevUpView {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.id_connect_one_device_image)
    ImageView deviceLogo;
    @Bind(R.id.id_connect_one_device_other_name)
    TextView otherName;
    @Bind(R.id.id_connect_one_device_up_rate)
    TextView deviceUpRate;
    @Bind(R.id.id_connect_one_device_down_rate)
    TextView deviceDownRate;
    @Bind(R.id.id_device_one_up_view)
    LinearLayout upView;
    @Bind(R.id.id_device_one_wifi_type)
    TextView wifiType;
    @Bind(R.id.id_connect_one_upunit)
    TextView mUpunit;
    @Bind(R.id.id_connect_one_downunit)
    TextView mDownunit;
    /**
     * These two views are not bound by annotation; onActivityCreated finds them by id. They appear
     * in place of the rate texts when the device is reported as not online.
     */
    ZeroLineView upZeroLine;
    ZeroLineView downZeroLine;

    /**
     * Holds the last connection type passed to showDeviceInfo. The presenter passes -1 when the
     * device is offline.
     */
    private int type;
    private String title = "";
    /**
     * Stays null until setPresenter runs, which is why onPause checks for null and onResume
     * catches the exception.
     */
    ConnectedOneDeviceConstract.ConnectedOneDevPresente presenter;

    protected int getType() {
        return type;
    }

    /**
     * Casts the host, so this fragment only works inside ConnectedOneDeviceActivity; any other
     * host raises ClassCastException.
     */
    private String getMac() {
        return ((ConnectedOneDeviceActivity) activity).getMac();
    }

    public int getImageid() {
        return Utils.getDeviceLogId(getMac());
    }

    @Override
    public int getLayoutID() {
        return (R.layout.fragment_activity_connect_one_device_up);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        upZeroLine = (ZeroLineView) getView().findViewById(R.id.id_connect_one_device_zero_up_rate);
        downZeroLine = (ZeroLineView) getView().findViewById(R.id.id_connect_one_device_zero_down_rate);

        // The title comes from the application's JSON "name" when that object exists, otherwise
        // from the "intentTitle" extra. A JSON error leaves the title as its initial empty string.
        // A missing extra leaves it null, which the next line turns into empty text.
        if (app.getJsonObject() != null) {
            try {
                this.title = app.getJsonObject().getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.title = getActivity().getIntent().getStringExtra("intentTitle");
        }

        headerTitle.setText(title == null ? "" : title);

        // An explicit "imageKey" extra wins; otherwise the key is derived from the device's MAC.
        String str = getActivity().getIntent().getStringExtra("imageKey");
        if (str == null) {
            str = Utils.getDevTypeNmae(getMac());
        }
        // getIdentifier returns 0 when there is no mipmap with that name; for example, key "abc"
        // looks up "device_logo_abc". A result of 0 drives the fallback logo, the visible name
        // text and the generic background below.
        int temp = getResources().getIdentifier("device_logo_" + str, "mipmap", getActivity().getPackageName());
        deviceLogo.setImageResource(temp == 0 ? R.mipmap.device_logo_other : temp);
        if (temp == 0) {
            otherName.setText(Utils.getSixFormatName(str));
        }

        otherName.setVisibility(temp == 0 ? View.VISIBLE : View.GONE);

        if (temp == 0) {
            upView.setBackgroundResource(R.mipmap.device_bg_other);
        } else {
            // Known logos take their background from the "bgId" extra, or from the MAC when that
            // extra is absent.
            int bgID = getActivity().getIntent().getIntExtra("bgId", Utils.getDeviceBg(getMac()));
            upView.setBackgroundResource(bgID);
        }

        btnBack.setOnClickListener((View v) -> {
            getActivity().onBackPressed();
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no presenter was set before resume, start throws; the exception is only logged, so no
        // polling happens until a later resume that has a presenter.
        try {
            presenter.start();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showTitle, this writes to headerTitle without a null check, so it needs the views to
     * be bound.
     */
    public void setTitle(String text) {
        this.title = text;
        headerTitle.setText(this.title);
    }

    /**
     * Parses the rate as a float, so non-numeric text throws NumberFormatException. The unit
     * depends on the size: below 1024 the value keeps the K unit, below 1024*1024 it is divided by
     * 1024 (M), and otherwise by 1024*1024 (G). For example, "2048" takes the middle branch and
     * shows 2048/1024 = 2. Which unit label changes depends on whether the given view is
     * deviceUpRate; any other view updates the download unit.
     */
    private void setRateAndUnite(TextView speed, String rate) {
        float rateFloat = Float.valueOf(rate);
        String result = "";
        if (rateFloat < 1024) {//如果单位是K
            if(speed.equals(deviceUpRate)) {
                mUpunit.setText(R.string.connect_one_device_tv_up);
            }else{
                mDownunit.setText(R.string.connect_one_device_tv_down);
            }
            result += Utils.getValidFloatOneDecimal(rateFloat);
        } else if (rateFloat < 1024*1024) {//如果单位是M
            if (speed.equals(deviceUpRate)) {
                mUpunit.setText(R.string.connect_one_device_tv_up_m);
            } else {
                mDownunit.setText(R.string.connect_one_device_tv_down_m);
            }
            result += Utils.getValidFloatOneDecimal(rateFloat / 1024);
        } else {
            if (speed.equals(deviceUpRate)) {
                mUpunit.setText(R.string.connect_one_device_tv_up_g);
            } else {
                mDownunit.setText(R.string.connect_one_device_tv_down_g);
            }
            result += Utils.getValidFloatOneDecimal(rateFloat / 1024 / 1024);
        }
        // changeTime counts the characters other than a decimal point. For example, "12.5" has a
        // point at index 2 and length 4, giving 3, so it becomes "012.5" with the dim span on
        // index 0 and the white span from index 2. A point at index 0 is not subtracted. Counts
        // other than 2 or 3 get no padding and plain text.
        int pointIndex = result.lastIndexOf(".");
        StringBuilder builder = new StringBuilder(result);
        int rateLength = builder.length();
        int changeTime = pointIndex > 0 ? rateLength - 1 : rateLength;
        Spannable span;
        // pad short values with leading zeros drawn in a dimmer colour
        switch(changeTime) {
            case 2:
                builder.insert(0,"00");
                span = new SpannableString(builder.toString());
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ss_white)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 3, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                speed.setText(span);
                break;
            case 3:
                builder.insert(0,"0");
                span = new SpannableString(builder.toString());
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ss_white)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 2, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                speed.setText(span);
                break;
            default:
                speed.setText(builder.toString());
                break;
        }
    }

    @Override
    public void setPresenter(ConnectedOneDeviceConstract.ConnectedOneDevPresente presenter) {
        this.presenter = presenter;
    }

    @Override
    public void toNextActivity(Class next) {

    }

    @Override
    public void ErrorHandle(int code) {
        // The shared handler gets the first chance at the code; the other-login dialog appears
        // only for 9004 or 9018, and only when that handler did not handle them.
        if (!ErrorHandle.handleRespCode(getActivity(), code) && (code == 9004 || code == 9018)) {
            CustomDialogPlus.showOtherLoginDialog(activity);
        }
    }

    @Override
    public void showTitle(String name) {
        // The presenter can call back after the views have been unbound, so a null header is
        // ignored.
        if (headerTitle != null) {
            headerTitle.setText(name);
        }
    }

    @Override
    public void showDeviceInfo(String mac, String ip, int type, int onlineTime) {

        // Skips the whole update once the fragment is detached or unbound, which also leaves the
        // stored type unchanged.
        if (getActivity() == null || wifiType == null) {
            return;
        }
        // Passes the connection data on to the info fragment tagged "downInfo", if that fragment
        // is present.
        ConnectedOneDeviceInfoFragment fragment = (ConnectedOneDeviceInfoFragment) getActivity().getSupportFragmentManager().findFragmentByTag("downInfo");
        if (fragment != null) {
            fragment.setConnectType(type);
            fragment.setOnlineTime(onlineTime);
            fragment.setIPAndMac(mac, ip);
        }

        // Only types 10 and 11 show a band label: 10 shows "2.4G" and 11 shows "5G". Every other
        // type, including -1 for offline, hides it.
        if (type == 11 || type == 10) {
            wifiType.setVisibility(View.VISIBLE);
            wifiType.setText(type == 10 ? "2.4G" : "5G");
        } else {
            wifiType.setVisibility(View.GONE);
        }
        this.type = type;
    }

    @Override
    public void showOnlineTipsSwitch(boolean trusted, int type) {
        if (getActivity() != null) {
            BaseFragment found = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_bottom_contain);
            // Acts only when the bottom container currently holds the action-list fragment; any
            // other fragment there is left alone.
            if (found instanceof ConnectedOneDeviceActionListFragment) {
                ConnectedOneDeviceActionListFragment fragment = (ConnectedOneDeviceActionListFragment) found;
                fragment.showOnlineTipsSwitch(trusted);
                fragment.invisibleAddTrusrt(type);
            }
        }
    }

    @Override
    public void showSpeedRate(String up, String down, int state) {
        // Every bound view is nulled together on unbind, so checking one of them guards the rest.
        if (deviceDownRate != null) {
            setRateAndUnite(deviceUpRate,up);
            setRateAndUnite(deviceDownRate, down);

            // With state 0 the rate texts are still updated, but they are hidden and the zero
            // lines are shown instead.
            deviceUpRate.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
            deviceDownRate.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
            downZeroLine.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
            upZeroLine.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
