/*
 * Shows an animated hint of the status light a mesh node should display, then moves on to the mesh
 * main screen. onCreate inflates the layout and binds the views through the generated binder. It
 * then calls initValues, which picks the animation and the visible colour rows from the app
 * object's product name, starts the animation and, for a cloud-account login, requests the cloud
 * router list. Clicks on back and next both reach onClick, which this class registers itself.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.Utils;

import java.util.ArrayList;

public class DetemineByLightActivity extends BaseActivity implements View.OnClickListener
{

    @Bind(R.id.mine_by_light_next)
    Button mNext;
    @Bind(R.id.anima_img)
    ImageView animaImg;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.light_blue_layout)
    LinearLayout lightBlueLayout;
    @Bind(R.id.light_green_layout)
    LinearLayout lightGreenLayout;
    @Bind(R.id.light_magenta_layout)
    LinearLayout lightMagentaLayout;

    /**
     * Set in initValues from whichever animation resource was chosen; null before that call.
     */
    private AnimationDrawable mAnima;

    private String product = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_detemine_by_light);
        ButterKnife.bind(this);

        initValues();
    }

    @Override
    protected void init2()
    {

    }

    private void initValues()
    {
        tvTitleName.setVisibility(View.GONE);
        tvBarMenu.setVisibility(View.GONE);
        mNext.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);

        product = app.getmProduct();
        LogUtil.i("kamisama", "mApp.getmProduct() = " + product);
        // An empty or null product, or one containing the upper-case text NOVA, takes the else
        // branch. For example "NOVA" shows the blue and magenta rows. Because contains is
        // case-sensitive, "nova" or "X1" instead shows the other animation with only the green
        // row.
        if (!TextUtils.isEmpty(product) && !product.contains("NOVA"))
        {
            animaImg.setImageResource(R.drawable.ms_anima_other_light);
            lightBlueLayout.setVisibility(View.GONE);
            lightGreenLayout.setVisibility(View.VISIBLE);
            lightMagentaLayout.setVisibility(View.GONE);
        }
        else
        {
            animaImg.setImageResource(R.drawable.ms_anima_nova_light);
            lightBlueLayout.setVisibility(View.VISIBLE);
            lightGreenLayout.setVisibility(View.GONE);
            lightMagentaLayout.setVisibility(View.VISIBLE);
        }

        // The cast assumes both chosen drawables are frame animations, and any other drawable type
        // throws ClassCastException here; start must follow setImageResource so that the current
        // image is the one animated.
        mAnima = (AnimationDrawable) animaImg.getDrawable();
        mAnima.start();

        // The reply to this request is not used: both callbacks leave the screen unchanged
        // whatever the outcome.
        if (Utils.isLoginCloudAccount())
        {
            requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList<>().toArray(),
                    new CloudICompletionListener()
                    {
                        @Override
                        public void onFailure(int error_code)
                        {

                        }

                        @Override
                        public void onSuccess(BaseResult result)
                        {

                        }
                    });
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_gray_back:
                // 返回
                onBackPressed();
                break;
            case R.id.mine_by_light_next:
                // Starts the mesh main screen on top of this one; this activity is not finished.
                startActivity(new Intent(context, MeshMainActivity.class));
                break;
        }
    }
}
