/*
 * Edits a scheduled Wi-Fi off period: a start time, an end time and a set of weekdays, all held in
 * a Protocal0702Parser taken from the launching intent. onCreate binds the views, sets up the four
 * number pickers, and then fills them and the day label from the parser. The minute pickers step
 * by five. Days travel as a 7-bit number: initCheckDays unpacks it into the checkDays array and
 * TwoToTen packs it back. Save checks the inputs, writes the times into the parser and hands it to
 * WifiCloseTimePresenter, which calls back toNextActivity or ErrorHandle.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiCloseTime;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0702Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter.DialogAdapter;
import com.melnolor.MelnolorRouter.view.numberpicker.NumberPicker;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnClickListener;

import java.text.DecimalFormat;

/**
 * All time in this activity is showed with format HH:mm(like, 24-hours format)
 * While all time transferred to device is showed in minutes as base unit, minutes represented from 00:00.
 */
public class WifiCloseTimeActivity extends BaseActivity<WifiCloseTimePresenter> implements WifiCloseTimeContract.View, View.OnClickListener {
    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.tv_save)
    TextView saveBtn;

    /**
     * The hour pickers run 0..23. The minute pickers run 0..11, and each index stands for five
     * minutes; both are set up in initView.
     */
    @Bind(R.id.start_hour)
    NumberPicker mStartHour;
    @Bind(R.id.start_minute)
    NumberPicker mStartMinute;
    @Bind(R.id.end_hour)
    NumberPicker mEndHour;
    @Bind(R.id.end_minute)
    NumberPicker mEndMinute;
    @Bind(R.id.wifi_close_time_layout_day)
    RelativeLayout dayLayout;

    @Bind(R.id.wifi_close_time_tv_day_limit)
    TextView dayLimitTv;

    /**
     * The dialog is created on the first showChooseDayDialog call and reused after that;
     * dayAdapter is created along with it.
     */
    DialogPlus dayDialog;
    DialogAdapter dayAdapter;
    /**
     * initDisplay replaces this with the parser from the intent, which may be null. The screen
     * edits start_time, end_time and day; status is sent on unchanged.
     */
    Protocal0702Parser timerParser = new Protocal0702Parser();
    /**
     * Seven 0/1 flags, with index 6 holding the 64 bit of the day value (see initCheckDays). They
     * are all zero until initDisplay decodes the parser's day.
     */
    int[] checkDays = new int[7];

    /**
     * Requires the intent to carry a bundle extra named "0702"; without it, getBundleExtra returns
     * null and this line throws. If the bundle holds no parser, the pickers keep their initial
     * values and timerParser stays null, so save and the day dialog buttons do nothing.
     */
    private void initDisplay() {
        timerParser = (Protocal0702Parser) getIntent().getBundleExtra("0702").getSerializable("protocal0702Parser");
        if (timerParser != null) {
            LogUtil.d("protocal0702Parser", timerParser.status + "+" + timerParser.start_time + "+" + timerParser.end_time + "+" + timerParser.day);
            // Example: a start_time of 1350 gives {22, 6}, which the pickers show as 22:30.
            int[] startTime = initTime(timerParser.start_time);
            int[] endTime = initTime(timerParser.end_time);
            mStartHour.setValue(startTime[0]);
            mStartMinute.setValue(startTime[1]);
            mEndHour.setValue(endTime[0]);
            mEndMinute.setValue(endTime[1]);
            // initDay also rebuilds checkDays from the day value, so a day dialog created later
            // starts from these flags.
            dayLimitTv.setText(initDay(timerParser.day));
        }
    }

    /**
     * Must run before initDisplay, so that each picker already has its range and labels when
     * initDisplay sets its value.
     */
    private void initView() {
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        headerTitle.setText(R.string.wificlose_headertitle_wificlose);
        dayLayout.setOnClickListener(this);
        mStartHour.setMinValue(0);
        mStartHour.setMaxValue(23);
        mStartHour.setDisplayedValues(getDisplayValues(24));
        // FOCUS_BLOCK_DESCENDANTS stops the picker's child views from taking focus.
        mStartHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //set max value to 11 to represent 60 minutes
        mStartMinute.setMinValue(0);
        // Index i is labelled i*5, so index 11 shows 55, and every minute value read back is a
        // multiple of five.
        mStartMinute.setMaxValue(11);
        mStartMinute.setDisplayedValues(getDisplayValues(12));
        mStartMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mEndHour.setMinValue(0);
        mEndHour.setMaxValue(23);
        mEndHour.setDisplayedValues(getDisplayValues(24));
        mEndHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //set max value to 11 to represent 60 minutes
        mEndMinute.setMinValue(0);
        mEndMinute.setMaxValue(11);
        mEndMinute.setDisplayedValues(getDisplayValues(12));
        mEndMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Only a count of exactly 12 switches to five-minute labels: 12 gives 00, 05, ..., 55. Any
     * other count gives two-digit labels from 00 to count-1, so 24 gives 00 to 23.
     */
    private String[] getDisplayValues(int numOfValues) {
        String[] timeDisVal = new String[numOfValues];
        DecimalFormat twoDigits = new DecimalFormat("00");
        int i = 0;
        for (;i< numOfValues;i++) {
            if(numOfValues==12) {
                timeDisVal[i] = twoDigits.format(i * 5);
            }else{
                timeDisVal[i] = twoDigits.format(i);
            }
        }
        return timeDisVal;
    }

    /**
     * Turns off focus, including focus by touch, on each EditText that is a direct child of the
     * picker; deeper descendants are not visited.
     */
    private void setNumberPickerNoFocus(NumberPicker view) {
        int count = view.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View objectView = view.getChildAt(i);
                if (objectView instanceof EditText) {
                    objectView.setFocusable(false);
                    objectView.setFocusableInTouchMode(false);
                }
            }
        }
    }


    @Override
    public void ErrorHandle(int error) {
        // The save dialog is hidden first so it does not stay open after a failed save. The
        // other-login dialog appears only when the shared handler returns false and the code is
        // 9004 or 9018.
        hideSaveDialog();
        if (!ErrorHandle.handleRespCode(this, error) && (error == 9004 || error == 9018)) {
            CustomDialogPlus.showOtherLoginDialog(context);
        }
    }

    /**
     * change day status to binary, return decimal
     *
     * @param dateCount
     * @return int
     */
    @Override
    public int TwoToTen(int[] dateCount) {
        // Indexes 0..5 set bits 32 down to 1, and index 6 sets bit 64, which undoes the rotation
        // in initCheckDays; the array needs at least seven entries. Compound += narrows the double
        // from Math.pow back to int, and these powers of two are exact. Example: {0,0,0,0,0,1,1}
        // gives 1 + 64 = 65.
        int decimal = 0;
        for (int i = 0; i < dateCount.length - 1; i++) {
            if (dateCount[i] == 1)
                decimal += Math.pow(2, 6 - i - 1);
        }
        if (dateCount[6] == 1)
            decimal += Math.pow(2, 6);
        return decimal;
    }

    @Override
    protected void initPresenter() {
        // The presenter is created here with this activity as its view, which is why setPresenter
        // can stay empty.
        presenter = new WifiCloseTimePresenter(this);
    }

    /**
     * initialize day status of AlarmRepetedDays object depending on a parameter
     *
     * @param day decimal number representing the select dates of one week
     */
    @Override
    public void initCheckDays(int day) {
        // Expects day in 0..127. A wider or negative value has more than seven binary digits, so
        // the padding array below gets a negative size and its creation throws. Example: 65 gives
        // "1000001".
        String str = Integer.toBinaryString(day);
        if (str == null) {
            //default to check every day
            str = "1111111";
        }
        char dateCount[] = str.toCharArray();
        int length = dateCount.length;
        int defaultDate[] = new int[7];
        int Date[] = new int[length];
        // Restores the leading zeros that toBinaryString drops: 5 gives "101", which is padded to
        // 0000101.
        int DateTemp[] = new int[7 - length];
        for (int i = 0; i < length; i++) {
            Date[i] = Integer.valueOf(dateCount[i] + "");
        }
        for (int i = 0; i < 7 - length; i++) {
            DateTemp[i] = 0;
        }
        System.arraycopy(DateTemp, 0, defaultDate, 0, DateTemp.length);
        System.arraycopy(Date, 0, defaultDate, DateTemp.length, Date.length);
        //change Sunday from position0 to position6
        int num = defaultDate[0];
        // Example: for 65, [1,0,0,0,0,0,1] becomes [0,0,0,0,0,1,1], and TwoToTen maps that back to
        // 65.
        for (int i = 0; i < 6; i++) {
            defaultDate[i] = defaultDate[i + 1];
        }
        defaultDate[6] = num;
        // Assigns a new array rather than filling the old one, so anything built with the previous
        // array, such as an existing dayAdapter, keeps referring to that previous array.
        checkDays = defaultDate;
    }

    /**
     * get which day to present
     *
     * @param decimal
     * @return String
     */
    @Override
    public String initDay(int decimal) {
        // Because initCheckDays runs first, building the label also resets checkDays to the given
        // day value.
        initCheckDays(decimal);
        // everyDay stays true only when all seven flags are 1. week_short is read in checkDays
        // order and needs at least seven entries.
        boolean everyDay = true;
        StringBuilder dayStringBuilder = new StringBuilder();
        String[] week_short = context.getResources().getStringArray(R.array.week_short);
        for (int i = 0; i < 7; i++) {
            if (checkDays[i] == 1) {
                dayStringBuilder.append(week_short[i] + " ");
            } else {
                everyDay = false;
            }
        }
        String date = "";
        // When all seven days are set, the result is the everyday string; when none are set, it
        // stays empty.
        if (everyDay) {
            date = getString(R.string.everyday);
        } else if (dayStringBuilder.toString().length() == 0) {

        } else {
            date = dayStringBuilder.toString().substring(0, dayStringBuilder.toString().length() - 2);//remove last / sign
        }
        return date;
    }

    /**
     * split a time in minutes from 00:00 into hour and minute picker values
     *
     * @param timeMinutes
     * @return {hour, minute index in units of 5 minutes}
     */
    @Override
    public int[] initTime(int timeMinutes) {
        // mi is the five-minute index, so minutes round down: 17 minutes gives index 3, shown as
        // 15. mi is never larger than the remainder, so subtracting it leaves the integer division
        // unchanged: 1350 gives mi 6 and hour (1350-6)/60 = 22.
        int mi = timeMinutes % 60 / 5;
        int hour = (timeMinutes - mi) / 60;
        return new int[]{hour, mi};
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly, without calling super.
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                mStartHour.clearFocus();
                mStartMinute.clearFocus();
                mEndHour.clearFocus();
                mEndMinute.clearFocus();

                int fromHour = mStartHour.getValue();
                int fromMinute = mStartMinute.getValue() * 5; //transform to minutes
                int startTime = fromHour * 60 + fromMinute;//format time to represent minutes with 0:00 as zero point
                int endHour = mEndHour.getValue();
                int endMinute = mEndMinute.getValue() * 5;
                // Example: end picker 7 with index 0 gives 420. An end before the start, such as
                // 22:30 to 07:00, is accepted.
                int endTime = endHour * 60 + endMinute;
                // Only an equal start and end is rejected, and after that at least one day must be
                // checked. On either failure a toast is shown and nothing is sent.
                if (!isSchedWifiOffTimeValid(fromHour, fromMinute, endHour, endMinute)) {
                    CustomToast.ShowCustomToast(com.melnolor.MelnolorRouter.R.string.timepicker_tip_time_can_not_same);
                    break;
                } else if (!isDatesValid(checkDays)) {
                    CustomToast.ShowCustomToast(R.string.timepicker_tip_date_invalid);
                    break;
                }
                // If the intent carried no parser, nothing is saved. status and day go out as the
                // parser holds them; day changes only through the day dialog's confirm.
                if (timerParser != null) {
                    timerParser.start_time = startTime;
                    timerParser.end_time = endTime;
                    // The save dialog opened here is closed by ErrorHandle or toNextActivity when
                    // the presenter calls back.
                    showSaveDialog();
                    presenter.saveWifiCloseTime(timerParser);
                }
                break;
            case R.id.wifi_close_time_layout_day:
                // Hides any open soft keyboard before the day dialog appears.
                View myView = getCurrentFocus();
                if (myView != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(myView.getWindowToken(), 0);
                }
                showChooseDayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true at the first flag equal to 1; an all-zero or empty array gives false.
     */
    private boolean isDatesValid(int[] checkDays) {
        boolean isValid = false;
        for (int i : checkDays) {
            if (i == 1)
                return true;
        }
        return isValid;
    }

    /**
     * Returns false only when both the hour and the minute are equal.
     */
    private boolean isSchedWifiOffTimeValid(int fromTimeHour, int fromTimeMinute, int toTimeHour, int toTimeMinute) {
        boolean isValid = true;
        if (fromTimeHour == toTimeHour && fromTimeMinute == toTimeMinute) {
            return false;
        } else {
            return isValid;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_close_time);
        // Binding must follow setContentView so that the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initView runs before initDisplay so each picker has its range and labels in place before
        // values are set.
        initView();
        initDisplay();
    }

    @Override
    public void setPresenter(WifiCloseTimeContract.Presenter presenter) {
    }

    @Override
    public void showChooseDayDialog() {
        // The dialog is built once, and later calls show the same dialog, adapter and listener.
        if (dayDialog == null) {
            // The adapter receives the checkDays array that exists at this moment.
            dayAdapter = new DialogAdapter(getResources().getStringArray(R.array.week_everyday), checkDays, this);
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_headerview_chooseday, null);
            headerView.setMinimumHeight(Utils.dip2px(context, 70));
            dayDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ListHolder())
                    .setHeader(R.layout.layout_headerview_chooseday)
                    .setFooter(R.layout.layout_footerview_chooseday)
                    .setAdapter(dayAdapter)
                    .setCancelable(true)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.choose_day_btn_cancel:
                                    if (timerParser != null) {
                                        // Cancel rebuilds checkDays from the parser's current day
                                        // value, so unconfirmed choices are dropped from that
                                        // field.
                                        initCheckDays(timerParser.day);
                                    }
                                    dialog.dismiss();
                                    break;
                                case R.id.choose_day_btn_confirm:
                                    if (timerParser != null) {
                                        // Confirm packs the adapter's flags into the parser's day
                                        // and refreshes the label, which also reloads checkDays.
                                        // The new day value reaches the device only when the user
                                        // saves.
                                        timerParser.day = TwoToTen(dayAdapter.getCheckDays());
                                        dayLimitTv.setText(initDay(timerParser.day));
                                    }
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        dayDialog.show();
    }

    @Override
    public void toNextActivity(Class zclass) {
        // zclass is ignored: after a successful save, this only closes the save dialog and
        // finishes this screen.
        hideSaveDialog();
        this.finish();
    }

}
