/*
 * Shows the routers the user can switch to, merging those reported by the cloud account with those
 * found on the local network, and shows an optional web ad. initValues records the current link
 * type and socket host so onBackPressed can restore them. It then asks the presenter for the cloud
 * list and ad info when logged in, or for a local scan otherwise. The presenter answers through
 * the view methods: addCloudRouters and addLocalRouters each refill their own list and rebuild
 * allRouters via selecteRouter, which drives the adapter, title and empty state. Tapping a row
 * either jumps straight to a cloud-direct main screen or asks the presenter to switch, and toMain
 * finishes this screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.ADActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.AddNewNovaActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.RouterManageActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MeshRoutersActivity extends BaseActivity<MeshRoutersContract.meshRouterPresenter> implements MeshRoutersContract.meshRouterView {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.rv_router_list)
    RecyclerView rvRouterList;
    @Bind(R.id.wv_ad)
    WebView webAd;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ad_layout)
    RelativeLayout adLayout;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    /**
     * Row adapter. selecteRouter feeds it allRouters, while showRouters feeds it cloudRouters
     * directly.
     */
    private RouterListAdapter mAdapter;
    /**
     * Routers from the cloud account. It is null until initValues or a presenter callback fills
     * it, and it is written to the router cache after each refresh.
     */
    private List<RouterData> cloudRouters;
    /**
     * Merged list shown by the adapter. clearAllRouters empties it before each selecteRouter call,
     * because selecteRouter only appends.
     */
    private List<RouterData> allRouters = new ArrayList<>();

    /**
     * Routers found on the local network; stays null until the first addLocalRouters call.
     */
    private List<RouterData> localRouters;

    private String title = "";

    /**
     * Link type, local host and cloud host/port captured in initValues before the user switches
     * router, so onBackPressed can put the connection back.
     */
    private Constants.LinkType mLastLinkType;
    private String mLastLocalHost;
    private String mLastCloudHost;
    private int mLastCloudPort;

    private void clearAllRouters() {
        if (null == allRouters) {
            allRouters = new ArrayList<>();
        } else {
            allRouters.clear();
        }
    }

    @OnClick({R.id.iv_gray_back, R.id.iv_bar_menu, R.id.view_click, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bar_menu:
                // The add menu starts a manual local scan. Passing true lets addLocalRouters show
                // the add-device dialog when the scan finds nothing new.
                presenter.getAllLocalRouter(null, true);
                break;
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                adLayout.setVisibility(View.GONE);
                // Stores the ad flag as the string "false". showWeb later keeps the ad hidden only
                // while the ad id is unchanged and this flag reads "false".
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.SHOW_AD_FLAG, "false");
                break;
            case R.id.view_click:
                // adUrl is set by showWeb; until then it is empty and the tap does nothing.
                if (!TextUtils.isEmpty(adUrl)) {
                    Intent adIntent = new Intent(this, ADActivity.class);
                    adIntent.putExtra("AD_URL", adUrl);
                    startActivity(adIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Held for 1500 ms after a row tap that goes through the presenter, so repeated taps don't
     * start several router switches.
     */
    boolean clickLocked = false;
    private boolean isAuto = false;
    private String adUrl = "";
    /**
     * Ad flag and last ad id, reloaded from shared preferences in each onResume and compared in
     * showWeb.
     */
    private String isShowAD = "true";
    private String adId = "";

    @Override
    protected void initPresenter() {
        presenter = new MeshRoutersPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_mesh_routers);
        ButterKnife.bind(this);
        initValues();
    }


    private void initValues() {
        tvTitleName.setText(title);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        mAdapter = new RouterListAdapter(this, cloudRouters);
        mAdapter.setsnList(cloudRouters);
        // Vertical scrolling of the list is turned off in its layout manager.
        rvRouterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rvRouterList.setAdapter(mAdapter);

        setAdapterLister();

        // Captured before any router switch happens, as the state onBackPressed restores.
        mLastLinkType = NetWorkUtils.getmLinkType();
        if (mLastLinkType == Constants.LinkType.LOCAL_LINK) {
            mLastLocalHost = SocketManagerLocal.getInstance().getSocketHost();
        } else {
            mLastCloudHost = SocketManagerDevicesServer.getInstance().getSocketHost();
            mLastCloudPort = SocketManagerDevicesServer.getInstance().getSocktPort();
        }

        showLoadingDialog();

        // When logged in, the screen starts from the cached cloud list and fetches the live cloud
        // list and ad info. Otherwise the cloud list is empty and only a local scan runs, without
        // the manual dialog.
        if (Utils.isLoginCloudAccount()) {
            cloudRouters = Utils.getRouterCache();
            title = getString(R.string.mesh_router_list_title, cloudRouters.size());
            presenter.getCloudList();
            presenter.getWebInfo();
        } else {
            cloudRouters = new ArrayList<>();
            title = getString(R.string.mesh_router_list_title, 0);
            emptyLayout.setVisibility(View.VISIBLE);
            presenter.getAllLocalRouter(null, false);
        }

    }


    private void setAdapterLister() {
        mAdapter.setItemClick((rData, view) -> {
            try {
                // An offline router with no mesh id skips the presenter. The link switches to
                // cloud direct mode, the device socket is reset with an empty host and port 0, and
                // the basic info carries only the router's sn before toMain opens the main screen.
                if(!rData.isOnline() && TextUtils.isEmpty(rData.getMesh())){
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);

                    SocketManagerDevicesServer.getInstance().resetSocket("", 0);
                    Protocal0100Parser parser = new Protocal0100Parser();
                    parser.sn = rData.getSn();
                    app.setBasicInfo(parser);
                    toMain(rData);
                    return;
                }
                if (!clickLocked) {
                    clickLocked = true;
                    // The lock clears when the timer fires or fails; taps within those 1.5 s are
                    // dropped.
                    Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                clickLocked = false;
                            },
                            throwable -> {
                                clickLocked = false;
                            });
                    presenter.switchRouter(rData);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    public void setPresenter(MeshRoutersContract.meshRouterPresenter presenter) {

    }

    @Override
    public void showNoRouter() {
        hideLoadingDialog();
        // The empty view appears only when both the cloud and local lists are null or empty.
        if (!isFinishing() && (cloudRouters == null || cloudRouters.isEmpty()) && (localRouters == null || localRouters.isEmpty()))
            emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePop() {
        if (!isFinishing())
            PopUtil.hideSavePop();
    }

    @Override
    public void showRouters(List<RouterData> routers) {
        // Replaces the cloud list with the presenter's routers and shows it directly, without
        // merging local routers into allRouters.
        if (!isFinishing()) {
            if (cloudRouters == null) {
                cloudRouters = new ArrayList<>();
            } else {
                cloudRouters.clear();
            }
            cloudRouters.addAll(routers);
            mAdapter.setsnList(cloudRouters);
            mAdapter.setRouters(cloudRouters);

            title = getString(R.string.mesh_router_list_title, cloudRouters.size());
            tvTitleName.setText(title);
            if (cloudRouters.size() > 0)
                emptyLayout.setVisibility(View.GONE);
            else {
                emptyLayout.setVisibility(View.VISIBLE);
            }

            Utils.saveRouterCache(cloudRouters);
            hideLoadingDialog();
        }
    }

    @Override
    public void showHandDialog() {
        if (!isFinishing())
            showManualDialog();
    }

    @Override
    public void showNoLoginRouterTips(RouterData info) {

        Intent intent = new Intent(context, RouterManageActivity.class);
        intent.putExtra("ROUTER", info);
        startActivity(intent);
        overridePendingTransition(R.anim.ms_pop_scale_in,R.anim.ms_activity_stay_static);
    }


    @Override
    public void toNextActivity(Class c) {

    }


    @Override
    public void toMain(RouterData routerData) {

        hideLoadingDialog();
        Class c;
        boolean shouldLoading = false;
        // A router without a mesh id opens MainActivity. One with a mesh id opens
        // MeshMainActivity, and shouldLoading is true only when its sn differs from the current
        // basic info sn and its mesh id differs from the current mesh_id.
        if (TextUtils.isEmpty(routerData.getMesh())) {
            c = MainActivity.class;
        } else {
            c = MeshMainActivity.class;
            if (!app.getBasicInfo().sn.equals(routerData.getSn()) && (TextUtils.isEmpty(routerData.getMesh()) || !routerData.getMesh().equals(app.getBasicInfo().mesh_id))) {
                shouldLoading = true;
            }
        }

        SharedPreferencesUtils.saveLastRouter(routerData);
        Intent intent = new Intent(this, c);
        // CLEAR_TOP with SINGLE_TOP reuses an existing main screen and drops the screens above it;
        // this screen then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ROUTER", routerData);
        intent.putExtra("shouldLoading", shouldLoading);
        startActivity(intent);
        finish();
    }


    @Override
    public void addCloudRouters(List<RouterData> routers) {
        if (!isFinishing()) {
            if (cloudRouters == null) {
                cloudRouters = new ArrayList<>();
            } else {
                cloudRouters.clear();
            }
            if (null != routers)
                cloudRouters.addAll(routers);

            mAdapter.setsnList(cloudRouters);
            // allRouters must be emptied first because selecteRouter appends to it; otherwise each
            // refresh would duplicate rows.
            clearAllRouters();
            selecteRouter();
            Utils.saveRouterCache(cloudRouters);
            hideLoadingDialog();
        }
    }

    @Override
    public void addLocalRouters(List<RouterData> localRouter, boolean show) {
        if (!isFinishing()) {
            if (localRouters == null) {
                localRouters = new ArrayList<>();
            } else {
                localRouters.clear();
            }
            if (null != localRouter)
                this.localRouters.addAll(localRouter);
            clearAllRouters();
            selecteRouter();
            // When show is set, the add-device dialog appears if the merge added no local router
            // beyond the cloud list. For example, this happens when every local router matched a
            // cloud one by sn or mesh.
            if (show && allRouters.size() == cloudRouters.size())
                showManualDialog();
            hideLoadingDialog();
        }
    }

    /**
     * Builds allRouters from the two lists. If localRouters is null, or is empty while the cloud
     * list is not, the cloud list is used. If the cloud list is null, or is empty while the local
     * list is not, the local list is used. Otherwise the cloud routers are added first and each
     * unmatched local router is inserted at the front. Example: local [A, B], cloud [C] with no
     * matches: B goes to index 0 giving [B, C], then A gives [A, B, C], keeping local order on
     * top.
     */
    private synchronized void selecteRouter() {
        boolean addAll = true;
        if (localRouters == null || (localRouters.isEmpty() && cloudRouters != null && !cloudRouters.isEmpty()) || cloudRouters == null || (cloudRouters.isEmpty() && localRouters != null && !localRouters.isEmpty())) {
            if (localRouters == null || (localRouters.isEmpty() && cloudRouters != null && !cloudRouters.isEmpty())) {
                allRouters.addAll(cloudRouters);
            } else {
                allRouters.addAll(localRouters);
            }

        } else {

            allRouters.addAll(cloudRouters);
            // local routers already known from the cloud (same sn or same mesh) are skipped
            for (int j = localRouters.size() - 1; j > -1; j--) {
                RouterData localData = localRouters.get(j);
                // addAll ends as the result for the last cloud router checked, while a break on an
                // sn or mesh match leaves it false.
                for (int i = 0; i < cloudRouters.size(); i++) {
                    RouterData data = cloudRouters.get(i);
                    if (localData.getSn().equals(data.getSn())) {
                        addAll = false;
                        break;
                    }

                    if (!TextUtils.isEmpty(data.getMesh())) {
                        if (data.getMesh().equals(localData.getMesh())) {
                            addAll = false;
                            break;
                        } else {
                            addAll = true;
                        }
                    } else {
                        addAll = true;
                    }

                }
                if (addAll) {

                    allRouters.add(0, localData);
                }

            }
        }

        // The list data is rebuilt even while finishing; only the screen update is skipped.
        if (isFinishing() || mAdapter == null) {
            return;
        }

        mAdapter.setRouters(allRouters);

        title = getString(R.string.mesh_router_list_title, allRouters.size());
        tvTitleName.setText(title);
        if (allRouters.size() > 0)
            emptyLayout.setVisibility(View.GONE);
        else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFindingPop() {
        if (!isFinishing())
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.mesh_add_look_for);
    }

    private void initWebView() {
        // Turns on JavaScript, wide-viewport fitting and automatic image loading for the ad view,
        // and keeps link navigation inside it with a plain WebViewClient.
        WebSettings webSettings = webAd.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        //js作用窗口在一个新的窗口中
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置网页内容编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webAd.setClickable(true);
        webAd.setWebViewClient(new WebViewClient());
    }


    @Override
    public void onBackPressed() {

        // Restores the connection captured in initValues if the link type or host changed. A local
        // link resets the local socket to the old host. A cloud link resets the device socket to
        // the old host and port, resets the assign server socket and returns to cloud direct mode.
        if (mLastLinkType == Constants.LinkType.LOCAL_LINK) {
            if (mLastLinkType != NetWorkUtils.getmLinkType() || mLastLocalHost != SocketManagerLocal.getInstance().getSocketHost()) {
                SocketManagerLocal.getInstance().resetSocket(mLastLocalHost);
                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
            }
        } else {
            if (mLastLinkType != NetWorkUtils.getmLinkType() || !mLastCloudHost.equals(SocketManagerDevicesServer.getInstance().getSocketHost())
                    || mLastCloudPort != SocketManagerDevicesServer.getInstance().getSocktPort()) {
                SocketManagerDevicesServer.getInstance().resetSocket(mLastCloudHost, mLastCloudPort);
                SocketManagerAssignServer.getInstance().resetSocket();
                NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
            }
        }


        // If the activity ActivityStackManager returns for depth 2 is a main screen, a normal back
        // returns to it. Otherwise a main screen is started, either the one NetWorkUtils reports
        // or one chosen by whether the devices are mesh, and this screen finishes.
        Activity theLastActvity = ActivityStackManager.getTheLastActvity(2);

        if (theLastActvity != null && (theLastActvity instanceof MainActivity || theLastActvity instanceof MeshMainActivity)) {
            super.onBackPressed();
        } else {

            Intent intent = new Intent();
            Class c = NetWorkUtils.getInstence().getMainActivity();
            if (c == null) {
                if (NetWorkUtils.getInstence().isMeshDevices())
                    c = MeshMainActivity.class;
                else
                    c = MainActivity.class;
            }
            intent.setClass(this, c);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed so the connection is restored before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void reFreshActivity(boolean hasNetworkInfo) {
        LogUtil.d("meshdbg", "hasNetworkInfo = " + hasNetworkInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here so showWeb compares against the values saved before the current ad response.
        isShowAD = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.SHOW_AD_FLAG);
        adId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.AD_ID);
    }

    @Override
    public void showWeb(String adUrl, String callBack, String adId) {
        this.adUrl = adUrl;
        if (!isFinishing()) {
            if (!TextUtils.isEmpty(callBack)) {
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.AD_ID, adId);
                if (adId.equals(this.adId) && "false".equals(this.isShowAD)) {
                    adLayout.setVisibility(View.GONE);
                } else {
                    webAd.loadUrl(callBack);
                    adLayout.setVisibility(View.VISIBLE);
                }
            } else
                adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dialog offering to add a plain router (ISMESH false) or a mesh unit (ISMESH true). It is not
     * cancelable, so it closes through the close icon or one of the two choices.
     */
    private void showManualDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.ms_dialog_no_manage_layout, null);

        ImageView ivRouter = (ImageView) view.findViewById(R.id.iv_router_icon);
        ImageView ivNova = (ImageView) view.findViewById(R.id.iv_nova_icon);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setMargin(Utils.dip2px(context, 18.0f), 0, Utils.dip2px(context, 18.0f), 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.overlay_bg_color)
                .setCancelable(false)
                .create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ivRouter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddNewNovaActivity.class);
                intent.putExtra("ISMESH", false);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        ivNova.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(context, AddNewNovaActivity.class);
                intent2.putExtra("ISMESH", true);
                startActivity(intent2);
                dialog.dismiss();

            }
        });
        // The dialog appears 1000 ms later on the main thread.
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                dialog.show();
            }
        });
    }
}
