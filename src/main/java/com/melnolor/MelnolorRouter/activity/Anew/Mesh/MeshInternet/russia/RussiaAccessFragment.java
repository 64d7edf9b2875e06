/*
 * Shows and edits one of three WAN connection setups, PPPoE, PPTP or L2TP, inside
 * InternetSettingNewActivity, and hands the result back as a Wan.WanCfg. onCreateView binds the
 * views. onActivityCreated then stores the activity and runs initView, which reads the mode and
 * the current port config from the arguments, relabels the form for that mode and fills the boxes.
 * While the user types, text watchers filter the input, and isBtnEnable switches the activity's
 * save button by emptiness alone. When the activity asks for data, getSubmitData validates the
 * values, rebuilds the port config and passes the result back through FragmentCallBack.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.russia;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.FragmentCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

import java.util.regex.Pattern;

/**
 * Russia(俄罗斯) 提供的上网方式分别为PPPOE、L2tp、Pptp；
 */

public class RussiaAccessFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.tv_russia_service_addr)
    TextView tvRussiaServiceAddr;
    @Bind(R.id.et_russia_service_addr)
    CleanableEditText etRussiaServiceAddr;
    @Bind(R.id.russia_service_layout)
    RelativeLayout russiaServiceLayout;
    @Bind(R.id.et_russia_account)
    CleanableEditText etRussiaAccount;
    @Bind(R.id.et_russia_pass)
    DisplayPasswordEditText etRussiaPass;
    @Bind(R.id.et_russia_mtu)
    CleanableEditText etRussiaMtu;
    @Bind(R.id.et_russia_pppoe_service_name)
    CleanableEditText etServiceName;
    @Bind(R.id.et_russia_pppoe_server_name)
    CleanableEditText etServerName;
    @Bind(R.id.russia_pppoe_server_layout)
    LinearLayout russiaPppoeServerLayout;
    @Bind(R.id.tlb_russia_auto_ip)
    ToggleButton tlbRussiaAutoIp;
    @Bind(R.id.et_russia_ip)
    CleanableEditText etRussiaIp;
    @Bind(R.id.et_russia_mask)
    CleanableEditText etRussiaMask;
    @Bind(R.id.et_russia_gateway)
    CleanableEditText etRussiaGateway;
    @Bind(R.id.et_russia_preferred)
    CleanableEditText etRussiaDns1;
    @Bind(R.id.et_russia_alternate)
    CleanableEditText etRussiaDns2;
    @Bind(R.id.manual_ip_layout)
    LinearLayout manualIpLayout;
    @Bind(R.id.russia_content_layout)
    LinearLayout mRussiaLayout;
    @Bind(R.id.russia_name)
    TextView tvName;
    @Bind(R.id.russia_pass)
    TextView tvPass;

    /**
     * Mode code taken from the arguments; the same number is written back with setMode and selects
     * the labels, the validation and which sub-config is built.
     */
    private int mode = PPPOE;
    private InternetSettingNewActivity activity;
    /**
     * Argument key under which the mode code is read.
     */
    private final String MODE = "mode";
    /**
     * Regex for a run of one or more digits, used to tell a numeric server address from a host
     * name.
     */
    private String matcher = "[0-9]\\d*";
    /**
     * Mode codes: 3 is PPPoE, 4 is PPTP, 5 is L2TP. Any other value leaves the form unlabelled and
     * builds no sub-config.
     */
    private static final int PPPOE = 3;
    private static final int L2TP = 5;
    private static final int PPTP = 4;

    private FragmentCallBack mCallBack;
    private Wan.IpnetCfg mIpnetCfg;
    private Wan.RussiaAdslCfg mRussiaAdsl;
    private Wan.RussiaL2tpCfg mRussiaL2tp;
    private Wan.RussiaPPTPCfg mRussiaPPTP;
    /**
     * wanPortCfg is rebuilt on save from mWanPortCfg, the port config received in the arguments,
     * so fields this form does not touch are carried over.
     */
    private Wan.WanPortCfg wanPortCfg;
    private Wan.WanCfg mWanCfg;
    private Wan.WanPortCfg mWanPortCfg;

    private String mTitle = "";

    /**
     * Cached form values: initView fills them from the stored config and writes them to the boxes,
     * and getSubmitData overwrites them from the boxes.
     */
    private String ip = "";
    private String mask = "";
    private String gateway = "";
    private String dns1 = "";
    private String dns2 = "";
    private String mServerAddr = "";
    private String mAccount = "";
    private String mPassword = "";
    private String mtu = "";
    private String mServiceName = "";
    private String mServerName = "";
    private String mLan = "";
    private int mLastMode;

    /**
     * True when the IP is obtained automatically. It is loaded from the stored config, then kept
     * in step with the toggle by onCheckedChanged, and it decides whether the manual IP fields are
     * checked and sent.
     */
    private boolean isAuto = true;

    /**
     * 过滤反斜杠、单引号和双引号
     */
    private String filterChar(String content) {
        // replaceAll takes a regex, so the four-character literal is the pattern for a single
        // backslash; the contains checks only skip work. For example, the text a"b\c comes back as
        // abc.
        if (content.contains("\\")) {
            content = content.replaceAll("\\\\", "");
        }
        if (content.contains("'")) {
            content = content.replaceAll("'", "");
        }
        if (content.contains("\"")) {
            content = content.replaceAll("\"", "");
        }
        return content;
    }

    /**
     * 中文过滤
     */
    private String filterChinese(String content) {
        // When Utils.isChinese is true for the text, the whole value is dropped, not only the
        // matching characters.
        if (Utils.isChinese(content)) {
            content = "";
        }
        return content;
    }

    @Override
    public int getLayoutID() {
        return R.layout.ms_fragment_russia_layout;
    }


    /**
     * 获取输入内容并保存
     */
    private void getSubmitData() {
        // Manual mode reads and checks the IP fields first. An empty required field or a failed
        // Utils.msVerifyWanIP check ends the save with nothing sent. DNS 2 goes to the IP check
        // but is left out of the empty-field list, so it may be blank.
        if (!isAuto) {
            //手动
            ip = etRussiaIp.getText().toString();
            mask = etRussiaMask.getText().toString();
            gateway = etRussiaGateway.getText().toString();
            dns1 = etRussiaDns1.getText().toString();
            dns2 = etRussiaDns2.getText().toString();
            if (!DetectedDataValidation.VerifyEmptyField(activity,
                    new int[]{R.string.ip_addr, R.string.mask, R.string.gateway,
                            R.string.dns1}, new String[]{ip, mask, gateway, dns1}) ||
                    !Utils.msVerifyWanIP(activity, ip, mask, gateway, dns1, dns2)) {
                return;
            }

        }

        //公有
        mServerAddr = etRussiaServiceAddr.getText().toString();
        mAccount = etRussiaAccount.getText().toString();
        mPassword = etRussiaPass.getText().toString();
        mtu = etRussiaMtu.getText().toString();
        mServerName = etServerName.getText().toString();
        mServiceName = etServiceName.getText().toString();

        int MTU ;
        // An empty MTU box becomes 0, which is below 576 and so fails the range check of all three
        // modes.
        if (TextUtils.isEmpty(mtu)) {
            MTU = 0;
        }else{
            MTU = Integer.valueOf(mtu);
        }

        //特有，验证输入值是否合法
        if (mode == PPPOE) {
            // PPPoE accepts 576 to 1492 inclusive: 1492 passes, while 1493 shows the MTU tip and
            // stops the save.
            if (MTU > 1492 || MTU < 576) {
                CustomToast.ShowCustomToast(R.string.ms_net_setting_mtu_tip);
                return;
            }
        } else if (mode == PPTP || mode == L2TP) {
            if (mServerAddr.contains(".") || Pattern.matches(matcher, mServerAddr)) {//若服务器地址中包含小数点，或者为数字
                String s = mServerAddr.replace(".", "");
                if (Pattern.matches(matcher, s) && !DetectedDataValidation.VerifyIP(mServerAddr)) {
                    CustomToast.ShowCustomToast(R.string.ip_invalid);
                    return;
                }
            }
            // PPTP and L2TP allow 576 to 1460, so an MTU of 1480 passes for PPPoE but is rejected
            // here.
            if (MTU > 1460 || MTU < 576) {
                CustomToast.ShowCustomToast(R.string.ms_net_setting_mtu_tip2);
                return;
            }
        }
        // Manual mode sends the typed IP settings; automatic mode sends only the flag and the DNS
        // pair.
        if (!isAuto) {
            mIpnetCfg = Wan.IpnetCfg.newBuilder()
                    .setAutomic(isAuto)
                    .setIpaddr(ip)
                    .setMask(mask)
                    .setGateway(gateway)
                    .setDns1(dns1)
                    .setDns2(dns2)
                    .build();
        } else {
            // In automatic mode dns1 and dns2 are not reread from the boxes, so they hold the
            // values loaded in initView or read by an earlier manual save.
            mIpnetCfg = Wan.IpnetCfg.newBuilder()
                    .setAutomic(isAuto)
                    .setDns1(dns1)
                    .setDns2(dns2)
                    .build();
        }
        //根据类型赋不同值
        switch (mode) {
            // Each case builds its mode's sub-config and sets it, together with the mode code, on
            // a toBuilder copy of mWanPortCfg, so that config must have come in the arguments. The
            // MTU is parsed again from the text, with the same empty-to-0 rule.
            case PPPOE:

                mRussiaAdsl = Wan.RussiaAdslCfg.newBuilder()
                        .setUname(mAccount)
                        .setPasswd(mPassword)
                        .setMtu(!(TextUtils.isEmpty(mtu)) ? Integer.valueOf(mtu) : 0)
                        .setSrvName(mServerName)
                        .setService(mServiceName)
                        .setAutoIp(isAuto)
                        .setNetcfg(mIpnetCfg)
                        .build();

                wanPortCfg = mWanPortCfg.toBuilder()
                        .setMode(mode)
                        .setRsadsl(mRussiaAdsl)
                        .build();

                break;
            case L2TP:

                mRussiaL2tp = Wan.RussiaL2tpCfg.newBuilder()
                        .setL2TpSrv(mServerAddr)
                        .setUname(mAccount)
                        .setPasswd(mPassword)
                        .setMtu(!(TextUtils.isEmpty(mtu)) ? Integer.valueOf(mtu) : 0)
                        .setAutoIp(isAuto)
                        .setNetcfg(mIpnetCfg)
                        .build();
                wanPortCfg = mWanPortCfg.toBuilder()
                        .setMode(mode)
                        .setRsal2Tp(mRussiaL2tp)
                        .build();

                break;
            case PPTP:

                mRussiaPPTP = Wan.RussiaPPTPCfg.newBuilder()
                        .setPptpSrv(mServerAddr)
                        .setUname(mAccount)
                        .setPasswd(mPassword)
                        .setMtu(!(TextUtils.isEmpty(mtu)) ? Integer.valueOf(mtu) : 0)
                        .setAutoIp(isAuto)
                        .setNetcfg(mIpnetCfg)
                        .build();

                wanPortCfg = mWanPortCfg.toBuilder()
                        .setMode(mode)
                        .setRsapptp(mRussiaPPTP)
                        .build();

                break;
        }

        // Wraps the single rebuilt port config, with the current time in milliseconds as its
        // timestamp.
        mWanCfg = Wan.WanCfg.newBuilder()
                .setTimestamp(System.currentTimeMillis())
                .addWan(wanPortCfg)
                .build();
        
        // Only reached when every check above passed; the activity receives the config through
        // FragmentCallBack.
        mCallBack.callBack(mWanCfg);

    }

    /**
     * 设置收起键盘
     */
    private void hideSofe() {
        // Hides the keyboard of whichever view has focus; when no view is focused, the call is
        // skipped.
        View view = activity.getCurrentFocus();
        InputMethodManager imm;
        if (view != null) {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Needs the bound views and the activity, so it runs from onActivityCreated, after
     * onCreateView has bound the views.
     */
    private void initView() {

        mLan = Utils.getLanguageForPlugin();

        // For any language value other than ru, the content block is hidden and save is turned
        // off.
        if (!mLan.equals("ru")) {
            activity.isSaveBtnEnable(false);
            mRussiaLayout.setVisibility(View.GONE);
        } else {
            mRussiaLayout.setVisibility(View.VISIBLE);
        }

        // The arguments must be present and carry the mode code; when DATA, the serialized port
        // config, is absent, nothing is preloaded.
        Bundle b = getArguments();
        mWanPortCfg = (Wan.WanPortCfg) b.getSerializable("DATA");
        mode = b.getInt(MODE);
        mLastMode = b.getInt("LAST_MODE");

        // Each mode sets the title, the MTU hint, the labels and which server block is visible,
        // then copies its stored sub-config into the cached fields.
        switch (mode) {
            case PPPOE:
                mTitle = getString(R.string.ms_choose_net_type_ppoe_russia);
                //设置提示
                etRussiaMtu.setHint("1480");
                russiaServiceLayout.setVisibility(View.GONE);
                russiaPppoeServerLayout.setVisibility(View.VISIBLE);

                if (mWanPortCfg != null) {
                    Wan.RussiaAdslCfg rsadsl = mWanPortCfg.getRsadsl();

                    if (rsadsl != null) {
                        isAuto = rsadsl.getAutoIp();
                        mAccount = rsadsl.getUname();
                        mPassword = rsadsl.getPasswd();
                        // A stored MTU of 0 is shown as the text 0, which the range check on save
                        // rejects.
                        mtu = "" + rsadsl.getMtu();
                        mServiceName = rsadsl.getService();
                        mServerName = rsadsl.getSrvName();
                        mIpnetCfg = rsadsl.getNetcfg();
                    }
                }

                break;
            case PPTP:
                mTitle = getString(R.string.ms_choose_net_type_pptp_russia);
                etRussiaMtu.setHint("1452");
                tvRussiaServiceAddr.setText(R.string.ms_net_setting_russia_pptp_service);
                tvName.setText(R.string.ms_net_setting_russia_user);
                etRussiaAccount.setHint(R.string.ms_net_setting_russia_user);
                tvPass.setText(R.string.ms_net_setting_russia_password);
                etRussiaPass.setHint(R.string.ms_net_setting_russia_password);

                russiaServiceLayout.setVisibility(View.VISIBLE);
                russiaPppoeServerLayout.setVisibility(View.GONE);

                if (mWanPortCfg != null) {
                    Wan.RussiaPPTPCfg rsapptp = mWanPortCfg.getRsapptp();

                    if (rsapptp != null) {
                        mServerAddr = rsapptp.getPptpSrv();
                        isAuto = rsapptp.getAutoIp();
                        mAccount = rsapptp.getUname();
                        mPassword = rsapptp.getPasswd();
                        mtu = "" + rsapptp.getMtu();
                        mIpnetCfg = rsapptp.getNetcfg();
                    }
                }

                break;
            case L2TP:
                mTitle = getString(R.string.ms_choose_net_type_l2tp_russia);
                etRussiaMtu.setHint("1460");
                tvRussiaServiceAddr.setText(R.string.ms_net_setting_russia_l2tp_service);
                tvName.setText(R.string.ms_net_setting_russia_user);
                etRussiaAccount.setHint(R.string.ms_net_setting_russia_user);
                tvPass.setText(R.string.ms_net_setting_russia_password);
                etRussiaPass.setHint(R.string.ms_net_setting_russia_password);

                russiaServiceLayout.setVisibility(View.VISIBLE);
                russiaPppoeServerLayout.setVisibility(View.GONE);

                if (mWanPortCfg != null) {
                    Wan.RussiaL2tpCfg rsal2Tp = mWanPortCfg.getRsal2Tp();

                    if (rsal2Tp != null) {
                        mServerAddr = rsal2Tp.getL2TpSrv();
                        isAuto = rsal2Tp.getAutoIp();
                        mAccount = rsal2Tp.getUname();
                        mPassword = rsal2Tp.getPasswd();
                        mtu = "" + rsal2Tp.getMtu();
                        mIpnetCfg = rsal2Tp.getNetcfg();
                    }
                }

                break;
        }
        // The IP fields come from whichever sub-config the mode loaded; if none was loaded they
        // stay empty strings.
        if (mIpnetCfg != null) {
            ip = mIpnetCfg.getIpaddr();
            mask = mIpnetCfg.getMask();
            gateway = mIpnetCfg.getGateway();
            dns1 = mIpnetCfg.getDns1();
            dns2 = mIpnetCfg.getDns2();
        }

        // The listener is set before setChecked, so loading isAuto updates the manual-IP block
        // through onCheckedChanged whenever it differs from the toggle's current state.
        tlbRussiaAutoIp.setOnCheckedChangeListener(this);

        // Each setText fires the watchers added by the ViewBinder, so isBtnEnable runs while
        // loading. The filtering watchers below are added afterwards, so loaded values reach the
        // boxes unfiltered.
        etRussiaServiceAddr.setText(mServerAddr);
        etRussiaAccount.setText(mAccount);
        etRussiaPass.setText(mPassword);
        etRussiaMtu.setText(mtu);

        tlbRussiaAutoIp.setChecked(isAuto);

        etServiceName.setText(mServiceName);
        etServerName.setText(mServerName);
        etRussiaIp.setText(ip);
        etRussiaMask.setText(mask);
        etRussiaGateway.setText(gateway);
        etRussiaDns1.setText(dns1);
        etRussiaDns2.setText(dns2);

        //设置点击保存时进行的动作
        activity.setmNotify(new InternetSettingNewActivity.NotifyFragment() {
            @Override
            public void getData() {
                hideSofe();
                // getSubmitData either shows a message and returns, or ends by calling the
                // activity back with the new config.
                getSubmitData();
            }
        });

        //"密码"
        etRussiaPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the text from the index Utils.editTextFilter returns for a limit of 128 to
                // the end, then strips quotes and backslashes and applies the Chinese check.
                // Writing the cleaned text back fires this watcher again, which then finds nothing
                // to change and stops.
                s.delete(Utils.editTextFilter(128, s.toString()), s.length());
                String str = etRussiaPass.getText().toString();
                String result = filterChinese(filterChar(str));
                if (!str.equals(result)) {
                    etRussiaPass.setText(result);
                    etRussiaPass.setSelection(result.length());
                }
            }
        });

        //账号
        etRussiaAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 128 limit and filters as the password box, but the cursor is not moved to
                // the end after a rewrite.
                s.delete(Utils.editTextFilter(128, s.toString()), s.length());
                String str1 = etRussiaAccount.getText().toString();
                String result1 = filterChinese(filterChar(str1));
                if (!str1.equals(result1)) {
                    etRussiaAccount.setText(result1);
                }
            }
        });

        //服务名
        etServerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //英文
                s.delete(Utils.editTextFilter(64, s.toString()), s.length());
                // The server name uses a limit of 64, keeps quotes and backslashes and removes
                // every space; text judged Chinese becomes empty.
                String str3 = etServerName.getText().toString();
                String result3 = filterChinese(str3);
                result3 = result3.replaceAll(" ", "");

                if (!str3.equals(result3)) {
                    etServerName.setText(result3);
                }
            }
        });

        //账号服务名称
        etServiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //英文
                s.delete(Utils.editTextFilter(64, s.toString()), s.length());
                // Same rules as the server name box: a limit of 64, the Chinese check and every
                // space removed.
                String str2 = etServiceName.getText().toString();
                String result2 = filterChinese(str2);
                result2 = result2.replaceAll(" ", "");

                if (!str2.equals(result2)) {
                    etServiceName.setText(result2);
                }
            }
        });
    }

    /**
     * Checks only that the required boxes are non-empty; formats and ranges are left to
     * getSubmitData. In manual mode the IP, mask, gateway and first DNS are required, while DNS 2
     * never is.
     */
    private void isBtnEnable() {
        boolean isIpEnable = true;
        boolean isOtherEnable = true;
        //手动模式下判断IP相关输入是否完整
        if (!isAuto) {
            if (TextUtils.isEmpty(etRussiaIp.getText().toString()) ||
                    TextUtils.isEmpty(etRussiaMask.getText().toString()) ||
                    TextUtils.isEmpty(etRussiaGateway.getText().toString()) ||
                    TextUtils.isEmpty(etRussiaDns1.getText().toString())) {
                isIpEnable = false;
            }

        }
        //再次判断保存按钮是否可用
        switch (mode) {
            // PPPoE needs the account, password and MTU; the server address box is hidden in this
            // mode and ignored.
            case PPPOE:
                if (TextUtils.isEmpty(etRussiaAccount.getText().toString()) ||
                        TextUtils.isEmpty(etRussiaPass.getText().toString()) ||
                        TextUtils.isEmpty(etRussiaMtu.getText())) {
                    isOtherEnable = false;
                }

                break;
            // PPTP, L2TP and any other mode code also need the server address.
            default:

                if (TextUtils.isEmpty(etRussiaAccount.getText().toString()) ||
                        TextUtils.isEmpty(etRussiaPass.getText().toString()) ||
                        TextUtils.isEmpty(etRussiaServiceAddr.getText().toString()) ||
                        TextUtils.isEmpty(etRussiaMtu.getText())) {
                    isOtherEnable = false;
                }
                break;
        }

        // activity is only set in onActivityCreated, so a call before that leaves the button
        // untouched.
        if (activity != null) {
            activity.isSaveBtnEnable(isIpEnable && isOtherEnable);
        }

    }

    /**
     * Runs after any edit in the eight listed boxes, through the watchers the ViewBinder attaches;
     * the editable is unused because isBtnEnable rereads every box.
     */
    @OnTextChanged(value = {R.id.et_russia_ip, R.id.et_russia_mask,
            R.id.et_russia_gateway, R.id.et_russia_preferred, R.id.et_russia_service_addr,
            R.id.et_russia_account, R.id.et_russia_pass, R.id.et_russia_mtu}, callback =
            OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        isBtnEnable();
    }

    //-----------生命周期函数-------------


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be InternetSettingNewActivity, which also serves as the FragmentCallBack;
        // any other host makes this cast throw ClassCastException.
        activity = (InternetSettingNewActivity) getActivity();
        mCallBack = activity;
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the @Bind fields and attaches the text listeners on the view returned by the base
        // class.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets the bound fields back to null through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    //---------Toggle  btn Checked-----------------

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //"手动"
        manualIpLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        // Checked means automatic IP: the manual block is hidden and the save button is rechecked,
        // since manual mode adds four required fields.
        isAuto = isChecked;
        isBtnEnable();
    }
}
