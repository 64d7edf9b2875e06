/*
 * Connects ADActivity's three annotated view fields to their views by ID and forwards clicks on
 * the back button to ADActivity.onClick through a debouncing listener. bind() has to run before
 * the activity touches those fields; unbind() nulls them again but leaves the back-button listener
 * attached.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class ADActivity$$ViewBinder<T extends ADActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description string, if the layout lacks the ID, so
    // removing one of these views from the layout breaks binding.
    view = finder.findRequiredView(source, R.id.web_ad, "field 'webAd'");
    target.webAd = finder.castView(view, R.id.web_ad, "field 'webAd'");
    view = finder.findRequiredView(source, R.id.tv_text_title, "field 'tvTextTitle'");
    target.tvTextTitle = finder.castView(view, R.id.tv_text_title, "field 'tvTextTitle'");
    view = finder.findRequiredView(source, R.id.web_title_layout, "field 'webTitleLayout'");
    target.webTitleLayout = finder.castView(view, R.id.web_title_layout, "field 'webTitleLayout'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webAd = null;
    target.tvTextTitle = null;
    target.webTitleLayout = null;
  }
}
