/*
 * Connects the fragment's nine view fields to its inflated layout. bind looks up each id under
 * source, failing if the view is missing, then casts it to the field's type and assigns it. unbind
 * sets each of those fields back to null so the fragment stops holding the views. The type
 * parameter T lets the same binder serve ParentControlTimeLimitFragment and its subclasses.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlTimeLimit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.numberpicker.NumberPicker;

public class ParentControlTimeLimitFragment$$ViewBinder<T extends ParentControlTimeLimitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup; the string passed with each id names the target
    // field and appears in the error raised when the view is absent or of the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.id_time_limit_start_hour, "field 'startHourPicker'");
    target.startHourPicker = finder.castView(view, R.id.id_time_limit_start_hour, "field 'startHourPicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_start_minute, "field 'startMinutePicker'");
    target.startMinutePicker = finder.castView(view, R.id.id_time_limit_start_minute, "field 'startMinutePicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_end_hour, "field 'endHourPicker'");
    target.endHourPicker = finder.castView(view, R.id.id_time_limit_end_hour, "field 'endHourPicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_end_minute, "field 'endMinutePicker'");
    target.endMinutePicker = finder.castView(view, R.id.id_time_limit_end_minute, "field 'endMinutePicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_days_text, "field 'daysText'");
    target.daysText = finder.castView(view, R.id.id_time_limit_days_text, "field 'daysText'");
    view = finder.findRequiredView(source, R.id.id_time_limit_item, "field 'daysItem'");
    target.daysItem = finder.castView(view, R.id.id_time_limit_item, "field 'daysItem'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.tv_save, "field 'btn_save'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'");
    target.mHeaderTitle = finder.castView(view, R.id.header_title, "field 'mHeaderTitle'");
  }

  @Override
  public void unbind(T target) {
    target.startHourPicker = null;
    target.startMinutePicker = null;
    target.endHourPicker = null;
    target.endMinutePicker = null;
    target.daysText = null;
    target.daysItem = null;
    target.btn_save = null;
    target.backBtn = null;
    target.mHeaderTitle = null;
  }
}
