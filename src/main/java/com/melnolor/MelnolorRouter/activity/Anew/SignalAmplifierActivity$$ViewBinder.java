/*
 * Binds the save text and header title fields of the signal amplifier screen. It routes clicks on
 * the buy button and the back button to `target.onClick` through `DebouncingOnClickListener`,
 * which ignores repeated clicks that arrive in quick succession. `unbind` clears only the two
 * fields and leaves the click listeners attached to their views.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class SignalAmplifierActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SignalAmplifierActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvSave = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'"));
    target.headerTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'"));
    ((View)finder.findRequiredView(source, R.id.signal_amplifier_btn_buy, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btn_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    target.tvSave = null;
    target.headerTitle = null;
  }
}
