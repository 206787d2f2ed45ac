package app.callback

import com.tormenia.app.modles.main.OssTokenModule

/**
 * Hands a ready OssTokenModule.OssTokenInfo to the listener.
 */
interface OssTokenCallback {
    fun onTokenReady(ossTokenInfo: OssTokenModule.OssTokenInfo)
}
