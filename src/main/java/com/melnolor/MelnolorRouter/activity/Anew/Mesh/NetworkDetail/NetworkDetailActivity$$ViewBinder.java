/*
 * Attaches the sixteen views of the network detail screen to the activity's fields through
 * ButterKnife, and clears them on unbind. bind resolves each id against the given source, checks
 * that it exists and casts it to the field's type. unbind nulls the same sixteen fields. Until
 * bind runs, every one of these fields is null, so the activity binds right after setting its
 * layout and before initValues touches them.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * The type bound limits the target to the network detail activity or a subclass, whose
 * package-visible fields are written directly.
 */
public class NetworkDetailActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkDetail.NetworkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. A missing id makes findRequiredView fail with the quoted field
    // description in its message, so the layout must contain all sixteen ids.
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.net_detail_status, "field 'netDetailStatus'");
    target.netDetailStatus = finder.castView(view, R.id.net_detail_status, "field 'netDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_version_title, "field 'tvVersionTitle'");
    target.tvVersionTitle = finder.castView(view, R.id.tv_version_title, "field 'tvVersionTitle'");
    view = finder.findRequiredView(source, R.id.net_detail_up_speed, "field 'upSpeed'");
    target.upSpeed = finder.castView(view, R.id.net_detail_up_speed, "field 'upSpeed'");
    // Several ids differ from their field names: net_detail_unit fills upUnit,
    // net_check_version_layout fills mCheckVersion and net_detail_inter_ip fills mIp. Renaming
    // either side means editing both together.
    view = finder.findRequiredView(source, R.id.net_detail_unit, "field 'upUnit'");
    target.upUnit = finder.castView(view, R.id.net_detail_unit, "field 'upUnit'");
    view = finder.findRequiredView(source, R.id.net_detail_down_speed, "field 'downSpeed'");
    target.downSpeed = finder.castView(view, R.id.net_detail_down_speed, "field 'downSpeed'");
    view = finder.findRequiredView(source, R.id.net_detail_down_unit, "field 'downUnit'");
    target.downUnit = finder.castView(view, R.id.net_detail_down_unit, "field 'downUnit'");
    view = finder.findRequiredView(source, R.id.net_detail_inter_access, "field 'netDetailInterAccess'");
    target.netDetailInterAccess = finder.castView(view, R.id.net_detail_inter_access, "field 'netDetailInterAccess'");
    view = finder.findRequiredView(source, R.id.net_detail_mask, "field 'netDetailMask'");
    target.netDetailMask = finder.castView(view, R.id.net_detail_mask, "field 'netDetailMask'");
    view = finder.findRequiredView(source, R.id.net_detail_gateway, "field 'netDetailGateway'");
    target.netDetailGateway = finder.castView(view, R.id.net_detail_gateway, "field 'netDetailGateway'");
    view = finder.findRequiredView(source, R.id.net_detail_dns1, "field 'netDetailDns1'");
    target.netDetailDns1 = finder.castView(view, R.id.net_detail_dns1, "field 'netDetailDns1'");
    view = finder.findRequiredView(source, R.id.net_detail_dns2, "field 'netDetailDns2'");
    target.netDetailDns2 = finder.castView(view, R.id.net_detail_dns2, "field 'netDetailDns2'");
    // This view is cast to RelativeLayout rather than TextView, matching the field's declared
    // type. A different widget at that id would make castView fail.
    view = finder.findRequiredView(source, R.id.net_check_version_layout, "field 'mCheckVersion'");
    target.mCheckVersion = finder.castView(view, R.id.net_check_version_layout, "field 'mCheckVersion'");
    view = finder.findRequiredView(source, R.id.net_detail_inter_ip, "field 'mIp'");
    target.mIp = finder.castView(view, R.id.net_detail_inter_ip, "field 'mIp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views once unbinding
    // happens.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.netDetailStatus = null;
    target.tvVersionTitle = null;
    target.upSpeed = null;
    target.upUnit = null;
    target.downSpeed = null;
    target.downUnit = null;
    target.netDetailInterAccess = null;
    target.netDetailMask = null;
    target.netDetailGateway = null;
    target.netDetailDns1 = null;
    target.netDetailDns2 = null;
    target.mCheckVersion = null;
    target.mIp = null;
  }
}
