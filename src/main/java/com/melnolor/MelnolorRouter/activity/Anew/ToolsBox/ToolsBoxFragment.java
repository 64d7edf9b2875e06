/*
 * Shows the router tools screen: a fixed set of action tiles, a collapsible grid of extra actions,
 * and the dialogs for reboot, factory reset and firmware update. Clicks on tiles and grid items
 * pass through the routerCanAction gate set by setRouterCanAction, then either open another
 * activity or call the presenter. The presenter drives the rest through the view methods: confirm
 * dialogs, download progress and a timed reboot or reset countdown. Dialogs are built lazily on
 * first use and reused, and the countdowns are RxJava subscriptions delivered on the main thread
 * that share mProgress and subscription.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolsBox;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.BlackList.BlackListActivity;
import com.melnolor.MelnolorRouter.activity.Anew.InternetBaseInfoActivity;
import com.melnolor.MelnolorRouter.activity.Anew.InternetSettings.InternetSettingsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.LedActivity;
import com.melnolor.MelnolorRouter.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.DividerGridItemDecoration;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.RecycleRouterActionListAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ToolsBoxFragment extends BaseFragment implements View.OnClickListener,ToolsBoxContract.ToolsBoxView {

    /**
     * Assigned only through setPresenter. onClick and the dialog confirm handlers call it without
     * a check, so it must be set before the user can click.
     */
    ToolsBoxContract.ToolsBoxPresenter presenter;
    @Bind(R.id.id_tools_box_expand_setting_list)
    RecyclerView expandSettingist;
    @Bind(R.id.id_tools_box_more_action)
    LinearLayout moreAction;
    /**
     * Mirrors the last value given to setUserVisibleHint and is what fragmentIsVisible reports.
     */
    boolean userVisible;
    /**
     * These views live inside the dialogs, not the fragment layout. Each is assigned when its
     * dialog is first inflated and stays null until then, which is why later code null-checks
     * them.
     */
    TextView updateContentText;
    TextView downloadProgressText;
    ProgressBar downloadProgressBar;
    TextView rebootTipText;
    ProgressBar rebootProgressBar;
    TextView rebootAutoConnectText;
    @Bind(R.id.id_toolbox_restart)
    LinearLayout mRestart;
    @Bind(R.id.id_toolbox_wifisetting)
    LinearLayout mWifisetting;
    @Bind(R.id.id_toolbox_internetinfo)
    LinearLayout mInternetinfo;
    @Bind(R.id.id_toolbox_internetsetting)
    LinearLayout mInternetsetting;
    @Bind(R.id.id_toolbox_managepassword)
    LinearLayout mManagepassword;
    @Bind(R.id.id_toolbox_blacklist)
    LinearLayout mBlacklist;
    @Bind(R.id.id_toolbox_systemupdate)
    LinearLayout mSystemupdate;
    @Bind(R.id.id_toolbox_led)
    LinearLayout mLed;
    @Bind(R.id.id_toolbox_reset)
    LinearLayout mReset;
    @Bind(R.id.id_tool_box_hide_contain)
    RelativeLayout mHideContain;
    @Bind(R.id.id_tool_box_update_state)
    RelativeLayout updateState;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_tool_box_more_text)
    TextView mMoreText;
    @Bind(R.id.id_toolbox_more_icon)
    ImageView mMoreIcon;

    /**
     * Each dialog is created once on first use, reused on later calls, and dismissed in onDestroy
     * if it is showing.
     */
    DialogPlus restartDialog;
    DialogPlus resetDialog;
    DialogPlus rebootResetDialog;
    DialogPlus updateDialog;
    DialogPlus downloadDialog;
    /**
     * Holds the one-second counter for either the reboot/reset countdown or the update countdown.
     * Starting one overwrites the reference to the other, so only the latest can be stopped
     * through it.
     */
    private Subscription subscription;
    private Subscription downloadShowSubscription;
    private Subscription rebootShowSubscription;
    /**
     * Tick count shared by both countdowns; each resets it to 0 when it finishes.
     */
    private int mProgress = 0;

    /**
     * rebootTime and resetTime are the second values passed to showRebootAndResetDialog. resetTime
     * also sets the reboot bar's maximum, and progressMax is the scale the elapsed ticks are
     * mapped onto.
     */
    public final int rebootTime = 60;
    private final int resetTime = 120;
    private final int progressMax = 120;

    /**
     * Starts false, so every tile and grid click is blocked until setRouterCanAction(true, ...) is
     * called.
     */
    private boolean routerCanAction = false;
    private String forbidTip = "";

    private WiFiUtil wiFiUtil;
    /**
     * Network ID read when the fragment's activity is created; a finished reboot countdown on a
     * local link reconnects to this network.
     */
    private int networkId;


    @Override
    public int getLayoutID() {
        return R.layout.fragment_tools_boxs;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The created presenter is not kept here; the field is filled only by setPresenter, and
        // the null check further down covers the case where it is still unset.
        new ToolsBoxPresent(this);
        moreAction.setOnClickListener(v -> {
            // Toggles the hidden section. The icon and label are then derived from the new
            // visibility: GONE gives rotation 0 and the "more" text, VISIBLE gives 180 and the
            // "raise" text.
            mHideContain.setVisibility(mHideContain.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            //旋转角度
            mMoreIcon.setRotation(mHideContain.getVisibility() == View.GONE ? 0 : 180);
            mMoreText.setText(mHideContain.getVisibility() == View.GONE ? R.string.toolbox_btn_more : R.string.toolbox_btn_raise);
        });
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        headerTitle.setText(R.string.toolbox_headertitle_toolbox);

        // Extra actions are laid out three per row, with grid dividers added by the decoration.
        expandSettingist.setLayoutManager(new GridLayoutManager(activity, 3));
        expandSettingist.addItemDecoration(new DividerGridItemDecoration(activity));

        ArrayList<ToolsBoxPresent.RouterActionData> actionList = new ArrayList<>();
        // With no presenter yet, the adapter gets an empty list and the grid shows nothing.
        if (presenter != null) {
            actionList = presenter.getExpandSettingData();
        }

        mRestart.setOnClickListener(this);
        mWifisetting.setOnClickListener(this);
        mInternetsetting.setOnClickListener(this);
        mInternetinfo.setOnClickListener(this);
        mManagepassword.setOnClickListener(this);
        mBlacklist.setOnClickListener(this);
        mSystemupdate.setOnClickListener(this);
        mLed.setOnClickListener(this);
        mReset.setOnClickListener(this);

        RecycleRouterActionListAdapter adapter = new RecycleRouterActionListAdapter(actionList, activity);
        // An effectively final copy is needed because the anonymous listener below captures the
        // list.
        ArrayList<ToolsBoxPresent.RouterActionData> finalActionList = actionList;
        adapter.setOncClickItemListener(new RecycleRouterActionListAdapter.OnClickItemLisenter() {
            @Override
            public void onClick(View view, int position) {
                // The same gate as onClick, except the toast is skipped when forbidTip is empty.
                if(routerCanAction) {
                    ToolsBoxPresent.RouterActionData actionData = finalActionList.get(position);
                    // Items whose nextActivity is not a Class are ignored instead of failing the
                    // cast.
                    if (actionData.nextActivity instanceof Class) {
                        toNextActivity((Class) actionData.nextActivity);
                    }
                }else {
                    if(!forbidTip.equals("")){
                        CustomToast.ShowCustomToast(forbidTip);
                    }
                }
            }
        });
        expandSettingist.setAdapter(adapter);

        if (Build.VERSION.SDK_INT >= 11) {
            // Spins the icon from -180 to 0 degrees about its centre over 200 ms. fillAfter keeps
            // the icon at the end angle once the animation stops.
            RotateAnimation animation = new RotateAnimation(-180.0f, 0, Animation.RELATIVE_TO_SELF
                    , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            mMoreIcon.setAnimation(animation);

        }

        wiFiUtil = new WiFiUtil(activity);
        // The scan is started and the current network ID is recorded before any reboot can happen,
        // so there is a network to reconnect to afterwards.
        wiFiUtil.startScan();
        networkId = wiFiUtil.getNetworkId();
        LogUtil.e("wifiUtilId", "" + wiFiUtil.getNetworkId());

    }

    @Override
    public void onClick(View v) {
        // Blocked clicks show forbidTip even when it is empty, unlike the grid listener.
        if(!routerCanAction){
            CustomToast.ShowCustomToast(forbidTip);
            return;
        }
        switch (v.getId()) {
            case R.id.id_toolbox_blacklist:
                toNextActivity(BlackListActivity.class);
                break;
            case R.id.id_toolbox_internetinfo:
                toNextActivity(InternetBaseInfoActivity.class);
                break;
            case R.id.id_toolbox_internetsetting:
                toNextActivity(InternetSettingsActivity.class);
                break;
            case R.id.id_toolbox_led:
                toNextActivity(LedActivity.class);
                break;
            case R.id.id_toolbox_managepassword:
                toNextActivity(AdminPasswordActivity.class);
                break;
            case R.id.id_toolbox_reset:
                // Reset and restart only open a confirmation dialog here; the presenter is called
                // from the dialog's confirm button.
                showResetDownTip();
                break;
            case R.id.id_toolbox_restart:
                showRestartDownTip();
                break;
            case R.id.id_toolbox_systemupdate:
                // Unlike the other tiles, this opens nothing directly and only asks the presenter
                // for update information.
                presenter.getUpdateInfo();
                break;
            case R.id.id_toolbox_wifisetting:
                toNextActivity(WifiSettingsActivity.class);
                break;
            default:
        }
    }

    @Override
    public boolean fragmentIsVisible() {
        return userVisible;

    }

    @Override
    public void ErrorHandle(int errorCode) {
        // Takes one of two branches depending on handleRespCode's result. If it returns false,
        // only codes 9004 and 9018 get a dialog and other codes are dropped. If it returns true,
        // the code is passed on to handleErrorCode. Either way the method returns without further
        // action.
        if (!ErrorHandle.handleRespCode(getActivity(), errorCode)) {
            // these codes ask the user to log in again
            if (errorCode == 9004
                    || errorCode == 9018) {
                CustomDialogPlus.showOtherLoginDialog(activity);
            }
        } else {
            if (ErrorHandle.handleErrorCode(errorCode)) {
                return;
            }
        }
    }

    /**
     * Safe to call before the presenter is set; it then does nothing.
     */
    public void clearUpdateData() {
        if (presenter != null) {
            presenter.clearUpdateInfo();
        }
    }

    @Override
    public void dismissDownLoadDialog() {
        if (downloadDialog != null) {
            // Dismisses only while the dialog is showing and the host activity is not finishing.
            if (downloadDialog.isShowing() && !getActivity().isFinishing()) {
                downloadDialog.dismiss();
            }
        }
    }

    public boolean isRouterCanAction() {
        return routerCanAction;
    }

    /**
     * Open dialogs are dismissed, and running timer and interval subscriptions are stopped,
     * before the fragment goes so they don't outlive it.
     */
    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (downloadShowSubscription != null) {
            downloadShowSubscription.unsubscribe();
        }
        if (rebootShowSubscription != null) {
            rebootShowSubscription.unsubscribe();
        }
        if (restartDialog != null) {
            if (restartDialog.isShowing()) {
                restartDialog.dismiss();
            }
        }
        if (resetDialog != null) {
            if (resetDialog.isShowing()) {
                resetDialog.dismiss();
            }
        }
        if (rebootResetDialog != null) {
            if (rebootResetDialog.isShowing()) {
                rebootResetDialog.dismiss();
            }
        }
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
        }
        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        }
        // The superclass teardown runs last, after the subscriptions and dialogs above are
        // stopped.
        super.onDestroy();
    }

    @Override
    public void setPresenter(ToolsBoxContract.ToolsBoxPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the gate and the tip shown while it is closed. Opening the gate asks the presenter
     * for router update information. Closing it hides the update badge and clears any cached
     * update information.
     */
    public void setRouterCanAction(boolean canAction, String forbidTip) {
        this.routerCanAction = canAction;
        this.forbidTip = forbidTip;
        if(canAction){
            presenter.requestRouterUpdateInfo();
        }else{
            showUpdateState(View.GONE);
            if(presenter != null){
                presenter.clearUpdateInfo();
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void showDownLoadDialog(String progressContent) {
        if (downloadDialog == null) {
            // Built once with a 0–100 bar and setCancelable(false), so the user cannot dismiss it
            // by hand.
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            downloadProgressText = (TextView) contentView.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar) contentView.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(100);

            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(contentView))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        if (downloadProgressText != null) {
            // The text updates at once, but the dialog is shown after a 500 ms timer on the main
            // thread; each call replaces downloadShowSubscription.
            downloadProgressText.setText(progressContent);
            downloadShowSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            l -> downloadDialog.show(),//show dialog
                            e -> {//error
                            });
        }
    }

    @Override
    public void showDownLoadDialogProgress(int progress) {
        if (downloadDialog == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            downloadProgressText = (TextView) contentView.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar) contentView.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(100);

            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(contentView))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
       // The dialog is shown on every call, and the progress is then written as both text and bar
       // value. The bar maximum is 100, so progress is expected in 0–100.
       downloadDialog.show();
        if (downloadDialog.isShowing() && downloadProgressText != null) {
            downloadProgressText.setText(getString(R.string.toolbox_text_download_progress, progress));
            downloadProgressBar.setProgress(progress);
        }
    }

    @Override
    public void showRebootAndResetDialog(final int second) {
        // Only 120 selects the reset texts; 60, or any other value, uses the restart texts.
        boolean isReset = second == resetTime ? true : false;//second is 120,router will be reset; be 60, it will be reboot.
        if (rebootResetDialog == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_reboot_and_reset_dialog, null);
            rebootTipText = (TextView) contentView.findViewById(R.id.reboot_reset_tv_tip);
            rebootAutoConnectText = (TextView) contentView.findViewById(R.id.reboot_rest_tv_auto_connect);
            rebootProgressBar = (ProgressBar) contentView.findViewById(R.id.reboot_reset_progressbar);

            // The bar's maximum is always 120 (resetTime), whichever countdown runs; realProgress
            // below is scaled to it.
            rebootProgressBar.setMax(resetTime);
            rebootResetDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(contentView))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        if (rebootProgressBar != null && rebootTipText != null && rebootAutoConnectText != null) {
            // Each call restarts the bar at 0 and swaps the texts for reset or restart before the
            // countdown begins.
            rebootProgressBar.setProgress(0);
            rebootTipText.setText(isReset ? R.string.toolbox_tip_reset : R.string.toolbox_tip_restart);
            rebootAutoConnectText.setText(isReset ? R.string.toolbox_content_reset : R.string.toolbox_content_restart);

            // After a 500 ms delay the dialog is shown and a one-second interval starts, stored in
            // subscription.
            rebootShowSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            l -> {//count
                                rebootResetDialog.show();
                                subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                l1 -> {
                                                    mProgress++;
                                                    if (mProgress <= second) {
                                                        // Elapsed ticks are scaled to the 120 scale, then
                                                        // shown as a percentage. Reboot (60 s) at tick 30:
                                                        // 30*120/60 = 60 on the bar and 60*100/120 = 50%.
                                                        // Reset (120 s) at tick 30: 30 on the bar and 25%.
                                                        int realProgress = mProgress * progressMax / second;
                                                        rebootTipText.setText(isReset ? getString(R.string.toolbox_text_reset_progress, realProgress * 100 / progressMax) : getString(R.string.toolbox_text_restart_progress, realProgress * 100 / progressMax));
                                                        rebootProgressBar.setProgress(realProgress);

                                                        LogUtil.e("mProgress", "" + mProgress);
                                                    } else {
                                                        // Reached on tick second+1, that is tick 61 for a
                                                        // reboot or 121 for a reset. The count is zeroed,
                                                        // the dialog closed and the interval stopped.
                                                        mProgress = 0;
                                                        rebootResetDialog.dismiss();
                                                        subscription.unsubscribe();
                                                        // Only a reboot over a local link reconnects, to the
                                                        // networkId recorded at start-up. The connect runs
                                                        // on a new thread, off the main thread that delivers
                                                        // these ticks.
                                                        if(second == rebootTime
                                                                && NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                                                            new Thread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    wiFiUtil.connectConfiguration(networkId);
                                                                }
                                                            }).start();

                                                        }
                                                    }
                                                },//update UI every second
                                                e -> {//error
                                                    // On an error the dialog is closed, but subscription
                                                    // and mProgress are left as they are.
                                                    if (rebootResetDialog != null && rebootResetDialog.isShowing()) {
                                                        rebootResetDialog.dismiss();
                                                    }
                                                });
                            },//show dialog and start counting
                            e -> {//error
                                // The same dismissal for an error in the 500 ms start timer.
                                if (rebootResetDialog != null && rebootResetDialog.isShowing()) {
                                    rebootResetDialog.dismiss();
                                }
                            });
        }
    }

    @Override
    public void showResetDownTip() {
        if (resetDialog == null) {
            // The confirmation dialog is built on first use and then reused; the click listener
            // routes its cancel and confirm buttons by view ID.
            resetDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reset_router_dialog))
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.reset_router_tv_cancel:
                                    resetDialog.dismiss();
                                    break;
                                case R.id.reset_router_tv_confirm:

                                    // Confirm closes the dialog first and only then asks the
                                    // presenter to reset the router.
                                    resetDialog.dismiss();
                                    presenter.resetRouter();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        resetDialog.show();
    }

    @Override
    public void showRestartDownTip() {
        if (restartDialog == null) {

            // Same pattern as the reset confirmation. The handler closes the dialog it receives
            // and, on confirm, asks the presenter to reboot.
            restartDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reboot_router_dialog))
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.reboot_router_tv_cancel:
                                    dialog.dismiss();
                                    LogUtil.e("onclick", "cancel");
                                    break;
                                case R.id.reboot_router_tv_confirm:
                                    LogUtil.e("onclick", "confirm");
                                    dialog.dismiss();
                                    presenter.rebootRouter();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        restartDialog.show();
    }

    @Override
    public void showRouterUpdateDialog(Protocal0324Parser parser) {
        // Returns when the fragment has no host activity, since the build below needs its
        // inflater, density and string resources.
        if (getActivity() == null) {
            return;
        }
        if (updateDialog == null) {
            View dialogPlusContainer = getActivity().getLayoutInflater().inflate(R.layout.layout_dialogplus_update, null);
            updateContentText = (TextView) dialogPlusContainer.findViewById(R.id.dialog_plus_content);
            // Unlike the other dialogs this one can be cancelled, and it is inset 38 dp on the
            // left and right. OK closes it and asks the presenter to download.
            updateDialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(dialogPlusContainer))
                    .setCancelable(true)
                    .setMargin(Utils.dip2px(getActivity(), 38), 0, Utils.dip2px(getActivity(), 38), 0)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_plus_cancel:
                                    updateDialog.dismiss();
                                    break;
                                case R.id.dialog_plus_ok:
                                    updateDialog.dismiss();
                                    presenter.download();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).create();
        }

        // The body is the current firmware version, the new version and the description entries
        // joined with '\n', set freshly on every call.
        String nowVersion = getString(R.string.firmware_update_now_ver, app.getBasicInfo().soft_ver);
        String newVersion = getString(R.string.firmware_update_new_ver, parser.new_fw_ver);
        LogUtil.v("verbose", "new_ver:" + parser.new_fw_ver);
        String des = Utils.convertStringArrayToString(parser.description, '\n');

        String content = nowVersion + "\n" + newVersion + "\n" + des;

        updateContentText.setText(content);

        updateDialog.show();


    }

    @Override
    public void showStartUpdateDialog() {
        // Restarts the shared tick counter for a fixed 100-second update countdown, one tick per
        // second.
        mProgress = 0;
        int secondCount = 100;
        // The countdown starts only if the download dialog is already showing, with its bar
        // maximum set to 100.
        if (downloadDialog.isShowing() && downloadProgressText != null) {

            downloadProgressBar.setMax(secondCount);

            subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)//count
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            l -> {//update UI every second
                                mProgress++;
                                // Shows the tick as progress for ticks 1–100. On tick 101, or if
                                // either view is gone, the count is zeroed, the dialog closed and
                                // the interval stopped.
                                if (mProgress <= secondCount && downloadProgressText != null && downloadProgressBar != null) {
                                    downloadProgressText.setText(getString(R.string.toolbox_text_update_progress, mProgress));
                                    downloadProgressBar.setProgress(mProgress);
                                } else {
                                    mProgress = 0;
                                    downloadDialog.dismiss();
                                    subscription.unsubscribe();
                                }
                            },
                            e -> {//error
                                if (downloadDialog != null && downloadDialog.isShowing()) {
                                    downloadDialog.dismiss();
                                }
                            });
        }
    }

    @Override
    public void showUpdateState(int visibleOrGone) {
        // Null-checked because the view binder's unbind sets updateState to null.
        if (updateState != null) {
            updateState.setVisibility(visibleOrGone);
        }
    }

    @Override
    public void toNextActivity(Class activityClass) {
        // Starts the given activity with a bare explicit intent; no extras are passed.
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);

    }
}
