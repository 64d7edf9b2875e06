/*
 * Fills the four views of one partition row in the USB list popup (check icon, size text, name
 * text, usage bar) from the row's inflated view, and nulls them again on unbind.
 * UsbListAdapter.ChildHolder's constructor triggers the binding once per new row view.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Usb;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class UsbFragment$UsbListAdapter$ChildHolder$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Usb.UsbFragment.UsbListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in item_usb_header_popup_child, or findRequiredView throws and the
   * rest of the holder stays unbound.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_usb_header_popup_child_iv_check, "field 'checkIcon'");
    target.checkIcon = finder.castView(view, R.id.item_usb_header_popup_child_iv_check, "field 'checkIcon'");
    view = finder.findRequiredView(source, R.id.item_usb_header_popup_child_tv_part_size, "field 'partSize'");
    target.partSize = finder.castView(view, R.id.item_usb_header_popup_child_tv_part_size, "field 'partSize'");
    view = finder.findRequiredView(source, R.id.item_usb_header_popup_child_tv_part_name, "field 'partName'");
    target.partName = finder.castView(view, R.id.item_usb_header_popup_child_tv_part_name, "field 'partName'");
    view = finder.findRequiredView(source, R.id.item_usb_header_child_progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.item_usb_header_child_progressbar, "field 'progressbar'");
  }

  /**
   * Clears only the holder's own fields; the row view itself stays attached to the list and keeps
   * the holder in its tag.
   */
  @Override
  public void unbind(T target) {
    target.checkIcon = null;
    target.partSize = null;
    target.partName = null;
    target.progressbar = null;
  }
}
