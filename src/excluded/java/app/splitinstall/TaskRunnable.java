/*
 * Packs three unrelated deferred actions into one Runnable, chosen by the state value that each
 * constructor sets. State 0 republishes a SessionState with a new status through
 * SplitInstallListenerRegistry. State 1 starts a SystemForegroundService in the foreground, and
 * state 2 forwards a resize to a listener. The shared fields target, extra, id and flags change
 * meaning with state, so each case casts them back to the types its own constructor accepted.
 */
package app.splitinstall;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable {
    // Selects which of the merged tasks run() performs.
    public final int state;
    public final Object target;
    public final Object extra;
    public final int id;
    public final int flags;

    /**
     * Sets state 0; target is the registry to notify, extra is the state to copy, and id and flags
     * become the new state's status and flags.
     */
    public TaskRunnable(SplitInstallListenerRegistry target, SessionState extra, int id, int flags) {
        this.state = 0;
        this.target = target;
        this.extra = extra;
        this.id = id;
        this.flags = flags;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.state) {
            case 0:
                SessionState sessionState = (SessionState) this.extra;
                int sid = sessionState.sessionId;
                ArrayList extras = (ArrayList) sessionState.extras;
                // id and flags replace the status and flags. Session id, byte counts, module
                // names, languages, intent and extras carry over. For example, id 5 gives
                // listeners the same session and progress with status 5.
                int status = this.id;
                int flags = this.flags;
                long bytesDownloaded = ((SessionState) this.extra).bytesDownloaded;
                long totalBytesToDownload = ((SessionState) this.extra).totalBytes;
                List moduleNames = ((SessionState) this.extra).moduleNames;
                List languages = ((SessionState) this.extra).languages;
                PendingIntent resolutionIntent = ((SessionState) this.extra).pendingIntent;
                SessionState newState = new SessionState(sid, status, flags, bytesDownloaded, totalBytesToDownload, moduleNames, languages, resolutionIntent, extras);
                ((SplitInstallListenerRegistry) this.target).dispatchState(newState);
                return;
            case 1:
                // Chooses the call by API level: 31 and above and 29 to 30 each go to their own
                // helper with flags, while older releases call startForeground(id, notification)
                // and drop flags.
                if (Build.VERSION.SDK_INT >= 31) {
                    p2.e_2.a((SystemForegroundService) this.target, this.id, (Notification) this.extra, this.flags);
                    return;
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    p2.d_2.a((SystemForegroundService) this.target, this.id, (Notification) this.extra, this.flags);
                    return;
                } else {
                    ((SystemForegroundService) this.target).startForeground(this.id, (Notification) this.extra);
                    return;
                }
            default:
                // The id, the flags and the Bundle reach onActivityResized in that order.
                r.a_2 resizeListener = ((r.f_2) this.target).c;
                int i = this.flags;
                Bundle bundle = (Bundle) this.extra;
                resizeListener.onActivityResized(this.id, i, bundle);
                return;
        }
    }

    /**
     * Sets state 1; extra holds the Notification, and flags is only forwarded on API 29 and above.
     */
    public TaskRunnable(SystemForegroundService target, int id, Notification extra, int flags) {
        this.state = 1;
        this.target = target;
        this.id = id;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Sets state 2; the parameter order id, flags, bundle matches the order handed to
     * onActivityResized.
     */
    public TaskRunnable(r.f_2 target, int id, int flags, Bundle extra) {
        this.state = 2;
        this.target = target;
        this.id = id;
        this.flags = flags;
        this.extra = extra;
    }
}
