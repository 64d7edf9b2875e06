/*
 * Shows the help and feedback screen as two pages, a common-questions fragment and a feedback
 * fragment, in a ViewPager kept in step with a two-button RadioGroup. Checking a button moves the
 * pager, and swiping the pager checks the matching button. Changing tabs and going back both hide
 * the soft keyboard first. The header's submit button starts hidden and disabled, and
 * setSaveBtnEnable switches its state and colour. Permission results are passed on to the feedback
 * fragment.
 */
package com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Adapter.ViewPagerFragmentAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.CommonQuestion.CommonQuestionFragment;
import com.melnolor.MelnolorRouter.activity.Anew.FeedBack.FeedBackFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.Locale;

public class HelpFeedBackActivity extends BaseActivity<HelpFeedBackContract.Presenter> implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, HelpFeedBackContract.View {

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.tv_save)
    TextView saveBtn;

    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.help_feedback_rb_common_question)
    RadioButton commonQuestionRb;

    @Bind(R.id.help_feedback_rb_feedback)
    RadioButton feedbackRb;

    @Bind(R.id.question_fb_rg)
    RadioGroup mRadioGroup;

    @Bind(R.id.help_feedback_viewpager)
    ViewPager mViewPager;

    @Bind(R.id.iv_feedback)
    ImageView ivFeedback;

    /**
     * The two pages, in order. Index 1 must stay the FeedBackFragment, because
     * onRequestPermissionsResult casts that entry.
     */
    private ArrayList<BaseFragment> mViewList = new ArrayList<BaseFragment>();


    /**
     * Read from the application object in initView; it feeds only the first visibility decision
     * for ivFeedback.
     */
    private boolean mHasCustomService = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_help_feed_back);
        // Binding must come after setContentView, because the views are looked up in the content
        // already set. It must also come before initView, which uses every bound field.
        ButterKnife.bind(HelpFeedBackActivity.this);
        initView();
    }

    @Override
    public void toNextActivity(Class target) {

    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    protected void init2() {
		// Creates the presenter and stores it in the presenter field inherited from BaseActivity.
		presenter=new HelpFeedBackPresenter(this);
    }

    private void initView() {
        headerTitle.setText(R.string.personal_center_tv_help_and_feed_back);

        saveBtn.setVisibility(View.GONE);
        saveBtn.setOnClickListener(this);
        saveBtn.setText(R.string.feedback_by_email_btn_submit);
        // The submit button starts hidden and disabled, drawn in the light orange colour.
        setSaveBtnEnable(false);
        backBtn.setOnClickListener(this);
        ivFeedback.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

        getLayoutInflater().inflate(R.layout.new_layout_feedback, null);

        mHasCustomService = app.ismHasCustomService();

        String language = Locale.getDefault().getLanguage();
        // Visibility here needs an English default locale, a signed-in cloud account and custom
        // service support, but the next line sets the final state.
        ivFeedback.setVisibility(("en".equals(language) && Utils.isLoginCloudAccount() && mHasCustomService) ? View.VISIBLE : View.GONE);
        // The online service entry is always hidden
        ivFeedback.setVisibility(View.GONE);

        CommonQuestionFragment commonQuestionFragment = new CommonQuestionFragment();
        FeedBackFragment feedBackFragment = new FeedBackFragment();
        mViewList.add(commonQuestionFragment);
        mViewList.add(feedBackFragment);

        initViewPager(mViewList);
    }

    private void initViewPager(ArrayList<BaseFragment> mViewList) {
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), mViewList);
        mViewPager.setAdapter(adapter);

        // Page 0, the common questions, is shown first.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the button for the page just shown. The isChecked guard skips a
                // setChecked call that would change nothing and would run onCheckedChanged again.
                switch (position) {
                    case 0:
                        if (!commonQuestionRb.isChecked()) {
                            commonQuestionRb.setChecked(true);
                        }
                        break;
                    case 1:
                        if (!feedbackRb.isChecked()) {
                            feedbackRb.setChecked(true);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Public so other code can enable the submit button; enabled shows navigation_orange text and
     * disabled shows navigation_light_orange.
     */
    public void setSaveBtnEnable(boolean isEnable) {
        saveBtn.setEnabled(isEnable);
        saveBtn.setTextColor(isEnable ? getResources().getColor(R.color.navigation_orange) : getResources().getColor(R.color.navigation_light_orange));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_feedback:
                try {
                    // Opens the page in any app that handles ACTION_VIEW. If no app can handle it,
                    // ActivityNotFoundException is caught and a toast reports the failure.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://vs.rainbowred.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID&echatTag=app&lan=en"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // If a view has focus, the soft keyboard is hidden before the page changes.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Any id other than the common-question button selects page 1. Only page 0 hides the save
        // button, and this method never shows it.
        switch (checkedId) {
            case R.id.help_feedback_rb_common_question:
                mViewPager.setCurrentItem(0);
                saveBtn.setVisibility(View.GONE);
                break;
            default:
                mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard the same way as a tab change, so it does not stay on screen after the
        // activity closes.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After the activity's own handling, the same result is passed to the feedback fragment
        // held at index 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        (  (FeedBackFragment) mViewList.get(1)).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setPresenter(HelpFeedBackContract.Presenter presenter) {

    }
}
