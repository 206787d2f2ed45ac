/*
 * Maps each action kind a rich-text element can trigger to the short code string carried in
 * messages, which getValue returns.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

/**
 * 功能枚举
 */
public enum FunctionEnun {
    LAUNCH_WEBVIEW("lwv"),// 启动WebView在线页面
    COPY_TO_INPUT("c2i"),// 拷贝到输入框
    ERROR_CORRECTION("erc"),// 报错纠错
    PREVIEW("prv"),// 原图预览
    OPEN_MINIPROGRAM("omp"),// 打开小程序云发布页面
    OPEN_FILE("opf"),// 打开文件、打开PDF
    SHARE("shr"),// 分享
    ADVANCED_POPUP("adp"),// 高级弹窗
    API("api"),// api请求
    CMD("cmd");// 直接执行命令字

    /**
     * Fixed at construction; nothing shown here maps a code string back to its constant.
     */
    private String value;

    FunctionEnun(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
