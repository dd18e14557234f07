/*
 * Handles taps on the new-post screen: when kind is 0 it opens a date picker whose result goes to
 * SelectedDateCallback, and for any other kind it validates the form in AddNewPostActivity's
 * binding and submits an AddToLetOrTextPost through the activity's view model. Validation is one
 * when expression that either yields an error message or submits and returns early. Any message it
 * yields is shown as a toast at the end. A text post needs only its content. A to-let post also
 * needs a type checkbox, facilities, a contact number, a numeric rent and address details, checked
 * in that order.
 */
package com.ralratec.messmanager.app.views.activity

import android.view.View
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.data.api.req_model.feed.AddToLetOrTextPost
import com.ralratec.messmanager.app.data.models.feed.POST_TYPE
import com.ralratec.messmanager.app.views.MyViewUtils

/**
 * kind chooses the behaviour: 0 opens the date picker and any other value submits the form.
 */
class AddPostClickListener (private val activity: AddNewPostActivity, private val kind: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind){
            0 -> {
                MyViewUtils.showDatePicker(activity, SelectedDateCallback(activity))
            }
            else -> {
                // The content check applies to both post types, so a to-let post also needs at
                // least 3 characters of content.
                val text = Utils.getEdittextString(activity.binding.textContent)

                // Each branch that does not submit evaluates to a message string. The branches
                // that submit return from onClick instead, so the toast below is skipped.
                val postText= when{
                    text.isBlank()-> "Enter something to post!"
                    // For example, "ab" is not blank but has length 2 and gets this message, while
                    // "abc" passes.
                    text.length <3 -> "Enter something to post which is minimum 3 character long!"
                    else -> {
                        // check if it is simple text post or to-let post!
                        if(activity.postType== POST_TYPE.TEXT){
                            activity.viewModel.createPost(
                                AddToLetOrTextPost(post_type = activity.postType, post_content = text)
                            )
                            // Returning here skips the toast, because the post has already been
                            // handed to the view model.
                            return
                        }else{// to-let post
                            // Type codes are added in the fixed order of the checkboxes. For
                            // example, ticking Family and Sublet gives ["FAMILY", "SUBLET"]
                            // whatever order they were ticked in.
                            val typeList = ArrayList<String>()

                            if(activity.binding.bachelorMale.isChecked) typeList.add("BACHELOR_MALE")
                            if(activity.binding.bachelorFemale.isChecked) typeList.add("BACHELOR_FEMALE")
                            if(activity.binding.family.isChecked) typeList.add("FAMILY")
                            if(activity.binding.sublet.isChecked) typeList.add("SUBLET")

                            if (typeList.size<1){
                                "Select a to-let Type"
                            }else {
                                val let_facility = Utils.getMySqlStrFromArrayList(typeList)
                                val facilityView = Utils.getEdittextString(activity.binding.facilities)
                                if(facilityView.isBlank()) {
                                    "Add Some Facilities"
                                }else{
                                    // The text is split on commas without trimming, so "wifi, gas"
                                    // gives "wifi" and " gas", and a trailing comma adds an empty
                                    // entry.
                                    val faci = Utils.getMySqlStrFromArrayList(ArrayList(facilityView.split(",")))

                                    val contactNum = Utils.getEdittextString(activity.binding.contactNum)
                                    if(contactNum.isBlank()){
                                        "Enter Your Contact Number"
                                    }else {
                                        val rentStr = Utils.getEdittextString(activity.binding.rent)
                                        if(rentStr.isBlank()){
                                            "Enter Rent"
                                        }else if (rentStr.toDoubleOrNull() == null){
                                            "Enter a valid Rent"
                                        }else if (Utils.getEdittextString(activity.binding.addressDetails).isBlank()){
                                            "Enter Address Details"
                                        }else{
                                            val rent = rentStr.toDouble()

                                            // selectedDate is sent as the activity holds it and is
                                            // not checked in this method.
                                            activity.viewModel.createPost(
                                                AddToLetOrTextPost(
                                                    post_type = activity.postType,
                                                    post_content = text,
                                                    rent = rent,
                                                    facility_list = faci,
                                                    to_let_type_list = let_facility,
                                                    to_let_start_from = activity.selectedDate,
                                                    to_let_address = Utils.getEdittextString(activity.binding.addressDetails),
                                                    contact_num = contactNum
                                                )
                                            )

                                            return
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                // Reached only when one of the validation branches produced a message.
                Helper.TOAST(
                    activity,
                    postText
                )
            }
        }

    }

}
