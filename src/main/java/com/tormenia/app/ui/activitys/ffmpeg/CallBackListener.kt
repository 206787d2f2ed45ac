/*
 * Single-method callback that reports an integer type code to its listener.
 */
package com.tormenia.app.ui.activitys.ffmpeg

/**
 * 回调监听
 */
interface CallBackListener {

	fun callback(type:Int)

}
