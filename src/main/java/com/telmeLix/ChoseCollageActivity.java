package com.telmeLix;

import android.app.Activity;

/** The collage chooser that the start screen opens; its own screen is not part of this project. */
public class ChoseCollageActivity extends Activity {
}
