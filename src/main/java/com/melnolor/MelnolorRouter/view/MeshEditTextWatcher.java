/*
 * Switches the field between two sp text sizes depending on whether it is empty. The constructor
 * applies the right size for the current text, and each afterTextChanged applies it again and then
 * calls isLogin on the callback if there is one.
 */
package com.melnolor.MelnolorRouter.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Shows the hint at one text size and typed text at another (both in sp), and reports every
 * change through the callback.
 */
public class MeshEditTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final int mHintSize;
    private final int mTextSize;
    private final Callback mCallback;

    public interface Callback {
        void isLogin();
    }

    public MeshEditTextWatcher(EditText editText, int hintSize, int textSize, Callback callback) {
        this.mEditText = editText;
        this.mHintSize = hintSize;
        this.mTextSize = textSize;
        this.mCallback = callback;
        // Applies the size right away, so both a prefilled field and an empty one look right
        // before the first edit.
        updateSize(editText.length());
    }

    private void updateSize(int length) {
        // A length of 0 means the hint is showing, so it gets the hint size.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, length == 0 ? mHintSize : mTextSize);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSize(s.length());
        // The callback may be null, in which case only the size changes.
        if (mCallback != null) {
            mCallback.isLogin();
        }
    }
}
