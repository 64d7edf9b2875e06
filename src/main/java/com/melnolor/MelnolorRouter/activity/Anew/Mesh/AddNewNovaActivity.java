/*
 * Shows the add-device instructions in one of two variants picked by the launching intent's ISMESH
 * extra; the mesh and router variants differ in title, tip text, support-link text and the
 * purchase page opened. One phrase in the tip text becomes a blue, underlined link whose tap opens
 * a full-screen popup with a label image. onCreate() binds the views before initValues() fills
 * them, and onClick() handles the back arrow and the support link.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

public class AddNewNovaActivity extends BaseActivity {
    /**
     * Read once in initValues() and reused by onClick() to choose the purchase page.
     */
    private boolean isMesh;
    private String tip = "";
    private String clickString = "";
    private SpannableString tipSpan;
    /**
     * Character range of the clickable phrase inside tip, recomputed in each branch of
     * initValues().
     */
    private int start = 0;
    private int end = 0;
    private int resId = 0;
    private String mLan = "";

    private Uri content_url;

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_support)
    TextView tvSupport;
    @Bind(R.id.router_tip_layout)
    LinearLayout routerTipLayout;
    @Bind(R.id.iv_connect_help)
    ImageView ivConnectHelp;

    private void initValues() {
        tvBarMenu.setVisibility(View.GONE);
        isMesh = getIntent().getBooleanExtra("ISMESH", false);
        clickString = getResources().getString(R.string.no_connect_tips2_click);
        if (isMesh) {
            tvTitleName.setText(R.string.add_nova);
            // INVISIBLE, unlike GONE, keeps the router tip's space in the layout.
            routerTipLayout.setVisibility(View.INVISIBLE);
            tvSupport.setText(R.string.mesh_add_buy_url);

            tip = getResources().getString(R.string.mesh_add_tip2);
            tipSpan = new SpannableString(tip);
            // The clickable phrase has to occur in the tip string; if indexOf returns -1 the range
            // starts at -1 and setSpan throws. Example: tip "Find the label here" with phrase
            // "label" gives start 9 and end 14.
            start = tip.indexOf(clickString);
            end = start + clickString.length();
            tipSpan.setSpan(new MyClickText(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            tvTitleName.setText(R.string.mesh_add_title);
            routerTipLayout.setVisibility(View.VISIBLE);
            tvSupport.setText(R.string.mesh_add_buy_url2);

            // Same span setup as the mesh branch, applied to the router tip text.
            tip = getResources().getString(R.string.mesh_add_tip3);
            tipSpan = new SpannableString(tip);
            start = tip.indexOf(clickString);
            end = start + clickString.length();
            tipSpan.setSpan(new MyClickText(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvTips.setText(tipSpan);
        // LinkMovementMethod is what lets the span receive taps; the transparent highlight removes
        // the tint drawn on a pressed span.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Span for the phrase: drawn in text_blue with an underline, and a tap opens the label popup.
     */
    class MyClickText extends ClickableSpan {
        private Context context;

        public MyClickText(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.text_blue));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            showLablePop();
        }
    }

    private void showLablePop() {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_pop_lable_layout, null);
        ImageView iv_lable = (ImageView) view.findViewById(R.id.iv_lable);
        ImageView btn_close = (ImageView) view.findViewById(R.id.support_close);
        iv_lable.setImageResource(R.mipmap.ic_nova_lable);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches are off, so the close icon's dismiss() is the way out from inside the
        // popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.mesh_pop_anime);
        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Anchored to the decor view and centred, so the MATCH_PARENT popup covers the whole
        // activity.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.iv_gray_back, R.id.tv_support})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_support:
                Intent intent = new Intent();
                // A VIEW intent with an http URI hands the purchase page, chosen by isMesh, to an
                // app that handles web links; with no such app startActivity throws.
                intent.setAction("android.intent.action.VIEW");
                if (isMesh) {
                    content_url = Uri.parse("http://api1.cloud.vendor.example/app/purchase_link/nova/v1");
                } else {
                    content_url = Uri.parse("http://api1.cloud.vendor.example/app/purchase_link/router/v1");
                }
                intent.setData(content_url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_new_nova);
        // Views are bound before initValues() reads them.
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    protected void init2() {

    }
}
