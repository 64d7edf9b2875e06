/*
 * Feedback form screen that collects a message, an optional contact, up to four screenshot images
 * and an optional log upload, and hands them to a presenter. A row of image slots is built in
 * code: each slot has a picture, a hidden delete badge and a position tag, and the last slot acts
 * as the add button while fewer than four images are stored. Tapping that slot opens an action
 * sheet, and the album or camera intent runs only after any runtime permission it needs.
 * onActivityResult saves the picked image as a JPEG under the cache image folder, records the path
 * and redraws every slot. Submitting passes the text, contact and paths to the presenter.
 */
package com.melnolor.MelnolorRouter.activity.Anew.FeedBack;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.util.ImageCompress;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.permission.PermissionHelper;
import com.melnolor.MelnolorRouter.util.permission.PermissionInterface;
import com.melnolor.MelnolorRouter.util.permission.PermissionUtil;
import com.melnolor.MelnolorRouter.view.ActionSheet;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the view side of the feedback contract, the click listener for the submit button and the
 * callback target for permission requests.
 */
public class FeedBackFragment extends BaseFragment implements FeedBackContract.View,View.OnClickListener,PermissionInterface{

    @Bind(R.id.help_feedback_et_content)
    EditText fbContentEt;

    @Bind(R.id.help_feedback_et_contact)
    EditText fbContactEt;

    @Bind(R.id.picture_layout)
    LinearLayout  pictureLayout;

    /**
     * Paths of the saved JPEGs, in slot order, so index i matches slot i in layoutList,
     * pictureViewList and deleteList. Being static, the list is shared by every instance, which is
     * why initPictureLayout clears it first.
     */
    private static ArrayList<String> fileImage =new ArrayList<>();
    private static String TAG = "com.melnolor.MelnolorRouter.activity.FeedbackActivity";

    @Bind(R.id.help_feedback_btn_submit)
    Button mBtnSubmit;

    @Bind(R.id.checkBox)
    CheckBox checkBox;

    private Dialog mFbDialog;
    private String  ID;
    /**
     * Path handed to the camera app in openCamera and read back in showCameraBitmap. It is static,
     * so the value is held by the class rather than the fragment instance that started the camera.
     */
    private static String temCameraFileName = "";

    /**
     * Slot containers, one per slot; the tag on each equals its index here.
     */
    private List<View> layoutList = new ArrayList<>();
    /**
     * Picture view of each slot, at the same index as its container.
     */
    private List<ImageView> pictureViewList = new ArrayList<>();
    /**
     * Delete badge of each slot; its tag, like its container's, is the slot index.
     */
    private List<View> deleteList = new ArrayList<>();
    private FeedBackContract.Presenter presenter;
    private PermissionHelper permissionHelper;
    private static final int STORAGE_PERMISSION = 1;
    private static final int CAMERA_PERMISSION  = 2;
    @Bind(R.id.tv_left_num)
    TextView  tvLeftNum;
    /**
     * One shared hint label, created once and moved in or out of the picture row; it is shown only
     * while the row holds just the first, empty slot.
     */
    private TextView  textImageDescView;
    /**
     * Width of the picture row in dp, measured once after layout and reused whenever a slot is
     * added later.
     */
    private int  pictureLayoutWidth = 0;
    /**
     * Character budget shown by the counter; it is 500 minus the current length of the content.
     */
    private final int maxNum = 500;
    /**
     * Language code from Utils.getLanguageForPlugin; "zh" and "tw" choose the Chinese contact hint
     * and skip the email check on submit.
     */
    private String  mLan = "";
    /**
     * Which request is pending: STORAGE_PERMISSION, CAMERA_PERMISSION, or 0 before any request. It
     * also serves as the request code and picks the permission list.
     */
    private int  permissionType = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // Receives the measured row width in arg1 and adds the first slot, tagged 0.
        public void handleMessage(Message msg) {
            addPictureLayout(msg.arg1,0);
        }

    };

    /**
     * The presenter field is assigned only through setPresenter; onActivityCreated and
     * saveFeedback call it, so the presenter created here must have called setPresenter before
     * then.
     */
    public FeedBackFragment(){
        new FeedBackPresenter(this);
    }
    /**
     * 设置底部layout
     */

    private void addPictureLayout(int width,int num) {
        RelativeLayout layout;
        LinearLayout.LayoutParams  layoutParams;
        LinearLayout.LayoutParams  layoutParams1;

        int hp = 10; int vp = 10;

        //图片的宽度
        int size = width - vp;
        if(size>= 332){
            size =332;
        }else{
            size =width - vp;
        }
        size = size/4;

        size = size - hp;

        // The picture is 9 dp smaller than its slot and sits at the bottom left, leaving room at
        // the top right for the 17 dp delete badge.
        int size1 = size - 9;


        layout = new RelativeLayout(activity);
        layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(activity,size), Utils.dip2px(activity,size));
        layoutParams.setMargins(0, 0, Utils.dip2px(activity,hp), 0);
        layout.setLayoutParams(layoutParams);

        //加号图片
        ImageView pictureView = new ImageView(activity);
        RelativeLayout.LayoutParams  p= new RelativeLayout.LayoutParams(Utils.dip2px(activity,size1), Utils.dip2px(activity,size1));
        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pictureView.setLayoutParams(p);
        pictureView.setImageResource(R.mipmap.feedback_icon_add_picture);
        pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pictureViewList.add(pictureView);
        layout.addView(pictureView);


        // Built only once, so later calls reuse the same label and only move it.
        if(textImageDescView==null){
            textImageDescView = new TextView(activity);
            RelativeLayout.LayoutParams  p1= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            p1.setMargins(Utils.dip2px(activity,size1+19),0,0,0);
            textImageDescView.setLayoutParams(p1);
            textImageDescView.setGravity(Gravity.CENTER_VERTICAL);
            textImageDescView.setTextSize(14);
            textImageDescView.setTextColor(getResources().getColor(R.color.mesh_hint_color));
            textImageDescView.setText(R.string.feedback_question_screenshot);
        }


        final ImageView pictureLayout1 = new ImageView(activity);
        RelativeLayout.LayoutParams  p2= new RelativeLayout.LayoutParams(Utils.dip2px(activity,17), Utils.dip2px(activity,17));
        p2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        p2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pictureLayout1.setLayoutParams(p2);
        pictureLayout1.setImageResource(R.mipmap.feedback_icon_delete);
        pictureLayout1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden until an image fills this slot; onActivityResult makes it visible.
        pictureLayout1.setVisibility(View.GONE);
        pictureLayout1.setTag(num);
        pictureLayout1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // Removes the slot at the tagged index from the row and from all four lists
                // together, keeping them index-aligned. The remaining containers and badges are
                // then retagged 0..n-1 so their tags match their new positions. Going from four
                // images to three re-adds an add slot at index 3, since a full row has none.
                // Emptying the row restores the hint label.
                int  id =  (int) v.getTag();

                pictureLayout.removeView(layoutList.get(id));

                pictureViewList.remove(id);
                layoutList.remove(id);
                deleteList.remove(id);
                fileImage.remove(id);

                for(int i =0;i<deleteList.size();i++){
                    deleteList.get(i).setTag(i);
                }

                for(int i =0;i<layoutList.size();i++){
                    layoutList.get(i).setTag(i);
                }

               if(fileImage.size()==3){
                   addPictureLayout(pictureLayoutWidth,3);
               }

                if(fileImage.size()==0){
                    pictureLayout.addView(textImageDescView);
                }
            }
        });
        deleteList.add(pictureLayout1);
        layout.addView(pictureLayout1);
        layout.setTag(num);
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // Only the last slot acts as the add button, and only while fewer than four images
                // are stored. The cache image folder is created first if missing, because both the
                // album and camera paths write files there.
                int  id =  (int) v.getTag();
                if(id==layoutList.size()-1){
                    if(fileImage.size()<4){
                        if (Utils.isHasSD())
                        {
                            File file = new File(Constants.CACHE_PATH + "/image");
                            if(!file.exists()){
                                if(file.mkdirs()){
                                    showActionSheet();
                                }else{
                                    CustomToast.ShowCustomToast(R.string.creat_file_failed);
                                }
                            }else{
                                showActionSheet();
                            }
                        } else
                        {
                            CustomToast.ShowCustomToast(R.string.no_sd);
                        }
                    }
                }
            }
        });
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A tag at or beyond the number of stored paths marks the empty add slot, so the
                // long press is consumed and nothing is removed. Otherwise the slot is removed and
                // the rest retagged as the delete badge does. Returning true keeps the press from
                // also firing the click.
                int  id =  (int) v.getTag();
                if(id>=fileImage.size()){
                    return true;
                }

                pictureLayout.removeView(layoutList.get(id));

                pictureViewList.remove(id);
                layoutList.remove(id);
                deleteList.remove(id);
                fileImage.remove(id);

                for(int i =0;i<deleteList.size();i++){
                    deleteList.get(i).setTag(i);
                }

                for(int i =0;i<layoutList.size();i++){
                    layoutList.get(i).setTag(i);
                }

                if(fileImage.size()==3){
                    addPictureLayout(pictureLayoutWidth,3);
                }
                return true;
            }
        });
        layoutList.add(layout);
        pictureLayout.addView(layout);



        // The label is always detached first so that it follows the newest slot; it is re-attached
        // only when this is the first slot.
        pictureLayout.removeView(textImageDescView);
        if (num == 0){
            pictureLayout.addView(textImageDescView);
        }

    }

    /**
     * Resets the static path list, then defers measuring the picture row until it has been laid
     * out, when getWidth returns the real size. The width is converted from px to dp and sent
     * through the handler, which adds the first slot. The display size read here is only logged.
     */
    private void initPictureLayout() {
        if(fileImage!=null){
            fileImage.clear();
        }
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        Log.e("layout","width"+width+"height:"+height);

        pictureLayout.post(new Runnable() {
            @Override
            public void run() {
                Log.e("layout1","width"+pictureLayout.getWidth()+"height:"+pictureLayout.getHeight());
                pictureLayoutWidth = Utils.px2dip(activity,pictureLayout.getWidth());
                Message message = new Message();
               message.arg1 = pictureLayoutWidth;
               handler.sendMessage(message);
            }
        });

        mBtnSubmit.setOnClickListener(this);
    }

    /**
     * A PermissionHelper is created only when storage write or camera access is missing at this
     * point; otherwise the field stays null.
     */
    private void initView() {
        if(!(PermissionUtil.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtil.hasPermission(activity, Manifest.permission.CAMERA))){
            permissionHelper = new PermissionHelper(getActivity(),this);
        }


        if(mLan.equals("zh") || mLan.equals("tw")){
            fbContactEt.setHint(R.string.feedback_hint_contact);
        }else{
            fbContactEt.setHint(R.string.feedback_hint_contact_en);
        }

        fbContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.e(s.toString(),start+"-"+count+"-"+after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.e(s.toString(),start+"-"+before+"-"+"count");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit needs non-blank text, so whitespace alone keeps it disabled. The counter
                // shows 500 minus the raw length, for example 120 characters shows 380. The host
                // activity's save button uses the untrimmed length, so it enables even for spaces
                // only. The host activity must be a HelpFeedBackActivity or the cast fails.
                if(s.toString().trim().length()>0){
                    mBtnSubmit.setEnabled(true);
                }else{
                    mBtnSubmit.setEnabled(false);
                }
               tvLeftNum.setText((maxNum-s.length())+"");
                ((HelpFeedBackActivity)getActivity()).setSaveBtnEnable(s.toString().length()==0?false:true);
                LogUtil.e("editable",s.toString());
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_feedback;
    }



    @Override
    public void ErrorHandle(int error) {

    }

    @Override
    public void dismissFbDialog() {
        // Skips dismissal when the dialog was never created, is already hidden, or the activity is
        // finishing.
        if (mFbDialog != null && mFbDialog.isShowing() && !getActivity().isFinishing()){
            mFbDialog.dismiss();
        }
    }

    @Override
    public void feedbackSuccess() {
        // After a successful send, every slot and list is emptied and both text fields cleared.
        // Clearing the content runs the text watcher, which disables submit. The first slot is
        // then rebuilt from the stored row width.
        fileImage.clear();
        if(pictureLayout!=null){
            pictureLayout.removeAllViews();
            pictureViewList.clear();
            layoutList.clear();
            deleteList.clear();
            fileImage.clear();
            fbContentEt.setText("");
            fbContactEt.setText("");
            addPictureLayout(pictureLayoutWidth,0);
        }
    }

    @Override
    public String[] getPermissions() {
        // For the camera: storage write, storage read and camera on API 16 and later, or storage
        // write and camera before that. For the album: storage read and write on API 16 and later,
        // or only storage write before that, since the read permission exists from API 16.
        return permissionType==CAMERA_PERMISSION?(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN?new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA}:new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}):
                (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN?new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}:new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public int getPermissionsRequestCode() {
        // The pending permission type doubles as the request code: 1 for storage, 2 for camera.
        return permissionType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The language must be read before initView, which chooses the contact hint from it.
        // initPictureLayout then starts the slot row.
        mLan = Utils.getLanguageForPlugin();
        presenter.getIp();
        initView();
        initPictureLayout();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("FeedbackActivity",requestCode+" "+resultCode+" "+data);
        // A resultCode of -1 equals Activity.RESULT_OK. Request code 0 comes from openPhoneAlbum
        // and 1 from openCamera. After the image is saved, a new add slot is appended while fewer
        // than four slots exist. Example: with one image and the add slot, the new path makes two
        // images, slot 2 is added, and slots 0 and 1 are redrawn.
        switch (resultCode)
        {
            // 如果返回值为－1,即点击了确定
            case -1:
                // 从相册选择返回值为0，系统回调函数
                if (requestCode == 0)
                {
                    showPictureBitmap(data);
                }
                else if (requestCode == 1)
                {
                    showCameraBitmap(data);
                }

                ImageCompress  compress = new ImageCompress();
                if(layoutList.size()<4){
                    addPictureLayout(pictureLayoutWidth,layoutList.size());
                }

                // Every stored image is reloaded from its file, scaled to fit the screen size, and
                // shown in its slot with its delete badge revealed. The add slot past the last
                // path keeps the plus icon.
                for(int row  = 0;row<fileImage.size();row++){
                    ImageCompress.CompressOptions options = new ImageCompress.CompressOptions();
                    options.maxWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
                    options.maxHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                    options.url = fileImage.get(row);
                    LogUtil.i("fileImage"+row,fileImage.get(row));
                    ImageView pictureLayout1  = pictureViewList.get(row);
                    ImageView  imageView = (ImageView)deleteList.get(row);
                    imageView.setVisibility(View.VISIBLE);
                    pictureLayout1.setImageBitmap(compress.compressFromUrl(activity,options));
                }

                break;

            // 如果返回值为0,即点击了取消
            case Activity.RESULT_CANCELED:

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
                case R.id.help_feedback_btn_submit:
                    // For languages other than "zh" and "tw", a non-empty contact must pass the
                    // email check or submission stops with a toast. An empty contact is always
                    // accepted.
                    if(!mLan.equals("zh") && !mLan.equals("tw") && !TextUtils.isEmpty(fbContactEt.getText().toString()) && !DetectedDataValidation.VerifyEmail(fbContactEt.getText().toString())){
                        CustomToast.ShowCustomToast(R.string.cloud_account_tip_email_invalid);
                        break;
                    }else{
                        saveFeedback();
                    }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view; binding afterwards fills the annotated fields through
        // the view binder.
        View  view  =super.onCreateView(inflater,container,savedInstanceState);
         ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to the helper, which calls back requestPermissionsSuccess or
        // requestPermissionsFail.
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void requestPermissionsFail() {
        // A toast is shown only when a storage request was refused; a refused camera request shows
        // nothing.
        if(permissionType==STORAGE_PERMISSION){
            CustomToast.ShowCustomToast(R.string.no_sd_permission);
        }
    }

    @Override
    public void requestPermissionsSuccess() {
        // Resumes the action that triggered the request, chosen by the pending permission type.
        if(permissionType==CAMERA_PERMISSION){
            openCamera();
        }else if(permissionType == STORAGE_PERMISSION ){
           openPhoneAlbum();
        }
    }

    @Override
    public void saveFeedback() {
        if (fbContentEt != null){
            // Sends the content, the contact and the shared path list of saved images. The log
            // upload is requested only when the checkbox is ticked, and after the feedback call.
            this.presenter.feedback(fbContentEt.getEditableText().toString(),fbContactEt.getEditableText().toString(),fileImage);

            if(checkBox.isChecked()){
                   this.presenter.upLoadLog();
            }
        }
    }

    @Override
    public void setPresenter(FeedBackContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showActionSheet() {
        ActionSheet.showSheet(activity, new ActionSheet.OnActionSheetSelected()
        {
            @Override
            public void onClick(int whichButton)
            {
                // Button 0 picks from the album and needs storage write. Button 1 uses the camera
                // and needs both camera and storage write. When a permission is missing, the type
                // is recorded first so that getPermissions, the request code and the success
                // callback all match this choice.
                switch (whichButton)
                {
                    case 0 : // 从相册选择
                        if(!PermissionUtil.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            permissionType = STORAGE_PERMISSION;
                            permissionHelper.requestPermissions();
                        }else {
                            openPhoneAlbum();
                        }
                        break;

                    case 1 : // 从相机选取
                        if(PermissionUtil.hasPermission(activity, Manifest.permission.CAMERA) && PermissionUtil.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            openCamera();
                        }else {
                            permissionType = CAMERA_PERMISSION;
                            permissionHelper.requestPermissions();
                        }
                        break;
                    case 2:
                        CustomToast.ShowCustomToast(R.string.cancel);
                        break;

                }
            }
        }, new DialogInterface.OnCancelListener()
        {

            @Override
            public void onCancel(DialogInterface arg0)
            {
            }
        });
    }

    @Override
    public void showCameraBitmap(Intent data) {
        ImageCompress compressTool = new ImageCompress();
        ImageCompress.CompressOptions options = new ImageCompress.CompressOptions();
        options.maxWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        options.maxHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        options.url = temCameraFileName;
        Bitmap bitmap;
        bitmap = compressTool.compressFromUrl(activity,options);
        if (bitmap != null)
        {
            Calendar calandar = Calendar.getInstance();
            String time = calandar.get(Calendar.YEAR) + "-"
                    + (calandar.get(Calendar.MONTH) + 1) + "-"
                    + calandar.get(Calendar.DAY_OF_MONTH) + "-"+ System.currentTimeMillis();
            //图片名称 时间命名
            String fileImageName = time + ".jpg";
            String fname =  Constants.CACHE_PATH+"/image"+ fileImageName;

            fileImage.add(fname);

            FileOutputStream b =null;
            try {
                b = new FileOutputStream(fname);
                if(bitmap.compress(Bitmap.CompressFormat.JPEG,50,b))
                {
                    // 将位图信息写进流中
                    try {
                        b.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (b!=null){
                        b.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else
        {
            CustomToast.ShowCustomToast(R.string.feed_back_error_tip);
        }
    }

    @Override
    public void showFbDialog() {
        if (mFbDialog == null){
            mFbDialog = LoadingDialog.CreateLoadingDialog(activity, getString(R.string.submit_wait));
        }
        if (!getActivity().isFinishing()){
            mFbDialog.show();
        }
    }

    @Override
    public void showPictureBitmap(Intent data) {
        Uri selectImageUri = data.getData();
        Log.d("uri", data.getData() + "");

        if (selectImageUri != null)
        {
            ImageCompress compressTool = new ImageCompress();
            ImageCompress.CompressOptions   options = new ImageCompress.CompressOptions();
            options.uri = selectImageUri;
            options.maxWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            options.maxHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

            Bitmap bitmap = compressTool.compressFromUri(activity,options);
            if (bitmap != null)
            {
                Calendar calandar = Calendar.getInstance();
                String time = calandar.get(Calendar.YEAR) + "-"
                        + (calandar.get(Calendar.MONTH) + 1) + "-"
                        + calandar.get(Calendar.DAY_OF_MONTH) + "-"+ System.currentTimeMillis();

                //如果存进SD
                String fileImageName =  time+".jpg";
                String fname = Constants.CACHE_PATH+ "/image/" + fileImageName;
                LogUtil.e("fileName",fname);
                fileImage.add(fname);
                FileOutputStream b =null;
                try {
                    b = new FileOutputStream(fname);
                    if(bitmap.compress(Bitmap.CompressFormat.JPEG,50,b)) {
                        // 将位图信息写进流中
                        try {
                            b.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (b!=null){
                            b.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else
            {
                CustomToast.ShowCustomToast(app.getString(R.string.feed_back_error_tip));
            }

        }
    }

    @Override
    public void toNextActivity(Class targetClass) {

    }

    /**
     * Builds the target file path and records it for showCameraBitmap. Before API 24 the camera
     * gets a file Uri. From API 24 a file Uri shared with another app raises
     * FileUriExposedException, so the path is registered in MediaStore and the resulting content
     * Uri is passed instead. Request code 1 routes the result to showCameraBitmap.
     */
    private void openCamera(){
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Calendar calandar = Calendar.getInstance();
        String timestamp = calandar.get(Calendar.YEAR) + "-" + (calandar.get(Calendar.MONTH) + 1) + "-" + calandar.get(Calendar.DAY_OF_MONTH) + "-"+ System.currentTimeMillis();
        String fileName = timestamp + ".jpg";	//图片名称 时间命名
        String fname = Constants.CACHE_PATH+ "/image/" + fileName;
        temCameraFileName = fname;
        File f = new File(fname);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
            Uri uri =  getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(pictureIntent, 1);
    }
    private void openPhoneAlbum(){
        // Request code 0 routes the result to showPictureBitmap.
        Intent it = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(it, 0);
    }
}
