/*
 * Hosts a four-page swipe guide for adding another unit. initValues builds the page fragments in
 * order, hands them to a ViewPager through AddNovaGuideAdapter, and listens for page changes so
 * that a RadioGroup indicator tracks the current page. Only onPageSelected reacts to paging; the
 * scroll callbacks are empty.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.HowToAdd;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.AddNovaGuideAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddNovaGuideSplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private Context context;

    @Bind(R.id.add_nova_pager)
    ViewPager addNovaPager;
    @Bind(R.id.rb_first)
    RadioButton rbFirst;
    @Bind(R.id.rb_second)
    RadioButton rbSecond;
    @Bind(R.id.rb_third)
    RadioButton rbThird;
    /**
     * The order in which fragments are added fixes the page order: add, place, plug in, then
     * light.
     */
    private List<Fragment> fragmentList;
    private AddOtherNovaFragment mAddNova;
    private PlaceOtherNovaFragment mPlaceNova;
    private PlugInNovaFragment mPlugNova;
    @Bind(R.id.add_nova_indicator)
    RadioGroup addNovaIndicator;
    private DetemineByLightFragment mLight;

    private void initValues() {

        context = this;
        fragmentList = new ArrayList<>();
        mAddNova = new AddOtherNovaFragment();
        mPlaceNova = new PlaceOtherNovaFragment();
        mPlugNova = new PlugInNovaFragment();
        mLight = new DetemineByLightFragment();

        fragmentList.add(mAddNova);
        fragmentList.add(mPlaceNova);
        fragmentList.add(mPlugNova);
        fragmentList.add(mLight);

        // Checks the first indicator button before the adapter is attached, which matches the
        // pager's starting page 0.
        addNovaIndicator.check(R.id.rb_first);
        addNovaPager.addOnPageChangeListener(this);
        addNovaPager.setAdapter(new AddNovaGuideAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    protected void init2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_how_to_add_nova);
        ButterKnife.bind(this);
        initValues();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps each page position to its indicator button; for example, swiping to position 2
        // checks rb_third. rb_four is checked by id only, since it has no bound field here. Any
        // position outside 0 to 3 hides the whole indicator instead of checking a button.
        switch (position) {
            case 0:
                addNovaIndicator.check(R.id.rb_first);
                break;
            case 1:
                addNovaIndicator.check(R.id.rb_second);
                break;
            case 2:
                addNovaIndicator.check(R.id.rb_third);
                break;
            case 3:
                addNovaIndicator.check(R.id.rb_four);
                break;
            default:
                addNovaIndicator.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
