/*
 * Holds a member's full account record in mutable fields and implements java.io.Serializable, so
 * the whole object can be written as one stream.
 */
package com.ralratec.messmanager.app.data.models

import java.io.Serializable

/**
 * Only mess_id has a default (-1), so every other field must be given when building a member.
 */
data class MyMember(
    var id: Long,
    var mem_id: String,
    var mem_name: String,
    var phone_num: String,
    var mem_email: String,
    var mess_id: Long = -1,
    var active_month: Long,
    var mem_pass: String,
    var mem_address: String,
    var mem_bazar_day: String,
    var is_email_verified: Boolean,
    var mem_display_pic: String,
    var mem_gender: String,
    var mem_institution_name: String,
    var mem_last_login: String,
    var mem_location: String,
    var mem_package: String,
    var mem_pro_expire_day: String,
    var mem_token: String,
    var mem_total_coins: Long,
    var total_buysell_post: Long,
    var total_img_post: Long,
    var total_tolet_post: Long,
    var version: String
) : Serializable
