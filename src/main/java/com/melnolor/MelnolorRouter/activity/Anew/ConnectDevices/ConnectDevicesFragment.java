/*
 * Runs the connection screen inside MainActivity: a toolbar that shows the current SSID, and one
 * child container (id_connect_devices_contain) whose single fragment is swapped to match the
 * router's state. A ConnectDevicesPresente is built in onActivityCreated or autoConnectRouter, and
 * the presenter field is assigned only through setPresenter. The presenter then drives this view
 * through the ConnectDevicesContract callbacks. Those callbacks choose between a loading page, a
 * device list, setting-guide or error-tip pages, and open DialogPlus dialogs for found routers,
 * router login, router selection and cloud-account login. User actions go back to the presenter
 * through two click handlers, and onResume and onPause start and pause it. Many callbacks first
 * check getActivity() because they can arrive while the fragment is detached; initFragment and the
 * tag-based replaceFragment instead retry every 500 ms until an activity exists.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList.ConnectDevicesListFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList.ConnectDevicesListListNewPresent;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.ConnectErrTipsFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.ConnectErrorBridgeFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.ConnectLoadingFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.OfflineRouterHelpFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.SetGuideErrorFragment;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips.UnloginRouterFragment;
import com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.SignalAmplifierActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.melnolor.MelnolorRouter.view.dialog.DialogolusAdapter.StringDialogPlusAdapter;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.RecyclerRoutersAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements two click interfaces: View.OnClickListener for the toolbar views and DialogPlus's
 * OnClickListener for dialog headers, footers and content. That is why there are two onClick
 * overloads below.
 */
public class ConnectDevicesFragment extends BaseFragment implements View.OnClickListener, ConnectDevicesContract.ContractView, OnClickListener {

    @Bind(R.id.id_toolbar_header)
    Toolbar toolbar;
    @Bind(R.id.id_toolbar_title)
    TextView titleToolBar;
    @Bind(R.id.id_menu)
    ImageView headerMenu;
    @Bind(R.id.id_header_title_explosion_icon)
    ImageView mTitleExplosionIcon;
    @Bind(R.id.id_title_line)
    RelativeLayout titleLine;
    @Bind(R.id.id_click)
    View clickView;

    @Bind(R.id.id_connect_devices_fragment)
    LinearLayout fragmentcontent;

    /**
     * Assigned only in setPresenter. GetWanInfo, the dialog handlers and the
     * replaceFragment(String) branches use it without a null check, so they rely on a presenter
     * having been attached first.
     */
    ConnectDevicesContract.ContractPrenter presenter;
    Dialog bindToastDialog;
    /**
     * Cached list page. It is reused across replaceFragment calls, so the wanErrHandle codes that
     * the add* callbacks set land on the instance that is actually shown.
     */
    ConnectDevicesListFragment devicesListFragment;
    DialogPlus newRouterDialog;
    TextView newRouterSsidText;
    /**
     * Built lazily and set back to null on dismiss, in dismissLoginDialog and on cancel, so each
     * new login prompt inflates a fresh layout with an empty password field.
     */
    DialogPlus loginRouterDialog;
    TextView loginRouterSsidText;
    DialogPlus menuDialog;
    DialogPlus noTendaRouteDialog;
    PopupWindow popupWindow;
    DialogPlus routerSelectDialog;
    RecyclerView routersRecyclerView;
    RecyclerRoutersAdapter routersAdapter;
    /**
     * Password field of the router login dialog; onClick reads it when that dialog's OK button is
     * pressed.
     */
    DisplayPasswordEditText loginPasswordEdit;
    /**
     * Add/unbind button in the header of the router-selection dialog. It exists only after
     * showAllrouters has built that dialog.
     */
    Button unbindButton;
    private DialogPlus mLoginGuide;
    private DialogPlus mNotSupport;

    //new nova
    private DialogPlus mFountNova;
    TextView foundNovaNameText;
    Button foundNovaButton;
    /**
     * Latest list passed to showAllrouters; the selection listener indexes it by adapter position,
     * so it must stay in step with what the adapter shows.
     */
    ArrayList<RouterData> routerDataList;
    private Dialog mLoginDialog;

    //数据
    boolean routerClickBusy;
    int retryCount = 0;
    /**
     * Recomputed in showCloudTip from the plugin language and used there to pick the Chinese or
     * English login layout.
     */
    private boolean isChina = true;
    /**
     * One-shot flag. removeNoRefeshView sets it, and the next isShouldRefeshData call returns true
     * and clears it.
     */
    boolean skipNextRefresh = false;

    public ConnectDevicesFragment() {
        routerClickBusy = false;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connected_devices;
    }

    /**
     * Puts the unbind button back into its add-router label and style. showAllrouters calls this
     * on every open, so the dialog always starts in that form whatever the adapter's edit mode did
     * before.
     */
    private void revertAllRouterDialogPlus() {
        unbindButton.setText(R.string.selecte_router_btn_add);
        unbindButton.setTextColor(getActivity().getResources().getColor(R.color.white));
        unbindButton.setBackgroundResource(R.drawable.new_bg_small_button);
    }

    /**
     * Clears the toolbar's own title so only titleToolBar's SSID text shows. The title line and
     * the menu icon both send clicks to onClick(View).
     */
    private void initToolbar() {

        toolbar.setTitle("");
        titleLine.setOnClickListener(this);
        headerMenu.setVisibility(View.VISIBLE);
        headerMenu.setImageResource(R.drawable.header_drawble_person_center);
        headerMenu.setOnClickListener(this);
            mTitleExplosionIcon.setOnClickListener(this);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Places ConnectLoadingFragment (tag "loading") in the container as a placeholder until the
     * presenter reports a state. If there is no activity yet, it reschedules itself 500 ms later
     * on the main thread and keeps doing so until one exists. commitAllowingStateLoss keeps the
     * add from throwing if the activity state has already been saved.
     */
    public void initFragment() {
        if (getActivity() == null) {
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long integer) {
                    initFragment();
                    LogUtil.e("Activity has destroyed", "initFragment+500");
                }
            }, throwable -> {
                LogUtil.v("vvvvvvv", throwable.toString());
            });
            LogUtil.e("Activity has destroyed", "initFragment+500");
            return;
        }
        getChildFragmentManager().beginTransaction().add(R.id.id_connect_devices_contain, new ConnectLoadingFragment(), "loading").commitAllowingStateLoss();

    }

    /**
     * May be called before attachment, for example by a pager, hence the activity guard. It turns
     * list refreshing on or off to match visibility, but only when the list page is the
     * container's current child. It also closes the popup when the fragment becomes hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
        if (baseFragment instanceof ConnectDevicesListFragment) {
            ConnectDevicesListFragment connectDevicesListFragment = (ConnectDevicesListFragment) baseFragment;
            connectDevicesListFragment.canFreshList(isVisibleToUser);
        }
        if (!isVisibleToUser && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    /**
     * Order matters here. The presenter is created first, because the listener is passed to it,
     * and then the toolbar, the loading placeholder and the login dialog are set up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i("ConnectDevicesFragment", "onActivityCreated");
        if (presenter == null) {
            new ConnectDevicesPresente(this);
        }
        if (getActivity() instanceof ConnectDevicesPresente.FragmentListener) {
            // If the host implements FragmentListener but no presenter has been set, this returns
            // before initToolbar, initFragment and the loading dialog run.
            if (presenter == null) return;
            presenter.setFragmentListener((ConnectDevicesPresente.FragmentListener) getActivity());
        }
        initToolbar();
        initFragment();
        // Loading dialog for cloud-account login, shown and hidden by showLoadingDialog and
        // dismissLoadingDialog.
        mLoginDialog = LoadingDialog.CreateLoadingDialog(activity, getString(R.string.cloud_account_login_tip_loading));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("ConnectDevicesFragment", "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        LogUtil.i("ConnectDevicesFragment", "onDestroyVIew");
        super.onDestroyView();
    }

    /**
     * May be called from outside before onActivityCreated, so it creates the presenter on demand;
     * it does nothing if no presenter was set.
     */
    public void autoConnectRouter() {
        if (presenter == null) {
            new ConnectDevicesPresente(this);
        }
        if (presenter != null) presenter.autoConnnectRouter();
    }

    /**
     * Shows the dialog 500 ms later on the main thread and discards any error. Every dialog below
     * is opened through this, so a show is never immediate.
     */
    private void dialogplusDelayShow(DialogPlus dialogPlus) {
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                dialogPlus.show();
            }
        }, throwable -> {
        });
    }

    @Override
    public void setPresenter(ConnectDevicesContract.ContractPrenter contractPrenter) {
        presenter = contractPrenter;
    }

    /**
     * Requires a non-null presenter. It requests WAN info, then the SSID, then the supported type,
     * in that order.
     */
    public void GetWanInfo() {
        presenter.initWanInfo();
        presenter.getSsid();
        presenter.getSupportType();
    }

    /**
     * If the container holds one of the pages that must not be refreshed (unlogin, offline help,
     * offline mesh node), this removes it at once and arms skipNextRefresh. The next refresh check
     * therefore passes even though the container is now empty. If the flag was already armed, the
     * check below consumes it, returns true, and nothing is removed.
     */
    public void removeNoRefeshView() {
        //删除页面
        if (!isShouldRefeshData()) {
            skipNextRefresh = true;
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitNowAllowingStateLoss();
        }
    }

    /**
     * Decides whether the presenter may redraw the container. An armed flag returns true and
     * clears it. A detached fragment returns false, an empty container returns true, and the three
     * login/offline help pages return false. Any other child returns true; for example, a
     * ConnectDevicesListFragment in the container gives true.
     */
    @Override
    public boolean isShouldRefeshData() {
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return true;
        }
        if (getActivity() == null) return false;
        BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
        if (baseFragment == null) return true;
        if (baseFragment instanceof UnloginRouterFragment)
            return false;
        if (baseFragment instanceof OfflineRouterHelpFragment)
            return false;
        if (baseFragment instanceof OfflineNovaFragment)
            return false;
        return true;
    }

    /**
     * Shows or refreshes the device list. isInitFlag resets its WAN error state with code -1
     * first. The page is looked up by its class-name tag, the tag replaceFragment(BaseFragment)
     * uses. If it is not attached, or is hidden, a new ConnectDevicesListListNewPresent is built
     * for it and it is swapped in; otherwise it only refreshes.
     */
    @Override
    public void addDeviceList(boolean isInitFlag) {
        if (getActivity() == null) {
            LogUtil.e("Activity has destroyed", "addDeviceList+500");
            return;
        }
        if (devicesListFragment == null) {
            devicesListFragment = new ConnectDevicesListFragment();
        }
        if (isInitFlag) {
            devicesListFragment.wanErrHandle(-1);
        }
        BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(devicesListFragment.getClass().getName());
        if (baseFragment == null || devicesListFragment.isHidden()) {
            new ConnectDevicesListListNewPresent(devicesListFragment);
            replaceFragment(devicesListFragment);
        } else {
            devicesListFragment.onRefresh();
        }
    }

    /**
     * Chooses between two displays for a WAN-down state. When Utils.isShowSettingGuideErr holds
     * for the current serial number, it shows a setting-guide error page of type NO_WAN. Otherwise
     * it shows the device list with WAN error code 0.
     */
    @Override
    public void addNoWan() {
        if (getActivity() == null) {
            LogUtil.e("Activity has destroyed", "addNoWan+500");
            return;
        }
        /**
         * 判断是否显示设置向导，和设备列表
         */
        if (Utils.isShowSettingGuideErr(app.getBasicInfo().sn)) {
            SetGuideErrorFragment setGuideErrorFragment = new SetGuideErrorFragment();
            // The new instance is used only for its class-name tag unless no such page is attached
            // yet, so repeated calls never stack a second error page.
            BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(setGuideErrorFragment.getClass().getName());
            if (baseFragment == null) {
                setGuideErrorFragment.setErrtype(SetGuideErrorFragment.ERRTYPE.NO_WAN);
                replaceFragment(setGuideErrorFragment);
            }
        } else {
            addDeviceList(false);
            // addDeviceList has just set devicesListFragment whenever an activity exists, so the
            // code is applied to the page on screen.
            devicesListFragment.wanErrHandle(0);
        }
    }

    /**
     * Same choice as addNoWan for failed authentication: a VALIDATION_FAILS setting-guide page, or
     * the device list with code 1.
     */
    @Override
    public void addAuthFailed() {
        if (getActivity() == null) {
            LogUtil.e("Activity has destroyed", "addAuthFailed+500");
            return;
        }
        if (Utils.isShowSettingGuideErr(app.getBasicInfo().sn)) {
            SetGuideErrorFragment setGuideErrorFragment = new SetGuideErrorFragment();
            BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(setGuideErrorFragment.getClass().getName());
            if (baseFragment == null) {
                setGuideErrorFragment.setErrtype(SetGuideErrorFragment.ERRTYPE.VALIDATION_FAILS);
                replaceFragment(setGuideErrorFragment);
            }
        } else {
            addDeviceList(false);
            devicesListFragment.wanErrHandle(1);
        }
    }

    /**
     * Same choice as addNoWan for a remote service that does not answer: a NO_REMOTE_RESPONSE
     * setting-guide page, or the device list with code 2.
     */
    @Override
    public void addServicesNoResponse() {
        if (getActivity() == null) {
            LogUtil.e("Activity has destroyed", "addServicesNoResponse+500");
            return;
        }
        if (Utils.isShowSettingGuideErr(app.getBasicInfo().sn)) {
            SetGuideErrorFragment setGuideErrorFragment = new SetGuideErrorFragment();
            BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(setGuideErrorFragment.getClass().getName());
            if (baseFragment == null) {
                setGuideErrorFragment.setErrtype(SetGuideErrorFragment.ERRTYPE.NO_REMOTE_RESPONSE);
                replaceFragment(setGuideErrorFragment);
            }
        } else {
            addDeviceList(false);
            devicesListFragment.wanErrHandle(2);
        }
    }

    /**
     * No setting-guide branch here: the list is always shown with code 3. addNetConnectting below
     * does the same with code 4.
     */
    @Override
    public void addNetERR() {
        addDeviceList(false);
        devicesListFragment.wanErrHandle(3);
    }

    @Override
    public void addNetConnectting() {
        addDeviceList(false);
        devicesListFragment.wanErrHandle(4);
    }

    @Override
    public void addRouterItem(RouterData routerData) {
        routersAdapter.updateItemDatas(routerData);
    }

    /**
     * The shared ErrorHandle.handleRespCode gets the first chance at the code. Only when it
     * returns false do codes 9004 and 9018 open the other-login dialog; any other unhandled code
     * is dropped.
     */
    @Override
    public void ErrorHandle(int errcode) {
        if (!ErrorHandle.handleRespCode(getActivity(), errcode)) {
            switch (errcode) {
                case 9004:
                case 9018:
                    CustomDialogPlus.showOtherLoginDialog(activity);
                    break;
            }
        }
    }

    /**
     * Shows the dialog only if it exists, is not already showing and the activity is not
     * finishing. This avoids a second show or a window on a dying activity.
     */
    @Override
    public void showLoadingDialog() {
        if (mLoginDialog != null && !mLoginDialog.isShowing() && !getActivity().isFinishing()) {
            mLoginDialog.show();
        }
    }

    /**
     * Also closes the login guide, because its buttons are what start the cloud login this loading
     * dialog covers.
     */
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
     * The found-router dialog is built once and reused; each call writes the new SSID and shows it
     * after the delay. Its OK button reaches onClick(DialogPlus), which calls
     * presenter.upCloudAcount.
     */
    @Override
    public void addNewRouteDialog(String ssid) {
        if (getActivity() == null) {
            return;
        }
        if (newRouterDialog == null) {
            View layoutView = getActivity().getLayoutInflater().inflate(R.layout.new_layout_find_newrouter_dailogplus, null, false);
            newRouterSsidText = (TextView) layoutView.findViewById(R.id.id_bind_router_ssid);
            newRouterDialog = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(layoutView)).setFooter(R.layout.new_layout_dialogplus_one_button).setOnClickListener(this).setGravity(Gravity.CENTER).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }
        if (newRouterSsidText != null) {
            newRouterSsidText.setText(ssid);
            dialogplusDelayShow(newRouterDialog);
        }
    }

    /**
     * Asks for the router password. The dialog is rebuilt whenever the field was cleared. OK
     * passes the typed password to presenter.loginAndBindNewRouter; cancel and dismiss drop the
     * instance.
     */
    @Override
    public void showLoginRouterDialogPlus(String routerssid) {
        if (loginRouterDialog == null) {
            View layoutView = getActivity().getLayoutInflater().inflate(R.layout.new_layout_login_router_dialogplus, null, false);
            loginPasswordEdit = (DisplayPasswordEditText) layoutView.findViewById(R.id.id_dialogplus_login_edittext);
            loginRouterSsidText = (TextView) layoutView.findViewById(R.id.id_bind_router_ssid);
            loginRouterDialog = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(layoutView)).setFooter(R.layout.new_layout_dialogplus_one_button_login).setOnClickListener(this).setGravity(Gravity.CENTER).setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0).setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {
                    Utils.hideSoftInput(loginPasswordEdit);
                }
            }).setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {
                    loginRouterDialog = null;
                }
            }).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }
        if (routerssid != "" && loginRouterSsidText != null) {
            loginRouterSsidText.setText(routerssid);
        }
        dialogplusDelayShow(loginRouterDialog);
    }

    /**
     * Shown when no matching router is found; its single button only dismisses it through
     * onClick(DialogPlus).
     */
    @Override
    public void showNoTendaRouteDialogPlus() {
        if (getActivity() == null) {
            return;
        }
        if (noTendaRouteDialog == null) {
            View layoutView = getActivity().getLayoutInflater().inflate(R.layout.new_layout_no_find_newrouter_dailogplus, null, false);
            noTendaRouteDialog = DialogPlus.newDialog(getActivity()).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(layoutView)).setOnClickListener(this).setFooter(R.layout.new_layout_dialogplus_one_button_konw).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }
        dialogplusDelayShow(noTendaRouteDialog);
    }

    @Override
    public void stopGetHosts() {
        if (devicesListFragment != null) {
            devicesListFragment.stopGetHosts();
        }
    }

    /**
     * Fills the container with the page for a string tag: settingGuide, unlogin, bridge, noWifi,
     * noTenda or offline. Nothing changes when a fragment with that tag is already attached, so
     * repeated calls with the same tag are no-ops. When detached, it retries every 500 ms like
     * initFragment.
     */
    public void replaceFragment(String tag) {
        if (getActivity() == null) {
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long integer) {
                    replaceFragment(tag);
                    LogUtil.e("Activity has destroyed", "replaceFragment" + tag + "+500");
                }
            }, throwable -> {
                LogUtil.v("vvvvvvv", throwable.toString());
            });
            return;
        }
        // The offline page has no live SSID, so the title shows the last managed SSID stored in
        // shared preferences.
        if (tag.equals("offline")) {
            showSsid(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid));
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        BaseFragment replaceFragment = null;
        BaseFragment baseFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (baseFragment == null) {
            if (tag.equals("settingGuide")) {
                presenter.getSsid();
                replaceFragment = new SetGuideConfigureEffectFragment();
            } else if (tag.equals("unlogin")) {
                presenter.getSsid();
                replaceFragment = new UnloginRouterFragment();
            } else if (tag.equals("bridge")) {
                presenter.getSsid();
                replaceFragment = new ConnectErrorBridgeFragment();
            } else if (tag.equals("noWifi") || tag.equals("noTenda")) {
                // A stored setting-guide serial number other than the empty string means a guide
                // is in progress. The Wi-Fi loss is then shown as a WIFI_BREAK setting-guide error
                // instead of the plain tip page, which gets NO_WIFI or NO_TENDA from the tag.
                if (!SharedPreferencesUtils.getSharedPrefrences("SettingGuide", "sn").equals(""))
                    replaceFragment  =new SetGuideErrorFragment(SetGuideErrorFragment.ERRTYPE.WIFI_BREAK);
                else
                    replaceFragment = new ConnectErrTipsFragment(tag.equals("noWifi") ? ConnectErrTipsFragment.ERRTYPE.NO_WIFI : ConnectErrTipsFragment.ERRTYPE.NO_TENDA);
            } else if (tag.equals("offline")) {
                replaceFragment = new OfflineRouterHelpFragment();
            }
            // Removing the current child and adding the new page happen in one transaction, so the
            // container never shows two pages at once.
            BaseFragment baseFragment2 = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
            if (baseFragment2 == null) {
                transaction.add(R.id.id_connect_devices_contain, replaceFragment, tag);
            } else {
                transaction.remove(baseFragment2).add(R.id.id_connect_devices_contain, replaceFragment, tag);
            }
            transaction.commitAllowingStateLoss();
            // Bottom tab bar rules: bridge disables it, unlogin and offline hide it, and every
            // other tag enables it and makes it visible.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (!mainActivity.isFinishing()) {
                if (tag.equals("bridge")) {
                    mainActivity.setRadioGroupEnable(false);
                } else if (tag.equals("unlogin") || tag.equals("offline")) {
                    mainActivity.isShowRadioGroup(View.GONE);
                } else {
                    mainActivity.setRadioGroupEnable(true);
                    mainActivity.isShowRadioGroup(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Swaps in a page object and tags it with its class name, the tag addDeviceList and the add*
     * callbacks search for. The old child is removed with commitNow before the add, so the add
     * never finds the container still occupied. A list page is also remembered in
     * devicesListFragment.
     */
    @Override
    public void replaceFragment(BaseFragment fragment) {
        if (getActivity() == null) {
            LogUtil.e("Activity has destroyed", "replaceFragment" + fragment.toString() + "+500");
            return;
        }
        if (fragment instanceof ConnectDevicesListFragment) {
            devicesListFragment = (ConnectDevicesListFragment) fragment;
        }
        if (getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitNowAllowingStateLoss();
        }
        // Skips the add when this same instance is still attached, which avoids an already-added
        // error.
        if (!fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.id_connect_devices_contain, fragment, fragment.getClass().getName()).commitNowAllowingStateLoss();
        }
        // Unlike the tag version, this never hides the tab bar: a bridge page only disables it,
        // and every other page enables and shows it.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (!mainActivity.isFinishing()) {
            if (fragment instanceof ConnectErrorBridgeFragment) {
                mainActivity.setRadioGroupEnable(false);
            } else {
                mainActivity.setRadioGroupEnable(true);
                mainActivity.isShowRadioGroup(View.VISIBLE);
            }
        }

    }

    /**
     * Does nothing when no presenter has been set.
     */
    public void reFreshSsid() {
        if (presenter != null) {
            presenter.getSsid();
        }
    }

    /**
     * Feeds the router-selection dialog and, when showUI is true, opens it. The dialog, its list
     * and its adapter are built on the first call only. Later calls reset the button, load the new
     * list and clear the selected serial numbers.
     */
    @Override
    public void showAllrouters(ArrayList<RouterData> RouterList, boolean showUI) {
        if (getActivity() == null)
            return;
        routerDataList = RouterList;
        if (routerSelectDialog == null) {
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_selecte_router, null);
            unbindButton = (Button) headerView.findViewById(R.id.id_routers_unbind_button);
            routersRecyclerView = (RecyclerView) headerView.findViewById(R.id.id_routers_list);
            routersRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            routersAdapter = new RecyclerRoutersAdapter(RouterList, getActivity());
            routersAdapter.setOnClickItemListener(new RecyclerRoutersAdapter.OnClickItemListener() {
                @Override
                public void onClickItem(View v, int position) {
                    // Reads from routerDataList, not from the list captured when the adapter was
                    // built, so later lists are indexed correctly.
                    RouterData router = routerDataList.get(position);
                    try {
                        // An offline router with no mesh value cannot be switched to, so only a
                        // toast is shown.
                        if (!router.isOnline() && TextUtils.isEmpty(router.getMesh())) {
                            CustomToast.ShowCustomToast(R.string.router_bind_failed);
                        } else if (!routerClickBusy) {
                            // For example, a router tapped twice within one second is switched to
                            // only once: the second tap finds routerClickBusy still true until the
                            // 1500 ms timer clears it. An error from the timer also clears it.
                            routerClickBusy = true;
                            LogUtil.e("aaaaaaaa", "double");
                            Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    routerClickBusy = false;
                                }
                            }, throwable -> {
                                routerClickBusy = false;
                            });
                            // The presenter is paused before the switch, and the dialog closes
                            // once the switch has been requested.
                            presenter.pause();
                            presenter.switchRouters(router, false);
                            routerSelectDialog.dismiss();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        if (routerSelectDialog != null && routerSelectDialog.isShowing()) {
                            routerSelectDialog.dismiss();
                        }
                    }

                }
            });
            routersRecyclerView.setAdapter(routersAdapter);
            routerSelectDialog = DialogPlus.newDialog(getActivity()).setGravity(Gravity.TOP).setContentHolder(new ViewHolder(headerView)).setHeader(R.layout.new_layout_dailogplus_cancel_header).setOnClickListener(this).setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogPlus dialog) {
                    // Cancel and dismiss both leave edit mode and turn the title arrow back to 0
                    // degrees. setRotation needs Honeycomb or later, hence the version check.
                    routersAdapter.setEditRouter(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        mTitleExplosionIcon.setRotation(0);
                    }
                }
            }).setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {
                    routersAdapter.setEditRouter(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        mTitleExplosionIcon.setRotation(0);
                    }
                }
            }).create();
        }
        revertAllRouterDialogPlus();
        routersAdapter.updateDatas(RouterList);
        routersAdapter.clearSns();
        // With showUI false, only the data is refreshed and a closed dialog stays closed. When
        // shown, the title arrow turns 180 degrees to point up.
        if (showUI) {
            routerSelectDialog.show();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mTitleExplosionIcon.setRotation(180);
            }
        }

    }

    /**
     * Also hides the keyboard and clears the field, so the next showLoginRouterDialogPlus builds a
     * fresh dialog.
     */
    @Override
    public void dismissLoginDialog() {
        if (loginRouterDialog != null && loginRouterDialog.isShowing()) {
            loginRouterDialog.dismiss();
            Utils.hideSoftInput(loginPasswordEdit);
            loginRouterDialog = null;
        }
    }

    @Override
    public void dismissAllRouterDialog() {
        if (routerSelectDialog != null && routerSelectDialog.isShowing()) {
            routerSelectDialog.dismiss();
            routersAdapter.setEditRouter(false);
        }
    }

    /**
     * The check dialog is built once and reused for every bind.
     */
    @Override
    public void showBindToast() {
        if (bindToastDialog == null) {
            bindToastDialog = LoadingDialog.CreateLoadingDialog(getActivity(), getString(R.string.safe_checking));
        }
        bindToastDialog.show();
    }

    @Override
    public void dismissBindToast() {
        if (bindToastDialog != null && bindToastDialog.isShowing()) {
            bindToastDialog.dismiss();
        }
    }

    @Override
    public void showNodevice() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).showNodevices();
    }

    /**
     * Before the views are bound, titleToolBar is null and the SSID is only logged. Otherwise the
     * SSID is cut with an ellipsis at the end to fit 200 dp, so a long name becomes its start
     * followed by an ellipsis. It is also passed to an UnloginRouterFragment if that is the
     * current page.
     */
    @Override
    public void showSsid(String ssid) {
        if (titleToolBar == null) {
            LogUtil.i("ConnectDevicesFragment", "1" + ssid);
            return;
        }
        LogUtil.i("ConnectDevicesFragment", "2" + ssid);
        CharSequence ellipsize = TextUtils.ellipsize(ssid, titleToolBar.getPaint(), Utils.dip2px(activity, 200), TextUtils.TruncateAt.END);
        titleToolBar.setText(ellipsize);
        if (getActivity() != null) {
            BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
            if (fragment != null && fragment instanceof UnloginRouterFragment) {
                ((UnloginRouterFragment) fragment).showSsid(ssid);
            }
        }
    }

    @Override
    public void dismissMenuDialog() {
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * Delegates to MainActivity with the AP-mode error text.
     */
    @Override
    public void showF9ApMode() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).showBridgeModeTips(getString(R.string.toolbox_errtip_ap));
    }

    @Override
    public void goToMeshMain(int connectMeshType) {
        if (getActivity() != null)
            ((MainActivity) getActivity()).goToMeshMain(connectMeshType);
    }

    /**
     * Builds a new non-cancelable dialog on every call for a newly found device. Dismissing it by
     * either button adds the device's serial number to MainPresenterUtils' local routers. Confirm
     * switches to a local link, then opens the mesh main page with type 0 for mesh devices, or
     * tells the host activity the router is connected. That path requires the host to implement
     * FragmentListener.
     */
    @Override
    public void showFoundNewNova(Protocal0100Parser router, String ssid) {
        View layoutView = getActivity().getLayoutInflater().inflate(R.layout.ms_dialog_found_new_nova, null, false);
        foundNovaButton = (Button) layoutView.findViewById(R.id.btn_dialog_comfire);
        foundNovaNameText = (TextView) layoutView.findViewById(R.id.tv_dialog_nova_name);
        mFountNova = DialogPlus.newDialog(activity).setCancelable(false).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(layoutView)).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                MainPresenterUtils.getInstence().addLocalRouter(router.sn);
            }
        }).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View clickView) {
                switch (clickView.getId()) {
                    case R.id.btn_dialog_comfire:
                        dialog.dismiss();
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        if (Utils.isMeshDevices(router)) {
                            goToMeshMain(0);
                        } else {
                            ((ConnectDevicesPresente.FragmentListener) getActivity()).connectedRouter();
                        }

                        break;
                    case R.id.iv_dialog_cancle:
                        dialog.dismiss();
                        break;
                }
            }
        }).create();
        foundNovaNameText.setText(ssid);
        // guide_done of 0 means the device has not been set up, so the button offers to start the
        // guide instead of the normal label.
        if (router.guide_done == 0) {
            foundNovaButton.setText(R.string.mesh_guide_start);
        } else {
            foundNovaButton.setText(R.string.found_new_dev_button_text);
        }
        dialogplusDelayShow(mFountNova);
    }

    /**
     * Built once and reused; both of its buttons only dismiss it.
     */
    @Override
    public void showNotSupportDialog() {
        if (mNotSupport == null) {
            View layoutView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_not_found_nova, null, false);
            mNotSupport = DialogPlus.newDialog(activity).setCancelable(false).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(layoutView)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_comfire:
                            dialog.dismiss();
                            break;
                        case R.id.iv_dialog_cancle:
                            dialog.dismiss();
                            break;
                    }
                }
            }).create();
        }
        dialogplusDelayShow(mNotSupport);
    }

    /**
     * Uses the activity field kept by BaseFragment rather than this fragment to start the target
     * screen.
     */
    @Override
    public void toNextActivity(Class targetActivity) {
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivity(intent);
    }

    /**
     * Registers the CustomDialogPlus callbacks on every resume so that they point at this
     * instance. Showing the login dialog re-requests the SSID, and dismissing it makes
     * MainActivity show its no-login tips.
     */
    @Override
    public void onResume() {
        super.onResume();

        com.melnolor.MelnolorRouter.network.net.CustomDialogPlus.setShowLoginDialogListener(ignored -> presenter.getSsid());
        com.melnolor.MelnolorRouter.network.net.CustomDialogPlus.setReDissmissLoginDialogListener(ignored -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showNoLoginRouterTips();
            }
        });
        LogUtil.i("ConnectDevicesFragment", "onResume");
        if (presenter != null) presenter.start();
        // The previous arrow animation is cleared first so a new one does not pile on an old
        // state. When a cloud account is logged in, a 200 ms turn from -180 to 0 degrees is
        // attached, and fillAfter keeps the final angle.
        mTitleExplosionIcon.clearAnimation();
        mTitleExplosionIcon.setAnimation(null);
        mTitleExplosionIcon.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (Utils.isLoginCloudAccount()) {
                RotateAnimation rotateAnimation = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                mTitleExplosionIcon.setAnimation(rotateAnimation);
            }
        }
    }

    /**
     * Shows the cloud-login guide at most once per app guide flag. It needs a live activity, a
     * visible fragment, the app's show-guide flag set, no cloud login and no guide already
     * showing. Clearing the flag afterwards stops it from reappearing on later calls.
     */
    @Override
    public void showCloudTip() {
        isChina = Utils.getLanguageForPlugin().equals("zh");
        if (getActivity() != null) {
            if (!getActivity().isFinishing() && getUserVisibleHint()) {
                if (app.isShowGuide() && !Utils.isLoginCloudAccount() && (mLoginGuide == null || !mLoginGuide.isShowing())) {
                    View layoutView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_login_guide_layout, null);
                    RelativeLayout chinaLoginLayout = (RelativeLayout) layoutView.findViewById(R.id.china_login_layout);
                    RelativeLayout enLoginLayout = (RelativeLayout) layoutView.findViewById(R.id.en_login_layout);
                    if (isChina) {
                        chinaLoginLayout.setVisibility(View.VISIBLE);
                        enLoginLayout.setVisibility(View.GONE);
                    } else {
                        chinaLoginLayout.setVisibility(View.GONE);
                        enLoginLayout.setVisibility(View.VISIBLE);
                    }
                    mLoginGuide = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(layoutView)).setCancelable(false).setContentBackgroundResource(R.color.transparent).setOverlayBackgroundResource(R.color.overlay_bg_color).setGravity(Gravity.CENTER).setOnClickListener(this).setMargin(Utils.dip2px(activity, 33), 0, Utils.dip2px(activity, 33), 0).create();
                    mLoginGuide.show();
                    app.setShowGuide(false);
                }

            }
        }

    }

    /**
     * Called after every guide button, including ones that start another activity, so the guide
     * does not remain behind it.
     */
    private void hideGuideDialog() {
        if (mLoginGuide != null && mLoginGuide.isShowing()) {
            mLoginGuide.dismiss();
        }
    }

    /**
     * The title line opens the mesh router list only while the arrow icon is not GONE. The menu
     * icon opens the personal center with a slide animation and closes the popup.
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
        }

    }

    /**
     * Several dialogs share the id_dialogplus_ok footer id, so the dialog that sent the click
     * decides the action. The login dialog stays open on OK while the presenter logs in;
     * dismissLoginDialog closes it later.
     */
    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.id_dialogplus_ok:
                if (dialog.equals(newRouterDialog)) {
                    dialog.dismiss();
                    presenter.upCloudAcount();
                } else if (dialog.equals(loginRouterDialog)) {
                    presenter.loginAndBindNewRouter(loginPasswordEdit.getText().toString(), false, false);
                } else if (dialog.equals(noTendaRouteDialog)) {
                    dialog.dismiss();
                }

                break;
            case R.id.id_dialogplus_cancel:
                dialog.dismiss();
                if (dialog.equals(loginRouterDialog)) {
                    loginRouterDialog = null;
                }
                break;
            case R.id.id_dialogplus_header_cross:
                dialog.dismiss();
                break;
            // In edit mode the button unbinds the selected serial numbers, with the adapter's
            // local/cloud choice. Otherwise it closes the dialog and looks for a new router.
            case R.id.id_routers_unbind_button:
                if (routersAdapter.isEditRouter()) {
                    presenter.unbindRouters(routersAdapter.getSns(), routersAdapter.isUnbindSelectLocalCloud());
                } else {
                    routerSelectDialog.dismiss();
                    presenter.checkNewRouter();
                }
                break;

            case R.id.iv_close:
                hideGuideDialog();
                break;
            // Phone and email both open the cloud login screen. The social buttons pass the
            // platform's library name and a short platform key to presenter.mThirdLogin.
            case R.id.iv_login_phone:
                toNextActivity(CloudAccountLoginActivity.class);
                hideGuideDialog();
                break;
            case R.id.iv_login_email:
                toNextActivity(CloudAccountLoginActivity.class);
                hideGuideDialog();
                break;
            case R.id.iv_login_face:
                presenter.mThirdLogin(Facebook.NAME, "facebook");
                hideGuideDialog();
                break;
            case R.id.iv_login_twitter:
                presenter.mThirdLogin(Twitter.NAME, "twitter");
                hideGuideDialog();
                break;
            case R.id.iv_login_goole:
                presenter.mThirdLogin(GooglePlus.NAME, "google");
                hideGuideDialog();
                break;
            case R.id.iv_login_wechat:
                presenter.mThirdLogin(Wechat.NAME, "weixin");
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
        }
    }

    /**
     * Pauses the presenter to match the start in onResume, and closes the popup and the router
     * login dialog so neither outlives the visible screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.pause();
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        dismissLoginDialog();
    }


    /**
     * Builds a new menu from R.array.main_add_menu on each call. Position 0 looks for a new router
     * and closes the menu, 1 opens the signal amplifier screen and 2 opens help and feedback.
     * Cancel clears menuDialog so dismissMenuDialog knows none is open.
     */
    private void showMenuDialogPlus() {
        String[] titles = getResources().getStringArray(R.array.main_add_menu);
        ArrayList<String> menuList = new ArrayList<>(Arrays.asList(titles));
        StringDialogPlusAdapter arrayAdapter = new StringDialogPlusAdapter(menuList, getActivity());
        menuDialog = DialogPlus.newDialog(getActivity()).setGravity(Gravity.TOP).setContentHolder(new ListHolder()).setAdapter(arrayAdapter).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus dialog) {
                menuDialog = null;
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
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
            }
        }).setHeader(R.layout.new_layout_dailogplus_cancel_header).setFooter(R.layout.new_layout_dailogplus_empty_view_footer).setOnClickListener(this).create();

        menuDialog.show();
    }
}
