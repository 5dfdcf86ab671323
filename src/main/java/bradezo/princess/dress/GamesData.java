/*
 * Static app-wide values shared across activities: resource ids, the preferences file name, its
 * handles and the sound flag.
 */
package bradezo.princess.dress;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class GamesData {

    public static String PREFS_NAME;
    public static int backgroundButtonId;
    public static int previewId;
    public static int imageFillId;
    public static Integer sound;
    public static int showTipId;
    public static SharedPreferences settings;
    public static boolean SoundIsOn;
    public static SharedPreferences.Editor editor;
    public static String ApplicationId;

    /**
     * Reads PREFS_NAME, so that field must be set first. Start has already opened the same file by
     * the time it calls this, so the call only replaces both handles.
     */
    public static void init(Activity activity) {
        settings = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
    }
}
