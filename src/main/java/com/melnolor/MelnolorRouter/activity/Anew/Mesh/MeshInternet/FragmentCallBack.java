/*
 * Single-method callback that passes a Wan.WanCfg to whoever implements it.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Wan;

public interface FragmentCallBack {
    void callBack(Wan.WanCfg wanCfg);
}
