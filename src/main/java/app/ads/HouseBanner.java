package app.ads;

/** One house banner of the configuration: its image addresses and the ad's id in each store. */
public final class HouseBanner {
    /**
     * Plain mutable fields, filled one by one after construction.
     */
    public String url;
    public String largeUrl;
    public String gpPackage;
    public String amPackage;
    public String ssPackage;
    public String hsPackage;
}
