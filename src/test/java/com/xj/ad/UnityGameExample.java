/*
 * Plays a whole session against AdActivity as the game's code would and prints it, with calls
 * marked "> " and results "< ". Log output goes to standard output, so SDK and game messages
 * appear between the calls that caused them. It asserts nothing; each step goes through run(),
 * which idles the main looper so posted ad loads answer before the next call.
 */
package com.xj.ad;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part: starts AdActivity and calls its public methods as the game's C# code would. */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
	private static void run(String call, Runnable step)
	{
		// The call is printed before it runs, so log lines it causes follow it.
		System.out.println("> " + call);
		step.run();
		// Without this the posted ad loads would answer later, out of order with the printed
		// calls.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void printContainer(ViewGroup container)
	{
		String banner = "none";
		// Child 0 is the UnityPlayer, so a second child is taken to be the banner.
		if (container.getChildCount() > 1)
		{
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getChildAt(1).getLayoutParams();
			// A gravity other than BOTTOM is printed as its raw number.
			banner = params.gravity == Gravity.BOTTOM ? "at the bottom" : "gravity " + params.gravity;
		}
		System.out.println("< container: " + container.getChildCount() + " views, banner " + banner);
	}

	@Test
	public void play()
	{
		// Set before the activity is built, so log lines from onCreate are printed too.
		ShadowLog.stream = System.out;
		AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
		ViewGroup container = activity.findViewById(android.R.id.content);
		System.out.println("> GetManifest()\n< " + activity.GetManifest());
		System.out.println("> GetStartUpTime()\n< " + activity.GetStartUpTime());
		// The ids need only be non-empty for the loads to succeed; nothing goes over the network.
		run("InitAd(\"1\", \"5001121\", \"945000001\")", () -> activity.InitAd("1", "5001121", "945000001"));
		printContainer(container);
		run("InitAd(\"2\", \"5001121\", \"945000002\")", () -> activity.InitAd("2", "5001121", "945000002"));
		run("ShowInteractionAd()", activity::ShowInteractionAd);
		run("InitAd(\"3\", \"5001121\", \"945000003\")", () -> activity.InitAd("3", "5001121", "945000003"));
		run("ShowRewardVideoAd()", activity::ShowRewardVideoAd);
		run("InitAd(\"4\", \"5001121\", \"945000004\")", () -> activity.InitAd("4", "5001121", "945000004"));
		run("ShowFullScreenVideoAd()", activity::ShowFullScreenVideoAd);
		run("StopBanner()", activity::StopBanner);
		// After StopBanner this is expected to print one view and banner none.
		printContainer(container);
		// An empty code id makes the load fail, so the following show has no reward ad to play.
		run("InitAd(\"3\", \"5001121\", \"\")", () -> activity.InitAd("3", "5001121", ""));
		run("ShowRewardVideoAd()", activity::ShowRewardVideoAd);
		run("ShowDialog(\"Quit the game?\", \"No\", \"Yes\")", () -> activity.ShowDialog("Quit the game?", "No", "Yes"));
		System.out.println("< dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// run() idles after the click, so the answer to the game is printed before the test ends.
		run("click Yes", () -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
	}
}
