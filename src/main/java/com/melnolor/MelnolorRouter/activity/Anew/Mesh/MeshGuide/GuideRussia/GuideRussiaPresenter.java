/*
 * Submits a WAN configuration, then polls the router's WAN diagnosis until it reaches an outcome,
 * and once connected polls for the mesh ID and password before telling the view to advance.
 * Control runs from submitWanCfg to getWanDiag, which either reschedules itself on a three-second
 * timer, starts a three-second interval that calls getMeshId, or reports a trouble type. Three
 * counters shared across callbacks cap each retry loop. resetCount zeroes them and hides the popup
 * whenever polling gives up or fails.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideRussia;

import android.view.View;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1804Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GuideRussiaPresenter extends BaseModel implements GuideRussiaContract.guideRussiaPresenter {
    GuideRussiaContract.guideRussiaView view;
    private Wan.MESH_CONN_STA mStatus;//诊断结果
    private Wan.MESH_CONN_ERR errcode;//诊断错误原因
    /**
     * Capped at 8 mesh-ID requests per interval run.
     */
    private int mGetMeshIdSum = 0;//记录 之后获取meshId的 次数
    /**
     * Capped at 10 diagnosis retries while the link is still dialing, disconnected or connecting.
     */
    private int mCheckWanDiagSum = 0;//wd次数
    /**
     * Capped at 5 retries for server or no-response errors.
     */
    private int mIgnoreCount = 0;//记录 当 “诊断结果”判断出现网络问题时，wanDiag的重新获取次数
    /**
     * Holds the mesh-ID interval so both the tick handler and getMeshId can cancel it.
     */
    private Subscription subscribe;

    public GuideRussiaPresenter(GuideRussiaContract.guideRussiaView view) {
        this.view = view;
    }

    /*
    * 必须配置完基本上网参数，才能获取wanDiag
    * */
    @Override
    public void submitWanCfg(Wan.WanCfg wanCfg) {
        // Diagnosis polling starts only after the router accepts the config; a rejection ends the
        // flow at once with a toast.
        mRequestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                CustomToast.ShowCustomToast(R.string.usb_tip_operation_failed);
                view.hidePopwindow();
            }
            @Override
            public void onSuccess(BaseResult result) {
                getWanDiag();
            }

        });
    }

    private void getWanDiag() {
        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                // A failed diagnosis request is not retried; it ends the flow.
                resetCount();
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1804Parser protocal = (Protocal1804Parser) result;
                // Only the first diagnosis entry is examined.
                Wan.WanDiag wanDiag = protocal.getnWanDiag().getDiags(0);
                mStatus = wanDiag.getStatus();
                errcode = wanDiag.getErrcode();
                // An auth error shows the error hint and stops polling, resetting counters and
                // hiding the popup.
                if (errcode == Wan.MESH_CONN_ERR.AUTH_ERROR) {
                    resetCount();
                    view.isErrorVisible(View.VISIBLE);
                } else if (errcode == Wan.MESH_CONN_ERR.SERVER_ERROR || errcode == Wan.MESH_CONN_ERR.NORESP) {
                    // mIgnoreCount goes 0 to 4 across five retries spaced 3 s apart, so the sixth
                    // server or no-response reply, about 15 s in, reports the fault.
                    if (mIgnoreCount < 5) {
                        retryWanDiag();
                        mIgnoreCount++;
                    } else {
                        resetCount();
                        // NORESP is also reported under SERVER_ERROR's ordinal, with -1 as the
                        // dial error code.
                        view.showTroubleType(Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), -1);
                    }
                } else {
                    switch (mStatus) {
                        case UNPLUGED:
                            resetCount();
                            // Unplugged and dial timeout share trouble type 0 and differ only in
                            // the second argument.
                            view.showTroubleType(0, 0);
                            break;
                        case CONNECTED:
                            // The diagnosis counters are left as they are here; the mesh-ID
                            // interval runs on its own.
                            retryGetMeshId();
                            break;
                        case DIALING:
                        case DISCONNECT:
                        case CONNECTING:
                            // Ten retries at 3 s each give the link about 30 s to come up.
                            if (mCheckWanDiagSum < 10) {
                                retryWanDiag();
                                mCheckWanDiagSum++;
                            } else {
                                resetCount();
                                view.showTroubleType(0, 3);
                            }
                            break;
                        // Any other status ends silently, only hiding the popup.
                        default:
                            resetCount();
                            break;
                    }
                }

            }
        });

    }


    private void resetCount() {
        mGetMeshIdSum = 0;
        mCheckWanDiagSum = 0;
        mIgnoreCount = 0;
        view.hidePopwindow();
    }

    private void retryGetMeshId() {
       // The first tick fires after 3 s, not immediately. Each tick sends a request without
       // waiting for the previous reply: ticks 1 to 8 request, and the ninth tick, about 27 s in,
       // stops the interval.
       subscribe = Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mGetMeshIdSum < 8) {
                            getMeshId();
                            mGetMeshIdSum++;
                        } else {
                            // Nothing else stops the interval when the mesh ID never arrives, so
                            // it is cancelled here before resetting.
                            if (subscribe != null && !subscribe.isUnsubscribed()) {
                                subscribe.unsubscribe();
                            }
                            resetCount();
                        }
                    }
                });
    }

    private void retryWanDiag() {
        // A one-shot timer delivered on the main thread, so the follow-up request and any view
        // calls start on the UI thread.
        Observable t = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        Action1<Long> onNext = new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                getWanDiag();
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error still triggers the next diagnosis, so a timer failure does not stall
                // polling.
                getWanDiag();
            }
        };
        t.subscribe(onNext, onError);
    }


    /**
     * A reply counts only when both the mesh ID and the password are non-empty. Failed or
     * incomplete replies are ignored and left to the next interval tick.
     */
    public void getMeshId() {
        LogUtil.i("---------", "正在获取meshId");
        mRequestService.GetMeshIdInfo(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {

            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1605Parser protocal = (Protocal1605Parser) result;
                BasicInfo.MeshIdInfo meshIdInfo = protocal.getMeshIdInfo();
                String meshId = meshIdInfo.getMeshId();
                if (meshId.length() > 0 && meshIdInfo.getMeshPwd().length() > 0) {
                    // Stopping the interval before advancing prevents further requests and a
                    // repeated showNextStep. The counters are not reset on this path.
                    if (subscribe != null && !subscribe.isUnsubscribed()) {
                        subscribe.unsubscribe();
                    }
                    view.showNextStep(meshId);
                }
            }
        });
    }

    /**
     * Does nothing; the flow begins only through submitWanCfg.
     */
    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

}
