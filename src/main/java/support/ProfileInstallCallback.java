/*
 * Receives profile-install outcomes: onResult gets a result code with optional data, and
 * onProfileCompressed marks a compressed asset.
 */
package support;

import java.io.Serializable;

public interface ProfileInstallCallback {

    void onResult(int resultCode, Serializable data);

    void onProfileCompressed();
}
