/*
 * Records which stamp ids have been shown as rows of the showed_stamp table, in the same way
 * ClickedStamp tracks clicks in its own table.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.Iterator;

@Table(database = KaneheiWeightApp.class, name = "showed_stamp")
public class ShowedStamp extends Model {

    public ShowedStamp(){

    }

    public ShowedStamp(int _stampId){
        stampId = _stampId;
    }

    @PrimaryKey(name = "Id")
    public Long id;

    @Column(name = "stamp_id")
    public int stampId;

    /**
     * Joins each stored id, each followed by a comma; ids 1 and 4 give "1,4,", and an empty table
     * gives "".
     */
    public static String showShowedStamp(){
        String ret = "";
        Iterator iterator = Select.from(ShowedStamp.class).fetch().iterator();
        while(iterator.hasNext()) ret += ((ShowedStamp)iterator.next()).stampId + ",";
        return ret;
    }

    /**
     * Counts the rows that hold this id, so any number of duplicate rows still means shown.
     */
    public static boolean isStampShowed(int stamp_id) {
        return Select.from(ShowedStamp.class).where("stamp_id = ?", stamp_id).count() > 0;
    }

}
