/*
 * Single-method hook that receives a share Platform together with its ShareParams object.
 */
package renrador.com.etcpark.utils.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, Platform.ShareParams shareParams);

}
