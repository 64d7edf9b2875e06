package com.melnolor.MelnolorRouter.network.net.socket;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final /* synthetic */ class RequestManager$RequestService$$Lambda$1 implements Action1 {
    private static final RequestManager$RequestService$$Lambda$1 instance = new RequestManager$RequestService$$Lambda$1();

    private RequestManager$RequestService$$Lambda$1() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Routes the Throwable to a static handler on RequestService.
        RequestManager.RequestService._lambda$getSysBaisicInfo$0((Throwable) obj);
    }
}
