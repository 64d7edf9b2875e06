/*
 * Shows the first step of adding another unit and opens PlaceOtherNovaActivity with a slide
 * animation when the next button is tapped. The boolean "handle" extra from the starting Intent
 * decides whether Back may leave this screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class AddOtherNovaActivity extends BaseActivity {

    private int[] colors = new int[]{0xffc0f49d,0xe8c0f49d,0xc9c0f49d,0x00c0f49d};

    private boolean handle = false;

    private void initValues() {

        // Defaults to false when the extra is absent, which blocks Back.
        handle = getIntent().getBooleanExtra("handle",false);


    }

    @Override
    protected void init2() {

    }

    @OnClick({R.id.btn_add_nova_next})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_add_nova_next:

                toNextActivity();
                break;
        }
    }

    private void toNextActivity() {

        Intent intent = new Intent(context, PlaceOtherNovaActivity.class);


        startActivity(intent);

        // Runs right after startActivity so the new screen slides in from the right while this one
        // slides out to the left.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_add_other_nova_layout);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when handle is set; otherwise a toast is shown and the
        // activity stays.
        if (handle){
            super.onBackPressed();
        }else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }
}
