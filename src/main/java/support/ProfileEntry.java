package support;

/**
 * One dex file's part of a baseline profile, as ProfileAssetLoader holds them.
 */
public final class ProfileEntry {
}
