/*
 * Shows and edits a static WAN setup (IP, mask, gateway and two DNS servers) inside
 * InternetSettingNewActivity. After the views are bound, onActivityCreated reads the WanPortCfg
 * passed as argument "DATA", fills the boxes from its static info and registers a NotifyFragment
 * with the activity. When the activity calls that hook, the keyboard is hidden, the fields are
 * checked, and on success a one-port WanCfg is built and handed back through FragmentCallBack.
 * Each edit to a required box re-evaluates whether the activity's save button is enabled.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.staticFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.FragmentCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

public class MeshStaticFragment extends BaseFragment {

    @Bind(R.id.et_static_ip)
    CleanableEditText etStaticIp;
    @Bind(R.id.et_static_mask)
    CleanableEditText etStaticMask;
    @Bind(R.id.et_static_gateway)
    CleanableEditText etStaticGateway;
    @Bind(R.id.et_static_dns1)
    CleanableEditText etStaticDns1;
    @Bind(R.id.et_static_dns2)
    CleanableEditText etStaticDns2;
    /**
     * Port config received in the arguments; saving copies it with toBuilder, so its other fields
     * carry over.
     */
    private Wan.WanPortCfg mWanPortCfg;
    /**
     * Mode value written into the port config on every save from this fragment.
     */
    private final int mode = 1;
    /**
     * ip through dns2 start empty, so when the saved config has no DNS block, setData writes blank
     * DNS boxes.
     */
    private String ip = "";
    private String mask = "";
    private String gateway= "";
    private String dns1 = "";
    private String dns2 = "";
    private Wan.WanCfg mWanCfg;
    private InternetSettingNewActivity activity;
    private Wan.WanDnsCfg dnsCfg;
    private Wan.StaticCfg staticCfg;
    private List<Wan.WanPortCfg> mWanList;
    private FragmentCallBack mCallBack;

    @Override
    public int getLayoutID() {
        return R.layout.ms_fragment_static_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both casts tie this fragment to InternetSettingNewActivity, which must also implement
        // FragmentCallBack; any other host fails here with ClassCastException.
        activity = (InternetSettingNewActivity) getActivity();
        mCallBack  = (FragmentCallBack) activity;
        // Runs after onCreateView has bound the views, so setData can write into them.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //View仅使用了bufferknife注解，那么可以使用bind进行view绑定
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Reads all five boxes and first requires the four required ones to be non-empty, each paired
     * with its label string. It then runs the combined WAN check, which also receives dns2. A
     * config reaches mCallBack only when both checks pass; otherwise nothing is sent.
     */
    private void getSumitData() {

        LogUtil.i("----------MeshStaticFragment","MeshStaticFragment");

        ip = etStaticIp.getText().toString();
        mask = etStaticMask.getText().toString();
        gateway = etStaticGateway.getText().toString();
        dns1 = etStaticDns1.getText().toString();
        dns2 = etStaticDns2.getText().toString();

        int[] ids =  new int[]{R.string.ip_addr,R.string.mask,R.string.gateway,R.string.ms_net_setting_russia_primary_dns};
        String[] datas = new String[]{ip,mask,gateway,dns1};
        if(DetectedDataValidation.VerifyEmptyField(context,ids,datas)) {
            if (Utils.msVerifyWanIP(context, ip, mask, gateway, dns1, dns2)) {
                // DNS block carries both servers with automic false; dns2 may be empty because it
                // is not in the empty-field check.
                dnsCfg = Wan.WanDnsCfg.newBuilder()
                        .setAutomic(false)
                        .setDns1(dns1)
                        .setDns2(dns2)
                        .build();

                staticCfg =  Wan.StaticCfg.newBuilder()
                        .setIpaddr(ip)//ip
                        .setMask(mask)
                        .setGateway(gateway)
                        .setDns(dnsCfg)//DNS
                        .build();

                // Only mode and static info are overridden; everything else in the received port
                // config is kept.
                Wan.WanPortCfg msWanPortcfg = mWanPortCfg.toBuilder()
                        .setMode(mode)
                        .setStaticInfo(staticCfg)
                        .build();

                mWanList = new ArrayList<>();
                mWanList.add(msWanPortcfg);

                // The result always holds exactly this one port, stamped with the current time in
                // milliseconds.
                mWanCfg = Wan.WanCfg.newBuilder()
                        .addAllWan(mWanList)
                        .setTimestamp(System.currentTimeMillis())
                        .build();

                mCallBack.callBack(mWanCfg);
            }
        }
    }


    private void initView() {
        // Expects a serialized WanPortCfg under the key "DATA".
        mWanPortCfg = (Wan.WanPortCfg) getArguments().getSerializable("DATA");
        setData(mWanPortCfg);//数据回填

        // The activity triggers getData; this fragment then collects and submits the form.
        activity.setmNotify(new InternetSettingNewActivity.NotifyFragment() {
            @Override
            public void getData() {
                Utils.hideSofe(getActivity());//收键盘
                getSumitData();
            }
        });
    }


    /**
     * Listens on the four required boxes only, so changes to dns2 never re-check the button.
     */
    @OnTextChanged(value = {R.id.et_static_mask,R.id.et_static_gateway,R.id.et_static_dns1,R.id.et_static_ip},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        isBtnEnable();
    }

    private void isBtnEnable(){
        // Example: with ip, mask and gateway filled and dns1 blank, this gives false and the save
        // button stays disabled.
        boolean isEnable = !TextUtils.isEmpty(etStaticIp.getText()) && !TextUtils.isEmpty(etStaticMask.getText()) && !TextUtils.isEmpty(etStaticGateway.getText()) && !TextUtils.isEmpty(etStaticDns1.getText());
        // The check skips the call while activity is still unset.
        if (activity != null)activity.isSaveBtnEnable(isEnable);
    }



    /**
     * Each setText here fires the watchers, so the save button state follows the loaded values.
     * Nothing changes if the config or its static info is null.
     */
    private void setData(Wan.WanPortCfg mWanPortCfg){
        if(mWanPortCfg != null){
            Wan.StaticCfg info = mWanPortCfg.getStaticInfo();
            if(info != null){
                ip = info.getIpaddr();
                mask = info.getMask();
                gateway = info.getGateway();
                Wan.WanDnsCfg dns = info.getDns();
                if (dns != null){
                     dns1 = dns.getDns1();
                     dns2 = dns.getDns2();
                }
                etStaticIp.setText(ip);
                etStaticMask.setText(mask);
                etStaticGateway.setText(gateway);
                etStaticDns1.setText(dns1);
                etStaticDns2.setText(dns2);
            }
        }
    }


}
