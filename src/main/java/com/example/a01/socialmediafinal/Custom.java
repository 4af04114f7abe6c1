/*
 * Shows a list of site names with their icons and can pop up an interstitial ad. onCreate pairs
 * each entry of web with the drawable at the same index in imageId, wraps each pair in an
 * ImageModel, and hands the list to CustomAdepter for the ListView. When Global.isAdVisible is
 * set, loadAds requests an interstitial, and its listener shows the ad as soon as it finishes
 * loading.
 */
package com.example.a01.socialmediafinal;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Custom extends Activity {
    ListView lv;
    private ArrayList<ImageModel> imageModelArrayList;
    private CustomAdepter customAdepter;
    /**
     * Replaced with a new instance on every loadAds call.
     */
    InterstitialAd interstitial;

    /**
     * Shows the ad unprompted the moment it loads. If loading fails, nothing happens.
     */
    public void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
        // The listener is attached after loadAd has been called, and the ad is displayed only from
        // its onAdLoaded callback.
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown only if isLoaded confirms it, which guards against showing an ad
                // that is not ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });

    }



    /**
     * The order here must match imageId index for index, because populateList pairs web[i] with
     * imageId[i]. Both arrays hold 57 entries.
     */
    String[] web = {
            "GOOGLE",
            "BING SERCH",
            "YAHOO",
            "BOX",
            "GOOGLE DRIVE",
            "DROP BOX",
            "GMAIL",
            "OUTLOOK",
            "YAHOO MAIL",
            "FACEBOOK",
            "TWITTER",
            "GOOGLE PLUS",
            "YOUTUBE",
            "LINKEDIN",
            "INSTAGRAM",
            "SNAPCHAT",
            "QUARA",
            "REDDIT",
            "VINE",
            "CLASSMATE",
            "STUMBLEUPON",
            "PHOTO",
            "BEBO",
            "TUMBLR",
            "KOHTAKTE",
            "HI5",
            "BLACK PLANET",
            "DOUBAN",
            "MYSPACE",
            "FLIXTER",
            "HABBO",
            "PINTEREST",
            "TWOO",
            "TAGGED",
            "LAST.FM",
            "QZONE",
            "MEETUP",
            "MIXI",
            "MYLIFE",
            "NETLOG",
            "XANGA",
            "RENREN",
            "CYWORLD,",
            "DECIANTART",
            "FOTOLOG",
            "FOURSOUARE",
            "GAIAONLINE",
            "SKYROCK",
            "SKYPE",
            "AMAZON",
            "EBAY",
            "REVERBNATION",
            "SOUNDCLOUD",
            "MEET ME",
            "CHANET",
            "MY HERITAGE",
            "ZORPIA"
    };
    /**
     * Drawables in the same order as web. Changing the order of either array alone attaches icons
     * to the wrong names.
     */
    int[] imageId = {
            R.drawable.google,
            R.drawable.bing,
            R.drawable.yahoo,
            R.drawable.box,
            R.drawable.drive,
            R.drawable.dropbox,
            R.drawable.gmail,
            R.drawable.outlook,
            R.drawable.yahoomail,
            R.drawable.facebook,
            R.drawable.twitter,
            R.drawable.googleplus,
            R.drawable.youtube,
            R.drawable.linkedin,
            R.drawable.instagram,
            R.drawable.snapchat,
            R.drawable.quora,
            R.drawable.reddit,
            R.drawable.vine,
            R.drawable.classmates,
            R.drawable.stumbleupon_logo,
            R.drawable.badoo,
            R.drawable.bebo,
            R.drawable.tumblr,
            R.drawable.kohtakte,
            R.drawable.hi5,
            R.drawable.blackplanet,
            R.drawable.douban,
            R.drawable.myspace,
            R.drawable.flixster,
            R.drawable.habbo,
            R.drawable.pinterest,
            R.drawable.twoo,
            R.drawable.tagged,
            R.drawable.lastfm,
            R.drawable.qzone,
            R.drawable.meetup,
            R.drawable.mixi,
            R.drawable.mylife,
            R.drawable.netlog,
            R.drawable.xanga,
            R.drawable.renren,
            R.drawable.cyworld,
            R.drawable.deviantart,
            R.drawable.fotolog,
            R.drawable.foursquare,
            R.drawable.gaiaonline,
            R.drawable.skyrock,
            R.drawable.skype,
            R.drawable.amazon,
            R.drawable.ebay,
            R.drawable.reverbnation,
            R.drawable.soundcloud,
            R.drawable.meetme,
            R.drawable.chanel,
            R.drawable.myheritage,
            R.drawable.zorpia


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        lv = (ListView) findViewById(R.id.lv);

        // The list must be built before the adapter is created, because the adapter receives this
        // exact list.
        imageModelArrayList = populateList();
// Logs the number of list entries, 57 with the arrays as they are.
Log.d("Custom", imageModelArrayList.size() + "");
        customAdepter = new CustomAdepter(Custom.this, imageModelArrayList);
        lv.setAdapter(customAdepter);

        // Read on each onCreate, so the ad only loads if the flag is true when the screen is
        // created.
        if (Global.isAdVisible) {
            loadAds();
        }




    }

    private ArrayList<ImageModel> populateList() {

        ArrayList<ImageModel> list = new ArrayList<>();

        // The bound is fixed at 57 rather than taken from the array lengths. An entry added to
        // both arrays stays hidden until this number is raised, and a bound above either length
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 57; i++) {
            ImageModel imageModel = new ImageModel();

            imageModel.setName(web[i]);

            imageModel.setImage_drawable(imageId[i]);

            list.add(imageModel);
        }

        return list;
    }


}
