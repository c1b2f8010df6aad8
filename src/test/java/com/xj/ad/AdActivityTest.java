/*
 * Robolectric tests that drive AdActivity only through its public methods, as the game would, and
 * judge it by three outputs: the children of the content view, the log lines written under tag "1"
 * and under UnityPlayer.TAG (the game's messages), and the last AlertDialog shown. Each test gets
 * a fresh activity from start(). Ad loads answer through tasks posted to the main looper, so a
 * test calls idle() before it checks results; a test that leaves idle() out on purpose checks the
 * not-yet-loaded case. Where no public method reaches an ad callback, the tests read private
 * fields by reflection and call the listener themselves.
 */
package com.xj.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest
{
	/**
	 * Built anew before every test, so no ad or banner carries over between tests.
	 */
	private AdActivity activity;
	/**
	 * The content FrameLayout; child 0 is the UnityPlayer set in onCreate, and a banner is
	 * expected as child 1.
	 */
	private ViewGroup container;

	@Before
	public void start()
	{
		// setup() runs the activity through create to resume, so the UnityPlayer is already in
		// place.
		activity = Robolectric.buildActivity(AdActivity.class).setup().get();
		container = activity.findViewById(android.R.id.content);
	}

	private static void idle()
	{
		// Runs the tasks queued on the main looper, which include the loads that TTAdNative posts
		// through its Handler.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the tag logged, in order: "1" for AdActivity, UnityPlayer.TAG for the game's messages. */
	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<>();
		// Entries come back in the order they were logged, so tests can compare whole lists.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	/** Reads a field that AdActivity or the ad SDK stand-in keeps, to act as the viewer. */
	private static Object field(Object owner, String name) throws Exception
	{
		// getDeclaredField looks only at the runtime class itself, so a field inherited from a
		// superclass throws NoSuchFieldException.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void otherAdTypeOnlySetsUpTheSdk()
	{
		assertSame(container, activity.findViewById(android.R.id.content));
		assertTrue(container.getChildAt(0) instanceof UnityPlayer);
		// Type "0" is expected to add no view and send the game nothing.
		activity.InitAd("0", "first", "ad");
		idle();
		assertEquals(1, container.getChildCount());
		assertTrue(logs(UnityPlayer.TAG).isEmpty());
		activity.InitAd("1", "second", "banner");
		idle();
		assertEquals(2, container.getChildCount());
		// Only one init line is expected after two InitAd calls, so the second call, with app id
		// "second", must not initialise the SDK again.
		assertEquals(List.of("init appId=first"), logs("TTAdSdk"));
	}

	@Test
	public void bannerIsPinnedReplacedDislikedAndStopped() throws Exception
	{
		activity.InitAd("1", "app", "banner");
		idle();
		View banner = container.getChildAt(1);
		// The cast holds because android.R.id.content is a FrameLayout.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);

		// A second banner load must replace the first rather than stack: still two children, but a
		// different view at index 1.
		activity.InitAd("1", "app", "banner");
		idle();
		assertEquals(2, container.getChildCount());
		assertNotSame(banner, container.getChildAt(1));

		activity.StopBanner();
		idle();
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof UnityPlayer);

		activity.InitAd("1", "app", "banner");
		idle();
		Object ad = field(activity, "ttNativeExpressAd");
		((TTAdDislike.DislikeInteractionCallback) field(ad, "dislikeCallback")).onSelected(0, "dislike");
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof UnityPlayer);
	}

	@Test
	public void interactionAdShowsAndLoadsTheNext()
	{
		activity.InitAd("2", "app", "interaction");
		idle();
		// One onAdShow; the show starts a new load, so loads and render successes are each counted
		// twice: once from InitAd, once after the show.
		activity.ShowInteractionAd();
		idle();
		List<String> logs = logs("1");
		assertEquals(1, Collections.frequency(logs, "--------------------BindInteractionAdListener-onAdShow"));
		assertEquals(2, Collections.frequency(logs, "-------------------LoadInteractionAd"));
		assertEquals(2, Collections.frequency(logs, "--------------------BindInteractionAdListener-onRenderSuccess"));
	}

	@Test
	public void interactionAdNotReadyStartsALoad()
	{
		activity.InitAd("2", "app", "interaction");
		// No idle() between the two calls, so the first load has not answered and the show finds
		// no ad: no onAdShow, and a second load is started instead.
		activity.ShowInteractionAd();
		idle();
		List<String> logs = logs("1");
		assertEquals(0, Collections.frequency(logs, "--------------------BindInteractionAdListener-onAdShow"));
		assertEquals(2, Collections.frequency(logs, "-------------------LoadInteractionAd"));
	}

	@Test
	public void rewardVideoPlayedToItsEndIsVerified()
	{
		activity.InitAd("3", "app", "reward");
		idle();
		activity.ShowRewardVideoAd();
		idle();
		// The ad plays to its end with a verified reward, so the game gets exactly one
		// DoRewardVerify.
		assertEquals(List.of("CSJAdController.DoRewardVerify()"), logs(UnityPlayer.TAG));
	}

	@Test
	public void rewardVideoSkippedOrFailedIsNotVerifiedOnce() throws Exception
	{
		activity.InitAd("3", "app", "reward");
		idle();
		TTRewardVideoAd.RewardAdInteractionListener viewer = (TTRewardVideoAd.RewardAdInteractionListener)
				field(field(activity, "rewardVideoAd"), "listener");
		viewer.onSkippedVideo();
		viewer.onAdClose();
		idle();
		// Read again after idle(), so the calls go to whatever ad the field holds by then.
		viewer = (TTRewardVideoAd.RewardAdInteractionListener) field(field(activity, "rewardVideoAd"), "listener");
		viewer.onRewardVerify(false, 0, "");
		viewer.onAdClose();
		// Each close yields exactly one DoNotRewardVerify, and neither case yields DoRewardVerify.
		assertEquals(List.of("CSJAdController.DoNotRewardVerify()", "CSJAdController.DoNotRewardVerify()"),
				logs(UnityPlayer.TAG));
	}

	@Test
	public void rewardVideoNotReadyTellsTheGame()
	{
		// An empty code id makes the load fail through onError, so the show that follows has no
		// ad.
		activity.InitAd("3", "app", "");
		idle();
		activity.ShowRewardVideoAd();
		idle();
		activity.InitAd("3", "app", "reward");
		// Without idle() this load is still pending, so both shows report DoNoRewardVideoAd: two
		// messages in total.
		activity.ShowRewardVideoAd();
		idle();
		assertEquals(2, Collections.frequency(logs(UnityPlayer.TAG), "CSJAdController.DoNoRewardVideoAd()"));
	}

	@Test
	public void fullScreenVideoShowsAndLoadsTheNext()
	{
		activity.InitAd("4", "app", "full");
		idle();
		activity.ShowFullScreenVideoAd();
		idle();
		List<String> logs = logs("1");
		// The video plays to its end and closes once; the load is logged twice, once from InitAd
		// and once after the close.
		assertEquals(1, Collections.frequency(logs, "--------------------FullScreenVideoAd-onAdClose"));
		assertEquals(2, Collections.frequency(logs, "-------------------onFullScreenVideoAdLoad"));
	}

	@Test
	public void fullScreenVideoNotReadyStartsALoad()
	{
		activity.InitAd("4", "app", "full");
		activity.ShowFullScreenVideoAd();
		idle();
		List<String> logs = logs("1");
		assertEquals(0, Collections.frequency(logs, "--------------------FullScreenVideoAd-onAdClose"));
		// The load is not answered before the show, so the show starts a second one and no close
		// is logged.
		assertEquals(2, Collections.frequency(logs, "-------------------LoadFullScreenVideoAdAd"));
	}

	@Test
	public void startUpTimeFollowsTheClock()
	{
		long before = activity.GetStartUpTime();
		assertEquals(SystemClock.elapsedRealtime(), before);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		// The value follows SystemClock.elapsedRealtime(), so advancing Robolectric's clock by 5 s
		// raises it by 5000 ms.
		assertEquals(before + 5000, activity.GetStartUpTime());
	}

	@Test
	public void manifestGivesPackageAndVersion()
	{
		// Package name, version name and version code joined by semicolons: com.xj.sgppl, 1.0 and
		// 1.
		assertEquals("com.xj.sgppl;1.0;1", activity.GetManifest());
	}

	@Test
	public void dialogButtonsAnswerTheGame()
	{
		activity.ShowDialog("Quit?", "No", "Yes");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(dialog).getMessage().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// A click closes the dialog, so a second ShowDialog is needed to test the positive button.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		activity.ShowDialog("Quit?", "No", "Yes");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The negative button answers 0 and the positive answers 1, in the order they were
		// clicked.
		assertEquals(List.of("IOSDialogPopUp.OnDialogPopUpCallBack(0)", "IOSDialogPopUp.OnDialogPopUpCallBack(1)"),
				logs(UnityPlayer.TAG));
	}
}
