/*
 * Routes one-argument callbacks for ChooseCountryPopup by caseId. 0 receives the loaded country
 * list, 1 configures a DefaultDecoration divider, and any other id binds a country row from its
 * view holder.
 */
package com.evtavo.diagnosebase.ui.popup;

import com.drake.brv.BindingAdapter;
import com.drake.brv.DefaultDecoration;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChooseCountryPopupHandler implements Function1 {
    public final int caseId;
    public final ChooseCountryPopup popup;

    public ChooseCountryPopupHandler(ChooseCountryPopup chooseCountryPopup, int i) {
        this.caseId = i;
        this.popup = chooseCountryPopup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ChooseCountryPopup chooseCountryPopup = this.popup;
        // Each id expects a different argument type, so an instance built with the wrong id fails
        // with ClassCastException on its first call.
        switch (i) {
            case 0:
                return ChooseCountryPopup.onCountriesLoaded(chooseCountryPopup, (List) obj);
            case 1:
                return ChooseCountryPopup.configureDivider(chooseCountryPopup, (DefaultDecoration) obj);
            default:
                return ChooseCountryPopup.bindCountryItem(chooseCountryPopup, (BindingAdapter.BindingViewHolder) obj);
        }
    }
}
