/*
 * Pairs a path with a mutable flag recording whether it was shown.
 */
package com.tormenia.app.modles.im

data class FloatInfo(var path: String, var isShowed: Boolean)
