package config;

/**
 * The request agent that AdRequestFactory puts on each ad request.
 */
public final class AdConfig2 {
    public String agent;
}
