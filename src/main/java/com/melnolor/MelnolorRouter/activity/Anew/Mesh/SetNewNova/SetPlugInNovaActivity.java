/*
 * Asks the user to plug in the new router, then starts adding it as a mesh node. After the layout
 * is set and bound, initValues sets the title, hides the menu and registers the activity as the
 * click listener. The next button takes one of two paths. When Utils.IsModleCmdAlive(1707) is true
 * it opens QR scanning with CaptureActivity.TYPE_ADD_NODE, the manual path whose outcome
 * ManualAddResultActivity shows. Otherwise it opens LookingForNovaActivity for an automatic
 * search.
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
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.AutoAdd.LookingForNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.Utils;

/**
 * Description：搜索可添加mesh节点路由器，或手动添加该路由器成为mesh节点
 */
public class SetPlugInNovaActivity extends BaseActivity implements View
        .OnClickListener {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.plug_in_next)
    Button plugInNext;
    // sn值
    private String sn = "";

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
        setContentView(R.layout.ms_activity_set_plug_in_nova);
        ButterKnife.bind(this);

        initValues();
    }

    private void initValues() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.look_for_title2);
        ivGrayBack.setOnClickListener(this);
        // Listeners are set after binding, because plugInNext is null until ButterKnife.bind has
        // run.
        plugInNext.setOnClickListener(this);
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
            case R.id.plug_in_next:
                // The same check decides the layout of ManualAddResultActivity, so both screens
                // follow the same path.
                if (Utils.IsModleCmdAlive(1707)) { // 扫描二维码，手动添加节点
                    // No transition is overridden here, so the default animation plays for the
                    // scanner.
                    CaptureActivity.launch(context, CaptureActivity.TYPE_ADD_NODE);
                } else { // 自动搜索节点
                    // The slide-in animation applies only to this automatic path.
                    toNextActivity(LookingForNovaActivity.class);
                    overridePendingTransition(R.anim.slide_in_right, R.anim
                            .slide_out_left);
                }
                break;
        }
    }

}
