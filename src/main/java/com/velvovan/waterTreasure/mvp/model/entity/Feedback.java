/*
 * Read-only holder for one feedback entry: the user's text, the reply text and a time kept as a
 * string. There are no setters.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * One feedback sent by the user, with the reply if any.
 */
public class Feedback {
    private String feedbackText;
    private String replyText;
    private String time;

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getReplyText() {
        return replyText;
    }

    public String getTime() {
        return time;
    }
}
