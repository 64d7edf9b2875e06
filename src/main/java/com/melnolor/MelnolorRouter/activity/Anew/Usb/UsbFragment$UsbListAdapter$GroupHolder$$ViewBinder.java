/*
 * Fills the eject button and device-name text of one device header in the USB list popup from its
 * inflated view. UsbListAdapter.GroupHolder calls this binding in its constructor.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Usb;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class UsbFragment$UsbListAdapter$GroupHolder$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Usb.UsbFragment.UsbListAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Both ids must exist in item_usb_header_popup_group, or the lookup throws.
    view = finder.findRequiredView(source, R.id.usb_header_popup_item_btn_remove, "field 'removeBtn'");
    target.removeBtn = finder.castView(view, R.id.usb_header_popup_item_btn_remove, "field 'removeBtn'");
    view = finder.findRequiredView(source, R.id.usb_header_popup_item_tv_usb_name, "field 'usbName'");
    target.usbName = finder.castView(view, R.id.usb_header_popup_item_tv_usb_name, "field 'usbName'");
  }

  @Override
  public void unbind(T target) {
    target.removeBtn = null;
    target.usbName = null;
  }
}
