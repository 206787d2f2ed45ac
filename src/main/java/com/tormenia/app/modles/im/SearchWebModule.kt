package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.WebInfo

//获取search面板

class SearchWebModule : CJMLCommonResult<WebInfo>()
