// Stand-in for the ReActiveAndroid ORM, written for this app; the real work is done through android.database.sqlite.
package com.reactiveandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.Model;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.internal.database.table.TableInfo;

import java.util.ArrayList;
import java.util.List;

/** SELECT on one model's table: Select.from(X.class).where("col = ?", v).orderBy("col desc").fetch(). */
public final class Select<T extends Model> {
    private final TableInfo table;
    private String where;
    private String[] whereArgs;
    private String orderBy;

    private Select(Class<T> type) {
        table = TableInfo.of(type);
    }

    public static <T extends Model> Select<T> from(Class<T> type) {
        return new Select<>(type);
    }

    /** The WHERE text as given, its ? bound to the arguments as strings. */
    public Select<T> where(String where, Object... args) {
        this.where = where;
        whereArgs = toArgs(args);
        return this;
    }

    public Select<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public List<T> fetch() {
        return query(null);
    }

    /** The first matching row, or null. */
    public T fetchSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        return (int) DatabaseUtils.queryNumEntries(database(), TableInfo.quote(table.name), where, whereArgs);
    }

    private List<T> query(String limit) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = database().query(TableInfo.quote(table.name), null, where, whereArgs,
                null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                rows.add(table.<T>fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private SQLiteDatabase database() {
        return ReActiveAndroid.getDatabase(table.databaseClass).getDatabaseFor(table);
    }

    static String[] toArgs(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            strings[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return strings;
    }
}
