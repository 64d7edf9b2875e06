package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe that runs fetchWanConnectType on each subscription, so every subscriber triggers a
 * new request.
 */
final /* synthetic */ class ConnectDevicesListBasePresente$$Lambda$1 implements Observable.OnSubscribe {
    private final ConnectDevicesListBasePresente arg$1;

    private ConnectDevicesListBasePresente$$Lambda$1(ConnectDevicesListBasePresente connectDevicesListBasePresente) {
        this.arg$1 = connectDevicesListBasePresente;
    }

    public void call(Object obj) {
        this.arg$1.fetchWanConnectType((Subscriber) obj);
    }
}
