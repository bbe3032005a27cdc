/*
 * Landscape variant of the classic platform page: it requests landscape orientation before the
 * base page is created, and supplies a landscape adapter for the platform list.
 */
package renrador.com.etcpark.utils.onekeyshare.themes.classic.land;

import renrador.com.etcpark.utils.onekeyshare.OnekeyShareThemeImpl;
import renrador.com.etcpark.utils.onekeyshare.themes.classic.PlatformPage;
import renrador.com.etcpark.utils.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	@Override
	public void onCreate() {
		// Requested before super.onCreate() so the base page is built after the orientation
		// request.
		requestLandscapeOrientation();
		super.onCreate();
	}

	@Override
	protected PlatformPageAdapter newAdapter(ArrayList<Object> list) {
		return new PlatformPageAdapterLand(this, list);
	}

}
