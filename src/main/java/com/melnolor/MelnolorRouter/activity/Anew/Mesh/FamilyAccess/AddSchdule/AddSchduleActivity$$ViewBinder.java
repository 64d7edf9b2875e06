/*
 * Binds the add-schedule screen's views to the fields of an AddSchduleActivity instance, which
 * calls ButterKnife.bind in onCreate. bind looks up each required view by its resource id in
 * source and casts it to the field's type. It stores the result in the target's package-visible
 * field and attaches a text watcher to the name field that forwards edits to the target. unbind
 * later sets those same fields back to null. bind has to run before the activity touches any bound
 * field, because until then every field is null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class AddSchduleActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. The quoted description names the field, and
   * for the name field also the method, so that ButterKnife's failure message points at the right
   * binding when an id is missing from the inflated layout or the view has an incompatible type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tlb_enable_switch, "field 'mEnableSwitch'");
    target.mEnableSwitch = finder.castView(view, R.id.tlb_enable_switch, "field 'mEnableSwitch'");
    // The name field is both assigned and wired to a listener, which is why its description
    // mentions the afterTextChanged method as well as the field.
    view = finder.findRequiredView(source, R.id.tv_schdule_name, "field 'mSchduleName' and method 'afterTextChanged'");
    target.mSchduleName = finder.castView(view, R.id.tv_schdule_name, "field 'mSchduleName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the after-change callback matters here, so the two other TextWatcher callbacks are
      // left empty.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // This hands the live Editable to the activity, which may delete characters from it or
        // replace the text in place.
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_start, "field 'tvAddStart'");
    target.tvAddStart = finder.castView(view, R.id.tv_add_start, "field 'tvAddStart'");
    view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout'");
    target.startLayout = finder.castView(view, R.id.start_layout, "field 'startLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_end, "field 'tvAddEnd'");
    target.tvAddEnd = finder.castView(view, R.id.tv_add_end, "field 'tvAddEnd'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    view = finder.findRequiredView(source, R.id.select_time_layout, "field 'selectTimeLayout'");
    target.selectTimeLayout = finder.castView(view, R.id.select_time_layout, "field 'selectTimeLayout'");
    view = finder.findRequiredView(source, R.id.btn_schdule_save, "field 'mSchduleSave'");
    target.mSchduleSave = finder.castView(view, R.id.btn_schdule_save, "field 'mSchduleSave'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
    view = finder.findRequiredView(source, R.id.maintance_list, "field 'maintanceList'");
    target.maintanceList = finder.castView(view, R.id.maintance_list, "field 'maintanceList'");
    view = finder.findRequiredView(source, R.id.star_picker_hour, "field 'starHour'");
    target.starHour = finder.castView(view, R.id.star_picker_hour, "field 'starHour'");
    view = finder.findRequiredView(source, R.id.start_picker_minu, "field 'startMinu'");
    target.startMinu = finder.castView(view, R.id.start_picker_minu, "field 'startMinu'");
    view = finder.findRequiredView(source, R.id.start_picker_layout, "field 'startPickerLayout'");
    target.startPickerLayout = finder.castView(view, R.id.start_picker_layout, "field 'startPickerLayout'");
    view = finder.findRequiredView(source, R.id.end_picker_hour, "field 'endHour'");
    target.endHour = finder.castView(view, R.id.end_picker_hour, "field 'endHour'");
    view = finder.findRequiredView(source, R.id.end_picker_minu, "field 'endMinu'");
    target.endMinu = finder.castView(view, R.id.end_picker_minu, "field 'endMinu'");
    view = finder.findRequiredView(source, R.id.end_picker_layout, "field 'endPickerLayout'");
    target.endPickerLayout = finder.castView(view, R.id.end_picker_layout, "field 'endPickerLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity no longer references
   * its views after unbinding. The text watcher added in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.mEnableSwitch = null;
    target.mSchduleName = null;
    target.tvAddStart = null;
    target.startLayout = null;
    target.tvAddEnd = null;
    target.endLayout = null;
    target.selectTimeLayout = null;
    target.mSchduleSave = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.maintanceList = null;
    target.starHour = null;
    target.startMinu = null;
    target.startPickerLayout = null;
    target.endHour = null;
    target.endMinu = null;
    target.endPickerLayout = null;
    target.contentLayout = null;
  }
}
