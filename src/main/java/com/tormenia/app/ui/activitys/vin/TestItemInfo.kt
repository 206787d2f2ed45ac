/*
 * Holds one result row; allTime stays 0 unless it is passed.
 */
package com.tormenia.app.ui.activitys.vin

data class TestItemInfo(val name: String, val time: Long, val result: String, val type: String,val allTime: Long = 0)
