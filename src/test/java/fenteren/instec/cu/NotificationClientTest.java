/*
 * Checks how NotificationClient's static notify and notify2 post notifications, observed through
 * the shadowed notification manager. Before each test the static builder is cleared and the app is
 * launched through its package's launch intent, so every test starts like a fresh process. notify
 * posts under id 11 with a fixed title. notify2 parses an "id-text" or "id-text-icon" string and
 * posts under that id. Its pending intent reopens NotificationClient carrying the id.
 */
package fenteren.instec.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class NotificationClientTest
{
    /**
     * Launch intent of the installed package, kept so a test can check which activity it targets.
     */
    private Intent launch;
    /**
     * Shadow of the notification manager, through which posted notifications are looked up by id.
     */
    private ShadowNotificationManager posted;

    @Before
    public void launchApp() throws Exception
    {
        // A new app process starts without the builder that notify keeps.
        Field builder = NotificationClient.class.getDeclaredField("m_builder");
        // The field is private, and set with a null receiver it must be static, so it is unlocked
        // first.
        builder.setAccessible(true);
        builder.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        launch = app.getPackageManager().getLaunchIntentForPackage("fenteren.instec.cu");
        // Runs the activity through its lifecycle up to visible before any notify call.
        Robolectric.buildActivity(NotificationClient.class, launch).setup();
        posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void appLaunchesNotificationClient()
    {
        assertEquals(NotificationClient.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void notifyReplacesNotification11()
    {
        NotificationClient.notify2("1111-Nublado-ico_3");
        NotificationClient.notify("Lluvia");
        NotificationClient.notify("Soleado");
        // Two entries: 1111 from notify2 and 11, which the second notify replaced rather than
        // added to.
        assertEquals(2, posted.size());
        Notification shown = shown(11, "Soleado", R.drawable.icon);
        assertEquals("Notificación de QvaWeather de prueba",
                shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Even after notify2 posted an ongoing status, notify's notification must not carry the
        // ongoing flag.
        assertEquals(0, shown.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void notify2PostsEachIdOpeningTheApp()
    {
        NotificationClient.notify2("7-Lluvia");
        NotificationClient.notify2("8-Nublado");
        // Distinct ids 7 and 8 both stay posted.
        assertEquals(2, posted.size());
        Notification shown = posted.getNotification(8);
        assertEquals("Nublado", shown.tickerText.toString());
        assertEquals("Nublado", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Exactly sound and lights, with no vibration default.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, shown.defaults);
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationClient.class.getName(), opens.getComponent().getClassName());
        assertEquals(8, opens.getIntExtra("id", 0));
        // Posting 8 must neither cancel 7's pending intent nor overwrite its id extra, so each
        // notification reopens the app with its own id.
        ShadowPendingIntent earlier = shadowOf(posted.getNotification(7).contentIntent);
        assertFalse(earlier.isCanceled());
        assertEquals(7, earlier.getSavedIntent().getIntExtra("id", 0));
    }

    @Test
    public void notify2WeatherStatusIsOngoingWithNamedIcon()
    {
        NotificationClient.notify2("1111-Lluvia-ico_3");
        NotificationClient.notify2("1111-Soleado-ico_5");
        // Both calls use id 1111, so the second replaces the first.
        assertEquals(1, posted.size());
        // The third part names a drawable, here ico_5, which becomes the small icon.
        Notification shown = shown(1111, "Soleado", R.drawable.ico_5);
        assertNotNull(shown.getLargeIcon());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void notify2RejectsMissingPartOrNonNumericId()
    {
        // "7" splits into a single part, so reading the text part overflows the array; "x" then
        // fails integer parsing of the id.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> NotificationClient.notify2("7"));
        assertThrows(NumberFormatException.class, () -> NotificationClient.notify2("x-Lluvia"));
    }

    private Notification shown(int id, String bigText, int smallIcon)
    {
        // Fetches the notification by id and checks its expanded text and small-icon resource.
        Notification shown = posted.getNotification(id);
        assertEquals(bigText, shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(smallIcon, shown.getSmallIcon().getResId());
        return shown;
    }
}
