/*
 * Shows a list of validity periods for the mesh guest network and returns the one the user taps.
 * onCreate reads an int array "timeArray" and the current value "time" from the intent extras. It
 * turns each value, read as seconds, into a label with secToString and hands the labels to
 * SongAdapter. The adapter shows a checked radio icon on every row whose value equals checked. A
 * tap sends that row's value back and closes the page.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 来宾网络进入有效期设置页面
 *
 */
public class GuestValidTimeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    private String[] timeArray = null;
    private ListView mListView;
    /**
     * Holds one HashMap per entry, with the label under key "desc". Its order matches timeNumArr,
     * so one position indexes both.
     */
    private ArrayList songArrayList;
    private HashMap songMap;
    private SongAdapter timeAdapter;
    /**
     * Holds the chosen value in seconds, not a list position. It starts as the "time" extra and is
     * compared against timeNumArr entries.
     */
    private int checked = 0;

    private int[] timeNumArr = null;

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound fields. Save is hidden,
     * so only the back button can reach onClick.
     */
    private void initView() {

        headerTitle.setText(R.string.mesh_guest_valid_time);
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    /**
     * A value below 1 gives the always-valid string. Otherwise the seconds go through two integer
     * divisions by 60 and any remainder is dropped: 7200 gives minute 120 and hour 2, and 5400
     * gives minute 90 and hour 1.
     */
    private String secToString(int time) {
        String ret = null;

        if (time < 1) {
            ret = getString(R.string.mesh_guest_always_validity);
        } else {
            int hour = 0;
            int minute = time / 60;
            if (minute < 60)
                hour = 0;
            else
                hour = minute / 60;
            ret = getString(R.string.mesh_guest_hour, hour);

        }

        return ret;
    }

    @Override
    protected void init2() {
    }

    @Override
    public void onClick(View v) {
        // Only back is handled, because tvSave is hidden in initView.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guest_validtime);
        // bind must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        initView();
        mListView = (ListView) findViewById(R.id.mesh_guest_validtime_list);

        timeArray = getResources().getStringArray(R.array.guest_limit_time);

        songArrayList = new ArrayList();

        Bundle timeBundle = getIntent().getExtras();
        timeNumArr = timeBundle.getIntArray("timeArray");
        checked = timeBundle.getInt("time");

        // Builds one label per value, so the list has exactly timeNumArr.length rows.
        for (int i = 0; i < timeNumArr.length; i++) {
            songMap = new HashMap();
            String desc = secToString(timeNumArr[i]);

            songMap.put("desc", desc);

            songArrayList.add(songMap);
        }
        if (timeAdapter == null) {
            timeAdapter = new SongAdapter(this, songArrayList);
        } else {
            timeAdapter.notifyDataSetInvalidated();
        }
        mListView.setAdapter(timeAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are marked by value rather than position, so if timeNumArr holds the same
                // value twice, both rows show as checked.
                checked = timeNumArr[position];
                timeAdapter.notifyDataSetInvalidated();

                Intent intent = new Intent();
                intent.putExtra("time", checked);
                // The chosen value goes back under the same "time" key the page was opened with,
                // using result code 1001.
                setResult(1001, intent);
                GuestValidTimeActivity.this.finish();
            }
        });


    }

    /**
     * Builds each row from the activity's songArrayList and timeNumArr, not from the data passed
     * to super.
     */
    class SongAdapter extends TimeAdapter<ArrayList> {
        private Context context;

        SongAdapter(Context context, ArrayList data) {
            super(data);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Reuses convertView and its tagged ViewHolder, so findViewById runs only when a new
            // row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mesh_item_guest_valid_time, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.mesh_item_guest_time_choose);
                holder.text = (TextView) convertView.findViewById(R.id.mesh_item_guest_time);
                convertView.setTag(holder);
                holder.icon.setTag(position);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The icon is set on every call because a recycled row still shows the image of the
            // row it last displayed.
            if (checked == timeNumArr[position])
                holder.icon.setImageResource(R.mipmap.mesh_radio_checked);
            else
                holder.icon.setImageResource(R.mipmap.mesh_radio_normal);

            // The empty-string concatenation turns the stored Object into a String for setText.
            holder.text.setText("" + ((HashMap) songArrayList.get(position)).get("desc"));
            return convertView;
        }
    }

    /**
     * Caches a row's two views and is stored as that row view's tag.
     */
    class ViewHolder {
        ImageView icon;
        TextView text;
    }
}
