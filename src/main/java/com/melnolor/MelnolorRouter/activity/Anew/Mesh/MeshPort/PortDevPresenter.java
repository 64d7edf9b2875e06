/*
 * Presenter for the port device screen that calls the request service inherited from BaseModel.
 * getHostList fetches all hosts, keeps only the qualifying ones and hands them to the view.
 * getPortFwdCfg exposes the port forwarding config as an RxJava Observable. Both send failure
 * codes to the view, through different methods. start and pause do nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PortDevPresenter extends BaseModel implements PortDevContract.portDevPresenter{
    PortDevContract.portDevView view;
    public PortDevPresenter(PortDevContract.portDevView view) {
        this.view =view;
    }

    @Override
    public void getHostList() {
        mRequestService.GetHostList(new ICompletionListener() {
            // Holds the last full host list this listener received; only the filtered copy reaches
            // the view.
            private List<Onhosts.hostInfo> hostsList;

            @Override
            public void onFailure(int code) {
                view.showHostError(code);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                hostsList =((Protocal2000Parser) baseResult).getHostLists().getHostsList();
                List<Onhosts.hostInfo> list =new ArrayList<>();
                for (Onhosts.hostInfo info:hostsList
                     ) {
                    // Keeps hosts that are online with access below 3. An online host with access
                    // 2 is listed, while one with access 3, or any offline host, is not.
                    if(info.getOnline()&&info.getAccess()<3){
                        list.add(info);
                    }
                }
                view.showHostList(list);
            }
        });

    }

    /**
     * Wraps the port forwarding config request as an Observable that emits one parser result on
     * success; a failure goes to the view as well as to the subscriber.
     */
    Observable<Protocal2300Parser> getPortFwdCfg() {
        return Observable.create(subscriber -> mRequestService.GetPortFwdCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                subscriber.onNext((Protocal2300Parser) baseResult);
            }

            @Override
            public void onFailure(int code) {
                // The error's message is the failure code as text, so code 5 gives the message
                // "5". showError is called after the subscriber has received the error.
                subscriber.onError(new Throwable(code + ""));
                view.showError(code);
            }
        }));
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

}
