/*
 * Shows and edits the router's QoS setting: a toggle turns it on or off, and when it is on,
 * download and upload limits are entered in Mb. onCreate inflates the layout, binds the views and
 * calls initValues. initValues builds help text with a tappable phrase that opens a speed-test
 * site, asks the presenter for the current rule and installs the input filter. The fetched rule
 * arrives in setView, which sets the toggle, and a change of state redraws the layout and fills
 * the fields. Save builds a new rule from the screen, converting Mb to KB, and sends it through
 * the presenter.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshQOS;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MyClickText;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2308Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.text.DecimalFormat;

public class NoopsycheSettingActivity extends BaseActivity<NoopsycheContract.noopsPresenter> implements NoopsycheContract.noopsView {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tlb_qos_set)
    ToggleButton tlbQosSet;
    @Bind(R.id.layout_interval)
    View layoutInterval;
    @Bind(R.id.close_status_layout)
    RelativeLayout closeStatusLayout;
    @Bind(R.id.et_download)
    EditText etDownload;
    @Bind(R.id.et_upload)
    EditText etUpload;
    @Bind(R.id.open_status_layout)
    LinearLayout openStatusLayout;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    /**
     * Mirrors the toggle's state; initView and isBtnEnable read this flag instead of the toggle.
     */
    private boolean mStatus = false;
    private String mTip = "";
    private String mClickStr = "";
    private MyClickText mClickText;
    private int start = 0;
    private int end = 0;
    private String mLan = "";
    /**
     * The last rule fetched or sent; null until setView receives one, and replaced by each save
     * before the router answers.
     */
    public Advance.QosRule qosRule;
    private Uri url;
    public final String TEST_SPEED_CN_URL = "http://speedtest.cn";
    public final String TEST_SPEED_URL = "http://speedtest.net";
    // Limits the speed input to four characters and drops a leading zero
    InputFilter speedFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
            // The filter compares the full current length, not only the replaced part, so with
            // "12" typed, pasting "345" makes 5 characters and the whole insertion is rejected
            // rather than cut.
            if (dest.length() + source.length() > 4) {
                return "";
            } else if (source.toString().startsWith("0") && dest.length() == 0) {
                return source.toString().replace("0", "");
            }
            // null keeps the insertion unchanged.
            return null;
        }
    };

    private void goToWeb() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        mLan = Utils.getLanguageForPlugin();
        // For the language codes "zh" and "tw" the .cn test site opens; any other code opens the
        // .net site.
        if (mLan.equals("zh") || mLan.equals("tw")) {
            url = Uri.parse(TEST_SPEED_CN_URL);
        } else {
            url = Uri.parse(TEST_SPEED_URL);
        }
        intent.setData(url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_noopsyche_setting);
        // Binding must follow setContentView so the views exist, and initValues then relies on the
        // bound fields.
        ButterKnife.bind(this);
        initValues();
    }

    private void initValues() {
        tvTitleName.setText(R.string.ms_noops_title);
        tvBarMenu.setText(R.string.save);
        mClickStr = getString(R.string.ms_noops_help_click);
        mTip = getString(R.string.ms_noops_help);
        mClickText = new MyClickText(context);
        mClickText.setUnderline(false).setItextClick(new MyClickText.ItextClick() {
            @Override
            public void myClick() {
                goToWeb();
            }
        });
        // The clickable phrase must appear inside mTip; otherwise start is -1 and the span range
        // is invalid.
        start = mTip.indexOf(mClickStr);
        end = start + mClickStr.length();
        SpannableString spannable = new SpannableString(mTip);
        spannable.setSpan(mClickText, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannable);
        // LinkMovementMethod passes taps to the span, and the transparent highlight hides the
        // selection colour on tap.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setHighlightColor(Color.TRANSPARENT);
        mLan = Utils.getLanguageForPlugin();
        // The reply comes later through setView, so the fields are still empty while the filters
        // are being set.
        presenter.getQos();
        etDownload.setFilters(new InputFilter[]{speedFilter});
        etUpload.setFilters(new InputFilter[]{speedFilter});
    }

    @OnTextChanged(value = {R.id.et_upload, R.id.et_download},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        isBtnEnable();
    }

    @OnCheckedChanged(R.id.tlb_qos_set)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mStatus = isChecked;
        // The new state is stored first because initView and isBtnEnable both read mStatus.
        initView();
    }

    /**
     * When switched on with a known rule, the fields are refilled from it in Mb, which replaces
     * whatever the user had typed.
     */
    private void initView() {
        isBtnEnable();
        if (mStatus) {
            layoutInterval.setVisibility(View.VISIBLE);
            openStatusLayout.setVisibility(View.VISIBLE);
            closeStatusLayout.setVisibility(View.GONE);
            if (qosRule != null) {
                etDownload.setText(formatSpeed_KB_To_Mb(qosRule.getDown()));
                etUpload.setText(formatSpeed_KB_To_Mb(qosRule.getUp()));
            }
        } else {
            layoutInterval.setVisibility(View.GONE);
            openStatusLayout.setVisibility(View.GONE);
            closeStatusLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Save stays enabled while QoS is off; when it is on, both fields must be non-empty.
     */
    private void isBtnEnable() {
        boolean isEnable = true;
        if (mStatus) {
            if (TextUtils.isEmpty(etDownload.getText()) || TextUtils.isEmpty(etUpload.getText())) {
                isEnable = false;
            }
        }
        if (isEnable) {
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
            tvBarMenu.setEnabled(true);
        } else {
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
            tvBarMenu.setEnabled(false);
        }

    }

    @OnClick({R.id.iv_gray_back, R.id.tv_bar_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.tv_bar_menu:
                // The keyboard is hidden before the save starts.
                Utils.hideSofe(NoopsycheSettingActivity.this);
                saveQos();
                break;
        }
    }

    private void saveQos() {
        int down = 0;
        int up = 0;
        boolean isChecked = tlbQosSet.isChecked();
        if (isChecked) {
            // Save is enabled only when both fields are filled, so parseInt never receives empty
            // text here.
            int downSpeed = Integer.parseInt(etDownload.getText().toString());
            int upSpeed = Integer.parseInt(etUpload.getText().toString());
            // Limits outside 1 to 1000 Mb show a range toast and send nothing.
            if (downSpeed < 1 || downSpeed > 1000 || upSpeed < 1 || upSpeed > 1000) {
                CustomToast.ShowCustomToast(R.string.ms_noops_speed_range);
                return;
            }
            down = formatSpeed_Mb_To_Kb(downSpeed);
            up = formatSpeed_Mb_To_Kb(upSpeed);
        } else {
            // When switching off, the previous limits are resent so the rule keeps them; if no
            // rule has been fetched yet, both stay 0.
            if (qosRule != null) {
                down = qosRule.getDown();
                up = qosRule.getUp();
            }
        }
        // The new rule replaces qosRule before the router answers, so a later switch-on refills
        // the fields from what was just sent.
        qosRule = Advance.QosRule.newBuilder().setStatus(isChecked).setDown(down).setUp(up).setTimestamp(System.currentTimeMillis()).build();
        presenter.setQos(qosRule);
    }


    public String formatSpeed_KB_To_Mb(int KB) {
        // Integer division truncates before formatting: 1536 KB gives "1" and 1023 KB gives "0".
        return new DecimalFormat("0").format(KB / 1024);
    }

    public int formatSpeed_Mb_To_Kb(int Mb) {
        // For example, 100 Mb becomes 102400; the largest allowed value, 1000, gives 1024000,
        // which fits in an int.
        return Mb * 1024;
    }

    @Override
    protected void initPresenter() {
        presenter = new NoopsychePresenter(this);
    }

    @Override
    public void saveSuccess() {
        CustomToast.ShowCustomToast(R.string.save_successfully);
    }

    @Override
    public void saveFail(int errorCode) {
        LogUtil.d("dev", "saveFail = " + errorCode);
        CustomToast.ShowCustomToast(R.string.save_failed);
    }

    @Override
    public void ErrorHandle(int errorCode) {
        // handleRespCode returns false for codes it does not handle, and those fall back to the
        // save-failed toast.
        if (!ErrorHandle.handleRespCode(this, errorCode)) {
            CustomToast.ShowCustomToast(R.string.save_failed);
        }
    }

    @Override
    public void setPresenter(NoopsycheContract.noopsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void toNextActivity(Class cls) {

    }

    @Override
    public void setView(Protocal2308Parser protocal2308Parser) {
        // The rule is stored before the toggle is set, so the onCheckedChanged this may trigger
        // fills the fields from it; if the toggle already has the rule's state, no callback runs
        // and the layout stays as it is.
        qosRule = protocal2308Parser.getQosRule();
        if (qosRule != null) {
            tlbQosSet.setChecked(qosRule.getStatus());
        }
    }

}
