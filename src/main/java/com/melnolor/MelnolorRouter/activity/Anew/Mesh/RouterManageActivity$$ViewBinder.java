/*
 * Wires the password screen's fields to its layout and routes its clicks. bind finds each required
 * view and casts it into the activity field. The back arrow, the forgot-password text and the
 * manager button also get a debouncing click listener that forwards to the activity's onClick,
 * which tells them apart by view id. unbind nulls the same nine fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class RouterManageActivity$$ViewBinder<T extends RouterManageActivity> implements ButterKnife.ViewBinder<T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The view is kept in a local because it is used twice: cast into the field and given the
        // click listener.
        view = (View) finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
        target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        // DebouncingOnClickListener ignores a second click posted before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"),
                R.id.tv_title_name, "field 'tvTitleName'");
        target.tvBarMenu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"),
                R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.ivRouterIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_router_icon,
                "field 'ivRouterIcon'"), R.id.iv_router_icon, "field 'ivRouterIcon'");
        target.tvRouterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_router_name, "field 'tvRouterName'"),
                R.id.tv_router_name, "field 'tvRouterName'");
        target.tvErrorTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'"),
                R.id.tv_error_tip, "field 'tvErrorTip'");
        view = (View) finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
        target.tvForget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tvForget'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_manager, "field 'btnManager' and method 'onClick'");
        target.btnManager = (Button) finder.castView(view, R.id.btn_manager, "field 'btnManager'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The password field is bound but gets no click listener; the activity watches its text
        // changes instead.
        target.dpePassword = (DisplayPasswordEditText) finder.castView((View) finder.findRequiredView(source, R.id.dpe_password, "field 'dpePassword'"),R.id.dpe_password, "field 'dpePassword'");
        
    }
    
    /**
     * After this the activity's bound fields are null and must not be read.
     */
    @Override
    public void unbind(T target)
    {
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.ivRouterIcon = null;
        target.tvRouterName = null;
        target.tvErrorTip = null;
        target.tvForget = null;
        target.btnManager = null;
        target.dpePassword = null;
    }
}
