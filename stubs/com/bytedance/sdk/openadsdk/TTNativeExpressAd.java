// Stand-in for the ad SDK: not the SDK, no network; it answers AdActivity as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd
{
	public interface ExpressAdInteractionListener
	{
		void onAdClicked(View view, int type);
		void onAdShow(View view, int type);
		void onRenderFail(View view, String msg, int code);
		void onRenderSuccess(View view, float width, float height);
	}

	public interface AdInteractionListener extends ExpressAdInteractionListener
	{
		void onAdDismiss();
	}

	private final Context context;
	private final AdSlot slot;
	private View view;
	private int slideIntervalTime;
	private ExpressAdInteractionListener listener;
	private TTAdDislike.DislikeInteractionCallback dislikeCallback;
	private TTAppDownloadListener downloadListener;

	TTNativeExpressAd(Context context, AdSlot slot)
	{
		this.context = context;
		this.slot = slot;
	}

	public int getInteractionType()
	{
		// Fixed in this stub; in the SDK the type depends on the ad that was served.
		return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
	}

	public void setSlideIntervalTime(int slideIntervalTime)
	{
		this.slideIntervalTime = slideIntervalTime;
	}

	public void setExpressInteractionListener(ExpressAdInteractionListener listener)
	{
		this.listener = listener;
	}

	public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback)
	{
		dislikeCallback = callback;
	}

	public void setDownloadListener(TTAppDownloadListener listener)
	{
		downloadListener = listener;
	}

	/** Renders the ad as a plain view of the slot's express size (dp). */
	public void render()
	{
		float density = context.getResources().getDisplayMetrics().density;
		view = new View(context);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				Math.round(slot.expressWidth * density), Math.round(slot.expressHeight * density)));
		listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
	}

	/** Shows the rendered ad until the viewer closes it. */
	public void showInteractionExpressAd(Activity activity)
	{
		// The dismiss follows at once here, whereas the SDK calls onAdDismiss only when the viewer
		// closes the shown ad.
		listener.onAdShow(view, getInteractionType());
		((AdInteractionListener) listener).onAdDismiss();
	}

	public void destroy()
	{
		view = null;
		listener = null;
		dislikeCallback = null;
		downloadListener = null;
	}
}
