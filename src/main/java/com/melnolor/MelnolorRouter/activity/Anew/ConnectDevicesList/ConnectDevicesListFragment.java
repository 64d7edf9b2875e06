/*
 * Shows the hosts connected to the router, with the device count and WAN up and down speeds, and
 * reports WAN problems in a top snackbar. onCreateView binds the view fields and onDestroyView
 * releases them. onActivityCreated sets up the list and pull-to-refresh, and creates a
 * ConnectDevicesListListNewPresent when no presenter is set. setPresenter keeps only that
 * presenter type, in newPresenter; onResume copies it into presenter and starts it, and onPause
 * pauses it. Tapping a host opens ConnectedOneDeviceActivity with that host's details as extras.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices.ConnectDevicesFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectHelpActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.NewUtils;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.view.TopSnackBar.TSnackbar;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.New.DevicesListRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectDevicesListFragment extends  BaseFragment implements SwipeRefreshLayout.OnRefreshListener  ,ConnectDevicesListContract.ContractView{

    /**
     * Intent extra keys used when opening ConnectedOneDeviceActivity for a tapped host.
     */
    public final static String shareTag = "share";
    public final static String macTag = "mac";
    public final static String imageKeyTag = "imageKey";
    public final static String intentTitleTag = "intentTitle";
    public final static String bgIdTag = "bgId";
    public final static String accessTag = "access";

    @Bind(R.id.id_connect_devices_number)
    TextView devicesNumbers;//连接设备数
    @Bind(R.id.id_main_wan_up_speed)
    TextView wanUp;//上传速度
    @Bind(R.id.id_main_wan_down_speed)
    TextView wanDown;//下载速度
    @Bind(R.id.id_connect_host_list)
    RecyclerView devicesList;//设备列表
    @Bind(R.id.id_devices_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.id_connect_deivices_nodevice_tip)
    LinearLayout noDevicesTips;
    @Bind(R.id.speed_layout)
    LinearLayout speedLayout;
    private DevicesListRecyclerViewAdapter mAdapter;
    /**
     * Created lazily by wanErrHandle and set to null by its dismiss listener, so a new one is
     * built after each dismissal.
     */
    TSnackbar snackbar;

    /**
     * Holds the latest list passed to refreshRecycleListView; the item click handler reads from
     * this field, not from the list the adapter was first built with.
     */
    ArrayList<OlHostDev> hosts;

    /**
     * newPresenter holds what setPresenter accepted. presenter is assigned only in onResume, so it
     * stays null until the first resume.
     */
    ConnectDevicesListContract.ContractPrenter presenter, newPresenter;


    /**
     * Codes that ErrorHandle.handleRespCode does not handle fall through to here. Of those, 9004
     * and 9018 open the other-login dialog and every other code is ignored.
     */
    @Override
    public void ErrorHandle(int errMes) {
        if(!ErrorHandle.handleRespCode(getActivity(), errMes)){
            if (errMes==9004||errMes==9018){
                CustomDialogPlus.showOtherLoginDialog(activity);
            }
        }
    }

    /**
     * Calls presenter without a null check, so this is meant to be called only after onResume has
     * set it.
     */
    public void canFreshList(boolean canfresh) {
        if (canfresh) {
            presenter.start();
        } else {
            presenter.pause();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connected_devices_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // These calls use bound views, so they rely on onCreateView having already run
        // ButterKnife.bind.
        devicesList.setLayoutManager(new LinearLayoutManager(activity));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        super.onActivityCreated(savedInstanceState);
        // The new instance is not assigned here, so presenter stays null at this point. It becomes
        // non-null only in onResume, from whatever setPresenter stored in newPresenter.
        if (null == presenter) {
            new ConnectDevicesListListNewPresent(this);
        }
        //清空已保存的sn号
        SharedPreferencesUtils.saveSharedPrefrences("SettingGuide", "sn", "");
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View  rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which is why the view update methods below
        // check them before use.
        ButterKnife.unbind(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter so it is not running while the fragment is paused.
        presenter.pause();
        if (snackbar!=null&&snackbar.isShown()){
            snackbar.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // The next line casts the host activity to MainActivity, so this fragment must be
            // attached to a MainActivity for a refresh to work.
            presenter.refreshDatas();
            ((MainActivity)getActivity()).reFreshSsid();//刷新ssid

            // Hides the spinner 5 seconds after the pull, whether or not new data has arrived. The
            // error callback is empty, so a timer failure is ignored. Without a presenter, nothing
            // here hides the spinner.
            Observable.timer(5,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        swipeRefreshLayout.setRefreshing(false);
                    },e->{

                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigned on every resume, so a presenter set through setPresenter while paused takes
        // effect at the next onResume.
        presenter = newPresenter;
        if (presenter != null) {
            presenter.start();
        }
    }


    @Override
    public void setPresenter(ConnectDevicesListContract.ContractPrenter presenter) {
        // A presenter of any other type is ignored and leaves newPresenter unchanged.
        if (presenter instanceof ConnectDevicesListListNewPresent) {
            newPresenter = presenter;
        }
    }

    @Override
    public void toNextActivity(Class targetClass) {
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
    }
    @Override
    public void refreshRecycleListView(ArrayList<OlHostDev> hosts) {
        // Returns early when the fragment is detached, so a late callback changes nothing,
        // including this.hosts.
        if(getActivity()==null){
            return;
        }
        this.hosts = hosts;
        if(noDevicesTips!=null||devicesList!=null){
            // An empty list shows the no-devices tip and hides the list; for example, a size of 3
            // hides the tip and shows the list.
            noDevicesTips.setVisibility(hosts.size() == 0 ? View.VISIBLE :View.GONE);
            devicesList.setVisibility(hosts.size() == 0 ?View.GONE: View.VISIBLE );
        }
        // The adapter and its click listener are created only on the first call; later calls pass
        // the new list to mAdapter.update.
        if (mAdapter == null) {
            mAdapter = new DevicesListRecyclerViewAdapter(hosts, activity);
            devicesList.setItemViewCacheSize(7);
            devicesList.setAdapter(mAdapter);
            mAdapter.setItemOnClickListener((view,position)->{
                // The position is checked against this.hosts, which may have been replaced since
                // the row was drawn; a position past its end does nothing.
                if(position<this.hosts.size()) {
                    OlHostDev olHostDev = this.hosts.get(position);
                    Intent intent = new Intent(activity, ConnectedOneDeviceActivity.class);
                    intent.putExtra(macTag, olHostDev.getMac());
                    intent.putExtra(imageKeyTag, Utils.getDeviceLogoKey(olHostDev));
                    intent.putExtra(intentTitleTag, olHostDev.getHostDeviceName());
                    intent.putExtra(bgIdTag, Utils.getDeviceBg(olHostDev));
                    intent.putExtra(accessTag, olHostDev.access_type);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        } else {
            if(devicesList != null) {
            // Reattaches the existing adapter if the list has none, for example after the view has
            // been rebuilt and rebound.
            if (devicesList.getAdapter() == null) devicesList.setAdapter(mAdapter);
            mAdapter.update(hosts);
            }
        }
    }

    @Override
    public void setWanSpeed(int upSpeed, int downSpeed) {
        if(wanUp != null && wanDown != null) {
            // Each raw speed is passed through NewUtils.formatSpeed_b_To_B to build the displayed
            // text.
            wanUp.setText(NewUtils.formatSpeed_b_To_B(upSpeed));
            wanDown.setText(NewUtils.formatSpeed_b_To_B(downSpeed));
        }
    }
    @Override
    public void showRouterOffline() {
        // Calls the offline tip's click handler directly with a null View, so that handler must
        // not depend on its argument.
        if (getActivity()!=null){
            //如果已掉线 显示断线提示
            NetWorkUtils.getInstence().getOfflineTips().onClick(null);
        }
    }

    @Override
    public void retryConnectOtherRouter() {
        // Returns quietly when there is no parent fragment; a parent of any other type makes the
        // cast throw ClassCastException.
        ConnectDevicesFragment fragment = (ConnectDevicesFragment) getParentFragment();
        if (fragment!=null){
            fragment.autoConnectRouter();
        }
    }

    @Override
    public void setDeviceCount(String text) {
        if(devicesNumbers != null) {
            // Appending "" means a null text is shown as the string "null".
            devicesNumbers.setText(text + "");
        }
    }

    @Override
    public void showSpeedLayout(int visible) {
        // Unlike the other setters this has no null check, so it needs speedLayout to be bound.
        speedLayout.setVisibility(visible);
    }

    public void stopGetHosts() {
        presenter.stopGetHosts();
    }

    /**
     * Does nothing while the fragment is not visible. Codes 0, 1 and 2 show the no-WAN,
     * authentication-failed and no-server-response texts, and a tap on each opens
     * ConnectHelpActivity with the matching help type ordinal. Code 3 shows the network error
     * text, 4 shows the loading indicator, -1 dismisses a shown snackbar, and any other code does
     * nothing.
     */
    public void wanErrHandle(int code) {
        LogUtil.e("conectDeviceListFragment", "isVisible+no" + isVisible());
        if (!isVisible()) {
            return;
        }
        if(snackbar==null){
            View root = getRootView().findViewById(R.id.id_connects_list_contain);
            // Built once with the network error text and then reused, with each case below
            // replacing its icon, text or click action.
            snackbar =  TSnackbar.make(root, R.string.connectdevices_errtip_networkerr, -2);
            // Clearing the field on dismiss makes the next call build a fresh snackbar.
            snackbar.setDismissListener(()->{
                snackbar = null;
            });
        }
        switch (code) {
            case 0:
                snackbar.setDuration(-2).setIconRight(R.mipmap.connect_icon_err_arrow, 15).setText(R.string.connectdevices_errtip_nowan)
                .setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ConnectHelpActivity.class);
                    intent.putExtra("help", ConnectHelpActivity.HELPTYPE.NO_WAN.ordinal());
                    startActivity(intent);
                });
                snackbar.show();
                break;
            case 1:
                snackbar.setDuration(-2).setIconRight(R.mipmap.connect_icon_err_arrow, 15).setText(R.string.connectdevices_errtip_authfailed)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), ConnectHelpActivity.class);
                            intent.putExtra("help", ConnectHelpActivity.HELPTYPE.VALIDATION_FAILS.ordinal());
                            startActivity(intent);
                        });
                snackbar.show();
                break;
            case 2:
                snackbar.setDuration(-2).setIconRight(R.mipmap.connect_icon_err_arrow, 15).setText(R.string.connectdevices_errtip_serverresponse)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), ConnectHelpActivity.class);
                            intent.putExtra("help", ConnectHelpActivity.HELPTYPE.NO_REMOTE_RESPONSE.ordinal());
                            startActivity(intent);
                        });
                snackbar.show();
                break;
            case 3:
                snackbar.setDuration(-2).setIconRight(0, 15).setText(R.string.connectdevices_errtip_networkerr)
                        .setOnClickListener(v -> {
                        });
                snackbar.show();
                break;
            case 4:
                // This case sets no text, so the snackbar keeps its last text, or the network
                // error text it was built with, and adds the loading indicator.
                snackbar.setDuration(-2).setIconRight(0, 15).setIsLoadingVisible()
                        .setOnClickListener(v -> {
                        });
                snackbar.show();
                break;
            case -1:
                if(snackbar!=null&&snackbar.isShown()){
                    snackbar.dismiss();
                }
                break;
        }
    }

}
