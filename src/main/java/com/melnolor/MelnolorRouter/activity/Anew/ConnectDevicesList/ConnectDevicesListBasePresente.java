/*
 * Abstract base for the connected-devices list presenter. It holds the view, the running and
 * visible flags, one tracked RxJava subscriber and a field for WAN speed data. It also builds two
 * Observables that wrap the callback-style requests for WAN speed (command 602) and WAN connect
 * type. Subclasses implement initInfo to start loading. reFreshDatas unsubscribes the tracked
 * subscriber and then calls initInfo again, and pause clears running and unsubscribes. start only
 * sets running and loads nothing itself.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList;

import android.view.View;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0602Parser;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;

import rx.Observable;
import rx.Subscriber;

public abstract class ConnectDevicesListBasePresente extends BaseModel {
    /**
     * Set to true by start and to false by pause.
     */
    boolean running; // 是否正在运行
    ConnectDevicesListContract.ContractView view;
    /**
     * Only this one subscriber is tracked, and pause and reFreshDatas unsubscribe it only while it
     * is still subscribed. A subclass must store its active subscriber here for those two methods
     * to stop it.
     */
    Subscriber subscription;
    Protocal0602Parser wanSpeedData;
    /**
     * Starts as true; changed only through setVisible.
     */
    boolean visible=true;
    public ConnectDevicesListBasePresente(ConnectDevicesListContract.ContractView view) {
        this.view = view;
    }
    /**
     * The body runs once for each subscription. If command 602 is not alive, it emits a zero-rate
     * parser and hides the speed layout without sending a request. Otherwise a success goes to
     * onNext, and a failure goes to onError and also to the global error handler. The code here
     * never calls onCompleted, so the subscriber is not completed by this Observable.
     */
    Observable<Protocal0602Parser> createWanSpeedObservable() {
       return Observable.create(subscriber -> {
               boolean supporGet0602 = true;
               // Example: if Utils.IsModleCmdAlive(602) returns false, supporGet0602 becomes false
               // and the branch below takes the no-request path.
               if(!Utils.IsModleCmdAlive(602)){
                   supporGet0602 = false;
               }
               if(!supporGet0602){
                   subscriber.onNext(new Protocal0602Parser(0));
                   // This view call runs inside the Observable body, so it runs on whatever thread
                   // the subscription runs on.
                   view.showSpeedLayout(View.GONE);
               }else{
                   mRequestService.getWanSpeedRate(new ICompletionListener() {
                       @Override
                       public void onFailure(int errCode) {
                           LogUtil.i("----------", "获取速度失败");
                           // The error code travels as the Throwable's message, so code 5 becomes
                           // the message "5" and subscribers must read it back from that text.
                           subscriber.onError(new Throwable(errCode+""));
                           com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errCode);
                       }

                       @Override
                       public void onSuccess(BaseResult result) {
                           subscriber.onNext((Protocal0602Parser) result);
                       }
                   });
               }

       } );
   }
    /** Runs fetchWanConnectType on each subscription, so every subscriber triggers a new request. */
    Observable<Protocal0601Parser> createWanConnectTypeObservable() {
        return Observable.create(this::fetchWanConnectType);
    }
    /**
     *
     获取wan口链接方式
     */
   final void fetchWanConnectType(Subscriber subscriber){
       mRequestService.getWanConnectType( new ICompletionListener() {
           @Override
           public void onFailure(int errCode) {
               subscriber.onError(new Throwable(errCode+""));
               com.melnolor.MelnolorRouter.util.ErrorHandle.handleErrorCode(errCode);
           }
           @Override
           public void onSuccess(BaseResult result) {
               subscriber.onNext(( Protocal0601Parser)result);
           }
       });
   }
    /**
     *
     数据初始化
     */
    public abstract void initInfo();

    public boolean isVisible() {
        return visible;
    }

    void pause(){
        running = false;
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /**
     * Unsubscribing first stops the old stream from delivering to the view while initInfo starts a
     * new one.
     */
    public void reFreshDatas(){
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        initInfo();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The guard only avoids setting an already true flag, so repeated calls have no further
     * effect.
     */
    void start(){
        if (!running){
            running = true;
        }
    }
}
