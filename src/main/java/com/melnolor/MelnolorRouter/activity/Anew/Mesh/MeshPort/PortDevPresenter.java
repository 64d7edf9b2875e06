package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class PortDevPresenter extends BaseModel implements PortDevContract.portDevPresenter{
    PortDevContract.portDevView view;
    public PortDevPresenter(PortDevContract.portDevView view) {
        this.view =view;
    }

    @Override
    public void getHostList() {
        mRequestService.GetHostList(new ICompletionListener() {
            private List<Onhosts.hostInfo> hostsList;

            @Override
            public void onFailure(int code) {
                view.showHostError(code);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // Keeps only hosts that are online and whose access value is below 3; the list
                // passed to the view may be empty.
                hostsList =((Protocal2000Parser) baseResult).getHostLists().getHostsList();
                List<Onhosts.hostInfo> list =new ArrayList<>();
                for (Onhosts.hostInfo info:hostsList
                     ) {
                    // Both conditions must hold; an offline host is skipped whatever its access
                    // value.
                    if(info.getOnline()&&info.getAccess()<3){
                        list.add(info);
                    }
                }
                view.showHostList(list);
            }
        });

    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

}
