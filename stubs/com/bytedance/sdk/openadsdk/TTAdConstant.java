// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant
{
	public static final int TITLE_BAR_THEME_DARK = 1;
	public static final int NETWORK_STATE_3G = 3;
	public static final int NETWORK_STATE_WIFI = 4;
	public static final int VERTICAL = 1;
	public static final int INTERACTION_TYPE_DOWNLOAD = 4;

	private TTAdConstant() {}
}
