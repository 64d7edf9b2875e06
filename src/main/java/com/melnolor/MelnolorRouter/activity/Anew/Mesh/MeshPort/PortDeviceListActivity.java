/*
 * Lets the user pick one connected device as the target of a new port forwarding rule. onCreate
 * binds the views, attaches an adapter with no data yet, loads device remarks from the app object
 * and asks the presenter for the host list. The presenter answers through showHostList, which
 * stores the list, switches between the list and the empty view, and feeds the adapter. Tapping a
 * row records the choice in currentChecked and mInfo and enables Next. Next then opens
 * PortRuleActivity with that host and the ADD operation.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.List;

public class PortDeviceListActivity extends BaseActivity<PortDevContract.portDevPresenter> implements PortDevContract.portDevView
{
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_next)
    TextView btnNext;
    @Bind(R.id.header_title)
    TextView mHeaderTitle;
    @Bind(R.id.mesh_port_no_device_wrap)
    LinearLayout mNoDevWrap;
    @Bind(R.id.mesh_port_device_select_list)
    ListView mListView;
    /**
     * Operation codes passed as the op extra to PortRuleActivity; this screen only sends ADD.
     */
    private static final int ADD = 0,MODIFY = 1;

    private PortDeviceAdapter mPortDeviceAdapter;

    @OnClick({R.id.btn_back,R.id.tv_next})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_next:
                // mInfo is set only by onItemClick, which is also where Next is enabled, so the
                // host passed as INFO is the row last tapped.
                Intent i = new Intent(this,PortRuleActivity.class);
                i.putExtra("INFO",mInfo);
                i.putExtra("op",ADD);
                startActivity(i);
                break;
        }
    }

    /**
     * Same list object the adapter holds after showHostList, so a position from onItemClick
     * indexes the row that was drawn.
     */
    private List<Onhosts.hostInfo> mHosts;
    private Onhosts.hostInfo mInfo;

    /**
     * Runs on every new host list. It clears the selection because old positions may not match the
     * new rows, then shows the list or the empty view. With zero hosts Next is disabled and
     * greyed, since there is nothing to pick.
     */
    private void initHeaderView()
    {
        this.currentChecked = -1;
        if(mHosts.size() > 0)
        {
            mListView.setVisibility(View.VISIBLE);
            mNoDevWrap.setVisibility(View.GONE);
        }
        else
        {
            mListView.setVisibility(View.GONE);
            mNoDevWrap.setVisibility(View.VISIBLE);

            btnNext.setEnabled(false);
            btnNext.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        }
    }

    /**
     * adapter for mListView
     */
    public class PortDeviceAdapter extends BaseAdapter
    {
        private LayoutInflater mInfalter;

        private List<Onhosts.hostInfo> hostInfoList;
        private List<Onhosts.DevicMarks> marksList;

        public PortDeviceAdapter(Context context, List<Onhosts.hostInfo> list)
        {
            this.mInfalter = LayoutInflater.from(context);
            this.hostInfoList = list;
        }
        /**
         * Linear search of the remark list by MAC. Returns the empty string when no remark matches
         * or no list was given, which getView treats as no remark.
         */
        private String getMarks(String mac)
        {
            if(marksList != null)
            {
                for (Onhosts.DevicMarks dm : marksList)
                {
                    if(mac.equals(dm.getEthaddr()))
                    {
                        return dm.getRemark();
                    }
                }
            }
            return "";
        }

        /**
         * Called from onCreate with the remarks cached in the app object; redraws the rows so
         * their names pick up the remarks.
         */
        public void refreshName(List<Onhosts.DevicMarks> list)
        {
            marksList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            // hostInfoList is null until the first showHostList, so the list starts with zero
            // rows.
            return hostInfoList == null ? 0 : hostInfoList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return hostInfoList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Reuses a recycled row and its cached child views when the ListView supplies one;
            // otherwise inflates a new row and stores its holder in the tag.
            ViewHolder holder = null;
            if(convertView == null)
            {
                convertView = mInfalter.inflate(R.layout.mesh_item_port_select_device,null);
                holder = new ViewHolder();
                holder.deviceIp = (TextView) convertView.findViewById(R.id.device_ip);
                holder.deviceName = (TextView) convertView.findViewById(R.id.device_name);
                holder.deviceType = (ImageView) convertView.findViewById(R.id.device_type);
                holder.radio = (RadioButton) convertView.findViewById(R.id.mesh_device_select_icon);
                holder.mOtherName = (TextView) convertView.findViewById(R.id.dev_other_name);


                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            Onhosts.hostInfo hi = hostInfoList.get(position);
            String _mac = hi.getEthaddr();
            int id = Utils.getDeviceLogId(_mac);
            String nameForOther = Utils.getDevTypeNmae(_mac);
            String ip = hi.getIpaddr();
            String marks = getMarks(_mac);
            String name = hi.getName();

            // A logo id of 0 means Utils has no icon for this MAC, so a generic icon and a label
            // from Utils.getSixFormatName are shown instead. Otherwise the label is hidden, which
            // matters when a recycled row last showed it.
            if(id == 0)
            {
                holder.mOtherName.setVisibility(View.VISIBLE);
                holder.mOtherName.setText(Utils.getSixFormatName(nameForOther));
                holder.deviceType.setImageResource(R.mipmap.device_logo_other_no_shadow);
            }
            else
            {
                holder.deviceType.setImageResource(id);
                holder.mOtherName.setVisibility(View.GONE);
            }

            holder.deviceIp.setText(ip);
            // Name precedence is remark, then the host's own name, then the unknown-device string.
            // For example, a host with no remark and name "" shows connect_dev_unknow.
            holder.deviceName.setText(marks.equals("") ? (name.equals("") ? getString(R.string.connect_dev_unknow) : name) : marks);
            // Both branches set the radio so a recycled row never keeps a check from another
            // position. Only the row equal to currentChecked is checked, and -1 checks none.
            if(currentChecked==position)
            {
                holder.radio.setChecked(true);
            }
            else
            {
                holder.radio.setChecked(false);
            }

            return convertView;
        }

        public void upData(List<Onhosts.hostInfo> hostInfoList)
        {
            this.hostInfoList = hostInfoList;
            notifyDataSetChanged();
        }
    }

    private class ViewHolder
    {
        public ImageView deviceType;
        public TextView deviceName;
        public TextView mOtherName;
        public TextView deviceIp;
        public RadioButton radio;
    }

    @Override
    protected void init2()
    {
        // This must run before onCreate reaches getHostList, which uses this presenter.
        this.presenter = new PortDevPresenter(this);
    }

    /**
     * Remarks taken from the app object at creation and handed to the adapter, which keeps its own
     * reference.
     */
    private List<Onhosts.DevicMarks> marksList;
    /**
     * Selected row position, or -1 for none.
     */
    private int currentChecked = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_port_select_device);
        ButterKnife.bind(this);

        btnBack.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        mHeaderTitle.setText(R.string.mesh_port_select_device_title);

        // mHosts is still null here; the adapter reports zero rows until showHostList calls
        // upData.
        mPortDeviceAdapter = new PortDeviceAdapter(this,mHosts);
        mListView.setAdapter(mPortDeviceAdapter);

        this.marksList = this.app.getMarksList();
        mPortDeviceAdapter.refreshName(marksList);
        this.presenter.getHostList();
    }

    @OnItemClick(R.id.mesh_port_device_select_list)
    public void onItemClick(int position)
    {
        this.currentChecked = position;
        // Stores the chosen host for Next and enables the button that initHeaderView may have
        // disabled.
        mInfo = mHosts.get(position);
        btnNext.setEnabled(true);
        btnNext.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
        // Invalidating redraws the rows so the radio check moves to the tapped position.
        mPortDeviceAdapter.notifyDataSetInvalidated();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }


    @Override
    public void setPresenter(PortDevContract.portDevPresenter presenter)
    {

    }

    @Override
    public void showError(int errCode)
    {
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    @Override
    public void showHostList(List<Onhosts.hostInfo> hostList)
    {
        this.mHosts = hostList;
        // The list is stored even when finishing, but the views and adapter are only touched while
        // the activity is still live.
        if(!this.isFinishing())
        {
            initHeaderView();
            mPortDeviceAdapter.upData(mHosts);
        }
    }

    @Override
    public void showHostError(int err)
    {

    }

    @Override
    public void ErrorHandle(int errorCode)
    {

    }

    @Override
    public void toNextActivity(Class T)
    {

    }
}
