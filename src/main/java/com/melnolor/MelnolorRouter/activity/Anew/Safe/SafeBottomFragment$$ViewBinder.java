/*
 * Connects SafeBottomFragment to its layout. bind finds each required view by id in the source,
 * casts it to the field's declared type and assigns it. This covers four toggle buttons and the
 * four status texts that can be shown in their place. unbind sets all eight fields back to null,
 * so fragment callbacks that finish after unbind can see null fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SafeBottomFragment$$ViewBinder<T extends SafeBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one. Its last argument names the field in the error raised when
    // the id is missing, and it is followed by a cast to the field's type.
    view = finder.findRequiredView(source, R.id.id_safe_check_manage_password, "field 'idSafeCheckManagePassword'");
    target.idSafeCheckManagePassword = finder.castView(view, R.id.id_safe_check_manage_password, "field 'idSafeCheckManagePassword'");
    view = finder.findRequiredView(source, R.id.id_safe_check_login_state, "field 'textLoginState'");
    target.textLoginState = finder.castView(view, R.id.id_safe_check_login_state, "field 'textLoginState'");
    view = finder.findRequiredView(source, R.id.id_safe_check_wifi_password, "field 'idSafeCheckWifiPassword'");
    target.idSafeCheckWifiPassword = finder.castView(view, R.id.id_safe_check_wifi_password, "field 'idSafeCheckWifiPassword'");
    view = finder.findRequiredView(source, R.id.id_safe_check_wl_state, "field 'textWlState'");
    target.textWlState = finder.castView(view, R.id.id_safe_check_wl_state, "field 'textWlState'");
    view = finder.findRequiredView(source, R.id.id_safe_check_hijack, "field 'idSafeCheckHijack'");
    target.idSafeCheckHijack = finder.castView(view, R.id.id_safe_check_hijack, "field 'idSafeCheckHijack'");
    view = finder.findRequiredView(source, R.id.id_safe_check_hijack_state, "field 'textHijackState'");
    target.textHijackState = finder.castView(view, R.id.id_safe_check_hijack_state, "field 'textHijackState'");
    view = finder.findRequiredView(source, R.id.id_safe_check_attack, "field 'idSafeCheckAttack'");
    target.idSafeCheckAttack = finder.castView(view, R.id.id_safe_check_attack, "field 'idSafeCheckAttack'");
    view = finder.findRequiredView(source, R.id.id_safe_check_attack_state, "field 'textAttackState'");
    target.textAttackState = finder.castView(view, R.id.id_safe_check_attack_state, "field 'textAttackState'");
  }

  /**
   * Clears the same eight fields that bind sets, so the fragment keeps no view references after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.idSafeCheckManagePassword = null;
    target.textLoginState = null;
    target.idSafeCheckWifiPassword = null;
    target.textWlState = null;
    target.idSafeCheckHijack = null;
    target.textHijackState = null;
    target.idSafeCheckAttack = null;
    target.textAttackState = null;
  }
}
