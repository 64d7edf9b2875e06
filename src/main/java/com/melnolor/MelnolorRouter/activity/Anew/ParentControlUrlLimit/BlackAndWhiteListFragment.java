/*
 * Screen for URL limiting: a toggle that turns limiting on or off, a choice between black list and
 * white list mode, and the list of URLs with add and remove actions. It is the view half of
 * ParentBlackAndWhiteListContract. User actions call the presenter through setUrlLimitSwitch,
 * changeParentUrlMode and modifyUrls. The presenter pushes state back through showUrlSwitch,
 * showSelectMode, refreshUrlList and finish. The callbacks that touch views check bound fields for
 * null first, so a reply arriving after unbinding changes nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlUrlLimit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.DividerItemListDecoration;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.New.ParentUrlAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class BlackAndWhiteListFragment extends BaseFragment implements View.OnClickListener, ParentBlackAndWhiteListContract.parentBlackAndWhiteListView, OnClickListener {
    /**
     * Add-URL dialog, built on the first showAddRules call and reused after that; the three view
     * fields below belong to it and stay null until then.
     */
    DialogPlus dialog;

    TextView tipsText;
    TextView contentText;
    CleanableEditText urlEditText;

    /**
     * Supplied through setPresenter; onResume, the list removal callback and both click handlers
     * call it without a null check.
     */
    ParentBlackAndWhiteListContract.ParentBlackAndWhiteListPresente presenter;
    /**
     * Created by the first refreshUrlList call and updated in place on later ones.
     */
    ParentUrlAdapter urlAdapter;

    @Bind(R.id.id_parent_control_url_limit_switch) ToggleButton mUrlLimitSwitch;
    @Bind(R.id.id_parent_control_black_list_checkbox) ImageView mBlackListState;
    @Bind(R.id.id_parent_control_white_list_checkbox) ImageView mWhiteListState;
    @Bind(R.id.id_parent_control_black_list_item) RelativeLayout mBlackListItem;
    @Bind(R.id.id_parent_control_white_list_item) RelativeLayout mWhiteListItem;
    @Bind(R.id.id_parent_control_url_list) RecyclerView mUrlList;
    @Bind(R.id.id_parent_control_add_url_item) LinearLayout mAddUrlItem;
    @Bind(R.id.id_parent_url_list_title) TextView urlTitle;
    @Bind(R.id.id_parent_url_contain) LinearLayout idParentUrlContain;
    @Bind(R.id.id_parent_url_list_empty) RelativeLayout emptyLine;

    @Override
    public void showSelectMode(int mode, boolean showBlack) {
        // When showBlack is false, the black list row is hidden and the white list checkmark is
        // forced on and made unclickable, so only the white list can be chosen.
        if(mBlackListItem != null && mBlackListState != null && mWhiteListState != null) {
            mBlackListItem.setVisibility(showBlack ? View.VISIBLE : View.GONE);
            // mode 0 is the black list, mode 1 the white list
            mBlackListState.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
            mWhiteListState.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            if(!showBlack) {
                urlTitle.setText(R.string.parenturl_title_whitelist);
                mWhiteListState.setVisibility(View.VISIBLE);
                mWhiteListState.setClickable(false);
            }
        }
    }

    @Override
    public void refreshUrlList(ArrayList<String> urlList, boolean bw) {
        if(mUrlList == null) return;
        // The first call builds the adapter and registers the removal callback; later calls swap
        // in the new data and reattach the same adapter.
        if(urlAdapter == null) {
            urlAdapter = new ParentUrlAdapter(urlList, getActivity());
            mUrlList.setAdapter(urlAdapter);
            urlAdapter.setRemoveOnClick(position-> {
                // A tapped position is checked against the presenter's current list, then that URL
                // is passed with del true, which is the remove path of modifyUrls.
                if(position < presenter.getUrls().size())
                    presenter.modifyUrls(presenter.getUrls().get(position), true);
            });
        } else {
            urlAdapter.update(urlList);
            mUrlList.setAdapter(urlAdapter);
        }
        if(mUrlList != null && emptyLine != null) {
            // An empty list hides the RecyclerView and shows the empty row instead; bw true
            // selects the white list title.
            mUrlList.setVisibility(urlList.size() == 0 ? View.GONE : View.VISIBLE);
            emptyLine.setVisibility(urlList.size() == 0 ? View.VISIBLE : View.GONE);
            urlTitle.setText(bw ? R.string.parenturl_title_whitelist : R.string.parenturl_title_blacklist);
            // Checkmarks follow bw only while the black list row is shown; when showSelectMode has
            // hidden that row, the white checkmark stays as forced there.
            if(mBlackListItem.getVisibility() == View.VISIBLE) {
                mWhiteListState.setVisibility(bw ? View.VISIBLE : View.GONE);
                mBlackListState.setVisibility(bw ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        // Rather than closing the screen, finish turns the switch off and hides the URL section,
        // and only while the activity and both views are still present.
        if (getActivity() != null && mUrlLimitSwitch != null && idParentUrlContain != null) {
            mUrlLimitSwitch.setChecked(false);
            idParentUrlContain.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUrlSwitch(boolean b) {
        if(mUrlLimitSwitch != null && idParentUrlContain != null) {
            mUrlLimitSwitch.setChecked(b);
            idParentUrlContain.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void toNextActivity(Class c) {

    }

    @Override
    public void onResume() {
        // Asks the presenter to load state on every resume, so setPresenter must already have been
        // called.
        super.onResume();
        presenter.start();
    }

    @Override
    public void setPresenter(ParentBlackAndWhiteListContract.ParentBlackAndWhiteListPresente presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int resId) {
        // handleRespCode reports whether it dealt with the code. Only the unhandled codes 9004 and
        // 9018 open the dialog from showOtherLoginDialog; any other unhandled code produces
        // nothing further.
        boolean flag = ErrorHandle.handleRespCode(getActivity(), resId);
        if(!flag){
            if(resId == 9004 || resId == 9018)
                CustomDialogPlus.showOtherLoginDialog(activity);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_white_black_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wiring happens here, after the views are bound; this fragment handles clicks for both
        // checkmarks, both rows and the switch, routed by id in onClick(View).
        mUrlList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUrlList.addItemDecoration(new DividerItemListDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0));
        mAddUrlItem.setOnClickListener(view->{showAddRules();});
        mWhiteListState.setOnClickListener(this);
        mBlackListState.setOnClickListener(this);
        mUrlLimitSwitch.setOnClickListener(this);
        mBlackListItem.setOnClickListener(this);
        mWhiteListItem.setOnClickListener(this);
    }

    private void showAddRules(){
        // The dialog and its three views are created only once. This fragment handles the footer
        // buttons through onClick(DialogPlus, View), and both dismiss and cancel hide the keyboard
        // when a view holds focus.
        if(dialog == null) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.new_layout_dailogplus_add_parent_urls, null, false);
            urlEditText = (CleanableEditText) v.findViewById(R.id.id_parent_control_url_cleanEdit);
            tipsText = (TextView) v.findViewById(R.id.id_add_parent_control_rules_tips);
            contentText = (TextView) v.findViewById(R.id.id_add_parent_control_rules_content);
            dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(v))
                    .setFooter(R.layout.dialogplus_bottom_btns)
                    .setOnClickListener(this)
                    .setOnDismissListener(dialogPlus->{
                        View focused = getActivity().getCurrentFocus();
                        if (focused != null) {
                            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                        }
                    })
                    .setOnCancelListener(plus->{
                        View v2 = getActivity().getCurrentFocus();
                        if (v2 != null) {
                            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                        }
                    })
                    .create();
        }
        // A hidden white checkmark means black list mode, which picks the black list tip and text;
        // otherwise the white list strings are used.
        tipsText.setText(mWhiteListState.getVisibility() == View.GONE ? R.string.parenturl_tip_blacklist : R.string.parenturl_tip_whitelist);
        contentText.setText(mWhiteListState.getVisibility() == View.GONE ? R.string.parenturl_content_blacklist : R.string.parenturl_content_whitelist);
        dialog.show();
        // Focus moves to the URL field after the dialog shows, and the soft keyboard is toggled so
        // typing can start at once.
        urlEditText.setFocusable(true);
        urlEditText.setFocusableInTouchMode(true);
        urlEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_parent_control_url_limit_switch:
                // A ToggleButton has already flipped its checked state when its click listener
                // runs. The new value goes to the presenter and also shows or hides the URL
                // section.
                presenter.setUrlLimitSwitch(mUrlLimitSwitch.isChecked());
                idParentUrlContain.setVisibility(mUrlLimitSwitch.isChecked() ? View.VISIBLE :View.GONE);
                break;
            case R.id.id_parent_control_white_list_item:
            case R.id.id_parent_control_white_list_checkbox:
                // Both the row and the checkmark select the white list. The presenter gets mode 1,
                // and the checkmarks and title change at once without waiting for a reply.
                presenter.changeParentUrlMode(1);
                mBlackListState.setVisibility(View.GONE);
                mWhiteListState.setVisibility(View.VISIBLE);
                urlTitle.setText(R.string.parenturl_title_whitelist);
                break;
            case R.id.id_parent_control_black_list_item:
            case R.id.id_parent_control_black_list_checkbox:
                mWhiteListState.setVisibility(View.GONE);
                mBlackListState.setVisibility(View.VISIBLE);
                presenter.changeParentUrlMode(0);
                urlTitle.setText(R.string.parenturl_title_blacklist);
                break;
        }
    }

    @Override
    public void onClick(DialogPlus plus, View v) {
        switch (v.getId()) {
            case R.id.id_dialogplus_cancel:
                if(getActivity() != null) {
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    plus.dismiss();
                }
                break;
            case R.id.id_dialogplus_ok:
                // The text is lowercased before the empty, format and duplicate checks, and the
                // same lowercased text is what gets added.
                String url = urlEditText.getText().toString().toLowerCase();
                if(url.equals("")) {
                    CustomToast.ShowCustomToast(R.string.url_empty);
                } else if(!DetectedDataValidation.VerifyUrl(url)){
                    CustomToast.ShowCustomToast(R.string.url_invalid);
                } else if (!DetectedDataValidation.VerifyHaveSameUrl(presenter.getUrls(), url)){
                    // Reached when VerifyHaveSameUrl returns false for the presenter's current
                    // list; the duplicate message shows and the dialog stays open, as it does for
                    // an empty or invalid URL.
                    CustomToast.ShowCustomToast(R.string.url_duplicate);
                }else {
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // The dialog closes before the add request, which is sent as modifyUrls with
                    // del false.
                    plus.dismiss();
                    presenter.modifyUrls(urlEditText.getText().toString().toLowerCase(), false);
                }
                break;
        }
    }
}
