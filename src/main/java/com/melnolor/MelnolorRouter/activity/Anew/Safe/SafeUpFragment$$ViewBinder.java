/*
 * Connects the views of the safety result screen to the matching fields of a SafeUpFragment and
 * releases them again. bind looks up each of sixteen ids in the given source through the
 * ButterKnife finder and casts each view to the type of its field. unbind sets the same sixteen
 * fields back to null, so the fragment's view fields hold views only between these two calls.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.newview.SafeView;
import com.melnolor.MelnolorRouter.view.newview.TextSwitchView;

/**
 * The bound on T lets this binder fill any SafeUpFragment subclass. It writes the fields directly,
 * which works only because they are not private and this class is in the same package.
 */
public class SafeUpFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Safe.SafeUpFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each pair of lines stores its view before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.id_safe_icon, "field 'idSafeIcon'");
        target.idSafeIcon = finder.castView(view, R.id.id_safe_icon, "field 'idSafeIcon'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.id_safe_textswitch_hundred, "field 'idSafeTextswitchHundred'");
        target.idSafeTextswitchHundred = finder.castView(view, R.id.id_safe_textswitch_hundred, "field 'idSafeTextswitchHundred'");
        view = finder.findRequiredView(source, R.id.id_safe_textswitch_ten, "field 'idSafeTextswitchTen'");
        target.idSafeTextswitchTen = finder.castView(view, R.id.id_safe_textswitch_ten, "field 'idSafeTextswitchTen'");
        view = finder.findRequiredView(source, R.id.id_safe_textswitch_one, "field 'idSafeTextswitchOne'");
        target.idSafeTextswitchOne = finder.castView(view, R.id.id_safe_textswitch_one, "field 'idSafeTextswitchOne'");
        view = finder.findRequiredView(source, R.id.id_safe_check_tips, "field 'idSafeCheckTips'");
        target.idSafeCheckTips = finder.castView(view, R.id.id_safe_check_tips, "field 'idSafeCheckTips'");
        view = finder.findRequiredView(source, R.id.id_safe_mark, "field 'idSafeMark'");
        target.idSafeMark = finder.castView(view, R.id.id_safe_mark, "field 'idSafeMark'");
        // The id and the field name differ here (id_safe_restart_check goes to mRestartCheck), and
        // the description string follows the field name.
        view = finder.findRequiredView(source, R.id.id_safe_restart_check, "field 'mRestartCheck'");
        target.mRestartCheck = finder.castView(view, R.id.id_safe_restart_check, "field 'mRestartCheck'");
		// The six mask images are bound last, an up and a down image for each of the three digit
		// places. The fragment changes their backgrounds together whenever the score colour
		// changes.
		view = finder.findRequiredView(source, R.id.safe_mask_hunderd_up, "field 'safeMaskHunderdUp'");
        target.safeMaskHunderdUp = finder.castView(view, R.id.safe_mask_hunderd_up, "field 'safeMaskHunderdUp'");
		view = finder.findRequiredView(source, R.id.safe_mask_hunderd_down, "field 'safeMaskHunderdDown'");
        target.safeMaskHunderdDown = finder.castView(view, R.id.safe_mask_hunderd_down, "field 'safeMaskHunderdDown'");
		view = finder.findRequiredView(source, R.id.safe_mask_ten_up, "field 'safeMaskTenUp'");
        target.safeMaskTenUp = finder.castView(view, R.id.safe_mask_ten_up, "field 'safeMaskTenUp'");
		view = finder.findRequiredView(source, R.id.safe_mask_ten_down, "field 'safeMaskTenDown'");
        target.safeMaskTenDown = finder.castView(view, R.id.safe_mask_ten_down, "field 'safeMaskTenDown'");
		view = finder.findRequiredView(source, R.id.safe_mask_one_up, "field 'safeMaskOneUp'");
        target.safeMaskOneUp = finder.castView(view, R.id.safe_mask_one_up, "field 'safeMaskOneUp'");
		view = finder.findRequiredView(source, R.id.safe_mask_one_down, "field 'safeMaskOneDown'");
        target.safeMaskOneDown = finder.castView(view, R.id.safe_mask_one_down, "field 'safeMaskOneDown'");
	}

    @Override
    public void unbind(T target) {
        target.idSafeIcon = null;
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.idSafeTextswitchHundred = null;
        target.idSafeTextswitchTen = null;
        target.idSafeTextswitchOne = null;
        target.idSafeCheckTips = null;
        target.idSafeMark = null;
        target.mRestartCheck = null;
        target.safeMaskHunderdUp = null;
        target.safeMaskHunderdDown = null;
        target.safeMaskTenUp = null;
        target.safeMaskTenDown = null;
        target.safeMaskOneUp = null;
        target.safeMaskOneDown = null;
	}
}
