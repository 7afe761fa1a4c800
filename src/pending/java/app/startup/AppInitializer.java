/*
 * Lazily created singleton that creates the Initializer classes named in a metadata Bundle, each
 * one after its dependencies, and caches the results by class. initializeComponent recurses
 * through dependencies() depth first. It tracks classes in progress in a shared set to detect
 * cycles, and consults initialized so each class is created once.
 */
package app.startup;

import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile lets the unlocked first check see a fully built instance.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashSet discoveredClasses;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Later calls get the first instance, whatever context they pass.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        // An entry counts only if its string value equals this resource string.
        String expectedMetadataValue = context.getString(2131820571);
        if (bundle != null) {
            try {
                HashSet keys = new HashSet();
                for (String key : bundle.keySet()) {
                    if (expectedMetadataValue.equals(bundle.getString(key, null))) {
                        // A matching key that names no loadable class ends discovery with the
                        // wrapped exception below.
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            discoveredClasses.add(cls);
                        }
                    }
                }
                // Includes classes kept from earlier calls; those already created just return
                // their cached value.
                for (Class cls : (HashSet<Class>) discoveredClasses) {
                    initializeComponent(cls, keys);
                }
            } catch (ClassNotFoundException e) {
                throw new M0.e_2(e);
            }
        }
    }

    public final Object initializeComponent(Class cls, HashSet set) {
        boolean isTraceEnabled = AppUtils.isTraceEnabled();
        try {
            if (isTraceEnabled) {
                Trace.beginSection(AppUtils.truncateTag(cls.getSimpleName()));
            }
            // Example: A depends on B and B depends on A. A enters the set, then B enters, then
            // B's dependency A is found there.
            if (set.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(cls)) {
                set.add(cls);
                try {
                    // Needs a no-arg constructor. Any Throwable from here on, including a cycle
                    // error from a dependency, is caught and rethrown wrapped.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class clsDependency = (Class) it.next();
                            if (!initialized.containsKey(clsDependency)) {
                                initializeComponent(clsDependency, set);
                            }
                        }
                    }
                    Object objCreate = initializer.create(context);
                    // Leaving the set before caching lets other paths reach this class later
                    // without a false cycle.
                    set.remove(cls);
                    initialized.put(cls, objCreate);
                    return objCreate;
                } catch (Throwable throwable) {
                    throw new M0.e_2(throwable);
                }
            }
            return initialized.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}
