/*
 * Looks up the eleven views of the Russian connection form by id in source, casts each to the type
 * of the matching field on the target activity, and on unbind sets those same fields to null so
 * the activity drops its references to the old views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideRussia;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views and the form of m_activity_guide_russia.
 */
public class GuideRussiaInternetSettingActivity$$ViewBinder<T extends GuideRussiaInternetSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if an id is missing from the layout, ButterKnife throws and names
    // the quoted field, so this list must follow both the layout and the activity's fields.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The server row is bound as a plain View because the activity only changes its visibility;
    // its label and input are bound separately.
    view = finder.findRequiredView(source, R.id.m_russia_server_layout, "field 'serverLayout'");
    target.serverLayout = finder.castView(view, R.id.m_russia_server_layout, "field 'serverLayout'");
    view = finder.findRequiredView(source, R.id.m_russia_server_label, "field 'serverLabel'");
    target.serverLabel = finder.castView(view, R.id.m_russia_server_label, "field 'serverLabel'");
    view = finder.findRequiredView(source, R.id.m_russia_server, "field 'etServer'");
    target.etServer = finder.castView(view, R.id.m_russia_server, "field 'etServer'");
    view = finder.findRequiredView(source, R.id.m_russia_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.m_russia_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.m_russia_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.m_russia_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.m_russia_mtu, "field 'etMtu'");
    target.etMtu = finder.castView(view, R.id.m_russia_mtu, "field 'etMtu'");
    view = finder.findRequiredView(source, R.id.m_russia_error, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.m_russia_error, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.m_russia_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.m_russia_next, "field 'btnNext'");
  }

  /**
   * Clears the same eleven fields as bind, in the same order; a field added to one method must be
   * added to the other.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.serverLayout = null;
    target.serverLabel = null;
    target.etServer = null;
    target.etAccount = null;
    target.etPwd = null;
    target.etMtu = null;
    target.tvError = null;
    target.btnNext = null;
  }
}
