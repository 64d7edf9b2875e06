/*
 * Marked deprecated; it only shows the ms_activity_select_dev_empty layout, while init2 sets no
 * presenter and no views are bound.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup;

import android.os.Bundle;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

@Deprecated
public class SelectDevEmptyActivity extends BaseActivity {

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_select_dev_empty);

    }
}
