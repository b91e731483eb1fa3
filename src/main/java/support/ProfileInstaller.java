package support;

import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * The ART baseline-profile version tags and the entry point of the profile install, which the
 * served androidx.profileinstaller library carries out.
 */
public final class ProfileInstaller {
    /** Profile format "001" of API 24 and 25. */
    public static final byte[] VERSION_API_24 = {'0', '0', '1', 0};
    /** Profile format "005" of API 26. */
    public static final byte[] VERSION_API_26 = {'0', '0', '5', 0};
    /** Profile format "009" of API 27. */
    public static final byte[] VERSION_API_27 = {'0', '0', '9', 0};
    /** Profile format "010" of API 28 to 30. */
    public static final byte[] VERSION_API_28 = {'0', '1', '0', 0};
    /** Profile format "015" of API 31 to 33. */
    public static final byte[] VERSION_API_31 = {'0', '1', '5', 0};

    /** Mode 0: results are taken without logging. */
    public static final ProfileInstallDiagnostics DIAGNOSTICS = new ProfileInstallDiagnostics(0);

    /**
     * No instances: the class only holds constants and the static entry point.
     */
    private ProfileInstaller() {
    }

    /**
     * Hands the install to the served library; its results and the compressed-asset notice reach
     * callback through executor. The library's public entry takes no force flag, so the install
     * always skips a profile already written for this app version (the one caller passes false).
     */
    public static void installProfile(Context context, Executor executor,
            final ProfileInstallCallback callback, boolean forceWrite) {
        // The install runs on executor. Both diagnostics and results come back through the
        // callback below.
        androidx.profileinstaller.ProfileInstaller.writeProfile(context, executor,
                new androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback() {
                    @Override
                    public void onDiagnosticReceived(int code, Object data) {
                        // Only the compressed-profile diagnostic is passed on; all other
                        // diagnostic codes are dropped.
                        if (code == androidx.profileinstaller.ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
                            callback.onProfileCompressed();
                        }
                    }

                    @Override
                    public void onResultReceived(int code, Object data) {
                        // Every result code is passed on. Data that is not Serializable reaches
                        // the callback as null.
                        callback.onResult(code, data instanceof Serializable ? (Serializable) data : null);
                    }
                });
    }
}
