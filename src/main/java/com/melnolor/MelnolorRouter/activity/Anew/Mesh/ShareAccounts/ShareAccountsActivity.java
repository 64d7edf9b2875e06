/*
 * Shows the accounts a mesh is shared with and lets the user add or remove them. User actions go
 * to the presenter created in init2, which calls the cloud service. The presenter reports back
 * through refeshAccounts, addAccount, delAccount or ErrorHandle. Each of the first three updates
 * the list adapter, and initHeaderView then works out from the adapter count which views are
 * visible. The adapter holds the account list itself, so after a full refresh, single adds and
 * removes patch that same list instead of reloading it.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ShareAccounts;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ShareAccountsActivity extends BaseActivity<ShareAccountsContract.shareAccountsPresenter>
        implements ShareAccountsContract.shareAccountsView, OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_add)
    ImageButton btnAdd;
    @Bind(R.id.header_title)
    TextView mHeaderTitle;
    @Bind(R.id.mesh_share_accounts_wrap)
    ScrollView meshShareAccountsWrap;
    @Bind(R.id.mesh_shareaccounts_list)
    ListView meshShareaccountsList;

    /**
     * Created in onCreate; the view callbacks return early while it is still null.
     */
    private ShareAccountsListAdapter mAdapter;
    /**
     * This field and addAccountDialog are replaced each time the add dialog opens; the DialogPlus
     * click handler compares against addAccountDialog and reads this input.
     */
    EditText addAccountInput;
    DialogPlus addAccountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_shareaccounts);
        ButterKnife.bind(this);
        mHeaderTitle.setText(R.string.mesh_shareaccounts_title);
        btnBack.setVisibility(View.VISIBLE);
        mAdapter = new ShareAccountsListAdapter(this);
        meshShareaccountsList.setAdapter(mAdapter);
    }

    @Override
    public void setPresenter(ShareAccountsContract.shareAccountsPresenter presenter) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Switches between the empty placeholder and the list based on the account count. For example,
     * count 0 shows the placeholder and hides the add button, count 2 shows the list and the add
     * button, and count 3 shows the list without it.
     */
    private void initHeaderView(int count) {
        if (count > 0) {
            meshShareAccountsWrap.setVisibility(View.GONE);
            meshShareaccountsList.setVisibility(View.VISIBLE);
        } else {
            meshShareAccountsWrap.setVisibility(View.VISIBLE);
            meshShareaccountsList.setVisibility(View.GONE);
        }

        // the add button is only shown while one or two accounts are shared
        if (count > 0 && count < 3) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
    }

    public class ShareAccountsListAdapter extends BaseAdapter {
        private List<String> accountsList;
        private LayoutInflater mInflater;

        public ShareAccountsListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public void refreshData(List<String> accounts) {
            // Keeps the caller's list object itself, so later calls to addData and delData change
            // that same list.
            this.accountsList = accounts;
            notifyDataSetChanged();
        }

        public void addData(String account) {
            // Before any refresh there is no list, so the account is not stored and getCount stays
            // 0, though observers are still notified.
            if (accountsList != null)
                accountsList.add(account);
            notifyDataSetChanged();
        }

        public void delData(String account) {
            if (accountsList != null)
                accountsList.remove(account);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return accountsList == null ? 0 : accountsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Unlike getCount, this assumes a list has already been set.
            return accountsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountListViewHolder holder;
            // A recycled row reuses the holder kept in its tag, which avoids repeating the
            // findViewById lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.ms_share_account_item, null);
                holder = new AccountListViewHolder();
                holder.shareaccount_item_remove = (Button) convertView.findViewById(R.id.shareaccount_item_remove);
                holder.shareaccount_item_name = (TextView) convertView.findViewById(R.id.shareaccount_item_name);
                convertView.setTag(holder);
            } else {
                holder = (AccountListViewHolder) convertView.getTag();
            }
            String account = accountsList.get(position);
            holder.shareaccount_item_name.setText(account);
            // The account is read from the button's tag at click time, so a recycled row removes
            // the account it currently shows rather than the one it first showed.
            holder.shareaccount_item_remove.setTag(account);
            holder.shareaccount_item_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("jiang8", " position = " + v.getTag());
                    // Removal goes only through the presenter; the row disappears once the request
                    // succeeds and delAccount is called back.
                    presenter.delShareAccount(app.getBasicInfo().mesh_id, (String) v.getTag());
                }
            });
            return convertView;
        }
    }

    private final class AccountListViewHolder {
        public TextView shareaccount_item_name;
        public Button shareaccount_item_remove;
    }

    @Override
    public void refeshAccounts(List<String> accounts) {
        // Callbacks can arrive after the activity has started finishing, so they stop here instead
        // of touching its views.
        if (isFinishing() || mAdapter == null)
            return;
        // A null list keeps the previous data but still recomputes which views are visible.
        if (accounts != null) {
            mAdapter.refreshData(accounts);
        }
        initHeaderView(mAdapter.getCount());
    }

    @Override
    public void addAccount(String account) {
        if (isFinishing() || mAdapter == null)
            return;
        mAdapter.addData(account);
        initHeaderView(mAdapter.getCount());
    }

    @Override
    public void delAccount(String account) {
        if (isFinishing() || mAdapter == null)
            return;
        mAdapter.delData(account);
        initHeaderView(mAdapter.getCount());
    }

    @OnClick({R.id.btn_back, R.id.btn_add, R.id.mesh_shareaccounts_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the header add button and the add button in the empty placeholder open the same
            // dialog.
            case R.id.btn_add:
            case R.id.mesh_shareaccounts_add_btn:
                showaddAccountDialog();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // Cancel dismisses any DialogPlus; the OK branch below applies only to the add dialog.
        if (view.getId() == R.id.id_dialogplus_cancel) {
            dialog.dismiss();
        }
        if (dialog.equals(addAccountDialog)) {
            switch (view.getId()) {
                case R.id.id_dialogplus_ok:
                    // The input text is sent as typed, and the dialog closes right away. The list
                    // grows only once the presenter reports success through addAccount.
                    presenter.addShareAccount(app.getBasicInfo().mesh_id, addAccountInput.getEditableText().toString());
                    dialog.dismiss();
                    break;
            }
        }
    }

    private void showaddAccountDialog() {
        View addAccountContentView = getLayoutInflater().inflate(R.layout.dialog_add_shareaccount, null);
        addAccountInput = (EditText) addAccountContentView.findViewById(R.id.et_dialog_add_share_account);
        // Attaches the shared text watcher from Utils, configured with 64.
        addAccountInput.addTextChangedListener(new Utils.EditChangedListener(64));
        addAccountDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(addAccountContentView))
                .setCancelable(true)
                .setMargin(Utils.dip2px(this, 38), 0, Utils.dip2px(this, 38), 0).setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header).setOnDismissListener((dialog) -> {
                    // When the dialog closes, the keyboard is hidden through whichever view holds
                    // focus; if no view has focus, nothing is done.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
                    }
                }).setOnClickListener(this).create();
        if (addAccountInput != null) {
            // The dialog appears after a 500 ms timer. observeOn moves the show, focus and
            // keyboard calls onto the main thread, because the timer fires on a background
            // scheduler. The empty error handler ignores any timer error.
            rx.Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((x) -> {
                        LogUtil.e("showHandModifyAlias", "shaowwww");
                        addAccountDialog.show();
                        addAccountInput.setFocusable(true);
                        addAccountInput.setFocusableInTouchMode(true);
                        addAccountInput.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard state, which here opens it for the
                        // newly focused input.
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    },
                    (x) -> {
                    });
        }
    }

    @Override
    protected void init2() {
        // Creates the presenter that handles every list, add and remove request from this screen.
        presenter = new ShareAccountsPresenter(this);
    }

    @Override
    public void ErrorHandle(int respCode) {
        LogUtil.d("jiang8", " respcode = " + respCode);
        // Codes are offset by 9000 from the ResponseCode ordinals: if ERR_USER_NON_EXIST has
        // ordinal k, code 9000 + k shows the account-does-not-exist toast. Codes 4097 and 4098
        // show the loading-failure toast, and all other codes go to the shared handler.
        if (respCode - 9000 == Constants.ResponseCode.ERR_USER_NON_EXIST.ordinal()) {
            CustomToast.ShowCustomToast(R.string.mesh_toast_err_account_no_exist);
        } else if (4098 == respCode
                || 4097 == respCode) {
            CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
        } else {
            ErrorHandle.handleRespCode(this, respCode);
        }
    }

    @Override
    public void toNextActivity(Class cls) {

    }
}
