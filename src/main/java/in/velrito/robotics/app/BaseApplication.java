package in.velrito.robotics.app;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import in.velrito.robotics.listener.NetworkChangeListener;
import in.velrito.robotics.receiver.NetworkChangeReceiver;

/**
 * The application: holds the running instance, and joins the network receiver at start.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkChangeReceiver.networkChangeListener = new NetworkChangeListener() {
            @Override
            public void onNetworkConnectionChanged(boolean isConnected) {
                Toast.makeText(BaseApplication.this,
                        isConnected ? "Connected to the internet" : "No internet connection",
                        Toast.LENGTH_SHORT).show();
            }
        };
        // Registered from code: the manifest no longer receives this broadcast from API 24 on.
        //noinspection deprecation
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
