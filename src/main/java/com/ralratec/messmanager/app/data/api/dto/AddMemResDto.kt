/*
 * Carries mem_list as a single String rather than as a parsed list.
 */
package com.ralratec.messmanager.app.data.api.dto

data class AddMemResDto(
    var mem_list: String
)
