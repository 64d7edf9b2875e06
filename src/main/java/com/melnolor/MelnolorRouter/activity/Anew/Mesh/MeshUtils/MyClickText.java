/*
 * A ClickableSpan that paints its text range in a color resource, blue by default, with an
 * optional underline. It passes clicks to an ItextClick callback, which must be set before the
 * first click because onClick calls it directly. setColor and setUnderline return the span, so
 * calls can be chained.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melnolor.MelnolorRouter.R;

/**
 * 这是TextView 局部字符设置不同样式的 样式
 */
public class MyClickText extends ClickableSpan {
    private int resId = R.color.blue;
    private boolean isUnderline = true;
    private Context context;
    private ItextClick itextClick;

    public MyClickText(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        itextClick.myClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);//需要写这句,一定要加上
        ds.setColor(context.getResources().getColor(resId));//设置字体的颜色
        ds.setUnderlineText(isUnderline);//设置是否显示下划线
    }

    /**
     * Takes a color resource id, not a color value; updateDrawState resolves it through the
     * context.
     */
    public MyClickText setColor(int color) {
        this.resId = color;
        return this;
    }


    public MyClickText setUnderline(boolean underline) {
        isUnderline = underline;
        return this;
    }


    public void setItextClick(ItextClick itextClick) {
        this.itextClick = itextClick;
    }

    public interface ItextClick {
        void myClick();
    }
}
