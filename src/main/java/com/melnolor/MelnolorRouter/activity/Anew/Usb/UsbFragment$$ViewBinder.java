/*
 * Connects each view field of UsbFragment to its widget in the fragment's inflated layout, and
 * clears those fields again. bind looks up each id in the source with findRequiredView and
 * converts the result to the field's declared type with castView. The quoted field name is passed
 * only for the error message if the id is absent. unbind sets the same nineteen fields back to
 * null, so code that checks these fields for null can tell that the view is gone.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Usb;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * T may be UsbFragment or any subclass, so one binder serves both; the fields it writes are
 * package-private in UsbFragment, which is why this class sits in the same package.
 */
public class UsbFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Usb.UsbFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order. The first id missing from the source makes findRequiredView
   * throw, and every field after it stays unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local holds each found view just long enough to cast it into its field.
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'usbHeaderLayout'");
    target.usbHeaderLayout = finder.castView(view, R.id.header, "field 'usbHeaderLayout'");
    view = finder.findRequiredView(source, R.id.id_layout_no_usb_rela, "field 'noUsbLayout'");
    target.noUsbLayout = finder.castView(view, R.id.id_layout_no_usb_rela, "field 'noUsbLayout'");
    view = finder.findRequiredView(source, R.id.choose_header, "field 'usbChooseHeaderLayout'");
    target.usbChooseHeaderLayout = finder.castView(view, R.id.choose_header, "field 'usbChooseHeaderLayout'");
    view = finder.findRequiredView(source, R.id.usb_choose_tv_cancel, "field 'chooseHeaderCancelTv'");
    target.chooseHeaderCancelTv = finder.castView(view, R.id.usb_choose_tv_cancel, "field 'chooseHeaderCancelTv'");
    view = finder.findRequiredView(source, R.id.usb_choose_tv_choose, "field 'chooseHeaderAllTv'");
    target.chooseHeaderAllTv = finder.castView(view, R.id.usb_choose_tv_choose, "field 'chooseHeaderAllTv'");
    view = finder.findRequiredView(source, R.id.usb_choose_tv_title, "field 'chooseHeaderTitleTv'");
    target.chooseHeaderTitleTv = finder.castView(view, R.id.usb_choose_tv_title, "field 'chooseHeaderTitleTv'");
    view = finder.findRequiredView(source, R.id.usb_rg, "field 'usbRg'");
    target.usbRg = finder.castView(view, R.id.usb_rg, "field 'usbRg'");
    view = finder.findRequiredView(source, R.id.usb_rb_all, "field 'allRb'");
    target.allRb = finder.castView(view, R.id.usb_rb_all, "field 'allRb'");
    view = finder.findRequiredView(source, R.id.usb_rb_picture, "field 'pictureRb'");
    target.pictureRb = finder.castView(view, R.id.usb_rb_picture, "field 'pictureRb'");
    view = finder.findRequiredView(source, R.id.usb_rb_video, "field 'videoRb'");
    target.videoRb = finder.castView(view, R.id.usb_rb_video, "field 'videoRb'");
    view = finder.findRequiredView(source, R.id.usb_rb_music, "field 'musicRb'");
    target.musicRb = finder.castView(view, R.id.usb_rb_music, "field 'musicRb'");
    // The pager is bound like every other field; UsbFragment.initViewPager later sets its adapter
    // and page listener.
    view = finder.findRequiredView(source, R.id.usb_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.usb_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.usb_loading_layout, "field 'usbLoadingLayout'");
    target.usbLoadingLayout = finder.castView(view, R.id.usb_loading_layout, "field 'usbLoadingLayout'");
    view = finder.findRequiredView(source, R.id.no_support_usb_layout, "field 'noSupportUsbLayout'");
    target.noSupportUsbLayout = finder.castView(view, R.id.no_support_usb_layout, "field 'noSupportUsbLayout'");
    // This id is cast to a SwipeRefreshLayout, unlike the RelativeLayout panels around it, because
    // the fragment calls setRefreshing and setOnRefreshListener on it.
    view = finder.findRequiredView(source, R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'");
    target.noUsbDeviceLayout = finder.castView(view, R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'");
    view = finder.findRequiredView(source, R.id.usb_cloud_layout, "field 'usbCloudLyayout'");
    target.usbCloudLyayout = finder.castView(view, R.id.usb_cloud_layout, "field 'usbCloudLyayout'");
    view = finder.findRequiredView(source, R.id.usb_header_iv_explode, "field 'explodeIv'");
    target.explodeIv = finder.castView(view, R.id.usb_header_iv_explode, "field 'explodeIv'");
    view = finder.findRequiredView(source, R.id.usb_btn_buy, "field 'buyBtn'");
    target.buyBtn = finder.castView(view, R.id.usb_btn_buy, "field 'buyBtn'");
    view = finder.findRequiredView(source, R.id.usb_header_title, "field 'usbHeaderTitle'");
    target.usbHeaderTitle = finder.castView(view, R.id.usb_header_title, "field 'usbHeaderTitle'");
  }

  /**
   * UsbFragment.onDestroyView reaches this through ButterKnife.unbind. Its response and timer
   * callbacks return early once noUsbDeviceLayout or usbHeaderTitle is null.
   */
  @Override
  public void unbind(T target) {
    target.usbHeaderLayout = null;
    target.noUsbLayout = null;
    target.usbChooseHeaderLayout = null;
    target.chooseHeaderCancelTv = null;
    target.chooseHeaderAllTv = null;
    target.chooseHeaderTitleTv = null;
    target.usbRg = null;
    target.allRb = null;
    target.pictureRb = null;
    target.videoRb = null;
    target.musicRb = null;
    target.mViewPager = null;
    target.usbLoadingLayout = null;
    target.noSupportUsbLayout = null;
    target.noUsbDeviceLayout = null;
    target.usbCloudLyayout = null;
    target.explodeIv = null;
    target.buyBtn = null;
    target.usbHeaderTitle = null;
  }
}
