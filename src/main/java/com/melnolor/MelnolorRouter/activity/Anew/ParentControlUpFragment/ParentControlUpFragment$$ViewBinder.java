/*
 * Connects ParentControlUpFragment's annotated view fields to views in its inflated layout. bind
 * looks up each resource id in source and stores the cast result on the target, and unbind sets
 * those same ten fields back to null. bind must run after the layout exists and before any field
 * is used, because every lookup is required.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlUpFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ParentControlUpFragment$$ViewBinder<T extends ParentControlUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup: every pair of lines finds a view by id, then casts it to the type of
    // the matching field.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ten views cannot bind.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.id_parent_control_device_image, "field 'mDeviceImage'");
    target.mDeviceImage = finder.castView(view, R.id.id_parent_control_device_image, "field 'mDeviceImage'");
    view = finder.findRequiredView(source, R.id.id_id_parent_control_time_hour_display, "field 'mTimeHourDisplay'");
    target.mTimeHourDisplay = finder.castView(view, R.id.id_id_parent_control_time_hour_display, "field 'mTimeHourDisplay'");
    view = finder.findRequiredView(source, R.id.id_id_parent_control_time_day_display, "field 'mTimeDayDisplay'");
    target.mTimeDayDisplay = finder.castView(view, R.id.id_id_parent_control_time_day_display, "field 'mTimeDayDisplay'");
    view = finder.findRequiredView(source, R.id.id_id_parent_control_time_minute_display, "field 'mTimeMinuteDisplay'");
    target.mTimeMinuteDisplay = finder.castView(view, R.id.id_id_parent_control_time_minute_display, "field 'mTimeMinuteDisplay'");
    view = finder.findRequiredView(source, R.id.id_device_one_up_view, "field 'upView'");
    target.upView = finder.castView(view, R.id.id_device_one_up_view, "field 'upView'");
    view = finder.findRequiredView(source, R.id.id_id_parent_control_time_day_unit, "field 'mDayUnit'");
    target.mDayUnit = finder.castView(view, R.id.id_id_parent_control_time_day_unit, "field 'mDayUnit'");
    view = finder.findRequiredView(source, R.id.id_id_parent_control_time_hour_unit, "field 'mHourUnit'");
    target.mHourUnit = finder.castView(view, R.id.id_id_parent_control_time_hour_unit, "field 'mHourUnit'");
    view = finder.findRequiredView(source, R.id.id_parent_control_access_type, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.id_parent_control_access_type, "field 'typeText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views; ParentControlUpFragment.setmTimeDisplay tests
    // mDayUnit for null so it skips updates once this has run.
    target.btnBack = null;
    target.headerTitle = null;
    target.mDeviceImage = null;
    target.mTimeHourDisplay = null;
    target.mTimeDayDisplay = null;
    target.mTimeMinuteDisplay = null;
    target.upView = null;
    target.mDayUnit = null;
    target.mHourUnit = null;
    target.typeText = null;
  }
}
