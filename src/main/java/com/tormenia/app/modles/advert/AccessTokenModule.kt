/*
 * Specializes CJMLCommonResult with a nested record of status, message and access token.
 */
package com.tormenia.app.modles.advert

import com.tormenia.app.modles.CJMLCommonResult

//第三方广告
class AccessTokenModule : CJMLCommonResult<AccessTokenModule.AccessTokenInfo>() {

    data class AccessTokenInfo(
        val status: Int,
        val message: String,
        val accessToken: String
    )
}
