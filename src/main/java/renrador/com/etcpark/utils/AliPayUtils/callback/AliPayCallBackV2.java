/*
 * Same callback shape as the v1 interface, but delivering a PayResultV2 instead.
 */
package renrador.com.etcpark.utils.AliPayUtils.callback;

import renrador.com.etcpark.utils.AliPayUtils.v2.PayResultV2;

public interface AliPayCallBackV2 {
    void onAliPayResultCallBack(PayResultV2 payResultV2);
}
