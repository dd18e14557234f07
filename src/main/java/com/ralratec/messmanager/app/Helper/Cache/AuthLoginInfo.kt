/*
 * Keeps the logged-in member in Paper's default book under the key MEM_INFO. memLogin writes it
 * and memLogOut deletes it, while member, getMember and isMemLoggedIn read it back.
 */
package com.ralratec.messmanager.app.Helper.Cache

import com.ralratec.messmanager.app.data.models.MyMember
import io.paperdb.Paper

object AuthLoginInfo {

    fun memLogin(mem: MyMember) {
        Paper.book().write("MEM_INFO", mem)
    }

    fun memLogOut(){
        Paper.book().delete("MEM_INFO")
    }

    @JvmStatic
    val member: MyMember?
        get() = try {
            Paper.book().read("MEM_INFO")
        } catch (e: Exception) {
            null
        }

    // Kotlin callers use both forms; Java sees the property's static getMember().
    @JvmName("getMemberFn")
    fun getMember(): MyMember? = member

    fun isMemLoggedIn(): Boolean {
        val paper = Paper.book().read<MyMember>("MEM_INFO")
        return paper != null
    }


}
