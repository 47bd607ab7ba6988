/*
 * Mutable holder for one calendar cell: its date, the stamp shown (-1 when there is none) and
 * three mark flags. The no-argument constructor leaves isEmpty true, which is the state for a cell
 * with no data.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import java.util.Calendar;

public class CalendarDate {
    public Calendar calendar = null;
    public int stampNumber = -1;
    public boolean isPotty = false;
    public boolean isMoon = false;
    public boolean isHeart = false;
    public boolean isEmpty = true;

    public CalendarDate() {
    }

    public CalendarDate(Calendar calendar, int stampNumber, boolean isPotty, boolean isMoon, boolean isHeart, boolean isEmpty) {
        this.calendar = calendar;
        this.stampNumber = stampNumber;
        this.isPotty = isPotty;
        this.isMoon = isMoon;
        this.isHeart = isHeart;
        this.isEmpty = isEmpty;
    }
}
