/*
 * Screen for parent-control URL limits: it sets up a header and hosts BlackAndWhiteListFragment in
 * id_base_contain, wiring the fragment to a new presenter built from the rule passed in the intent
 * extra "rule". onCreate sets the layout, binds the header views with ButterKnife, then sets up
 * the header and the fragment in that order.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlUrlLimit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;

/*************************************
 * @描述: 家长控制，网址限制的Activity
 *************************************/

public class ParentControlUrlLimitActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Override
    protected void init2() {

    }

    private void initFragment() {
        // A fragment already held under tag "url", for example after the activity is recreated, is
        // reused rather than added twice; a new presenter is attached to it either way.
        BlackAndWhiteListFragment urlList = (BlackAndWhiteListFragment) getSupportFragmentManager().findFragmentByTag("url");
        if (urlList == null) {
            urlList = new BlackAndWhiteListFragment();
        }
        new ParentBlackAndWhiteListPresnete(urlList, (UcMParentControl.parent_control_rule) getIntent().getSerializableExtra("rule"));
        if (!urlList.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_base_contain, urlList, "url")
                    .commitAllowingStateLoss();
        }
    }

    private void initHeader() {
        headerTitle.setText(R.string.parenturl_headertitle_urllimit);
        btnBack.setOnClickListener(view -> onBackPressed());
        tvSave.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment);
        // Must precede initHeader, which uses the bound header views.
        ButterKnife.bind(this);
        initHeader();
        initFragment();
    }
}
