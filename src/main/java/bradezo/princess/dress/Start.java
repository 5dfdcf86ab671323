/*
 * Launch activity that sets shared configuration and then hands off to Main. onCreate fixes
 * portrait full-screen mode, fills AdsData, starts Unity Ads initialization with itself as
 * listener, and commits privacy metadata with consent set to false. It then fills GamesData, reads
 * the saved sound flag and starts Main. It finishes itself when it resumes after
 * Main.isMainFinished is set, and onDestroy writes SoundIsOn back to the preferences.
 */
package bradezo.princess.dress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

@SuppressWarnings("ALL")
public class Start extends Activity implements IUnityAdsInitializationListener {

    /**
     * Set in onResume, just before this activity finishes, when Main.isMainFinished is found true.
     */
    static boolean isAppFinished = false;
    /**
     * onCreate sets this 60000 ms before the current elapsedRealtime, so the last interstitial
     * counts as a minute old at launch.
     */
    public static long mLastInterstitialTime = 0L;
    Configuration PortraitConfig;


    /**
     * Passes the configuration captured in onCreate instead of newConfig, so the superclass always
     * gets that one.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(PortraitConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        System.gc();

        // Unity Ads
        AdsData.UnityGameId = "YOUR_UNITY_GAME_ID";
        AdsData.UnityRewarded = "rewardedVideo";
        AdsData.UnityInterstitial = "video";
        AdsData.UnityBanner = "banner";
        AdsData.UnityTestMode = false;

        // Both listener callbacks below are empty, so nothing in this activity waits for or reacts
        // to initialization.
        UnityAds.initialize(getApplicationContext(), AdsData.UnityGameId, AdsData.UnityTestMode, this);

        final MetaData metaData = new MetaData(this);
        metaData.set("user.nonbehavioral", true);
        metaData.commit();
        // One false value is sent for the pipl, privacy and gdpr consent keys, and each MetaData
        // is committed on its own.
        final Boolean consent = false;

        final MetaData pipl = new MetaData(this);
        pipl.set("pipl.consent", consent);
        pipl.commit();

        final MetaData privacyMeta = new MetaData(this);
        privacyMeta.set("privacy.consent", consent);
        privacyMeta.commit();
        final MetaData gdprMeta = new MetaData(this);
        gdprMeta.set("gdpr.consent", consent);
        gdprMeta.commit();
        //Main Data
        GamesData.PREFS_NAME = "PrincessDressPrefsFile";
        GamesData.ApplicationId = "bradezo.princess.dress";
        // Opens the preferences directly; GamesData.init below opens the same file again.
        GamesData.settings = getSharedPreferences(GamesData.PREFS_NAME, Context.MODE_PRIVATE);
        GamesData.editor = GamesData.settings.edit();

        GamesData.sound = R.raw.sound;
        GamesData.showTipId = R.layout.show_tip;
        GamesData.imageFillId = R.id.Image1;
        GamesData.previewId = R.drawable.preview;
        GamesData.backgroundButtonId = R.drawable.mc;
        GamesData.init(Start.this);

        PortraitConfig=getResources().getConfiguration();
        mLastInterstitialTime=SystemClock.elapsedRealtime()-60000;
        // Sound defaults to on when no value has been saved yet.
        GamesData.SoundIsOn = GamesData.settings.getBoolean("SoundIsOn", true);
        startGame();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Main.isMainFinished) {
            isAppFinished = true;
            this.finish();
            return;
        }
    }
    /**
     * Saves the sound flag with a synchronous commit before teardown.
     */
    @Override
    public void onDestroy() {
        GamesData.editor.putBoolean("SoundIsOn", GamesData.SoundIsOn);
        GamesData.editor.commit();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        this.finish();
        return;
    }
    /**
     * Launches Main without finishing this activity; onResume closes it later, once
     * Main.isMainFinished is set.
     */
    private void startGame()
    {
        Intent i=new Intent(this, Main.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void onInitializationComplete() {
        
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }
}
