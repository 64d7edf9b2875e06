/*
 * The save action trims the name, rejects an empty one, and does nothing when there is no current
 * device. save works on copies of the app's device and rule lists. It finds or assigns the
 * device's user id, takes the device out of the old rule when a position was given, and appends a
 * new rule with the lowest unused rule id. A new device is first sent as an updated user group,
 * and then the whole family group is sent. Only after that succeeds are the app's lists replaced
 * with the copies.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Onhosts;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a new group holding the current device (the app's current device). With "GROUP_FLAG"
 * the device leaves the group at "POSITION" first. A device without a user id gets the lowest
 * free one (0-199) and joins the user group. On success the group picker below is closed too, so
 * the device screen reloads its group.
 */
public class AddNewGroupActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.m_name_label)
    TextView nameLabel;
    @Bind(R.id.m_name_edit)
    CleanableEditText nameEdit;

    /**
     * -1 means there is no previous group. It stays -1 unless GROUP_FLAG is true. save ignores a
     * POSITION outside the rule list.
     */
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_name_edit);
        ButterKnife.bind(this);
        if (getIntent().getBooleanExtra("GROUP_FLAG", false)) {
            mPosition = getIntent().getIntExtra("POSITION", -1);
        }
        tvTitleName.setText(R.string.m_new_group_title);
        nameLabel.setText(R.string.m_group_name);
        tvBarMenu.setText(R.string.save);
        nameEdit.addTextChangedListener(new Utils.EditChangedListener(32));
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.tv_bar_menu) {
            String name = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                CustomToast.ShowCustomToast(R.string.m_group_name_empty);
            } else if (app.getmCurrDev() != null) {
                save(name);
            }
        }
    }

    private void save(String name) {
        Onhosts.hostInfo dev = app.getmCurrDev();
        // These are copies, so the app's lists stay unchanged if either request fails. They are
        // swapped in only on saveFamily's success path.
        final List<Family.DeviceInfo> allDev = new ArrayList<>();
        if (app.getAllDev() != null) {
            allDev.addAll(app.getAllDev());
        }
        final List<Family.familyRule> rules = new ArrayList<>();
        if (app.getFamilyRules() != null) {
            rules.addAll(app.getFamilyRules());
        }
        List<Integer> userIds = new ArrayList<>();
        int devId = -1;
        // Collects every used user id and finds the current device's id by matching getEthaddr. If
        // several entries match, the last one wins.
        for (Family.DeviceInfo info : allDev) {
            userIds.add(info.getId());
            if (info.getEthaddr().equals(dev.getEthaddr())) {
                devId = info.getId();
            }
        }
        final boolean isNewDev = devId == -1;
        // This is a lowest-free search. With ids 0, 1 and 3 in use, the loop stops at 2. If 0
        // through 199 are all taken, it reaches 200 and the save is refused before anything is
        // sent.
        if (isNewDev) {
            devId = 0;
            while (userIds.contains(devId)) {
                devId++;
            }
            if (devId >= 200) {
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
                return;
            }
            // The new entry takes the address and name from the current host.
            allDev.add(Family.DeviceInfo.newBuilder().setId(devId).setEthaddr(dev.getEthaddr()).setName(dev.getName()).build());
        }
        // Removes the device from the rule at mPosition by value. Integer.valueOf matters here,
        // because remove(int) would drop an element by index instead.
        if (mPosition >= 0 && mPosition < rules.size()) {
            Family.familyRule old = rules.get(mPosition);
            List<Integer> ids = new ArrayList<>(old.getRefUsrIdList());
            ids.remove(Integer.valueOf(devId));
            // The rule is rebuilt through its builder and put back at the same index, so its id
            // and place in the list are kept.
            rules.set(mPosition, old.toBuilder().clearRefUsrId().addAllRefUsrId(ids).build());
        }
        List<Integer> ruleIds = new ArrayList<>();
        for (Family.familyRule rule : rules) {
            ruleIds.add(rule.getId());
        }
        // The same lowest-free search for the new rule's id, but with no upper limit. If ids 0 and
        // 1 are taken, the new rule gets 2.
        int ruleId = 0;
        while (ruleIds.contains(ruleId)) {
            ruleId++;
        }
        // The new rule is unblocked and refers only to this device.
        rules.add(Family.familyRule.newBuilder().setId(ruleId).setName(name).setBlock(false).addRefUsrId(devId).build());

        final Family.familyGroup familyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(rules)
                .setTimestamp(System.currentTimeMillis()).build();
        showSaveDialog();
        // For a new id, the family group is sent only after the user group holding that id
        // succeeds. A failure at that point stops before the family group is sent.
        if (isNewDev) {
            Family.UserGroup userGroup = Family.UserGroup.newBuilder().addAllDev(allDev)
                    .setTimestamp(System.currentTimeMillis()).build();
            requestService.SetUsrGrp(userGroup, new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    saveFamily(familyGroup, rules, allDev);
                }

                @Override
                public void onFailure(int errorCode) {
                    hideSaveDialog();
                    CustomToast.ShowCustomToast(R.string.save_failed);
                }
            });
        } else {
            saveFamily(familyGroup, rules, allDev);
        }
    }

    private void saveFamily(Family.familyGroup familyGroup, final List<Family.familyRule> rules, final List<Family.DeviceInfo> allDev) {
        requestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideSaveDialog();
                // Only now do the edited copies replace the app's lists.
                app.setFamilyRules(rules);
                app.setAllDev(allDev);
                // The type test means only a group picker directly below this screen is closed.
                // Any other activity there is left open.
                Activity below = ActivityStackManager.getTheLastActvity(2);
                if (below instanceof GroupSelectActivity) {
                    below.finish();
                }
                finish();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure nothing on the app object changes and this screen stays open, so the
                // user can try again.
                hideSaveDialog();
                CustomToast.ShowCustomToast(R.string.save_failed);
            }
        });
    }
}
