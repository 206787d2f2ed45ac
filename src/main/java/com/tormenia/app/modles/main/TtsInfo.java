/*
 * Speech content with an int replay value and nested float speech rate and pitch parameters.
 */
package com.tormenia.app.modles.main;

/**
 * 语音播报内容实体
 */
public class TtsInfo {
    public String content;
    public int replay;
    public ParamInfo params;

    public class ParamInfo{
        public float speechRate;
        public float pitch;
    }
}
