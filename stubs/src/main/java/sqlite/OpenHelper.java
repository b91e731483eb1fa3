// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (renamed sqlite.OpenHelper): only the type the app names.
package sqlite;

public interface OpenHelper {
}
