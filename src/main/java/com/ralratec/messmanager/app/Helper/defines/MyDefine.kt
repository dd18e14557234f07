package com.ralratec.messmanager.app.Helper.defines

import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo

/**
 * referShareText is built on each read from the member logged in then; AuthLoginInfo.member and
 * its mem_id must be non-null or the !! throws.
 */
object MyDefine{
    @JvmStatic
    val NOT_SET_INT   : Long    = -1
    @JvmStatic
    val NOT_SET_STRING: String = "NOT_SET_YET"
    @JvmStatic
    val NOT_SET_ARR_STR : String = "[\"NOT_SET_YET\"]"

    // share text with the play store link and the logged in member's id as refer code
    val referShareText: String get() = "\u09ae\u09c7\u09b8\u09c7\u09b0 \u09ae\u09bf\u09b2\u09c7\u09b0 \u09b9\u09bf\u09b8\u09be\u09ac \u09b0\u09be\u0996\u09c1\u09a8 \"mess manager\" \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u098f\u09aa \u09a6\u09bf\u09af\u09bc\u09c7\u0964 \u098f\u09aa \u09b2\u09bf\u0999\u09cd\u0995: https://play.google.com/store/apps/details?id=com.m27lab.messmanager.app\n\n\u09a8\u09bf\u099a\u09c7\u09b0 \u09b0\u09c7\u09ab\u09be\u09b0\u09c7\u09b2 \u0995\u09cb\u09a1 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09c7 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u0996\u09c1\u09b2\u09c1\u09a8 \u0986\u09b0 \u099c\u09bf\u09a4\u09c7 \u09a8\u09bf\u09a8 \u09ab\u09cd\u09b0\u09bf 25 \u09a6\u09bf\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09bf\u09ae\u09bf\u09af\u09bc\u09be\u09ae \u09ae\u09c7\u09ae\u09cd\u09ac\u09be\u09b0\u09b6\u09bf\u09aa\u0964\n\n\u09b0\u09c7\u09ab\u09be\u09b0 \u0995\u09cb\u09a1:\n " + AuthLoginInfo.member?.mem_id!! + "\n\n\n\u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4 \u099c\u09be\u09a8\u09c1\u09a8: https://www.youtube.com/watch?v=3W36t66sepw"
    
    
}
