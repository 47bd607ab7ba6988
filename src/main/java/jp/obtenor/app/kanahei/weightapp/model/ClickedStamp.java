/*
 * Persists which stamp ids have been clicked as rows of the clicked_stamp table through
 * ReactiveAndroid, and answers lookups with static queries on that table.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.Iterator;

@Table(database = KaneheiWeightApp.class, name = "clicked_stamp")
public class ClickedStamp extends Model {

    @PrimaryKey(name = "Id")
    public Long id;

    @Column(name = "stamp_id")
    public int stampId;

    public ClickedStamp(){}
    public ClickedStamp(int _stampId){
        stampId = _stampId;
    }

    /**
     * Returns true when at least one row holds this id, so saving the same id twice still reads as
     * one clicked state.
     */
    public static boolean isStampClicked(int stamp_id) {
        return Select.from(ClickedStamp.class).where("stamp_id = ?", stamp_id).count() > 0;
    }

    /**
     * Joins every stored id, each followed by a comma; rows 3 and 5 give "3,5,", and an empty
     * table gives "".
     */
    public static String showClickedStamp() {
        String ret = "";
        Iterator iterator = Select.from(ClickedStamp.class).fetch().iterator();
        while (iterator.hasNext()) ret += ((ClickedStamp) iterator.next()).stampId + ",";
        return ret;
    }
}
