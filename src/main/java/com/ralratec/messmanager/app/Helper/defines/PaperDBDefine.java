/*
 * Holds string keys for locally stored data, with each value equal to its own name. YES_DARK_MODE
 * and NO_DARK_MODE follow the same scheme as the other constants.
 */
package com.ralratec.messmanager.app.Helper.defines;

public interface PaperDBDefine {
    String TOKEN = "TOKEN";
    String MEM_INFO = "MEM_INFO";
    String MESS_INFO = "MESS_INFO";
    String CACHE_VIDEO_LIST_KEY = "CACHE_VIDEO_LIST_KEY";
    String DEFAULT_MEAL_KEY = "DEFAULT_MEAL_KEY";
    String MEAL_TODAY_KEY = "MEAL_TODAY_KEY";
    String ACTIVE_KEY_LANG = "ACTIVE_KEY_LANG";
    String KEY_DARK_MODE = "KEY_DARK_MODE";
    String YES_DARK_MODE = "YES_DARK_MODE";
    String NO_DARK_MODE = "NO_DARK_MODE";
    String API_AUTH_TOKEN = "API_AUTH_TOKEN";
    String NOTE_LIST_DB_KEY = "NOTE_LIST_DB_KEY";
    String BAZAR_REMINDER = "BAZAR_REMINDER";
}
