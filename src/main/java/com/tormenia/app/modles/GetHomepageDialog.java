/*
 * Result envelope for homepage dialog data. Its body holds a Type number plus optional sections: a
 * DailyTech card, a DemoVin wrapper, AisaInfo and two imported tuicore beans, each null when not
 * set.
 */
package com.tormenia.app.modles;

import com.tormenia.app.modles.main.AisaInfo;
import com.tencent.qcloud.tuicore.bean.HlscCapsuleInfo;
import com.tencent.qcloud.tuicore.bean.HlscIconInfo;

public class GetHomepageDialog  extends CJMLCommonResult<GetHomepageDialog.Body> {

    /**
     * body.
     */
    public static class Body {

        /**
         * Starts at 0, so a body whose Type was never set reads as 0.
         */
        private int Type = 0;
        private DailyTech DailyTech;
        private DemoVin DemoVin;
        private AisaInfo Aisa;
        /**
         * hlsc_capsule and hlsc_icon keep lower-case snake names, unlike the capitalized fields
         * above, and their accessors follow the same names.
         */
        private HlscCapsuleInfo hlsc_capsule;
        private HlscIconInfo hlsc_icon;

        public DailyTech getDailyTech() {
            return DailyTech;
        }

        public void setDailyTech(DailyTech dailyTech) {
            DailyTech = dailyTech;
        }

        public GetHomepageDialog.DemoVin getDemoVin() {
            return DemoVin;
        }

        public void setDemoVin(GetHomepageDialog.DemoVin demoVin) {
            DemoVin = demoVin;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public AisaInfo getAisa() {
            return Aisa;
        }

        public void setAisa(AisaInfo aisa) {
            Aisa = aisa;
        }

        public HlscCapsuleInfo getHlsc_capsule() {
            return hlsc_capsule;
        }

        public void setHlsc_capsule(HlscCapsuleInfo hlsc_capsule) {
            this.hlsc_capsule = hlsc_capsule;
        }

        public HlscIconInfo getHlsc_icon() {
            return hlsc_icon;
        }

        public void setHlsc_icon(HlscIconInfo hlsc_icon) {
            this.hlsc_icon = hlsc_icon;
        }
    }

    /**
     * Card data made of image, title, description and url strings plus an int
     * techZonePushSettingId, which reads 0 when unset.
     */
    public static class DailyTech {
        private String image;
        private String title;
        private String description;
        private String url;
        private int techZonePushSettingId;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTechZonePushSettingId() {
            return techZonePushSettingId;
        }

        public void setTechZonePushSettingId(int techZonePushSettingId) {
            this.techZonePushSettingId = techZonePushSettingId;
        }
    }

    /**
     * Wraps one demoVin string, reached through Body.getDemoVin().getDemoVin(); the outer call
     * returns null when the section was never set.
     */
    public static class DemoVin {
        private String demoVin;

        public String getDemoVin() {
            return demoVin;
        }

        public void setDemoVin(String demoVin) {
            this.demoVin = demoVin;
        }
    }
}
