/*
 * Declares the ReactiveAndroid database named KaneheiWeightApp at schema version 5, which the
 * model tables name through their @Table database attribute. It also declares Migration objects,
 * one per version step. Each migrate body is empty, so stepping between versions leaves the tables
 * unaltered.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.internal.database.migration.Migration;

@Database(name = "KaneheiWeightApp", version = 5)
public class KaneheiWeightApp {
    /**
     * Goes from version 3 down to 1, the only step here whose target is lower than its source.
     */
    public static final Migration MIGRATION_3_1 = new Migration(3, 1) {
        @Override
        public void migrate(SQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SQLiteDatabase database) {
        }
    };

    /**
     * Jumps from 3 straight to 5, alongside the separate 3-to-4 and 4-to-5 steps.
     */
    public static final Migration MIGRATION_3_5 = new Migration(3, 5) {
        @Override
        public void migrate(SQLiteDatabase database) {
        }
    };

}
