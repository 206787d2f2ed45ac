/*
 * Share payload with description, image, link and title strings, read through getters only. MeBody
 * and MineShareEntity each hold one.
 */
package com.tormenia.app.modles.main;

public class ShareBean {

        private String desc;
        private String img;
        private String href;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getHref() {
            return href;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }
