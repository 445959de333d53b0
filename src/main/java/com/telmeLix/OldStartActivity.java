/*
 * Builds the app's home screen of editing options and sends the user into an editor. setupViews
 * reads eight feature flags from the shared AppSettings instance and counts the enabled ones in
 * enabledOptionCount. With zero it does nothing, with one it jumps straight into that editor, and
 * with more it shows a button per enabled option plus a message dialog. Tapping a button narrows
 * AppSettings to that feature, adjusting aspect ratios and the image item list where the feature
 * needs it, then starts ChoseCollageActivity or NewMainActivity. Both paths share the
 * activityStarted flag, which stops a second launch from this screen.
 */
package com.telmeLix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.FaceSwapCamera.FunStudioPhotoApps.R;
import com.telmeLix.galleries.NewMainActivity;
import com.telmeLix.helpers.common.EditorConstants;
import com.telmeLix.helpers.common.ResourceHelper;
import com.telmeLix.settings.AppSettings;

public class OldStartActivity extends StartActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews looks up views with findViewById, so the layout must be set before it runs;
        // calling it earlier would leave every view field null.
        setContentView(R.layout.activity_start);

        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // The background and logo drawables are resolved by name at runtime through getIdentifier,
        // so a drawable missing under these names is not caught at compile time.
        findViewById(R.id.root).setBackgroundResource(getResources().getIdentifier("bg_home", "drawable", getPackageName()));
        ((ImageView)findViewById(R.id.logo)).setImageResource(getResources().getIdentifier("logo", "drawable", getPackageName()));

        // adViewHolder, optionHolder and the eight option buttons are fields inherited from
        // StartActivity. Every button shares clickListener, which tells them apart by view id.
        adViewHolder = findViewById(R.id.adView);
        optionHolder = findViewById(R.id.optionHolder);

        freeEdit = findViewById(R.id.freeEdit);
        freeEdit.setOnClickListener(clickListener);
        blender = findViewById(R.id.blender);
        blender.setOnClickListener(clickListener);
        mirror = findViewById(R.id.mirror);
        mirror.setOnClickListener(clickListener);
        pip = findViewById(R.id.pip);
        pip.setOnClickListener(clickListener);
        faceSwap = findViewById(R.id.faceSwap);
        faceSwap.setOnClickListener(clickListener);
        splash = findViewById(R.id.splash);
        splash.setOnClickListener(clickListener);
        collage = findViewById(R.id.collage);
        collage.setOnClickListener(clickListener);
        backgroundEraser = findViewById(R.id.backgroundEraser);
        backgroundEraser.setOnClickListener(clickListener);


        // Each flag is cached in a field for the switch below and adds one to enabledOptionCount
        // when true. Starting from zero, with free edit, mirror and collage enabled the count
        // reaches 3 and the default branch runs.
        freeEditEnabled = AppSettings.getInstance(getApplicationContext()).isFreeEditEnabled();
        if (freeEditEnabled) {
            enabledOptionCount++;
        }

        blenderEnabled = AppSettings.getInstance(getApplicationContext()).isBlenderEnabled();
        if (blenderEnabled) {
            enabledOptionCount++;
        }

        mirrorEnabled = AppSettings.getInstance(getApplicationContext()).isMirrorEnabled();
        if (mirrorEnabled) {
            enabledOptionCount++;
        }

        pipEnabled = AppSettings.getInstance(getApplicationContext()).isPipEnabled();
        if (pipEnabled) {
            enabledOptionCount++;
        }

        faceSwapEnabled = AppSettings.getInstance(getApplicationContext()).isFaceSwapEnabled();
        if (faceSwapEnabled) {
            enabledOptionCount++;
        }

        splashEnabled = AppSettings.getInstance(getApplicationContext()).isSplashEnabled();
        if (splashEnabled) {
            enabledOptionCount++;
        }

        collageEnabled = AppSettings.getInstance(getApplicationContext()).isCollageEnabled();
        if (collageEnabled) {
            enabledOptionCount++;
        }

        backgroundEraserEnabled = AppSettings.getInstance(getApplicationContext()).isBackgroundEraserEnabled();
        if (backgroundEraserEnabled) {
            enabledOptionCount++;
        }

        // The count picks one of three outcomes: 0 leaves the layout as inflated, 1 bypasses the
        // chooser, and 2 or more shows it.
        switch (enabledOptionCount) {
            // a single option: skip the start screen and open it directly
            case 1:
                ResourceHelper.useExtendedOptions = false;

                // Mirror is read again from AppSettings through the base context rather than from
                // mirrorEnabled. With a count of exactly 1, only one flag is true, so at most one
                // of the feature branches below does any work. When the single option is free
                // edit, blender or background eraser, none of them match and control goes straight
                // to launchActivity.
                if (AppSettings.getInstance(getBaseContext()).isMirrorEnabled()) {
                    AppSettings.getInstance(getApplicationContext()).setSelected(true);

                    AppSettings.getInstance(getApplicationContext()).setOverlayEnabled(false);

                    // Removes only the first imageItems entry whose second value equals ITEM_TYPE
                    // and decrements itemCount to keep it in step. The break ends the loop right
                    // after the removal, so the shifted indices are never visited. If nothing
                    // matches, both stay unchanged.
                    for (int i = 0; i < AppSettings.imageItems.size(); i++) {
                        if (AppSettings.imageItems.get(i).second == EditorConstants.ITEM_TYPE) {
                            AppSettings.imageItems.remove(i);
                            AppSettings.getInstance(getApplicationContext()).itemCount--;
                            break;
                        }
                    }
                } else if (pipEnabled) {
                    AppSettings.getInstance(getApplicationContext()).setSelected(true);


                    // keep only the square aspect ratio
                    for (int i = AppSettings.getInstance(getApplicationContext()).getAspectRatios().size() - 1; i >= 0; i--) {
                        // Walking from the end means remove(i) shifts only entries already
                        // checked. For example, ["4:3", "1:1", "16:9"] loses 16:9 at i=2, keeps
                        // 1:1 at i=1 and loses 4:3 at i=0, leaving ["1:1"]. A list with no "1:1"
                        // ends up empty.
                        if (!(AppSettings.getInstance(getApplicationContext()).getAspectRatios().get(i).equals("1:1"))) {
                            AppSettings.getInstance(getApplicationContext()).getAspectRatios().remove(i);
                        }
                    }

                    for (int i = 0; i < AppSettings.imageItems.size(); i++) {
                        if (AppSettings.imageItems.get(i).second == EditorConstants.ITEM_TYPE) {
                            AppSettings.imageItems.remove(i);
                            AppSettings.getInstance(getApplicationContext()).itemCount--;

                            break;
                        }
                    }
                }

                if (faceSwapEnabled) {
                    AppSettings.getInstance(getApplicationContext()).setSelected(true);

                }

                if (collageEnabled) {
                    // Collage trims the aspect ratios to 1:1 in the same backward pass, then opens
                    // the collage chooser instead of the main editor.
                    for (int i = AppSettings.getInstance(getApplicationContext()).getAspectRatios().size() - 1; i >= 0; i--) {
                        if (!(AppSettings.getInstance(getApplicationContext()).getAspectRatios().get(i).equals("1:1"))) {
                            AppSettings.getInstance(getApplicationContext()).getAspectRatios().remove(i);
                        }
                    }

                    startActivity(new Intent(OldStartActivity.this, ChoseCollageActivity.class));
                    activityStarted = true;
                    // Returning here skips both the launchActivity call below and the setWeightSum
                    // call at the end of the method.
                    return;
                } else if (splashEnabled) {
                    AppSettings.getInstance(getApplicationContext()).setSelected(true);

                    AppSettings.getInstance(getApplicationContext()).setOverlayEnabled(false);
                    for (int i = 0; i < AppSettings.imageItems.size(); i++) {
                        if (AppSettings.imageItems.get(i).second == EditorConstants.ITEM_TYPE) {
                            AppSettings.imageItems.remove(i);
                            AppSettings.getInstance(getApplicationContext()).itemCount--;

                            break;
                        }
                    }
                }

                // The second argument is true on this single-option path but false from the click
                // listener.
                launchActivity(NewMainActivity.class, true);
                // startScreenShown is cleared only on this path.
                startScreenShown = false;
                break;
            // With no option enabled, nothing is launched and no button is made visible; the
            // weight sum below becomes 0.
            case 0:
                break;
            default:
                // useExtendedOptions is set to true only here and to false only on the
                // single-option path.
                ResourceHelper.useExtendedOptions = true;

                // A button is made visible only when its option is enabled, and it gets a drawable
                // looked up by name. A disabled option keeps whatever visibility the layout gives
                // it.
                if (freeEditEnabled) {
                    freeEdit.setVisibility(View.VISIBLE);
                    freeEdit.setImageResource(getResources().getIdentifier("free_edit_btn", "drawable", getPackageName()));
                }
                if (blenderEnabled) {
                    blender.setVisibility(View.VISIBLE);
                    blender.setImageResource(getResources().getIdentifier("blenders_btn", "drawable", getPackageName()));
                }
                if (mirrorEnabled) {
                    mirror.setVisibility(View.VISIBLE);
                    mirror.setImageResource(getResources().getIdentifier("mirrors_btn", "drawable", getPackageName()));
                }

                if (pipEnabled) {
                    pip.setVisibility(View.VISIBLE);
                    pip.setImageResource(getResources().getIdentifier("picture_in_picture_btn", "drawable", getPackageName()));
                }
                if (faceSwapEnabled) {
                    faceSwap.setVisibility(View.VISIBLE);
                    faceSwap.setImageResource(getResources().getIdentifier("face_swap_btn", "drawable", getPackageName()));
                }
                if (splashEnabled) {
                    splash.setVisibility(View.VISIBLE);
                    splash.setImageResource(getResources().getIdentifier("color_splash_btn", "drawable", getPackageName()));
                }
                if (collageEnabled) {
                    collage.setVisibility(View.VISIBLE);
                    collage.setImageResource(getResources().getIdentifier("collage_btn", "drawable", getPackageName()));
                }

                if (backgroundEraserEnabled) {
                    backgroundEraser.setVisibility(View.VISIBLE);
                    backgroundEraser.setImageResource(getResources().getIdentifier("bgd_eraser_btn", "drawable", getPackageName()));
                }

                // The dialog text starts from getBaseMessage and appends a label for each of free
                // edit, mirror, blender, collage and background eraser that is enabled; pip, face
                // swap and splash add no label. The flags are re-read from AppSettings here rather
                // than from the cached fields, and the labels are appended in that order, not in
                // button order.
                ResourceHelper resourceHelper = new ResourceHelper();
                String msg = resourceHelper.getBaseMessage(getApplicationContext());
                if (AppSettings.getInstance(getApplicationContext()).isFreeEditEnabled()) {
                    msg += resourceHelper.getOptionLabel("free_edit_btn");
                }
                if (AppSettings.getInstance(getApplicationContext()).isMirrorEnabled()) {
                    msg += resourceHelper.getOptionLabel("mirrors_btn");
                }
                if (AppSettings.getInstance(getApplicationContext()).isBlenderEnabled()) {
                    msg += resourceHelper.getOptionLabel("blenders_btn");
                }
                if (AppSettings.getInstance(getApplicationContext()).isCollageEnabled()) {
                    msg += resourceHelper.getOptionLabel("collage_btn");
                }
                if (AppSettings.getInstance(getApplicationContext()).isBackgroundEraserEnabled()) {
                    msg += resourceHelper.getOptionLabel("bgd_eraser_btn");
                }

                // The dialog appears only when the built text is non-empty. Its single button uses
                // dialogClickListener from StartActivity.
                if (!(msg.equals(""))) {
                    new AlertDialog.Builder(this).setMessage(msg).setNeutralButton("OK", dialogClickListener).show();
                }
        }

        // Sets the option row's weight sum to the number of enabled options, so three enabled
        // options give 3. The collage single-option path returns before reaching this line.
        optionHolder.setWeightSum(enabledOptionCount);
    }

    /**
     * Shared by all eight buttons. Each case turns off the other features in AppSettings and
     * leaves the tapped feature's flag as it is, so the next screen sees only that feature. No
     * case turns off background eraser, and that button has no case of its own, so tapping it
     * launches NewMainActivity with every flag unchanged.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Once activityStarted is true, further taps do nothing, so repeated taps cannot start
            // a second screen.
            if (!activityStarted) {
                switch (v.getId()) {
                    // This case matches a view id of the literal 7 rather than a resource
                    // constant. It turns off seven feature flags, leaving background eraser alone,
                    // sets selected to true, and then falls through to the NewMainActivity launch.
                    case 7:
                        AppSettings.getInstance(getApplicationContext()).setFreeEditEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setBlenderEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setMirrorEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setSelected(true);
                        AppSettings.getInstance(getApplicationContext()).setFaceSwapEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setPipEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setCollageEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setSplashEnabled(false);

                        break;

                    // Free edit changes only the other feature flags. It does not touch selected,
                    // overlay, aspect ratios or image items.
                    case R.id.freeEdit:
                        AppSettings.getInstance(getApplicationContext()).setBlenderEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setFaceSwapEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setMirrorEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setSplashEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setPipEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setCollageEnabled(false);

                        break;

                    case R.id.blender:
                        AppSettings.getInstance(getApplicationContext()).setFreeEditEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setFaceSwapEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setMirrorEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setSplashEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setPipEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setCollageEnabled(false);

                        break;

                    case R.id.mirror:
                        AppSettings.getInstance(getApplicationContext()).setFreeEditEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setBlenderEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setFaceSwapEnabled(false);

                        // This case repeats the single-option mirror setup: selected on, overlay
                        // off, and the first ITEM_TYPE entry removed from imageItems with
                        // itemCount decremented.
                        AppSettings.getInstance(getApplicationContext()).setSelected(true);
                        AppSettings.getInstance(getApplicationContext()).setOverlayEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setSplashEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setPipEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setCollageEnabled(false);

                        for (int i = 0; i < AppSettings.imageItems.size(); i++) {
                            if (AppSettings.imageItems.get(i).second == EditorConstants.ITEM_TYPE) {
                                AppSettings.imageItems.remove(i);
                                AppSettings.getInstance(getApplicationContext()).itemCount--;

                                break;
                            }
                        }

                        break;

                    case R.id.pip:
                        AppSettings.getInstance(getApplicationContext()).setFreeEditEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setBlenderEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setFaceSwapEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setSplashEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setMirrorEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setCollageEnabled(false);

                        // Pip keeps only the 1:1 aspect ratio and removes the first ITEM_TYPE
                        // item. Unlike the single-option pip path, it does not call setSelected.
                        for (int i = AppSettings.getInstance(getApplicationContext()).getAspectRatios().size() - 1; i >= 0; i--) {
                            if (!(AppSettings.getInstance(getApplicationContext()).getAspectRatios().get(i).equals("1:1"))) {
                                AppSettings.getInstance(getApplicationContext()).getAspectRatios().remove(i);
                            }
                        }

                        for (int i = 0; i < AppSettings.imageItems.size(); i++) {
                            if (AppSettings.imageItems.get(i).second == EditorConstants.ITEM_TYPE) {
                                AppSettings.imageItems.remove(i);
                                AppSettings.getInstance(getApplicationContext()).itemCount--;

                                break;
                            }
                        }
                        break;

                    case R.id.faceSwap:
                        AppSettings.getInstance(getApplicationContext()).setFreeEditEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setBlenderEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setMirrorEnabled(false);

                        // Face swap sets selected to true and leaves aspect ratios and image items
                        // untouched.
                        AppSettings.getInstance(getApplicationContext()).setSelected(true);
                        AppSettings.getInstance(getApplicationContext()).setSplashEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setPipEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setCollageEnabled(false);

                        break;

                    case R.id.splash:
                        AppSettings.getInstance(getApplicationContext()).setFreeEditEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setBlenderEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setMirrorEnabled(false);

                        AppSettings.getInstance(getApplicationContext()).setSelected(true);
                        AppSettings.getInstance(getApplicationContext()).setFaceSwapEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setPipEnabled(false);
                        // Splash turns the overlay off and removes the first ITEM_TYPE item, as
                        // the single-option splash path does.
                        AppSettings.getInstance(getApplicationContext()).setOverlayEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setCollageEnabled(false);

                        for (int i = 0; i < AppSettings.imageItems.size(); i++) {
                            if (AppSettings.imageItems.get(i).second == EditorConstants.ITEM_TYPE) {
                                AppSettings.imageItems.remove(i);
                                AppSettings.getInstance(getApplicationContext()).itemCount--;

                                break;
                            }
                        }
                        break;

                    case R.id.collage:
                        AppSettings.getInstance(getApplicationContext()).setFreeEditEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setBlenderEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setMirrorEnabled(false);
                        // Collage is the only case that sets selected to false.
                        AppSettings.getInstance(getApplicationContext()).setSelected(false);
                        AppSettings.getInstance(getApplicationContext()).setFaceSwapEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setPipEnabled(false);
                        AppSettings.getInstance(getApplicationContext()).setSplashEnabled(false);

                        // Keeps only the 1:1 aspect ratio using the same backward removal as the
                        // other trimming loops.
                        for (int i = AppSettings.getInstance(getApplicationContext()).getAspectRatios().size() - 1; i >= 0; i--) {
                            if (!(AppSettings.getInstance(getApplicationContext()).getAspectRatios().get(i).equals("1:1"))) {
                                AppSettings.getInstance(getApplicationContext()).getAspectRatios().remove(i);
                            }
                        }

                        // Collage opens ChoseCollageActivity and returns, so the NewMainActivity
                        // launch below runs only for the other cases.
                        startActivity(new Intent(OldStartActivity.this, ChoseCollageActivity.class));
                        activityStarted = true;

                        return;
                }
                // Every case except collage ends here, including an id that matches no case.
                launchActivity(NewMainActivity.class, false);
                activityStarted = true;
            }
        }
    };


}
