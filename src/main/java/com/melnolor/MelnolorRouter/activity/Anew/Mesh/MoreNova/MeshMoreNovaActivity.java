/*
 * Shows a list of mesh node entries handed in by the caller and opens a detail screen for the
 * tapped one. onCreate inflates the layout, binds the views, then fills the list from the
 * "MxpInfos" intent extra. Tapping an item starts MasterDeviceActivity with that single entry
 * under the "MxpInfo" extra. The presenter created in init2 has empty lifecycle methods.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MoreNova;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.MoreNovaListAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import java.io.Serializable;
import java.util.List;

public class MeshMoreNovaActivity extends BaseActivity<MeshMoreNovaContract.MeshMoreNovaPresenter> implements View.OnClickListener, MeshMoreNovaContract.MeshMoreNovaView {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.rv_more_nova_list)
    RecyclerView rvMoreNovaList;

    private Context context;
    private MoreNovaListAdapter moreNovaListAdapter;
    /**
     * Kept so the click handler can look up the tapped entry by its adapter position.
     */
    private List<Node.MxpInfo> mxpInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_more_nova);
        // Binding must follow setContentView so the ids resolve. initValues must follow binding
        // because it uses the bound fields.
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initValues() {
        mxpInfos = (List<Node.MxpInfo>) getIntent().getSerializableExtra("MxpInfos");
        // context is assigned here, before the adapter, the layout manager and the click handler
        // below use it.
        context = this;
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.mesh_title_more_nova);
        ivGrayBack.setOnClickListener(this);

        moreNovaListAdapter = new MoreNovaListAdapter(context);
        rvMoreNovaList.setLayoutManager(new LinearLayoutManager(context));
        rvMoreNovaList.setAdapter(moreNovaListAdapter);
        moreNovaListAdapter.setmItemClick(new MoreNovaListAdapter.RecyclerItemClick() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(context, MasterDeviceActivity.class);
                // The entry at the tapped position is cast to Serializable and passed under
                // "MxpInfo". An entry that is not serializable would make the cast throw
                // ClassCastException.
                intent.putExtra("MxpInfo", (Serializable) mxpInfos.get(position));
                context.startActivity(intent);
            }
        });

        moreNovaListAdapter.updata(mxpInfos);
    }

    @Override
    protected void init2() {
        presenter = new MeshMoreNovaPresent(this);
    }

    @Override
    public void setPresenter(MeshMoreNovaContract.MeshMoreNovaPresenter presenter) {

    }

    @Override
    public void ErrorHandle(int code) {
        //错误处理如果不需要就为空实现
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled, and it closes this screen.
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void toNextActivity(Class activityClass) {
        // Starts the given screen from this activity's context with no extras.
        startActivity(new Intent(context, activityClass));
    }
}
