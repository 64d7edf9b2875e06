/*
 * Declares an empty view interface and an empty presenter interface for the more-nova screen;
 * neither adds anything to its base type.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MoreNova;

import com.melnolor.MelnolorRouter.activity.Anew.base.BasePresenter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseView;

public class MeshMoreNovaContract {
    //UI交互接口
    interface MeshMoreNovaView extends BaseView<MeshMoreNovaPresenter> {
    }

    //业务处理接口定义
    interface MeshMoreNovaPresenter extends BasePresenter {
    }
}
