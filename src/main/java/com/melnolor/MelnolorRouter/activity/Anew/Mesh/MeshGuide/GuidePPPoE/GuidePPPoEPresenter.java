/*
 * Drives the PPPoE setup through router requests and reports each outcome to the view. setWanCfg
 * starts the chain: on success it polls GetWanDiag, with counters that limit the retries. Once the
 * WAN is connected, it switches to polling GetMeshIdInfo through a stored interval subscription.
 * Every path that ends the chain clears the counters, so a later submit starts from zero.
 * getWanCfg is separate and only reads port 0's current config for the view.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1804Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Flow: submit the PPPoE config, poll the WAN diagnosis every 3 s until it connects, then poll
 * the mesh id every 3 s and hand it to the view. Every terminal path except the account error
 * goes through reset, which hides the popup.
 */
public class GuidePPPoEPresenter extends BaseModel implements GuidePPPoEContract.guidePPPoEPresenter {
    GuidePPPoEContract.guidePPPoEView view;
    /**
     * The count grows only while the status is dialing, connecting or disconnected, and is checked
     * against 10.
     */
    private int mDiagCount = 0;//拨号中重试次数
    /**
     * Counts only SERVER_ERROR and NORESP answers and is checked against 5, independent of the
     * dialing count.
     */
    private int mIgnoreCount = 0;//服务器无响应重试次数
    private int mMeshIdCount = 0;//获取meshId次数
    /**
     * Interval subscription of the mesh id polling, kept so that getMeshId can stop it once a full
     * id and password arrive.
     */
    private Subscription subscribe;

    public GuidePPPoEPresenter(GuidePPPoEContract.guidePPPoEView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void getWanCfg() {
        mRequestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Wan.WanCfg cfg = ((Protocal1802Parser) result).getWanCfg();
                // A missing config or an empty port list reaches the view as null, the same as a
                // failed request; only port 0 is passed on.
                List<Wan.WanPortCfg> list = cfg == null ? null : cfg.getWanList();
                view.showWanPortCfg(list == null || list.isEmpty() ? null : list.get(0));
            }

            @Override
            public void onFailure(int errorCode) {
                view.showWanPortCfg(null);
            }
        });
    }

    @Override
    public void setWanCfg(Wan.WanCfg wanCfg) {
        mRequestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Saving only stores the config; whether it connects is read afterwards from the
                // diagnosis.
                getWanDiag();
            }

            @Override
            public void onFailure(int errorCode) {
                reset();
                // reset comes first, so the popup is hidden before the view handles the error
                // code.
                view.ErrorHandle(errorCode);
            }
        });
    }

    private void getWanDiag() {
        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only the first diagnosis entry is read, and its error code is checked before its
                // status, so an error overrides any status that comes with it.
                Wan.WanDiag diag = ((Protocal1804Parser) result).getnWanDiag().getDiags(0);
                Wan.MESH_CONN_ERR err = diag.getErrcode();
                if (err == Wan.MESH_CONN_ERR.AUTH_ERROR) {
                    // Ends the polling with the counters cleared so the next submit starts fresh.
                    resetCount();
                    view.showAccountError();
                } else if (err == Wan.MESH_CONN_ERR.SERVER_ERROR || err == Wan.MESH_CONN_ERR.NORESP) {
                    // Post-increment: the test sees 0 to 4, so five retries run and the sixth such
                    // answer gives up, sending the enum's ordinal as the error type with -1 as the
                    // connection code.
                    if (mIgnoreCount++ < 5) {
                        retryWanDiag();
                    } else {
                        reset();
                        view.showTroubleType(err.ordinal(), -1);
                    }
                } else {
                    switch (diag.getStatus()) {
                        case UNPLUGED:
                            reset();
                            view.showTroubleType(0, 0);
                            break;
                        case CONNECTED:
                            // Diagnosis polling stops here; from now on the mesh id interval takes
                            // over.
                            retryGetMeshId();
                            break;
                        case DIALING:
                        case DISCONNECT:
                        case CONNECTING:
                            // Same post-increment count: ten retries 3 s apart, at least 30 s of
                            // waiting, before the trouble page opens with connection code 3.
                            if (mDiagCount++ < 10) {
                                retryWanDiag();
                            } else {
                                reset();
                                view.showTroubleType(0, 3);
                            }
                            break;
                        // Any other status ends the flow with the popup hidden and no trouble
                        // page.
                        default:
                            reset();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed diagnosis request ends the flow at once, without a retry.
                reset();
            }
        });
    }

    private void resetCount() {
        mDiagCount = 0;
        mIgnoreCount = 0;
        mMeshIdCount = 0;
    }

    private void reset() {
        resetCount();
        view.hidePopWindow();
    }

    private void retryWanDiag() {
        // timer emits once after 3 s; the error branch also polls again, so a timer error does not
        // stop the chain.
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                getWanDiag();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getWanDiag();
            }
        });
    }

    /**
     * Asks for the mesh id every 3 s, 8 times at most, then gives up with the popup hidden.
     */
    private void retryGetMeshId() {
        subscribe = Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The first tick comes 3 s after connecting, so ticks 0 to 7 send requests
                        // at about 3 to 24 s; the tick at about 27 s gives up if no full mesh id
                        // has arrived.
                        if (mMeshIdCount++ < 8) {
                            getMeshId();
                        } else {
                            // This is the Subscriber's own unsubscribe, which stops the interval
                            // before reset hides the popup.
                            unsubscribe();
                            reset();
                        }
                    }
                });
    }

    private void getMeshId() {
        mRequestService.GetMeshIdInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                BasicInfo.MeshIdInfo info = ((Protocal1605Parser) result).getMeshIdInfo();
                // Both the id and the password must be non-empty; otherwise the answer is ignored
                // and the next tick asks again.
                if (info.getMeshId().length() > 0 && info.getMeshPwd().length() > 0) {
                    // Guarded so a subscription that is already stopped is not unsubscribed again.
                    if (subscribe != null && !subscribe.isUnsubscribed()) {
                        subscribe.unsubscribe();
                    }
                    resetCount();
                    view.showNextStep(info.getMeshId());
                }
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }
}
