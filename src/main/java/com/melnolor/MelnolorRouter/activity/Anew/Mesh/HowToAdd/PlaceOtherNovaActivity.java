/*
 * First step of adding another node: shows the placement instructions and leads to the plug-in
 * screen. Clicks reach onClick through the generated binder's listeners, which the @OnClick
 * annotation declares. Back finishes this screen, and next opens the plug-in screen with a slide
 * transition.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

public class PlaceOtherNovaActivity extends BaseActivity
{
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ms_place_other_nova_layout);
        ButterKnife.bind(this);

        // Relies on bind having run first; otherwise these fields would still be null when hidden
        // here.
        tvTitleName.setVisibility(View.GONE);
        tvBarMenu.setVisibility(View.GONE);
    }

    @Override
    protected void init2()
    {

    }

        @OnClick({ R.id.btn_place_nova_next, R.id.iv_gray_back })
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_gray_back:
                // 返回键
                finish();
                break;
            case R.id.btn_place_nova_next:
                toNextActivity();
                break;
        }
    }

    private void toNextActivity()
    {
        startActivity(new Intent(context, PlugInOtherNovaActivity.class));
        // Must follow startActivity so that the right-to-left slide applies to the transition just
        // started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
