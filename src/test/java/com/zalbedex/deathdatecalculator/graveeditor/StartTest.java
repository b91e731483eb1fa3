/*
 * Checks a first launch: the start screen shows with the last-grave entry hidden and an intro
 * dialog open. Within three frames the background scene loads its assets and paints the centre of
 * the view. A second launch must open no dialog, so the intro appears only once.
 */
package com.zalbedex.deathdatecalculator.graveeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsOnStartScreenWithIntroOnceAndDrawsScene() {
        AppDriver app = new AppDriver();
        assertEquals(0, app.activity.viewFlipper.getDisplayedChild());
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.start_button).getVisibility());
        assertEquals(View.GONE, app.activity.findViewById(R.id.start_last_grave_wrapper).getVisibility());
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro != null && intro.isShowing());

        // Assets are not loaded when the activity starts; they become ready only after frames run.
        assertFalse(app.background.assetsLoaded);
        app.frames(3);
        assertTrue(app.background.assetsLoaded);
        Bitmap drawn = Bitmap.createBitmap(app.background.getWidth(), app.background.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws one frame into an off-screen bitmap the size of the view. A pixel value of 0 would
        // mean fully transparent, so a non-zero centre pixel shows the scene was painted there.
        BackgroundView.animateFrame(app.background, new Canvas(drawn));
        assertNotEquals(0, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));

        intro.dismiss();
        app.controller.pause().stop().destroy();
        // Clears the recorded latest dialog, so a null result afterwards means the new activity
        // opened no dialog at all.
        ShadowDialog.reset();
        new AppDriver();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
