/*
 * Shows the found-new-device screen. onCreate sets the layout, binds the title bar and device
 * views with ButterKnife, and then registers the activity as click listener for the personal icon
 * and the device button, whose clicks onClick routes by view id.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FoundNewDev;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

public class FoundNewDevActivity extends BaseActivity implements View.OnClickListener{

    private Context context = null;
    @Bind(R.id.iv_personal)
    ImageView ivPersonal;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.found_dev_name)
    TextView foundDevName;
    @Bind(R.id.found_dev_btn)
    Button foundDevBtn;

    /**
     * Must run after ButterKnife.bind, because the bound view fields are null until then.
     */
    private void initValues(){
        this.context = this;

        ivPersonal.setOnClickListener(this);
        foundDevBtn.setOnClickListener(this);

    }

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_found_new_dev);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the two views registered in initValues reach
        // here.
        switch (v.getId()){
            case R.id.iv_personal:

                break;
            case R.id.found_dev_btn:
                break;
        }
    }
}
