package com.renvenix.diagnosemodule.bean.MultiPageCompData;

import android.content.Context;

import java.util.HashMap;

/**
 * The pages of the engine's current multi-page screen, shared between the engine link that fills them and the
 * screen that shows them: the pages by serial number, the page the engine shows and the one the user is on, the
 * back-key flag and the reply a page's HTML/JS sent back.
 */
public class MultiPageCompUtils {

    private static MultiPageCompUtils instance;

    private Context mContext;
    private final HashMap<Integer, BasicPageBean> arrPageBean = new HashMap<>();
    private int currPageSn;
    private int currUIPageSn;
    private boolean bKeyCode_BackOnclick;
    private byte[] htmlJsRet;

    public static synchronized MultiPageCompUtils getInstance() {
        if (instance == null) {
            instance = new MultiPageCompUtils();
        }
        return instance;
    }

    /** Forgets the pages of the session that ended (called when diagnosis exits). */
    public void clear() {
        arrPageBean.clear();
        currPageSn = 0;
        currUIPageSn = 0;
        bKeyCode_BackOnclick = false;
        htmlJsRet = null;
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public HashMap<Integer, BasicPageBean> getArrPageBean() {
        return arrPageBean;
    }

    public int getCurrPageSn() {
        return currPageSn;
    }

    public void setCurrPageSn(int currPageSn) {
        this.currPageSn = currPageSn;
    }

    public int getCurrUIPageSn() {
        return currUIPageSn;
    }

    public void setCurrUIPageSn(int currUIPageSn) {
        this.currUIPageSn = currUIPageSn;
    }

    public boolean isbKeyCode_BackOnclick() {
        return bKeyCode_BackOnclick;
    }

    public void setbKeyCode_BackOnclick(boolean bKeyCode_BackOnclick) {
        this.bKeyCode_BackOnclick = bKeyCode_BackOnclick;
    }

    public byte[] getHtmlJsRet() {
        return htmlJsRet;
    }

    public void setHtmlJsRet(byte[] htmlJsRet) {
        this.htmlJsRet = htmlJsRet;
    }
}
