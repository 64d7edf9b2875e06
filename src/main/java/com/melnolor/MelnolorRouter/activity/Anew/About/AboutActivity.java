/*
 * Shows the about screen: installed app version, an update check, a link to the official site,
 * social links, and a footer with the current year. onCreate reads the app language, binds the
 * views and then calls initView, which wires every row to onClick and hides or shows rows by
 * language. onClick either opens web pages directly or hands work to the presenter, which reports
 * back through showAppNewVersion, showUpdateDialog and showOpenAppDialog. The field mResult,
 * refreshed from the app-wide cache in showAppNewVersion, decides whether tapping the update row
 * opens the dialog at once or starts a network check. The string arrays loaded in initView are
 * indexed by the same position 0 to 2 that onClick passes to the presenter.
 */
package com.melnolor.MelnolorRouter.activity.Anew.About;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.RotateImageView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AboutActivity extends BaseActivity<AboutContract.Presenter> implements View.OnClickListener, AboutContract.View {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.about_tv_app_old_version) //当前版本
            TextView aboutTvAppOldVersion;
    @Bind(R.id.about_tv_app_new_version) //新版本，需要动态判断显示
            TextView aboutTvAppNewVersion;
    @Bind(R.id.about_layout_app_version_update)
    RelativeLayout aboutLayoutAppVersionUpdate;
    @Bind(R.id.about_layout_official_websitee)
    LinearLayout aboutLayoutOfficialWebsitee;
    @Bind(R.id.about_layout_weibo)
    LinearLayout aboutLayoutWeibo;
    @Bind(R.id.about_layout_weixing)
    LinearLayout aboutLayoutWeixing;
    @Bind(R.id.about_layout_qq)
    LinearLayout aboutLayoutQq;
    @Bind(R.id.about_tv_has_new_version)
    ImageView hasNewVersionTv;
    /**
     * Last known update result; non-null means a newer version is already known and the update row
     * opens the dialog without asking the server.
     */
    private CmdAppNewVerAResult mResult;
    private String[] contentArrays;
    private TextView attentionDialogContent;
    private Button atttentionOkBtn;
    private String[] okArrays;
    private String[] pkgArrays;
    private DialogPlus mAppUpdateDialog;
    private DialogPlus mAttentionDialog;
    @Bind(R.id.about_rotate_imageview)
    RotateImageView roateImageView;
    /**
     * True only when the language code is exactly "zh"; any other language, including English,
     * gives false.
     */
    private boolean isZhOrEn;
    private String languge;
    @Bind(R.id.youTube_layout)
    RelativeLayout mYouTubeLayout;
    @Bind(R.id.line_qq)
    View mQQline;
    private String[] attentionNames;
    @Bind(R.id.tv_rightt)
    TextView tvRight;

    /**
     * Needs the fields already bound and languge already set, since it calls languge.equals and
     * touches every bound view.
     */
    private void initView() {

        btnBack.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);
        headerTitle.setText(R.string.about_headertitle_aboutus);

        aboutLayoutAppVersionUpdate.setOnClickListener(this);
        aboutLayoutOfficialWebsitee.setOnClickListener(this);
        mYouTubeLayout.setOnClickListener(this);


        // For any language but "zh" the QQ row, its divider line and the weixing row are removed
        // from the layout, so their click handlers can never fire there.
        if (!isZhOrEn) {
            aboutLayoutQq.setVisibility(View.GONE);
            mQQline.setVisibility(View.GONE);
            aboutLayoutWeixing.setVisibility(View.GONE);
        }
        mYouTubeLayout.setVisibility(languge.equals("tr") ? View.VISIBLE : View.GONE);

        aboutLayoutQq.setOnClickListener(this);
        aboutLayoutWeibo.setOnClickListener(this);
        aboutLayoutWeixing.setOnClickListener(this);
        // Shows the characters at indices 9 to 13 of the version name; the name must be at least
        // 14 characters long or substring throws. For a 20-character name, five characters
        // starting at the tenth are shown.
        aboutTvAppOldVersion.setText(Utils.getPackageVersionName().substring(9, 14));
        showAppNewVersion();
        // These four arrays are read by position in onClick and showOpenAppDialog; pkgArrays[2] is
        // read, so each array needs at least three entries.
        contentArrays = getResources().getStringArray(R.array.about_attention_content);
        okArrays = getResources().getStringArray(R.array.about_attention_ok);
        pkgArrays = getResources().getStringArray(R.array.app_pkg);
        attentionNames = getResources().getStringArray(R.array.attention_name);
        // Only the four-digit current year is formatted and passed as the argument of the footer
        // string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        tvRight.setText(getString(R.string.about_buttom_tips, sdf.format(new Date())));


    }

    /**
     * Left empty, so error codes passed here have no visible effect.
     */
    @Override
    public void ErrorHandle(int error) {

    }

    /**
     * The presenter is created here and dereferenced by onClick, so clicks before this runs would
     * fail.
     */
    @Override
    protected void init2() {
        presenter = new AboutPresenter(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.about_layout_app_version_update:// 版本升级

                // With a known result the dialog opens directly; otherwise the version text is
                // swapped for the spinner until one of the presenter's callbacks calls
                // showAppNewVersion, which hides it again.
                if (mResult != null || roateImageView == null) {
                    showUpdateDialog(mResult);
                } else {
                    aboutTvAppNewVersion.setVisibility(View.GONE);
                    roateImageView.setVisibility(View.VISIBLE);
                    presenter.requestUpdate();
                }
                break;
            case R.id.about_layout_official_websitee:// 官方网站
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The scheme is prepended here, so the string resource must hold a bare host
                    // such as a domain name, not a full URL.
                    intent.setData(Uri.parse("http://" + getString(R.string.offcial_website)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
            case R.id.about_layout_weibo:// 非中文时打开facebook
                // Outside "zh" this row opens a web page; in "zh" the presenter looks up
                // pkgArrays[0] and replies through showOpenAppDialog(0, className).
                if (!isZhOrEn) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(languge.equals("tr") ? "https://www.facebook.com/examplepage" : "https://www.facebook.com/examplepage"));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "关注");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                    }
                } else {
                    presenter.checkApp(0, pkgArrays[0]);
                }
                break;
            case R.id.about_layout_weixing:// 非中文时打开twitter
                if (!isZhOrEn) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(languge.equals("tr") ? "https://twitter.com/exampleaccount" : "https://twitter.com/exampleaccount"));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "关注");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                    }
                } else {
                    // The same lookup for position 1; the reply arrives as showOpenAppDialog(1,
                    // className).
                    presenter.checkApp(1, pkgArrays[1]);
                }

                break;
            case R.id.about_layout_qq:

                // The QQ row is hidden unless the language is "zh", so only that path reaches this
                // lookup for position 2.
                presenter.checkApp(2, pkgArrays[2]);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.youTube_layout:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
        }
    }

    /**
     * Order matters: the layout must be set before binding or findRequiredView throws, and both
     * binding and the language must be in place before initView uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_about);
        ButterKnife.bind(this);
        languge = Utils.getLanguageForPlugin();
        isZhOrEn = languge.equals("zh");
        initView();

    }


    /**
     * Left empty; the presenter is assigned in init2 instead.
     */
    @Override
    public void setPresenter(AboutContract.Presenter presenter) {

    }

    /**
     * Left empty, so calling it does not open any screen.
     */
    @Override
    public void toNextActivity(Class clzz) {

    }

    /**
     * Called at startup and after each presenter callback; it stops the spinner, shows the version
     * text again and reloads mResult from the app-wide cache, so later taps on the update row skip
     * the network. All of it is skipped when the spinner field is null.
     */
    @Override
    public void showAppNewVersion() {
        if (roateImageView != null) {
            roateImageView.setVisibility(View.GONE);
            aboutTvAppNewVersion.setVisibility(View.VISIBLE);
            mResult = app.getCmdAppNewVerAResult();
            if (mResult == null) {
                aboutTvAppNewVersion.setText(Utils.getPackageVersionName().substring(9, 14));
            } else {
                // The badge is only ever made visible here, never hidden, so once shown it stays
                // for the life of the screen.
                hasNewVersionTv.setVisibility(View.VISIBLE);
                aboutTvAppNewVersion.setText(Utils.getPackageVersionName().substring(9, 14));
            }
        }

    }

    /**
     * An empty clsName means no launcher activity was found for pkgArrays[position]. A new dialog
     * is built on every call, replacing mAttentionDialog and the two view fields, so the click
     * listener always dismisses the latest one.
     */
    @Override
    public void showOpenAppDialog(final int position, final String clsName) {
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_plus_attention, null);
        attentionDialogContent = (TextView) view.findViewById(R.id.dialog_plus_attention_content);
        atttentionOkBtn = (Button) view.findViewById(R.id.dialog_plus_attention_ok);
        mAttentionDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {


                        switch (v.getId()) {

                            case R.id.dialog_plus_attention_ok:

                                // Newer SDKs use the content ClipboardManager; older ones fall
                                // back to the text-only android.text.ClipboardManager with the
                                // same name string.
                                if (Build.VERSION.SDK_INT > 11) {
                                    ClipboardManager clip = (ClipboardManager) AboutActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clip.setPrimaryClip(ClipData.newPlainText("ExampleVendor", attentionNames[position]));
                                } else {
                                    android.text.ClipboardManager clip = (android.text.ClipboardManager) AboutActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clip.setText(attentionNames[position]);
                                }

                                // Only when a launcher class was found is that exact component
                                // started, after the name is already on the clipboard.
                                if (!TextUtils.isEmpty(clsName)) {
                                    LogUtil.e("pkg_cls", "pkg-" + pkgArrays[position] + "ckl_" + clsName);
                                    ComponentName componentName = new ComponentName(pkgArrays[position], clsName);
                                    Intent intent2 = new Intent();
                                    intent2.setComponent(componentName);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent2);
                                }
                                mAttentionDialog.dismiss();


                                break;
                            case R.id.dialog_plus_attention_cancel:
                                mAttentionDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        attentionDialogContent.setText(contentArrays[position]);

        // With no installed app the button gets a fixed label instead of okArrays[position], and
        // pressing it only copies the name.
        if (TextUtils.isEmpty(clsName)) {
            atttentionOkBtn.setText("我知道了");
        } else {

            atttentionOkBtn.setText(okArrays[position]);
        }
        // For position 0 with no installed app the dialog is never shown and a web profile page
        // opens instead. Example: position 1 with clsName "" shows contentArrays[1], and OK copies
        // attentionNames[1] and launches nothing.
        if (TextUtils.isEmpty(clsName)) {
            if (position == 0) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://weibo.com/u/0000000000"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "关注");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
            } else {
                mAttentionDialog.show();
            }
        } else {
            mAttentionDialog.show();
        }
    }

    /**
     * Delegates to the shared update dialog; all three callbacks are empty, so this screen takes
     * no further action whichever button is pressed.
     */
    @Override
    public void showUpdateDialog(CmdAppNewVerAResult result) {

        CustomDialogPlus.showAppUpdateDialog(context, result, new CustomDialogPlus.OnClickListener() {
            @Override
            public void onPositiveClick() {


            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onCancel() {

            }
        });


    }

}
