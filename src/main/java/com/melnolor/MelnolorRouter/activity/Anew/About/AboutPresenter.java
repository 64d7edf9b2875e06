/*
 * Serves the about screen's presenter calls. requestUpdate asks the cloud service for a newer
 * version, stores a success in the app-wide cache and tells the view to refresh. checkApp finds
 * the launcher activity of a given package and passes its class name, or an empty string, to the
 * view's open-app dialog.
 */
package com.melnolor.MelnolorRouter.activity.Anew.About;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.Collections;
import java.util.List;

public class AboutPresenter extends BaseModel implements AboutContract.Presenter {

    private final AboutContract.View mView;
    private List<ResolveInfo> mAllApps;

    public AboutPresenter(AboutContract.View mView) {
        this.mView = mView;

    }

    @Override
    public void pause() {

    }

    @Override
    public void requestUpdate() {
        // The listener answers asynchronously, so the view keeps showing its spinner until one of
        // these branches calls showAppNewVersion.
        mRequestService.cloudAppNewVerQ(AuthAssignServerManager.AuthMode.VERSION_AUTH, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                if (errorCode == 9016) {
                    mView.showAppNewVersion();
                    CustomToast.ShowCustomToast(R.string.firmware_up_to_date);
                }
                // Only codes 9016, 4097 and 4098 restore the version text; any other failure code
                // leaves the spinner running and shows no toast.
                if (4098 == errorCode || 4097 == errorCode) {
                    mView.showAppNewVersion();
                    CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
                }

            }

            @Override
            public void onSuccess(BaseResult result) {
                CmdAppNewVerAResult cmdAppNewVerAResult = (CmdAppNewVerAResult) result;
                // The result is cached before showAppNewVersion runs, because that method reads
                // this cache to set mResult and the new-version badge.
                mApp.setCmdAppNewVerAResult(cmdAppNewVerAResult);
                mView.showUpdateDialog(cmdAppNewVerAResult);
                mView.showAppNewVersion();

            }
        });
    }

    @Override
    public void start() {

    }

    /**
     * The launcher app list is queried once per presenter and reused, so apps installed while the
     * screen is open are not seen.
     */
    @Override
    public void checkApp(int postion, String pkg) {
        if (mAllApps == null) {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager pm = mContext.getPackageManager();
            mAllApps = pm.queryIntentActivities(mainIntent, 0);
            Collections.sort(mAllApps, new ResolveInfo.DisplayNameComparator(pm));
        }

        String clsName = "";
        // Every entry is checked and the last match wins, so for a package with several launcher
        // activities the one sorted last by display name is used; no match leaves clsName as "".
        for (ResolveInfo info : mAllApps) {
            LogUtil.i(info.activityInfo.packageName, info.activityInfo.name);
            if (info.activityInfo.packageName.equals(pkg)) {
                clsName = info.activityInfo.name;
                LogUtil.e("cls", clsName);
            }


        }

        mView.showOpenAppDialog(postion, clsName);


    }
}
