/*
 * Lets the user rename the location of a mesh node identified by a serial number passed in the
 * launching intent. Typing is filtered and decides whether the save button is enabled. Pressing
 * save checks for visible characters, hides the keyboard, shows a saving popup and sends a
 * NodeLocation request. On success the screen closes about 1.3 seconds later; on failure it stays
 * open with a toast.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 修改位置信息界面
 */

public class LocationSettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_location_set)
    EditText etLocationSet;
    @Bind(R.id.btn_location_save)
    Button btnLocationSave;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    private String sn = "";
    private String location = "";
    private Node.NodeLocation nodeLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the annotated views up
        // in it; initValues runs last because it uses those bound views.
        setContentView(R.layout.ms_activity_location_setting);
        //绑定ButterKnife
        ButterKnife.bind(this);

        initValues();
    }

    @Override
    protected void init2() {

    }

    @OnTextChanged(value = R.id.et_location_set, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        //输入框过滤
        s.delete(Utils.editTextFilter(32, s.toString()), s.length());
        // An empty field, for example after the user deletes everything, disables save; any
        // remaining text enables it.
        if (TextUtils.isEmpty(s.toString())) {
            btnLocationSave.setEnabled(false);
        } else {
            btnLocationSave.setEnabled(true);
        }
    }

    private void initValues() {
        sn = getIntent().getStringExtra("SN");

        tvTitleName.setText(R.string.location_set_title);
        tvBarMenu.setVisibility(View.INVISIBLE);

        btnLocationSave.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location_save:
                location = etLocationSet.getText().toString();
                // isAllSpace is true when the text has at least one non-whitespace character, so
                // input such as three spaces goes to the toast branch instead of being saved.
                if (isAllSpace(location)) {
                    hideSofe();
                    PopUtil.showSavePop(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                    submitData();
                } else {
                    //空输入，继续留在当前界面
                    CustomToast.ShowCustomToast(R.string.location_set_group_name_empty);
                    return;
                }
                break;
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }

    private boolean isAllSpace(String str) {
        return (!str.replaceAll("\\s", "").equals(""));
    }

    private void submitData() {
        // Built from the serial number read in initValues and the text read in onClick, stamped
        // with the current time in milliseconds.
        nodeLocation = Node.NodeLocation.newBuilder()
                .setSerialNum(sn)
                .setLocation(location)
                .setTimestamp(System.currentTimeMillis())
                .build();
        requestService.SetNodeLocation(nodeLocation, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                delayFinish();
            }

            @Override
            public void onFailure(int errorCode) {
                // The popup closes without a success message and the screen stays open with the
                // typed text, so save can be pressed again.
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }

    private void delayFinish() {
        // The timer emits once after 1300 ms, keeping the success popup on screen; observeOn moves
        // finish back to the main thread.
        Observable.timer(1300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
    }

    private void hideSofe() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
