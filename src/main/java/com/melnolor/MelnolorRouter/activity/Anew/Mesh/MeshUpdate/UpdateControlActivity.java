/*
 * Shows mesh nodes with their firmware versions and drives the update flow through
 * UpdateControlPresenter. On creation it asks for all nodes, and showAllNode turns them into
 * device records for the list and enables the button. The upgrade button first runs a version
 * check; once a check reports new versions (isUpgrade true), the next press starts the upgrade.
 * Download and upgrade progress share one lazily built, non-cancelable dialog, and showUpgrade
 * runs a timed counter that refetches nodes, shows success and may offer to rejoin the saved
 * Wi-Fi. Utils.IsModleCmdAlive(388) chooses between version_info_t lists and a single
 * Protocal0324Parser.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0324Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.util.WiFiUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SuppressWarnings("ConstantConditions")
public class UpdateControlActivity extends BaseActivity<UpdateContract.updatePresenter>
    implements UpdateContract.updataView {

  /**
   * Rotating status icon in the progress dialog; its animation is cleared when the upgrade ends or
   * fails.
   */
  private ImageView DownImg;
  /**
   * Intent extra key under which the clicked version_info_t is passed to UpdateInfoActivity.
   */
  private final String DATA = "upgrade_info";
  @Bind(R.id.iv_gray_back)
  ImageView ivGrayBack;
  @Bind(R.id.tv_title_name)
  TextView tvTitleName;
  @Bind(R.id.tv_bar_menu)
  TextView tvBarMenu;
  @Bind(R.id.rv_dev_version_list)
  RecyclerView rvDevVersionList;
  @Bind(R.id.btn_upgrade)
  Button btnUpgrade;
  private UpdateVersionAdapter mAdapter;
  /**
   * Device records built from the node list in initVersionListData; the source for version checks
   * and serial matching.
   */
  private List<UcMOlUpgrade.fw_mesh_device_info_t> mDevInfos;
  /**
   * Interval subscription driving upgrade progress; unsubscribed on success and in onDestroy.
   */
  private Subscription subscription;
  /**
   * Shared progress dialog; set to null whenever it is dismissed, so the next preparDownload or
   * showDownloadInfo builds a new one.
   */
  private DialogPlus mDialog;
  /**
   * Set by the Wi-Fi check on ticks 80, 90 and 100 when isLocal; when true, success skips the
   * reconnect prompt.
   */
  private boolean isShowBreak;
  private TextView mPercent, tvWiFiName, mTips, tvOK;
  private Button btnConnect;
  /**
   * False means the button runs a version check, true means it starts the upgrade; set by the
   * show*UpdateInfo callbacks and cleared on success.
   */
  private boolean isUpgrade = false;
  private ImageView ivStatus;
  private List<UcMOlUpgrade.version_info_t> versionInfos;
  private List<Node.MxpInfo> nodeList;
  private LinearLayout reconnectLayout;
  /**
   * Upgrade percentage advanced by the interval in showUpgrade, one step every 2200 ms.
   */
  private int mProgress;
  private WiFiUtil mWiFiUtil;
  /**
   * Whether the phone was on the app's SSID when the screen opened; gates reconnecting and the
   * reconnect prompt.
   */
  private boolean isLocal;
  private String mName = "";
  /**
   * Network id captured at start and passed to reConnectWiFi during the upgrade.
   */
  private int networkId;
  private Protocal1700Parser parser;
  /**
   * Result of the Protocal0324Parser check; null means no update info, so list clicks do nothing
   * on that path.
   */
  private Protocal0324Parser mUpdateInfo;
  private List<UcMOlUpgrade.fw_mesh_device_info_t> mNewDevInfos;
  /**
   * Subset of mDevInfos whose serials appear in the latest version list; sent to getUpgradeInfo.
   */
  private List<UcMOlUpgrade.fw_mesh_device_info_t> mUpgradeInfos;

  @Override
  public void ErrorHandle(int errorCode) {

  }

  @Override
  protected void initPresenter() {
    presenter = new UpdateControlPresenter(this);
  }

  @Override
  public void dismissDialog() {
    // Repeated calls, or calls while finishing, do nothing; nulling the field forces a fresh
    // dialog next time.
    if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
      mDialog.dismiss();
      mDialog = null;
    }
  }

  @Override
  public void hideCheckingPop() {
    // Skipped while finishing, so late presenter callbacks do not touch a closing window.
    if (!isFinishing()) {
      PopUtil.hideSavePop();
    }
  }

  @OnClick({R.id.iv_gray_back, R.id.btn_upgrade}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_gray_back:
        onBackPressed();
        break;
      case R.id.btn_upgrade:
        // When the check on 388 is true, the version_info_t list calls are used; otherwise the
        // single-gateway Protocal0324Parser calls are used.
        if (Utils.IsModleCmdAlive(388)) {
          // One button, two steps: the first press asks for update info, and once a callback sets
          // isUpgrade, the next press upgrades.
          if (isUpgrade) {
            presenter.getUpgradeInfo(mUpgradeInfos);
          } else {
            presenter.requestUpdateInfo(mDevInfos);
          }
        } else {
          if (isUpgrade) {
            presenter.download();
          } else {
            presenter.requestOldUpdateInfo();
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ms_activity_updata_control);
    // Binding must follow setContentView so the views exist, and must precede initView, which uses
    // them.
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void onDestroy() {
    // Stops the progress interval so its ticks no longer touch views or the presenter after
    // destroy.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  public void preparDownload(String msg) {
    // Builds the dialog once; showDownloadInfo repeats this inflation, and whichever runs first
    // sets the view fields that both rely on.
    if (mDialog == null) {
      View customView =
          LayoutInflater.from(context).inflate(R.layout.ms_dialog_downloading, null);
      DownImg = (ImageView) customView.findViewById(R.id.down_load_status_icon);
      ivStatus = (ImageView) customView.findViewById(R.id.iv_load_status);
      tvOK = (TextView) customView.findViewById(R.id.tv_grade_ok);
      mPercent = (TextView) customView.findViewById(R.id.down_load_percent);
      mTips = (TextView) customView.findViewById(R.id.down_load_tips);
      reconnectLayout = (LinearLayout) customView.findViewById(R.id.reconnect_layout);
      tvWiFiName = (TextView) customView.findViewById(R.id.tv_dialog_name);
      btnConnect = (Button) customView.findViewById(R.id.btn_dialog_connect);
      Animation operatingAnim =
          AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
      AccelerateDecelerateInterpolator lin = new AccelerateDecelerateInterpolator();
      operatingAnim.setInterpolator(lin);
      DownImg.startAnimation(operatingAnim);
      // Not cancelable, so back presses and outside touches cannot close it during the update.
      mDialog = DialogPlus.newDialog(context)
          .setContentHolder(new ViewHolder(customView))
          .setContentBackgroundResource(R.drawable.ms_down_load_bg)
          .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
          .setGravity(Gravity.CENTER)
          .setCancelable(false)
          .create();
    }
    // Hides the percentage because no progress is known yet; only the message is shown.
    if (mPercent != null && mTips != null) {
      mPercent.setVisibility(View.INVISIBLE);
      mTips.setText(msg);
    }
    LogUtil.i("----------preparDownload", "tip =");
    mDialog.show();
  }

  @Override
  public void showAllNode(Protocal1700Parser parser) {
    if (!isFinishing()) {
      // Closes the loading dialog opened in initView.
      hideLoadingDialog();
      initVersionListData(parser);
    }
  }

  @Override
  public void showCheckingPop() {
    if (!isFinishing()) {
      PopUtil.showSavePop(context, getWindow().getDecorView(),
          R.string.ms_upgrade_text_checking);
    }
  }

  @Override
  public void showDownloadInfo(int progress, int left) {
    LogUtil.i("--------showDownloadInfo", "progress=" + progress + " left=" + left);
    if (mDialog == null) {
      View customView =
          LayoutInflater.from(context).inflate(R.layout.ms_dialog_downloading, null);
      DownImg = (ImageView) customView.findViewById(R.id.down_load_status_icon);
      ivStatus = (ImageView) customView.findViewById(R.id.iv_load_status);
      tvOK = (TextView) customView.findViewById(R.id.tv_grade_ok);
      mPercent = (TextView) customView.findViewById(R.id.down_load_percent);
      mTips = (TextView) customView.findViewById(R.id.down_load_tips);
      reconnectLayout = (LinearLayout) customView.findViewById(R.id.reconnect_layout);
      tvWiFiName = (TextView) customView.findViewById(R.id.tv_dialog_name);
      btnConnect = (Button) customView.findViewById(R.id.btn_dialog_connect);
      Animation operatingAnim =
          AnimationUtils.loadAnimation(context, R.anim.ms_rotate_anime);
      AccelerateDecelerateInterpolator lin = new AccelerateDecelerateInterpolator();
      operatingAnim.setInterpolator(lin);
      DownImg.startAnimation(operatingAnim);
      mDialog = DialogPlus.newDialog(context)
          .setContentHolder(new ViewHolder(customView))
          .setContentBackgroundResource(R.drawable.ms_down_load_bg)
          .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
          .setGravity(Gravity.CENTER)
          .setCancelable(false)
          .create();
    }
    // Remaining seconds are split for display: left = 125 gives 2 min 5 s, and left = 45 gives
    // minute 0, which selects the seconds-only text.
    int minute = left / 60;
    int second = left % 60;

    // A freshly built dialog is not yet showing, so on that call the texts stay as inflated and
    // only later calls fill them.
    if (mDialog.isShowing() && mPercent != null && mTips != null) {
      mPercent.setVisibility(View.VISIBLE);
      mPercent.setText(getString(R.string.mesh_down_load_progress, progress));
      // Progress and remaining time both zero hides the remaining-time line.
      if (progress == 0 && left == 0) {
        mTips.setVisibility(View.GONE);
      } else {
        mTips.setVisibility(View.VISIBLE);
        if (minute == 0) {
          mTips.setText(getString(R.string.mesh_down_load_remain_second, second));
        } else {
          mTips.setText(getString(R.string.mesh_down_load_remain, minute, second));
        }
      }
    }
    mDialog.show();
  }

  /**
   * Copies mDevInfos in order, swapping each device's version for the newest one in list when the
   * serials match; unmatched devices are kept as they are. Example: A at 1.0 and B at 1.0, with
   * list holding A newest 2.0, gives A 2.0 and B 1.0. mDevInfos must not be null.
   */
  public void showNewVersionInfo(List<UcMOlUpgrade.version_info_t> list) {
    if (!isFinishing()) {
      mNewDevInfos = new ArrayList<>();
      for (int i = 0; i < mDevInfos.size(); i++) {
        UcMOlUpgrade.fw_mesh_device_info_t info = mDevInfos.get(i);
        boolean isHave = false;
        for (int j = 0; j < list.size(); j++) {
          UcMOlUpgrade.version_info_t version_info = list.get(j);
          if (info.getSn().equals(version_info.getSn())) {
            isHave = true;
            UcMOlUpgrade.fw_mesh_device_info_t newDevInfo = info.toBuilder()
                .setSn(version_info.getSn())
                .setVersion(version_info.getNewestFwVer())
                .build();
            mNewDevInfos.add(newDevInfo);
            break;
          }
        }
        if (!isHave) {
          mNewDevInfos.add(info);
        }
      }
    }
  }

  @Override
  public void showOldUpdateInfo(Protocal0324Parser info) {
    if (!isFinishing()) {
      // A non-null parser counts as an available update; null switches back to check mode.
      if (info != null) {
        isUpgrade = true;
        btnUpgrade.setText(R.string.ms_upgrade_btn_text_update);
        mUpdateInfo = info;
        mAdapter.setIsNew(true);
      } else {
        isUpgrade = false;
        mAdapter.setIsNew(false);
        btnUpgrade.setText(R.string.ms_upgrade_btn_text_check);
      }
    }
  }

  /**
   * 展示版本更新信息
   *
   * @param infos 各设备版本更新信息
   */
  @Override
  public void showUpdateInfo(List<UcMOlUpgrade.version_info_t> infos) {
    if (!isFinishing()) {
      versionInfos = infos;
      mAdapter.setVersionInfos(versionInfos);
      // Any entry means updates exist; null or empty input returns to check mode.
      if (versionInfos != null && versionInfos.size() > 0) {
        isUpgrade = true;
        btnUpgrade.setText(R.string.ms_upgrade_btn_text_update);
      } else {
        isUpgrade = false;
        btnUpgrade.setText(R.string.ms_upgrade_btn_text_check);
      }

      // On null or empty input, mNewDevInfos and mUpgradeInfos are not rebuilt and keep their
      // earlier contents.
      if (versionInfos != null && !versionInfos.isEmpty()) {
        showNewVersionInfo(versionInfos);
        mUpgradeInfos = new ArrayList<>();
        // Order follows versionInfos; version entries whose serial matches no device are dropped,
        // and each entry takes only its first matching device.
        for (int i = 0; i < versionInfos.size(); i++) {
          UcMOlUpgrade.version_info_t version_info = versionInfos.get(i);
          for (int j = 0; j < mDevInfos.size(); j++) {
            UcMOlUpgrade.fw_mesh_device_info_t info = mDevInfos.get(j);
            if (version_info.getSn().equals(info.getSn())) {
              mUpgradeInfos.add(info);
              break;
            }
          }
        }
      }
    }
  }

  @Override
  public void showUpgrade() {
    // Starts from 0 each time; the interval first fires after 2200 ms.
    mProgress = 0;
    // Does nothing unless the progress dialog is already showing with its views inflated.
    if (mDialog != null && mDialog.isShowing() && mPercent != null && DownImg != null && mTips != null) {
      ivStatus.setImageResource(R.mipmap.ic_up_grade);
      mTips.setVisibility(View.VISIBLE);
      mTips.setText(R.string.mesh_down_up_rade_waite);
      mPercent.setText(getString(R.string.mesh_down_up_rade_progress, mProgress));
      // Timeline: ticks 1 to 100 update the percentage (about 220 s), tick 101 requests the nodes
      // again, and tick 102 shows success and unsubscribes.
      subscription = Observable.interval(2200, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(data -> {
            mProgress++;
            if (mProgress <= 100 && mPercent != null) {
              mPercent.setText(getString(R.string.mesh_down_up_rade_progress, mProgress));
              // Reconnect attempts happen at 70 and 75 only, and only when the phone started on
              // the app's Wi-Fi.
              if (mProgress >= 70 && mProgress < 80) {
                if (mProgress % 5 == 0 && isLocal) {
                  mWiFiUtil.reConnectWiFi(networkId);
                }
              }
              if (mProgress >= 80) {
                // Connection checks run at 80, 90 and 100; the last result decides whether success
                // offers a reconnect.
                if (mProgress % 10 == 0 && isLocal) {
                  isShowBreak = WiFiUtil.isWifiConnected(context, mName);
                }
              }
            } else if (mProgress == 101) {
              presenter.getAllNode();
            } else {
              // Any value past 101 ends the run.
              mProgress = 0;
              DownImg.clearAnimation();
              showUpgradeSuccess();
              subscription.unsubscribe();
            }
          }, e -> {
            if (mDialog != null && mDialog.isShowing()) {
              DownImg.clearAnimation();
              mDialog.dismiss();
              mDialog = null;
            }
          });
    }
  }

  @Override
  public void setPresenter(UpdateContract.updatePresenter presenter) {

  }

  @Override
  public void toNextActivity(Class c) {
  }


  private void initValues() {
    // Captured once at start; showUpgrade later uses these values to reconnect and to check the
    // connection.
    mWiFiUtil = new WiFiUtil(context);
    networkId = mWiFiUtil.getNetworkId();
    mName = app.getmSsid();
    isLocal = WiFiUtil.isWifiConnected(context, mName);
    // The adapter starts with mDevInfos as it stands; initVersionListData later pushes fresh data
    // through upData.
    mAdapter = new UpdateVersionAdapter(mDevInfos);
    rvDevVersionList.setAdapter(mAdapter);
    rvDevVersionList.setLayoutManager(new LinearLayoutManager(context));
    // Item clicks open UpdateInfoActivity. On the 388 path it receives the clicked version_info_t
    // with isOld false; otherwise it receives the old-protocol version and description with isOld
    // true. Nothing opens when the needed data is null.
    mAdapter.setmRecyclerItem(version_info_t -> {
      if (Utils.IsModleCmdAlive(388)) {
        if (version_info_t != null) {
          Intent intent = new Intent(context, UpdateInfoActivity.class);
          intent.putExtra("isOld", false);
          intent.putExtra(DATA, version_info_t);
          startActivity(intent);
        }
      } else {
        if (mUpdateInfo != null) {
          Intent intent = new Intent(context, UpdateInfoActivity.class);
          intent.putExtra("isOld", true);
          intent.putExtra("new_ver", mUpdateInfo.new_fw_ver);
          intent.putStringArrayListExtra("desc",
              Utils.converStringArrToList(mUpdateInfo.description));
          startActivity(intent);
        }
      }
    });
  }

  private void initVersionListData(Protocal1700Parser parser) {
    // nodeList is replaced only when the parser yields a non-empty list; otherwise the previous
    // nodeList is kept.
    if (parser != null) {
      Node.MeshNodeList meshNodeList = parser.getMeshNodeList();
      if (meshNodeList != null) {
        List<Node.MxpInfo> nI = meshNodeList.getNodeList();
        if (nI != null && !nI.isEmpty()) {
          nodeList = new ArrayList<>();
          for (int i = 0; i < nI.size(); i++) {
            Node.MxpInfo info = nI.get(i);
            // Nodes with role 2 are excluded from the list and from upgrades.
            if (info.getRole() != 2) {
              nodeList.add(info);
            }
          }
        }
      }
    }
    // mDevInfos is always rebuilt, holding the serial, model and firmware version of each kept
    // node, so it is empty when nodeList is null.
    mDevInfos = new ArrayList<>();
    if (nodeList != null) {
      for (int i = 0; i < nodeList.size(); i++) {
        Node.MxpInfo mxpInfo = nodeList.get(i);
        UcMOlUpgrade.fw_mesh_device_info_t info =
            UcMOlUpgrade.fw_mesh_device_info_t.newBuilder()
                .setSn(mxpInfo.getSerialNum())
                .setProduct(mxpInfo.getMode())
                .setVersion(mxpInfo.getFwversion())
                .build();
        mDevInfos.add(info);
      }
    }
    mAdapter.setNodes(nodeList);
    mAdapter.upData(mDevInfos);

    // With no devices, the upgrade button is disabled.
    if (mDevInfos.isEmpty()) {
      btnUpgrade.setEnabled(false);
    } else {
      btnUpgrade.setEnabled(true);
    }
  }

  private void initView() {
    tvTitleName.setText(R.string.version_upgrade);
    tvBarMenu.setVisibility(View.INVISIBLE);
    // The loading dialog is closed in showAllNode when the node list arrives.
    showLoadingDialog();
    presenter.getAllNode();
    initValues();
  }

  private void showUpgradeSuccess() {
    // Returns the list to its no-update state before showing success.
    mAdapter.setIsNew(false);
    mAdapter.setVersionInfos(null);
    mAdapter.upData(mDevInfos);
    // The success UI and the mode reset run only while the dialog is showing.
    if (mDialog != null
        && mDialog.isShowing()
        && mPercent != null
        && DownImg != null
        && mTips != null) {
      DownImg.setImageResource(R.mipmap.ic_add_success);
      tvOK.setVisibility(View.VISIBLE);
      mPercent.setVisibility(View.GONE);
      mTips.setVisibility(View.GONE);
      // The reconnect prompt appears only when the phone started on the app's SSID, the last check
      // did not find it connected, and the SSID is known; its button closes the dialog and opens
      // the system Wi-Fi settings.
      if (isLocal && !isShowBreak && !TextUtils.isEmpty(mName)) {
        reconnectLayout.setVisibility(View.VISIBLE);
        tvWiFiName.setText(mName);
        btnConnect.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (mDialog != null && mDialog.isShowing()) {
              mDialog.dismiss();
              mDialog = null;
            }
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
          }
        });
      } else {
        // Otherwise the dialog closes by itself after 1500 ms.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Long>() {
              @Override public void call(Long aLong) {
                mDialog.dismiss();
                mDialog = null;
              }
            });
      }
      // Returns the screen to check mode and tells the presenter to reset its operation state.
      isUpgrade = false;
      btnUpgrade.setText(R.string.ms_upgrade_btn_text_check);
      presenter.resetOp();
    }
  }
}
