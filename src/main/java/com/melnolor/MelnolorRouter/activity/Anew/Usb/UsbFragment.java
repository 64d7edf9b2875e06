/*
 * Shows the files on USB storage reachable through the network, and lets the user pick a partition
 * or eject a device. When the fragment becomes visible after its view exists, lazyLoad sets
 * Constants.USB_IP from WifiClient.getGayway. It then checks whether the USB command module
 * answers and whether the link is local, and either asks the presenter for the USB list or shows a
 * cloud or no-support panel. httpListener takes the list and eject responses and regroups
 * partitions by device name into mChildInfo. UsbListAdapter shows mChildInfo in a popup; the
 * chosen partition's path goes to the UsbAllFragment on pager page 0. lastLabel and lastName keep
 * the choice across refreshes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Usb;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Adapter.ViewPagerFragmentAdapter;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.UsbAll.UsbAllFragment;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.model.usb.usblist.Info;
import com.melnolor.MelnolorRouter.model.usb.usblist.UsbList;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.netutil.WifiClient;
import com.melnolor.MelnolorRouter.nohttp.HttpListener;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.animation.AnimationLayoutTransition;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.LoadingDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The fragment is its own listener for swipe refresh, clicks and radio changes, so each event
 * lands in one method below.
 */
public class UsbFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, UsbContract.View {
    @Bind(R.id.header)
    RelativeLayout usbHeaderLayout;
    @Bind(R.id.id_layout_no_usb_rela)
    RelativeLayout noUsbLayout;
    @Bind(R.id.choose_header)
    RelativeLayout usbChooseHeaderLayout;
    @Bind(R.id.usb_choose_tv_cancel)
    TextView chooseHeaderCancelTv;
    @Bind(R.id.usb_choose_tv_choose)
    TextView chooseHeaderAllTv;
    @Bind(R.id.usb_choose_tv_title)
    TextView chooseHeaderTitleTv;
    @Bind(R.id.usb_rg)
    RadioGroup usbRg;
    @Bind(R.id.usb_rb_all)
    RadioButton allRb;
    @Bind(R.id.usb_rb_picture)
    RadioButton pictureRb;
    @Bind(R.id.usb_rb_video)
    RadioButton videoRb;
    @Bind(R.id.usb_rb_music)
    RadioButton musicRb;
    @Bind(R.id.usb_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.usb_loading_layout)
    RelativeLayout usbLoadingLayout;
    @Bind(R.id.no_support_usb_layout)
    RelativeLayout noSupportUsbLayout;
    @Bind(R.id.no_usb_device_layout)
    SwipeRefreshLayout noUsbDeviceLayout;
    @Bind(R.id.usb_cloud_layout)
    RelativeLayout usbCloudLyayout;
    @Bind(R.id.usb_header_iv_explode)
    ImageView explodeIv;
    @Bind(R.id.usb_btn_buy)
    Button buyBtn;
    @Bind(R.id.usb_header_title)
    TextView usbHeaderTitle;
    /**
     * Assigned only through setPresenter; every list and eject request goes through it with
     * httpListener as callback.
     */
    UsbContract.Presenter presenter;
    private PopupWindow mUsbListPopupWindowbg;
    /**
     * Keyed by Info name in first-seen order. Only its keys are used, to list each device name
     * once; a repeated name overwrites the value but keeps its first position.
     */
    private LinkedHashMap<String, Info> mGroupInfo = new LinkedHashMap<String, Info>();
    /**
     * One inner list of partitions per distinct device name, in key order. The adapter holds this
     * same list object, and each response clears and refills it in place.
     */
    private ArrayList<ArrayList<Info>> mChildInfo = new ArrayList<>();
    /**
     * Together with defaultChildPosition, used to mark the checked row only while lastLabel and
     * lastName are still empty.
     */
    private int defaultGroupPosition = 0;
    private int defaultChildPosition = 0;
    /**
     * Index 0 holds the UsbAllFragment added in initView; onBackKeyDown delegates to it.
     */
    private ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
    public boolean checkAll = false;
    /**
     * Set in onViewCreated and never reset. setUserVisibleHint needs it before lazyLoad may touch
     * the bound views.
     */
    private boolean isCreateView = false;
    private boolean isUserVisible = false;
    private DialogPlus mUsbListDialogPlus;
    /**
     * True from a header-title tap until the next list success. It stops repeated tap requests,
     * and it makes that success open the popup instead of choosing a partition automatically.
     */
    private boolean isClickHeader = false;

    /**
     * Label and name of the last chosen partition; both empty means nothing has been chosen yet.
     */
    private String lastLabel = "";
    private String lastName = "";
    /**
     * Loading dialog shown while an eject runs. If it is showing when a success arrives, that
     * success is treated as the eject result.
     */
    private Dialog mUnInstallDialog;

    @Override
    public int getLayoutID() {
        return R.layout.new_layout_usb;
    }

    /**
     * Creates the presenter with this view; the presenter field itself is filled only when
     * setPresenter is called.
     */
    public UsbFragment() {
        new UsbPresenter(this);
    }

    @Override
    public void setHeaderTitle(int resId) {
        // Guards against calls that arrive after onDestroyView has unbound the title.
        if (null != usbHeaderTitle) {
            usbHeaderTitle.setText(resId);
        }
    }

    @Override
    public void setPresenter(UsbContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUnLogin() {
        // Toasts only while the fragment is attached to an activity.
        if (getActivity() != null) {
            CustomToast.ShowCustomToast(R.string.toolbox_errtip_nologin);
        }
    }

    @Override
    public void ErrorHandle(int resultCode) {
    }

    @Override
    public void toNextActivity(Class activityCls) {
    }

    @Override
    public void showUnLoginDialog() {
        // Casts to MainActivity, so the fragment must be hosted by that activity for this tip.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showNoLoginTips(app.getmSsid());
        }
    }

    /**
     * Builds the pager over the given fragments and keeps the radio buttons in step with swipes.
     */
    private void initViewPager(ArrayList<BaseFragment> fragmentArrayList) {
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentArrayList);
        mViewPager.setAdapter(viewPagerFragmentAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 3 map to all, picture, video and music, mirroring onCheckedChanged.
                // Checking a radio fires onCheckedChanged, which selects the same page, so the
                // isChecked guards skip that round trip.
                switch (position) {
                    case 0:
                        if (!allRb.isChecked()) {
                            allRb.setChecked(true);
                        }
                        break;
                    case 1:
                        if (!pictureRb.isChecked()) {
                            pictureRb.setChecked(true);
                        }
                        break;

                    case 2:
                        if (!videoRb.isChecked()) {
                            videoRb.setChecked(true);
                        }
                        break;
                    case 3:
                        if (!musicRb.isChecked()) {
                            musicRb.setChecked(true);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void lazyLoad() {
        // The base URL is the address from getGayway on port 8180; the presenter's requests
        // presumably use it, so it is reset on every load.
        Constants.USB_IP = "http://" + WifiClient.getGayway(activity) + ":8180";
        LogUtil.e("USB_IP", Constants.USB_IP + Utils.IsModleCmdAlive(1400));
        // When the USB module check fails, the not-supported panel is shown and the title stays
        // disabled.
        if (Utils.IsUsbModleCmdAlive(1400)) {
            LogUtil.e("networkUtil", NetWorkUtils.getmLinkType() + "");
            // The list is requested only on a local link. Any other link type shows the cloud
            // panel and keeps the title disabled, so it can't open the popup.
            if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)) {
                usbHeaderTitle.setEnabled(true);
                presenter.requestUsbList(httpListener);
            } else {
                setUsbHeaderAndRadioGroupVisibility(View.VISIBLE);
                explodeIv.setVisibility(View.GONE);
                usbHeaderTitle.setText(R.string.usb_headertitle_usb);
                usbHeaderTitle.setEnabled(false);
                noUsbDeviceLayout.setVisibility(View.GONE);
                noSupportUsbLayout.setVisibility(View.GONE);
                usbCloudLyayout.setVisibility(View.VISIBLE);
            }
        } else {
            usbHeaderTitle.setEnabled(false);
            noUsbDeviceLayout.setVisibility(View.GONE);
            usbCloudLyayout.setVisibility(View.GONE);
            setUsbHeaderAndRadioGroupVisibility(View.VISIBLE);
            usbHeaderTitle.setText(R.string.usb_headertitle_usb);
            noSupportUsbLayout.setVisibility(View.VISIBLE);
            explodeIv.setVisibility(View.GONE);
        }
        // Cleared after each load; the next setUserVisibleHint sets it again.
        isUserVisible = false;
    }

    /**
     * Called once from onActivityCreated. The title starts disabled and is enabled only once a
     * list arrives. The loading panel stays visible until hideUsbLoading runs.
     */
    public void initView() {
        noSupportUsbLayout.setOnClickListener(this);
        usbCloudLyayout.setOnClickListener(this);
        usbHeaderTitle.setText(R.string.usb_headertitle_usb);
        usbHeaderTitle.setEnabled(false);
        usbHeaderTitle.setOnClickListener(this);
        noUsbLayout.setOnClickListener(this);
        chooseHeaderAllTv.setOnClickListener(this);
        chooseHeaderCancelTv.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        usbRg.setOnCheckedChangeListener(this);
        // The only page fragment; code elsewhere reaches it as
        // getChildFragmentManager().getFragments().get(0).
        UsbAllFragment usbAllFragment = new UsbAllFragment();
        fragmentArrayList.add(usbAllFragment);
        initViewPager(fragmentArrayList);
        usbLoadingLayout.setVisibility(View.VISIBLE);
        noUsbDeviceLayout.setOnRefreshListener(this);
        noUsbDeviceLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        noUsbDeviceLayout.setDistanceToTriggerSync(300);
        // Built once and reused for every eject request.
        mUnInstallDialog = LoadingDialog.CreateLoadingDialog(activity, app.getString(R.string.usb_uninstall_tip));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after BaseFragment has inflated getLayoutID, so every @Bind field is set before
        // initView runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreateView = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after onViewCreated, so all bound fields are available.
        initView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; the async callbacks in httpListener check for
        // that.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isUserVisible && isCreateView) {
            LogUtil.e("nohttp", "userVisible");
            lazyLoad();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids map to pages: all 0, picture 1, video 2, music 3.
        switch (checkedId) {
            case R.id.usb_rb_all:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.usb_rb_music:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.usb_rb_picture:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.usb_rb_video:
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void showNoUsbDevices() {
        hideUsbLoading();
        setHeaderTitle(R.string.usb_headertitle_usb);
        explodeIv.setVisibility(View.GONE);
        noUsbDeviceLayout.setRefreshing(false);
        usbCloudLyayout.setVisibility(View.GONE);
        noUsbDeviceLayout.setVisibility(View.GONE);
        noUsbDeviceLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsbListPopupWindow() {
        if (null == mUsbListDialogPlus) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_usb_header_popup, null);
            ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.usb_header_popup_lv);
            mAdapter = new UsbListAdapter(mChildInfo);
            listView.setAdapter(mAdapter);
            // Expands every device so its partitions are visible without a tap.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                listView.expandGroup(i);
            }
            // Removes the default expand arrow; explodeIv serves as the indicator instead.
            listView.setGroupIndicator(null);
            mUsbListDialogPlus = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(view))
                    .setGravity(Gravity.TOP)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.usb_list_dialog_cancel:
                                    if (mUsbListDialogPlus != null && mUsbListDialogPlus.isShowing()) {
                                        mUsbListDialogPlus.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Resets the header arrow however the dialog was closed, including a
                            // tap outside it, since it is cancelable.
                            explodeIv.setRotation(0);
                        }
                    })
                    .setCancelable(true)
                    .create();
        }
        if (mUsbListDialogPlus.isShowing()) {
            mUsbListDialogPlus.dismiss();
        } else {
            // Rebinds to mChildInfo and refreshes the rows before showing. The 180-degree rotation
            // flips the arrow while the dialog is open.
            mAdapter.update(mChildInfo);
            explodeIv.setRotation(180);
            mUsbListDialogPlus.show();
        }
    }

    @Override
    public void hideUsbListPopupWindow() {
        // Skips dismiss while the activity is finishing; getActivity() must not be null here.
        if (mUsbListDialogPlus != null && mUsbListDialogPlus.isShowing() && !getActivity().isFinishing()) {
            mUsbListDialogPlus.dismiss();
        }
    }

    private UsbListAdapter mAdapter;

    /**
     * Each group is one device name, and its children are that device's partitions, taken from the
     * inner lists of mChildInfo.
     */
    public class UsbListAdapter extends BaseExpandableListAdapter {

        private ArrayList<ArrayList<Info>> arrayLists;

        public UsbListAdapter(ArrayList<ArrayList<Info>> arrayLists) {
            this.arrayLists = arrayLists;
        }

        @Override
        public int getGroupCount() {
            return arrayLists.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return arrayLists.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the whole partition list of the device rather than a single Info.
            return arrayLists.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return arrayLists.get(groupPosition).get(childPosition);
        }

        /**
         * Ids are plain positions, which is why hasStableIds returns false.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Recycles rows: a new view gets a GroupHolder in its tag, and reused views read it
            // back.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_usb_header_popup_group, null);
                convertView.setTag(new GroupHolder(convertView));
            }
            GroupHolder holder = (GroupHolder) convertView.getTag();
            LogUtil.e("name", "" + groupPosition);
            LogUtil.e("name", arrayLists.get(groupPosition).get(0).getName());
            // The device name comes from the group's first partition. The list can't be empty,
            // because each group is built only for a name that occurred.
            holder.usbName.setText(arrayLists.get(groupPosition).get(0).getName());
            // Replaced on every bind, so a recycled header ejects the device it now shows.
            holder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideUsbListPopupWindow();
                    if (mUnInstallDialog != null && !mUnInstallDialog.isShowing()) {
                        mUnInstallDialog.show();
                    }
                    // Sends a "del" eject for this device; the success handler hides the dialog
                    // and reloads from the reply.
                    presenter.requestEject("del", arrayLists.get(groupPosition).get(0).getDevName(), httpListener);
                }
            });
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_usb_header_popup_child, null);
                convertView.setTag(new ChildHolder(convertView));
            }
            ChildHolder holder = (ChildHolder) convertView.getTag();
            Info info = arrayLists.get(groupPosition).get(childPosition);
            holder.partName.setText(info.getLabel());
            // Both size fields are multiplied by 1024 before formatting. For example, size "2048"
            // and unused "512" give 2097152 total and 524288 free, so the text shows 1572864 used
            // out of 2097152. A non-numeric field throws NumberFormatException.
            double totalSize = Double.valueOf(info.getSize()) * 1024;
            double freeSize = Double.valueOf(info.getMemoryUnuse()) * 1024;
            holder.partSize.setText(getString(R.string.usb_text_size, Utils.formatSize(totalSize - freeSize), Utils.formatSize(totalSize)));
            // The usage string loses its percent sign, so "75%" sets the bar to 75; a value such
            // as "75.5" would throw.
            holder.progressbar.setProgress(Integer.valueOf(info.getMemory().replace("%", "")));
            // With no stored choice, the row at the default positions (initially the first
            // partition) is checked. Otherwise the row is matched by name and label, because
            // positions can shift between refreshes.
            if (lastLabel.equals("") && lastName.equals("")) {
                if (groupPosition == defaultGroupPosition && childPosition == defaultChildPosition) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                if (info.getName().equals(lastName) && info.getLabel().equals(lastLabel)) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.INVISIBLE);
                }
            }

            // A tap remembers the positions and the partition's label and name, asks
            // UsbAllFragment for "/usb/<label>", puts the label in the title and closes the
            // dialog.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defaultGroupPosition = groupPosition;
                    defaultChildPosition = childPosition;
                    // Assumes page 0 of the child fragment manager is the UsbAllFragment from
                    // initView; any other fragment there would fail the cast.
                    UsbAllFragment usbAllFragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
                    String path = "/usb/" + mChildInfo.get(groupPosition).get(childPosition).getLabel();
                    usbHeaderTitle.setText(mChildInfo.get(groupPosition).get(childPosition).getLabel());
                    usbAllFragment.requestPartDir(path);
                    lastLabel = mChildInfo.get(groupPosition).get(childPosition).getLabel();
                    lastName = mChildInfo.get(groupPosition).get(childPosition).getName();
                    LogUtil.e("path", path);
                    if (mUsbListDialogPlus != null && mUsbListDialogPlus.isShowing()) {
                        mUsbListDialogPlus.dismiss();
                    }
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable by the list; taps are handled by each row view's own
            // listener.
            return false;
        }

        /**
         * Swaps in the given list and redraws the expanded groups.
         */
        public void update(ArrayList<ArrayList<Info>> arrayLists) {
            this.arrayLists = arrayLists;
            notifyDataSetChanged();
        }

        public class ChildHolder {
            @Bind(R.id.item_usb_header_popup_child_iv_check)
            ImageView checkIcon;
            @Bind(R.id.item_usb_header_popup_child_tv_part_name)
            TextView partName;
            @Bind(R.id.item_usb_header_popup_child_tv_part_size)
            TextView partSize;
            @Bind(R.id.item_usb_header_child_progressbar)
            ProgressBar progressbar;

            public ChildHolder(View itemView) {
                // Binds the @Bind fields from the row view through the matching ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }

        public class GroupHolder {
            @Bind(R.id.usb_header_popup_item_btn_remove)
            Button removeBtn;
            @Bind(R.id.usb_header_popup_item_tv_usb_name)
            TextView usbName;

            public GroupHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_layout_no_usb_rela:
                // Ignored while a refresh is already running. Otherwise it shows the spinner and
                // calls onRefresh after 500 ms; an error only stops the spinner.
                if (!noUsbDeviceLayout.isRefreshing()) {
                    noUsbDeviceLayout.setRefreshing(true);
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        //刷新
                        onRefresh();
                    }, throwable -> {
                        noUsbDeviceLayout.setRefreshing(false);
                    });
                }
                break;
            case R.id.usb_choose_tv_cancel:
                clickChooseCancel();
                break;
            case R.id.usb_btn_buy:
                try {
                    // Opens the purchase page in a browser as a new task; with no app to handle
                    // it, a toast is shown instead.
                    Intent aboutIntent = new Intent(Intent.ACTION_VIEW);
                    aboutIntent.setData(Uri.parse("http://api1.cloud.router.example/app/purchase_link/usb/v1"));//指定要使用浏览器打开的链接
                    aboutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(aboutIntent);
                } catch (ActivityNotFoundException e) {
                    CustomToast.ShowCustomToast(R.string.about_focus_browser_failed);
                }
                break;
            case R.id.usb_header_title:
                // Only the first tap sends a request; the flag is cleared when a list success
                // arrives.
                if (!isClickHeader) {
                    presenter.requestUsbList(httpListener);
                    isClickHeader = true;
                }
                break;
            case R.id.usb_choose_tv_choose:
                // Flips the select-all state. The label switches to the other resource before the
                // flag flips, and the new state is passed to UsbAllFragment.
                UsbAllFragment usbAllFragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
                if (!checkAll) {
                    chooseHeaderAllTv.setText(R.string.usb_btn_all_none_choose);
                } else {
                    chooseHeaderAllTv.setText(R.string.usb_btn_all_choose);
                }
                checkAll = !checkAll;
                usbAllFragment.setCheckAll(checkAll);
                break;
        }
    }

    @Override
    public void clickChooseCancel() {
        usbHeaderLayout.setVisibility(View.VISIBLE);
        usbChooseHeaderLayout.setVisibility(View.GONE);
        UsbAllFragment usbAllFragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
        usbAllFragment.setUsbBottomViewVisibility(View.GONE);
        usbAllFragment.stopCheck();
    }

    @Override
    public void setChooseHeader(String str) {
        chooseHeaderTitleTv.setText(str);
    }

    @Override
    public void setUsbHeaderAndRadioGroupVisibility(int visibility) {
        usbHeaderLayout.setVisibility(visibility);
        usbRg.setVisibility(View.GONE);
        if (visibility == View.VISIBLE) {
            UsbAllFragment usbAllFragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
            usbAllFragment.setUsbHeaderVisibility(View.GONE);
        }
    }

    @Override
    public void hideUsbLoading() {
        if (null != usbLoadingLayout) {
            usbLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChooseHeaderView() {
        checkAll = false;
        chooseHeaderAllTv.setText(R.string.usb_tip_choose_one);
        chooseHeaderAllTv.setText(R.string.usb_btn_all_choose);
        AnimationLayoutTransition.showView(usbChooseHeaderLayout, true);
        AnimationLayoutTransition.hideView(usbHeaderLayout, true);
    }

    @Override
    public void hideChooseHeaderView() {
        AnimationLayoutTransition.showView(usbHeaderLayout, true);
        AnimationLayoutTransition.hideView(usbChooseHeaderLayout, true);
    }

    @Override
    public void setCheckStatus(boolean isChecked) {
        checkAll = isChecked;
        if (checkAll) {
            chooseHeaderAllTv.setText(R.string.usb_btn_all_none_choose);
        } else {
            chooseHeaderAllTv.setText(R.string.usb_btn_all_choose);
        }
    }

    @Override
    public void showNoSupportLayout() {
        hideUsbLoading();
        setHeaderTitle(R.string.usb_headertitle_usb);
        // Null-checks one bound view as a sign the view still exists before touching the panels.
        if (null != noSupportUsbLayout) {
            explodeIv.setVisibility(View.GONE);
            usbCloudLyayout.setVisibility(View.GONE);
            noUsbDeviceLayout.setVisibility(View.GONE);
            noSupportUsbLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUsbRejectDialog(String devname) {
        // Called with a device name; confirming sends a forced "fdel" eject for it. Cancel and
        // negative do nothing.
        LogUtil.i("------强制卸载","11111111");
        CustomDialogPlus.showUsbRejectDialog(activity, new CustomDialogPlus.OnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onPositiveClick() {
                presenter.requestEject("fdel", devname, httpListener);
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    @Override
    public boolean onBackKeyDown() {
        boolean result = false;
        switch (mViewPager.getCurrentItem()) {
            case 0:
                if (fragmentArrayList.size() > 0) {
                    result = ((UsbAllFragment) fragmentArrayList.get(0)).onBackKeyDown();
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onRefresh() {
        presenter.requestUsbList(httpListener);
    }

    /**
     * Shared by the list and eject requests, so every success reloads the list from the reply.
     */
    HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            LogUtil.e("response", response.toString());
            // The views are unbound once the screen is left before the response arrives.
            if (null == noUsbDeviceLayout) {
                return;
            }
            // A showing uninstall dialog marks this reply as an eject success. The dialog is
            // hidden and a toast shown, then the body is parsed as a UsbList like any list reply.
            if (mUnInstallDialog != null && mUnInstallDialog.isShowing()) {
                hideUnInstallDialog();
                CustomToast.ShowCustomToast(R.string.usb_tip_uninstall_success);
            }
            Gson gson = new Gson();
            UsbList usbList = gson.fromJson(response.get().toString(), UsbList.class);
            // Clears in place so the adapter, which holds mChildInfo, sees the new content.
            // Dropping the dialog makes showUsbListPopupWindow rebuild it.
            mGroupInfo.clear();
            mChildInfo.clear();
            mUsbListDialogPlus = null;
            noUsbDeviceLayout.setRefreshing(false);
            noUsbDeviceLayout.setVisibility(View.GONE);
            noSupportUsbLayout.setVisibility(View.GONE);
            usbCloudLyayout.setVisibility(View.GONE);
            explodeIv.setVisibility(View.VISIBLE);
            if (usbList.getInfo().size() > 0) {
                // Collects distinct names in first-seen order. The next loop groups partitions
                // under them: [A/p1, B/p1, A/p2] gives [[A/p1, A/p2], [B/p1]].
                for (Info info : usbList.getInfo()) {
                    String key = info.getName();
                    mGroupInfo.put(key, info);
                }

                for (String key : mGroupInfo.keySet()) {
                    ArrayList<Info> info = new ArrayList<>();
                    for (Info usbListInfo : usbList.getInfo()) {
                        if (key.equals(usbListInfo.getName())) {
                            info.add(usbListInfo);
                        }
                    }
                    mChildInfo.add(info);
                }
                usbHeaderTitle.setEnabled(true);
                // A header tap led to this reply, so the popup opens instead of choosing
                // automatically.
                if (isClickHeader) {
                    isClickHeader = false;
                    showUsbListPopupWindow();
                } else {
                    // A stored "false" means the popup has been auto-shown before. Otherwise this
                    // is the first time: the popup opens, the flag is saved, and a partition is
                    // chosen 2 s later.
                    if (SharedPreferencesUtils.getSharedPrefrences("usbPopup", "first").equals("false")) {
                        boolean isDefault = true;
                        for (Info info : usbList.getInfo()) {
                            // isDefault stays true only if no partition matches the stored label
                            // and name. It is true on first use, when both are empty, and then the
                            // first partition is chosen.
                            isDefault = !(lastLabel.equals(info.getLabel()) && lastName.equals(info.getName())) && isDefault;
                        }
                        if (isDefault) {
                            setUsbHeaderAndRadioGroupVisibility(View.VISIBLE);
                            UsbAllFragment usbAllFragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
                            // Defaults to the first partition of the first device.
                            String path = "/usb/" + mChildInfo.get(0).get(0).getLabel();
                            usbHeaderTitle.setText(mChildInfo.get(0).get(0).getLabel());
                            usbAllFragment.requestPartDir(path);
                            lastLabel = mChildInfo.get(0).get(0).getLabel();
                            lastName = mChildInfo.get(0).get(0).getName();
                        } else {
                            // The stored partition still exists, so only the title is restored and
                            // no directory request is sent.
                            usbHeaderTitle.setText(lastLabel);
                        }
                    } else {
                        showUsbListPopupWindow();
                        SharedPreferencesUtils.saveSharedPrefrences("usbPopup", "first", "false");
                        Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // The timer fires 2 s later, possibly after the screen was left and
                                // the views were unbound; then it does nothing.
                                if (null == usbHeaderTitle) {
                                    return;
                                }
                                // Closes the auto-opened popup if the user hasn't already closed
                                // it.
                                if (!getActivity().isFinishing() && mUsbListDialogPlus != null && mUsbListDialogPlus.isShowing()) {
                                    mUsbListDialogPlus.dismiss();
                                }
                                UsbAllFragment usbAllFragment = (UsbAllFragment) getChildFragmentManager().getFragments().get(0);
                                // Picks the first partition, as in the default branch above.
                                String path = "/usb/" + mChildInfo.get(0).get(0).getLabel();
                                if (usbAllFragment != null) {
                                    setUsbHeaderAndRadioGroupVisibility(View.VISIBLE);
                                    usbHeaderTitle.setText(mChildInfo.get(0).get(0).getLabel());
                                    usbAllFragment.requestPartDir(path);
                                    lastLabel = mChildInfo.get(0).get(0).getLabel();
                                    lastName = mChildInfo.get(0).get(0).getName();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
                    }
                }
            } else {
                // An empty list shows the no-devices panel with pull to refresh.
                setUsbHeaderAndRadioGroupVisibility(View.VISIBLE);
                showNoUsbDevices();
            }

        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {
            LogUtil.e("onFailed", "onFailed");
            showNoSupportLayout();
            hideUnInstallDialog();
        }
    };

    @Override
    public void hideUnInstallDialog() {
        // Same guards as hideUsbListPopupWindow; getActivity() must not be null.
        if (mUnInstallDialog != null && mUnInstallDialog.isShowing() && !getActivity().isFinishing()) {
            mUnInstallDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog first so it doesn't stay on screen after the fragment is destroyed.
        hideUnInstallDialog();
        super.onDestroy();
    }
}
