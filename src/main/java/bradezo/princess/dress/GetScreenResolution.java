package bradezo.princess.dress;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Reads the size and density of the default display.
 */
public final class GetScreenResolution {

    public static DisplayMetrics GetDispMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
