/*
 * Connects the six annotated view fields of the connection help screen to views in its layout: the
 * header controls, the problem image, the question text, and the list of causes and solutions.
 * bind finds each view by resource id as a required view, so a missing id fails during bind with
 * the quoted field name. It then casts the view to the declared field type, including the
 * RecyclerView. unbind nulls the same six fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectHelpActivity$$ViewBinder<T extends ConnectHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.connect_help_image, "field 'connectHelpImage'");
    target.connectHelpImage = finder.castView(view, R.id.connect_help_image, "field 'connectHelpImage'");
    view = finder.findRequiredView(source, R.id.connect_help_tv_q, "field 'connectHelpTvQ'");
    target.connectHelpTvQ = finder.castView(view, R.id.connect_help_tv_q, "field 'connectHelpTvQ'");
    view = finder.findRequiredView(source, R.id.connect_help_lv_solv, "field 'connectHelpLvSolv'");
    target.connectHelpLvSolv = finder.castView(view, R.id.connect_help_lv_solv, "field 'connectHelpLvSolv'");
  }

  /**
   * The fields stay null afterwards, so nothing should use them once the screen is unbound.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.connectHelpImage = null;
    target.connectHelpTvQ = null;
    target.connectHelpLvSolv = null;
  }
}
