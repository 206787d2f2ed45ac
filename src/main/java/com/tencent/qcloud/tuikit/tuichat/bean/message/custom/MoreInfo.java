/*
 * Serializable payload holding a command and a list of result entries, each with icon, title, link
 * and voting fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.List;

/**
 * 猜你想问消息
 */
public class MoreInfo implements Serializable {
    public String command;
    public List<ResultInfo> results;

    public static class ResultInfo implements Serializable {
        public String icon;
        public String title;
        public String url;
        /**
         * All three booleans are false unless set.
         */
        public boolean isOuterPage;
        public boolean isVoted;
        public String voteKey;
        public boolean isNeedVote;
    }
}
