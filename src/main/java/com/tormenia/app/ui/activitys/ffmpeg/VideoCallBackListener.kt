/*
 * Callback that reports either a play URL on success or a failure message on failure.
 */
package com.tormenia.app.ui.activitys.ffmpeg

/**
 * 回调监听
 */
interface VideoCallBackListener {

	fun succeedCallback(playUrl: String)

	fun failCallback(fail:String)

}
