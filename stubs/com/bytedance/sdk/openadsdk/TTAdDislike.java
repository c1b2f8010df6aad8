// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike
{
	interface DislikeInteractionCallback
	{
		void onSelected(int position, String value);
		void onCancel();
		void onRefuse();
	}
}
