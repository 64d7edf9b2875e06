/*
 * Second step of adding another node: shows the plug-in instructions, then opens the light-check
 * screen with a slide transition. Back finishes this screen. Clicks arrive through the binder's
 * debounced listeners declared by @OnClick.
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

public class PlugInOtherNovaActivity extends BaseActivity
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

        setContentView(R.layout.ms_plus_in_nova_layout);
        ButterKnife.bind(this);
        // Hides the title text and menu; this must follow bind, or the fields are still null.
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setVisibility(View.GONE);
    }

    @Override
    protected void init2()
    {

    }

    @OnClick({ R.id.btn_plug_nova_next, R.id.iv_gray_back })
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_plug_nova_next:
                toNextActivity();
                break;
        }
    }

    private void toNextActivity()
    {
        startActivity(new Intent(context, DetemineByLightActivity.class));
        // Applies the slide to the transition just started, so it has to come right after
        // startActivity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
