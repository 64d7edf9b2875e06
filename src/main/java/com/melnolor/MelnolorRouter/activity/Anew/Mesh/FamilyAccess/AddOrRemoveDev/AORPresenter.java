/*
 * Builds the list of hosts that can be added to the family group by requesting the router's host
 * list and the current group, then merging both replies. Each request is wrapped as an Observable
 * that emits once on success and on failure errors with the code as its message. combineLatest
 * joins the two replies, keeps hosts with access level below 3 and drops any whose MAC is already
 * in the group. The remaining hosts are paired with unused ids from 0 to 199, which the group
 * reply computes into shared lists, and the result reaches the view on the main thread. start()
 * must run before getMainDevice so that those lists exist.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2202Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AORPresenter extends BaseModel implements AORContract.aorPresenter {

    AORContract.aorView view;
    /**
     * Filtered hosts from the latest merge; replaced with a new list on each combineLatest
     * emission.
     */
    private List<Onhosts.hostInfo> newHosts;
    /**
     * Ids from 0 to 199 that no group device holds, in ascending order; filled by the group reply
     * and read in onNext to give ids to new devices.
     */
    private List<Integer> mCanUseUserId;
    /**
     * Ids of the devices in the latest group reply, used only to work out the free ids.
     */
    private List<Integer> mAllUserId;
    /**
     * Devices last handed to the view, built on the main thread.
     */
    private List<Family.DeviceInfo> devs;

    public AORPresenter(AORContract.aorView view) {
        this.view = view;
    }

    @Override
    public void start() {
        mCanUseUserId = new ArrayList<>();
        mAllUserId = new ArrayList<>();
    }

    /**
     * Sends a new host-list request each time it is subscribed and emits the reply once;
     * onCompleted is never sent.
     */
    Observable<Protocal2000Parser> observeHostList() {

        return Observable.create(new Observable.OnSubscribe<Protocal2000Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal2000Parser> subscriber) {
                mRequestService.GetHostList(new ICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        // The numeric code travels only as the Throwable's message text.
                        subscriber.onError(new Throwable(""+errorCode));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal2000Parser protocal2000Parser = (Protocal2000Parser) result;
                        subscriber.onNext(protocal2000Parser);
                    }
                });
            }
        });
    }


    /**
     * Like observeHostList, but for the group reply; it also refreshes the shared id lists before
     * emitting.
     */
    Observable<Protocal2202Parser> observeUserGroup() {

        return Observable.create(new Observable.OnSubscribe<Protocal2202Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal2202Parser> subscriber) {
                mRequestService.GetUsrGrp(new ICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        subscriber.onError(new Throwable(""+errorCode));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // A null reply shows error -10068 and emits nothing, so combineLatest
                        // never produces a device list for this call.
                        if (result == null) {
                            view.showError(-10068);
                            return;
                        }
                        Protocal2202Parser protocal2202Parser = (Protocal2202Parser) result;

                        // These lists are rebuilt from each group reply, so a later call after
                        // start() sees only the ids in use now.
                        mAllUserId.clear();
                        mCanUseUserId.clear();
                        for (Family.DeviceInfo deviceInfo : protocal2202Parser.getUserGroup().getDevList()) {
                            int id = deviceInfo.getId();
                            mAllUserId.add(id);
                        }

                        // Free ids are every value in 0..199 not already taken; for example, group
                        // ids {0, 1, 5} give 2, 3, 4, 6, 7 and so on.
                        for (int i = 0; i < 200; i++) {
                            if (!mAllUserId.contains(i)) {
                                mCanUseUserId.add(i);
                            }
                        }

                        subscriber.onNext(protocal2202Parser);
                    }
                });
            }
        });

    }



    @Override
    public void getMainDevice() {
        // combineLatest emits only after both requests have emitted at least once, so the merge
        // always has a host reply and a group reply.
        Observable.combineLatest(observeHostList(),observeUserGroup(),(p1, p2) -> {

            List<Onhosts.hostInfo> hostsList = p1.getHostLists().getHostsList();
            List<Family.DeviceInfo> devList = p2.getUserGroup().getDevList();

            newHosts = new ArrayList<>();

            for (Onhosts.hostInfo hostsListBean : hostsList) {
                //只保留访问级别小于3的主机
                if (hostsListBean.getAccess() < 3) {
                    newHosts.add(hostsListBean);
                }
            }

            //过滤已经在家长组中的设备
            for (Iterator<Onhosts.hostInfo> iterator = newHosts.iterator(); iterator.hasNext(); ) {
                Onhosts.hostInfo hostsListBean = iterator.next();
                for (Family.DeviceInfo dev : devList) {
                    // The MAC strings are compared exactly, so differences in case or separators
                    // between the two replies count as different devices.
                    if (hostsListBean.getEthaddr().equals(dev.getEthaddr())) {
                        iterator.remove();
                    }
                }
            }

            return newHosts;

        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Onhosts.hostInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Onhosts.hostInfo> hostsListBeen) {

                devs = new ArrayList<>();

                for (int i = 0; i < hostsListBeen.size(); i++) {
                    Onhosts.hostInfo hostsListBean = hostsListBeen.get(i);
                    // The i-th filtered host takes the i-th free id: with free ids [2, 3, 4] and
                    // hosts A and B, A gets 2 and B gets 3.
                    Family.DeviceInfo dev = Family.DeviceInfo.newBuilder().setId(mCanUseUserId.get(i)).
                            setName(hostsListBean.getName()).setEthaddr(hostsListBean.getEthaddr()).build();

                    devs.add(dev);
                }

                view.showDevices(devs);
            }
        });
    }

    @Override
    public void pause() {

    }
}
