/*
 * Shows the cloud account registration screen with a ViewPager that holds a single registration
 * fragment. The fragment depends on the plugin language: the phone fragment for "zh" and the mail
 * fragment otherwise. With one page, the radio group is hidden. Both header buttons just go back,
 * and onBackPressed first stops an active subscription in the phone fragment. The presenter is
 * created in init2.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegister;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Adapter.ViewPagerFragmentAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterMail.CloudAccountRegisterMailFragment;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterPhone.CloudAccountRegisterPhoneFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;

public class CloudAccountRegisterActivity extends BaseActivity<CloudAccountRegisterContract.Presenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CloudAccountRegisterContract.View {


    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.cloud_account_rb_phone_register)
    RadioButton phoneRegisterRb;
    @Bind(R.id.cloud_account_rb_mail_register)
    RadioButton mailRegisterRb;
    @Bind(R.id.cloud_account_register_rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.cloud_account_register_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.cloud_register_content)
    FrameLayout mRegisterContent;

    /**
     * After initView this list holds exactly one fragment, which onBackPressed reads at index 0.
     */
    private ArrayList<BaseFragment> mViewList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before ButterKnife.bind so the lookups find the views, and bind
        // runs before initView because initView uses the bound fields.
        setContentView(R.layout.new_activity_cloud_account_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerTitle.setText(R.string.cloudregist_headertitle_newregist);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText(R.string.cloud_account_login_login);
        saveBtn.setTypeface(Typeface.DEFAULT_BOLD);
        saveBtn.setTextColor(getResources().getColor(R.color.second_title_font_color));
        saveBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewList = new ArrayList<>();
        CloudAccountRegisterPhoneFragment phoneFragment = new CloudAccountRegisterPhoneFragment();
        CloudAccountRegisterMailFragment mailFragment = new CloudAccountRegisterMailFragment();
        // For example, with language "zh" only the phone fragment is added and the mail fragment
        // is created but never used.
        if (Utils.getLanguageForPlugin().equals("zh")) {
            mViewList.add(phoneFragment);
        } else {
            mViewList.add(mailFragment);
        }
        // With only one page, the radio group is hidden so there is nothing to switch between.
        mRadioGroup.setVisibility(View.GONE);
        initViewPager(mViewList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The save button, labelled with the login text, does the same as back.
            case R.id.tv_save:
                onBackPressed();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;

        }
    }


    @Override
    public void setPresenter(CloudAccountRegisterContract.Presenter presenter) {

    }

    @Override
    public void toNextActivity(Class clazz) {

    }

    @Override
    public void ErrorHandle(int responseCode) {

    }

    /**
     * Assigns the presenter field inherited from BaseActivity.
     */
    @Override
    protected void init2() {
        presenter = new CloudAccountRegisterPresenter(this);
    }

    @Override
    public void onBackPressed() {

        // Repeats the same language test used in initView, so the phone fragment is only looked
        // for when it was the one added.
        if (Utils.getLanguageForPlugin().equals("zh")){
            if (mViewList.get(0) instanceof CloudAccountRegisterPhoneFragment){
                CloudAccountRegisterPhoneFragment phoneFragment = (CloudAccountRegisterPhoneFragment) mViewList.get(0);
                // Unsubscribes only while the subscription is still active, stopping the phone
                // fragment's pending work before the screen closes.
                if (phoneFragment.subscription != null && !phoneFragment.subscription.isUnsubscribed()){
                    phoneFragment.subscription.unsubscribe();
                }
            }

        }

        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps the phone radio button to page 0 and any other checked id to page 1.
        if (checkedId == R.id.cloud_account_rb_phone_register) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Sets up two-way syncing: the radio group moves the pager, and this listener checks the
     * matching radio button when a page is selected.
     */
    private void initViewPager(ArrayList<BaseFragment> list) {

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave the radio buttons unchanged.
                switch (position) {
                    case 0:
                        phoneRegisterRb.setChecked(true);
                        mailRegisterRb.setChecked(false);
                        break;
                    case 1:
                        phoneRegisterRb.setChecked(false);
                        mailRegisterRb.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
