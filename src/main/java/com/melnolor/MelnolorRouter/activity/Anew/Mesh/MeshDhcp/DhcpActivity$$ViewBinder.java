/*
 * Connects DhcpActivity's views and listeners. bind looks up each required view in the source,
 * casts it into the matching field, and wires the back button, the save button and the server list
 * to the activity's handlers. unbind clears the four fields again.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class DhcpActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp.DhcpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent, so every one of these views must exist in the
    // inflated layout.
    target.dhcpConflictIp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dhcp_conflict_ip, "field 'dhcpConflictIp'"), R.id.dhcp_conflict_ip, "field 'dhcpConflictIp'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops a click that follows another too quickly. Both buttons call
    // the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    // The list gets no field; only its item clicks are forwarded, and only the position is passed
    // on.
    view = (View) finder.findRequiredView(source, R.id.mesh_dhcpserver_list, "method 'onItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dhcpConflictIp = null;
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
  }
}
