// A plain stand-in for the Google Mobile Ads SDK, which is not served here: it only lets the app run.
package com.google.android.gms.ads;

public class InterstitialAd {
}
