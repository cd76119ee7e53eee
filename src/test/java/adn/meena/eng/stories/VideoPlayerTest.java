/*
 * Runs the story player screen under Robolectric and checks loading, playback, the offline dialog
 * and the three ways back to the list. play() sets the static VideoPlayer.Posi before the activity
 * is built, so the chosen story is already in place when onCreate runs. Because Posi is static it
 * keeps its value between tests, and each test sets it again.
 */
package adn.meena.eng.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
	@Before
	public void runStreamVideoInline() {
		// AsyncTask work runs at once on the calling thread, so whatever it sets up is finished by
		// the time play() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private VideoPlayer play(int posi) {
		VideoPlayer.Posi = posi;
		VideoPlayer activity = Robolectric.buildActivity(VideoPlayer.class).setup().get();
		// Drains the paused main looper so that dialogs shown during setup are visible to the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void playsTheChosenStory() {
		VideoPlayer activity = play(8);

		// The first dialog shown is the progress dialog titled "Connecting to Server", and it must
		// stay open until the stream is prepared.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		assertEquals("Connecting to Server", shadowOf((AlertDialog) progress).getTitle().toString());
		assertTrue(progress.isShowing());
		assertEquals("Dividing the Mango", ((TextView) activity.findViewById(R.id.txtPoemHeading)).getText().toString());
		VideoView video = (VideoView) activity.findViewById(R.id.VideoView);
		assertEquals("http://storage15.tunefiles.com/files/videos/2014/06/02/140170020258cf2-240.mp4",
				shadowOf(video).getVideoURIString());
		assertTrue(((ViewGroup) activity.findViewById(R.id.layout)).getChildAt(0) instanceof AdView);

		// On a device the VideoView hands itself to its controller when it opens the stream
		activity.mediacontroller.setMediaPlayer(video);
		// Calling the registered prepared listener acts as the stream becoming ready; it must
		// close the progress dialog, start playback and show the media controller.
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
		assertFalse(progress.isShowing());
		assertTrue(video.isPlaying());
		assertTrue(activity.mediacontroller.isShowing());
	}

	@Test
	public void offlineShowsTheDialog() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		play(0);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No internet connectivity", shadowOf(dialog).getTitle().toString());
		// Besides its title, the offline dialog on this screen carries the alert drawable as its
		// icon.
		assertEquals(R.drawable.alert, shadowOf(dialog).getIconId());
	}

	@Test
	public void backButtonBackKeyAndOnClickOpenTheList() {
		VideoPlayer activity = play(0);

		activity.findViewById(R.id.btnBack).performClick();
		assertOpensTheList(shadowOf(activity).getNextStartedActivity());
		activity.onBackPressed();
		assertOpensTheList(shadowOf(activity).getNextStartedActivity());
		// A null view is enough for onClick to open the list.
		activity.onClick(null);
		assertOpensTheList(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Each of the three exits must start MainActivity as the root of a new cleared task.
	 */
	private void assertOpensTheList(Intent intent) {
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
	}
}
