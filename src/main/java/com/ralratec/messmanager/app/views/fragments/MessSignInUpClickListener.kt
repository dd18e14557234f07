/*
 * Handles taps on the mess sign-in/up screen: creating a mess, showing join instructions, opening
 * the external page and prompting for a rating. Each instance serves one action chosen at
 * construction and works inside the MessSignINUPFragment it holds. Mess creation checks the
 * binding's fields in a fixed order, stops at the first failure by setting an error and focusing
 * that field, and only then hands the data to the fragment's view model.
 */
package com.ralratec.messmanager.app.views.fragments

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.DialogActionClickListener
import com.ralratec.messmanager.app.Helper.DialogActionListener
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.R
import java.util.Locale

class MessSignInUpClickListener(val fragment: MessSignINUPFragment,val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when(action){
            0 -> {
                fragment.apply {
                    binding!!.apply {
                        // The name is lower-cased and trimmed before validation, so only inner
                        // spaces can fail the next check; for example " Dhaka Mess " becomes
                        // "dhaka mess" and is rejected.
                        var messName = userNameView.text.toString().lowercase(Locale.ROOT).trim()
                        // This local string shadows the binding's monthTitle view, which is why
                        // the view is reached as this.monthTitle below.
                        val monthTitle = Utils.getEdittextString(this.monthTitle)

                        if (messName.contains(" ")) {
                            userNameView.error = "username can't contain space"
                            userNameView.requestFocus()

                        }else if (monthTitle.isEmpty()) {
                            this.monthTitle.error = "Enter Month Title e.g. April-2020"
                            this.monthTitle.requestFocus()
                        }else if (!Helper.isAZaz(messName)) {
                            userNameView.error = "Username can only contain English alphabet,number,underscore.No special " +
                                    "character,Length should be 4-15"
                            userNameView.requestFocus()

                        } else if (Helper.hasSpecial(messName)) {
                            userNameView.error = "username can only contain later,number,underscore .No special character"
                            userNameView.requestFocus()

                        } else if (messName != "") {
                            Log.d(TAG, "createMess: ${memberId != null} ${memberId} ")
                            // Throws if no member is cached as logged in; the third argument
                            // records only whether the fragment's memberId is set.
                            getViewModel().createNewMess(
                                messName,
                                AuthLoginInfo.getMember()?.mem_id!!,
                                memberId != null,monthTitle
                            )
                        } else {
                            userNameView.error ="Enter the mess name"
                            userNameView.requestFocus()
                        }

                    }
                }
            }

            1 -> {
                fragment.apply {
                    Dialog.showdialog(
                        getContext(),getString(R.string.how_to_join_mess), getString(R.string.how_to_join_mess_desc)
                    )
                }
            }

            // Unlike the dashboard's version, both the app-scheme launch and the browser fallback
            // go through contxt cast to AppCompatActivity, and the stack trace is printed after
            // the fallback starts.
            2 -> {
                fragment.apply {
                    try {
                        (contxt as AppCompatActivity).startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345/"))
                        )
                    } catch (e: Exception) {
                        // Open the page in the browser when the Facebook app can't handle it
                        val viewIntent = Intent("android.intent.action.VIEW")
                        viewIntent.data = Uri.parse("https://www.facebook.com/ExamplePage/")
                        (contxt as AppCompatActivity).startActivity(viewIntent)
                        e.printStackTrace()
                    }
                }

            }

            else -> {
                fragment.apply {
                    // Any action other than 0 to 2 shows a rating prompt whose button behaviour is
                    // defined by DialogActionListener and DialogActionClickListener.
                    Dialog.getBuilder(contxt).apply {
                        setTitle("Rate Us")
                        setMessage(
                            "If you are enjoying to use Mess Manager, please take a moment to rate it. Thanks for your support!"
                        )
                        setPositiveButton(
                            "Rate Now",
                            DialogActionListener(contxt, 9)
                        )

                        setNegativeButton("Not Now", DialogActionClickListener.ACTION_13)


                    }.show()

                }

            }
        }
    }
}
