/*
 * Wires the device-detail screen's views into its activity's fields and releases them again. bind
 * looks up each layout id in the given source and stores the cast view in the matching field of
 * the target. unbind sets the same seventeen fields back to null. Every lookup is required, so
 * bind must run after the layout is set, and the fields are usable only between bind and unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class OneDeviceInfoActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo.OneDeviceInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first finds the view by id, failing with the quoted field description if
     * the id is absent from the source. It then casts the view to the field's declared type,
     * failing with the same description if the view is of another type. The description string
     * only feeds those error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.dev_access_mark, "field 'devAccessMark'");
        target.devAccessMark = finder.castView(view, R.id.dev_access_mark, "field 'devAccessMark'");
        view = finder.findRequiredView(source, R.id.tv_dev_upload, "field 'tvDevUpload'");
        target.tvDevUpload = finder.castView(view, R.id.tv_dev_upload, "field 'tvDevUpload'");
        view = finder.findRequiredView(source, R.id.tv_dev_download, "field 'tvDevDownload'");
        target.tvDevDownload = finder.castView(view, R.id.tv_dev_download, "field 'tvDevDownload'");
        view = finder.findRequiredView(source, R.id.tv_one_dev_remark, "field 'tvOneDevRemark'");
        target.tvOneDevRemark = finder.castView(view, R.id.tv_one_dev_remark, "field 'tvOneDevRemark'");
        view = finder.findRequiredView(source, R.id.tv_one_dev_group, "field 'tvOneDevGroup'");
        target.tvOneDevGroup = finder.castView(view, R.id.tv_one_dev_group, "field 'tvOneDevGroup'");
        view = finder.findRequiredView(source, R.id.tv_one_dev_detail, "field 'tvOneDevDetail'");
        target.tvOneDevDetail = finder.castView(view, R.id.tv_one_dev_detail, "field 'tvOneDevDetail'");
        view = finder.findRequiredView(source, R.id.tv_one_dev_black, "field 'tvOneDevBlack'");
        target.tvOneDevBlack = finder.castView(view, R.id.tv_one_dev_black, "field 'tvOneDevBlack'");
        // castView takes its target type from the field being assigned, so changing a field's type
        // in the activity changes what this cast checks.
        view = finder.findRequiredView(source, R.id.iv_normal_back, "field 'ivNormalBack'");
        target.ivNormalBack = finder.castView(view, R.id.iv_normal_back, "field 'ivNormalBack'");
        view = finder.findRequiredView(source, R.id.dev_center_line, "field 'devCenterLine'");
        target.devCenterLine = finder.castView(view, R.id.dev_center_line, "field 'devCenterLine'");
        // These two unit views go into fields whose names do not follow their ids: the up-unit id
        // fills mUpUnit and the down-unit id fills mUnit. A rename must keep both sides in step.
        view = finder.findRequiredView(source, R.id.tv_speed_up_unit, "field 'mUpUnit'");
        target.mUpUnit = finder.castView(view, R.id.tv_speed_up_unit, "field 'mUpUnit'");
        view = finder.findRequiredView(source, R.id.tv_speed_down_unit, "field 'mUnit'");
        target.mUnit = finder.castView(view, R.id.tv_speed_down_unit, "field 'mUnit'");
        view = finder.findRequiredView(source, R.id.remarks_layout, "field 'remarksLayout'");
        target.remarksLayout = finder.castView(view, R.id.remarks_layout, "field 'remarksLayout'");
        view = finder.findRequiredView(source, R.id.group_layout, "field 'groupLayout'");
        target.groupLayout = finder.castView(view, R.id.group_layout, "field 'groupLayout'");
        view = finder.findRequiredView(source, R.id.upload_speed_layout, "field 'upLoadLayout'");
        target.upLoadLayout = finder.castView(view, R.id.upload_speed_layout, "field 'upLoadLayout'");
        view = finder.findRequiredView(source, R.id.download_speed_layout, "field 'downLoadLayout'");
        target.downLoadLayout = finder.castView(view, R.id.download_speed_layout, "field 'downLoadLayout'");
        view = finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
        target.mOtherName = finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
    }

    /**
     * Clears exactly the fields that bind set, so the views can be released along with the
     * activity. Any field added to bind needs a matching null here.
     */
    @Override public void unbind(T target) {
        target.tvTitleName = null;
        target.devAccessMark = null;
        target.tvDevUpload = null;
        target.tvDevDownload = null;
        target.tvOneDevRemark = null;
        target.tvOneDevGroup = null;
        target.tvOneDevDetail = null;
        target.tvOneDevBlack = null;
        target.ivNormalBack = null;
        target.devCenterLine = null;
        target.mUpUnit = null;
        target.mUnit = null;
        target.remarksLayout = null;
        target.groupLayout = null;
        target.upLoadLayout = null;
        target.downLoadLayout = null;
        target.mOtherName = null;
    }
}
