/*
 * Edits one parental-control time rule: four number pickers choose a start and end time in whole
 * hours and five-minute steps, and a dialog of check boxes chooses the weekdays. The presenter
 * pushes the stored rule in through showDays and showNumberPickerTimes on every resume. The save
 * button sends back a days string such as "1#3" and a time string such as "18:30-20:00". Day
 * choices live in daysRule, the last confirmed string, and, once it is created, in dayAdapter,
 * whose check state takes precedence over daysRule.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlTimeLimit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter.DialogAdapter;
import com.melnolor.MelnolorRouter.view.numberpicker.NumberPicker;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnClickListener;

import java.text.DecimalFormat;

public class ParentControlTimeLimitFragment extends BaseFragment implements View.OnClickListener,ParentControlTimeLimitConstract.ParentControlTimeLimitView {
    @Bind(R.id.id_time_limit_start_hour)
    NumberPicker startHourPicker;
    @Bind(R.id.id_time_limit_start_minute)
    NumberPicker startMinutePicker;
    @Bind(R.id.id_time_limit_end_hour)
    NumberPicker endHourPicker;
    @Bind(R.id.id_time_limit_end_minute)
    NumberPicker endMinutePicker;
    @Bind(R.id.id_time_limit_days_text)
    TextView daysText;
    @Bind(R.id.id_time_limit_item)
    RelativeLayout daysItem;
    @Bind(R.id.tv_save)
    TextView btn_save;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.header_title)
    TextView mHeaderTitle;


    DialogPlus dialog;
    DialogAdapter dayAdapter;

    /**
     * Weekdays as 1-based numbers joined by '#', for example "1#3" for the first and third day; it
     * stays empty until showDays or a confirmed dialog sets it.
     */
    String daysRule = "";
    ParentControlTimeLimitConstract.ParentControlTimeLimitPresente presenter;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_time_limit;
    }


    /**
     * Minute pickers run 0..11 and show 00..55 in fives; the defaults of 18:00 to 20:00 hold only
     * until the presenter's start() in onResume replaces them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPickerView(startHourPicker, 0, 23, 18);
        initPickerView(startMinutePicker, 0, 11, 0);
        initPickerView(endHourPicker, 0, 23, 20);
        initPickerView(endMinutePicker, 0, 11, 0);
        daysItem.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        mHeaderTitle.setText(R.string.parenttime_headertitle_limittime);
        backBtn.setOnClickListener(this);
    }

    /**
     * Turns daysRule into a seven-slot 0/1 array, so "1#3" gives [1,0,1,0,0,0,0]. Parts that fail
     * to parse are skipped, such as the lone "" that an empty rule splits into. If dayAdapter
     * exists, its current ticks are returned instead, so the parsed string only counts while no
     * adapter is live.
     */
    private int[] getCheckDays() {
        String[] days = daysRule.split("#");
        int[] checked = new int[7];
        for (String day : days) {
            try {
                checked[Integer.valueOf(day) - 1] = 1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
        }
        if (dayAdapter != null) {
            checked = dayAdapter.getCheckDays();
        }
        return checked;
    }

    /**
     * Builds the label for the days row from a seven-slot 0/1 array using the short weekday names.
     * All seven set gives the everyday string, none set gives an empty string, and any other mix
     * gives the chosen names in week order.
     */
    private String getDayDes(int[] checked) {
        StringBuilder des = new StringBuilder();
        String[] nameDays = activity.getResources().getStringArray(R.array.week_short);
        boolean isEveryDay = true;
        for (int i = 0; i < 7; ++i) {
            if (checked[i] == 1) {
                des.append(nameDays[i] + " ");
            } else {
                isEveryDay = false;
            }
        }

        if (isEveryDay) {
            return getString(R.string.everyday);
        } else {
            if (des.toString().length() == 0) {
                return "";
            } else {
                // Each short day name ends in a comma (week_short), so cutting two characters
                // removes the trailing ", " and keeps the last day name whole.
                return des.toString().substring(0, des.toString().length() - 2);
            }
        }
    }


    /**
     * The dialog and its adapter are kept between openings, so reopening after a confirm shows the
     * same ticks. Cancelling, by the back key or by the cancel button, drops both and rebuilds the
     * adapter while it is null. getCheckDays then falls back to daysRule, so unconfirmed ticks are
     * discarded.
     */
    public void showChooseDayDialog() {
        if (dialog == null) {
            dayAdapter = new DialogAdapter(getResources().getStringArray(R.array.week_everyday), getCheckDays(), getActivity());
            dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ListHolder()).setHeader(R.layout.layout_headerview_chooseday).setFooter(R.layout.layout_footerview_chooseday)
                    .setAdapter(dayAdapter)
                    .setCancelable(true).setOnCancelListener(dplus -> {
                        dialog = null;
                        dayAdapter = null;
                        dayAdapter = new DialogAdapter(getResources().getStringArray(R.array.week_everyday), getCheckDays(), getActivity());

                    }).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dplus, View view) {
                            // Runs before the button switch: when no day is ticked, it shows a
                            // toast and returns, leaving the dialog open whichever button was
                            // pressed.
                            int[] checked = dayAdapter.getCheckDays();
                            for (int i = 0; i < 7; ++i) {
                                if (checked[i] == 1) {
                                    break;
                                }
                                if (i == 6) {
                                    CustomToast.ShowCustomToast(R.string.timepicker_tip_date_invalid);
                                    return;
                                }
                            }

                            switch (view.getId()) {
                                case R.id.choose_day_btn_cancel:
                                    dplus.dismiss();
                                    dialog = null;
                                    dayAdapter = null;
                                    dayAdapter = new DialogAdapter(getResources().getStringArray(R.array.week_everyday), getCheckDays(), getActivity());
                                    break;
                                // Confirm updates the label and then stores the adapter's ticks in
                                // daysRule through getDaysRuleDes, which reads the same adapter.
                                case R.id.choose_day_btn_confirm:
                                    checked = dayAdapter.getCheckDays();
                                    String dayDes = getDayDes(checked);
                                    if (checked.equals(new int[7])) {
                                        CustomToast.ShowCustomToast(R.string.timepicker_tip_date_invalid);
                                        return;
                                    }
                                    daysText.setText(dayDes);
                                    daysRule = getDaysRuleDes();
                                    dplus.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).create();
        }
        dialog.show();
    }

    /**
     * Blocking descendant focus keeps the picker's child views from taking focus; the displayed
     * labels number maxValue - minValue + 1, one for each value.
     */
    private void initPickerView(NumberPicker picker, int minValue, int maxValue, int value) {
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setDisplayedValues(getDisplayValues(maxValue - minValue + 1));
        picker.setValue(value);
    }

    /**
     * Twelve entries are read as five-minute steps and any other size as plain numbers: 12 gives
     * "00","05",...,"55", while 24 gives "00" to "23".
     */
    private String[] getDisplayValues(int size) {
        String[] strs = new String[size];
        for (int i = 0; i < size; ++i) {
            strs[i] = new DecimalFormat("00").format(size == 12 ? i * 5 : i);
        }
        return strs;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_time_limit_item:
                showChooseDayDialog();
                break;
            // Saving is refused when the start and end pickers match exactly. Otherwise the
            // current days and times go to the presenter, which sends them and finishes the screen
            // on success.
            case R.id.tv_save:
                if ((startHourPicker.getValue() == endHourPicker.getValue()) && (startMinutePicker.getValue() == endMinutePicker.getValue())) {
                    CustomToast.ShowCustomToast(R.string.timepicker_tip_time_can_not_same);
                } else {
                    presenter.saveParentRules(getDaysRuleDes(), getTimesRuleDes());
                }
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
            default:
                break;
        }
    }

    /**
     * Encodes ticked days as their 1-based positions joined by '#', so [1,0,1,0,0,0,0] gives "1#3"
     * once the trailing '#' is cut, and no ticks gives "". It creates the adapter from daysRule if
     * none exists, so saving works without the dialog ever being opened.
     */
    private String getDaysRuleDes() {
        if (dayAdapter == null) {
            dayAdapter = new DialogAdapter(getResources().getStringArray(R.array.week_everyday), getCheckDays(), getActivity());
        }
        int[] days = dayAdapter.getCheckDays();
        StringBuilder builder = new StringBuilder();
        for (int i = 0, len = days.length; i < len; ++i) {
            if (days[i] == 1) {
                builder.append((i + 1) + "#");
            }
        }
        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1).toString();
    }

    /**
     * Minute pickers hold step indexes, so they are multiplied by five: hours 18 and 20 with
     * indexes 6 and 0 give "18:30-20:00".
     */
    private String getTimesRuleDes() {
        return gettime(startHourPicker.getValue())
                + ":" + gettime(startMinutePicker.getValue() * 5)
                + "-" + gettime(endHourPicker.getValue())
                + ":" + gettime(endMinutePicker.getValue() * 5);
    }

    /**
     * Pads single digits to two places, so 5 gives "05".
     */
    private String gettime(int time) {
        return time < 10 ? "0" + time : "" + time;
    }


    @Override
    public void setPresenter(ParentControlTimeLimitConstract.ParentControlTimeLimitPresente presenter) {
        this.presenter = presenter;
    }

    /**
     * start() runs on every resume, so the views are refilled from the presenter's rule each time
     * the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter!=null){
            presenter.start();
        }
    }

    @Override
    public void toNextActivity(Class cls) {

    }

    /**
     * Codes that the shared handler does not take are checked against 9004 and 9018, which open
     * the other-login dialog; any other code is ignored here.
     */
    @Override
    public void ErrorHandle(int errorno) {
        if (!ErrorHandle.handleRespCode(getActivity(), errorno)) {
            if (errorno == 9004 || errorno == 9018) {
                CustomDialogPlus.showOtherLoginDialog(activity);
            }
        }
    }

    /**
     * Sets daysRule before rendering so that getCheckDays parses the new string, unless a
     * dayAdapter already exists, in which case its ticks are shown.
     */
    @Override
    public void showDays(String days) {
        daysRule = days;
        daysText.setText(getDayDes(getCheckDays()));
    }

    @Override
    public void showNumberPickerTimes(int[] time) {
        startHourPicker.setValue(time[0]);
        startMinutePicker.setValue(time[1]);
        endHourPicker.setValue(time[2]);
        endMinutePicker.setValue(time[3]);
    }

    @Override
    public void finish() {
        if(getActivity()!=null){
            getActivity().finish();
        }
    }
}
