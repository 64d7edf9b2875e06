/*
 * Lists three connection types and opens the guide step for the tapped row. The rows and mTargets
 * are matched by index: position 0 is dynamic IP, 1 is static IP and 2 is PPPoE. onItemClick
 * therefore maps the row position straight to an activity class.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic.GuideStaticActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

/**
 * Quick-setup guide: lets the user pick the connection type by hand. The chosen step opens with
 * the "hand" extra, so it shows a back button and no link back to this screen.
 */
public class GuideChooseNetActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.m_list_tip)
    TextView listTip;
    @Bind(R.id.m_list)
    ListView mList;

    /**
     * Must keep the same order and length as the names array in onCreate, because onItemClick
     * indexes this array with the row position.
     */
    private final Class[] mTargets = {GuideDHCPActivity.class, GuideStaticActivity.class, GuidePPPoEActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_list);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.m_choose_net_title);
        listTip.setText(R.string.m_choose_net_tip);
        // This screen saves nothing, so the header's save text is hidden.
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        String[] names = {getString(R.string.mesh_internet_dhcp_desc), getString(R.string.mesh_internet_staticip_desc),
                getString(R.string.mesh_internet_pppoe_desc)};
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds three names, so the position is 0, 1 or 2 and always within mTargets.
        Intent intent = new Intent(this, mTargets[position]);
        intent.putExtra("hand", true);
        startActivity(intent);
        // Sets the slide-in-from-right animation for the step just started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }
}
