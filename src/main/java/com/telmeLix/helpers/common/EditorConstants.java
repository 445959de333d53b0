/*
 * Holds the type number given to every editor image item.
 */
package com.telmeLix.helpers.common;

public class EditorConstants {

    /** The type of the editor's image items in AppSettings.imageItems. */
    public static final int ITEM_TYPE = 1;
}
