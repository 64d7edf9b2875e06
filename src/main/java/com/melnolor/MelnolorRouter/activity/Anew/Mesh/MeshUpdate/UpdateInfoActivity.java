/*
 * Shows the details of one firmware update: the newest version, its date and a list of description
 * lines. onCreate sets the layout, binds the views and then calls iniValues, which reads the
 * launching intent in one of two forms. The old form carries the version string and description
 * list as plain extras. The other form carries a serialized version record whose description set
 * is picked by the app language. The chosen lines go into mDesc, which the inner adapter reads on
 * every getCount and getView.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.List;

public class UpdateInfoActivity extends BaseActivity {
    /**
     * Intent extra key under which the serialized version record is expected when isOld is false.
     */
    private final String DATA = "upgrade_info";
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.tv_new_version)
    TextView tvNewVersion;
    @Bind(R.id.tv_version_time)
    TextView tvVersionTime;
    @Bind(R.id.lv_description)
    ListView lvDescription;
    private UcMOlUpgrade.version_info_t mVersionInfo;
    private MyListAdapter mAdapter;
    private String mLan = "";
    private List<String> mDesc;
    private String mLastVersion = "";
    private String date = "";
    /**
     * Picks which intent form iniValues reads; it comes only from the isOld extra and defaults to
     * false.
     */
    private boolean isOld = false;

    /**
     * Must run after ButterKnife.bind because it writes to the bound views; the adapter is
     * attached last so the list finds mDesc already filled.
     */
    private void iniValues() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.ms_upgrade_version_info);
        mLan = Utils.getLanguageForPlugin();
        Intent intent = getIntent();
        isOld = intent.getBooleanExtra("isOld", false);
        // The old form reads no date, so tvVersionTime keeps whatever text the layout gives it.
        if (isOld) {
            mLastVersion = intent.getStringExtra("new_ver");
            mDesc = intent.getStringArrayListExtra("desc");
        } else {
            mVersionInfo = (UcMOlUpgrade.version_info_t) intent.getSerializableExtra(DATA);
            // Indexes are fixed positions, so the de case needs at least six entries; for example
            // mLan "ru" reads index 4, and an unlisted value such as "fr" reads index 1.
            List<UcMOlUpgrade.description_info> descInfoList = mVersionInfo.getDescInfoList();
            // descriptions are ordered by language; English is the fallback
            UcMOlUpgrade.description_info info;
            switch (mLan) {
                case "zh":
                    info = descInfoList.get(0);
                    break;
                case "en":
                    info = descInfoList.get(1);
                    break;
                case "tw":
                    info = descInfoList.get(2);
                    break;
                case "uk":
                    info = descInfoList.get(3);
                    break;
                case "ru":
                    info = descInfoList.get(4);
                    break;
                case "de":
                    info = descInfoList.get(5);
                    break;
                default:
                    info = descInfoList.get(1);
            }
            mDesc = info.getDescriptionList();
            mLastVersion = mVersionInfo.getNewestFwVer();
            tvVersionTime.setText(mVersionInfo.getUpdateDate());
        }
        tvNewVersion.setText(mLastVersion);
        // getCount treats a null mDesc as empty, so a missing desc extra shows an empty list
        // instead of failing.
        mAdapter = new MyListAdapter();
        lvDescription.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_gray_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_updata_info);
        ButterKnife.bind(this);
        iniValues();
    }

    @Override
    protected void init2() {

    }

    class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDesc == null ? 0 : mDesc.size();
        }

        @Override
        public Object getItem(int position) {
            return mDesc.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = convertView;
            MyViewHolder holder = null;
            // A new row creates a holder that stores itself as the view's tag, and a recycled row
            // reads the holder back from that tag.
            if (item == null) {
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_upgrade_description, parent, false);
                holder = new MyViewHolder(item);
            } else {
                holder = (MyViewHolder) item.getTag();
            }
            // Because of trim, a line such as "   " counts as empty and only hides the bullet
            // image.
            if (TextUtils.isEmpty(mDesc.get(position).trim())) {
                holder.img.setVisibility(View.GONE);
            } else {
                holder.img.setVisibility(View.VISIBLE);
                holder.tv.setText(mDesc.get(position));
            }
            return item;
        }

        class MyViewHolder {
            private ImageView img;
            private TextView tv;

            public MyViewHolder(View v) {
                v.setTag(this);
                tv = (TextView) v.findViewById(R.id.tv_descrip);
                img = (ImageView) v.findViewById(R.id.updata_info_point);
            }
        }
    }
}
