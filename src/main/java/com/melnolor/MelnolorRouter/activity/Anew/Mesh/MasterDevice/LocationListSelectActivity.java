/*
 * Lets the user pick a location name for one mesh node, identified by the "SN" extra. Names come
 * from the R.array.mesh_location_list resource, and the entry equal to the "Select" extra starts
 * out highlighted. Tapping any entry but the last highlights it, shows a saving popup and sends a
 * NodeLocation with the serial number and that name. On success the screen closes after a short
 * delay. The last entry instead opens LocationSettingActivity for the same serial number and
 * closes this screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.LocationListAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LocationListSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.lv_location_list)
    ListView mLocationList;
    private List<String> mNameList;
    private LocationListAdapter mListAdapter;
    private Node.NodeLocation nodeLocation;
    private String mCheckedRoom = "";
    private String location = "";
    private String sn = "";
    /**
     * Index of the currently selected name in mNameList, or -1 when the "Select" extra matches no
     * entry.
     */
    private int selecte = -1;

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_location_list_select);
        ButterKnife.bind(this);
        initValues();
    }

    private void delayFinish() {
        // finish runs 1300 ms later on the main thread, so the screen stays open that long after
        // the success popup is requested.
        Observable.timer(1300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                finish();
            }
        });
    }

    private void initValues() {
        sn = getIntent().getStringExtra("SN");
        location = getIntent().getStringExtra("Select");
        tvTitleName.setText(R.string.location_set_group_selecte_title);
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        mLocationList.setOnItemClickListener(this);
        mNameList = new ArrayList<>();
        mNameList.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_location_list)));
        // Stops at the first name equal to location and takes its index, e.g. a match at the third
        // entry gives 2. With no match, or a null extra (equals returns false), selecte ends at
        // -1.
        for (String name : mNameList) {
            if (name.equals(location)) {
                selecte = mNameList.indexOf(location);
                break;
            } else {
                selecte = -1;
            }
        }
        mListAdapter = new LocationListAdapter(mNameList, context);
        mLocationList.setAdapter(mListAdapter);
        mListAdapter.setSelected(selecte);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name sent is read from the tapped row's TextView, so it is whatever text that row
        // displays.
        mCheckedRoom = ((TextView) view.findViewById(R.id.location_list_item_name)).getText().toString();
        // The last position does not save a location. With six names, position 5 opens
        // LocationSettingActivity, passes SN on, and this screen finishes.
        if (position == mNameList.size() - 1) {
            Intent intent = new Intent(context, LocationSettingActivity.class);
            intent.putExtra("SN", sn);
            startActivity(intent);
            finish();
        } else {
            // The highlight moves before the request is sent and stays on the tapped row even if
            // the save fails. notifyDataSetInvalidated makes the list redraw it.
            mListAdapter.setSelected(position);
            mListAdapter.notifyDataSetInvalidated();
            PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            submit();
        }
    }

    private void submit() {
        // Builds the request from the node's serial number, the tapped name and the current time
        // in milliseconds.
        nodeLocation = Node.NodeLocation.newBuilder().setSerialNum(sn).setLocation(mCheckedRoom).setTimestamp(System.currentTimeMillis()).build();
        requestService.SetNodeLocation(nodeLocation, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                delayFinish();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure the popup closes, a toast is shown and the screen stays open for
                // another try.
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }
}
