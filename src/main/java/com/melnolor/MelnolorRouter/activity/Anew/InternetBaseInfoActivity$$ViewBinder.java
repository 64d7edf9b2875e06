/*
 * Connects the internet-info screen's fields to views in its inflated layout and disconnects them
 * again. bind looks up each required view by id and casts it to the field's type. unbind sets
 * every field back to null, and the activity's network callback checks for that before it touches
 * the screen.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class InternetBaseInfoActivity$$ViewBinder<T extends InternetBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted field name
        // goes into that error message.
        view = finder.findRequiredView(source, R.id.id_internet_base_info_list, "field 'baseInfoList'");
        target.baseInfoList = (RecyclerView) finder.castView(view, R.id.id_internet_base_info_list, "field 'baseInfoList'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // The title divider is stored as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.id_title_line, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.internet_info_soft_version_name, "field 'versionName'");
        target.versionName = (TextView) finder.castView(view, R.id.internet_info_soft_version_name, "field 'versionName'");
    }

    @Override
    public void unbind(T target) {
        target.baseInfoList = null;
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.viewLine = null;
        target.versionName = null;
    }
}
