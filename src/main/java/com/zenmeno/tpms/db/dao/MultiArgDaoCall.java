/*
 * Packs up to eight arguments and an action code into a Kotlin one-argument function, so the call
 * can be held and later run against a connection. invoke chooses the target by action. Codes 0 and
 * 1 forward all eight strings to one of two menu query helpers, and any other code calls the
 * auto-search-by-VIN handler. The string constructor accepts any action code, while the other
 * constructor always sets code 2 for that handler.
 */
package com.zenmeno.tpms.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.diagnosebase.DiagEnterLogic;
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest;
import com.evtavo.diagnosebase.bean.ResultFromAutoSearch;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class MultiArgDaoCall implements Function1 {

    /**
     * Shared slot: it holds a String when the string constructor is used and a
     * DiagnoseNetDataRequest otherwise. enterLogic and searchResult follow the same pattern, and
     * invoke casts all three to match the action.
     */
    public final Object requestObj;

    public final String firstStr;

    public final String secondStr;

    public final Serializable searchResult;

    public final String thirdStr;

    public final String fourthStr;

    public final String fifthStr;

    public final int action;

    public final Object enterLogic;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        switch (this.action) {
            case 0:
                // The string constructor stores its sixth, seventh and eighth arguments in
                // requestObj, enterLogic and searchResult, so they reach the query after fifthStr
                // as its sixth to eighth strings.
                return TpmsMenuAllDao_CarDatabase_Impl.queryAllAction(this.firstStr, this.secondStr, this.thirdStr, this.fourthStr, this.fifthStr, (String) this.requestObj, (String) this.enterLogic, (String) this.searchResult, (SQLiteConnection) _connection);
            case 1:
                return TpmsMenuAllDao_MyDatabase_Impl.queryAllFiltered(this.firstStr, this.secondStr, this.thirdStr, this.fourthStr, this.fifthStr, (String) this.requestObj, (String) this.enterLogic, (String) this.searchResult, (SQLiteConnection) _connection);
            default:
                // Unlike the two query branches, this one passes the connection on without a cast.
                return DiagEnterLogic.onAutoSearchByVinResult((DiagnoseNetDataRequest) this.requestObj, (DiagEnterLogic) this.enterLogic, this.firstStr, this.secondStr, (ResultFromAutoSearch) this.searchResult, this.thirdStr, this.fourthStr, this.fifthStr, _connection);
        }
    }

    public MultiArgDaoCall(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i) {
        this.action = i;
        this.firstStr = str;
        this.secondStr = str2;
        this.thirdStr = str3;
        this.fourthStr = str4;
        this.fifthStr = str5;
        this.requestObj = str6;
        this.enterLogic = str7;
        this.searchResult = str8;
    }

    public MultiArgDaoCall(DiagnoseNetDataRequest diagnoseNetDataRequest, DiagEnterLogic diagEnterLogic, String str, String str2, ResultFromAutoSearch resultFromAutoSearch, String str3, String str4, String str5) {
        this.action = 2;
        this.requestObj = diagnoseNetDataRequest;
        this.enterLogic = diagEnterLogic;
        this.firstStr = str;
        this.secondStr = str2;
        this.searchResult = resultFromAutoSearch;
        this.thirdStr = str3;
        this.fourthStr = str4;
        this.fifthStr = str5;
    }
}
