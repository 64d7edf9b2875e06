/*
 * Drives a mesh firmware update from version check to install. It checks for new versions through
 * getMultiVersionInfo, or through the single-device getUpdateInfo path. It then polls
 * MultiUpgrade, reading the returned op, until the router reports UPGRADE. A second path polls
 * getUpdateStatus and hands each reply to a Status handler chosen by status code; download() must
 * run first to register those handlers. Delayed Rx and Timer callbacks share the op, retry
 * counters and the isContinue flag, which pause() and start() toggle.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0388Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1706Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade.fw_download_info_t;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade.fw_mesh_device_info_t;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade.fw_multi_upgrade_info_t;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade.fw_upgrade_info_t;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade.multi_version_info_t;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade.version_info_t;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class UpdateControlPresenter extends BaseModel implements UpdateContract.updatePresenter {

    /**
     * Delay in milliseconds before requestOldUpdateInfo retries getUpdateInfo after a code 19 or
     * 20 failure.
     */
    private final static long TIME = 4000;
    private TimerTask updateTask;
    UpdateContract.updataView view;
    private Protocal0324Parser updateInfo;
    /**
     * Cap on getUpdateInfo retries; the field time counts how many have been sent.
     */
    private final static int RETRY_TIME = 8;
    /**
     * Created on first retry and reused, so old-path retries share one background thread.
     */
    private Timer updateTimer;//更新计时器
    /**
     * Last status from getUpdateStatus, used by dispatchStatus as an index into
     * FirmwareUpdateStatus.values().
     */
    private int mStatus;
    /**
     * Empty until download() fills it; maps a router status to the handler that updates the view
     * and decides whether to poll again.
     */
    private HashMap<Constants.FirmwareUpdateStatus,Status> mOperatingByStatus;
    /**
     * Created lazily and reused by continueRequest, so every status poll runs on this one Timer
     * thread.
     */
    private Timer mContinueSendTimer;

    /**
     * Pending 500 ms download poll; closeObservable cancels it together with mErrorSub so at most
     * one of them is pending.
     */
    private Subscription mDownloadSub;
    private Subscription mErrorSub;
    /**
     * These codes are compared with getOp() from the MultiUpgrade reply in requestDownloadInfo.
     */
    private static final int DOWNLOAD = 0;
    private static final int CONNECTING = 1;
    private static final int OOM = 2;
    private static final int UPGRADE = 3;
    private static final int DOWNLOAD_FAILED = 4;
    /**
     * -1 means no reply yet; once it is UPGRADE, requestDownloadInfo, ErrorRetry and
     * delayRequestDownload stop sending MultiUpgrade.
     */
    private int op = -1;

    /**
     * Counts getUpdateInfo retries against RETRY_TIME; it is incremented inside the timer task
     * after each resend.
     */
    private int time =0;
    /**
     * Counts consecutive code 19 failures in queryUpdateStatus; at 10 it resets to 0 and the
     * update is reported as failed.
     */
    private int Count = 0;
    /**
     * Retry budget spent in steps of 5: enabling the cloud takes 25 to 20, then the default branch
     * of parseUpdateError can poll at 20, 15, 10 and 5, which is four more times.
     */
    private int ucloud_count = 25;
    /**
     * Failed MultiUpgrade rounds since the last valid progress; ErrorRetry gives up when it
     * reaches 5.
     */
    private int mRetry = 0;
    /**
     * Failed version checks; checkUpdataInfo retries while it is under 3.
     */
    private int mReCheck = 0;

    /**
     * Built in getUpgradeInfo and resent unchanged on every MultiUpgrade poll.
     */
    fw_multi_upgrade_info_t multiUpgradeInfo;
    /**
     * Built in requestUpdateInfo; checkUpdataInfo sends it on each attempt.
     */
    fw_upgrade_info_t upgradeInfo;
    private boolean ucloud_enable = false;
    /**
     * Delayed callbacks read this before acting, so while paused a timer that fires does nothing
     * and does not reschedule.
     */
    private boolean isContinue = true;
    /**
     * When true, queryUpdateStatus ignores both success and code 19 failure replies, which ends
     * its polling loop.
     */
    private boolean mStopRequest = false;

    /**
     * The handler map starts empty, so status dispatch does nothing until download() runs.
     */
    public UpdateControlPresenter(UpdateContract.updataView view) {
       mOperatingByStatus = new HashMap<>();
        this.view = view;
    }

    /**
     * Cancels any pending poll, then after 1 s resends MultiUpgrade while mRetry is under 5. For
     * example, after five retries mRetry is 5, so the next call reports errorCode instead. While
     * paused or after UPGRADE, the timer fires without retrying and without counting.
     */
    private void ErrorRetry(final int errorCode){
        closeObservable();
        mErrorSub = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(mRetry < 5 ){
                            if(isContinue){
                                if(op != UPGRADE){
                                    requestDownloadInfo();
                                    mRetry ++ ;
                                }
                            }
                        }else {
                            mRetry = 0;
                            // op goes back to -1 before the error is reported, so a later
                            // getUpgradeInfo starts from no state.
                            resetOp();
                            // The listener is null here, so the default branch of parseUpdateError
                            // cannot schedule a status poll.
                            parseUpdateError(errorCode,null);
                        }
                    }
                });
    }


    /**
     * Sends upgradeInfo to getMultiVersionInfo. A failure is retried after 1 s while mReCheck is
     * under 3, so there are at most four calls; the fourth failure resets the counter, hides the
     * popup and shows the up-to-date tip.
     */
    private void checkUpdataInfo(){
        mRequestService.getMultiVersionInfo(upgradeInfo, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                LogUtil.i("-------requestUpdateInfo","responseCode="+responseCode);
                if(mReCheck < 3){
                    mReCheck ++;
                    delayRequestUpdataInfo();
                }else {
                    mReCheck = 0;
                    view.hideCheckingPop();
                    delayShowTip(R.string.firmware_up_to_date);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0388Parser protocal0388Parser = ((Protocal0388Parser)result);
                multi_version_info_t multi_version_info_t = protocal0388Parser.getMulti_version_info_t();
                // Only a non-null version info resets the retry counter and closes the checking
                // popup.
                if(multi_version_info_t != null){
                    mReCheck = 0;
                    view.hideCheckingPop();
                    List<version_info_t> verList= multi_version_info_t.getNewVerList();
                    // An empty or absent list of newer versions is treated as up to date.
                    if ( verList != null && !verList.isEmpty()) {
                        view.showUpdateInfo(verList);
                    } else  {
                        delayShowTip(R.string.firmware_up_to_date);
                    }
                }
            }
        });
    }

    /**
     * Called before each new delay so a fresh poll or retry replaces, rather than runs alongside,
     * the pending one.
     */
    private void closeObservable(){
        if(mDownloadSub != null && !mDownloadSub.isUnsubscribed()){
            mDownloadSub.unsubscribe();
        }
        if(mErrorSub != null && !mErrorSub.isUnsubscribed()){
            mErrorSub.unsubscribe();
        }
    }

    private void continueRequest(ICompletionListener listener) {
        // Default spacing of 1 s between status polls.
        continueRequest(listener,1000);
    }

    /**
     * Schedules getUpdateStatus with the same listener, whose onSuccess dispatches the next status
     * and may call back here, forming the poll loop. A null listener schedules nothing.
     */
    private void continueRequest(final ICompletionListener listener,final int delay) {

        if (listener != null) {
            if(mContinueSendTimer == null){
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
     * Re-polls MultiUpgrade after 500 ms, which sets the polling rate during DOWNLOAD and
     * CONNECTING.
     */
    private void delayRequestDownload(){
        closeObservable();
        mDownloadSub = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if(isContinue){
                            if(op != UPGRADE){
                                requestDownloadInfo();
                            }
                        }
                    }
                });
    }

    /**
     * Waits 1 s before rechecking. The subscription is not stored, so closeObservable does not
     * cancel it.
     */
    private void delayRequestUpdataInfo(){
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(isContinue){
                            checkUpdataInfo();
                        }
                    }
                });
    }

    /**
     * Shows the toast after 1.2 s, and only if the presenter is not paused when the timer fires.
     */
    private void delayShowTip(final int tipResId){
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(isContinue){
                            CustomToast.ShowCustomToast(tipResId);
                        }
                    }
                });
    }

    protected void dispatchStatus(Protocal0001Parser info, ICompletionListener listener) {

        // mStatus comes straight from the router; the map is filled only in download(), so
        // dispatch before that, or a status with no handler (such as idle), makes get return null
        // and the status is skipped. A status outside the enum range is skipped the same way.
        Constants.FirmwareUpdateStatus[] statuses = Constants.FirmwareUpdateStatus.values();
        Status status = (mStatus >= 0 && mStatus < statuses.length) ? mOperatingByStatus.get(statuses[mStatus]) : null;
        if (status != null) {
            status.refreshView(info, listener);
        }

    }

    /**
     * Reached when parseUpdateError receives code 15. On success it marks the cloud enabled,
     * spends 5 from ucloud_count and restarts status polling. On failure it sends the code back to
     * parseUpdateError along with this listener.
     */
    private void enableUcloud(){
        mRequestService.setCloudEnable(1, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                parseUpdateError(responseCode,this);
            }

            @Override
            public void onSuccess(BaseResult result) {
                ucloud_enable  = true;
                ucloud_count = ucloud_count-5;
                queryUpdateStatus();
            }
        });
    }

    /**
     * Status poll for the download() path. A success stores the status and dispatches it, and the
     * chosen handler may reschedule the same listener. Only code 19 failures are retried, once per
     * second, until Count reaches 10.
     */
    private void queryUpdateStatus(){
        mRequestService.getUpdateStatus(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
                if (!mStopRequest) {
                    if (responseCode == 19) {
                        Count++;
                        if (Count >= 10) {
                            Count = 0;
                            view.dismissDialog();
                            CustomToast.ShowCustomToast(R.string.system_update_failure);
                        }else{
                            // Inside the TimerTask, this would mean the task, so the listener is
                            // captured first to be reused.
                            final ICompletionListener self = this;
                            // Each retry creates a new Timer with its own thread.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mRequestService.getUpdateStatus(self);
                                }
                            }, 1000);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                if (!mStopRequest) {
                    Protocal0001Parser info = (Protocal0001Parser) result;
                    mStatus = info.status;
                    dispatchStatus(info, this);
                }
            }
        });
    }

    /**
     * Sends multiUpgradeInfo and acts on the returned op. DOWNLOAD and CONNECTING poll again after
     * 500 ms, error states go through ErrorRetry and UPGRADE ends the loop. It also cancels any
     * pending poll first, so only this request drives the next step.
     */
    private void requestDownloadInfo(){

        LogUtil.i("kamisama","当前的状态 op = "+op);
        closeObservable();
        if(op != UPGRADE){
            mRequestService.MultiUpgrade(multiUpgradeInfo, new ICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    LogUtil.i("-------requestDownloadInfo","onFailure ="+responseCode);
                    ErrorRetry(responseCode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Protocal1706Parser protocal1706Parser = (Protocal1706Parser) result;
                    fw_multi_upgrade_info_t fw_multi_upgrade_info_t = protocal1706Parser.getFw_multi_upgrade_info_t();
                    if(fw_multi_upgrade_info_t != null){
                        // Stored before the switch so pending callbacks see UPGRADE and stop.
                        op = fw_multi_upgrade_info_t.getOp();
                        switch (op){
                            case DOWNLOAD:
                                if(fw_multi_upgrade_info_t.hasDownload()){
                                    fw_download_info_t download = fw_multi_upgrade_info_t.getDownload();
                                    int fwSize = download.getFwSize();
                                    // A zero or negative size would make the percentage
                                    // meaningless, so it counts as a failed download.
                                    if (fwSize > 0) {
                                        // Valid progress resets the budget, so ErrorRetry counts
                                        // only consecutive failures.
                                        mRetry = 0;
                                        int recovered = download.getRecved();
                                        int secLeft = download.getSecLeft();
                                        // Multiply before dividing to keep integer percent, e.g.
                                        // 3000 of 12000 bytes gives 300000 / 12000 = 25. The
                                        // product is taken as long so a large recved fits.
                                        int progress = (int) ((long) recovered * 100 / fwSize);
                                        view.showDownloadInfo(progress, secLeft);
                                        LogUtil.i("---------requestDownloadInfo", "total=" + fwSize + " recover=" + recovered + " left=" + secLeft);
                                        delayRequestDownload();
                                    }else{
                                        // parseUpdateError maps 4097 to the download failure tip.
                                        ErrorRetry(4097);
                                        LogUtil.e("kami", "固件大小异常 size=" + fwSize);
                                    }
                                }else{
                                    ErrorRetry(4097);
                                }
                                break;
                            case CONNECTING:
                                LogUtil.i("--------", "CONNECTING=" + op);
                                delayRequestDownload();
                                break;
                            case OOM:
                                // Code 9 makes parseUpdateError show the not-enough-memory tip.
                                ErrorRetry(9);
                                break;
                            case UPGRADE:
                                LogUtil.i("--------", "UPGRADE=" + op);
                                // Cancels the pending poll and retry, the same as closeObservable,
                                // so nothing sends MultiUpgrade after the install begins.
                                if(mDownloadSub != null && !mDownloadSub.isUnsubscribed()){
                                    mDownloadSub.unsubscribe();
                                }
                                if(mErrorSub != null && !mErrorSub.isUnsubscribed()){
                                    mErrorSub.unsubscribe();
                                }
                                view.showUpgrade();
                                break;
                            case DOWNLOAD_FAILED:
                                ErrorRetry(4097);
                                LogUtil.i("--------", "download_failed=" + op);
                                break;
                            default:
                                ErrorRetry(4097);
                                LogUtil.i("--------", "未知的状态=" + op);
                                break;
                        }

                    }else{
                        ErrorRetry(4097);
                        LogUtil.i("--------", "数据返回异常");
                    }
                }
            });
        }


    }



    /**
     * Shows queue position and time from the status reply, and polls every 2 s instead of every 1
     * s.
     */
    private class WaitingStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            LogUtil.e("--------waiting", "waiting");
            view.preparDownload(mContext.getResources().getString(R.string.firmware_update_wait_for_download,info.update_status.pos,info.update_status.time));
            // A slower poll while the router waits for its turn.
            continueRequest(listener,2000);
        }

    }

    /**
     * Shows the preparing text and polls again after the default 1 s.
     */
    private class PreparingStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            LogUtil.e("--------preparing", "preparing");
            view.preparDownload(mContext.getResources().getString(R.string.firmware_update_prepare_download));
            continueRequest(listener);
        }

    }

    /**
     * Shows progress as recved * 100 / fw_size, for example 30000000 of 60000000 bytes gives
     * 3000000000 / 60000000 = 50. That product exceeds the int range, which is why it is taken as
     * long.
     */
    private class DownloadingStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            LogUtil.e("-------download", "download");
            int totalSize = info.update_status.fw_size;
            if(totalSize != 0){
                int progress = (int) ((long) info.update_status.recved * 100 / totalSize);
                int secLeft = info.update_status.sec_left;
                view.showDownloadInfo(progress, secLeft);
                continueRequest(listener);
            }else{
                // A zero size ends polling, because continueRequest is not called, and reports a
                // download failure.
                parseUpdateError(4097, listener);
            }

        }
    }

    /**
     * Shows the install screen and does not reschedule, so status polling stops here.
     */
    private class UpgradeStartedStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser info, ICompletionListener listener) {
            LogUtil.e("--------upgrade", "upgrade");
            view.showUpgrade();
        }
    }

    /**
     * Each handler updates the view for one status and decides whether to call continueRequest
     * with the listener it receives.
     */
    private abstract class Status{
        public abstract void refreshView(Protocal0001Parser info,ICompletionListener listener);
    }

    /**
     * Only the flag changes; pending timers still fire, but the delayed callbacks that read
     * isContinue then skip their work.
     */
    @Override
    public void pause() {
        isContinue = false;

    }

    @Override
    public void start() {
        isContinue = true;

    }

    /**
     * Builds the request from the device list with op 0 and starts the MultiUpgrade polling loop.
     */
    @Override
    public void getUpgradeInfo(List<fw_mesh_device_info_t> fwlist) {
        multiUpgradeInfo = fw_multi_upgrade_info_t.newBuilder().addAllOom(fwlist).setOp(0).build();
        view.preparDownload(mContext.getResources().getString(R.string.firmware_update_prepare_download));
        requestDownloadInfo();
    }

    /**
     * Retries getUpdateInfo every 4 s on codes 19 and 20 while time is under 8, so at most nine
     * calls are made before the check ends.
     */
    @Override
    public void requestOldUpdateInfo() {
        view.showCheckingPop();
        mRequestService.getUpdateInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                LogUtil.e("---------updateINfo", responseCode + "");
                if ((responseCode == 19 || responseCode == 20) && time<RETRY_TIME ) {
                    if (updateTimer == null){
                        updateTimer = new Timer();
                    }
                    // Cancels any queued retry so only one is pending at a time.
                    if (updateTask != null) {
                        updateTask.cancel();
                        updateTask = null;
                    }
                    // Captured so the TimerTask can pass this listener back to getUpdateInfo.
                    final ICompletionListener self = this;
                    updateTask = new TimerTask() {
                        @Override
                        public void run() {
                            mRequestService.getUpdateInfo(self);
                            time ++;
                        }
                    };
                    updateTimer.schedule(updateTask,TIME);
                } else {
                // Any other code ends the check: 6 shows server busy, the others show up to date.
                    updateInfo = null;
                    view.hideCheckingPop();
                    if(responseCode == 6){
                        delayShowTip(R.string.server_busy);
                    }else{
                        delayShowTip(R.string.firmware_up_to_date);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The reply is cast to the parser for this request; a null result shows no version
                // info and the up-to-date tip.
                updateInfo = (Protocal0324Parser) result;
                view.hideCheckingPop();
                if(updateInfo!= null){
                    view.showOldUpdateInfo(updateInfo);
                } else  {
                    view.showOldUpdateInfo(null);
                    delayShowTip(R.string.firmware_up_to_date);
                }
            }
        });
    }






    /**
     * Lets the view clear op to -1, so checks against UPGRADE stop blocking MultiUpgrade polls.
     */
    @Override
    public void resetOp() {
        op = -1;
    }

    /**
     * The request is built and the popup shown even when paused, but the check itself runs only
     * while isContinue is true.
     */
    @Override
    public void requestUpdateInfo(List<fw_mesh_device_info_t> fwlist) {
        view.showCheckingPop();
        upgradeInfo = fw_upgrade_info_t.newBuilder().addAllDevice(fwlist).build();
        if(isContinue){
            checkUpdataInfo();
        }
    }


    @Override
    public void download() {
        // Handlers are registered here; status values with no entry are skipped by dispatchStatus.
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.PREPARING, new PreparingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.WAITING, new WaitingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.DOWNLOADING, new DownloadingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.UPGRADE_STARTED, new UpgradeStartedStatus());
        // Polling starts only after the handlers are in the map, so the first reply can find its
        // handler.
        queryUpdateStatus();
    }

    /**
     * A failure passes null to showAllNode, so the view must accept a missing node list.
     */
    @Override
    public void getAllNode() {
        mRequestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.showAllNode(null);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1700Parser protocal1700Parser = (Protocal1700Parser) result;
                view.showAllNode(protocal1700Parser);
            }
        });
    }

    /**
     * Maps router error codes to a tip and closes the dialog. Code 15 turns on the cloud instead,
     * and unlisted codes may schedule another status poll.
     */
    private void parseUpdateError(int errorCode,ICompletionListener listener){
        switch (errorCode){
            case 6:
            case 7:
            case 22:
                CustomToast.ShowCustomToast(R.string.system_update_failure);
                view.dismissDialog();
                break;
            case 15:
                enableUcloud();
                break;
            case 9://没有内存
                CustomToast.ShowCustomToast(R.string.firmware_update_no_enough_mem_tips);
                view.dismissDialog();
                break;
            case 4097:
            case 4098:
                CustomToast.ShowCustomToast(R.string.system_down_load_failure);
                view.dismissDialog();
                break;
            case 2001:
                CustomToast.ShowCustomToast(R.string.firmware_update_ucloud_disable);
                view.dismissDialog();
                break;
            default:
                // Polls again after 5 s only while budget remains, the cloud has been enabled,
                // Utils.IsModleCmdAlive(388) is false and a listener was given.
                if(ucloud_count > 0 && ucloud_enable){
                    ucloud_count = ucloud_count- 5;
                    if(!Utils.IsModleCmdAlive(388)){
                        continueRequest(listener,5000);
                    }
                }

                break;
        }
    }
}
