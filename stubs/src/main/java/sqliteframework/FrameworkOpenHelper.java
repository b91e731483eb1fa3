// Stand-in for androidx.sqlite's framework open helper (renamed sqliteframework.FrameworkOpenHelper): only the constructor the app calls.
package sqliteframework;

import android.content.Context;

import database.DatabaseCallback;
import sqlite.OpenHelper;

public final class FrameworkOpenHelper implements OpenHelper {
    public FrameworkOpenHelper(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory) {
    }
}
