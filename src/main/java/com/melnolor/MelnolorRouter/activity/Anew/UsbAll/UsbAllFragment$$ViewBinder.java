/*
 * Binds the views of a UsbAllFragment for ButterKnife and releases them again. bind looks up each
 * required view by its resource id in the source, casts it to the field's declared type and stores
 * it on the target. unbind clears the same eighteen fields, so any field added to bind needs a
 * matching null assignment there to keep the pair symmetric.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbAll;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.EmptyRecyclerView.EmptyRecyclerView;

/**
 * The type bound T extends UsbAllFragment, so the same binder also serves subclasses of the
 * fragment, whose inherited fields it fills.
 */
public class UsbAllFragment$$ViewBinder<T extends UsbAllFragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails when the id is absent from the inflated layout, and castView fails
	 * when the view found is not of the field's class. In both cases the quoted description names
	 * the field in the error, so each string must stay in step with its field.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

			// One local is reused for every lookup because each view is needed only until it has
			// been cast and stored.
			View view;
			view = finder.findRequiredView(source, R.id.usb_all_swipe_refresh_layout, "field 'refreshLayout'");
			target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.usb_all_swipe_refresh_layout, "field 'refreshLayout'");
			view = finder.findRequiredView(source, R.id.usb_all_lv, "field 'allInfoListView'");
			target.allInfoListView = (EmptyRecyclerView) finder.castView(view, R.id.usb_all_lv, "field 'allInfoListView'");
			view = finder.findRequiredView(source, R.id.usb_all_header_layout, "field 'usbAllHeaderLayout'");
			target.usbAllHeaderLayout = (LinearLayout) finder.castView(view, R.id.usb_all_header_layout, "field 'usbAllHeaderLayout'");
			view = finder.findRequiredView(source, R.id.header, "field 'usbAllHeaderTitleLayout'");
			target.usbAllHeaderTitleLayout = (RelativeLayout) finder.castView(view, R.id.header, "field 'usbAllHeaderTitleLayout'");
			view = finder.findRequiredView(source, R.id.header_title, "field 'browserTitle'");
			target.browserTitle = (TextView) finder.castView(view, R.id.header_title, "field 'browserTitle'");
			view = finder.findRequiredView(source, R.id.btn_back, "field 'browserBackBtn'");
			target.browserBackBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'browserBackBtn'");
			view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
			target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
			view = finder.findRequiredView(source, R.id.usb_all_file_name_tx, "field 'usbPartName'");
			target.usbPartName = (TextView) finder.castView(view, R.id.usb_all_file_name_tx, "field 'usbPartName'");
			view = finder.findRequiredView(source, R.id.scroll_layout, "field 'usbNavigationLayout'");
			target.usbNavigationLayout = (LinearLayout) finder.castView(view, R.id.scroll_layout, "field 'usbNavigationLayout'");
			view = finder.findRequiredView(source, R.id.path_scrollview, "field 'mScrollView'");
			target.mScrollView = (HorizontalScrollView) finder.castView(view, R.id.path_scrollview, "field 'mScrollView'");
			view = finder.findRequiredView(source, R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'");
			target.noUsbDeviceLayout = (RelativeLayout) finder.castView(view, R.id.no_usb_device_layout, "field 'noUsbDeviceLayout'");
			view = finder.findRequiredView(source, R.id.usb_all_bottom_layout, "field 'usbAllBottomLayout'");
			target.usbAllBottomLayout = (RelativeLayout) finder.castView(view, R.id.usb_all_bottom_layout, "field 'usbAllBottomLayout'");
			view = finder.findRequiredView(source, R.id.usb_all_btn_download, "field 'downloadBtn'");
			target.downloadBtn = (Button) finder.castView(view, R.id.usb_all_btn_download, "field 'downloadBtn'");
			view = finder.findRequiredView(source, R.id.usb_all_btn_move, "field 'moveBtn'");
			target.moveBtn = (Button) finder.castView(view, R.id.usb_all_btn_move, "field 'moveBtn'");
			view = finder.findRequiredView(source, R.id.usb_all_btn_copy, "field 'copyBtn'");
			target.copyBtn = (Button) finder.castView(view, R.id.usb_all_btn_copy, "field 'copyBtn'");
			view = finder.findRequiredView(source, R.id.usb_all_btn_delete, "field 'deleteBtn'");
			target.deleteBtn = (Button) finder.castView(view, R.id.usb_all_btn_delete, "field 'deleteBtn'");
			view = finder.findRequiredView(source, R.id.usb_all_btn_rename, "field 'renameBtn'");
			target.renameBtn = (Button) finder.castView(view, R.id.usb_all_btn_rename, "field 'renameBtn'");
			// The empty view is kept as a plain View, so no cast step is needed.
			view = finder.findRequiredView(source, R.id.usb_empty_view, "field 'emptyView'");
			target.emptyView = view;

	}

	/**
	 * Drops every reference that bind set, so the target holds no views after its view hierarchy
	 * is released. The views themselves are left as they are.
	 */
	@Override
	public void unbind(T target) {
		target.refreshLayout = null;
		target.allInfoListView = null;
		target.usbAllHeaderLayout = null;
		target.usbAllHeaderTitleLayout = null;
		target.browserTitle = null;
		target.browserBackBtn = null;
		target.tvSave = null;
		target.usbPartName = null;
		target.usbNavigationLayout = null;
		target.mScrollView = null;
		target.noUsbDeviceLayout = null;
		target.usbAllBottomLayout = null;
		target.downloadBtn = null;
		target.moveBtn = null;
		target.copyBtn = null;
		target.deleteBtn = null;
		target.renameBtn = null;
		target.emptyView = null;
	}
}
