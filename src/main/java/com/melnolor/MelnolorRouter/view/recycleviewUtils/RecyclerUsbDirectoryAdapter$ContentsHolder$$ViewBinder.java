/*
 * Copies the five views of a USB directory row into ContentsHolder's fields: the file name text,
 * the time-and-size text, the file icon, the checkbox and the arrow icon. bind looks each one up
 * by id, failing with the quoted field description when an id is missing, and casts it to the
 * field's type. unbind clears all five so the holder stops referencing the views.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class RecyclerUsbDirectoryAdapter$ContentsHolder$$ViewBinder<T extends RecyclerUsbDirectoryAdapter.ContentsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filename_tv, "field 'fileNametv'");
    // castView's target type is inferred from the field it is assigned to.
    target.fileNametv = finder.castView(view, R.id.filename_tv, "field 'fileNametv'");
    view = finder.findRequiredView(source, R.id.update_time_tv, "field 'updateTimeSizetv'");
    target.updateTimeSizetv = finder.castView(view, R.id.update_time_tv, "field 'updateTimeSizetv'");
    view = finder.findRequiredView(source, R.id.file_icon, "field 'fileIcon'");
    target.fileIcon = finder.castView(view, R.id.file_icon, "field 'fileIcon'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.arrow_icon, "field 'arrowIcon'");
    target.arrowIcon = finder.castView(view, R.id.arrow_icon, "field 'arrowIcon'");
  }

  @Override public void unbind(T target) {
    target.fileNametv = null;
    target.updateTimeSizetv = null;
    target.fileIcon = null;
    target.checkBox = null;
    target.arrowIcon = null;
  }
}
