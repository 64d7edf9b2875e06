/*
 * Drives a router firmware update screen through mRequestService. requestRouterUpdateInfo caches
 * update info and retries on some failures. download() registers one handler per update state and
 * starts polling the update status. Each poll result is routed through refreshStatus to a Status
 * handler, which updates the view and reschedules the same listener, so one ICompletionListener
 * instance carries the whole polling loop. Retry counters, the cloud flag and the cached
 * updateInfo are shared by anonymous listeners and by tasks running on Timer threads.
 * getConnectMode stores the first WAN port's mode in mApp, and getWlanCfg shows the first WLAN
 * config.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SettingBox;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1901Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

public class CatchePresenter extends BaseModel implements CatcheContract.catchePresenter{
    /**
     * Set in the constructor, which also hands this presenter to the view through setPresenter.
     */
    CatcheContract.catcheView view;
    /**
     * Created lazily by continueRequest; every status poll after the first one is scheduled on
     * this timer.
     */
    private Timer mContinueSendTimer;
    /**
     * Delay in milliseconds before requestRouterUpdateInfo re-sends after failure code 19 or 20.
     */
    private static final long TIME = 4000;
    private static final int RETRY_TIME = 8;
    /**
     * Incremented by each retry task after it re-sends, and never reset here, so retries stop for
     * good once it reaches RETRY_TIME (8).
     */
    private int time = 0;
    /**
     * Counts code-19 failures of the status poll; the tenth failure resets it to 0, dismisses the
     * dialog and shows a failure toast.
     */
    private int Count = 0;
    private boolean hasClickUpdate = false;
    private Subscriber mSubscriber;
    private Subscriber mWanSubscriber;
    /**
     * When true, status poll callbacks return without acting on the result or the error.
     */
    private boolean mStopRequest = false;
    /**
     * Budget for cloud-backed retries, taken down in steps of 5, so starting at 25 it allows at
     * most five decrements in total.
     */
    private int ucloud_count = 25;
    /**
     * Set only after setCloudEnable succeeds; it gates the retries in parseUpdateError's default
     * branch.
     */
    private boolean ucloud_enable = false;
    /**
     * Keeps at most one pending update-info retry, because a new retry first cancels the task held
     * in updateTask.
     */
    private Timer updateTimer;
    private TimerTask updateTask;
    /**
     * Last status code from a successful poll; refreshStatus reads this field, not the parser, as
     * its enum index.
     */
    int status;
    /**
     * Null until an update-info request succeeds, and cleared again on failure codes 8, 4097 and
     * 4098.
     */
    private Protocal0324Parser updateInfo;
    private boolean isContinue;
    private String version = "N/A";
    /**
     * Filled by download(); refreshStatus looks up the handler for the current status here.
     */
    private HashMap<Constants.FirmwareUpdateStatus, Status> mOperatingByStatus = new HashMap<>();
    public CatchePresenter(CatcheContract.catcheView view) {
        this.view =view;
        view.setPresenter(this);
    }

    /**
     * get the connect mode
     */
    @Override
    public void getConnectMode() {
        mRequestService.GetWanCfg( new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes GetWanCfg delivers a Protocal1802Parser; any other result type
                // throws ClassCastException.
                Protocal1802Parser parser = (Protocal1802Parser) result;
                if (parser != null) {
                    Wan.WanCfg wanCfg = parser.getWanCfg();
                    if (wanCfg != null) {
                        List<Wan.WanPortCfg> wanList = wanCfg.getWanList();
                        if (wanList != null && wanList.size() > 0) {
                            // Only the first WAN port's mode is stored; an empty list leaves
                            // mApp's mode unchanged.
                            int mode = wanList.get(0).getMode();
                            mApp.setMode(mode);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int error_code) {


            }
        });
    }

    @Override
    public void getUpdateInfo() {

        // If nothing is cached, the flag stays true, so a later requestRouterUpdateInfo failure
        // with code 6 still shows the server_busy toast.
        hasClickUpdate = true;
        if (updateInfo == null) {
            CustomToast.ShowCustomToast(R.string.firmware_up_to_date);
            return;
        } else {
            hasClickUpdate = false;
        }

    }
    private void continueRequest(ICompletionListener listener) {
        // Uses the default poll delay of 1000 ms.
        continueRequest(listener, 1000);
    }

    /**
     * A null listener schedules nothing. Each call schedules one one-shot task, so polling
     * continues only while handlers keep calling this.
     */
    private void continueRequest(final ICompletionListener listener, int delay) {
        if (listener != null) {
            if (mContinueSendTimer == null) {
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
     * Codes 6, 7 and 22 end with a failure toast, 9 with a low-memory toast, and 4097 and 4098
     * with a download failure toast; each of these dismisses the dialog. Code 15 turns on the
     * cloud setting, and any other code may poll again.
     */
    private void parseUpdateError(int error_code, final ICompletionListener listener) {
        int safe_content = R.string.ok;
        switch (error_code) {
            case 6:
                view.dismissDownLoadDialog();
                CustomToast.ShowCustomToast(R.string.system_update_failure);
                break;
            case 7:
                view.dismissDownLoadDialog();
                CustomToast.ShowCustomToast(R.string.system_update_failure);
                break;
            case 9:
                view.dismissDownLoadDialog();
                CustomToast.ShowCustomToast(R.string.firmware_update_no_enough_mem_tips);
                break;
            case 15:
                enableUcloud(listener);
                break;
            case 22:
                view.dismissDownLoadDialog();
                CustomToast.ShowCustomToast(R.string.system_update_failure);
                break;
            case 4097:
            case 4098:
                view.dismissDownLoadDialog();
                CustomToast.ShowCustomToast(R.string.system_down_load_failure);
                break;
            default:
                // Example: after enableUcloud succeeds the budget is 20; each default-branch
                // failure removes 5 and polls after 5 s (15, 10, 5, 0), then retries stop.
                if (ucloud_count > 0 && ucloud_enable) {
                    ucloud_count -= 5;
                    continueRequest(listener, 5000);
                }
                break;
        }

    }
    private void enableUcloud(final ICompletionListener listener) {
        // On success, uses up one step of the ucloud_count budget and resumes polling after 5 s
        // with the caller's listener.
        mRequestService.setCloudEnable(1, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                ucloud_enable = true;
                ucloud_count -= 5;
                continueRequest(listener, 5000);
            }
            @Override
            public void onFailure(int error_code) {
                view.ErrorHandle(error_code);
                if (error_code == 2001) {
                    view.dismissDownLoadDialog();
                    CustomToast.ShowCustomToast(R.string.firmware_update_ucloud_disable);
                }
            }
        });
    }

    /**
     * Starts the polling loop; this anonymous listener is the one continueRequest keeps
     * rescheduling.
     */
    private void queryUpdateStatus() {
        mRequestService.getUpdateStatus(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                if (!mStopRequest) {
                    Protocal0001Parser parser = (Protocal0001Parser) result;
                    // Stored in the field before refreshStatus, which indexes by the field.
                    status = parser.status;
                    refreshStatus(parser, this);
                }
            }


            @Override
            public void onFailure(int error_code) {
                view.ErrorHandle(error_code);
                if (!mStopRequest) {
                    if (error_code == 19) {
                        Count++;
                        if (Count >= 10) {
                            Count = 0;
                            view.dismissDownLoadDialog();
                            CustomToast.ShowCustomToast(R.string.system_update_failure);
                        } else {
                            // Each code-19 retry uses a fresh Timer and re-sends with this same
                            // listener after 1 s.
                            final ICompletionListener listener = this;
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mRequestService.getUpdateStatus(listener);
                                }
                            }, 1000);
                        }
                    }
                    // Runs for every failure, code 19 included, which falls into the default
                    // branch and may schedule a cloud-backed poll as well.
                    parseUpdateError(error_code, this);
                }
            }
        });
    }
    /**
     * Passes the listener on so the chosen handler can reschedule the same callback; for example
     * status 2 selects the third FirmwareUpdateStatus constant.
     */
    protected void refreshStatus(Protocal0001Parser result, ICompletionListener listener) {
        // The status code is used as an index into FirmwareUpdateStatus; only the four states put
        // in by download() have a handler, so any other state is skipped here.
        Constants.FirmwareUpdateStatus[] statuses = Constants.FirmwareUpdateStatus.values();
        Status handler = (status >= 0 && status < statuses.length) ? mOperatingByStatus.get(statuses[status]) : null;
        if (handler != null) {
            handler.refreshView(result, listener);
        }
    }
    @Override
    public void pause() {

    }
    @Override
    public void requestRouterUpdateInfo() {
        // Success caches the result and reports state 0 to the view. Failure may schedule a retry,
        // and every failure also reaches view.ErrorHandle.
        mRequestService.getUpdateInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                updateInfo = (Protocal0324Parser) result;
                LogUtil.e("hascClickUpadte", hasClickUpdate + "");
                if (hasClickUpdate) {
                    hasClickUpdate = false;
                    LogUtil.e("hascClickUpadte", hasClickUpdate + "");
                }
                view.showUpdateState(0);


            }
            @Override
            public void onFailure(final int error_code) {
                LogUtil.e("updateINfo", error_code + "");
                // Example: a retry is scheduled while time is 0 to 7, so at most eight re-sends
                // occur, each 4 s after a failure.
                if ((error_code == 19
                        || error_code == 20) && time < RETRY_TIME) {
                    if (updateTimer == null) {
                        updateTimer = new Timer();
                    }
                    // Cancelling the earlier task keeps only one retry pending on updateTimer.
                    if (updateTask != null) {
                        updateTask.cancel();
                        updateTask = null;
                    }
                    final ICompletionListener listener = this;

                    updateTask = new TimerTask() {
                        @Override
                        public void run() {
                            mRequestService.getUpdateInfo(listener);
                            time++;
                        }
                    };
                    updateTimer.schedule(updateTask, TIME);
                }

                if (error_code == 6 && hasClickUpdate) {
                    hasClickUpdate = false;
                    CustomToast.ShowCustomToast(R.string.server_busy);
                }
                // These codes report state 8 and drop the cached info, so a later getUpdateInfo
                // shows the up-to-date toast.
                if(error_code == 8 || error_code == 4097
 || error_code == 4098) {
                if (hasClickUpdate) {
                    hasClickUpdate = false;
                }
                view.showUpdateState(8);
                updateInfo = null;
                }
                view.ErrorHandle(error_code);

            }
        });


    }

    @Override
    public void download() {
        // put replaces earlier entries, so calling download again still leaves one handler per
        // state before polling starts.
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.PREPARING, new PreparingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.WAITING, new WaitingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.DOWNLOADING, new DownloadingStatus());
        mOperatingByStatus.put(Constants.FirmwareUpdateStatus.UPGRADE_STARTED, new UpgradeStartedStatus());
    queryUpdateStatus();
    }

    @Override
    public void getWlanCfg() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes GetWlanCfg delivers a Protocal1901Parser.
                Wlan.WlanCfgAll wlanCfgAll = ((Protocal1901Parser) result).getWlanCfgAll();
                if (wlanCfgAll != null) {
                    List<Wlan.WlanCfg> wlanList = wlanCfgAll.getWlanList();
                    if (wlanList != null && wlanList.size() > 0) {
                        // Only the first WLAN config is shown; a null or empty list gives the
                        // error view instead.
                        Wlan.WlanCfg cfg = wlanList.get(0);
                        view.showWlanCfg(cfg);
                    } else {
                        view.showWlanError();
                    }
                } else {
                    view.showWlanError();
                }
            }

            @Override
            public void onFailure(int error_code) {
                view.showWlanError();
            }
        });


    }

    @Override
    public void start() {

    }

    /**
     * One subclass per handled update state; refreshView updates the view and decides whether
     * polling continues.
     */
    private abstract class Status {
        public abstract void refreshView(Protocal0001Parser result,  ICompletionListener listener);
    }

    private class PreparingStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser result, ICompletionListener listener) {
            LogUtil.e("preparing","preparing");
            // Polls again after the default 1 s.
            view.showDownLoadDialog(mContext.getResources().getString(R.string.firmware_update_prepare_download));
            continueRequest(listener);
        }
    }

    private class WaitingStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser result,  ICompletionListener listener) {
            LogUtil.e("waiting","waiting");
            // The queue position and time from the status are formatted into the message, and the
            // next poll waits 2 s.
            view.showDownLoadDialog(mContext.getResources().getString(R.string.firmware_update_wait_for_download,
                    result.update_status.pos, result.update_status.time));
            continueRequest(listener, 2000);
        }
    }


    private class DownloadingStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser result, ICompletionListener listener) {
            LogUtil.e("download","download");
            int fw_size = result.update_status.fw_size;
            // A zero fw_size is handled as failure 4097, which dismisses the dialog and schedules
            // no further poll.
            if (fw_size != 0) {
                // Integer percent, e.g. recved 512 of fw_size 2048 gives 25; the multiply happens
                // first, in long, so small ratios don't truncate to 0 and a large recved fits.
                int percent = (int) ((long) result.update_status.recved * 100 / fw_size);
                int sec_left = result.update_status.sec_left;
                view.showDownLoadDialogProgress(percent,sec_left);
                continueRequest(listener);
            } else {
                parseUpdateError(4097, listener);
            }
        }
    }

    private class UpgradeStartedStatus extends Status {
        @Override
        public void refreshView(Protocal0001Parser result, ICompletionListener listener) {
            LogUtil.e("upgrade","upgrade");
            // No poll is scheduled here, so reaching this state ends the polling loop.
            view. showStartUpdateDialog();
        }
    }



}
