/*
 * Drives the story list screen under Robolectric and checks what a user sees and where each action
 * leads. Each test builds MainActivity, through start() or the launcher intent, and drains the
 * main looper before asserting. Row clicks are judged by the next started intent and by the static
 * VideoPlayer.Posi the click leaves behind. Offline behaviour is forced by removing the active
 * network so that DetectConnection reports false.
 */
package adn.meena.eng.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Flags for an activity started as the root of a new task, with every earlier activity in that
	 * task cleared; Back on the list and a click on the last row both expect exactly this value.
	 */
	private static final int NEW_CLEARED_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Robolectric's main looper is paused, so without this idle any dialog or message posted
		// during setup would not have run yet.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.meenaUrduListView);
	}

	@Test
	public void launcherOpensTheStoryList() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Asks the package manager which activity answers the launcher intent, so the test checks
		// the manifest entry rather than naming MainActivity itself; the cast below fails if the
		// intent resolves to another screen.
		ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
		launcher.setComponent(new ComponentName(info.packageName, info.name));
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		MainActivity main = (MainActivity) activity;
		TextView heading = (TextView) main.findViewById(R.id.txtlistViewHeading);
		assertEquals("Stories", heading.getText().toString());
		// The heading and every row title must use the one Typeface held in tp, compared by
		// identity.
		assertNotNull(main.tp);
		assertSame(main.tp, heading.getTypeface());
		ViewGroup banner = (ViewGroup) main.findViewById(R.id.layout);
		assertTrue(banner.getChildAt(0) instanceof AdView);

		ListView list = list(main);
		String[] titles = main.getResources().getStringArray(R.array.titles);
		// Twenty rows are expected, and the loop checks each row's title against titles at the
		// same index and its icon's resource id against images at that index.
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Dividing the Mango", titles[7]);
		assertEquals("Say No to Dowry", titles[19]);
		for (int row = 0; row < 20; row++) {
			View view = list.getAdapter().getView(row, null, list);
			TextView title = (TextView) view.findViewById(R.id.textView1);
			assertEquals(titles[row], title.getText().toString());
			assertSame(main.tp, title.getTypeface());
			ImageView icon = (ImageView) view.findViewById(R.id.imageView1);
			assertEquals(main.images[row], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void rowOpensItsOwnStory() {
		MainActivity activity = start();

		// Clicking row 0 leaves Posi at 0 and starts the player with no flags.
		shadowOf(list(activity)).performItemClick(0);
		Intent first = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayer.class.getName(), first.getComponent().getClassName());
		assertEquals(0, first.getFlags());
		assertEquals(0, VideoPlayer.Posi);

		shadowOf(list(activity)).performItemClick(7);
		assertEquals(VideoPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Row 7 gives Posi 8, one more than its index, and VideoPlayerTest shows Posi 8 as
		// "Dividing the Mango", which is titles[7].
		assertEquals(8, VideoPlayer.Posi);

		shadowOf(list(activity)).performItemClick(19);
		Intent last = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayer.class.getName(), last.getComponent().getClassName());
		// The last row, 19, sets Posi to 20 and, unlike row 0, starts the player in a new cleared
		// task.
		assertEquals(NEW_CLEARED_TASK, last.getFlags());
		assertEquals(20, VideoPlayer.Posi);
	}

	@Test
	public void offlineRowShowsTheDialogAndStartsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, checkInternetConnection returns false, so a row click must
		// show the dialog instead of starting the player.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity activity = start();

		shadowOf(list(activity)).performItemClick(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No internet Connectivity", shadowOf(dialog).getTitle().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backOpensOurWorkInAClearedTask() {
		MainActivity activity = start();

		activity.onBackPressed();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OurWork.class.getName(), intent.getComponent().getClassName());
		assertEquals(NEW_CLEARED_TASK, intent.getFlags());
		// Building OurWork from the captured intent checks that it shows "Our Work" as its title.
		assertEquals("Our Work", Robolectric.buildActivity(OurWork.class, intent).setup().get().getTitle().toString());
	}
}
