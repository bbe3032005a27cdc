/*
 * Portrait counterpart of the landscape page: it asks for portrait orientation ahead of the base
 * onCreate and returns a portrait adapter built from the page and its list.
 */
package renrador.com.etcpark.utils.onekeyshare.themes.classic.port;

import renrador.com.etcpark.utils.onekeyshare.OnekeyShareThemeImpl;
import renrador.com.etcpark.utils.onekeyshare.themes.classic.PlatformPage;
import renrador.com.etcpark.utils.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {
	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	@Override
	public void onCreate() {
		// Must come before super.onCreate() so orientation is requested before the base page sets
		// itself up.
		requestPortraitOrientation();
		super.onCreate();
	}

	@Override
	protected PlatformPageAdapter newAdapter(ArrayList<Object> list) {
		return new PlatformPageAdapterPort(this, list);
	}
}
