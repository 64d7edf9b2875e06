/*
 * Runs a camera-based QR scan. launch starts the screen with a type, onCreate wires the buttons
 * and asks for camera permission, and the preview surface's callbacks open and release the camera.
 * onPreviewFrame decodes frames one at a time on a computation thread and returns to the main
 * thread, and the first code found stops the camera and is sent on once, chosen by type. Three
 * fields keep the steps in order: a non-null camera means it is open, decoding marks a frame in
 * progress, and decoded makes the first result final.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.QR.QrScan;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.util.permission.PermissionUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * QR scanner: decodes the camera's preview frames with zxing. Without a camera (or its permission)
 * it says so and offers manual input. A code found for type 2 adds the node it names; any other
 * type hands the code to QrScan's caller.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * This is the default when no type extra is given, and it is what QrScan's two-argument
     * launchScan passes.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_ADD_NODE = 2;
    /**
     * This request code lets onRequestPermissionsResult ignore answers to other permission
     * requests.
     */
    private static final int REQUEST_CAMERA = 11;

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.capture_preview)
    SurfaceView preview;
    @Bind(R.id.capture_tip)
    TextView tip;
    @Bind(R.id.capture_manual_input)
    Button manualInput;

    private Camera camera;
    private int type;
    /**
     * Set when a frame is handed off, and cleared on the main thread when that decode ends,
     * whether or not a code was found.
     */
    private boolean decoding;
    /**
     * Once true, it stays true: no further frame is decoded, and startCamera will not open the
     * camera again.
     */
    private boolean decoded;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("type", type);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_capture);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", TYPE_LOGIN);
        tvTitleName.setText(R.string.qrscan_title);
        ivGrayBack.setOnClickListener(v -> finish());
        // Manual input gets the same type, and this screen finishes, so going back from manual
        // input skips the camera.
        manualInput.setOnClickListener(v -> {
            Intent intent = new Intent(this, ManualInputActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
        });
        if (Camera.getNumberOfCameras() == 0) {
            showNoCamera();
            return;
        }
        // The callback is added before the permission request, so surfaceCreated may fire while
        // the dialog is open. It then finds no permission and leaves opening the camera to
        // onRequestPermissionsResult.
        preview.getHolder().addCallback(this);
        if (!PermissionUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void init2() {
    }

    private void showNoCamera() {
        preview.setVisibility(View.GONE);
        tip.setText(R.string.qrscan_no_camera);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        // An empty grantResults, as from an interrupted request, counts as denied. When permission
        // is granted and the surface does not exist yet, surfaceCreated opens the camera later.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (preview.getHolder().getSurface().isValid()) {
                startCamera(preview.getHolder());
            }
        } else {
            showNoCamera();
        }
    }

    private void startCamera(SurfaceHolder holder) {
        // Both surfaceCreated and the permission result can call this method, so this check stops
        // a second open and any reopen after a code was found.
        if (camera != null || decoded) return;
        try {
            // Camera.open() with no argument returns null when there is no back-facing camera,
            // hence the null check.
            camera = Camera.open();
            if (camera == null) {
                showNoCamera();
                return;
            }
            // This rotates only the on-screen preview; the bytes passed to onPreviewFrame keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            showNoCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before the preview stops, so no frame reaches onPreviewFrame
            // after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PermissionUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface frees the camera; if the surface comes back before a code is found,
        // surfaceCreated opens it again.
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // One frame at a time is decoded off the main thread; frames arriving meanwhile are skipped.
        if (decoding || decoded) return;
        decoding = true;
        Camera.Size size = cam.getParameters().getPreviewSize();
        // When no code is found, decode returns null and RxJava passes it on as a value. Errors
        // other than ReaderException reach the error handler, which also clears decoding so the
        // next frame is tried.
        Observable.fromCallable(() -> decode(data, size.width, size.height))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    decoding = false;
                    if (text != null) {
                        onDecoded(text);
                    }
                }, e -> decoding = false);
    }

    private void onDecoded(String text) {
        // Makes the first result final even on a repeated call; releasing the camera stops further
        // frames.
        if (decoded) return;
        decoded = true;
        releaseCamera();
        // Only type 2 takes the add-node path, which neither finishes this screen nor calls
        // QrScan. A text with no ';' gives lastIndexOf -1, so the whole text goes to addNode.
        if (type == TYPE_ADD_NODE) {
            // The label's code ends with the node's SN after the last ';'.
            ManualInputActivity.addNode(this, text.substring(text.lastIndexOf(';') + 1), 1);
        } else {
            // onResult clears the stored callback before calling it, so the caller hears of this
            // code only once.
            finish();
            QrScan.getInstance().onResult(text);
        }
    }

    /**
     * Decodes a QR code in a camera preview frame (NV21/YUV, luminance plane first); null when
     * none is found.
     */
    public static String decode(byte[] yuv, int width, int height) {
        // The crop covers the whole frame and false means no horizontal flip. Only the first
        // width*height bytes, the luminance plane, are read.
        return decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
    }

    /**
     * Decodes a QR code in a bitmap; null when none is found.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The pixels are copied as ARGB ints with a row stride of width; a 100x50 bitmap needs
        // 5000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private static String decode(LuminanceSource source) {
        try {
            // zxing's decode failures (not found, checksum, format) are all ReaderExceptions, so
            // each one becomes null here.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
