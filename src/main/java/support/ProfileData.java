/*
 * An immutable holder for a profile version, its digest bytes and a compressed flag; the digest
 * array is kept as passed, not copied.
 */
package support;

public final class ProfileData{
    public final int version;
    public final byte[] digest;
    public final boolean compressed;

    public ProfileData(final int version,final byte[] digest,final boolean compressed){
        this.version = version;
        this.digest = digest;
        this.compressed = compressed;
    }
}
