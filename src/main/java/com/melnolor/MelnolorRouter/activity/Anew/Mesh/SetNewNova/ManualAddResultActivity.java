/*
 * Shows the result of adding a router to the mesh by hand, then sends the user on to the next
 * screen. onCreate inflates and binds the layout, then initValues reads the addSuccess, nodeStatus
 * and type extras, but only when Utils.IsModleCmdAlive(1707) is true. Those values decide which
 * parts of the layout are visible. onClick later reads isFreeNode and mGetSNWay again, so the
 * retry button depends on initValues having run first. When the check is false, no extras are read
 * and a layout with retry and return buttons is shown instead.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.ManualInputActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.Utils;

/**
 * Description：手动添加路由器时添加结果界面
 */
public class ManualAddResultActivity extends BaseActivity {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.not_found_return)
    Button notFoundReturn;
    @Bind(R.id.not_found_retry)
    Button notFoundRetry;
    @Bind(R.id.iv_manual_result)
    ImageView ivManualResult;
    @Bind(R.id.btn_add_again)
    Button btnAddAgain;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    @Bind(R.id.add_success_layout)
    LinearLayout addSuccessLayout;
    @Bind(R.id.btn_add_retry)
    Button btnAddRetry;
    @Bind(R.id.add_failed_layout)
    LinearLayout addFailedLayout;
    @Bind(R.id.tv_auto_title)
    TextView tvAutoTitle;
    @Bind(R.id.manual_result_layout)
    RelativeLayout manualResultLayout;
    @Bind(R.id.view_occupied)
    View viewOccupied;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_tip_num)
    TextView tvTipNum;
    @Bind(R.id.failed_tip_layout)
    LinearLayout failedTipLayout;
    // 是否添加成功
    private boolean isSuccess = false;
    // 路由器节点是否为可添加的单机节点
    private boolean isFreeNode = false;

    // sn值
    private String sn = "";
    // 输入sn的方式，通过扫描或手动输入
    private int mGetSNWay = -1;

    @Override
    protected void init2() {

    }

    /**
     * Every id listed here also gets a debounced listener from the binder. Both routes end in this
     * method.
     */
    @OnClick({R.id.btn_add_again, R.id.btn_complete, R.id.btn_add_retry, R.id.iv_gray_back, R.id.not_found_retry,
            R.id.not_found_return})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_gray_back:
                // This class does not override onBackPressed, so unlike the retry case it closes
                // without the slide-out animation.
                onBackPressed();
                break;
            case R.id.not_found_retry: // 关闭当前界面，重新尝试
                finish();
                // Called right after finish, so the closing transition plays no enter animation
                // and slides this screen out to the right.
                overridePendingTransition(0, R.anim.slide_out_right);
                break;
            case R.id.not_found_return: // 返回mesh列表
                // Opens the mesh screen without a PAGE extra, then finishes, so this result screen
                // is not left behind it.
                startActivity(new Intent(context, MeshMainActivity.class));
                finish();
                break;
            case R.id.btn_add_again: // 继续添加其他Nova
                // This screen does not finish here, so going back from the placement guide returns
                // to this result.
                startActivity(new Intent(context, SetPlaceOtherNovaActivity.class));
                break;
            case R.id.btn_complete: // 完成设置
                intent = new Intent(context, MeshMainActivity.class);
                // PAGE 0 here and PAGE 1 in the btn_add_retry case let MeshMainActivity tell
                // completion apart from the acknowledged failure.
                intent.putExtra("PAGE", 0);
                startActivity(intent);
                break;
            case R.id.btn_add_retry: // 知道了 / 继续添加
                // For example, with addSuccess false and nodeStatus true, isFreeNode is true and
                // the button sends the user back to SN entry. With nodeStatus false it returns to
                // the mesh screen instead.
                if (isFreeNode) { // 继续添加，进入扫描/手动输入二维码界面
                    if (mGetSNWay == 2) { // 手动输入SN
                        intent = new Intent(context, ManualInputActivity.class);
                        // Passes type 2 on to ManualInputActivity, the same value that selected
                        // this branch.
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else { // 扫描二维码
                        // Covers both a type extra of 1 and the -1 default.
                        CaptureActivity.launch(context, CaptureActivity.TYPE_ADD_NODE);
                    }
                } else { // 知道了，返回mesh界面
                    intent = new Intent(context, MeshMainActivity.class);
                    intent.putExtra("PAGE", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_manual_add_result);
        ButterKnife.bind(this);

        initValues();

    }

    private void initValues() {
        // INVISIBLE rather than GONE keeps the menu's space in the title bar.
        tvBarMenu.setVisibility(View.INVISIBLE);
        if (Utils.IsModleCmdAlive(1707)) {
            isSuccess = getIntent().getBooleanExtra("addSuccess", false);
            // A missing nodeStatus extra defaults to true, so the failure screen then offers a
            // retry instead of only "know".
            isFreeNode = getIntent().getBooleanExtra("nodeStatus", true);
            // A missing type extra defaults to 1, which onClick treats as scanning.
            mGetSNWay = getIntent().getIntExtra("type", 1);

            tvAutoTitle.setVisibility(View.GONE);
            viewOccupied.setVisibility(View.GONE);
            manualResultLayout.setVisibility(View.VISIBLE);
            notFoundRetry.setVisibility(View.GONE);
            notFoundReturn.setVisibility(View.GONE);

            // The success and failure layouts are set opposite to each other, so exactly one of
            // them is visible.
            if (isSuccess) { // 成功加入mesh的界面
                addSuccessLayout.setVisibility(View.VISIBLE);
                addFailedLayout.setVisibility(View.GONE);
                tvTitleName.setText(R.string.manual_add_nova_success);
                ivManualResult.setImageResource(R.mipmap.ic_add_success);
            } else { // 没有成功加入mesh的界面
                addSuccessLayout.setVisibility(View.GONE);
                addFailedLayout.setVisibility(View.VISIBLE);
                tvTitleName.setText(R.string.manual_add_nova_failed);
                ivManualResult.setImageResource(R.mipmap.ic_not_found);
                // With isFreeNode false the button text becomes "know", and the tip layout and tip
                // number are hidden with INVISIBLE, which keeps the layout height the same as the
                // retry case.
                btnAddRetry.setText(isFreeNode ? R.string.not_found_btn_retry
                        : R.string.dialogplus_one_button_konw);
                failedTipLayout.setVisibility(isFreeNode ? View.VISIBLE
                        : View.INVISIBLE);
                tvTip.setText(isFreeNode ? R.string.manual_add_nova_failed_tip1
                        : R.string.manual_add_nova_no_free);
                tvTipNum.setVisibility(isFreeNode ? View.VISIBLE
                        : View.INVISIBLE);
            }
        } else {
            // This branch leaves isSuccess, isFreeNode and mGetSNWay at their defaults, and hides
            // the manual result layout along with btn_add_retry inside it.
            tvTitleName.setVisibility(View.GONE);
            tvAutoTitle.setVisibility(View.VISIBLE);
            viewOccupied.setVisibility(View.VISIBLE);
            manualResultLayout.setVisibility(View.GONE);
            notFoundRetry.setVisibility(View.VISIBLE);
            notFoundReturn.setVisibility(View.VISIBLE);
        }
    }

}
