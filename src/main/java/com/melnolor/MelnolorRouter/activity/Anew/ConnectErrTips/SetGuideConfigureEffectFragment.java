/*
 * Runs two timers after a setup step, starting from onStart. At 45 seconds it scans Wi-Fi,
 * disconnects the current network and adds the saved network using the SSID and password from
 * shared preferences. At 50 seconds, on the main thread, it tells the MainActivity host to connect
 * to the router and sets the static isCompleteAutoConnected flag. onStop cancels both timers, and
 * the flag is set to true again when the view is destroyed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SetGuideConfigureEffectFragment extends BaseFragment {


    /**
     * Static, so it is shared by all instances and outlives the fragment; it is set to true on
     * view destruction and when the reconnect timer finishes or fails.
     */
    public static boolean isCompleteAutoConnected = true;
    /**
     * The two timers of onStart; onStop cancels them and the next onStart starts them again.
     */
    private Subscription rejoinTimer, reconnectTimer;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_set_guide_configure_effect;
    }

    @Override
    public void onDestroyView() {
        isCompleteAutoConnected = true;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This timer runs on RxJava's default timer scheduler. The current network is dropped only
        // when getWifiInfo is not the literal "NULL". The security type is 3 when a password is
        // saved and 1 when it is empty. A null preference value throws a NullPointerException,
        // which is caught so the timer ends quietly.
        rejoinTimer = Observable.timer(45000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            try {
                WiFiUtil wiFiUtil = new WiFiUtil(activity);
                wiFiUtil.startScan();
                if (!wiFiUtil.getWifiInfo().equals("NULL")) {
                    wiFiUtil.disconnectWifi(wiFiUtil.getNetworkId());
                }
                String wifi = SharedPreferencesUtils.getSharedPrefrences("wifi", "ssid");
                String password = SharedPreferencesUtils.getSharedPrefrences("wifi", "password");
                LogUtil.e("wifi+password", wifi);
                wiFiUtil.addNetWork(wiFiUtil.createWifiInfo(wifi, password, (password.length() > 0) ? 3 : 1));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }, throwable -> {

        });
        // Fires 5 seconds after the rejoin step, on the main thread. It skips the call when the
        // fragment has no activity or the activity is finishing, and the cast requires the host to
        // be a MainActivity.
        reconnectTimer = Observable.timer(50000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            ((MainActivity) getActivity()).connectedRouter();
            isCompleteAutoConnected = true;
        }, throwable -> isCompleteAutoConnected = true);
    }

    @Override
    public void onStop() {
        // Both timers are created in onStart, so after each onStart they can be cancelled here
        // without a null check.
        rejoinTimer.unsubscribe();
        reconnectTimer.unsubscribe();
        super.onStop();
    }
}
