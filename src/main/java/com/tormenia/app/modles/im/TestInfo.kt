/*
 * Holds an optional mutable list of sample image strings, null until assigned.
 */
package com.tormenia.app.modles.im

data class TestInfo(

    var sampleImages: MutableList<String>? = null,
)
