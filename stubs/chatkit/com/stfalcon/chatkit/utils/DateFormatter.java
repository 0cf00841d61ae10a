// Stand-in for ChatKit (com.stfalcon.chatkit): date formatting for message times and date headers.
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

    public enum Template {
        STRING_DAY_MONTH_YEAR("d MMMM yyyy"),
        TIME("HH:mm");

        private final String pattern;

        Template(String pattern) {
            this.pattern = pattern;
        }
    }

    /** Turns a date header's date into its text. */
    public interface Formatter {
        String format(Date date);
    }

    private DateFormatter() {
    }

    public static String format(Date date, Template template) {
        return date == null ? "" : new SimpleDateFormat(template.pattern, Locale.getDefault()).format(date);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(date, yesterday.getTime());
    }

    public static boolean isSameDay(Date first, Date second) {
        // A null date gives false in this stub, whereas ChatKit's DateFormatter.isSameDay throws
        // IllegalArgumentException.
        if (first == null || second == null) return false;
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
