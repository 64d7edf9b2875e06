/*
 * Shows the details of one connected host that arrives in the intent under the key "ONE": its
 * access type, online or offline timing, IP, MAC and the mesh node it is attached to. onCreate
 * sets the layout, binds the views and then calls initValues. initValues fills most fields at once
 * and starts an asynchronous node status request. When that request succeeds or fails, its
 * callback fills the connected-node label through showConnectMesh. The fields sn, location and
 * isOnline are shared by initValues, secTString and that callback.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.Calendar;
import java.util.List;

public class EquipmentDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_equipment_type)
    TextView mEquipmentType;
    @Bind(R.id.tv_equipment_connect)
    TextView mEquipmentConnect;
    @Bind(R.id.tv_equipment_is_online)
    TextView mEquipmentIsOnline;
    @Bind(R.id.tv_equipment_time)
    TextView mEquipmentTime;
    @Bind(R.id.tv_equipment_ip)
    TextView mEquipmentIp;
    @Bind(R.id.tv_equipment_mac)
    TextView mEquipmentMac;

    /**
     * Prefix for the fallback node name when the matched node has no location, for example sn
     * "ABC12345" gives "Acme Mesh_2345".
     */
    private String mDefaultName = "Acme Mesh_";


    /**
     * location stays "" unless a mesh node's serial matches sn, and "" makes showConnectMesh fall
     * back to the default name.
     */
    private String sn = "", location = "";
    private String access;
    private Onhosts.hostInfo hostInfo;
    private boolean isOnline;

    /**
     * Pads single digits for clock display, for example 7 becomes "07" while 12 stays "12".
     */
    private String formatTimeNumber(int number) {
        return number < 10 ? "0" + number : number + "";
    }

    private void initValues() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        tvTitleName.setText(R.string.equip_detail_title);

        hostInfo = (Onhosts.hostInfo) getIntent().getSerializableExtra("ONE");
        isOnline = hostInfo.getOnline();
        sn = hostInfo.getAssocSn();
        getMasterDev(sn);
        mEquipmentMac.setText(hostInfo.getEthaddr().equals("") ? "N/A" : hostInfo.getEthaddr());
        if (isOnline) {
            mEquipmentIp.setText(hostInfo.getIpaddr().equals("") ? "N/A" : hostInfo.getIpaddr());
            mEquipmentIsOnline.setText(R.string.equip_detail_online_time);
            // Codes 3 and 4 map to the same custom-access string, and any other code leaves access
            // with its earlier value, null on first use.
            switch (hostInfo.getAccess()) {
                case 0:
                    access = TenApplication.getApplication().getString(R.string.connect_text_wiredaccess);
                    break;
                case 1:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_24G_access);
                    break;
                case 2:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_5G_access);
                    break;
                case 3:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_custom_access);
                    break;
                case 4:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_custom_access);
                    break;
            }
        } else {
            access = TenApplication.getApplication().getString(R.string.connect_text_offlineaccess);
            mEquipmentIsOnline.setText(R.string.equip_detail_offline_time);
            mEquipmentIp.setText("N/A");
        }
        mEquipmentType.setText(access);
        if (sn.equals("")){
            mEquipmentConnect.setText("N/A");
        }
        // The value is treated as elapsed seconds: secTString shows it as a duration when the host
        // is online and as a past clock time when it is offline.
        int condtionTime = hostInfo.getCondtionTime();
        mEquipmentTime.setText(secTString(condtionTime));

    }

    /**
     * For 5000 seconds online, min is 83, hour is 1 and day is 0, so the hour branch shows 1 hour
     * 23 minutes. For 90000 seconds, hour is 25, so the day branch shows 1 day 1 hour 0 minutes.
     */
    private String secTString(int sec) {
        if (!isOnline) {
            Calendar cal = Calendar.getInstance();
            // The 1000L factor makes the product long, so large second counts do not overflow int
            // before being subtracted from the current time.
            cal.setTimeInMillis(System.currentTimeMillis() - sec * 1000L);
            // Calendar months start at zero, so one is added to show January as 01.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int min = cal.get(Calendar.MINUTE);
            return formatTimeNumber(month) + "/" + formatTimeNumber(day) + " " + formatTimeNumber(hour) + ":" + formatTimeNumber(min);
        } else {
            int min = sec / 60;
            int hour = min / 60;
            int day = hour / 24;
            int hour2 = hour % 24;
            if (min < 60) {
                // Anything under one minute, including zero, is shown as 1 minute.
                return getString(R.string.equip_detail_online_minu, min > 0 ? min : 1);
            } else if (hour >= 1 && day < 1) {
                int minu = min % 60;
                return getString(R.string.equip_detail_online_hour, hour, minu);
            } else {
                int minu = min % 60;
                return getString(R.string.equip_detail_online_day, day, hour2, minu);
            }
        }
    }

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_equipment_details);
        ButterKnife.bind(this);
        initValues();
    }

    /**
     * The callback can arrive after the user has left the screen, so views are not touched once
     * the activity is finishing.
     */
    private void showConnectMesh(){
        if (isFinishing()) return;
        if (isOnline) mEquipmentConnect.setText(location.equals("")
                ? (sn.length() >= 4 ? mDefaultName + sn.substring(sn.length() - 4, sn.length()) : "N/A") : location);
        else mEquipmentConnect.setText("N/A");
    }

    public void getMasterDev(String serialNum) {
        // Whether the request fails or succeeds, the connected-node label is always filled through
        // showConnectMesh.
        this.requestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                showConnectMesh();
            }

            @Override
            public void onSuccess(BaseResult result) {

                // Assumes the node status request always answers with a Protocal1700Parser result.
                Protocal1700Parser parser = (Protocal1700Parser) result;

                List<Node.MxpInfo> init = parser.getMeshNodeList().getNodeList();

                if (init != null && init.size() > 0) {
                    for (Node.MxpInfo item : init) {
                        // The first node whose serial equals the host's associated sn supplies the
                        // location, and break stops the search there.
                        if (serialNum.equals(item.getSerialNum())) {
                            location = item.getLocation();
                            break;
                        }
                    }
                }
                showConnectMesh();
            }

        });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow has a listener, so any other ID does nothing.
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }
}
