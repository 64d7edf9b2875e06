/*
 * Binds the fragment's list view: bind looks up the required view with id
 * help_feedback_expandable_list_view in the source, casts it to ExpandableListView and stores it
 * in mQuestionLv, and unbind sets that field back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CommonQuestion;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class CommonQuestionFragment$$ViewBinder<T extends CommonQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_feedback_expandable_list_view, "field 'mQuestionLv'");
    target.mQuestionLv = (ExpandableListView) finder.castView(view, R.id.help_feedback_expandable_list_view, "field 'mQuestionLv'");
  }

  @Override public void unbind(T target) {
    target.mQuestionLv = null;
  }
}
