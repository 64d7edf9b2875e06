package com.melnolor.MelnolorRouter.network.net.socket;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Holds no state, so a single shared instance serves every caller.
 */
final /* synthetic */ class RequestManager$$Lambda$2 implements Action1 {
    private static final RequestManager$$Lambda$2 instance = new RequestManager$$Lambda$2();

    private RequestManager$$Lambda$2() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Static target; the cast throws ClassCastException if the value is not a Throwable.
        RequestManager._lambda$directBindDevice$1((Throwable) obj);
    }
}
