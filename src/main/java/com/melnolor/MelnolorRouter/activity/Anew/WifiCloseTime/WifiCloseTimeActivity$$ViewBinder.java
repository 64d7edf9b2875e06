/*
 * Binds the nine @Bind fields of WifiCloseTimeActivity to their views by id. For each field,
 * findRequiredView looks the view up in the source, and castView converts it to the field's type
 * before the assignment. unbind sets the same fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiCloseTime;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class WifiCloseTimeActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.WifiCloseTime.WifiCloseTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field, so the finder's error can say which binding
   * failed when an id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.start_hour, "field 'mStartHour'");
    target.mStartHour = finder.castView(view, R.id.start_hour, "field 'mStartHour'");
    view = finder.findRequiredView(source, R.id.start_minute, "field 'mStartMinute'");
    target.mStartMinute = finder.castView(view, R.id.start_minute, "field 'mStartMinute'");
    view = finder.findRequiredView(source, R.id.end_hour, "field 'mEndHour'");
    target.mEndHour = finder.castView(view, R.id.end_hour, "field 'mEndHour'");
    view = finder.findRequiredView(source, R.id.end_minute, "field 'mEndMinute'");
    target.mEndMinute = finder.castView(view, R.id.end_minute, "field 'mEndMinute'");
    view = finder.findRequiredView(source, R.id.wifi_close_time_layout_day, "field 'dayLayout'");
    target.dayLayout = finder.castView(view, R.id.wifi_close_time_layout_day, "field 'dayLayout'");
    view = finder.findRequiredView(source, R.id.wifi_close_time_tv_day_limit, "field 'dayLimitTv'");
    target.dayLimitTv = finder.castView(view, R.id.wifi_close_time_tv_day_limit, "field 'dayLimitTv'");
  }

  /**
   * Must clear exactly the fields that bind sets, so the activity keeps no reference to the views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.saveBtn = null;
    target.mStartHour = null;
    target.mStartMinute = null;
    target.mEndHour = null;
    target.mEndMinute = null;
    target.dayLayout = null;
    target.dayLimitTv = null;
  }
}
