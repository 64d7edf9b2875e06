/*
 * Fills three `MyGridView` grids with placeholder items: three items in a 3x1 grid, then six in
 * each of two 3x2 grids. Each item is one third of the screen width wide. The expand button
 * switches between `pull` and `push`. `pull` slides the moving layout down by the middle grid's
 * height, fades that grid in and grows the outer container. `push` reverses all three steps.
 * `expanded` records which of the two ran last and chooses the next one.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.view.MyGridView;

import java.util.ArrayList;
import java.util.TimerTask;

public class TestNewView extends BaseActivity {
    /**
     * Starts false, so the first click calls `pull`. It flips as each animation starts, not when
     * it ends.
     */
    boolean expanded = false;
    @Bind(R.id.id_mygrid_view_0)
    MyGridView idMygridView;
    @Bind(R.id.id_mygrid_view_1)
    MyGridView idMygridView1;
    @Bind(R.id.id_test_button_expand)
    Button idTestButtonExpand;
    @Bind(R.id.id_mygrid_view_2)
    MyGridView idMygridView2;
    @Bind(R.id.id_test_move_view)
    LinearLayout idTestMoveView;
    @Bind(R.id.id_all_test)
    LinearLayout all;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        ArrayList<MyGridView.MyGridPlugin> p = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            p.add(MyGridView.MyGridPlugin.getInstences(R.mipmap.router_update_icon, null, "hehe"));

        }
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels; `width / 3` uses integer division, so 1080 gives 360 per item.
        int width = wm.getDefaultDisplay().getWidth();
        idMygridView.setHorizontalCount(3).setVerticalCount(1).setDatas(p).setPluginLength(width / 3).Create();
        ArrayList<MyGridView.MyGridPlugin> p2 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            p2.add(MyGridView.MyGridPlugin.getInstences(R.mipmap.router_update_icon, null, "hehe"));

        }
        idMygridView1.setHorizontalCount(3).setVerticalCount(2).setDatas(p2).setHeaderDividerLine(false).setPluginLength(width / 3).Create();
        ArrayList<MyGridView.MyGridPlugin> p3 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            p3.add(MyGridView.MyGridPlugin.getInstences(R.mipmap.router_update_icon, null, "hehe"));

        }
        idMygridView2.setHorizontalCount(3).setVerticalCount(2).setDatas(p3).setPluginLength(width / 3).Create();
        // Alternates the two animations. A click during an animation starts the opposite one at
        // once.
        idTestButtonExpand.setOnClickListener(view -> {
            if (expanded) {
                push();
            } else {
                pull();
            }

        });

    }

    @Override
    protected void init2() {

    }

    private void pull() {
        // The slide runs from zero to the grid's height in its current layout, so it shifts the
        // view by the grid's height.
        ObjectAnimator oa = ObjectAnimator.ofFloat(this.idTestMoveView, "translationY", 0, idMygridView1.getHeight());
        oa.setDuration(250);
        oa.setInterpolator(new AccelerateDecelerateInterpolator());
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The `TimerTask` serves only as a `Runnable`; it is never scheduled on a `Timer`.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) all.getLayoutParams();
                        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // The container grows by the grid's height as the slide begins, so the
                        // moving view has room. For example, 800 + 200 gives 1000.
                        p.height = all.getHeight() + idMygridView1.getHeight();
                        all.setLayoutParams(p);

                    }
                });

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
        // The grid fades in over the same 250 ms as the slide.
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(idMygridView1, "alpha", 0, 1);
        oa2.setDuration(250);
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        expanded = true;
        oa2.start();

    }

    private void push() {
        // The reverse slide runs from the grid's height back to zero.
        ObjectAnimator oa = ObjectAnimator.ofFloat(this.idTestMoveView, "translationY", idMygridView1.getHeight(), 0);
        oa.setDuration(250);
        oa.setInterpolator(new AccelerateDecelerateInterpolator());
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The container keeps its extra height until the slide back has finished, and only
                // then shrinks. For example, 1000 - 200 gives 800.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) all.getLayoutParams();
                        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        p.height = all.getHeight() - idMygridView1.getHeight();
                        all.setLayoutParams(p);

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
        // The grid fades out over the same 250 ms, so it is hidden when the slide ends.
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(idMygridView1, "alpha", 1, 0);
        oa2.setDuration(250);
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        expanded = false;
        oa2.start();
    }

}
