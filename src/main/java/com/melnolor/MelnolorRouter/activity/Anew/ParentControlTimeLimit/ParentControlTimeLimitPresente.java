/*
 * Presenter for the time-limit screen: it holds one parental-control rule and, on start(), hands
 * the rule's days and parsed times to the view. On save it replaces the rule with an updated copy
 * and sends it through mRequestService, finishing the view on success. The constructor calls
 * view.setPresenter, so creating the presenter is enough to connect both sides.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlTimeLimit;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class ParentControlTimeLimitPresente extends BaseModel implements ParentControlTimeLimitConstract.ParentControlTimeLimitPresente {

    ParentControlTimeLimitConstract.ParentControlTimeLimitView view;
    String mac;
    UcMParentControl.parent_control_rule rule;

    public ParentControlTimeLimitPresente(ParentControlTimeLimitConstract.ParentControlTimeLimitView view, String mac, UcMParentControl.parent_control_rule rule) {
        this.view = view;
        this.mac = mac;
        this.rule=rule;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.showDays(rule.getDays());
        view.showNumberPickerTimes(formateTimes(rule));
    }

    @Override
    public void pause() {

    }

    @Override
    public void saveParentRules(String days, String time) {
        // The field is replaced before the request is sent, so it holds the new days and time
        // whether or not the save succeeds.
        rule=rule.toBuilder().setDays(days).setTimeDesc(time).build();
        mRequestService.setParentControl(rule, new ICompletionListener() {
            @Override
            public void onFailure(int errorno) {
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorno);
                CustomToast.ShowCustomToast(R.string.save_failed);
            }

            @Override
            public void onSuccess(BaseResult result) {
                CustomToast.ShowCustomToast(R.string.save_successfully);
                view.finish();
            }
        });
    }

    /**
     * Parses a time description of the form "HH:MM-HH:MM" into [startHour, startMinuteStep,
     * endHour, endMinuteStep], so "18:30-20:00" gives [18,6,20,0]. A missing '-' or ':' throws
     * ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
     */
    private int[] formateTimes(UcMParentControl.parent_control_rule rule){
        int[] time=new int[4];

        String timeDes=rule.getTimeDesc();
        String startStr=timeDes.split("-")[0];
        String endStr=timeDes.split("-")[1];

        String startHourStr=startStr.split(":")[0];
        String startminStr=startStr.split(":")[1];

        String endHourStr=endStr.split(":")[0];
        String endminStr=endStr.split(":")[1];

        time[0]=Integer.valueOf(startHourStr);
        time[1]=oneToFive(Integer.valueOf(startminStr));

        time[2]=Integer.valueOf(endHourStr);
        time[3]=oneToFive(Integer.valueOf(endminStr));

        return time;
    }

    /**
     * Rounds minutes down to a five-minute step index, so 33 gives (33-3)/5 = 6.
     */
    private int oneToFive(int num){
       return (num-num%5)/5;
    }
}
