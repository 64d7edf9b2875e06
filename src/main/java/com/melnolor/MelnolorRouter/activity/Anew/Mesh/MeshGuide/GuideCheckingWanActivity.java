/*
 * Checks the WAN connection type and moves to the page for the reported type, or shows an error
 * state with retry options. onResume starts a loop through delayRequest, which waits 3 seconds on
 * the main thread and then calls getConnecType, which requests WAN detection through
 * requestService. The reply handlers call delayRequest again for failures, empty replies and the
 * still-undecided types. Polling therefore continues until a type is settled or count reaches its
 * limit. onPause sets isRequest and cancels the timer, so nothing more is scheduled until onResume
 * runs.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1803Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.RotateImageView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GuideCheckingWanActivity extends BaseActivity {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.img_guide_checking_wan)
    ImageView mCheckWan;
    @Bind(R.id.iv_rotate)
    RotateImageView ivRotate;
    @Bind(R.id.text_checking_type)
    TextView textCheckingType;
    @Bind(R.id.tv_help_tip)
    TextView tvHelpTip;
    @Bind(R.id.btn_check_again)
    Button btnCheckAgain;
    @Bind(R.id.tv_other_mode)
    TextView tvOtherMode;
    @Bind(R.id.iv_net_break)
    ImageView ivNetBreak;
    /**
     * Read from the "hand" intent extra, defaulting to false. It decides whether back may leave
     * this page.
     */
    private boolean hand;

    /**
     * DHCP, STATIC and ADLS are the values 0, 1 and 2 stored through app.setmConnectType for the
     * matching types.
     */
    private final int DHCP = 0;
    private final int STATIC = 1;
    private final int ADLS = 2;
    /**
     * Shared by the AP/DECTING branch, the UNPLUG branch and the timer's test, so answers of
     * either type add to one counter.
     */
    private int count = 0;
    private Subscription subscribe;
    /**
     * True means polling is stopped, and delayRequest returns early while it is true. It starts
     * true so that the first onResume starts the loop.
     */
    private boolean isRequest = true;


    /**
     * Holds the last type reported. The timer reads it to keep polling an unplugged WAN after
     * count passes 3.
     */
    private Wan.MESH_CONN_TYPE mConnecType;

    /**
     * Restores the waiting state by undoing each view change made by errorContent.
     */
    private void checkContent() {
        tvHelpTip.setText(R.string.guide_checking_detail_content);
        textCheckingType.setText(R.string.guide_checking_title);
        mCheckWan.setImageResource(R.mipmap.mesh_guide_checking_wan);
        ivRotate.setVisibility(View.VISIBLE);
        btnCheckAgain.setVisibility(View.GONE);
        ivNetBreak.setVisibility(View.GONE);
        tvOtherMode.setVisibility(View.GONE);
    }

    private void delayRequest() {
        if (isRequest) {
            return;
        }
        // Cancels any pending timer first, so only one is ever pending. Otherwise two timers could
        // each send a request.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            subscribe = null;
        }
        // Results are observed on the main thread because the callbacks lead to view updates in
        // errorContent and the reply handlers.
        subscribe = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Timer callback: it polls while count is under 3 or the WAN is unplugged,
                        // otherwise it resets the local IP and shows the error. Because count is
                        // only raised in the success handler, repeated request failures keep
                        // polling without limit.
                        if (count < 3 || mConnecType == Wan.MESH_CONN_TYPE.MESH_UNPLUG) {
                            getConnecType();
                        } else {
                            // 检测次数已达上限：重置本地 IP 并显示错误提示
                            Utils.resetLocalIP();
                            errorContent();
                        }
                    }
                }, new Action1<Throwable>() {
                    // A timer error requests again at once rather than waiting another 3 seconds.
                    @Override
                    public void call(Throwable throwable) {
                        getConnecType();
                    }
                });
    }

    /**
     * Switches to the error state by hiding the spinner and showing the retry button, the
     * other-mode link and the broken-net icon.
     */
    private void errorContent() {
        tvHelpTip.setText(R.string.guide_checking_detail_tip);
        textCheckingType.setText(R.string.guide_checking_error_title);
        btnCheckAgain.setVisibility(View.VISIBLE);
        tvOtherMode.setVisibility(View.VISIBLE);
        ivNetBreak.setVisibility(View.VISIBLE);
        ivRotate.setVisibility(View.GONE);
        mCheckWan.setImageResource(R.mipmap.ic_net_globe);

    }

    /**
     * Sends one detection request. Its reply decides the next step, and it does not check
     * isRequest itself.
     */
    private void getConnecType() {
        requestService.GetWanDetect(new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                delayRequest();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1803Parser result = (Protocal1803Parser) baseResult;
                Wan.WanConnType wanInfo = result.getWanConnType();
                // An empty reply retries after the delay and leaves count unchanged.
                if (wanInfo == null) {
                    delayRequest();
                } else {
                    mConnecType = wanInfo.getConntype();
                    switch (mConnecType) {
                        // Opens the DHCP page without finishing this one and stores the type as 0.
                        case MESH_DHCP:
                            toNextActivity(GuideDHCPActivity.class);
                            app.setmConnectType(DHCP);
                            break;
                        // The type is stored as 1, but this page stays and shows the error state
                        // instead of moving on.
                        case MESH_STATIC:
                            app.setmConnectType(STATIC);
                            errorContent();
                            break;
                        case MESH_AP:
                        // Trace: the first answer of this type, at count 0, schedules a retry and
                        // raises count to 1. The third answer raises it to 3, so when that timer
                        // fires, the count-under-3 test fails and the IP reset and error run.
                        case MESH_DECTING:
                            if (count < 3) {
                                delayRequest();
                                count++;
                            } else {
                                errorContent();
                            }
                            break;
                        // Trace: the first six unplugged answers schedule retries and raise count
                        // from 0 to 6. The seventh, at count 6, opens GuideNoWanActivity and
                        // finishes this page.
                        case MESH_UNPLUG:
                            if (count < 6) {
                                delayRequest();
                            } else {
                                Intent intent = new Intent(context, GuideNoWanActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            count++;
                            break;
                        // Stored as 2, then the PPPoE page opens.
                        case MESH_ADSL:
                            app.setmConnectType(ADLS);
                            toNextActivity(GuidePPPoEActivity.class);
                            break;
                        default:
                            errorContent();
                            break;
                    }
                }
            }
        });

    }

    /**
     * The back button is hidden, so the hand flag applies mainly to the system back key.
     */
    private void initValues() {
        headerTitle.setText(R.string.mesh_guide_nav_title);
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        hand = getIntent().getBooleanExtra("hand", false);
    }

    /**
     * Does not finish this page. On return, onResume restarts polling with count unchanged,
     * because onPause set isRequest.
     */
    private void toNextActivity(Class target) {
        startActivity(new Intent(GuideCheckingWanActivity.this, target));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void init2() {

    }

    @Override
    public void onBackPressed() {
        // Without hand, back only shows a toast and the page stays.
        if (hand) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }


    @OnClick({R.id.btn_back, R.id.btn_check_again, R.id.tv_other_mode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // btn_back follows the same hand rule as the system back key.
                onBackPressed();
                break;
            case R.id.btn_check_again:
                // Restores the waiting UI and resets count to 0. It then requests at once, without
                // the 3-second wait.
                checkContent();
                count = 0;
                getConnecType();
                break;
            case R.id.tv_other_mode:
                // Opens GuideChooseNetActivity while this page stays in the back stack.
                toNextActivity(GuideChooseNetActivity.class);
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_checking_wan);
        ButterKnife.bind(this);
        // Polling does not start here, because onResume starts it.
        initValues();
    }


    @Override
    public void onPause() {
        super.onPause();
        // isRequest is set before cancelling, so a reply arriving after the pause finds
        // delayRequest returning early and schedules nothing.
        isRequest = true;
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause cancels the timer and sets the subscribe field back to null, so resuming the
        // page starts a new poll.
        if (isRequest && subscribe == null) {
            // Must be cleared before delayRequest, which returns immediately while isRequest is
            // true.
            isRequest = false;
            delayRequest();
        }

    }
}
