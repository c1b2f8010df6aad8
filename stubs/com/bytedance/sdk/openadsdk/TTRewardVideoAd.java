// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd
{
	public interface RewardAdInteractionListener
	{
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onVideoError();
		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
		void onSkippedVideo();
	}

	private final AdSlot slot;
	private RewardAdInteractionListener listener;
	private TTAppDownloadListener downloadListener;

	TTRewardVideoAd(AdSlot slot)
	{
		this.slot = slot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
	{
		this.listener = listener;
	}

	public void setDownloadListener(TTAppDownloadListener listener)
	{
		downloadListener = listener;
	}

	/** Plays the video to its end; the viewer earns the slot's reward. */
	public void showRewardVideoAd(Activity activity)
	{
		listener.onAdShow();
		listener.onVideoComplete();
		// Always verified here, while the SDK's server may deny the reward.
		listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
		listener.onAdClose();
	}
}
