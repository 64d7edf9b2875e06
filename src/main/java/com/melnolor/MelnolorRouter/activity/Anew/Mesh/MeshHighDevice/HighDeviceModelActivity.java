/*
 * Fills in the read, parse and save hooks of the shared on/off switch screen for the high-density
 * device setting. read fetches the config, status casts the reply to its 2315 parser and takes the
 * flag, and save sends a freshly built config.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshHighDevice;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshSwitchActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2315Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;

/**
 * High-density device mode on/off switch.
 */
public class HighDeviceModelActivity extends MeshSwitchActivity {

    @Override
    protected int titleRes() {
        return R.string.m_high_device_title;
    }

    @Override
    protected int descRes() {
        return R.string.m_high_device_desc;
    }

    @Override
    protected void read(ICompletionListener listener) {
        requestService.GetHighDeviceConfig(listener);
    }

    @Override
    protected boolean status(BaseResult result) {
        return ((Protocal2315Parser) result).getHighDeviceConfig().getStatus();
    }

    @Override
    protected void save(boolean on, ICompletionListener listener) {
        // The timestamp is the phone's clock in milliseconds at save time; the base class calls
        // this only when the user's toggle differs from the last known state.
        requestService.SetHighDeviceConfig(Advance.HighDeviceConfig.newBuilder().setStatus(on).setTimestamp(System.currentTimeMillis()).build(), listener);
    }
}
