/*
 * Binds the seven view fields of a DevBlackNameAdapter row holder to views in its inflated layout
 * and clears them again. bind finds each id in source and casts it to the declared field type,
 * except blackListItemLong and blackListItemShort, which are plain Views assigned as found.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.view.View;

import com.melnolor.MelnolorRouter.R;

public class DevBlackNameAdapter$BlackNameHolder$$ViewBinder<T extends DevBlackNameAdapter.BlackNameHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when an id is missing, so all
    // seven ids must be present in the row layout passed as source.
    view = finder.findRequiredView(source, R.id.dev_black_item_icon, "field 'devBlackItemIcon'");
    target.devBlackItemIcon = finder.castView(view, R.id.dev_black_item_icon, "field 'devBlackItemIcon'");
    view = finder.findRequiredView(source, R.id.dev_black_item_name, "field 'devBlackItemName'");
    target.devBlackItemName = finder.castView(view, R.id.dev_black_item_name, "field 'devBlackItemName'");
    view = finder.findRequiredView(source, R.id.dev_black_item_mac, "field 'devBlackItemMac'");
    target.devBlackItemMac = finder.castView(view, R.id.dev_black_item_mac, "field 'devBlackItemMac'");
    view = finder.findRequiredView(source, R.id.dev_black_item_remove, "field 'devBlackItemRemove'");
    target.devBlackItemRemove = finder.castView(view, R.id.dev_black_item_remove, "field 'devBlackItemRemove'");
    view = finder.findRequiredView(source, R.id.black_list_item_long, "field 'blackListItemLong'");
    target.blackListItemLong = view;
    view = finder.findRequiredView(source, R.id.black_list_item_short, "field 'blackListItemShort'");
    target.blackListItemShort = view;
    view = finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
    target.mOtherName = finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views until bind runs again.
    target.devBlackItemIcon = null;
    target.devBlackItemName = null;
    target.devBlackItemMac = null;
    target.devBlackItemRemove = null;
    target.blackListItemLong = null;
    target.blackListItemShort = null;
    target.mOtherName = null;
  }
}
