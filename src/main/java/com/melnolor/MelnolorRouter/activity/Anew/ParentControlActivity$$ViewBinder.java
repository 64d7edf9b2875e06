/*
 * Looks up five required views of the parent-control screen by resource id, casts each one to its
 * widget type and stores it in the matching field of the target activity. `unbind` sets the same
 * five fields back to null. `bind` has to run after the layout is set, because `findRequiredView`
 * needs the views to be present in the source. The field-name strings are passed so that a missing
 * view or a wrong type can be reported by field.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ParentControlActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.ParentControlActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.parentControlSwitch = ((ToggleButton)finder.castView((View)finder.findRequiredView(source, R.id.id_parent_control_switch, "field 'parentControlSwitch'"), R.id.id_parent_control_switch, "field 'parentControlSwitch'"));
    target.timeState = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.id_parent_control_time_text, "field 'timeState'"), R.id.id_parent_control_time_text, "field 'timeState'"));
    target.urlState = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.id_parent_control_url_limit_text, "field 'urlState'"), R.id.id_parent_control_url_limit_text, "field 'urlState'"));
    target.timeItem = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.id_parent_control_time_item, "field 'timeItem'"), R.id.id_parent_control_time_item, "field 'timeItem'"));
    target.urlItem = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.id_parent_control_url_limit_item, "field 'urlItem'"), R.id.id_parent_control_url_limit_item, "field 'urlItem'"));
  }

  /**
   * Only the field references are dropped here, so any use of these fields after this call sees
   * null.
   */
  @Override
  public void unbind(T target)
  {
    target.parentControlSwitch = null;
    target.timeState = null;
    target.urlState = null;
    target.timeItem = null;
    target.urlItem = null;
  }
}
