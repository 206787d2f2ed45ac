/*
 * Specializes CJMLCommonResult with a nested data class holding access key id, secret and security
 * token.
 */
package com.tormenia.app.modles.main

import com.tormenia.app.modles.CJMLCommonResult

class OssTokenModule : CJMLCommonResult<OssTokenModule.OssTokenInfo>() {

    data class OssTokenInfo(
        val AccessKeyId: String,
        val AccessKeySecret: String,
        val SecurityToken: String
    )
}
