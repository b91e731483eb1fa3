package grave;

import com.zalbedex.deathdatecalculator.graveeditor.R;

/**
 * Per-design values of the 16 grave options and the hourglass layout. Rectangles are
 * {left, top, width, height} fractions: text and photo of the grave bitmap's rectangle (the
 * photo as {top, height}, centred, its width following from the height), the hourglass parts of
 * the hourglass rectangle (sand heights as fractions of its width). The graves are ovals, so the
 * text and photo stay well inside them.
 */
public final class GraveAssets {
    /** The customize strip's images. */
    public static final int[] graveImageIds = {
            R.drawable.grave_0, R.drawable.grave_1, R.drawable.grave_2, R.drawable.grave_3,
            R.drawable.grave_4, R.drawable.grave_5, R.drawable.grave_6, R.drawable.grave_7,
            R.drawable.grave_8, R.drawable.grave_9, R.drawable.grave_10, R.drawable.grave_11,
            R.drawable.grave_12, R.drawable.grave_13, R.drawable.grave_14, R.drawable.grave_15
    };
    /** The bitmaps drawn on the background; the same images as the strip. */
    public static final int[] graveDrawables = graveImageIds;
    /**
     * Alpha per design on the 0..255 scale. Every per-design array here is indexed by the same
     * design number 0..15, so each needs 16 entries in graveImageIds' order.
     */
    public static final int[] alphas = {255, 255, 240, 255, 240, 255, 255, 240, 255, 240, 255, 255, 240, 255, 255, 240};
    /** The engraved edge under each letter. */
    public static final int[] paintColors = {
            0xFF1F2122, 0xFF1A1A1A, 0xFF282828, 0xFF13181E,
            0xFF1E1813, 0xFF181E13, 0xFF231313, 0xFF131323,
            0xFF0F0F0F, 0xFF24201D, 0xFF1A2323, 0xFF231A23,
            0xFF1C230F, 0xFF2E1E0E, 0xFF1A1E21, 0xFF252525
    };
    /**
     * The letter colour per design, in ARGB and fully opaque.
     */
    public static final int[] textColors = {
            0xFFFFFFFF, 0xFFF5F5DC, 0xFFFFF8E1, 0xFFE0F7FA,
            0xFFFFE0B2, 0xFFF1F8E9, 0xFFFFEBEE, 0xFFE8EAF6,
            0xFFFFD54F, 0xFFFFF3E0, 0xFFE0F2F1, 0xFFF3E5F5,
            0xFFF9FBE7, 0xFFFFF8E1, 0xFFECEFF1, 0xFFFFFFFF
    };
    /** How far each grave sits below the frame's bottom edge, as a fraction of the view height. */
    public static final float[] bottomOffsets = {0F, 0.004F, 0.008F, 0F, 0.006F, 0.002F, 0F, 0.004F, 0.008F, 0F, 0.002F, 0.006F, 0F, 0.004F, 0.002F, 0F};
    /**
     * Worked example: design 0 on a 400 x 300 bitmap gives a text box at left 80, top 66, 240 wide
     * and 150 high.
     */
    public static final float[][] textRectFractions = {
            {0.2F, 0.22F, 0.6F, 0.5F},
            {0.22F, 0.24F, 0.56F, 0.46F},
            {0.2F, 0.2F, 0.6F, 0.52F},
            {0.24F, 0.22F, 0.52F, 0.5F},
            {0.2F, 0.22F, 0.6F, 0.5F},
            {0.22F, 0.24F, 0.56F, 0.46F},
            {0.2F, 0.2F, 0.6F, 0.52F},
            {0.24F, 0.22F, 0.52F, 0.5F},
            {0.2F, 0.22F, 0.6F, 0.5F},
            {0.22F, 0.24F, 0.56F, 0.46F},
            {0.2F, 0.2F, 0.6F, 0.52F},
            {0.24F, 0.22F, 0.52F, 0.5F},
            {0.2F, 0.22F, 0.6F, 0.5F},
            {0.22F, 0.24F, 0.56F, 0.46F},
            {0.2F, 0.2F, 0.6F, 0.52F},
            {0.24F, 0.22F, 0.52F, 0.5F}
    };
    /**
     * Text boxes for the photo layout. They start at 0.35 to 0.36, below each photo band, which
     * ends at 0.34 (0.06 + 0.28, 0.07 + 0.27, 0.065 + 0.275). Editing either table must keep that
     * gap.
     */
    public static final float[][] photoTextRectFractions = {
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.22F, 0.36F, 0.56F, 0.44F},
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.24F, 0.36F, 0.52F, 0.45F},
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.22F, 0.36F, 0.56F, 0.44F},
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.24F, 0.36F, 0.52F, 0.45F},
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.22F, 0.36F, 0.56F, 0.44F},
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.24F, 0.36F, 0.52F, 0.45F},
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.22F, 0.36F, 0.56F, 0.44F},
            {0.2F, 0.35F, 0.6F, 0.46F},
            {0.24F, 0.36F, 0.52F, 0.45F}
    };
    /**
     * {top, height}: design 0 on a 300-high bitmap puts the photo from y 18 to 102, 84 high.
     */
    public static final float[][] photoRectFractions = {
            {0.06F, 0.28F},
            {0.07F, 0.27F},
            {0.06F, 0.28F},
            {0.065F, 0.275F},
            {0.06F, 0.28F},
            {0.07F, 0.27F},
            {0.06F, 0.28F},
            {0.065F, 0.275F},
            {0.06F, 0.28F},
            {0.07F, 0.27F},
            {0.06F, 0.28F},
            {0.065F, 0.275F},
            {0.06F, 0.28F},
            {0.07F, 0.27F},
            {0.06F, 0.28F},
            {0.065F, 0.275F}
    };
    /**
     * {left, top, width, height} of the hourglass rectangle. It leaves a sixth on each side
     * (0.1667 + 0.6667 + 0.1667) and an eighth at the top and bottom.
     */
    public static final float[] hourglassInnerFractions = {0.1667F, 0.125F, 0.6667F, 0.75F};
    /** Sand frames 0 to 8: the pile in the lower bulb grows frame by frame. */
    public static final float[][] sandFrameFractions = {
            {0.35F, 0.76F, 0.3F, 0.08F},
            {0.35F, 0.715F, 0.3F, 0.14F},
            {0.35F, 0.67F, 0.3F, 0.2F},
            {0.35F, 0.625F, 0.3F, 0.26F},
            {0.35F, 0.58F, 0.3F, 0.32F},
            {0.35F, 0.535F, 0.3F, 0.38F},
            {0.35F, 0.49F, 0.3F, 0.44F},
            {0.35F, 0.445F, 0.3F, 0.5F},
            {0.35F, 0.4F, 0.3F, 0.56F}
    };

    /**
     * Only static tables live here, so there is no instance.
     */
    private GraveAssets() {
    }
}
