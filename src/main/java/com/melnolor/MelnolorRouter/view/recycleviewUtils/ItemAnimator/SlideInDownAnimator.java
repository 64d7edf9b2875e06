package com.melnolor.MelnolorRouter.view.recycleviewUtils.ItemAnimator;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Interpolator;

/**
 * 自定义的item动画
 */
public class SlideInDownAnimator extends BaseItemAnimator
{

	public SlideInDownAnimator()
	{

	}

	@SuppressWarnings("unused")
	public SlideInDownAnimator(Interpolator interpolator)
	{
		this.interpolator = interpolator;
	}

	@Override
	protected void preAnimateAddImpl(RecyclerView.ViewHolder holderInScreen)
	{
		// Starts one full item height above its slot and fully transparent, so animateAddImpl
		// slides it down to translation 0 while fading in.
		ViewCompat.setTranslationY(holderInScreen.itemView, -holderInScreen.itemView.getHeight());
		ViewCompat.setAlpha(holderInScreen.itemView, 0);
	}

	@Override
	protected void animateRemoveImpl(RecyclerView.ViewHolder holder)
	{
		// Mirrors the add animation: moves up by its own height and fades out;
		// DefaultRemoveVpaListener receives the holder when it finishes.
		ViewCompat
			.animate(holder.itemView)
			.translationY(-holder.itemView.getHeight())
			.alpha(0)
			.setDuration(getRemoveDuration())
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
			.translationY(0)
			.alpha(1)
			.setDuration(getAddDuration())
			.setInterpolator(interpolator)
			.setListener(new DefaultAddVpaListener(holder))
			.setStartDelay(getAddDelay(holder)).start();

	}

}
