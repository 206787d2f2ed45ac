package com.tormenia.app.modles.im

//腾讯语音识别--请求响应
data class RecognizeModule(
    val Response: Response
)
