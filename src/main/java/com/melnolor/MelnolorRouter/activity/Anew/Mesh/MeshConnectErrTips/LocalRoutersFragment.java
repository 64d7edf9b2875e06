/*
 * Lists the routers found on the local network, logs in to the one the user taps, then hands
 * control to the main screen. A tap goes to switchRouter, which resets the local socket to the
 * router's IP and picks a login flow. Plain routers ask for the password state and log in as
 * admin. Mesh routers ask for a mesh state and choose credentials from it, possibly through a QR
 * scan. Saved passwords and serial numbers in shared preferences carry credentials between
 * attempts. Views are bound in onCreateView, the list is filled in onActivityCreated and the
 * binding is released in onDestroyView.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshConnectErrTips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.LocalRouterAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.RouterManageActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0402Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.List;

/**
 * 本地路由器列表视图
 */

public class LocalRoutersFragment extends BaseFragment {
    @Bind(R.id.rlv_routers)
    RecyclerView rlvRouters;
    /**
     * The adapter shows this same list, so a clicked position indexes into it directly.
     */
    private List<RouterData> routerDatas;
    private LocalRouterAdapter mAdapter;

    public LocalRoutersFragment() {
    }

    private void initAdapterListener() {
        mAdapter.setItemClick(new LocalRouterAdapter.RecyclerItemClick() {
            @Override
            public void onMyClick(int i, View v) {
                // Guards against a null or empty list before reading the clicked position.
                if (routerDatas != null && routerDatas.size() > 0) {
                    RouterData data = routerDatas.get(i);
                    switchRouter(data);
                }
            }
        });
    }

    /**
     * Plain-router login: asks whether a password is set and records that on the application
     * before logging in.
     */
    private void initLogin(final RouterData data) {
        requestService.requestPwdSta(new LocalICompletionListener() {
            @Override
            public void onFailure(int result) {
                // Only results 4098 and 4097 produce a toast; any other failure ends silently.
                if (result == 4098 || result == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0402Parser parser = ((Protocal0402Parser) result);
                app.setPwdIsNone(parser.is_none);
                // An is_none of 1 logs in with an empty password; otherwise the password saved
                // under the "login" preferences for this serial number is used.
                if (parser.is_none == 1) {
                    loginRoute(data, "");
                } else {
                    loginRoute(data, SharedPreferencesUtils.getSharedPrefrences("login", data.getSn()));
                }

            }
        });
    }

    /**
     * get login status for mesh router, then log in
     *
     * @param data    router message
     * @param isScane 利用扫一扫机制登录到LAN下的MESH路由器
     */
    public void initLogin(final RouterData data, final boolean isScane) {
        // The returned sta picks the passport and password sent to loginRoute, and it is also
        // recorded on the application.
        requestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2400Parser parser = ((Protocal2400Parser) result);
                app.setPwdIsNone(parser.sta);
                switch (parser.sta) {
                    case 0:
                        // State 0 stores the serial number as the saved login value for itself and
                        // logs in as admin with an empty password.
                        SharedPreferencesUtils.saveSharedPrefrences("login", data.getSn(), data.getSn());
                        loginRoute(data, parser.sta, "admin", "", false);
                        break;
                    case 1:
                        loginRoute(data, parser.sta, "admin", SharedPreferencesUtils.getSharedPrefrences("login", data.getSn()), false);
                        break;
                    case 2:
                        String ssid = NetWorkUtils.getInstence().getUserName();
                        // State 2 sends the MD5 of the NetWorkUtils user name as the passport,
                        // with an empty password.
                        loginRoute(data, parser.sta, Utils.convertToMd5String(ssid), "", false);
                        break;
                    case 3:
                        // State 3 looks for a saved serial number first under the router's own
                        // serial number, then under its mesh id. For example, after a login to
                        // serial S in mesh M succeeds, both keys S and M map to S, so a later
                        // attempt finds it on the first lookup.
                        String sn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, data.getSn());
                        if (TextUtils.isEmpty(sn)) {
                            if (!TextUtils.isEmpty(data.getMesh())) {
                                sn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, data.getMesh());
                            }
                            if (!TextUtils.isEmpty(sn)) {
                                // Passing true means a rejected saved serial number reopens the
                                // scanner instead of only showing an error.
                                loginRoute(data, parser.sta, "", sn, true);
                            } else if (isScane) {
                                launchScan(data, parser.sta);
                            }
                        } else {
                            loginRoute(data, parser.sta, "", sn, true);
                        }
                        break;
                    default:
                        // Any other state falls back to admin with the saved password, as in state
                        // 1.
                        loginRoute(data, parser.sta, "admin", SharedPreferencesUtils.getSharedPrefrences("login", data.getSn()), false);
                        break;
                }
            }

            @Override
            public void onFailure(int result) {
                if (result == 4098 || result == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                } else {
                    CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                }
            }
        });
    }


    /**
     * Must run after the views are bound, because it configures rlvRouters.
     */
    private void initValues() {
        //初始化本地路由为视图
        routerDatas = NetWorkUtils.getInstence().getLocalRouters();
        mAdapter = new LocalRouterAdapter(routerDatas, activity);
        rlvRouters.setLayoutManager(new LinearLayoutManager(activity));
        rlvRouters.setAdapter(mAdapter);
        initAdapterListener();
    }

    /**
     * 启动 二维码扫描
     */
    private void launchScan(final RouterData data, final int staus) {
        QrScan.getInstance().launchScan(getActivity(), new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String result) {
                String sn;
                try {
                    // Takes the text after the last ';' as the serial number; with no ';'
                    // lastIndexOf gives -1, so the whole result is used. A null result throws, and
                    // the catch shows the format-error toast.
                    int index = result.lastIndexOf(";");
                    sn = result.substring(index + 1);
                    // isScane is false here, so a failed scanned login shows the login-failure
                    // toast rather than starting another scan.
                    loginRoute(data, staus, "", sn, false);
                } catch (Exception e) {
                    CustomToast.ShowCustomToast("数据格式错误");
                }

            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.ms_fragment_local_router_layout;
    }

    /**
     * 登录
     * 用于MESH 局域网络内设备的登录
     *
     * @param isScane  利用扫一扫机制登录到LAN下的MESH路由器
     */
    public void loginRoute(final RouterData data, final int staus, final String passport, final String pass, final boolean isScane) {
        requestService.requestMeshLoginRouter(passport, pass, new LocalICompletionListener() {    //发起登录请求
            @Override
            public void onSuccess(BaseResult result) {
                // On success the serial number is stored under both its own key and the mesh id,
                // which the state 3 lookup in initLogin reads later.
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, data.getSn(), data.getSn());
                if (!TextUtils.isEmpty(data.getMesh())) {
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, data.getMesh(), data.getSn());
                }
                toMain(data);
            }

            @Override
            public void onFailure(int result) {
                if (result == 4098 || result == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                } else {
                    // Only logins made with a saved serial number in state 3 pass true, so only
                    // those reopen the scanner on rejection.
                    if (isScane) {
                        launchScan(data, staus);
                    } else {
                        CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                    }
                }
            }
        });
    }

    /**
     * Plain-router login as admin; the password is saved under "login" only after the router
     * accepts it.
     */
    public void loginRoute(final RouterData data, String pass) {
        final String sPassword = pass;
        requestService.requestLoginRouter("admin", pass, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                LogUtil.d("jiang6", "111111111111");
                SharedPreferencesUtils.saveSharedPrefrences("login", data.getSn(), sPassword);
                toMain(data);

            }

            @Override
            public void onFailure(int result) {
                LogUtil.d("jiang6", "22222");
                if (result == 4098 || result == 4097) {
                    CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                } else {
                    // A rejected password opens the router management screen for this router
                    // instead of a toast.
                    showNoLoginRouterTips(data);
                }

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the list here, after onCreateView has bound rlvRouters.
        initValues();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field so it is not used after the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showNoLoginRouterTips(RouterData router) {
        // Skips navigation when the fragment is no longer attached.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(activity, RouterManageActivity.class);
        intent.putExtra("ROUTER", router);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.ms_pop_scale_in, R.anim.ms_activity_stay_static);
    }

    /**
     * 切换router
     */

    public void switchRouter(RouterData data) {
        // Only local routers are handled; others are just logged.
        if (data.isLocal()) {// 本地局域网内的router，要登陆router
            // The socket is reset to this router's IP before any login request is sent.
            SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);
            // An empty mesh id selects the plain-router login; otherwise the mesh login runs with
            // scanning allowed.
            if (TextUtils.isEmpty(data.getMesh()))//mesh 为空则为普通路由器
                initLogin(data);
            else
                initLogin(data, true);//mesh 路由器

        } else {
            LogUtil.d("jiang", "can not choose cloud devices");
        }
    }

    public void toMain(RouterData data) {
        // Nothing happens when the fragment is detached, and that includes the preference save.
        if (getActivity() != null) {
            SharedPreferencesUtils.saveLastRouter(data);
            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
            // Mesh routers stay in the hosting activity, which must be a MeshMainActivity because
            // it is cast in order to close the local router list.
            if (TextUtils.isEmpty(data.getMesh())) {//mesh 为空则为普通路由器
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and
                // removes the screens above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("ROUTER", data);
                startActivity(intent);
            } else {
                ((MeshMainActivity) getActivity()).closeLocalRounters();

            }
        }

    }

}
