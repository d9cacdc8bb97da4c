/*
 * Turns reminder broadcasts into status-bar notifications. The "msg" extra selects one of four
 * branches; each builds the same custom RemoteViews layout with its own image and text and posts
 * it under its own ID, and every notification opens FirstPage when tapped. Two branches also write
 * state that BootAlarmclockReceiver reads: the next-day branch sets "isNextDayClockRun", and the
 * activity branch stores the next activity day.
 */
package com.tencent.tmgp.bjsj2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.solbelor.bjsj2.R;
import com.evrario.gnz.util.DefaultPreferenceUtil;

import java.util.Calendar;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Distinct IDs let the four notifications be shown side by side; posting again with the same
     * ID replaces the one already shown.
     */
    private final int NOTIFICATION_ID = 1;
    private final int PERDAYAMCLOCK_ID = 2;
    private final int PERDAYPMCLOCK_ID = 3;
    private final int ACTIVITIES_ID = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A "msg" extra is required: without one this is null and the equals calls below throw,
        // while an unrecognised value posts nothing.
        String msg = intent.getStringExtra("msg");
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for the same request code and
        // Intent, so each broadcast makes a fresh one, shared by all four branches.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, FirstPage.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
        // The branches differ only in image, text and notification ID; the builder settings are
        // identical.
        if(msg.equals("NextDayClock")){

            RemoteViews view = new RemoteViews(context.getPackageName(),
                    R.layout.notification_view);
            view.setImageViewResource(R.id.image, R.drawable.wx_notificationnextday);
            view.setImageViewResource(R.id.icon, R.drawable.icon);
            view.setTextViewText(R.id.notiftext, "僵尸在破坏我们的家园，快去战斗吧！");
            view.setTextViewText(R.id.notiftitle, "暴击僵尸2");

            // DEFAULT_ALL asks for the default sound, vibration and lights, and setAutoCancel
            // removes the notification once it is tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.wx_notificationnextday)
                    .setContent(view)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis());
            Notification n = builder.build();
            // Assigning flags replaces every flag the builder set, leaving only auto-cancel and
            // show-lights.
            n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            notificationManager.notify(NOTIFICATION_ID, n);
            // Marks the next-day reminder as delivered, so BootAlarmclockReceiver skips scheduling
            // it on later broadcasts.
            DefaultPreferenceUtil.setBoolean(context, "isNextDayClockRun", true);
        }
        else if(msg.equals("PerDayAmClock")){

            RemoteViews view = new RemoteViews(context.getPackageName(),
                    R.layout.notification_view);
            view.setImageViewResource(R.id.image, R.drawable.wx_notificationnextday);
            view.setImageViewResource(R.id.icon, R.drawable.icon);
            view.setTextViewText(R.id.notiftext, "都中午了，快来补充体力战斗吧！");
            view.setTextViewText(R.id.notiftitle, "暴击僵尸2");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.wx_notificationnextday)
                    .setContent(view)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis());
            Notification n = builder.build();
            n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            notificationManager.notify(PERDAYAMCLOCK_ID, n);
        }else if(msg.equals("PerDayPmClock")){

            RemoteViews view = new RemoteViews(context.getPackageName(),
                    R.layout.notification_view);
            view.setImageViewResource(R.id.image, R.drawable.wx_notificationnextday);
            view.setImageViewResource(R.id.icon, R.drawable.icon);
            view.setTextViewText(R.id.notiftext, "晚饭时间到，补充体力晚上大干一场！");
            view.setTextViewText(R.id.notiftitle, "暴击僵尸2");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.wx_notificationnextday)
                    .setContent(view)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis());
            Notification n = builder.build();
            n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            notificationManager.notify(PERDAYPMCLOCK_ID, n);
        }else if(msg.equals("Activities")){
            // Example: on the 30th this stores 32, which BootAlarmclockReceiver's lenient Calendar
            // turns into a date two days on before keeping its alarm within the next 72 hours.
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            DefaultPreferenceUtil.setInt(context, "activity_day", 2 + day);
            RemoteViews view = new RemoteViews(context.getPackageName(),
                    R.layout.notification_view);
            // Only this branch uses the bonus image in the layout; its small icon stays the same
            // as in the other branches.
            view.setImageViewResource(R.id.image, R.drawable.wx_notificationbonus);
            view.setImageViewResource(R.id.icon, R.drawable.icon);
            view.setTextViewText(R.id.notiftext, "活动多多，好礼多多，重在参与！");
            view.setTextViewText(R.id.notiftitle, "暴击僵尸2");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.wx_notificationnextday)
                    .setContent(view)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis());
            Notification n = builder.build();
            n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            notificationManager.notify(ACTIVITIES_ID, n);
        }

    }
}
