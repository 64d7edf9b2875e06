/*
 * Shows a swipeable full-screen gallery of images kept on the USB storage reached at
 * Constants.USB_IP, and lets the user share, save or delete the image on screen. The image list is
 * handed over through the static setPhotoFiles before the activity starts. onCreate then builds a
 * pager whose adapter loads each page over HTTP with Fresco, using the session token held in
 * Constants.USB_CGI_STOK. Share and save first refresh that token with request(), which posts a
 * message to requestHandler; the handler then runs shareSingleImage or downloadImage on whichever
 * page is showing at that moment. Delete calls the server directly, and a code-2 reply sends it
 * back through request() into the handler. onStart decides where local files go, and onDestroy
 * empties the share folder, drops the static list and clears Fresco's memory caches.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.UsbAll.UsbAllFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.model.usb.Info;
import com.melnolor.MelnolorRouter.model.usb.UsbDirectory;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;
import com.melnolor.MelnolorRouter.nohttp.NoHttpRequestManager;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.Fresco.ImageLoadingDrawable;
import com.melnolor.MelnolorRouter.view.MultiTouchViewPager;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import org.json.JSONObject;

public class USBImageLoaderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for the three actions; requestHandler switches on the same values 16, 17 and
     * 18, so the fields and the literal cases must stay in step.
     */
    private int requestDelete = 16;
    private int requestDown = 17;
    private int requestSave = 18;
    /**
     * Static, so a fragment can fill it before the activity exists; it is set in setPhotoFiles,
     * shrunk by a successful delete and cleared to null in onDestroy.
     */
    private static ArrayList<Info> photoFiles;
    /**
     * Folder on the USB storage that holds the listed images, read from the "currentPath" extra
     * and prefixed to each file name when URLs are built.
     */
    private String currentPath;
    private MultiTouchViewPager mImageViewPager;
    private LinearLayout imageAction;
    private TextView imageNumber;
    /**
     * Local folder for saved images, and the parent of the "share" folder; onStart may switch it
     * to /storage/sdcard1 when primary external storage is not readable and writable.
     */
    private String Path = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/SampleApp/download";
    /**
     * Set to false in onStart when neither storage location is readable and writable; share and
     * save then show the no-SD toast instead of writing.
     */
    private boolean sdCanWrite = true;

    /**
     * Fresco decode sizes, filled in onCreate after initView has built the adapter; the adapter
     * reads them only later, when pages are instantiated.
     */
    private ResizeOptions smallResizeOptions;
    private ResizeOptions largeResizeOptions;
    private ImageAdapter myAdapter;
    /**
     * Created as a field during construction, so it is bound to the main thread's looper and the
     * actions it triggers run on the UI thread. Each case acts on the pager's current item at the
     * time the message is handled, not on the index sent in msg.obj.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String filename = (String) msg.obj;
            switch (msg.what) {
                case 17:
                    shareSingleImage(mImageViewPager.getCurrentItem());
                    break;
                // Reached when a delete reply carried code 2: handleErrorCode re-requests a
                // session with requestDelete, and once it arrives the delete is tried again.
                case 16:
                    deleteImageAtUsb();
                    break;
                case 18:
                    downloadImage(mImageViewPager.getCurrentItem());
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void init2() {

    }


    /**
     * Asks the server to delete the current image. On success it removes the entry from the shared
     * list and rebuilds the pager; on an error code it defers to handleErrorCode.
     */
    private void deleteImageAtUsb() {
        String url = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/request";
        String currentName = null;
        try {
            // Only the file name is URL-encoded here, joined to the raw currentPath. The share and
            // save URLs encode the whole path instead.
            currentName = currentPath + "/" + URLEncoder.encode
                    (photoFiles.get(mImageViewPager.getCurrentItem()).getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Captured before the request, because the callback runs later and the user may swipe in
        // between; the removal and reselection use this index.
        final int currentIndex = mImageViewPager.getCurrentItem();
        // The "4" argument and Constants.USB_COOKIE are passed through as they are to the shared
        // request helper, together with the session token already in the URL.
        NoHttpRequestManager.requestDelete(context, url, "4", currentName,
                Constants.USB_COOKIE, new HttpListener<JSONObject>() {
                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        UsbDirectory directory = new Gson().fromJson(response.get()
                                .toString(), UsbDirectory.class);
                        if (directory.getCode().equals(0)) {
                            CustomToast.ShowCustomToast(getString(R.string.usb_tip_delete_success));
                            photoFiles.remove(currentIndex);
                            LogUtil.e("photoFiles.size", photoFiles.size() + "--" + currentIndex);
                            // Leaves the viewer once the last image has been deleted, since an
                            // empty pager has nothing to show.
                            if (photoFiles.size() == 0) {
                                onBackPressed();
                                finish();
                            } else {
                                // A fresh adapter is set so the pager drops its cached pages and
                                // re-reads the shortened list.
                                mImageViewPager.setAdapter(new ImageAdapter(photoFiles));
                                // Moves back one page after a delete. For example, deleting index
                                // 3 of 5 leaves 4 items, selects index 2 and shows "3/4". Deleting
                                // index 0 stays on index 0 and shows "1/4".
                                if (currentIndex >= 1) {
                                    mImageViewPager.setCurrentItem(currentIndex - 1);
                                    imageNumber.setText(currentIndex + "/" + photoFiles.size());
                                } else {
                                    mImageViewPager.setCurrentItem(0);
                                    imageNumber.setText("1/" + photoFiles.size());
                                }
                            }
                        } else {
                            handleErrorCode(directory.getCode(), requestDelete, "");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response) {
                        CustomToast.ShowCustomToast(getString(R.string.usb_tip_delete_failed));
                    }
                });
    }

    /**
     * Must run after setContentView, because it looks up the views. It finishes the activity if no
     * list was handed over through setPhotoFiles.
     */
    private void initView() {
        if (photoFiles == null) {
            finish();
            return;
        }
        int selected = 0;
        // The selected Info comes from the intent as a Serializable and is matched to the list by
        // name only, so if names repeat, the last matching entry wins.
        String selectedFile = ((Info) getIntent().getExtras().getSerializable("selectFile")).getName();
        for (Info files : photoFiles) {
            if (files.getName().equals(selectedFile)) {
                // Stored one-based so it can go straight into the "n/total" label. It stays 0 when
                // no name matches, and the pager is then given selected - 1 as its start page.
                selected = photoFiles.indexOf(files) + 1;
            }
        }
        currentPath = getIntent().getExtras().getString("currentPath");
        mImageViewPager = (MultiTouchViewPager) findViewById(R.id.view_pager);
        LinearLayout mImageNumberLine = (LinearLayout) findViewById(R.id.id_imagenumber_lin);
        LinearLayout mImageActionLine = (LinearLayout) findViewById(R.id.id_imageaction_lin);
        imageNumber = (TextView) findViewById(R.id.id_imagenumber_text);
        imageAction = (LinearLayout) findViewById(R.id.id_imageaction_contain);
        imageNumber.setText(selected + "/" + photoFiles.size());
        LinearLayout shareImage = (LinearLayout) findViewById(R.id.id_share_image_line);
        LinearLayout saveImage = (LinearLayout) findViewById(R.id.id_save_image_line);
        LinearLayout deleteImage = (LinearLayout) findViewById(R.id.id_delete_image_line);
        myAdapter = new ImageAdapter(photoFiles);
        // Keeps one neighbouring page alive on API 21 and above, and asks for none on older
        // versions.
        mImageViewPager.setOffscreenPageLimit(Build.VERSION.SDK_INT >= 21 ? 1 : 0);
        mImageViewPager.setAdapter(myAdapter);
        saveImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        //设置起始图片
        mImageViewPager.setCurrentItem(selected - 1);
        // Keeps the "n/total" label in step with swiping by converting the zero-based position to
        // one-based; the null checks cover callbacks that arrive after onDestroy has cleared the
        // list.
        mImageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (imageNumber != null && photoFiles != null)
                    imageNumber.setText((position + 1) + "/" + photoFiles.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

        });
    }

    /**
     * Hands over the image list before the activity is started. Only a UsbAllFragment caller
     * changes it; any other fragment leaves the previous value, possibly null, in place.
     */
    public static void setPhotoFiles(ArrayList<Info> files, Fragment fragment) {
        if (fragment instanceof UsbAllFragment) {
            USBImageLoaderActivity.photoFiles = files;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_image_loader);
        initView();
        //获得设备的宽高
        int phoneWidth = getResources().getDisplayMetrics().widthPixels;
        int phoneHeight = getResources().getDisplayMetrics().heightPixels;
        // The small and large decode sizes are one eighth and one half of the screen in each
        // dimension; on a 1080x1920 screen that is 135x240 and 540x960.
        smallResizeOptions = new ResizeOptions((int) (phoneWidth * 0.125), (int) (phoneHeight * 0.125));
        largeResizeOptions =new ResizeOptions((int) (phoneWidth * 0.5), (int) (phoneHeight * 0.5));
    }

    @Override
    protected void onStart() {
        // Checks local storage on every start, before super.onStart. The primary external
        // directory is used if it is readable and writable, /storage/sdcard1 if that one is, and
        // otherwise sdCanWrite turns false.
        File sdPath = Environment.getExternalStorageDirectory();
        if (!sdPath.canRead() || !sdPath.canWrite()) {
            File sdPath2 = new File("/storage/sdcard1");
            if (sdPath2.canRead() && sdPath2.canWrite()) {
                Path = "/storage/sdcard1/SampleApp/download";
            } else {
                sdCanWrite = false;
            }
        }
        super.onStart();
    }

    /**
     * Shares the image at position by writing its decoded bitmap to the share folder as JPEG and
     * opening a chooser. Every failure path ends in a toast.
     */
    public void shareSingleImage(int position) {
        String shareUrl = null;
        try {
            shareUrl = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path="
                    + URLEncoder.encode(currentPath + '/' + photoFiles.get(position).getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Uses the same URL form and the same size rule as the pager. A size above 5 * 1024 = 5120
        // picks largeResizeOptions; 5120 or less picks smallResizeOptions.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(shareUrl))
                .setResizeOptions(photoFiles.get(position).getSize() > 5 * 1024 ? largeResizeOptions : smallResizeOptions)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(request, this);
        // getResult returns only what the data source holds at this moment, with no waiting. If
        // Fresco has not yet produced the decoded image, this is null and the failure toast is
        // shown.
        CloseableReference<CloseableImage> imageReference = dataSource.getResult();
        if (sdCanWrite) {
            if (imageReference != null) {
                CloseableImage image = imageReference.get();
                // Only static bitmaps can be written out; any other kind of CloseableImage goes to
                // the failure toast.
                if (image != null && image instanceof CloseableStaticBitmap) {
                    CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
                    Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                    if (bitmap != null) {
                        File defaultStorage = new File(Path, "share");
                        if (!defaultStorage.exists())
                            defaultStorage.mkdirs();
                        File phoneImage = new File(defaultStorage, photoFiles.get(position).getName());
                        // Rejects file names that would resolve outside the share folder after
                        // canonicalisation, such as a name that climbs up with "..".
                        if (!isInsideFolder(defaultStorage, phoneImage)) {
                            CustomToast.ShowCustomToast(R.string.usb_tip_get_cathe_image_failed);
                            return;
                        }
                        try {
                            FileOutputStream fos = new FileOutputStream(phoneImage);
                            // The image is always written as JPEG at quality 100, whatever its
                            // original format, under the file's original name.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            CustomToast.ShowCustomToast(R.string.usb_tip_get_cathe_image_failed);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            CustomToast.ShowCustomToast(R.string.usb_tip_get_cathe_image_failed);
                            return;
                        }
                        // The file URI is handed to the chooser and to the media scanner so other
                        // apps and the gallery can see the copy.
                        Uri photoUri = Uri.fromFile(phoneImage);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                        shareIntent.setType("image/*");
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.usb_image_loader_dialog_loading)));
                        context.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                    } else {
                        CustomToast.ShowCustomToast(R.string.usb_tip_get_cathe_image_failed);

                    }
                } else {
                    CustomToast.ShowCustomToast(R.string.usb_tip_get_cathe_image_failed);
                }
            } else {
                CustomToast.ShowCustomToast(R.string.usb_tip_get_cathe_image_failed);
            }
        } else {
            CustomToast.ShowCustomToast(R.string.usb_tip_no_sd_not_download);
        }
    }

    /**
     * deleteShareFile runs first because it depends on Path. The static list is nulled so a later
     * launch cannot reuse stale entries, and Fresco's memory caches are cleared to free the
     * decoded images.
     */
    @Override
    protected void onDestroy() {
        deleteShareFile();
        photoFiles = null;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        super.onDestroy();
    }

    /**
     * Compares canonical paths, adding a trailing separator to the base so that a sibling like
     * "/x/share2/a.jpg" does not pass as inside "/x/share". For "/x/share" and "../y.jpg" the
     * target resolves to "/x/y.jpg" and the result is false. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes the files directly inside the share folder, leaving the folder itself, and then asks
     * the media scanner to rescan the folder so removed images drop out of the gallery.
     */
    private void deleteShareFile() {
        File shareFile = new File(Path + "/share");
        if (shareFile.exists()) {
            File files[] = shareFile.listFiles();
            for (File f : files) {
                f.delete();
            }
            Uri uri = Uri.fromFile(shareFile);
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    /**
     * A long press toggles the page counter and the action bar together, keyed on the counter's
     * visibility, so the two always show or hide as a pair.
     */
    private void setTapListener(PhotoDraweeView draweeView) {
        draweeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (imageNumber.getVisibility() == View.GONE) {
                    imageNumber.setVisibility(View.VISIBLE);
                    imageAction.setVisibility(View.VISIBLE);
                } else {
                    imageNumber.setVisibility(View.GONE);
                    imageAction.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    /**
     * Delete uses the session token already held. Share and save go through request(), which first
     * refreshes the token and then triggers the action through requestHandler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_delete_image_line:
                deleteImageAtUsb();
                break;
            case R.id.id_share_image_line:
                // The current index is sent as the identify string, but the handler reads the
                // pager's current item again when it acts.
                request(requestDown, String.valueOf(mImageViewPager.getCurrentItem()));
                break;
            case R.id.id_save_image_line:
                request(requestSave, String.valueOf(mImageViewPager.getCurrentItem()));
                break;
        }
    }

    private void request(int request, String identify) {
        request(request, identify, "");
    }


    /**
     * Gets a new session and, on code 0, stores the returned token in the global
     * Constants.USB_CGI_STOK, so every later URL uses it. Then it posts the action to
     * requestHandler with the request code as what, identify as obj and name under "Info". Other
     * codes go to handleErrorCode. Failures and null responses are ignored silently.
     */
    private void request(final int request, final String identify, final String name) {
        // Logs in with the password saved at router login, or "admin" if none has been saved.
        String pwd = getSharedPreferences("usblogin", MODE_PRIVATE).getString("pwd", "admin");
        NoHttpRequestManager.requestCookie(
                context, "admin", pwd, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        if (response != null) {
                            LogUtil.d("response", response.toString());
                            // The response body is parsed as a UsbDirectory because the server's
                            // code and token fields are read from that model.
                            UsbDirectory usbDirectory = new Gson().fromJson(response.get()
                                    .toString(), UsbDirectory.class);
                            if (usbDirectory.getCode().intValue() == 0) {
                                LogUtil.d("cookie", "session refreshed");
                                Constants.USB_CGI_STOK = usbDirectory.getStok();
                                Message message = new Message();
                                message.what = request;
                                message.obj = identify;
                                Bundle bundle = new Bundle();
                                bundle.putString("Info", name);
                                message.setData(bundle);
                                requestHandler.sendMessage(message);
                            } else {
                                handleErrorCode(usbDirectory.getCode(), request, identify);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                });
    }

    /**
     * Without a tag, a retry goes through the two-argument request, which passes an empty name.
     */
    private void handleErrorCode(int code, int request, String identify) {
        handleErrorCode(code, request, identify, null);
    }

    /**
     * Turns server result codes into toasts. Code 2 is treated as a lost session and re-runs
     * request() for the same action, which can repeat as long as the server keeps answering 2.
     * Codes outside 1 to 8 are ignored.
     */
    private void handleErrorCode(int code, int request, String identify, String tag) {
        switch (code) {
            case 1:
                CustomToast.ShowCustomToast(R.string.usb_tip_auth_failed);
                break;
            case 2:
                if (tag == null) {
                    request(request, identify);
                } else {
                    request(request, identify, tag);
                }
                break;
            case 3:
                CustomToast.ShowCustomToast(R.string.usb_tip_no_directory);
                break;
            case 4:
                CustomToast.ShowCustomToast(R.string.usb_tip_invalid_request);
                break;
            case 5:
                CustomToast.ShowCustomToast(R.string.usb_tip_same_name);
                break;
            case 6:
                CustomToast.ShowCustomToast(R.string.usb_tip_operation_failed);
                break;
            case 7:
                CustomToast.ShowCustomToast(R.string.usb_tip_operation_not_supported);
                break;
            case 8:
                CustomToast.ShowCustomToast(R.string.usb_iamge_loader_tip_no_storage);
                break;
        }
    }

    /**
     * Saves the image at position into Path under its own name through the download helper. It
     * reports success when the download finishes; errors are only logged.
     */
    private void downloadImage(final int position) {
        String currentName = null;
        try {
            // Here the whole folder-plus-name path is encoded as one query value for the download
            // endpoint.
            currentName = URLEncoder.encode(currentPath + "/" + photoFiles.get(position).getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String getImageUrl = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=" + currentName;
        // Copied into finals so the listener can build the scan URI later, even if Path or the
        // list changes before the download ends.
        final String savePath = Path;
        final String saveName = photoFiles.get(position).getName();
        if (sdCanWrite) {
            // Refuses names that would resolve outside the save folder, using the same
            // canonical-path check as sharing.
            if (!isInsideFolder(new File(savePath), new File(savePath, photoFiles.get(position).getName()))) {
                CustomToast.ShowCustomToast(R.string.usb_tip_invalid_request);
                return;
            }
            // The what value 0, the two boolean flags and Constants.USB_COOKIE are passed through
            // as they are to the download helper, with the target folder and file name.
            NoHttpRequestManager.requestDownload(0, getImageUrl,
                    savePath, photoFiles.get(position).getName(), false, true,
                    Constants.USB_COOKIE, new DownloadListener() {
                        @Override
                        public void onStart(int what, boolean isResume, long beforeLength,
                                            Headers headers, long allCount) {
                            LogUtil.d("start", "kaishi");
                        }

                        @Override
                        public void onProgress(int what, int progress, long fileCount, long speed) {
                            LogUtil.d("progress", progress + "-" + fileCount + "-" + speed);
                        }

                        @Override
                        public void onFinish(int what, String filePath) {
                            LogUtil.d("finish", savePath);
                            // Builds the scan URI from the captured file name and the captured
                            // save folder.
                            context.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + savePath
                                            + "/" + saveName)));
                            CustomToast.ShowCustomToast(R.string.usb_image_loader_save_success_tips);
                        }

                        @Override
                        public void onDownloadError(int what, Exception exception) {
                            LogUtil.d("error", exception.getMessage());
                        }

                        @Override
                        public void onCancel(int what) {

                        }
                    });
        } else {
            CustomToast.ShowCustomToast(R.string.usb_tip_no_sd_not_download);
        }
    }


    /**
     * Builds one page per Info in the given list. The list is held by reference, so changes to it
     * must be followed by notifying the adapter or, as delete does, by setting a new adapter.
     */
    private class ImageAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private List<Info> list;

        ImageAdapter(List<Info> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Before removing a page, it lets each PhotoDraweeView know it is detaching and clears
         * every ImageView's drawable, so an off-screen page stops holding its bitmap.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            RelativeLayout relativeLayout = (RelativeLayout) object;
            int count = relativeLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                //查看子控件中是否，有缩放控件或图片控件
                if (relativeLayout.getChildAt(i) instanceof PhotoDraweeView)
                    ((PhotoDraweeView) relativeLayout.getChildAt(i)).onStartTemporaryDetach();
                if (relativeLayout.getChildAt(i) instanceof ImageView)
                    ((ImageView) relativeLayout.getChildAt(i)).setImageDrawable(null);
            }
            container.removeView((View) object);
        }

        @Override

        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, because the page is added to the container explicitly at
            // the end of this method.
            View imageLayout = inflater.inflate(R.layout.item_image_loader, view, false);
            assert imageLayout != null;
            final PhotoDraweeView draweeView = (PhotoDraweeView) imageLayout
                    .findViewById(R.id.my_image_view);
            // Zoom handling stays off until the final image is set, when the real width and height
            // are known and update() can size the zoom matrix.
            draweeView.setEnableDraweeMatrix(false);
            Info file = list.get(position);
            String URLImage = null;
            try {
                URLImage = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path="
                        + URLEncoder.encode(currentPath + '/' +
                        file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LogUtil.v("URLImage", URLImage);
            // Uses the same 5120 size cut-off as shareSingleImage, so a page and a later share
            // build requests of the same shape.
            final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(URLImage))
                    .setResizeOptions(file.getSize() > 5 * 1024 ? largeResizeOptions : smallResizeOptions)
                    .build();
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRetryImage(R.mipmap.usb_imageloader_icon_err)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setProgressBarImage(new ImageLoadingDrawable())
                    .build();
            // setOldController reuses the view's existing controller when there is one.
            // Tap-to-retry pairs with the retry image set in the hierarchy above.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setTapToRetryEnabled(true)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            // The "success" tag marks a page whose image loaded.
                            if (imageInfo != null && draweeView != null) {
                                draweeView.setEnableDraweeMatrix(true);
                                draweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                                draweeView.setTag("success");
                                LogUtil.d("imageInfo+draweeView", "success");
                            }
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            LogUtil.e("FaceBook", throwable.toString());
                            // The tag is set just before the check, so the branch always runs. It
                            // clears the memory caches and evicts this request from the disk
                            // cache, so a retry fetches from the server again.
                            draweeView.setTag("false");
                            if (draweeView.getTag() != null && draweeView.getTag().equals("false")) {
                                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                                imagePipeline.clearMemoryCaches();
                                imagePipeline.evictFromDiskCache(request);
                            }
                        }
                    }).build();
            // A single tap on the image closes the viewer.
            draweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            draweeView.setController(controller);
            draweeView.setHierarchy(hierarchy);
            // Added at index 0 of the container, and the layout itself is returned as the page key
            // that isViewFromObject compares against.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null saves no adapter state, which matches the empty restoreState above.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }


}
