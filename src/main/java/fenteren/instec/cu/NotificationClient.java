/*
 * Posts Android notifications from static methods of a Qt activity, using the instance that the
 * constructor stores in m_instance as the context, so the activity must exist before either method
 * runs. notify shows text under a fixed id through a shared builder that it creates lazily.
 * notify2 parses an id and a message and attaches a PendingIntent that reopens this activity with
 * the id as an extra. It then posts either a dismissable notification or, for id 1111, an ongoing
 * one with a named icon.
 */
package fenteren.instec.cu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.qtproject.qt5.android.bindings.QtActivity;

public class NotificationClient extends QtActivity
{
    /**
     * Set only by the constructor; both static methods dereference it, so calling them first
     * throws NullPointerException.
     */
    private static NotificationClient m_instance;
    private static NotificationManager m_notificationManager;
    private static Notification.Builder m_builder;
    private static PendingIntent contentIntent;
    private static Intent intent;

    public NotificationClient()
    {
        m_instance = this;
    }

    public static void notify(String s)
    {
        Notification.BigTextStyle notyStyle = new Notification.BigTextStyle();
        notyStyle.bigText(s);
        // The builder is created once and reused; notify2 drops its own, so none of its settings
        // carry over. Fixed id 11 makes each call replace the last.
        if(m_builder == null)
        {
            m_notificationManager = (NotificationManager)m_instance.getSystemService(Context.NOTIFICATION_SERVICE);
            m_builder = new Notification.Builder(m_instance);
            m_builder.setSmallIcon(R.drawable.icon);
            m_builder.setContentTitle("Notificación de QvaWeather de prueba");
        }
        m_builder.setStyle(notyStyle);
        m_notificationManager.notify(11, m_builder.build());
    }

    // Input format: "<id>-<message>" or, for id 1111, "<id>-<message>-<icon name>"
    public static void notify2(String s)
    {
        // Splits at every hyphen, so "5-rain-heavy" yields the message "rain". Input with no
        // hyphen throws ArrayIndexOutOfBoundsException, and a non-numeric id throws
        // NumberFormatException.
        String text[] = s.split("-");
        String message = text[1];
        int myid = Integer.parseInt(text[0]);

        String iconname ;
        if(myid == 1111)
            iconname = text[2];
        else
            iconname= "logo";

        intent = new Intent(m_instance, NotificationClient.class);
        intent.putExtra("id", myid);
        // Using the id as the request code gives each id its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        contentIntent = PendingIntent.getActivity(m_instance,myid,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.BigTextStyle notyStyle = new Notification.BigTextStyle();

        notyStyle.bigText(message);

        // Looks the drawable up by name at run time, for example "ico_5". An unknown name yields
        // 0.
        int resID = m_instance.getResources().getIdentifier(iconname , "drawable", m_instance.getPackageName());

        Bitmap licon = BitmapFactory.decodeResource(m_instance.getResources(), resID);


        // Gives an auto-cancelling notification with title, text, ticker, sound and lights. A
        // later call with the same id replaces it.
        if(myid!= 1111)
        {
            m_notificationManager = (NotificationManager)m_instance.getSystemService(Context.NOTIFICATION_SERVICE);
            m_builder = new Notification.Builder(m_instance);
            m_builder.setSmallIcon(R.drawable.icon);
            m_builder.setContentTitle("Notificación de QvaWeather");

            m_builder.setDefaults( Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            m_builder.setWhen(System.currentTimeMillis());
            m_builder.setContentIntent(contentIntent);
            m_builder.setAutoCancel(true);

            m_builder.setTicker(message);

            m_builder.setContentText(message);

            m_notificationManager.notify(myid, m_builder.build());
        }

        // Ongoing at maximum priority and not auto-cancelled, so it stays until it is cancelled.
        // The named drawable serves as both the small and the large icon.
        if(myid == 1111)
        {
            m_notificationManager = (NotificationManager)m_instance.getSystemService(Context.NOTIFICATION_SERVICE);
            m_builder = new Notification.Builder(m_instance);

            m_builder.setContentTitle("QvaWeather: Estado actual del tiempo");

            m_builder.setStyle(notyStyle);

            m_builder.setSmallIcon(resID);

            m_builder.setOngoing(true);
            m_builder.setPriority(Notification.PRIORITY_MAX);

            m_builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            m_builder.setWhen(System.currentTimeMillis());
            m_builder.setContentIntent(contentIntent);
            m_builder.setAutoCancel(false);

            m_builder.setLargeIcon(licon);

            m_notificationManager.notify(myid, m_builder.build());


        }
        // Discards the builder so that the next notify builds a fresh one.
        m_builder = null;

    }



}
