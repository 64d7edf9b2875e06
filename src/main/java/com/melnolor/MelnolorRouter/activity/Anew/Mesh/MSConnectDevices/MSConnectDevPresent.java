/*
 * Loads the host list and the MAC filter list through the request service and joins them with
 * combineLatest. Hosts whose MAC matches a filter rule are dropped, and the remaining list plus an
 * online/total count string go to the view. After each successful load, when start() has set
 * isCountinue, delayInfo schedules the next load four seconds later. mSubscriber holds the one
 * pending timer, and pause() clears the flag and cancels that timer. Remark names are fetched
 * separately through getRemarks and cached in marksList.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSConnectDevices;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2002Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MSConnectDevPresent extends BaseModel implements MSConnectDevContract.msConnectDevPresenter {

    MSConnectDevContract.msConnectDevView view;
    /**
     * Last remark list received; it is passed to the view again even when a later reply carries no
     * list.
     */
    private List<Onhosts.DevicMarks> marksList;
    /**
     * Subscriber of the pending poll timer, kept so that a new timer or pause() can cancel it.
     */
    private Subscriber mSubscriber;
    /**
     * Set by start() and cleared by pause(); only read after a successful load to decide whether
     * to schedule the next one.
     */
    private boolean isCountinue;
    /**
     * Rebuilt on every filter pass and returned as the list handed to the view.
     */
    private List<Onhosts.hostInfo> newHosts;
    /**
     * Per-host match flag, reset to false for each host before the rules are scanned.
     */
    private boolean isMac;

    public MSConnectDevPresent(MSConnectDevContract.msConnectDevView view) {
        this.view = view;
    }

    /**
     * 定时请求主机数据
     *
     * @param time
     */
    private void delayInfo(int time) {
        // The timer emits once after the given seconds on the main thread, and onNext starts a
        // full reload, which can in turn schedule another timer, forming a polling loop.
        Observable.timer(time, TimeUnit.SECONDS)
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
                        getHostList();
                    }

                    @Override
                    public void onStart() {
                        // onStart runs before the timer starts, so any earlier pending timer is
                        // cancelled here and at most one poll is waiting at a time.
                        if (mSubscriber != null) {
                            if (!mSubscriber.isUnsubscribed()) {
                                mSubscriber.unsubscribe();
                            }
                        }
                        mSubscriber = this;
                    }
                });

    }


    /**
     * Wraps the callback-based host request in an Observable. A success emits one parsed reply
     * without completing, and a failure both errors the stream and tells the view directly.
     */
    Observable<Protocal2000Parser> getHostListObservable() {
        return Observable.create(subscriber -> {
            mRequestService.GetHostList(new ICompletionListener() {
                @Override
                public void onFailure(int state) {
                    // The state code is carried as the Throwable message; the view is also told so
                    // it can dismiss its loading dialog.
                    subscriber.onError(new Throwable("" + state));
                    view.showError(state);

                }

                @Override
                public void onSuccess(BaseResult result) {
                    subscriber.onNext((Protocal2000Parser) result);
                }

            });
        });
    }

    /**
     * Same wrapping as the host request, applied to the MAC filter request; its reply is the
     * second input of the join in getHostList.
     */
    Observable<Protocal2100Parser> getMacfilterObservable(){
        return Observable.create(subscriber -> {
            mRequestService.GetMacfilter(new ICompletionListener() {
                @Override
                public void onFailure(int state) {
                    subscriber.onError(new Throwable("" + state));
                    view.showError(state);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    subscriber.onNext((Protocal2100Parser) result);
                }
            });
        });
    }

    /**
     * Returns the hosts whose MAC (compared case-insensitively) matches no filter rule. If the
     * filter reply carries no rule list, the result is the full host list.
     */
    private List<Onhosts.hostInfo> getMacfilterHost(Protocal2000Parser parser,Protocal2100Parser macfilterParser){
        List<Onhosts.hostInfo> hostsList = parser.getHostLists().getHostsList();
        Macfilter.mf_lists mf_lists = macfilterParser.getMf_lists();
        newHosts = new ArrayList<>();
        if (mf_lists!=null){
            List<Macfilter.mf_rule> rulesList = mf_lists.getRulesList();
            // 设备原始列表里删除黑名单里相同的mac
            for (Onhosts.hostInfo host : hostsList) {
                String ethaddr = host.getEthaddr();
                isMac = false;
                // Every rule is scanned, with no early exit; e.g. hosts "aa:bb" and "cc:dd"
                // against the single rule "AA:BB" leave only "cc:dd".
                for (Macfilter.mf_rule mf_rule : rulesList) {
                    if (ethaddr.equalsIgnoreCase(mf_rule.getEthaddr())) {
                        isMac = true;
                    }
                }
                if (!isMac) {
                    newHosts.add(host);
                }
            }
        } else {
            newHosts.addAll(hostsList);
        }
        return newHosts;
    }

    @Override
    public void getHostList() {
        // combineLatest emits only after both requests have replied, then passes the latest pair
        // to getMacfilterHost. An error from either request ends the joined stream and goes to
        // onError.
        Observable.combineLatest(getHostListObservable(), getMacfilterObservable(),(parser,macfilterParser)-> getMacfilterHost(parser,macfilterParser))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Onhosts.hostInfo>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                            // On any failure the count reads zero online of zero total, and no
                            // further poll is scheduled, so polling stops until getHostList is
                            // called again.
                            view.showOnlineNum(String.format(TenApplication.getApplication().getString( R.string.connect_dev_equipment) , 0, 0));
                    }

                    @Override
                    public void onNext(List<Onhosts.hostInfo> hostInfoList) {
                        view.showHostList(hostInfoList);
                        int onlineNum = 0;
                        for (Onhosts.hostInfo hostInfo : hostInfoList) {
                            // Counts hosts whose online flag is set; e.g. five hosts with three
                            // online give the count string formatted with 3 and 5.
                            onlineNum = hostInfo.getOnline() ? onlineNum += 1 : onlineNum;
                        }
                        //显示在线设备和设备总数
                        if (hostInfoList.size()>0){
                            view.showOnlineNum(String.format(mContext.getString( R.string.connect_dev_equipment) , onlineNum, hostInfoList.size()));
                        } else {
                            view.showOnlineNum(String.format(mContext.getString( R.string.connect_dev_equipment) , 0, 0));
                        }
                        // The next poll is queued only after a successful result, so one slow
                        // reply delays the next request instead of letting requests overlap.
                        if (isCountinue) {
                            delayInfo(4);
                        }

                    }
                });
    }

    //获取设备备注名
    @Override
    public void getRemarks() {
        // Requests the remark names; the reply is cast to the 2002 parser to read its mark list.
        mRequestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onFailure(int state) {
                view.showRemarksFailed(state);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Onhosts.DeviceMarkList deviceMarkList = ((Protocal2002Parser) result).getDeviceMarkList();
                if (deviceMarkList != null) {
                    marksList = deviceMarkList.getMarksList();
                } else {
                    // With no list in the reply, the view first hears of the failure, then still
                    // receives the previous marksList, which is null if no list has arrived yet.
                    view.showRemarksFailed(-1);
                }

                view.showRemarks(marksList);
            }
        });
    }

    @Override
    public void pause() {
        // Stops the loop: the flag blocks scheduling after any reply still in flight, and the
        // pending timer is cancelled.
        isCountinue = false;
        if (mSubscriber != null) {
            if (!mSubscriber.isUnsubscribed()) {
                mSubscriber.unsubscribe();
            }
        }
    }

    @Override
    public void start() {
        // Only enables polling; no request is made here, and the loop begins with the next
        // successful getHostList.
        isCountinue = true;
    }
}
