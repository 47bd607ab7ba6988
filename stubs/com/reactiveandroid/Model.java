// Stand-in for the ReActiveAndroid ORM, written for this app; the real work is done through android.database.sqlite.
package com.reactiveandroid;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.internal.database.table.TableInfo;

/** Base class of @Table models; fields are mapped by @PrimaryKey and @Column. */
public abstract class Model {

    /** Inserts the row when the primary key is null (and stores the new id), otherwise updates it. */
    public void save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = ReActiveAndroid.getDatabase(table.databaseClass).getDatabaseFor(table);
        Long id = table.getId(this);
        if (id == null) {
            table.setId(this, db.insertOrThrow(TableInfo.quote(table.name), null, table.toValues(this)));
        } else {
            db.update(TableInfo.quote(table.name), table.toValues(this),
                    TableInfo.quote(table.primaryKeyName) + " = ?", new String[]{id.toString()});
        }
    }
}
