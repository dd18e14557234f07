/*
 * Caches the current mess month in Paper's default book under MESS_INFO, with set, remove and get.
 * It also offers two derived reads: the member count parsed from the month's member list, and
 * whether a manager is assigned.
 */
package com.ralratec.messmanager.app.Helper.Cache

import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.models.MyMessMonth
import io.paperdb.Paper

object MessMonthInfo {

    fun set(mess_month: MyMessMonth) {
        Paper.book().write("MESS_INFO", mess_month)
    }

    fun remove() {
        Paper.book().delete("MESS_INFO")
    }

    @JvmStatic
    fun get(): MyMessMonth? = try {
        Paper.book().read("MESS_INFO")
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getTotalMember() =
        Utils.getArrayListFromMySqlStr(get()?.mem_list!!).size


    fun have(): Boolean {
        val paper = Paper.book().read<MyMessMonth>("MESS_INFO")
        return paper != null
    }

    // if the mess month has a manager or not...
    fun haveManger(): Boolean {
        try {
            val get = Paper.book().read<MyMessMonth>("MESS_INFO")
            val isHaveManger = get?.manager_id
            // A manager counts as set only when manager_id is non-null, non-empty and not
            // MyDefine.NOT_SET_STRING, and any read error gives false.
            return (isHaveManger != null && isHaveManger != "" && isHaveManger != MyDefine.NOT_SET_STRING)
        } catch (e: Exception) {
            return false
        }
    }

}
