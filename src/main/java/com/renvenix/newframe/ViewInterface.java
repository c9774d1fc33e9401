/*
 * Declares what the diagnosis middle layer may call on the UI: setters for vehicle mode, year,
 * make, VIN and odometer with a getter only for the VIN, message boxes with one to three buttons,
 * screens fed with lists or items, and record methods. It holds no state; implementations carry
 * all behaviour.
 */
package com.renvenix.newframe;

import com.priridor.struct.DataStreamItem;
import com.priridor.struct.FaultCodeItem;
import com.priridor.struct.MenuItem;
import com.priridor.struct.QuickTestItem;
import com.priridor.struct.SystemItem;
import com.priridor.struct.VersionInfoItem;

import java.util.List;

/**
 * The UI face the new-frame middle layer (MiddleMain.jar, loaded by NewFrameDiagUtil) is given as its "viewInterface":
 * the vehicle identification it reports and the screens it asks for.
 */
public interface ViewInterface {
	void setModeInfo(String snValue);

	void setYearInfo(String nYear);

	void setMakeInfo(String snMake);

	void setVinInfo(String snVin);

	String getVinInfo();

	void setOdoInfo(String snOdo);

	/**
	 * Of the three showMessageBox forms only this one returns a value, so a caller that needs an
	 * answer back must use it.
	 */
	int showMessageBox(String hint, String btn1, String btn2, String btn3);

	void showMessageBox(String hint, String btn, String btn1);

	void showMessageBox(String hint, String btn);

	void showQuickTestView(List<QuickTestItem> quickTestList, int queueCount, int VerticalSource);

	void showMainView(List<SystemItem> menus, boolean IsBypass, int DataSteamOptions, int FreezeDataOptions);

	void showMenuListTab(List<MenuItem> menuTabItem);

	void showReadFaultTab(List<FaultCodeItem> faultCodeItemList);

	void enableHistory(boolean enable);

	void showVersionInfoTab(VersionInfoItem versionItem);

	String getLang();

	void showDataStreamSelectTab(List<DataStreamItem> dataStreamItems, boolean hasSaveBtn);

	void showMenuListView(List<MenuItem> menuItem);

	/**
	 * The record methods return an int; the set methods return nothing.
	 */
	int recordMakeInfo(String makename);

	int recordModeInfo(String modename);

	int recordYearInfo(String year);

	int recordEngine(String engine);

	int recordVin(String regno);

	int recordOdo(String odo);

	int getDiagProcessWay();
}
