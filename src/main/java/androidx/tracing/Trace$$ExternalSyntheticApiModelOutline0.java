/*
 * Static helpers that each make one Android framework call: building a tracing config, saving
 * styleable attribute data for a view, creating a job content trigger, setting the MIME types an
 * editor accepts, or starting a foreground service with a type. The methods share no state and do
 * no checks of their own; each passes its arguments through unchanged.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.webkit.TracingConfig;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    /**
     * Passes the context, styleable array, attribute set, typed array, default style attribute and
     * default style resource to the view's own method in the same order.
     */
    public static /* synthetic */ void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Does the same forwarding as the RecyclerView overload, for a ViewPager2.
     */
    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Passes flags as given; the constructor decides which bit values it accepts.
     */
    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array also show in the
     * editor info.
     */
    public static /* synthetic */ void m(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static /* synthetic */ void m(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        // Uses the three-argument startForeground, which also takes a foreground service type.
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }
}
