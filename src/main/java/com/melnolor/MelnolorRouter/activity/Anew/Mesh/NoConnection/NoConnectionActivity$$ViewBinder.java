/*
 * Wires NoConnectionActivity's layout into its fields. bind looks up six required views in source
 * by id, casts each into the matching target field, and gives four of them a click listener that
 * forwards to target.onViewClicked. unbind clears the same six fields, so it pairs with an earlier
 * bind on the same target.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NoConnection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class NoConnectionActivity$$ViewBinder<T extends NoConnectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description instead of returning null when the id is
        // absent, so the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
        target.tvSupport = finder.castView(view, R.id.tv_support, "field 'tvSupport'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once; the activity tells the four views apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_manual_connec, "field 'btManualConnec' and method 'onViewClicked'");
        target.btManualConnec = finder.castView(view, R.id.bt_manual_connec, "field 'btManualConnec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_sweep_connec, "field 'btSweepConnec' and method 'onViewClicked'");
        target.btSweepConnec = finder.castView(view, R.id.bt_sweep_connec, "field 'btSweepConnec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal' and method 'onViewClicked'");
        target.ivPersonal = finder.castView(view, R.id.iv_personal, "field 'ivPersonal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title and menu are only stored in fields; they get no click listener.
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
        target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once unbinding happens.
        target.tvSupport = null;
        target.btManualConnec = null;
        target.btSweepConnec = null;
        target.ivPersonal = null;
        target.tvTitleName = null;
        target.ivMenu = null;
    }
}
