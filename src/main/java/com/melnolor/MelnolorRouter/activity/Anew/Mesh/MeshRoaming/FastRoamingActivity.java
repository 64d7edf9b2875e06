/*
 * Fills in the shared switch screen's hooks for fast roaming. read asks the router for the roaming
 * setting, status takes the flag from the 1904 parser, and save sends a new WlanRoaming message.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRoaming;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshSwitchActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1904Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Fast roaming on/off switch.
 */
public class FastRoamingActivity extends MeshSwitchActivity {

    @Override
    protected int titleRes() {
        return R.string.m_roaming_title;
    }

    @Override
    protected int descRes() {
        return R.string.m_roaming_desc;
    }

    @Override
    protected void read(ICompletionListener listener) {
        requestService.GetWlRoaming(listener);
    }

    @Override
    protected boolean status(BaseResult result) {
        return ((Protocal1904Parser) result).getWlanRoaming().getStatus();
    }

    @Override
    protected void save(boolean on, ICompletionListener listener) {
        // The message is stamped with the phone's current time in milliseconds. The base class
        // calls this only when the user's toggle differs from the last known state.
        requestService.SetWlRoaming(Wlan.WlanRoaming.newBuilder().setStatus(on).setTimestamp(System.currentTimeMillis()).build(), listener);
    }
}
