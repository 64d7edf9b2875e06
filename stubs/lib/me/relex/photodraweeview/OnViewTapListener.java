// Stand-in for the PhotoDraweeView library (not served by any registry): tap callback.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
