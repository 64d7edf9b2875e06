/*
 * Shows the WAN port status once, and keeps polling traffic rates every 5 s and WAN diagnostics
 * every 8 s, pushing each result or error code to the view. After each response, getNetRate and
 * getWanDialog reschedule themselves through an Rx timer, and delayRequest or delayDiag calls them
 * back. isContinue gates most of these reschedules; start() sets it and pause() clears it and
 * cancels any pending timer. A caller must call start() before the first getNetRate or
 * getWanDialog, or success responses will not reschedule.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1800Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1804Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1808Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkPresenter extends BaseModel implements NetworkConstract.networkPresenter {

    NetworkConstract.networkView networkView;
    private int time = 0;
    /**
     * Running totals of up and down rates summed over all WAN ports for the current poll.
     */
    private int up = 0;
    private int down = 0;
    /**
     * Count of consecutive failed traffic requests; it controls when retrying gives up.
     */
    private int retry=0;
    private int Count = 0;
    private int mStatus = 0;
    public NetworkPresenter(NetworkConstract.networkView networkView) {
        this.networkView = networkView;

    }
    @Override
    public void getWan() {
        mRequestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                LogUtil.i("--------获取wan口数据失败：", "" + code);
                networkView.showWanErrror(code);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Only the first port in the status list is shown to the view.
                List<Protocal1800Parser.WanPortStatus> wan = ((Protocal1800Parser) result).getWan();
                if (wan != null && !wan.isEmpty()) {
                    Protocal1800Parser.WanPortStatus wanPortStatus = wan.get(0);
                    if (wanPortStatus != null) {
                        networkView.showWanCfg(wanPortStatus);
                        return;
                    }

                }
                // An empty list or a null first entry is reported through the same error callback
                // with the fixed code 546, not a request code.
                networkView.showWanErrror(546);
            }
        });
    }
    private static final long TIME = (long) 4 * 1000;

    @Override
    public void getNetRate() {
        // Reset before each request, so totals from the previous poll are not added into this one.
        up=0;
        down=0;
        mRequestService.GetTrafficInfo(new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                // On failure the request is retried up to three times, after which 0/0 is shown.
                // The counter is reset by a successful response or by start().
                if (retry < 3) {
                    delayRequest();
                } else {
                    networkView.showRate(0, 0);
                }
                // Incremented after the check: failures seen with retry at 0, 1 and 2 reschedule,
                // and the fourth consecutive failure (retry 3) shows 0/0 and schedules nothing.
                retry++;
            }

            @Override
            public void onSuccess(BaseResult result) {
                retry = 0;

                List<Wan.WanPortRate> rate = ((Protocal1808Parser) result).getWanRate().getWanList();
                if (rate != null && rate.size() > 0) {
                    for (Wan.WanPortRate wanPortRate : rate) {
                        // Example: two ports with up rates 100 and 50 give up = 150.
                        up = up + wanPortRate.getUprate();
                        down = down + wanPortRate.getDownrate();
                    }
                    networkView.showRate(up, down);

                } else {
                    // A null or empty list shows 0/0, because up and down were reset before the
                    // request.
                    networkView.showRate(up, down);
                }
                // Success reschedules only while started; after pause() the last result simply
                // stays on screen.
                if(isContinue)
                {
                    delayRequest();
                }
            }
        });


    }


    /**
     * The pending rate timer, kept so pause() and the next timer can cancel it.
     */
    private Subscriber mSubscriber;
    /**
     * Set by start() and cleared by pause(); it decides whether a response schedules the next
     * poll.
     */
    private boolean isContinue;

    /**
     * 延迟5秒后重新获取流量速率
     */
    private void delayRequest() {
        // Emits once after 5 s on the Android main thread, and onNext then issues a new traffic
        // request.
        Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        getNetRate();

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs at subscribe time, before the timer fires; cancelling the
                        // earlier timer keeps two overlapping chains from both re-requesting.
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                            mSubscriber.unsubscribe();
                        }
                        mSubscriber = this;
                    }
                });


    }


    private static final int RETRY_TIME = 8;


    @Override
    public void getWanDialog()
    {

        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                // The failure code goes to the view, and polling continues while started.
                networkView.showDiagError(code);
                if(isContinue)
                {
                    delayDiag();
                }
            }

            @Override
            public void onSuccess(BaseResult result) {

                Wan.nWanDiag wanDiag = ((Protocal1804Parser) result).getnWanDiag();
                if (wanDiag != null && wanDiag.getDiagsCount() > 0) {
                    // Only the first diagnostic entry is shown.
                    Wan.WanDiag wanDiag1 = wanDiag.getDiags(0);
                    networkView.showDiag(wanDiag1);
                    if(isContinue)
                    {
                        delayDiag();
                    }
                } else {
                    networkView.showDiagError(546);
                    // A null diagnostic object stops the polling even while started; an empty list
                    // with a non-null object still reschedules.
                    if (wanDiag != null && isContinue) {
                        delayDiag();
                    }
                }

            }
        });

    }

        /**
         * The pending diagnostic timer, replaced by each new one and cancelled by pause().
         */
        private Subscriber mWanSubscriber;

    /**
     * 延迟8秒后重新获取wan口诊断
     */
    private void delayDiag() {
        // Without observeOn, onNext runs on the timer's scheduler thread, so getWanDialog is
        // called off the main thread.
        Observable.timer(8, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        getWanDialog();

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (mWanSubscriber != null && !mWanSubscriber.isUnsubscribed()) {
                            mWanSubscriber.unsubscribe();
                        }
                        mWanSubscriber = this;
                    }
                });

    }

    @Override
    public void pause() {

        // Cleared first, so responses that arrive after pause do not reschedule through the
        // isContinue checks.
        isContinue=false;
        if (mSubscriber!=null&&!mSubscriber.isUnsubscribed())
        {
            mSubscriber.unsubscribe();
        }
        if (mWanSubscriber!=null&&!mWanSubscriber.isUnsubscribed())
        {
            mWanSubscriber.unsubscribe();
        }

    }

    @Override
    public void start() {
        // No request is made here; the caller still has to start each polling chain, and retry is
        // reset so a new session gets the full three retries.
        isContinue = true;
        retry = 0;
    }


}
