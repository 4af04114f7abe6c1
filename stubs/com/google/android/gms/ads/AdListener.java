// Plain stand-in for the Google Mobile Ads SDK (not served here): the listener that Custom extends.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
