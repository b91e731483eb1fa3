package config;

/**
 * The request agent that AdRequestFactory puts on each ad request.
 */
public final class RequestAgent {
    /**
     * Mutable, and null until it is set.
     */
    public String agent;
}
