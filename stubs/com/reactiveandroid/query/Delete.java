// Stand-in for the ReActiveAndroid ORM, written for this app; the real work is done through android.database.sqlite.
package com.reactiveandroid.query;

import com.reactiveandroid.Model;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.internal.database.table.TableInfo;

/** DELETE on one model's table: Delete.from(X.class).where("id = ?", id).execute(). */
public final class Delete {
    private final TableInfo table;
    private String where;
    private String[] whereArgs;

    private Delete(Class<? extends Model> type) {
        table = TableInfo.of(type);
    }

    public static Delete from(Class<? extends Model> type) {
        return new Delete(type);
    }

    /** The WHERE text as given, its ? bound to the arguments as strings. */
    public Delete where(String where, Object... args) {
        this.where = where;
        whereArgs = Select.toArgs(args);
        return this;
    }

    /** Deletes the matching rows (every row without where) and returns how many went. */
    public int execute() {
        return ReActiveAndroid.getDatabase(table.databaseClass).getDatabaseFor(table)
                .delete(TableInfo.quote(table.name), where, whereArgs);
    }
}
