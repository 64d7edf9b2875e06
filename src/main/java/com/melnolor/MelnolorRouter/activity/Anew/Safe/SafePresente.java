/*
 * Computes a router safety score and drives the safe view from it. initSafeMark combines the
 * latest auto-safe state (Protocal1302Parser) with the safe check info (Protocal1300Parser). For
 * each pair it shows or hides the four auto-safe buttons, then starts the score animation. Only
 * one subscriber is held in subscription at a time. start passes the paused flag, and destory
 * cancels the held subscriber.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;
import com.melnolor.MelnolorRouter.network.net.Utils;

import rx.Observable;
import rx.Subscriber;

public class SafePresente extends BaseModel implements SafeContract.safePresente {
    /**
     * Set once by the constructor, which also registers this presenter with it.
     */
    SafeContract.safeView view;
    /**
     * Set by pause and never cleared here, so once pause has run, every later start passes true.
     */
    boolean paused;
    /**
     * The subscriber of the latest initSafeMark call, which destory and the next onStart cancel.
     */
    Subscriber subscription;

    public SafePresente(SafeContract.safeView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Starts at 100 and subtracts a cost for each weak setting. Example: all four auto states on,
     * auth_pwd_sta 1, and both band states 2 gives 100 - 13 = 87.
     */
    private int getSafePercent(Protocal1300Parser parser, Protocal1302Parser info) {
        int mark = 100;
        // With no auto-state info, the four auto-state costs (9 + 11 + 8 + 12 = 40) are skipped.
        if (info != null) {
            mark = info.getAutoState(0) == 1 ? mark : mark - 9;
            mark = info.getAutoState(1) == 1 ? mark : mark - 11;
            mark = info.getAutoState(2) == 1 ? mark : mark - 8;
            mark = info.getAutoState(3) == 1 ? mark : mark - 12;
        }
        final int auth_pwd_sta = parser.auth_pwd_sta;
        // Any auth_pwd_sta other than 0, 1 or 272 costs nothing.
        switch (auth_pwd_sta) {
            case 0:
                mark -= 28;
                break;
            case 1:
                mark -= 13;
                break;
            case 272:
                mark -= 15;
                break;
        }
        // Both bands 0 costs 32. Both non-zero costs 10 per band equal to 1. Exactly one band 0
        // costs 22, for example 2.4 GHz 0 and 5 GHz 2.
        if (parser.wifi_24_pwd_sta == 0 && parser.wifi_50_pwd_sta == 0) {
            mark -= 32;
        } else if (parser.wifi_24_pwd_sta != 0 && parser.wifi_50_pwd_sta != 0) {
            if (parser.wifi_24_pwd_sta == 1) {
                mark -= 10;
            }
            if (parser.wifi_50_pwd_sta == 1) {
                mark -= 10;
            }
        } else {
            // only one of the two bands has no password
            mark -= 22;
        }
        // Floors the score at 0.
        return mark >= 0 ? mark : 0;
    }

    @Override
    public void destory() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void initSafeMark(boolean readyInit) {
        // combineLatest fires once both sources have emitted and again on every later emission of
        // either, so the view may be redrawn several times per call.
        Observable.combineLatest(mergeRequestService.getAutoSafeState(), mergeRequestService.getSafeCheckInfo(), (protocal1302Parser, protocal1300Parser) -> {
            if (protocal1302Parser == null) {
                view.initGoneSafeButton();
            } else
                view.showAutoSafeButtons(protocal1302Parser.getAutoState(0), protocal1302Parser.getAutoState(1), protocal1302Parser.getAutoState(2), protocal1302Parser.getAutoState(3));
            view.startSafeAnimation(getSafePercent(protocal1300Parser, protocal1302Parser), readyInit);
            return "";
        }).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Falls back to showing all four buttons as on (1, 1, 1, 1) if command 1302 is
                // alive, otherwise hides them; either way it animates a full score of 100.
                if (Utils.IsModleCmdAlive(1302)) {
                    view.showAutoSafeButtons(1, 1, 1, 1);
                } else {
                    view.initGoneSafeButton();
                }
                view.startSafeAnimation(100, true);

            }

            @Override
            public void onNext(String s) {


            }

            @Override
            public void onStart() {
                super.onStart();
                // Cancels the previous request so only the newest one updates the view.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                subscription = this;

            }
        });
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void start() {
        initSafeMark(paused);
    }
}
