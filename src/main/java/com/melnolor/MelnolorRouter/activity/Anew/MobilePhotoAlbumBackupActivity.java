/*
 * Declares an activity on the shared base screen class whose init2 hook does nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

public class MobilePhotoAlbumBackupActivity extends BaseActivity {

    @Override
    protected void init2() {

    }
}
