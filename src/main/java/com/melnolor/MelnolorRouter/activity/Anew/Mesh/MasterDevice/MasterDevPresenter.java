/*
 * Carries out the master-device contract with the request service and reports each outcome to the
 * view given at construction. Deletion passes success or the error code straight to the view.
 * Lookup fetches the status of all nodes, keeps the one whose serial number matches in mInfo and
 * counts the nodes whose role is not 2, then shows both.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class MasterDevPresenter extends BaseModel implements MasterDevContract.masterDevPresenter {

    MasterDevContract.masterDevView view;
    /**
     * Set only on a match; if no node matches, it keeps its previous value, null before any match,
     * and that is what gets shown.
     */
    private Node.MxpInfo mInfo;

    public MasterDevPresenter(MasterDevContract.masterDevView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void delMasterDev(Node.MxpManageList manageList) {
        mRequestService.GrantNodeDel(manageList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showDelSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showDelFailed(errorCode);
            }
        });
    }

    @Override
    public void getMasterDev(final String serialNum) {
        mRequestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1700Parser protocal1700Parser = (Protocal1700Parser) result;
                List<Node.MxpInfo> infoList = protocal1700Parser.getMeshNodeList().getNodeList();
                if (infoList != null && infoList.size() > 0) {
                    int count = 0;
                    for (Node.MxpInfo mxpInfo : infoList) {
                        // serialNum must not be null; with duplicate serial numbers the last match
                        // wins.
                        if (serialNum.equals(mxpInfo.getSerialNum())) {
                            mInfo = mxpInfo;
                        }
                        if (mxpInfo.getRole() != 2) {
                            count++;
                        }
                    }
                    view.showMasterDev(mInfo);
                    view.showNodeCount(count);
                } else {
                    // An empty or missing node list is reported with the fixed status 546 instead
                    // of a count of zero.
                    view.showError(546); //获取节点状态数据异常
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }
}
