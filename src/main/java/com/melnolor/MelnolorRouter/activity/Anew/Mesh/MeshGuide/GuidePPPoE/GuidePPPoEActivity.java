/*
 * Collects a PPPoE account and password, plus an MTU, server name and service name where the
 * screen shows them, and builds a WAN configuration message for the presenter. Which fields are
 * shown, required and sent depends on the app language and on isOld, which showWanPortCfg sets.
 * mDoubleCheck blocks a second submit until a presenter callback or a failed MTU check clears it.
 * The hand intent flag decides whether back closes the screen or only shows a toast.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideChooseNetActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MyClickText;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

/**
 * 描述：pppoe上网模式
 */

public class GuidePPPoEActivity extends BaseActivity<GuidePPPoEContract.guidePPPoEPresenter>
        implements GuidePPPoEContract.guidePPPoEView {

    @Bind(R.id.mesh_guide_adsl_account)
    CleanableEditText mAccout;//账号
    @Bind(R.id.mesh_guide_adsl_error)
    RelativeLayout mAdslError;//账号密码错误提示
    @Bind(R.id.pppoe_tips)
    TextView mTips;//adsl上网提示
    @Bind(R.id.mesh_guide_adsl_pwd)
    DisplayPasswordEditText mPwd;//密码
    @Bind(R.id.setting_guide_next_btn)
    Button mNextBtn;//下一步
    @Bind(R.id.setting_guide_other_mode)
    TextView mOtherMode;//切换上网模式
    @Bind(R.id.setting_guide_other_mode2)
    TextView mOtherMode2;
    @Bind(R.id.advance_layout)
    RelativeLayout mAdvaceLayout;//高级设置按钮层
    @Bind(R.id.advance_item_layout)
    LinearLayout mAdvaceItem;//mtu,域名，服务名
    @Bind(R.id.iv_advance)
    ImageView mIvAdvance;

    @Bind(R.id.et_pppoe_mtu2)
    CleanableEditText etPppoeMtu2;
    @Bind(R.id.pppoe_russia_mtu_layout)
    RelativeLayout pppoeRussiaMtuLayout;
    @Bind(R.id.et_pppoe_mtu)
    CleanableEditText etPppoeMtu;
    @Bind(R.id.et_pppoe_service_name)
    CleanableEditText etPppoeServiceName;
    @Bind(R.id.et_pppoe_server_name)
    CleanableEditText etPppoeServerName;

    //文字点击
    private MyClickText mTextClick;
    /**
     * Used as the WAN port mode in the built message and as the MODE extra for the troubleshooting
     * screen.
     */
    private final int ADLS = 2;//adls模式
    /**
     * Bounds of the clickable part of the switch-mode text, set in initClickText.
     */
    private int start = 0, end = 0;
    /**
     * Starts true, so the first tap on the advance row shows the items and turns the arrow to 180.
     */
    private boolean isExpand = true;//是否展开
    private Wan.AdslCfg adslCfg;
    private Wan.WanDnsCfg dns;
    private Wan.WanPortCfg wanPortCfg;
    private Wan.WanCfg mWanCfg;
    /**
     * Only showWanPortCfg sets this; until it runs it stays false, so non-Chinese languages need
     * an MTU before Next is enabled.
     */
    private boolean isOld = false;//设备配置是否不支持mtu
    /**
     * Cleared when a submit starts; Next does nothing until a result callback, toNextActivity or a
     * failed MTU check sets it back to true.
     */
    private boolean mDoubleCheck = true;//判断是否重复点击
    //语言类型
    private final String ZH = "zh";
    private final String TW = "tw";
    private final String EN = "en";
    private final String RU = "ru";
    private final String UK = "uk";

    private String tip = "", clickString = "";
    private String mLan = "", mtu = "", mService = "", mServer = ""; //语言 mtu
    private String name, password;//用户名密码
    /**
     * Read from the "hand" intent extra, false when absent; true shows the back button and lets
     * back close the screen.
     */
    private boolean hand;

    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @OnClick({R.id.setting_guide_next_btn, R.id.advance_layout, R.id.btn_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.advance_layout:

                // Both lines read isExpand before it flips: true gives 180 and VISIBLE, and false
                // gives 0 and GONE.
                mIvAdvance.setRotation(isExpand ? 180 : 0);
                mAdvaceItem.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                isExpand = !isExpand;
                break;
            case R.id.setting_guide_next_btn:
                // Only the first tap runs submitData; later taps are ignored until a callback
                // resets the flag.
                if (mDoubleCheck) {
                    mDoubleCheck = false;
                    submitData();
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void toNextActivity(Class clazz) {

        // Resets the submit guard, because the clickable switch-mode text leaves the screen
        // through here too.
        mDoubleCheck = true;
        Intent intent = new Intent(this, clazz);
        intent.putExtra("type", "pppoe");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void setPresenter(GuidePPPoEContract.guidePPPoEPresenter presenter) {

    }

    @Override
    protected void init2() {
        // The presenter is created here, since setPresenter does nothing.
        presenter = new GuidePPPoEPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_adsl);
        // Binding must come before initValues, which touches the bound views and calls the
        // presenter.
        ButterKnife.bind(this);
        initValues();
    }

    private String filterChinese(String s) {
        // Drops the whole string, not single characters, when Utils.isChinese accepts it.
        return Utils.isChinese(s) ? "" : s;
    }

    /**
     * 初始化参数
     */
    private void initValues() {
        tvSave.setVisibility(View.GONE);//隐藏右上角保存
        // The back button is shown again only in hand mode, by initView or showWanPortCfg.
        btnBack.setVisibility(View.GONE);//隐藏返回
        mLan = Utils.getLanguageForPlugin();
        /*过滤输入密码的格式*/
        mPwd.setFilters(new InputFilter[]{pwdFilter});
        mPwd.setTypeface(Typeface.DEFAULT);
        // The account gets a Utils listener with limit 128 on top of the bound afterTextChanged
        // watcher.
        mAccout.addTextChangedListener(new Utils.EditChangedListener(128));
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            // Turns the arrow from -180 to 0 about its centre over 200 ms and keeps the end state.
            RotateAnimation ra = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(200);
            ra.setFillAfter(true);
            mIvAdvance.setAnimation(ra);
        }
        // hand must be set before showWanPortCfg runs, because that method and initView read it.
        hand = getIntent().getBooleanExtra("hand", false);
        presenter.getWanCfg();
        etPppoeServerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the text at the index Utils.editTextFilter returns for limit 64, then
                // removes spaces; setText runs this watcher again, but the second pass finds no
                // change and stops.
                s.delete(Utils.editTextFilter(64, s.toString()), s.length());


                String str = etPppoeServerName.getText().toString();
                String str2 = filterChinese(str).replaceAll(" ", "");
                if (!str.equals(str2)) {
                    etPppoeServerName.setText(str2);
                }

            }
        });
        etPppoeServiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the server name: cut at the index returned for limit 64, then
                // strip spaces, and clear the text when filterChinese matches.
                s.delete(Utils.editTextFilter(64, s.toString()), s.length());


                String str = etPppoeServiceName.getText().toString();
                String str2 = filterChinese(str).replaceAll(" ", "");
                if (!str.equals(str2)) {
                    etPppoeServiceName.setText(str2);
                }

            }
        });
        initClickText();
    }

    /**
     * 按语言初始化界面
     */
    private void initView() {

        // The "en" literal matches EN. zh and tw hide the advanced row and show mOtherMode2; ru
        // does the same but shows its own MTU row; en, uk and any other language show the advanced
        // row.
        switch (mLan) {

            case ZH:
            case TW:
                mOtherMode.setVisibility(View.GONE);
                mOtherMode2.setVisibility(View.VISIBLE);
                mAdvaceLayout.setVisibility(View.GONE);
                mAdvaceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                break;

            case "en":
            case UK:
                mOtherMode2.setVisibility(View.GONE);
                mOtherMode.setVisibility(View.VISIBLE);
                mAdvaceLayout.setVisibility(View.VISIBLE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                break;

            case RU:
                mOtherMode.setVisibility(View.GONE);
                mOtherMode2.setVisibility(View.VISIBLE);
                mAdvaceLayout.setVisibility(View.GONE);
                mAdvaceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.VISIBLE);
                break;

            default:
                mOtherMode2.setVisibility(View.GONE);
                mOtherMode.setVisibility(View.VISIBLE);
                mAdvaceLayout.setVisibility(View.VISIBLE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                break;
        }
        // Hand mode overrides the language choices above by hiding both switch-mode texts and
        // showing back.
        if (hand) {
            headerTitle.setText(R.string.internetinfo_text_adls);
            mTips.setText(R.string.mesh_setting_guide_choose_net_adsl_detail);
            mOtherMode.setVisibility(View.GONE);
            mOtherMode2.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);//显示返回按钮
        } else {
            headerTitle.setText(R.string.mesh_internet_setting);
            mTips.setText(R.string.mesh_guide_adsl_title);
        }

    }

    /**
     * 初始化文字点击事件和颜色
     */
    private void initClickText() {

        mTextClick = new MyClickText(context);
        // A tap on the span goes to the network choice screen through toNextActivity.
        mTextClick.setItextClick(new MyClickText.ItextClick() {
            @Override
            public void myClick() {
                toNextActivity(GuideChooseNetActivity.class);
            }
        });

        tip = getResources().getString(R.string.mesh_setting_guide_other_content);
        clickString = getResources().getString(R.string.mesh_setting_guide_other_content_click);
        SpannableString spannableString = new SpannableString(tip);
        // For example, with tip "Or pick another mode" and clickString "another mode", start is 8
        // and end is 20, so only those 12 characters are clickable.
        start = tip.indexOf(clickString);
        end = start + clickString.length();

        spannableString.setSpan(mTextClick, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mOtherMode.setText(spannableString);
        // Without LinkMovementMethod the span gets no clicks; the transparent highlight hides the
        // tap background.
        mOtherMode.setMovementMethod(LinkMovementMethod.getInstance());//important
        mOtherMode.setHighlightColor(Color.TRANSPARENT);

        mOtherMode2.setText(spannableString);
        mOtherMode2.setMovementMethod(LinkMovementMethod.getInstance());//important
        mOtherMode2.setHighlightColor(Color.TRANSPARENT);
    }

    //密码过滤
    InputFilter pwdFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Delegates to Utils.editTextFilter with limit 128 for each password edit.
            return Utils.editTextFilter(128, source, start, end, dest);
        }
    };

    @Override
    public void showAccountError() {

        // Callbacks can arrive after the screen starts closing, so they change nothing once
        // isFinishing is true.
        if (!isFinishing()) {
            mDoubleCheck = true;
            PopUtil.hideSavePop();
            mAdslError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWanPortCfg(Wan.WanPortCfg wanPortCfg) {

        if (!isFinishing()) {
            // A null configuration, or an ADSL part without an MTU, marks the device as old and
            // hides every MTU control, whatever the language.
            if (wanPortCfg == null || !wanPortCfg.getAdsl().hasMtu()) {

                isOld = true;
                mAdvaceItem.setVisibility(View.GONE);
                mAdvaceLayout.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                if (hand) {
                    mTips.setText(R.string.mesh_setting_guide_choose_net_adsl_detail);
                    mOtherMode.setVisibility(View.GONE);
                    mOtherMode2.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);//显示返回按钮
                } else {
                    mTips.setText(R.string.mesh_guide_adsl_title);
                }
            } else {
                isOld = false;
                // initView is reached only when the device reports an MTU, so language-based
                // layout applies only then.
                initView();
            }
        }
    }

    @Override
    public void showTroubleType(int error, int conn) {

        if (!isFinishing()) {
            mDoubleCheck = true;
            mAdslError.setVisibility(View.GONE);
            Intent intent = new Intent(context, TroubleShootingActivity.class);
            // The troubleshooting screen gets mode 2 with the raw error and connection codes.
            intent.putExtra("MODE", ADLS);
            intent.putExtra("ERROR_CODE", error);
            intent.putExtra("CONN_CODE", conn);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * 提交数据
     */
    public void submitData() {

        name = mAccout.getText().toString();
        password = mPwd.getText().toString();
        mServer = etPppoeServerName.getText().toString();
        mService = etPppoeServiceName.getText().toString();
        // Russian uses the separate MTU field, etPppoeMtu2; every other language reads etPppoeMtu.
        if (mLan.equals(RU)) {
            mtu = etPppoeMtu2.getText().toString();
        } else {
            mtu = etPppoeMtu.getText().toString();
        }

        // Integer.valueOf throws NumberFormatException on a non-numeric or out-of-int MTU, so the
        // Next button gating on a non-empty MTU field is what keeps this parse from seeing "". In
        // zh/tw and on old devices the MTU field is not required, so the parse is skipped there. The
        // accepted range is 576 to 1492 inclusive: 1492 passes, 1493 and 575 show the MTU tip.
        if (isOld || mLan.equals(ZH) || mLan.equals(TW)
                || (Integer.valueOf(mtu) >= 576 && Integer.valueOf(mtu) <= 1492)) {//MTU范围576-1492

            // DNS is always sent as automatic, with both addresses empty.
            dns = Wan.WanDnsCfg.newBuilder().
                    setDns1("").
                    setDns2("").
                    setAutomic(true).
                    build();

            // Chinese locales and old devices send only account, password and DNS; MTU, server
            // name and service name are left unset in the message.
            if (isOld || mLan.equals(ZH) || mLan.equals(TW)) {
                adslCfg = Wan.AdslCfg.newBuilder()
                        .setUname(name)
                        .setPasswd(password)
                        .setDns(dns)
                        .build();
            } else {

                adslCfg = Wan.AdslCfg.newBuilder()
                        .setMtu(Integer.valueOf(mtu))
                        .setUname(name)
                        .setPasswd(password)
                        .setDns(dns)
                        .setServerName(mServer)
                        .setServiceName(mService)
                        .build();
            }

            // The message carries a single WAN port at index 0 in mode 2.
            wanPortCfg = Wan.WanPortCfg.newBuilder()
                    .setMode(ADLS)
                    .setIdx(0)
                    .setAdsl(adslCfg)
                    .build();

            mWanCfg = Wan.WanCfg.newBuilder()
                    .addWan(wanPortCfg)
                    .setTimestamp(System.currentTimeMillis())
                    .build();

            presenter.setWanCfg(mWanCfg);
            // The save popup stays up until hidePopWindow, showAccountError or showNextStep hides
            // it.
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.mesh_trouble_connect);
        } else {

            CustomToast.ShowCustomToast(R.string.ms_net_setting_mtu_tip);
            // Re-arms Next so the user can correct the MTU and submit again.
            mDoubleCheck = true;
        }

    }

    @Override
    public void hidePopWindow() {

        if (!isFinishing()) {
            mDoubleCheck = true;
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void showNextStep(String meshID) {

        if (!isFinishing()) {
            mDoubleCheck = true;
            mAdslError.setVisibility(View.GONE);
            // Passes true and a connected message to hideSavePop before moving to the WiFi step.
            PopUtil.hideSavePop(true, R.string.mesh_trouble_connected);

            Intent intent = new Intent(context, GuideWiFiActivity.class);
            // The mesh id from the presenter is passed on as the MESH_ID extra.
            intent.putExtra("MESH_ID", meshID);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }



    @Override
    public void onBackPressed() {

        // Outside hand mode back only shows a toast, so this guided step can't be left that way.
        if (hand) {
            super.onBackPressed();
        } else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }

    }

    @Override
    public void ErrorHandle(int resId) {

    }

    /**
     * Called when the text has been changed.
     */
    @OnTextChanged(value = {R.id.mesh_guide_adsl_account, R.id.mesh_guide_adsl_pwd,
            R.id.et_pppoe_mtu2, R.id.et_pppoe_mtu}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {

        // Account and password are always required; the MTU field of the current language is also
        // required unless the device is old or the language is zh or tw.
        boolean b = false; //必填项是否已填写
        if (isOld) {
            b = !TextUtils.isEmpty(mAccout.getText().toString())
                    && !TextUtils.isEmpty(mPwd.getText().toString());
        } else {
            if (mLan.equals(ZH) || mLan.equals(TW)) {
                b = !TextUtils.isEmpty(mAccout.getText().toString())
                        && !TextUtils.isEmpty(mPwd.getText().toString());
            } else if (!mLan.equals(RU)) {

                /*非俄语mtu编辑框*/
                b = !TextUtils.isEmpty(mAccout.getText().toString())
                        && !TextUtils.isEmpty(mPwd.getText().toString())
                        && !TextUtils.isEmpty(etPppoeMtu.getText());

            } else {
                /*俄语mtu编辑框*/
                b = !TextUtils.isEmpty(mAccout.getText().toString())
                        && !TextUtils.isEmpty(mPwd.getText().toString())
                        && !TextUtils.isEmpty(etPppoeMtu2.getText());
            }
        }

        if (b) {
            // Because the Next button is disabled until the required fields hold text, submitData
            // is not reached from it with an empty required MTU.
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
    }
}
