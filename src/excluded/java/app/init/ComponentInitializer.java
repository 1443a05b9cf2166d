/*
 * Process-wide registry that finds component classes listed in a Bundle and creates each one once,
 * after its dependencies. discoverComponents records matching AppComponent classes, then passes
 * each one to initializeComponent. That method builds dependencies depth-first and caches each
 * result in components. It uses a per-run set of in-progress classes to detect cycles. All
 * creation runs under the instance's monitor, with a trace section around each class.
 */
package app.init;

import app.callbacks2.ClickHandler;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.bumptech.glide.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComponentInitializer {
    public static volatile ComponentInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashMap components;
    public final HashSet discoveredComponents;

    public ComponentInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredComponents = new HashSet();
        this.components = new HashMap();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance. Only the first caller's context is used, and later contexts are ignored.
     */
    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        // bundle entries whose value equals this string name component classes
        String string = this.appContext.getString(2132017265);
        // A null bundle means nothing is discovered and nothing is initialized.
        if (bundle == null) {
            return;
        }
        try {
            HashSet hashSet = new HashSet();
            Iterator<String> it2 = bundle.keySet().iterator();
            while (true) {
                boolean hasNext = it2.hasNext();
                HashSet hashSet2 = this.discoveredComponents;
                // After every key is scanned, each class discovered so far is initialized, and one
                // in-progress set is shared across the whole run.
                if (!hasNext) {
                    Iterator it3 = hashSet2.iterator();
                    while (it3.hasNext()) {
                        initializeComponent((Class) it3.next(), hashSet);
                    }
                    return;
                }
                String next = it2.next();
                if (string.equals(bundle.getString(next, null))) {
                    // A listed name that cannot be loaded aborts discovery with the
                    // ClassNotFoundException wrapped in ClickHandler. Loaded classes that are not
                    // AppComponent subtypes are skipped.
                    Class<?> cls = Class.forName(next);
                    if (AppComponent.class.isAssignableFrom(cls)) {
                        hashSet2.add(cls);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            throw new ClickHandler(e);
        }
    }

    /**
     * Returns the cached result for cls or builds it. hashSet holds the classes whose creation is
     * under way in the current call chain.
     */
    public final synchronized Object initializeComponent(Class cls, HashSet hashSet) {
        boolean isTracing = c_2.s();
        Object obj;
        try {
            if (isTracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Example: A depends on B and B depends on A. Initializing A adds A to the set,
            // recursion into B adds B, and B's dependency A is then found already in the set.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.components;
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Components need a no-argument constructor. Any failure from here on,
                    // including a nested call's cycle IllegalStateException, is rethrown wrapped
                    // in ClickHandler.
                    AppComponent appComponent = (AppComponent) cls.getDeclaredConstructor(null).newInstance(null);
                    List listDependencies = appComponent.dependencies();
                    if (!listDependencies.isEmpty()) {
                        for (Class cls2 : (List<Class>) listDependencies) {
                            if (!hashMap.containsKey(cls2)) {
                                initializeComponent(cls2, hashSet);
                            }
                        }
                    }
                    Object objCreate = appComponent.create(this.appContext);
                    // cls leaves the in-progress set only after create succeeds, so it stays
                    // marked while its own dependencies are built.
                    hashSet.remove(cls);
                    hashMap.put(cls, objCreate);
                    obj = objCreate;
                } catch (Throwable th) {
                    throw new ClickHandler(th);
                }
            } else {
                obj = hashMap.get(cls);
            }
        } catch (Throwable th2) {
            // The trace section is closed before the error propagates, so sections stay balanced
            // on failure.
            Trace.endSection();
            throw th2;
        }
        Trace.endSection();
        return obj;
    }
}
