/*
 * Creates and shows the app's CustomDialog prompts for reboot and restore, Wi-Fi and router
 * connection loss, IP conflicts, app updates, wireless band tips and an image captcha, wiring in
 * either the caller's button handlers or built-in ones. A few dialog kinds are kept in static
 * fields, so a repeat call made while one is on screen is skipped, and the hide and isShowing
 * helpers can reach the live instance; the rest are built fresh on every call. Built-in handlers
 * usually dismiss, call ActivityStackManager, then start a fixed screen such as the cloud login or
 * personal center activity. Methods that check isFinishing on a plain Context cast it to Activity
 * first, so their callers must pass an Activity.
 */
package com.melnolor.MelnolorRouter.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppNewVerAResult;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.dialog.CustomDialog;
import com.melnolor.MelnolorRouter.view.dialog.dialoganiamtion.CustomUpDateDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Last IP-conflict dialog built; showIpConflictDialog skips while it is showing and
     * hideIpConflictDialog dismisses it.
     */
    private static CustomDialog ipConflictDialog;

    /**
     * wifi连接失败弹窗提示
     */
    private static CustomDialog wifiFailedDialog;
    /**
     * Request code used when the Wi-Fi failure dialog opens system Wi-Fi settings with
     * startActivityForResult; the calling activity gets it back in onActivityResult.
     */
    public static final int REQUEST_CONNECT_WIFI = 1;

    /**
     * 其他手机登录
     */
    private static CustomDialog otherloginDialog;

    /**
     * Overwritten on every showWifiDisconnectedDialog call with no showing check, so
     * hideWifiDisconnectedDialog reaches only the most recent one.
     */
    private static CustomDialog wifiDisconnectedDialog;

    /**
     * 带有重试按钮的连接失败弹窗
     */
    private static CustomDialog noneTendaDeviceDialog;

    /**
     * Lets showSaveBandwidthRebootDialog skip building a second prompt while the first is still on
     * screen.
     */
    private static CustomDialog saveAndRebootDialog;

    /**
     * 不能够连接路由器dialog
     */
    private static CustomDialog disconnectedDialog;

    /**
     * 重启dialog
     */
    public static void showRebootDialog(Context context,
                                        DialogInterface.OnClickListener negtiveClickListener,
                                        DialogInterface.OnClickListener positiveClickListener,
                                        DialogInterface.OnCancelListener cancelListener) {
        // Not kept in a field, so every call shows a new dialog and nothing in this class can
        // dismiss it later; all three handlers come from the caller.
        CustomDialog rebootDialog = new CustomDialog(context, R.string.reboot_title, R.string.reboot_content, new int[]{R.string.cancel, R.string.reboot});
        rebootDialog.setOnNegtiveClickListener(negtiveClickListener).setOnPositiveClickListener(positiveClickListener);
        rebootDialog.setOnCancelListener(cancelListener);
        // The cast throws ClassCastException for a non-Activity Context; the finishing test keeps
        // a dialog from being shown over an activity that is going away.
        if (!((Activity) context).isFinishing()) {
            rebootDialog.show();
        }
    }

    /**
     * Same flow as showRebootDialog, with the restore title, text and button label, and likewise
     * not kept for later dismissal.
     */
    public static void showRestoreDialog(Context context,
                                         DialogInterface.OnClickListener negtiveClickListener,
                                         DialogInterface.OnClickListener positiveClickListener,
                                         DialogInterface.OnCancelListener cancelListener
    ) {
        CustomDialog restoreDialog = new CustomDialog(context, R.string.restore_title, R.string.restore_content, new int[]{R.string.cancel, R.string.restore});
        restoreDialog.setOnNegtiveClickListener(negtiveClickListener).setOnPositiveClickListener(positiveClickListener);
        restoreDialog.setOnCancelListener(cancelListener);
        if (!((Activity) context).isFinishing()) {
            restoreDialog.show();
        }
    }

    /**
     * 其他手机登录弹窗
     *
     * @param activity
     */
    public static void showAnotherLoginAccountDialog(Activity activity) {
        // Reused while showing, so a second notice made while one is up adds no duplicate.
        if (otherloginDialog == null || !otherloginDialog.isShowing()) {
            // A single-button dialog; touching outside is turned off below, so only the button or
            // the back key closes it.
            otherloginDialog = new CustomDialog(
                    activity,
                    R.string.logout_notifice,
                    R.string.logout_notifice_content,
                    new int[]{R.string.login_again});
            otherloginDialog.setCanceledOnTouchOutside(false);
            // Back-key cancel runs ActivityStackManager.clean() and opens login but leaves the
            // saved credentials alone, while the button below clears them and does not call
            // clean().
            otherloginDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    ActivityStackManager.clean();
                    activity.startActivity(new Intent(activity, CloudAccountLoginActivity.class));
                }
            });
            otherloginDialog.setOnPositiveClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Credentials are emptied in two places, the application object and the
                    // private cloud_login preferences, so neither copy keeps the old account.
                    TenApplication.getApplication().setUsername("");
                    TenApplication.getApplication().setPassword("");
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("cloud_login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("username", "");
                    edit.putString("password", "");
                    // commit() writes synchronously, so the emptied values are stored before the
                    // login activity is started on the next line.
                    edit.commit();
                    activity.startActivity(new Intent(activity, CloudAccountLoginActivity.class));
                }
            });
            // If the activity is finishing, the new dialog stays in otherloginDialog unshown;
            // since it is then not showing, the next call builds a fresh one.
            if (!activity.isFinishing()) {
                otherloginDialog.show();
            }
        }
    }

    /**
     * Unlike most methods here, it takes any Context and calls show() with no isFinishing check;
     * the exit button and the back key both call ActivityStackManager.clean() and then open
     * PersonalCenterActivity.
     */
    public static void showDisconnectedDialog(final Context context) {
        if (disconnectedDialog == null || !disconnectedDialog.isShowing()) {
            disconnectedDialog = new CustomDialog(
                    context,
                    R.string.commom_connect_failed,
                    R.string.can_not_connect_router,
                    new int[]{R.string.commom_exit});
            disconnectedDialog.setCanceledOnTouchOutside(false);
            disconnectedDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    ActivityStackManager.clean();
                    context.startActivity(new Intent(context, PersonalCenterActivity.class));
                }
            });
            disconnectedDialog.setOnPositiveClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityStackManager.clean();
                    context.startActivity(new Intent(context, PersonalCenterActivity.class));
                }
            });

            disconnectedDialog.show();
        }
    }

    /**
     * wifi连接失败提示
     *
     * @param context
     */
    public static void showWifiConnectedFailedDialog(final Context context) {
        // The three exits lead to different places: the exit button goes to MainActivity, back-key
        // cancel goes to PersonalCenterActivity, and the connect button opens Wi-Fi settings.
        if (wifiFailedDialog == null || !wifiFailedDialog.isShowing()) {
            wifiFailedDialog = new CustomDialog(
                    context,
                    R.string.commom_wifi_disconnected_title,
                    R.string.wifi_connect_fail,
                    new int[]{R.string.commom_exit, R.string.commom_connect});
            wifiFailedDialog.setOnNegtiveClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityStackManager.clean();
                            context.startActivity(new Intent(context, MainActivity.class));
                        }
                    })
                    .setOnPositiveClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            // Only an Activity can start for a result, so with another Context the
                            // settings screen is not opened, yet the dialog is still dismissed.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(intent, REQUEST_CONNECT_WIFI);
                            }
                            dialog.dismiss();
                        }
                    });
            wifiFailedDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    ActivityStackManager.clean();
                    context.startActivity(new Intent(context, PersonalCenterActivity.class));
                }
            });
            // This cast requires an Activity even though the connect handler above allows other
            // Contexts.
            if (!((Activity) context).isFinishing() && wifiFailedDialog != null && !wifiFailedDialog.isShowing()) {
                wifiFailedDialog.show();
            }
        }
    }

    /**
     * The caller supplies every handler for the exit and connect buttons; the reference is kept
     * only so hideWifiDisconnectedDialog can reach it.
     */
    public static void showWifiDisconnectedDialog(final Context context,
                                                  DialogInterface.OnClickListener negtiveClickListener,
                                                  DialogInterface.OnClickListener positiveClickListener,
                                                  DialogInterface.OnCancelListener cancelListener) {
        wifiDisconnectedDialog = new CustomDialog(
                context,
                R.string.commom_wifi_disconnected_title,
                R.string.commom_wifi_disconnected_desc,
                new int[]{R.string.commom_exit, R.string.commom_connect});
        wifiDisconnectedDialog.setOnNegtiveClickListener(negtiveClickListener)
                .setOnPositiveClickListener(positiveClickListener);
        wifiDisconnectedDialog.setOnCancelListener(cancelListener);
        if (!((Activity) context).isFinishing()) {
            wifiDisconnectedDialog.show();
        }
    }

    /**
     * Labels are retry then cancel; handlers come from the caller, and the reference is kept for
     * hideNoneTendaDeviceDialog.
     */
    public static void showNoneTendaDeviceDialog(Context context,
                                                 DialogInterface.OnClickListener negtiveClickListener,
                                                 DialogInterface.OnClickListener positiveClickListener,
                                                 DialogInterface.OnCancelListener cancelListener) {
        noneTendaDeviceDialog = new CustomDialog(
                context,
                R.string.commom_connect_failed,
                R.string.unable_connect_deivce,
                new int[]{R.string.commom_retry, R.string.cancel});
        noneTendaDeviceDialog.setOnNegtiveClickListener(negtiveClickListener)
                .setOnPositiveClickListener(positiveClickListener);
        noneTendaDeviceDialog.setOnCancelListener(cancelListener);
        if (!((Activity) context).isFinishing()) {
            noneTendaDeviceDialog.show();
        }
    }

    public static void showSaveBandwidthRebootDialog(Context context,
                                                     DialogInterface.OnClickListener negtiveClickListener,
                                                     DialogInterface.OnClickListener positiveClickListener,
                                                     DialogInterface.OnCancelListener cancelListener) {
        // While one is showing, the call returns without wiring the new listeners, so the first
        // caller's handlers stay in effect.
        if (saveAndRebootDialog == null || !saveAndRebootDialog.isShowing()) {
            saveAndRebootDialog = new CustomDialog(
                    context,
                    R.string.save_and_reboot_title,
                    R.string.save_and_reboot_content,
                    new int[]{R.string.reboot_later, R.string.reboot_now});
            saveAndRebootDialog.setOnNegtiveClickListener(negtiveClickListener)
                    .setOnPositiveClickListener(positiveClickListener);
            saveAndRebootDialog.setOnCancelListener(cancelListener);
            if (!((Activity) context).isFinishing()) {
                saveAndRebootDialog.show();
            }
        }
    }

    /**
     * 检查ip冲突后弹窗
     *
     * @param context
     * @param negtiveClickListener
     * @param positiveClickListener
     */
    public static void showIpConflictDialog(Context context, String ip, DialogInterface.OnClickListener negtiveClickListener,
                                            DialogInterface.OnClickListener positiveClickListener) {
        // Texts are built as strings so the ip argument can be formatted into
        // commom_ip_conflict_tips. As with the other guarded dialogs, a call made while one is
        // showing keeps the first dialog and ignores the new ip and listeners.
        if (ipConflictDialog == null || !ipConflictDialog.isShowing()) {
            ipConflictDialog = new CustomDialog(context, context.getString(R.string.
                    commom_ip_conflict_title),
                    context.getString(R.string.commom_ip_conflict_tips,
                            ip),
                    new String[]{context.getString(R.string.cancel),
                            context.getString(R.string.commom_ip_conflict_ok_btn)});
            ipConflictDialog.setOnPositiveClickListener(positiveClickListener);
            // setCancelable(false) turns off the back key, so only the two buttons or
            // hideIpConflictDialog close it.
            ipConflictDialog.setOnNegtiveClickListener(negtiveClickListener).setCancelable(false);
            if (!((Activity) context).isFinishing()) {
                ipConflictDialog.show();
            }
        }

    }

    /**
     * 隐藏ip冲突弹窗
     */
    public static void hideIpConflictDialog() {
        // Does nothing when no dialog was built or it is already closed; the reference is kept
        // afterwards.
        if (ipConflictDialog != null && ipConflictDialog.isShowing()) {
            ipConflictDialog.dismiss();
        }
    }

    /**
     * 隐藏无法连接设备弹窗
     */
    public static void hideNoneTendaDeviceDialog() {
        // Same null and showing test as hideIpConflictDialog, applied to the retry dialog.
        if (noneTendaDeviceDialog != null && noneTendaDeviceDialog.isShowing()) {
            noneTendaDeviceDialog.dismiss();
        }
    }

    /**
     * 隐藏wifi断开弹窗
     */
    public static void hideWifiDisconnectedDialog() {
        // Dismisses only the dialog from the latest showWifiDisconnectedDialog call.
        if (wifiDisconnectedDialog != null && wifiDisconnectedDialog.isShowing()) {
            wifiDisconnectedDialog.dismiss();
        }
    }

    /**
     * 无法连接路由器弹窗是否正在显示
     */
    public static boolean isDisconnectedDialogShowing() {
        // False both when the dialog was never built and after it has been closed.
        return disconnectedDialog != null && disconnectedDialog.isShowing();
    }

    public static void showAppForceUpdateDialog(final Activity activity) {
        // Stored on the application object's updateDialog field instead of a local and replaced on
        // each call, so code outside this class can reach the current one.
        TenApplication.getApplication().updateDialog = new CustomDialog(activity, R.string.splash_app_update_title, R.string.app_force_update, new int[]{R.string.cancel, R.string.splash_update_btn});
        TenApplication.getApplication().updateDialog.setOnPositiveClickListener(new DialogInterface.
                OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The market scheme asks an installed store app to open this app's own listing,
                // keyed by the running package name.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        }).setOnNegtiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel and back key only dismiss, and only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        if (!activity.isFinishing()) {
            TenApplication.getApplication().updateDialog.show();
        }
    }

    public static void showUpdateDialog(final Activity activity, CmdAppNewVerAResult result, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnClickListener negtiveClickListener) {
        // Inflated with a null parent because it becomes the body view handed to
        // CustomUpDateDialog below.
        View logsView = activity.getLayoutInflater().inflate(R.layout.layout_update_info_view, null);
        TextView titleView = logsView.findViewById(R.id.new_app_ver_title);
        // The newest_ver value is formatted into the title string.
        String text = activity.getString(R.string.splash_new_app_ver_title, result.newest_ver);
        titleView.setText(text);

        TextView contentView = (TextView) logsView.findViewById(R.id.app_update_logs);
        StringBuilder updateLogs = new StringBuilder();
        // Each log adds version, newline, description and two newlines; the delete strips the last
        // two characters, so the text doesn't end in a blank line. Example: logs ("1.1","a") and
        // ("1.2","b") build "1.1\na\n\n1.2\nb\n\n", trimmed to "1.1\na\n\n1.2\nb". The length
        // check skips the delete for an empty array, where delete(-2, 0) would throw.
        if (result.update_logs.length > 0) {
            for (CmdAppNewVerAResult.UpdateLog log : result.update_logs) {
                updateLogs.append(log.version);
                updateLogs.append("\n" + log.description + "\n");
                updateLogs.append("\n");
            }
            updateLogs.delete(updateLogs.length() - 2, updateLogs.length());
        }
        contentView.setText(updateLogs.toString());

        CustomUpDateDialog dialog = new CustomUpDateDialog(activity, R.string.splash_app_update_title, logsView, new int[]{R.string.cancel, R.string.splash_update_btn});
        // This handler opens the store without dismissing, so the dialog is still up when the user
        // comes back.
        dialog.setOnPositiveClickListener(new DialogInterface.
                OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        });
        // Both the cancel button and the back key are handled by the caller's listeners.
        dialog.setOnNegtiveClickListener(negtiveClickListener)
                .setOnCancelListener(cancelListener);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }


    public static void showAppRuleFullDialog(Context context, int titleId, int contentId) {
        // A single OK button that only dismisses; cancelable and shown with no isFinishing check,
        // with title and text from the caller's resource ids.
        CustomDialog dialog = new CustomDialog(context, titleId, contentId, new int[]{R.string.ok});
        dialog.setCancelable(true);
        dialog.setOnPositiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The listener order is positive first, then negative, the reverse of the other methods here;
     * setCancelable(false) means only the two buttons close it.
     */
    public static void showAllBandDisableTipsDialog(Context context, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negtiveClickListener) {
        CustomDialog dialog = new CustomDialog(context, R.string.route_setting_all_wireless_close_title, R.string.route_setting_all_wireless_close_tips, new int[]{R.string.cancel, R.string.ok});
        dialog.setCancelable(false);
        dialog.setOnNegtiveClickListener(negtiveClickListener).setOnPositiveClickListener(positiveClickListener);
        dialog.show();
    }

    public static void showPrimaryDisableDialog(Context context, int band) {
        // Band 0 selects route_setting_24g_close_tips and band 1 route_setting_50g_close_tips; any
        // other value leaves tips at 0, and that 0 is passed on as the content id.
        int tips = 0;
        switch (band) {
            case 0:
                tips = R.string.route_setting_24g_close_tips;
                break;
            case 1:
                tips = R.string.route_setting_50g_close_tips;
                break;
        }
        CustomDialog dialog = new CustomDialog(context, R.string.route_setting_wireless_close,
                tips,
                new int[]{R.string.ok});
        dialog.setCancelable(true);
        dialog.setOnPositiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showWifiSsidIsSame(Context context,
                                          DialogInterface.OnClickListener negtiveClickListener,
                                          DialogInterface.OnClickListener positiveClickListener,
                                          DialogInterface.OnCancelListener cancelListener) {
        // Cancel and save buttons use the caller's handlers; nothing is shown while the activity
        // is finishing.
        CustomDialog dialog = new CustomDialog(context, R.string.ssid_is_the_same,
                R.string.ssid_same_content,
                new int[]{R.string.cancel, R.string.save});
        dialog.setOnNegtiveClickListener(negtiveClickListener)
                .setOnPositiveClickListener(positiveClickListener);
        dialog.setOnCancelListener(cancelListener);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public static void showDeviceNotSameDialog(Context context,
                                               DialogInterface.OnClickListener negtiveClickListener,
                                               DialogInterface.OnClickListener positiveClickListener) {
        // Not cancelable, so the user has to pick either the check_wifi or the commom_exit button.
        CustomDialog dialog = new CustomDialog(context, R.string.different_router_title,
                R.string.different_router_tips,
                new int[]{R.string.check_wifi, R.string.commom_exit});
        dialog.setOnNegtiveClickListener(negtiveClickListener)
                .setOnPositiveClickListener(positiveClickListener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 强制更新
     *
     * @param context
     */
    public static void showForceUpdateDialog(final Context context) {
        // Not cancelable, and the update button opens the store listing without dismissing, so the
        // only way to close it is the cancel button, which also calls
        // ActivityStackManager.finish().
        CustomDialog dialog = new CustomDialog(context, R.string.splash_app_update_title,
                R.string.splash_update_tips,
                new int[]{R.string.cancel, R.string.splash_update_btn});
        dialog.setCancelable(false);
        dialog.setOnNegtiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityStackManager.finish();
            }
        }).setOnPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                }

        );
        dialog.show();
    }

    //获取验证码
    public static CustomDialog showImageVerifyCodeDialog(final Activity context, final
    Method method, final String mac_refer) {
        // Shows the Code singleton's image in a custom view and returns the dialog so callers can
        // close it. On OK the lowercased input is compared with Code.getInstance().getCode(); a
        // match closes the dialog and invokes method on the activity with mac_refer, and a miss
        // keeps it open and shows a toast. Whether a button press closes the dialog is steered by
        // writing the mShowing field through reflection in every handler.
        View codeView = ((LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_get_code_confirm_dialog, null);
        final Button button = (Button) codeView.findViewById(R.id.refresh_auth_code);
        final ImageView imageView = (ImageView) codeView.findViewById(R.id.auth_code_image);
        final CleanableEditText editText = (CleanableEditText) codeView.findViewById(R.id.edit_auth_code);
        imageView.setImageBitmap(com.melnolor.MelnolorRouter.util.Code.getInstance().getBitmap());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh only swaps the picture; the answer checked on OK is whatever getCode()
                // returns at that moment from the same singleton.
                imageView.setImageBitmap(Code.getInstance().getBitmap());
            }
        });
        CustomDialog dialog_code = new CustomDialog(context, R.string.obtain_verif_code, codeView,
                new int[]{R.string.cancel, R.string.ok});
        dialog_code.setOnNegtiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A wrong OK attempt may have left mShowing false, so cancel resets it before
                    // dismiss(). The field is looked up on the direct superclass of the dialog's
                    // runtime class; if the lookup fails, the trace is printed and dismiss() still
                    // runs.
                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    // 将mShowing变量设为true，使dismiss能关闭对话框
                    field.set(dialog, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog_code.setOnPositiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the typed text is lowercased, so getCode() has to be lowercase to match;
                // for example a code "k7pq" accepts both "K7PQ" and "k7pq".
                if (Code.getInstance().getCode().equals(editText.getText().toString().toLowerCase())) {
                    try {
                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                        // 将mShowing变量设为true，使dismiss能关闭对话框
                        field.set(dialog, true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog is closed before the callback runs.
                    dialog.dismiss();
                    try {
                        // method has to be an instance method of the activity's class that takes
                        // one String. Reflection errors, and exceptions thrown inside it (wrapped
                        // in InvocationTargetException), are printed and go no further.
                        method.invoke(context, mac_refer);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Empty and wrong input both keep the dialog open by setting mShowing to
                    // false; they differ only in the toast shown.
                    if (TextUtils.isEmpty(editText.getText())) {
                        try {
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            // 将mShowing变量设为false，使对话框点击按钮后不关闭
                            field.set(dialog, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CustomToast.ShowCustomToast(R.string.va_code_cant_empty);
                    } else {
                        try {
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            // 将mShowing变量设为false，使对话框点击按钮后不关闭
                            field.set(dialog, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CustomToast.ShowCustomToast(R.string.va_code_error);
                    }
                }
            }
        });
        dialog_code.setOnCancelListener(new DialogInterface.OnCancelListener() {
            // The back key gets the same mShowing reset as the cancel button, so a back press
            // after a wrong attempt still closes the dialog.
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    // 将mShowing变量设为true，使dismiss能关闭对话框
                    field.set(dialog, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        // Shown at once, with no isFinishing check.
        dialog_code.show();
        return dialog_code;
    }
}
