/*
 * Shows help for one connection problem, chosen by the integer "help" intent extra: an icon, a
 * question line and a list that pairs causes with solutions. onCreate binds the views, sets up the
 * header and the list's layout and divider, then passes the extra to showView. showView picks the
 * resources for that case and installs the adapter. A missing extra falls back to case 0.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.DividerItemListDecoration;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.RecyclerConnectHelpAdapter;

public class ConnectHelpActivity extends BaseActivity {

    /**
     * The constants are declared in the same order as showView's cases 0 to 3, but showView
     * switches on plain ints rather than on this enum.
     */
    public enum HELPTYPE {NO_REMOTE_RESPONSE, VALIDATION_FAILS, ROUTER_OFFINE, NO_WAN}


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.connect_help_image)
    ImageView connectHelpImage;
    @Bind(R.id.connect_help_tv_q)
    TextView connectHelpTvQ;
    @Bind(R.id.connect_help_lv_solv)
    RecyclerView connectHelpLvSolv;

    private RecyclerConnectHelpAdapter mAdapter;
    /**
     * Parallel string arrays read from resources for the chosen case and passed together to the
     * adapter.
     */
    private String[] mCauses, mSolutions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_help);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.connect_help_headertitle_help);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSave.setVisibility(View.GONE);
        // The list needs a layout manager before it can lay out any rows.
        connectHelpLvSolv.setLayoutManager(new LinearLayoutManager(context));
        connectHelpLvSolv.addItemDecoration(new DividerItemListDecoration(context, 1));
        showView(getIntent().getIntExtra("help", 0));
    }

    /**
     * Each case sets the icon and question text and loads the matching causes and solutions
     * arrays, e.g. case 2 uses the router-offline icon and the router_offling arrays.
     */
    private void showView(int helpType) {
        switch (helpType) {
            case 0:
                connectHelpImage.setImageResource(R.mipmap.error_icon_exclamation_mark);
                connectHelpTvQ.setText(R.string.connect_help_title_server_no_response);
                mCauses = getResources().getStringArray(R.array.no_remote_response_cause);
                mSolutions = getResources().getStringArray(R.array.no_remote_response_solution);
                mAdapter = new RecyclerConnectHelpAdapter(mCauses, mSolutions, context);
                break;
            case 1:
                connectHelpImage.setImageResource(R.mipmap.error_icon_exclamation_mark);
                connectHelpTvQ.setText(R.string.connect_help_title_auth_failed);
                mCauses = getResources().getStringArray(R.array.validation_fails_cause);
                mSolutions = getResources().getStringArray(R.array.validation_fails_solution);
                mAdapter = new RecyclerConnectHelpAdapter(mCauses, mSolutions, context);
                break;
            case 2:
                connectHelpImage.setImageResource(R.mipmap.error_icon_router_offline);
                connectHelpTvQ.setText(R.string.connect_help_title_route_offline);
                mCauses = getResources().getStringArray(R.array.router_offling_cause);
                mSolutions = getResources().getStringArray(R.array.router_offling_solution);
                mAdapter = new RecyclerConnectHelpAdapter(mCauses, mSolutions, context);
                break;
            case 3:
                connectHelpImage.setImageResource(R.mipmap.setting_guide_icon_no_wan);
                connectHelpTvQ.setText(R.string.connect_help_title_no_wan);
                mCauses = getResources().getStringArray(R.array.no_wan_cause);
                mSolutions =getResources().getStringArray(R.array.no_wan_solution);
                mAdapter = new RecyclerConnectHelpAdapter(mCauses,mSolutions,context);
                break;
        }

        // For a value outside 0 to 3 no case runs, so mAdapter stays null and the list stays
        // empty, while the image and question keep whatever the layout gives them.
        connectHelpLvSolv.setAdapter(mAdapter);
    }

    @Override
    protected void init2() {

    }
}
