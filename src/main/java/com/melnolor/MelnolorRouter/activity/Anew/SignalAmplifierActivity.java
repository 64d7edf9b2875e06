/*
 * Signal amplifier screen that reuses the shared header. It hides the save text and sets the
 * title. The back button returns, and the buy button opens a purchase page in whatever app handles
 * web links. If no such app exists, a toast is shown instead.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

// 信号放大器
public class SignalAmplifierActivity extends BaseActivity{

    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_amplifier);
        ButterKnife.bind(this);

        // The shared header's save text is hidden on this screen.
        tvSave.setVisibility(View.GONE);
        headerTitle.setText(R.string.signalamplifier_headertitle_addsignalamplifier);
    }

    @Override
    protected void init2() {

    }

    /**
     * The generated binder attaches this method to both ids, so the switch picks the action by
     * view id.
     */
    @OnClick({R.id.btn_back, R.id.signal_amplifier_btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.signal_amplifier_btn_buy:
                // `startActivity` throws `ActivityNotFoundException` when no installed app handles
                // `ACTION_VIEW` for this URI; that case ends in the toast below.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://api1.cloud.vendor.example/app/purchase_link/wireless_signal_amplifier/v1"));
                    // `FLAG_ACTIVITY_NEW_TASK` opens the viewer in a task of its own.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (ActivityNotFoundException ex) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
        }
    }
}
