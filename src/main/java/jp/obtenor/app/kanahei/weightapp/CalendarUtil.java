/*
 * Provides date helpers for Calendar values. They cover today's date at midnight, fixed and
 * resource-driven text formats whose parsers return null on failure, an int yyyymmdd packing and
 * its inverse, weekday string resources, and a day count between two dates.
 */
package jp.obtenor.app.kanahei.weightapp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {
    public static Calendar getNowDate() {
        Calendar now = Calendar.getInstance();
        Calendar result = Calendar.getInstance();
        // clear() wipes the time fields, so after set() the result is midnight today instead of
        // carrying the current hour and minute.
        result.clear();
        result.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return result;
    }

    public static String formatCalendar(Calendar calendar) {
        Date date = calendar.getTime();
        // This fixed pattern matches the one parseCalendar reads, so strings written here parse
        // back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date.getTime());
    }

    public static String formatCalendarOutput(Calendar calendar) {
        return formatCalendarOutput(calendar, R.string.common_date_3);
    }

    public static String formatCalendarOutput(Calendar calendar, int resourceId) {
        SimpleDateFormat sdf = new SimpleDateFormat(App.sContext.getResources().getString(resourceId));
        return sdf.format(calendar.getTime());
    }

    public static Calendar parseCalendar(String str) {
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar parseCalendarOutput(String str, int resourceId) {
        try {
            Date date = new SimpleDateFormat(App.sContext.getResources().getString(resourceId)).parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static int toYmd(Calendar calendar) {
        // MONTH is zero-based, hence the +1; the sum packs year, month and day into an int whose
        // numeric order matches date order.
        return calendar.get(Calendar.YEAR) * 10000 +
                (calendar.get(Calendar.MONTH) + 1) * 100 +
                calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Calendar toCalendar(int ymd) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Splits the packed value back apart and subtracts 1 to return to Calendar's zero-based
        // month; clear() first leaves the time at midnight.
        calendar.set(ymd / 10000, (ymd / 100) % 100 - 1, ymd % 100);
        return calendar;
    }

    public static int getWeekTextResource(Calendar calendar) {
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return R.string.sunday;
            case Calendar.MONDAY:
                return R.string.monday;
            case Calendar.TUESDAY:
                return R.string.tuesday;
            case Calendar.WEDNESDAY:
                return R.string.wednesday;
            case Calendar.THURSDAY:
                return R.string.thursday;
            case Calendar.FRIDAY:
                return R.string.friday;
            // Any unmatched value falls through to the Saturday case.
            default:
            case Calendar.SATURDAY:
                return R.string.saturday;
        }
    }

    public static int getTwoDayDuration(Calendar start, Calendar end) {
        int count = 0;
        // Advances start one day at a time until it is no longer before end, so the caller's start
        // is modified in place. The count is 0 when end is not after start, and a trailing partial
        // day counts as one.
        while (end.compareTo(start) > 0) {
            count++;
            start.add(Calendar.DATE, 1);
        }
        return count;
    }
}
