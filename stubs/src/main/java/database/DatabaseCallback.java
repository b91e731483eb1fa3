// Stand-in for androidx.sqlite's open-helper callback (renamed database.DatabaseCallback): only the type the app names.
package database;

public class DatabaseCallback {
}
