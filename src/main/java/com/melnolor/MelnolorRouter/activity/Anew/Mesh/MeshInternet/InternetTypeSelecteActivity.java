/*
 * Builds a single-choice list of WAN modes and keeps two parallel lists: display names and the
 * mode codes sent back, so a row position maps to its code. DHCP, static IP and PPPoE always come
 * first, the Russian variants follow when the router's comma-separated wanType names them, and
 * repeater is always last. Tapping a row returns its code and closes the screen; back closes with
 * no result.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet;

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
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks the WAN mode for the internet settings screen. The current mode comes in the "mode"
 * extra; the picked one goes back under "mode" with RESULT_OK. Russian types are listed only when
 * the router presets them.
 */
public class InternetTypeSelecteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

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
     * The same key carries the incoming current mode and the returned pick.
     */
    private static final String MODE = "mode";
    /**
     * Code of the repeater row. Unlike the other codes it never equals a row position.
     */
    private static final int REPEATER = 16;
    /**
     * Mode codes in row order, parallel to the names list. The adapter shows the names, and
     * onItemClick reads the code at the same position.
     */
    private final List<Integer> mModes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_list);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.m_choose_net_title);
        listTip.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);

        List<String> names = new ArrayList<>(Arrays.asList(getString(R.string.mesh_internet_dhcp_desc),
                getString(R.string.mesh_internet_staticip_desc), getString(R.string.mesh_internet_pppoe_desc)));
        mModes.addAll(Arrays.asList(0, 1, 2));
        String wanType = app.getBasicInfo() == null ? null : app.getBasicInfo().wanType;
        // A null or empty wanType gives no Russian rows. Otherwise the tokens must match exactly,
        // so a space after a comma blocks a match. For example "dhcp,rsapptp" yields codes 0, 1,
        // 2, 4, 16, with PPTP Russia at row 3.
        List<String> types = TextUtils.isEmpty(wanType) ? new ArrayList<String>() : Arrays.asList(wanType.split(","));
        String[] russia = {"rsadsl", "rsapptp", "rsal2tp"};
        int[] russiaNames = {R.string.ms_choose_net_type_ppoe_russia, R.string.ms_choose_net_type_pptp_russia,
                R.string.ms_choose_net_type_l2tp_russia};
        for (int i = 0; i < russia.length; i++) {
            if (types.contains(russia[i])) {
                names.add(getString(russiaNames[i]));
                // Codes 3, 4 and 5 follow the order of the russia array, so a code keeps its
                // meaning when earlier Russian types are absent.
                mModes.add(3 + i);
            }
        }
        names.add(getString(R.string.mesh_internet_repeater_desc));
        mModes.add(REPEATER);

        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The incoming mode is looked up by code, not used as a row index. A missing extra
        // defaults to 0 (DHCP). A code that is not listed, such as 4 when rsapptp is absent,
        // leaves no row checked.
        int current = mModes.indexOf(getIntent().getIntExtra(MODE, 0));
        if (current >= 0) {
            mList.setItemChecked(current, true);
        }
        mList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row position is converted back to its mode code, so the caller never sees positions.
        intent.putExtra(MODE, mModes.get(position).intValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
