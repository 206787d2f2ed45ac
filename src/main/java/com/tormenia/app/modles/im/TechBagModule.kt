package com.tormenia.app.modles.im

import com.tormenia.app.modles.CJMLCommonResult
import com.tencent.qcloud.tuikit.tuichat.bean.cjmu.TechBagInfo

//获取techbag面板

class TechBagModule : CJMLCommonResult<TechBagInfo>()
