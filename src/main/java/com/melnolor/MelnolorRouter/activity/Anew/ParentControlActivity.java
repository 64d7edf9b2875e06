/*
 * Shows and edits one parent-control rule for the device whose MAC arrives in the launching
 * intent. On every resume it fetches the rules from `requestService`. If none exist, it adds a
 * default rule that is switched off. It then mirrors rule 0 into the switch, the time and URL
 * rows, and their summary texts. Tapping the switch writes the new flag into rule 0 and sends that
 * rule, undoing both the model and the switch if the save fails. Tapping a row opens the time or
 * URL editor with rule 0. `ruleParser` is the shared state, and clicks do nothing until the first
 * fetch has succeeded.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ParentControlTimeLimit.ParentControlTimeLimitActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ParentControlUpFragment.ParentControlUpFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ParentControlUrlLimit.ParentControlUrlLimitActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.Arrays;

public class ParentControlActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
    @Bind(R.id.id_parent_control_switch)
    ToggleButton parentControlSwitch;
    @Bind(R.id.id_parent_control_time_text)
    TextView timeState;
    @Bind(R.id.id_parent_control_url_limit_text)
    TextView urlState;
    @Bind(R.id.id_parent_control_time_item)
    RelativeLayout timeItem;
    @Bind(R.id.id_parent_control_url_limit_item)
    RelativeLayout urlItem;
    ParentControlUpFragment upFragment;

    /**
     * Device MAC from the "mac" intent extra; it is used as the query key and placed in the
     * default rule. If the extra is absent it is null.
     */
    String mac;
    /**
     * Result of the last successful fetch, null until then. It holds the rules twice, as the
     * protobuf `info` and as the `ruleArray` list, and the code keeps index 0 present in both.
     */
    Protocal1200Parser ruleParser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_parent_control);
        ButterKnife.bind(this);
        // The MAC is read here, before `onResume` runs `refreshView`, so the first request already
        // has it.
        mac=getIntent().getStringExtra("mac");
        initView();
        initFragment();
    }

    @Override
    protected void init2() {

    }

    private void initFragment() {
        upFragment=new ParentControlUpFragment();
        // `commitAllowingStateLoss` commits even if the activity state has already been saved, at
        // the cost that this add can be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.id_parent_control_up_contain,upFragment,"up").commitAllowingStateLoss();
    }

    private void initView() {
        // Both listeners are needed. A checked change only shows or hides the rows, while the
        // click sends the save. By the time `onClick` runs, the toggle has already flipped, so
        // `isChecked` returns the new state.
        parentControlSwitch.setOnCheckedChangeListener(this);
        parentControlSwitch.setOnClickListener(this);
        timeItem.setOnClickListener(this);
        urlItem.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in `onResume` rather than `onCreate` reloads the rule after returning from the
        // time or URL editor.
        refreshView();
    }

    private void refreshView() {
        showLoadingDialog();
        requestService.getParentControl(UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC, mac, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                // The bound fields may be null when this callback runs, so every widget access is
                // guarded.
                if (parentControlSwitch!=null)
                    parentControlSwitch.setEnabled(true);
                // The cast assumes this request always yields a `Protocal1200Parser`; any other
                // result type throws `ClassCastException`.
                ruleParser= (Protocal1200Parser) result;
                // With no stored rule, a default one is built: off, all seven days, 19:00-21:00,
                // no URLs, unrestricted. It goes into both `info` and `ruleArray` so that index 0
                // is valid in each.
                if (ruleParser.ruleArray.size()==0){
                    UcMParentControl.parent_control_rule rule=UcMParentControl.parent_control_rule.newBuilder()
                            .setPcFlag(0)
                            .setDays("1#2#3#4#5#6#7")
                            .setMac(mac)
                            .setDevName("")
                            .setTimeDesc("19:00-21:00")
                            .setUrls("")
                            .setRestricted(0)
                            .build();
                    // Protobuf messages are immutable, so `info` is rebuilt with the rule added
                    // and then replaced.
                    ruleParser.info=ruleParser.info.toBuilder().addRule(rule).build();
                    OlHostDev rule1=new OlHostDev(7);
                            rule1.setMac(mac);
                    rule1.setDays("1#2#3#4#5#6#7");
                    // Written without zero padding; `formatParentTime` later turns "19:0-21:0"
                    // into "19:00-21:00".
                    rule1.setTime_desc("19:0-21:0");
                    rule1.setUrls("");
                    rule1.setRestricted(0);
                    rule1.setPc_flag(0);
                    ruleParser.ruleArray.add(rule1);
                }
                // Only the first rule is displayed and edited.
                OlHostDev rule=ruleParser.ruleArray.get(0);
                if (parentControlSwitch!=null){
                    // `setChecked` fires `onCheckedChanged` only when the state changes, so the
                    // rows' visibility is also set directly. `setChecked` does not fire `onClick`,
                    // so no save is sent from here.
                    parentControlSwitch.setChecked(rule.getPc_flag()==1);
                    timeItem.setVisibility(rule.getPc_flag()==1?View.VISIBLE:View.GONE);
                    urlItem.setVisibility(rule.getPc_flag()==1?View.VISIBLE:View.GONE);
                    timeState.setText(formateLimitTime(rule));
                    urlState.setText(rule.getRestricted()==1?getString(R.string.parentcontrol_tip_restrict):getString(R.string.parentcontrol_tip_norestrict));
                }
            }
            @Override
            public void onFailure(int error) {
                hideLoadingDialog();
                // Disabling the switch stops the user from toggling a rule that failed to load.
                if (parentControlSwitch!=null)
                parentControlSwitch.setEnabled(false);
                // If `ErrorHandle` takes the code, nothing more is done here.
                if(ErrorHandle.handleRespCode(ParentControlActivity.this,error))
                    return;
                if (error == 9004 || error == 9018) {
                    CustomDialogPlus.showOtherLoginDialog(context);
                }

            }
        });
    }

    /**
     * Builds "time | days". Seven day entries show "every day"; otherwise the day names are joined
     * by spaces. For example, "1#3" gives "19:00-21:00 | Mon, Wed", without the trailing ", ".
     */
    private String formateLimitTime(OlHostDev rule) {
        // The formatted time comes first, followed by the " | " separator.
        StringBuilder stringBuilder = new StringBuilder(formatParentTime(rule.getTime_desc()))
                .append(" | ");
        String [] days=rule.days.split("#");
        if (days.length==7){
            stringBuilder.append(getString(R.string.everyday));
        }else {
            // Each token is compared with "1" to "7", and at most one branch appends a name. A
            // token outside that range adds nothing.
            for (String tempDay:days){
                stringBuilder.append(tempDay.equals("1")?(getString(R.string.parentcontrol_tip_one)+" "):"");
                stringBuilder.append(tempDay.equals("2")?(getString(R.string.parentcontrol_tip_two)+" "):"");
                stringBuilder.append(tempDay.equals("3")?(getString(R.string.parentcontrol_tip_three)+" "):"");
                stringBuilder.append(tempDay.equals("4")?(getString(R.string.parentcontrol_tip_four)+" "):"");
                stringBuilder.append(tempDay.equals("5")?(getString(R.string.parentcontrol_tip_five)+" "):"");
                stringBuilder.append(tempDay.equals("6")?(getString(R.string.parentcontrol_tip_six)+" "):"");
                stringBuilder.append(tempDay.equals("7")?(getString(R.string.parentcontrol_tip_seven)+" "):"");
            }
            // Each day name ends in a comma (parentcontrol_tip_*), so cutting two characters
            // removes the trailing ", " after the final day name.
            return stringBuilder.toString().length()==0?"":stringBuilder.toString().substring(0,stringBuilder.toString().length()-2);
        }
        return stringBuilder.toString();
    }

    /**
     * Splits on "-" and then on ":", turning "19:0-21:0" into ["19","0","21","0"]. It pads each
     * part and puts ":", "-", ":" after parts 0, 1 and 2, giving "19:00-21:00". A part that is not
     * a number makes `Integer.valueOf` throw `NumberFormatException`.
     */
    private String formatParentTime(String time_desc) {
        ArrayList<String> list= new ArrayList<String>(Arrays.asList(time_desc.split("-")));
        ArrayList<String> list2=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            list2.addAll(new ArrayList<>(Arrays.asList(list.get(i).split(":"))));
        }
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<list2.size();i++){
            // A value below 10 gets a leading zero, so "0" becomes "00" and "7" becomes "07",
            // while "19" is kept as it is.
            stringBuilder.append(Integer.valueOf(list2.get(i))<10?("0"+list2.get(i)):list2.get(i));
            switch (i){
                case 0:
                    stringBuilder.append(":");
                    break;
                case 1:
                    stringBuilder.append("-");
                    break;
                case 2:
                    stringBuilder.append(":");
                    break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Runs for user toggles and also for the `setChecked` calls in `refreshView` and in the
     * save-failure path, so the rows show only while the switch is on.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        timeItem.setVisibility(isChecked?View.VISIBLE:View.GONE);
        urlItem.setVisibility(isChecked?View.VISIBLE:View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Until a fetch has succeeded there is no rule to save or pass on, so the click is
        // ignored.
        if (ruleParser==null)
            return;
        Intent intent = null;
        switch (v.getId()) {
            case R.id.id_parent_control_switch:
                // `final` lets the failure callback restore the opposite value.
                final int newFlag = parentControlSwitch.isChecked() ? 1 : 0;
                ruleParser.setPcSwitch(0, newFlag);
                showSaveDialog();
                // The rule sent is read from `ruleParser.info` after `setPcSwitch` has run.
                requestService.setParentControl(ruleParser.info.getRule(0), new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        hideSaveDialog();
                        CustomToast.ShowCustomToast(R.string.save_successfully);
                    }

                    @Override
                    public void onFailure(int error) {
                        hideSaveDialog();
                        CustomToast.ShowCustomToast(R.string.save_failed);
                        // Undo on failure. For example, turning the switch on gives `newFlag` 1,
                        // and a failed save sets the flag back to 0 and unchecks the switch, which
                        // hides the rows again through `onCheckedChanged`.
                        ruleParser.setPcSwitch(0, newFlag == 1 ? 0 : 1);
                        if (parentControlSwitch!=null)
                            parentControlSwitch.setChecked(!parentControlSwitch.isChecked());

                        if(ErrorHandle.handleRespCode(ParentControlActivity.this,error))
                            return;
                        if (error == 9004 || error == 9018) {
                            CustomDialogPlus.showOtherLoginDialog(context);
                        }
                    }
                });

                break;
            case R.id.id_parent_control_time_item:
                intent=new Intent(this, ParentControlTimeLimitActivity.class);
                // The editor receives rule 0; any changes it makes show up here through the fetch
                // in `onResume`.
                intent.putExtra("rule",ruleParser.info.getRule(0));
                startActivity(intent);
                break;
            case R.id.id_parent_control_url_limit_item:
                intent=new Intent(this, ParentControlUrlLimitActivity.class);
                intent.putExtra("rule",ruleParser.info.getRule(0));
                startActivity(intent);
                break;
        }
    }
}
