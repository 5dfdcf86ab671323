/*
 * An Application subclass that adds nothing to the default startup.
 */
package bradezo.princess.dress;

import android.app.Application;

public class AnalyticsMainApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
