/*
 * Reads start-screen strings: getBaseMessage returns the base text and keeps its Context, which
 * getOptionLabel needs, so getBaseMessage must be called first.
 */
package com.telmeLix.helpers.common;

import android.content.Context;

import com.FaceSwapCamera.FunStudioPhotoApps.R;

/** Builds the start screen's message from string resources. */
public class ResourceHelper {

    /** True when the start screen offers several tools, false when it opens a single one. */
    public static boolean useExtendedOptions;

    private Context context;

    public String getBaseMessage(Context context) {
        this.context = context;
        return context.getString(R.string.base_message);
    }

    /** The label stored under the given name, "" when there is none. */
    public String getOptionLabel(String name) {
        // An unknown name gives id 0, so the label falls back to the empty string rather than
        // failing.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
