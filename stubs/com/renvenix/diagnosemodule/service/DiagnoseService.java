// Stand-in for the diagnosis engine service (its native engine and the downloaded vehicle packages cannot run here).
// It speaks the Messenger protocol of DiagnoseDataBusinessUtil / DiagEnterLogic and runs a session from a small
// vehicle description, vehicle.json in the package folder (Lib_path):
//   {"name":"Demo","systems":[{"name":"Engine","dtcs":[{"code":"P0300","text":"Misfire","status":"Current","help":".."}],
//     "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}],"active_tests":["Fan"],"special_functions":["Reset"],
//     "power_balance":[{"name":"Cyl 1","min":-20,"max":20}],
//     "readiness":[{"ecumode":"Engine","imdata":[{"title":"Misfire","value":"1"}]}],"fca":[{"funType":1}]}],
//    "vin":"LSV..."}
// With "special_report":true a system's special functions screen lets the app offer its Report button ("show_report").
// A system's power balance (cylinder contributions) is a special data-stream screen: the cylinders charted, the system's
// streams shown as bars under the chart; it sends a sample every second, as the live data does. A system's I/M readiness
// (per ECU its monitors, value "1" complete, "2" not complete, "0" not supported) comes as the engine's what=111 message.
// With EnableHistoryDiagnose in the start bundle, each finished system scan is recorded in the diagnosis history
// (Diagnostic_path/historydata/history.db), as the engine does: the app only reads and removes those records. With
// diagnoseLogSwitch it writes the session's diagnosis log into diagnoseLogPath (the app lists, renames and uploads it).
// A system's "fca" (Secure Gateway) is the FCA secure-gateway unlock: the engine hands the app its steps (what=50, ui_type
// UI_TRANS_DIAG_INFO, data_type "105"); the app's login answer (byte feedback "82": 0 0 2 cmd region, cmd 1 logged in,
// 3 skipped) ends it with a message box: unlocked after a login, still locked otherwise.
// With "select_streams":true a system's live data begins with the engine's item picker (ui_type 17, its streams); the
// app's choice (feedback type "3", "cmd" a '1' or '0' per item in the picker's order) starts the live data of those only.
// With "quick_scan":true the vehicle's System Scan is the engine's system quick test: its progress as a special-function
// table ("show_process"), row 0 "Progress" and the percent done, then each system scanned and its state ("Scanning...",
// "Normal", or "Fault|" and its code count); one table per system, the last one all done.
// A system's "obfcm" (its items [{dsname, value}]) is handed over as emission data (UI_TRANS_DIAG_INFO, data_type "88"):
// one block of type "255", hex digits of 06 and the JSON {"data":[..]} ended by 00; the app's byte feedback "82" asks again.
// A system's "emission" (the emission check's blocks in the engine's order, each its "type" and fields as
// DiagnoseUIDataBusiness reads them: [{"type":"1","arrECU":[{"name":"ECM","vin":"..","arrCalID":[".."],"arrCVN":[".."]}],
// "faultCodeLampStatus":1,"obd_req":"EOBD","odo":"12000","clearDTCODO":"300"}, {"type":"2","abbreviation":"Cata",
// "name":"Catalyst","value":"2"}, {"type":"3","title":"P0420","status":"3","context":".."}, {"type":"4",..},
// {"type":"5","title":"P0420","arrFreeze":[{"dsName":"RPM","value":"800","dsUnit":"rpm"}]}]) is its Emission Check: the
// blocks of one type a message (UI_TRANS_DIAG_INFO, data_type "88"), the next on the app's byte feedback "82"; none
// after the last (the codes are not cleared here).
// A system's "input_keys" (the fields as the app reads them: [{"title":"Injector code","style":8192,"ctrLength":8}], style
// the STDD_IB_ / STDD_IK_ bits, 8192 an editable drop-down) is its Key In function: the engine's typed fields (ui_type
// "2930"), answered "82" (the values: a message box "Injector code: 12AB"; 0 0 2 0 0, back: the functions again).
// A system's "tpms" (its tyres' positions, [1,2,3,4]: front left, front right, rear right, rear left) is its TPMS function:
// the engine's TPMS programming screen (ui_type "ex1", type "19"; buttons Back, hidden, and Read), no tyre read yet. Read
// (byte feedback "93": tab, the tyre (2 bytes), ff ff, the button (2 bytes); all ff: back) asks the TPMS gun to read that
// tyre's sensor (UI_TRANS_DIAG_INFO data_type "93", mode 2, hex 01 01 and the tyre); the gun's answer the app hands over
// (what=30, "cmd": the tyre's position, the sensor's ID (4 bytes), kPa (2), °C (1), battery (1 normal, 0 low)) is shown as
// that tyre's row, that tyre picked (a tyre tapped on the screen tells the gun alone; its next reading comes so).
// With "tpms_relearn" (two texts: the steps shown above and below) the system has TPMS Relearn: the engine's relearn
// screen (ui_type "ex1", type "20"; buttons Back and Relearn) of the same tyres; Relearn ("93" as Read) has the gun read
// the picked tyre's sensor (hex 01 02 and the tyre); the sensor read is learned: the tyre shows its ID, the next is picked.
// With "tpms_tabs" ([{"title":"Activate","status":"Not read"}, ...]) the screen has those tabs (the first shown); a tab
// chosen ("93": the tab, the rest ff) shows the screen on it, the tyres not read giving that tab's status.
// A system's "coding" ([["Injector 1","A1B2C3"], ...]) is its Coding function: the engine's pick list (ui_type "510", mode 0,
// buttons Back and OK); the row tapped (event 0xC200, its index in two bytes) is picked, OK (event 0xC000 + 1) codes it:
// a message box "<row>: coded"; Back (0xC000) the functions again.
// A system's "inputs" (the form's rows as the app reads them: [{"title":"Odometer","prefix":"12000"}, {"title":"Unit",
// "inputType":"1","choiceData":["km","mile"],"prefix":"km"}]) is its Set Values function: the engine's input form (ui_type
// "2901", answered "84": 1, count, length, the values; 0 cancel); with "input_buttons":true the form has the engine's
// buttons Back and OK ("2920", answered "93": 0, 0, the button's id, count, length, the values; 0xff back). OK: a
// message box of the values ("Odometer: 13000, Unit: mile"); cancel, Back or back: the functions again.
// With "vin_cars" (software ids, e.g. ["TOYOTA","LEXUS"]) the package is the auto-search software: at its start it hands
// over its VIN read, no menu: broadcast "VIN_CAR_ARRAY", "cur_vin_code" the vehicle's "vin" ("" none read), "VinArray" the ids.
// Started for the smart check (DiagInType "5", DiagnoseCreate's AUTOSEARCH_AIT) the engine scans the systems, no menu: each
// system in turn (UI_TRANS_DIAG_INFO, data_type "128": systemName, isNew 1 found, currentNum its place, totleCount), the
// next a second after the app's byte feedback "82" (a system's scan takes that long); after the last the check's end, a special-function table titled "System Scan" (the
// systems and their codes), which the app's smart check takes as its result (it saves and prints the check's report).
// A system's "online" (DiagnosticOnline requests in the engine's form, ["method:GET^requestType:UrlWebView^urlRelatviePath:
// <url>"]) is its Online Function: the engine hands them to the DiagnosticOnline client (set up when the service is made,
// with this package's config) in turn, on a thread of its own; a web-view request opens the client's web view on its page.
// A system's "multi_file" ([{"arrPath":["ECU/A.bin"],"localMenu":"ECU"}]) is its Download Files function: the engine asks the
// app to fetch those files of its package's server into the package's folder (UI_TRANS_DIAG_INFO, data_type "116").
// A system's help documents: "dtc_help" (["P0300"]: its Code Help Document) and "function_help" (["0101"]: its Function
// Help Document) ask the app to show the server's document of that code or function (ui_type "2500" / "2600": dataid,
// the software's version and language); the menu stays. "ds_help" ([{"code":"P0300","softid":"DS01"}]: its Data Stream
// Help) asks the app for the data-stream items of the code (UI_SYSTEM_TOP_VIEW "show" 5, the help's software id), which
// the app answers "82"; the functions again.
// A system's online requests, each answered "82" (a frame 00, length (2 bytes), 00, fields ended by 00; empty: failed)
// and shown in a message box: "online_arith" (["0300C1"]: its Online Calculation, data_type "80", the input's hex digits),
// "query_file" / "query_response" (["K1"]: Query File / Query Response, data_type "64" / "68": the key's state, 1 ready),
// "upload_file" / "ask_online" (["K1"]: Upload File / Ask Online, data_type "65" / "67", answered 00 00 01 and 1 if the
// user may, 0 if not), "query_zip" ([{"db":"ECU","table":"FLASH","conditions":{"part":"A1"}}]: Query Database, ui_type
// "2800", answered "2800": a '1' or '0' per condition (a zip held), the version and the package's version); a login the
// request asked for and the user left answers "93" FF (failed). The menu stays the engine's screen under the answer's box.
// A system's "io_test" ({"result":"Error","items":[{"title":"CAN","value":"Failure"}]}; result "Completed" or "Error") is
// the factory IO test: a second after its Actuation Test opens, the engine broadcasts "action_demo_io_test_result" (its
// verdict "Test <result>" and the items, as ActiveTestFragment reads them).
package com.renvenix.diagnosemodule.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import diagnostic.online.business.DiagnosticOnlineBusiness;
import diagnostic.online.util.ApplicationInitUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Client to service: what=0 (replyTo is the client), what=1 (start: bundle Lib_path, Lib_language, ...; what=6 the
 * same start with the adapter linked), what=3
 * (feedback: "type" "1" a menu choice, "cmd" the position as two hex digits first, "ff" back (what=5 too; on the vehicle's
 * menu the session's end: broadcast "com.evtavo.diagnose.exit"); "36" a special-function
 * button, "cmd" its id in hex (0 the screen's Back); "9" an active-test button, "cmd" its id in hex), what=29 (an event:
 * int "type", bytes "cmd"; the pick list's, see "coding" above),
 * what=24 (byte feedback: type "82" asks for the next data-stream values; they also come every second on their own). Service to client: what=50 with the UI
 * JSON in "data" (see DiagnoseUIDataBusiness), what=53 (EXTRA_TYPE 0: a toast text in EXTRA_DATA), what=111 (an EOBD
 * screen's JSON in "data": ui_type "5" the I/M readiness).
 */
public class DiagnoseService extends Service {

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FROM_FILE = "from_file";
    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String BR_ACTION_SO_ERRO = "com.renvenix.diagnose.so_error";

    private static final String[] FUNCTIONS = {"dtcs", "streams", "active_tests", "special_functions", "power_balance", "readiness", "fca", "coding", "inputs", "obfcm", "emission", "input_keys", "online", "tpms", "multi_file", "tpms_relearn", "online_help",
            "dtc_help", "function_help", "ds_help", "online_arith", "query_file", "query_response", "upload_file", "ask_online", "query_zip"};
    private static final String[] FUNCTION_TITLES = {"Read Fault Code", "Read Data Stream", "Actuation Test", "Special Function", "Power Balance", "I/M Readiness", "Secure Gateway", "Coding", "Set Values", "OBFCM", "Emission Check", "Key In", "Online Function", "TPMS", "Download Files", "TPMS Relearn", "Fault Code Help",
            "Code Help Document", "Function Help Document", "Data Stream Help", "Online Calculation", "Query File", "Query Response", "Upload File", "Ask Online", "Query Database"};

    private static Messenger client;
    private JSONObject vehicle;
    /** The start bundle (serialNum, carName, Diagnostic_path, EnableHistoryDiagnose, ...). */
    private Bundle session = new Bundle();
    private JSONObject system;
    /** The streams chosen in the item picker (null: all of the system's). */
    private JSONArray chosen;
    private String screen = "";
    /** The emission check's next block. */
    private int emissionAt;
    /** The smart check's systems handed over. */
    private int aitAt;
    /** The pick list's row picked (-1 none). */
    private int picked = -1;
    private int tick;
    /** The TPMS function's tyre picked and the tyres read (position: the row's info). */
    private int tyre;
    private int tab;
    private JSONObject tyres = new JSONObject();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                onClientMessage(msg);
            } catch (JSONException e) {
                toast("bad vehicle description: " + e.getMessage());
            }
        }
    };
    private final Messenger messenger = new Messenger(handler);
    /** While the data-stream screen is on, the engine sends a new sample every second. */
    private final Runnable nextSample = new Runnable() {
        @Override
        public void run() {
            if (vehicle == null || !(screen.equals("streams") || screen.equals("power_balance"))) return;
            try {
                if (screen.equals("streams")) showStreams();
                else showPowerBalance();
            } catch (JSONException e) {
                toast("bad vehicle description: " + e.getMessage());
            }
            handler.postDelayed(this, SAMPLE_PERIOD_MS);
        }
    };
    public static final long SAMPLE_PERIOD_MS = 1000;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationInitUtil.init(getApplicationContext(), new DiagnosticOnlineConfigImpl());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /** Sends a message to the session client, as the engine's native side does. */
    public static void sendClientMessage(Context context, Message message) {
        try {
            if (client != null) client.send(message);
        } catch (RemoteException e) {
            client = null;
        }
    }

    /** The link the engine talks over: 0, no adapter link of its own here. */
    public static int getDeviceLinkMode() {
        return 0;
    }

    private void onClientMessage(Message msg) throws JSONException {
        Bundle data = msg.getData();
        switch (msg.what) {
            case 0:
                client = msg.replyTo;
                break;
            case 1:
            case 6:
                session = data;
                writeDiagnoseLog();
                vehicle = load(data.getString("Lib_path"));
                if (vehicle == null) {
                    toast("no vehicle.json in " + data.getString("Lib_path"));
                } else if (vehicle.has("vin_cars")) {
                    // the auto-search software: at its start it hands over the VIN read and the software ids it fits
                    JSONArray cars = vehicle.getJSONArray("vin_cars");
                    String[] ids = new String[cars.length()];
                    for (int i = 0; i < ids.length; i++) ids[i] = cars.getString(i);
                    sendBroadcast(new Intent("VIN_CAR_ARRAY").putExtra("cur_vin_code", vehicle.optString("vin")).putExtra("VinArray", ids));
                } else if ("5".equals(data.getString("DiagInType"))) {
                    DiagnoseInfo.getInstance().setVin(vehicle.optString("vin"));
                    screen = "ait";
                    aitAt = 0;
                    showAitSystem();
                } else {
                    DiagnoseInfo.getInstance().setVin(vehicle.optString("vin")); // the VIN read from the car, as the engine keeps it
                    showSystems();
                }
                break;
            case 3:
                // "74": a help the app was asked for ended (shown, or none): the screen stays
                if (vehicle != null && !"74".equals(data.getString("type"))) onFeedback(data.getString("type"), data.getString("cmd"));
                break;
            case 5:
                if (vehicle != null) onFeedback(null, "ff");
                break;
            case 29:
                if (vehicle != null && screen.equals("coding")) onCodingEvent(data.getInt("type"), data.getByteArray("cmd"));
                break;
            case 30:
                if (vehicle != null && screen.startsWith("tpms")) onTpmsGun(data.getByteArray("cmd"));
                break;
            case 24:
                if (vehicle != null && screen.startsWith("tpms") && "93".equals(data.getString("type"))) onTpms(data.getByteArray("cmd"));
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("streams")) showStreams();
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("fca")) onFcaLogin(data.getByteArray("cmd"));
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("obfcm")) showObfcm();
                // the online help's box closed (82: 00 00 01 00): the functions again
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("online_help")) showFunctions();
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("emission")) showEmission();
                // the smart check's next system: its scan takes a second, as the native engine's of a system does
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("ait")) handler.postDelayed(this::nextAitSystem, SAMPLE_PERIOD_MS);
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("input_keys")) onInputKeys(data.getByteArray("cmd"));
                // the scan result's back (SysListTopViewFragment.onKeyBack, idle): the vehicle's menu again
                if (vehicle != null && "82".equals(data.getString("type")) && screen.equals("systems")) showSystems();
                if (vehicle != null && screen.equals("inputs") && data.getString("type", "").matches("84|93")) onInputs(data.getString("type"), data.getByteArray("cmd"));
                if (vehicle != null && screen.equals("ds_help") && "82".equals(data.getString("type"))) showFunctions();
                if (vehicle != null && screen.matches("online_arith|query_file|query_response|upload_file|ask_online|query_zip")
                        && data.getString("type", "").matches("82|2800|93")) onOnlineAnswer(data.getByteArray("cmd"));
                break;
            default:
                break;
        }
    }

    private void onFeedback(String type, String cmd) throws JSONException {
        if ("82".equals(type) && screen.equals("dtcs") && system.optBoolean("online_dtcs")) {
            showFunctions(); // the looked-up codes' screen left (82: 00 00 01 00)
            return;
        }
        if ("3".equals(type) && screen.equals("streams_select")) {
            chooseStreams(cmd);
            return;
        }
        int pos = cmd == null || cmd.length() < 2 ? 0xff : Integer.parseInt(cmd.substring(0, 2), 16);
        if (pos == 0xff) {
            if (screen.equals("functions") || screen.equals("quick_scan")) {
                showSystems();
            } else if (!screen.equals("systems") && !screen.equals("ait_result")) {
                showFunctions();
            } else {
                // back on the vehicle's menu, the first (or on the smart check's result): the engine leaves the vehicle and
                // tells the app the session ended
                vehicle = null;
                sendBroadcast(new Intent("com.evtavo.diagnose.exit"));
            }
        } else if (screen.equals("systems") && "1".equals(type) && pos == 0 && vehicle.optBoolean("quick_scan")) {
            quickScan();
        } else if (screen.equals("systems") && "1".equals(type) && pos == 0) {
            scanSystems();
        } else if (screen.equals("systems") && "1".equals(type)) {
            system = vehicle.getJSONArray("systems").getJSONObject(pos - 1);
            showFunctions();
        } else if (screen.equals("functions") && "1".equals(type)) {
            String function = functionsOf(system).get(pos);
            screen = function;
            tick = 0;
            chosen = null;
            if (function.equals("dtcs") && system.optBoolean("online_dtcs")) lookUpCodesOnline();
            else if (function.equals("online_help")) askOnlineHelp();
            else if (function.matches("dtc_help|function_help")) {
                screen = "functions"; // the help document is the app's to show: the menu stays
                send(ui(function.equals("dtc_help") ? DiagnoseUIDataBusiness.UI_SHOW_DTC_HELP : DiagnoseUIDataBusiness.UI_SHOW_FUNCTION_HELP,
                        system.getString("name")).put("dataid", system.getJSONArray(function).getString(0))
                        .put("dataversion", session.getString("softVer", "V1.00")).put("softID", session.getString("carName", ""))
                        .put("language", session.getString("Lib_language", "EN")));
            }
            else if (function.equals("ds_help")) {
                JSONObject help = system.getJSONArray("ds_help").getJSONObject(0);
                send(ui(DiagnoseUIDataBusiness.UI_SYSTEM_TOP_VIEW, system.getString("name")).put("show", 5)
                        .put("dtc", help.getString("code")).put("dtc_ds_softid", help.getString("softid")));
            }
            else if (function.matches("online_arith|query_file|query_response|upload_file|ask_online")) askOnline(function);
            else if (function.equals("query_zip")) {
                JSONObject query = system.getJSONArray("query_zip").getJSONObject(0);
                JSONArray conditions = new JSONArray();
                JSONObject c = query.getJSONObject("conditions");
                for (java.util.Iterator<String> k = c.keys(); k.hasNext(); ) {
                    String title = k.next();
                    conditions.put(item(String.valueOf(conditions.length()), title).put("value", c.getString(title)));
                }
                send(ui(DiagnoseUIDataBusiness.UI_QUERY_WEBSITE, system.getString("name")).put("db_name", query.getString("db"))
                        .put("tab_name", query.getString("table")).put("data", conditions));
            }
            else if (function.equals("dtcs")) showCodes();
            else if (function.equals("streams") && system.optBoolean("select_streams")) showStreamSelect();
            else if (function.equals("readiness")) showReadiness();
            else if (function.equals("obfcm")) showObfcm();
            else if (function.startsWith("tpms")) {
                tyres = new JSONObject();
                tyre = 1;
                tab = 0;
                showTpms();
            }
            else if (function.equals("emission")) {
                emissionAt = 0;
                showEmission();
            }
            else if (function.equals("coding")) showCoding();
            else if (function.equals("inputs")) showInputs();
            else if (function.equals("online")) {
                JSONArray requests = system.getJSONArray("online");
                String name = system.getString("name");
                new Thread(() -> { for (int i = 0; i < requests.length(); i++) {
                    String answer = DiagnosticOnlineBusiness.send(requests.optString(i));
                    // a server's answer comes back to the engine, which shows it (a web page opens in the client's web view)
                    if (!requests.optString(i).contains("requestType:UrlWebView")) try {
                        send(ui(DiagnoseUIDataBusiness.UI_MESSAGE_BOX, name).put("value", answer));
                    } catch (JSONException e) { }
                } }).start();
            }
            else if (function.equals("input_keys")) send(ui(DiagnoseUIDataBusiness.UI_INPUT_KEY_WINDOWS, system.getString("name"))
                    .put("content", "").put("data", system.getJSONArray("input_keys")));
            else if (function.equals("multi_file")) send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name"))
                    .put("data_type", "116").put("data", system.getJSONArray("multi_file")));
            else if (function.equals("fca")) send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name"))
                    .put("data_type", "105").put("data", system.getJSONArray("fca")));
            else if (function.equals("streams") || function.equals("power_balance")) {
                handler.removeCallbacks(nextSample);
                nextSample.run();
            }
            else {
                showNamed(function.equals("active_tests") ? DiagnoseUIDataBusiness.UI_ACTIVE_TEST
                        : DiagnoseUIDataBusiness.UI_SPECIAL_FUNCTION, function);
                if (function.equals("active_tests") && system.has("io_test")) handler.postDelayed(this::ioTestFinished, 1000);
            }
        } else if ("36".equals(type) && screen.equals("special_functions") && Integer.parseInt(cmd, 16) == 0) {
            showFunctions(); // the screen's own Back button
        } else if ("36".equals(type) && screen.equals("special_functions")) {
            String name = system.getJSONArray("special_functions").getString(Integer.parseInt(cmd, 16) - 1);
            send(ui(DiagnoseUIDataBusiness.UI_MESSAGE_BOX, name).put("value", name + ": done"));
        } else if ("9".equals(type) && screen.equals("active_tests")) {
            tick = Integer.parseInt(cmd, 16);
            showNamed(DiagnoseUIDataBusiness.UI_ACTIVE_TEST, "active_tests");
        }
    }

    private void nextAitSystem() {
        try {
            if (vehicle != null && screen.equals("ait")) showAitSystem();
        } catch (JSONException e) {
            toast("bad vehicle description: " + e.getMessage());
        }
    }

    /** The smart check's next system scanned (data_type "128", with its codes); after the last, once, the check's result. */
    private void showAitSystem() throws JSONException {
        JSONArray systems = vehicle.getJSONArray("systems");
        if (aitAt >= systems.length()) {
            if (screen.equals("ait")) showAitResult(systems);
            return;
        }
        JSONObject s = systems.getJSONObject(aitAt++);
        JSONArray codes = new JSONArray();
        JSONArray dtcs = s.optJSONArray("dtcs");
        for (int j = 0; dtcs != null && j < dtcs.length(); j++) {
            JSONObject d = dtcs.getJSONObject(j);
            codes.put(item(d.getString("code"), d.getString("code")).put("context", d.optString("text")).put("status", d.optString("status")));
        }
        send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, s.getString("name")).put("data_type", "128").put("data", new JSONArray().put(new JSONObject()
                .put("systemName", s.getString("name")).put("isNew", 1).put("currentNum", aitAt).put("totleCount", systems.length())
                .put("systemFaultCodeBean", codes))));
    }

    /**
     * The smart check's end: the engine's System Scan table of the systems scanned, each with its codes or "Normal" (the
     * app leaves its scan page for it and saves the check's report); the scan recorded in the history as a system scan's.
     * Back on it (where the package lets the back key leave) ends the session.
     */
    private void showAitResult(JSONArray systems) throws JSONException {
        screen = "ait_result";
        JSONArray rows = new JSONArray();
        for (int i = 0; i < systems.length(); i++) {
            JSONArray dtcs = systems.getJSONObject(i).optJSONArray("dtcs");
            StringBuilder state = new StringBuilder();
            for (int j = 0; dtcs != null && j < dtcs.length(); j++) state.append(j > 0 ? ", " : "").append(dtcs.getJSONObject(j).getString("code"));
            rows.put(new JSONArray().put(item("0", systems.getJSONObject(i).getString("name")))
                    .put(item("1", state.length() > 0 ? state.toString() : "Normal")));
        }
        send(ui(DiagnoseUIDataBusiness.UI_SPECIAL_FUNCTION, "System Scan").put("rows", rows)
                .put("titles", new JSONArray().put(item("0", "System")).put(item("1", "State"))));
        if (session.getBoolean("EnableHistoryDiagnose")) recordHistory(systems);
    }

    private void showSystems() throws JSONException {
        screen = "systems";
        JSONArray menu = new JSONArray().put(item("scan", "System Scan"));
        JSONArray systems = vehicle.getJSONArray("systems");
        for (int i = 0; i < systems.length(); i++) menu.put(item(String.valueOf(i), systems.getJSONObject(i).getString("name")));
        send(ui(DiagnoseUIDataBusiness.UI_MENU, vehicle.optString("name")).put("menudata", menu));
    }

    private void showFunctions() throws JSONException {
        screen = "functions";
        JSONArray menu = new JSONArray();
        for (String f : functionsOf(system)) {
            for (int i = 0; i < FUNCTIONS.length; i++) if (FUNCTIONS[i].equals(f)) menu.put(item(f, FUNCTION_TITLES[i]));
        }
        send(ui(DiagnoseUIDataBusiness.UI_MENU, system.getString("name")).put("menudata", menu).put("sub", true));
    }

    /** One scan-progress message per system, then the result: systems with codes end abnormal (2), the rest normal (1). */
    private void scanSystems() throws JSONException {
        JSONArray systems = vehicle.getJSONArray("systems");
        JSONArray result = new JSONArray();
        for (int i = 0; i < systems.length(); i++) {
            JSONObject s = systems.getJSONObject(i);
            JSONArray codes = new JSONArray();
            JSONArray dtcs = s.optJSONArray("dtcs");
            for (int j = 0; dtcs != null && j < dtcs.length(); j++) {
                codes.put(new JSONObject().put("title", dtcs.getJSONObject(j).getString("code"))
                        .put("context", dtcs.getJSONObject(j).optString("text")));
            }
            result.put(item(String.valueOf(i), s.getString("name")).put("status", codes.length() > 0 ? 2 : 1).put("dtcs", codes));
            send(ui(DiagnoseUIDataBusiness.UI_SYSTEM_TOP_VIEW, vehicle.optString("name")).put("show", 1)
                    .put("scan", i + 1).put("systems", result));
        }
        send(ui(DiagnoseUIDataBusiness.UI_SYSTEM_TOP_VIEW, vehicle.optString("name")).put("show", 2)
                .put("scan", systems.length()).put("buttons", 0x01).put("systems", result));
        if (session.getBoolean("EnableHistoryDiagnose")) recordHistory(systems);
    }

    /**
     * One history record of the scan: the vehicle software (carName), the VIN, the vehicle's name as its menu path, the
     * time ("yyyy.MM-dd HH:mm:ss": the app takes the text before the first "-" as the month), the systems read and the
     * codes found, each code with its system. The tables are those HistoryDao reads (version 1).
     */
    private void recordHistory(JSONArray systems) throws JSONException {
        File file = new File(session.getString("Diagnostic_path", "") + "/historydata/history.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            if (db.getVersion() == 0) {
                db.execSQL("CREATE TABLE vehicle_info (vehicleId TEXT PRIMARY KEY, sn TEXT, vehicleUID TEXT, vin TEXT,"
                        + " menuPath TEXT, timeStamp TEXT, charSet TEXT, sys_number INTEGER, numDTC TEXT)");
                db.execSQL("CREATE TABLE history_dtc (vehicleId TEXT, systemName TEXT, dtc TEXT, description TEXT,"
                        + " status TEXT)");
                db.setVersion(1);
            }
            String id = UUID.randomUUID().toString();
            int codes = 0;
            for (int i = 0; i < systems.length(); i++) {
                JSONObject s = systems.getJSONObject(i);
                JSONArray dtcs = s.optJSONArray("dtcs");
                for (int j = 0; dtcs != null && j < dtcs.length(); j++) {
                    JSONObject d = dtcs.getJSONObject(j);
                    ContentValues row = new ContentValues();
                    row.put("vehicleId", id);
                    row.put("systemName", s.getString("name"));
                    row.put("dtc", d.getString("code"));
                    row.put("description", d.optString("text"));
                    row.put("status", d.optString("status"));
                    db.insert("history_dtc", null, row);
                    codes++;
                }
            }
            ContentValues info = new ContentValues();
            info.put("vehicleId", id);
            info.put("sn", session.getString("serialNum", ""));
            info.put("vehicleUID", session.getString("carName", ""));
            info.put("vin", vehicle.optString("vin"));
            info.put("menuPath", vehicle.optString("name"));
            info.put("timeStamp", new SimpleDateFormat("yyyy.MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            info.put("charSet", "UTF-8");
            info.put("sys_number", systems.length());
            info.put("numDTC", String.valueOf(codes));
            db.insert("vehicle_info", null, info);
        } finally {
            db.close();
        }
    }

    private void showCodes() throws JSONException {
        JSONArray codes = new JSONArray();
        JSONArray dtcs = system.getJSONArray("dtcs");
        for (int i = 0; i < dtcs.length(); i++) {
            JSONObject d = dtcs.getJSONObject(i);
            codes.put(item(String.valueOf(i), d.getString("code")).put("context", d.optString("text"))
                    .put("status", d.optString("status")).put("help", d.optString("help")));
        }
        send(ui(DiagnoseUIDataBusiness.UI_FAULT_CODE, system.getString("name")).put("data", codes));
    }

    /**
     * A system with "online_dtcs":true has codes this package has no texts for: the engine asks the app to look them up in
     * the server's code library (UI_TRANS_DIAG_INFO, data_type "81"), one entry a code: its id the code's two bytes
     * after 0000 (P0300: 00000300), no help (FF..), no sub-code, status 01; the app shows what the server answers.
     */
    private void lookUpCodesOnline() throws JSONException {
        JSONArray codes = new JSONArray();
        JSONArray dtcs = system.getJSONArray("dtcs");
        for (int i = 0; i < dtcs.length(); i++) codes.put(onlineCode(dtcs.getJSONObject(i).getString("code"), "FFFFFFFF"));
        send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name")).put("data_type", "81").put("data", codes));
    }

    /**
     * A system's "online_help" ([{"code":"P0300","help_id":"00010300"}]) is its Fault Code Help: the package has no help
     * text for the code, so the engine asks the app for the server's (UI_TRANS_DIAG_INFO, data_type "83"), the code's entry
     * as in "81" with its help id; the app shows the help and answers "82".
     */
    private void askOnlineHelp() throws JSONException {
        JSONObject help = system.getJSONArray("online_help").getJSONObject(0);
        JSONArray codes = new JSONArray().put(onlineCode(help.getString("code"), help.getString("help_id")));
        send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name")).put("data_type", "83").put("data", codes));
    }

    /** A system's online request (data_type 80, 64, 68, 65 or 67) of its first value: the key, or the calculation's input. */
    private void askOnline(String function) throws JSONException {
        String value = system.getJSONArray(function).getString(0);
        JSONObject request;
        String type;
        if (function.equals("online_arith")) {
            type = "80";
            request = new JSONObject().put("softID", session.getString("carName", "")).put("ariType", 1).put("hexData", value);
        } else if (function.startsWith("query_")) {
            type = function.equals("query_file") ? "64" : "68";
            request = new JSONObject().put("title", value).put("value", value + ".bin");
        } else {
            type = function.equals("upload_file") ? "65" : "67";
            // the two conditions as the engine gives them: hex digits of their texts (the ECU's variant and index)
            request = new JSONObject().put("key", value).put("funType", "ECU").put("queryWebSiteBean", new JSONArray()
                    .put(new JSONObject().put("title", "variant").put("value", "4650")).put(new JSONObject().put("title", "index").put("value", "3031")));
        }
        send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name")).put("data_type", type)
                .put("data", new JSONArray().put(request)));
    }

    /** The app's answer to an online request, shown in a message box: its fields (the frame's), the permission, or the failure. */
    private void onOnlineAnswer(byte[] cmd) throws JSONException {
        String value = system.getJSONArray(screen).optString(0);
        String text;
        if (cmd == null || cmd.length < 4) {
            text = "Request failed";
        } else if (screen.equals("upload_file") || screen.equals("ask_online")) {
            text = value + ": " + (cmd[3] == 1 ? "permitted" : "not permitted");
        } else {
            String[] fields = new String(cmd, 4, cmd.length - 4, StandardCharsets.UTF_8).split("\u0000", -1);
            if (screen.equals("online_arith")) {
                text = (fields[0].isEmpty() ? "" : fields[0] + " " + fields[1] + ", ") + "key " + fields[2] + ", sum " + fields[3];
            } else if (screen.equals("query_zip")) {
                StringBuilder found = new StringBuilder();
                java.util.Iterator<String> k = system.getJSONArray("query_zip").getJSONObject(0).getJSONObject("conditions").keys();
                for (int i = 0; i < fields[0].length() && k.hasNext(); i++) found.append(i > 0 ? ", " : "").append(k.next())
                        .append(fields[0].charAt(i) == '1' ? " found" : " not found");
                text = found + "; version " + fields[1] + ", package " + fields[2];
            } else {
                text = value + ": " + ("1".equals(fields[0]) ? "ready" : "not ready");
            }
        }
        screen = "functions"; // the request is over: the functions' menu is the engine's screen again
        send(ui(DiagnoseUIDataBusiness.UI_MESSAGE_BOX, system.getString("name")).put("value", text));
    }

    /** One code's entry of an online ask (BasicOnlineCodeLib): this package's software, the code's id, no sub-code, status 01. */
    private JSONObject onlineCode(String code, String helpId) throws JSONException {
        return new JSONObject().put("softID", session.getString("carName", "")).put("helpID", helpId).put("codeID", codeId(code))
                .put("smallCode", "FFFFFFFF").put("codeStatusID", "01").put("helpType", 0).put("systemID", system.getString("name"));
    }

    /** A code's id as the engine names it: 0000 and the code's two bytes (P0300: 00000300, U0100: 0000C100). */
    public static String codeId(String code) {
        return "0000" + (Integer.toHexString("PCBU".indexOf(code.charAt(0)) * 4 + Character.digit(code.charAt(1), 16)) + code.substring(2)).toUpperCase();
    }

    /** Each call is one sample: a value walks from min to max in tenths and starts again. */
    private void showStreams() throws JSONException {
        JSONArray items = streamValues(chosen != null ? chosen : system.getJSONArray("streams"));
        send(ui(DiagnoseUIDataBusiness.UI_DATA_STREAM, system.getString("name")).put("data", items)
                .put("page", "0").put("count", String.valueOf(items.length())));
        tick++;
    }

    private void showStreamSelect() throws JSONException {
        screen = "streams_select";
        JSONArray streams = system.getJSONArray("streams");
        JSONArray items = new JSONArray();
        for (int i = 0; i < streams.length(); i++) items.put(item(String.valueOf(i), streams.getJSONObject(i).getString("name")).put("sn", i));
        send(ui(DiagnoseUIDataBusiness.UI_DATA_STREAM_SELECT, system.getString("name")).put("data", items));
    }

    /** The picker's choice, a '1' per chosen item in its order: the live data of those streams. */
    private void chooseStreams(String mask) throws JSONException {
        JSONArray streams = system.getJSONArray("streams");
        chosen = new JSONArray();
        for (int i = 0; i < streams.length() && mask != null && i < mask.length(); i++) if (mask.charAt(i) == '1') chosen.put(streams.get(i));
        screen = "streams";
        handler.removeCallbacks(nextSample);
        nextSample.run();
    }

    /** Each call is one sample: the cylinders (first) between the lowest min and highest max, the streams (second) with their ranges. */
    private void showPowerBalance() throws JSONException {
        JSONArray cylinders = system.getJSONArray("power_balance");
        double min = 0, max = 0;
        for (int i = 0; i < cylinders.length(); i++) {
            min = Math.min(min, cylinders.getJSONObject(i).optDouble("min", 0));
            max = Math.max(max, cylinders.getJSONObject(i).optDouble("max", 100));
        }
        JSONArray second = new JSONArray();
        JSONArray streams = system.optJSONArray("streams");
        if (streams != null) {
            JSONArray values = streamValues(streams);
            for (int i = 0; i < values.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                second.put(values.getJSONObject(i).put("unit", Math.round(s.optDouble("min", 0)) + "|" + Math.round(s.optDouble("max", 100))));
            }
        }
        send(ui(DiagnoseUIDataBusiness.UI_SPECIAL_DATA_STREAM, system.getString("name")).put("first", streamValues(cylinders))
                .put("second", second).put("first_min", Math.round(min)).put("first_max", Math.round(max)));
        tick++;
    }

    private void showCoding() throws JSONException {
        picked = -1;
        JSONArray rows = new JSONArray();
        JSONArray coding = system.getJSONArray("coding");
        for (int i = 0; i < coding.length(); i++) {
            rows.put(new JSONArray().put(item("0", coding.getJSONArray(i).getString(0))).put(item("1", coding.getJSONArray(i).getString(1))));
        }
        send(ui(DiagnoseUIDataBusiness.UI_CUSTOM_LIST, system.getString("name")).put("mode", 0).put("select", -1).put("rows", rows)
                .put("titles", new JSONArray().put(item("0", "Module").put("scale", "1")).put(item("1", "Code").put("scale", "1")))
                .put("buttons", new JSONArray().put(item("0", "Back")).put(item("1", "OK"))));
    }

    private void onCodingEvent(int type, byte[] cmd) throws JSONException {
        if (type == 0xC200 && cmd != null && cmd.length == 2) picked = (cmd[0] & 0xff) << 8 | (cmd[1] & 0xff);
        else if (type == 0xC000) showFunctions();
        else if (type == 0xC001 && picked >= 0) {
            String row = system.getJSONArray("coding").getJSONArray(picked).getString(0);
            send(ui(DiagnoseUIDataBusiness.UI_MESSAGE_BOX, system.getString("name")).put("value", row + ": coded"));
        }
    }

    private void showInputs() throws JSONException {
        boolean buttons = system.optBoolean("input_buttons");
        JSONObject ui = ui(buttons ? DiagnoseUIDataBusiness.UI_MULTI_INPUT_BUTTONS : DiagnoseUIDataBusiness.UI_MULTI_INPUT,
                system.getString("name")).put("data", system.getJSONArray("inputs"));
        if (buttons) ui.put("buttons", new JSONArray().put(item("0", "Back")).put(item("1", "OK")));
        send(ui);
    }

    private void onInputs(String type, byte[] cmd) throws JSONException {
        if ("93".equals(type) && cmd.length > 1 && cmd[1] == 1) return; // a choice changed: the form stays
        int start = "84".equals(type) ? 4 : 6;
        if (cmd.length < start || ("84".equals(type) ? cmd[0] != 1 : cmd[2] != 1)) {
            showFunctions();
            return;
        }
        StringBuilder text = new StringBuilder();
        JSONArray inputs = system.getJSONArray("inputs");
        for (int i = 0, p = start; i < inputs.length() && p < cmd.length; i++) {
            int end = p;
            while (end < cmd.length && cmd[end] != 0) end++;
            text.append(i == 0 ? "" : ", ").append(inputs.getJSONObject(i).getString("title")).append(": ")
                    .append(new String(cmd, p, end - p, StandardCharsets.UTF_8));
            p = end + 1;
        }
        send(ui(DiagnoseUIDataBusiness.UI_MESSAGE_BOX, system.getString("name")).put("value", text.toString()));
    }

    private void showReadiness() throws JSONException {
        JSONObject im = new JSONObject().put("ui_type", "5").put("title", system.getString("name"))
                .put("menudata", system.getJSONArray("readiness"));
        Message m = Message.obtain(null, 111);
        m.getData().putString(EXTRA_DATA, im.toString());
        sendClientMessage(this, m);
    }

    private void quickScan() throws JSONException {
        screen = "quick_scan";
        JSONArray systems = vehicle.getJSONArray("systems");
        for (int done = 0; done <= systems.length(); done++) {
            JSONArray rows = new JSONArray().put(new JSONArray().put(item("0", "Progress")).put(item("1", done * 100 / systems.length() + "%")));
            for (int i = 0; i <= done && i < systems.length(); i++) {
                JSONArray dtcs = systems.getJSONObject(i).optJSONArray("dtcs");
                String state = i == done ? "Scanning..." : dtcs != null && dtcs.length() > 0 ? "Fault|" + dtcs.length() : "Normal";
                rows.put(new JSONArray().put(item("0", systems.getJSONObject(i).getString("name"))).put(item("1", state)));
            }
            send(ui(DiagnoseUIDataBusiness.UI_SPECIAL_FUNCTION, vehicle.optString("name")).put("show_process", true).put("rows", rows)
                    .put("titles", new JSONArray().put(item("0", "System")).put(item("1", "State"))));
        }
    }

    private void showTpms() throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray positions = system.getJSONArray("tpms");
        JSONArray tabs = system.optJSONArray("tpms_tabs");
        String status = tabs == null ? "Not read" : tabs.getJSONObject(tab).getString("status");
        boolean relearn = screen.equals("tpms_relearn");
        for (int i = 0; i < positions.length(); i++) {
            JSONArray info = tyres.optJSONArray(positions.getString(i));
            items.put(new JSONObject().put("pos", positions.getString(i)).put("value", info == null ? "" : relearn ? info.getJSONObject(1).getString("title") : info.getJSONObject(4).getString("title") + " kPa")
                    .put("arrTMPSActiveInfo", info != null ? info : new JSONArray().put(new JSONObject().put("title", status))));
        }
        send(ui(DiagnoseUIDataBusiness.UI_STD_EX1, system.getString("name")).put("type", relearn ? "20" : "19").put("data", new JSONObject()
                .put("title", system.getString("name")).put("defultPos", tyre).put("tmpsItem", items)
                .put("tmpsTab", tabs).put("defultTab", tab)
                .put("tmpsBtn", new JSONArray().put(item("0", "Back")).put(item("1", relearn ? "Relearn" : "Read")))
                .put("strTopShow", relearn ? system.getJSONArray("tpms_relearn").getString(0) : "")
                .put("strBottomShow", relearn ? system.getJSONArray("tpms_relearn").getString(1) : "")));
    }

    private void onTpms(byte[] cmd) throws JSONException {
        if (cmd == null || cmd.length < 7) return;
        int button = (cmd[5] & 0xff) << 8 | (cmd[6] & 0xff);
        if (button == 0 || (button == 0xffff && cmd[0] == (byte) 0xff)) {
            showFunctions();
        } else if (button == 0xffff) {
            tab = cmd[0];
            showTpms();
        } else if (button == 1) {
            tyre = (cmd[1] & 0xff) << 8 | (cmd[2] & 0xff);
            send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name")).put("data_type", "93").put("data",
                    new JSONArray().put(new JSONObject().put("mode", 2).put("strHexValue", String.format("01%02X%02X", screen.equals("tpms_relearn") ? 2 : 1, tyre)))));
        }
    }

    /** The gun's reading of a tyre's sensor: the tyre, its ID, kPa, °C and battery, shown as the tyre's row (relearn: learned,
     *  the next tyre picked). */
    private void onTpmsGun(byte[] cmd) throws JSONException {
        if (cmd == null || cmd.length < 9) return;
        tyre = cmd[0];
        JSONArray info = new JSONArray();
        for (String title : new String[]{"1", String.format("%02X%02X%02X%02X", cmd[1], cmd[2], cmd[3], cmd[4]), "",
                String.valueOf(cmd[7]), String.valueOf((cmd[5] & 0xff) << 8 | (cmd[6] & 0xff)), String.valueOf(cmd[8])}) {
            info.put(new JSONObject().put("title", title));
        }
        tyres.put(String.valueOf(tyre), info);
        JSONArray positions = system.getJSONArray("tpms");
        for (int i = 0; screen.equals("tpms_relearn") && i < positions.length() - 1; i++) {
            if (positions.getInt(i) == tyre) {
                tyre = positions.getInt(i + 1);
                break;
            }
        }
        showTpms();
    }

    private void showObfcm() throws JSONException {
        StringBuilder hex = new StringBuilder("06");
        for (byte b : new JSONObject().put("data", system.getJSONArray("obfcm")).toString().getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name")).put("data_type", "88")
                .put("data", new JSONArray().put(new JSONObject().put("type", "255").put("hexData", hex.append("00")))));
    }

    /** The typed fields' answer ("82": 0, two lengths, the count, each field's length with its 0, its bytes, 0; 0 0 2 0 0 back). */
    private void onInputKeys(byte[] cmd) throws JSONException {
        if (cmd == null || cmd.length < 6) {
            showFunctions();
            return;
        }
        StringBuilder text = new StringBuilder();
        JSONArray fields = system.getJSONArray("input_keys");
        for (int i = 0, p = 6; i < (cmd[5] & 0xff) && i < fields.length() && p + 2 <= cmd.length; i++) {
            int len = (cmd[p] & 0xff) << 8 | (cmd[p + 1] & 0xff);
            text.append(i == 0 ? "" : ", ").append(fields.getJSONObject(i).optString("title")).append(": ")
                    .append(new String(cmd, p + 2, Math.max(0, len - 1), StandardCharsets.UTF_8));
            p += 2 + len;
        }
        send(ui(DiagnoseUIDataBusiness.UI_MESSAGE_BOX, system.getString("name")).put("value", text.toString()));
    }

    /** The emission check's next step: the blocks of the next type given, one message; none after the last. */
    private void showEmission() throws JSONException {
        JSONArray blocks = system.getJSONArray("emission");
        JSONArray step = new JSONArray();
        String type = emissionAt < blocks.length() ? blocks.getJSONObject(emissionAt).optString("type") : null;
        while (emissionAt < blocks.length() && blocks.getJSONObject(emissionAt).optString("type").equals(type)) step.put(blocks.get(emissionAt++));
        if (type != null) send(ui(DiagnoseUIDataBusiness.UI_TRANS_DIAG_INFO, system.getString("name")).put("data_type", "88").put("data", step));
    }

    private void onFcaLogin(byte[] cmd) throws JSONException {
        if (cmd == null || cmd.length < 4 || cmd[2] != 2) return;
        send(ui(DiagnoseUIDataBusiness.UI_MESSAGE_BOX, "Secure Gateway")
                .put("value", cmd[3] == 1 ? "Secure gateway unlocked" : "Secure gateway locked"));
    }

    /** The factory IO test ends: the engine broadcasts its verdict and its items to the active test's screen. */
    private void ioTestFinished() {
        try {
            JSONObject test = system.getJSONObject("io_test");
            sendBroadcast(new Intent("action_demo_io_test_result").setPackage(getPackageName())
                    .putExtra("io_test_result_data", new JSONObject().put("data", "Test " + test.getString("result")).toString())
                    .putExtra("io_test_data", new JSONObject().put("data", new JSONObject().put("menudata", test.getJSONArray("items")).toString()).toString()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void showNamed(String uiType, String function) throws JSONException {
        JSONArray names = system.getJSONArray(function);
        JSONArray buttons = new JSONArray();
        // a special function's screen begins with its Back button (the app hides it when the package lets the back key leave)
        int first = uiType.equals(DiagnoseUIDataBusiness.UI_SPECIAL_FUNCTION) ? 1 : 0;
        if (first == 1) buttons.put(item("0", "Back"));
        for (int i = 0; i < names.length(); i++) buttons.put(item(String.valueOf(i + first), names.getString(i)));
        JSONObject ui = ui(uiType, system.getString("name")).put("buttons", buttons);
        if (uiType.equals(DiagnoseUIDataBusiness.UI_ACTIVE_TEST)) {
            ui.put("data", new JSONArray().put(item("0", names.getString(tick)).put("value", "ON")));
        } else {
            ui.put("titles", new JSONArray().put(item("0", "Function"))).put("rows", new JSONArray())
                    .put("show_report", system.optBoolean("special_report"));
        }
        send(ui);
    }

    private JSONArray streamValues(JSONArray streams) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < streams.length(); i++) {
            JSONObject s = streams.getJSONObject(i);
            double min = s.optDouble("min", 0), max = s.optDouble("max", 100);
            double value = min + (max - min) * (tick % 11) / 10.0;
            items.put(item(String.valueOf(i), s.getString("name")).put("sn", i).put("unit", s.optString("unit"))
                    .put("value", String.valueOf(Math.round(value))).put("standardvalue", Math.round(min) + "-" + Math.round(max)));
        }
        return items;
    }

    private static java.util.List<String> functionsOf(JSONObject system) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (String f : FUNCTIONS) if (system.optJSONArray(f) != null && system.optJSONArray(f).length() > 0) list.add(f);
        return list;
    }

    private static JSONObject item(String id, String title) throws JSONException {
        return new JSONObject().put("id", id).put("title", title);
    }

    private static JSONObject ui(String type, String title) throws JSONException {
        return new JSONObject().put("ui_type", type).put("title", title);
    }

    private static JSONObject load(String libPath) {
        File file = new File(libPath == null ? "" : libPath, "vehicle.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The session's diagnosis log, written as the start bundle asks (diagnoseLogSwitch, into diagnoseLogPath), named *.tmp
     * while the session runs (the app renames it *.dat): "LAUNCH", the body's length (int, little-endian), the body
     * encrypted as the app decrypts it: version 1.0, the date (long, little-endian), then UTF-8 fields each after its
     * length (2 bytes, big-endian): the vehicle software, its version, the app version, the adapter's serial number.
     */
    private void writeDiagnoseLog() {
        String dir = session.getString("diagnoseLogPath");
        if (!session.getBoolean("diagnoseLogSwitch") || dir == null) return;
        java.nio.ByteBuffer body = java.nio.ByteBuffer.allocate(4096).put(new byte[]{1, 0})
                .put(java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(System.currentTimeMillis()).array());
        for (String field : new String[]{session.getString("carName", ""), session.getString("softVer", ""),
                session.getString("appVer", ""), session.getString("serialNum", "")}) {
            byte[] b = (field == null ? "" : field).getBytes(StandardCharsets.UTF_8);
            body.putShort((short) b.length).put(b);
        }
        int length = (body.position() + 7) / 8 * 8;
        byte[] encrypted = new byte[4096];
        com.evtavo.baisc.utils.DiagnoseLogUtil.SafeMatrix.Companion.encryptionContent(body.array(), encrypted, length);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write("LAUNCH".getBytes(StandardCharsets.US_ASCII), 0, 6);
        out.write(java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(length).array(), 0, 4);
        out.write(encrypted, 0, length);
        try {
            new File(dir).mkdirs();
            Files.write(new File(dir, session.getString("carName", "") + "_"
                    + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".tmp").toPath(), out.toByteArray());
        } catch (java.io.IOException e) {
            toast("diagnosis log not written: " + e.getMessage());
        }
    }

    private void send(JSONObject ui) {
        Message m = Message.obtain(null, 50);
        m.getData().putString(EXTRA_DATA, ui.toString());
        sendClientMessage(this, m);
    }

    private void toast(String text) {
        Message m = Message.obtain(null, 53);
        m.getData().putInt(EXTRA_TYPE, 0);
        m.getData().putString(EXTRA_DATA, text);
        sendClientMessage(this, m);
    }
}
