/*
 * Keeps one settings object for the process. The first getInstance call builds it from boolean and
 * string-array resources, and later calls return that same object whatever Context they pass. Tool
 * flags and aspect ratios belong to the instance and change through the setters or the returned
 * list. imageItems is static and every construction appends to it, so it outlives instances and
 * repeats entries unless cleared.
 */
package com.telmeLix.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import com.FaceSwapCamera.FunStudioPhotoApps.R;
import com.telmeLix.helpers.common.EditorConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's settings for this run of the app, first read from res/values/settings.xml. They
 * live in memory only: the start screen narrows them for the next screen alone.
 */
public class AppSettings {

    /**
     * Null until the first getInstance call; this class never resets it.
     */
    private static AppSettings instance;

    /** The editor's image items: each a name and its type. */
    public static List<Pair<String, Integer>> imageItems = new ArrayList<>();

    /**
     * Taken from imageItems' size at construction and not kept in step with the list afterwards.
     */
    public int itemCount;

    private boolean freeEditEnabled;
    private boolean blenderEnabled;
    private boolean mirrorEnabled;
    private boolean pipEnabled;
    private boolean faceSwapEnabled;
    private boolean splashEnabled;
    private boolean collageEnabled;
    private boolean backgroundEraserEnabled;
    private boolean selected;
    /**
     * Starts true; unlike the tool flags it is not read from resources.
     */
    private boolean overlayEnabled = true;
    private final List<String> aspectRatios;

    private AppSettings(Context context) {
        Resources resources = context.getResources();
        freeEditEnabled = resources.getBoolean(R.bool.free_edit_enabled);
        blenderEnabled = resources.getBoolean(R.bool.blender_enabled);
        mirrorEnabled = resources.getBoolean(R.bool.mirror_enabled);
        pipEnabled = resources.getBoolean(R.bool.pip_enabled);
        faceSwapEnabled = resources.getBoolean(R.bool.face_swap_enabled);
        splashEnabled = resources.getBoolean(R.bool.splash_enabled);
        collageEnabled = resources.getBoolean(R.bool.collage_enabled);
        backgroundEraserEnabled = resources.getBoolean(R.bool.background_eraser_enabled);
        // Copied into an ArrayList because Arrays.asList is fixed-size; the copy can shrink when
        // the start screen trims it.
        aspectRatios = new ArrayList<>(Arrays.asList(resources.getStringArray(R.array.aspect_ratios)));
        // Appends to the static list rather than replacing it, so building a second instance
        // without clearing the list first doubles its entries.
        for (String item : resources.getStringArray(R.array.image_items)) {
            imageItems.add(new Pair<>(item, EditorConstants.ITEM_TYPE));
        }
        itemCount = imageItems.size();
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the long-lived singleton does not hold on to the
            // activity that asked for it.
            instance = new AppSettings(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isFreeEditEnabled() {
        return freeEditEnabled;
    }

    public void setFreeEditEnabled(boolean freeEditEnabled) {
        this.freeEditEnabled = freeEditEnabled;
    }

    public boolean isBlenderEnabled() {
        return blenderEnabled;
    }

    public void setBlenderEnabled(boolean blenderEnabled) {
        this.blenderEnabled = blenderEnabled;
    }

    public boolean isMirrorEnabled() {
        return mirrorEnabled;
    }

    public void setMirrorEnabled(boolean mirrorEnabled) {
        this.mirrorEnabled = mirrorEnabled;
    }

    public boolean isPipEnabled() {
        return pipEnabled;
    }

    public void setPipEnabled(boolean pipEnabled) {
        this.pipEnabled = pipEnabled;
    }

    public boolean isFaceSwapEnabled() {
        return faceSwapEnabled;
    }

    public void setFaceSwapEnabled(boolean faceSwapEnabled) {
        this.faceSwapEnabled = faceSwapEnabled;
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public void setSplashEnabled(boolean splashEnabled) {
        this.splashEnabled = splashEnabled;
    }

    public boolean isCollageEnabled() {
        return collageEnabled;
    }

    public void setCollageEnabled(boolean collageEnabled) {
        this.collageEnabled = collageEnabled;
    }

    /**
     * There is no setter; within this class the flag is set only from its resource value.
     */
    public boolean isBackgroundEraserEnabled() {
        return backgroundEraserEnabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    /** The editor's aspect ratios, such as "1:1"; the start screen trims this list. */
    public List<String> getAspectRatios() {
        // Returns the live list, not a copy, so removals by a caller change what later readers
        // see.
        return aspectRatios;
    }
}
