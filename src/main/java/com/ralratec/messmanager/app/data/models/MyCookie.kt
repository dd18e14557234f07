/*
 * Holds a cookie's name and value; domain is nullable and defaults to an empty string.
 */
package com.ralratec.messmanager.app.data.models

class MyCookie(
    val name: String, val value: String, val domain: String? = ""
)
