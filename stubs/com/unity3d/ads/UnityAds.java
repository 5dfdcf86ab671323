// Stand-in for the Unity Ads SDK, which cannot be had here: it serves no ads. Like the SDK it
// answers later on the main thread: initialize reports completion, load reports the placement
// loaded, show reports start and completion.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        mainThread.post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        mainThread.post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        mainThread.post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
