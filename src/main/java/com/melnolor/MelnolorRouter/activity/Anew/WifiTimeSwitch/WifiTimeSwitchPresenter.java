/*
 * Loads the router's Wi-Fi timer (an on/off flag, start and end times and a day bitmask), formats
 * it into one summary line for the view, and saves a new on/off state. getWifiCloseTime keeps the
 * response in protocal0702Parser. saveWifiCloseTime resends the times and days from it, and the
 * activity passes it to the next screen, so a successful fetch must come before any save.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0702Parser;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class WifiTimeSwitchPresenter extends BaseModel implements WifiTimeSwitchContract.Presenter {

    /**
     * Null until the first successful fetch. After a successful save, its status is kept in step
     * with the router.
     */
    private Protocal0702Parser protocal0702Parser;
    private final WifiTimeSwitchContract.View mView;

    public WifiTimeSwitchPresenter(WifiTimeSwitchContract.View view){
        this.mView = view;
    }



    /**
     * Zero-pads hour and minute to two digits, e.g. "1:5" becomes "01:05". Input without exactly
     * one colon, or with a non-numeric part, yields "" (the number error is only logged).
     */
    private String formatTime(String s) {
        String result = "";
        String[] temp = s.split(":");
        if (temp.length != 2)
            return "";
        try {
            int hour = Integer.parseInt(temp[0]);
            int min = Integer.parseInt(temp[1]);
            result = String.format("%1$02d:%2$02d", hour, min);
        } catch (NumberFormatException e) {
            LogUtil.e("NumberFormatException",e.toString());
        }
        return result;
    }

    public Protocal0702Parser getProtocal0702Parser(){
        return protocal0702Parser;
    }

    /**
     * Turns the day bitmask into the day names from R.array.week_short. Example: day 0 gives "0",
     * padded to seven zeros, so no day is appended and "" is returned. Day 127 sets all seven bits
     * and returns the "everyday" string.
     */
    private String initDay(int day) {

        String binaryDays = Integer.toBinaryString(day);
        if (binaryDays == null) {
            binaryDays = "1111111";
        }

        // Pads the binary digits on the left to seven. Day 5 ("101") becomes [0,0,0,0,1,0,1], so
        // index 0 holds bit 6 and index 6 holds bit 0.
        char[] dayChars = binaryDays.toCharArray();
        int length = dayChars.length;
        int[] daysBeforeAvoverBoxing = new int[7];
        int[] daysSmallerthen7 = new int[length];
        int[] addZeros = new int[7 - length];

        for (int i = 0; i < length; i++) {
            daysSmallerthen7[i] = Integer.valueOf(dayChars[i] + "");
        }
        for (int i = 0; i < 7 - length; i++) {
            addZeros[i] = 0;
        }

        System.arraycopy(addZeros, 0, daysBeforeAvoverBoxing, 0, addZeros.length);
        System.arraycopy(daysSmallerthen7, 0, daysBeforeAvoverBoxing, addZeros.length,
                daysSmallerthen7.length);

        //转换顺序
        int temp = daysBeforeAvoverBoxing[0];
        // Rotates the digits one place left. WEEK[i] for i 0..5 then reads bit 5-i, and WEEK[6]
        // reads bit 6. Day 5 (bits 0 and 2) therefore selects WEEK[5] and WEEK[3].
        for (int i = 0; i < 6; i++) {
            daysBeforeAvoverBoxing[i] = daysBeforeAvoverBoxing[i + 1];
        }
        daysBeforeAvoverBoxing[6] = temp;
        StringBuilder repeatDay = new StringBuilder();
        String[] WEEK = mContext.getResources().getStringArray(R.array.week_short);
        // Any zero digit clears this flag, so the "everyday" text appears only when all seven bits
        // are set.
        boolean isEVery = true;
        for (int i = 0; i < 7; i++) {
            if (daysBeforeAvoverBoxing[i] == 1) {
                repeatDay.append(WEEK[i]);
                repeatDay.append(" ");
            } else {
                isEVery = false;
            }
        }
        if (isEVery)
            return mContext.getString(R.string.everyday);
        if (repeatDay.toString().length() == 0)
            return "";
        return repeatDay.toString().substring(0, repeatDay.toString().length() - 2);
    }

    /**
     * Splits a minute count into hours and minutes, e.g. 90 gives rest 30 and hour 1, then "01:30"
     * after formatTime.
     */
    private String initTime(int time) {
        int rest = time % 60;
        int hour = (time - rest) / 60;
        return formatTime(String.valueOf(hour) + ":" + String.valueOf(rest));
    }

    @Override
    public void getWifiCloseTime() {
        mRequestService.getWirelessTimer(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Cached here for saveWifiCloseTime and for getProtocal0702Parser.
                protocal0702Parser = (Protocal0702Parser) result;
                LogUtil.e("0702",result.toString());
                String start=initTime(protocal0702Parser.start_time);
                String end=initTime(protocal0702Parser.end_time);
                String day=initDay(protocal0702Parser.day);
                // Summary format is "start~end | days", e.g. "01:30~07:00 | everyday".
                mView.showWifiCloseTime( start+ "~" +end+" | "+ day, protocal0702Parser.status);
            }

            @Override
            public void onFailure(int failureCode) {
                mView.ErrorHandle(failureCode);
            }
        });

    }

    @Override
    public void saveWifiCloseTime(boolean isOn) {
        // Only the on/off flag changes. Times and days are resent unchanged from the last fetch,
        // so the cached response must already be set.
        mRequestService.setWirelessTimer(isOn, protocal0702Parser.start_time, protocal0702Parser.end_time,
                protocal0702Parser.day,  new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        mView.hideSaveingDialog();
                        CustomToast.ShowCustomToast(R.string.save_successfully);
                        // Status is updated only after the router accepts the change, so a failed
                        // save leaves the cache as it was.
                        protocal0702Parser.status = isOn;
                    }

                    @Override
                    public void onFailure(int failureCode) {
                        CustomToast.ShowCustomToast(R.string.save_failed);
                        // The view's ErrorHandle also closes the save dialog that the activity
                        // opened before this call.
                        mView.ErrorHandle(failureCode);
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }
}
