/*
 * Checks how the app reacts to a connectivity-change broadcast under different simulated network
 * states. Each test shapes the network through the shadowed connectivity manager. The helper then
 * sends the broadcast, drains the main looper and reports which activity, if any, was started. A
 * NotificationClient launch is expected unless neither network is up or connecting.
 */
package fenteren.instec.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConectionCheckTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's own connectivity service, so network info set here is what code querying
     * that service sees.
     */
    private final ShadowConnectivityManager network =
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));

    @Test
    public void mobileConnectedOpensApp()
    {
        // No setNetwork call here, so the shadow's default network state is what the receiver
        // finds.
        Intent started = broadcastConnectivityChange();
        assertEquals(NotificationClient.class.getName(), started.getComponent().getClassName());
        // assertEquals demands exactly the new-task flag, with no other flag set alongside it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void wifiConnectingAloneOpensApp()
    {
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING);
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        assertNotNull(broadcastConnectivityChange());
    }

    @Test
    public void noWifiRadioAndMobileDownOpensNothing()
    {
        // A null entry models a device that has no wifi network at all.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        assertNull(broadcastConnectivityChange());
    }

    private void setNetwork(int type, NetworkInfo.State state)
    {
        // Detailed state is null, subtype is 0 and the network is marked available, so only type
        // and coarse state vary between tests.
        network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    private Intent broadcastConnectivityChange()
    {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Receivers run on the main looper, so idling it delivers the broadcast before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which the last test relies on.
        return shadowOf(app).getNextStartedActivity();
    }
}
