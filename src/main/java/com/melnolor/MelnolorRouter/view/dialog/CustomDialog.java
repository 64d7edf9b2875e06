/*
 * Builds a modal dialog that holds a title, then either a text description or a caller-supplied
 * view, then an optional clearable edit field and one or two buttons. The constructors only record
 * labels and flags, set a layout and find the button container. onCreate then finds and fills the
 * views, so the edit-field and description getters and setters depend on onCreate having run.
 * Button clicks go to the listeners stored by the chained setters. After showing, either a fade
 * animation runs or onShow toggles the soft keyboard for edit dialogs, and onWindowFocusChanged
 * sizes the content area.
 */
package com.melnolor.MelnolorRouter.view.dialog;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.dialog.dialoganiamtion.BaseEffects;
import com.melnolor.MelnolorRouter.view.dialog.dialoganiamtion.Effectstype;

/**
 * The class is its own show listener only in the constructors that pass this to setOnShowListener.
 * The animated constructors install a separate listener instead.
 */
public class CustomDialog extends Dialog implements android.content.DialogInterface, android.content.DialogInterface.OnShowListener {

  private static final int NEGATIVE = 0;
  private static final int POSITIVE = 1;
  private ScrollView mContainer;
  /**
   * onCreate builds buttons only when this is 1 or 2. Every constructor sets it equal to
   * mStrButtons.length, so the label lookups stay in range.
   */
  private int mBtnCount;
  private Drawable mDrawable;
  private String mStrTitle;
  private CharSequence mStrDesc;
  /**
   * With two buttons, index 0 labels the negative button and index 1 the positive one. With one
   * button, index 0 labels the positive button.
   */
  private String[] mStrButtons;
  private boolean mHasEditText;
  private TextView mContentDesc;
  private TextView mTitle;
  private Button mPositiveBtn;
  private Button mNegativeBtn;
  private Context mContext;
  private LinearLayout mDescContainer;
  private OnClickListener mOnNegativeClickListener;
  private OnClickListener mOnPositiveClickListener;
  private View mCustomView;
  private LinearLayout mButtonLayout;
  private CleanableEditText mDialogEditText;
  private String mMac;
  private String mName;
  /**
   * When true, onCreate skips the title view entirely and puts mName into the edit field's hint.
   */
  private boolean hasHint = false;
  private boolean isNodeviceTips;
  /**
   * onCreate points this at the same view as mDialogEditText, so URL and plain edit content are
   * one field.
   */
  private CleanableEditText mUrlEditText;
  private boolean loginDialog;
  /**
   * When true, onCreate truncates the title to a fixed width instead of showing it whole.
   */
  private boolean hasOmit;
  private int editCnt;
  private boolean addUrlDialog;
  /**
   * Holds a resolved color value, not the resource id passed to the constructor.
   */
  private int titleColor;

  /**
   * Delegates to the (int, int, int[], boolean) constructor with no edit field.
   */
  public CustomDialog(Context context, int titleStringId, int desc, int[] buttonStringId) {

    this(context, titleStringId, desc, buttonStringId, false);
  }

  /**
   * Resolves each button string id in order, so the labels keep the caller's button order.
   * addUrlDialog later selects the URL hint in onCreate.
   */
  public CustomDialog(Context context, int titleStringId, int desc, int[] buttonStringId, boolean editText,
                      boolean addUrlDialog) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = context.getString(titleStringId);
    // A desc of 0 leaves mStrDesc null, so onCreate shows the custom view or hides the description
    // area instead.
    if (desc != 0) {
      this.mStrDesc = context.getString(desc);
    }
    String[] buttons = new String[buttonStringId.length];
    for (int i = 0; i < buttonStringId.length; i++) {
      buttons[i] = context.getString(buttonStringId[i]);
    }
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = editText;
    this.addUrlDialog = addUrlDialog;
    setContentView(R.layout.layout_network_customdialog);
    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * Delegates to the string-based constructor with no edit field.
   */
  public CustomDialog(Context context, String titleString, CharSequence descString, String[] buttons) {

    this(context, titleString, descString, buttons, false);
  }


  public CustomDialog(Context context, String titleString, CharSequence descString, String[] buttons,
                      boolean editText) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = titleString;
    this.mStrDesc = descString;
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = editText;

    setContentView(R.layout.layout_network_customdialog);
    setCancelable(true);
    final LinearLayout customLayout = (LinearLayout) findViewById(R.id.layout_custom);
    // This listener replaces onShow, so a fade animation of 700 runs on the content layout. Even
    // with editText true, this dialog does not toggle the keyboard when shown.
    setOnShowListener(new OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        BaseEffects animator = Effectstype.Fadein.getAnimator();
        animator.setDuration(Math.abs(700));
        animator.start(customLayout);
      }
    });
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  public CustomDialog(Context context, int titleStringId, View customView, int btnCount, boolean isNodeviceTips) {

    super(context, R.style.MyDialog);

    this.mContext = context;
    // A null title makes onCreate hide the title view.
    this.mStrTitle = null;
    this.mCustomView = customView;
    this.mBtnCount = btnCount;
    // No labels are given, so the buttons that onCreate adds stay blank.
    this.mStrButtons = new String[btnCount];
    this.mHasEditText = false;
    this.isNodeviceTips = isNodeviceTips;

    setContentView(R.layout.layout_network_customdialog);
    LinearLayout layout = (LinearLayout) findViewById(R.id.layout_custom);
    layout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_nodevice_radius));
    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * Shows the custom view under a title, with labels resolved from string ids.
   */
  public CustomDialog(Context context, int titleStringId, View customView, int[] buttonStringId) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = context.getString(titleStringId);
    this.mCustomView = customView;

    String[] buttons = new String[buttonStringId.length];
    for (int i = 0; i < buttonStringId.length; i++) {
      buttons[i] = context.getString(buttonStringId[i]);
    }
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = false;

    setContentView(R.layout.layout_network_customdialog);
    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * The layout is chosen by comparing the color resource id argument. Passing R.color.reboot_red
   * selects the orange-title layout, and any other id selects the standard one.
   */
  public CustomDialog(Context context, int titleStringId, int desc, int[] buttonStringId, boolean editText,
                      boolean loginDialog, int titleColor) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = context.getString(titleStringId);
    if (desc != 0) {
      this.mStrDesc = context.getString(desc);
    }
    String[] buttons = new String[buttonStringId.length];
    for (int i = 0; i < buttonStringId.length; i++) {
      buttons[i] = context.getString(buttonStringId[i]);
    }
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = editText;
    this.loginDialog = loginDialog;
    this.titleColor = mContext.getResources().getColor(titleColor);
    if (titleColor == R.color.reboot_red) {
      setContentView(R.layout.layout_customdialog_orange_title);
    } else {
      setContentView(R.layout.layout_network_customdialog);
    }

    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * With no description or custom view here, onCreate hides the description container. This
   * constructor also does not call setCancelable.
   */
  public CustomDialog(Context context, int titleStringId, int[] buttonStringId, boolean editText) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = context.getString(titleStringId);
    String[] buttons = new String[buttonStringId.length];
    for (int i = 0; i < buttonStringId.length; i++) {
      buttons[i] = context.getString(buttonStringId[i]);
    }
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = editText;
    setContentView(R.layout.layout_network_customdialog);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  public CustomDialog(Context context, int titleStringId, int desc, int[] buttonStringId, boolean editText) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = context.getString(titleStringId);
    if (desc != 0) {
      this.mStrDesc = context.getString(desc);
    }
    String[] buttons = new String[buttonStringId.length];
    for (int i = 0; i < buttonStringId.length; i++) {
      buttons[i] = context.getString(buttonStringId[i]);
    }
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = editText;
    setContentView(R.layout.layout_network_customdialog);
    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * The caller picks the entrance animation. As with the fade constructor, onShow is bypassed.
   */
  public CustomDialog(Context context, int titleStringId, int desc, int[] buttonStringId, boolean editText,
                      Effectstype type) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = context.getString(titleStringId);
    if (desc != 0) {
      this.mStrDesc = context.getString(desc);
    }
    String[] buttons = new String[buttonStringId.length];
    for (int i = 0; i < buttonStringId.length; i++) {
      buttons[i] = context.getString(buttonStringId[i]);
    }
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = editText;

    setContentView(R.layout.layout_network_customdialog);
    setCancelable(true);
    final LinearLayout customLayout = (LinearLayout) findViewById(R.id.layout_custom);
    setOnShowListener((dialog) -> {
      BaseEffects animator = type.getAnimator();
      animator.setDuration(Math.abs(700));
      animator.start(customLayout);
    });
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * Always uses the orange-title layout, and hasOmit decides whether the title is truncated.
   */
  public CustomDialog(Context context, String title, int desc, int[] buttonStringId, boolean editText,
                      boolean hasOmit) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = title;
    this.hasOmit = hasOmit;
    if (desc != 0) {
      this.mStrDesc = context.getString(desc);
    }
    String[] buttons = new String[buttonStringId.length];
    for (int i = 0; i < buttonStringId.length; i++) {
      buttons[i] = context.getString(buttonStringId[i]);
    }
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = editText;
    setContentView(R.layout.layout_customdialog_orange_title);
    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * Takes the button labels as strings and shows the custom view, since no description is set.
   */
  public CustomDialog(Context context, String titleString, View customView, String[] buttons) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mStrTitle = titleString;
    this.mCustomView = customView;
    this.mBtnCount = buttons.length;
    this.mStrButtons = buttons;
    this.mHasEditText = false;

    setContentView(R.layout.layout_network_customdialog);
    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * Builds the rename dialog, and both title fields stay null. With hasHint true, onCreate uses
   * mName as the edit hint and shows mDrawable, but only when editText is also true.
   */
  public CustomDialog(Context context, String name, String mac, int[] buttons, Drawable mDrawable, boolean editText, boolean hasHint) {

    super(context, R.style.MyDialog);
    this.mContext = context;
    this.mMac = mac;
    this.mName = name;
    this.hasHint = hasHint;
    this.mDrawable = mDrawable;
    String[] strings = new String[buttons.length];
    for (int i = 0; i < buttons.length; i++) {
      strings[i] = context.getString(buttons[i]);
    }
    this.mBtnCount = strings.length;
    this.mStrButtons = strings;
    this.mHasEditText = editText;
    setContentView(R.layout.layout_customdialog_rename);
    setCancelable(true);
    setOnShowListener(this);
    mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
  }

  /**
   * Returns null when there is no edit field. mDialogEditText is found only in onCreate, so
   * calling this earlier throws a NullPointerException.
   */
  public String getEditContent() {

    return this.mHasEditText ? mDialogEditText.getText().toString() : null;
  }

  public EditText getEditTextView() {

    return this.mHasEditText ? mDialogEditText : null;
  }

  public String getUrlEditContent() {

    // Reads the URL field, which is the dialog's edit field and is set in onCreate.
    return this.mHasEditText ? mUrlEditText.getText().toString() : null;
  }

  /**
   * Fills the layout set by the constructor in a fixed order: title, content area, edit field,
   * then buttons.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Rename dialogs (hasHint) leave the title view untouched.
    if (!hasHint) {
      mTitle = (TextView) findViewById(R.id.dialog_title);
      if (!TextUtils.isEmpty(mStrTitle)) {
        if (titleColor == R.color.reboot_red) {
          mTitle.setTextColor(Color.RED);
        }
        // For example, a title wider than 170dp is cut and ends with an ellipsis. A shorter title
        // is shown unchanged.
        if (hasOmit) {
          CharSequence charSequence = TextUtils.ellipsize(mStrTitle, mTitle.getPaint(),
                  (float) Utils.dip2px(mContext, 170), TextUtils.TruncateAt.END);
          mTitle.setText(charSequence);
        } else {
          mTitle.setText(mStrTitle);
        }
      } else {
        mTitle.setVisibility(View.GONE);
      }
    }

    mContentDesc = (TextView) findViewById(R.id.dialog_desc);

    mContainer = (ScrollView) findViewById(R.id.container);
    mDescContainer = (LinearLayout) findViewById(R.id.desc_container);

    // A description takes precedence, so a custom view is ignored whenever mStrDesc is non-empty.
    // With neither, the whole scroll container is hidden.
    if (!TextUtils.isEmpty(mStrDesc)) {
      mContentDesc.setText(mStrDesc);
    } else if (null != mCustomView) {
      // Clearing the container removes the layout's own description views before the custom view
      // is inserted.
      mContainer.removeAllViews();
      mContainer.addView(mCustomView);
    } else {
      mContainer.setVisibility(View.GONE);
    }

    if (mHasEditText) {
      mDialogEditText = (CleanableEditText) findViewById(R.id.dialog_edit_text);
      mDialogEditText.setVisibility(View.VISIBLE);
      mUrlEditText = mDialogEditText;
      // The hints are applied in sequence, so the last true flag wins. The order is login hint,
      // then URL hint, then the rename name.
      if (loginDialog) {
        mDialogEditText.setHint(R.string.main_login_dialog_hint);
        mDialogEditText.setInputType(128);
      }
      if (addUrlDialog) {
        mDialogEditText.setHint(R.string.hint_dialog);
      }
      if (hasHint) {
        mDialogEditText.setHint(mName);
        ImageView imageView = (ImageView) findViewById(R.id.dialog_image);
        imageView.setImageDrawable(mDrawable);
      }
    }
    // Any count other than 1 or 2 adds no buttons, leaving the button layout empty.
    if (mBtnCount == 2) {
      LinearLayout two = (LinearLayout) LayoutInflater.from(mContext).inflate(
              R.layout.layout_network_customdialog_two_button, null);
      ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      mNegativeBtn = (Button) two.findViewById(R.id.dialog_negative);
      mPositiveBtn = (Button) two.findViewById(R.id.dialog_positive);

      // The positive button is hidden whenever the stored cloud icon preference is non-empty. The
      // negative button is still shown.
      if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir,
              CommonKeyValue.CloudInfoIcon))) {
        mPositiveBtn.setVisibility(View.GONE);
      } else {
        mPositiveBtn.setVisibility(View.VISIBLE);
      }
      mButtonLayout.addView(two, lp);
      mNegativeBtn.setText(mStrButtons[0]);
      mNegativeBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // The listener is read at click time, so it may be set after onCreate. Clicking does not
          // dismiss the dialog on its own, so the listener must call dismiss if that is wanted.
          if (mOnNegativeClickListener != null) {
            mOnNegativeClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_NEGATIVE);
          }
        }
      });
      mPositiveBtn.setText(mStrButtons[1]);
      mPositiveBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          if (mOnPositiveClickListener != null) {
            mOnPositiveClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
          }
        }
      });

    } else if (mBtnCount == 1) {
      // A single button is always wired as the positive button and reports BUTTON_POSITIVE.
      LinearLayout single = (LinearLayout) LayoutInflater.from(mContext).inflate(
              R.layout.layout_network_customdialog_one_button, null);
      ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      mButtonLayout.addView(single, lp);
      mPositiveBtn = (Button) single.findViewById(R.id.dialog_positive);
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

  /**
   * Runs only for the constructors that registered this dialog as its show listener.
   */
  @Override
  public void onShow(DialogInterface dialog) {

    if (mHasEditText) {
      // Posting to the edit field's message queue defers the keyboard toggle until after the
      // current show callback returns.
      mDialogEditText.post(new Runnable() {
        @Override
        public void run() {

          Utils.toggleInputMehtod(mContext);
        }
      });
    }
  }

  /**
   * Runs after the window gains or loses focus, when view heights have been measured.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {

    if (null != mCustomView) {
      // The scroll container's height is fixed to the custom view's current height, so its size
      // matches the custom view's.
      ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
      lp.height = mCustomView.getHeight();
      mContainer.setLayoutParams(lp);
    } else if (mContainer.getHeight() > mDescContainer.getHeight()) {
      // 当描述内容没有超出显示空间时，则在容器中间部分显示内容
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mDescContainer.getLayoutParams();
      lp.gravity = Gravity.CENTER;
      mDescContainer.setLayoutParams(lp);
    }

    super.onWindowFocusChanged(hasFocus);
  }

  public void setEditContent(String text) {

    if (mHasEditText) {
      this.mDialogEditText.setText(text);
    }

  }

  public void setEditHintContent(String hint) {

    if (mHasEditText) {
      this.mDialogEditText.setHint(hint);
    }

  }

  /**
   * Both setters return this so they can be chained after the constructor. The stored listener is
   * used on the next click.
   */
  public CustomDialog setOnNegtiveClickListener(OnClickListener listener) {

    this.mOnNegativeClickListener = listener;
    return this;
  }

  public CustomDialog setOnPositiveClickListener(OnClickListener listener) {

    this.mOnPositiveClickListener = listener;
    return this;
  }

  public void setUrlEditContent(String text) {

    if (mHasEditText) {
      // The URL field is assigned in onCreate, so this throws if called before the dialog is
      // created.
      this.mUrlEditText.setText(text);
    }

  }

  /**
   * There is no guard here: mContentDesc is assigned in onCreate, so this throws if called first.
   * It also sets only the text view, even when the container was hidden for lack of a description.
   */
  public void setmContentDesc(String desc) {

    this.mContentDesc.setText(desc);
  }
}
