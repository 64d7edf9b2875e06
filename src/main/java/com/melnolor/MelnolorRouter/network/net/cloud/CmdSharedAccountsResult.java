package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts a mesh network is shared with (reply 333).
 */
public class CmdSharedAccountsResult extends BaseResult {
    /**
     * Starts empty, so having no shares reads as an empty list, not null.
     */
    public List<String> accounts = new ArrayList<>();
}
