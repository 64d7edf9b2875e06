/*
 * Butter Knife view binder for the connection-mode chooser. bind looks up thirteen required views
 * by id: the header views, plus a check icon and a tappable row for each of PPPoE, DHCP, static,
 * PPTP and L2TP. It casts each into the activity field of the same name. A debouncing listener on
 * each of the five rows forwards taps to the activity's onClick. unbind sets all thirteen fields
 * back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class SettingGuideChooseNetModeActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuideChooseNetModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button gets no listener here; the activity attaches its own in onCreate.
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    // The icon and row ids pair up by protocol, for example id_choose_pppoe with id_ppoe_item. The
    // activity shows the icon of the row that was tapped.
    target.mChoosePppoeStae = finder.castView(finder.findRequiredView(source, R.id.id_choose_pppoe, "field 'mChoosePppoeStae'"), R.id.id_choose_pppoe, "field 'mChoosePppoeStae'");
    view = finder.findRequiredView(source, R.id.id_ppoe_item, "field 'mPpoeItem' and method 'onClick'");
    target.mPpoeItem = finder.castView(view, R.id.id_ppoe_item, "field 'mPpoeItem'");
    // Each row gets its own debouncing listener, so a quick double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChooseDhcpState = finder.castView(finder.findRequiredView(source, R.id.id_choose_dhcp, "field 'mChooseDhcpState'"), R.id.id_choose_dhcp, "field 'mChooseDhcpState'");
    view = finder.findRequiredView(source, R.id.id_dhcp_item, "field 'mDhcpItem' and method 'onClick'");
    target.mDhcpItem = finder.castView(view, R.id.id_dhcp_item, "field 'mDhcpItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChooseStaticState = finder.castView(finder.findRequiredView(source, R.id.id_choose_static, "field 'mChooseStaticState'"), R.id.id_choose_static, "field 'mChooseStaticState'");
    view = finder.findRequiredView(source, R.id.id_static_item, "field 'mStaticItem' and method 'onClick'");
    target.mStaticItem = finder.castView(view, R.id.id_static_item, "field 'mStaticItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChoosePptpState = finder.castView(finder.findRequiredView(source, R.id.id_choose_pptp, "field 'mChoosePptpState'"), R.id.id_choose_pptp, "field 'mChoosePptpState'");
    view = finder.findRequiredView(source, R.id.id_pptp_item, "field 'mPptpItem' and method 'onClick'");
    target.mPptpItem = finder.castView(view, R.id.id_pptp_item, "field 'mPptpItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChooseL2TPState = finder.castView(finder.findRequiredView(source, R.id.id_choose_L2TP, "field 'mChooseL2TPState'"), R.id.id_choose_L2TP, "field 'mChooseL2TPState'");
    view = finder.findRequiredView(source, R.id.id_l2tp_item, "field 'mL2tpItem' and method 'onClick'");
    target.mL2tpItem = finder.castView(view, R.id.id_l2tp_item, "field 'mL2tpItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so no view reference stays in the activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mChoosePppoeStae = null;
    target.mPpoeItem = null;
    target.mChooseDhcpState = null;
    target.mDhcpItem = null;
    target.mChooseStaticState = null;
    target.mStaticItem = null;
    target.mChoosePptpState = null;
    target.mPptpItem = null;
    target.mChooseL2TPState = null;
    target.mL2tpItem = null;
  }
}
