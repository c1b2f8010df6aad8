// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd
{
	public interface FullScreenVideoAdInteractionListener
	{
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onSkippedVideo();
	}

	private FullScreenVideoAdInteractionListener listener;

	public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener)
	{
		this.listener = listener;
	}

	/** Plays the video to its end. */
	public void showFullScreenVideoAd(Activity activity)
	{
		listener.onAdShow();
		listener.onVideoComplete();
		// Closes at once, unlike the SDK.
		listener.onAdClose();
	}
}
