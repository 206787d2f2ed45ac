/*
 * Holds one speech-recognition reply; Error and WordList are nullable, WordList untyped.
 */
package com.tormenia.app.modles.im

data class Response(
    val AudioDuration: Int,
    val Error: Error?,
    val RequestId: String,
    val Result: String,
    val WordList: Any?,
    val WordSize: Int
)
