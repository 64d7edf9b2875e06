/*
 * Shows the service names from the protocal_list array as a single-choice list, with their ports
 * in protocal_list_val at the same indexes. The row whose port equals both incoming ports starts
 * checked. A tap returns only the row index, not the port, under result code 1001; back closes
 * with no result.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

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
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

/**
 * Picks a common service for a port forwarding rule. The row whose port equals the "inport" and
 * "outport" extras starts checked; the picked row index goes back as "port_position" with result
 * code 1001.
 */
public class PortProtocalActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_list);
        ButterKnife.bind(this);
        headerTitle.setText(R.string.m_protocal_title);
        listTip.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);

        // Names and ports are paired only by index, so both arrays must list the services in the
        // same order.
        String[] names = getResources().getStringArray(R.array.protocal_list);
        String[] ports = getResources().getStringArray(R.array.protocal_list_val);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        String in = getIntent().getStringExtra("inport");
        String out = getIntent().getStringExtra("outport");
        // A row is checked only when inport and outport equal each other and that row's port, and
        // the first match wins. A missing extra is null and matches no row. For example, inport
        // "80" with outport "8080" checks nothing.
        for (int i = 0; i < ports.length; i++) {
            if (ports[i].equals(in) && ports[i].equals(out)) {
                mList.setItemChecked(i, true);
                break;
            }
        }
        mList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("port_position", position);
        // The result code is 1001 rather than RESULT_OK, so the caller must test for this value.
        setResult(1001, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
