/*
 * Builds a styled modal dialog with a title, a body holding either a text description or a custom
 * view, and a row of one or two buttons. The constructors take the title, description and button
 * labels as resource ids or as strings. They set the content layout and find the button row.
 * onCreate then fills the title and body and inflates the button layout that matches the label
 * count. A button tap only forwards to the listener stored by the fluent setters and does not
 * close the dialog. On each window focus change the body is resized or centered.
 */
package com.melnolor.MelnolorRouter.network.net;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.network.R;

public class CustomDialog extends Dialog implements DialogInterface, DialogInterface.OnShowListener {
    /**
     * Indexes into mStrButtons for the two-button layout: the label at index 0 goes on the
     * negative button and the one at index 1 on the positive button, e.g. {"Cancel", "OK"} puts
     * "OK" on the positive button.
     */
    private static final int POSITIVE = 1;
    private static final int NEGATIVE = 0;

    private Context mContext;
    private String mStrTitle;
    private CharSequence mStrDesc;
    private String[] mStrButtons;
    private DialogInterface.OnClickListener mOnPositiveClickListener;
    private DialogInterface.OnClickListener mOnNegativeClickListener;
    /**
     * Equals the number of labels passed in; only 1 or 2 produce a button row in onCreate, and any
     * other count leaves the row empty.
     */
    private int mBtnCount;
    private boolean mHasEditText;
    private Button mPositiveBtn;
    private Button mNegativeBtn;
    private View mCustomView;
    //填充主体
    private ScrollView mContainer;
    //填充主体
    private TextView mContentDesc;
    //标题
    private TextView mTitle;
    //按钮容器
    private LinearLayout mButtonLayout;
    private LinearLayout mDescContainer;
    private Drawable mDrawable;
    private String mMac;
    private String mName;
    private boolean hasOmit;
    private boolean hasHint = false;
    private boolean addUrlDialog;
    private int editCnt;
    private int titleColor;
    private boolean loginDialog;
    private boolean isNodeviceTips;

    public CustomDialog(Context context, int titleId, int descId, int[] buttonNames) {
        // Each id in buttonNames is later resolved to a string in the same order, so the array
        // order decides which label lands on which button.
        this(context, titleId, descId, buttonNames, false);
    }


    public CustomDialog(Context context, int titleId, int descId, int[] buttonNames,
                        boolean hasEditText) {
        super(context, R.style.MyDialog);
        mContext = context;
        mStrTitle = context.getString(titleId);
        // A descId of 0 skips the description and leaves mStrDesc null, so onCreate hides the body
        // unless a custom view is set.
        if (descId != 0) {
            mStrDesc = context.getString(descId);
        }

        String[] buttonStr = new String[buttonNames.length];

        for (int i = 0; i < buttonNames.length; i++) {
            buttonStr[i] = context.getString(buttonNames[i]);
        }


        mBtnCount = buttonNames.length;
        mStrButtons = buttonStr;
        mHasEditText = hasEditText;

        // The layout is set here rather than in onCreate, so findViewById works at once and
        // mButtonLayout is ready before onCreate adds the buttons.
        setContentView(R.layout.layout_network_customdialog);
        setCancelable(true);
        setOnShowListener(this);

        mButtonLayout = findViewById(R.id.button_layout);
    }

    public CustomDialog(Context context, String str_title, CharSequence text, String[] buttonStr) {
        this(context, str_title, text, buttonStr, false);
    }

    /**
     * Takes the texts as given: a null or empty title hides the title view, and a null or empty
     * description hides the body when there is no custom view.
     */
    public CustomDialog(Context context, String str_title, CharSequence text, String[] buttonStr, boolean hasEditText) {
        super(context, R.style.MyDialog);
        mContext = context;
        mStrTitle = str_title;
        mStrDesc = text;
        mBtnCount = buttonStr.length;
        mStrButtons = buttonStr;
        mHasEditText = hasEditText;

        setContentView(R.layout.layout_network_customdialog);
        setCancelable(true);


        LinearLayout mCustomLayout = findViewById(R.id.layout_custom);
        mButtonLayout = findViewById(R.id.button_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When hasHint is set, the title view is neither looked up nor filled.
        if (!hasHint) {
            mTitle = findViewById(R.id.dialog_title);
            if (!TextUtils.isEmpty(mStrTitle)) {
                // titleColor is compared with a color resource id, not a color value; a match
                // paints the title plain red.
                if (titleColor == R.color.reboot_red) {
                    mTitle.setTextColor(Color.RED);
                }
                if (hasOmit) {
                    // Shortens a long title to fit 170 dp, converted to pixels, with a trailing
                    // ellipsis.
                    CharSequence title = TextUtils.ellipsize(mStrTitle, mTitle.getPaint(), Utils.dip2px(mContext, 170), TextUtils.TruncateAt.END);
                    mTitle.setText(title);
                } else
                    mTitle.setText(mStrTitle);
            } else
                mTitle.setVisibility(View.GONE);

        }
        mContentDesc = findViewById(R.id.dialog_desc);
        mContainer = findViewById(R.id.container);
        mDescContainer = findViewById(R.id.desc_container);


        // A non-empty description takes priority over a custom view; the custom view replaces the
        // scroll view's children only when there is no description.
        if (!TextUtils.isEmpty(mStrDesc)) {
            mContentDesc.setText(mStrDesc);
        } else {
            if (mCustomView != null) {
                mContainer.removeAllViews();
                mContainer.addView(mCustomView);
            } else {
                mContainer.setVisibility(View.GONE);
            }
        }

        // Two buttons: the negative button takes the label at index 0 and the positive button the
        // label at index 1.
        if (mBtnCount == 2) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layout_network_customdialog_two_button, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            mNegativeBtn = view.findViewById(R.id.dialog_negative);
            mPositiveBtn = view.findViewById(R.id.dialog_positive);
            // Whenever a cloud icon value is stored in shared preferences, the positive button is
            // hidden and only the negative button shows.
            String cloudInfo = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon);
            if (!TextUtils.isEmpty(cloudInfo))
                mPositiveBtn.setVisibility(View.GONE);
            else
                mPositiveBtn.setVisibility(View.VISIBLE);
            mButtonLayout.addView(view, params);
            mNegativeBtn.setText(mStrButtons[NEGATIVE]);
            mNegativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it can be set after construction or
                    // even after show; with no listener the tap does nothing, and the dialog stays
                    // open either way.
                    if (mOnNegativeClickListener != null)
                        mOnNegativeClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            mPositiveBtn.setText(mStrButtons[POSITIVE]);
            mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPositiveClickListener != null)
                        mOnPositiveClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            });
        } else if (mBtnCount == 1) {
            // One button: it acts as the positive button and takes the only label.
            LayoutInflater inflater = LayoutInflater.from(mContext);
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layout_network_customdialog_one_button, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            mButtonLayout.addView(view, params);
            mPositiveBtn = view.findViewById(R.id.dialog_positive);
            mPositiveBtn.setText(mStrButtons[0]);
            mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPositiveClickListener != null) {
                        mOnPositiveClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Fixes the scroll container to the custom view's current height, which is known only once
        // the view has been laid out.
        if (mCustomView != null) {
            ViewGroup.LayoutParams params = mContainer.getLayoutParams();
            params.height = mCustomView.getHeight();
            mContainer.setLayoutParams(params);
        } else {
            // Without a custom view, a body taller than the description centers the description
            // inside it; the cast assumes the description container's parent is a FrameLayout.
            if (mContainer.getHeight() > mDescContainer.getHeight()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDescContainer.getLayoutParams();
                params.gravity = Gravity.CENTER;
                mDescContainer.setLayoutParams(params);
            }

        }

        super.onWindowFocusChanged(hasFocus);
    }

    public CustomDialog setOnNegtiveClickListener(DialogInterface.OnClickListener clickListener) {
        mOnNegativeClickListener = clickListener;
        return this;
    }

    public CustomDialog setOnPositiveClickListener(DialogInterface.OnClickListener clickListener) {
        mOnPositiveClickListener = clickListener;
        return this;
    }

    /**
     * Works only after onCreate has run, because mContentDesc is assigned there; before that it is
     * null.
     */
    public void setmContentDesc(String text) {
        mContentDesc.setText(text);
    }


}
