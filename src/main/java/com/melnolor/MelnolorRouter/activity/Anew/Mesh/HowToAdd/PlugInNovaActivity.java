/*
 * Plug-in instructions screen for a first node, leading straight to the mesh main screen. onCreate
 * inflates and binds the layout. It then calls initValues, which makes this class the next
 * button's click listener and, when a cloud account is logged in, sends a cloud router list
 * request whose outcome both callbacks ignore. onClick forwards a next tap to toNextActivity along
 * with the target class.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.Utils;

import java.util.ArrayList;

public class PlugInNovaActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.plug_in_next)
    Button plugInNext;
    @Bind(R.id.single_nova)
    ImageView mSingleNova;

    private String mLan = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_plug_in_nova);
        ButterKnife.bind(this);
        // Must come after bind, since initValues dereferences plugInNext.
        initValues();
    }

    @Override
    protected void init2()
    {

    }

    private void initValues()
    {
        plugInNext.setOnClickListener(this);

        if (Utils.isLoginCloudAccount())
        {
            // The router list argument is an empty Object array built from a fresh list.
            requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList<>().toArray(),
                    new CloudICompletionListener()
                    {
                        @Override
                        public void onFailure(int error_code)
                        {

                        }

                        @Override
                        public void onSuccess(BaseResult result)
                        {

                        }
                    });
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.plug_in_next:
                toNextActivity(MeshMainActivity.class);
                break;
        }
    }

    /**
     * Starts the given class on top of this screen, without a transition override and without
     * finishing.
     */
    private void toNextActivity(Class clazz)
    {
        startActivity(new Intent(context, clazz));
    }

}
