/*
 * Connects MeshStaticFragment's layout to its fields. bind looks up each required view by numeric
 * id and casts it into the matching CleanableEditText field. For the IP, mask, gateway and primary
 * DNS boxes it also adds a TextWatcher that forwards to the fragment's afterTextChanged. The
 * secondary DNS box is bound without a watcher, so typing in it never re-runs that check. unbind
 * clears all five fields, while the watchers stay attached to the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.staticFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;

/**
 * Binds fields and listeners for any MeshStaticFragment subtype passed as target.
 */
public class MeshStaticFragment$$ViewBinder<T extends MeshStaticFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing view using this description instead of handing back null,
    // so the cast and listener below always get a real view.
    view = finder.findRequiredView(source, 2131296596, "field 'etStaticIp' and method 'afterTextChanged'");
    target.etStaticIp = finder.castView(view, 2131296596, "field 'etStaticIp'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // target is final so this anonymous watcher can reach the fragment when text changes
        // later.
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, 2131296597, "field 'etStaticMask' and method 'afterTextChanged'");
    target.etStaticMask = finder.castView(view, 2131296597, "field 'etStaticMask'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, 2131296595, "field 'etStaticGateway' and method 'afterTextChanged'");
    target.etStaticGateway = finder.castView(view, 2131296595, "field 'etStaticGateway'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, 2131296593, "field 'etStaticDns1' and method 'afterTextChanged'");
    target.etStaticDns1 = finder.castView(view, 2131296593, "field 'etStaticDns1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    // This box uses R.id.et_static_dns2 and gets no listener, which matches the fragment's enable
    // check ignoring the secondary DNS.
    view = finder.findRequiredView(source, R.id.et_static_dns2, "field 'etStaticDns2'");
    target.etStaticDns2 = finder.castView(view, R.id.et_static_dns2, "field 'etStaticDns2'");
  }

  /**
   * ButterKnife.unbind, called from the fragment's onDestroyView, ends here and drops the
   * fragment's references to the destroyed views.
   */
  @Override public void unbind(T target) {
    target.etStaticIp = null;
    target.etStaticMask = null;
    target.etStaticGateway = null;
    target.etStaticDns1 = null;
    target.etStaticDns2 = null;
  }
}
