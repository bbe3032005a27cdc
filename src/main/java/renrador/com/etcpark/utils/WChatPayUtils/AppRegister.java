/*
 * Broadcast receiver that, for any intent it receives, creates a WeChat API handle from the
 * receiving context and registers the app ID with it.
 */
package renrador.com.etcpark.utils.WChatPayUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The handle is created with a null app ID; the ID is supplied by the registerApp call
        // below instead.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context,null);

        // 将该app注册到微信
        boolean registered = msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // registered is only logged; a failed registration does not stop anything here.
        Log.i("GFH", "fg======================" + registered);
    }
}
