/*
 * Maps a number to a package tier with its description, and a tier name to that tier's limit, both
 * through if-else chains over MyPackage.
 */
package com.ralratec.messmanager.app.Models

data class MyPackageInfo(val pack: MyPackage, val packDesc: String);


fun getPack(value: Int = 0): MyPackageInfo {
    // The thresholds are checked in ascending order: below 18 gives BASIC, 18–25 STANDARD, 26–30
    // SILVER, 31–35 GOLD, and 36 or more PLATINUM. For example, 26 gives SILVER.
    return  if(value < 18) MyPackageInfo(MyPackage.BASIC, "For 1 Month") else
    if(value < 26) MyPackageInfo(MyPackage.STANDARD, "All Mess Member For 1 Month") else
        if(value < 31) MyPackageInfo(MyPackage.SILVER, "All Mess Member For 1 Month") else
            if(value < 36) MyPackageInfo(MyPackage.GOLD, "All Mess Member For 1 Month") else
                MyPackageInfo(MyPackage.PLATINUM, "All Mess Member For 1 Month");
}

fun getPackLimit(packName: String = MyPackage.BASIC.name): Int {
    // Matching is done on the exact enum name; any unmatched string falls back to the BASIC limit.
    return  if(packName == MyPackage.BASIC.name) MyPackage.BASIC.limit else
    if(packName == MyPackage.STANDARD.name) MyPackage.STANDARD.limit else
        if(packName == MyPackage.SILVER.name) MyPackage.SILVER.limit else
            if(packName == MyPackage.GOLD.name) MyPackage.GOLD.limit else
                if(packName == MyPackage.PLATINUM.name) MyPackage.PLATINUM.limit else MyPackage.BASIC.limit
}
