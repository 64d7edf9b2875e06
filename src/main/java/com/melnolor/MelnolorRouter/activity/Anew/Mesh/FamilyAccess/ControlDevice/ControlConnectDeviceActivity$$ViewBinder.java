/*
 * Fills the eight fields of the device control screen from its layout. bind finds each required id
 * in the source, casts the view to the field's type and assigns it, and unbind nulls the same
 * fields. The add, remove and add-schedule buttons and the schedule list bound here are the ones
 * the activity then wires to its click handlers.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views, the device rows and the schedule list of m_activity_control_device.
 */
public class ControlConnectDeviceActivity$$ViewBinder<T extends ControlConnectDeviceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the layout makes this fail at once, with the field name from the text
   * argument in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.m_control_dev_count, "field 'tvDevCount'");
    target.tvDevCount = finder.castView(view, R.id.m_control_dev_count, "field 'tvDevCount'");
    view = finder.findRequiredView(source, R.id.m_control_dev_names, "field 'tvDevNames'");
    target.tvDevNames = finder.castView(view, R.id.m_control_dev_names, "field 'tvDevNames'");
    view = finder.findRequiredView(source, R.id.m_control_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.m_control_add, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.m_control_remove, "field 'btnRemove'");
    target.btnRemove = finder.castView(view, R.id.m_control_remove, "field 'btnRemove'");
    view = finder.findRequiredView(source, R.id.m_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.m_recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.m_control_add_schdule, "field 'btnAddSchdule'");
    target.btnAddSchdule = finder.castView(view, R.id.m_control_add_schdule, "field 'btnAddSchdule'");
  }

  /**
   * Nulls every field that bind assigns; keep both lists of fields in step when one is added.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvDevCount = null;
    target.tvDevNames = null;
    target.btnAdd = null;
    target.btnRemove = null;
    target.mRecycler = null;
    target.btnAddSchdule = null;
  }
}
