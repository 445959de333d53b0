package com.telmeLix.galleries;

import android.app.Activity;

/** The editor's gallery that the start screen opens; its own screen is not part of this project. */
public class NewMainActivity extends Activity {
}
