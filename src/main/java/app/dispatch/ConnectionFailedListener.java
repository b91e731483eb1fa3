/*
 * Relays each failed Play Services connection result, unchanged, to the static y6.a; the listener
 * keeps no state of its own.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.y6;

// Forwards Play Services connection failures to y6.
public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        y6.a(connectionResult);
    }
}
