/*
 * Builds a short toast, centered on screen, that shows an image resource and a text in the
 * layout_image_toast layout; the caller still has to call show on the returned toast.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnolor.MelnolorRouter.R;

public class ImageToast {
    public static Toast CreateImageToast(Context context, int image_resource, String text){
        Toast toast = new Toast(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so layout parameters set on the layout's root element are not
        // applied.
        View layout = inflater.inflate(R.layout.layout_image_toast, null);

        ImageView toastImg = (ImageView) layout.findViewById(R.id.toast_img);
        toastImg.setImageResource(image_resource);

        TextView toastTip = (TextView) layout.findViewById(R.id.toast_tip);
        toastTip.setText(text);

        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        return toast;
    }
}
