// Stand-in for androidx.sqlite's open-helper configuration (renamed sqlite.OpenHelperConfiguration): only the fields the app reads.
package sqlite;

public final class OpenHelperConfiguration {
    public Object context;
    public Object name;
    public Object callback;
    public boolean useNoBackupDirectory;
}
