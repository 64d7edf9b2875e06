/*
 * Connects the adapter row holder's four view fields to the views in its inflated row layout and
 * clears them again; bind looks up each id in the source row, casts it to the field's widget type
 * and stores it on the holder, and unbind nulls the same four fields so the holder stops
 * referencing the row views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class AORDevAdapter$AORHolder$$ViewBinder<T extends AORDevAdapter.AORHolder> implements ButterKnife.ViewBinder<T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails with an error naming the field if the row layout lacks this id,
        // so the row layout must declare all four ids.
        target.mItemIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.select_dev_item_icon,
                "field 'mItemIcon'"), R.id.select_dev_item_icon, "field 'mItemIcon'");
        target.mItemName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.select_dev_item_name,
                "field 'mItemName'"), R.id.select_dev_item_name, "field 'mItemName'");
        target.mItemCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.select_dev_item_check,
                "field 'mItemCheck'"), R.id.select_dev_item_check, "field 'mItemCheck'");
        target.mOtherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dev_other_name,
                "field 'mOtherName'"), R.id.dev_other_name, "field 'mOtherName'");
        
    }
    
    @Override
    public void unbind(T target)
    {
        target.mItemIcon = null;
        target.mItemName = null;
        target.mItemCheck = null;
        target.mOtherName = null;
    }
}
