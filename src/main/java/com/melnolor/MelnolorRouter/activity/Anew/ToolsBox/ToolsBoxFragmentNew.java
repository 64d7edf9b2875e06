/*
 * Drives the toolbox screen. It lays out plugin grids sized to a third of the screen width,
 * expands or collapses the "more" grid with a slide animation, and shows the confirm, progress and
 * firmware-update dialogs that the view contract asks for. The presenter arrives through
 * setPresenter and is called back for reset, reboot, download and update info. Dialogs are built
 * on first use and then reused. Countdowns run on RxJava timers whose subscriptions are kept in
 * fields so that onDestroy can cancel them. The reboot/reset countdown and the firmware-update
 * countdown share the mProgress counter and the subscription field, and each sets the counter back
 * to 0 when it finishes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolsBox;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.MyGridView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述：工具箱界面
 */

public class ToolsBoxFragmentNew extends BaseFragment implements ToolsBoxContract.ToolsBoxView {

    /**
     * Seconds for a reboot countdown. Passed as totalTime it gets the restart wording, because
     * only resetTime selects the reset wording.
     */
    public final int rebootTime = 60;
    /**
     * Ticks in a reset countdown. A totalTime equal to this value is the only case that picks the
     * reset texts over the restart texts.
     */
    private final int resetTime = 120;
    /**
     * Scale of the reboot/reset bar. It equals resetTime, so a reset advances one unit per tick.
     * The download bars use this value minus 20, which is 100.
     */
    private final int progressMax = resetTime;
    @Bind(R.id.id_toolbox_more_icon)
            ImageView mMoreIcon;
    @Bind(R.id.id_tool_box_more_text)
    TextView mMoreText;
    @Bind(R.id.id_tools_box_more_action)
    LinearLayout moreAction;
    @Bind(R.id.id_toolbox_router_setting_one_item)
    MyGridView mToolboxRouterSettingOneItem;
    @Bind(R.id.id_toolbox_router_setting_more_item)
    MyGridView mToolboxRouterSettingMoreItem;
    @Bind(R.id.id_toolbox_intelligent_application)
    MyGridView mToolboxIntelligentApplication;
    @Bind(R.id.id_toolbox_move_view)
    LinearLayout mToolboxMoveView;
    @Bind(R.id.id_toolbox_all)
    LinearLayout mToolboxAll;
    @Bind(R.id.id_tollbox_srco)
    ScrollView mScrowView;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    private  WiFiUtil wiFiUtil;



    /**
     * A third of the screen width in pixels, set in onActivityCreated. It is used as the grid cell
     * length, as the move view's top offset and in the expand/collapse height arithmetic.
     */
    private int length;
    /**
     * Tick counter shared by the reboot/reset countdown and the firmware-update countdown. Each
     * countdown sets it back to 0 when it finishes.
     */
    private int mProgress = 0;

    /**
     * 固件更新等待对话框
     */
    public DialogPlus mDownLoadDialog;

    //固件更新进度条
    ProgressBar downloadProgressBar;
    //重启或者重置进度条
    ProgressBar rebootProgressBar;
    /**
     * Assigned only through setPresenter. It is read in onActivityCreated right after the
     * ToolsBoxPresent is built, and again in the dialog click handlers.
     */
    ToolsBoxContract.ToolsBoxPresenter presenter;
    /**
     * Holds the interval subscription of whichever countdown started last. onDestroy cancels it.
     */
    private Subscription subscription;
    /**
     * The 0.5 s delay before the reboot/reset dialog appears. It is cancelled in onDestroy.
     */
    private Subscription delaySubscription;
    /**
     * The 0.5 s delay before the download dialog appears. It is cancelled in onDestroy.
     */
    private Subscription downloadShowSubscription;



    /**
     * 重启或者重置对话框
     */
    public DialogPlus mRebootOrResetCenterDialog;
    DialogPlus resetRouterDialog;
    DialogPlus rebootRouterDialog;
    DialogPlus routerUpdateDialog;
    /**
     * Mirrors the last value given to setUserVisibleHint and stays false until the first call.
     */
    boolean fragmentVisible;
    //下载进度条的文字
    TextView downloadProgressText;
    //重启或者重置或更新的提示文字
    TextView tipText;
    //重启或者重置需要到相应界面连接路由器文字
    TextView autoConnectText;

    /**
     * Content text of the update dialog, refilled on every showRouterUpdateDialog call.
     */
    TextView updateContentText;


    /**
     * Network id read from WiFiUtil once, in onActivityCreated.
     */
    private  int networkId;



    /**
     * Expands the more grid. The move view slides from length down to the grid's bottom minus
     * length. When the slide starts, mToolboxAll grows by the grid height minus length and the
     * grid becomes visible. For example, with length 360 and a 720 px tall grid, the container
     * grows by 360 px.
     */
    private void pull(int duration) {
        ObjectAnimator moveview_translationY_animal = ObjectAnimator.ofFloat(this.mToolboxMoveView, "translationY", new float[] {(float)this.length, (float)(this.mToolboxRouterSettingMoreItem.getBottom() - this.length)});
        moveview_translationY_animal.setDuration((long)duration);
        moveview_translationY_animal.setInterpolator(new AccelerateDecelerateInterpolator());
        moveview_translationY_animal.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
                // The resize is posted to the UI thread through the host activity; the TimerTask
                // serves only as a Runnable here.
                ToolsBoxFragmentNew.this.getActivity().runOnUiThread(new TimerTask() {
                    public void run() {
                        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams)ToolsBoxFragmentNew.this.mToolboxAll.getLayoutParams();
                        // -1 is MATCH_PARENT. The height is derived from the current height so
                        // that push can undo it with the same difference.
                        params.width = -1;
                        params.height = ToolsBoxFragmentNew.this.mToolboxAll.getHeight() + ToolsBoxFragmentNew.this.mToolboxRouterSettingMoreItem.getHeight() - ToolsBoxFragmentNew.this.length;
                        ToolsBoxFragmentNew.this.mToolboxAll.setLayoutParams(params);
                        ToolsBoxFragmentNew.this.mToolboxRouterSettingMoreItem.setVisibility(0);
                    }
                });
            }
        });
        moveview_translationY_animal.start();
        ObjectAnimator show_more_item_alpha_view = ObjectAnimator.ofFloat(this.mToolboxRouterSettingMoreItem, "alpha", new float[] {0.0F, 1.0F});
        show_more_item_alpha_view.setDuration((long)duration);
        show_more_item_alpha_view.setInterpolator(new AccelerateDecelerateInterpolator());
        // The flag is set as soon as the animation starts, so the click handler's rotation and
        // text lines already see the new state.
        this.moreExpanded = true;
    }

    /**
     * Collapses the grid. The move view slides from the grid's bottom back to 0. When the slide
     * ends, mToolboxAll shrinks by the same grid height minus length that pull added, so a pull
     * followed by a push leaves the height where it began.
     */
    private void push(int duration) {
        ObjectAnimator moveview_translationY_animal = ObjectAnimator.ofFloat(this.mToolboxMoveView, "translationY", new float[] {(float)this.mToolboxRouterSettingMoreItem.getBottom(), 0.0F});
        moveview_translationY_animal.setDuration((long)duration);
        moveview_translationY_animal.setInterpolator(new AccelerateDecelerateInterpolator());
        moveview_translationY_animal.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                ToolsBoxFragmentNew.this.getActivity().runOnUiThread(new TimerTask() {
                    public void run() {
                        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams)ToolsBoxFragmentNew.this.mToolboxAll.getLayoutParams();
                        params.width = -1;
                        params.height = ToolsBoxFragmentNew.this.mToolboxAll.getHeight() - (ToolsBoxFragmentNew.this.mToolboxRouterSettingMoreItem.getHeight() - ToolsBoxFragmentNew.this.length);
                        ToolsBoxFragmentNew.this.mToolboxAll.setLayoutParams(params);
                    }
                });
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
            }
        });
        moveview_translationY_animal.start();
        ObjectAnimator show_more_item_alpha_view = ObjectAnimator.ofFloat(this.mToolboxRouterSettingMoreItem, "alpha", new float[] {1.0F, 0.0F});
        show_more_item_alpha_view.setDuration((long)duration);
        show_more_item_alpha_view.setInterpolator(new AccelerateDecelerateInterpolator());
        // Cleared immediately rather than at the end of the animation, for the same reason pull
        // sets it early.
        this.moreExpanded = false;
    }


    /**
     * 清除固件更新信息
     */
    public void clearUpdateData() {
        // The presenter is null until setPresenter runs, and in that case nothing is cleared.
        if (this.presenter != null) {
            this.presenter.clearUpdateInfo();
        }

    }

    @Override
    public void ErrorHandle(int code) {
        // Codes that handleRespCode accepts go on to handleErrorCode, whose result is ignored. Of
        // the remaining codes, only 9004 and 9018 show the other-login dialog; any other code is
        // dropped.
        if(ErrorHandle.handleRespCode(getActivity(), code))
        {
            if(ErrorHandle.handleErrorCode(code))
            {
                //do nothing
            }
        }
        else if(code == 9004 || code == 9018)
        {
            CustomDialogPlus.showOtherLoginDialog(activity);
        }
    }

    /**
     * 隱藏固件下載悬浮框
     */
    @Override
    public void dismissDownLoadDialog() {
        // Dismissal is skipped when the dialog was never built, is already hidden, or the activity
        // is finishing.
        if (this.mDownLoadDialog != null && this.mDownLoadDialog.isShowing() && !getActivity().isFinishing()) {
            this.mDownLoadDialog.dismiss();
        }

    }


    @Override
    public boolean fragmentIsVisible() {
        return this.fragmentVisible;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_tools_boxs_new;
    }

    /**
     * Reports the clickable state of the first grid, which setRouterCanAction keeps in step with
     * the other two grids.
     */
    public boolean isRouterCanAction() {
        return this.mToolboxRouterSettingOneItem.isCanClick();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built first because the presenter field is read below to fill the
        // grids, and that field is assigned only through setPresenter.
        new ToolsBoxPresent(this);
        // Toggle handler. When expanded, it scrolls back to the top before collapsing. pull and
        // push flip moreExpanded immediately, so the icon and text lines below already reflect the
        // new state: after an expand the icon turns 180 degrees and the text shows the raise
        // label.
        moreAction.setOnClickListener(view->{
            if(moreExpanded){
                mScrowView.fullScroll(ScrollView.FOCUS_UP);
                push(250);
            }else {
                pull(250);
            }
            mMoreIcon.setRotation(moreExpanded ? 180 : 0);
            mMoreText.setText(moreExpanded ? R.string.toolbox_btn_raise : R.string.toolbox_btn_more);
        });
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        headerTitle.setText(R.string.toolbox_headertitle_toolbox);
        WindowManager windowManager = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The width is divided by 3 to match the three columns each grid is given below; a 1080 px
        // wide screen gives 360.
        this.length = windowManager.getDefaultDisplay().getWidth()/3;
        this.mToolboxRouterSettingMoreItem.setHorizontalCount(3).setVerticalCount(2).setDatas(presenter.getrouterSettingMoreItemData()).setPluginLength(this.length).Create();
        this.mToolboxIntelligentApplication.setHorizontalCount(3).setVerticalCount(2).setDatas(presenter.getIntelligenteApplicationData()).setPluginLength(this.length).Create();
        if (Build.VERSION.SDK_INT >= 11) {
            // Rotates the icon from -180 to 0 degrees around its own centre over 200 ms and keeps
            // the end state.
            RotateAnimation ra = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
            ra.setDuration(200L);
            ra.setFillAfter(true);
            this.mMoreIcon.setAnimation(ra);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.mToolboxMoveView.getLayoutParams();
        // Places the move view one cell length plus 2 px from the top. pull's slide also starts
        // from that same length.
        params.setMargins(0, this.length + 2, 0, 0);
        this.mToolboxMoveView.setLayoutParams(params);






        // Starts a WiFi scan and records the current network id once each time the activity is
        // created.
        wiFiUtil=new WiFiUtil(activity);
        wiFiUtil.startScan();
        networkId = wiFiUtil.getNetworkId();
        LogUtil.e("wifiUtilId",""+wiFiUtil.getNetworkId());




    }

    @Override
    public void onDestroy() {

        // All five dialogs are dismissed and all three timer subscriptions cancelled before
        // super.onDestroy, so no later tick shows or updates a dialog.
        if (rebootRouterDialog != null && rebootRouterDialog.isShowing()) {
            rebootRouterDialog.dismiss();
        }

        if (resetRouterDialog != null && resetRouterDialog.isShowing()) {
            resetRouterDialog.dismiss();
        }

        if (mRebootOrResetCenterDialog != null && mRebootOrResetCenterDialog.isShowing()) {
            mRebootOrResetCenterDialog.dismiss();
        }

        if (routerUpdateDialog != null && routerUpdateDialog.isShowing()) {
            routerUpdateDialog.dismiss();
        }

        if (mDownLoadDialog != null && mDownLoadDialog.isShowing()) {
            mDownLoadDialog.dismiss();
        }

        if (delaySubscription != null) {
            delaySubscription.unsubscribe();
        }

        if (downloadShowSubscription != null) {
            downloadShowSubscription.unsubscribe();
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * True while the more grid is expanded; only pull and push change it.
     */
    boolean moreExpanded = false;


    /**
     * 選項卡數量發生變化時，更新界面
     */
    public void reFreshRouterAction() {
        // The grid is null until views are bound, so a call before binding does nothing.
        if (this.mToolboxRouterSettingMoreItem != null) {
            ArrayList<MyGridView.MyGridPlugin> routerSettingMorePluginList = this.presenter.getrouterSettingMoreItemData();
            // The toggle is shown when the list is null or holds 4 or more plugins, and hidden (8
            // is GONE) for 0 to 3 plugins.
            if (routerSettingMorePluginList == null || routerSettingMorePluginList.size() >= 4) {
                this.moreAction.setVisibility(0);
            } else {
                this.moreAction.setVisibility(8);
            }

            // Both grids are rebuilt with fresh presenter data on every call.
            this.mToolboxRouterSettingMoreItem.setDatas(routerSettingMorePluginList).rebuild();
            this.mToolboxIntelligentApplication.setDatas(this.presenter.getIntelligenteApplicationData()).rebuild();
        }
    }


    /**
     * 在界面上顯示對話框
     *
     * @param totalTime
     */
    @Override
    public void showRebootAndResetDialog(final int totalTime) {

        // The dialog and its views are created once and reused; later calls only reset the bar and
        // the texts.
        if (mRebootOrResetCenterDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_reboot_and_reset_dialog, null);
            tipText = (TextView) view.findViewById(R.id.reboot_reset_tv_tip);
            autoConnectText = (TextView) view.findViewById(R.id.reboot_rest_tv_auto_connect);
            rebootProgressBar = (ProgressBar) view.findViewById(R.id.reboot_reset_progressbar);
            rebootProgressBar.setMax(progressMax);
            //创建一个居中dialog
            mRebootOrResetCenterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        if (rebootProgressBar != null && tipText != null && autoConnectText != null) {
            rebootProgressBar.setProgress(0);
            // Only a totalTime equal to resetTime (120) picks the reset wording; any other value,
            // such as rebootTime, gets the restart wording.
            tipText.setText(totalTime == resetTime ? R.string.toolbox_tip_reset : R.string.toolbox_tip_restart);
            autoConnectText.setText(totalTime == resetTime ? R.string.toolbox_content_reset : R.string.toolbox_content_restart);
            //延时0.5s
            delaySubscription = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        mRebootOrResetCenterDialog.show();
                        // Starts 0.5 s after the call. The dialog appears, and then a tick fires
                        // every second on the main thread.
                        subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong1 -> {
                                    mProgress++;
                                    if (mProgress <= totalTime) {
                                        //此处计算表示progressbar开始增长
                                        int progress = mProgress * progressMax / totalTime;
                                        tipText.setText(totalTime == resetTime ? getString(R.string.toolbox_text_reset_progress, progress * 100 / progressMax) : getString(R.string.toolbox_text_restart_progress, progress * 100 / progressMax));
                                        rebootProgressBar.setProgress(progress);
                                        LogUtil.e("mProgress",mProgress+"");
                                    } else {
                                        // On tick totalTime+1 the counter is cleared, the dialog
                                        // closed and the interval cancelled, so a full bar stays
                                        // visible for one extra second.
                                        mProgress = 0;
                                        mRebootOrResetCenterDialog.dismiss();
                                        subscription.unsubscribe();
                                    }
                                },e->{
                                    if (mRebootOrResetCenterDialog != null && mRebootOrResetCenterDialog.isShowing()){
                                        mRebootOrResetCenterDialog.dismiss();
                                    }
                                });
                    }, e->{
                        if (mRebootOrResetCenterDialog != null && mRebootOrResetCenterDialog.isShowing()){
                            mRebootOrResetCenterDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 恢复重置提示框
     */
    @Override
    public void showResetDownTip() {
        // Built once. Confirm dismisses the dialog before asking the presenter to reset; cancel
        // only dismisses.
        if (resetRouterDialog == null) {
            resetRouterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reset_router_dialog))
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.reset_router_tv_cancel:
                                    resetRouterDialog.dismiss();
                                    break;
                                case R.id.reset_router_tv_confirm:
                                    resetRouterDialog.dismiss();
                                    presenter.resetRouter();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).create();
        }
        resetRouterDialog.show();
    }

    @Override
    public void setPresenter(ToolsBoxContract.ToolsBoxPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 設置底部工具箱是否可以点击
     *
     * @param b
     * @param showForbidTip 设置不能點擊的時候需要显示的tip
     */
    public void setRouterCanAction(boolean b, String showForbidTip) {
        // Only the first grid is null-checked. All three grids get the same clickable flag and
        // forbid tip.
        if (this.mToolboxRouterSettingOneItem != null) {
            this.mToolboxRouterSettingOneItem.setCanClick(b);
            this.mToolboxRouterSettingMoreItem.setCanClick(b);
            this.mToolboxIntelligentApplication.setCanClick(b);
            this.mToolboxRouterSettingOneItem.setForbidTip(showForbidTip);
            this.mToolboxRouterSettingMoreItem.setForbidTip(showForbidTip);
            this.mToolboxIntelligentApplication.setForbidTip(showForbidTip);
            // Enabling asks the presenter for update info. Disabling hides the update badge (8 is
            // GONE) and clears cached update info when a presenter exists.
            if (b) {
                this.presenter.requestRouterUpdateInfo();
            } else {
                this.showUpdateState(8);
                if (this.presenter != null) {
                    this.presenter.clearUpdateInfo();
                }
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.fragmentVisible = isVisibleToUser;
    }

    /**
     * 開始下載提示
     *
     * @param message
     */
    @Override
    public void showDownLoadDialog(String message) {
        // Builds the same dialog as showDownLoadDialogProgress, and whichever method runs first
        // creates it. Its bar max is progressMax - 20 = 100.
        if (mDownLoadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            downloadProgressText = (TextView) view.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar) view.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(progressMax - 20);
            mDownLoadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }

        // The message is set at once, but the dialog appears only after 0.5 s. If the text view
        // was never found, nothing is scheduled.
        if (downloadProgressText != null) {
            downloadProgressText.setText(message);
            downloadShowSubscription = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> mDownLoadDialog.show(),e->{});
        }
    }

    /**
     * 下载进度
     *
     * @param progress
     */
    @Override
    public void showDownLoadDialogProgress(int progress) {
        // Unlike showDownLoadDialog, this shows the dialog immediately. With a bar max of 100, a
        // progress of 42 fills 42% of the bar, and 42 is also passed into the progress text.
        if (mDownLoadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            downloadProgressText = (TextView) view.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar) view.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(progressMax - 20);
            //创建一个居中dialog
            mDownLoadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        mDownLoadDialog.show();
        if (mDownLoadDialog.isShowing() && downloadProgressText != null) {
            downloadProgressText.setText(getString(R.string.toolbox_text_download_progress, progress));
            downloadProgressBar.setProgress(progress);
        }
    }

    /**
     * 重启提示框
     */
    @Override
    public void showRestartDownTip() {
        // Built once. The handler dismisses the dialog passed to onClick, which is this same
        // rebootRouterDialog, before asking the presenter to reboot.
        if (rebootRouterDialog == null) {
            rebootRouterDialog = DialogPlus.newDialog(activity)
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
                    }).create();
        }
        rebootRouterDialog.show();
    }


    /**
     * 显示固件更新提示
     *
     * @param protoCal0324Parse
     */
    @Override
    public void showRouterUpdateDialog(Protocal0324Parser protoCal0324Parse) {
        // Does nothing while detached from an activity.
        if (this.getActivity() != null) {
            if (routerUpdateDialog == null) {
                View view = this.getActivity().getLayoutInflater().inflate(R.layout.layout_dialogplus_update, null);
                updateContentText = (TextView) view.findViewById(R.id.dialog_plus_content);
                //创建一个居中dialog
                routerUpdateDialog = DialogPlus.newDialog(getActivity())
                        .setContentHolder(new ViewHolder(view))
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
                                        routerUpdateDialog.dismiss();
                                        break;
                                    case R.id.dialog_plus_ok:
                                        routerUpdateDialog.dismiss();
                                        presenter.download();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).create();
            }

            // The content is the current firmware version line, then the new version line, then
            // the description entries joined by newlines.
            String NowverStr = getString(R.string.firmware_update_now_ver, app.getBasicInfo().soft_ver);
            String Newstr = getString(R.string.firmware_update_new_ver, protoCal0324Parse.new_fw_ver);
            LogUtil.v("verbose", "new_ver:" + protoCal0324Parse.new_fw_ver);
            String content = NowverStr + "\n" + Newstr + "\n" + Utils.convertStringArrayToString(protoCal0324Parse.description, '\n');
            this.updateContentText.setText(content);
            this.routerUpdateDialog.show();
        }
    }


    /**
     * 开始执行更新动画
     */
    @Override
    public void showStartUpdateDialog() {
        // Needs mDownLoadDialog to have been created by one of the download methods, and counts
        // only while that dialog is showing.
        mProgress = 0;
        if (mDownLoadDialog.isShowing() && downloadProgressText != null) {
            // The max is 101, so ticks 1..100 step the bar and tick 101 fills it with the success
            // text.
            downloadProgressBar.setMax(progressMax + 1 - 20);
            subscription = Observable.interval(1800, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        mProgress++;
                        if (mProgress <= progressMax - 20 && downloadProgressText != null && downloadProgressBar != null) {
                            // Ticks below 20 use the update text and ticks 20 to 100 use the
                            // restart text, each formatted with the tick count. At 1.8 s per tick,
                            // tick 101 arrives after about 181.8 s.
                            downloadProgressText.setText(getString(mProgress < 20 ? R.string.toolbox_text_update_progress : R.string.toolbox_text_restart_progress, mProgress));
                            downloadProgressBar.setProgress(mProgress);
                        } else if (mProgress == progressMax + 1 - 20) {
                            downloadProgressText.setText(getString(R.string.system_update_success));
                            downloadProgressBar.setProgress(mProgress);
                        } else {
                            // Tick 102 clears the counter, closes the dialog, cancels the interval
                            // and asks the MainActivity host to show the devices fragment.
                            mProgress = 0;
                            mDownLoadDialog.dismiss();
                            subscription.unsubscribe();
                            ((MainActivity)getActivity()).showDevicesFragment();
                        }
                    },e->{
                        if (mDownLoadDialog != null && mDownLoadDialog.isShowing()){
                            mDownLoadDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void showUpdateState(int visibility) {
        // Does nothing before the views are bound.
        if (this.mToolboxRouterSettingMoreItem != null) {
            this.mToolboxRouterSettingMoreItem.setUpdateStaueVisible(visibility);
        }

    }

    @Override
    public void toNextActivity(Class targetActivity) {
        // Starts the given activity class with a plain Intent from the host activity.
        startActivity(new Intent(getActivity(), targetActivity));
    }
}
