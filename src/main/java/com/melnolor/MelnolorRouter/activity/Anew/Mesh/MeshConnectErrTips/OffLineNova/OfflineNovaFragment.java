/*
 * Shows the offline help screen and, while the fragment is resumed, retries connecting to a router
 * every six seconds. onResume sets continueSend and calls initNetWork, which starts a reconnect
 * when the network is up and then schedules delayTime's timer; the timer calls initNetWork again,
 * so the two form a loop that onPause breaks by clearing continueSend and cancelling the stored
 * subscriber. Reconnects go through ConnectionService and then either the presenter or the host
 * MainActivity, and the presenter reports back through the view methods here, most of which
 * forward to the host MeshMainActivity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.service.ConnectionService;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class OfflineNovaFragment extends BaseFragment implements OfflineNovaFragmentContract.OfflineNovaView {
    OfflineNovaFragmentContract.OfflineNovaPresenter presenter;
    private final String TAG="OfflineNovaFragment";
    @Bind(R.id.tv_offline_info_result)
    TextView tvOfflineInfoResult;
    @Bind(R.id.ll_offline_info1)
    LinearLayout llOfflineInfo1;
    @Bind(R.id.ll_offline_info2)
    LinearLayout llOfflineInfo2;
    @Bind(R.id.ll_offline_info3)
    LinearLayout llOfflineInfo3;
    /**
     * True only between onResume and onPause; it is checked both before scheduling and when the
     * timer fires, so a timer that fires after onPause does nothing.
     */
    boolean continueSend;
    boolean destroyed=false;
    /**
     * The pending six-second timer, kept so that each new cycle and onPause can cancel it; a new
     * cycle replaces the timer instead of adding a second one.
     */
    Subscriber delaySubscriber;
    /**
     * Read and cleared by onResume; when it is true there, the old-account message is shown once.
     */
    public static boolean isOldAccountManage=false;
    /**
     * Cancels the previous timer first, then, while continueSend holds, waits six seconds and
     * re-enters initNetWork; timer errors and completion are ignored.
     */
    private void delayTime(){
        if(delaySubscriber!=null&&!delaySubscriber.isUnsubscribed()){
            delaySubscriber.unsubscribe();
        }
        if(continueSend){
            Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    if(continueSend){initNetWork();}

                }

                @Override
                public void onStart() {
                    super.onStart();
                    // onStart runs during subscribe, before the timer fires, so delaySubscriber
                    // points at this timer from the start and can cancel it.
                    delaySubscriber=this;
                }
            });
        }
    }
    /**
     * One retry step; the timer is cancelled first so a call from onResume does not leave an older
     * timer running beside the new one.
     */
    private void initNetWork(){
        LogUtil.e("jiang8","isCuntinueSend = "+continueSend+" isDestroyView = "+destroyed);
        if(delaySubscriber!=null&&!delaySubscriber.isUnsubscribed()){
            delaySubscriber.unsubscribe();
        }
        // Once onDestroyView has set destroyed, no reconnect or new timer is started, so the loop
        // ends until the view is created again.
        if(!destroyed) {
            if (Utils.isNetworkAvailable(app))
                reConnectRouter();
            // Scheduled even when no network is available, so polling goes on until connectivity
            // returns.
            delayTime();
        }
    }

    @Override
    public void setPresenter(OfflineNovaFragmentContract.OfflineNovaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_offline_nova_help;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built here only if none was given through setPresenter; onResume runs
        // after this, so initNetWork can use it.
        if(presenter==null)
            presenter=new OfflineNovaFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,v);
        // Reset because the same fragment instance can get a new view after onDestroyView.
        destroyed=false;
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG,"onResume");
        continueSend=true;
        initNetWork();
        if(isOldAccountManage){
            setOldAccountManage();
            isOldAccountManage=false;
        }
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG,"onPause");
        super.onPause();
        // Clearing the flag also stops the presenter's getAllLocalRouter, which checks
        // isCuntinueSend before scanning.
        continueSend=false;
        if(delaySubscriber!=null&&!delaySubscriber.isUnsubscribed()){
            delaySubscriber.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG,"onDestroyView");
        super.onDestroyView();
        destroyed=true;
        ButterKnife.unbind(this);
    }

    @Override
    public void toNextActivity(Class targetActivity) {
        Intent intent=new Intent(activity,targetActivity);
        activity.startActivity(intent);
    }

    @Override
    public void connectedRouter() {
        if(getActivity()!=null){
            ((MeshMainActivity)getActivity()).connectedRouter();
        }
    }
    @Override
    public void ErrorHandle(int code) {
       if(activity!=null){
           if(!ErrorHandle.handleRespCode(activity, code)){
               if(code == 9004||code == 9018){
                   CustomDialogPlus.showOtherLoginDialog(activity);
               }
           }
           if(code==9000+ Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal()){
               setOldAccountManage();
           }
       }

    }
    public void setOldAccountManage(){
        // It is skipped when detached, finishing or after the view is destroyed. The bound views
        // are null after ButterKnife.unbind.
        if(getActivity()!=null&&!getActivity().isFinishing()&&!destroyed){
            tvOfflineInfoResult.setText(R.string.mesh_shareaccounts_err_old_app_manage_desc);
            llOfflineInfo1.setVisibility(View.GONE);
            llOfflineInfo2.setVisibility(View.GONE);
            llOfflineInfo3.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean isCuntinueSend() {
        return continueSend;
    }

    @Override
    public void goToOldMain(RouterData routerData) {
        if(getActivity()!=null){
            ((MeshMainActivity)getActivity()).goToOldMain(routerData);
        }
    }

    @Override
    public void showLocalRouters() {
        if(getActivity()!=null){
            ((MeshMainActivity)getActivity()).showLocalRouters();
        }
    }


    /**
     * Starts ConnectionService on every call, then picks the path by host type: in
     * MeshMainActivity the presenter runs autoConnnectRouter, in MainActivity that activity's
     * reConnectRouter runs, and in any other host only the service is started.
     */
    public void reConnectRouter(){
        if(activity==null) return;
        Intent intent=new Intent(activity,ConnectionService.class);
        activity.startService(intent);
        if(activity instanceof  MeshMainActivity){
            presenter.autoConnnectRouter();
        }else if(activity instanceof MainActivity){
            ((MainActivity)activity).reConnectRouter();
        }
    }
}
