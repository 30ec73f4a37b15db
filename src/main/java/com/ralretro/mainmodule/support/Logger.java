/*
 * Static helpers for dp conversion, date strings and logging. log and logWithLevel pass the
 * message to a LogRunnable on the activity's UI thread, while logStackTrace writes straight to
 * logcat from the calling thread.
 */
package com.ralretro.mainmodule.support;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ralretro.mainmodule.activity.BaseAdActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Logger {

    /**
     * Scales by densityDpi / 160, so 10dp at 480 dpi gives 10 * 3 = 30 pixels.
     */
    public static float dpToPixels(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static String formatDate(String format) {
        try {
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.format(date);
        } catch (Exception err) {
            Calendar calendar = Calendar.getInstance();
            return "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH)) + calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    public static void log(Context context, String tag, String message) {
        logWithLevel(context, tag, message, LogLevel.DEBUG);
    }

    /**
     * context must be a BaseAdActivity, or the cast throws ClassCastException.
     */
    public static void logWithLevel(Context context, String tag, String message, LogLevel level) {
        BaseAdActivity activity = (BaseAdActivity)context;
        activity.runOnUiThread(new LogRunnable(level, context, message, tag));
    }

    /**
     * Each stack frame is logged as its own error line; the throwable's message and cause are not
     * written.
     */
    public static void logStackTrace(Context context, String tag, Throwable th) {
        StackTraceElement[] elements = th.getStackTrace();
        for (StackTraceElement element : elements) {
            Log.e(tag, element.toString());
        }
    }

    public enum LogLevel {
        DEBUG,
        ERROR,
        SHOW_ALWAYS
    }

}
