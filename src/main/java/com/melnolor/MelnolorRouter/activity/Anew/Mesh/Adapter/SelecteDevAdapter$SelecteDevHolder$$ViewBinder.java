/*
 * Fills the five view fields of a SelecteDevAdapter row holder: the icon, name, checkbox, divider
 * and alternate name. bind finds each required id in source, failing with the quoted field
 * description if it is absent, and casts the view to the field's type. unbind nulls all five
 * fields, so the holder no longer holds the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SelecteDevAdapter$SelecteDevHolder$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter.SelecteDevAdapter.SelecteDevHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_dev_item_icon, "field 'mItemIcon'");
    target.mItemIcon = finder.castView(view, R.id.select_dev_item_icon, "field 'mItemIcon'");
    view = finder.findRequiredView(source, R.id.select_dev_item_name, "field 'mItemName'");
    target.mItemName = finder.castView(view, R.id.select_dev_item_name, "field 'mItemName'");
    view = finder.findRequiredView(source, R.id.select_dev_item_check, "field 'mItemCheck'");
    target.mItemCheck = finder.castView(view, R.id.select_dev_item_check, "field 'mItemCheck'");
    view = finder.findRequiredView(source, R.id.item_long_line, "field 'itemLongLine'");
    // itemLongLine is declared as a plain View, so it is stored without a cast.
    target.itemLongLine = view;
    view = finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
    target.mOtherName = finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
  }

  @Override public void unbind(T target) {
    target.mItemIcon = null;
    target.mItemName = null;
    target.mItemCheck = null;
    target.itemLongLine = null;
    target.mOtherName = null;
  }
}
