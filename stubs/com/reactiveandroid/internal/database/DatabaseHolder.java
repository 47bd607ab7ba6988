// Stand-in for the ReActiveAndroid ORM, written for this app; the real work is done through android.database.sqlite.
package com.reactiveandroid.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.reactiveandroid.internal.database.migration.Migration;
import com.reactiveandroid.internal.database.table.TableInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * One open database file. Each model's table is created (if missing) the first time the model
 * is queried or saved; upgrades run the configured migrations from the old version to the new.
 */
public final class DatabaseHolder {
    private final DatabaseConfig config;
    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> createdTables = new HashSet<>();

    public DatabaseHolder(Context context, final DatabaseConfig config) {
        this.config = config;
        helper = new SQLiteOpenHelper(context, config.fileName, null, config.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created per model on first use.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(db, oldVersion, newVersion);
            }
        };
        // The app copies the database file itself, so keep all data in the one file (no WAL).
        helper.setWriteAheadLoggingEnabled(false);
    }

    /** Steps from oldVersion towards newVersion, each time taking the migration that goes furthest. */
    private void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        int version = oldVersion;
        while (version < newVersion) {
            Migration step = null;
            for (Migration migration : config.migrations) {
                if (migration.startVersion == version && migration.endVersion > version
                        && migration.endVersion <= newVersion
                        && (step == null || migration.endVersion > step.endVersion)) {
                    step = migration;
                }
            }
            if (step == null) {
                throw new IllegalStateException("No migration from version " + version + " to "
                        + newVersion + " for " + config.fileName);
            }
            step.migrate(db);
            version = step.endVersion;
        }
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    /** The database, with the table for this model created if it is not there yet. */
    public synchronized SQLiteDatabase getDatabaseFor(TableInfo table) {
        SQLiteDatabase db = getWritableDatabase();
        if (!createdTables.contains(table.type)) {
            db.execSQL(table.createTableSql());
            createdTables.add(table.type);
        }
        return db;
    }

    public synchronized void close() {
        helper.close();
        createdTables.clear();
    }
}
