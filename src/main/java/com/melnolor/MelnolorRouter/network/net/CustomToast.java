/*
 * Shows text messages in a custom centred toast, keeping one Toast and its inflated layout in
 * static fields that every call reuses. The public overloads take a string resource id or text,
 * fetch the last activity from ActivityStackManager and pass everything to the private
 * CharSequence overload. That overload builds the toast on first use. Later calls use the time
 * since the last show, and whether the text repeats, to skip the call, show the toast again or
 * swap the text. Each show is posted to the activity's UI thread, and needDurationLong picks a
 * long or short duration from a character or word count.
 */
package com.melnolor.MelnolorRouter.network.net;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melnolor.MelnolorRouter.network.R;

import java.lang.Character.UnicodeBlock;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CustomToast {

    /**
     * The one Toast reused for every message; while it is null the next call takes the setup
     * branch.
     */
    protected static Toast toastStart = null;
    private static View toastRoot;
    private static TextView message;
    /**
     * Time in milliseconds of the last show actually posted; later calls subtract it from twoTime
     * to judge whether that toast is still on screen.
     */
    private static long oneTime = 0;
    private static long twoTime = 0;
    /**
     * Set only in the different-text branch, not on first setup, so the call after the first toast
     * takes the different-text path even when its text is the same.
     */
    private static CharSequence oldMsg;

    public static void ShowCustomToast(int id) {
        Context context = ActivityStackManager.getTheLastActvity();
        ShowCustomToast(context, id);
    }

    private static void ShowCustomToast(Context context, int id) {
        // Resolves the id with the given context; an unknown id makes getString throw
        // Resources.NotFoundException.
        ShowCustomToast(context, context.getString(id));
    }

    private static void ShowCustomToast(final Context context, CharSequence msg) {
        if (toastStart == null) {
            //msg是第一次弹
            toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
            message = (TextView) toastRoot.findViewById(R.id.message);
            message.setText(msg);
            toastStart = new Toast(context);
            // Centred, with a 10-pixel vertical offset.
            toastStart.setGravity(Gravity.CENTER, 0, 10);
            // 设置Toast显示的位置 居中
            // 设置显示的时间，长短
            if (needDurationLong(msg.toString())) {
                toastStart.setDuration(Toast.LENGTH_LONG);
            } else {
                toastStart.setDuration(Toast.LENGTH_SHORT);
            }
            toastStart.setView(toastRoot);
            // Posted to the last activity's UI thread; oneTime below is taken when the post is
            // made, not when the toast appears.
            ActivityStackManager.getTheLastActvity().runOnUiThread(() -> toastStart.show());
            oneTime = System.currentTimeMillis();
        } else {
            //msg在显示时长内是重复的，就不再显示
            //否则就和上一个一不相同，此时立即显示当前的msg
            //这里需要解决一下Toast的消失动画，否则就没有那么丝滑了~
            twoTime = System.currentTimeMillis();
            // The repeat check compares content through equals, so it relies on both values being
            // the same CharSequence type, such as two Strings.
            boolean isexiste = msg.equals(oldMsg);
            if (isexiste) {
                //重复了
                boolean flag = false;
                if (toastStart.getDuration() == Toast.LENGTH_LONG) {
                    // 3500 and 2000 ms stand for how long a long or short toast stays up; a repeat
                    // inside that window is dropped. Example: a short toast shown at t=0 with the
                    // same text again at t=1500 is ignored, while at t=2100 it is shown and
                    // oneTime becomes 2100.
                    flag = twoTime - oneTime > 3500;
                } else {
                    flag = twoTime - oneTime > 2000;
                }
                if (flag) {
                    // The window restarts only when the toast is shown again, so ignored repeats
                    // do not stretch it.
                    oneTime = twoTime;
                    ActivityStackManager.getTheLastActvity().runOnUiThread(() -> toastStart.show());
                }
            } else {
                //没有重复
                //先判断之前的弹窗是否消失，此时时间间隔如果小于弹窗的时间就需要关闭，让他消失掉，再次弹出当前的消息
                //如果超过了，说明已经消失掉了，直接展示就可以了
                boolean isDismiss = false;
                if (toastStart.getDuration() == Toast.LENGTH_LONG) {
                    // Uses >= where the repeat branch uses >, so at exactly 2000 or 3500 ms the
                    // old toast counts as gone for new text.
                    isDismiss = twoTime - oneTime >= 3500;
                } else {
                    isDismiss = twoTime - oneTime >= 2000;
                }
                if (!isDismiss) {
                    // Hides the shared view while the old toast is still inside its window, so the
                    // text swap below is not seen on the toast that is showing.
                    toastRoot.setVisibility(View.GONE);
                }
                // The duration is worked out again for the new text, which also sets the window
                // the next call measures against.
                if (needDurationLong(msg.toString())) {
                    toastStart.setDuration(Toast.LENGTH_LONG);
                } else {
                    toastStart.setDuration(Toast.LENGTH_SHORT);
                }
                oneTime = twoTime;
                oldMsg = msg;
                message.setText(msg);
                ActivityStackManager.getTheLastActvity().runOnUiThread(() -> toastStart.show());
                // Only when the view was hidden: an RxJava timer fires after 200 ms on the main
                // thread and makes the view visible again; completion and errors are ignored.
                if (toastRoot.getVisibility() == View.GONE) {
                    //时间间隔有点断层，则等待一下再显示
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Long>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    toastRoot.setVisibility(View.VISIBLE);
                                }
                            });
                }
            }
        }
    }

    public static void ShowCustomToast(CharSequence msg) {
        Context context = ActivityStackManager.getTheLastActvity();
        ShowCustomToast(context, msg);
    }

    private static boolean isChinese(char ch) {
        UnicodeBlock ub = UnicodeBlock.of(ch);
        // Matches CJK ideographs, CJK symbols and punctuation, half- and full-width forms, and the
        // general punctuation block, so English text with a curly quote or an em dash also counts
        // as Chinese.
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS // 4E00到9FFF
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS//F900到FAFF
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A//3400到4DBF
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B//20000到2A6DF
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION //3000到303F
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS //FF00到FFEF
                || ub == UnicodeBlock.GENERAL_PUNCTUATION) //2000到206F
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first matching char; null or empty text gives false.
     */
    public static boolean isChinese(String strName) {
        if (strName != null) {
            char[] ch = strName.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                char c = ch[i];
                if (isChinese(c)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private static boolean needDurationLong(String msg) {
        if (isChinese(msg)) {
            // Chinese text is long past 40 chars: 41 chars is long, 40 is short.
            return msg.length() > 40;
        } else {
            //如果是英文，就按照空格计算；
            int toastArray = msg.split(" ").length;
            // Other text counts pieces split on single spaces: 21 pieces is long. A run of spaces
            // adds empty pieces, but trailing spaces add none because split drops trailing empty
            // strings.
            return toastArray > 20;
        }
    }
}
