/*
 * Binds the shared result type to ShopdelivererBody, which holds a list of DelivererBean entries,
 * each with an id, a mobile and a name, all with getters and setters. DelivererBean is an inner
 * class of the module rather than of the body, so creating one needs a ShopdelivererMoudle
 * instance.
 */
package com.tormenia.app.modles.dialog;

import com.tormenia.app.modles.CJMLCommonResult;

import java.util.List;

public class ShopdelivererMoudle extends CJMLCommonResult<ShopdelivererMoudle.ShopdelivererBody> {

    public class ShopdelivererBody {
        private List<DelivererBean> deliverer;

        public List<DelivererBean> getDeliverer() {
            return deliverer;
        }

        public void setDeliverer(List<DelivererBean> deliverer) {
            // Keeps the caller's list reference, so later changes to that list show through
            // getDeliverer.
            this.deliverer = deliverer;
        }
    }

    public class DelivererBean {
        private int delivererId;
        private String delivererMobile;
        private String delivererName;

        public int getDelivererId() {
            return delivererId;
        }

        public String getDelivererMobile() {
            return delivererMobile;
        }

        public String getDelivererName() {
            return delivererName;
        }

        public void setDelivererId(int delivererId) {
            this.delivererId = delivererId;
        }

        public void setDelivererMobile(String delivererMobile) {
            this.delivererMobile = delivererMobile;
        }

        public void setDelivererName(String delivererName) {
            this.delivererName = delivererName;
        }
    }
}
