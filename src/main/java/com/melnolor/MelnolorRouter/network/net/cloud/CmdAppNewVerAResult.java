/*
 * Carries the newest app version string and the per-version update notes, both set once by the
 * constructor; the array is kept as passed.
 */
package com.melnolor.MelnolorRouter.network.net.cloud;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * Newest app version and its update logs (reply 262).
 */
public class CmdAppNewVerAResult extends BaseResult {
    public String newest_ver;
    public UpdateLog[] update_logs;

    public CmdAppNewVerAResult(String newest_ver, UpdateLog[] update_logs) {
        this.newest_ver = newest_ver;
        this.update_logs = update_logs;
    }

    public static class UpdateLog {
        public String version;
        public String description;

        public UpdateLog(String version, String description) {
            this.version = version;
            this.description = description;
        }
    }
}
