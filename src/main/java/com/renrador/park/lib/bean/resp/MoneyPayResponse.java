package com.renrador.park.lib.bean.resp;

/**
 * A recharge order: its pay number and amount.
 */
public class MoneyPayResponse {

    private String pay_sn;
    private String pay_money;

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPay_money() {
        return pay_money;
    }
}
