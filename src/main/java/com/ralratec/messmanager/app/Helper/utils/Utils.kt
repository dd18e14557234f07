/*
 * Stateless helpers shared by activities: toolbar and status bar setup, text and number parsing,
 * date formatting, conversion between bracketed list strings and string lists, and coin and
 * premium checks. The date helpers each build their own SimpleDateFormat with Locale.ENGLISH, and
 * all parse the "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" layouts. The coin helpers read the member
 * from AuthLoginInfo. reduceCoinFromCache writes the changed member back through memLogin, so
 * later calls to hasEnoughCoin see the lower balance.
 */
package com.ralratec.messmanager.app.Helper.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.widget.EditText

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar

import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import utils.BackPressAction

object Utils {

    /**
     * Set Activity Header
     */
    fun setUpToolbar(title:String, activity: AppCompatActivity,  toolbar: Toolbar, onBackPress:(View) -> Unit) {
        // The toolbar must be installed as the support action bar first; until then
        // supportActionBar is null and the configuration calls below are skipped by the safe
        // calls.
        activity.delegate.setSupportActionBar(toolbar)
        activity.supportActionBar?.setTitle(title + " ")
        activity.supportActionBar?.elevation = 12f;
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true);
        activity.supportActionBar?.show()

        // The navigation (up) icon click is routed to the caller's callback instead of default up
        // navigation.
        toolbar.setNavigationOnClickListener{onBackPress(it)}
    }

    fun invokeBackPress(action: BackPressAction, view: View) {
        action(view)
    }

    /**
     * The trimmed text of an EditText.
     */
    fun getEdittextString(editText: EditText): String {
        return editText.text.toString().trim()
    }

    /**
     * Use dark status bar icons when night mode is not forced on
     */
    fun stateBarColor(activity: ComponentActivity){
        if(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the light-icon appearance bit is set through the insets
                // controller; the mask limits the change to that one bit.
                activity.window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 to 29 this assignment replaces every other system UI visibility flag.
                // Below API 23 nothing is changed.
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }


    /**
     * get Array List from mysql json
     */
    @JvmStatic
    fun getArrayListFromMySqlStr(str_mysql: String): ArrayList<String> {
        // Every bracket and double quote is removed, even inside items. The remainder is then
        // split on commas and each item is trimmed. For example, ["a", "b"] gives [a, b], while an
        // empty string gives a list holding one empty item.
        var str_mysql:String = str_mysql
        str_mysql = str_mysql.replace("[","")
        str_mysql = str_mysql.replace("]","")
        str_mysql = str_mysql.replace("\"","")
        return ArrayList(str_mysql.split(",").map { it.trim() })
    }


    /**
     * get MySql Str From ArrayList<String>
     */
    @JvmStatic
    fun getMySqlStrFromArrayList(arr: ArrayList<String>): String {
        // ArrayList.toString produces "[a, b]" with no quotes, which getArrayListFromMySqlStr
        // reads back as the same items.
        return arr.map { it.trim() }.toCollection(ArrayList()).toString();
    }

    /**
     * clear and Start
     */
    fun clearAndStart(context: Context, intent: Intent){
        // The flags are assigned rather than added, so any flags already on the intent are
        // dropped. CLEAR_TASK works only together with NEW_TASK, and it finishes the existing task
        // before the target starts.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent);
    }

    /**
     * Get Currency Unit
     */
    @JvmStatic
    fun getCurrency(context: Context, currency:String = "tk"): String {
        return " " + context.getString(R.string.tk);
    }

    fun getCurrentDateAsString(time:Boolean = true): String {
        val current = if (time) SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH) else SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        val formatted = current.format(Date())
        return formatted
    }

    /**
     * get Date String From mysql date string
     */
    fun getDateStringFromDateTimeString(dateTimeStr: String, withTime: Boolean = false, withAMPM: Boolean = false): String {
        try {
            val current: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

            val myDate: Date = current.parse(dateTimeStr)
            val defTimeStr = " a"
            // The input is read as "yyyy-MM-dd HH:mm:ss". The output is "dd MMM yyyy", or, when
            // withTime is set, "dd MMM yyyy hh:mm:ss" on a 12-hour clock with the AM/PM marker
            // appended only if withAMPM is set.
            val outputDateStr: String = if(withTime) SimpleDateFormat("dd MMM yyyy hh:mm:ss" + (if(withAMPM) defTimeStr else ""), Locale.ENGLISH).format(myDate) else SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(myDate)
            return outputDateStr;
        } catch (e: Exception){
            // Any parse failure, including a null parse result, gives this placeholder instead of
            // throwing.
            return "Not set Yet";
        }
    }

    /**
     * get Date String From mysql date string
     */
    fun getDateStringFromOnlyDateString(dateTimeStr: String): String {
        try {
            val current: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            val myDate: Date = current.parse(dateTimeStr)
            val outputDateStr: String =  SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(myDate)
            return outputDateStr;
        } catch (e: Exception){
            return "Not set Yet";
        }
    }

    /**
     * get Current Date
     */
    fun getOnlyDateAsString(): String {
        val current = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val formatted = current.format(Date())
        return formatted.toString();
    }

    /**
     * check the logged in member has at least the given coins
     */
    fun hasEnoughCoin(amount: Long): Boolean {
        return (AuthLoginInfo.getMember()?.mem_total_coins!!) >= amount;
    }

    /**
     * is Date Gt or Eq Current Date
     */
    fun isPremiumMember(dateStr: String): Boolean {
        try {
            val current: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val myDate: Date = current.parse(dateStr)


            // Formatting the current time and parsing it back drops the milliseconds, so the
            // equality test below can match a stored timestamp at second resolution.
            val currentDateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
            val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(currentDateStr)

            if (currentDate!!.before(myDate) || currentDate.compareTo(myDate) == 0)
            {
                return true
            }
            return false;

        } catch (e: Exception){
            // An unparsable date counts as not premium.
            return false;
        }
    }

    fun isValidDoubleNumber(num: String): Boolean {
        return try {
            num.toDouble()
            true
        } catch (e: Exception) {
            false
        }
    }

    fun reduceCoinFromCache(amount: Long){
        val tmpMem = AuthLoginInfo.getMember();
        if(tmpMem != null){
            // The change is written back through memLogin so the cached member holds the new
            // balance. When no member is cached, nothing happens.
            tmpMem.mem_total_coins = tmpMem.mem_total_coins!! - amount;
            AuthLoginInfo.memLogin(tmpMem);
        }
    }

}
