/*
 * Shows the router's WAN connection details as a list, one row per WAN interface. onCreate binds
 * the views, shows the software version and attaches an adapter that holds a placeholder parser.
 * It then shows a loading dialog and asks the request service for the WAN connection data. When
 * the reply arrives, the adapter swaps in the returned parser and redraws, and each row formats
 * state, mode, addresses and online time from it. On failure the dialog closes, and unhandled
 * codes 9004 and 9018 open the other-login dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0601Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWan;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;

import java.util.ArrayList;
import java.util.Arrays;

public class InternetBaseInfoActivity extends BaseActivity {

    @Bind(R.id.id_internet_base_info_list)
    RecyclerView baseInfoList;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_title_line)
    View viewLine;

    @Bind(R.id.internet_info_soft_version_name)
    TextView versionName;

    /**
     * Placeholder given to the adapter so getItemCount has a parser to read before the reply
     * arrives; setParser replaces it.
     */
    Protocal0601Parser wanInfoParser = new Protocal0601Parser(0);
    private Dialog mLoadingDialog;

    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_internet_base_info);
        // Must run after setContentView, because the binder looks up views in the layout just set
        // and the lines below use the bound fields.
        ButterKnife.bind(this);
        baseInfoList.setLayoutManager(new LinearLayoutManager(context));
        versionName.setText(app.getBasicInfo().soft_ver);
        adapter = new MyAdapter(this, wanInfoParser);
        baseInfoList.setAdapter(adapter);
        btnBack.setOnClickListener(view -> onBackPressed());
        headerTitle.setText(R.string.intenetinfo_headertitle_internetinfo);
        tvSave.setVisibility(View.GONE);
        // The dialog is shown before the request starts and is closed by the callbacks below.
        showLoadingDialog();
        getBaseInfo();
    }

    private void getBaseInfo() {
        requestService.getWanConnectType(new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                hideLoadingDialog();
                // handleRespCode reports whether it dealt with the code itself. Only when it did
                // not are the two takeover codes checked.
                if (!ErrorHandle.handleRespCode(InternetBaseInfoActivity.this, errCode)) {
                    // these codes mean the session was taken over by another login
                    switch (errCode) {
                        case 9004:
                        case 9018:
                            CustomDialogPlus.showOtherLoginDialog(context);
                            break;
                    }
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // unbind sets the bound views to null. If that has happened, the reply has arrived
                // too late to show, so nothing on screen is touched.
                if (viewLine == null || adapter == null) {
                    return;
                }
                hideLoadingDialog();
                Protocal0601Parser parser = (Protocal0601Parser) result;
                adapter.setParser(parser);
                // The divider under the title only appears when more than one WAN is reported; for
                // a count of 1 it is removed from the layout.
                viewLine.setVisibility(parser.getWanCount() == 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Builds one row per WAN from the current parser. All text is derived per position in
     * onBindViewHolder, and the helper methods turn raw codes and seconds into display strings.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        LayoutInflater inflater;
        Protocal0601Parser parser;

        private MyAdapter(Context context, Protocal0601Parser wanConnectParser) {
            inflater = LayoutInflater.from(context);
            parser = wanConnectParser;
        }

        /**
         * notifyDataSetChanged makes the list re-query the count and rebind every visible row from
         * the new parser.
         */
        protected void setParser(Protocal0601Parser Parser) {
            parser = Parser;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The row count follows the current parser's WAN basic info, so it changes whenever
            // setParser swaps parsers.
            return parser.wan_basic_info.getWanCount();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // State 0 is the no-WAN case: the state text says so, and every address and time field
            // below shows a dash instead of parser data.
            int networkState = parser.getWanState(position).getSta();
            holder.state.setText(getNetState(networkState));
            holder.mode.setText(removeEmptyString(getNetMode(parser.getWanMode(position))));
            holder.wanIp.setText(networkState == 0 ? "——" : removeEmptyString(parser.getWanIp(position)));
            holder.mask.setText(networkState == 0 ? "——" : removeEmptyString(parser.getWanMask(position)));
            holder.gateWay.setText(networkState == 0 ? "——" : removeEmptyString(parser.getWanGateway(position)));
            holder.dns1.setText(networkState == 0 ? "——" : removeEmptyString(parser.getWanDns(position)));
            // DNS2 is checked twice, so an empty secondary server shows a dash even when the link
            // is up.
            holder.dns2.setText(networkState == 0 ? "——" : removeEmptyString(parser.getWanDns2(position).equals("") ? "——" : parser.getWanDns2(position)));
            holder.wanId.setText(removeEmptyString(getString(R.string.intenetinfo_wan_title, parser.getWanInterFace(position))));
            // With a single WAN the row title and separator are hidden, matching the header
            // divider hidden in onSuccess.
            if (parser.wan_basic_info.getWanCount() == 1) {
                holder.wanId.setVisibility(View.GONE);
                holder.wanLine.setVisibility(View.GONE);
            }
            // Seconds online go through formatTime and then initOnlineTimeFormat. For example, 45
            // s gives [0, 0, 1] and uses the minutes-only format.
            holder.onLine.setText(networkState == 0 ? "——" : initOnlineTimeFormat(formatTime(parser.getWanOnlineTime(position))));
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself. The parent is
            // still passed so the row's layout params are resolved against it.
            View view = inflater.inflate(R.layout.new_item_internet_base_info, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.id_internet_info_wan_number)
            TextView wanId;
            @Bind(R.id.item_base_network_state)
            TextView state;
            @Bind(R.id.item_base_network_online_time)
            TextView onLine;
            @Bind(R.id.item_base_network_mode)
            TextView mode;
            @Bind(R.id.item_base_info_wan_ip)
            TextView wanIp;
            @Bind(R.id.item_base_network_mask)
            TextView mask;
            @Bind(R.id.item_base_info_dns1)
            TextView dns1;
            @Bind(R.id.item_base_info_dns2)
            TextView dns2;
            @Bind(R.id.item_base_info_default_getway)
            TextView gateWay;
            @Bind(R.id.id_internet_base_info_interface_line)
            View wanLine;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        /**
         * Turns an empty string into a dash so no field is left blank. The input must be non-null,
         * since equals is called on it.
         */
        private String removeEmptyString(String result) {
            return result.equals("") ? "——" : result;
        }

        /**
         * Splits seconds into [days, hours, minutes] and drops the leftover seconds; 0 gives [0,
         * 0, 0].
         */
        private ArrayList<Integer> formatTime(int totalSeconds) {
            ArrayList<Integer> integers;
            if (totalSeconds == 0) {
                integers = new ArrayList<Integer>(Arrays.asList(0, 0, 0));
            } else {
                int oneDay = 24 * 60 * 60;
                int oneHour = 60 * 60;
                int oneMinute = 60;
                // Example: 200000 s gives 2 days (172800). The remaining 27200 s gives 7 hours
                // (25200), and the final 2000 s gives 33 minutes.
                int days = (int) (totalSeconds / oneDay);
                int hours = (int) ((totalSeconds % (oneDay)) / oneHour);
                int minutes = (int) (((totalSeconds % (oneDay)) % oneHour) / oneMinute);
                // A minute count of 0 is raised to 1, so 45 s reads as 1 minute instead of falling
                // through to the dash.
                minutes = minutes < 1 ? 1 : minutes;
                integers = new ArrayList<Integer>(Arrays.asList(days, hours, minutes));
            }
            return integers;
        }

        /**
         * Picks the widest nonzero unit. A nonzero day count uses the days-hours-minutes format,
         * otherwise nonzero hours use hours-minutes, otherwise minutes alone; all zeros give a
         * dash.
         */
        private String initOnlineTimeFormat(ArrayList<Integer> list) {
            if (list.get(0) != 0) {
                return String.format(getResources().getString(R.string.internetinfo_format_level_3), list.get(0), list.get(1), list.get(2));
            } else if (list.get(1) != 0) {
                return String.format(getResources().getString(R.string.internetinfo_format_level_2), list.get(1), list.get(2));
            } else if (list.get(2) != 0) {
                return String.format(getResources().getString(R.string.internetinfo_time_format_level_1), list.get(2));
            } else {
                return "——";
            }
        }

        /**
         * Codes 0, 1 and 2 map to no WAN, not connected and connecting. Any other value, negative
         * ones included, is shown as connected.
         */
        private String getNetState(int state) {
            String result;
            switch (state) {
                case 0:
                    result = getString(R.string.internetinfo_text_nowan);
                    break;
                case 1:
                    result = getString(R.string.internetinfo_text_noconnect);
                    break;
                case 2:
                    result = getString(R.string.internetinfo_text_connecting);
                    break;
                default:
                    result = getString(R.string.internetinfo_text_connected);
                    break;
            }
            return result;
        }

        /**
         * DYNAMIC, STATIC and ADSL use localized strings, while L2TP, PPTP and DOUBLE_ADSL use
         * fixed labels. Any other type shows a dash, and the caller still passes the result
         * through removeEmptyString.
         */
        private String getNetMode(UcMWan.NETWORKTYPE networktype) {
            String result;
            if (networktype.toString().equals("")) {
                result = "";
            } else
                switch (networktype) {
                    case DYNAMIC:
                        result = getString(R.string.internetinfo_text_dhcp);
                        break;
                    case STATIC:
                        result = getString(R.string.internetinfo_text_static);
                        break;
                    case ADSL:
                        result = getString(R.string.internetinfo_text_adls);
                        break;
                    case L2TP:
                        result = "Russia L2TP";
                        break;
                    case PPTP:
                        result = "Russia PPTP";
                        break;
                    case DOUBLE_ADSL:
                        result = "Russia PPPoE";
                        break;
                    default:
                        result = "——";
                        break;
                }

            return result;
        }
    }

    /**
     * Base-class hook left empty; this screen does all its setup in onCreate.
     */
    @Override
    protected void init2() {

    }
}
