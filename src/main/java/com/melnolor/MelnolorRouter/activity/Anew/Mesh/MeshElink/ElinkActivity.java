/*
 * Supplies the eLink details to MeshSwitchActivity: the title and description strings, how to read
 * the current state, how to take the on/off flag out of the reply and how to write a new state.
 * The listener given to read or save is passed straight to the request, so the base class receives
 * the results unchanged.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshElink;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshSwitchActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2313Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

/**
 * eLink on/off switch.
 */
public class ElinkActivity extends MeshSwitchActivity {

    @Override
    protected int titleRes() {
        return R.string.m_elink_title;
    }

    @Override
    protected int descRes() {
        return R.string.m_elink_desc;
    }

    @Override
    protected void read(ICompletionListener listener) {
        requestService.GetElink(listener);
    }

    @Override
    protected boolean status(BaseResult result) {
        return ((Protocal2313Parser) result).getElinkConfig().getStatus();
    }

    @Override
    protected void save(boolean on, ICompletionListener listener) {
        // Sends a new ElinkConfig holding only the status and the current time in milliseconds. No
        // other field of the previous config is carried over.
        requestService.SetElink(Advance.ElinkConfig.newBuilder().setStatus(on).setTimestamp(System.currentTimeMillis()).build(), listener);
    }
}
