/*
 * Base for models. Each instance takes the request service, the merge request service and the
 * application from TenApplication when it is built, so the application must exist first. mContext
 * is the application, not an activity.
 */
package com.melnolor.MelnolorRouter.activity.Anew.base;

import android.content.Context;

import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.MergeRequest.IMergeRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.MergeRequest.MergeRequestManger;

public abstract class BaseModel {
    public IRequestService mRequestService = TenApplication.getApplication().getRequestService();
    public IMergeRequestService mergeRequestService = MergeRequestManger.getInstance();
    public TenApplication mApp = TenApplication.getApplication();
    public Context mContext=TenApplication.getApplication();
}
