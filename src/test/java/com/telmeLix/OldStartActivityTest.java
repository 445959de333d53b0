/*
 * Robolectric tests of OldStartActivity under different tool settings. Before each test the
 * AppSettings singleton and its static item list are reset, so every test begins from the resource
 * values. enableOnly then switches tools before the activity is built, and next reads which screen
 * the activity started. The tests check button visibility and images, the dialog text, direct
 * launches when one tool is on, and how a tap narrows the settings before opening a screen.
 */
package com.telmeLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.FaceSwapCamera.FunStudioPhotoApps.R;
import com.telmeLix.galleries.NewMainActivity;
import com.telmeLix.helpers.common.ResourceHelper;
import com.telmeLix.settings.AppSettings;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OldStartActivityTest {

    /**
     * Button ids in the order the tests index them, 0 free edit to 7 background eraser, matching
     * the image and flag lists below.
     */
    private static final int[] BUTTONS = {R.id.freeEdit, R.id.blender, R.id.mirror, R.id.pip,
            R.id.faceSwap, R.id.splash, R.id.collage, R.id.backgroundEraser};

    private AppSettings settings;

    /** AppSettings lives for the whole run: each test starts from the shipped settings. */
    @Before
    public void loadShippedSettings() throws Exception {
        Field instance = AppSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the private static field makes the next getInstance build afresh from
        // resources.
        instance.set(null, null);
        // Must be cleared as well: the constructor appends to this static list, so each reset
        // would otherwise add the shipped items again.
        AppSettings.imageItems.clear();
        settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    private void enableOnly(String... tools) throws Exception {
        List<String> on = Arrays.asList(tools);
        settings.setFreeEditEnabled(on.contains("freeEdit"));
        settings.setBlenderEnabled(on.contains("blender"));
        settings.setMirrorEnabled(on.contains("mirror"));
        settings.setPipEnabled(on.contains("pip"));
        settings.setFaceSwapEnabled(on.contains("faceSwap"));
        settings.setSplashEnabled(on.contains("splash"));
        settings.setCollageEnabled(on.contains("collage"));
        // The eraser flag has no setter, so it is written through reflection.
        Field eraser = AppSettings.class.getDeclaredField("backgroundEraserEnabled");
        eraser.setAccessible(true);
        eraser.setBoolean(settings, on.contains("backgroundEraser"));
    }

    private static String next(OldStartActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when no screen was started; getNextStartedActivity removes the intent it returns,
        // so a second call sees only a later one.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void severalToolsShowTheirButtonsAndTheDialog() {
        OldStartActivity activity = Robolectric.buildActivity(OldStartActivity.class).setup().get();

        int[] images = {R.drawable.free_edit_btn, R.drawable.blenders_btn, R.drawable.mirrors_btn,
                R.drawable.picture_in_picture_btn, R.drawable.face_swap_btn, R.drawable.color_splash_btn,
                R.drawable.collage_btn, R.drawable.bgd_eraser_btn};
        for (int i = 0; i < BUTTONS.length; i++) {
            ImageView button = activity.findViewById(BUTTONS[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(images[i], shadowOf(button.getDrawable()).getCreatedFromResId());
        }
        // With all eight buttons shown, the option row's weight sum is expected to be 8.
        assertEquals(8f, ((LinearLayout) activity.findViewById(R.id.optionHolder)).getWeightSum(), 0f);
        assertTrue(ResourceHelper.useExtendedOptions);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The expected message is the base text followed by only five of the labels, in this
        // order, not by every visible button.
        assertEquals(activity.getString(R.string.base_message) + activity.getString(R.string.free_edit_btn)
                + activity.getString(R.string.mirrors_btn) + activity.getString(R.string.blenders_btn)
                + activity.getString(R.string.collage_btn) + activity.getString(R.string.bgd_eraser_btn),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling the main looper runs the click's posted work, so the dismissal has taken effect
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSingleToolIsOpenedDirectly() throws Exception {
        // Set true first, so the later assertFalse shows that the activity clears it when only one
        // tool is on.
        ResourceHelper.useExtendedOptions = true;
        enableOnly("mirror");
        OldStartActivity activity = Robolectric.buildActivity(OldStartActivity.class).setup().get();
        assertEquals(Arrays.asList("sticker", "overlay"), Arrays.asList(AppSettings.imageItems.get(0).first,
                AppSettings.imageItems.get(1).first));
        assertEquals(2, settings.itemCount);
        assertEquals(NewMainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        assertFalse(ResourceHelper.useExtendedOptions);

        // Reset between scenarios so the mirror run's changes to the singleton do not carry into
        // the pip run.
        loadShippedSettings();
        enableOnly("pip");
        activity = Robolectric.buildActivity(OldStartActivity.class).setup().get();
        assertEquals(Collections.singletonList("1:1"), settings.getAspectRatios());
        assertEquals(2, AppSettings.imageItems.size());
        assertEquals(NewMainActivity.class.getName(), next(activity));

        loadShippedSettings();
        enableOnly("collage");
        activity = Robolectric.buildActivity(OldStartActivity.class).setup().get();
        assertEquals(Collections.singletonList("1:1"), settings.getAspectRatios());
        // The collage case expects three image items, where mirror and pip expect two.
        assertEquals(3, AppSettings.imageItems.size());
        assertEquals(ChoseCollageActivity.class.getName(), next(activity));
        // Only one screen was started, so the queue is empty after the first read.
        assertNull(next(activity));
        // Unlike the mirror case, opening the collage chooser leaves the start screen running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noToolOpensNothingAndShowsNoButton() throws Exception {
        enableOnly();
        OldStartActivity activity = Robolectric.buildActivity(OldStartActivity.class).setup().get();
        // With every tool off, no screen starts and all eight buttons are GONE.
        assertNull(next(activity));
        for (int id : BUTTONS) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aTapNarrowsTheToolsAndOpensOneScreen() throws Exception {
        OldStartActivity activity = null;
        // Splash, face swap, pip, then mirror: each tap leaves its own tool on, beside the eraser.
        for (int tapped = 5; tapped >= 2; tapped--) {
            loadShippedSettings();
            activity = Robolectric.buildActivity(OldStartActivity.class).setup().get();
            activity.findViewById(BUTTONS[tapped]).performClick();
            List<Boolean> flags = Arrays.asList(settings.isFreeEditEnabled(), settings.isBlenderEnabled(),
                    settings.isMirrorEnabled(), settings.isPipEnabled(), settings.isFaceSwapEnabled(),
                    settings.isSplashEnabled(), settings.isCollageEnabled(), settings.isBackgroundEraserEnabled());
            for (int i = 0; i < flags.size(); i++) {
                // True only at the tapped index and at index 7.
                assertEquals(i == tapped || i == 7, flags.get(i));
            }
            assertEquals(NewMainActivity.class.getName(), next(activity));
        }
        // These checks see only the last pass, the mirror tap at index 2.
        assertEquals(2, AppSettings.imageItems.size());
        assertEquals(2, settings.itemCount);
        assertFalse(activity.isFinishing());
        // Once a tap has opened a screen, a further tap on collage starts nothing.
        activity.findViewById(R.id.collage).performClick();
        assertNull(next(activity));

        loadShippedSettings();
        activity = Robolectric.buildActivity(OldStartActivity.class).setup().get();
        // A collage tap narrows aspect ratios to 1:1, leaves collage on and pip off, then opens
        // the chooser; the repeat tap at the end starts nothing more.
        activity.findViewById(R.id.collage).performClick();
        assertEquals(Collections.singletonList("1:1"), settings.getAspectRatios());
        assertTrue(settings.isCollageEnabled());
        assertFalse(settings.isPipEnabled());
        assertEquals(ChoseCollageActivity.class.getName(), next(activity));
        activity.findViewById(R.id.collage).performClick();
        assertNull(next(activity));
    }
}
