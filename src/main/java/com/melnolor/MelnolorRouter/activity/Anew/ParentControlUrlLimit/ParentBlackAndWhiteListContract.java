/*
 * Interfaces pairing BlackAndWhiteListFragment with its presenter: the presenter takes user
 * changes and exposes the current URLs, and the view receives switch, mode and list state to
 * display.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlUrlLimit;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ParentBlackAndWhiteListContract {

    interface ParentBlackAndWhiteListPresente extends BasePresenter {
        /**
         * The fragment passes del true from its remove action and false from its add action.
         */
        void modifyUrls(String url, boolean del);
        void changeParentUrlMode(int mode);
        void setUrlLimitSwitch(boolean b);
        ArrayList<String> getUrls();
    }

    interface parentBlackAndWhiteListView extends BaseView<ParentBlackAndWhiteListPresente> {
        void finish();
        void showUrlSwitch(boolean show);
        void showSelectMode(int mode, boolean showBlack);
        void refreshUrlList(ArrayList<String> list, boolean bw);
    }
}
