/*
 * Shows one directory of a USB drive as a pull-to-refresh list and lets the user open entries,
 * browse into folders and multi-select rows. The presenter loads a path; showDirectory records it
 * as currentPath, sorts the returned entries by name, gathers the pictures small enough to view
 * and calls dataChange, which snapshots the list and hands it to the adapter. Each folder entered
 * below defaultPath adds its full path to navigationPathList and a crumb view to
 * usbNavigationLayout, and the back key, back button and crumb taps trim both together before
 * reloading. Selection lives in isLongClick and checkMesssageMap and drives the parent
 * UsbFragment's header and the bottom action bar.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbAll;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.USBImageLoaderActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Usb.UsbFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.model.usb.Info;
import com.melnolor.MelnolorRouter.model.usb.UsbDirectory;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.nohttp.model.FileSortHelper;
import com.melnolor.MelnolorRouter.util.FileTypeUtils;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.DividerItemListDecoration;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.EmptyRecyclerView.EmptyRecyclerView;
import com.melnolor.MelnolorRouter.view.recycleviewUtils.RecyclerUsbDirectoryAdapter;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class UsbAllFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        UsbAllContract.View {


    /**
     * These fields are filled by the generated ViewBinder, so they are null before binding runs
     * and again after unbind.
     */
    @Bind(R.id.usb_all_swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.usb_all_lv)
    EmptyRecyclerView allInfoListView;
    @Bind(R.id.usb_all_header_layout)
    LinearLayout usbAllHeaderLayout;
    @Bind(R.id.header)
    RelativeLayout usbAllHeaderTitleLayout;
    @Bind(R.id.header_title)
    TextView browserTitle;
    @Bind(R.id.btn_back)
    ImageButton browserBackBtn;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.usb_all_file_name_tx)
    TextView usbPartName;
    @Bind(R.id.scroll_layout)
    LinearLayout usbNavigationLayout;
    @Bind(R.id.path_scrollview)
    HorizontalScrollView mScrollView;
    @Bind(R.id.no_usb_device_layout)
    RelativeLayout noUsbDeviceLayout;

    /**
     * Set only through setPresenter; the constructor creates a UsbAllPresenter with this view but
     * keeps no reference to it.
     */
    private UsbAllContract.Presenter presenter;
    /**
     * Full path of the directory last shown. It is null until the first showDirectory call and is
     * the base for child paths, media URLs and refresh.
     */
    private String currentPath;
    /**
     * Gate for crumb taps. barBtnListener closes it on each accepted tap and reopens it itself
     * only when the tapped crumb is already the last one; otherwise it waits for
     * setBrowserCanClick.
     */
    private boolean canClickBrowser = true;
    private barBtnListener barListener;
    /**
     * mTmpList receives each freshly sorted result, while contentsList is the copy that item
     * clicks and selection index into. Both must describe the same rows in the same order as the
     * adapter.
     */
    private ArrayList<Info> contentsList = new ArrayList<>();
    private ArrayList<Info> mTmpList = new ArrayList<>();
    /**
     * Pictures under the cache size limit, in sorted order, handed to the image viewer.
     */
    private ArrayList<Info> photoFiles = new ArrayList<>();
    /**
     * Full paths of the folders entered below defaultPath. Index i corresponds to crumb i in
     * usbNavigationLayout, so the two must be trimmed together.
     */
    private ArrayList<String> navigationPathList = new ArrayList<>();
    /**
     * Selected entries keyed by their list position written as a string, for example "3". The size
     * of the map is the selection count.
     */
    private HashMap<String, Info> checkMesssageMap = new HashMap<>();
    /**
     * Set only when the host is a UsbFragment. Most navigation and selection methods call it
     * directly and assume it is present.
     */
    private UsbFragment parentFragment;

    private RecyclerUsbDirectoryAdapter contentsAdapter;

    private TextView footerTv;
    /**
     * Footer row added to the adapter that shows folder and file counts, refreshed by
     * showFooterTv.
     */
    private View footerView;
    @Bind(R.id.usb_all_bottom_layout)
    RelativeLayout usbAllBottomLayout;
    @Bind(R.id.usb_all_btn_download)
    Button downloadBtn;
    @Bind(R.id.usb_all_btn_move)
    Button moveBtn;
    @Bind(R.id.usb_all_btn_copy)
    Button copyBtn;
    @Bind(R.id.usb_all_btn_delete)
    Button deleteBtn;
    @Bind(R.id.usb_all_btn_rename)
    Button renameBtn;
    @Bind(R.id.usb_empty_view)
    View emptyView;

    /**
     * Root of the current partition. showDirectory compares against it to tell the root from a
     * subfolder, and requestPartDir replaces it.
     */
    private String defaultPath = "/usb/sda1";
    private String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Local download folder under the external storage root.
     */
    private String downloadSaveDefaultPath = sdPath + "/RouterApp/download";
    /**
     * True while in selection mode. While set, item taps flip a checkbox instead of opening the
     * entry, and back navigation is ignored.
     */
    private boolean isLongClick = false;
    private boolean checkAll = false;
    /**
     * The hosting MainActivity, fetched again on each setUsbBottomViewVisibility call.
     */
    private setVisibility visibilityListener;

    /**
     * The fragment is passed to a new UsbAllPresenter at construction, before any view exists.
     */
    public UsbAllFragment() {
        new UsbAllPresenter(this);
    }

    /**
     * Uses bound views, so it may only run after binding; onActivityCreated calls it.
     */
    private void initView() {

        browserBackBtn.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);

        downloadBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        moveBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        renameBtn.setOnClickListener(this);

        allInfoListView.setEmptyView(emptyView);
        allInfoListView.setLayoutManager(new LinearLayoutManager(activity));
        allInfoListView.addItemDecoration(new DividerItemListDecoration(activity, LinearLayoutManager.VERTICAL, 62, true));
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull distance in pixels that has to be reached before onRefresh fires.
        refreshLayout.setDistanceToTriggerSync(300);

        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_usb_directory_footer, null);
        footerTv = (TextView) footerView.findViewById(R.id.usb_directory_footer_tv);
        // The adapter starts with the empty mTmpList. Later directory contents reach it through
        // updateDatas in dataChange.
        contentsAdapter = new RecyclerUsbDirectoryAdapter(mTmpList, activity);
        contentsAdapter.addFooterView(footerView);
        allInfoListView.setAdapter(contentsAdapter);

        contentsAdapter.setOnLongItemClickListener(new RecyclerUsbDirectoryAdapter.OnLongItemClickListener() {
            @Override
            public boolean OnLongItemClick(RecyclerUsbDirectoryAdapter.ContentsHolder holder, View v, int position) {
                return false;
            }
        });

        contentsAdapter.setmItemClickListener(new RecyclerUsbDirectoryAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(RecyclerUsbDirectoryAdapter.ContentsHolder holder, View v, int position) {


                // Entries open only outside selection mode and when the list has rows. position
                // indexes contentsList, the snapshot taken together with the adapter's data.
                // Otherwise the tap flips the row's checkbox.
                if (!isLongClick && contentsList.size() > 0) {
                    Info info = contentsList.get(position);
                    // extaType holds the icon resource id chosen for the file type, so each case
                    // groups file types by their icon.
                    switch (info.extaType) {
                        case R.mipmap.usb_type_icon_doc:
                        case R.mipmap.usb_type_icon_html:
                        case R.mipmap.usb_type_icon_pdf:
                        case R.mipmap.usb_type_icon_ppt:
                        case R.mipmap.usb_type_icon_text:
                        case R.mipmap.usb_type_icon_txt:
                        case R.mipmap.usb_type_icon_xls:
                            // Documents go to the presenter with request code 6 plus the folder
                            // and file name, but only when Utils.isHasSD reports storage.
                            if (Utils.isHasSD()) {
                                if (getActivity() != null)
                                    ((MainActivity) getActivity()).showLoadingDialog();
                                presenter.request(6, currentPath, info.getName());
                            } else {
                                CustomToast.ShowCustomToast(R.string.usb_no_sd);
                            }

                            break;
                        case R.mipmap.usb_type_icon_folder:
                            if (getActivity() != null)
                                ((MainActivity) getActivity()).showLoadingDialog();
                            // Folders are loaded with request code 0 and the child path. The title
                            // changes at once, before the listing arrives.
                            presenter.request(0, currentPath + "/" + info.getName());
                            browserTitle.setText(info.getName());

                            break;
                        case R.mipmap.usb_type_icon_music:
                            String url = null;
                            try {
                                // Streams from the router's download endpoint with the path
                                // URL-encoded in UTF-8. For example, folder "/usb/sda1/music" and
                                // file "a b.mp3" give path=%2Fusb%2Fsda1%2Fmusic%2Fa+b.mp3. UTF-8
                                // is always supported by Java, so the catch is not reached in
                                // practice.
                                url = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=" + URLEncoder.encode(currentPath + "/" + info.getName(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Intent mp3Intent = new Intent(Intent.ACTION_VIEW);
                            mp3Intent.setDataAndType(Uri.parse(url), "audio/*");
                            try {
                                // startActivity throws when no installed app handles the audio
                                // URI; this is caught and shown as a "no player" toast.
                                startActivity(mp3Intent);
                            } catch (Exception e) {

                                CustomToast.ShowCustomToast(R.string.usb_tip_nofind_player);
                            }
                            break;
                        case R.mipmap.usb_type_icon_picture:
                            // The byte size is divided by 1024*1024 and compared with
                            // app.getLimitCache(). For example, a 12 MiB picture against a limit
                            // of 10 is refused with a toast.
                            if (info.getSize() / (1024 * 1024) > app.getLimitCache()) {
                                CustomToast.ShowCustomToast("图片尺寸过大，App不支持！！");
                            } else {
                                LogUtil.v("Fresco", info.getSize() / (1024 * 1024) + "================" + app.getLimitCache());
                                Intent intent = new Intent(activity, USBImageLoaderActivity.class);
                                // Only the chosen entry and the folder travel in the intent. The
                                // cast fails at runtime unless Info is Serializable. The whole
                                // photoFiles list goes through the static setter together with
                                // this fragment.
                                intent.putExtra("selectFile", (Serializable) contentsList.get(position));
                                USBImageLoaderActivity.setPhotoFiles(photoFiles, UsbAllFragment.this);
                                intent.putExtra("currentPath", currentPath);
                                startActivity(intent);
                            }


                            break;

                        case R.mipmap.usb_type_icon_video:
                            String videoUrl = null;
                            try {
                                videoUrl = Constants.USB_IP + Constants.USB_CGI_STOK + "/admin/datamanager/download?path=" + URLEncoder.encode(currentPath + "/" + info.getName(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                            // Same URL scheme as audio, handed to any app that accepts video.
                            videoIntent.setDataAndType(Uri.parse(videoUrl), "video/*");
                            try {
                                startActivity(videoIntent);
                            } catch (Exception e) {

                                CustomToast.ShowCustomToast(R.string.usb_tip_nofind_player);
                            }
                            break;
                        default:
                            CustomToast.ShowCustomToast(getString(R.string.usb_error_tip_unsupported_file_open_temporarily));
                            break;
                    }
                } else {
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                }
            }
        });
        // Tag -1 marks the partition-name label as the root crumb. barBtnListener reads that tag
        // as "go back to defaultPath".
        usbPartName.setTag(-1);
        usbPartName.setOnClickListener(barListener);

        // Leaves parentFragment null when the host is not a UsbFragment.
        if (getParentFragment() instanceof UsbFragment) {
            parentFragment = (UsbFragment) getParentFragment();
        }
    }

    @Override
    public void ErrorHandle(int error) {
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_usb_all;
    }

    @Override
    public void setPresenter(UsbAllContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Order matters here: initView needs the bound views, and barListener is created only after it
     * returns.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.e("UsbAllFragment", "onActivityCreated");
        initView();
        barListener = new barBtnListener();
    }

    /**
     * 打开头部的路径
     *
     * @param currentPath
     */
    @Override
    public void addPathToNavigation(String currentPath) {
        // The parameter is the folder's display name, not a path. Each crumb is tagged with the
        // child count before it is added, so the first crumb gets 0, matching its index in
        // navigationPathList.
        View navigationView = LayoutInflater.from(activity).inflate(R.layout.new_layout_usb_navigtion_header, null);
        navigationView.setOnClickListener(barListener);
        navigationView.setTag(usbNavigationLayout.getChildCount());
        TextView fileName = (TextView) navigationView.findViewById(R.id.id_layout_usb_file_name);
        fileName.setText(currentPath);
        usbNavigationLayout.addView(navigationView);
        // Posting waits for layout so getWidth includes the new crumb. HorizontalScrollView clamps
        // the scroll offset, so this lands at the right end.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(usbNavigationLayout.getWidth(), 0);
            }
        });
    }

    /**
     * 返回上一个路径层
     */
    @Override
    public void backLastBrowser() {
        // With one crumb left, everything is reset and the partition root reloads. With more, the
        // last crumb and last path are dropped and the new last path reloads. For example, paths
        // [/a, /a/b, /a/b/c] become [/a, /a/b], the title becomes "b" and /a/b is requested. With
        // no crumbs, nothing happens.
        if (!isLongClick()) {

            int lastPathNum = usbNavigationLayout.getChildCount();
            if (lastPathNum == 1) {
                usbNavigationLayout.removeAllViews();
                navigationPathList.clear();
                parentFragment.setUsbHeaderAndRadioGroupVisibility(View.VISIBLE);
                presenter.request(0, defaultPath);

            } else if (lastPathNum > 0) {
                usbNavigationLayout.removeViewAt(lastPathNum - 1);
                navigationPathList.remove(lastPathNum - 1);
                for (int i = 0; i < navigationPathList.size(); i++) {
                    LogUtil.d("filePathList" + i, navigationPathList.get(i));
                }
                parentFragment.setUsbHeaderAndRadioGroupVisibility(View.GONE);
                if (navigationPathList.size() > 0) {
                    // The last path segment becomes the title: "/usb/sda1/docs" yields "docs".
                    String parentTitle[] = navigationPathList.get(navigationPathList.size() - 1).split("/");
                    browserTitle.setText(parentTitle[parentTitle.length - 1]);
                    presenter.request(0, navigationPathList.get(navigationPathList.size() - 1));
                }
            }
        }
    }

    /**
     * Returns true when it handled the key. In selection mode the parent cancels the choice; in a
     * subfolder, whose header is visible, it goes up one level; otherwise false lets the caller
     * handle the key.
     */
    @Override
    public boolean onBackKeyDown() {
        if (isLongClick()) {
            parentFragment.clickChooseCancel();
            return true;
        } else if (usbAllHeaderLayout.getVisibility() == View.VISIBLE) {
            backLastBrowser();
            return true;
        }
        return false;

    }

    @Override
    public void onClick(View v) {
        // Only the header back button has a case in this switch.
        switch (v.getId()) {
            case R.id.btn_back:
                backLastBrowser();
                break;
        }
    }


    /**
     * 当某一部分的文件目录数据回到情况下，更新数据源
     */
    @Override
    public void dataChange() {
        // A shallow copy, so clearing mTmpList at the next showDirectory leaves the positions used
        // by clicks and selection intact until this runs again.
        contentsList = (ArrayList<Info>) mTmpList.clone();
        showFooterTv(contentsList);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentsAdapter.updateDatas(mTmpList);
            }
        });

    }


    @Override
    public void requestPartDir(String path) {
        defaultPath = path;
        navigationPathList.clear();
        usbNavigationLayout.removeAllViews();
        presenter.request(0, defaultPath);
    }

    @Override
    public void showNoUsbDevices() {
        noUsbDeviceLayout.setVisibility(View.VISIBLE);
        allInfoListView.setVisibility(View.GONE);
    }

    @Override
    public void setBottomBtnEnable(bottomBtnEnable choose) {
        boolean mbool;
        switch (choose) {
            case RENAME_ENABLE:
                mbool = (choose == bottomBtnEnable.RENAME_ENABLE ? true : false);
                renameBtn.setEnabled(mbool);
                break;
            case RENAME_UNABLE:
                mbool = (choose == bottomBtnEnable.RENAME_ENABLE ? true : false);
                renameBtn.setEnabled(mbool);
                break;
            case ALL_BTN_ENABLE:
            case ALL_BTN_UNABLE:
                mbool = (choose == bottomBtnEnable.ALL_BTN_ENABLE ? true : false);
                downloadBtn.setEnabled(mbool);
                copyBtn.setEnabled(mbool);
                moveBtn.setEnabled(mbool);
                renameBtn.setEnabled(mbool);
                deleteBtn.setEnabled(mbool);
                break;
        }


    }


    public boolean isLongClick() {
        return isLongClick;
    }

    /**
     * 设置是否点击路径导航按钮
     *
     * @param canClick
     */
    @Override
    public void setBrowserCanClick(boolean canClick) {
        canClickBrowser = canClick;
    }

    @Override
    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
        if (this.checkAll) {
            for (int i = 0; i < contentsList.size(); i++) {
                checkMesssageMap.put(String.valueOf(i), contentsList.get(i));
            }

            parentFragment.setChooseHeader(getString(R.string.usb_text_select_number, contentsList.size()));
        } else {
            checkMesssageMap.clear();
            parentFragment.setChooseHeader(getString(R.string.usb_tip_choose_one));
        }
        allInfoListView.setAdapter(contentsAdapter);
    }

    /**
     * 停止选择
     */
    @Override
    public void stopCheck() {
        isLongClick = false;
        checkMesssageMap.clear();

        if (usbAllHeaderTitleLayout.getVisibility() == View.GONE) {
            usbAllHeaderTitleLayout.setVisibility(View.VISIBLE);
            parentFragment.setUsbHeaderAndRadioGroupVisibility(View.GONE);
            LogUtil.e("stopCheck", "stopCheck");
        }

        allInfoListView.setAdapter(contentsAdapter);
    }


    @Override
    public void showDirectory(UsbDirectory usbDirectory, String currentPath) {
        this.currentPath = currentPath;
        parentFragment.hideUsbLoading();
        hideLoaddialog();
        LogUtil.e("currentPath", currentPath);
        allInfoListView.setVisibility(View.VISIBLE);
        noUsbDeviceLayout.setVisibility(View.GONE);
        String title[] = currentPath.split("/");
        if (currentPath.equals(defaultPath)) {
            usbPartName.setOnClickListener(barListener);
            usbPartName.setText(title[title.length - 1]);

        } else {
            LogUtil.e("defaultPath+currentPath", defaultPath + "--" + currentPath);
            parentFragment.setUsbHeaderAndRadioGroupVisibility(View.GONE);
            usbAllHeaderLayout.setVisibility(View.VISIBLE);
            if (!navigationPathList.contains(currentPath)) {
                navigationPathList.add(currentPath);
                addPathToNavigation(title[title.length - 1]);
            }

        }
        if (mTmpList != null) {
            mTmpList.clear();
        }
        // The presenter's list must be an ArrayList, or this cast throws.
        mTmpList = (ArrayList<Info>) usbDirectory.getInfo();
        LogUtil.d("size", mTmpList.size() + "");
        FileSortHelper sort = new FileSortHelper();
        sort.setSortMethog(FileSortHelper.SortMethod.name);
        // Sorting happens before photoFiles and the adapter are filled, so all three agree on
        // order.
        Collections.sort(mTmpList, sort.getComparator());
        photoFiles.clear();
        for (Info info : mTmpList
                ) {
            int photoAllType = FileTypeUtils.getFileType(info.getName(), info.getType());
            // Strictly below the limit here, while the click handler refuses only sizes above it.
            if (photoAllType == R.mipmap.usb_type_icon_picture && info.getSize() / (1024 * 1024) < app.getLimitCache()) {
                photoFiles.add(info);
            }
        }
        refreshLayout.setRefreshing(false);
        dataChange();
    }

    @Override
    public void setUsbHeaderVisibility(int visibility) {
        // Checked because the parent may call this when the views are not bound.
        if (usbAllHeaderLayout != null) {
            usbAllHeaderLayout.setVisibility(visibility);
        }


    }

    /**
     * 关闭loading 对话框
     */
    @Override
    public void hideLoaddialog() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).hideLoadingDialog();
    }

    /**
     * A swipe reloads currentPath through requestDir, unlike item clicks, which use request with
     * code 0.
     */
    @Override
    public void onRefresh() {
        presenter.requestDir(currentPath);
    }


    @Override
    public void setUscChooseHeaderViewVisibility(int visibility) {
        // Re-reads the parent on each call and does nothing when the host is not a UsbFragment.
        if (getParentFragment() instanceof UsbFragment) {
            parentFragment = (UsbFragment) getParentFragment();
            if (visibility == View.VISIBLE) {
                parentFragment.showChooseHeaderView();
            } else {
                parentFragment.hideChooseHeaderView();
            }
        }

    }

    /**
     * 设置是否显示获取当前页的文件项目
     *
     * @param list
     */
    public void showFooterTv(ArrayList<Info> list) {
        int filesNum = 0;
        int folderNum = 0;
        for (Info temp : list) {
            if (temp.getType().equals("reg")) {
                filesNum++;
            } else {
                folderNum++;
            }
        }
        footerTv.setText(getString(R.string.usb_text_show_filder_number, folderNum, filesNum));
    }


    /**
     * 若连接，需要提示连接信息存在
     */
    @Override
    public void showUnLoginDialog() {
        // Passes the app's stored SSID to MainActivity's prompt.
        if (getActivity() != null)
            ((MainActivity) getActivity()).showNoLoginTips(app.getmSsid());
    }

    /**
     * 关闭usb loading
     */
    @Override
    public void hideUsbLoading() {
        if (parentFragment != null) {
            parentFragment.hideUsbLoading();
        }
    }

    @Override
    public void setUsbBottomViewVisibility(int visibility) {
        if (getActivity() instanceof MainActivity) {
            visibilityListener = (MainActivity) getActivity();

            if (visibility == View.VISIBLE) {
                usbAllBottomLayout.setVisibility(View.VISIBLE);
                visibilityListener.setMainBottomLayoutVisibility(View.GONE);
            } else {
                visibilityListener.setMainBottomLayoutVisibility(View.VISIBLE);
                usbAllBottomLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void toNextActivity(Class activity) {

    }

    /**
     * Argument to setBottomBtnEnable: the RENAME values act on one button, the ALL values on five.
     */
    public enum bottomBtnEnable {
        ALL_BTN_ENABLE, ALL_BTN_UNABLE, RENAME_ENABLE, RENAME_UNABLE
    }


    /**
     * Lets this fragment hide or show the host activity's own bottom bar.
     */
    public interface setVisibility {
        void setMainBottomLayoutVisibility(int visibility);
    }

    /**
     * 顶部路径导航事件
     */
    private class barBtnListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            /*禁止点击*/

            if ((!isLongClick) && canClickBrowser) {
                canClickBrowser = false;

                int position = (int) v.getTag();
                int count = usbNavigationLayout.getChildCount();
                /*点击位置是导航栏上的第一项，进入U盘第一层目录*/
                if (position == -1) {

                    usbNavigationLayout.removeAllViews();
                    navigationPathList.clear();
                    parentFragment.setUsbHeaderAndRadioGroupVisibility(View.VISIBLE);
                    presenter.requestDir(defaultPath);

                } else {
                    parentFragment.setUsbHeaderAndRadioGroupVisibility(View.GONE);
                    usbNavigationLayout.removeViews(position + 1, count - position - 1);
                    // Drops paths past the tapped index so the list matches the remaining crumbs.
                    while (navigationPathList.size() > (position + 1)) {
                        navigationPathList.remove(position + 1);
                    }
                    for (int i = 0; i < navigationPathList.size(); i++) {
                        LogUtil.d("filePathList" + i, navigationPathList.get(i));
                    }

                    if (position < (count - 1)) {
                        String title[] = navigationPathList.get(position).split("/");
                        browserTitle.setText(title[title.length - 1]);
                        presenter.requestDir(navigationPathList.get(position));
                    } else {
                        canClickBrowser = true;
                    }
                }

            }

        }
    }

    /**
     * ListView adapter that reads contentsList directly and caches row views in a ContentsHolder
     * tag.
     */
    private class ContentsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contentsList.size();
        }

        @Override
        public Info getItem(int position) {
            return contentsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_usb_content, null);
                ContentsHolder holder = new ContentsHolder();
                holder.fileNametv = (TextView) convertView.findViewById(R.id.filename_tv);
                holder.updateTimeSizetv = (TextView) convertView.findViewById(R.id.update_time_tv);
                holder.fileIcon = (ImageView) convertView.findViewById(R.id.file_icon);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);

                convertView.setTag(holder);
            }
            final ContentsAdapter.ContentsHolder tag = (ContentsAdapter.ContentsHolder) convertView.getTag();
            final Info info = contentsList.get(position);
            // The old listener is removed before setChecked, so a recycled row's listener, bound
            // to another position, does not fire for this row.
            tag.checkBox.setOnCheckedChangeListener(null);
            if (checkAll) {
                tag.checkBox.setChecked(true);
            } else {
                tag.checkBox.setChecked(false);
            }
            /*当checkbox 勾选时的监听*/
            tag.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking adds the position. A count of 1 enables every button, and more than
                    // 1 disables only rename. Unchecking removes it; 0 disables every button and 1
                    // re-enables rename.
                    if (isChecked) {
                        checkMesssageMap.put(String.valueOf(position), info);
                        if (checkMesssageMap.size() == 1) {
                            setBottomBtnEnable(bottomBtnEnable.ALL_BTN_ENABLE);

                        } else if (checkMesssageMap.size() > 1) {
                            setBottomBtnEnable(bottomBtnEnable.RENAME_UNABLE);
                        }

                    } else {
                        checkMesssageMap.remove(String.valueOf(position));
                        if (checkMesssageMap.size() == 0) {
                            setBottomBtnEnable(bottomBtnEnable.ALL_BTN_UNABLE);
                        } else if (checkMesssageMap.size() == 1) {
                            setBottomBtnEnable(bottomBtnEnable.RENAME_ENABLE);
                        }
                    }
                    // The first selection turns on selection mode, shows the choose header and
                    // bottom bar, and hides the folder title header inside subfolders.
                    int nums = checkMesssageMap.size();
                    if (nums > 0) {


                        ((UsbFragment) getParentFragment()).setChooseHeader(getString(R.string.usb_text_select_number, nums));

                        if (!isLongClick) {
                            isLongClick = true;

                            /*显示底部按钮栏*/
                            setUscChooseHeaderViewVisibility(View.VISIBLE);
                            setUsbBottomViewVisibility(View.VISIBLE);
                            if (usbAllHeaderLayout.getVisibility() == View.VISIBLE) {
                                usbAllHeaderTitleLayout.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        ((UsbFragment) getParentFragment()).setChooseHeader(getString(R.string.usb_tip_choose_one));
                    }
                    // The parent's check-all state is true only when every row is selected.
                    if (nums == contentsAdapter.getContentCount()) {
                        parentFragment.setCheckStatus(true);
                    } else if (nums >= 0) {
                        parentFragment.setCheckStatus(false);
                    }
                }
            });
            // Runs after the listener is attached, so a change in box state here fires it and
            // updates the map and buttons.
            if (checkMesssageMap.containsKey(String.valueOf(position)) && isLongClick) {
                tag.checkBox.setChecked(true);
            } else {
                tag.checkBox.setChecked(false);
            }

            // The type icon id is computed here, and the item click switch reads it from extaType.
            info.extaType = FileTypeUtils.getFileType(info.getName(), info.getType());
            tag.fileNametv.setText(info.getName());
            tag.fileIcon.setImageResource(info.extaType);
            LogUtil.d("getview", info.getName() + info.getModifyTime() + info.getSize() + info.getType());
            if (info.getType().equals("reg")) {
                tag.updateTimeSizetv.setVisibility(View.VISIBLE);
                // The modify time is taken as seconds and multiplied by 1000 to give the
                // milliseconds Date expects.
                Date updateDate = new Date(Long.valueOf(info.getModifyTime()) * 1000L);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tag.updateTimeSizetv.setText(format.format(updateDate) + " | " + Utils.formatSize(info.getSize()));

            } else {
                tag.updateTimeSizetv.setVisibility(View.VISIBLE);
                Date updateDate = new Date(Long.valueOf(info.getModifyTime()) * 1000L);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tag.updateTimeSizetv.setText(format.format(updateDate));
            }
            // Tapping the arrow reveals and checks the box, which enters selection through the
            // listener. The arrow itself is hidden on every bind.
            tag.arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tag.arrowIcon.setVisibility(View.GONE);
                    tag.checkBox.setVisibility(View.VISIBLE);
                    tag.checkBox.setChecked(true);
                }
            });
            tag.arrowIcon.setVisibility(View.GONE);
            return convertView;
        }


        @Override
        public void notifyDataSetChanged() {
            // The list is re-snapshotted from mTmpList before notifying, as dataChange does.
            contentsList = (ArrayList<Info>) mTmpList.clone();
            super.notifyDataSetChanged();
        }

        /**
         * Cached child views of one row, stored in the row's tag.
         */
        public class ContentsHolder {
            public TextView fileNametv;
            public TextView updateTimeSizetv;
            public ImageView fileIcon;
            public CheckBox checkBox;
            public ImageView arrowIcon;


        }
    }


}
