/*
 * Shows a fixed error screen with an exclamation icon and a content line that names the router's
 * Wi-Fi mode. The title and button are hidden. The mode name is looked up in the wifi_mode string
 * array using the basic info held by the app. Views are bound by hand when the view is created and
 * unbound when it is destroyed.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectErrTips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

public class ConnectErrorBridgeFragment extends BaseFragment{

    @Bind(R.id.set_guide_error_image)
    ImageView mErrorImage;
    @Bind(R.id.set_guide_error_tv_title)
    TextView mTitle;
    @Bind(R.id.set_guide_error_tv_content)
    TextView mContent;
    @Bind(R.id.set_guide_error_btn)
    Button mBtn;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_set_guide_err_set_error;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds explicitly here, so the fields below can be used right away; onDestroyView undoes
        // this.
        ButterKnife.bind(this,view);
        mErrorImage.setImageResource(R.mipmap.error_icon_exclamation_mark);
        mTitle.setVisibility(View.INVISIBLE);
        mBtn.setVisibility(View.INVISIBLE);
        String[] strings = activity.getResources().getStringArray(R.array.wifi_mode);
        int id = 0;
        // Index 0 is used when dev_mode is 1, and wifi_mode is used otherwise. For example,
        // wifi_mode 2 picks strings[2], so wifi_mode must be a valid index into the array.
        if(app.getBasicInfo().dev_mode != 1) id = app.getBasicInfo().wifi_mode;
        LogUtil.e("ap",getString(R.string.bridge_content_bridgetip,strings[id]) + id);
        mContent.setText(getString(R.string.bridge_content_bridgetip,strings[id]));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Restores visibility before unbinding, because the fields are null after
        // ButterKnife.unbind.
        mTitle.setVisibility(View.VISIBLE);
        mBtn.setVisibility(View.VISIBLE);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
