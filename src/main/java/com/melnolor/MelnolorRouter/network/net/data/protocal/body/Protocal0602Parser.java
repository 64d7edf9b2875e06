package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

/**
 * WAN rates, one wanRateDetail per WAN port; describe keeps the reply's text form.
 */
public class Protocal0602Parser extends BaseProtoBufParser {
    public WanRateDetail[] wanRateDetail;
    public String describe;

    public class WanRateDetail {
        public String infa;
        public int cur_uplink;
        public int cur_downlink;
        public int max_uplink;
        public int max_downlink;
    }

    /**
     * Allocates each WanRateDetail, so the sums below never meet a null slot.
     */
    public Protocal0602Parser(int count) {
        wanRateDetail = new WanRateDetail[count];
        for (int i = 0; i < count; i++) {
            wanRateDetail[i] = new WanRateDetail();
        }
    }

    /**
     * Current upload rate summed over all WAN ports.
     */
    public int getAllUpRate() {
        // A plain int sum in the fields' own unit: ports at 600 and 400 give 1000.
        int sum = 0;
        for (WanRateDetail d : wanRateDetail) {
            sum += d.cur_uplink;
        }
        return sum;
    }

    public int getAllDownRate() {
        int sum = 0;
        for (WanRateDetail d : wanRateDetail) {
            sum += d.cur_downlink;
        }
        return sum;
    }
}
