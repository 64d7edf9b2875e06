/*
 * Backs the personal-center screen. It reads saved cloud credentials to choose between the
 * logged-in and logged-out views. It measures and clears the app's file cache together with
 * Fresco's image caches. It asks the cloud for the account's router list to flag unbound custom
 * services, logs out through a push unregister, and downloads the common-questions document into
 * shared preferences. start runs the local credential check before sending the router-list
 * request. Apart from the two cache methods, results go to the View, the shared mApp object and
 * shared preferences rather than being returned.
 */
package com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter;

import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;
import com.melnolor.MelnolorRouter.nohttp.HttpResponseListener;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalCenterPresenter extends BaseModel implements PersonalCenterContract.Presenter {
    private final PersonalCenterContract.View mView;
    private List<String> mListQ = new ArrayList<String>();
    private List<String> mListA = new ArrayList<>();
    private final String ZH = "zh";
    private final String TW = "tw";
    private final String EN = "en";

    /**
     * The view is kept for the presenter's whole lifetime, and every UI change this class makes
     * goes through it.
     */
    public PersonalCenterPresenter(PersonalCenterContract.View view){
        mView = view;
    }

    @Override
    public void start() {
        // The credential check runs first, so the login view state is set before the asynchronous
        // router-list request is sent.
        autoLoginCloudAccount();
        getCloudList();
    }

    @Override
    public void pause() {

    }

    @Override
    public void autoLoginCloudAccount() {
        // Only the saved username decides the login state. Whatever password value is read,
        // including an empty one, is copied to mApp unchecked.
        String username = SharedPreferencesUtils.getSharedPrefrences("cloud_login", "username");
        String password = SharedPreferencesUtils.getSharedPrefrences("cloud_login", "password");
        if (!TextUtils.isEmpty(username)){
            mView.showViewAccountLogin();
            mApp.setUsername(username);
            mApp.setPassword(password);
        }else {
            mView.showViewAccountUnLogin();
        }
    }


    @Override
    public boolean deleteFile(File dir) {
        // Fresco's disk and memory caches are cleared on every call. That includes each recursive
        // call for a subdirectory and calls with a null dir.
        Fresco.getImagePipeline().clearDiskCaches();
        Fresco.getImagePipeline().clearCaches();
        Fresco.getImagePipeline().clearMemoryCaches();
        if (dir != null){
            File[] files = dir.listFiles();
            // An unreadable or empty directory counts as success. Directories themselves are never
            // deleted, only the files inside them.
            if (files == null || files.length == 0){
                return true;
            }
            boolean deleteSuccess = true;
            for (int i = 0; i<files.length; i++){
                if (files[i].isDirectory()){
                deleteSuccess = deleteFile(files[i]);
                }else {
                 deleteSuccess = files[i].delete();
                }
            }
            return deleteSuccess;
        }
        return true;
    }

    @Override
    public Long getCacheSize(File dir) {
        long tmpSize = 0;
        long cacheSize = 0;
        // File lengths are summed directly, and subdirectories are summed through getDirSize. For
        // example, a 2048-byte file, a subdirectory holding 3072 bytes, and Fresco caches of 1024
        // and 4096 bytes give 10240.
        if (dir.length() != 0){
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++){
                if (files[i].isDirectory()){
                    tmpSize = getDirSize(files[i]);
                    cacheSize += tmpSize;
                }else {
                    tmpSize = files[i].length();
                    cacheSize += tmpSize;
                }
            }
        }
        //加上Fresco 的缓存大小
        cacheSize += getFrescoCatchSize();
        // Any total below zero is reported as 0.
        return cacheSize > 0? cacheSize : 0;
    }
    //获取目录大小，不含Fresco 缓存
    private long getDirSize(File dir) {
        long size = 0;
        if (dir.length() != 0){
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++){
                size += files[i].isDirectory() ? getDirSize(files[i]) : files[i].length();
            }
        }
        return size;
    }
    //获取Fresoc 缓存大小
    private long getFrescoCatchSize() {
        // Both Fresco disk caches are trimmed to their minimum before their sizes are read.
        // Measuring the cache therefore also shrinks it, and the value returned is the size after
        // trimming.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        Fresco.getImagePipelineFactory().getSmallImageFileCache().trimToMinimum();
        long smallCacheSize = Fresco.getImagePipelineFactory().getSmallImageFileCache().getSize();
        long bigCacehSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        long frescoCacheSize = smallCacheSize + bigCacehSize;
        LogUtil.d("FrescoCathe:", frescoCacheSize + "");
        return frescoCacheSize;
    }

    public void getCloudList(){
        SocketManagerAssignServer.getInstance().resetSocket();
        // The request carries an empty argument array. A failure is ignored and leaves mApp's
        // custom-service flag as it was.
        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
                @Override
                public void onFailure(int arg0) {
                }
                @Override
                public void onSuccess(BaseResult result) {
                    CmdRouterListAResult listResult = (CmdRouterListAResult) result;
                    //判断是否有已经配置好的自定义服务
                    int hasCustom = 0;
                    // Counts devices whose mesh field is empty. For example, three devices with
                    // one empty mesh give hasCustom 1, so the flag is set true. A null result or
                    // an empty device list sets it false.
                    if (listResult != null){
                        for (CmdRouterListAResult.DevInfo devInfo : listResult.devs) {
                            //如果mesh字段为空，则表明该账号下有为绑定的自定义服务
                            if (TextUtils.isEmpty(devInfo.mesh)){
                                hasCustom++;
                            }
                        }
                    }
                    mApp.setmHasCustomService(hasCustom > 0);
                }
             });
    }


    @Override
    public void logoutCloudAccount() {
        // The logged-out view is shown at once, before the unregister reply arrives. Both
        // callbacks then clear the same credentials and reset the connection, so the local logout
        // happens whether or not the server accepts the unregister.
        mView.showViewAccountUnLogin();
        mRequestService.pushUnRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH,
                SharedPreferencesUtils.getSharedPrefrences("cloud_login", "username"),
                RegisterManager.getToken(mContext),"android", Utils.getLanguageAndLocation(),new ICompletionListener() {
                    @Override
                    public void onFailure(int arg0) {
                        //即使反注册失败，也把云端配置文件command清空，不影响下次正常登录
                        LogUtil.e("呵呵呵哒","反注册失败");
                        // Only this failure path copies the last username into the log_out
                        // preferences. It must run before the cloud_login username is blanked
                        // below, because that is where the value is read from.
                        SharedPreferencesUtils.saveSharedPrefrences("log_out","username",
                                SharedPreferencesUtils.getSharedPrefrences("cloud_login",
                                        "username"));
                        //清空手机号
                        mApp.setUsername("");
                        //清空密码
                        mApp.setPassword("");
                        //清空最后登陆手机号的记录
                        SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
                        //清空最后登陆密码的记录
                        SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                        //清空昵称,昵称是登陆显示的时候特有的显示
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, "");

                        // 主动重置cloud连接
                        SocketManagerDevicesServer.getInstance().resetSocket();
                        //将当前连接切换为AP模式
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);

                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        //更改掉当前的连接方式
                        LogUtil.e("wuwuwu","解绑成功");
                        //清空手机号
                        mApp.setUsername("");
                        //清空密码
                        mApp.setPassword("");
                        //清空最后登陆手机号的记录
                        SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
                        //清空最后登陆密码的记录
                        SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                        //清空昵称,昵称是登陆显示的时候特有的显示
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, "");

                        // 主动重置cloud连接
                        SocketManagerDevicesServer.getInstance().resetSocket();
                        //将当前连接切换为AP模式
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                    }});
    }

    @Override
    public void saveQuestion() {
        // Queues a GET request with request id 0, a 20-second connect and read timeout, and the
        // production parameter set to mesh.
        Request<JSONObject> questionRequest = NoHttp.createJsonObjectRequest("http://api1.cloud.router-maker.example/app/display_document/common_problem/v1", RequestMethod.GET);
        questionRequest.setConnectTimeout(20000);
        questionRequest.setReadTimeout(20000);
        questionRequest.add("production","mesh");
        NoHttp.getRequestQueueInstance().add(0, questionRequest, new HttpResponseListener<JSONObject>(new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int arg0, Response<JSONObject> data) {
                // The whole JSON body is stored as one string. A failure stores an empty string
                // under the same key, so readers of that key must treat empty as no data.
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.JSON_OF_QUESTION_DIR,CommonKeyValue.QUESTION_KEY, data.get().toString());
            }
            @Override
            public void onFailed(int arg0, Response<JSONObject> arg1) {
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.JSON_OF_QUESTION_DIR,CommonKeyValue.QUESTION_KEY,"");
            }
        }));
    }

}
