/*
 * Defines the view and presenter sides of the signal-strength screen. The presenter issues the
 * network requests, and the view receives their results through the handle callbacks.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SignalStrength;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0507Parser;

/**
 * des：信号强度mvp的协议接口类
 *
 */
public interface SignalStrengthContract {
    /**
     * Implemented by SignalStrengthActivity.
     */
    interface View extends BaseView<Presenter> {
        //显示强度调整弹性条
        void initStrengthView();

        //在控件上标记强度的颜色
        void showWheelView(int[] mColors, String modeText, String tipText, int backgroundId);

        //显示wifi的状况，往调接口
        void handleWifiInfo(Protocal0501Parser parser);

        /**
         * Receives the error code of a failed save.
         */
        void handleSetStrengthFailur(int errorCode);

        /**
         * Also called for some error codes that the presenter treats as a completed save.
         */
        void handleSetStrengthSuccess();

        /**
         * Receives the parsed current power value.
         */
        void handleSignalStrength(Protocal0507Parser parser);
    }

    /**
     * The strength requests complete asynchronously through these methods, and results return
     * through View.
     */
    interface Presenter extends BasePresenter {
        //往调接口
        void getWifiInfo();

        //往调接口
        void getSignalStrength();

        //修改强度接口
        void setSignalStrength(int mProgress);
    }
}
