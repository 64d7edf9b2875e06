/*
 * Lets the user type what would otherwise be scanned, in one of two modes chosen by the intent's
 * "type" extra. For CaptureActivity.TYPE_ADD_NODE the text is sent to the router by the static
 * addNode, and its callbacks open ManualAddResultActivity through showResult. For any other type
 * the trimmed text goes to the QrScan singleton's onResult once this screen is finishing. addNode
 * takes the activity to close as a parameter, so the screen that shows the loading dialog is also
 * the one finished afterwards.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.ManualAddResultActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

/**
 * Typed instead of scanned: a node's SN for type 2 (added at once), otherwise the label's code,
 * handed to QrScan's caller like a scanned one.
 */
public class ManualInputActivity extends BaseActivity {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.manual_input_et)
    EditText input;
    @Bind(R.id.manual_input_btn)
    Button confirmBtn;

    /**
     * Read from the intent extra "type"; when the extra is missing it is
     * CaptureActivity.TYPE_LOGIN, which takes the code branch.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_manual_input);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", CaptureActivity.TYPE_LOGIN);
        // The title, the hint and the click handler all use this flag, so the mode is fixed for
        // the life of the screen.
        boolean addingNode = type == CaptureActivity.TYPE_ADD_NODE;
        tvTitleName.setText(addingNode ? R.string.qrscan_input_sn : R.string.qrscan_input_code);
        input.setHint(addingNode ? R.string.qrscan_input_sn : R.string.qrscan_input_code);
        ivGrayBack.setOnClickListener(v -> finish());
        confirmBtn.setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and shows the
            // toast instead of sending anything.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                CustomToast.ShowCustomToast(R.string.qrscan_input_empty);
            } else if (addingNode) {
                // In this branch the screen stays open while the request runs, and showResult
                // closes it when either callback arrives.
                addNode(this, text, 2);
            } else {
                // finish is called before onResult, so this screen is already closing when
                // QrScan's listener reacts to the code.
                finish();
                QrScan.getInstance().onResult(text);
            }
        });
    }

    @Override
    protected void init2() {
    }

    /**
     * Asks the router to add the node with this SN (0x1107), then shows the result screen and
     * closes the calling screen. way: 1 scanned, 2 typed.
     */
    static void addNode(final BaseActivity activity, String sn, final int way) {
        // Only showResult hides the loading dialog, and both callbacks reach it, so success and
        // failure both close the dialog.
        activity.showLoadingDialog();
        Node.ManualNodeInfo info = Node.ManualNodeInfo.newBuilder().setSerialNum(sn).build();
        TenApplication.getApplication().getRequestService().AddNote(info, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                showResult(activity, true, way);
            }

            @Override
            public void onFailure(int code) {
                showResult(activity, false, way);
            }
        });
    }

    /**
     * Common end of both callbacks: it passes success and way to ManualAddResultActivity as
     * "addSuccess" and "type", then finishes the calling activity whether the add worked or not.
     */
    private static void showResult(BaseActivity activity, boolean success, int way) {
        activity.hideLoadingDialog();
        Intent intent = new Intent(activity, ManualAddResultActivity.class);
        intent.putExtra("addSuccess", success);
        intent.putExtra("type", way);
        activity.startActivity(intent);
        activity.finish();
    }
}
