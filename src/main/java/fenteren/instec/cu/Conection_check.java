/*
 * Runs on each broadcast it receives and launches the NotificationClient activity when Wi-Fi or
 * mobile data is connected or connecting.
 */
package fenteren.instec.cu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Either network may be null on a device without that radio, hence the null checks.
 */
public class Conection_check
        extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {

            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network is enough, and a network that is still connecting counts as
            // connected.
            boolean isConnect =((wifi != null) && (wifi.isConnectedOrConnecting())) || ((mobile != null) && (mobile.isConnectedOrConnecting()));
            if(isConnect)
            {
                Intent intento = new Intent(context, NotificationClient.class);
                // Starting an activity from a receiver's context, which is not an activity, needs
                // this flag.
                intento.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intento);
            }
    }
}
