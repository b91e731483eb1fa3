/*
 * Fills a BackgroundView's public fields with decoded bitmaps, source rectangles, paints, sprites
 * and animators. Each run does one loading step, chosen by the kind fixed in the constructor.
 * Steps 4, 3 and 2 each set their ready flag only after every field they fill is assigned. Step 1
 * restarts the dirt sprites that step 4 creates, so it needs step 4 to have run first. Kind 0, and
 * any kind not listed, falls to the default branch, which takes the view's drawLock for the grave
 * reload.
 */
package rendering;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.zalbedex.deathdatecalculator.graveeditor.R;
import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

import grave.TextLineDrawer;

import sprites.SpriteAnimator;

/**
 * BackgroundView's loading steps. Kinds 4, 3, 2 and 0 run on worker threads that animateFrame or
 * a tap starts; kind 1 runs on the UI thread.
 * 4: the scene (background, middle, front and tree layers, the sprites), then assetsLoaded.
 * 3: the hourglass frame and glass, then hourglassLoaded.
 * 2: the grave editor (frame, chosen grave, photo, controls, text paint and lines), then
 * graveAssetsLoaded.
 * 1: as the grave slides up, the dirt at its foot is thrown up.
 * 0: the chosen grave design is reloaded and the text laid out again.
 */
public final class BackgroundTask implements Runnable {
    private final BackgroundView view;
    /**
     * Picks the branch in run; any value other than 4, 3, 2 or 1 runs the default branch.
     */
    private final int kind;

    public BackgroundTask(BackgroundView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Decodes through the view's Resources; the cast throws ClassCastException if the resource is
     * not a bitmap drawable.
     */
    private Bitmap load(int id) {
        return ((BitmapDrawable) view.resources.getDrawable(id)).getBitmap();
    }

    /**
     * A source rectangle covering the whole bitmap, so the full image is drawn; a 300 by 500
     * bitmap gives (0, 0, 300, 500).
     */
    private static Rect bounds(Bitmap bitmap) {
        return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                view.backgroundBitmap = load(R.drawable.scene_background);
                view.backgroundSrcRect = bounds(view.backgroundBitmap);
                view.middleBitmap = load(R.drawable.scene_middle);
                view.middleSrcRect = bounds(view.middleBitmap);
                view.frontBitmap = load(R.drawable.scene_front);
                view.frontSrcRect = bounds(view.frontBitmap);
                view.treeBitmap = load(R.drawable.scene_tree);
                view.treeSrcRect = bounds(view.treeBitmap);
                // Starts as the identity transform.
                view.treeMatrix = new Matrix();
                Paint dim = new Paint();
                // Black at alpha 150 of 255, so the dimmed layer is about 59% opaque.
                dim.setColor(Color.argb(150, 0, 0, 0));
                view.dimPaint = dim;
                Bitmap layerSprite = load(R.drawable.sprite_layer);
                // All five layer sprites share one bitmap. Their width fractions run 0.020, 0.025,
                // 0.030, 0.035 and 0.040, so on a 1000-pixel-wide canvas the last one is 40 pixels
                // wide.
                SpriteAnimator[] layers = new SpriteAnimator[5];
                for (int index = 0; index < layers.length; index++) {
                    // Nearer layers carry bigger sprites.
                    layers[index] = new SpriteAnimator(layerSprite, 0.02F + 0.005F * index, true);
                }
                view.layerSprites = layers;
                // The dirt sprites are thrown rather than falling, and they stay idle until kind 1
                // starts them.
                view.backSprite = new SpriteAnimator(load(R.drawable.sprite_dirt_back), 0.03F, false);
                view.frontSprite = new SpriteAnimator(load(R.drawable.sprite_dirt_front), 0.035F, false);
                BackgroundView.updateTreeAcceleration(view, System.currentTimeMillis());
                // Set last, after the layers, sprites and tree state exist.
                view.assetsLoaded = true;
                break;
            }
            case 3: {
                view.hourglassFrameBitmap = load(R.drawable.hourglass_frame);
                view.hourglassFrameSrcRect = bounds(view.hourglassFrameBitmap);
                view.hourglassInnerBitmap = load(R.drawable.hourglass_inner);
                view.hourglassInnerSrcRect = bounds(view.hourglassInnerBitmap);
                view.hourglassLoaded = true;
                break;
            }
            case 2: {
                view.frameBitmap = load(R.drawable.editor_frame);
                view.frameSrcRect = bounds(view.frameBitmap);
                // Runs here without drawLock; the default branch takes the lock for the same call
                // once graveAssetsLoaded is true.
                BackgroundView.loadGraveImage(view);
                // Runs on this thread rather than being started. With removed false it reads the
                // photo preferences, sets photoBitmap under drawLock and asks for a text refresh,
                // all before the icons below are loaded.
                new PhotoLoader(view, false).run();
                view.styleBitmap = load(R.drawable.editor_style);
                view.stylePressedBitmap = load(R.drawable.editor_style_pressed);
                // One rectangle, taken from the normal bitmap, serves both the normal and the
                // pressed style icon; the toggle and edit icons work the same way.
                view.styleIconSrcRect = bounds(view.styleBitmap);
                view.toggleBitmap = load(R.drawable.editor_toggle);
                view.togglePressedBitmap = load(R.drawable.editor_toggle_pressed);
                view.toggleIconSrcRect = bounds(view.toggleBitmap);
                view.editBitmap = load(R.drawable.editor_edit);
                view.editPressedBitmap = load(R.drawable.editor_edit_pressed);
                view.editIconSrcRect = bounds(view.editBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
                view.firstLineDrawer = new TextLineDrawer();
                view.descriptionDrawer = new TextLineDrawer();
                view.birthDateDrawer = new TextLineDrawer();
                view.deathDateDrawer = new TextLineDrawer();
                // Each kind-2 run replaces the drawers and animators, so any earlier nudge timing
                // or text layout starts over.
                view.styleFlipAnimator = new FlipAnimator();
                view.titleEditAnimator = new FlipAnimator();
                view.descEditAnimator = new FlipAnimator();
                view.textPaint = paint;
                // Set only after textPaint and every object above are assigned.
                view.graveAssetsLoaded = true;
                break;
            }
            case 1:
                // Both dirt sprites restart, cancelling any pass under way. They are null until
                // kind 4 has run, so this step needs the scene loaded. ValueAnimator needs a
                // looper, which is why this step runs on the UI thread.
                view.backSprite.start(view.viewHeight);
                view.frontSprite.start(view.viewHeight);
                break;
            default:
                // Before kind 2 has run there is nothing to reload, because kind 2 loads the grave
                // itself.
                if (view.graveAssetsLoaded) {
                    // The same lock PhotoLoader holds when it swaps the photo.
                    synchronized (view.drawLock) {
                        BackgroundView.loadGraveImage(view);
                    }
                }
                // Asked for even when the reload was skipped, so the text is laid out again for
                // the new choice.
                view.needsTextRefresh = true;
                break;
        }
    }
}
