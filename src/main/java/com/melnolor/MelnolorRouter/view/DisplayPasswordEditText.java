/*
 * EditText for passwords whose right compound icon switches the text between masked and plain when
 * tapped. The XML constructors read two boolean attributes: whether to start masked and whether
 * the icon shows even with no text; the one-argument constructor skips them. mDisplayPassword is
 * flipped after each mode is applied, so it names the mode the next tap will apply. A text watcher
 * tracks whether there is text and, unless the icon is set to always show, hides the icon while
 * the field is empty.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.melnolor.MelnolorRouter.R;

/**
 * 简单的该包内部编辑框
 * 自定义EditText控件
 *
 */
public class DisplayPasswordEditText extends EditText {
	/**
	 * True means the next icon tap masks the text, false means it reveals it.
	 */
	private boolean mDisplayPassword = false;
	/**
	 * When true the icon stays visible and tappable even in an empty field.
	 */
	private boolean isShowDrawable = false;

	public DisplayPasswordEditText(Context context) {
		super(context);
		init();
	}

	public DisplayPasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		initDisplay(context, attrs);
	}

	public DisplayPasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		initDisplay(context, attrs);
	}

	private Drawable mRightDrawable;
	/**
	 * Left, top, right and bottom drawables captured in init; slot 2 holds the icon that
	 * setClearDrawableVisible shows.
	 */
	private Drawable[] mDrawables;
	/**
	 * Every swapped icon gets these bounds, so the icon keeps one size across toggles.
	 */
	private Rect mRightDrawableBounds;

	/**
	 * True while the field has at least one character; set by the text watcher.
	 */
	private boolean isVisible;
	private void init() {
		mDrawables = getCompoundDrawables();
		// Index 2 is the right compound drawable; a view without one set gets the default icon.
		mRightDrawable = mDrawables[2];
		if (mRightDrawable == null) {
			mRightDrawable = getResources().getDrawable(R.mipmap.display_edit_icon_eye_off);
			mRightDrawable.setBounds(0, 0, mRightDrawable.getIntrinsicWidth(),
					mRightDrawable.getIntrinsicHeight());
			mDrawables[2] = mRightDrawable;
		}
		mRightDrawableBounds = mRightDrawable.getBounds();
		this.addTextChangedListener(new TextWatcherImpl());
		// isShowDrawable is still false here because initDisplay runs after init, so the icon
		// starts hidden.
		setClearDrawableVisible(isShowDrawable);
	}

	private void initDisplay(Context context, AttributeSet attrs){
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DisplayPasswordEditText);
		// Styleable indexes 0 and 1; missing attributes default to starting masked and to hiding
		// the icon when empty.
		mDisplayPassword = a.getBoolean(0, true);
		isShowDrawable = a.getBoolean(1, false);
		if (!mDisplayPassword){
			setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_display_edit_open);
			mDrawable.setBounds(mRightDrawableBounds);
			setCompoundDrawables(mDrawables[0], mDrawables[1], mDrawable, mDrawables[3]);
		} else {
			setTransformationMethod(PasswordTransformationMethod.getInstance());
			Drawable mDrawable = null;
			// In masked mode without the always-show flag the right slot stays empty until text is
			// typed.
			if (isShowDrawable) {
				mDrawable = getResources().getDrawable(R.mipmap.display_edit_icon_eye_off);
				mDrawable.setBounds(mRightDrawableBounds);
			}
			setCompoundDrawables(mDrawables[0], mDrawables[1], mDrawable, mDrawables[3]);
		}
		mDisplayPassword = !mDisplayPassword;
		postInvalidate();
	}

	/**
	 * An icon hit is a touch right of the icon's left edge: width 600, right padding 20 and a
	 * 48-pixel icon make any x above 532 a hit.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// touch lies over the right drawable area
		boolean isInnerWidth = event.getX()
				> getWidth() - getPaddingRight() - mRightDrawable.getIntrinsicWidth();

		switch (event.getAction()){
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				// Toggles only on release over the icon, and only while the icon shows because of
				// text or the always-show flag.
				if (isInnerWidth && (isVisible || isShowDrawable)){
					Drawable mDrawable;
					if (!mDisplayPassword){
						setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						mDrawable = getResources().getDrawable(R.mipmap.ic_display_edit_open);
						// Stored in slot 2 so setClearDrawableVisible shows the current mode's
						// icon when the text changes.
						mDrawables[2] = mDrawable;
						mDrawable.setBounds(mRightDrawableBounds);
						setCompoundDrawables(mDrawables[0], mDrawables[1], mDrawable, mDrawables[3]);
						// Places the cursor after the last character once the mode has switched.
						setSelection(getText().toString().length());
					} else {
						setTransformationMethod(PasswordTransformationMethod.getInstance());
						mDrawable = getResources().getDrawable(R.mipmap.display_edit_icon_eye_off);
						mDrawables[2] = mDrawable;
						mDrawable.setBounds(mRightDrawableBounds);
						setCompoundDrawables(mDrawables[0], mDrawables[1], mDrawable, mDrawables[3]);
						setSelection(getText().toString().length());
					}
					mDisplayPassword = !mDisplayPassword;
					postInvalidate();
				}
				break;
		}
		// Touches in the icon area are consumed for every action, so the base EditText never
		// handles them.
		return (isInnerWidth) ? true : super.onTouchEvent(event);
	}

	protected void setClearDrawableVisible(boolean isVisible) {
		// Keeps the current left, top and bottom drawables and swaps only the right one.
		Drawable rightDrawable = isVisible ? mDrawables[2] : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], rightDrawable,
				getCompoundDrawables()[3]);
	}

	private class TextWatcherImpl implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			isVisible = getText().toString().length() >= 1;
			// With the always-show flag the icon is left alone whatever the text.
			if (!isShowDrawable)
				setClearDrawableVisible(isVisible);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}
}
