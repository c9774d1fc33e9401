/*
 * Acts as the view-side object that the dynamically loaded diagnosis layer calls into. A single
 * lazily created instance holds a DiagnoseBusiness and forwards vehicle details (make, model,
 * year, VIN, odometer, menu path) to it as numbered sub-commands through setHistoryDiagData2So.
 * The display, message-box and record methods have empty bodies or return fixed values.
 * getInstance(Context) must run before any setter, because the setters dereference mDiagBusiness.
 */
package com.renvenix.newframe;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.priridor.struct.DataStreamItem;
import com.priridor.struct.FaultCodeItem;
import com.priridor.struct.MenuItem;
import com.priridor.struct.QuickTestItem;
import com.priridor.struct.SystemItem;
import com.priridor.struct.VersionInfoItem;

import java.util.List;

public class DiagnoseUIDataSrc implements ViewInterface{


	private DiagnoseBusiness mDiagBusiness = null;
	private static DiagnoseUIDataSrc instance = null;
	
	public static String GetAppVehicleVersionPath()
	{
		return DiagnoseConstants.APP_VEHICLE_VERSION_PATH;
	}
	
	/**
	 * The first call builds the instance and attaches DiagnoseBusiness.getInstance(context) to it.
	 * Later calls return that same object and ignore their context argument.
	 */
	public static DiagnoseUIDataSrc getInstance(Context context)
	{
		if (instance == null ) {
			instance = new DiagnoseUIDataSrc();
			instance.setmDiagBusiness(DiagnoseBusiness.getInstance(context));
		}
		
		return instance;
	}
	
	private void jsonDataForHistoryData(String pSubCmd,  String pCurData)
	{
	}
	
	private void setHistoryDiagData2So(String pSubCmd, String pCurData)
	{
		
		// Converts the sub-command text to an int, so "4" becomes 4. A non-numeric string would
		// throw NumberFormatException here, but the callers in this class pass only fixed digit
		// strings.
		int nSubCmd = Integer.valueOf(pSubCmd) ;
		mDiagBusiness.setDataFromUI2So(nSubCmd, pCurData);
	}
	
	
	@Override
	public void setModeInfo(String snValue) {
		
		setHistoryDiagData2So("4", snValue);

		jsonDataForHistoryData("1902", snValue);
	}

	@Override
	public void setYearInfo(String nYear) {
		setHistoryDiagData2So("7", nYear);

		jsonDataForHistoryData("1905", nYear);
	}

	@Override
	public void setMakeInfo(String snMake) {
		setHistoryDiagData2So("3", snMake);

		jsonDataForHistoryData("1901", snMake);
	}
	
	@Override
	public void setVinInfo(String snVin) {
		setHistoryDiagData2So("8", snVin);
		jsonDataForHistoryData("1906", snVin);
	}

	@Override
	public String getVinInfo() {
		return "";
	}

	@Override
	public void setOdoInfo(String snOdo) {
		// The odometer value is forwarded only as sub-command 11, with no second step.
		setHistoryDiagData2So("11", snOdo);
	}

	@Override
	public int showMessageBox(String hint, String btn1, String btn2, String btn3) {
		return 0;
	}

	@Override
	public void showMessageBox(String hint, String btn, String btn1) {
		
	}
	
	@Override
	public void showMessageBox(String hint, String btn) {

	}

	@Override
	public void showQuickTestView(List<QuickTestItem> quickTestList,
			int queueCount, int VerticalSource) {

	}

	@Override
	public void showMainView(List<SystemItem> menus, boolean IsBypass,
			int DataSteamOptions, int FreezeDataOptions) {

	}

	@Override
	public void showMenuListTab(List<MenuItem> menuTabItem) {

	}

	@Override
	public void showReadFaultTab(List<FaultCodeItem> faultCodeItemList) {

	}

	@Override
	public void enableHistory(boolean enable) {

	}

	@Override
	public void showVersionInfoTab(VersionInfoItem versionItem) {

	}

	@Override
	public String getLang() {
		// Until setmDiagBusiness has supplied a business object, the language is reported as an
		// empty string. After that it comes from the static DiagnoseBusiness.getMatchedLanguage.
		if (mDiagBusiness == null)
			return "";
		else
			return DiagnoseBusiness.getMatchedLanguage();
	}

	@Override
	public void showDataStreamSelectTab(List<DataStreamItem> dataStreamItems,
			boolean hasSaveBtn) {

	}

	@Override
	public void showMenuListView(List<MenuItem> menuItem) {

	}

	public void setMenuPathInfo(String menu) {
		setHistoryDiagData2So("10", menu);

		jsonDataForHistoryData("1917", menu);
	}

	@Override
	public int recordMakeInfo(String makename) {
		return 0;
	}

	@Override
	public int recordModeInfo(String modename) {
		return 0;
	}

	@Override
	public int recordYearInfo(String year) {
		return 0;
	}

	@Override
	public int recordEngine(String engine) {
		return 0;
	}

	@Override
	public int recordVin(String regno) {
		return 0;
	}

	@Override
	public int recordOdo(String odo) {
		return 0;
	}

	@Override
	public int getDiagProcessWay() {
		return 0;
	}

	/**
	 * getInstance(Context) calls this once when it creates the instance. Replacing the object
	 * later redirects all setters and changes what getLang reports.
	 */
	public void setmDiagBusiness(DiagnoseBusiness mDiagBusiness) {
		this.mDiagBusiness = mDiagBusiness;
	}

	public String getVehicleSDPath()
	{
	  // Reads the SD path stored in the NewFrameDiagUtil singleton, so
	  // NewFrameDiagUtil.getInstance(Context, String, String) must already have run. Otherwise the
	  // no-argument getInstance returns null and this call throws NullPointerException.
	  return NewFrameDiagUtil.getInstance().getmSDPaths();
	}
}
