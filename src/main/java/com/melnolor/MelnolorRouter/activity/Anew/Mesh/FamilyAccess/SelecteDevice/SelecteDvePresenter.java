/*
 * Loads the router's host list and the user group in parallel and combines them into the hosts
 * that pass an access filter and are not already in the group. It then gives that list and an
 * online count to the view on the Android main thread. It also sends family group and user group
 * settings through mRequestService. getMainDev drives the loading, and the combiner rebuilds
 * newHosts on each emission.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2202Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SelecteDvePresenter extends BaseModel implements SelecteDevContract.selecetDevPresenter {
    SelecteDevContract.selectDevView view;
    /**
     * Holds the filtered host list and is rebuilt from scratch each time getMainDev's combiner
     * runs.
     */
    private List<Onhosts.hostInfo> newHosts;

    public SelecteDvePresenter(SelecteDevContract.selectDevView view){
        this.view = view;
    }


    /**
     * Wraps the callback-based GetHostList request in an Observable, so the request is only sent
     * when something subscribes. A failure both errors the stream, with the code as its message,
     * and shows the error on the view.
     */
    Observable<Protocal2000Parser> loadHostList(){
        return Observable.create(new Observable.OnSubscribe<Protocal2000Parser>(){
            @Override
            public void call(final Subscriber<? super Protocal2000Parser> subscriber) {
                mRequestService.GetHostList(new ICompletionListener(){
                    @Override
                    public void onSuccess(BaseResult result){
                        Protocal2000Parser o =(Protocal2000Parser)result;
                        subscriber.onNext(o);
                    }

                    @Override
                    public void onFailure(int error){
                        subscriber.onError(new Throwable(""+error));
                        view.showHostError(error);
                    }
                });
            }
        });
    }

    /**
     * Wraps GetUsrGrp in the same way, except that on success the device list is also pushed
     * straight to the view, separately from the combined result.
     */
    Observable<Protocal2202Parser> loadUserGroup(){

        return Observable.create(new Observable.OnSubscribe<Protocal2202Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal2202Parser> subscriber) {
                mRequestService.GetUsrGrp(new ICompletionListener() {

                    @Override
                    public void onSuccess(BaseResult result) {

                        Protocal2202Parser mprotoParser = (Protocal2202Parser)result;
                        subscriber.onNext(mprotoParser);
                        List<Family.DeviceInfo>mDevList = mprotoParser.getUserGroup().getDevList();
                        view.showUserGroup(mDevList);
                    }

                    @Override
                    public void onFailure(int error) {
                        subscriber.onError(new Throwable(""+error));
                        view.showHostError(error);
                    }
                });

            }
        });
    }


    @Override
    public void getMainDev() {

        // combineLatest emits only once both requests have produced a value, so if either fails no
        // list reaches the view. The combiner runs on the thread that delivered the later result.
        Observable.combineLatest(loadHostList(),loadUserGroup(),(protocal2000Parser, protocal2202Parser) -> {
            List<Onhosts.hostInfo>hostList = protocal2000Parser.getHostLists().getHostsList();
            List<Family.DeviceInfo>devList = protocal2202Parser.getUserGroup().getDevList();
            newHosts = new ArrayList<>();

            // Keeps only hosts whose access value is below 3; for example, hosts with access 1, 3
            // and 2 keep the first and third.
            for (Onhosts.hostInfo hosts :hostList) {
                if (hosts.getAccess()<3){
                    newHosts.add(hosts);
                }
            }
            // Drops every remaining host whose ethaddr matches a device already in the user group;
            // for example, hosts A and C, with C's ethaddr in devList, leave just [A].
            Iterator<Onhosts.hostInfo> iterator = newHosts.iterator();
            while (iterator.hasNext()){
                Onhosts.hostInfo nw = iterator.next();
                for (Family.DeviceInfo face : devList){
                    if (nw.getEthaddr().equals(face.getEthaddr())){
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
            public void onNext(List<Onhosts.hostInfo> newHosts) {
                view.showHostList(newHosts);
                int n = 0;
                for (Onhosts.hostInfo hof :newHosts){
                    if (hof.getOnline()){
                        n++;
                    }
                }
                // Formats connect_dev_equipment with the online count and the total; for example,
                // 1 online host out of 3 filtered hosts passes 1 and 3.
                view.showOnlineNum(mContext.getString(R.string.connect_dev_equipment,n,newHosts.size()));

            }
        });

    }

    @Override
    public void setFamilyGroup(Family.familyGroup mFmlyGrp) {
        // Reports success or the error code to the view; the result body is not read.
        mRequestService.SetFmlyGrp(mFmlyGrp, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSetSuccess();
            }

            @Override
            public void onFailure(int error) {
                LogUtil.i("----------", "###: "+error);
                view.showSetFailed(error);
            }
        });
    }

    @Override
    public void setUserGroup(Family.UserGroup userGroup) {

        // The outcome of this request only reaches the log, never the view.
        mRequestService.SetUsrGrp(userGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

            }

            @Override
            public void onFailure(int error) {
                LogUtil.i("----------", "***: "+error);
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }
}
