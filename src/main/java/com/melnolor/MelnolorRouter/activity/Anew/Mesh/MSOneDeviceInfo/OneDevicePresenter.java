/*
 * Loads data about one device through mRequestService and passes each result to the view. The host
 * list is polled: start sets isContiune and fetches at once. Each successful reply shows the hosts
 * and, while isContiune is still true, calls delayInfo, which fetches again five seconds later on
 * the main thread. pause clears the flag and cancels the pending timer. The other public methods
 * make one request each (set or get the MAC filter, remarks, user group, family group) and send
 * the outcome to a matching view callback.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2002Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2202Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2204Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Macfilter;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OneDevicePresenter extends BaseModel implements OneDeviceContract.oneDevicePresent {
    OneDeviceContract.oneDeviceView view;
    /**
     * True while host-list polling should continue. start sets it and pause clears it. It is
     * checked after each reply, so a reply that arrives after pause does not schedule another
     * round.
     */
    private boolean isContiune;
    /**
     * The pending five-second timer for the next host-list fetch. Only the latest one is kept.
     */
    private Subscription pollSubscription;

    public OneDevicePresenter(OneDeviceContract.oneDeviceView view) {
        this.view = view;

    }

    private void delayInfo() {
        // Cancels any earlier timer before replacing it, so two poll loops cannot run side by
        // side.
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
        }
        // The timer emits once after 5 seconds. observeOn moves the callback, and so the next
        // request, onto the Android main thread.
        pollSubscription = Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                getHostList();
            }
        });
    }


    /**
     * get Device info
     */
    private void getHostList() {
        mRequestService.GetHostList(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast expects GetHostList to report a Protocal2000Parser. Any other
                // BaseResult type throws ClassCastException here.
                Protocal2000Parser parser = (Protocal2000Parser) result;

                if (parser != null && parser.getHostLists() != null) {

                    List<Onhosts.hostInfo> hostsList = parser.getHostLists().getHostsList();
                    view.showSuccess(hostsList);
                }
                // The reschedule runs even when the reply held no host list. onFailure does not
                // reschedule, so a failed fetch ends polling until start is called again.
                if (isContiune) {
                    delayInfo();
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }


    @Override
    public void start() {
        isContiune = true;
        // The first fetch is immediate. Each later one starts 5 seconds after the previous reply.
        getHostList();
    }

    @Override
    public void pause() {
        isContiune = false;
        // Only the timer is cancelled. A request already in flight still completes, but with the
        // flag false it schedules nothing more.
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
        }
    }

    @Override
    public void addBlackList(Macfilter.mf_lists lists) {
        mRequestService.SetMacfilter(lists, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showAddSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showAddError();
            }
        });
    }

    /**
     * get black list
     */
    @Override
    public void getBlackList() {
        mRequestService.GetMacfilter(new ICompletionListener() {
            private List<Macfilter.mf_rule> rulesList;


            @Override
            public void onSuccess(BaseResult result) {
                Macfilter.mf_lists mfLists = ((Protocal2100Parser) result).getMf_lists();
                // A reply with no mf_lists gives a null rule list, and that case is reported with
                // code 2100.
                rulesList = mfLists != null ? mfLists.getRulesList() : null;
                if (rulesList != null) {

                    view.showBlackList(rulesList);
                } else {
                    view.showBlackError(2100);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showBlackError(errorCode);
            }
        });
    }

    /**
     * get device remark;
     */
    @Override
    public void getRemarkList() {
        mRequestService.GetRemarklist(new ICompletionListener() {
            private List<Onhosts.DevicMarks> marksList;


            @Override
            public void onSuccess(BaseResult result) {
                Onhosts.DeviceMarkList deviceMarkList = ((Protocal2002Parser) result).getDeviceMarkList();
                // showRemarks on the next lines runs in both branches. When no mark list came back
                // it follows showGetError(-1) and receives null, because marksList is never
                // assigned.
                if (deviceMarkList != null) {
                     marksList = deviceMarkList.getMarksList();
                } else {
                    view.showGetError(-1);
                }

                view.showRemarks(marksList);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showGetError(errorCode);
            }
        });
    }

    /**
     * get DeviceGroup
     */
    @Override
    public void getUserGroup() {
        mRequestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2202Parser parser = (Protocal2202Parser) result;

                // The device list is read only when a parsed group came back.
                if (parser != null && parser.getUserGroup() != null) {
                    List<Family.DeviceInfo> localList = parser.getUserGroup().getDevList();
                    view.showUser(localList);
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }


    /**
     * get family group
     */
    @Override
    public void getFamilyGroup() {
        mRequestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2204Parser parser = (Protocal2204Parser) result;
                // A reply with no family group is reported as error 546. A transport failure calls
                // onFailure, which does nothing.
                if (parser != null && parser.getFamilyGroup() != null) {
                    List<Family.familyRule> list = parser.getFamilyGroup().getFamilyRuleList();
                    view.showFamily(list);
                } else {
                    view.showGetError(546);
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }
}
