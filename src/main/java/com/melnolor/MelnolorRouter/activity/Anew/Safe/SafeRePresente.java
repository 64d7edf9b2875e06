/*
 * Runs the re-check for SafeReActivity. Each initReSafe combines the 1302 and 1300 streams and
 * hands every pair, with the restart flag, to showRestartCheing. start requests a restart, and
 * destory cancels every pending check.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SafeRePresente extends BaseModel implements SafeContract.safeRePresente {
    SafeContract.safeReView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SafeRePresente(SafeContract.safeReView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void initReSafe(boolean restart) {
        // Every check is kept so that all of them can be cancelled when the screen is destroyed.
        subscriptions.add(Observable.combineLatest(mergeRequestService.getAutoSafeState(), mergeRequestService.getSafeCheckInfo(), (protocal1302Parser, protocal1300Parser) -> {
            view.showRestartCheing(protocal1300Parser, protocal1302Parser, restart);
            return "";
        }).subscribe(aLong -> {

        }, throwable -> view.showRestartCheing(new Protocal1300Parser(), new Protocal1302Parser(), false)));

    }

    @Override
    public void destory() {
        // clear unsubscribes every held check but leaves the composite usable for later adds.
        subscriptions.clear();
    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {
        initReSafe(true);
    }
}
