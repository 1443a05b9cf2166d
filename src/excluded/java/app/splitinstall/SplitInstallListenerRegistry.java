/*
 * Keeps one process-wide registry of session listeners and hands each SessionState to all of them.
 * It also keeps a RegistryReceiver registered on the context only while there is something to
 * deliver to. getInstance builds the single instance lazily under the class lock. updateReceiver
 * must be called after registered or pendingListeners change: it registers the receiver when
 * either is set and unregisters it once both are clear. dispatchState notifies listeners first, in
 * insertion order, then pendingListeners, in no fixed order.
 */
package app.splitinstall;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compat.ReceiverCompat;
import app.listeners.SessionListener;
import app.logging.ErrorHandler;
import app.receiver.RegistryReceiver;
import app.updates.SessionCallback;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class SplitInstallListenerRegistry {
    /**
     * getInstance creates this once, on its first call, and returns the same object on every later
     * call, ignoring the context passed then.
     */
    public static SplitInstallListenerRegistry instance;
    public final Context context;
    public final StateDispatcher dispatcher;
    public final Handler handler;
    public final ErrorHandler logger;
    /**
     * Insertion-ordered, so dispatchState calls these SessionCallbacks in the order they were
     * added.
     */
    public final LinkedHashSet listeners;
    /**
     * Together with registered, its emptiness decides whether updateReceiver keeps the receiver
     * alive; entries are cast to SessionListener on dispatch.
     */
    public final HashSet pendingListeners;
    public final IntentFilter receiverFilter;
    public RegistryReceiver receiver;
    /**
     * volatile so a value set on one thread is visible to updateReceiver on another.
     */
    public volatile boolean registered;

    public SplitInstallListenerRegistry(Context context) {
        DefaultStateDispatcher defaultDispatcher = DefaultStateDispatcher.INSTANCE;
        ErrorHandler errorHandler = new ErrorHandler("SplitInstallListenerRegistry", 4);
        IntentFilter filter = new IntentFilter("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService");
        HashSet pendingListeners = new HashSet();
        this.pendingListeners = pendingListeners;
        this.receiver = null;
        this.registered = false;
        this.logger = errorHandler;
        this.receiverFilter = filter;
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context and falls back to the given one only when
        // getApplicationContext returns null.
        this.context = applicationContext != null ? applicationContext : context;
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new LinkedHashSet();
        this.dispatcher = defaultDispatcher;
    }

    public static synchronized SplitInstallListenerRegistry getInstance(Context context) {
        if (instance == null) {
            DefaultStateDispatcher defaultDispatcher = DefaultStateDispatcher.INSTANCE;
            instance = new SplitInstallListenerRegistry(context);
        }
        return instance;
    }

    public final void updateReceiver() {
        // Registers only when a receiver is needed and none exists yet, so repeated calls never
        // register a second receiver.
        if ((this.registered || !this.pendingListeners.isEmpty()) && this.receiver == null) {
            RegistryReceiver registryReceiver = new RegistryReceiver(this, 2);
            this.receiver = registryReceiver;
            // API 33 and above go through ReceiverCompat; older releases use the two-argument
            // registerReceiver.
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverCompat.register(this.context, registryReceiver, this.receiverFilter);
            } else {
                this.context.registerReceiver(registryReceiver, this.receiverFilter);
            }
        }
        // Still needed, so keep the receiver; otherwise unregister it and null the field so a
        // later call can register afresh.
        if (this.registered || !this.pendingListeners.isEmpty()) {
            return;
        }
        RegistryReceiver registryReceiver2 = this.receiver;
        if (registryReceiver2 != null) {
            this.context.unregisterReceiver(registryReceiver2);
            this.receiver = null;
        }
    }

    public final void dispatchState(SessionState state) {
        synchronized (this) {
            // Iterates over a copy, so a callback that adds or removes listeners inside
            // onStateUpdate cannot cause a ConcurrentModificationException.
            Iterator it = new LinkedHashSet(this.listeners).iterator();
            while (it.hasNext()) {
                ((SessionCallback) it.next()).onStateUpdate(state);
            }
            synchronized (this) {
                // Same copy-then-iterate rule for the pending set, which runs only after every
                // ordered listener has been notified.
                Iterator it2 = new HashSet(this.pendingListeners).iterator();
                while (it2.hasNext()) {
                    SessionListener sessionListener = (SessionListener) it2.next();
                    sessionListener.onStateUpdate(state);
                }
            }
        }
    }
}
