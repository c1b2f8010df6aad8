// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Loads answer later on the main thread, as a network SDK does. */
public class TTAdNative
{
	public static final int ERROR_EMPTY_CODE_ID = 40004;

	public interface ErrorListener
	{
		void onError(int code, String message);
	}

	public interface NativeExpressAdListener extends ErrorListener
	{
		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	public interface RewardVideoAdListener extends ErrorListener
	{
		void onRewardVideoAdLoad(TTRewardVideoAd ad);
		void onRewardVideoCached();
	}

	public interface FullScreenVideoAdListener extends ErrorListener
	{
		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
		void onFullScreenVideoCached();
	}

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	TTAdNative(Context context)
	{
		this.context = context;
	}

	public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener)
	{
		loadExpressAds(slot, listener);
	}

	public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener)
	{
		loadExpressAds(slot, listener);
	}

	public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener)
	{
		answer(slot, listener, () -> {
			listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
			listener.onRewardVideoCached();
		});
	}

	public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener)
	{
		answer(slot, listener, () -> {
			listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
			listener.onFullScreenVideoCached();
		});
	}

	private void loadExpressAds(final AdSlot slot, final NativeExpressAdListener listener)
	{
		answer(slot, listener, () -> {
			List<TTNativeExpressAd> ads = new ArrayList<>();
			// Exactly adCount ads always come back here, unlike the SDK, where a request can be
			// filled with fewer ads.
			for (int i = 0; i < slot.adCount; i++)
			{
				ads.add(new TTNativeExpressAd(context, slot));
			}
			listener.onNativeExpressAdLoad(ads);
		});
	}

	private void answer(final AdSlot slot, final ErrorListener listener, final Runnable load)
	{
		handler.post(() -> {
			// Only a null or empty code id fails in this stub, whereas the SDK also reports
			// network and no-fill failures through onError.
			if (slot.codeId == null || slot.codeId.isEmpty())
			{
				listener.onError(ERROR_EMPTY_CODE_ID, "the ad slot has no code id");
			}
			else
			{
				load.run();
			}
		});
	}
}
