/*
 * Static Unity Ads settings that Start fills in before it calls UnityAds.initialize.
 */
package bradezo.princess.dress;

public final class AdsData {

    public static String UnityGameId;
    public static String UnityRewarded;
    public static String UnityInterstitial;
    public static String UnityBanner;
    public static boolean UnityTestMode;

}
