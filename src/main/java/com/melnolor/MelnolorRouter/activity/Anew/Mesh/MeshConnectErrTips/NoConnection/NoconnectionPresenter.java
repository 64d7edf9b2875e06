/*
 * Polls for router reconnection while the screen is active. start sets continueSend and runs
 * initNetWork, which asks the view to reconnect when a network is available and then schedules
 * itself again after six seconds. pause clears the flag and cancels the pending timer. One static
 * instance is shared and rebound to whichever view asked for it last.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class NoconnectionPresenter extends BaseModel implements NoconnectionContract.Presenter {
    /**
     * Holds the pending six-second timer subscription so that pause and the next poll can cancel
     * it; it is set in onStart, before the timer fires.
     */
    Subscriber subscriber;
    private NoconnectionContract.View mView;
    boolean continueSend;
    public static NoconnectionPresenter instence;

    /**
     * Creates the instance once; each call replaces its view, so polling targets the newest
     * fragment.
     */
    public static NoconnectionPresenter getInstence(NoconnectionContract.View mView) {
        if (instence == null)
            instence = new NoconnectionPresenter();
        instence.mView = mView;
        return instence;
    }

    private void initNetWork() {
        LogUtil.e("jiang3", "isCuntinueSend = " + continueSend + " isDestroyView = " + mView.isDestroyView());
        // Dropping any pending timer first keeps at most one poll scheduled.
        if (subscriber != null && !subscriber.isUnsubscribed()) subscriber.unsubscribe();
        if (!mView.isDestroyView()) {
            if (Utils.isNetworkAvailable(mApp)) {
                mView.reConnectRouter();
            }
            delayTime();
        }
    }

    // poll again every 6 seconds while started
    private void delayTime() {
        if (subscriber != null && !subscriber.isUnsubscribed()) subscriber.unsubscribe();
        // No scheduler is given, so RxJava 1 fires this timer on its computation scheduler; onNext
        // re-checks continueSend because pause may run during the wait.
        if (continueSend) Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long L) {
                if (continueSend)
                    initNetWork();
            }

            @Override
            public void onStart() {
                super.onStart();
                subscriber = this;
            }
        });
    }

    @Override
    public void pause() {
        continueSend = false;
        if (subscriber != null && !subscriber.isUnsubscribed()) subscriber.unsubscribe();
    }

    @Override
    public void start() {
        continueSend = true;
        initNetWork();
    }
}
