/*
 * Draws a custom scan animation in three phases, driven by one RotateAnimationc that only records
 * its interpolated time in animationFraction and redraws. startAnimation() must run first, because
 * it creates that animation; it also enters phase 1, where the shield fades while the ring turns
 * once. When the fraction reaches 1, onDraw moves to phase 2 and an endless 1700 ms spin.
 * disPlayProgress or showPercent then switches to phase 3, which fills a ring of 36 dots up to
 * mark percent and calls AnimationEndListener once the fraction is 1.
 */
package com.melnolor.MelnolorRouter.view.newview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.melnolor.MelnolorRouter.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SafeView extends View {
	/**
	 * rovalBitmap is drawn turning in phases 1 and 2, and shieldBitmap is drawn centred and fading
	 * in phase 1. Both are set to null by destroyDrawingCache.
	 */
	Bitmap rovalBitmap, shieldBitmap;
	/**
	 * Half the smaller side of rovalBitmap. In phase 3 it is the distance from the view centre to
	 * each dot.
	 */
	float circleRadius;
	Paint shieldPaint, progressPaint, trackPaint, textPaint;
	/**
	 * Runs from 0 to 1 within each animation cycle and is written only by
	 * RotateAnimationc.applyTransformation.
	 */
	float animationFraction;
	int measuredWidth, measuredHeight;
	int shieldWidth, shieldHeight;
	Animation animation;
	/**
	 * 1 means shield fade plus one turn, 2 means endless spin, and 3 means dot progress ring.
	 * onDraw picks its branch from this value.
	 */
	int phase = 1;
	final int dotRadius = 8;
	float density = getResources().getDisplayMetrics().density;
	/**
	 * Percent of the 36 dots drawn white in phase 3. It stays 65 until disPlayProgress or
	 * showPercent sets it.
	 */
	private int mark = 65;
	private AnimationEndListener animationEndListener;
	int duration = 2333;

	public SafeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SafeView(Context context) {
		super(context);
		init();
	}

	/**
	 * Adds 0.5 so that a later cast to int rounds. For example, 10 dip at density 2 gives 20.5.
	 */
	private float dip2PX(int dip) {
		return dip * density + 0.5f;
	}

	private void init() {

		rovalBitmap = BitmapFactory.decodeResource(getResources(),
				R.mipmap.safe_icon_roval);
		circleRadius = Math.min(rovalBitmap.getWidth(),
				rovalBitmap.getHeight()) / 2;

		shieldBitmap = BitmapFactory.decodeResource(getResources(),
				R.mipmap.safe_icon_shield);
		shieldWidth = shieldBitmap.getWidth();
		shieldHeight = shieldBitmap.getHeight();

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(getResources().getColor(R.color.white));

		trackPaint = new Paint();
		trackPaint.setColor(getResources().getColor(R.color.safe_gray));
		trackPaint.setAntiAlias(true);

		shieldPaint = new Paint();
		shieldPaint.setAntiAlias(true);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(getResources().getColor(R.color.white));
		textPaint.setTextSize(100);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setFakeBoldText(true);
	}

	/**
	 * Reuses the animation made by startAnimation() as a 1700 ms spin that restarts forever.
	 * Called from onDraw when phase 1 ends.
	 */
	private void startAniamtion2() {
		animation.setDuration(1700);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.RESTART);
		this.startAnimation(animation);

	}

	/**
	 * clearAnimation stops the endless phase-2 run before the same animation is restarted once
	 * over 800 ms, for the phase-3 fill.
	 */
	private void startAniamtion3() {
		this.clearAnimation();
		animation.setDuration(800);
		animation.setRepeatCount(0);
		this.startAnimation(animation);
	}

	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		if (animation!=null)
		animation.cancel();
		this.clearAnimation();
		// The bitmaps are null afterwards; onDraw reloads them through init.
		if (rovalBitmap != null) {
			rovalBitmap.recycle();
			rovalBitmap=null;
		}
		if (shieldBitmap != null) {
			shieldBitmap.recycle();
			shieldBitmap=null;
		}
	}

	/**
	 * @param delay
	 *            延迟时间
	 * @param percent
	 *            测试结果
	 */
	public void disPlayProgress(int delay, final int percent) {

		// The timer fires off the main thread, so observeOn is needed to change fields and start
		// the animation on the UI thread. Errors are ignored.
		Observable.timer(delay, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aLong -> {

					mark = percent;
					phase = 3;
					startAniamtion3();
				}, throwable -> {
				});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rebuilds the bitmaps and paints if destroyDrawingCache released them.
		if (rovalBitmap == null || shieldBitmap == null)
			init();
		measuredWidth = getMeasuredWidth();
		measuredHeight = getMeasuredHeight();
		Matrix matrix;
		switch (phase) {
		case 1:
			matrix = new Matrix();
			matrix.setTranslate((measuredWidth / 2 - shieldWidth / 2),
					(measuredHeight / 2 - shieldHeight / 2));
			// The shield's alpha follows the remaining fraction but does not go below 51 before
			// the end. At fraction 0.5 the alpha is 127, at 0.9 it is 51, and at 1 it is 0.
			double a = 1 - animationFraction;
			if (a > 0.2)
				shieldPaint.setAlpha((int) (255 * a));
			else if (a > 0)
				shieldPaint.setAlpha(255 * 1 / 5);
			else
				shieldPaint.setAlpha(0);
			canvas.drawBitmap(shieldBitmap, matrix, shieldPaint);

			Matrix mMatrix = new Matrix();
			mMatrix.reset();
			// Centres the ring first and then rotates it about the view centre, so it turns in
			// place. animationFraction 0.25 gives 90 degrees.
			mMatrix.postTranslate(getWidth() / 2 - rovalBitmap.getWidth() / 2,
					getHeight() / 2 - rovalBitmap.getHeight() / 2);
			mMatrix.postRotate(animationFraction * 360, getWidth() / 2,
					getHeight() / 2);
			canvas.drawBitmap(rovalBitmap, mMatrix, null);
			canvas.save();
			canvas.restore();
			// Needs the fraction to reach exactly 1, which the last frame of the linear,
			// non-repeating phase-1 animation supplies.
			if (animationFraction == 1) {

				phase = 2;
				startAniamtion2();
			}
			break;
		case 2:
			Matrix matrix1 = new Matrix();
			matrix1.reset();
			matrix1.postTranslate(getWidth() / 2 - rovalBitmap.getWidth() / 2,
					getHeight() / 2 - rovalBitmap.getHeight() / 2);
			matrix1.postRotate(animationFraction * 360, getWidth() / 2,
					getHeight() / 2);
			canvas.drawBitmap(rovalBitmap, matrix1, null);
			canvas.save();
			canvas.restore();
			break;

		case 3:

			// With the origin at the horizontal centre, each dot sits circleRadius above the
			// vertical centre. Rotating 10 degrees around that centre 36 times places the dots
			// round a full circle and brings the canvas back to the top.
			canvas.translate(measuredWidth / 2, 0);
			for (int i = 0; i < 36; i++) {
				canvas.drawCircle(0, measuredHeight / 2 - circleRadius,
						dotRadius, trackPaint);
				canvas.rotate(10, 0, measuredHeight / 2);
			}
			canvas.save();canvas.restore();
			// The number of white dots grows with time up to mark percent of 36. With mark 65
			// there are 12 dots at fraction 0.5 (11.7 rounded up by the loop) and 24 at fraction 1
			// (23.4).
			float a2 = 36 * animationFraction * mark / 100;
			for (int j = 0; j < a2; j++) {
				canvas.drawCircle(0, measuredHeight / 2 - circleRadius,
						dotRadius, progressPaint);
				canvas.rotate(10, 0, measuredHeight / 2);
			}
			canvas.save();
			// The fraction stays at 1 after the 800 ms run and after showPercent, so every later
			// redraw in phase 3 calls the listener again.
			if (animationFraction == 1 && animationEndListener != null)
				animationEndListener.call();
			break;
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Forces a square of the smaller requested size. A 400 by 300 spec gives 300 by 300.
		int size = measuredWidth >= measuredHeight ? measuredHeight
				: measuredWidth;
		setMeasuredDimension(size, size);
	}

	public void setAnimationEndListener(AnimationEndListener animationEndListener) {
		this.animationEndListener = animationEndListener;
	}

	/**
	 * Restarts whatever animation is current with the new length. Needs startAnimation() to have
	 * created it first.
	 */
	public void setDuring(int during) {
		this.duration=during;
		this.animation.setDuration(duration);
		this.clearAnimation();
		this.startAnimation(animation);
	}

	/**
	 * 手动设置百分比
	 * 
	 * @param percent
	 */
	public void showPercent(int percent) {
		// Jumps straight to the finished ring without animating. clearAnimation stops any run, and
		// invalidate draws phase 3 at full fraction.
		phase = 3;
		animationFraction = 1;
		mark = percent;
		this.clearAnimation();
		this.invalidate();
	}

	/***
	 * 开始动画
	 */
	public void startAnimation() {
		// The animation is created once: 1800 ms, linear and not repeating. Later calls reuse it
		// and only reset the phase before restarting.
		if (animation == null) {
			animation = new RotateAnimationc();
			animation.setDuration(1800);
			animation.setInterpolator(new LinearInterpolator());
			animation.setRepeatCount(0);
		}
		phase = 1;
		startAnimation(animation);
	}

	/**
	 * Transforms nothing itself. Each frame stores the interpolated time for onDraw and requests a
	 * redraw.
	 */
	public class RotateAnimationc extends Animation {

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {

			animationFraction = interpolatedTime;
			invalidate();
		}
	}

	/**
	 * Set through setAnimationEndListener and called from onDraw in phase 3 whenever
	 * animationFraction is 1.
	 */
	public interface AnimationEndListener {
		void call();
	}
}
