package net.sourceforge.ralsario.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class DateUtil {
    /**
     * The day of a millisecond time in the user's long date format.
     */
    public static String localeFormat(Context context, long time) {
        return DateFormat.getLongDateFormat(context).format(new Date(time));
    }
}
