/*
 * Shows a troubleshooting page for a mesh WAN connection problem, choosing a title, reason and
 * suggestion text from the WAN mode, an error code and a connection status. onCreate binds the
 * views, and initValues reads these three values from the launching intent. When the intent
 * carries no mode, the mode comes from the app object or, failing that, from a WAN-config request
 * that retries every three seconds. Once the mode is known, showLayout fills the three text views.
 * The back button and the try button both simply leave the page.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1802Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * mesh异常Activity
 */
public class TroubleShootingActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_trouble_title)
    TextView meshTroubleTitle;
    @Bind(R.id.trouble_reason)
    TextView troubleReason;
    @Bind(R.id.trouble_suggestion)
    TextView troubleSuggestion;
    @Bind(R.id.mesh_guide_trouble_try)
    Button meshGuideTroubleTry;
    /**
     * WAN mode codes matched in showLayout; the three RUSSIA_ codes are never matched directly but
     * are first folded into DOUBLE_ACCESS when the mode comes from the app object or the WAN
     * config.
     */
    private final int DHCP = 0x0;
    private final int STATIC = 0x1;
    private final int ADLS = 0x2;
    private final int BRIGE = 0x10;
    private final int RUSSIA_PPPOE = 0x3;
    private final int RUSSIA_PPTP = 0x4;
    private final int RUSSIA_L2TP = 0x5;
    private final int DOUBLE_ACCESS = 0x11;
    /**
     * -1 means no mode is known yet; it is replaced from the intent, then the app object, then the
     * WAN-config reply, in that order.
     */
    private int mode = -1;
    private Intent intent;
    /**
     * Defaults to 0 when the intent has no ERROR_CODE extra, and is compared against MESH_CONN_ERR
     * ordinals and the literal 2 in showLayout.
     */
    private int mErr;
    /**
     * Defaults to -1 without a CONN_CODE extra; showLayout only reacts to 0 and 3, so -1 changes
     * no text in the branches that switch on it.
     */
    private int mStatus;

    /**
     * Left empty; all setup for this page runs from onCreate through initValues.
     */
    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_trouble);
        // Binding must come after setContentView so the ids exist, and before initValues, which
        // dereferences every bound view.
        ButterKnife.bind(this);
        initValues();
    }

    /**
     * 初始组件&变量
     */
    private void initValues() {
        headerTitle.setText(R.string.mesh_trouble_header_title);
        btnBack.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(this);
        meshGuideTroubleTry.setOnClickListener(this);
        intent = getIntent();
        mode = intent.getIntExtra("MODE", -1);
        mErr = intent.getIntExtra("ERROR_CODE", 0);
        mStatus = intent.getIntExtra("CONN_CODE", -1);
        LogUtil.i("--------", mode + "--" + mErr + "---" + mStatus);
        // A caller-supplied mode is used as given, without the RUSSIA_ to DOUBLE_ACCESS folding
        // below, and only in this case is the try button shown.
        if (mode != -1) {
            showLayout();
            meshGuideTroubleTry.setVisibility(View.VISIBLE);
        } else {
            mode = app.getMode();
            // If the app object yields -1 too, the mode is fetched over the network and showLayout
            // runs from the reply, so the texts stay as the layout left them until then.
            if (mode == -1) {
                getWanType();
            } else {
                // Example: an app mode of 4 (RUSSIA_PPTP) becomes DOUBLE_ACCESS, 0x11, so
                // showLayout uses its double-access texts; DHCP, 0, passes through unchanged.
                if (mode == RUSSIA_L2TP
                        || mode == RUSSIA_PPTP
                        || mode == RUSSIA_PPPOE) {
                    mode = DOUBLE_ACCESS;
                }
                showLayout();
            }
            // Without a caller-supplied mode the try button is hidden, leaving only the back
            // button.
            meshGuideTroubleTry.setVisibility(View.GONE);
        }
    }

    /**
     * 返回
     */
    private void onBackPress() {
        // Calls the parent's onBackPressed directly; both buttons in onClick end here.
        super.onBackPressed();
    }

    /**
     * 页面显示
     */
    private void showLayout() {
        // Picks texts by mode first, then by mErr, then in some branches by mStatus; any
        // combination that matches no branch leaves the three text views as the layout set them.
        // For example, DHCP with mErr equal to SUCCESS and mStatus -1 changes nothing, while ADLS
        // with an mErr that is not SUCCESS, AUTH_ERROR or CLOUD_OFFLINE shows the no-response
        // texts.
        switch (mode) {
            case DHCP://wan连接方式为DHCP
                if (mErr == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {
                    switch (mStatus) {
                        case 0://没有wan口连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3:
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_noconnect_recommoned);
                            break;
                    }
                } else if (mErr == 2) {//ip地址冲突
                    switch (mStatus) {
                        case 0://没有wan口连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3://未连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_noconnect_recommoned);
                            break;
                    }
                } else if (mErr == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {//路由器连接网络
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                }
                break;
            case STATIC://wan static模式
                if (mErr == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {//连接成功
                    switch (mStatus) {
                        case 0://没有wan口连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3://未连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            // Unlike DHCP, a static-mode status 3 uses the static reason and
                            // suggestion texts.
                            troubleReason.setText(R.string.mesh_trouble_static_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_static_recommoned);
                            break;
                    }
                } else if (mErr == 2) {//ip地址冲突
                    switch (mStatus) {
                        case 0://没有wan口连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3://未连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_static_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_static_recommoned);
                            break;
                    }
                } else if (mErr == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {//路由器连接网络
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                }
                break;
            case ADLS://wan pppoe模式
                if (mErr == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {
                    switch (mStatus) {
                        case 0://没有wan口连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3://未连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_pppoe_norespons_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_pppoe_norespons_recommoned);
                            break;
                        default:
                            break;
                    }
                } else if (mErr == Wan.MESH_CONN_ERR.AUTH_ERROR.ordinal()) {//pppoe用户名密码错
                    meshTroubleTitle.setText(R.string.mesh_trouble_pppoe_auth_failed);
                    troubleReason.setText(R.string.mesh_trouble_pppoe_pwd_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_pppoe_pwd_recommoned);
                } else if (mErr == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {//路由器连接网络
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                } else {
                    //pppoe连不上服务器
                    meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                    troubleReason.setText(R.string.mesh_trouble_pppoe_norespons_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_pppoe_norespons_recommoned);
                }
                break;
            // Bridge mode ignores mStatus: only CLOUD_OFFLINE is told apart, and every other error
            // gets the AP texts.
            case BRIGE:
                if (mErr == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {//路由器连接网络
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                } else {
                    //无连接
                    meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                    troubleReason.setText(R.string.mesh_trouble_ap_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_ap_recommoned);
                }
                break;
            case DOUBLE_ACCESS:
                //二级路由pppoe模式
                if (mErr == Wan.MESH_CONN_ERR.SUCCESS.ordinal()) {
                    switch (mStatus) {
                        case 0://没有wan口连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_nowan_title);
                            troubleReason.setText(R.string.mesh_trouble_nowan_reason);
                            troubleSuggestion.setText(R.string.mesh_trouble_nowan_recommoned);
                            break;
                        case 3://未连接
                            meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                            troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                            // Double access reuses the DHCP no-connection reason but pairs it with
                            // its own suggestion string.
                            troubleSuggestion.setText(R.string.ms_net_setting_russia_error);
                            break;
                        default:
                            break;
                    }
                } else if (mErr == Wan.MESH_CONN_ERR.AUTH_ERROR.ordinal()) {
                    //pppoe,用户名密码错
                    meshTroubleTitle.setText(R.string.mesh_trouble_pppoe_auth_failed);
                    troubleReason.setText(R.string.mesh_trouble_pppoe_pwd_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_pppoe_pwd_recommoned);
                } else if (mErr == Wan.MESH_CONN_ERR.CLOUD_OFFLINE.ordinal()) {
                    //路由器连接网络
                    meshTroubleTitle.setText(R.string.mesh_trouble_offline_title);
                    troubleReason.setText(R.string.mesh_trouble_offline_reason);
                    troubleSuggestion.setText(R.string.mesh_trouble_offline_recommoned);
                } else {
                    meshTroubleTitle.setText(R.string.mesh_trouble_title2);
                    troubleReason.setText(R.string.mesh_trouble_noconnect_reason);
                    troubleSuggestion.setText(R.string.ms_net_setting_russia_error);
                }
            // Reached for mode -1 and any value not listed above, including RUSSIA_ codes passed
            // in through the intent, so nothing is set; DOUBLE_ACCESS also runs into this case,
            // where it does nothing more.
            default:
                break;
        }
    }





    /**
     * Asks the router for its WAN config and, on success, resolves mode from it and fills the
     * page; each failure schedules a new attempt through the timer below.
     */
    private void getWanType() {

        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int error_code) {
                LogUtil.i("-------onFailure", "" + error_code);
                // Every failure asks again 3 seconds later, until a reply succeeds or the page is
                // left.
                Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // The check stops the retry chain once the activity is finishing, so no
                    // request is made for a closing page; timer errors go to an empty handler,
                    // which also ends the chain.
                    if (!isFinishing()) {
                        getWanType();
                    }
                }, throwable -> {
                });
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The reply is cast to the 1802 parser, the type this request's result is read as,
                // and only the first WAN port's mode is used.
                Protocal1802Parser parser = (Protocal1802Parser) result;
                Wan.WanPortCfg wanPortCfg = parser.getWanCfg().getWan(0);
                mode = wanPortCfg.getMode();
                LogUtil.i("-------mode", mode + "");
                // Same folding as in initValues: RUSSIA_ modes 3, 4 and 5 become DOUBLE_ACCESS
                // before showLayout.
                if (mode == RUSSIA_PPPOE || mode == RUSSIA_PPTP || mode == RUSSIA_L2TP) {
                    mode = DOUBLE_ACCESS;
                }
                showLayout();
            }
        });
    }

    public enum TROUBLETYPE {NO_REMOTE_RESPONSE, VALIDATION_FAILS, NO_WAN}//异常类型

    @Override
    public void onClick(View v) {
        // The try button does the same as back, returning to the previous screen.
        switch (v.getId()) {
            case R.id.btn_back://返回键
                onBackPress();
                break;
            case R.id.mesh_guide_trouble_try://重试
                onBackPress();
                break;

        }
    }

    /**
     * @param tClass 传进去class就跳
     */
    private void toNextActivity(Class tClass) {
        // Finishing after starting the target removes this page from the back stack, so pressing
        // back on the next screen skips it.
        startActivity(new Intent(context, tClass));
        finish();
    }
}
