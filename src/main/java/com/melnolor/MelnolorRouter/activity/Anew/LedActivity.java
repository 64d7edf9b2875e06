/*
 * Shows the router LED as an on/off switch and saves changes to it. onCreate binds the views, sets
 * up the header, shows a loading dialog and requests the current LED status. A successful reply
 * sets the switch from the status, then attaches the listener that sends each later toggle to
 * setLedStatus, with a save dialog and a result toast. After a failed read the switch is shown
 * with no listener.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0700Parser;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

public class LedActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.led_btn_switch)
    ToggleButton switchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_led);
        ButterKnife.bind(this);
        initView();
        showLoadingDialog();
        requestLedState();
    }

    private void initView() {
        backBtn.setOnClickListener(this);
        saveBtn.setVisibility(View.GONE);
        headerTitle.setText(R.string.led_headertitle_header);
    }

    private void requestLedState() {
        requestService.getLedStatus(new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                hideLoadingDialog();
                // The null check covers a reply that arrives after the views were unbound. The
                // switch is revealed even on failure, but no listener is attached on this path.
                if (switchBtn != null) {
                    switchBtn.setVisibility(View.VISIBLE);
                }
                if (!ErrorHandle.handleRespCode(LedActivity.this, errCode)) {
                    // these codes mean the session was taken over by another login
                    switch (errCode) {
                        case 9004:
                        case 9018:
                            CustomDialogPlus.showOtherLoginDialog(context);
                            break;
                    }
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                Protocal0700Parser parser = (Protocal0700Parser) result;
                if (switchBtn != null) {
                    // The old listener is removed before setChecked, so applying the reported
                    // state does not count as a toggle and send a save request.
                    switchBtn.setOnCheckedChangeListener(null);
                    // A status of 1 means checked; any other value leaves the switch off.
                    switchBtn.setChecked(parser.status == 1 ? true : false);
                    switchBtn.setVisibility(View.VISIBLE);
                    // Attached only after the initial state is set, so only changes made from now
                    // on trigger a save with the new checked value.
                    switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            showSaveDialog();
                            requestService.setLedStatus(isChecked, new ICompletionListener() {
                                @Override
                                public void onFailure(int errCode) {
                                    LedActivity.this.hideSaveDialog();
                                    if (!ErrorHandle.handleRespCode(LedActivity.this, errCode)) {
                                        switch (errCode) {
                                            case 9004:
                                            case 9018:
                                                CustomDialogPlus.showOtherLoginDialog(context);
                                                break;
                                        }
                                    }
                                    // The failure toast is shown in every failure case, including
                                    // after the other-login dialog.
                                    CustomToast.ShowCustomToast(R.string.save_failed);
                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    hideSaveDialog();
                                    CustomToast.ShowCustomToast(R.string.save_successfully);
                                }
                            });
                        }

                    });
                }

            }
        });

    }

    /**
     * Base-class hook with no extra work for this screen.
     */
    @Override
    protected void init2() {

    }

    /**
     * Only the back button registers this listener, so any click that reaches here leaves the
     * screen.
     */
    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
