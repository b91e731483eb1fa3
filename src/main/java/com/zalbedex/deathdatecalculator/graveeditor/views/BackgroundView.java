/*
 * Runs a layered, time-driven graveyard scene on a TextureView. The surface callbacks record the
 * view size and start a RenderThread. animateFrame advances all animation state from the wall
 * clock, then has drawFrame paint it while holding drawLock. Heavy assets are loaded on
 * BackgroundTask threads that animateFrame starts lazily. Flags such as assetsLoaded,
 * hourglassLoaded and graveAssetsLoaded gate each layout step (layoutViews, the hourglass layout,
 * layoutText), and each step must finish before its drawing runs. In grave-editing mode,
 * layoutText reads the saved texts, dates and grave style from shared preferences to place the
 * text lines and edit controls, and onTouchEvent turns taps on those controls into preference
 * changes and dialogs on the owning MainActivity.
 */
package com.zalbedex.deathdatecalculator.graveeditor.views;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import rendering.StateIndex;

import listeners.GraveTouchCallback;

import rendering.PhotoLoader;
import com.zalbedex.deathdatecalculator.graveeditor.R;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import grave.ConfirmDialog;
import grave.Easing;
import grave.GraveAssets;
import grave.TextLineDrawer;

import app.editor.ActivityHolder;
import app.editor.DialogClickListener;

import app.ads.AdPrefs;

import rendering.BackgroundTask;
import rendering.FlipAnimator;
import rendering.RenderThread;

import sprites.SpriteAnimator;

import tasks.ViewUpdateTask;

import java.util.Random;

/**
 * Animated graveyard background drawn on a texture by a render thread. It shows a swaying tree,
 * a sliding middle layer, sprites, an optional hourglass and, while editing, the grave with its
 * text lines and edit controls.
 */
public class BackgroundView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Glass body of the hourglass. It is set together with hourglassRect during the hourglass
     * layout, from GraveAssets.hourglassInnerFractions measured against hourglassRect.
     */
    public Rect hourglassInnerRect;
    /**
     * Spans the full view width. layoutText places it so its bottom sits at the frame's bottom
     * plus a per-grave offset.
     */
    public Rect graveRect;
    public FlipAnimator styleFlipAnimator;
    /**
     * Range for the top edge of the middle layer, in pixels computed from the background's drawn
     * height. The slide moves that edge between sliderBottom and sliderTop, and sliderHeight keeps
     * the layer's size fixed.
     */
    public int sliderTop;
    public Rect styleIconSrcRect;
    public int sliderBottom;
    public Rect styleIconRect;
    public FlipAnimator descEditAnimator;
    public int sliderHeight;
    public Rect styleIconAltRect;
    public Rect styleHitRect;
    public FlipAnimator titleEditAnimator;
    public Rect toggleIconSrcRect;
    /**
     * Direction of the birth-date toggle's turn: true turns the icon toward 45 degrees, false
     * turns it back to 0.
     */
    public boolean birthToggleOn;
    public Rect birthToggleIconRect;
    public SpriteAnimator frontSprite;
    public Rect birthToggleHitRect;
    public SpriteAnimator backSprite;
    public Rect descToggleIconRect;
    public boolean descToggleOn;
    public SpriteAnimator[] layerSprites;
    public Rect descToggleHitRect;
    public Rect photoToggleIconRect;
    public Rect photoToggleHitRect;
    /**
     * drawFrame rebuilds this matrix on every draw from treeScale, treeAngle and treeDstRect,
     * because setScale replaces whatever the matrix held before.
     */
    public Matrix treeMatrix;
    public Rect editIconSrcRect;
    /**
     * Ratio of the tree's drawn width to its bitmap width, applied to both axes so the aspect is
     * kept.
     */
    public float treeScale;
    public Rect titleEditIconRect;
    public float treeAngle;
    public Rect titleEditHitRect;
    public Rect titleEditAltRect;
    public Rect descEditIconRect;
    /**
     * Earliest epoch-millisecond time at which the tree's swing may get a new period and
     * amplitude.
     */
    public long nextAccelerationTime;
    public Rect descEditHitRect;
    /**
     * Time origin of the sine in animateFrame. It is reset whenever the swing changes, so the new
     * swing starts at angle zero.
     */
    public long swingStartTime;
    public boolean hourglassEnabled;
    public Rect[] sandSrcRects;
    public Rect descEditAltRect;
    public Paint textPaint;
    public Rect textArea;
    public int mainTextSize;
    public Rect[] sandDstRects;
    public int subTextSize;
    public float hourglassRotation;
    public String firstLineText;
    public RenderThread renderThread;
    public float innerRotation;
    public ActivityHolder activityHolder;
    public String deathDateText;
    public GraveTouchCallback graveTouchListener;
    public String birthDateText;
    public String descriptionText;
    public Bitmap sandBitmap;
    public Bitmap backgroundBitmap;
    public Paint dimPaint;
    public boolean birthDateVisible;
    public Bitmap frontBitmap;
    public Bitmap frameBitmap;
    public boolean descriptionVisible;
    public Bitmap middleBitmap;
    public Bitmap graveBitmap;
    public boolean isPhoto;
    public Bitmap treeBitmap;
    public Bitmap photoBitmap;
    public Bitmap hourglassFrameBitmap;
    public Bitmap stylePressedBitmap;
    public Bitmap hourglassInnerBitmap;
    public Bitmap styleBitmap;
    public Rect backgroundSrcRect;
    public Bitmap togglePressedBitmap;
    public Rect backgroundDstRect;
    public Bitmap toggleBitmap;
    public Rect frontSrcRect;
    public Bitmap editPressedBitmap;
    public Rect frontDstRect;
    public Bitmap editBitmap;
    /**
     * Alpha of the current grave's text. drawFrame restores it after fading a hidden line to 100.
     */
    public int textAlpha;
    public Rect middleSrcRect;
    public boolean graveEditing;
    public TextLineDrawer firstLineDrawer;
    public Rect middleDstRect;
    public TextLineDrawer deathDateDrawer;
    public Rect treeSrcRect;
    public TextLineDrawer birthDateDrawer;
    public Rect treeDstRect;
    public TextLineDrawer descriptionDrawer;
    public Rect hourglassFrameSrcRect;
    public Rect frameSrcRect;
    public Rect photoSrcRect;
    public Rect hourglassRect;
    public Rect frameDstRect;
    public Rect photoDstRect;
    public Rect hourglassInnerSrcRect;
    public Rect graveSrcRect;
    /**
     * Set when the background assets are loaded. layoutViews and drawFrame both wait for it.
     */
    public boolean assetsLoaded = false;
    public boolean layoutReady = false;
    public Thread loadThread = null;
    public Thread hourglassThread = null;
    public Thread graveThread = null;
    /**
     * Integer.MIN_VALUE marks a size that is not known yet, or was cleared when the surface was
     * destroyed. layoutViews does nothing until both values are real.
     */
    public int viewWidth = Integer.MIN_VALUE;
    public int viewHeight = Integer.MIN_VALUE;
    /**
     * Stored state of the middle layer's cycle. StateIndex.toIndex turns it into the branch that
     * animateFrame runs, and each branch writes the value that follows it.
     */
    public int graveState = 1;
    /**
     * Start time of the current graveState. Long.MIN_VALUE means it is unset, and the first
     * laid-out frame sets it.
     */
    public long graveStateTime = Long.MIN_VALUE;
    /**
     * Five epoch-millisecond deadlines. When one passes, animateFrame posts a ViewUpdateTask with
     * that slot's index and sets the slot to Long.MAX_VALUE, so each deadline fires once. The
     * slots start at zero, so all five fire on the first laid-out frame unless they were set
     * earlier.
     */
    public final long[] scheduledTimes = new long[5];
    /**
     * Milliseconds per radian of the tree's sine swing, kept within 300 to 700. The amplitude is
     * in degrees and is kept within -8 to 8.
     */
    public float swingPeriod = 700.0F;
    public float swingAmplitude = 4.0F;
    public boolean hourglassLoaded = false;
    public boolean hourglassLaidOut = false;
    /**
     * Stored hourglass state. StateIndex.toIndex selects its branch in animateFrame, and the
     * branches compare this raw value to choose the next state.
     */
    public int hourglassState = 1;
    public long hourglassStateTime = Long.MIN_VALUE;
    /**
     * Index of the current sand frame, from 0 to 8.
     */
    public int sandFrame = 0;
    /**
     * Resource id of the loaded sand bitmap. loadSandFrame compares against it so it does not
     * decode the same frame twice.
     */
    public int sandResId = Integer.MIN_VALUE;
    public boolean graveAssetsLoaded = false;
    public boolean textLayoutReady = false;
    /**
     * Set by the touch handlers after a preference changes. animateFrame then reruns layoutText
     * once and clears it.
     */
    public boolean needsTextRefresh = false;
    /**
     * Each offset pair is x then y relative to textArea's top-left corner. layoutText writes the
     * pairs and drawFrame reads them.
     */
    public final int[] firstLineOffset = new int[2];
    public final int[] deathDateOffset = new int[2];
    public final int[] birthDateOffset = new int[2];
    public final int[] descriptionOffset = new int[2];
    public boolean stylePressed = false;
    public boolean birthTogglePressed = false;
    public boolean descTogglePressed = false;
    public boolean photoTogglePressed = false;
    public boolean titleEditPressed = false;
    public boolean descEditPressed = false;
    /**
     * Each hint animation runs until the user taps its control once.
     */
    public boolean styleHintEnabled = true;
    public boolean descEditHintEnabled = true;
    public boolean titleEditHintEnabled = true;
    /**
     * Time at which the current toggle turn ends, 300 ms after the tap. Long.MIN_VALUE means no
     * turn is running.
     */
    public long birthToggleEndTime = Long.MIN_VALUE;
    public float birthToggleRotation = 0.0F;
    public long descToggleEndTime = Long.MIN_VALUE;
    public float descToggleRotation = 0.0F;
    /**
     * Value 2 means edit mode for drawing, layout and touch. animateFrame copies nextState into
     * currentState at the start of each frame, so a change takes effect on a frame boundary.
     */
    public int currentState = 1;
    public int nextState = 1;
    public boolean dimmedBackground = false;
    /**
     * Only drawFrame runs under this lock in this class. Any other code that takes the same lock
     * cannot run in the middle of a draw.
     */
    public final Object drawLock = new Object();
    /**
     * Set when the idle phase ends and cleared after the UI task it stands for is posted during
     * the following slide.
     */
    public boolean pendingUiUpdate = false;
    public final Context context;
    public final Resources resources;
    public final Random random;
    public final AdPrefs settings;

    /**
     * Creates the shared AdPrefs instance on first use and registers this view for its own surface
     * callbacks. No asset is loaded here.
     */
    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = getResources();
        random = new Random();
        if (AdPrefs.instance == null) {
            AdPrefs.instance = new AdPrefs(context);
        }
        settings = AdPrefs.instance;
        setSurfaceTextureListener(this);
    }

    /**
     * Takes the grave bitmap for the saved grave index, which defaults to 0, and sets its source
     * rectangle to the whole bitmap. The stored index must be valid for
     * GraveAssets.graveDrawables.
     */
    public static void loadGraveImage(BackgroundView view) {
        int graveIndex = view.settings.sharedPreferences.getInt("deathdate.editorCustomizeGrabeIndex", 0);
        view.graveBitmap = ((BitmapDrawable) view.resources.getDrawable(GraveAssets.graveDrawables[graveIndex])).getBitmap();
        view.graveSrcRect = new Rect(0, 0, view.graveBitmap.getWidth(), view.graveBitmap.getHeight());
    }

    /**
     * Static way to reach the private setNewAccelerationForTree.
     */
    public static void updateTreeAcceleration(BackgroundView view, long now) {
        view.setNewAccelerationForTree(now);
    }

    /**
     * Advances every time-based animation to the current clock and then draws one frame. A step
     * that needs assets starts its BackgroundTask thread the first time it is reached, then is
     * skipped until the matching loaded flag turns true. After drawing, the method drops the
     * hourglass or grave-editor bitmaps and flags once those modes are off, so turning a mode on
     * again reloads it from scratch.
     */
    public static void animateFrame(BackgroundView view, Canvas canvas) {
        long now = System.currentTimeMillis();
        int current = view.currentState;
        int next = view.nextState;
        // Copying nextState once here gives layout, animation and drawing the same state for the
        // whole frame.
        if (current != next) {
            view.currentState = next;
        }
        // loadThread is assigned when the load starts, so later frames do not start a second load
        // while assetsLoaded is still false.
        if (!view.assetsLoaded && view.loadThread == null) {
            (view.loadThread = new Thread(new BackgroundTask(view, 4))).start();
        }
        // layoutViews also needs a known size. If the size is unknown, layoutReady stays false and
        // the next frame tries again.
        if (view.assetsLoaded && !view.layoutReady) {
            view.layoutViews();
        }
        if (view.layoutReady) {
            if (!view.graveEditing) {
                if (view.graveStateTime == Long.MIN_VALUE) {
                    view.graveStateTime = now;
                }
                // Idle, slide up, stay up, slide down.
                int state = StateIndex.toIndex(view.graveState);
                // Each timed branch measures from graveStateTime and resets it to now when it
                // moves on, so every phase runs on its own clock.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                // Easing.interpolate gives the offset for the elapsed time out of
                                // 1000 ms, over the range sliderBottom - sliderTop. The top moves
                                // from sliderTop toward sliderBottom. On expiry the offset snaps
                                // to the full range; for example, with sliderTop 400 and
                                // sliderBottom 1500 it ends at 1100, leaving the top exactly at
                                // 1500.
                                long elapsed = now - view.graveStateTime;
                                int offset;
                                if (elapsed >= 1000L) {
                                    view.graveState = 1;
                                    view.graveStateTime = now;
                                    offset = view.sliderBottom - view.sliderTop;
                                } else {
                                    offset = (int) Easing.interpolate(elapsed, 0.0F, view.sliderBottom - view.sliderTop, 1000.0F);
                                }
                                Rect middle = view.middleDstRect;
                                // The bottom follows the top by sliderHeight, so the layer moves
                                // without changing size.
                                middle.bottom = (middle.top = view.sliderTop + offset) + view.sliderHeight;
                            }
                        } else if (now - view.graveStateTime >= 5000L) {
                            view.graveState = 4;
                            view.graveStateTime = now;
                        }
                    } else {
                        // This slide mirrors the branch above: the top is sliderBottom - offset,
                        // so the layer rises from sliderBottom to sliderTop over 1000 ms.
                        long elapsed = now - view.graveStateTime;
                        int offset;
                        if (elapsed >= 1000L) {
                            view.graveState = 3;
                            view.graveStateTime = now;
                            offset = view.sliderBottom - view.sliderTop;
                        } else {
                            offset = (int) Easing.interpolate(elapsed, 0.0F, view.sliderBottom - view.sliderTop, 1000.0F);
                        }
                        // After more than 333 ms of this slide, a BackgroundTask with code 1 is
                        // posted to the UI thread. Clearing pendingUiUpdate limits this to one
                        // post per cycle. When the slide ends in this call, graveStateTime has
                        // just been reset, so the check waits for the next cycle.
                        if (now - view.graveStateTime > 333L && view.pendingUiUpdate) {
                            ((Activity) view.context).runOnUiThread(new BackgroundTask(view, 1));
                            view.pendingUiUpdate = false;
                        }
                        Rect middle = view.middleDstRect;
                        middle.bottom = (middle.top = view.sliderBottom - offset) + view.sliderHeight;
                    }
                } else if (now - view.graveStateTime >= 10000L) {
                    view.graveState = 2;
                    view.graveStateTime = now;
                    view.pendingUiUpdate = true;
                }
            }
            // A slot holding Long.MAX_VALUE gives a negative difference for any real clock, so it
            // stays silent until something stores a new deadline.
            for (int index = 0; index < view.scheduledTimes.length; index++) {
                if (now - view.scheduledTimes[index] > 0L) {
                    view.scheduledTimes[index] = Long.MAX_VALUE;
                    ((Activity) view.context).runOnUiThread(new ViewUpdateTask(view, index, 3));
                }
            }
            // At period 700 one full sway takes about 2π × 700 ≈ 4398 ms. At amplitude 4 the tree
            // swings between -4 and 4 degrees.
            float angle = (float) Math.sin((now - view.swingStartTime) / view.swingPeriod) * view.swingAmplitude;
            view.treeAngle = angle;
            // New parameters are applied only while the angle is within 0.01 degrees of zero, and
            // setNewAccelerationForTree restarts the sine at zero, so the tree changes speed
            // without a jump. If the amplitude is 0 the angle stays at 0, and the change happens
            // as soon as nextAccelerationTime is reached.
            if (angle > -0.01F && angle < 0.01F && now >= view.nextAccelerationTime) {
                view.setNewAccelerationForTree(now);
            }
            // The hourglass repeats a cycle: the sand runs, a 1000 ms pause follows, then a 500 ms
            // half turn. One turning branch goes from 0 to 180 degrees and the other from 180 to
            // 360, which ends at 0 again. Each shared branch picks its successor from the raw
            // hourglassState, not from the index.
            if (view.hourglassEnabled && view.hourglassLoaded && view.hourglassLaidOut) {
                if (view.hourglassStateTime == Long.MIN_VALUE) {
                    view.hourglassStateTime = now;
                }
                switch (StateIndex.toIndex(view.hourglassState)) {
                    case 0:
                    case 3:
                        // Sand runs through the frames.
                        if (now - view.hourglassStateTime >= 100L) {
                            view.hourglassStateTime = now;
                            // Frames advance every 100 ms. The ninth step would pass frame 8, so
                            // the counter is held at 8 and the last frame stays visible through
                            // the pause; starting from frame 0, that step comes 900 ms later.
                            if (++view.sandFrame >= 9) {
                                view.sandFrame = 8;
                                view.hourglassState = view.hourglassState == 1 ? 2 : 5;
                            }
                            view.loadSandFrame();
                        }
                        break;
                    case 1:
                    case 4:
                        // Pause before turning.
                        if (now - view.hourglassStateTime >= 1000L) {
                            view.hourglassStateTime = now;
                            view.hourglassState = view.hourglassState == 2 ? 3 : 6;
                        }
                        break;
                    case 2: {
                        long elapsed = now - view.hourglassStateTime;
                        if (elapsed >= 500L) {
                            view.hourglassStateTime = now;
                            view.hourglassRotation = 180.0F;
                            view.innerRotation = 0.0F;
                            view.hourglassState = 4;
                            break;
                        }
                        // This is integer math, so the angle moves in whole degrees: at 250 ms it
                        // is 250 × 180 / 500 = 90. From that point the sand goes back to frame 0
                        // and the inner glass is drawn 180 degrees ahead of the frame. At the end
                        // the inner glass has reached 360, which matches the 0 set when the turn
                        // completes.
                        float rotation = elapsed * 180L / 500L;
                        view.hourglassRotation = rotation;
                        view.innerRotation = rotation;
                        if (rotation >= 90.0F) {
                            if (view.sandFrame != 0) {
                                view.sandFrame = 0;
                                view.loadSandFrame();
                            }
                            view.innerRotation += 180.0F;
                        }
                        break;
                    }
                    case 5: {
                        long elapsed = now - view.hourglassStateTime;
                        if (elapsed >= 500L) {
                            view.hourglassStateTime = now;
                            view.hourglassRotation = 0.0F;
                            view.innerRotation = 0.0F;
                            view.hourglassState = 1;
                            break;
                        }
                        // This is the other turn, shifted by 180 degrees. At 250 ms the frame is
                        // at 270 and the inner glass at 90 + 180 = 270. At 500 ms both snap to 0.
                        float rotation = elapsed * 180L / 500L + 180L;
                        view.hourglassRotation = rotation;
                        view.innerRotation = rotation - 180.0F;
                        if (rotation >= 270.0F) {
                            if (view.sandFrame != 0) {
                                view.sandFrame = 0;
                                view.loadSandFrame();
                            }
                            view.innerRotation += 180.0F;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            if (view.hourglassEnabled) {
                // The hourglass load runs once on its own thread. Its layout waits for
                // hourglassLoaded.
                if (!view.hourglassLoaded && view.hourglassThread == null) {
                    (view.hourglassThread = new Thread(new BackgroundTask(view, 3))).start();
                }
                if (view.hourglassLoaded && !view.hourglassLaidOut) {
                    // The hourglass is 75% of the view width, keeps the frame's aspect and is
                    // centered near 38.5% of the view height, but its top is never placed above 5%
                    // of the height. On a 1080×1920 view with a 400×600 frame, the size is
                    // 810×1215; the top is 739 - 607 = 132, above the 96 limit, so the rectangle
                    // is (135, 132, 945, 1347).
                    int width = (int) (view.viewWidth * 0.75F);
                    float aspect = (float) view.hourglassFrameSrcRect.height() / view.hourglassFrameSrcRect.width();
                    float widthF = width;
                    int height = (int) (aspect * widthF);
                    float viewHeightF = view.viewHeight;
                    int top = (int) (0.38533542F * viewHeightF) - height / 2;
                    float minTop = viewHeightF * 0.05F;
                    if (top <= minTop) {
                        top = (int) minTop;
                    }
                    int left = (view.viewWidth - width) / 2;
                    view.hourglassRect = new Rect(left, top, width + left, top + height);
                    float[] innerFractions = GraveAssets.hourglassInnerFractions;
                    // The inner fractions are left, top, width and height, relative to
                    // hourglassRect.
                    int innerX = (int) (innerFractions[0] * widthF);
                    float heightF = height;
                    int innerY = (int) (innerFractions[1] * heightF);
                    int innerWidth = (int) (innerFractions[2] * widthF);
                    int innerHeight = (int) (innerFractions[3] * heightF);
                    int innerLeft = view.hourglassRect.left + innerX;
                    int innerTop = view.hourglassRect.top + innerY;
                    view.hourglassInnerRect = new Rect(innerLeft, innerTop, innerWidth + innerLeft, innerHeight + innerTop);
                    view.sandDstRects = new Rect[9];
                    view.sandSrcRects = new Rect[9];
                    // Each of the nine sand frames gets its own destination rectangle from
                    // GraveAssets.sandFrameFractions, in the same left, top, width, height order.
                    for (int frame = 0; frame < 9; frame++) {
                        Rect frameBounds = view.hourglassRect;
                        float[] fractions = GraveAssets.sandFrameFractions[frame];
                        int sandLeft = frameBounds.left + (int) (fractions[0] * widthF);
                        int sandTop = frameBounds.top + (int) (fractions[1] * heightF);
                        int sandWidth = (int) (fractions[2] * widthF);
                        int sandHeight = (int) (fractions[3] * heightF);
                        view.sandDstRects[frame] = new Rect(sandLeft, sandTop, sandWidth + sandLeft, sandHeight + sandTop);
                    }
                    // This runs after the rectangle arrays exist, because loadSandFrame writes
                    // into sandSrcRects.
                    view.loadSandFrame();
                    float hourglassBottom = view.hourglassRect.bottom;
                    // This is the y position just below the hourglass, plus a gap of about 5.9% of
                    // the view height, which is handed to the UI thread. With a bottom of 1347 on
                    // a 1920-pixel view it is (int) (113.8 + 1347) = 1460.
                    int belowHourglass = (int) (view.viewHeight * 0.05928237F + hourglassBottom);
                    ActivityHolder holder = view.activityHolder;
                    if (holder != null) {
                        holder.activity.runOnUiThread(new ViewUpdateTask(holder, belowHourglass, 2));
                    }
                    view.hourglassLaidOut = true;
                }
            }
            boolean editing = view.graveEditing;
            // In edit mode the grave assets load once on their own thread. While that thread runs,
            // the calling thread yields each frame instead of laying out.
            if (editing) {
                if (!view.graveAssetsLoaded) {
                    if (editing) {
                        if (view.graveThread == null) {
                            (view.graveThread = new Thread(new BackgroundTask(view, 2))).start();
                        } else {
                            Thread.yield();
                        }
                    }
                } else {
                    if (!view.textLayoutReady) {
                        // The frame spans the background's drawn width, keeps its bitmap aspect
                        // and starts 71.2% of the way down the background. It is set before
                        // layoutText, which returns early without it.
                        float aspect = (float) view.frameBitmap.getHeight() / view.frameBitmap.getWidth();
                        int frameHeight = (int) (view.backgroundDstRect.width() * aspect);
                        Rect background = view.backgroundDstRect;
                        float backgroundTop = background.top;
                        int frameTop = (int) (background.height() * 0.71191406F + backgroundTop);
                        view.frameDstRect = new Rect(view.backgroundDstRect.left, frameTop, view.backgroundDstRect.right, frameHeight + frameTop);
                        view.layoutText();
                        view.textLayoutReady = true;
                    }
                    // The touch handlers set needsTextRefresh after changing a preference, so the
                    // text is laid out again on the next frame that reaches this point.
                    if (view.needsTextRefresh) {
                        view.layoutText();
                        view.needsTextRefresh = false;
                    }
                    if (view.currentState == 2) {
                        if (view.styleHintEnabled) {
                            view.styleFlipAnimator.animate(now, view.styleIconRect, view.styleIconAltRect);
                        }
                        // Toggle icons turn by 45 degrees within 300 ms.
                        long birthEnd = view.birthToggleEndTime;
                        if (birthEnd != Long.MIN_VALUE) {
                            // The end time is stored as tap time plus 300 ms, so elapsed = 300 -
                            // (end - now): a tap at 1000 with now at 1120 gives 120 ms. Once 300
                            // ms have passed, the icon snaps to 45 or 0 degrees and the end time
                            // is cleared.
                            long elapsed = 300L - (birthEnd - now);
                            if (elapsed >= 300L) {
                                view.birthToggleEndTime = Long.MIN_VALUE;
                                if (view.birthToggleOn) {
                                    view.birthToggleRotation = 45.0F;
                                } else {
                                    view.birthToggleRotation = 0.0F;
                                }
                            } else {
                                int rotation = (int) Easing.interpolate(elapsed, 0.0F, 45.0F, 300.0F);
                                if (view.birthToggleOn) {
                                    view.birthToggleRotation = rotation;
                                } else {
                                    view.birthToggleRotation = 45 - rotation;
                                }
                            }
                        }
                        // The description toggle uses the same 300 ms timing as the birth toggle.
                        long descEnd = view.descToggleEndTime;
                        if (descEnd != Long.MIN_VALUE) {
                            long elapsed = 300L - (descEnd - now);
                            if (elapsed >= 300L) {
                                view.descToggleEndTime = Long.MIN_VALUE;
                                if (view.descToggleOn) {
                                    view.descToggleRotation = 45.0F;
                                } else {
                                    view.descToggleRotation = 0.0F;
                                }
                            } else {
                                int rotation = (int) Easing.interpolate(elapsed, 0.0F, 45.0F, 300.0F);
                                if (view.descToggleOn) {
                                    view.descToggleRotation = rotation;
                                } else {
                                    view.descToggleRotation = 45 - rotation;
                                }
                            }
                        }
                        // Each FlipAnimator gets both its icon rectangle and its alternate
                        // rectangle. drawFrame reads the animator's flipped flag to choose which
                        // rectangle to draw into.
                        if (view.descEditHintEnabled) {
                            view.descEditAnimator.animate(now, view.descEditIconRect, view.descEditAltRect);
                        }
                        if (view.titleEditHintEnabled) {
                            view.titleEditAnimator.animate(now, view.titleEditIconRect, view.titleEditAltRect);
                        }
                    }
                }
            }
        }
        // Drawing happens under the lock after all state for this frame has been updated.
        synchronized (view.drawLock) {
            view.drawFrame(canvas);
        }
        // This cleanup runs after drawing, so no bitmap is dropped in the middle of a frame.
        // Clearing hourglassThread and both layout flags makes a later enable start a fresh load
        // and layout.
        if (!view.hourglassEnabled && view.hourglassInnerBitmap != null) {
            view.hourglassInnerBitmap = null;
            view.hourglassFrameBitmap = null;
            view.hourglassThread = null;
            view.sandBitmap = null;
            view.hourglassLoaded = false;
            view.hourglassLaidOut = false;
            view.sandFrame = 0;
        }
        // The same cleanup for the grave editor. With textPaint null and graveAssetsLoaded false,
        // the next edit session loads the assets again before layoutText runs.
        if (!view.graveEditing && view.frameBitmap != null) {
            view.graveAssetsLoaded = false;
            view.graveThread = null;
            view.textLayoutReady = false;
            view.editPressedBitmap = null;
            view.togglePressedBitmap = null;
            view.stylePressedBitmap = null;
            view.photoBitmap = null;
            view.graveBitmap = null;
            view.frameBitmap = null;
            view.titleEditAnimator = null;
            view.descEditAnimator = null;
            view.styleFlipAnimator = null;
            view.textPaint = null;
        }
    }

    /**
     * Lowers the size one point at a time until the text measures no wider than maxWidth, and
     * returns that size. The paint is left at the returned size. A text that already fits keeps
     * the size it was given; otherwise a start of 40 tries 39, 38 and so on.
     */
    public static int fitTextSize(Paint paint, String text, int size, int maxWidth) {
        paint.setTextSize(size);
        while (paint.measureText(text) > maxWidth) {
            size--;
            paint.setTextSize(size);
        }
        return size;
    }

    /**
     * Grows a rectangle by 10% of its height on every side, for easier tapping. A rectangle (100,
     * 200, 160, 257) has height 57, so the margin is 5 and the result is (95, 195, 165, 262).
     */
    public static Rect expandRect(Rect rect) {
        int margin = (int) (rect.height() * 0.1F);
        return new Rect(rect.left - margin, rect.top - margin, rect.right + margin, rect.bottom + margin);
    }

    /**
     * Nudges the swing parameters at random. The period moves by up to 99 ms and is clamped to 300
     * to 700; at 700 it can only stay or fall. The amplitude steps by one degree within -8 to 8.
     * The next change becomes due 10 to almost 20 seconds later, and the sine restarts at now.
     */
    private void setNewAccelerationForTree(long now) {
        if (random.nextBoolean() && swingPeriod < 700.0F) {
            swingPeriod += random.nextInt(100);
        } else {
            swingPeriod -= random.nextInt(100);
        }
        if (swingPeriod > 700.0F) {
            swingPeriod = 700.0F;
        } else if (swingPeriod < 300.0F) {
            swingPeriod = 300.0F;
        }
        if (random.nextBoolean() && swingAmplitude < 8.0F) {
            swingAmplitude += 1.0F;
        } else if (swingAmplitude > -8.0F) {
            swingAmplitude -= 1.0F;
        }
        nextAccelerationTime = 10000L + now + random.nextInt(10000);
        swingStartTime = now;
    }

    /**
     * Paints from back to front: the background, sprite layer 0, the back sprite, layer 1, the
     * middle layer, layer 2, the front layer, the tree, layer 3, the front sprite, layer 4, an
     * optional dim overlay, the hourglass, and finally the grave editor. The back and front
     * sprites are skipped while editing, and the middle layer is skipped while editing or when
     * graveState is 1. Until assets are loaded and laid out, only black is drawn.
     */
    public final void drawFrame(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        if (assetsLoaded && layoutReady) {
            canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, backgroundDstRect, null);
            layerSprites[0].draw(canvas);
            if (!graveEditing) {
                backSprite.draw(canvas);
            }
            layerSprites[1].draw(canvas);
            if (!graveEditing && graveState != 1) {
                canvas.drawBitmap(middleBitmap, middleSrcRect, middleDstRect, null);
            }
            layerSprites[2].draw(canvas);
            canvas.drawBitmap(frontBitmap, frontSrcRect, frontDstRect, null);
            // Scaling comes first, so the rotation pivot is in scaled units. treeDstRect.width()
            // and half its height put the pivot at the middle of the tree's right edge, and the
            // translate then moves the result to treeDstRect's top-left corner.
            treeMatrix.setScale(treeScale, treeScale);
            treeMatrix.postRotate(treeAngle, treeDstRect.width(), treeDstRect.height() / 2);
            treeMatrix.postTranslate(treeDstRect.left, treeDstRect.top);
            canvas.drawBitmap(treeBitmap, treeMatrix, null);
            layerSprites[3].draw(canvas);
            if (!graveEditing) {
                frontSprite.draw(canvas);
            }
            layerSprites[4].draw(canvas);
            if (dimmedBackground) {
                canvas.drawRect(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), dimPaint);
            }
            if (hourglassEnabled && hourglassLoaded && hourglassLaidOut) {
                canvas.save();
                // The frame turns about the center of hourglassRect. save and restore keep this
                // rotation off the layers drawn after it.
                float centerX = hourglassRect.width() / 2 + hourglassRect.left;
                canvas.rotate(hourglassRotation, centerX, hourglassRect.height() / 2 + hourglassRect.top);
                canvas.drawBitmap(hourglassFrameBitmap, hourglassFrameSrcRect, hourglassRect, null);
                canvas.restore();
                // The inner glass and the sand drawn after it both use innerRotation about the
                // same center.
                float innerCenterX = hourglassRect.width() / 2 + hourglassRect.left;
                canvas.rotate(innerRotation, innerCenterX, hourglassRect.height() / 2 + hourglassRect.top);
                canvas.drawBitmap(hourglassInnerBitmap, hourglassInnerSrcRect, hourglassInnerRect, null);
                Bitmap sand = sandBitmap;
                if (sand != null) {
                    canvas.drawBitmap(sand, sandSrcRects[sandFrame], sandDstRects[sandFrame], null);
                }
            }
            if (graveEditing && graveAssetsLoaded && textLayoutReady) {
                // Edit mode shows the photo slot, hidden lines and controls even when the saved
                // settings hide them.
                boolean editMode = currentState == 2;
                canvas.drawBitmap(graveBitmap, graveSrcRect, graveRect, null);
                if (isPhoto || editMode) {
                    canvas.drawBitmap(photoBitmap, photoSrcRect, photoDstRect, null);
                }
                // The text size is set before each line, because one paint serves lines of two
                // sizes.
                textPaint.setTextSize(mainTextSize);
                firstLineDrawer.draw(canvas, textArea.left + firstLineOffset[0], textArea.top + firstLineOffset[1], textPaint);
                if (descriptionVisible || editMode) {
                    textPaint.setTextSize(mainTextSize);
                    // Hidden lines are shown faded while editing.
                    if (editMode && !descriptionVisible) {
                        textPaint.setAlpha(100);
                    }
                    descriptionDrawer.draw(canvas, textArea.left + descriptionOffset[0], textArea.top + descriptionOffset[1], textPaint);
                    // The alpha goes back to the grave's own value so the next line is not left
                    // faded.
                    textPaint.setAlpha(textAlpha);
                }
                if (birthDateVisible || editMode) {
                    textPaint.setTextSize(subTextSize);
                    if (editMode && !birthDateVisible) {
                        textPaint.setAlpha(100);
                    }
                    birthDateDrawer.draw(canvas, textArea.left + birthDateOffset[0], textArea.top + birthDateOffset[1], textPaint);
                    textPaint.setAlpha(textAlpha);
                }
                textPaint.setTextSize(subTextSize);
                deathDateDrawer.draw(canvas, textArea.left + deathDateOffset[0], textArea.top + deathDateOffset[1], textPaint);
                // The frame bitmap is drawn after the text, on top of it.
                canvas.drawBitmap(frameBitmap, frameSrcRect, frameDstRect, null);
                if (editMode) {
                    // The style icon and the two edit icons draw into their alternate rectangle
                    // while their FlipAnimator reports flipped. The pressed bitmaps show while a
                    // finger is down on that control.
                    canvas.drawBitmap(stylePressed ? stylePressedBitmap : styleBitmap, styleIconSrcRect, styleFlipAnimator.flipped ? styleIconAltRect : styleIconRect, null);
                    canvas.save();
                    float birthCenterX = birthToggleIconRect.width() / 2 + birthToggleIconRect.left;
                    canvas.rotate(birthToggleRotation, birthCenterX, birthToggleIconRect.height() / 2 + birthToggleIconRect.top);
                    canvas.drawBitmap(birthTogglePressed ? togglePressedBitmap : toggleBitmap, toggleIconSrcRect, birthToggleIconRect, null);
                    canvas.restore();
                    canvas.save();
                    float descCenterX = descToggleIconRect.width() / 2 + descToggleIconRect.left;
                    canvas.rotate(descToggleRotation, descCenterX, descToggleIconRect.height() / 2 + descToggleIconRect.top);
                    canvas.drawBitmap(descTogglePressed ? togglePressedBitmap : toggleBitmap, toggleIconSrcRect, descToggleIconRect, null);
                    canvas.restore();
                    if (isPhoto) {
                        canvas.save();
                        float photoCenterX = photoToggleIconRect.width() / 2 + photoToggleIconRect.left;
                        // The photo toggle is always drawn turned by 45 degrees, and only when a
                        // photo is set.
                        canvas.rotate(45.0F, photoCenterX, photoToggleIconRect.height() / 2 + photoToggleIconRect.top);
                        canvas.drawBitmap(photoTogglePressed ? togglePressedBitmap : toggleBitmap, toggleIconSrcRect, photoToggleIconRect, null);
                        canvas.restore();
                    }
                    canvas.save();
                    float titleCenterX = titleEditIconRect.width() / 2 + titleEditIconRect.left;
                    // The title edit icon is mirrored horizontally about its center. The
                    // description edit icon below uses the bitmap unmirrored.
                    canvas.scale(-1.0F, 1.0F, titleCenterX, titleEditIconRect.height() / 2 + titleEditIconRect.top);
                    canvas.drawBitmap(titleEditPressed ? editPressedBitmap : editBitmap, editIconSrcRect, titleEditAnimator.flipped ? titleEditAltRect : titleEditIconRect, null);
                    canvas.restore();
                    canvas.drawBitmap(descEditPressed ? editPressedBitmap : editBitmap, editIconSrcRect, descEditAnimator.flipped ? descEditAltRect : descEditIconRect, null);
                }
            }
        }
    }

    /**
     * Looks up the drawable named hourglass_sand followed by the frame number, and decodes it only
     * when that id differs from the one already loaded. The source rectangle for each frame is
     * computed once and kept. sandSrcRects must exist before the first call.
     */
    public final void loadSandFrame() {
        int identifier = resources.getIdentifier("hourglass_sand" + this.sandFrame, "drawable", context.getPackageName());
        if (sandResId != identifier) {
            sandResId = identifier;
            sandBitmap = ((BitmapDrawable) resources.getDrawable(identifier)).getBitmap();
            if (sandSrcRects[sandFrame] == null) {
                sandSrcRects[sandFrame] = new Rect(0, 0, sandBitmap.getWidth(), sandBitmap.getHeight());
            }
        }
    }

    /**
     * Returns the even gap left between and around the lines. The title line always counts, the
     * description counts when it is visible or in edit mode, the death date always counts, and the
     * birth date counts when it is visible or in edit mode. Example: area height 300, main size
     * 40, sub size 30, all four lines, so 300 - 140 = 160 and 160 / 5 = 32.
     */
    public final float lineSpacing(int lineCount) {
        int titleSize = mainTextSize;
        int titleHeight = titleSize + (!descriptionVisible && currentState != 2 ? 0 : titleSize);
        int dateSize = subTextSize;
        int totalHeight = titleHeight + dateSize + (birthDateVisible || currentState == 2 ? dateSize : 0);
        return (float) (textArea.height() - totalHeight) / (lineCount + 1);
    }

    /**
     * Builds all grave geometry from preferences: the grave and photo rectangles, the text area,
     * the four strings with their sizes and offsets, and in edit mode every control's rectangle.
     * It returns with textLayoutReady false when frameDstRect is missing. When textPaint is null,
     * it marks the grave assets unloaded and, if the load thread has finished, clears the thread
     * so animateFrame starts a new one.
     */
    public final void layoutText() {
        if (frameDstRect == null) {
            textLayoutReady = false;
            return;
        }
        if (textPaint != null) {
            int graveIndex = settings.sharedPreferences.getInt("deathdate.editorCustomizeGrabeIndex", 0);
            // The grave index selects the text alpha, the paint color, the text colors and every
            // fraction table below, so all these tables must cover the same indices.
            textAlpha = GraveAssets.alphas[graveIndex];
            textPaint.setColor(GraveAssets.paintColors[graveIndex]);
            textPaint.setAlpha(textAlpha);
            float graveAspect = (float) graveBitmap.getHeight() / graveBitmap.getWidth();
            // The grave spans the view width and keeps its aspect. A 600×900 bitmap on a 1080-wide
            // view gives a height of 1620, and the grave ends at the frame's bottom plus
            // bottomOffsets times the view height.
            int graveHeight = (int) (viewWidth * graveAspect);
            int graveOffset = (int) (GraveAssets.bottomOffsets[graveIndex] * viewHeight);
            int frameBottom = frameDstRect.bottom;
            graveRect = new Rect(0, frameBottom - graveHeight + graveOffset, viewWidth, frameBottom + graveOffset);
            boolean photo = isPhoto = settings.sharedPreferences.getBoolean("deathdate.editorIsPhoto", false);
            boolean editMode = currentState == 2;
            float[] textFractions = GraveAssets.textRectFractions[graveIndex];
            // Edit mode and photo graves use the text area that leaves room for the photo.
            if (editMode || photo) {
                textFractions = GraveAssets.photoTextRectFractions[graveIndex];
            }
            float[] photoFractions = GraveAssets.photoRectFractions[graveIndex];
            // The photo's height is a fraction of the grave's height, and its width is 0.738 of
            // its height. It is centered horizontally. With a 1000-tall grave and a fraction of
            // 0.3, the photo is 221×300.
            int photoHeight = (int) (graveRect.height() * photoFractions[1]);
            int photoWidth = (int) (photoHeight * 0.7380952F);
            int photoLeft = (graveRect.width() - photoWidth) / 2 + graveRect.left;
            int photoTop = graveRect.top + (int) (graveRect.height() * photoFractions[0]);
            this.photoDstRect = new Rect(photoLeft, photoTop, photoWidth + photoLeft, photoHeight + photoTop);
            // The text fractions are left, top, width and height, relative to the grave rectangle.
            int textLeft = graveRect.left + (int) (textFractions[0] * graveRect.width());
            int textTop = graveRect.top + (int) (textFractions[1] * graveRect.height());
            int textRight = (int) (textFractions[2] * graveRect.width()) + textLeft;
            int textBottom = (int) (textFractions[3] * graveRect.height()) + textTop;
            textArea = new Rect(textLeft, textTop, textRight, textBottom);
            this.firstLineText = settings.sharedPreferences.getString("deathdate.editorGraveFirstLine", "");
            this.deathDateText = MainActivity.formatGraveDate(settings.sharedPreferences.getInt("deathdate.gravedateStyleID", 0),
                    settings.sharedPreferences.getInt("deathdate.userDateDeathDay", 28), settings.sharedPreferences.getInt("deathdate.userDateDeathMonth", 4),
                    settings.sharedPreferences.getInt("deathdate.userDateDeathYear", 2064));
            this.birthDateText = MainActivity.formatGraveDate(settings.sharedPreferences.getInt("deathdate.gravedateStyleID", 0),
                    settings.sharedPreferences.getInt("deathdate.userDateBirthDay", 21), settings.sharedPreferences.getInt("deathdate.userDateBirthMonth", 7),
                    settings.sharedPreferences.getInt("deathdate.userDateBirthYear", 1991));
            descriptionText = settings.sharedPreferences.getString("deathdate.editoGraveDescription", "");
            boolean showBirthDate = (birthDateVisible = settings.sharedPreferences.getBoolean("deathdate.editorBorndateVisible", false)) || editMode;
            boolean showDescription = (descriptionVisible = settings.sharedPreferences.getBoolean("deathdate.editorDescriptionVisible", false)) || editMode;
            // All sizes start from 12% of the grave's height. The description's fit can only lower
            // mainTextSize, and it is checked whenever description text exists, even when that
            // line is hidden.
            int maxTextSize = (int) (graveRect.height() * 0.12F);
            mainTextSize = fitTextSize(textPaint, this.firstLineText, maxTextSize, textArea.width());
            if (descriptionText != null && descriptionText.length() > 0) {
                int descriptionSize = fitTextSize(textPaint, descriptionText, maxTextSize, textArea.width());
                if (descriptionSize < mainTextSize) {
                    mainTextSize = descriptionSize;
                }
            }
            // The date lines share subTextSize, so the wider of the two shown dates decides it.
            subTextSize = fitTextSize(textPaint, this.deathDateText, maxTextSize, textArea.width());
            if (showBirthDate) {
                int birthSize = fitTextSize(textPaint, this.birthDateText, maxTextSize, textArea.width());
                subTextSize = Math.min(subTextSize, birthSize);
            }
            // The title and the death date are always counted. The description and birth date are
            // added when shown or in edit mode.
            int lineCount = (showDescription ? 1 : 0) + 2 + (showBirthDate ? 1 : 0);
            float spacing = lineSpacing(lineCount);
            // Shrink both text sizes until the lines fit into the text area.
            while (spacing <= 0.0F) {
                // lineSpacing depends on both sizes, so each pass lowers both by one and measures
                // again.
                mainTextSize--;
                subTextSize--;
                spacing = lineSpacing(lineCount);
            }
            // Each line's y offset is the sum of the earlier line heights plus one spacing per
            // line so far. With the numbers in lineSpacing's example, the tops are 32, 104, 176
            // and 238, and the last line ends at 268, which leaves 32 below it.
            firstLineOffset[1] = (int) spacing;
            int areaWidth = textArea.width();
            textPaint.setTextSize(mainTextSize);
            // x centers the measured text within textArea.
            firstLineOffset[0] = (areaWidth - (int) textPaint.measureText(this.firstLineText)) / 2;
            // These are static fields on TextLineDrawer, so the color and shadow apply to every
            // drawer at once. The shadow radius is 0.2% of the view height, 3 pixels on a
            // 1920-pixel view.
            int shadowRadius = (int) (viewHeight * 0.002F);
            TextLineDrawer.textColor = GraveAssets.textColors[graveIndex];
            TextLineDrawer.shadowColor = Color.BLACK;
            TextLineDrawer.shadowRadius = shadowRadius;
            firstLineDrawer.setText(this.firstLineText);
            descriptionDrawer.setText(descriptionText);
            birthDateDrawer.setText(this.birthDateText);
            deathDateDrawer.setText(this.deathDateText);
            // The second line starts after the first line's height plus the spacing above and
            // below it.
            float lineTop = mainTextSize + spacing + spacing;
            if (showDescription) {
                descriptionOffset[1] = (int) lineTop;
                int descriptionAreaWidth = textArea.width();
                textPaint.setTextSize(mainTextSize);
                descriptionOffset[0] = (descriptionAreaWidth - (int) textPaint.measureText(descriptionText)) / 2;
                lineTop += mainTextSize + spacing;
            }
            if (showBirthDate) {
                birthDateOffset[1] = (int) lineTop;
                int birthAreaWidth = textArea.width();
                textPaint.setTextSize(subTextSize);
                birthDateOffset[0] = (birthAreaWidth - (int) textPaint.measureText(this.birthDateText)) / 2;
                lineTop += subTextSize + spacing;
            }
            deathDateOffset[1] = (int) lineTop;
            int deathAreaWidth = textArea.width();
            textPaint.setTextSize(subTextSize);
            deathDateOffset[0] = (deathAreaWidth - (int) textPaint.measureText(this.deathDateText)) / 2;
            if (editMode) {
                // Place the edit controls around the text lines.
                textPaint.setTextSize(subTextSize);
                // All icons share one height, 5.28% of the view height (101 pixels on a 1920-pixel
                // view). Each icon's width follows its bitmap.
                int iconHeight = (int) (viewHeight * 0.05277778F);
                int styleWidth = (int) ((float) stylePressedBitmap.getWidth() / stylePressedBitmap.getHeight()) * iconHeight;
                int birthLineTop = textArea.top + birthDateOffset[1];
                // The style icon is centered vertically on the span from the top of the birth line
                // to the bottom of the death line. In edit mode both lines are always laid out.
                int styleTop = (deathDateOffset[1] + subTextSize - birthDateOffset[1]) / 2 + birthLineTop - iconHeight / 2;
                // The icon is centered in the right margin. If the text area is centered, that
                // margin is (viewWidth - textArea.width()) / 2 wide, so its middle lies a quarter
                // of the difference to the right of textArea.right.
                int styleLeft = (viewWidth - textArea.width()) / 4 + textArea.right - styleWidth / 2;
                styleHitRect = expandRect(styleIconRect = new Rect(styleLeft, styleTop, styleLeft + styleWidth, styleTop + iconHeight));
                styleIconAltRect = new Rect(styleIconRect);
                styleFlipAnimator.distance = styleWidth / 3;
                int toggleWidth = (int) ((float) togglePressedBitmap.getWidth() / togglePressedBitmap.getHeight()) * iconHeight;
                int birthToggleLineTop = textArea.top + birthDateOffset[1];
                int birthToggleTop = (subTextSize - iconHeight) / 2 + birthToggleLineTop;
                // The toggles use the same quarter-difference rule in the left margin, so they
                // mirror the style icon.
                int toggleLeft = textArea.left - (viewWidth - textArea.width()) / 4 - toggleWidth / 2;
                int toggleRight = toggleLeft + toggleWidth;
                birthToggleHitRect = expandRect(birthToggleIconRect = new Rect(toggleLeft, birthToggleTop, toggleRight, birthToggleTop + iconHeight));
                // The resting angle matches the current visibility, so a relayout does not start a
                // turn.
                birthToggleRotation = birthDateVisible ? 45.0F : 0.0F;
                textPaint.setTextSize(mainTextSize);
                Rect textBounds = new Rect();
                textPaint.getTextBounds(this.firstLineText, 0, this.firstLineText.length(), textBounds);
                int editHeight = (int) (viewHeight * 0.03F);
                int editWidth = (int) ((float) editPressedBitmap.getWidth() / editPressedBitmap.getHeight() * editHeight);
                int titleLineTop = textArea.top + firstLineOffset[1];
                // The title edit icon sits just left of the first line's measured bounds, assuming
                // the line is centered in textArea. Its bottom edge is at the vertical middle of
                // the line.
                int titleEditTop = mainTextSize / 2 + titleLineTop - editHeight;
                int titleEditLeft = (textArea.width() - textBounds.width()) / 2 + textArea.left - editWidth;
                titleEditHitRect = expandRect(titleEditIconRect = new Rect(titleEditLeft, titleEditTop, titleEditLeft + editWidth, titleEditTop + editHeight));
                titleEditAltRect = new Rect(titleEditIconRect);
                // The hint movement is a third of the width for the style icon and a quarter for
                // the edit icons.
                int editDistance = titleEditAnimator.distance = editWidth / 4;
                textPaint.setTextSize(mainTextSize);
                textPaint.getTextBounds(descriptionText, 0, descriptionText.length(), textBounds);
                int descLineTop = textArea.top + descriptionOffset[1];
                int descEditTop = mainTextSize / 2 + descLineTop - editHeight;
                // The description edit icon starts where the centered description's bounds end.
                int descEditLeft = textArea.right - (textArea.width() - textBounds.width()) / 2;
                descEditHitRect = expandRect(descEditIconRect = new Rect(descEditLeft, descEditTop, editWidth + descEditLeft, descEditTop + editHeight));
                descEditAltRect = new Rect(descEditIconRect);
                descEditAnimator.distance = editDistance;
                int descToggleLineTop = textArea.top + descriptionOffset[1];
                int descToggleTop = (mainTextSize - iconHeight) / 2 + descToggleLineTop;
                descToggleHitRect = expandRect(descToggleIconRect = new Rect(toggleLeft, descToggleTop, toggleRight, descToggleTop + iconHeight));
                // The photo toggle touches the photo's right edge and is centered on its height.
                int photoToggleTop = (this.photoDstRect.height() - iconHeight) / 2 + this.photoDstRect.top;
                int photoToggleLeft = this.photoDstRect.right;
                photoToggleHitRect = expandRect(photoToggleIconRect = new Rect(photoToggleLeft, photoToggleTop, toggleWidth + photoToggleLeft, iconHeight + photoToggleTop));
                descToggleRotation = descriptionVisible ? 45.0F : 0.0F;
            }
            return;
        }
        // This branch is reached only when textPaint is null.
        graveAssetsLoaded = false;
        Thread thread = this.graveThread;
        if (thread != null && !thread.isAlive()) {
            this.graveThread = null;
            return;
        }
    }

    /**
     * Requires loaded assets and a known size; otherwise nothing changes. It scales the background
     * to cover the view, then derives the front and middle layers, the slider range, the tree and
     * the sprite bounds from the background's drawn size or the view's size.
     */
    public final void layoutViews() {
        if (assetsLoaded && viewWidth != Integer.MIN_VALUE && viewHeight != Integer.MIN_VALUE) {
            float backgroundAspect = (float) backgroundSrcRect.width() / backgroundSrcRect.height();
            int width = viewWidth;
            float widthF = width;
            int height = viewHeight;
            float heightF = height;
            // Scale the background to cover the view, centered.
            if (widthF / heightF > backgroundAspect) {
                int scaledHeight = (int) ((float) backgroundSrcRect.height() / backgroundSrcRect.width() * widthF);
                int top = -(scaledHeight - viewHeight) / 2;
                this.backgroundDstRect = new Rect(0, top, width, scaledHeight + top);
            } else {
                // After this branch, width holds the background's drawn width, as it already does
                // in the other branch. The tree and layer sprites use it.
                width = (int) (heightF * backgroundAspect);
                int left = -(width - viewWidth) / 2;
                this.backgroundDstRect = new Rect(left, 0, left + width, height);
            }
            float backgroundWidth = this.backgroundDstRect.width();
            int frontHeight = (int) ((float) frontSrcRect.height() / frontSrcRect.width() * backgroundWidth);
            Rect background = this.backgroundDstRect;
            // The front layer spans the background, keeps its aspect and is aligned to the
            // background's bottom.
            frontDstRect = new Rect(background.left, background.bottom - frontHeight, background.right, background.bottom);
            int middleWidth = (int) (this.backgroundDstRect.width() * 0.43730888F);
            sliderHeight = (int) ((float) middleSrcRect.height() / middleSrcRect.width() * middleWidth);
            int middleLeft = (int) (this.backgroundDstRect.width() * 0.55733943F);
            sliderBottom = (int) (this.backgroundDstRect.height() * 0.80301076F);
            sliderTop = (int) (this.backgroundDstRect.height() * 0.36172044F);
            // The middle layer starts with its top at sliderBottom, the low end of its slide.
            middleDstRect = new Rect(middleLeft, sliderBottom, middleWidth + middleLeft, sliderHeight + sliderBottom);
            float treeBaseWidth = width;
            // The tree is 64% of the background's width. Its right edge sits 5.5% of that width
            // beyond it, and its top is at 0.
            int treeWidth = (int) (0.63990825F * treeBaseWidth);
            float treeAspect = (float) treeSrcRect.height() / treeSrcRect.width();
            float treeWidthF = treeWidth;
            int treeLeft = (int) (0.055045873F * treeBaseWidth + treeBaseWidth - treeWidthF);
            treeDstRect = new Rect(treeLeft, 0, treeWidth + treeLeft, (int) (treeAspect * treeWidthF));
            treeScale = treeWidthF / treeSrcRect.width();
            float viewWidthF = viewWidth;
            // The front and back sprites share one small box near the lower right of the view,
            // sized from the view, not from the background.
            int spriteLeft = (int) (0.6766055F * viewWidthF);
            int spriteRight = (int) (viewWidthF * 0.1001529F) + spriteLeft;
            float viewHeightF = viewHeight;
            int spriteTop = (int) (0.79569894F * viewHeightF);
            int spriteBottom = (int) (viewHeightF * 0.021935483F) + spriteTop;
            SpriteAnimator front = frontSprite;
            front.minX = spriteLeft;
            front.maxX = spriteRight;
            front.minY = spriteTop;
            front.maxY = spriteBottom;
            SpriteAnimator back = backSprite;
            back.minX = spriteLeft;
            back.maxX = spriteRight;
            back.minY = spriteTop;
            back.maxY = spriteBottom;
            // The layer sprites get the full background width and a vertical band above the top of
            // the view, from -50 to -20.
            for (int index = 0; index < layerSprites.length; index++) {
                SpriteAnimator sprite = layerSprites[index];
                sprite.minX = 0;
                sprite.maxX = width;
                sprite.minY = -50;
                sprite.maxY = -20;
            }
            layoutReady = true;
            return;
        }
    }

    /**
     * Starts a new RenderThread every time a surface becomes available, then lays out only when
     * the size differs from the stored one. After a destroy the stored size is Integer.MIN_VALUE,
     * so layout always runs again.
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        (renderThread = new RenderThread(this)).start();
        if (viewWidth == width && viewHeight == height) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        layoutViews();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        RenderThread thread = renderThread;
        if (thread != null) {
            // Clearing running and waiting up to 1.5 s for the thread keeps further draws off a
            // surface that is going away.
            thread.running = false;
            try {
                thread.join(1500L);
            } catch (InterruptedException e) {}
        }
        // Running sprite animators are cancelled so they stop updating after the surface is gone.
        if (layerSprites != null) {
            for (int index = 0; index < layerSprites.length; index++) {
                SpriteAnimator sprite = layerSprites[index];
                if (sprite != null) {
                    ValueAnimator animator = sprite.animator;
                    if (animator != null && animator.isRunning()) {
                        sprite.animator.cancel();
                    }
                }
            }
        }
        SpriteAnimator back = backSprite;
        if (back != null) {
            ValueAnimator animator = back.animator;
            if (animator != null && animator.isRunning()) {
                back.animator.cancel();
            }
        }
        SpriteAnimator front = frontSprite;
        if (front != null) {
            ValueAnimator animator = front.animator;
            if (animator != null && animator.isRunning()) {
                front.animator.cancel();
            }
        }
        renderThread = null;
        // The sentinels force a new layout when a surface becomes available again.
        viewHeight = Integer.MIN_VALUE;
        viewWidth = Integer.MIN_VALUE;
        System.gc();
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    /**
     * A change in size re-lays out the scene. A repeated callback with the same size does nothing.
     */
    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (viewWidth == width && viewHeight == height) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        layoutViews();
    }

    /**
     * Handles taps only while editing with a listener set, in state 2 and with grave assets
     * loaded, and in that case consumes every event. Otherwise it returns false so the event
     * passes on. The listener is cast to MainActivity, so it must be one.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (graveEditing && this.graveTouchListener != null) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            if (currentState == 2 && graveAssetsLoaded) {
                int action = event.getAction();
                // Down marks the first control hit as pressed. Up runs the action in the same order
                // of priority and then clears every pressed flag. Any other action is consumed
                // without effect.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        handled: {
                            // The photo area is tested first and without a null check, so
                            // layoutText must have set photoDstRect. A tap there wins over any
                            // control whose hit area overlaps it.
                            if (photoDstRect.contains(touchX, touchY)) {
                                MainActivity activity = (MainActivity) this.graveTouchListener;
                                // The take-or-choose dialog is built once, kept on the activity
                                // and shown again on later taps.
                                if (activity.helpDialog == null) {
                                    ConfirmDialog dialog = new ConfirmDialog(activity);
                                    activity.helpDialog = dialog;
                                    dialog.cancelable = true;
                                    dialog.cancelOnTouchOutside = true;
                                    dialog.negativeText = activity.getString(R.string.photo_take);
                                    dialog.negativeListener = new DialogClickListener(activity, 0);
                                    dialog.positiveText = activity.getString(R.string.photo_choose);
                                    dialog.positiveListener = new DialogClickListener(activity, 1);
                                }
                                activity.helpDialog.show();
                            } else if (styleHitRect != null && styleHitRect.contains(touchX, touchY)) {
                                styleHintEnabled = false;
                                MainActivity activity = (MainActivity) this.graveTouchListener;
                                int nextStyle = activity.prefs.sharedPreferences.getInt("deathdate.gravedateStyleID", 0) + 1;
                                // Date styles cycle through 0 to 7: a stored 7 becomes 8, which
                                // wraps to 0.
                                int style = nextStyle >= 8 ? 0 : nextStyle;
                                activity.prefs.putInt(style, "deathdate.gravedateStyleID");
                                activity.backgroundView.needsTextRefresh = true;
                            } else if (birthToggleHitRect != null && birthToggleHitRect.contains(touchX, touchY)) {
                                MainActivity activity = (MainActivity) this.graveTouchListener;
                                boolean visible = activity.prefs.sharedPreferences.getBoolean("deathdate.editorBorndateVisible", false);
                                activity.prefs.putBoolean("deathdate.editorBorndateVisible", !visible);
                                // The new visibility is the inverse of the stored one. The turn
                                // direction follows it and the 300 ms turn starts from this tap.
                                if (visible) {
                                    BackgroundView view = activity.backgroundView;
                                    view.birthToggleOn = false;
                                    view.birthToggleEndTime = System.currentTimeMillis() + 300L;
                                } else {
                                    BackgroundView view = activity.backgroundView;
                                    view.birthToggleOn = true;
                                    view.birthToggleEndTime = System.currentTimeMillis() + 300L;
                                }
                                activity.backgroundView.needsTextRefresh = true;
                            } else if (descToggleHitRect != null && descToggleHitRect.contains(touchX, touchY)) {
                                MainActivity activity = (MainActivity) this.graveTouchListener;
                                boolean visible = activity.prefs.sharedPreferences.getBoolean("deathdate.editorDescriptionVisible", false);
                                activity.prefs.putBoolean("deathdate.editorDescriptionVisible", !visible);
                                if (visible) {
                                    BackgroundView view = activity.backgroundView;
                                    view.descToggleOn = false;
                                    view.descToggleEndTime = System.currentTimeMillis() + 300L;
                                } else {
                                    BackgroundView view = activity.backgroundView;
                                    view.descToggleOn = true;
                                    view.descToggleEndTime = System.currentTimeMillis() + 300L;
                                }
                                activity.backgroundView.needsTextRefresh = true;
                            } else if (photoToggleHitRect != null && photoToggleHitRect.contains(touchX, touchY)) {
                                MainActivity activity = (MainActivity) this.graveTouchListener;
                                // Clearing the photo flag and running PhotoLoader on its own
                                // thread takes the photo off the grave. The text is then laid out
                                // again without the photo area.
                                activity.prefs.putBoolean("deathdate.editorIsPhoto", false);
                                new Thread(new PhotoLoader(activity.backgroundView, true)).start();
                                activity.backgroundView.needsTextRefresh = true;
                            } else if (titleEditHitRect != null && titleEditHitRect.contains(touchX, touchY)) {
                                titleEditHintEnabled = false;
                                MainActivity activity = (MainActivity) this.graveTouchListener;
                                // graveType tells the editor dialog which text to edit: 0 for the
                                // first line, 1 for the description.
                                activity.graveType = 0;
                                activity.showEditorDialog();
                            } else if (descEditHitRect != null && descEditHitRect.contains(touchX, touchY)) {
                                descEditHintEnabled = false;
                                MainActivity activity = (MainActivity) this.graveTouchListener;
                                activity.graveType = 1;
                                activity.showEditorDialog();
                            } else {
                                break handled;
                            }
                            // Reports the click for accessibility only when a control was hit.
                            performClick();
                        }
                        // Every pressed look is cleared on release, whichever control was pressed
                        // on down. The action follows the position on release, not the position on
                        // down.
                        stylePressed = false;
                        birthTogglePressed = false;
                        descTogglePressed = false;
                        photoTogglePressed = false;
                        titleEditPressed = false;
                        descEditPressed = false;
                        return true;
                    }
                } else {
                    // On down, only the first control in this order is marked pressed.
                    if (styleHitRect != null && styleHitRect.contains(touchX, touchY)) {
                        stylePressed = true;
                        return true;
                    }
                    if (birthToggleHitRect != null && birthToggleHitRect.contains(touchX, touchY)) {
                        birthTogglePressed = true;
                        return true;
                    }
                    if (descToggleHitRect != null && descToggleHitRect.contains(touchX, touchY)) {
                        descTogglePressed = true;
                        return true;
                    }
                    if (photoToggleHitRect != null && photoToggleHitRect.contains(touchX, touchY)) {
                        photoTogglePressed = true;
                        return true;
                    }
                    if (titleEditHitRect != null && titleEditHitRect.contains(touchX, touchY)) {
                        titleEditPressed = true;
                        return true;
                    }
                    if (descEditHitRect != null && descEditHitRect.contains(touchX, touchY)) {
                        descEditPressed = true;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * When set, drawFrame darkens the scene with dimPaint over the sprite layers, below the
     * hourglass and the grave.
     */
    public void setDimmedBackground(boolean dimmed) {
        dimmedBackground = dimmed;
    }

    /**
     * Touches are handled only after a listener is set, and onTouchEvent uses it as the
     * MainActivity.
     */
    public void setOnGraveTouchListener(GraveTouchCallback listener) {
        this.graveTouchListener = listener;
    }

    /**
     * Nothing to do per texture update, because animateFrame runs on its own timing.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {}
}
