/*
 * Pairs the view and presenter interfaces for the shared-accounts screen. The presenter takes a
 * mesh id for each list, add and remove request, and the view receives either the full list or the
 * single account that was added or removed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ShareAccounts;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

import java.util.List;

public class ShareAccountsContract {

    interface shareAccountsView extends BaseView<shareAccountsPresenter> {
        void refeshAccounts(List<String> accounts);
        void addAccount(String account);
        void delAccount(String account);
    }

    interface shareAccountsPresenter extends BasePresenter{
        void getShareAccountsList(String meshid);
        void addShareAccount(String meshid,String account);
        void delShareAccount(String meshid,String account);

    }
}
