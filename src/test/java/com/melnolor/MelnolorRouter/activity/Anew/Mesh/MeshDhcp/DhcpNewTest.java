package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshDhcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Advance;
import com.melnolor.MelnolorRouter.view.LoopWheel.lib.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The mesh router's LAN IP (DHCP server) chosen on the wheels, from the Settings tab (native graphics: the wheel measures its rows by font metrics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DhcpNewTest {
    private Flows app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /** A finger drags the wheel up by dy px and lifts after resting; then the screen draws frames (the wheel settles while drawing). */
    private void swipe(WheelView w, float dy) {
        // All events share down time t. Ten moves 40 ms apart cover dy over 400 ms. Lifting at
        // 1000 ms leaves a 600 ms rest, so no fling carries the wheel further.
        long t = SystemClock.uptimeMillis();
        // Starting at 80% of the height leaves room for a drag of 0.6 of it, ending at 20%.
        float x = w.getWidth() / 2f, y = w.getHeight() * 0.8f;
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - dy, 0));
        View screen = app.top().getWindow().getDecorView();
        // An offscreen bitmap the size of the window; drawing into it is what lets the wheel
        // settle.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms each, about 640 ms of main-looper time.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(frame);
        }
    }

    @Test
    public void lanIpChangedOnTheWheelsIsSaved() {
        app = Flows.meshHome();
        assertEquals(DhcpNewActivity.class, app.openSetting(R.id.dhcp_server_layout).getClass());
        WheelView third = app.view(R.id.loop_wheel3);
        // the router's 192.168.5.1 on the wheels
        app.until("router's address shown", () -> third.getCurrentItem() == 5 && third.getHeight() > 0);

        swipe(third, third.getHeight() * 0.6f);
        int chosen = third.getCurrentItem();
        // The swipe has to move the wheel off 5, or the save below would prove nothing.
        assertNotEquals(5, chosen);
        // the phone is not on the router's Wi-Fi here, so the app saves without the "connection will drop" dialog
        app.click(R.id.tv_save);
        // The third wheel sets the third octet; for example, item 7 gives 192.168.7.1.
        String ip = "192.168." + chosen + ".1";
        app.until("saved", () -> ip.equals(((Advance.DhcpCfg) app.router.get(0x1706)).getLanip()));
        // Only the LAN IP changes; the mask stays 255.255.255.0.
        assertEquals("255.255.255.0", ((Advance.DhcpCfg) app.router.get(0x1706)).getDhcpmask());
        assertTrue(app.texts().toString(), app.texts().toString().contains(ip + "/255.255.255.0"));
    }
}
