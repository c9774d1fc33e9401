/*
 * Holds one parsed reply: a code, message and time around a DataBean that carries a list of
 * ListBean software entries, two counters and a nested SoftProductListBean. The SerializedName
 * annotations tie it to Gson, which fills fields directly and leaves any missing key at its
 * default, so object and boxed fields can be null and primitives 0 or false. Every String getter
 * and setter of ListBean maps null to an empty string, so those values read as non-null whether
 * they came from Gson or a setter; the boxed Long, Integer and Boolean accessors do no such
 * mapping.
 */
package com.belrelix.welderen.df51.home.scene.coverage.coverage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarInfoBean {

    /**
     * An absent key leaves this at 0, so a 0 code cannot be told apart from a missing one.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * As an int it holds values only up to 2147483647; a larger number in the reply makes Gson
     * fail to parse it.
     */
    private int time;

    public int getCode() {
        return code;
    }

    /**
     * Null when the reply has no data object; check it before reading the list.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the ListBean getters, this returns null as is when the reply has no message.
     */
    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Payload of the reply; any key it omits leaves the matching field null or 0.
     */
    public static class DataBean {
        private SoftProductListBean softProductList;

        /**
         * Null rather than empty when the key is missing, so iterating it needs a null check.
         */
        private List<ListBean> list;


        /**
         * With no SerializedName here, Gson matches the underscored field names to the JSON keys
         * exactly.
         */
        private int model_select_number;

        private int reset_select_number;

        /**
         * Returns the list itself, so changes made through it change this bean's list.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * 0 when the reply omits the key.
         */
        public int getModel_select_number() {
            return model_select_number;
        }

        public int getReset_select_number() {
            return reset_select_number;
        }

        /**
         * Null when the reply has no softProductList object.
         */
        public SoftProductListBean getSoftProductList() {
            return softProductList;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setModel_select_number(int model_select_number) {
            this.model_select_number = model_select_number;
        }

        public void setReset_select_number(int reset_select_number) {
            this.reset_select_number = reset_select_number;
        }

        public void setSoftProductList(SoftProductListBean softProductList) {
            this.softProductList = softProductList;
        }

        /**
         * Wraps one int read from key s; 0 when absent.
         */
        public static class SoftProductListBean {
            private int s;

            public int getS() {
                return s;
            }

            public void setS(int s) {
                this.s = s;
            }
        }

        /**
         * One software entry. Primitive fields default to 0 or false when a key is missing, while
         * the boxed Long, Integer and Boolean fields stay null.
         */
        public static class ListBean {
            /**
             * ID
             */
            private Long id;
            /**
             * 功能分类
             */
            private String func_cla;

            private String sku;
            /**
             * 一级分类
             */
            private String cla_cla;

            /**
             * 语言列表
             */
            private String languageList;
            /**
             * 商品ID
             */
            private String plusGoodId;

            /**
             * Prices are plain strings here; this class does no numeric parsing or checking of
             * them.
             */
            private String plusPrice;

            private String softType;

            /**
             * 是否已购买
             */
            private String isPurchased;

            private String plusSku;

            private String plusGoodName;

            /**
             * 是否被选中
             */
            private int isSelect;
            /**
             * 软件包相关的软件版本
             */
            private String versionlist;

            /**
             * 版本号
             */
            private String maxversion;

            /**
             * The end times and serverTime are plain strings; this class does not parse or compare
             * them as dates.
             */
            private String plusEndTime;

            private String freeUseEndTime;

            private String serverTime;

            private Boolean isOnline;
            /**
             * 是否已经下载
             */
            private Boolean isDownload;

            private int isHotModel;

            private Boolean isFavorites;

            /**
             * Primitive, unlike isOnline and the other Boolean flags, so a missing key gives false
             * rather than null.
             */
            private boolean isChoice;

            /**
             * ADAS状态
             */
            private Boolean isADAS;

            /**
             * isFree and is_free are read from two different keys and kept apart; neither getter
             * falls back to the other.
             */
            private Integer isFree;

            private int is_free;

            private int is_son;

            private int type;

            private String areaId;

            private String name_zh;

            private String inputIndex;

            private String cloudSoftName;
            /**
             * 软件主图
             */
            private String icon;
            /**
             * 商品价格
             */
            private String price;

            /**
             * 点击次数
             */
            private Integer hits;
            /**
             * 重置排序
             */
            private int  resetSort;

            /**
             * Gson reads this from either name or softName; if both appear, the one parsed last
             * wins, and serialization writes only name.
             */
            @SerializedName(value ="name", alternate={"softName"})
            private String name;

            private String sname;

            private String sname_zh;

            private String versionNo;
            /**
             * 版本ID
             */
            private String versionDetailId;
            /**
             * 父类SoftpackageID
             */
            private String parentSoftPackageId;
            /**
             * 软件ID
             */
            private String softId;

            /**
             * The two spellings differ only in case; Gson matches keys case-sensitively, so both
             * are listed to fill the same field.
             */
            @SerializedName(value ="softPackageId", alternate={"softPackageID"})
            private String softPackageId;
            private String psoftPackageId;
            /**
             * Boxed; getSelfSet returns null when the key is missing.
             */
            private Boolean isSelfSet;
            private String serialNo;
            private Integer isHide;
            private String sortKey;
            /**
             * 适配车辆路径
             */
            private String vehiclePath;
            /**
             * Boxed Integer flags, null when absent, unlike the primitive int flags above.
             */
            private Integer isSend;
            private Integer isTop;

            /**
             * Public with a default of 0, so it can be written directly as well as through
             * setItmeType; Gson reads it from an itmeType key.
             */
            public int itmeType = 0;

            /**
             * Starts at 0L, so an object built with new reads 0 instead of null, but setFileSize
             * can still store null.
             */
            private Long fileSize = 0L;//文件大小

            /**
             * False until setExpired is called or the reply carries the key.
             */
            private boolean isExpired = false;//数据是否超时

            private boolean isChecked;


            /**
             * Returns the boxed flag unchanged, null when the key was missing, so using it
             * directly in a condition throws NullPointerException; getDownload, getFavorites,
             * getOnline and getSelfSet behave the same.
             */
            public Boolean getADAS() {
                return isADAS;
            }

            /**
             * Turns a null field into an empty string, so callers can compare or show it without a
             * null check; the other String getters follow the same rule.
             */
            public String getAreaId() {
                return areaId == null ? "" : areaId;
            }

            public String getCla_cla() {
                return cla_cla == null ? "" : cla_cla;
            }

            public String getCloudSoftName() {
                return cloudSoftName == null ? "" : cloudSoftName;
            }

            public Boolean getDownload() {
                return isDownload;
            }

            public Boolean getFavorites() {
                return isFavorites;
            }

            /**
             * Returns null if setFileSize(null) was called, since that setter stores its argument
             * unchanged.
             */
            public Long getFileSize() {
                return fileSize;
            }

            public String getFreeUseEndTime() {
                return freeUseEndTime == null ? "" : freeUseEndTime;
            }

            public String getFunc_cla() {
                return func_cla == null ? "" : func_cla;
            }

            /**
             * Null when the key was missing; there is no default count.
             */
            public Integer getHits() {
                return hits;
            }

            public String getIcon() {
                return icon == null ? "" : icon;
            }

            public Long getId() {
                return id;
            }

            public String getInputIndex() {
                return inputIndex == null ? "" : inputIndex;
            }

            /**
             * Boxed and null when absent; getIs_free reads the separate is_free key and gives 0
             * instead.
             */
            public Integer getIsFree() {
                return isFree;
            }

            /**
             * getIsHide, getIsSend and getIsTop each return a boxed Integer, which is null when
             * its key was missing.
             */
            public Integer getIsHide() {
                return isHide;
            }

            public int getIsHotModel() {
                return isHotModel;
            }

            public String getIsPurchased() {
                return isPurchased == null ? "" : isPurchased;
            }

            /**
             * Primitive int, 0 when absent.
             */
            public int getIsSelect() {
                return isSelect;
            }

            public Integer getIsSend() {
                return isSend;
            }

            public Integer getIsTop() {
                return isTop;
            }

            /**
             * 0 when the is_free key is absent, independent of getIsFree.
             */
            public int getIs_free() {
                return is_free;
            }

            public int getIs_son() {
                return is_son;
            }

            /**
             * Reads the public itmeType field, so it also reflects direct writes that bypass
             * setItmeType.
             */
            public int getItmeType() {
                return itmeType;
            }

            public String getLanguageList() {
                return languageList == null ? "" : languageList;
            }

            public String getMaxversion() {
                return maxversion == null ? "" : maxversion;
            }

            /**
             * Holds whichever of name or softName was parsed, or an empty string if neither was.
             */
            public String getName() {
                return name == null ? "" : name;
            }

            public String getName_zh() {
                return name_zh == null ? "" : name_zh;
            }

            public Boolean getOnline() {
                return isOnline;
            }

            public String getParentSoftPackageId() {
                return parentSoftPackageId == null ? "" : parentSoftPackageId;
            }

            public String getPlusEndTime() {
                return plusEndTime == null ? "" : plusEndTime;
            }

            public String getPlusGoodId() {
                return plusGoodId == null ? "" : plusGoodId;
            }

            public String getPlusGoodName() {
                return plusGoodName == null ? "" : plusGoodName;
            }

            public String getPlusPrice() {
                return plusPrice == null ? "" : plusPrice;
            }

            public String getPlusSku() {
                return plusSku == null ? "" : plusSku;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getPsoftPackageId() {
                return psoftPackageId == null ? "" : psoftPackageId;
            }

            /**
             * Primitive, so a missing key gives 0, not null.
             */
            public int getResetSort() {
                return resetSort;
            }

            public Boolean getSelfSet() {
                return isSelfSet;
            }

            public String getSerialNo() {
                return serialNo == null ? "" : serialNo;
            }

            public String getServerTime() {
                return serverTime == null ? "" : serverTime;
            }

            public String getSku() {
                return sku == null ? "" : sku;
            }

            public String getSname() {
                return sname == null ? "" : sname;
            }

            public String getSname_zh() {
                return sname_zh == null ? "" : sname_zh;
            }

            public String getSoftId() {
                return softId == null ? "" : softId;
            }

            /**
             * Empty string when neither softPackageId nor softPackageID was present.
             */
            public String getSoftPackageId() {
                return softPackageId == null ? "" : softPackageId;
            }

            public String getSoftType() {
                return softType == null ? "" : softType;
            }

            public String getSortKey() {
                return sortKey == null ? "" : sortKey;
            }

            public int getType() {
                return type;
            }

            public String getVehiclePath() {
                return vehiclePath == null ? "" : vehiclePath;
            }

            public String getVersionDetailId() {
                return versionDetailId == null ? "" : versionDetailId;
            }

            public String getVersionNo() {
                return versionNo == null ? "" : versionNo;
            }

            public String getVersionlist() {
                return versionlist == null ? "" : versionlist;
            }

            /**
             * Primitive flag, false until setChecked is called or the reply carries the key.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public boolean isChoice() {
                return isChoice;
            }

            public boolean isExpired() {
                return isExpired;
            }

            /**
             * Stores the value as given, null included, unlike the String setters.
             */
            public void setADAS(Boolean ADAS) {
                isADAS = ADAS;
            }

            /**
             * Maps null to an empty string before storing, so the field and getAreaId agree; every
             * String setter below does the same.
             */
            public void setAreaId(String areaId) {
                this.areaId = areaId == null ? "" : areaId;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setChoice(boolean choice) {
                isChoice = choice;
            }

            public void setCla_cla(String cla_cla) {
                this.cla_cla = cla_cla == null ? "" : cla_cla;
            }

            public void setCloudSoftName(String cloudSoftName) {
                this.cloudSoftName = cloudSoftName == null ? "" : cloudSoftName;
            }

            public void setDownload(Boolean download) {
                isDownload = download;
            }

            /**
             * Besides the reply key, the only way to change isExpired from its false default.
             */
            public void setExpired(boolean expired) {
                isExpired = expired;
            }

            public void setFavorites(Boolean favorites) {
                isFavorites = favorites;
            }

            /**
             * Stores the argument unchanged, so passing null undoes the 0L default.
             */
            public void setFileSize(Long fileSize) {
                this.fileSize = fileSize;
            }

            public void setFreeUseEndTime(String freeUseEndTime) {
                this.freeUseEndTime = freeUseEndTime == null ? "" : freeUseEndTime;
            }

            public void setFunc_cla(String func_cla) {
                this.func_cla = func_cla == null ? "" : func_cla;
            }

            /**
             * Stores null as given; getHits then returns null.
             */
            public void setHits(Integer hits) {
                this.hits = hits;
            }

            public void setIcon(String icon) {
                this.icon = icon  == null ? "" : icon;
            }

            /**
             * Accepts null, which getId then returns.
             */
            public void setId(Long id) {
                this.id = id;
            }

            public void setInputIndex(String inputIndex) {
                this.inputIndex = inputIndex  == null ? "" : inputIndex;
            }

            /**
             * Sets only the isFree field; is_free keeps its own value.
             */
            public void setIsFree(Integer isFree) {
                this.isFree = isFree;
            }

            public void setIsHide(Integer isHide) {
                this.isHide = isHide;
            }

            public void setIsHotModel(int isHotModel) {
                this.isHotModel = isHotModel;
            }

            public void setIsPurchased(String isPurchased) {
                this.isPurchased = isPurchased  == null ? "" : isPurchased;
            }

            /**
             * Stores any int; no range is enforced here.
             */
            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public void setIsSend(Integer isSend) {
                this.isSend = isSend;
            }

            public void setIsTop(Integer isTop) {
                this.isTop = isTop;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setIs_son(int is_son) {
                this.is_son = is_son;
            }

            /**
             * Same effect as writing the public itmeType field directly.
             */
            public void setItmeType(int itmeType) {
                this.itmeType = itmeType;
            }

            public void setLanguageList(String languageList) {
                this.languageList = languageList  == null ? "" : languageList;
            }

            public void setMaxversion(String maxversion) {
                this.maxversion = maxversion  == null ? "" : maxversion;
            }

            /**
             * Sets the one name field; serialization writes it under name, never softName.
             */
            public void setName(String name) {
                this.name = name  == null ? "" : name;
            }

            public void setName_zh(String name_zh) {
                this.name_zh = name_zh  == null ? "" : name_zh;
            }

            public void setOnline(Boolean online) {
                isOnline = online;
            }

            public void setParentSoftPackageId(String parentSoftPackageId) {
                this.parentSoftPackageId = parentSoftPackageId  == null ? "" : parentSoftPackageId;
            }

            public void setPlusEndTime(String plusEndTime) {
                this.plusEndTime = plusEndTime  == null ? "" : plusEndTime;
            }

            public void setPlusGoodId(String plusGoodId) {
                this.plusGoodId = plusGoodId  == null ? "" : plusGoodId;
            }

            public void setPlusGoodName(String plusGoodName) {
                this.plusGoodName = plusGoodName  == null ? "" : plusGoodName;
            }

            public void setPlusPrice(String plusPrice) {
                this.plusPrice = plusPrice  == null ? "" : plusPrice;
            }

            public void setPlusSku(String plusSku) {
                this.plusSku = plusSku  == null ? "" : plusSku;
            }

            public void setPrice(String price) {
                this.price = price  == null ? "" : price;
            }

            public void setPsoftPackageId(String psoftPackageId) {
                this.psoftPackageId = psoftPackageId  == null ? "" : psoftPackageId;
            }

            public void setResetSort(int resetSort) {
                this.resetSort = resetSort;
            }

            public void setSelfSet(Boolean selfSet) {
                isSelfSet = selfSet;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo  == null ? "" : serialNo;
            }

            public void setServerTime(String serverTime) {
                this.serverTime = serverTime  == null ? "" : serverTime;
            }

            public void setSku(String sku) {
                this.sku = sku  == null ? "" : sku;
            }

            public void setSname(String sname) {
                this.sname = sname  == null ? "" : sname;
            }

            public void setSname_zh(String sname_zh) {
                this.sname_zh = sname_zh  == null ? "" : sname_zh;
            }

            public void setSoftId(String softId) {
                this.softId = softId  == null ? "" : softId;
            }

            /**
             * Null becomes an empty string; serialization writes the field under softPackageId.
             */
            public void setSoftPackageId(String softPackageId) {
                this.softPackageId = softPackageId  == null ? "" : softPackageId;
            }

            public void setSoftType(String softType) {
                this.softType = softType  == null ? "" : softType;
            }

            public void setSortKey(String sortKey) {
                this.sortKey = sortKey  == null ? "" : sortKey;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVehiclePath(String vehiclePath) {
                this.vehiclePath = vehiclePath  == null ? "" : vehiclePath;
            }

            public void setVersionDetailId(String versionDetailId) {
                this.versionDetailId = versionDetailId  == null ? "" : versionDetailId;
            }

            public void setVersionNo(String versionNo) {
                this.versionNo = versionNo  == null ? "" : versionNo;
            }

            /**
             * Last of the String setters; it too stores an empty string for null, so the field
             * itself is never null after a call.
             */
            public void setVersionlist(String versionlist) {
                this.versionlist = versionlist  == null ? "" : versionlist;
            }
        }
    }
}
