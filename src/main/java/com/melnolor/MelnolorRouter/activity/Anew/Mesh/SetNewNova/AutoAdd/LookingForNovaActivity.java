/*
 * Runs the automatic discovery and adding of a new mesh node while a spinning wheel plays. A scan
 * starts on resume and repeats on a two-second timer until a role-2 node whose serial was not
 * postponed appears, or until the rescan budget runs out and the manual-add screen opens.
 * Confirming the found-node dialog sends an add request, then polls the add result and later the
 * node's status by serial, each with its own retry budget, ending on the mesh main screen. All
 * timers deliver on the main thread.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.AutoAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.wheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * LookingForNovaActivity
 * Function:自动发现附近Nova
 */
public class LookingForNovaActivity extends BaseActivity<LookForContract.lookPresenter> implements View.OnClickListener,
        LookForContract.lookView{
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)//右上角功能菜单
            TextView tvBarMenu;
    @Bind(R.id.look_for_wheel)
    wheelView lookForWheel;

    /**
     * Holds the pending two-second scan timer so a newer scan or onPause can cancel it; only
     * delaySearch sets it.
     */
    private Subscriber mSubscriber;
    /**
     * newNova holds the found-node dialog built in foundNewDialog.
     */
    private DialogPlus addSucc,newNova;
    private Node.MxpManageList mxpList;
    private Node.MxpManage mxpManage;
    /**
     * Candidate picked by the latest scan. It is cleared before each timed rescan, and delay()
     * reads it to query the add result, skipping the query while it is null.
     */
    private Node.MxpInfo mxpInfo;
    /**
     * circle counts timed rescans since the last resume or postpone, count counts role-2 nodes in
     * the last list, and addNum counts failed add-result queries.
     */
    private int circle,count,addNum;
    /**
     * Wheel colors: one green at four falling alpha values, from 0xff down to 0xb5.
     */
    private int color[] = {0xff9aea89, 0xe89aea89, 0xd99aea89, 0xb59aea89};
    /**
     * sn is the serial currently offered or being added; product is its mode string, used with sn
     * to pick the dialog icon.
     */
    private String sn,product="";
    /**
     * Only serials postponed through the cancel button are added here, and showFoundSuccess skips
     * them, so a postponed node is not offered again while this activity lives.
     */
    private List<String> snList;//本次发现的sn

    /**
     * Shared recheck counter: not-yet-connected results in showCheckResult and errors in
     * showCheckError both draw on it, allowing eight delayed rechecks in total.
     */
    private int checkCount = 0;
    /**
     * isContinue is true at first and after every onPause, which makes the next resume start one
     * scan. While it is true, scan results do not schedule further scans.
     */
    private boolean isContinue = true,isStop=false;
    /**
     * Serial used by status checks; it is set only when the user confirms adding.
     */
    private String mCheckSN="";

    @Override
    public void ErrorHandle(int code) {

    }

    @Override
    protected void init2() {
        // The presenter is created here because setPresenter ignores its argument.
        presenter=new LookForPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation after the back navigation.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_looking_for_nova);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void setPresenter(LookForContract.lookPresenter presenter) {}

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the scan loop: the pending scan timer is cancelled, late results will not
        // reschedule, and a fresh scan becomes due on the next resume.
        isContinue = true;
        if (mSubscriber!=null&&!mSubscriber.isUnsubscribed())
            mSubscriber.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume gets the full rescan budget again.
        circle = 0;//反复读取list的次数
        if (isContinue) {
            presenter.checkNewNova();
            isContinue = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
                break;
        }
    }

    /**每2s查找未添加nova,累计5次返回结果*/
    private void delaySearch() {
        // Trace: circle is 0 on resume. Ticks that see circle 0 through 4 rescan, five rescans in
        // all. The next tick, with circle at 5, opens ManualAddResultActivity.
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Cancelling the earlier timer keeps at most one scan timer pending, so
                        // overlapping triggers such as a postpone during a scan do not double the
                        // polling.
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed())
                            mSubscriber.unsubscribe();
                        mSubscriber = this;
                    }

                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A timer error is handled like running out of rescans.
                        toNextActivity(ManualAddResultActivity.class);
                    }
                    @Override
                    public void onNext(Long aLong) {
                        if (circle<5){
                            // Clearing the candidate lets the next result pick a fresh one.
                            mxpInfo=null;
                            presenter.checkNewNova();
                            circle++;
                        }else{
                            toNextActivity( ManualAddResultActivity.class);
                        }
                    }
                });
    }

    private void delay() {
        // Waits three seconds before asking for the add result of mxpInfo; used after the add
        // request is accepted and after each failed result query.
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (mxpInfo != null)
                            presenter.querryNodeResult(mxpInfo);
                    }
                });
    }
    /**检测连接状态*/
    private void delayNodeStatus() {
        LogUtil.i("---------请求",checkCount+"");
        // Five-second wait before looking up mCheckSN; a timer error still triggers the lookup.
        // The isFinishing checks stop polling once the screen is closing.
        Observable.timer(5*1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (!isFinishing())
                                presenter.checkNodeBySN(mCheckSN);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (!isFinishing())
                                presenter.checkNodeBySN(mCheckSN);
                            }
                        });
    }

    @Override
    public void showCheckResult(Node.MxpInfo mxpInfo) {
        //检测是否连接上
        if (mxpInfo.getStatus()==1){
            // Status 1 ends the polling: the pop closes with the connected message and after 1.3 s
            // the main screen opens at page 0, even if the timer errors.
            PopUtil.hideSavePop(true,R.string.normal_pop_added_connected);
            //1.3秒自动跳回到我的菜单页面
            Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                                   @Override
                                   public void call(Long arg) {
                                       Intent intent = new Intent(context, MeshMainActivity.class);
                                       intent.putExtra("PAGE", 0);
                                       startActivity(intent);
                                   }
                               },
                            new Action1<Throwable>(){
                                @Override
                                public void call(Throwable arg) {
                                    Intent intent = new Intent(context, MeshMainActivity.class);
                                    intent.putExtra("PAGE", 0);
                                    startActivity(intent);
                                }
                            });
        }else{
            // Not yet connected: while checkCount is 0 to 7 another check is scheduled, so after
            // the first check from showRealAdd the ninth failing result overall gives up.
            if (checkCount < 8) {
                delayNodeStatus();
                checkCount++;
            }else {
                // Giving up hides the pop and opens the main screen after 1.3 s without a page
                // extra.
                PopUtil.hideSavePop();
                Observable.timer(1300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                startActivity(new Intent(context, MeshMainActivity.class));
                            }
                        });
            }
        }
    }

    @Override
    public void showFoundSuccess(List<Node.MxpInfo> mxpInfoList) {
        if (!isFinishing()) {
            count = 0;
            // Walks the whole list. Every role-2 node is counted, and each whose serial was not
            // postponed overwrites the candidate, so the last such node in list order wins.
            for (Node.MxpInfo mxpInfo : mxpInfoList) {
                if( 2 == mxpInfo.getRole()) {
                    sn = mxpInfo.getSerialNum();
                    if (!snList.contains(sn))
                        this.mxpInfo = mxpInfo;
                    count++;
                }
            }
            if (count > 0) {
                // Role-2 nodes exist but all were postponed, so the search ends on the main
                // screen.
                if (this.mxpInfo == null) {//无新nova
                    startActivity(new Intent(context, MeshMainActivity.class));
                    return;
                }
                // sn and product are read again from the chosen candidate because the loop left sn
                // at the last role-2 serial, which may belong to a postponed node.
                sn = this.mxpInfo.getSerialNum();
                product=this.mxpInfo.getMode();
                foundNewDialog();
            } else {
                // No role-2 node: rescan unless a pause has stopped the loop.
                if (isContinue)
                    return;
                delaySearch();
            }
        }
    }

    private void addNewNova(){
        // Builds a one-entry manage list for sn with opt 1 and the current time as its timestamp.
        mxpManage = Node.MxpManage.newBuilder().setSerialNum(sn).setOpt(1).build();
        mxpList = Node.MxpManageList.newBuilder().addMxp(mxpManage).setTimestamp(System.currentTimeMillis()).build();
        presenter.addNova(mxpList);
    }

    @Override
    public void showNotFound() {
        if (!isFinishing() && !isContinue)//判断fianl后无需再执行
            delaySearch();
    }

    //点击另起炉灶
    private void foundNewDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ms_dialog_found_nova, null);
        TextView snText = (TextView) view.findViewById(R.id.tv_nova_sn);
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_dev_icon);
        switch (Utils.getProductType(product,sn)){
            case "nova":
                iconView.setImageResource(R.mipmap.ic_look_for);
                break;
        }
        iconView.setImageResource(R.mipmap.ic_look_for);
        snText.setText(getResources().getString(R.string.found_nova_sn,sn ));
        // Not cancelable, so the user must press one of the two buttons.
        newNova = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                .setMargin(Utils.dip2px(context, 30), 0,
                        Utils.dip2px(context, 30), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_tv_confirm://另起炉灶
                                dialog.dismiss();
                                // Stores the confirmed serial so later status checks look up this
                                // node even if sn changes.
                                mCheckSN=sn;
                                addNewNova();
                                break;
                            case R.id.dialog_tv_cancel://先放一放
                                // Postponing resets the rescan budget and records the serial so
                                // the next scans skip it.
                                circle = 0;
                                snList.add(sn);
                                delaySearch();
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        newNova.show();
    }

    private void initValues() {
        tvTitleName.setText(R.string.look_for_title2);
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        lookForWheel.setColors(color);
        lookForWheel.start();
        // snList must exist before any scan result arrives, since showFoundSuccess reads it;
        // initValues runs in onCreate, before the first onResume starts a scan.
        snList=new ArrayList<>();
    }

    /**
     * 查询添加结果失败,不足5次则重新查询
     */
    @Override
    public void showRealFailed(int errorCode) {
        // Trace: addNum reaches 1 to 4 on the first four failures, each re-querying after 3 s; the
        // fifth failure gives up and opens the main screen after 1.3 s.
        addNum++;
        if (addNum >= 5) {
            PopUtil.hideSavePop();
            Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            startActivity(new Intent(context, MeshMainActivity.class));
                        }
                    });
        }else{
            delay();
        }
    }

    @Override
    public void toNextActivity(Class c) {
        // Skipped while finishing so late timers do not open screens over a closing activity.
        if (!isFinishing()) {
            startActivity(new Intent(context, c));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void showAddFailed() {
        //自动发现链接添加失败界面
        PopUtil.hideSavePop();
        delaySearch();
        CustomToast.ShowCustomToast(R.string.mesh_toast_add_fialed);
    }
    @Override
    public void showAddSuccess() {
        // Add request accepted: show the waiting pop and query the add result after 3 s.
        PopUtil.showSavePop(context,getWindow().getDecorView(),R.string.normal_pop_add);
        delay();
    }

    /**无法检测管理节点成功*/
    @Override
    public void showCheckError(int errorCode) {
        // Shares checkCount with showCheckResult, so errors and not-yet-connected results use up
        // one budget of eight rechecks.
        if (checkCount < 8) {
            delayNodeStatus();
            checkCount++;
        }else{
            PopUtil.hideSavePop();
            Observable.timer(1300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            startActivity(new Intent(context, MeshMainActivity.class));
                        }
                    });
        }
    }

    @Override
    public void showRealAdd() {
        // Add confirmed: the pop text changes, then after 1 s the connecting pop appears and the
        // first status check runs 5 s later.
        PopUtil.changPopContent(false,R.string.normal_pop_add_success);
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        //手动添加等待界面改为连接中
                        PopUtil.reconncetPop(context,R.string.normal_pop_added_connecting);
                        LogUtil.i("-----------","开始检测节点状态");
                        delayNodeStatus();
                    }
                });
    }
}
