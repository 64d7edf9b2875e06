/*
 * Edits the remark of one device, keyed by its MAC. onCreate fills the field from the intent, the
 * save button trims and checks the text, and save rebuilds the full remark list from the app's
 * cached list before sending it. The cached list is shared with other screens and is replaced only
 * after the router accepts the new list, so a failed save leaves both the cache and the screen as
 * they were.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.DeviceRemarks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Renames a device (remark). Gets the shown name under "Remarks" and the device MAC under "Mac";
 * saving sends the cached remark list with this device's entry replaced and closes the screen.
 */
public class RemarksActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.m_name_label)
    TextView nameLabel;
    @Bind(R.id.m_name_edit)
    CleanableEditText nameEdit;

    /**
     * MAC from the intent; save uses it both to drop this device's old entry and as the address of
     * the new one.
     */
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_name_edit);
        ButterKnife.bind(this);
        mac = getIntent().getStringExtra("Mac");
        tvTitleName.setText(R.string.m_remarks_title);
        nameLabel.setText(R.string.m_remarks_title);
        tvBarMenu.setText(R.string.save);
        nameEdit.addTextChangedListener(new Utils.EditChangedListener(32));
        String remark = getIntent().getStringExtra("Remarks");
        if (remark != null) {
            nameEdit.setText(remark);
            // Puts the cursor after the prefilled text; without a "Remarks" extra the field stays
            // empty.
            nameEdit.setSelection(nameEdit.getText().length());
        }
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.tv_bar_menu) {
            // Trimming first means a name made only of spaces counts as empty and is rejected.
            String remark = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                CustomToast.ShowCustomToast(R.string.alias_empty);
            } else {
                save(remark);
            }
        }
    }

    private void save(String remark) {
        final List<Onhosts.DevicMarks> marks = new ArrayList<>();
        // A null cache just means the new entry is the only one sent.
        if (app.getMarksList() != null) {
            for (Onhosts.DevicMarks mark : app.getMarksList()) {
                // Every entry with this MAC is skipped and one new entry is appended, so the
                // device ends up with exactly one entry; for example, a cache of A, B, C with B
                // being edited sends A, C, B'.
                if (!mark.getEthaddr().equals(mac)) {
                    marks.add(mark);
                }
            }
        }
        marks.add(Onhosts.DevicMarks.newBuilder().setEthaddr(mac).setRemark(remark).build());
        Onhosts.DeviceMarkList markList = Onhosts.DeviceMarkList.newBuilder().addAllMarks(marks)
                .setTimestamp(System.currentTimeMillis()).build();
        showSaveDialog();
        requestService.SetHostMarks(markList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideSaveDialog();
                // The list built above, not anything from the reply, becomes the new cache.
                app.setMarksList(marks);
                CustomToast.ShowCustomToast(R.string.save_successfully);
                finish();
            }

            @Override
            public void onFailure(int errorCode) {
                hideSaveDialog();
                CustomToast.ShowCustomToast(R.string.save_failed);
            }
        });
    }
}
