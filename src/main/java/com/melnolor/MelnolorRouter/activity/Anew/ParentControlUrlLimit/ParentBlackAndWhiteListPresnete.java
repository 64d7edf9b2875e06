/*
 * Presenter for the URL list of one parent-control rule: it holds the rule, keeps an editable list
 * built from the rule's comma-separated urls string, and sends changes to the list, the limit mode
 * and the on/off switch to the router through mRequestService. start must run before getUrls or
 * modifyUrls, because start builds urlList and pushes the switch, mode and list to the view.
 * Mutating calls replace parentControlRule with a rebuilt copy before sending it, and on a failed
 * request they put back the earlier value and pass the error code to the view.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlUrlLimit;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1202Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/*************************************
 * @描述: 黑白名单的Presnete
 *************************************/

public class ParentBlackAndWhiteListPresnete extends BaseModel implements ParentBlackAndWhiteListContract.ParentBlackAndWhiteListPresente {

    /**
     * Null until start runs; modifyUrls keeps it in step with the rule's urls string.
     */
    ArrayList<String> urlList;
    ParentBlackAndWhiteListContract.parentBlackAndWhiteListView listView;
    UcMParentControl.parent_control_rule parentControlRule;
    boolean isLimitTypeThree;//路由器返回的limit_type是否为3

    /**
     * Registers itself with the view at once; the rule may be null, in which case start does
     * nothing.
     */
    public ParentBlackAndWhiteListPresnete(ParentBlackAndWhiteListContract.parentBlackAndWhiteListView parentBlackAndWhiteListView, UcMParentControl.parent_control_rule parentControlRule) {
        this.listView = parentBlackAndWhiteListView;
        this.parentControlRule = parentControlRule;
        listView.setPresenter(this);

    }

    @Override
    public void changeParentUrlMode(int limitType) {
        // Same mode as now: nothing is rebuilt or sent.
        if (parentControlRule.getUrlLimitType() == limitType) return;
        // The new mode is kept locally even when the empty check below stops the request.
        parentControlRule = parentControlRule.toBuilder().setUrlLimitType(limitType).build();
        // An empty urls string blocks the request: mode 0 shows black_urls_cannot_be_none, mode 1
        // or a rule with no mode shows urls_cannot_be_none, and any other mode shows nothing.
        if (parentControlRule.getUrls().equals("")) {
            if (parentControlRule.hasUrlLimitType()) {
                switch (parentControlRule.getUrlLimitType()) {
                    case 0:
                        CustomToast.ShowCustomToast(R.string.black_urls_cannot_be_none);
                        break;
                    case 1:
                        CustomToast.ShowCustomToast(R.string.urls_cannot_be_none);
                        break;
                }
            } else {
                CustomToast.ShowCustomToast(R.string.urls_cannot_be_none);
            }
        } else {
            mRequestService.setParentControl(parentControlRule, new CloudICompletionListener() {
                @Override
                public void onSuccess(BaseResult baseResult) {
                }

                // Rolls back by flipping the requested mode: a failed switch to 1 sets 0, and any
                // other requested value sets 1.
                @Override
                public void onFailure(int i) {
                    //失败时恢复原来的模式
                    parentControlRule = parentControlRule.toBuilder().setUrlLimitType(limitType == 1 ? 0 : 1).build();
                    listView.ErrorHandle(i);
                }
            });
        }
    }

    @Override
    public ArrayList<String> getUrls() {
        return urlList;
    }

    @Override
    public void modifyUrls(String url, final boolean mode) {
        //先转为小写
        url = url.toLowerCase();
        // Snapshots let onFailure undo the edit completely.
        final ArrayList<String> oldList = new ArrayList<>(urlList);
        final UcMParentControl.parent_control_rule oldRule = parentControlRule;
        //boolean存在？===》删除 ： === 》添加
        if (mode) {
            // Removes the first equal entry only; if the URL is absent the list is unchanged but
            // the request is still sent.
            urlList.remove(url);
        } else {
            // Adding stops at 10 entries with a toast and no request; an existing URL is not
            // checked for, so the same URL can be added again.
            if (urlList.size() == 10) {
                CustomToast.ShowCustomToast(TenApplication.getApplication().getString(R.string.url_num, 10));

                return;
            }
            urlList.add(url);
        }
        // Joins with commas and cuts the trailing one, e.g. [a.com, b.com] gives "a.com,b.com,"
        // then "a.com,b.com"; an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (String urls : urlList) {
            stringBuilder.append(urls + ",");
        }
        //flag Url is null
        boolean flag = stringBuilder.toString().equals("");
        String s = flag ? "" : stringBuilder.substring(0, stringBuilder.length() - 1).toString();

        // Saving the list also sets restricted to 1.
        parentControlRule = parentControlRule.toBuilder().setUrls(s).setRestricted(1).build();
        mRequestService.setParentControl(parentControlRule, new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                // The flag is true for mode 1 or when the rule has no mode set.
                listView.refreshUrlList(urlList, parentControlRule.hasUrlLimitType() ? parentControlRule.getUrlLimitType() == 1 : true);

                //保存成功
                CustomToast.ShowCustomToast(R.string.save_successfully);

                //当改完单个Url以后，list长度为0，则界面直接finish
                if (urlList.size() == 0 && mode) listView.finish();
            }

            @Override
            public void onFailure(int i) {
                // On failure urlList and the rule are restored to their state before the edit.
                urlList.clear();
                urlList.addAll(oldList);
                parentControlRule = oldRule;
                listView.ErrorHandle(i);
                //保存失败
                CustomToast.ShowCustomToast(R.string.save_failed);

            }
        });

    }


    @Override
    public void pause() {

    }

    @Override
    public void setUrlLimitSwitch(final boolean enable) {

        // The new restricted value stays in the rule even when the empty check below stops the
        // request.
        parentControlRule = parentControlRule.toBuilder().setRestricted(enable?1:0).build();
        //如果是打开状态，就判断当前的ParentURL是否为空
        if (enable && parentControlRule.getUrls().equals("")) {
            if (parentControlRule.hasUrlLimitType()) {
                switch (parentControlRule.getUrlLimitType()) {
                    case 0:
                        CustomToast.ShowCustomToast(R.string.black_urls_cannot_be_none);

                        break;
                    case 1:
                        CustomToast.ShowCustomToast(R.string.urls_cannot_be_none);
                        break;
                }
            } else {
                CustomToast.ShowCustomToast(R.string.urls_cannot_be_none);
            }
        } else {
            // Reached when switching off, which is sent even with no URLs, or when URLs exist.
            mRequestService.setParentControl(parentControlRule, new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult baseResult) {

                }

                @Override
                public void onFailure(int i) {
                    // Sets restricted to the opposite of the requested value.
                    parentControlRule = parentControlRule.toBuilder().setRestricted(enable?0:1).build();
                    listView.ErrorHandle(i);

                }
            });
        }
    }

    @Override
    public void start() {
        // Without a rule nothing is shown and urlList stays null.
        if (parentControlRule == null) return;

        listView.showUrlSwitch(parentControlRule.getRestricted() == 1);
        //路由器支持1202命令时，先查询黑白名单类型
        if (Utils.IsModleCmdAlive(1202)) {
            mRequestService.getWhiteOrBlackListType(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult baseResult) {
                    Protocal1202Parser protocal1202Parser = (Protocal1202Parser) baseResult;
                    // Reports the rule's mode and whether the router answered limit_type 3; this
                    // reply can arrive after refreshUrlList below has already run.
                    listView.showSelectMode(parentControlRule.getUrlLimitType(), protocal1202Parser.limit_type == 3);
                    isLimitTypeThree = (protocal1202Parser.limit_type == 3);
                }

                @Override
                public void onFailure(int i) {
                    listView.ErrorHandle(i);
                }
            });
        } else {
            listView.showSelectMode(parentControlRule.getUrlLimitType(), false);
        }
        // Splitting "" yields [""], and remove("") drops that first empty entry, so an empty urls
        // string gives an empty list; split already drops trailing empty parts.
        urlList = new ArrayList<>(Arrays.asList(parentControlRule.getUrls().split(",")));
        urlList.remove("");
        listView.refreshUrlList(urlList, parentControlRule.hasUrlLimitType() ? parentControlRule.getUrlLimitType() == 1 : true);
    }
}
