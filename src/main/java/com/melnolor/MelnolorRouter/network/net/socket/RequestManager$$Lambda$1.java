package com.melnolor.MelnolorRouter.network.net.socket;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Adapter that forwards an Action1 call to the RequestManager instance it holds.
 */
final /* synthetic */ class RequestManager$$Lambda$1 implements Action1 {
    /**
     * The RequestManager the call is forwarded to, kept for the whole life of the adapter.
     */
    private final RequestManager arg$1;

    private RequestManager$$Lambda$1(RequestManager requestManager) {
        this.arg$1 = requestManager;
    }

    private static Action1 get$Lambda(RequestManager requestManager) {
        return new RequestManager$$Lambda$1(requestManager);
    }

    /**
     * Creates a new adapter on every call, unlike the stateless adapters that share one instance.
     */
    public static Action1 lambdaFactory$(RequestManager requestManager) {
        return new RequestManager$$Lambda$1(requestManager);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        RequestManager requestManager = this.arg$1;
        // The cast throws ClassCastException if the emitted value is not a Long.
        requestManager._lambda$directBindDevice$0((Long) obj);
    }
}
