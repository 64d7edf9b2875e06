package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * A screen with one on/off switch of the mesh router (m_activity_switch). Each toggle made by the user is saved at
 * once; a failed save reads the setting again so the switch shows what the router holds.
 */
public abstract class MeshSwitchActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.m_switch_name)
    TextView switchName;
    @Bind(R.id.m_switch_desc)
    TextView switchDesc;
    @Bind(R.id.m_switch)
    ToggleButton mSwitch;
    /**
     * Last known state; a change made in code that matches it is not saved again.
     */
    private boolean mChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_switch);
        ButterKnife.bind(this);
        headerTitle.setText(titleRes());
        switchName.setText(titleRes());
        switchDesc.setText(descRes());
        tvSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        // The listener is attached before the first read, so the setChecked in getConfig also
        // reaches onCheckedChanged. mChecked is set first, which makes that call return at once.
        mSwitch.setOnCheckedChangeListener(this);
        getConfig();
    }

    protected abstract int titleRes();

    protected abstract int descRes();

    /** Asks the router for the setting. */
    protected abstract void read(ICompletionListener listener);

    /** The switch's state in the reply to {@link #read}. */
    protected abstract boolean status(BaseResult result);

    /** Sends the new state, stamped now. */
    protected abstract void save(boolean on, ICompletionListener listener);

    private void getConfig() {
        read(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Replies arriving once the screen is finishing are dropped, so no view or toast
                // is touched.
                if (!isFinishing()) {
                    // Must be set before setChecked. Otherwise the listener would see a change and
                    // save back the state just read.
                    mChecked = status(result);
                    mSwitch.setChecked(mChecked);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (!isFinishing()) {
                    CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skips changes that match the known state (those made in code) and any change while the
        // screen is finishing.
        if (mChecked == isChecked || isFinishing()) {
            return;
        }
        // Updated before the save completes. A second toggle during a save is therefore sent as
        // its own save.
        mChecked = isChecked;
        PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
        save(isChecked, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (!isFinishing()) {
                    PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (!isFinishing()) {
                    PopUtil.hideSavePop();
                    CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
                    // Reading again resets the switch to the router's state. The read sets
                    // mChecked first, so this reset starts no new save.
                    getConfig();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
