/*
 * Shows DialogPlus popups through static helpers: a prompt that sends the user to sign-in or
 * password recovery, a router password prompt, an app update notice and a USB force-uninstall
 * question. The router prompt keeps shared static state: the current dialog, a result flag and a
 * list of callers waiting on the outcome. Each call queues its caller and builds a new dialog. It
 * then fetches Wi-Fi info to fill the SSID label before showing the dialog. OK sends the password
 * to the router and then reads basic system info. Each ending path reports to the queued callers
 * only while the flag is pending, then clears the list and moves the flag off pending.
 */
package com.melnolor.MelnolorRouter.network.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.network.R;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.socket.RequestManager;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class CustomDialogPlus {
    private static DialogPlus mSwitchTipsDialog;
    private static DialogPlus mLoginDialog;
    private static DialogPlus mOtherLoginDialog;
    /**
     * SSID label of the most recently built login dialog, filled when the Wi-Fi info arrives.
     */
    private static TextView loginDialogSsid;
    /**
     * Result of the latest router login prompt: -1 while waiting, 0 after success, 1 after failure
     * or cancel; only the -1 state lets a path notify the queued callers.
     */
    private static int isLoginSuccess;
    private static ReFreshSsid showLoginDialogListener;
    private static ReFreshSsid dissmissLoginDialogListener;
    /**
     * Callers waiting on the router login: each call to showSeviceLoginDialog adds one, and all
     * are notified together and then cleared, e.g. two calls before a successful OK means both get
     * onSuccess(null).
     */
    private static ArrayList<ICompletionListener> clickListeners = new ArrayList<>();

    //关闭登陆框
    public static void dissmissLoginDialog() {
        // Dismissing here runs the dialog's dismiss listener, which fails the waiting callers if
        // the login is still pending.
        if (mLoginDialog != null && mLoginDialog.isShowing()) {
            mLoginDialog.dismiss();
        }
    }

    /**
     * Only one listener of each kind is kept; a later call replaces the earlier one.
     */
    public static void setReDissmissLoginDialogListener(ReFreshSsid listener) {
        dissmissLoginDialogListener = listener;
    }

    public static void setShowLoginDialogListener(ReFreshSsid listener) {
        showLoginDialogListener = listener;
    }

    public static DialogPlus showOtherLoginDialog(Context activity) {


        // Reuses the cached dialog only if it was built for this same context; a different
        // context, or an empty cache after a dismissal, builds a fresh one.
        if (mOtherLoginDialog == null || mOtherLoginDialog.getHolderView().getContext() != activity) {
            LogUtil.e("mContext", activity.getClass().toString());
            LayoutInflater contentLayout = LayoutInflater.from(activity);
            View contentView = contentLayout.inflate(R.layout.layout_network_diallogplus_other_login, null);
            mOtherLoginDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(contentView))
                    .setCancelable(true)

                    .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                    .setGravity(Gravity.CENTER)

                    .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Clears the cache only when the dismissed dialog is the cached one,
                            // so an older dialog closing later cannot drop a newer cache.
                            if (mOtherLoginDialog == dialog) {
                                mOtherLoginDialog = null;
                            }
                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel(DialogPlus dialog) {
                            dialog.dismiss();
                            // A back press or outside tap sends the user to the login screen, the
                            // same as the cancel button.
                            activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getLoginActivity()));
                        }
                    })

                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            int i = view.getId();
                            if (i == R.id.dialog_plus_ok) {
                                dialog.dismiss();
                                activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getForgetPasswordActivity()));

                            } else if (i == R.id.dialog_plus_cancel) {
                                dialog.dismiss();
                                activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getLoginActivity()));
                            }
                        }
                    })
                    .create();

        }
        // Shows the dialog only if it is not already visible, so repeated calls with the same
        // context keep a single dialog on screen.
        if (!mOtherLoginDialog.isShowing()) {
            mOtherLoginDialog.show();
        }
        return mOtherLoginDialog;
    }

    public static void showSeviceLoginDialog(final Context mContext, ICompletionListener listener) {

        // The caller is queued before anything else, so it is notified by whichever login prompt
        // finishes first while the flag is pending.
        clickListeners.add(listener);
        LayoutInflater contentLayout = LayoutInflater.from(mContext);
        View view = contentLayout.inflate(R.layout.net_layout_login_router_dialogplus, null, false);
        View loginFooter = LayoutInflater.from(mContext).inflate(R.layout.net_layout_dialogplus_one_button_save, null);
        DisplayPasswordEditText editText = view.findViewById(R.id.id_net_dialogplus_login_edittext);
        loginDialogSsid = view.findViewById(R.id.id_bind_router_ssid);

        // Each call builds a new dialog and replaces mLoginDialog, even if one is already open.
        mLoginDialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setFooter(loginFooter)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {

                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                        // Fails the callers only if the login is still pending and this is still
                        // the current dialog; the success path nulls mLoginDialog before
                        // dismissing, so a successful login does not report failure here.
                        if (isLoginSuccess == -1 && mLoginDialog == dialog) {
                            for (ICompletionListener listener : clickListeners) {
                                listener.onFailure(1);
                            }
                            clickListeners.clear();
                            isLoginSuccess = 1;
                        }
                        // Clears the typed password whenever the dialog closes.
                        editText.setText("");
                    }
                })
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {

                        int id = view.getId();
                        if (id == R.id.id_dialogplus_cancel) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            //隐藏软键盘
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            // Fails and clears the callers before dismissing, so the dismiss
                            // listener then finds the flag at 1 and does nothing more.
                            if (isLoginSuccess == -1) {
                                for (ICompletionListener listener : clickListeners) {
                                    listener.onFailure(1);
                                }
                                clickListeners.clear();
                                isLoginSuccess = 1;
                            }
                            dialog.dismiss();
                            if (dissmissLoginDialogListener != null) {
                                dissmissLoginDialogListener.changeSsid("");
                            }
                            mLoginDialog = null;
                        } else if (id == R.id.id_dialogplus_ok) {

                            // Logs in with the fixed user name admin and the typed password; the
                            // dialog stays open while the request runs.
                            RequestManager.getRequestManager().getRequestService().requestLoginRouter("admin", editText.getText().toString(), new LocalICompletionListener() {
                                @Override
                                public void onFailure(int msgResult) {
                                    // A failed login shows a toast and fails the callers, but the
                                    // dialog is left open.
                                    CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                                    if (isLoginSuccess == -1) {
                                        for (ICompletionListener listener : clickListeners) {
                                            listener.onFailure(1);
                                        }
                                        clickListeners.clear();
                                        isLoginSuccess = 1;
                                    }
                                }

                                @Override
                                public void onSuccess(BaseResult resultSource) {
                                    // Nulls mLoginDialog before dismissing, so the dismiss
                                    // listener does not treat the close as a failure.
                                    if (mLoginDialog != null && mLoginDialog.isShowing()) {
                                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        //隐藏软键盘
                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                        mLoginDialog = null;
                                        dialog.dismiss();
                                    }

                                    // Reads the router's basic info to get the serial number under
                                    // which the password is saved.
                                    RequestManager.getRequestManager().getRequestService().getSysBaisicInfo(new LocalICompletionListener() {
                                        @Override
                                        public void onFailure(int msgResult) {
                                            // The login itself already succeeded, so callers get
                                            // onSuccess(null) even when this info request fails;
                                            // in that case the password is not saved.
                                            if (isLoginSuccess == -1) {
                                                for (ICompletionListener listener : clickListeners) {
                                                    listener.onSuccess(null);
                                                }
                                                clickListeners.clear();
                                                isLoginSuccess = 0;
                                            }
                                        }

                                        @Override
                                        public void onSuccess(BaseResult resultSource) {
                                            Protocal0100Parser parser = (Protocal0100Parser) resultSource;
                                            // Saves the typed password twice: keyed by the router
                                            // serial number under "login", and under "usblogin"
                                            // with the key "pwd".
                                            SharedPreferencesUtils.saveSharedPrefrences("login", parser.sn, editText.getText().toString());
                                            SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", editText.getText().toString());
                                            if (isLoginSuccess == -1) {
                                                for (ICompletionListener listener : clickListeners) {
                                                    listener.onSuccess(null);
                                                    LogUtil.e("重发", "listener" + clickListeners.indexOf(listener));
                                                }
                                                LogUtil.e("重发", "listener");
                                                clickListeners.clear();
                                                isLoginSuccess = 0;
                                            }
                                        }
                                    });
                                }
                            });

                        }
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {

                        // Dismissing first runs the dismiss listener, which fails the callers
                        // while this is still the current dialog; the check below covers the case
                        // where a newer dialog has replaced it.
                        dialog.dismiss();
                        if (dissmissLoginDialogListener != null) {
                            dissmissLoginDialogListener.changeSsid("");
                        }
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        if (isLoginSuccess == -1) {
                            for (ICompletionListener listener : clickListeners) {
                                listener.onFailure(1);
                            }
                            clickListeners.clear();
                            isLoginSuccess = 1;
                        }
                        mLoginDialog = null;
                    }
                })


                .setMargin(Utils.dip2px(mContext, 38), 0, Utils.dip2px(mContext, 38), 0)
                .setGravity(Gravity.CENTER)

                .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                .create();

        // Marks the login pending and shows the dialog only after the Wi-Fi info request returns,
        // so the SSID label can be filled first; a failed request still shows the dialog with the
        // label unset.
        if (mLoginDialog != null && !mLoginDialog.isShowing()) {
            isLoginSuccess = -1;

            RequestManager.getRequestManager().getRequestService().getWifiBasic(new LocalICompletionListener() {
                @Override
                public void onFailure(int msgResult) {
                    if (mLoginDialog != null && !mLoginDialog.isShowing()) {
                        mLoginDialog.show();
                    }
                }

                @Override
                public void onSuccess(BaseResult resultSource) {
                    Protocal0501Parser parser = (Protocal0501Parser) resultSource;

                    // Exactly two Wi-Fi entries set HAS_5G, e.g. a length of 2 gives true and a
                    // length of 1 gives false; the first entry's SSID fills the label and goes to
                    // the show listener.
                    if (parser.wifiDetail.length == 2)
                        com.melnolor.MelnolorRouter.network.net.Constants.HAS_5G = true;
                    else
                        com.melnolor.MelnolorRouter.network.net.Constants.HAS_5G = false;
                    loginDialogSsid.setText(parser.wifiDetail[0].ssid);
                    if (showLoginDialogListener != null)
                        showLoginDialogListener.changeSsid(parser.wifiDetail[0].ssid);
                    if (mLoginDialog != null) {
                        if (!mLoginDialog.isShowing()) {
                            mLoginDialog.show();
                        }
                    }
                }
            });
        }

    }

    //App 新版本提示：更新打开应用市场，弹窗保留，用户返回后仍可取消
    public static void showAppUpdateDialog(final Context context, CmdAppNewVerAResult result, final OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_update_info_view, null);
        TextView titleView = contentView.findViewById(R.id.new_app_ver_title);
        titleView.setText(context.getString(R.string.splash_new_app_ver_title, result.newest_ver));
        // Each log entry adds version, newline, description and a blank line, and the result is
        // trimmed, e.g. entries 2.1/Fixes and 2.0/Start give "2.1\nFixes\n\n2.0\nStart"; null logs
        // leave the view empty.
        StringBuilder updateLogs = new StringBuilder();
        if (result.update_logs != null) {
            for (CmdAppNewVerAResult.UpdateLog log : result.update_logs) {
                updateLogs.append(log.version).append("\n").append(log.description).append("\n\n");
            }
        }
        TextView logsView = contentView.findViewById(R.id.app_update_logs);
        logsView.setText(updateLogs.toString().trim());
        // Reuses the two-button footer and replaces only the positive label; listener must be
        // non-null, because every button and cancel path calls it without a check.
        View footer = LayoutInflater.from(context).inflate(R.layout.layout_network_customdialog_two_button, null);
        TextView updateBtn = footer.findViewById(R.id.dialog_positive);
        updateBtn.setText(R.string.splash_update_btn);

        DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(contentView))
                .setFooter(footer)
                .setCancelable(true)
                .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                        listener.onCancel();
                    }
                })
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        if (id == R.id.dialog_positive) {
                            // Builds a market details URI from this app's own package name and
                            // opens it with ACTION_VIEW.
                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            listener.onPositiveClick();
                        } else if (id == R.id.dialog_negative) {
                            dialog.dismiss();
                            listener.onNegativeClick();
                        }
                    }
                })
                .create()
                .show();
    }

    //USB 设备被占用，询问是否强制卸载
    public static void showUsbRejectDialog(Activity activity, final OnClickListener listener) {
        // The body is a plain TextView, padded 20 dp on each side, holding the force-uninstall
        // question.
        TextView contentView = new TextView(activity);
        int padding = Utils.dip2px(activity, 20);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setText(R.string.usb_tip_force_uninstall);
        View footer = LayoutInflater.from(activity).inflate(R.layout.layout_network_customdialog_two_button, null);

        DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(contentView))
                .setFooter(footer)
                .setCancelable(true)
                .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                        listener.onCancel();
                    }
                })
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        // Both buttons dismiss the dialog before calling back, so the listener
                        // runs with the dialog already closing.
                        if (id == R.id.dialog_positive) {
                            dialog.dismiss();
                            listener.onPositiveClick();
                        } else if (id == R.id.dialog_negative) {
                            dialog.dismiss();
                            listener.onNegativeClick();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Callbacks for the two-button prompts: one for each button, plus onCancel for a back press or
     * outside tap.
     */
    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();


        void onCancel();
    }

    //修改路由器ssid UI 刷新监听
    public interface ReFreshSsid {
        /**
         * Receives the SSID read from the router when the login prompt loads, or an empty string
         * when the prompt is cancelled.
         */
        void changeSsid(String ssid);
    }
}
