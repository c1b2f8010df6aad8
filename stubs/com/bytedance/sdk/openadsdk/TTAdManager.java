// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager
{
	public TTAdNative createAdNative(Context context)
	{
		return new TTAdNative(context);
	}

	/** The stand-in needs no permission. */
	public void requestPermissionIfNecessary(Context context) {}
}
