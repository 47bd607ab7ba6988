// Stand-in for the ReActiveAndroid ORM, written for this app; the real work is done through android.database.sqlite.
package com.reactiveandroid.internal.database;

import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.internal.database.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** One database to open: the @Database class, its file name and version, and its migrations. */
public final class DatabaseConfig {
    public final Class<?> databaseClass;
    public final String fileName;
    public final int version;
    public final List<Migration> migrations;

    private DatabaseConfig(Builder builder) {
        Database database = builder.databaseClass.getAnnotation(Database.class);
        if (database == null) {
            throw new IllegalArgumentException(builder.databaseClass.getName() + " has no @Database annotation");
        }
        databaseClass = builder.databaseClass;
        fileName = database.name().endsWith(".db") ? database.name() : database.name() + ".db";
        version = database.version();
        migrations = Collections.unmodifiableList(new ArrayList<>(builder.migrations));
    }

    public static final class Builder {
        private final Class<?> databaseClass;
        private final List<Migration> migrations = new ArrayList<>();

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
