/*
 * Turns four-argument calls into static calls on BaseActivity, BaseFragment or
 * FrameworkSQLiteDatabase, choosing by kind. target holds the object that the chosen call takes as
 * its first argument.
 */
package com.evtavo.baseres.base.mvvm;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.evtavo.baseres.view.ThemeColorDialog;

import kotlin.jvm.functions.Function4;

// Synthetic class
public final class BaseActivityFunction4 implements Function4 {
    // Selects which callback this instance forwards to
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind: a BaseActivity for kinds 0 and 1, and
     * a SupportSQLiteQuery otherwise.
     */
    public final Object target;

    public BaseActivityFunction4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                return BaseActivity.showDialogCallback((BaseActivity) this.target, (String) obj, (String) obj2, (Boolean) obj3, (ThemeColorDialog.ButtonListener) obj4);
            }
            case 1: {
                return BaseFragment.showThemedDialog((BaseActivity) this.target, (String) obj, (String) obj2, (Boolean) obj3, (ThemeColorDialog.ButtonListener) obj4);
            }
            default: {
                // Every kind above 1 reaches this case; a target of the wrong type throws
                // ClassCastException.
                return FrameworkSQLiteDatabase.e((SupportSQLiteQuery) this.target, (SQLiteDatabase) obj, (SQLiteCursorDriver) obj2, (String) obj3, (SQLiteQuery) obj4);
            }
        }
    }
}
