/*
 * Copies the cause and solution TextViews of a connect-help row into MyHolder's fields. bind looks
 * each one up by id, failing with the quoted field description when the id is missing, and casts
 * it. unbind clears both fields so the holder stops referencing the views.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class RecyclerConnectHelpAdapter$MyHolder$$ViewBinder<T extends RecyclerConnectHelpAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_help_tv_cause, "field 'mCause'");
    target.mCause = finder.castView(view, R.id.connect_help_tv_cause, "field 'mCause'");
    view = finder.findRequiredView(source, R.id.connect_help_tv_solution, "field 'mSolution'");
    target.mSolution = finder.castView(view, R.id.connect_help_tv_solution, "field 'mSolution'");
  }

  @Override public void unbind(T target) {
    target.mCause = null;
    target.mSolution = null;
  }
}
