// Stand-in for the PhotoDraweeView library (not served by any registry): a Fresco image view that reports taps.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private OnViewTapListener onViewTapListener;
    private boolean enableDraweeMatrix = true;
    private int imageWidth;
    private int imageHeight;
    private final GestureDetector tapDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Taking the press is what brings the release here.
                    return onViewTapListener != null;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (onViewTapListener != null) onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                    return onViewTapListener != null;
                }
            });

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    /** Kept only: the stand-in shows the image as the hierarchy scales it and does not zoom. */
    public void setEnableDraweeMatrix(boolean enable) {
        enableDraweeMatrix = enable;
    }

    /** The decoded image size; lays the view out again. */
    public void update(int width, int height) {
        // Stored only; the library passes this size on to its zoom handling.
        imageWidth = width;
        imageHeight = height;
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean tapped = tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || tapped;
    }
}
