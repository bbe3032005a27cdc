package com.renrador.park.lib.bean.resp;

/**
 * WeChat's payment parameters for a pay order; prepayid is null when nothing is left to pay.
 */
public class WxInfoResponse {

    private String prepayid;

    public String getPrepayid() {
        return prepayid;
    }
}
