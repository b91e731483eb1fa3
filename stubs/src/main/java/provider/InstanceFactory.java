// Stand-in for a library's instance factory interface (renamed provider.InstanceFactory): only the member the app implements.
package provider;

public interface InstanceFactory {
    Object newInstance();
}
