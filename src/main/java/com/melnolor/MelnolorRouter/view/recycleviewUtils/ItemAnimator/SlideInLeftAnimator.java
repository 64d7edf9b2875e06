package com.melnolor.MelnolorRouter.view.recycleviewUtils.ItemAnimator;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Interpolator;

public class SlideInLeftAnimator extends BaseItemAnimator
{
	/**
	 * Zero means use the animator's remove/add durations; any other value overrides both.
	 */
	long duration = 0;

	@SuppressWarnings("unused")
	public SlideInLeftAnimator()
	{
	}

	public SlideInLeftAnimator(long duration)
	{
		this.duration = duration;
	}

	public SlideInLeftAnimator(Interpolator interpolator)
	{
		this.interpolator = interpolator;
	}


	@Override
	protected void preAnimateAddImpl(RecyclerView.ViewHolder holderInScreen)
	{
		// Offsets by the root view's width, not the item's, so the item starts fully off the left
		// edge even when narrower than the screen.
		ViewCompat.setTranslationX(holderInScreen.itemView, -holderInScreen.itemView.getRootView().getWidth());
	}

	@Override
	protected void animateRemoveImpl(RecyclerView.ViewHolder holder)
	{
		ViewCompat
			.animate(holder.itemView)
			.translationX(-holder.itemView.getRootView().getWidth())
			.setDuration(duration == 0? getRemoveDuration() : duration)
			.setInterpolator(interpolator)
			.setListener(new DefaultRemoveVpaListener(holder))
			.setStartDelay(getRemoveDelay(holder))
			.start();
	}

	@Override
	protected void animateAddImpl(RecyclerView.ViewHolder holder)
	{
		ViewCompat
			.animate(holder.itemView)
			.translationX(0)
			.setDuration(duration == 0? getAddDuration() : duration)
			.setInterpolator(interpolator)
			.setListener(new DefaultAddVpaListener(holder))
			.setStartDelay(getAddDelay(holder)).start();
	}

}
