package com.melnolor.MelnolorRouter.util.animation;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows or hides a header bar, fading it when animate is set.
 */
public class AnimationLayoutTransition {

    private static final long DURATION = 300;

    public static void showView(RelativeLayout view, boolean animate) {
        // Cancelling first stops an earlier fade from finishing over this call's alpha.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (animate) {
            // Starting from 0 makes the fade run the full 300 ms, even from a partly faded view.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(DURATION);
        } else {
            view.setAlpha(1f);
        }
    }

    public static void hideView(final RelativeLayout view, boolean animate) {
        view.animate().cancel();
        // A view that is not visible is hidden at once, without a fade.
        if (animate && view.getVisibility() == View.VISIBLE) {
            // withEndAction does not run when a later showView cancels the fade.
            view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> view.setVisibility(View.GONE));
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
