/*
 * Binds each of the speed fragment's ten view fields to its view by id, and clears them again.
 * bind looks up every id in the given source through the ButterKnife finder, casts the view to the
 * field's type and assigns it. unbind sets the same ten fields back to null. Between the two calls
 * the fragment may touch these fields. After unbind, any code that reads them must check for null
 * first, as several of the fragment's display methods do.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectedOneDeviceSpeedFragment$$ViewBinder<T extends ConnectedOneDeviceSpeedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats every id as mandatory, and the quoted text names the field in any
   * error it reports. So a layout that lacks one of these ids fails here, during binding, rather
   * than later with a null field. castView then checks that the found view fits the field's
   * declared type, such as ImageButton for btnBack.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.btnBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.deviceLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_one_device_image, "field 'deviceLogo'"), R.id.id_connect_one_device_image, "field 'deviceLogo'");
    target.otherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_one_device_other_name, "field 'otherName'"), R.id.id_connect_one_device_other_name, "field 'otherName'");
    target.deviceUpRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_one_device_up_rate, "field 'deviceUpRate'"), R.id.id_connect_one_device_up_rate, "field 'deviceUpRate'");
    target.deviceDownRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_one_device_down_rate, "field 'deviceDownRate'"), R.id.id_connect_one_device_down_rate, "field 'deviceDownRate'");
    target.upView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_device_one_up_view, "field 'upView'"), R.id.id_device_one_up_view, "field 'upView'");
    target.wifiType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_device_one_wifi_type, "field 'wifiType'"), R.id.id_device_one_wifi_type, "field 'wifiType'");
    target.mUpunit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_one_upunit, "field 'mUpunit'"), R.id.id_connect_one_upunit, "field 'mUpunit'");
    target.mDownunit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_one_downunit, "field 'mDownunit'"), R.id.id_connect_one_downunit, "field 'mDownunit'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment stops holding views from a layout
   * that is being torn down. The two zero-line views are not listed here because the fragment
   * looks them up itself.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.btnBack = null;
    target.deviceLogo = null;
    target.otherName = null;
    target.deviceUpRate = null;
    target.deviceDownRate = null;
    target.upView = null;
    target.wifiType = null;
    target.mUpunit = null;
    target.mDownunit = null;
  }
}
