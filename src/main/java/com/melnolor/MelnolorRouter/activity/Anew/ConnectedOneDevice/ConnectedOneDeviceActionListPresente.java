/*
 * Presenter for a single connected device's action list, keyed by the device MAC and bound to a
 * view that it registers itself with. start() fires four independent asynchronous reads through
 * mRequestService: the hand QoS rule, the blacklist mode, the QoS speed bounds and the
 * parent-control state. Each callback pushes its result straight to the view. User actions
 * (blacklist, online reminder, alias, speed limit) send write requests and then update the view.
 * setLimit depends on state filled by those reads: it does nothing until qosParser is set, and it
 * validates against the default bounds until the bounds reply arrives.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import android.view.View;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0907Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1104Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class ConnectedOneDeviceActionListPresente extends BaseModel implements ConnectedOneDeviceConstract.ConnectedOneDevActionListPresente {
    /**
     * Last hand QoS reply, stored by initQosInfo on success. setLimit validates against it and its
     * failure path restores the view from its rule 0.
     */
    Protocal1100Parser qosParser;
    ConnectedOneDeviceConstract.ConnectedOneDevBottomView view;
    String mac;
    /**
     * Global MAC filter taken from the last successful 907 reply.
     */
    UcMRubNet.globel_mac_filter macFilter;

    public ConnectedOneDeviceActionListPresente(ConnectedOneDeviceConstract.ConnectedOneDevBottomView view, String mac) {
        this.view = view;
        this.mac = mac;
        // Registers with the view here, so the view can reach this presenter before start() runs.
        this.view.setPresenter(this);
    }
    /**
     * Bounds that setLimit validates against. The defaults stay in force until getMaxLimitRate
     * succeeds; on failure the previous values are kept.
     */
    int upMaxSpeed=38400;
    int downMaxSpeed=38400;
    float upMinSpeed=0.0f;
    float downMinSpeed=0.0f;
    private void getMaxLimitRate() {
        mRequestService.getQosSpeedMax(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.ErrorHandle(errorCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1104Parser protocal1104Parser = (Protocal1104Parser) result;
                // Max values use integer math, so a reply of 300 gives 300*1024/8 = 38400. Min
                // values use float math before one-decimal rounding, so 0.1 gives 12.8.
                downMaxSpeed=protocal1104Parser.down_max_speed*1024/8;
                upMaxSpeed=protocal1104Parser.up_max_speed*1024/8;
                downMinSpeed=Utils.getValidFloatOneDecimal(protocal1104Parser.down_min_speed*1024f/8f);
                upMinSpeed=Utils.getValidFloatOneDecimal(protocal1104Parser.up_min_speed*1024f/8f);
            }
        });
    }

    /**
     * Chooses by supported command. With 907 it queries the router and marks the item true only
     * when the MAC mode is 1, or false on failure. With 900 alone it marks true without a request.
     * Otherwise it marks false.
     */
    private void initBlackListAndOnlinTip() {
        if (Utils.IsModleCmdAlive(907)) {
            mRequestService.getGlobleMacControl(new CloudICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    view.initBlackItem(false);
                    view.ErrorHandle(errorCode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0907Parser protocal0907Parser = (Protocal0907Parser) result;
                    macFilter = protocal0907Parser.globel_mac_filter_2;
                    view.initBlackItem(protocal0907Parser.getMacMode() == 1);
                }
            });
        } else if (Utils.IsModleCmdAlive(900)) {
            view.initBlackItem(true);
        } else {
            view.initBlackItem(false);
        }
    }

    /**
     * Strips trailing zeros and then a trailing dot, only while a dot remains, at most 9
     * characters. "12.500" becomes "12.5", "3.0" becomes "3", and "100" is unchanged because it
     * has no dot.
     */
    private String removeZero(String value) {
        String value2 = value;
        int i = 0;
        while (i < 9 && (value2.endsWith("0") || value2.endsWith(".")) && value2.contains(".")) {
            value2 = value2.substring(0, value2.length() - 1);
            i++;
        }
        return value2;
    }
    @Override
    public void addBlackList() {
            // On success the dialog closes and the screen finishes; on failure the screen stays
            // open.
            mRequestService.SetRubNetAccessUserOperate(mac, UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_BLACKLIST, new ICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    switch (errorCode) {
                        // Codes 80, 88, 89 and 90 show the rule-full message, and any other code
                        // shows the generic failure. Both paths then pass the code to ErrorHandle.
                        case 80:
                        case 88:
                        case 89:
                        case 90:
                            CustomToast.ShowCustomToast(R.string.common_rule_full);
                            break;
                        default:
                            CustomToast.ShowCustomToast(R.string.connectone_tip_addblacklist_fail);
                            break;
                    }
                    view.ErrorHandle(errorCode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    view.dissmissDialogPlus();
                    view.finish();
                }
            });
    }

    @Override
    public void initOnlineTipSwitch(boolean isNeedOnlineRemind) {
        // true removes the device from the trust list and false adds it. Only after that succeeds,
        // and only if command 902 is supported, is the rub-net status set to 1.
        mRequestService.SetRubNetAccessUserOperate(mac, isNeedOnlineRemind ?
                UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_TRUSTLIST :
                UcMRubNet.rub_net_opt.RUB_NET_OPT_ADD_TO_TRUSTLIST, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.ErrorHandle(errorCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                if (Utils.IsModleCmdAlive(902)) {
                    mRequestService.setRubNetStatus(1, new ICompletionListener() {
                        @Override
                        public void onFailure(int errorCode) {
                            CustomToast.ShowCustomToast(R.string.save_failed);
                            view.ErrorHandle(errorCode);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            CustomToast.ShowCustomToast(R.string.save_successfully);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initParentSwitch() {
        // Without command 1200 no request is made and the view is left as it is.
        if (Utils.IsModleCmdAlive(1200)) {
            mRequestService.getParentControl(UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC, mac, new ICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    view.showPcStateVisible(View.GONE);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Protocal1200Parser parser = (Protocal1200Parser) result;
                    // Only the first rule is read: the state shows when its pc_flag is 1, and
                    // hides on an empty list or failure.
                    if (parser.ruleArray.size() == 0) {
                        view.showPcStateVisible(View.GONE);
                    } else {
                        OlHostDev dev = parser.ruleArray.get(0);
                        boolean enable = dev.pc_flag == 1;
                        view.showPcStateVisible(enable ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void initQosInfo() {
        mRequestService.getHandQos(mac, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showSpeedStateVisible(View.GONE);
                view.ErrorHandle(errorCode);
                // false here versus true on both success paths tells the view whether loading
                // succeeded.
                view.hideLoadingDialog(false);
            }

            @Override
            public void onSuccess(BaseResult result) {
                qosParser = (Protocal1100Parser) result;

                // Only the first rule (index 0) is shown. With no rules, the speed state is hidden
                // and the loading dialog is hidden.
                if (qosParser.qosInfo.getRuleCount() != 0) {
                    // Negative rates are clamped to zero after rounding, so a rate of -100, the
                    // value setLimit checks for, ends up as 0 here.
                    float down_limit = Utils.getValidFloatOneDecimal(qosParser.getDownRate(0));
                    if (down_limit <0){
                        down_limit=0f;
                    }
                    float up_limit = Utils.getValidFloatOneDecimal( qosParser.getUpRate(0));
                    if (up_limit <0){
                        up_limit=0f;
                    }
                    view.showQosInfo(qosParser.getEnable(0), up_limit, down_limit);
                    view.showLimitRateInfo(up_limit, down_limit);
                    // Hidden only when both limits are zero.
                    view.showSpeedStateVisible((up_limit == 0 && down_limit == 0) ? View.GONE : View.VISIBLE);
                    view.hideLoadingDialog(true);
                } else {
                    view.showSpeedStateVisible(View.GONE);
                    view.hideLoadingDialog(true);
                }
            }
        });
    }

    /**
     * Does nothing, so replies still pending keep updating the view.
     */
    @Override
    public void pause() {

    }

    @Override
    public void modifyAlias(final String nickname, boolean verifyNanme) {
        // An empty alias only shows a toast. When verifyNanme is false the name is sent unchecked.
        // When verification fails, nothing is sent and no toast is shown here.
        if (nickname.equals("")) {
            CustomToast.ShowCustomToast(R.string.alias_empty);
        } else if (!verifyNanme || DetectedDataValidation.VerifyHostName(nickname)) {
            mRequestService.setNickname(mac, nickname, new ICompletionListener() {
                @Override
                public void onFailure(int errorCode) {
                    view.ErrorHandle(errorCode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    view.dissmissDialogPlus();
                    view.setTitle(nickname);
                }
            });
        }
    }

    @Override
    public void setLimit(int type, String rightMaxValue,  String leftMinValue ) {
        String fmt=TenApplication.getApplication().getString( R.string.speed_control_by_hand_err_tip_kb );
        final float down_limit,up_limit ;
        String downSpeedValue = leftMinValue; //下载
        String upSpeedValue = rightMaxValue;   //上传
        // The checks below run on these strings, so an empty field passes as "0".
        if (downSpeedValue .equals( "" )){//为空时按零处理
            downSpeedValue="0";
        }
        if (upSpeedValue.equals( "" )){
           upSpeedValue="0";
        }
        // Before initQosInfo succeeds, nothing is sent and no message is shown.
        if (qosParser!=null){
            // Each direction is validated only when rule 0's rate for it is not -100. Download is
            // checked first, and only the first failure is reported, with that direction's min and
            // max formatted into the tip.
            if ( qosParser .getDownRate(0) != -100 &&!DetectedDataValidation.VerifyHandBandwidthControl(downMinSpeed, downMaxSpeed, downSpeedValue)){
                CustomToast.ShowCustomToast(String.format(fmt,downMinSpeed,downMaxSpeed));
            }else if ( qosParser .getUpRate(0) != -100 &&!DetectedDataValidation.VerifyHandBandwidthControl(upMinSpeed, upMaxSpeed, upSpeedValue)){
                CustomToast.ShowCustomToast(String.format(fmt,upMinSpeed,upMaxSpeed));
            }else {
                down_limit = Float.valueOf(downSpeedValue);
                up_limit =Float.valueOf( upSpeedValue);
                // A zero limit is sent as -1. For example, an empty upload field becomes "0", then
                // 0, then -1.
                final float finalup_limit = up_limit == 0 ? -1 : up_limit;
                final float finaDown_limit = down_limit == 0 ? -1 : down_limit;
                mRequestService.setHandQos(UcMHandQos.hand_qos_set_param_opt.HAND_QOS_OPT_SET_UPDATE, 1
                        , mac, Utils.getValidFloat(finalup_limit), Utils.getValidFloat(finaDown_limit), new ICompletionListener() {
                            @Override
                            public void onFailure(int errorCode) {

                                // Restores the view from the stored rule 0 values, which here are
                                // not clamped or rounded.
                                view.showQosInfo(qosParser.getEnable(0), qosParser.getUpRate(0), qosParser.getDownRate(0));
                                view.ErrorHandle(errorCode);
                            }

                            @Override
                            public void onSuccess(BaseResult result) {
                                view.dissmissDialogPlus();
                                view.showLimitRateInfo(finalup_limit, finaDown_limit);
                                LogUtil.e("debuglog", "finalup_limit=" + finalup_limit + "finaDown_limit=" + finaDown_limit);
                                // Hidden only when both entered values were zero, since only zero
                                // maps to -1.
                                view.showSpeedStateVisible((finalup_limit == -1f && finaDown_limit == -1f) ? View.GONE : View.VISIBLE);
                                // When command 1103 is supported, the global speed control is
                                // switched to 1 after the per-device rule is saved; the success
                                // toast comes only from that second request.
                                if (Utils.IsModleCmdAlive(1103)) {
                                    //设置QOS开关
                                    mRequestService.setSpeedControlGlobal(1, new ICompletionListener() {
                                        @Override
                                        public void onFailure(int errorCode) {
                                            view.ErrorHandle(errorCode);
                                        }

                                        @Override
                                        public void onSuccess(BaseResult result) {
                                            CustomToast.ShowCustomToast(R.string.save_successfully);
                                        }
                                    });
                                }
                            }
                        });
            }

        }


    }

    @Override
    public void start() {
       // All four requests go out back to back without waiting, so their replies may arrive in any
       // order.
       initQosInfo();
        initBlackListAndOnlinTip();
        getMaxLimitRate();
        initParentSwitch();
    }
}
