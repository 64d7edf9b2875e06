/*
 * Polls a router for its connected hosts and WAN speed, and pushes the results to the view.
 * initInfo combines four requests into one host list and drops blacklisted hosts when the MAC
 * control mode allows it. It then sorts the list, counts offline hosts and updates the list, the
 * count and the speed. Each success schedules the next poll through delayInitInfo 18 seconds
 * later, while errors either report the router offline or retry after 3 seconds. The pending timer
 * is kept in the shared subscription field, which delayInitInfo replaces and stopGetHosts cancels.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1001Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectDevicesListListNewPresent extends ConnectDevicesListBasePresente implements ConnectDevicesListContract.ContractPrenter{

    /**
     * Counts consecutive failures starting from 1; it is reset to 1 after a success or once the
     * failure threshold is reached.
     */
    int retryCount = 1;

    /**
     * Recomputed from zero on every result, so it never carries over from an earlier poll.
     */
    int offlineCount;

    public ConnectDevicesListListNewPresent(ConnectDevicesListContract.ContractView view) {
        super(view);
        view.setPresenter(this);
    }

    /**
     * Does nothing when the presenter is not running, so a stopped presenter schedules no further
     * polls.
     */
    private void delayInitInfo(int sec) {
        if(this.running){
            Observable.timer(sec, TimeUnit.SECONDS)
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Checked again when the timer fires, because the presenter may have
                            // stopped or been hidden during the wait.
                            if (ConnectDevicesListListNewPresent.this.running && ConnectDevicesListListNewPresent.this.isVisible()) {
                                initInfo();
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Cancels any timer still pending so that only one delayed refresh is
                            // queued at a time; this timer then takes its place.
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                            subscription = this;
                        }
                    });
        }
    }

    @Override
    public void initInfo() {
        // combineLatest emits only after all four sources have produced a value; each emission
        // runs the combiner on the latest value from each source.
        Observable.combineLatest(
                createWanSpeedObservable(),
                mergeRequestService.getOnlineHost(),
                mergeRequestService.getBlackList(),
                mergeRequestService.getGlobleMacControl(),
                (speedData, parser, blackListParser, macControlParser) -> {
                    wanSpeedData = speedData;
                    ArrayList<OlHostDev> olHostDevArray;
                    // The host list comes from olHostDevArray or allBaseInfoHosts, depending on
                    // which parser class the online-host request returned.
                    if (parser instanceof Protocal1000Parser)
                        olHostDevArray = ((Protocal1000Parser) parser).olHostDevArray;
                    else
                        olHostDevArray = ((Protocal1001Parser) parser).allBaseInfoHosts;
                    // hide hosts that are on the black list
                    if (macControlParser == null || macControlParser.getMacMode() == 1)
                        for (Map.Entry<String, OlHostDev> entry : blackListParser.blackListHash.entrySet()) {
                            for (OlHostDev olHostDev : olHostDevArray) {
                                if (olHostDev.mac.equalsIgnoreCase(entry.getKey())) {
                                    olHostDevArray.remove(olHostDev);
                                    break;
                                }
                            }
                        }
                    return olHostDevArray;
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<OlHostDev>>() {
            @Override
            public void onCompleted() {
                // Besides normal completion, this is also called by hand from onNext, so every
                // successful result leads to a poll 18 seconds later.
                delayInitInfo(18);
            }

            @Override
            public void onError(Throwable t) {
                try {
                    // The error message is read as a numeric code. A null or non-numeric message
                    // throws, is caught below, and falls through to the retry logic.
                    if (Integer.valueOf(t.getMessage().toString()) == Constants.ResponseCode.ERR_ROUTER_IS_OFFLINE.ordinal() || Integer.valueOf(t.getMessage().toString()) == 4097) {
                        if (NetWorkUtils.getInstence().getmLinkType() == Constants.LinkType.LOCAL_LINK) {
                            view.retryConnectOtherRouter();
                        } else {
                            view.showRouterOffline();
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Trace: the first error schedules a retry in 3 s and retryCount becomes 2. A
                // second consecutive error schedules another retry, retryCount becomes 3 and hits
                // the limit, so it resets to 1 and the view is told to reconnect or show the
                // router offline.
                if (retryCount <= 3) {
                    delayInitInfo(3);
                }
                retryCount++;
                if (retryCount >= 3) {
                    retryCount = 1;
                    if (NetWorkUtils.getInstence().getmLinkType() == Constants.LinkType.LOCAL_LINK) {
                        view.retryConnectOtherRouter();
                    } else {
                        view.showRouterOffline();
                    }
                }
            }

            @Override
            public void onNext(ArrayList<OlHostDev> olHostDevs) {
                // Sorts by OlHostDev's own natural ordering.
                Collections.sort(olHostDevs);
                offlineCount = 0;
                for (OlHostDev dev : olHostDevs) {
                    if (dev.getState() == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE) {
                        offlineCount++;
                    }
                }
                view.refreshRecycleListView(olHostDevs);
                // With 5 hosts of which 2 are offline, this formats the string with 3 and 5.
                view.setDeviceCount(mApp.getResources().getString(R.string.connected_devices_count,olHostDevs.size() - offlineCount,olHostDevs.size()));
                if (wanSpeedData != null) view.setWanSpeed(wanSpeedData.getAllUpRate(), wanSpeedData.getAllDownRate());
                // Schedules the next poll; see onCompleted.
                onCompleted();
                // A success clears the failure count, so the threshold only counts consecutive
                // errors.
                retryCount = 1;
            }
        });
    }


    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void refreshDatas() {
        reFreshDatas();
    }

    @Override
    public void start() {
        super.start();
        // Starts the first poll; later polls chain through delayInitInfo.
        initInfo();
    }

    @Override
    public void stopGetHosts() {
        // Cancels whatever subscription holds, which delayInitInfo sets to its pending timer.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


}
