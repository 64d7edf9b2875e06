/*
 * Presents the tools box. It builds the grid items for the smart-application menu, the short
 * router-settings menu and the full router-settings menu from parallel lists of icons, titles,
 * targets and command ids. It drops items whose command the router does not support, and turns
 * clicks into screen changes, tip dialogs or an update check. It also sends reboot and reset
 * requests, fetches firmware update info with delayed retries and caches it, and drives a firmware
 * download by polling the update status. Each status reply goes to a handler registered in
 * download(), which refreshes the dialog and schedules the next poll; the upgrade-started handler
 * ends that chain.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolsBox;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.BlackList.BlackListActivity;
import com.melnolor.MelnolorRouter.activity.Anew.FarAwakeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.GuestNet.GuestNetActivity;
import com.melnolor.MelnolorRouter.activity.Anew.InternetBaseInfoActivity;
import com.melnolor.MelnolorRouter.activity.Anew.InternetSettings.InternetSettingsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.LedActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Safe.SafeActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SignalStrength.SignalStrengthActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SystemMaintance.SystemMaintanceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.WifiAcclerate.WifiAcclerateActivity;
import com.melnolor.MelnolorRouter.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch.WifiTimeSwitchActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.MyGridView.MyGridPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Request callbacks and java.util.Timer tasks both change the fields below, and timer tasks run on
 * the timer's background thread, not the caller's.
 */
public class ToolsBoxPresent extends BaseModel implements ToolsBoxContract.ToolsBoxPresenter {
    ArrayList<RouterActionData> routerActions;
    ToolsBoxContract.ToolsBoxView view;
    /**
     * The timer and the single pending task used to retry the update-info request. A new retry
     * cancels any pending task first, so at most one retry waits at a time.
     */
    private Timer updateTimer;
    private TimerTask updateTask;
    /**
     * Cached update info. Null means not fetched yet, or cleared by clearUpdateInfo or by a
     * failure with status 8, 4097 or 4098; getUpdateInfo refetches while it is null.
     */
    private Protocal0324Parser updateInfo;
    /**
     * Counts update-info retries that have actually run. Once it reaches RETRY_TIME (8), failures
     * with status 19 or 20 stop scheduling another attempt.
     */
    private int time = 0;
    /**
     * Delay in milliseconds before each update-info retry.
     */
    private static final long TIME = 4000;
    private static final int RETRY_TIME = 8;
    /**
     * Set by getUpdateInfo, so a request started by the user can open the update dialog or show
     * the busy toast once. Each of those paths clears it again.
     */
    private boolean hasClickUpdate = false;
    /**
     * The last numeric status from a status reply; dispatchStatus reads this field, not the reply,
     * to pick a handler.
     */
    int updateStatus;
    /**
     * Lazily created timer shared by continueRequest and continueRequestInfo for the delayed
     * status and info polls.
     */
    private Timer mContinueSendTimer;
    /**
     * While true, status replies are dropped, and failures stop after ErrorHandle without any
     * retry or error handling.
     */
    private boolean mStopRequest = false;
    /**
     * Retry budget for the five-second polls after cloud enabling. Each poll spends 5, so starting
     * from 25 the default error branch stops once it reaches 0, after five polls.
     */
    private int ucloud_count = 25;
    /**
     * Set only when the cloud-enable request succeeds; the default error branch retries only while
     * it is true.
     */
    private boolean ucloud_enable = false;
    /**
     * Counts status-query failures with code 19. On the tenth the download dialog closes, a
     * failure toast shows and the counter goes back to 0.
     */
    private int Count =0;
    /**
     * Maps each firmware update state to the handler that refreshes the view for it; filled by
     * download() before polling starts.
     */
    private HashMap<Constants.FirmwareUpdateStatus, Status> mOperatingByStatus
            = new HashMap<Constants.FirmwareUpdateStatus, Status>();
    /**
     * Registers this presenter with its view at construction, so the view can call back as soon as
     * the presenter exists.
     */
    public ToolsBoxPresent(ToolsBoxContract.ToolsBoxView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Builds the seven smart-application items. The activity, icon, title and command-id lists are
     * matched by index, so all four must keep the same length and order.
     */
    @Override
    public ArrayList<MyGridPlugin> getIntelligenteApplicationData() {
        ArrayList<MyGridPlugin> result = new ArrayList<>();
        ArrayList<Class> tools_box_nextActivity = new ArrayList<Class>(Arrays.asList(WifiAcclerateActivity.class, GuestNetActivity.class, WifiTimeSwitchActivity.class, SignalStrengthActivity.class, SafeActivity.class, FarAwakeActivity.class, SystemMaintanceActivity.class));
        ArrayList<Integer> tools_box_slgo = new ArrayList<>(Arrays.asList(R.mipmap.toolbox_icon_wifi_accelerate, R.mipmap.toolbox_icon_guest_net, R.mipmap.toolbox_icon_wifi_sched, R.mipmap.toolbox_icon_signal_change, R.mipmap.toolbox_icon_safe_check, R.mipmap.toolbox_icon_remote_awake, R.mipmap.ic_sys_reboot_icon));
        Resources resources = TenApplication.getApplication().getResources();
        ArrayList<String> tools_box_name = new ArrayList<String>(Arrays.asList(resources.getString(R.string.tools_box_wifi_acceclete), resources.getString(R.string.tools_box_wifi_guestnet), resources.getString(R.string.tools_box_wifi_wifi_time), resources.getString(R.string.tools_box_wifi_signal_change), resources.getString(R.string.tools_box_wifi_safe_check), resources.getString(R.string.tools_box_wifi_remote_awake),resources.getString(R.string.router_system_maintenance_title)));
        int size = tools_box_slgo.size();
        for (int i = 0; i < size; i++) {
            MyGridPlugin p = new MyGridPlugin();
            p.id = tools_box_slgo.get(i);
            p.title = tools_box_name.get(i);
            // Every target in this list is a Class, so each click opens that activity.
            final Object target = tools_box_nextActivity.get(i);
            p.listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (target instanceof Class) {
                        view.toNextActivity((Class) target);
                    }
                }
            };
            result.add(p);
        }
        // Command ids in the same order as the titles; an unsupported id at index i removes the
        // item whose title is at index i.
        ArrayList<Integer> cmdId = new ArrayList<Integer>(Arrays.asList(504, 502, 702, 506, 1300, 705, 107));
        result = checkRouterActionIsSurport(tools_box_name, result, cmdId);
        return result;
    }

    /**
     * Plain holder of icon, title and target, returned by getExpandSettingData for callers that
     * build their own items.
     */
    public class RouterActionData {
        public int actionLogo;
        public String actionName;
        public Object nextActivity;
    }

    /**
     * Builds the three short router-settings items. The string "restart" marks the entry that
     * shows the restart tip instead of opening an activity.
     */
    @Override
    public ArrayList<MyGridPlugin> getrouterSettingOneItemData() {
        ArrayList<MyGridPlugin> result = new ArrayList<>();
        ArrayList<Object> tools_box_nextActivity = new ArrayList<Object>(Arrays.asList(InternetBaseInfoActivity.class, WifiSettingsActivity.class, "restart"));
        ArrayList<Integer> tools_box_slgo = new ArrayList<>(Arrays.asList(R.mipmap.toolbox_icon_internet_info, R.mipmap.toolbox_icon_wifi_setting, R.mipmap.toolbox_icon_reboot));
        Resources resources = TenApplication.getApplication().getResources();
        ArrayList<String> tools_box_name = new ArrayList<>(Arrays.asList(resources.getString(R.string.tools_box_network_message), resources.getString(R.string.tools_box_wifi_set), resources.getString(R.string.tools_box_reboot)));
        new ArrayList<RouterActionData>();
        int size = tools_box_slgo.size();
        for (int i = 0; i < size; i++) {
            MyGridPlugin p = new MyGridPlugin();
            p.id = tools_box_slgo.get(i);
            p.title = tools_box_name.get(i);
            final Object target = tools_box_nextActivity.get(i);
            p.listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (target instanceof Class) {
                        view.toNextActivity((Class) target);
                    } else if (target.equals("restart")) {
                        view.showRestartDownTip();
                    }
                }
            };
            result.add(p);
        }
        ArrayList<Integer> cmdId = new ArrayList<Integer>(Arrays.asList(601, 501, 103));
        result = checkRouterActionIsSurport(tools_box_name, result, cmdId);
        return result;
    }

    /**
     * Builds the nine full router-settings items. Titles come from the
     * tools_box_router_setting_titles array resource, which must hold at least nine entries in the
     * same order as the icons, targets and command ids.
     */
    @Override
    public ArrayList<MyGridPlugin> getrouterSettingMoreItemData() {
        ArrayList<MyGridPlugin> result = new ArrayList<>();
        ArrayList<Object> tools_box_nextActivity = new ArrayList<Object>(Arrays.asList(InternetBaseInfoActivity.class, WifiSettingsActivity.class, "restart", InternetSettingsActivity.class, AdminPasswordActivity.class, BlackListActivity.class, "update", LedActivity.class, "reset"));
        ArrayList<Integer> tools_box_slgo = new ArrayList<>(Arrays.asList(R.mipmap.toolbox_icon_internet_info, R.mipmap.toolbox_icon_wifi_setting, R.mipmap.toolbox_icon_reboot, R.mipmap.toolbox_icon_internet_set, R.mipmap.toolbox_icon_manager_password, R.mipmap.toolbox_icon_blacklist, R.mipmap.toolbox_icon_soft_update, R.mipmap.toolbox_icon_led, R.mipmap.toolbox_icon_reset));
        Resources resources = TenApplication.getApplication().getResources();
        ArrayList<String> tools_box_name = new ArrayList<>(Arrays.asList(resources.getStringArray(R.array.tools_box_router_setting_titles)));
        routerActions = new ArrayList<RouterActionData>();
        int size = tools_box_slgo.size();
        for (int i = 0; i < size; i++) {
            MyGridPlugin p = new MyGridPlugin();
            p.id = tools_box_slgo.get(i);
            p.title = tools_box_name.get(i);
            final Object target = tools_box_nextActivity.get(i);
            p.listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Class targets open their activity; "reset" and "restart" only show a tip,
                    // and "update" starts the update-info check.
                    if (target instanceof Class) {
                        view.toNextActivity((Class) target);
                    } else if (target.equals("reset")) {
                        view.showResetDownTip();
                    } else if (target.equals("update")) {
                        getUpdateInfo();
                    } else if (target.equals("restart")) {
                        view.showRestartDownTip();
                    }
                }
            };
            result.add(p);
        }
        // One command id per item, in item order, used to drop unsupported entries as in the other
        // builders.
        ArrayList<Integer> cmdId = new ArrayList<Integer>(Arrays.asList(601, 501, 103, 600, 401, 905, 324, 701, 102));
        result = checkRouterActionIsSurport(tools_box_name, result, cmdId);
        return result;
    }

    /**
     * Returns the six expand-setting entries as data objects, without any command-support
     * filtering. Titles come from the tools_box_expand_setting_titles array resource, which must
     * hold at least six entries.
     */
    @Override
    public ArrayList<RouterActionData> getExpandSettingData() {
        ArrayList<Class> tools_box_nextActivity = new ArrayList<Class>(Arrays.asList(WifiAcclerateActivity.class, GuestNetActivity.class, WifiTimeSwitchActivity.class, SignalStrengthActivity.class, SafeActivity.class, FarAwakeActivity.class));
        ArrayList<Integer> tools_box_slgo = new ArrayList<>(Arrays.asList(R.mipmap.toolbox_icon_wifi_accelerate, R.mipmap.toolbox_icon_guest_net, R.mipmap.toolbox_icon_wifi_sched, R.mipmap.toolbox_icon_signal_change, R.mipmap.toolbox_icon_safe_check, R.mipmap.toolbox_icon_remote_awake));
        ArrayList<String> tools_box_name = new ArrayList<String>(Arrays.asList(TenApplication.getApplication().getResources().getStringArray(R.array.tools_box_expand_setting_titles)));
        ArrayList<RouterActionData> result = new ArrayList<RouterActionData>();
        int size = tools_box_slgo.size();
        for (int i = 0; i < size; i++) {
            RouterActionData data = new RouterActionData();
            data.actionLogo = tools_box_slgo.get(i);
            data.actionName = tools_box_name.get(i);
            data.nextActivity = tools_box_nextActivity.get(i);
            result.add(data);
        }
        return result;
    }

    @Override
    public void pause() {
    }

    /**
     * Sends the reboot request. On success the reboot/reset dialog opens with 60 (reset passes
     * 120); a failure code goes to the view's ErrorHandle.
     */
    @Override
    public void rebootRouter() {
        mRequestService.requestSysReBoot(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                LogUtil.e("reboot", "success");
                view.showRebootAndResetDialog(60);
            }

            @Override
            public void onFailure(int errcode) {
                view.ErrorHandle(errcode);
            }

        });
    }

    /**
     * Sends the factory-reset request. On success it writes false to the "remember" flag and an
     * empty string under the key given by the sn field of the basic info, in the private "login"
     * preferences, then opens the dialog with 120.
     */
    @Override
    public void resetRouter() {
        mRequestService.requestSysReset(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                Context context = mContext;
                SharedPreferences.Editor sp = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                sp.putBoolean("remember", false);
                sp.putString(mApp.getBasicInfo().sn, "");
                // apply() writes the preferences asynchronously, so the dialog opens without
                // waiting for the disk write.
                sp.apply();
                view.showRebootAndResetDialog(120);
            }

            @Override
            public void onFailure(int status) {
                view.ErrorHandle(status);
            }
        });
    }

    /**
     * Fetches update info and caches it. Statuses 19 and 20 retry after TIME ms, status 6 shows
     * the busy toast for a user request, and statuses 8, 4097 and 4098 clear the cache. Every
     * failure also reaches ErrorHandle.
     */
    @Override
    public void requestRouterUpdateInfo() {
        mRequestService.getUpdateInfo(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                // The result is cast without a check, so the update-info request must yield a
                // Protocal0324Parser.
                updateInfo = (Protocal0324Parser) result;
                LogUtil.e("hascClickUpadte", hasClickUpdate + "");
                if (hasClickUpdate) {
                    hasClickUpdate = false;
                    LogUtil.e("hascClickUpadte", hasClickUpdate + "");
                    view.showRouterUpdateDialog(updateInfo);

                }
                // Runs after every success, whether or not the dialog opened.
                view.showUpdateState(0);
            }

            @Override
            public void onFailure(int status) {
                LogUtil.e("updateINfo", status + "");
                if (status == 19 || status == 20) {
                    if (time < RETRY_TIME) {
                        if (updateTimer == null) {
                            updateTimer = new Timer();
                        }
                        if (updateTask != null) {
                            updateTask.cancel();
                            updateTask = null;
                        }

                        // Inside the TimerTask, `this` would mean the task, so the listener is
                        // captured here. Each retry then goes back through this same failure
                        // handling.
                        final ICompletionListener retryListener = this;
                        updateTask = new TimerTask() {
                            @Override
                            public void run() {
                                mRequestService.getUpdateInfo(retryListener);
                                // The counter goes up only when a retry actually runs, on the
                                // timer thread; a task cancelled before it runs does not count.
                                time++;
                            }
                        };
                        updateTimer.schedule(updateTask, TIME);
                    }

                }
                if (status == 6) {
                    if (hasClickUpdate) {
                        hasClickUpdate = false;
                        CustomToast.ShowCustomToast(R.string.server_busy);
                    }
                }
                if (status == 8 || status == 4097 || status == 4098) {
                    if (hasClickUpdate) {
                        hasClickUpdate = false;
                    }
                    view.showUpdateState(8);
                    updateInfo = null;
                }
                // Runs for every failure, including ones that scheduled a retry or showed a toast
                // above.
                view.ErrorHandle(status);
            }
        });
    }

    @Override
    public void getUpdateInfo() {
        // hasClickUpdate marks a request the user started, so only that request's success opens
        // the dialog and only its failure shows the server-busy toast. When cached info is already
        // present, the dialog opens at once and the flag is cleared again.
        hasClickUpdate = true;
        // With no cached info, a toast shows and a fresh request goes out; the dialog then opens
        // from that request's success callback because the flag is still set.
        if (updateInfo == null) {
            CustomToast.ShowCustomToast(R.string.firmware_up_to_date);
            requestRouterUpdateInfo();
        } else {
            hasClickUpdate = false;
            view.showRouterUpdateDialog(updateInfo);
        }
    }

    /**
     * Drops the cache so the next getUpdateInfo call fetches again.
     */
    @Override
    public void clearUpdateInfo() {
        if (updateInfo != null) {
            updateInfo = null;
        }
    }

    /**
     * Registers the four state handlers before the first status query, because dispatchStatus
     * looks them up. Calling it again replaces the same four keys with new handlers.
     */
    @Override
    public void download() {
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.PREPARING, new PreparingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.WAITING, new WaitingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.DOWNLOADING, new DownloadingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.UPGRADE_STARTED, new UpgradeStartedStatus());
        queryUpdateStatus();
    }
/**
 * Schedules the next status poll after one second on the shared timer.
 */
private  void continueRequest(final ICompletionListener listener) {
    continueRequest(listener, 1000);
}


    /**
     * Does nothing for a null listener. Otherwise it queues one status request after delay ms on
     * the shared timer, reusing the caller's listener so the reply re-enters the same polling
     * chain.
     */
    private  void continueRequest(final ICompletionListener listener, int delay) {
        if(listener != null)
        {
            if(mContinueSendTimer == null)
            {
                mContinueSendTimer = new Timer();
            }
            mContinueSendTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mRequestService.getUpdateStatus(listener);
                }
            }, delay);
        }
    }

    /**
     * Same delayed scheduling as continueRequest, with a one-second default, but sends the
     * update-info request instead.
     */
    private  void continueRequestInfo(final ICompletionListener listener) {
        continueRequestInfo(listener, 1000);
    }


    private  void continueRequestInfo(final ICompletionListener listener, int delay) {
        if(listener != null)
        {
            if(mContinueSendTimer ==null)
            {
                mContinueSendTimer = new Timer();
            }
            mContinueSendTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mRequestService.getUpdateInfo(listener);
                }
            }, delay);
        }
    }

    // Removes the plugins whose command id the router does not support.
    private ArrayList<MyGridPlugin> checkRouterActionIsSurport(ArrayList<String> strings, ArrayList<MyGridPlugin> array, ArrayList<Integer> CmdIds) {
        // Walks the command ids from last to first, pairing each with the title at the same index.
        // For example, titles [A, B, C] with ids [601, 501, 103] and 501 unsupported removes the
        // item titled B. It changes the passed list in place and returns it, and needs strings to
        // be at least as long as CmdIds.
        int size = CmdIds.size();
        for (int a = 0; a < size; a++) {
            if (!Utils.IsModleCmdAlive(CmdIds.get(size - a - 1))) {
                String string = strings.get(size - a - 1);
                Iterator<MyGridPlugin> iterator = array.iterator();
                while (iterator.hasNext()) {
                    // Matches by title text, so every item with that title is removed, and two
                    // items with the same title would both go when either id is unsupported.
                    if (string.equals(iterator.next().title)) {
                        iterator.remove();
                    }
                }
            }
        }
        return array;
    }

    /**
     * Handler for the preparing state: shows the prepare-download message and polls again after
     * one second.
     */
    private class PreparingStatus extends Status {

        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            LogUtil.e("preparing","preparing");
            view.showDownLoadDialog(mContext.getResources().getString(R.string.firmware_update_prepare_download));
            continueRequest(listener);
        }
    }

    /**
     * Handler for the waiting state: fills the wait message with the position and time from the
     * reply, then polls again after two seconds.
     */
    private class WaitingStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            LogUtil.e("waiting","waiting");
            view.showDownLoadDialog(mContext.getResources().getString(R.string.firmware_update_wait_for_download,
                    info.update_status.pos,
                    info.update_status.time));
            continueRequest(listener, 2000);
        }
    }

    /**
     * Handler for the downloading state: shows the received share as a whole percent and polls
     * again after one second.
     */
    private class DownloadingStatus extends Status {

        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            int progress = 0;
            LogUtil.e("download","download");
            // The multiplication happens before the division, in long so a large recved fits. For
            // example 3,000 received of 12,000 gives 3000*100/12000 = 25. A fw_size of zero throws
            // ArithmeticException.
            progress = (int) ((long) info.update_status.recved * 100 / info.update_status.fw_size);
            view.showDownLoadDialogProgress(progress);
            continueRequest(listener);
        }

    }

    /**
     * Handler for the upgrade-started state: shows the start-update dialog and schedules no
     * further poll, so status polling ends here.
     */
    private class UpgradeStartedStatus extends Status {

        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            LogUtil.e("upgrade","upgrade");
            view.showStartUpdateDialog();
        }

    }

    /**
     * One handler per firmware state. refreshView must call continueRequest itself if polling
     * should go on, since nothing else reschedules after a successful reply.
     */
    private abstract class Status {

        public abstract void refreshView(Protocal0001Parser info, ICompletionListener listener);
    }

    /**
     * Maps a status-query failure code to a UI reaction. Code 9 reports low memory, code 15 turns
     * on the cloud service, codes 6, 7 and 22 report failure, and 4097 and 4098 only close the
     * dialog. Any other code, 19 included, polls again after five seconds only while cloud is
     * enabled and budget remains; otherwise polling stops.
     */
    private void parseUpdateError(int errcode, ICompletionListener listener) {
        int error_msg = R.string.ok;
        switch (errcode) {
            case 9:
                view.dismissDownLoadDialog();
                CustomToast.ShowCustomToast(R.string.firmware_update_no_enough_mem_tips);
                break;
            case 15:
                enableUcloud(listener);
                break;
            case 6:
            case 7:
            case 22:
                view.dismissDownLoadDialog();
                CustomToast.ShowCustomToast(R.string.system_update_failure);
                break;
            case 4097:
            case 4098:
                view.dismissDownLoadDialog();
                break;
            default:
                if (ucloud_count <= 0) {
                    break;
                }
                if (!ucloud_enable) {
                    break;
                }
                ucloud_count -= 5;
                continueRequest(listener, 5000);
                break;
        }
    }

    /**
     * Starts status polling with one listener that is reused for every later poll and retry, so
     * counters and state carry through the whole chain.
     */
    private void queryUpdateStatus() {
        mRequestService.getUpdateStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (mStopRequest == false) {
                    Protocal0001Parser info = (Protocal0001Parser) result;
                    // Stores the status in the field before dispatching, because dispatchStatus
                    // reads updateStatus rather than info.status.
                    updateStatus = info.status;
                    dispatchStatus(info, this);
                }
            }

            @Override
            public void onFailure(int errcode) {
                // The view gets every failure code first, even when polling has been stopped.
                view.ErrorHandle(errcode);
                if (mStopRequest) {
                    return;
                }
                // Code 19 retries after one second until the tenth such failure, which gives up
                // with a toast.
                if(errcode == 19){
                    Count ++;
                    if(Count>=10){
                        Count = 0;
                        view.dismissDownLoadDialog();
                        CustomToast.ShowCustomToast(R.string.system_update_failure);
                    }else{
                        final ICompletionListener retryListener = this;
                        // Each retry uses a new Timer, not the shared mContinueSendTimer.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mRequestService.getUpdateStatus(retryListener);
                            }
                        }, 1000);
                    }
                }

                // Runs for every failure after the code-19 handling, so code 19 can also trigger
                // the default five-second poll when cloud is enabled.
                parseUpdateError(errcode, this);
            }
        });
    }

    /**
     * Gets the same listener that produced the reply, so each handler's continueRequest keeps the
     * same polling chain going.
     */
    protected void dispatchStatus(Protocal0001Parser info, ICompletionListener listener) {
        // The numeric status from the router is used as an ordinal of FirmwareUpdateStatus, so the
        // enum order must match the router's codes. Only four states have handlers registered in
        // download(); any other status gets null here and refreshView throws. A status outside the
        // enum range is ignored.
        Constants.FirmwareUpdateStatus[] statuses = Constants.FirmwareUpdateStatus.values();
        if (updateStatus < 0 || updateStatus >= statuses.length) {
            return;
        }
        Status current = mOperatingByStatus.get(statuses[updateStatus]);
        current.refreshView(info, listener);
    }


    /**
     * Sends a request to set cloud enable to 1. On success it marks cloud enabled, spends 5 of the
     * budget and polls status after five seconds. On failure, polling stops; code 2001 also closes
     * the download dialog and shows the cloud-disabled toast.
     */
    private void enableUcloud(final ICompletionListener l) {
        mRequestService.setCloudEnable(1, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                ucloud_enable = true;
                ucloud_count -= 5;
                continueRequest(l, 5000);
            }

            @Override
            public void onFailure(int error) {
                view.ErrorHandle(error);
                if (error == 2001) {
                    view.dismissDownLoadDialog();
                    CustomToast.ShowCustomToast(R.string.firmware_update_ucloud_disable);
                }
            }
        });
    }


}
