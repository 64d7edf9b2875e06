/*
 * Builds the dialog entirely from code-made views: a vertical panel with a rounded,
 * semi-transparent black background holds a spinner above a white message. The panel becomes the
 * content of a title-less Dialog, which is returned without being shown.
 */
package com.melnolor.MelnolorRouter.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a small spinner dialog with a message under it; the caller shows and dismisses it.
 */
public class LoadingDialog {

    public static Dialog CreateLoadingDialog(Context context, String msg) {
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp on every side of the panel; the message gets half of that as a gap above it.
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour whose high byte makes the black panel partly see-through.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackgroundDrawable(bg);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextColor(Color.WHITE);
        message.setPadding(0, padding / 2, 0, 0);
        layout.addView(message);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // With the window background made transparent, only the rounded panel is visible and the
        // default dialog frame does not show around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only Back closes it; a touch outside does not.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
