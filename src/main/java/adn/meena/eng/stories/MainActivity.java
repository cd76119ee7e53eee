/*
 * Shows the list of stories, each row an icon and a title, under a banner ad, and hands the tapped
 * story to VideoPlayer. A tap maps the row position to a story number that skips 7, then writes
 * that number to the static VideoPlayer.Posi before the player starts. VideoPlayer reads its
 * choice from that shared static field, not from the Intent. The player is only started when
 * DetectConnection.checkInternetConnection passes; otherwise a dialog is shown. Back from the list
 * starts OurWork in a cleared task instead of just finishing.
 */
package adn.meena.eng.stories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// Story list with an AdMob banner
public class MainActivity extends Activity implements AdapterView.OnItemClickListener
     
{
	/**
	 * Package-private, so VideoPlayer can read this same value when it builds its own banner.
	 */
	static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	private static final String TAG = "AdFullScreen";
	private AdView adView;
	private InterstitialAd interstitialAd;
	
	Intent intent;
	// Declarations
	ListView meenaUrduListView;
	TextView txtlistViewHeading;
	String[] storyTitles;
	String[] storyDescriptions;
	/**
	 * The adapter writes this on every getView call, so it holds the icon of the row bound last,
	 * not of any fixed row.
	 */
	ImageView imgListViewIcon;
	/**
	 * Loaded once in onCreate and shared by the heading and, through the adapter, every row. It
	 * must be set before the adapter binds its first row.
	 */
	Typeface tp;
	// List of images
	int images[] = {R.drawable.img0, R.drawable.img1,R.drawable.img2,R.drawable.img3, R.drawable.img4,
			R.drawable.img5,R.drawable.img6, R.drawable.img8,R.drawable.img9, R.drawable.img10,
			R.drawable.img11,R.drawable.img12, R.drawable.img13,R.drawable.img14, R.drawable.img15,
			R.drawable.img16,R.drawable.img17, R.drawable.img18,R.drawable.img19, R.drawable.img20};
	
	/**
	 * Builds the screen in a fixed order: window feature, layout, banner, font, then the list.
	 * This order ensures tp exists before getView reads it. The adapter pairs storyTitles with the
	 * images array by position. That array has 20 entries and skips img7, as the story numbering
	 * in onItemClick skips 7.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView(R.layout.activity_main);
		//****************************************************************  FOR AD MOB
		adView = new AdView(this);
		// The banner is built in code and appended to the RelativeLayout found below, rather than
		// declared in the layout file.
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);
		layout.addView(adView);
		// The emulator is registered as a test device, so ad requests made from an emulator
		// receive test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		//*********************************************************************	
		txtlistViewHeading = (TextView)findViewById(R.id.txtlistViewHeading);
		String fontPath = "fonts/AlfaSlabOne-Regular.ttf";  
		tp = Typeface.createFromAsset(getAssets(), fontPath);
		txtlistViewHeading.setTypeface(tp);
		// Getting the titles from the string resources
		storyTitles= getResources().getStringArray(R.array.titles);
		// Getting reference to listview
		meenaUrduListView = (ListView)findViewById(R.id.meenaUrduListView);
		// Creating custom adapter object 
		MeenaUrduAdapter meenaUrduAdapter = new MeenaUrduAdapter(this, storyTitles, images);
		// Adding adapter to listview
		meenaUrduListView.setAdapter(meenaUrduAdapter);
		// OnItemclickListener event on each row on the list view
		meenaUrduListView.setOnItemClickListener(this);
	}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onStop() {
			super.onStop();
		}

		@Override
		protected void onDestroy() {
			// The banner is released before super.onDestroy, once this activity will not be shown
			// again.
			adView.destroy();
			super.onDestroy();	

		}

	// ********************** Open the video player for the clicked list item
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// There is no story 7: rows from 7 on show the stories from 8 on
		int story = position < 7 ? position : position + 1;
		// Posi Variable For Story Detection
		VideoPlayer.Posi = story;
		// Example: tapping row 9 gives story 10, so Posi becomes 10 before this check. Posi is
		// written even when the check fails and no player is started.
		if(DetectConnection.checkInternetConnection(this)){
				// Case 0 starts the player on top of this list, so Back returns to it. All the
				// other cases add NEW_TASK and CLEAR_TASK, which clear the task and remove this
				// activity. The player then relaunches it on Back. The story only reaches
				// VideoPlayer through the static Posi, not through the Intent.
				switch (story){
				case 0:
					Intent myIntent = new Intent(MainActivity.this, VideoPlayer.class ); 
					startActivity(myIntent);
					break;
				case 1:
					Intent myIntent1 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent1);
					break;
				case 2:
					Intent myIntent2 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent2);
					break;
				case 3:
					Intent myIntent3 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent3);
					break;
				case 4:
					Intent myIntent4 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent4);
					break;
				case 5:
					Intent myIntent5 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent5);
					break;
				case 6:
					Intent myIntent6 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent6);
					break;
				// There is no case 7, and the mapping above never produces 7. A story value above
				// 21 matches no case, so nothing is started.
				case 8:
					Intent myIntent8 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent8);
					break;
				case 9:
				Intent myIntent9 = new Intent(MainActivity.this, VideoPlayer.class );
					myIntent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent9);
					break;
				case 10:
					Intent myIntent10 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent10);
					break;
				case 11:
					Intent myIntent11 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent11);
					break;
				case 12:
					Intent myIntent12 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent12);
					break;
					
				case 13:
					Intent myIntent13 = new Intent(MainActivity.this, VideoPlayer.class );
					myIntent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent13);
					break;
				case 14:
					Intent myIntent14 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent14);
					break;
				case 15:
					Intent myIntent15 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent15);
					break;
				case 16:
					Intent myIntent16 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent16);
					break;
					
				case 17:
					Intent myIntent17 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent17);
					break;
					
				case 18:
					Intent myIntent18 = new Intent(MainActivity.this, VideoPlayer.class ); 
					myIntent18.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(myIntent18);
					break;
		          case 19:
		        	  Intent myIntent19 = new Intent(MainActivity.this, VideoPlayer.class ); 
		        	  myIntent19.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(myIntent19);
				       break;
		          case 20:
		        	  Intent myIntent20 = new Intent(MainActivity.this, VideoPlayer.class ); 
		        	  myIntent20.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(myIntent20);
				       break;
		          // Story 21 is reached from row 20, since rows from 7 on are shifted up by one.
		          case 21:
		        	  Intent myIntent21 = new Intent(MainActivity.this, VideoPlayer.class ); 
		        	  myIntent21.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(myIntent21);
				       break;
				}
			}
			else{
				// Only informs the user; Posi already holds the tapped story but nothing reads it
				// until a player starts.
				ConnectivityDialog();
			}

	}
	//***************************** Shown when there is no internet connection
	public void ConnectivityDialog(){
	    // Builds and shows the alert in one chain. The OK listener has an empty body, so the
	    // button only closes the dialog.
	    new AlertDialog.Builder(MainActivity.this)
	    		.setTitle("No internet Connectivity")
	    		.setMessage("Please connect internet connection and try again.")
	    		.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
	    		.setIcon(android.R.drawable.ic_dialog_alert)
	    		.show();
	}
	
	@Override
	public void onBackPressed() {
		// NEW_TASK with CLEAR_TASK replaces the whole back stack with OurWork. super.onBackPressed
		// is not called, so this activity is removed by the cleared task rather than by finishing.
		Intent myIntent = new Intent(MainActivity.this, OurWork.class ); 
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(myIntent);
	}
	// Creating custom adapter to show icons and list items
	class MeenaUrduAdapter extends ArrayAdapter<String> 
	{
		Context context;
		int[] images;
		String[] titleArray;
		MeenaUrduAdapter(Context c, String[] titleArray,int images[]) 
		{
			// Passes the row layout and its TextView id to ArrayAdapter, so the row count and
			// items come from titleArray. images must therefore have at least as many entries as
			// titleArray for getView to index it by position.
			super(c, R.layout.single_row_title, R.id.textView1, titleArray);
			this.context = c;
			this.images = images;
			this.titleArray = titleArray;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// Reuses the recycled row when ListView supplies one and inflates only when
			// convertView is null. attachToRoot is false because ListView adds the row to itself.
			View row = convertView;
			if(row == null){
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Get single_row_title.xml file for each row in ListView
				row = inflater.inflate(R.layout.single_row_title, parent, false);
			}
			// finding views
			imgListViewIcon = (ImageView) row.findViewById(R.id.imageView1);
			// Both views are looked up again on every bind, because the row is not given a holder.
			TextView txtListViewTitles = (TextView) row.findViewById(R.id.textView1);
			// Set Font to all Text
			txtListViewTitles.setTypeface(tp);
			// Set data to views
			imgListViewIcon.setImageResource(images[position]);
			// Example: position 7 shows titleArray[7] with images[7], which is img8.
			txtListViewTitles.setText(titleArray[position]);
			return row;
		}
	}
}
