/*
 * Applies a WAN configuration to the router, then polls the router's WAN diagnosis until the mesh
 * link comes up, and after that polls for a mesh ID to pass to the view. setWanCfg stores the
 * config and sends it. On success, getWanDiag reads the diagnosis and branches: it retries at once
 * on an error code, re-polls after 3 seconds while the link is connecting or dialing, reports
 * trouble on an unplugged cable or on giving up, and starts a 3-second getMeshId interval once
 * connected. The retry limits are kept in instance counters shared by these callbacks. reset
 * clears all of them together and hides the popup.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1605Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1804Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GuideStaticPresenter extends BaseModel implements GuideStaticContract.guideStaticPresenter {

    GuideStaticContract.guideStaticView view;
    private int mErrorCount = 0;
    /**
     * Number of getMeshId polls made by the current interval; after 8, the interval stops.
     */
    private int count = 0;
    /**
     * Number of 3-second re-polls made while the WAN is connecting, dialing or disconnected; the
     * limit is 10.
     */
    private int circle = 0;
    //断开重连过程重试忽略次数
    private int mIgonre = 0;
    /**
     * Handle of the mesh ID polling interval, kept so that both getMeshId and the interval itself
     * can stop it.
     */
    private Subscription subscribe;
    /**
     * Last config passed to setWanCfg, kept so that retrySubmit can send it again.
     */
    private Wan.WanCfg mWanCfg;
    private Wan.MESH_CONN_STA mStatus ;
    private Wan.MESH_CONN_ERR errcode ;

    public GuideStaticPresenter(GuideStaticContract.guideStaticView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void setWanCfg(final Wan.WanCfg mWanCfg) {
        this.mWanCfg = mWanCfg;
        mRequestService.SetWanCfg(mWanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
                getWanDiag();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showErroCode(errorCode);
            }
        });
    }


    private void getWanDiag(){
        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
                // Only the first diagnosis entry is read, so the reply must hold at least one
                // entry; protobuf list access throws on an empty list.
                Wan.WanDiag diags = ((Protocal1804Parser)body).getnWanDiag().getDiags(0);
                mStatus = diags.getStatus();
                errcode = diags.getErrcode();

                //错误码不为0
                if(errcode != Wan.MESH_CONN_ERR.SUCCESS) {
                    // The error check comes before the status switch. With mIgonre counting 0 to
                    // 4, up to five immediate re-requests are made; the sixth failing reply resets
                    // the flow.
                    if(mIgonre < 5) {
                        getWanDiag();
                        mIgonre++;
                    } else
                        reset();
                }else{
                    switch (mStatus) {
                        case CONNECTED:           //连接成功
                            // Connected: diagnosis polling ends here and the mesh ID polling
                            // interval takes over.
                            delayRequest();
                            break;
                        case CONNECTING:           //上网信息验证中
                        case DISCONNECT:
                        case DIALING:
                            //拨号中的状态，转圈，延迟
                            if(circle < 10) {
                                circleRequest();
                                circle++;
                            }else{
                                reset();
                                view.showTroubleType(0, 3);
                            }
                            break;
                        case UNPLUGED:           //网线未插好
                            // Reset runs before the trouble report, so the popup is hidden and the
                            // counters are cleared before the view shows it.
                            reset();
                            view.showTroubleType(0, 0);
                            break;
                        default:
                            // Any other status ends the flow quietly, with no trouble report.
                            reset();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed diagnosis request is not retried; it ends the whole flow.
                reset();
            }
        });
    }

    /**
     * Clears every retry counter so that the next setWanCfg starts its limits from zero, and hides
     * the waiting popup.
     */
    private void reset(){
        mErrorCount = 0;
        count = 0;
        circle = 0;
        mIgonre = 0;
        view.hidePopWindow();
    }

    //重试
    private void retrySubmit() {
        // Waits 1.5 seconds, then resends the stored config, which starts the diagnosis cycle
        // again; with no config stored it only resets.
        Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (null != mWanCfg) {
                            setWanCfg(mWanCfg);
                        }else{
                            reset();
                        }
                    }
                });
    }

    /**
     * The ID is accepted only when both the mesh ID and the mesh password are non-empty. The
     * interval is then stopped before showNextStep, so no further polls fire. A failure or an
     * empty reply is ignored, and the next interval tick asks again.
     */
    public void getMeshId(){
        LogUtil.i("---------", "正在获取meshId");
        mRequestService.GetMeshIdInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult body) {
                BasicInfo.MeshIdInfo meshIdInfo = ((Protocal1605Parser)body).getMeshIdInfo();
                String meshId = meshIdInfo.getMeshId();
                if(meshId.length() > 0 && meshIdInfo.getMeshPwd().length() > 0){
                    if (subscribe != null && !subscribe.isUnsubscribed())
                        subscribe.unsubscribe();
                    view.showNextStep(meshId);
                }
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    private void delayRequest(){
        // The first tick comes 3 seconds after subscribing, and then every 3 seconds, delivered on
        // the main thread. Ticks 0 to 7 each poll for the mesh ID; the ninth tick stops the
        // interval and resets.
        subscribe = Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                if(count < 8) {
                                    getMeshId();
                                    count++;
                                }else {
                                    if (subscribe != null && !subscribe.isUnsubscribed())
                                        subscribe.unsubscribe();
                                    reset();
                                }
                            }
                        });
    }

    /**
     * A one-shot 3-second delay before asking for the diagnosis again; a timer error also leads to
     * the request, so polling goes on either way.
     */
    private void circleRequest(){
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
     * Sends the app's username to the cloud-account update. Only on success does it store "0"
     * under the given account key in the ManageShareDir preferences. Failures are dropped.
     */
    private void upAccount(final String account){
        mRequestService.requestUpdateCloudAccount(mApp.getUsername(), new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult info) {
                SharedPreferencesUtils.saveSharedPrefrences(
                        CommonKeyValue.ManageShareDir,
                        account, "0");
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    /**
     * Runs only when a cloud account is logged in. The account update follows the cloud-enable
     * request whether that request succeeds or fails.
     */
    private void bindCloudAccount(final String account){
        if (Utils.isLoginCloudAccount()) {
            mRequestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult info) {
                    upAccount(account);
                }

                @Override
                public void onFailure(int errorCode) {
                    upAccount(account);
                }
            });
        }
    }
}
