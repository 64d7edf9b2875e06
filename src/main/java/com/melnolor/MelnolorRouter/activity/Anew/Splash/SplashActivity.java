/*
 * Shows the splash screen and hands startup decisions to SplashPresenter, acting as its view.
 * onCreate starts the network observer and ConnectionService, stores fresh router basic info,
 * wipes saved cloud credentials on a first launch, then asks the presenter to save the route type.
 * The presenter answers through showUpdateInfo, which can resume cloud auto-login, or through the
 * toNextActivity overloads, which start the next screen and finish this one. A push message saved
 * in preferences diverts navigation to ConnectedOneDeviceActivity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.service.ConnectionService;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.MacSharedPreferences;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {




    /**
     * Builds the presenter that onCreate and the update dialog callbacks use; it must exist before
     * onCreate calls saveRouteType.
     */
    @Override
    protected void init2() {
        presenter=new SplashPresenter(this);
    }

    @Override
    public void ErrorHandle(int code) {


    }

    @Override
    public String getToken() {
        // Reads the token from RegisterManager on every call; nothing is cached in this activity.
        return RegisterManager.getToken(context);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetWorkUtils.getInstence().initNetWorkObserver();

        setContentView(R.layout.activity_spalsh);
        startService(new Intent(this, ConnectionService.class));
        //初始化路由器基本信息
        app.setBasicInfo(new Protocal0100Parser());
        ButterKnife.bind(this);
        // on first launch, clear the stored cloud login
        if(SharedPreferencesUtils.getSharedPrefrences("First","First").equals("")){
            LogUtil.e("First","First");
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir,"lastusername","");
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir,"username","");
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir,"password","");
            SharedPreferencesUtils.saveSharedPrefrences("First","First","First");
        }
        presenter.saveRouteType();
    }



    @Override
    protected void onResume() {
        LogUtil.e("MacSharedPreferences1","MacSharedPreferences1");
        // Push registration is attempted on each resume, but only when a cloud username is stored
        // under cloud_login.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences("cloud_login", "username"))) {
            RegisterManager.registerPush(getApplicationContext());
        }

        new MacSharedPreferences();
        LogUtil.e("MacSharedPreferences2","MacSharedPreferences2");
        super.onResume();
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {

    }

    @Override
    public void showUpdateInfo(CmdAppNewVerAResult result) {
        // Declining or dismissing the prompt both continue to cloud auto-login with logined false;
        // the positive button has no action in this handler.
        CustomDialogPlus.showAppUpdateDialog(context, result, new CustomDialogPlus.OnClickListener() {
            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
                presenter.autoLoginCloud(false);
            }

            @Override
            public void onCancel() {
                presenter.autoLoginCloud(false);
            }
        });
    }

    @Override
    public void toNextActivity(Class clazz) {
        // With no saved push string, the screen goes straight to the class the presenter chose.
        if (SharedPreferencesUtils.getSharedPrefrences("push","PushString") ==""){
            startActivity(new Intent(this, clazz));
            Log.v("time1234", "ToMAINActivity");
            finish();
        }else {
            // a pending push message opens the device page
            try {
                LogUtil.v("PushString",SharedPreferencesUtils.getSharedPrefrences("push","PushString"));
                // The saved string is parsed as JSON and handed to the application object for the
                // device page; a parse failure falls back to the presenter's class instead.
                app.setJsonObject(new JSONObject(SharedPreferencesUtils.getSharedPrefrences("push","PushString")));
                startActivity(new Intent(this, ConnectedOneDeviceActivity.class));

                finish();
            } catch (JSONException e) {
                e.printStackTrace();
                startActivity(new Intent(this, clazz));
                finish();
            }
            // Cleared after either branch so the same push is not replayed on the next launch.
            SharedPreferencesUtils.saveSharedPrefrences("push","PushString","");
        }

    }

    @Override
    public void toNextActivity(Class clazz, int hasConnected) {
        // The hasConnected value is passed on unchanged under the isNoconnect extra for the next
        // activity to read.
        Intent intent = new Intent(this, clazz);
        intent.putExtra("isNoconnect", hasConnected);
        startActivity(intent);
        Log.v("time1234", "ToMAINActivity");
        finish();
    }


}
