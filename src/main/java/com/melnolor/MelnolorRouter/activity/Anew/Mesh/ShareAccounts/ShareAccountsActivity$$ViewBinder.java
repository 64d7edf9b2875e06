/*
 * Connects ShareAccountsActivity to its layout. bind looks up each view by id in the source and
 * stores five of them in the target's fields. It gives three clickable views a listener that
 * forwards to the target's single onClick(View), which then switches on the view id. unbind clears
 * those five fields again, so bind must run before the activity touches them.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ShareAccounts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class ShareAccountsActivity$$ViewBinder<T extends ShareAccountsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method if the id is absent
    // from the layout, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the tapped
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'"), R.id.header_title, "field 'mHeaderTitle'");
    target.meshShareAccountsWrap = finder.castView(finder.findRequiredView(source, R.id.mesh_share_accounts_wrap, "field 'meshShareAccountsWrap'"), R.id.mesh_share_accounts_wrap, "field 'meshShareAccountsWrap'");
    target.meshShareaccountsList = finder.castView(finder.findRequiredView(source, R.id.mesh_shareaccounts_list, "field 'meshShareaccountsList'"), R.id.mesh_shareaccounts_list, "field 'meshShareaccountsList'");
    // This add button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mesh_shareaccounts_add_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnAdd = null;
    target.mHeaderTitle = null;
    target.meshShareAccountsWrap = null;
    target.meshShareaccountsList = null;
  }
}
