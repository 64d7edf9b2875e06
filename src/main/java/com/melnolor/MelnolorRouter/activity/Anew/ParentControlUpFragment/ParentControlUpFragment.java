/*
 * Shows how long one device has been online, where the device is picked by the MAC address passed
 * in the activity intent. onCreateView stores the MAC. onActivityCreated then fills the header,
 * image and band label from intent extras and calls getOnlineTime. That asks the request service
 * for the online host list and, when it answers, passes the matched device's seconds through
 * formatTime to setmTimeDisplay. The reply can arrive after the views are unbound, so the display
 * method checks a bound field first.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlUpFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1000Parser;

import java.util.ArrayList;
import java.util.Arrays;

public class ParentControlUpFragment extends BaseFragment{

    String macAddress;
    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.header_title) TextView headerTitle;

    @Bind(R.id.id_parent_control_access_type) TextView typeText;
    @Bind(R.id.id_parent_control_device_image)ImageView mDeviceImage;
    @Bind(R.id.id_id_parent_control_time_hour_display) TextView mTimeHourDisplay;
    @Bind(R.id.id_id_parent_control_time_day_display) TextView mTimeDayDisplay;
    @Bind(R.id.id_id_parent_control_time_minute_display) TextView mTimeMinuteDisplay;
    @Bind(R.id.id_device_one_up_view) LinearLayout upView;
    @Bind(R.id.id_id_parent_control_time_day_unit) TextView mDayUnit;
    @Bind(R.id.id_id_parent_control_time_hour_unit) TextView mHourUnit;

    /**
     * Splits a count of seconds into whole days, hours and minutes and drops the leftover seconds.
     * For 90061 seconds it gives 1 day; the remainder 3661 gives 1 hour; the remainder 61 gives 1
     * minute; the last 1 second is discarded.
     */
    private ArrayList<Integer> formatTime(int s){
        int day = s / (60 * 60 * 24);
        s = s % (60 * 60 * 24);
        int hour = s / (60 * 60);
        s = s % (60 * 60);
        int minute = s / (60);
        s = s % 60;
        return new ArrayList<Integer>(Arrays.asList(day,hour,minute));
    }
    private void getOnlineTime(){
        requestService.getOlHosts(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1000Parser parser = (Protocal1000Parser) result;
                // If no MAC matches, the device is offline and shows zero minutes; an empty array
                // leaves the display unchanged.
                for(OlHostDev dev: parser.olHostDevArray){
                    if(dev.getMac().equals(macAddress)){
                        setmTimeDisplay(formatTime(dev.getOnline_time()));
                        break;
                    }else if(parser.olHostDevArray.indexOf(dev) == parser.olHostDevArray.size() - 1){
                        setmTimeDisplay(formatTime(0));
                    }
                }
            }

            @Override
            public void onFailure(int respCode) {

            }
        });
    }

    @Override
    public int getLayoutID(){
        return R.layout.fragment_parent_control_up;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnBack.setOnClickListener(view -> getActivity().onBackPressed());
        headerTitle.setText(getActivity().getIntent().getStringExtra("title"));
        mDeviceImage.setImageResource(getActivity().getIntent().getIntExtra("imageId", 0));
        int type = getActivity().getIntent().getIntExtra("accessType",0);
        // Only the codes 10 and 11 get a label, 10 as 2.4G and 11 as 5G; any other value,
        // including the default 0, leaves typeText as the layout sets it.
        if(type == 10 || type == 11) {
            typeText.setVisibility(View.VISIBLE);
            typeText.setText(type == 10 ? "2.4G" : "5G");
        }
        getOnlineTime();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before super.onCreateView, which comes before onActivityCreated, so the MAC is in
        // place before the host lookup starts.
        macAddress = getActivity().getIntent().getStringExtra("mac");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setmTimeDisplay(ArrayList<Integer> time) {
        if(mDayUnit != null) {
            // Expects a three-item list of day, hour and minute. A zero day or hour hides its unit
            // and blanks its number, while minutes always show, so 0 seconds reads as 0.
            mDayUnit.setVisibility(time.get(0) == 0 ? View.GONE : View.VISIBLE);
            mTimeDayDisplay.setText(time.get(0) == 0 ? "" : "" + String.valueOf(time.get(0)));
            mHourUnit.setVisibility(time.get(1) == 0 ? View.GONE : View.VISIBLE);
            mTimeHourDisplay.setText(time.get(1) == 0 ? "" : "" + String.valueOf(time.get(1)));
            mTimeMinuteDisplay.setText("" + String.valueOf(time.get(2)));
        }
    }
}
