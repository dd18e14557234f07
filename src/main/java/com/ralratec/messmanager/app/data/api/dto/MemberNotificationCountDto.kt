/*
 * Pairs a member with a count, which defaults to zero.
 */
package com.ralratec.messmanager.app.data.api.dto

import com.ralratec.messmanager.app.data.models.MyMember

data class MemberNotificationCountDto(
    var count: Int = 0,
    var member: MyMember
)
