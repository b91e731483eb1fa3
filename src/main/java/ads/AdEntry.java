/*
 * An immutable value holder: the constructor copies its nine arguments, in order, into public
 * final fields. InterstitialActivity builds one from its intent extras, filling only the portrait
 * image and passing null for the other three images.
 */
package ads;

/** One house interstitial of the configuration: its images, background colour and store ids. */
public final class AdEntry {
    public final String imagePortrait;
    public final String imagePortraitLarge;
    public final String imageLandscape;
    public final String imageLandscapeLarge;
    public final int backgroundColor;
    /**
     * InterstitialActivity.dismiss returns this as the extra_adPackageName result.
     */
    public final String gpPackage;
    public final String amPackage;
    public final String ssPackage;
    public final String hsPackage;

    public AdEntry(String imagePortrait, String imagePortraitLarge, String imageLandscape, String imageLandscapeLarge,
            int backgroundColor, String gpPackage, String amPackage, String ssPackage, String hsPackage) {
        this.imagePortrait = imagePortrait;
        this.imagePortraitLarge = imagePortraitLarge;
        this.imageLandscape = imageLandscape;
        this.imageLandscapeLarge = imageLandscapeLarge;
        this.backgroundColor = backgroundColor;
        this.gpPackage = gpPackage;
        this.amPackage = amPackage;
        this.ssPackage = ssPackage;
        this.hsPackage = hsPackage;
    }
}
