package com.melnolor.MelnolorRouter.view.dialog.dialoganiamtion;

import android.app.Activity;
import android.view.View;

import com.melnolor.MelnolorRouter.view.dialog.CustomDialog;

/**
 * Update dialog: a title, the given view (the update notes) and the given buttons, entering with
 * the fade effect. Like CustomDialog, button clicks do not dismiss it.
 */
public class CustomUpDateDialog extends CustomDialog {

    public CustomUpDateDialog(Activity activity, int titleStringId, View contentView, int[] buttonStringId) {
        super(activity, titleStringId, contentView, buttonStringId);
    }

    @Override
    public void onShow(android.content.DialogInterface dialog) {
        super.onShow(dialog);
        // getAnimator returns a new effect on each call, so each showing gets its own animator
        // set.
        BaseEffects animator = Effectstype.Fadein.getAnimator();
        animator.setDuration(700);
        // The decor view is animated, so the whole window fades in over 700 ms.
        animator.start(getWindow().getDecorView());
    }
}
