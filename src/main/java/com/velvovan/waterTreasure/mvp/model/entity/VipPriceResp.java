/*
 * Wraps price entries, each with a name, a price kept as a string and an int day count, whose 0
 * meaning the class comment gives. Nothing here turns the price into a number.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

import java.util.List;

/**
 * VIP prices: name, price and the days bought (0 = lifetime).
 */
public class VipPriceResp {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String price;
        private int day;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getDay() {
            return day;
        }
    }
}
