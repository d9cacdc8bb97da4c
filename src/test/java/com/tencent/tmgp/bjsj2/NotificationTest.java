/*
 * Checks boot-time alarm scheduling and notification posting under plain Robolectric, without the
 * game runner the other tests use. A boot broadcast must arm four alarms. Each alarm's saved
 * intent, handed to NotificationReceiver, must then post one notification, four in all.
 */
package com.tencent.tmgp.bjsj2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evrario.gnz.util.DefaultPreferenceUtil;
import com.solbelor.bjsj2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootArmsAlarmsAndEachAlarmPostsItsNotification() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Broadcasts are queued on the main looper, so it is idled here to let the boot receiver
        // run before the alarms are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(4, scheduled.size());
        // The boot broadcast is the only event so far, so its handling must already have stored
        // this flag.
        assertTrue(DefaultPreferenceUtil.getBoolean(app, "isNextDayClockRun", false));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            ShadowPendingIntent pi = Shadows.shadowOf(alarm.operation);
            Intent fired = pi.getSavedIntent();
            assertEquals("Notifications", fired.getAction());
            // The alarms are not fired by time; each PendingIntent's saved intent goes straight to
            // a new NotificationReceiver.
            new NotificationReceiver().onReceive(app, fired);
        }
        assertEquals(4, Shadows.shadowOf(nm).size());

        // Notification 4 is the one whose text and tap target are checked; notification 1 is only
        // checked to exist.
        Notification activities = Shadows.shadowOf(nm).getNotification(4);
        // The custom content view is built into a throwaway FrameLayout so its text view can be
        // found and read.
        View view = activities.contentView.apply(app, new FrameLayout(app));
        assertEquals("活动多多，好礼多多，重在参与！", ((TextView) view.findViewById(R.id.notiftext)).getText().toString());
        Intent tap = Shadows.shadowOf(activities.contentIntent).getSavedIntent();
        assertEquals(FirstPage.class.getName(), tap.getComponent().getClassName());
        assertNotNull(Shadows.shadowOf(nm).getNotification(1));
        assertTrue(DefaultPreferenceUtil.getInt(app, "activity_day", 0) > 2);
    }
}
