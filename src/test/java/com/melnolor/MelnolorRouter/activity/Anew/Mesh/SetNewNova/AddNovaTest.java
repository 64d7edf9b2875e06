/*
 * Adds a node to the mesh through the Add Nova screens: by a scanned QR code, by a typed serial
 * number, or by searching. plugInNext walks the shared first screens and returns the screen that
 * follows, which depends on the test setup. nodeSns lists the nodes stored under 0x1100 as serial
 * and role, and frame builds a camera preview image of a QR code. Each test asserts the resulting
 * screen, the node list and what the home shows afterwards.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture.ManualInputActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.AutoAdd.LookingForNovaActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Adding a node from Settings -> Add Nova: by its QR code, by its typed SN, or by searching for it. */
@RunWith(RobolectricTestRunner.class)
public class AddNovaTest {

    private Flows f;
    /**
     * Holds the edited seed copy used by the search test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stop() {
        if (f != null) {
            f.stop();
        }
    }

    /** Settings tab -> Add Nova -> place -> plug in -> Next. */
    private Activity plugInNext() {
        // The returned screen depends on the setup: CaptureActivity in the first two tests and
        // LookingForNovaActivity with the third test's edited seed.
        f.openSetting(R.id.add_nova_layout);
        assertEquals(SetPlaceOtherNovaActivity.class, f.top().getClass());
        f.click(R.id.set_place_nova_next);
        assertEquals(SetPlugInNovaActivity.class, f.top().getClass());
        return f.click(R.id.plug_in_next);
    }

    /**
     * Joins serial and role so one check covers both; "SMX3A0000003/0" means that serial with role
     * 0. The search test's seed lists its node with role 2 before adding.
     */
    private List<String> nodeSns() {
        List<String> sns = new ArrayList<>();
        for (Node.MxpInfo n : ((Node.MeshNodeList) f.router.get(0x1100)).getNodeList()) {
            sns.add(n.getSerialNum() + "/" + n.getRole());
        }
        return sns;
    }

    /** A camera preview frame (NV21) showing the QR code of text. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        // QRCodeWriter scales the code to fill a w by h matrix, so the frame matches the preview
        // size.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes; a 640 by 480 frame
        // takes 307200 + 153600 = 460800 bytes.
        byte[] yuv = new byte[w * h * 3 / 2];
        // A chroma value of 128 carries no colour, so only the luma written below shapes the
        // image.
        Arrays.fill(yuv, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Dark modules get luma 0 and light ones 255; the byte cast turns 255 into -1,
                // which has the same bits.
                yuv[y * w + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return yuv;
    }

    @Test
    public void scannedLabelAddsTheNodeAndHomeShowsIt() throws Exception {
        // Registering camera 0 and granting the permission lets the capture screen open a camera;
        // the typed-SN test skips both and gets the no-camera text instead.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        f = Flows.meshHome();
        Activity capture = plugInNext();
        assertEquals(CaptureActivity.class, capture.getClass());
        SurfaceView preview = f.view(R.id.capture_preview);
        // The test fires surfaceCreated on each registered callback itself so that the capture
        // screen starts its camera preview.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        // Reads the screen's private camera field to get its preview size, so the frame has the
        // dimensions the decoder expects.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // invokePreviewCallback hands the frame to the screen's preview callback as if the camera
        // had captured it.
        shadowOf(camera).invokePreviewCallback(frame("MX-3;SMX3A0000003", size.width, size.height));
        f.host.settle(8000);

        assertEquals(ManualAddResultActivity.class, f.top().getClass());
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(R.string.manual_add_nova_success)));
        // An added node is listed with role 0.
        assertTrue(nodeSns().toString(), nodeSns().contains("SMX3A0000003/0"));
        f.click(R.id.btn_complete);
        assertEquals(MeshMainActivity.class, f.top().getClass());
        // After Complete the home lists the new node, which can take up to 6000.
        f.untilShown("MelnolorMesh_0003", 6000);
        assertTrue(f.texts().toString(), f.texts().contains("MelnolorMesh_0003"));
    }

    @Test
    public void typedSnMustBeGivenAndNotBeANodeAlready() {
        f = Flows.meshHome();
        assertEquals(CaptureActivity.class, plugInNext().getClass());
        // No camera was registered in this test, so the capture screen shows its no-camera text.
        assertTrue(f.texts().contains(f.top().getString(R.string.qrscan_no_camera)));
        f.click(R.id.capture_manual_input);
        assertEquals(ManualInputActivity.class, f.top().getClass());

        // An empty input keeps ManualInputActivity on top and only shows the empty-input toast.
        f.click(R.id.manual_input_btn);
        assertEquals(ManualInputActivity.class, f.top().getClass());
        assertEquals(f.top().getString(R.string.qrscan_input_empty), Flows.lastToast());

        // SMX3A0000002 is already a node, so the add fails and the list stays at two nodes.
        f.type(R.id.manual_input_et, "SMX3A0000002");
        f.click(R.id.manual_input_btn);
        assertEquals(ManualAddResultActivity.class, f.top().getClass());
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(R.string.manual_add_nova_failed)));
        assertEquals(2, nodeSns().size());

        f.click(R.id.btn_add_retry);
        assertEquals(ManualInputActivity.class, f.top().getClass());
        // Spaces around the serial still lead to success, which shows the input is trimmed before
        // use.
        f.type(R.id.manual_input_et, " SMX3A0000004 ");
        f.click(R.id.manual_input_btn);
        assertTrue(f.texts().toString(), f.texts().contains(f.top().getString(R.string.manual_add_nova_success)));
        assertTrue(nodeSns().toString(), nodeSns().contains("SMX3A0000004/0"));
    }

    @Test
    public void searchFindsThePluggedInNodeAndAddsIt() throws Exception {
        // a router without cmd 1707 (no QR/SN add) and a node plugged in, not yet added (role 2)
        f = Flows.started(Flows.seedCopy("router-mesh.json", tmp.getRoot(), "[17, 0, 7]", "[17, 0, 6]",
                "\"wl_5g_rssi\": -55}]}",
                "\"wl_5g_rssi\": -55}]}, {\"serial_num\": \"SMX3A0000005\", \"mode\": \"MX-3\", \"role\": 2, \"status\": 0}"),
                MeshMainActivity.class);
        // the home offers it first: put it off there, then add it from Settings
        f.until("the home offering the node", () -> f.texts().contains("SN: SMX3A0000005"));
        // Cancelling the home's offer leaves the node unadded, so the Settings search can find it.
        f.click(R.id.dialog_tv_cancel);
        assertEquals(LookingForNovaActivity.class, plugInNext().getClass());
        f.until("the search offering the node", () -> f.texts().contains("SN: SMX3A0000005"));
        // Confirming adds the node at once with role 0, before the app returns to the home.
        f.click(R.id.dialog_tv_confirm);
        assertTrue(nodeSns().toString(), nodeSns().contains("SMX3A0000005/0"));

        // add confirmed (0x1105), then the node seen connected: back to the home, which shows it
        f.untilOn(MeshMainActivity.class, 30000);
        assertEquals(MeshMainActivity.class, f.top().getClass());
        // The latest popup the app showed carries the connection result in pop_info.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Connected.", ((TextView) pop.getContentView().findViewById(R.id.pop_info)).getText().toString());
        f.untilShown("MelnolorMesh_0005", 10000);
        assertTrue(f.texts().toString(), f.texts().contains("MelnolorMesh_0005"));
    }
}
