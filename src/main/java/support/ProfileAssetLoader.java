/*
 * Holds what a profile install needs: the callback, its executor, an asset name and the
 * destination file, plus a header version chosen from the running SDK level. openProfileStream
 * opens an asset as a stream and reports compressed assets through the callback. postResult routes
 * each outcome code and its data to the callback through the executor, by way of a type-0
 * DispatchTask.
 */
package support;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ProfileAssetLoader {

    public ProfileEntry[] profileOps;
    public byte[] headerBytes;
    /**
     * Starts false and is changed by no code here.
     */
    public boolean resultSent = false;
    public final Executor executor;
    public final ProfileInstallCallback callback;
    public final String name;
    public final File file;
    public final byte[] expectedHeader;

    public ProfileAssetLoader(AssetManager assets, Executor executor, ProfileInstallCallback callback, String name, File destinationFile) {
        this.executor = executor;
        this.callback = callback;
        this.name = name;
        this.file = destinationFile;
        int apiLevel = Build.VERSION.SDK_INT;

        // API levels below 24 or above 33 get null, which means no profile format is expected; for
        // example, SDK 29 falls in the P-to-R group and maps to VERSION_API_28.
        this.expectedHeader = (apiLevel < Build.VERSION_CODES.N || apiLevel > Build.VERSION_CODES.TIRAMISU)? null : switch (apiLevel) {
            case Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> ProfileInstaller.VERSION_API_24;
            case Build.VERSION_CODES.O -> ProfileInstaller.VERSION_API_26;
            case Build.VERSION_CODES.O_MR1 -> ProfileInstaller.VERSION_API_27;
            case Build.VERSION_CODES.P, Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> ProfileInstaller.VERSION_API_28;
            case Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2, Build.VERSION_CODES.TIRAMISU -> ProfileInstaller.VERSION_API_31;
            default -> null;
        };
    }

    /**
     * Returns null rather than throwing when the asset cannot be opened as a file descriptor;
     * other IOExceptions still reach the caller.
     */
    public final FileInputStream openProfileStream(AssetManager assets, String fileName)
            throws IOException {
        try {
            AssetFileDescriptor afd = assets.openFd(fileName);
            return afd.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // openFd fails on assets stored compressed in the APK, and the exception message says
            // so; only that case is reported through the callback.
            if(message != null && message.contains("compressed")){
                callback.onProfileCompressed();
            }
            return null;
        }
    }

    /**
     * With an inline executor such as ThreadExecutor mode 0, the callback runs before this method
     * returns.
     */
    public final void postResult(int resultCode, Serializable data) {
        final DispatchTask task = new DispatchTask(this, resultCode, data, 0);
        executor.execute(task);
    }
}
