/*
 * Drives the mesh home screen. It shows the managed network's SSID in the toolbar, the
 * connected-device count, WAN up and down speeds, a topology view of mesh nodes and a trouble
 * banner, and it swaps one child fragment at a time into id_connect_devices_contain for states
 * such as loading, offline, not logged in, no connection and local router selection. A presenter
 * set through setPresenter is started in onResume and paused in onPause, and it calls back into
 * the view methods below with node lists, speeds, WAN errors and router lists. Adding a newly
 * found node runs foundNewDialog, addNewNova, showAddSuccess or showAddFailed, delayed result
 * queries, showRealAdd or showRealFailed, then checkAddStatus on later node lists, all sharing
 * isAdding, ischeckNewStatus, newMxpInfo, addNum and addStartTime. Many entry points re-schedule
 * themselves 500 ms later while the fragment has no activity, and most dialogs are built once and
 * cached in fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.ConnectErrTipsFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.ConnectErrorBridgeFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.ConnectLoadingFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.OfflineRouterHelpFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideErrorFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.UnloginRouterFragment;
import com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.MeshRecyclerRoutersAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSConnectDevices.MSConnectDevicesActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.LocalRoutersFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.MeshUnloginRouterFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.NoConnection.NoConnectionFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MoreNova.MeshMoreNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail.NetworkDetailActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SignalAmplifierActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.melnolor.MelnolorRouter.view.TopologicalView;
import com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter.StringDialogPlusAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * mesh主页Fragment
 */
public class MeshMainFragment extends BaseFragment implements View.OnClickListener, MeshMainFragmentContract.ContractView, OnClickListener {
    /**
     * Null until setPresenter is called.
     */
    MeshMainFragmentContract.ContractPrenter presenter;
    @Bind(R.id.id_connect_devices_fragment)
    LinearLayout fragmentcontent;
    @Bind(R.id.id_title_line)
    RelativeLayout titleLine;
    @Bind(R.id.id_toolbar_title)
    TextView titleToolBar;
    @Bind(R.id.id_toolbar_header)
    Toolbar toolbar;
    @Bind(R.id.id_menu)
    ImageView headerMenu;
    @Bind(R.id.id_header_title_explosion_icon)
    ImageView mTitleExplosionIcon;

    @Bind(R.id.id_click)
    View clickView;

    @Bind(R.id.mesh_page_dev_num)
    TextView meshPageDevNum;
    @Bind(R.id.mesh_page_up_roate)
    TextView meshPageUpRoate;
    @Bind(R.id.mesh_page_down_roate)
    TextView meshPageDownRoate;
    @Bind(R.id.tv_mesh_speed_up_unit)
    TextView tvMeshSpeedUpUnit;
    @Bind(R.id.tv_mesh_speed_down_unit)
    TextView tvMeshSpeedDownUnit;
    @Bind(R.id.mesh_page_net_status)
    ImageView meshPageNetStatus;
    @Bind(R.id.mesh_page_error_img)
    ImageView meshPageErrorImg;
    @Bind(R.id.mesh_page_error_info)
    TextView meshPageErrorInfo;
    @Bind(R.id.mesh_page_trouble_next)
    ImageButton meshPageTroubleNext;
    @Bind(R.id.mesh_page_trouble_layout)
    View meshPageTroubleLayout;
    @Bind(R.id.mesh_topological_notes)
    TopologicalView meshTopologicalNotes;

    PopupWindow popupWindow;
    @Bind(R.id.show_connect_dev_layout)
    LinearLayout mShowDevNum;

    RecyclerView routersRecyclerView;
    MeshRecyclerRoutersAdapter routersAdapter;
    /**
     * The list last passed to showAllrouters; the item click handler indexes into it with the
     * adapter position.
     */
    ArrayList<RouterData> routerList;
    /**
     * Built on the first showAllrouters call and reused afterwards; routersAdapter and
     * routerActionButton belong to its content view.
     */
    DialogPlus routersDialog;
    Button routerActionButton;
    @Bind(R.id.mesh_home_page_layout)
    View mesh_home_page_layout;
    DialogPlus loginRouterDialog;

    DisplayPasswordEditText passwordEdit;
    TextView loginSsidText;
    DialogPlus bindRouterDialog;
    TextView bindSsidText;
    DialogPlus noTendaDialog;

    Dialog bindToastDialog;
    DialogPlus menuDialog;

    /**
     * Kept between showNodevice calls so the same NoConnectionFragment instance is shown again
     * rather than a new one each time.
     */
    NoConnectionFragment noConnectionFragment;
    /**
     * Limits the detached-activity retry in showNodevice to values below 6; it is reset to 0 once
     * the no-connection view is shown.
     */
    int retryCount = 0;
    /**
     * The pending 300 ms tick of the "connecting" text; delayConnecting unsubscribes it before
     * scheduling a new one so only one tick chain runs.
     */
    Subscriber delaySubscriber;
    private boolean isChina = true;
    //记录添加的时间
    private long addStartTime;
    /**
     * Zero means no connecting phase is being timed. wanErrHandle sets it on the first CONNECTING
     * report and clears it on reports that end the phase.
     */
    private long connectingStartTime;
    /**
     * Support type from the application, read in onActivityCreated; when empty, the not-supported
     * dialog shows the support_type string.
     */
    private String type = "";
    private Dialog mLoginDialog;
    private DialogPlus mNotSupport;
    private DialogPlus mLoginGuide;
    private DialogPlus mFountNova;
    /**
     * Serial number of the node last offered in foundNewDialog.
     */
    private String sn = "";
    /**
     * Serial numbers the user declined in foundNewDialog; setMeshNodeList never offers those nodes
     * again while this fragment instance lives.
     */
    private List<String> snList = new ArrayList<>();
    /**
     * True from the moment a node is offered until the user cancels, the add fails, five result
     * queries fail, or checkAddStatus finishes; while true, setMeshNodeList opens no new-node
     * dialog.
     */
    private boolean isAdding = false;
    /**
     * Failed result queries for the current add; reset in foundNewDialog, and the add stops at 5.
     */
    private int addNum;
    /**
     * The node being added; delayQuerryNodeResult and setMeshNodeList match on its serial number,
     * and checkAddStatus clears it when tracking ends.
     */
    private Node.MxpInfo newMxpInfo;
    //节流标志位
    boolean clickLocked = false;
    /**
     * Set by showRealAdd; while true, each setMeshNodeList pass reports the tracked node, or its
     * absence, to checkAddStatus.
     */
    private boolean ischeckNewStatus = false;
    Button confirmButton;
    TextView novaNameText;
    private DialogPlus newNova;
    /**
     * Holds the nodes in the order they are drawn in meshTopologicalNotes, so a position from the
     * topology click listener indexes straight into it; setMeshNodeList refills this same list
     * object.
     */
    public List<Node.MxpInfo> meshNodeList;

    /**
     * Input to wanErrHandle. CONNECTING starts the animated connecting text, NO_ERROR falls to the
     * default branch that hides the banner, and the others show a trouble message.
     */
    public enum TROUBLETYPE {
        NO_REMOTE_RESPONSE,
        VALIDATION_FAILS,
        NO_WAN,
        NET_FAULT,//无法连接目标网络，网络故障
        PHONE_NET_FAULT,
        CONNECTING,
        CLOUD_OFFLINE,
        NO_ERROR
    }

    @Override
    public int getLayoutID() {
        return R.layout.mesh_fragment_main;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i("MeshMainFragment", "onActivityCreated");
        if (presenter == null) {
            new MeshMainFragmentPresente(this);
        }
        // When the host activity is a FragmentListener but presenter is still null, the method
        // returns before toolbar and child-fragment setup; a host of another type skips the
        // listener and continues.
        if (getActivity() instanceof MeshMainFragmentPresente.FragmentListener) {
            if (presenter != null) {
                presenter.setFragmentListener((MeshMainFragmentPresente.FragmentListener) getActivity());
            } else {
                return;
            }
        }
        initToolbar();
        initFragment();
        type = app.getmSupport();
        // Built once here; showLoadingDialog and dismissLoadingDialog do nothing while it is null.
        mLoginDialog = LoadingDialog.CreateLoadingDialog(activity, getString(R.string.cloud_account_login_tip_loading));
    }

    /**
     * The empty Toolbar title leaves titleToolBar as the only visible title, which showSsid fills;
     * all three clicks go to onClick(View).
     */
    private void initToolbar() {
        toolbar.setTitle("");
        titleLine.setOnClickListener(this);
        headerMenu.setVisibility(View.VISIBLE);
        headerMenu.setOnClickListener(this);
        headerMenu.setImageResource(R.mipmap.header_icon_person_center_mesh);
        mTitleExplosionIcon.setOnClickListener(this);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * While the fragment has no activity, it tries again every 500 ms with no retry limit. Once
     * attached, it adds the loading child under tag "loading" and hooks the device-count, topology
     * and network-status clicks.
     */
    public void initFragment() {
        if (getActivity() == null) {
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(aLong -> {
                        initFragment();
                        LogUtil.e("Activity has destroyed", "initFragment" + "+500");
                    }, throwable -> {
                        LogUtil.v("vvvvvvv", throwable.toString());
                    });
            LogUtil.e("Activity has destroyed", "initFragment" + "+500");
            return;
        }

        ConnectLoadingFragment fragment = new ConnectLoadingFragment();
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost of the transaction not being restored.
        getChildFragmentManager().beginTransaction().add(R.id.id_connect_devices_contain, fragment, "loading").commitAllowingStateLoss();
        mShowDevNum.setOnClickListener(this);
        meshTopologicalNotes.setOnItemClickListener(new TopologicalView.OnItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                Log.d("jiang", "mesh note click pos = " + position);
                goToMeshManage(position);
            }
        });
        meshPageNetStatus.setOnClickListener(this);
    }

    /**
     * Opens the node screen for a tapped topology position; positions outside meshNodeList are
     * ignored. Example with 8 nodes: tapping position 3 opens MeshMoreNovaActivity with the nodes
     * at 3, 6 and 7, a list of 3. Tapping position 3 with 6 or fewer nodes, or any other position,
     * opens MasterDeviceActivity for that single node.
     */
    private void goToMeshManage(int position) {
        if (meshNodeList == null || meshNodeList.size() <= position) {
            return;
        }
        if (position == 3 && meshNodeList.size() > 6) {
            // the fourth node also stands for every node beyond the sixth
            List<Node.MxpInfo> moreList = new ArrayList<>();
            moreList.add(meshNodeList.get(position));
            moreList.addAll(meshNodeList.subList(6, meshNodeList.size()));
            Intent intent = new Intent(activity, MeshMoreNovaActivity.class);
            intent.putExtra("MxpInfos", (Serializable) moreList);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MasterDeviceActivity.class);
            intent.putExtra("MxpInfo", meshNodeList.get(position));
            activity.startActivity(intent);
        }
    }


    /**
     * This and the next three checks look only at the child currently in
     * id_connect_devices_contain and return false while the fragment has no activity.
     */
    public boolean isOfflineShown() {
        boolean result = false;
        if (getActivity() != null) {
            BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
            result = fragment != null && fragment instanceof OfflineNovaFragment;
        }
        return result;
    }

    public boolean isUnLoginShown() {
        boolean result = false;
        if (getActivity() != null) {
            BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
            result = fragment != null && fragment instanceof MeshUnloginRouterFragment;
        }
        return result;

    }


    @Override
    public boolean isLocalRoutersShown() {
        boolean result = false;
        if (getActivity() != null) {
            BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
            result = fragment != null && fragment instanceof LocalRoutersFragment;
        }
        return result;
    }

    @Override
    public boolean isNoconnectShown() {
        boolean result = false;
        if (getActivity() != null) {
            BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
            result = fragment != null && fragment instanceof NoConnectionFragment;

        }
        return result;
    }

    /**
     * Maps a short state tag to a child fragment and installs it through
     * replaceFragment(BaseFragment). Like initFragment, it retries every 500 ms with no limit
     * while there is no activity.
     */
    public void replaceFragment(String tag) {
        if (getActivity() == null) {
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(aLong -> {
                        replaceFragment(tag);
                        LogUtil.e("Activity has destroyed", "replaceFragment" + tag + "+500");
                    }, throwable -> {
                        LogUtil.v("vvvvvvv", throwable.toString());
                    });
            return;
        }
        // The "offline" tag hides the bottom layout and shows the last managed SSID even when the
        // offline child is already present, because this runs before the duplicate check below.
        if (tag.equals("offline")) {
            if (getActivity() != null) {
                ((MeshMainActivity) getActivity()).hideBottomLayout();
            }
            showSsid(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid));
        }
        // replaceFragment(BaseFragment) tags children with their class name, so this early return
        // fires only for a child added under the same short tag, such as "noTenda" from
        // showNodevice.
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        BaseFragment fragment = null;
        // The settingGuide, unlogin and bridge states also ask the presenter for the SSID so the
        // title and child can show it.
        if (tag.equals("settingGuide")) {
            presenter.getSsid();
            fragment = new SetGuideConfigureEffectFragment();
        } else if (tag.equals("unlogin")) {
            mesh_home_page_layout.setVisibility(View.GONE);
            presenter.getSsid();
            fragment = new MeshUnloginRouterFragment();
        } else if (tag.equals("bridge")) {
            presenter.getSsid();
            fragment = new ConnectErrorBridgeFragment();
        } else if (tag.equals("noWifi") || tag.equals("noTenda")) {
            // With no "sn" saved under "SettingGuide" (an empty value), the tag picks
            // ConnectErrTipsFragment as NO_WIFI or NO_TENDA; any saved value picks
            // SetGuideErrorFragment with WIFI_BREAK.
            fragment = SharedPreferencesUtils.getSharedPrefrences("SettingGuide", "sn").equals("") ? new ConnectErrTipsFragment(tag.equals("noWifi") ? ConnectErrTipsFragment.ERRTYPE.NO_WIFI : ConnectErrTipsFragment.ERRTYPE.NO_TENDA) : new SetGuideErrorFragment(SetGuideErrorFragment.ERRTYPE.WIFI_BREAK);
        } else if (tag.equals("offline")) {
            // The offline tag has its own class-based check, since the tag check above does not
            // match a child tagged by class name.
            if (isOfflineShown()) {
                return;
            }
            fragment = new OfflineNovaFragment();
        } else if (tag.equals("localSelect")) {
            mesh_home_page_layout.setVisibility(View.GONE);
            fragment = new LocalRoutersFragment();
        }
        // An unknown tag leaves fragment null, which the overload ignores, so the current child
        // stays.
        replaceFragment(fragment);

    }

    /**
     * Replaces whatever child sits in the container with the given one, tagged by its class name.
     * Both steps use commitNow so the change is finished before the method returns, and the
     * is*Shown checks called right after see the new child.
     */
    public void replaceFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (getActivity() == null) {
            LogUtil.e("Activity has destroyed", "replaceFragment" + fragment.toString() + "+500");
            return;
        }

        if (getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitNowAllowingStateLoss();
        }
        if (!fragment.isAdded())
            getChildFragmentManager().beginTransaction().add(R.id.id_connect_devices_contain, fragment, fragment.getClass().getName()).
                    commitNowAllowingStateLoss();
    }


    /**
     * Does nothing without a presenter; otherwise requests WAN info, the SSID and the supported
     * type, whose results come back through the view callbacks.
     */
    public void GetWanInfo() {
        if (presenter == null) {
            return;
        }
        presenter.initWanInfo();
        presenter.getSsid();
        presenter.getSupportType();
    }


    @Override
    public void addRouterItem(RouterData data) {
        routersAdapter.updateItemDatas(data);
    }


    /**
     * The shared ErrorHandle runs first. Only codes it leaves unhandled reach the switch, where
     * 9004 and 9018 open the other-login dialog. The old-app-manage check then runs for every
     * code, handled or not.
     */
    @Override
    public void ErrorHandle(int code) {
        if (activity == null) {
            return;
        }
        if (!ErrorHandle.handleRespCode(activity, code)) {
            switch (code) {
                case 9004:
                case 9018:
                    CustomDialogPlus.showOtherLoginDialog(activity);
                    break;
            }
        }
        // The old-app-manage code is its enum ordinal plus 9000; setOldAccountManage passes it on
        // only when the offline child is showing.
        if (code == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
            setOldAccountManage();
        }
    }

    /**
     * Tries to create a presenter when none is set, then starts auto-connect only if presenter is
     * non-null.
     */
    public void autoConnectRouter() {
        if (presenter == null) {
            new MeshMainFragmentPresente(this);
        }
        if (presenter != null) {
            presenter.autoConnnectRouter();
        }
    }

    @Override
    public void goToOldMain(RouterData data) {
        if (getActivity() != null) {
            ((MeshMainActivity) getActivity()).goToOldMain(data);
        }
    }

    public void reFreshSsid() {
        if (presenter != null) {
            presenter.getSsid();
        }

    }


    /**
     * Returns to the normal home view by showing the home layout and bottom bar and removing
     * whatever child overlays the container.
     */
    @Override
    public void showMeshHomePage() {
        if (mesh_home_page_layout != null) {
            mesh_home_page_layout.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            ((MeshMainActivity) getActivity()).showBottomLayout();
        }
        if (getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void setDevNum(int num) {
        if (meshPageDevNum != null) {
            meshPageDevNum.setText(num + "");
        }

    }

    @Override
    public void setMeshNodeList(Protocal1700Parser parser) {
        if (getActivity() == null || getActivity().isFinishing() || !getUserVisibleHint()) {
            return;
        }
        if (parser != null && parser.getMeshNodeList() != null) {
            if (meshNodeList == null) {
                meshNodeList = new ArrayList<>();
            } else {
                meshNodeList.clear();
            }
            boolean newNodeListed = false;
            // Nodes with role other than 2 are drawn. A role-2 node is offered at most once per
            // pass, because foundNewDialog sets isAdding on its first call, and never if its
            // serial number is in snList.
            for (int i = 0; i < parser.getMeshNodeList().getNodeCount(); i++) {
                Node.MxpInfo node = parser.getMeshNodeList().getNode(i);
                // While an add is tracked, the tracked node's presence in the list reports it to
                // checkAddStatus; if it never appears, checkAddStatus(null) below lets only the 40
                // s timeout run.
                if (ischeckNewStatus && newMxpInfo != null && newMxpInfo.getSerialNum().equals(node.getSerialNum())) {
                    checkAddStatus(node);
                    newNodeListed = true;
                }
                if (node.getRole() != 2) {
                    meshNodeList.add(node);
                } else if (!isAdding) {
                    // role 2 is a node that has not been added yet
                    if (!snList.contains(node.getSerialNum())) {
                        foundNewDialog(node);
                    }
                }
            }
            if (ischeckNewStatus && !newNodeListed) {
                checkAddStatus(null);
            }
            // After sorting, the last node is moved into the slot that goToMeshManage treats
            // specially. Example: 5 nodes swap indexes 2 and 4; 8 nodes swap indexes 3 and 7,
            // leaving 6 and 7 as the overflow shown behind position 3.
            if (meshNodeList.size() > 1) {
                Collections.sort(meshNodeList, parser.comparator);
                if (meshNodeList.size() > 6) {
                    Collections.swap(meshNodeList, 3, meshNodeList.size() - 1);
                } else {
                    Collections.swap(meshNodeList, meshNodeList.size() / 2, meshNodeList.size() - 1);
                }
            }
            meshTopologicalNotes.setMeshNodeList(meshNodeList);
        } else if (ischeckNewStatus && newMxpInfo != null) {
            checkAddStatus(null);
        }
    }

    /**
     * Shows a non-cancelable dialog offering the node, so one of its two buttons must close it.
     * Cancel remembers the serial number in snList and clears isAdding; confirm starts addNewNova.
     * Nothing is shown when the fragment is not visible to the user.
     */
    private void foundNewDialog(Node.MxpInfo mxpInfo) {
        if (!getUserVisibleHint()) {
            return;
        }
        isAdding = true;
        addNum = 0;
        newMxpInfo = mxpInfo;
        View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_found_nova, null);
        TextView snText = (TextView) view.findViewById(R.id.tv_nova_sn);
        ImageView devIcon = (ImageView) view.findViewById(R.id.iv_dev_icon);
        sn = mxpInfo.getSerialNum();
        switch (Utils.getProductType(mxpInfo.getMode(), sn)) {
            case "nova":
                devIcon.setImageResource(R.mipmap.ic_look_for);
                break;
            default:
                break;
        }
        devIcon.setImageResource(R.mipmap.ic_look_for);
        snText.setText(getResources().getString(R.string.found_nova_sn, sn));
        newNova = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                .setMargin(Utils.dip2px(activity, 30), 0, Utils.dip2px(activity, 30), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_tv_cancel:
                                isAdding = false;
                                snList.add(mxpInfo.getSerialNum());
                                dialog.dismiss();
                                break;
                            case R.id.dialog_tv_confirm:
                                dialog.dismiss();
                                addNewNova(mxpInfo);
                                break;
                        }
                    }
                })
                .create();
        newNova.show();
    }

    /**
     * Sends a one-entry manage list with opt 1 and the current time for the node's serial number,
     * after showing the saving popup. The presenter reports back through showAddSuccess or
     * showAddFailed.
     */
    private void addNewNova(Node.MxpInfo mxpInfo) {
        Node.MxpManage manage = Node.MxpManage.newBuilder().setSerialNum(mxpInfo.getSerialNum()).setOpt(1).build();
        Node.MxpManageList manageList = Node.MxpManageList.newBuilder().addMxp(manage)
                .setTimestamp(System.currentTimeMillis()).build();
        PopUtil.showSavePop(activity, getActivity().getWindow().getDecorView(), R.string.normal_pop_add);
        presenter.addNova(manageList);
    }

    /**
     * Returns the value text and the unit text. The value is speed * 8 / 1024 with one decimal and
     * '.' as separator whatever the locale; for example 1280 gives 10240 / 1024 = "10.0". The
     * multiplication is int arithmetic, so it holds for speed up to Integer.MAX_VALUE / 8. The
     * unit is speed_mbps formatted with an empty argument.
     */
    public String[] formatSpeed_B_To_b(int speed) {
        String[] speedFromat = new String[2];
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(dfs);
        String speedFormat = decimalFormat.format(speed * 8 / 1024.0);
        speedFromat[0] = speedFormat;
        String strSpeed = getString(R.string.speed_mbps, "");
        speedFromat[1] = strSpeed;
        return speedFromat;
    }

    @Override
    public void setWanSpeed(int reg20, int reg29, int reg28) {
        if (meshPageUpRoate == null || meshPageDownRoate == null) {
            return;
        }

        if (reg20 == 16) {
            meshPageUpRoate.setTextColor(getActivity().getResources().getColor(R.color.light_s_gray));
            meshPageDownRoate.setTextColor(getActivity().getResources().getColor(R.color.light_s_gray));
        } else {
            meshPageUpRoate.setTextColor(getActivity().getResources().getColor(R.color.third_title_font_color));
            meshPageDownRoate.setTextColor(getActivity().getResources().getColor(R.color.third_title_font_color));
        }

        String[] speedFromat1 = formatSpeed_B_To_b(reg29);
        meshPageUpRoate.setText(speedFromat1[0]);
        tvMeshSpeedUpUnit.setText(getString(R.string.mesh_speed_up, speedFromat1[1]));

        String[] speedFromat2 = formatSpeed_B_To_b(reg28);
        meshPageDownRoate.setText(speedFromat2[0]);
        tvMeshSpeedDownUnit.setText(getString(R.string.mesh_speed_down, speedFromat2[1]));
    }

    @Override
    public void setPresenter(MeshMainFragmentContract.ContractPrenter presenter) {
        this.presenter = presenter;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("MeshMainFragment", "onCreateView");
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        LogUtil.i("MeshMainFragment", "onDestroyVIew");
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * The login-dialog listeners are registered again on every resume, so they point at this
     * fragment while it is in front. The title icon is reset, and it gets a 200 ms rotation from
     * -180 to 0 degrees when a cloud account is logged in. WAN info and diagnosis are requested
     * each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.melnolor.MelnolorRouter.network.net.CustomDialogPlus.setShowLoginDialogListener(s -> {
            presenter.getSsid();
        });
        com.melnolor.MelnolorRouter.network.net.CustomDialogPlus.setReDissmissLoginDialogListener(sn -> {
            if (getActivity() != null) {
                ((MeshMainActivity) getActivity()).showNoLoginRouterTips();
            }

        });
        LogUtil.i("MeshMainFragment", "onResume");
        if (presenter != null) {
            presenter.start();
        }
        mTitleExplosionIcon.clearAnimation();
        mTitleExplosionIcon.setAnimation(null);
        mTitleExplosionIcon.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Utils.isLoginCloudAccount()) {//android 3.0有关
            final RotateAnimation rotateAnimation = new RotateAnimation(
                    -180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);//设置动画持续时间
            rotateAnimation.setFillAfter(true);
            mTitleExplosionIcon.setAnimation(rotateAnimation);
        }
        presenter.initWanInfo();
        presenter.GetWanDiag();
    }

    /**
     * Pausing the presenter stops its updates, and the popup and login dialog are closed so they
     * do not stay over the next screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        dismissLoginDialog();
    }

    /**
     * The title line opens the routers screen only while the title icon is not GONE.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_title_line:
                if (mTitleExplosionIcon.getVisibility() != View.GONE) {
                    toNextActivity(MeshRoutersActivity.class);
                }
                break;
            case R.id.id_menu:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.show_connect_dev_layout:
                toNextActivity(MSConnectDevicesActivity.class);
                break;
            case R.id.mesh_page_net_status:
                toNextActivity(NetworkDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void toNextActivity(Class target) {
        Intent intent = new Intent(activity, target);
        activity.startActivity(intent);
    }


    /**
     * The routers dialog and adapter are built once; later calls replace the data, clear the
     * selected serial numbers and reset the action button. The dialog opens and the title icon
     * turns 180 degrees only when dailogNeedShow is true.
     */
    @Override
    public void showAllrouters(ArrayList<RouterData> datas, boolean dailogNeedShow) {
        if (getActivity() == null) {
            return;
        }


        this.routerList = datas;
        if (routersDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.mesh_layout_selecte_router, null);

            routerActionButton = (Button) view.findViewById(R.id.id_routers_unbind_button);
            routersRecyclerView = (RecyclerView) view.findViewById(R.id.id_routers_list);
            routersRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            routersAdapter = new MeshRecyclerRoutersAdapter(datas, getActivity());
            routersAdapter.setOnClickItemListener((view1, post) -> {
                // A router that is offline and has an empty mesh value cannot be chosen and only
                // shows a toast. Any other choice, outside the 1500 ms lock, pauses the presenter,
                // switches routers and closes the dialog.
                RouterData selectedRouter = routerList.get(post);
                try {

                    if (!selectedRouter.isOnline() && TextUtils.isEmpty(selectedRouter.getMesh())) {
                        CustomToast.ShowCustomToast(R.string.router_bind_failed);
                    } else if (!clickLocked) {
                        clickLocked = true;
                        LogUtil.e("aaaaaaaa", "double");
                        Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    clickLocked = false;
                                }, throwable -> {
                                    clickLocked = false;
                                });
                        presenter.pause();
                        presenter.switchRouters(selectedRouter, false);
                        routersDialog.dismiss();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();

                    if (routersDialog != null && routersDialog.isShowing()) {
                        routersDialog.dismiss();
                    }
                }

            });
            routersRecyclerView.setAdapter(routersAdapter);

            routersDialog = DialogPlus.newDialog(getActivity())
                    .setGravity(Gravity.TOP)
                    .setContentHolder(new ViewHolder(view))
                    .setHeader(R.layout.mesh_new_layout_dailogplus_cancel_header)
                    .setOnClickListener(this)
                    .setOnCancelListener(dialog -> {
                        routersAdapter.setEditRouter(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//android 3.0有关
                            mTitleExplosionIcon.setRotation(0);
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        routersAdapter.setEditRouter(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//android 3.0有关
                            mTitleExplosionIcon.setRotation(0);
                        }
                    })
                    .create();
        }
        revertAllRouterDialogPlus();
        routersAdapter.updateDatas(datas);
        routersAdapter.clearSns();
        if (dailogNeedShow) {
            routersDialog.show();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//android 3.0有关
                mTitleExplosionIcon.setRotation(180);
            }
        }
    }

    @Override
    public void showSsid(String ssid) {
        if (isNoconnectShown()) {
            ssid = getString(R.string.tenda);
        }
        if (isUnLoginShown()) {
            MeshUnloginRouterFragment routerFragment = (MeshUnloginRouterFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
            routerFragment.showSsid(ssid);
        }
        if (titleToolBar == null) {

            LogUtil.i("MeshMainFragment", "1" + ssid);
        } else {
           LogUtil.i("MeshMainFragment", "2" + ssid);
            String ellipsize = (String) TextUtils.ellipsize(ssid, titleToolBar.getPaint(), Utils.dip2px(activity, 200), TextUtils.TruncateAt.END);
            titleToolBar.setText(ellipsize);

            if (getActivity() != null) {
                BaseFragment currentFragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
                if (currentFragment != null && currentFragment instanceof UnloginRouterFragment) {
                    ((UnloginRouterFragment) currentFragment).showSsid(ssid);
                }
            }

        }
    }

    /**
     * A missing activity counts as finishing.
     */
    @Override
    public boolean isContextFinish() {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing();
    }

    /**
     * True when the container is empty or holds a child other than the local-routers, unlogged,
     * no-connection, offline-help or offline fragments; false while any of those shows or the
     * fragment has no activity.
     */
    @Override
    public boolean isShouldRefeshData() {
        if (getActivity() != null) {
            BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);

            if (fragment == null || !(fragment instanceof LocalRoutersFragment ||
                    fragment instanceof MeshUnloginRouterFragment || fragment instanceof NoConnectionFragment ||
                    fragment instanceof OfflineRouterHelpFragment || fragment instanceof OfflineNovaFragment)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void dismissAllRouterDialog() {
        if (routersDialog != null && routersDialog.isShowing()) {
            routersDialog.dismiss();
            routersAdapter.setEditRouter(false);
        }
    }

    /**
     * A saved last-managed serial number sends the screen to the offline state instead. While
     * detached, it retries after 500 ms as long as retryCount is below 6. When attached, nothing
     * changes if either MeshMainActivity flag is set or the no-connection child already shows.
     */
    @Override
    public void showNodevice() {
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey))) {
            replaceFragment("offline");
            return;
        }
        if (getActivity() == null) {
            if (retryCount < 6) {
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    showNodevice();
                }, throwable -> {

                });
            }
        } else if (!MeshMainActivity.isNoJupm && !MeshMainActivity.showSlectLocalRouter) {
            ((MeshMainActivity) getActivity()).hideBottomLayout();
            if (!isNoconnectShown()) {
                retryCount = 0;
                if (mesh_home_page_layout != null) {
                    mesh_home_page_layout.setVisibility(View.GONE);
                }
                if (noConnectionFragment == null) {
                    noConnectionFragment = new NoConnectionFragment();
                }
                showSsid(getString(R.string.tenda));
                if (getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
                    getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitNowAllowingStateLoss();
                }
                FragmentManager fragmentManager = getChildFragmentManager();
                // An instance still attached is only shown. Otherwise it is removed first, to drop
                // any stale entry in the manager, and then added under tag "noTenda".
                if (noConnectionFragment.isAdded()) {
                    fragmentManager.beginTransaction().show(noConnectionFragment).commitNowAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().remove(noConnectionFragment).commitNowAllowingStateLoss();
                    fragmentManager.beginTransaction().add(R.id.id_connect_devices_contain, noConnectionFragment, "noTenda").show(noConnectionFragment).commitNowAllowingStateLoss();
                }
            }
        }
    }


    /**
     * A successful add request only means the node accepted it; the real result comes from the
     * query 3 s later.
     */
    @Override
    public void showAddSuccess() {
        delayQuerryNodeResult();
    }


    @Override
    public void showAddFailed() {
        isAdding = false;
        CustomToast.ShowCustomToast(R.string.mesh_toast_add_fialed);
        PopUtil.hideSavePop(false, R.string.mesh_toast_add_fialed);
    }

    /**
     * Waits 3 s, then asks the presenter for the tracked node's result; it skips the query if
     * newMxpInfo was cleared in the meantime.
     */
    private void delayQuerryNodeResult() {
        Observable.timer(3, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (newMxpInfo != null) {
                    presenter.querryNodeResult(newMxpInfo);
                }
            }

        });
    }

    /**
     * Switches the popup to its connecting state and starts tracking, which makes checkAddStatus
     * count its 40 s from now.
     */
    @Override
    public void showRealAdd() {
        PopUtil.reconncetPop(activity, R.string.normal_pop_added_connecting);
        ischeckNewStatus = true;
        addStartTime = System.currentTimeMillis();
    }

    /**
     * Each failed query schedules another one 3 s later. Example: failures 1 to 4 re-query, the
     * 5th clears isAdding and hides the popup.
     */
    @Override
    public void showRealFailed(int retunValue) {
        addNum++;
        if (addNum >= 5) {
            isAdding = false;
            PopUtil.hideSavePop(false, R.string.normal_pop_add_success);
        } else {
            delayQuerryNodeResult();
        }
    }

    /**
     * Status 1 ends tracking with the connected popup. Otherwise, after more than 40000 ms since
     * addStartTime the popup is hidden and tracking ends; before that the call changes nothing and
     * waits for the next node list. Example: a node still not at status 1 at 41 s times out.
     */
    public void checkAddStatus(Node.MxpInfo mxpInfo) {
        if (mxpInfo != null && mxpInfo.getStatus() == 1) {
            PopUtil.hideSavePop(true, R.string.normal_pop_added_connected);
            newMxpInfo = null;
            isAdding = false;
            ischeckNewStatus = false;
        } else if (System.currentTimeMillis() - addStartTime > 40000) {
            PopUtil.hideSavePop();
            newMxpInfo = null;
            isAdding = false;
            ischeckNewStatus = false;
        }
    }


    /**
     * Forwards only to an offline child; with any other child, or none, it does nothing.
     */
    public void setOldAccountManage() {
        if (getActivity() == null) {
            return;
        }
        BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
        LogUtil.v("kami", "setOldAccountManage" + (fragment instanceof OfflineNovaFragment));
        if (fragment != null && fragment instanceof OfflineNovaFragment) {
            ((OfflineNovaFragment) fragment).setOldAccountManage();
        }
    }

    /**
     * Built lazily and shown 500 ms later through dialogplusDelayShow. Dismissing it sets
     * loginRouterDialog to null, so the next call builds a fresh dialog with an empty password
     * field.
     */
    @Override
    public void showLoginRouterDialogPlus(String with_ssid) {
        if (loginRouterDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_login_router_dialogplus, null, false);
            passwordEdit = (DisplayPasswordEditText) view.findViewById(R.id.id_dialogplus_login_edittext);
            loginSsidText = (TextView) view.findViewById(R.id.id_bind_router_ssid);
            loginRouterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setFooter(R.layout.new_layout_dialogplus_one_button_login)
                    .setOnClickListener(this)
                    .setGravity(Gravity.CENTER)
                    .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                    .setOnDismissListener(dialog -> Utils.hideSoftInput(passwordEdit))
                    .setOnDismissListener(dialog -> loginRouterDialog = null)
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                    .create();
        }
        if (with_ssid != "" && loginSsidText != null) {
            loginSsidText.setText(with_ssid);
        }
        dialogplusDelayShow(loginRouterDialog);
    }

    @Override
    public void dismissMenuDialog() {
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * Hides the keyboard along with the dialog and drops the reference so the next
     * showLoginRouterDialogPlus rebuilds it.
     */
    @Override
    public void dismissLoginDialog() {
        if (loginRouterDialog != null && loginRouterDialog.isShowing()) {
            loginRouterDialog.dismiss();
            Utils.hideSoftInput(passwordEdit);
            loginRouterDialog = null;
        }

    }

    @Override
    public void dismissBindToast() {
        if (bindToastDialog != null && bindToastDialog.isShowing()) {
            bindToastDialog.dismiss();
        }
    }

    /**
     * The bind dialog is built once and reused; each call writes the new SSID and schedules the
     * show.
     */
    @Override
    public void addNewRouteDialog(String SSID) {
        if (getActivity() == null) {
            return;
        }
        if (bindRouterDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_find_newrouter_dailogplus, null, false);
            bindSsidText = (TextView) view.findViewById(R.id.id_bind_router_ssid);
            bindRouterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setFooter(R.layout.new_layout_dialogplus_one_button)
                    .setOnClickListener(this)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                    .create();
        }
        if (bindSsidText != null) {
            bindSsidText.setText(SSID);
            dialogplusDelayShow(bindRouterDialog);
        }
    }


    /**
     * Handles clicks from the login guide, routers, login, bind and no-router dialogs, and any
     * other dialog that registers this fragment, first by view id. The shared ok button is then
     * told apart by which dialog it belongs to.
     */
    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                hideGuideDialog();
                break;
            case R.id.iv_login_phone:
            case R.id.iv_login_email:
                toNextActivity(CloudAccountLoginActivity.class);
                hideGuideDialog();
                break;
            case R.id.iv_login_face:
                presenter.mThirdLogin(Facebook.NAME, "facebook");
                hideGuideDialog();
                break;
            case R.id.iv_login_sina:
                presenter.mThirdLogin(SinaWeibo.NAME, "weibo");
                hideGuideDialog();
                break;
            case R.id.iv_login_qq:
                presenter.mThirdLogin(QQ.NAME, "qq");
                hideGuideDialog();
                break;
            case R.id.iv_login_wechat:
                presenter.mThirdLogin(Wechat.NAME, "weixin");
                hideGuideDialog();
                break;
            case R.id.iv_login_goole:
                presenter.mThirdLogin(GooglePlus.NAME, "google");
                hideGuideDialog();
                break;
            case R.id.iv_login_twitter:
                presenter.mThirdLogin(Twitter.NAME, "twitter");
                hideGuideDialog();
                break;
            case R.id.id_routers_unbind_button:
                // In edit mode the button unbinds the selected serial numbers; otherwise it closes
                // the list and looks for a new router.
                if (routersAdapter.isEditRouter()) {
                    presenter.unbindRouters(routersAdapter.getSns(), routersAdapter.isUnbindSelectLocalCloud());
                } else {
                    routersDialog.dismiss();
                    presenter.checkNewRouter();
                }
                break;
            case R.id.id_dialogplus_header_cross:
                dialog.dismiss();
                break;
            case R.id.id_dialogplus_ok:
                if (dialog.equals(bindRouterDialog)) {
                    dialog.dismiss();
                    presenter.upCloudAcount();
                } else if (dialog.equals(loginRouterDialog)) {
                    // The login dialog stays open here; it is closed later through
                    // dismissLoginDialog.
                    presenter.loginAndBindNewRouter("admin", passwordEdit.getText().toString(), false, false);
                } else if (dialog.equals(noTendaDialog)) {
                    dialog.dismiss();
                }
                break;
            case R.id.id_dialogplus_cancel:
                dialog.dismiss();
                if (dialog.equals(loginRouterDialog)) {
                    loginRouterDialog = null;
                }
                break;
        }
    }

    /**
     * Shows the dialog 500 ms later on the main thread; errors from the timer are ignored.
     */
    private void dialogplusDelayShow(DialogPlus dialogPlus) {
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(aLong -> {
                    dialogPlus.show();
                }, throwable -> {

                });
    }


    /**
     * Built once and reused; its footer's ok button only closes it, through onClick(DialogPlus).
     */
    @Override
    public void showNoTendaRouteDialogPlus() {
        if (getActivity() == null) {
            return;
        }
        if (noTendaDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_no_find_newrouter_dailogplus, null, false);
            noTendaDialog = DialogPlus.newDialog(getActivity())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(this)
                    .setFooter(R.layout.new_layout_dialogplus_one_button_konw)
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                    .create();
        }
        dialogplusDelayShow(noTendaDialog);
    }

    /**
     * The loading-style dialog is created once and shown again on each call until dismissBindToast
     * closes it.
     */
    @Override
    public void showBindToast() {
        if (bindToastDialog == null) {
            bindToastDialog = LoadingDialog.CreateLoadingDialog(getActivity(), getString(R.string.safe_checking));
        }
        bindToastDialog.show();
    }

    /**
     * Hiding the fragment closes the popup so it does not stay over another page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null && !isVisibleToUser) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void wanErrHandle(TROUBLETYPE wanType, int errorCode, int connCode) {
        if (getActivity() == null || getActivity().isFinishing() || !getUserVisibleHint()) {
            return;
        }
        if (wanType == TROUBLETYPE.CONNECTING) {
            if (connectingStartTime == 0) {
                connectingStartTime = System.currentTimeMillis();
            }
        } else if (wanType == TROUBLETYPE.NO_REMOTE_RESPONSE) {
            if (connectingStartTime != 0 && System.currentTimeMillis() - connectingStartTime < 30000) {
                wanType = TROUBLETYPE.CONNECTING;
            } else {
                connectingStartTime = 0;
            }
        } else {
            connectingStartTime = 0;
        }
        switch (wanType) {
            case NO_REMOTE_RESPONSE:
                setTroubleView(View.VISIBLE, R.string.mesh_trouble_title, TroubleShootingActivity.TROUBLETYPE.NO_REMOTE_RESPONSE.ordinal(), errorCode, connCode);
                break;
            case VALIDATION_FAILS:
                setTroubleView(View.VISIBLE, R.string.mesh_trouble_pppoe_auth_failed, TroubleShootingActivity.TROUBLETYPE.VALIDATION_FAILS.ordinal(), errorCode, connCode);
                break;
            case NO_WAN:
                setTroubleView(View.VISIBLE, R.string.mesh_trouble_nowan_title, TroubleShootingActivity.TROUBLETYPE.NO_WAN.ordinal(), errorCode, connCode);
                break;
            case NET_FAULT:
                // Network faults show the same message with -1 as help type, so the banner has no
                // arrow and ignores taps.
                setTroubleView(View.VISIBLE, R.string.connectdevices_errtip_networkerr, -1, errorCode, connCode);
                break;
            case PHONE_NET_FAULT:
                setTroubleView(View.VISIBLE, R.string.connectdevices_errtip_networkerr, -1, errorCode, connCode);
                break;
            case CONNECTING:
                delayConnecting();
                break;
            case CLOUD_OFFLINE:
                // The help value 6 is passed unchanged to TroubleShootingActivity.
                setTroubleView(View.VISIBLE, R.string.mesh_trouble_offline_title, 6, errorCode, connCode);
                break;
            // NO_ERROR hides the banner and marks the app as connected; setTroubleView marks it as
            // not connected.
            default:
                if (meshPageTroubleLayout != null) {
                    meshPageTroubleLayout.setVisibility(View.GONE);
                }
                app.setConnectNet(true);
                break;
        }
    }

    /**
     * onStart stores the subscriber before the timer fires, so a later call can cancel this tick.
     */
    private void delayConnecting() {
        if (delaySubscriber != null && !delaySubscriber.isUnsubscribed()) {
            delaySubscriber.unsubscribe();
        }
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        delaySubscriber = this;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        showConnecting();
                    }
                });
    }

    /**
     * Each tick adds one dot to the connecting text and wraps after three: target, target.,
     * target.., target..., then target again, every 300 ms. After 30 s it shows the
     * no-remote-response banner and stops ticking. It also stops without a change when
     * connectingStartTime was reset to 0 or the banner view is gone.
     */
    private void showConnecting() {
        if (connectingStartTime > 0) {
            if (System.currentTimeMillis() - connectingStartTime > 30000) {
                setTroubleView(View.VISIBLE, R.string.mesh_trouble_title, TroubleShootingActivity.TROUBLETYPE.NO_REMOTE_RESPONSE.ordinal(), Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), Wan.MESH_CONN_STA.CONNECTING.ordinal());
            } else {
                if (meshPageTroubleLayout != null) {
                    meshPageTroubleLayout.setVisibility(View.VISIBLE);
                    meshPageErrorInfo.setVisibility(View.VISIBLE);
                    meshPageTroubleNext.setVisibility(View.GONE);
                    String targetStr = getResources().getString(R.string.internetinfo_text_connecting);
                    String currentStr = (String) meshPageErrorInfo.getText();
                    if (!TextUtils.isEmpty(currentStr) && currentStr.startsWith(targetStr)) {
                        if ((currentStr.length() - targetStr.length()) < 3) {
                            meshPageErrorInfo.setText(currentStr + ".");
                        } else {
                            meshPageErrorInfo.setText(targetStr);
                        }
                    } else {
                        meshPageErrorInfo.setText(targetStr);
                    }
                    // Taps on the banner do nothing while connecting, since no help screen applies
                    // yet.
                    meshPageTroubleLayout.setOnClickListener(null);
                    delayConnecting();
                }
            }
        }
    }

    /**
     * A troubleType of -1 hides the arrow and makes the banner click do nothing. Any other value
     * opens TroubleShootingActivity with it as "help", along with the error and connection codes.
     */
    private void setTroubleView(int visible, int errorTittle, int troubleType, int errorCode, int connCode) {
        if (meshPageTroubleLayout != null) {
            meshPageTroubleLayout.setVisibility(visible);
            meshPageErrorInfo.setVisibility(visible);
            meshPageErrorInfo.setFocusable(true);
            meshPageErrorInfo.requestFocus();
            meshPageTroubleNext.setVisibility(troubleType != -1 ? View.VISIBLE : View.GONE);
            meshPageErrorInfo.setText(errorTittle);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (troubleType != -1) {
                        Intent intent = new Intent(getActivity(), TroubleShootingActivity.class);
                        intent.putExtra("help", troubleType);
                        intent.putExtra("ERROR_CODE", errorCode);
                        intent.putExtra("CONN_CODE", connCode);
                        startActivity(intent);
                    }
                }
            };
            meshPageTroubleLayout.setOnClickListener(listener);
            app.setConnectNet(false);
        }
    }


    /**
     * Item 0 looks for a new router and closes the menu; items 1 and 2 open their screens and
     * leave the menu open.
     */
    private void showMenuDialogPlus() {
        ArrayList<String> contentList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.main_add_menu)));
        StringDialogPlusAdapter adapter = new StringDialogPlusAdapter(contentList, getActivity());
        menuDialog = DialogPlus.newDialog(getActivity())
                .setGravity(Gravity.TOP)
                .setContentHolder(new ListHolder())
                .setAdapter(adapter)
                .setOnCancelListener(dialog -> menuDialog = null)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    switch (position) {
                        case 0:
                            presenter.checkNewRouter();
                            dialog.dismiss();
                            menuDialog = null;
                            break;
                        case 1:
                            toNextActivity(SignalAmplifierActivity.class);
                            break;
                        case 2:
                            toNextActivity(HelpFeedBackActivity.class);
                            break;
                    }
                })
                .setHeader(R.layout.new_layout_dailogplus_cancel_header)
                .setFooter(R.layout.new_layout_dailogplus_empty_view_footer)
                .setOnClickListener(this)
                .create();
        menuDialog.show();
    }


    @Override
    public void showCloudTip() {
        if (getActivity() == null || getActivity().isFinishing() || !getUserVisibleHint()) {
            return;
        }
        if (app.isShowGuide() && !Utils.isLoginCloudAccount()) {//展示云账户登录引导
            if (mLoginGuide == null || !mLoginGuide.isShowing()) {
                View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_login_guide_layout, null);
                RelativeLayout china = (RelativeLayout) view.findViewById(R.id.china_login_layout);
                RelativeLayout en = (RelativeLayout) view.findViewById(R.id.en_login_layout);
                mLoginGuide = DialogPlus.newDialog(activity)
                        .setContentHolder(new ViewHolder(view))
                        .setCancelable(false)
                        .setContentBackgroundResource(R.color.transparent)
                        .setOverlayBackgroundResource(R.color.overlay_bg_color)
                        .setGravity(Gravity.CENTER)
                        .setOnClickListener(this)
                        .setMargin(Utils.dip2px(activity, 33), 0, Utils.dip2px(activity, 33), 0)
                        .create();
                mLoginGuide.show();
                app.setShowGuide(false);
            }
        }
    }

    @Override
    public void stopGetHosts() {
    }

    /**
     * 显示未支持
     */
    @Override
    public void showNotSupportDialog() {
        // type is read only when the dialog is first built, so a later change to the support type
        // does not reach the cached dialog.
        if (mNotSupport == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_not_found_nova, null, false);
            TextView type_tv = (TextView) view.findViewById(R.id.tv_dialog_type);
            if (type.equals("")) {
                type_tv.setText(activity.getString(R.string.support_type));
            } else {
                type_tv.setText(type);
            }

            mNotSupport = DialogPlus.newDialog(activity)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.iv_dialog_cancle:
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_dialog_comfire:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        dialogplusDelayShow(mNotSupport);
    }

    @Override
    public void showFoundNewNova(Protocal0100Parser parser, String ssid) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.ms_dialog_found_new_nova, null, false);
        confirmButton = (Button) view.findViewById(R.id.btn_dialog_comfire);
        novaNameText = (TextView) view.findViewById(R.id.tv_dialog_nova_name);
        mFountNova = DialogPlus.newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setOnDismissListener(dialog -> MainPresenterUtils.getInstence().addLocalRouter(parser.sn))
                .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_dialog_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.btn_dialog_comfire:
                                dialog.dismiss();
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, parser.sn);
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, parser.mesh_id);
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, ssid);
                                if (Utils.isMeshDevices(parser)) {
                                    ((MeshMainFragmentPresente.FragmentListener) getActivity()).connectedRouter();
                                } else {
                                    goToOldMain(null);
                                }
                                break;
                        }
                    }
                })
                .create();
        // A guide_done value of 0 labels the button as starting the guide.
        if (parser.guide_done == 0) {
            confirmButton.setText(R.string.mesh_guide_start);
        } else {
            confirmButton.setText(R.string.found_new_dev_button_text);
        }
        novaNameText.setText(ssid);
        dialogplusDelayShow(mFountNova);
    }

    private void hideGuideDialog() {
        if (mLoginGuide != null && mLoginGuide.isShowing()) {
            mLoginGuide.dismiss();
        }
    }

    /**
     * These two check getActivity().isFinishing() directly, so they expect the fragment to be
     * attached when called.
     */
    @Override
    public void showLoadingDialog() {
        if (mLoginDialog != null && !mLoginDialog.isShowing() && !getActivity().isFinishing()) {
            mLoginDialog.show();
        }
    }


    @Override
    public void dismissLoadingDialog() {
        if (mLoginDialog != null && mLoginDialog.isShowing() && !getActivity().isFinishing()) {
            mLoginDialog.dismiss();
        }
        if (mLoginGuide != null && mLoginGuide.isShowing()) {
            mLoginGuide.dismiss();
        }
    }

    /**
     * Resets the routers dialog button to its orange add style each time the list is shown,
     * matching the adapter leaving edit mode.
     */
    private void revertAllRouterDialogPlus() {
        routerActionButton.setText(R.string.selecte_router_btn_add);
        routerActionButton.setTextColor(getActivity().getResources().getColor(R.color.btn_selected_orange));
        routerActionButton.setBackgroundResource(R.drawable.mesh_bg_orange_button);
    }

}
