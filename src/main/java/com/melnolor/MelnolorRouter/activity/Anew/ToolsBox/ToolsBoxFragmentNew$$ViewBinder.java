/*
 * Connects each view field of a ToolsBoxFragmentNew to the view with the matching id in the given
 * source, and clears the same twelve fields on unbind. bind must run before the fragment touches
 * any of these fields. unbind leaves them all null, so code that reads them later has to
 * null-check them, as the fragment does in reFreshRouterAction and showUpdateState.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolsBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.MyGridView;

public class ToolsBoxFragmentNew$$ViewBinder<T extends ToolsBoxFragmentNew> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks the id up in source and fails, naming the field, if
     * the id is absent. castView then casts the view to the field's declared type and fails with
     * the same description on a type mismatch. The quoted string is used only in those failure
     * messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_tools_box_more_action, "field 'moreAction'");
        target.moreAction = finder.castView(view, R.id.id_tools_box_more_action, "field 'moreAction'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.id_toolbox_router_setting_one_item, "field 'mToolboxRouterSettingOneItem'");
        target.mToolboxRouterSettingOneItem = finder.castView(view, R.id.id_toolbox_router_setting_one_item, "field 'mToolboxRouterSettingOneItem'");
        view = finder.findRequiredView(source, R.id.id_toolbox_router_setting_more_item, "field 'mToolboxRouterSettingMoreItem'");
        target.mToolboxRouterSettingMoreItem = finder.castView(view, R.id.id_toolbox_router_setting_more_item, "field 'mToolboxRouterSettingMoreItem'");
        view = finder.findRequiredView(source, R.id.id_tool_box_more_text, "field 'mMoreText'");
        target.mMoreText = finder.castView(view, R.id.id_tool_box_more_text, "field 'mMoreText'");
        view = finder.findRequiredView(source, R.id.id_toolbox_more_icon, "field 'mMoreIcon'");
        target.mMoreIcon = finder.castView(view, R.id.id_toolbox_more_icon, "field 'mMoreIcon'");
        view = finder.findRequiredView(source, R.id.id_toolbox_intelligent_application, "field 'mToolboxIntelligentApplication'");
        target.mToolboxIntelligentApplication = finder.castView(view, R.id.id_toolbox_intelligent_application, "field 'mToolboxIntelligentApplication'");
        view = finder.findRequiredView(source, R.id.id_toolbox_move_view, "field 'mToolboxMoveView'");
        target.mToolboxMoveView = finder.castView(view, R.id.id_toolbox_move_view, "field 'mToolboxMoveView'");
        view = finder.findRequiredView(source, R.id.id_toolbox_all, "field 'mToolboxAll'");
        target.mToolboxAll = finder.castView(view, R.id.id_toolbox_all, "field 'mToolboxAll'");
        view = finder.findRequiredView(source, R.id.id_tollbox_srco, "field 'mScrowView'");
        target.mScrowView = finder.castView(view, R.id.id_tollbox_srco, "field 'mScrowView'");
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment stops holding views from a
     * layout that is being torn down.
     */
    @Override public void unbind(T target) {
        target.moreAction = null;
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mToolboxRouterSettingOneItem = null;
        target.mToolboxRouterSettingMoreItem = null;
        target.mMoreText = null;
        target.mMoreIcon = null;
        target.mToolboxIntelligentApplication = null;
        target.mToolboxMoveView = null;
        target.mToolboxAll = null;
        target.mScrowView = null;
    }
}
