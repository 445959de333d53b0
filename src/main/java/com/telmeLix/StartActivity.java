/*
 * Holds the start screen's shared state for subclasses: the ad and option containers, one button
 * and one enabled flag per tool, a count of enabled tools and two progress flags. A subclass fills
 * these in setupViews() and moves on through launchActivity. The base never calls setupViews()
 * itself, so when it runs is left to the subclass.
 */
package com.telmeLix;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Base of the start screen: the views and option flags that setupViews() fills, and the ways the
 * screen moves on to the next one.
 */
public class StartActivity extends Activity {

    protected RelativeLayout adViewHolder;
    protected LinearLayout optionHolder;

    protected ImageView freeEdit;
    protected ImageView blender;
    protected ImageView mirror;
    protected ImageView pip;
    protected ImageView faceSwap;
    protected ImageView splash;
    protected ImageView collage;
    protected ImageView backgroundEraser;

    protected boolean freeEditEnabled;
    protected boolean blenderEnabled;
    protected boolean mirrorEnabled;
    protected boolean pipEnabled;
    protected boolean faceSwapEnabled;
    protected boolean splashEnabled;
    protected boolean collageEnabled;
    protected boolean backgroundEraserEnabled;

    protected int enabledOptionCount;
    // set once a tap has opened the next screen
    protected boolean activityStarted;
    // true until the start screen is passed over
    protected boolean startScreenShown = true;

    /** Looks up the views and reads the settings; subclasses fill it in. */
    public void setupViews() {
    }

    /** Opens the given screen; with finish, this start screen closes behind it. */
    protected void launchActivity(Class<?> activityClass, boolean finish) {
        // The next screen is started before finish() is called; with finish false this screen
        // stays on the back stack beneath it.
        startActivity(new Intent(this, activityClass));
        if (finish) {
            finish();
        }
    }

    /** The OK of the start screen's dialog. */
    protected DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // OK only dismisses the dialog: it starts no screen and changes no flag.
            dialog.dismiss();
        }
    };
}
