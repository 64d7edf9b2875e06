/*
 * Shows and collects the PPPoE settings for one mesh WAN port: user name, password, MTU, and
 * optionally service and server names. The device language decides which MTU field is shown
 * (etPppoeMtu with a collapsible advanced panel for en and uk, etPppoeMtu2 otherwise). A config
 * that lacks an MTU switches the form into an account-and-password-only mode. Text edits drive
 * isBtnEnable, which tells the host activity whether saving is allowed. When the activity asks for
 * data, getSumitData reads the fields, checks the MTU range and passes a rebuilt Wan.WanCfg back
 * through FragmentCallBack.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.pppoeFragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.FragmentCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MeshPPPoeFragment
 * @Description Mesh pppoe fragment
 */
public class MeshPPPoeFragment extends BaseFragment {

    /**
     * Language codes compared against Utils.getLanguageForPlugin() in initView, isBtnEnable and
     * getSumitData.
     */
    private final String ZH = "zh", TW = "tw", EN = "en", RU = "ru", UK = "uk";
    @Bind(R.id.et_pppoe_account)
    CleanableEditText etPppoeAccount;
    @Bind(R.id.et_pppoe_pass)
    DisplayPasswordEditText etPppoePass;
    @Bind(R.id.et_pppoe_mtu2)
    CleanableEditText etPppoeMtu2;
    @Bind(R.id.pppoe_russia_mtu_layout)
    RelativeLayout pppoeRussiaMtuLayout; //分别俄语，中文，台湾省使用不同的MTU


    @Bind(R.id.iv_advance)
    ImageView mIvAdvance;
    @Bind(R.id.advance_layout)
    RelativeLayout advanceLayout;
    @Bind(R.id.et_pppoe_mtu)
    CleanableEditText etPppoeMtu;
    @Bind(R.id.et_pppoe_service_name)
    CleanableEditText etServiceName;
    @Bind(R.id.et_pppoe_server_name)
    CleanableEditText etServerName;
    @Bind(R.id.advance_item_layout)
    LinearLayout advanceItem;


    /**
     * Set in onActivityCreated; isBtnEnable checks it for null because text changes can fire
     * before that point.
     */
    private InternetSettingNewActivity activity;

    private Wan.AdslCfg adslCfg;
    private Wan.WanCfg mWanCfg;
    private Wan.WanPortCfg mWanPortCfg;
    private Wan.WanDnsCfg dnsCfg;
    private List<Wan.WanPortCfg> mWanList;
    private final String MODE = "mode";
    /**
     * Start as empty strings and are refilled from the stored config in setData and from the
     * fields in getSumitData.
     */
    private String mName = "", mPass = "", mLan = "", mtu = "", mServer = "", mService = "";

    private FragmentCallBack mCallBack;
    /**
     * The WAN mode number this form saves, the same value passed to setMode in getSumitData.
     */
    private final int mode = 2;
    /**
     * The mode stored in the arguments; it is -1 only until initView reads it.
     */
    private int mLastMode = -1;
    /**
     * True means the next click expands the advanced panel.
     */
    private boolean isExpand = true;
    /**
     * Set by setData when the stored ADSL config has no MTU; from then on only account and
     * password are required.
     */
    private boolean isOld=false;


    @Override
    public int getLayoutID() {
        return R.layout.ms_fragment_pppoe_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both casts assume the host is an InternetSettingNewActivity that also implements
        // FragmentCallBack.
        activity = (InternetSettingNewActivity) getActivity();
        mCallBack = (FragmentCallBack) activity;
        initView();


    }

    /**
     * Returns an empty string when Utils.isChinese flags the text, otherwise the text itself
     *
     * @param charSequence
     * @return String
     */
    private String filterChinese(String charSequence) {
        boolean result = Utils.isChinese(charSequence);
        // All or nothing: flagged text is dropped entirely, not just its flagged characters.
        return result ? "" : charSequence;
    }


    /**
     * 编译框内容改变监听
     *
     * @param editable
     */
    @OnTextChanged(value = {R.id.et_pppoe_account, R.id.et_pppoe_mtu2, R.id.et_pppoe_pass, R.id.et_pppoe_mtu},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // The parameter is ignored; the check always rereads every relevant field.
        isBtnEnable();

    }

    /**
     * 获取view onclick事件
     *
     * @param view
     */
    @OnClick({R.id.advance_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advance_layout:
                // Rotation 180 goes with a visible panel and 0 with a hidden one, so the arrow
                // follows the panel's state.
                mIvAdvance.setRotation(isExpand ? 180 : 0);
                advanceItem.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                isExpand = !isExpand;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields exist only after this call, so initView must run later, in
        // onActivityCreated.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, so no callback that touches them may run after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * zh
     * tw
     * ru
     * uk
     * en
     */
    private void initView() {
        Bundle bundle = this.getArguments();
        // Reads the arguments without a null check, so the fragment must be created with arguments
        // holding DATA and mode.
        mWanPortCfg = (Wan.WanPortCfg) bundle.getSerializable("DATA");
        mLastMode = bundle.getInt(MODE);
        mLan = Utils.getLanguageForPlugin();
        LogUtil.i("--------",mLan);

        // en and uk show the advanced toggle and etPppoeMtu; every other value, including unknown
        // codes, hides the toggle and panel and shows etPppoeMtu2.
        switch (mLan) {
            case ZH:
                advanceLayout.setVisibility(View.GONE);
                advanceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.VISIBLE);
                break;
            case TW:
                advanceLayout.setVisibility(View.GONE);
                advanceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.VISIBLE);
                break;
            case EN:
                advanceLayout.setVisibility(View.VISIBLE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                break;
            case RU:
                advanceLayout.setVisibility(View.GONE);
                advanceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.VISIBLE);
                break;
            case UK:
                advanceLayout.setVisibility(View.VISIBLE);
                pppoeRussiaMtuLayout.setVisibility(View.GONE);
                break;
            default:
                advanceLayout.setVisibility(View.GONE);
                advanceItem.setVisibility(View.GONE);
                pppoeRussiaMtuLayout.setVisibility(View.VISIBLE);

                break;

        }
        // The account field already carries the binder's watcher; this adds a second watcher with
        // a limit of 128.
        etPppoeAccount.addTextChangedListener(new Utils.EditChangedListener(128));
        etPppoePass.setTypeface(Typeface.DEFAULT);
        etPppoePass.setFilters(new InputFilter[]{lengthFilter});
        // The activity triggers getData when saving; it hides the soft keyboard and then gathers
        // the form.
        activity.setmNotify(new InternetSettingNewActivity.NotifyFragment() {
            @Override
            public void getData() {
                Utils.hideSofe(getActivity());
                getSumitData();
            }
        });
        // Spins the arrow from -180 to 0 degrees around its centre over 200 ms, and fillAfter
        // keeps the final angle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation rotate = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(200);//设置动画持续时间
            rotate.setFillAfter(true);
            mIvAdvance.setAnimation(rotate);
        }

        // Runs after the language switch, so a config without an MTU can hide the MTU rows that
        // the switch showed.
        setData(mWanPortCfg);
        etServerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the text from the index Utils.editTextFilter returns for a limit of 64 to
                // the end, then strips spaces or clears flagged text.
                s.delete(Utils.editTextFilter(64, s.toString()), s.length());
                String str = etServerName.getText().toString();
                String content = filterChinese(str).replaceAll(" ", "");
                // The guard ends the loop: setText fires this watcher again, and on that pass the
                // text is already clean, so nothing is set.
                if (!str.equals(content)) {
                    etServerName.setText(content);
                }
            }
        });
        etServiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.delete(Utils.editTextFilter(64, s.toString()), s.length());
                String str = etServiceName.getText().toString();
                String content = filterChinese(str).replaceAll(" ", "");
                if (!str.equals(content)) {
                    etServiceName.setText(content);
                }
            }
        });
    }

    /**
     * 设置保存按钮状态
     */
    private void isBtnEnable() {
        boolean flag;
        // In old mode the MTU rows are hidden, so only account and password count.
        if(isOld){
            flag=!TextUtils.isEmpty(etPppoeAccount.getText())&&!TextUtils.isEmpty(etPppoePass.getText());
        }else{
            // The required MTU field matches the one initView shows: etPppoeMtu for en and uk,
            // etPppoeMtu2 otherwise.
            switch (mLan) {
                case EN:
                    flag = !TextUtils.isEmpty(etPppoeAccount.getText()) && !TextUtils.isEmpty(etPppoePass.getText()) && !TextUtils.isEmpty(etPppoeMtu.getText());
                    break;
                case UK:
                    flag = !TextUtils.isEmpty(etPppoeAccount.getText()) && !TextUtils.isEmpty(etPppoePass.getText()) && !TextUtils.isEmpty(etPppoeMtu.getText());
                    break;
                default:
                    flag = !TextUtils.isEmpty(etPppoeAccount.getText()) && !TextUtils.isEmpty(etPppoePass.getText()) && !TextUtils.isEmpty(etPppoeMtu2.getText());
                    break;
            }
        }
        if (activity != null) {
            activity.isSaveBtnEnable(flag);
        }
    }

    /**
     * display password input filter
     */
    InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Caps the password at 128 through Utils.editTextFilter, which gets the full span of
            // the edit and the current text.
            return Utils.editTextFilter(128, source, start, end, dest);
        }
    };

    /**
     * @param wanPortCfg
     * @Method setData
     */
    private void setData(Wan.WanPortCfg wanPortCfg) {
        if (wanPortCfg != null) {
            Wan.AdslCfg adslCfg = wanPortCfg.getAdsl();
            if (adslCfg != null) {
                mName = adslCfg.getUname();
                mPass = adslCfg.getPasswd();
                etPppoeAccount.setText(mName);
                etPppoePass.setText(mPass);
                // Both MTU fields get the same value, so whichever one the language shows starts
                // filled in.
                if (adslCfg.hasMtu()){
                    mtu = adslCfg.getMtu() + "";
                    mService = adslCfg.getServiceName();
                    mServer = adslCfg.getServerName();
                    etPppoeMtu.setText(mtu);
                    etPppoeMtu2.setText(mtu);
                    etServiceName.setText(mService);
                    etServerName.setText(mServer);
                }else{
                    // Hides all MTU and advanced rows, overriding the language-based visibility
                    // set just before.
                    isOld=true;
                    pppoeRussiaMtuLayout.setVisibility(View.GONE);
                    advanceLayout.setVisibility(View.GONE);
                    advanceItem.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * get username, password, mtu，servername,servicename
     */
    private void getSumitData() {
        mName = etPppoeAccount.getText().toString();
        mPass = etPppoePass.getText().toString();
        mServer = etServerName.getText().toString();
        mService = etServiceName.getText().toString();
        // Reads the same MTU field that initView made visible for the language.
        if (mLan.equals(EN) || mLan.equals(UK)) {
            mtu = etPppoeMtu.getText().toString();
        } else {
            mtu = etPppoeMtu2.getText().toString();
        }
        // Accepts 576 to 1492 inclusive: 1492 is saved, while 1500 or 500 only shows the MTU tip
        // toast and sends nothing.
        if (Integer.valueOf(mtu) >= 576 && Integer.valueOf(mtu) <= 1492) {
            // Switching into mode 2 from another mode resets DNS to automatic with empty servers;
            // staying in mode 2 leaves dns unset in the new ADSL config.
            if (mLastMode != mode) {
                dnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
                adslCfg = Wan.AdslCfg.newBuilder().setUname(mName)
                        .setPasswd(mPass).setDns(dnsCfg).setMtu(Integer.valueOf(mtu))
                        .setServerName(mServer).setServiceName(mService).build();
            } else {
                adslCfg = Wan.AdslCfg.newBuilder().setUname(mName)
                        .setPasswd(mPass).setMtu(Integer.valueOf(mtu))
                        .setServerName(mServer).setServiceName(mService).build();
            }
            // Starts from the port config passed in the arguments, so its other settings carry
            // over, and replaces only the mode and the ADSL block.
            Wan.WanPortCfg wanPortCfg = mWanPortCfg.toBuilder().setMode(2).setAdsl(adslCfg).build();
            mWanList = new ArrayList<>();
            mWanList.add(wanPortCfg);
            // The sent WanCfg holds only this one port and is stamped with the current time in
            // milliseconds.
            mWanCfg = Wan.WanCfg.newBuilder().addAllWan(mWanList).setTimestamp(System.currentTimeMillis()).build();
            mCallBack.callBack(mWanCfg);
        } else {
            CustomToast.ShowCustomToast(R.string.ms_net_setting_mtu_tip);
        }
    }

}
