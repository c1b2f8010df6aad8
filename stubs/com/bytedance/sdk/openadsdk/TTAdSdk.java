// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk
{
	private static TTAdConfig config;
	private static TTAdManager adManager;

	private TTAdSdk() {}

	public static void init(Context context, TTAdConfig config)
	{
		TTAdSdk.config = config;
		adManager = new TTAdManager();
		Log.i("TTAdSdk", "init appId=" + config.appId);
	}

	public static TTAdManager getAdManager()
	{
		return adManager;
	}
}
