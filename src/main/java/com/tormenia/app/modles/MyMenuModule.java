/*
 * Result envelope whose MyMenuBody gathers several sections: a PersonalInfo link, a Settings tree,
 * a VipItems list, MyInfo with head image, real name and company, three Zhidou blocks and a
 * canScan flag. Most types keep private fields behind getters and setters, while ZhidouInfo,
 * ZhidouInfoV2 and ButtonInfo expose public fields read directly. Settings nests twice: a list of
 * Item groups, each holding a list of SubItem links.
 */
package com.tormenia.app.modles;

import java.util.List;

public class MyMenuModule extends CJMLCommonResult<MyMenuModule.MyMenuBody> {

    /**
     * body性质.
     */
    public static class MyMenuBody {
        private PersonalInfo PersonalInfo;
        private Settings Settings;
        /**
         * A List, so several VIP entries can come back; it is null, not empty, when never set.
         */
        private List<VipItem> VipItems;
        private MyInfo MyInfo;
        private ZhidouInfo ZhidouInfo;
        private ZhidouInfoV2 ZhidouInfoV2;
        /**
         * ZhidouInfoV3 reuses the ZhidouInfoV2 type, so both blocks share exactly the same fields.
         */
        private ZhidouInfoV2 ZhidouInfoV3;
        /**
         * A primitive, so it reads false when never set.
         */
        private boolean canScan;

        public MyInfo getMyInfo() {
            return MyInfo;
        }

        public void setMyInfo(MyInfo myInfo) {
            MyInfo = myInfo;
        }

        public PersonalInfo getPersonalInfo() {
            return PersonalInfo;
        }

        public void setPersonalInfo(PersonalInfo personalInfo) {
            PersonalInfo = personalInfo;
        }

        public Settings getSettings() {
            return Settings;
        }

        public void setSettings(Settings settings) {
            Settings = settings;
        }

        public List<VipItem> getVipItems() {
            return VipItems;
        }

        public void setVipItems(List<VipItem> vipItems) {
            VipItems = vipItems;
        }

        public ZhidouInfo getZhidouInfo() {
            return ZhidouInfo;
        }

        public void setZhidouInfo(ZhidouInfo zhidouInfo) {
            ZhidouInfo = zhidouInfo;
        }

        public ZhidouInfoV2 getZhidouInfoV2() {
            return ZhidouInfoV2;
        }

        public void setZhidouInfoV2(ZhidouInfoV2 zhidouInfoV2) {
            ZhidouInfoV2 = zhidouInfoV2;
        }

        public ZhidouInfoV2 getZhidouInfoV3() {
            return ZhidouInfoV3;
        }

        public void setZhidouInfoV3(ZhidouInfoV2 zhidouInfoV3) {
            ZhidouInfoV3 = zhidouInfoV3;
        }

        public boolean isCanScan() {
            return canScan;
        }

        public void setCanScan(boolean canScan) {
            this.canScan = canScan;
        }
    }

    /**
     * 拓展业务v2.
     */
    public static class ZhidouInfoV2 {
        /**
         * Public fields with no accessors, read and written directly. value, suffix and subtitle
         * each have a companion _color string kept apart from the text itself.
         */
        public boolean isShowZhidou;
        public String title;
        public String titleUrl; // title跳转链接
        public String icon;
        public String arrow;
        public String value;
        public String value_color;
        public String suffix;
        public String suffixUrl; //suffix跳转链接
        public String suffix_color;
        public String suffix_arrow;
        public String subtitle;
        public String subtitle_color;
        /**
         * Null until set, so check it before iterating the ButtonInfo entries.
         */
        public List<ButtonInfo> buttons;
    }

    /**
     * 扩展业务按钮信息.
     */
    public static class ButtonInfo {
        public String text;//按钮文字
        public String url;//跳转链接
        public String style; //按钮样式
    }

    /**
     * 扩展业务.
     */
    public static class ZhidouInfo {
        /**
         * The counts are int and read 0 when missing, while the three url strings stay null.
         */
        public boolean isShowZhidou;
        public int currentZhidou;// 用户当前智豆数量
        public int nearExpireZhidou;// 即将过期智豆
        public String zhidouPayUrl;//  智豆支付地址
        public String zhidouRuleUrl;//  智豆规则地址
        public String zhidouLogUrl;//  智豆日志地址
    }

    /**
     * My info.
     */
    public static class MyInfo {
        private String HeadImgUrl;
        private String RealName;
        private String CompanyName;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            HeadImgUrl = headImgUrl;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }
    }

    /**
     * Vip item.
     */
    public static class VipItem {
        /**
         * ExpireDisplay and ExpireTime are both plain strings kept side by side and neither is
         * parsed here; buttonText, unlike the others, starts lower-case.
         */
        private String VipName;
        private String ExpireDisplay;
        private String ExpireTime;
        private String OpenVipUrl;
        private String buttonText;

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getExpireDisplay() {
            return ExpireDisplay;
        }

        public void setExpireDisplay(String expireDisplay) {
            ExpireDisplay = expireDisplay;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String expireTime) {
            ExpireTime = expireTime;
        }

        public String getOpenVipUrl() {
            return OpenVipUrl;
        }

        public void setOpenVipUrl(String openVipUrl) {
            OpenVipUrl = openVipUrl;
        }

        public String getVipName() {
            return VipName;
        }

        public void setVipName(String vipName) {
            VipName = vipName;
        }
    }

    /**
     * Settings.
     */
    public static class Settings {

        /**
         * Version is public and also has a getter and setter, so it can be reached either way;
         * item holds the first level of the settings list.
         */
        public String Version;
        private List<Item> item;

        public List<Item> getItem() {
            return item;
        }

        public void setItem(List<Item> item) {
            this.item = item;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }

    /**
     * Item.
     */
    public static class Item {

        /**
         * Second level: each Item only groups a list of SubItem entries, null until set. For
         * example, settings.getItem().get(0).getSubItem().get(1).getUrl() reads the second link in
         * the first group.
         */
        private List<SubItem> subItem;

        public List<SubItem> getSubItem() {
            return subItem;
        }

        public void setSubItem(List<SubItem> subItem) {
            this.subItem = subItem;
        }
    }

    /**
     * Sub item.
     */
    public static class SubItem {
        /**
         * IsNeedLogin is read with isNeedLogin and written with setNeedLogin, so its bean property
         * name is needLogin, not the field name.
         */
        private int Id;
        private boolean IsNeedLogin;
        private String name;
        private String url;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public boolean isNeedLogin() {
            return IsNeedLogin;
        }

        public void setNeedLogin(boolean needLogin) {
            IsNeedLogin = needLogin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Personal info.
     */
    public static class PersonalInfo {
        /**
         * Same four fields and accessors as SubItem, kept as a separate type; Id reads 0 and
         * IsNeedLogin false when unset.
         */
        private int Id;
        private boolean IsNeedLogin;
        private String name;
        private String url;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public boolean isNeedLogin() {
            return IsNeedLogin;
        }

        public void setNeedLogin(boolean needLogin) {
            IsNeedLogin = needLogin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
