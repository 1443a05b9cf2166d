package app.status2;

import android.content.Context;
import android.os.FileObserver;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class DirectoryObserver
        extends FileObserver {
    public Context context;

    @Override
    public final void onEvent(final int event, final String path) {
        // Only moves into the directory trigger work. That work runs on a coroutine so the
        // observer's event thread is not held.
        if (event == MOVED_TO) {
            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0,
                    (scope, continuation) -> InitPrefsJobKt.initPrefsJob(this, continuation), 3);
        }
    }

    public DirectoryObserver(String path, int eventMask) {
        super(path, eventMask);
    }
}
