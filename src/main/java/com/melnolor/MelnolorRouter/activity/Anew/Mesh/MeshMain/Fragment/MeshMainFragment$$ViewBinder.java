/*
 * Wires the fragment's view fields to the views in its inflated layout, and clears them again.
 * When ButterKnife.bind runs from the fragment's onCreateView, bind looks up each id in source and
 * stores the result in the matching field of target. unbind sets the same 20 fields back to null.
 * Each field must appear in both methods, so a field added to the fragment needs a line in bind
 * and one in unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class MeshMainFragment$$ViewBinder<T extends MeshMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar_header, "field 'toolbar'"), R.id.id_toolbar_header, "field 'toolbar'");
        target.titleToolBar = finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar_title, "field 'titleToolBar'"), R.id.id_toolbar_title, "field 'titleToolBar'");
        target.headerMenu = finder.castView((View) finder.findRequiredView(source, R.id.id_menu, "field 'headerMenu'"), R.id.id_menu, "field 'headerMenu'");
        target.mTitleExplosionIcon = finder.castView((View) finder.findRequiredView(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'"), R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
        target.titleLine = finder.castView((View) finder.findRequiredView(source, R.id.id_title_line, "field 'titleLine'"), R.id.id_title_line, "field 'titleLine'");
        // clickView is declared as plain View, so the found view is stored directly with no
        // castView step; meshPageTroubleLayout and mesh_home_page_layout below are handled the
        // same way.
        target.clickView = (View) finder.findRequiredView(source, R.id.id_click, "field 'clickView'");
        target.fragmentcontent = finder.castView((View) finder.findRequiredView(source, R.id.id_connect_devices_fragment, "field 'fragmentcontent'"), R.id.id_connect_devices_fragment, "field 'fragmentcontent'");
        target.mShowDevNum = finder.castView((View) finder.findRequiredView(source, R.id.show_connect_dev_layout, "field 'mShowDevNum'"), R.id.show_connect_dev_layout, "field 'mShowDevNum'");
        target.meshPageDevNum = finder.castView((View) finder.findRequiredView(source, R.id.mesh_page_dev_num, "field 'meshPageDevNum'"), R.id.mesh_page_dev_num, "field 'meshPageDevNum'");
        target.meshPageUpRoate = finder.castView((View) finder.findRequiredView(source, R.id.mesh_page_up_roate, "field 'meshPageUpRoate'"), R.id.mesh_page_up_roate, "field 'meshPageUpRoate'");
        target.meshPageDownRoate = finder.castView((View) finder.findRequiredView(source, R.id.mesh_page_down_roate, "field 'meshPageDownRoate'"), R.id.mesh_page_down_roate, "field 'meshPageDownRoate'");
        target.tvMeshSpeedUpUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_mesh_speed_up_unit, "field 'tvMeshSpeedUpUnit'"), R.id.tv_mesh_speed_up_unit, "field 'tvMeshSpeedUpUnit'");
        target.tvMeshSpeedDownUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_mesh_speed_down_unit, "field 'tvMeshSpeedDownUnit'"), R.id.tv_mesh_speed_down_unit, "field 'tvMeshSpeedDownUnit'");
        target.meshPageNetStatus = finder.castView((View) finder.findRequiredView(source, R.id.mesh_page_net_status, "field 'meshPageNetStatus'"), R.id.mesh_page_net_status, "field 'meshPageNetStatus'");
        target.meshPageErrorImg = finder.castView((View) finder.findRequiredView(source, R.id.mesh_page_error_img, "field 'meshPageErrorImg'"), R.id.mesh_page_error_img, "field 'meshPageErrorImg'");
        target.meshPageErrorInfo = finder.castView((View) finder.findRequiredView(source, R.id.mesh_page_error_info, "field 'meshPageErrorInfo'"), R.id.mesh_page_error_info, "field 'meshPageErrorInfo'");
        target.meshPageTroubleNext = finder.castView((View) finder.findRequiredView(source, R.id.mesh_page_trouble_next, "field 'meshPageTroubleNext'"), R.id.mesh_page_trouble_next, "field 'meshPageTroubleNext'");
        target.meshPageTroubleLayout = (View) finder.findRequiredView(source, R.id.mesh_page_trouble_layout, "field 'meshPageTroubleLayout'");
        target.meshTopologicalNotes = finder.castView((View) finder.findRequiredView(source, R.id.mesh_topological_notes, "field 'meshTopologicalNotes'"), R.id.mesh_topological_notes, "field 'meshTopologicalNotes'");
        target.mesh_home_page_layout = (View) finder.findRequiredView(source, R.id.mesh_home_page_layout, "field 'mesh_home_page_layout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.titleToolBar = null;
        target.headerMenu = null;
        target.mTitleExplosionIcon = null;
        target.titleLine = null;
        target.clickView = null;
        target.fragmentcontent = null;
        target.mShowDevNum = null;
        target.meshPageDevNum = null;
        target.meshPageUpRoate = null;
        target.meshPageDownRoate = null;
        target.tvMeshSpeedUpUnit = null;
        target.tvMeshSpeedDownUnit = null;
        target.meshPageNetStatus = null;
        target.meshPageErrorImg = null;
        target.meshPageErrorInfo = null;
        target.meshPageTroubleNext = null;
        target.meshPageTroubleLayout = null;
        target.meshTopologicalNotes = null;
        target.mesh_home_page_layout = null;
    }
}
