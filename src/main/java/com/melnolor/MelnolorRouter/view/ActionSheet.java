/*
 * Builds a dialog without a title from a white vertical list of three tappable rows and pins it,
 * full width, to the bottom of the screen. A tap passes the row's index to the callback and then
 * dismisses the dialog. Tapping outside or pressing back cancels it instead, and that reaches only
 * the optional cancel listener, never the selection callback.
 */
package com.melnolor.MelnolorRouter.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;

/**
 * Bottom sheet with the picture sources: 0 album, 1 camera, 2 cancel.
 */
public class ActionSheet {

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static void showSheet(Activity activity, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(activity);
        // Density converts dp to pixels, so the 50 dp minimum row height is 100 px at density 2.0.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int[] labels = {R.string.action_sheet_album, R.string.action_sheet_camera, R.string.cancel};
        for (int i = 0; i < labels.length; i++) {
            // Copied into a final local so that each listener keeps its own index: 0, 1 or 2.
            final int which = i;
            TextView item = new TextView(activity);
            item.setText(labels[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setTextColor(Color.BLACK);
            item.setMinHeight((int) (50 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSheetSelected.onClick(which);
                    // Dismissing does not fire the cancel listener, so tapping the Cancel row
                    // reports only index 2 through onClick.
                    dialog.dismiss();
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Has to run before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // A transparent window background removes the default dialog frame, so only the white list
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.show();
    }
}
