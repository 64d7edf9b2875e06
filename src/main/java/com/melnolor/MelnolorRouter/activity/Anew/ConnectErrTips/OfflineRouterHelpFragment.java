/*
 * Keeps trying to reconnect to an offline router while this help screen is showing. Each resume
 * calls initNetWork. If the view is alive, it starts the ConnectionService and asks the host
 * activity to reconnect (only when a network is available), then schedules the same call again 6
 * seconds later. The resumed flag stops the loop on pause, and viewDestroyed stops it after the
 * view is destroyed. The single pending timer is kept in delaySubscriber, which each step cancels
 * before scheduling again.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.service.ConnectionService;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class OfflineRouterHelpFragment extends BaseFragment {

    private final String TAG = OfflineRouterHelpFragment.class.getSimpleName();
    /**
     * Set to true in onDestroyView and cleared in onActivityCreated; initNetWork does nothing
     * while it is true.
     */
    boolean viewDestroyed = false;
    /**
     * True only between onResume and onPause; both delayTime and the timer callback check it.
     */
    boolean resumed;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_offline_router_new;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "onDestroyView");
        super.onDestroyView();
        // Cleared again when the view is created anew, so polling stops only until then.
        viewDestroyed = true;
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "onPause");
        super.onPause();
        resumed = false;
        // Cancels the pending retry so nothing polls while the screen is paused.
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
            delaySubscriber.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        resumed = true;
        initNetWork();
    }

    /**
     * The one pending 6-second timer, if any, recorded from the subscriber's onStart.
     */
    Subscriber delaySubscriber;

    /**
     * Replaces any earlier timer, so at most one retry is ever pending.
     */
    private void delayTime() {
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
            delaySubscriber.unsubscribe();
        }
        if (resumed) {
            Observable.timer(6, TimeUnit.SECONDS)
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Checked again at fire time, because a pause during the 6 seconds
                            // must stop the loop.
                            if (resumed) {
                                initNetWork();
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Recorded in onStart, before the timer can fire, so a pause arriving
                            // during the wait can cancel it.
                            delaySubscriber = this;
                        }
                    });
        }
    }

    private void initNetWork() {
        LogUtil.e("jiang6", "isCuntinueSend = " + resumed + " isDestroyView = " + viewDestroyed);
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
            delaySubscriber.unsubscribe();
        }
        // A missing network only skips the reconnect attempt; the next check is still scheduled.
        if (!viewDestroyed) {
            if (Utils.isNetworkAvailable(app)) {
                reConnectRouter();
            }
            delayTime();
        }
    }


    /**
     * Does nothing without an attached activity. The service is always started. Only
     * MeshMainActivity and MainActivity are asked to reconnect, and other hosts get just the
     * service start.
     */
    public void reConnectRouter() {
        if (activity != null) {
            Intent intent = new Intent(activity, ConnectionService.class);
            activity.startService(intent);
            if (activity instanceof MeshMainActivity) {
                ((MeshMainActivity) activity).reConnectRouter();
            } else if (activity instanceof MainActivity) {
                ((MainActivity) activity).reConnectRouter();
            }
        }
    }

}
