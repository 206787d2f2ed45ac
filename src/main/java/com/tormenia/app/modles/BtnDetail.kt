/*
 * Holds a button's name, URL and loading flag; all three are mutable.
 */
package com.tormenia.app.modles

data class BtnDetail(var btnName: String? = null, var btnUrl: String? = null, var showloading: Boolean = false)
