// Stand-in for androidx.sqlite's open-helper factory (renamed sqlite.OpenHelperFactory): only the member the app implements.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
