package in.velrito.robotics.listener;

/**
 * Told by NetworkChangeReceiver whenever the connectivity changes.
 */
public interface NetworkChangeListener {
    void onNetworkConnectionChanged(boolean isConnected);
}
