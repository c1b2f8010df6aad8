/*
 * Extends the Unity player activity so that Unity can load and show four kinds of ads from the ad
 * SDK, get results back through UnitySendMessage, and call a few device helpers. InitAd
 * initialises the SDK once, builds the slot for one ad type and starts its first load. Each Load
 * method clears the held ad, and SDK callbacks store the new one. Show methods display the held ad
 * or, if none is ready, start a load instead. The public ad methods post their work to a Handler
 * created in onCreate, so it runs on the main thread.
 */
package com.xj.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * State is held per activity instance: one SDK loader, one slot per ad type and at most one loaded
 * ad of each kind, all null until InitAd or a load fills them.
 */
public class AdActivity extends UnityPlayerActivity
{
	/**
	 * Same object as this; kept so the anonymous callbacks can pass the activity to the SDK.
	 */
	private Activity mActivity;
	/**
	 * Created once in InitAd and used by every Load method, so InitAd must run before any load or
	 * show.
	 */
	private TTAdNative mTTAdNative;
	private TTAdManager ttAdManager;
	/**
	 * Parent of the Unity player view, set in onCreate; banners are added to and removed from this
	 * layout beside that view.
	 */
	private FrameLayout mBannerContainer;
	/**
	 * Set only once the interstitial has rendered, so a non-null value means it is ready to show.
	 */
	private TTNativeExpressAd ttInteractionExpressAd = null;
	private TTNativeExpressAd ttNativeExpressAd = null;
	private TTFullScreenVideoAd ttFullScreenVideoAd = null;
	/**
	 * Cleared by each load and by a verified reward; onAdClose reads it to choose which reward
	 * message to send.
	 */
	private TTRewardVideoAd rewardVideoAd;
	/**
	 * Bound to the looper of the thread running onCreate, the main thread, so posted runnables
	 * touch views and the SDK there.
	 */
	private Handler mHandler;
	/**
	 * The banner view now in mBannerContainer, or null; each add first removes the previous one,
	 * so at most one banner is shown.
	 */
	private View currentBannerView = null;
	/**
	 * Starts true and is set false when a banner is first shown.
	 */
	private boolean isInitShowBanner=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		Log.d("1","--------------------onCreate");
		super.onCreate(savedInstanceState);
		// Created before anything can post to it; the public ad methods assume onCreate has
		// already run.
		mHandler =new Handler();
		mActivity=this;
		// The Unity player's parent is cast to FrameLayout so banners can use FrameLayout gravity.
		mBannerContainer = (FrameLayout)mUnityPlayer.getParent();
	}

	/**
	 * Slots are built by InitAd per ad type and reused on every reload of that type; a type that
	 * was never initialised has a null slot.
	 */
	private AdSlot InteractionAdAdSlot;
	private AdSlot bannerAdAdSlot;
	private AdSlot rewardVideoAdAdSlot;
	private AdSlot fullScreenVideoAdSlot;
	/**
	 * Ad types are the strings "1" banner, "2" interstitial, "3" rewarded video and "4"
	 * full-screen video; any other string only initialises the SDK. Calling again with the same
	 * type rebuilds its slot and starts another load.
	 */
	public void InitAd(final String adType, final String appId, final String adID)
	{
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The null check limits SDK initialisation to the first call; later calls reuse
				// the loader even if they pass a different appId.
				if(mTTAdNative == null)
				{
					TTAdSdk.init(mActivity,new TTAdConfig.Builder()
							.appId(appId)
							.useTextureView(false)
							.appName("APP测试媒体")
							.titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
							.allowShowNotify(true)
							.allowShowPageWhenScreenLock(true)
							.debug(false)
							.directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
							.supportMultiProcess(false)
							.build()
					);
					ttAdManager=TTAdSdk.getAdManager();
					mTTAdNative = ttAdManager.createAdNative(mActivity);
					ttAdManager.requestPermissionIfNecessary(mActivity); 
				}
				
				if(adType.equals("1"))
				{
					DisplayMetrics metric = getResources().getDisplayMetrics();  
					int screenWidth = metric.widthPixels; 
					int screenHeight = metric.heightPixels;
					// Both sides become the smaller of a tenth of the screen width and a tenth of
					// its height; for 1080 by 2340 pixels that is 108 and 234, so both are 108.
					int bannerWidth = screenWidth / 10;
					int bannerHeight = screenHeight / 10;
					if (bannerWidth > bannerHeight) {
						bannerWidth = bannerHeight;
					} else {
						bannerHeight = bannerWidth;
					}
					Log.d("1","-------------------screenWidth="+screenWidth+",bannerHeight="+bannerHeight);
					// The banner slot requests one ad with a 600 by 60 dp express view.
					bannerAdAdSlot = new AdSlot.Builder()
							.setCodeId(adID)
							.setAdCount(1)
							.setSupportDeepLink(true)
							.setExpressViewAcceptedSize(600,60)//期望模板广告view的size,单位dp
							.setImageAcceptedSize(600,60)//这个参数设置即可，不影响模板广告的size
							.build();
					LoadBannerAd();
				}
				else if(adType.equals("2"))//插屏
				{
					InteractionAdAdSlot = new AdSlot.Builder()
							.setCodeId(adID)
							.setSupportDeepLink(true)
							.setExpressViewAcceptedSize(600,600)
							.setImageAcceptedSize(600,600)
							.build();
					LoadInteractionAd();
				}
				else if(adType.equals("3"))//激励视频
				{	
					// The reward name and an amount of 3 go into the slot; Unity only learns
					// whether the reward was verified, not these values.
					rewardVideoAdAdSlot = new AdSlot.Builder()
					.setCodeId(adID) 
					.setSupportDeepLink(true)
					.setRewardName("金币")
					.setRewardAmount(3)
					.setUserID("")
					.setMediaExtra("media_extra") 
					.setOrientation(TTAdConstant.VERTICAL) 
					.build();
					LoadRewardVideoAd();
				}
				else if(adType.equals("4"))//全屏视频
				{
					fullScreenVideoAdSlot = new AdSlot.Builder()
							.setCodeId(adID)
							.setSupportDeepLink(true)
							.setImageAcceptedSize(1080, 1920)
							.setOrientation(TTAdConstant.VERTICAL) 
							.build();
					LoadFullScreenVideoAd();
				}
			}
		});
	}
	
	/**
	 * Shows the interstitial only if one has finished rendering; otherwise it starts a load, and
	 * since a completed load does not show itself, the caller must ask again later.
	 */
	public void ShowInteractionAd()
	{
		Log.d("1","-------------------ShowInteractionAd");
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (ttInteractionExpressAd != null)
				{
					Log.d("1","-------------------ShowInteractionAd1");
					ttInteractionExpressAd.showInteractionExpressAd(mActivity);
				}
				else
				{
					LoadInteractionAd();
				}
			}
		});
	}
	
	/**
	 * A dislike timer that is already pending still reloads a banner 30 seconds after it was set;
	 * otherwise no banner returns until InitAd is called again with type "1".
	 */
	public void StopBanner()
	{
		Log.d("1","-------------------StopBanner");
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// Removes only the banner; the Unity player view in the same container stays.
				// currentBannerView and the ad are reset so a later render starts from an empty state.
				if(currentBannerView != null)
				{
					mBannerContainer.removeView(currentBannerView);
				}
				currentBannerView = null;
				if(ttNativeExpressAd != null)
				{
					ttNativeExpressAd.destroy();
				}
				ttNativeExpressAd = null;
			}
		});
	}
	/**
	 * When no rewarded ad is held, Unity receives DoNoRewardVideoAd at once and a new load starts;
	 * the current request is not retried.
	 */
	public void ShowRewardVideoAd()
	{
						mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (rewardVideoAd != null) {
							rewardVideoAd.showRewardVideoAd(mActivity);
						} else {
							Log.d("1", "--------------------DoNoRewardVideoAd");
							UnityPlayer.UnitySendMessage("CSJAdController", "DoNoRewardVideoAd", "");
							LoadRewardVideoAd();
						}
					}
				});
	}
	/**
	 * Without a loaded ad this only starts a load and sends nothing to Unity.
	 */
	public void ShowFullScreenVideoAd()
	{
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					//展示广告
					if(ttFullScreenVideoAd != null)
					{
						ttFullScreenVideoAd.showFullScreenVideoAd(mActivity);
					}else {
						Log.d("1", "--------------------ShowFullScreenVideoAd：无广告");
						LoadFullScreenVideoAd();
					}
				}
			});
	}
	/**
	 * Results arrive through SDK callbacks; only the first ad in the list is used, and an empty
	 * list or an error leaves the current banner in place.
	 */
	private void LoadBannerAd()
	{
		Log.d("1","--------------------LoadBannerAd");
		mTTAdNative.loadBannerExpressAd(bannerAdAdSlot, new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e("1","--------------------loadBannerAd-onError"+message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
				Log.d("1","--------------------loadBannerAd-onBannerAdLoad");
				if (list == null || list.size() == 0) {
					return;
				}
				/**TTNativeExpressAd 需要调用 render()方法才进行渲染 */
				ttNativeExpressAd = list.get(0);
				// With an interval of 30 * 1000 = 30000 ms, the SDK rotates banner content inside
				// the same view.
				ttNativeExpressAd.setSlideIntervalTime(30*1000);
				// The listener is bound before render() so onRenderSuccess, which adds the view,
				// reaches it.
				BindBannerAdListener(ttNativeExpressAd);
				ttNativeExpressAd.render();
				ttNativeExpressAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
					@Override
					public void onSelected(int position, String value) {
						if(currentBannerView != null)
						{
							mBannerContainer.removeView(currentBannerView);
						}
						currentBannerView = null;
						// The Timer runs LoadBannerAd on its own thread, not on the handler's
						// thread, and is cancelled after it so that thread ends.
						Timer timer = new Timer();
						// A fresh banner is requested 30 * 1000 ms, that is 30 s, after a dislike.
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
							LoadBannerAd();
							timer.cancel();
							}
						}, 30 * 1000); //30秒
					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onRefuse() {

					}
				});
			}
		});		
	}
	private void LoadInteractionAd()
	{
		Log.d("1","-------------------LoadInteractionAd");
		// Clearing the field first means ShowInteractionAd starts another load, rather than
		// showing, until the new ad has rendered.
		ttInteractionExpressAd = null;
		mTTAdNative.loadInteractionExpressAd(InteractionAdAdSlot, new TTAdNative.NativeExpressAdListener()
		{
			@Override
			public void onError(int code, String message)
			{
				Log.e("1","-------------------LoadInteractionAd-onError"+message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
			{
				Log.d("1","-------------------onNativeExpressAdLoad");
				if (ads == null || ads.size() == 0)
				{
					Log.d("1", "ads == null || ads.size() == 0");
					return;
				}
				else
				{
					// Only the first ad is used; it is stored by the render callback in
					// BindInteractionAdListener, not here.
					TTNativeExpressAd interactionAd = ads.get(0);
					BindInteractionAdListener(interactionAd);
					interactionAd.render();
				}
			}
		});
	}
	private void LoadRewardVideoAd()
	{
		// Clearing rewardVideoAd also resets the signal that onAdClose reads; each load creates a
		// new listener, so skipped starts false for each ad.
		rewardVideoAd = null;
		mTTAdNative.loadRewardVideoAd(rewardVideoAdAdSlot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				// On error rewardVideoAd stays null, so the next ShowRewardVideoAd reports
				// DoNoRewardVideoAd and loads again.
				Log.e("1", "-------------------LoadRewardVideoAd-onError"+message);
			}
			@Override
			public void onRewardVideoCached() {
				Log.e("1","-------------------LoadRewardVideoAd-onRewardVideoCached");
			}
			@Override
			public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
				Log.e("1","-------------------LoadRewardVideoAd-onRewardVideoAdLoad");
				// The ad is held as soon as onRewardVideoAdLoad fires, without waiting for
				// onRewardVideoCached.
				rewardVideoAd = ad;
				rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
					// Set by onSkippedVideo, which has already sent DoNotRewardVerify.
					private boolean skipped = false;

					@Override
					public void onAdShow() {

					}

					@Override
					public void onAdClose() {
						Log.d("1", "--------------------onAdClose");
						// The reward result is read from whether rewardVideoAd is still set.
						// onRewardVerify clears it, so a null here means the reward was verified
						// and DoRewardVerify is sent; otherwise DoNotRewardVerify is sent, unless
						// a skip has sent it already.
						// Clearing the field anywhere else changes this outcome.
						if(rewardVideoAd!=null) {
							if(!skipped) {
								Log.d("1", "--------------------DoNotRewardVerify");
								UnityPlayer.UnitySendMessage("CSJAdController", "DoNotRewardVerify", "");
							}
						} else {
							Log.d("1", "--------------------DoRewardVerify2");
							UnityPlayer.UnitySendMessage("CSJAdController", "DoRewardVerify", "");
						}
						// A new ad is loaded after every close, and rewardVideoAd stays null until
						// it arrives.
						LoadRewardVideoAd();
					}

					@Override
					public void onVideoComplete() {

					}

					@Override
					public void onVideoError() {

					}

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
						// Clearing the field is the signal onAdClose uses to report a granted
						// reward; it must happen before the ad closes, and only when the reward
						// was verified.
						if(rewardVerify) {
							rewardVideoAd = null;
						}
						Log.d("1", "--------------------DoRewardVerify1");
					}

					@Override
					public void onSkippedVideo() {
						//激励视频跳过
						skipped = true;
						UnityPlayer.UnitySendMessage("CSJAdController", "DoNotRewardVerify", "");
					}

					//激励视频广告链接点击回调
					@Override
					public void onAdVideoBarClick() {
					}
				});
				rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

					}

					@Override
					public void onInstalled(String fileName, String appName) {

					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {

					}
				});
			}

		});

	}
	
	private void LoadFullScreenVideoAd()
	{
		Log.d("1","-------------------LoadFullScreenVideoAdAd");
		ttFullScreenVideoAd = null;
		// Load errors are ignored, leaving ttFullScreenVideoAd null, so the next show triggers
		// another load.
		mTTAdNative.loadFullScreenVideoAd(fullScreenVideoAdSlot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {

			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				Log.d("1","-------------------onFullScreenVideoAdLoad");
				// Held as soon as it loads; Unity gets no message on load, show or close of this
				// ad type.
				ttFullScreenVideoAd = ad;
				ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

					@Override
					public void onAdVideoBarClick() {
					}

					@Override
					public void onAdClose() {
						Log.d("1","--------------------FullScreenVideoAd-onAdClose");
						// Reloading on close keeps an ad ready for the next ShowFullScreenVideoAd.
						LoadFullScreenVideoAd();
					}
					
					@Override
					public void onAdShow() {
					}

					@Override
					public void onVideoComplete() {
					}

					@Override
					public void onSkippedVideo() {
					}		
				});		
			}

			@Override
			public void onFullScreenVideoCached() {

			}
		});
	}

	
	/**
	 * Wires render and show callbacks for a banner; download callbacks are attached only for ads
	 * whose interaction type is download.
	 */
	private void BindBannerAdListener(TTNativeExpressAd ad)
	{
		ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			
			@Override
			public void onRenderSuccess(final View view, float width, float height)
			{
				Log.d("1","--------------------bindAdListener-onRenderSuccess");
				// Posted to mHandler so the view change runs on the main thread, whatever thread
				// the SDK calls back on.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						// Removing the old view first keeps a single banner when the slide
						// interval or a reload renders a new one.
						if(currentBannerView != null)
						{
							mBannerContainer.removeView(currentBannerView);
						}
						currentBannerView = view;
						mBannerContainer.addView(view);
						// The cast follows addView, which gives the view FrameLayout params; the
						// banner then wraps its content and sits at the bottom, drawn over the
						// Unity view that was added earlier.
						FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams)view.getLayoutParams();
						layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
						layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
						layoutParam.gravity = Gravity.BOTTOM;
						view.setLayoutParams(layoutParam);
					}
				});
			}
			
			@Override
			public void onRenderFail(View view, String msg, int code)
			{
				Log.d("1","--------------------bindAdListener-onRenderFail" + msg + code);
			}
			
			@Override
			public void onAdShow(View view, int type)
			{
				Log.d("1","--------------------bindAdListener-onAdShow");
				if (isInitShowBanner == true)
				{
					isInitShowBanner = false;
				}
			}
			
			@Override
			public void onAdClicked(View view, int type)
			{
				Log.d("1","--------------------bindAdListener-onAdClicked");
			}
		});

		// Ads that are not download ads return here without a download listener.
		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
		{
			return;
		}
		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle()
			{
	
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
			{
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
			{
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
			{
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName)
			{
			}

			@Override
			public void onInstalled(String fileName, String appName)
			{
			}
		});
	}
	
	/**
	 * Binds the interstitial: its ad becomes showable on render success, and a new one is loaded
	 * when it is dismissed.
	 */
	private void BindInteractionAdListener(final TTNativeExpressAd ad)
	{
		ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
			
			@Override
			public void onRenderSuccess(View view, float width, float height)
			{
				// Because the ad is stored only here, a load that fails to render leaves the field
				// null, so ShowInteractionAd loads again.
				ttInteractionExpressAd = ad;
				Log.d("1","--------------------BindInteractionAdListener-onRenderSuccess");
			}
			
			@Override
			public void onRenderFail(View view, String msg, int code)
			{
				Log.d("1","--------------------BindInteractionAdListener-onRenderFail");
			}
			
			@Override
			public void onAdShow(View view, int type)
			{
				Log.d("1","--------------------BindInteractionAdListener-onAdShow");
			}
			
			@Override
			public void onAdClicked(View view, int type)
			{
				Log.d("1","--------------------BindInteractionAdListener-onAdClicked");
			}

			@Override
			public void onAdDismiss() {
				Log.d("1","--------------------onAdDismiss");
				// Reloads after each dismissal so the next show has a rendered ad.
				LoadInteractionAd();
			}
		});

		if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
		{
			return;
		}
		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle()
			{
	
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
			{
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
			{
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
			{
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName, String appName)
			{
			}

			@Override
			public void onInstalled(String fileName, String appName)
			{
			}
		});
	}

    /**
     * Returns milliseconds since the device booted, counting deep sleep, not the time since the
     * app started.
     */
    public long GetStartUpTime()
	{
		return SystemClock.elapsedRealtime();
	}
	
	/**
	 * Returns "packageName;versionName;versionCode", for example "com.example.app;1.2;12", or null
	 * if the package lookup throws.
	 */
	public String GetManifest()
	{
		try
		{
	        PackageInfo info = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
	        String packageName = info.packageName;
	        String versionName = info.versionName;
	        int versionCode = info.versionCode;
	        return packageName + ";" + versionName + ";" +versionCode;
	    } catch (PackageManager.NameNotFoundException e)
		{
	        e.printStackTrace();  
	    }
		return null;
	}

	/**
	 * Unlike the ad methods, this is not posted to mHandler. Unity's IOSDialogPopUp object
	 * receives "0" for the negative button and "1" for the positive one, and the dialog is
	 * dismissed either way.
	 */
	public void ShowDialog(final String msg, final String negativeButton, final String positiveButton)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this)
	        .setTitle("温馨提示")  
	        .setMessage(msg)
	        .setNegativeButton(negativeButton, new DialogInterface.OnClickListener()
	        {  
	            @Override
	            public void onClick(DialogInterface dialog, int which)
	            { 
					UnityPlayer.UnitySendMessage("IOSDialogPopUp", "OnDialogPopUpCallBack", "0");
	                dialog.dismiss();  
	            }  
	        })  
	        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener()
	        {  
	            @Override  
	            public void onClick(DialogInterface dialog, int which)
	            {  
					UnityPlayer.UnitySendMessage("IOSDialogPopUp", "OnDialogPopUpCallBack", "1");
	                dialog.dismiss();  
	            }  
	        })  
	        .create();
		alertDialog.show();
	}
}
