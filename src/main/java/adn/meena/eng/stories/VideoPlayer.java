/*
 * Streams the story chosen in MainActivity into a VideoView, with a heading and a banner ad.
 * onCreate starts StreamVideo, whose onPreExecute shows a progress dialog. Its background step
 * returns at once, so the setup runs in onPostExecute on the UI thread. There it checks the
 * connection, picks the URL and title from the static Posi, attaches a MediaController and sets
 * the URI. Playback starts in the prepared callback, which also closes the dialog. The back button
 * and the Back key both relaunch MainActivity in a cleared task.
 */
package adn.meena.eng.stories;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class VideoPlayer extends Activity implements View.OnClickListener{
	ImageButton btnBack;
//************************************* For AD Mob	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";
	private static final String TAG = "AdFullScreen";
	private AdView adView;
 	Typeface tp;
 	TextView txtPoemHeading;
	VideoView videoview;
	MediaController mediacontroller;
	private ProgressDialog pDialog;
	/**
	 * Set by MainActivity.onItemClick before this activity starts. It is the only input that
	 * selects the video and title. Being static, it keeps the last tapped story across instances
	 * of this activity.
	 */
	public static int Posi;

	/**
	 * The number in each field name matches the Posi of its case in the switch in onPostExecute.
	 */
	private String vid0 = "http://storage14.tunefiles.com/files/videos/2014/05/08/1399554746526b8-360.mp4";
	private String vid1 = "http://storage19.tunefiles.com/files/videos/2014/05/09/139963049651136-240.mp4";
	private String vid2 = "http://storage18.tunefiles.com/files/videos/2014/05/22/1400774060175a8-240.mp4";
	private String vid3 = "http://storage18.tunefiles.com/files/videos/2014/06/02/14017156475037f-240.mp4";
	private String vid4 = "http://storage17.tunefiles.com/files/videos/2014/06/02/1401709496c2ed9-240.mp4";
	private String vid5 = "http://storage19.tunefiles.com/files/videos/2014/05/15/1400155739021cf-360.mp4";
	private String vid6 = "http://storage19.tunefiles.com/files/videos/2014/05/09/139962307695cf6-240.mp4";
	private String vid8 = "http://storage15.tunefiles.com/files/videos/2014/06/02/140170020258cf2-240.mp4";
	private String vid9 = "http://storage14.tunefiles.com/files/videos/2014/06/02/14017165076fa6e-240.mp4";
	private String vid10 = "http://storage13.tunefiles.com/files/videos/2014/05/16/140023304675061-240.mp4";
	private String vid11 = "http://storage18.tunefiles.com/files/videos/2014/05/22/1400706998bd3e0-240.mp4";
	private String vid12 = "http://storage17.tunefiles.com/files/videos/2014/05/17/140032573120968-360.mp4";
	private String vid13 = "http://storage15.tunefiles.com/files/videos/2014/05/23/1400808999f1efd-360.mp4";
	private String vid14 = "http://storage15.tunefiles.com/files/videos/2014/06/02/140171606830170-240.mp4";
	private String vid15 = "http://storage16.tunefiles.com/files/videos/2014/06/02/1401716361f8d21-240.mp4";
	private String vid16 = "http://storage15.tunefiles.com/files/videos/2014/05/09/1399576202754d2-240.mp4";
	private String vid17 = "http://storage17.tunefiles.com/files/videos/2014/06/02/1401709593cde28-240.mp4";
	private String vid18 = "http://storage18.tunefiles.com/files/videos/2014/06/02/1401717047b4214-240.mp4";
	private String vid19 = "http://storage18.tunefiles.com/files/videos/2014/05/30/1401431025f01dc-240.mp4";
	private String vid20 = "http://storage18.tunefiles.com/files/videos/2014/05/16/1400203294d96b0-240.mp4";
	private String vid21 = "http://storage19.tunefiles.com/files/videos/2014/06/02/14017100799a87d-240.mp4";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, as in MainActivity.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView(R.layout.activity_video_player);
		txtPoemHeading=(TextView)findViewById(R.id.txtPoemHeading);
		btnBack = (ImageButton)findViewById(R.id.btnBack);
		String fontPath = "fonts/AlfaSlabOne-Regular.ttf";  
		tp = Typeface.createFromAsset(getAssets(), fontPath);
		txtPoemHeading.setTypeface(tp);
		// Find View
		videoview = (VideoView) findViewById(R.id.VideoView);
		// execute calls onPreExecute synchronously, so the progress dialog is up before the rest
		// of onCreate runs. onPostExecute runs later on this thread, after onCreate has returned.
		new StreamVideo().execute();
//****************************************************************  FOR AD MOB
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(MainActivity.AD_UNIT_ID);
		RelativeLayout lay = (RelativeLayout) findViewById(R.id.layout);
		lay.addView(adView);
		AdRequest adR = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adR);
//*********************************************************************		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same navigation as onBackPressed: MainActivity is recreated in a fresh task and
				// this player is removed with the old one.
				Intent myIntent = new Intent(VideoPlayer.this, MainActivity.class ); 
	        	  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent);
				
			}
		});
	}
	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(VideoPlayer.this, MainActivity.class ); 
  	  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(myIntent);
	}
	public void ConnectivityDialog(){
		// Called from onPostExecute when the connection check fails. The OK listener is empty, so
		// the button only dismisses the alert.
		new AlertDialog.Builder(VideoPlayer.this)
				.setTitle("No internet connectivity")
				.setMessage("Please connect wifi connection and try again.")
				.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.setIcon(R.drawable.alert)
				.show();
	}
	
	@Override
	protected void onDestroy() {
		// Close the progress dialog if the stream is still loading, and release the banner
		pDialog.dismiss();
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; this activity goes away because CLEAR_TASK empties
		// its task when MainActivity starts.
		Intent myIntent = new Intent(VideoPlayer.this, MainActivity.class ); 
  	  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(myIntent);
	}
	//=========================================== Loading Video File on Click
	private class StreamVideo extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
		      super.onPreExecute();			
			// Create a progressbar
			pDialog = new ProgressDialog(VideoPlayer.this);
			// Set progressbar title
			pDialog.setTitle("Connecting to Server");
			// Set progressbar message
			pDialog.setMessage("Loading, Please wait....");
			pDialog.setIndeterminate(false);
			// Show progressbar
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {			
			// No work happens off the UI thread. The task only defers setup to onPostExecute so
			// the dialog is shown first, and VideoView does the streaming itself.
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			// Everything in this method runs on the UI thread. An exception during setup closes
			// the dialog and is logged instead of propagating.
			try { 
				String VideoURL = "";
				// When there is no connection, the progress dialog is closed, the alert is shown
				// and nothing is set up.
				if(DetectConnection.checkInternetConnection(VideoPlayer.this))
					{
				// Example: Posi 10, set by tapping row 9, selects vid10 and the heading for that
				// story.
				switch (Posi) 
				{
				case 0:
					VideoURL = vid0;
					
					txtPoemHeading.setText("A Girl\u2019s Story");
					break;
				case 1:
					VideoURL = vid1;
					
					txtPoemHeading.setText("I Love School");
					break;
				case 2:
					VideoURL = vid2;
					txtPoemHeading.setText("Health in Your Hands");
					break;
				case 3:
					VideoURL = vid3;
					txtPoemHeading.setText("Saving A Life");
					break;
				case 4:
					VideoURL = vid4;
					txtPoemHeading.setText("Count Your Chickens");
					break;
				case 5:
					VideoURL = vid5;
					txtPoemHeading.setText("Reaching Out");
					break;
				case 6:
					VideoURL = vid6;
					txtPoemHeading.setText("Life has Changed");
					break;
				case 8:
					VideoURL = vid8;
					txtPoemHeading.setText("Dividing the Mango");
					break;
				case 9:
					VideoURL = vid9;
					txtPoemHeading.setText("Take Care of Girls");
					break;
				case 10:
					VideoURL = vid10;
					txtPoemHeading.setText("Meena and her Friend");
					break;
				case 11:
					VideoURL = vid11;
					txtPoemHeading.setText("The Girls Came Back");
					break;
				case 12:
					VideoURL = vid12;
					txtPoemHeading.setText("Meena in the City 1");
					break;
				case 13:
					VideoURL = vid13;
					txtPoemHeading.setText("Meena in the City 2");
					break;
				case 14:
					VideoURL = vid14;
					txtPoemHeading.setText("No injury during Flood");
					break;
				case 15:
					VideoURL = vid15;
					txtPoemHeading.setText("Pneumonia");
					break;
				case 16:
					VideoURL = vid16;
					txtPoemHeading.setText("Who is afraid of Bully");
					break;
				case 17:
					VideoURL = vid17;
					txtPoemHeading.setText("It can happen to anyone");
					break;
				case 18:
					VideoURL = vid18;
					txtPoemHeading.setText("Its got to be a Boy");
					break;
				case 19:
					VideoURL = vid19;
					txtPoemHeading.setText("Well Protect Ourselves");
					break;
				case 20:
					VideoURL = vid20;
					txtPoemHeading.setText("Say No to Dowry");
					break;
					}
				} else{
					pDialog.dismiss();
					ConnectivityDialog();
					return;
				}
					// Media Controller (Play, Pause, seekbar & progress)
				mediacontroller = new MediaController(VideoPlayer.this);
				// Anchoring to the VideoView places the controller bar over the video.
				mediacontroller.setAnchorView(videoview);
				// Get video Uri
				Uri video = Uri.parse(VideoURL);
				// Set media controller
				videoview.setMediaController(mediacontroller);
				// Set video Uri
				videoview.setVideoURI(video);
 
				// Preparation runs asynchronously after setVideoURI, so the progress dialog stays
				// up until the stream can play. show(0) keeps the controls visible until they are
				// hidden.
				videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
				{
						// Close the progress bar and play the video
						public void onPrepared(MediaPlayer mp) 
						{
							pDialog.dismiss();
							videoview.start();
							mediacontroller.show(0);
							mediacontroller.requestFocus();
						}
				});
			} catch (Exception e) {
				// The dialog must be closed here, because onPrepared, the usual place that closes
				// it, will not run when setup throws.
				pDialog.dismiss();
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}	
			// Reached on the connected path and after a caught exception; the no-connection branch
			// returns inside the try first.
			mediacontroller.requestFocus();
		}

		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.video_player, menu);
			return true;
		}
	}
}
