/*
 * One class serves as a small implementation of many unrelated interfaces, so a single instance
 * can be passed wherever any of them is wanted. The mode field matters only to the two
 * profile-install callbacks, which log to the ProfileInstaller tag unless mode is 0. Each of the
 * other members works without reading mode or any other state: a ViewModel factory that always
 * makes a FragmentManagerViewModel, a database open-helper factory, an ArrayList factory, and
 * lifecycle and key-update hooks that start a listener at once or do nothing. The two extra
 * constructors ignore their arguments and fix mode at 26 or 24.
 */
package support;

import static androidx.profileinstaller.ProfileInstaller.RESULT_ALREADY_INSTALLED;
import static androidx.profileinstaller.ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND;
import static androidx.profileinstaller.ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS;
import static androidx.profileinstaller.ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED;
import static androidx.profileinstaller.ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS;
import static androidx.profileinstaller.ProfileInstaller.RESULT_INSTALL_SUCCESS;
import static androidx.profileinstaller.ProfileInstaller.RESULT_IO_EXCEPTION;
import static androidx.profileinstaller.ProfileInstaller.RESULT_NOT_WRITABLE;
import static androidx.profileinstaller.ProfileInstaller.RESULT_PARSE_EXCEPTION;
import static androidx.profileinstaller.ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.imageoptions.KeyUpdater;

import com.google.android.gms.common.api.internal.zadc;
import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.base.zam;
import com.google.android.gms.internal.common.zze;

import database.DatabaseCallback;
import provider.InstanceFactory;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;
import sqliteframework.FrameworkOpenHelper;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class ProfileInstallDiagnostics implements ProfileInstallCallback, InstanceFactory, OpenHelperFactory, zzh, zam, zze, ViewModelProvider.Factory,
        com.bumptech.glide.manager.g_2, com.bumptech.glide.manager.Lifecycle, com.bumptech.glide.manager.m_2, KeyUpdater {
    /**
     * Zero turns off all diagnostic logging; every other value enables it.
     */
    public final int mode;

    public ProfileInstallDiagnostics(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResult(int resultCode, Serializable data) {
        // With mode 0 nothing is logged at all, whatever the code.
        if (mode != 0) {
            // Codes not listed, such as 9 (RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND), log an empty message.
            String msg = switch (resultCode) {
                case RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED";
                case RESULT_UNSUPPORTED_ART_VERSION ->
                        "RESULT_UNSUPPORTED_ART_VERSION";
                case RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE";
                case RESULT_DESIRED_FORMAT_UNSUPPORTED ->
                        "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                case RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS";
                case RESULT_BASELINE_PROFILE_NOT_FOUND ->
                        "RESULT_BASELINE_PROFILE_NOT_FOUND";
                case RESULT_IO_EXCEPTION ->
                        "RESULT_IO_EXCEPTION";
                case RESULT_PARSE_EXCEPTION ->
                        "RESULT_PARSE_EXCEPTION";
                case RESULT_INSTALL_SKIP_FILE_SUCCESS ->
                        "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                case RESULT_DELETE_SKIP_FILE_SUCCESS ->
                        "RESULT_DELETE_SKIP_FILE_SUCCESS";
                default -> "";
            };

            // Codes 6 to 8 carry the exception that caused the failure.
            if (resultCode == RESULT_BASELINE_PROFILE_NOT_FOUND
                    || resultCode == RESULT_IO_EXCEPTION
                    || resultCode == RESULT_PARSE_EXCEPTION) {
                // The cast throws ClassCastException if one of these codes arrives with data that
                // is not a Throwable.
                Log.e("ProfileInstaller", msg, (Throwable) data);
            } else {
                // For every other code the data argument is ignored.
                Log.d("ProfileInstaller", msg);
            }
        }
    }

    @Override
    public void onProfileCompressed() {
        if (mode != 0) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }
    }

    private void handleEvent(int resultCode, Serializable data) {
    }

    private void handleObject(Object object) {
    }

    private void reset() {
    }

    /**
     * The source is unused; mode 26 is nonzero, so logging is on.
     */
    public ProfileInstallDiagnostics(zadc source) {
        this(26);
    }


    /**
     * Writes nothing into messageDigest, so the bytes and the value add nothing to the key.
     */
    @Override
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public ViewModel create(Class cls) {
        // Ignores cls and returns a new FragmentManagerViewModel built with true on every call.
        return new FragmentManagerViewModel(true);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        // extras are ignored, so this gives the same result as create(cls).
        return create(cls);
    }

    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        // name, context and callback are cast from the configuration, so any other types there
        // fail with ClassCastException.
        boolean useNoBackupDirectory = configuration.useNoBackupDirectory;
        String name = (String) configuration.name;
        Context context = (Context) configuration.context;
        DatabaseCallback callback = (DatabaseCallback) configuration.callback;
        // FrameworkOpenHelper takes context first and the no-backup flag last, an order unlike the
        // configuration's fields.
        return new FrameworkOpenHelper(context, name, callback, useNoBackupDirectory);
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // Calls listener.onStart() at once, on the calling thread.
        listener.onStart();
    }

    /**
     * addListener keeps no reference, so there is nothing here to remove.
     */
    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {
    }

    /**
     * Each call returns a new, empty, untyped ArrayList.
     */
    @Override
    public Object newInstance() {
        return new ArrayList();
    }

    /**
     * Both arguments are unused; mode 24 enables logging.
     */
    public ProfileInstallDiagnostics(DatabaseCallback callback, FragmentManager host) {
        this(24);
    }
}
