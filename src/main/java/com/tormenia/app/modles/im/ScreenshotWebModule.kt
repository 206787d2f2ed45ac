package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.ScreenshotInfo

//获取screenshot面板

class ScreenshotWebModule : CJMLCommonResult<ScreenshotInfo>()
