package app.status2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.recovery2.BaseRecoveryObserver;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

/**
 * Fans a directory watch out over a list of per-subdirectory observers.
 */
public final class WatcherManager
        extends BaseRecoveryObserver {
    public Context context2;
    public List<SubdirEventObserver> observers;
    public String path;
    public boolean reported;
    public int eventMask;

    @Override
    public final void handleEvent(int event, String path) {
        // Only the first move or delete is acted on; every later event returns here until
        // reported is cleared.
        if (reported) {
            return;
        }
        // 128 and 512 are the FileObserver MOVED_TO and DELETE event codes
        if ((event == 128)
                || (event == 512)) {
            reported = true;
            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0,
                    (scope, continuation) -> MoveAfterDelayJobKt.moveAfterDelayJob(continuation), 3);
            // Posted on the main thread 4000 ms after that event: clears reported.
            new Handler(Looper.getMainLooper()).postDelayed(() -> reported = false, 4000);
        }
    }

    @Override
    public final void startWatching() {
        // The scan runs on a coroutine, so this returns before any observer has been added.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(
                Dispatchers.getIO()), null, 0,
                (scope, continuation) -> ScanDirectoriesJobKt.scanDirectoriesJob(
                        this, continuation), 3);
    }

    @Override
    public final void stopWatching() {
        // A failing observer is logged and the rest still stop. The list is emptied afterwards, so
        // a later start begins with no observers.
        for (SubdirEventObserver observer
                : observers) {
            try {
                observer.stopWatching();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        observers.clear();
    }

    public WatcherManager(String path, Context context) {
        super(path, context);
        this.path = path;
        this.context2 = context;
        this.eventMask = ALL_EVENTS;
    }
}
