// Stand-in for the ReActiveAndroid ORM, written for this app; the real work is done through android.database.sqlite.
package com.reactiveandroid;

import com.reactiveandroid.internal.database.DatabaseConfig;
import com.reactiveandroid.internal.database.DatabaseHolder;

import java.util.HashMap;
import java.util.Map;

/** Holds the open databases, keyed by their @Database class. */
public final class ReActiveAndroid {
    private static final Map<Class<?>, DatabaseHolder> databases = new HashMap<>();

    private ReActiveAndroid() {
    }

    public static synchronized void init(ReActiveConfig config) {
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            DatabaseHolder old = databases.put(databaseConfig.databaseClass,
                    new DatabaseHolder(config.context, databaseConfig));
            if (old != null) {
                old.close();
            }
        }
    }

    public static synchronized DatabaseHolder getDatabase(Class<?> databaseClass) {
        DatabaseHolder holder = databases.get(databaseClass);
        if (holder == null) {
            throw new IllegalStateException("Database " + databaseClass.getName()
                    + " is not initialised; call ReActiveAndroid.init first");
        }
        return holder;
    }

    /** Closes every database file; init opens them again. */
    public static synchronized void destroy() {
        for (DatabaseHolder holder : databases.values()) {
            holder.close();
        }
        databases.clear();
    }
}
