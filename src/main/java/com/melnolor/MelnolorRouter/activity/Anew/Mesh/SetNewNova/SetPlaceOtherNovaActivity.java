/*
 * Guides the user to place another router, then moves on to the plug-in screen. onCreate sets the
 * layout, binds the views and only then registers the activity as the listener for the back image
 * and next button, since the fields are null before binding. The back image and the system back
 * key both close the screen with a slide-out to the right. The next button opens
 * SetPlugInNovaActivity with a slide-in from the right and keeps this screen on the back stack.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

/**
 * Description：引导放置另一台路由器
 */
public class SetPlaceOtherNovaActivity extends BaseActivity implements View
        .OnClickListener {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.set_place_nova_next)
    Button setPlaceNovaNext;

    @Override
    protected void init2() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_set_place_other_nova);
        ButterKnife.bind(this);

        initValues();
    }

    private void initValues() {
        tvTitleName.setText(R.string.look_for_title2);
        tvBarMenu.setVisibility(View.INVISIBLE);
        // Must come after ButterKnife.bind, since the binder sets ivGrayBack and setPlaceNovaNext.
        ivGrayBack.setOnClickListener(this);
        setPlaceNovaNext.setOnClickListener(this);
    }

    /**
     * 界面跳转
     */
    private void toNextActivity(Class cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
                break;
            case R.id.set_place_nova_next: // 设置一台新路由器
                toNextActivity(SetPlugInNovaActivity.class);
                // Called right after startActivity, so it animates the transition to
                // SetPlugInNovaActivity.
                overridePendingTransition(R.anim.slide_in_right, R.anim
                        .slide_out_left);
                break;
        }
    }

}
