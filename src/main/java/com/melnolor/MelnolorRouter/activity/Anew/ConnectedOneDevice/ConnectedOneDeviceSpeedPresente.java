/*
 * Polls the router for its list of online hosts and pushes the matching device's data into the
 * speed view. start sets running and sends the first request. Whether it succeeds or fails, each
 * response schedules a 10-second timer, and when that timer completes it sends the next request
 * only while running is still true. pause clears running and cancels any pending timer. The
 * constructor registers this object with its view, so the view can start and pause it.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import android.view.View;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1000Parser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectedOneDeviceSpeedPresente extends BaseModel implements ConnectedOneDeviceConstract.ConnectedOneDevPresente {

    ConnectedOneDeviceConstract.ConnectedOneDevUpView view;

    String mac;

    /**
     * Read by the timer's completion handler to decide whether another poll should follow.
     */
    boolean running;

    /**
     * Holds the subscriber of the most recent timer so that pause can cancel it.
     */
    Subscriber subscription;

    protected ConnectedOneDeviceSpeedPresente(ConnectedOneDeviceConstract.ConnectedOneDevUpView view, String mac) {
        this.view = view;
        this.mac = mac;
        this.view.setPresenter(this);
    }

    /**
     * Each call issues one request; on success or failure it schedules the next one, so only one
     * poll is in flight at a time.
     */
    private void initView() {
        mRequestService.getOlHosts(new ICompletionListener() {
            @Override
            public void onFailure(int errorId) {
                com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errorId);
                scheduleNextPoll();
            }

            @Override
            public void onSuccess(BaseResult result) {
                ArrayList<OlHostDev> list = ((Protocal1000Parser) result).olHostDevArray;
                // With an empty list the loop body never runs, so the view keeps its old values; a
                // poll is still scheduled afterwards.
                for (OlHostDev body : list) {
                    // Matching uses exact, case-sensitive string equality on the MAC.
                    if (body.getMac().equals(mac)) {
                        view.showTitle(body.getHostDeviceName());
                        // The device counts as trusted when getTrust() is 0. The switch is hidden
                        // for access types 0 and 2 and for offline devices.
                        view.showOnlineTipsSwitch(body.getTrust() == 0,
                                body.getAccess_type() == 0 || body.getAccess_type() == 2 || body.getState() == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE ? View.GONE : View.VISIBLE);
                        // The view gets state 1 only when the device is ONLINE; any other state
                        // hides the rate texts.
                        view.showSpeedRate(body.getCurr_up_rate() + "", body.getCurr_down_rate() + "", body.getState() == CmdRouterListAResult.DevInfo.OnlineState.ONLINE ? 1 : 0);
                        view.showDeviceInfo(body.getMac(),
                                body.getIp(), body.getState() == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE ? -1 : body.getAccess_type(), body.getOnline_time());
                        break;
                    }
                    // device not in the online list: show it as offline
                    if (list.indexOf(body) == list.size() - 1) {
                        // The break above means this runs only when no entry matched, checked once
                        // the scan reaches the last entry.
                        OlHostDev body1 = new OlHostDev(11);
                        body1.setMac(mac);
                        body1.setState(CmdRouterListAResult.DevInfo.OnlineState.OFFLINE);
                        // Shows the device as offline: zero rates, state 0, a hidden switch, and a
                        // placeholder IP with type -1.
                        view.showSpeedRate("0", "0", 0);
                        view.showOnlineTipsSwitch(body.getTrust() == 0, View.GONE);
                        view.showDeviceInfo(mac, "0.0.0.0", -1, 0);
                    }
                }
                scheduleNextPoll();


            }
        });

    }

    /**
     * Uses a one-shot 10,000 ms timer; it emits once and then completes, and onCompleted starts
     * the next poll. Both subscribing and observing use the main thread.
     */
    private void scheduleNextPoll() {
        Observable
                .timer(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        // Stored before the subscription starts, so pause can cancel a timer that
                        // is still waiting.
                        subscription = this;
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        if (running)
                            initView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long x) {

                    }
                });
    }

    @Override
    public void pause() {
        // A request already in flight is not cancelled. When it returns, it schedules a timer
        // whose completion sees running as false and stops.
        running = false;
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void start() {
        // Each call starts its own request chain, so calls should alternate with pause; two starts
        // in a row would run two chains at once.
        running = true;
        initView();
    }
}
