/*
 * Edits a router's scheduled maintenance reboot: an on/off switch, a grid of seven day flags, an
 * hour and minute wheel pair that sets the reboot time, and a delay switch that is hidden when the
 * app mode is 16. On creation, initValues fills the pickers and grid, registers the listeners,
 * then asks the presenter for the current settings. showGetSuccess writes those settings into the
 * shared day array, time and switches. Saving joins the day flags into freq, builds an AutoMaint
 * message and passes it to the presenter, whose result callbacks close the saving popup. The day
 * array, time, mHour and mMinu are shared between the listeners, the load path and the save path.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkTiming;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2304Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.melnolor.MelnolorRouter.view.LoopWheel.lib.WheelView;
import com.melnolor.MelnolorRouter.view.LoopWheel.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkTimingMaintianActivity extends BaseActivity<MaintanceContract.maintancePresenter>
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, MaintanceContract.maintanceView{


    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_time_mainten)
    TextView tvTimeMainten;
    @Bind(R.id.tlb_mainten_switch)
    ToggleButton tlbMaintenSwitch;
    @Bind(R.id.tv_delayed_restart)
    TextView tvDelayedRestart;
    @Bind(R.id.tlb_delayed_switch)
    ToggleButton tlbDelayedSwitch;
    @Bind(R.id.btn_network_mainten_save)
    Button btnSave;
    @Bind(R.id.maintance_list)
    GridView maintanceList;
    @Bind(R.id.reboot_time)
    TextView rebootTime;
    @Bind(R.id.maintance_set_time)
    LinearLayout mSetTime;
    @Bind(R.id.time_picker_hour)
    WheelView pickerHour;
    @Bind(R.id.time_picker_minu)
    WheelView pickerMinu;
    @Bind(R.id.picker_layout)
    LinearLayout pickerLayout;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.delay_layout)
    LinearLayout delayLayout;

    private GridAdapter mAdapter;
    private List<String> data;
    private List<String> hours;
    private List<String> minu;
    private String mHour="";
    private String mMinu="";
    private String freq="";
    private String time="00:00";

    // seven day flags (0 or 1) joined by ';'
    private final String DEFAULT_DATA_SELECTE = "0;0;0;0;0;0;0";
    /**
     * Day flags keyed 0..6 by grid position, value 0 or 1. SparseIntArray.get returns 0 for a key
     * never put, so days with no stored value count as unselected.
     */
    private SparseIntArray array=new SparseIntArray(7);

    private Advance.AutoMaint autoMaint;
    /**
     * Copied from app in initValues; the value 16 hides the delay row.
     */
    private int mode=-1;
    @Override
    protected void init2() {
        // initValues calls presenter.getMaintance, so the presenter must already exist when
        // onCreate runs.
        presenter = new MaintancePresenter(this);
    }

    @Override
    public void setPresenter(MaintanceContract.maintancePresenter presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_network_timing_maintian);
        ButterKnife.bind(this);
        initValues();
    }

    /**
     * Builds zero-padded labels "00".."23" and "00".."59", so a wheel index equals the number it
     * shows. StringToInt and the selection listeners depend on this when they turn numbers into
     * indexes and back.
     */
    private void initData() {
        data = new ArrayList<>();
        hours = new ArrayList<>();
        minu = new ArrayList<>();
        data.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_week)));
        for (int i = 0; i <24; i++) {
            if (i<10){
                hours.add("0"+i);
            }
            else {
                hours.add(""+i);
            }
        }
        for (int i = 0; i <60; i++) {
            if (i<10){
                minu.add("0"+i);
            }
            else {
                minu.add(""+i);
            }
        }

    }

    private void initValues() {
        mode=app.getMode();
        tvBarMenu.setText(R.string.save);
        tvTitleName.setText(R.string.net_time_main_title);
        initData();
        mAdapter = new GridAdapter(data, this);
        maintanceList.setAdapter(mAdapter);
        pickerHour.setAdapter(new ArrayWheelAdapter<String>(hours));
        pickerMinu.setAdapter(new ArrayWheelAdapter<String>(minu));
        // Places the wheels at whatever the layout's reboot text holds until the loaded settings
        // arrive.
        StringToInt(rebootTime.getText().toString());
        if (mode==16){
            delayLayout.setVisibility(View.GONE);
        }
        else {
            delayLayout.setVisibility(View.VISIBLE);
        }
        setListener();
        presenter.getMaintance();
    }
    /**
     * Splits "HH:MM" and moves both wheels to those indexes. Empty input becomes "00:00"; text
     * without a colon or with non-numeric parts throws. The local mHour holds the minute value.
     * Example: "7:5" selects hour 7 and minute 5 and stores "07" and "05".
     */
    private void StringToInt(String s) {
        if (TextUtils.isEmpty(s)){
            s="00:00";
        }
        String hour=s.split(":")[0];
        String minu=s.split(":")[1];
        int hours=Integer.valueOf(hour);
        int mHour=Integer.valueOf(minu);
        pickerHour.setCurrentItem(hours);
        pickerMinu.setCurrentItem(mHour);
        if (hours<10){
            this.mHour="0"+hours;
        }
        else {
            this.mHour=""+hours;
        }
        if (mHour<10){
            this.mMinu="0"+mHour;
        }
        else {
            this.mMinu=""+mHour;
        }
    }

    private void setListener() {
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        mSetTime.setOnClickListener(this);
        maintanceList.setOnItemClickListener(this);
        tlbMaintenSwitch.setOnCheckedChangeListener(this);
        pickerHour.setOnTouchListener(this);
        pickerMinu.setOnTouchListener(this);
        // Each wheel rebuilds time from its own new value and the other half's stored value.
        // Example: hour index 9 with mMinu "30" gives "09:30".
        pickerHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index<10){
                    mHour="0"+index;
                }
                else {
                    mHour=""+index;
                }
                time=mHour+":"+mMinu;
                rebootTime.setText(time);
            }
        });
        pickerMinu.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index<10){
                    mMinu="0"+index;
                }
                else {
                    mMinu=""+index;
                }
                time=mHour+":"+mMinu;
                rebootTime.setText(time);
            }
        });
    }
    /**
     * Each ';' part is written at its index. Input with fewer than seven parts leaves the later
     * days unchanged, and extra parts land on keys the grid and freq never read.
     */
    private void strToArr(String string) {
        if (TextUtils.isEmpty(string)){
            string=DEFAULT_DATA_SELECTE;
        }
        String[] strings=string.split(";");
        for (int i = 0; i < strings.length; i++) {
            array.put(i, Integer.valueOf(strings[i]));
        }
    }
    /**
     * Reads freq, time and both switches as they are now, so the caller must build freq first. The
     * timestamp is the current epoch in milliseconds.
     */
    private void submitData() {
        autoMaint= Advance.AutoMaint.newBuilder()
                .setTime(time)
                .setDelay(tlbDelayedSwitch.isChecked())
                .setStatus(tlbMaintenSwitch.isChecked())
                .setFreq(freq).setTimestamp(System.currentTimeMillis()).build();
        presenter.setMaintance(autoMaint);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_bar_menu:
                // Joins the seven flags in grid order. Example: positions 0 and 2 selected give
                // "1;0;1;0;0;0;0". If no day is selected the result equals the default, so the
                // toast shows and nothing is sent.
                freq=array.get(0)+";"+array.get(1)+";"+array.get(2)+";"+array.get(3)+";"+array.get(4)+";"+array.get(5)+";"+array.get(6);
                if (freq.equals(DEFAULT_DATA_SELECTE)){
                    CustomToast.ShowCustomToast(R.string.timepicker_tip_date_invalid);
                    return;
                }
                pickerLayout.setVisibility(View.GONE);
                // Tag "0" means the picker is closed. The set-time row flips it: any other tag,
                // including no tag at all, takes the closing branch.
                mSetTime.setTag("0");
                PopUtil.showSavePop(context,getWindow().getDecorView(),R.string.normal_pop_saving);
                submitData();
                break;
            case R.id.maintance_set_time:
                if ("0".equals((String)mSetTime.getTag())){
                    pickerLayout.setVisibility(View.VISIBLE);
                    mSetTime.setTag("1");
                    Typeface font = Typeface.defaultFromStyle(Typeface.BOLD);
                    rebootTime.setTypeface(font);
                }
                else {
                    pickerLayout.setVisibility(View.GONE);
                    mSetTime.setTag("0");
                    Typeface font = Typeface.defaultFromStyle(Typeface.NORMAL);
                    rebootTime.setTypeface(font);
                }
                break;
            case R.id.iv_gray_back:
                finish();
                break;
        }
    }

    @Override
    public void ErrorHandle(int error) {
    }

    @Override
    public void toNextActivity(Class homeActivityClass) {

    }

    @Override
    public void showGetSuccess(Protocal2304Parser parser) {
        // Skips the update once the activity is finishing, since the result can arrive after the
        // user has left.
        if (!isFinishing()){
            Advance.AutoMaint maint=parser.getAutoMaint();
            boolean isChecked=maint.getStatus();
            boolean delay=maint.getDelay();
            time=maint.getTime();
            // Flags must be loaded into the array before setSelecte below passes it to the grid.
            strToArr(maint.getFreq());
            // The switch's change listener is already registered, so this also fires
            // onCheckedChanged; the visibility set right after gives the same result.
            tlbMaintenSwitch.setChecked(isChecked);
            if (isChecked){
                contentLayout.setVisibility(View.VISIBLE);
            }
            else {
                contentLayout.setVisibility(View.GONE);
            }
            tlbDelayedSwitch.setChecked(delay);
            rebootTime.setText(time);
            // Moves the wheels to the loaded time and resets mHour and mMinu, so later wheel
            // changes build on the loaded value.
            StringToInt(time);
            mAdapter.setSelecte(array);
        }
    }

    @Override
    public void showGetFailed(int code) {
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    @Override
    public void showSetFailed(int code) {
        // Closes the saving popup with a false result; the message id is the same one used on
        // success.
        PopUtil.hideSavePop(false,R.string.normal_pop_save_success);
    }

    @Override
    public void showSetSuccess() {
        PopUtil.hideSavePop(true,R.string.normal_pop_save_success);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the tapped day between 0 and 1. A day never set reads as 0 and so becomes 1. The
        // adapter then redraws from the same array.
        if (array.get(position)==0){
            array.put(position,1);
        }
        else {
            array.put(position,0);
        }
        mAdapter.setSelecte(array);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.time_picker_hour:
            case R.id.time_picker_minu:
                // Stops the parent from intercepting while a wheel is dragged and allows it again
                // on release. Returning false lets the wheel handle the touch itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Registered only on the maintenance switch; the time and day settings show only while it
        // is on.
        if (isChecked){
            contentLayout.setVisibility(View.VISIBLE);
        }
        else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws each weekday label from the mesh_week array, styling it by the flag at the same
     * position. It starts with an empty array, so every day shows as unselected until setSelecte
     * is called.
     */
    public class GridAdapter extends BaseAdapter {

        private List<String> data;
        private Context context;
        private SparseIntArray intArray=new SparseIntArray(7);

        public GridAdapter(List<String> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridHolder holder;
            if (convertView == null) {
                // The GridHolder constructor stores itself in the view's tag, which the branch
                // below reads back when a view is reused.
                convertView = LayoutInflater.from(context).inflate(R.layout.ms_grid_item, parent, false);
                holder = new GridHolder(convertView);
            } else {
                holder = (GridHolder) convertView.getTag();
            }
            String text=data.get(position);
            holder.text.setText(text);
            // Hides the divider on the last label only.
            if (position==data.size()-1){
                holder.divider.setVisibility(View.GONE);
            }
            // A 0 flag draws the label plain in the guide colour; any other value draws it bold in
            // orange.
            if (intArray.get(position)==0){
                holder.text.setTextColor(parent.getResources().getColor(R.color.mesh_guide_textview_color));
                Typeface font = Typeface.defaultFromStyle(Typeface.NORMAL);
                holder.text.setTypeface(font);
            }
            else {
                holder.text.setTextColor(parent.getResources().getColor(R.color.basic_orange_bg));
                Typeface font = Typeface.defaultFromStyle(Typeface.BOLD);
                holder.text.setTypeface(font);
            }
            return convertView;
        }

        public void setSelecte(SparseIntArray intArray){
            // Keeps a reference to the caller's array rather than a copy, so the grid shows later
            // flag changes after each notifyDataSetChanged.
            this.intArray=intArray;
            notifyDataSetChanged();
        }

        class GridHolder {
            TextView text;
            View divider;

            public GridHolder(View view) {
                text = (TextView) view.findViewById(R.id.grid_item_tv);
                divider = view.findViewById(R.id.grid_item_line);
                view.setTag(this);
            }
        }
    }
}
