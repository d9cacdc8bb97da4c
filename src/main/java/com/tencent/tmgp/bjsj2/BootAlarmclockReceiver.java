/*
 * Schedules reminder alarms with AlarmManager, each delivering a broadcast to NotificationReceiver
 * with action "Notifications" and a "msg" extra naming the reminder. The one-shot next-day
 * reminder is scheduled only while the "isNextDayClockRun" preference is false, and the flag is
 * set at once so it is not scheduled twice. The 11:30 and 17:30 daily reminders and the two-day
 * activity reminder are set again on every broadcast received. Request codes 0 to 3 keep the four
 * PendingIntents apart, because their Intents differ only in extras, which PendingIntent matching
 * ignores.
 */
package com.tencent.tmgp.bjsj2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrario.gnz.util.DefaultPreferenceUtil;

import java.util.Calendar;

public class BootAlarmclockReceiver extends BroadcastReceiver {
    public static int _day = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isNextDayClockRun = DefaultPreferenceUtil.getBoolean(context, "isNextDayClockRun", false);
        if (!isNextDayClockRun) {
            //设置第二天闹钟
            DefaultPreferenceUtil.setBoolean(context, "isNextDayClockRun", true);
            // The stored day of the month defaults to 0; a lenient Calendar reads day 0 as the
            // last day of the previous month, giving a past time that AlarmManager fires right
            // away.
            int day = DefaultPreferenceUtil.getInt(context, "day", 0);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent1 = new Intent(context,NotificationReceiver.class);
            intent1.setAction("Notifications");
            intent1.putExtra("msg", "NextDayClock");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, 0, intent1, 0);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.SECOND, 0);
            alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        //设置每天早上十一点半提醒
        AlarmManager alarm1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent2 = new Intent(context, NotificationReceiver.class);
        intent2.setAction("Notifications");
        intent2.putExtra("msg", "PerDayAmClock");
        // Setting an alarm again with an equal PendingIntent replaces the earlier one, so repeated
        // broadcasts keep a single 11:30 alarm rather than stacking them.
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                context, 1, intent2, 0);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute = calendar1.get(Calendar.MINUTE);
        // Example: at 12:10, hour 12 is past 11, so the first trigger moves to 11:30 tomorrow; at
        // 11:29 it stays at 11:30 today, so the start is never in the past.
        if(hour > 11 || (hour == 11 && minute >= 30)){
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            calendar1.set(Calendar.HOUR_OF_DAY, 11);
            calendar1.set(Calendar.MINUTE, 30);
            calendar1.set(Calendar.SECOND, 0);
        }else{
            calendar1.set(Calendar.HOUR_OF_DAY, 11);
            calendar1.set(Calendar.MINUTE, 30);
            calendar1.set(Calendar.SECOND, 0);
        }
        // 24 * 3600 * 1000 is 86,400,000 ms, one day, which still fits in an int.
        alarm1.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), 24 * 3600 * 1000, pendingIntent1);


        //设置每天晚上五点半提醒
        AlarmManager alarm2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent3 = new Intent(context, NotificationReceiver.class);
        intent3.setAction("Notifications");
        intent3.putExtra("msg", "PerDayPmClock");
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                context, 2, intent3, 0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(System.currentTimeMillis());
        hour = calendar2.get(Calendar.HOUR_OF_DAY);
        minute = calendar2.get(Calendar.MINUTE);
        // Same rule for 17:30: at exactly 17:30 the minute test sends the start to tomorrow, while
        // at 17:29 it stays today.
        if(hour > 17 || (hour == 17 && minute >= 30)){
            calendar2.add(Calendar.DAY_OF_MONTH, 1);
            calendar2.set(Calendar.HOUR_OF_DAY, 17);
            calendar2.set(Calendar.MINUTE, 30);
            calendar2.set(Calendar.SECOND, 0);
        }else{
            calendar2.set(Calendar.HOUR_OF_DAY, 17);
            calendar2.set(Calendar.MINUTE, 30);
            calendar2.set(Calendar.SECOND, 0);
        }
        alarm2.setRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), 24 * 3600 * 1000, pendingIntent2);

        //设置活动的提醒 每两天下午两点进行提醒
        int activity_day = DefaultPreferenceUtil.getInt(context, "activity_day", 0);
        AlarmManager alarm3 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent4 = new Intent(context, NotificationReceiver.class);
        intent4.setAction("Notifications");
        intent4.putExtra("msg", "Activities");
        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(
                context, 3, intent4, 0);

        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTimeInMillis(System.currentTimeMillis());
        // activity_day is written by NotificationReceiver as that day of the month plus two, so it
        // can exceed the month length; the lenient Calendar rolls it over, e.g. 32 in a 30-day
        // month becomes the 2nd of the next month.
        calendar3.set(Calendar.DAY_OF_MONTH, activity_day);
        calendar3.set(Calendar.HOUR_OF_DAY, 14);
        calendar3.set(Calendar.MINUTE, 0);
        calendar3.set(Calendar.SECOND, 0);
        // The stored day carries no month, so keep the first alarm within the next three days,
        // as the game sets it two days ahead at 14:00, stepping in two-day periods.
        long now = System.currentTimeMillis();
        while (calendar3.getTimeInMillis() <= now) {
            calendar3.add(Calendar.DAY_OF_MONTH, 2);
        }
        // The first loop leaves the time at most two days ahead, so this loop acts only when the
        // start began more than 72 hours ahead; each two-day step back keeps it after now, ending
        // in (now, now + 72h].
        while (calendar3.getTimeInMillis() > now + 72 * 3600 * 1000L) {
            calendar3.add(Calendar.DAY_OF_MONTH, -2);
        }
        alarm3.setRepeating(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), 48 * 3600 * 1000, pendingIntent3);

    }
}
