/*
 * Shows the port forwarding rules stored on the router and is the entry point for adding or
 * editing one. Each time the screen returns to the foreground after a pause, onResume asks the
 * presenter for the rule list. showPortList copies that list, shares the copy with the app object,
 * updates count, switches between the list and the empty view, and refreshes the adapter. Row
 * names come from device remarks, read first from the app object and replaced when showRemarks
 * delivers new ones. Add opens PortDeviceListActivity while under the rule limit, and tapping a
 * rule opens PortRuleActivity with MODIFY.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class PortListActivity extends BaseActivity<PortListContract.portPresenter>implements PortListContract.portView
{
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_add)
    ImageButton btnAdd;
    @Bind(R.id.header_title)
    TextView mHeaderTitle;
    @Bind(R.id.mesh_port_add_rule_btn)
    Button btnNoRuleAdd;
    @Bind(R.id.mesh_port_norule_wrap)
    ScrollView mNoRuleWrap;
    @Bind(R.id.mesh_port_rule_list)
    ListView mRuleList;

    /**
     * True means the rules must be reloaded on the next onResume. It starts true for the first
     * load and onPause sets it again, so returning from the rule or device screens shows fresh
     * rules.
     */
    private boolean isContinue = true;

    @OnClick({R.id.btn_back,R.id.btn_add,R.id.mesh_port_add_rule_btn})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add:
            case R.id.mesh_port_add_rule_btn:
                // At most 8 rules are allowed. ruleList is null until the first showPortList, so
                // tapping add before that is ignored.
                if(ruleList == null)
                    break;
                // Example: with 7 rules, add opens the device picker; with 8, a toast reports the
                // limit.
                if(ruleList.size() < 8)
                {
                    Intent i = new Intent(PortListActivity.this, PortDeviceListActivity.class);
                    startActivity(i);
                }
                else
                    CustomToast.ShowCustomToast(R.string.mesh_port_rule_max);
                break;
        }
    }

    private List<Onhosts.DevicMarks> marks;
    /**
     * Copy of the last list from showPortList; null before the first one arrives.
     */
    private List<Advance.PortFwdCfg> ruleList;
    private PortListAdapter mAdapter;
    /**
     * Number of rules in ruleList, read by initHeaderView.
     */
    private int count;
    private static final int ADD = 0,MODIFY = 1;
    /**
     * Protocol codes from PortFwdCfg.getProtocol, mapped to labels in getView.
     */
    private static final int TCPUDP = 0x00,TCP = 0x01,UDP = 0x02;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_portsetting);
        ButterKnife.bind(this);

        mHeaderTitle.setText(R.string.mesh_port_title);
        btnBack.setVisibility(View.VISIBLE);
        // ruleList is null here, so the adapter starts with zero rows until showPortList runs.
        mAdapter = new PortListAdapter(this,ruleList);
        // Remarks cached in the app object, used until showRemarks supplies others.
        marks = app.getMarksList();
        mRuleList.setAdapter(mAdapter);
        mAdapter.setMarks(marks);
    }

    @OnItemClick(R.id.mesh_port_rule_list)
    public void onItemClick(int position)
    {
        // Passes the row position, the rule itself and MODIFY. The position indexes the same list
        // the adapter draws, since both hold this.ruleList.
        Intent i = new Intent(PortListActivity.this,PortRuleActivity.class);
        i.putExtra("POSITION",position);
        i.putExtra("rule",ruleList.get(position));
        i.putExtra("op",MODIFY);
        startActivity(i);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        isContinue = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(isContinue)
        {
            // Clearing the flag first means a second onResume without a pause does not request the
            // list again.
            isContinue = false;
            this.presenter.getPortList();
        }
    }

    @Override
    protected void init2()
    {
        this.presenter = new PortListPresenter(this);
    }

    @Override
    public void setPresenter(PortListContract.portPresenter presenter)
    {

    }

    @Override
    public void showError(int errCode)
    {
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    @Override
    public void showRemarks(List<Onhosts.DevicMarks> marks)
    {
        this.marks = marks;
        if(!this.isFinishing())
        {
            this.mAdapter.setMarks(marks);
        }
    }

    @Override
    public void showRemarksFailed(int err)
    {

    }

    @Override
    public void showPortList(List<Advance.PortFwdCfg> ruleList)
    {
        if(!this.isFinishing())
        {
            // A new list is built instead of keeping the presenter's. The same copy goes to the
            // app object and the adapter, so all three see the same rules.
            this.ruleList = new ArrayList<>();
            this.ruleList.addAll(ruleList);
            this.app.setmRules(this.ruleList);
            // count is set before initHeaderView because that method chooses views from it; 0
            // shows the empty view.
            count = this.ruleList.size();
            LogUtil.i("-----------",count + "");
            initHeaderView();
            mAdapter.refreshData(this.ruleList);
        }
    }

    @Override
    public void ErrorHandle(int errorCode)
    {

    }

    @Override
    public void toNextActivity(Class T)
    {

    }

    /**
     * Shows the rule list or the empty view depending on the rule count
     */
    private void initHeaderView()
    {
        // Hides the header add button when there are no rules, leaving the empty-state add button
        // as the way to create the first rule.
        if(count > 0)
        {
            btnAdd.setVisibility(View.VISIBLE);
            mNoRuleWrap.setVisibility(View.GONE);
            mRuleList.setVisibility(View.VISIBLE);

        }
        else
        {
            btnAdd.setVisibility(View.GONE);
            mNoRuleWrap.setVisibility(View.VISIBLE);
            mRuleList.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the child views of one rule row for reuse by getView.
     */
    private final class ViewHolder
    {
        public ImageView deviceType;
        public TextView deviceName;
        public TextView mOtherName;

        public TextView deviceIp;
        public TextView outPort;
        public TextView inPort;
        public TextView deviceProtocal;
    }

    /**
     * Port Activity ListView apdater
     */
    public class PortListAdapter extends BaseAdapter
    {
        private LayoutInflater mInflater;

        private List<Advance.PortFwdCfg> ruleList;
        private List<Onhosts.DevicMarks> marks;
        public PortListAdapter(Context context,List<Advance.PortFwdCfg> ruleList)
        {
            this.mInflater = LayoutInflater.from(context);
            this.ruleList = ruleList;
        }
        /**
         * Returns the remark for a MAC, or "Unknow" when none matches or no remarks are set;
         * getView checks for that exact string.
         */
        private String getMarks(String mac)
        {
            if(marks != null)
            {
                for (Onhosts.DevicMarks dm : marks)
                {
                    if(mac.equals(dm.getEthaddr()))
                        return dm.getRemark();
                }
            }
            return "Unknow";
        }
        public void setMarks(List<Onhosts.DevicMarks> marks)
        {
            this.marks = marks;
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            // Zero rows while ruleList is null.
            return ruleList == null ? 0 : ruleList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return ruleList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            // Recycled rows keep their holder in the tag; new rows are inflated and get a new
            // holder.
            if(convertView == null)
            {
                convertView = mInflater.inflate(R.layout.mesh_item_port_rule,null);
                holder = new ViewHolder();
                holder.deviceType = (ImageView) convertView.findViewById(R.id.device_type);
                holder.deviceName = (TextView) convertView.findViewById(R.id.device_name);
                holder.mOtherName = (TextView) convertView.findViewById(R.id.dev_other_name);

                holder.deviceIp = (TextView) convertView.findViewById(R.id.device_ip);
                holder.outPort = (TextView) convertView.findViewById(R.id.device_outer_port);
                holder.inPort = (TextView) convertView.findViewById(R.id.device_inner_port);
                holder.deviceProtocal = (TextView) convertView.findViewById(R.id.device_port_protocal);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            Advance.PortFwdCfg p = ruleList.get(position);
            String _mac = p.getEthaddr();
            String name = p.getName();

            String ip = p.getIpadr();
            String inPort = p.getInPort() + "";
            String outPort = p.getExtPort() + "";
            int protocal = p.getProtocol();




            int id = Utils.getDeviceLogId(_mac);
            String nameForOther = Utils.getDevTypeNmae(_mac);
            // Logo id 0 means no icon is known for the MAC, so the generic icon and a label from
            // Utils.getSixFormatName are used. The other branch hides that label again for
            // recycled rows.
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

            // Name precedence is remark, then the rule's own name, then connect_dev_unknow. For
            // example, no remark and an empty name shows connect_dev_unknow.
            holder.deviceName.setText(getMarks(_mac).equals("Unknow") ? (TextUtils.isEmpty(name) ? getString(R.string.connect_dev_unknow) : name) : getMarks(_mac));

            holder.deviceIp.setText(ip);
            holder.inPort.setText(inPort);
            holder.outPort.setText(outPort);

            // Codes 0, 1 and 2 map to the TCP/UDP, TCP and UDP labels.
            switch (protocal)
            {
                case TCPUDP:
                    holder.deviceProtocal.setText(R.string.mesh_port_tcpudp);
                    break;
                case TCP:
                    holder.deviceProtocal.setText(R.string.mesh_port_tcp);
                    break;
                case UDP:
                    holder.deviceProtocal.setText(R.string.mesh_port_udp);
                    break;
            }
            return convertView;
        }

        public void refreshData(List<Advance.PortFwdCfg> ruleList)
        {
            // Replaces the list reference rather than copying it, so the adapter draws the same
            // list showPortList built.
            this.ruleList = ruleList;
            notifyDataSetChanged();
        }
    }

}
