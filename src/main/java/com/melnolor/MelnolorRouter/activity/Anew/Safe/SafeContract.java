/*
 * Groups the view and presenter interfaces for the security-check screens. safeView and
 * safePresente belong to the main check screen that SafeActivity implements. safeReView and
 * safeRePresente belong to a re-check screen whose view receives page and state parsers.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;

public class SafeContract {
    interface safePresente extends BasePresenter {
        void initSafeMark(boolean justCreated);
        void destory();
    }

    interface safeReView extends BaseView<safeRePresente> {
        void showRestartCheing(Protocal1300Parser parserByPage,
                               Protocal1302Parser parserByState,
                               boolean show);
    }

    interface safeView extends BaseView<safePresente> {
        /** 给上面的View传递数值,并初始化 */
        void startSafeAnimation(int safeScore, boolean hintAll);
        /** 给底部的Button传递数值 */
       void showAutoSafeButtons( int managePassword, int wifiPassword, int bind,int malicious);

        void initGoneSafeButton();
    }

    interface safeRePresente extends BasePresenter {
        void initReSafe(boolean justCreated);
        void destory();
    }
}
