package com.melnolor.MelnolorRouter.view.recycleviewUtils.ItemAnimator;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ViewHelper
{

	/**
	 * Resets every transform an item animator may have left so a recycled view shows in its plain
	 * state.
	 */
	public static void clear(final View v)
	{
		ViewCompat.setAlpha(v, 1);
		ViewCompat.setScaleY(v, 1);
		ViewCompat.setScaleX(v, 1);
		ViewCompat.setTranslationY(v, 0);
		ViewCompat.setTranslationX(v, 0);
		ViewCompat.setRotation(v, 0);
		ViewCompat.setRotationY(v, 0);
		ViewCompat.setRotationX(v, 0);
		// Pivot goes back to the centre of the measured size; an unmeasured view gets pivot 0,0.
		ViewCompat.setPivotY(v, v.getMeasuredHeight() / 2);
		ViewCompat.setPivotX(v, v.getMeasuredWidth() / 2);
		// Clears interpolator and delay on the view's shared animator, otherwise the next
		// animation would inherit them.
		ViewCompat.animate(v).setInterpolator(null).setStartDelay(0);
	}

}
