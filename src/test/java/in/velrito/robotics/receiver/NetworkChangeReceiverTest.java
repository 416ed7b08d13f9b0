/*
 * Drives NetworkChangeReceiver.isNetworkConnected() by faking the active network in Robolectric's
 * shadow ConnectivityManager. With capabilities present, the tests expect only Wi-Fi, cellular and
 * Ethernet transports to count. Without capabilities, or with SDK_INT forced below 23, only legacy
 * TYPE_WIFI or TYPE_MOBILE should count, and no active network means not connected. The last test
 * sends a real connectivity broadcast and checks the toast text the application's listener shows
 * for each state.
 */
package in.velrito.robotics.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private Context context;
    private ConnectivityManager cm;
    private ShadowConnectivityManager shadowCm;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowCm = shadowOf(cm);
    }

    /**
     * Sets a CONNECTED legacy NetworkInfo of the given type, with subtype 0 and available set to
     * true. It then attaches capabilities with one transport to the active network; a null
     * transport models a network that reports no capabilities.
     */
    private void activeNetwork(int legacyType, Integer transport) {
        shadowCm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                legacyType, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = null;
        if (transport != null) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transport);
        }
        // The capabilities are keyed by whatever network getActiveNetwork() returns after the info
        // is set, so these two steps must stay in this order.
        shadowCm.setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @Test
    public void capabilitiesCountWifiCellularAndEthernetOnly() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);
        assertTrue(NetworkChangeReceiver.isNetworkConnected());
        activeNetwork(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR);
        assertTrue(NetworkChangeReceiver.isNetworkConnected());
        activeNetwork(ConnectivityManager.TYPE_ETHERNET, NetworkCapabilities.TRANSPORT_ETHERNET);
        assertTrue(NetworkChangeReceiver.isNetworkConnected());
        // A legacy Wi-Fi type with a Bluetooth transport is false, so the expected result follows
        // the capabilities over the legacy type whenever capabilities exist.
        activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_BLUETOOTH);
        assertFalse(NetworkChangeReceiver.isNetworkConnected());
    }

    @Test
    public void withoutCapabilitiesOnlyLegacyWifiOrMobileCounts() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, null);
        assertTrue(NetworkChangeReceiver.isNetworkConnected());
        activeNetwork(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue(NetworkChangeReceiver.isNetworkConnected());
        // Without capabilities, Ethernet is false here, though the same legacy type was true at
        // 517 when it had an Ethernet transport.
        activeNetwork(ConnectivityManager.TYPE_ETHERNET, null);
        assertFalse(NetworkChangeReceiver.isNetworkConnected());
    }

    @Test
    public void belowMarshmallowLegacyWifiOrMobileCounts() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 22 to take the pre-Marshmallow path. The finally block restores it
        // because the field is static and later tests in the same JVM read it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);
            assertTrue(NetworkChangeReceiver.isNetworkConnected());
            // The Ethernet transport is set but expected to be ignored below 23, so only the
            // legacy type decides, and Ethernet is false.
            activeNetwork(ConnectivityManager.TYPE_ETHERNET, NetworkCapabilities.TRANSPORT_ETHERNET);
            assertFalse(NetworkChangeReceiver.isNetworkConnected());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void noActiveNetworkIsNotConnected() {
        // No active network at all must read as not connected rather than fail.
        shadowCm.setActiveNetworkInfo(null);
        assertFalse(NetworkChangeReceiver.isNetworkConnected());
    }

    @Test
    public void broadcastReachesTheListenerAndShowsItsToast() {
        shadowCm.setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast and posts the toast before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected to the internet", ShadowToast.getTextOfLatestToast());
    }
}
