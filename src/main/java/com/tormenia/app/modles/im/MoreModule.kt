package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.MoreInfo

//获取更多面板
class MoreModule : CJMLCommonResult<MoreInfo>()
