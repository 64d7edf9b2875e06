package com.melnolor.MelnolorRouter.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a password field on the default typeface after each edit, as switching between shown
 * and hidden text brings back the monospace face.
 */
public class MyTextWatcher implements TextWatcher {
    private final EditText mEditText;

    public MyTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Compared by reference, so any other face, such as the monospace one, is replaced.
        if (mEditText.getTypeface() != Typeface.DEFAULT) {
            mEditText.setTypeface(Typeface.DEFAULT);
        }
    }
}
