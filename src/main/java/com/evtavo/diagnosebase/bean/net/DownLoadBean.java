/*
 * Plain data holders for a download response. The outer class carries a status code, a message, a
 * CDN flag string and an untyped soft list, and its two nested static classes describe a list
 * wrapper and one downloadable software entry. Every field is read and written only through
 * getters and setters, and nothing here validates or parses input. The soft list and the wrapper's
 * single entry are typed Object, so callers must cast or convert them to the nested types
 * themselves. The entry class adds initSoftType, which derives its type code from the package ID
 * and so must run after setSoftPackageID.
 */
package com.evtavo.diagnosebase.bean.net;

public class DownLoadBean
{

    /** code */
    private String code = "";

    /**
     * Kept as a String, not a boolean, so whatever text the setter receives is stored unchanged;
     * it stays null until set.
     */
    private String isCDNWork;

    /** message */
    private String message;

    /** x431PadSoftList */
    private Object softList;


    public DownLoadBean()
    {
        super();
    }

    /**
     * @return code
     */
    public String getCode()
    {
        return code;
    }

    public String getIsCDNWork()
    {
        return isCDNWork;
    }

    /**
     * @return message
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * @return x431PadSoftList
     */
    public Object getX431PadSoftList()
    {
        return softList;
    }

    /**
     * @param code
     *            code
     */
    public void setCode(String code)
    {
        this.code = code;
    }

    public void setIsCDNWork(String isCDNWork)
    {
        this.isCDNWork = isCDNWork;
    }

    /**
     * @param message
     *            message
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * @param x431PadSoftList
     *            x431PadSoftList
     */
    public void setX431PadSoftList(Object x431PadSoftList)
    {
        this.softList = x431PadSoftList;
    }
    /**
     * Wraps one untyped value whose field is named soft but whose accessors use the name
     * x431PadSoft; nothing here restricts what it holds.
     */
    public static class X431PadSoftListBean {


        /** x431PadSoft */
        private Object soft;

        public X431PadSoftListBean() {
            super();
        }

        /**
         * @return x431PadSoft
         */
        public Object getX431PadSoft() {
            return soft;
        }

        /**
         * @param x431PadSoft
         *            x431PadSoft
         */
        public void setX431PadSoft(Object x431PadSoft) {
            this.soft = x431PadSoft;
        }
    }


    /**
     * One software entry with every attribute kept as a String, sizes, times and versions
     * included, so no number or date checks happen here and all fields start null.
     * NewDownloadBinModel.convertToX431PadDtoSoft fills only url, softName, softType,
     * softPackageID, versionNo and versionDetailId.
     */
    public static class X431PadSoftBean {

        /** fileSize */
        private String fileSize;

        /** lanId */
        private String lanId;

        /** refType */
        private String refType;

        /** serverCurrentTime */
        private String serverCurrentTime;

        /** softId */
        private String softId;

        /** softName */
        private String softName;

        /** softPackageID */
        private String softPackageID;

        /** softType */
        private String softType;

        /** softUpdateTime */
        private String softUpdateTime;

        /** url */
        private String url;

        /** versionDetailId */
        private String versionDetailId;

        /** versionNo */
        private String versionNo;

        public X431PadSoftBean() {
            super();
        }

        /**
         * @return fileSize
         */
        public String getFileSize() {
            return fileSize;
        }

        /**
         * @return lanId
         */
        public String getLanId() {
            return lanId;
        }

        /**
         * @return refType
         */
        public String getRefType() {
            return refType;
        }

        /**
         * @return serverCurrentTime
         */
        public String getServerCurrentTime() {
            return serverCurrentTime;
        }

        /**
         * @return softId
         */
        public String getSoftId() {
            return softId;
        }

        /**
         * @return softName
         */
        public String getSoftName() {
            return softName;
        }

        /**
         * @return softPackageID
         */
        public String getSoftPackageID() {
            return softPackageID;
        }

        /**
         * @return softType
         */
        public String getSoftType() {
            return softType;
        }

        /**
         * @return softUpdateTime
         */
        public String getSoftUpdateTime() {
            return softUpdateTime;
        }

        /**
         * @return url
         */
        public String getUrl() {
            return url;
        }

        /**
         * @return versionDetailId
         */
        public String getVersionDetailId() {
            return versionDetailId;
        }

        /**
         * @return versionNo
         */
        public String getVersionNo() {
            return versionNo;
        }


        /**
         * Overwrites softType, whatever setSoftType stored, with a code read from softPackageID.
         * softPackageID must be non-null or contains throws NullPointerException, and matching is
         * a case-sensitive substring search.
         */
        public void initSoftType(){
            // TMPS or TSGUN is tested first, so "TMPS_SMARTLINK" gives "2". SMARTLINK gives "3"
            // only without DOWNLOAD, so "SMARTLINK_DOWNLOAD" falls through to "1", as does any
            // other ID such as "firmware".
            if(softPackageID.contains("TMPS") || softPackageID.contains("TSGUN"))
                softType = "2";
            else if(softPackageID.contains("SMARTLINK") && !softPackageID.contains("DOWNLOAD"))
                softType = "3";
            else
                softType = "1";
        }


        /**
         * @param fileSize
         *            fileSize
         */
        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        /**
         * @param lanId
         *            lanId
         */
        public void setLanId(String lanId) {
            this.lanId = lanId;
        }

        /**
         * @param refType
         *            refType
         */
        public void setRefType(String refType) {
            this.refType = refType;
        }

        /**
         * @param serverCurrentTime
         *            serverCurrentTime
         */
        public void setServerCurrentTime(String serverCurrentTime) {
            this.serverCurrentTime = serverCurrentTime;
        }

        /**
         * @param softId
         *            softId
         */
        public void setSoftId(String softId) {
            this.softId = softId;
        }

        /**
         * @param softName
         *            softName
         */
        public void setSoftName(String softName) {
            this.softName = softName;
        }

        /**
         * @param softPackageID
         *            softPackageID
         */
        public void setSoftPackageID(String softPackageID) {
            // initSoftType reads this value, so set it before calling that method.
            this.softPackageID = softPackageID;
        }

        /**
         * @param softType
         *            softType
         */
        public void setSoftType(String softType) {
            // A value set here is replaced if initSoftType runs afterwards.
            this.softType = softType;
        }

        /**
         * @param softUpdateTime
         *            softUpdateTime
         */
        public void setSoftUpdateTime(String softUpdateTime) {
            this.softUpdateTime = softUpdateTime;
        }

        /**
         * @param url
         *            url
         */
        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * @param versionDetailId
         *            versionDetailId
         */
        public void setVersionDetailId(String versionDetailId) {
            this.versionDetailId = versionDetailId;
        }

        /**
         * @param versionNo
         *            versionNo
         */
        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }
    }


}
