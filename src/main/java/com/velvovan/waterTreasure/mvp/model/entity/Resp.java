/*
 * One shared answer shape. Its top-level strings carry account and switch values: status, code,
 * createState, day, userPhone and mark. Its list holds generic ListBean entries. Every endpoint
 * that returns this type fills only the fields it uses, and the rest stay null, so callers must
 * check for null before reading a field their request does not send.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import java.util.List;

/**
 * Common answer: account state, VIP time, switches and simple lists (banners, platforms, questions).
 */
public class Resp {
    private String status;
    private String code;
    private String createState;
    private String day;
    private String userPhone;
    private String mark;
    /**
     * One ListBean shape serves banners, platforms and questions alike, so each use reads only the
     * fields it needs.
     */
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getCreateState() {
        return createState;
    }

    public String getDay() {
        return day;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getMark() {
        return mark;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        // userPhone and the list are left out, so logging a Resp prints neither the phone number
        // nor every list entry.
        return "Resp{status=" + status + ", code=" + code + ", createState=" + createState + ", day=" + day + ", mark=" + mark + "}";
    }

    public static class ListBean {
        private String name;
        private String img;
        private String url;
        private String title;
        private String content;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            // Prints only name, img and title; url and content are left out.
            return "ListBean{name=" + name + ", img=" + img + ", title=" + title + "}";
        }
    }
}
