/*
 * Single-method callback through which a v1 PayResult is handed to its listener.
 */
package renrador.com.etcpark.utils.AliPayUtils.callback;

import renrador.com.etcpark.utils.AliPayUtils.v1.PayResult;

public interface AliPayCallBack {
    void onAliPayResultCallBack(PayResult payResult);
}
