/*
 * Turns the view's requests into calls on the inherited request service and maps each asynchronous
 * reply to one view callback. Scans fetch the mesh node list and pass it on unfiltered. Result
 * queries report success when the response code is 0, and serial lookups search the same list for
 * one node. The two list requests share the meshNodeList and nodeList fields, and each reply
 * overwrites them. Delete requests send no callback to the view.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.AutoAdd;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1705Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import java.util.Iterator;
import java.util.List;

public class LookForPresenter extends BaseModel implements LookForContract.lookPresenter {

    /**
     * Receives every outcome; it is set once in the constructor.
     */
    LookForContract.lookView view;
    /**
     * Latest list decoded from a status reply; both checkNewNova and checkNodeBySN overwrite it.
     */
    private Node.MeshNodeList meshNodeList;
    private List<Node.MxpInfo>  nodeList;
    public LookForPresenter(LookForContract.lookView view){
        this.view=view;
    }
    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void addNova(Node.MxpManageList MxpManageList) {
        // Success here only means the add request was accepted; whether the node was really added
        // is asked later through querryNodeResult.
        mRequestService.GrantNodeAdd(MxpManageList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showAddSuccess();

            }

            @Override
            public void onFailure(int errorcode) {
                view.showAddFailed();
            }
        });
    }

    @Override
    public void checkNewNova() {
        mRequestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1700Parser meshNodeListParser = (Protocal1700Parser) result;
                // A null parser or a missing node list is reported as not found, the same as a
                // transport failure.
                if (meshNodeListParser != null) {
                    meshNodeList = meshNodeListParser.getMeshNodeList();
                    if (meshNodeList != null) {
                        nodeList = meshNodeList.getNodeList();
                        // The list reaches the view with nodes of every role; the view does the
                        // filtering.
                        view.showFoundSuccess(nodeList);
                        return;
                    }
                }
                view.showNotFound();
            }

            @Override
            public void onFailure(int errorcode) {
                view.showNotFound();
            }
        });
    }

    @Override
    public void querryNodeResult(Node.MxpInfo mxpInfo) {
        mRequestService.QuerryNodeRslt(mxpInfo, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1705Parser parser = (Protocal1705Parser) result;
                // A resp_code of 0 means the node was added. Other codes, and transport error
                // codes from onFailure, both go to showRealFailed, which retries whatever the code
                // is.
                if(parser.resp_code==0) {
                    view.showRealAdd();
                }else{
                    view.showRealFailed(parser.resp_code);
                }
            }

            @Override
            public void onFailure(int errorcode) {
                view.showRealFailed(errorcode);
            }
        });
    }

    @Override
    public void delNode(Node.MxpManageList MxpManageList) {
        mRequestService.GrantNodeDel(MxpManageList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
            }

            @Override
            public void onFailure(int errorcode) {
            }
        });
    }

    @Override
    public void checkNodeBySN(String sn) {
        mRequestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1700Parser meshNodeListParser = (Protocal1700Parser) result;
                if (meshNodeListParser != null) {
                    meshNodeList = meshNodeListParser.getMeshNodeList();
                    if (meshNodeList != null) {
                        nodeList = meshNodeList.getNodeList();
                        // A null or empty list, a list with only role-2 nodes and a list with no
                        // serial match all report 546, so the view cannot tell these cases apart.
                        if (nodeList==null||nodeList.size() <= 0) {
                            view.showCheckError(546);//自定义无node错误码
                            return;
                        }
                        for (Node.MxpInfo mxpInfo : nodeList) {
                            // Nodes with role 2 are skipped; the first other node whose serial
                            // equals sn exactly is returned.
                            if( 2 == mxpInfo.getRole())
                                continue;
                            if (mxpInfo.getSerialNum().equals(sn)) {
                                view.showCheckResult(mxpInfo);
                                return;
                            }
                        }
                        view.showCheckError(546);//自定义无此SN码错误码
                        return;
                    }
                }
                view.showCheckError(546);//自定义无node错误码
            }

            @Override
            public void onFailure(int errorcode) {
                // Transport errors pass their own code, unlike the 546 used for list problems.
                view.showCheckError(errorcode);//下层工作线程连接错误
            }
        });
    }

}
