/*
 * Typed result for an order listing. The body carries an unread-order count, a total count, a
 * ShopModle list and the OrderBean rows, each field with a getter and a setter.
 */
package com.tormenia.app.modles.order;

import com.tormenia.app.modles.CJMLCommonResult;

import java.util.List;

public class OrderMoudle extends CJMLCommonResult<OrderMoudle.SaleOrderBody> {


    /**
     * Non-static inner class, so each SaleOrderBody is bound to an enclosing OrderMoudle instance.
     */
    public class SaleOrderBody {
        /**
         * orderReadCount : 0
         * totalCount : 6
         */

        private int orderReadCount;
        /**
         * totalCount is stored apart from the order list; the sample shows 6, and nothing here
         * checks it against order.size().
         */
        private int totalCount;
        private List<ShopModle> myShop;
        private List<OrderBean> order;

        public List<ShopModle> getMyShop() {
            return myShop;
        }

        /**
         * Returns the stored list reference, or null when none was set.
         */
        public List<OrderBean> getOrder() {
            return order;
        }

        public int getOrderReadCount() {
            return orderReadCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setMyShop(List<ShopModle> myShop) {
            this.myShop = myShop;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public void setOrderReadCount(int orderReadCount) {
            this.orderReadCount = orderReadCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
