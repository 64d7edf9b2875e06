/*
 * Connects the about screen's widgets to the fields of AboutActivity. bind looks up fifteen views
 * by resource id in the source and stores each in the matching package-private field of the
 * target, casting it to that field's declared type. unbind sets those same fields back to null.
 * The pair only works if every id exists in the inflated layout and every field name and type
 * still match the activity's declarations; renaming or retyping a bound field in the activity
 * means updating both methods here.
 */
package com.melnolor.MelnolorRouter.activity.Anew.About;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Generic over T so the same binder also serves subclasses of AboutActivity, since only the fields
 * declared there are touched.
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView converts to the field's declared type (ImageButton here), so changing a field's
        // type in the activity needs no edit in this line, but the layout view must really be of
        // that type.
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.about_tv_app_old_version, "field 'aboutTvAppOldVersion'");
        target.aboutTvAppOldVersion = finder.castView(view, R.id.about_tv_app_old_version, "field 'aboutTvAppOldVersion'");
        view = finder.findRequiredView(source, R.id.about_tv_app_new_version, "field 'aboutTvAppNewVersion'");
        target.aboutTvAppNewVersion = finder.castView(view, R.id.about_tv_app_new_version, "field 'aboutTvAppNewVersion'");
        view = finder.findRequiredView(source, R.id.about_layout_app_version_update, "field 'aboutLayoutAppVersionUpdate'");
        target.aboutLayoutAppVersionUpdate = finder.castView(view, R.id.about_layout_app_version_update, "field 'aboutLayoutAppVersionUpdate'");
        view = finder.findRequiredView(source, R.id.about_layout_official_websitee, "field 'aboutLayoutOfficialWebsitee'");
        target.aboutLayoutOfficialWebsitee = finder.castView(view, R.id.about_layout_official_websitee, "field 'aboutLayoutOfficialWebsitee'");
        view = finder.findRequiredView(source, R.id.about_layout_weibo, "field 'aboutLayoutWeibo'");
        target.aboutLayoutWeibo = finder.castView(view, R.id.about_layout_weibo, "field 'aboutLayoutWeibo'");
        view = finder.findRequiredView(source, R.id.about_layout_weixing, "field 'aboutLayoutWeixing'");
        target.aboutLayoutWeixing = finder.castView(view, R.id.about_layout_weixing, "field 'aboutLayoutWeixing'");
        view = finder.findRequiredView(source, R.id.about_layout_qq, "field 'aboutLayoutQq'");
        target.aboutLayoutQq = finder.castView(view, R.id.about_layout_qq, "field 'aboutLayoutQq'");
        view = finder.findRequiredView(source, R.id.about_tv_has_new_version, "field 'hasNewVersionTv'");
        target.hasNewVersionTv = finder.castView(view, R.id.about_tv_has_new_version, "field 'hasNewVersionTv'");
        view = finder.findRequiredView(source, R.id.about_rotate_imageview, "field 'roateImageView'");
        target.roateImageView = finder.castView(view, R.id.about_rotate_imageview, "field 'roateImageView'");
        view = finder.findRequiredView(source, R.id.youTube_layout, "field 'mYouTubeLayout'");
        target.mYouTubeLayout = finder.castView(view, R.id.youTube_layout, "field 'mYouTubeLayout'");
        // mQQline is declared as a plain View, so the found view is assigned directly with no
        // cast.
        view = finder.findRequiredView(source, R.id.line_qq, "field 'mQQline'");
        target.mQQline = view;
        view = finder.findRequiredView(source, R.id.tv_rightt, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_rightt, "field 'tvRight'");
    }

    /**
     * Clears every field that bind set, so the activity stops referring to its views; any field
     * added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.aboutTvAppOldVersion = null;
        target.aboutTvAppNewVersion = null;
        target.aboutLayoutAppVersionUpdate = null;
        target.aboutLayoutOfficialWebsitee = null;
        target.aboutLayoutWeibo = null;
        target.aboutLayoutWeixing = null;
        target.aboutLayoutQq = null;
        target.hasNewVersionTv = null;
        target.roateImageView = null;
        target.mYouTubeLayout = null;
        target.mQQline = null;
        target.tvRight = null;
    }
}
