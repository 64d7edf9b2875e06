/*
 * Shows a pick list of WAN connection types and opens the setup step for the row tapped. onCreate
 * fills two parallel lists in the same order, the visible names and mModes, so a row position
 * indexes straight into mModes. onItemClick maps that mode to a step activity and passes it on
 * with the "hand" flag set.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideRussia.GuideRussiaInternetSettingActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideStatic.GuideStaticActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Quick-setup guide for routers with preset Russian WAN types: the user picks the connection type
 * instead of the automatic WAN check. The Russian types listed are those in the router's preset
 * WAN types; they open the Russia step with the WAN mode (3 PPPoE, 4 PPTP, 5 L2TP) as "mode".
 */
public class GuideInternetTypeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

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
     * WAN mode of each list row, in step with the names given to the adapter: 0 opens the DHCP
     * step, 1 static, 2 PPPoE, and 3 to 5 the Russia step.
     */
    private final List<Integer> mModes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_list);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.mesh_guide_nav_title);
        listTip.setText(R.string.m_choose_net_tip);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);

        List<String> names = new ArrayList<>(Arrays.asList(getString(R.string.mesh_internet_dhcp_desc),
                getString(R.string.mesh_internet_staticip_desc), getString(R.string.mesh_internet_pppoe_desc)));
        mModes.addAll(Arrays.asList(0, 1, 2));
        // Without basic info, or with an empty wanType, the type list is empty and only the three
        // standard rows are shown.
        String wanType = app.getBasicInfo() == null ? null : app.getBasicInfo().wanType;
        // wanType is split on commas, and contains compares each entry exactly, with no trimming
        // or case folding.
        List<String> types = TextUtils.isEmpty(wanType) ? new ArrayList<String>() : Arrays.asList(wanType.split(","));
        String[] russia = {"rsadsl", "rsapptp", "rsal2tp"};
        int[] russiaNames = {R.string.ms_choose_net_type_ppoe_russia, R.string.ms_choose_net_type_pptp_russia,
                R.string.ms_choose_net_type_l2tp_russia};
        for (int i = 0; i < russia.length; i++) {
            if (types.contains(russia[i])) {
                names.add(getString(russiaNames[i]));
                // The mode comes from i, not from the row count, so a skipped type leaves a gap:
                // with "rsadsl,rsal2tp" the two added rows get modes 3 and 5.
                mModes.add(3 + i);
            }
        }
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row index, which matches mModes because both lists were filled in the
        // same order.
        int mode = mModes.get(position);
        Class target = mode == 0 ? GuideDHCPActivity.class : mode == 1 ? GuideStaticActivity.class
                : mode == 2 ? GuidePPPoEActivity.class : GuideRussiaInternetSettingActivity.class;
        Intent intent = new Intent(this, target);
        // The Russia step reads this flag to show its back button and to let back leave the
        // screen.
        intent.putExtra("hand", true);
        intent.putExtra("mode", mode);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }
}
