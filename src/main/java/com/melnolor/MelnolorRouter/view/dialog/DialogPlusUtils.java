/*
 * Shows a centered router-login dialog built with DialogPlus, with a password field, the Wi-Fi
 * name and a footer of buttons. A click on the id_dialogplus_cancel view sends a login request as
 * "admin" with the typed password, dismissing on success and showing a toast on failure. A click
 * on id_dialogplus_ok only dismisses. Alongside, it requests the Wi-Fi details to fill in the SSID
 * and set Constants.HAS_5G. The dialog is shown at once, and show is called again when those
 * details arrive.
 */
package com.melnolor.MelnolorRouter.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogPlusUtils extends BaseModel {

  public static void showLoginDialogPlus(final Context context) {

    View view = LayoutInflater.from(context).inflate(R.layout.new_layout_login_router_dialogplus, null, false);
    View layout_footview = LayoutInflater.from(context).inflate(R.layout.new_layout_dialogplus_one_button_save, null);
    DisplayPasswordEditText dialogplust_edittext = (DisplayPasswordEditText) view.findViewById(R.id.id_dialogplus_login_edittext);
    TextView ssid = (TextView) view.findViewById(R.id.id_bind_router_ssid);

    final DialogPlus dialog = DialogPlus.newDialog(context)
            .setContentHolder(new ViewHolder(view))
            .setFooter(layout_footview)
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(DialogPlus dialog, View view) {

                switch (view.getId()) {
                  case R.id.id_dialogplus_cancel:
                    // The dialog stays open while the request runs and closes only in onSuccess,
                    // so a failed login leaves it up for another try.
                    TenApplication.getApplication().getRequestService().requestLoginRouter("admin", dialogplust_edittext.getText().toString(), new LocalICompletionListener() {
                      @Override
                      public void onSuccess(BaseResult result) {

                        dialog.dismiss();
                      }

                      @Override
                      public void onFailure(int errerCode) {

                        CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                      }
                    });
                    break;
                  case R.id.id_dialogplus_ok:
                    dialog.dismiss();
                    break;
                }
              }
            })
            .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
            .setGravity(Gravity.CENTER)
            .setContentBackgroundResource(R.drawable.new_bg_bind_router)
            .create();
    // On failure the SSID view keeps whatever text the layout gave it, and nothing else changes.
    TenApplication.getApplication().getRequestService().getWifiBasic(new LocalICompletionListener() {
      @Override
      public void onSuccess(BaseResult result) {

        Protocal0501Parser parser = (Protocal0501Parser) result;
        // HAS_5G is true only when exactly two Wi-Fi entries come back. For example, one entry
        // gives false and two give true. The SSID shown is always the first entry's.
        Constants.HAS_5G = parser.wifiDetail.length == 2;
        ssid.setText(parser.wifiDetail[0].ssid);
        dialog.show();
      }

      @Override
      public void onFailure(int errerCode) {

      }
    });
    dialog.show();

  }
}
