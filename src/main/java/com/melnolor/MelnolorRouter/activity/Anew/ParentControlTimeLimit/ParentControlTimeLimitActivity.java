/*
 * Hosts the time-limit editor: onCreate reuses the fragment tagged TimeLimitFragment if the
 * fragment manager still holds one, as after recreation, or else makes a new one. It then builds a
 * presenter from the intent's mac and rule extras, and the presenter wires itself into the
 * fragment. The fragment is added only when it is not already attached, so a restored instance is
 * not added twice.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlTimeLimit;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;

public class ParentControlTimeLimitActivity extends BaseActivity {

    ParentControlTimeLimitFragment timeLimitFragment;

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_parent_control_time_limit);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        timeLimitFragment = (ParentControlTimeLimitFragment) getSupportFragmentManager().findFragmentByTag("TimeLimitFragment");
        if (timeLimitFragment == null) {
            timeLimitFragment = new ParentControlTimeLimitFragment();
        }

        // the presenter registers itself with the fragment
        new ParentControlTimeLimitPresente(timeLimitFragment, getIntent().getStringExtra("mac"), (UcMParentControl.parent_control_rule) getIntent().getSerializableExtra("rule"));
        if (!timeLimitFragment.isAdded()) {
            initFragment();
        }
    }


    /**
     * commitAllowingStateLoss lets the add go through even after state has been saved, at the cost
     * of the add being lost if the activity is then restored.
     */
    private void initFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.id_parent_control_time_limit_contain, timeLimitFragment, "TimeLimitFragment")
                .commitAllowingStateLoss();
    }
}
