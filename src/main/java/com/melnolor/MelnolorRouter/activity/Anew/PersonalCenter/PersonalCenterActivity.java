/*
 * Runs the personal center screen, which shows the cloud account state and links to the about,
 * notification, feedback, login and register screens, displays and clears the cache size, and
 * confirms cloud logout. onCreate sets the layout, binds the views and then calls initView, which
 * wires every click to onClick and shows the cache size either at once or after the storage
 * permission result. The presenter calls back showViewAccountLogin or showViewAccountUnLogin to
 * swap between the logged-in and logged-out layouts. The cache size shown in cacheSizeTv is also
 * the state the clear action reads, so the code that sets that text and the clear check must agree
 * on "0.00KB".
 */
package com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.About.AboutActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.CircleTransform;
import com.melnolor.MelnolorRouter.activity.Anew.NotificationSwitch.NotificationSwitchActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.permission.PermissionHelper;
import com.melnolor.MelnolorRouter.util.permission.PermissionInterface;
import com.melnolor.MelnolorRouter.util.permission.PermissionUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PersonalCenterActivity extends BaseActivity<PersonalCenterContract.Presenter> implements View.OnClickListener, PersonalCenterContract.View,PermissionInterface{

    @Bind(R.id.personal_center_about_layout)
    RelativeLayout aboutLayout;
    @Bind(R.id.personal_center_notification_layout)
    RelativeLayout notificationLayout;
    @Bind(R.id.personal_center_feedback_layout)
    RelativeLayout feedbackLayout;
    @Bind(R.id.personal_center_clear_cache_layout)
    RelativeLayout clearCacheLayout;
    @Bind(R.id.personal_center_tv_cache_size)
    TextView cacheSizeTv;
    @Bind(R.id.personal_center_btn_logout)

    Button accountLogoutBtn;

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    /**
     * The same File is used both for measuring the cache size and for deleting the cache.
     */
    private File file = new File(Constants.CACHE_PATH);
    @Bind(R.id.personal_center_login_layout)
    RelativeLayout loginLayout;
    @Bind(R.id.personal_center_unlogin_layout)
    RelativeLayout unLoginLayout;
    @Bind(R.id.personal_center_ig_user)
    ImageView userImage;
    @Bind(R.id.personal_center_tx_account)
    TextView accountTx;

    @Bind(R.id.personal_center_bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.personal_center_btn_cloud_login)
    Button accountLoginBtn;
    @Bind(R.id.personal_center_btn_cloud_register)
    Button registerBtn;
    @Bind(R.id.tv_support_type)
    TextView tvSupportType;
    @Bind(R.id.personal_center_tx_id)
    TextView personalCenterTxId;

    /**
     * Built on the first logout tap and reused for every later one.
     */
    private DialogPlus mLogOutDialog;
    private String mType = "";
    /**
     * Created in initView only when write permission is missing. The permission callbacks depend
     * on it.
     */
    private PermissionHelper permissionHelper;

    /**
     * Needs presenter and every bound view in place, because it calls the presenter and sets
     * listeners straight away.
     */
    private void initView() {

        mType = app.getmCloudSupport();
        presenter.saveQuestion();
        headerTitle.setText(R.string.personcenter_headertitle_personcenter);
        btnBack.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

        accountLoginBtn.setOnClickListener(this);
        accountLogoutBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);

        // Without write permission, the size is filled in later: requestPermissionsSuccess
        // measures it, and requestPermissionsFail shows "0.00KB".
        if (!PermissionUtil.hasPermission(PersonalCenterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionHelper=new PermissionHelper(this,this);
            permissionHelper.requestPermissions();
        } else {
            cacheSizeTv.setText(Utils.FormatFileSize(presenter.getCacheSize(file)));
        }

    }

    private void showLogOutDialog() {
        if (mLogOutDialog == null) {
            // Reuses the reset-router dialog layout and replaces its title and confirm texts with
            // the logout wording.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_reset_router_dialog, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.reset_router_tv_title);
            tvTitle.setText(R.string.personcenter_title_unlogincontent);
            TextView tvCondirm = (TextView) view.findViewById(R.id.reset_router_tv_confirm);
            tvCondirm.setText(R.string.personcenter_title_unlogin);
            mLogOutDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.reset_router_tv_confirm:
                                    dialog.dismiss();
                                    // Resets the avatar to the default icon before the presenter
                                    // logs out, so the old account's picture is not left on
                                    // screen.
                                    userImage.setImageResource(R.mipmap.personal_user_icon);
                                    presenter.logoutCloudAccount();
                                    break;
                                case R.id.reset_router_tv_cancel:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        mLogOutDialog.show();
    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalCenterPresenter(this);
    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    /**
     * Checks the activity that ActivityStackManager returns for 2. If that is either main screen,
     * a normal back is enough. Otherwise a main screen is started, so back never leaves the app
     * from here.
     */
    @Override
    public void onBackPressed() {
        Activity actvity = ActivityStackManager.getTheLastActvity(2);
        if (actvity != null && (actvity instanceof MainActivity
                || actvity instanceof MeshMainActivity)) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            // A null main activity from NetWorkUtils falls back to MeshMainActivity for mesh
            // devices and to MainActivity for all others.
            Class mainActivity = NetWorkUtils.getInstence().getMainActivity();
            if (mainActivity == null) {
                if(NetWorkUtils.getInstence().isMeshDevices()){
                    mainActivity=MeshMainActivity.class;
                }else{
                    mainActivity = MainActivity.class;
                }

            }
            Intent intent = new Intent(context, mainActivity);
            // CLEAR_TOP with SINGLE_TOP reuses an existing main screen in the task and finishes
            // the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.ms_activity_stay);
            // Finishing stops this screen from staying under the main screen that was just
            // started.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.personal_center_about_layout:
                toNextActivity(AboutActivity.class);
                break;
            case R.id.personal_center_feedback_layout:
                toNextActivity(HelpFeedBackActivity.class);
                break;
            case R.id.personal_center_notification_layout:
                toNextActivity(NotificationSwitchActivity.class);
                break;
            case R.id.personal_center_clear_cache_layout:
                // The check matches only when the text is exactly "0.00KB". This class sets that
                // text after a successful clear and when permission is refused, so a second tap
                // after clearing shows the no-cache toast and does not call deleteFile.
                if(TextUtils.equals("0.00KB", cacheSizeTv.getText())){
                    CustomToast.ShowCustomToast(getString(R.string.personal_center_tip_no_cache));
                }else{
                    // A failed delete leaves the shown size unchanged, so the user can try again.
                    if (presenter.deleteFile(file)) {
                        CustomToast.ShowCustomToast(R.string.personcenter_tip_clear);
                        cacheSizeTv.setText("0.00KB");
                    } else {
                        CustomToast.ShowCustomToast(R.string.personcenter_tip_clearfailed);
                    }
                }

                break;
            case R.id.personal_center_btn_logout:
                showLogOutDialog();
                break;
            case R.id.personal_center_btn_cloud_login:
                toNextActivity(CloudAccountLoginActivity.class);
                break;
            case R.id.personal_center_btn_cloud_register:
                toNextActivity(CloudAccountRegisterActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void toNextActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * A stored nickname is shown as the name, and the account goes on a separate "ID：" line. With
     * an empty nickname, the account itself becomes the name and the ID line is hidden. For
     * example, nickname "" and account "abc" show "abc" with no ID line.
     */
    @Override
    public void showViewAccountLogin() {
        String nickName = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName);
        String icon_url = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon);
        if(nickName.equals("")) {
            nickName = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount);
            personalCenterTxId.setVisibility(View.GONE);
        }else{
            String nickName1 = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount);
            personalCenterTxId.setVisibility(View.VISIBLE);
            personalCenterTxId.setText("ID："+nickName1);
        }
        try {
            accountTx.setText(nickName);
            // Without an icon URL, the current image is kept. With one, the default icon is shown
            // while the image loads and again if loading fails.
            if (!TextUtils.isEmpty(icon_url)) {
                Picasso.with(context).load(icon_url).placeholder(R.mipmap.personal_user_icon).error(R.mipmap.personal_user_icon).transform(new CircleTransform()).into(userImage);
            }
            notificationLayout.setVisibility(View.VISIBLE);
            // The notification row is shown even while finishing, but the layout swap is skipped
            // then.
            if (!isFinishing()) {
                unLoginLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Clears the in-memory and stored credentials and the stored nickname, resets the
     * device-server socket and switches the link type to local before it changes the layouts. Any
     * exception is printed and swallowed, so the steps after the failing one are skipped.
     */
    @Override
    public void showViewAccountUnLogin() {
        try {
            app.setUsername("");
            app.setPassword("");
            Utils.clearRouterCache();
            SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
            SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, "");
            SocketManagerDevicesServer.getInstance().resetSocket();
            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
            notificationLayout.setVisibility(View.GONE);
            if (!isFinishing()) {
                loginLayout.setVisibility(View.GONE);
                unLoginLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Left empty, because the presenter is assigned in initPresenter.
     */
    @Override
    public void setPresenter(PersonalCenterContract.Presenter presenter) {

    }


    /**
     * The order matters: the layout must exist before ButterKnife.bind, and the bound fields must
     * be set before initView uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_personal_center);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Passes the results to permissionHelper, which holds the success and failure callbacks below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.requestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public int getPermissionsRequestCode() {
        // Always 0, the code that permissionHelper is expected to match results against.
        return 0;
    }

    @Override
    public String[] getPermissions() {
        // READ_EXTERNAL_STORAGE exists as a permission from API 16 (JELLY_BEAN), so older versions
        // ask for write permission only.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }else{
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    @Override
    public void requestPermissionsSuccess() {
        // Runs once permission is granted and measures the cache, just as initView does when
        // permission was already held.
        cacheSizeTv.setText(Utils.FormatFileSize(presenter.getCacheSize(file)));
    }

    @Override
    public void requestPermissionsFail() {
        // Shows "0.00KB", which makes a later tap on clear cache show the no-cache toast without
        // deleting anything.
        cacheSizeTv.setText("0.00KB");
    }
}
