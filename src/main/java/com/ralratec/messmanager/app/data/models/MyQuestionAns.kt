/*
 * Mutable question-and-answer pair; id defaults to 0 and expended to false.
 */
package com.ralratec.messmanager.app.data.models

data class MyQuestionAns (
    var id: Long = 0,
    var question: String,
    var answer: String,
    var expended: Boolean = false
)
