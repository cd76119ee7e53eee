package adn.meena.eng.stories;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Tells the two screens whether the device is online
public class DetectConnection {
	// True only when the active network is connected; false when there is none
	public static boolean checkInternetConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
