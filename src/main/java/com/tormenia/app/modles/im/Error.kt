/*
 * Pairs an error Code with its Message; Response holds it as nullable.
 */
package com.tormenia.app.modles.im

data class Error(
    val Code: String,
    val Message: String
)
