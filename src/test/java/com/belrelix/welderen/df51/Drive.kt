package com.belrelix.welderen.df51

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baselib.standin.BatteryClampStandIn
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.camera.CameraStandIn
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn
import standin.tpms.TpmsToolLink
import standin.tpms.TpmsToolStandIn
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The start command: runs the app under Robolectric from its launcher activity with the device stand-ins in reach (the
 * OBD adapter paired on Bluetooth; the TPMS tool and the battery clamp on BLE, found by the app's scans), then reads
 * commands on stdin, one a line (# at a line's start, or " # " after a command, starts a comment). See README "Starting the program".
 * -Dphone.language=de on the start line: the phone's language (a Robolectric qualifier).
 * The phone is online as a phone is: its active network has internet (validated).
 * Its soft keyboard comes up when a text field takes the focus (and the windows' visible frame is a keyboard shorter);
 * a chat app (Telegram) that takes shared text is installed.
 *
 *   click <id name> [n]        clicks the shown view of that id (a dialog or popup over the screen first); n: its n-th
 *                              child, from 0 (click ll_right_option 0: a toolbar's first icon button); of a view with no
 *                              children, the n-th shown view of that id (click check 1: the second row's switch)
 *   tap <text>                 clicks the shown view showing <text> (a list row through its list; a drawn tab title)
 *   type <id name> <text>      sets an input's text (the article editor's page: typed after what it holds); the input
 *                              takes the focus first, and the soft keyboard comes up, as with any text field that takes it
 *   back                       the back key (to the dialog or popup on top, else the activity)
 *   text                       prints the screen's name and the texts on it (and the last toast, the words spoken since)
 *   png <file>                 saves a picture of the screen
 *   wait <ms>                  lets the app run for <ms>
 *   car vin <VIN> | car pid <PID> <hex bytes> | car dtc <codes> | car pending <codes> | car ignition on|off
 *                              the vehicle behind the OBD adapter (car pid 0D 32: 50 km/h; car dtc P0133 P0420)
 *   car freeze <PID> <hex bytes> | car monitor <MID> <hex bytes> | car control <TID> <hex bytes>   the freeze frame
 *                              (mode 02), on-board monitor results (06, CAN form: TID, unit id, value, min, max) and
 *                              test controls (08: car control 01 00 00 00 00 00, the EVAP leak test accepted)
 *   car protocol <AT DPN number> | car o2 <TID> <sensor> <hex bytes> | car calid <ids> | car cvn <hex>   the car's
 *                              protocol (3 ISO 9141-2, 4/5 KWP; 6, 7 CAN), its mode 05 O2 sensor test results (car o2 01
 *                              01 73: sensor 1 of bank 1) and its mode 09 calibration ids and CVNs (car cvn 1A2B3C4D)
 *   sensor <position 1-8> <id hex> [kPa] [°C]   a tyre sensor the TPMS tool reads (sensor 1 1A2B3C4D 230 24)
 *   toolfirmware <version> <zip file>   the TPMS tool's firmware the cloud lists for the tool's SN (its name; the zip holds
 *                              Diagnostic/Configure/Download/DOWNLOAD.bin): toolfirmware V1.17 fw.zip
 *   clamp <status> <V> <CCA> <mΩ> <SOC> <SOH>  the battery the clamp measures (clamp 0 12.48 612 4.25 80 94)
 *   clamp answer accepted|voltage|test         the clamp answers the app's last write (its requests carry no
 *                              payload in the first commit, so the clamp cannot tell them apart: you tell it)
 *   camera <image file>        what the phone's back camera sees (e.g. a VIN label)
 *   account <e-mail> <password> [name]   an account the user centre knows
 *   mail <e-mail> <id name>    types the code last mailed to <e-mail> into that input (as the user reads the mail)
 *   device <SN> <e-mail>       a device the back end holds as that account's
 *   mall category <name> [<parent name>] | mall goods <price> <category> <name..> | mall soft <package id> <price> <name..>
 *                              the store's categories, goods and diagnosis software
 *   mall paid <SN> <package id> | mall link <package id> <zip file>   the device bought that software; its download
 *                              (the zip holds <package id>/V10.00/ANDROID.DEV, the version folder's mark, and the
 *                              package's files, e.g. <package id>/V10.00/vehicle.json for the engine stand-in)
 *   mall fit <make> <model> <year> <goods name..>   the store's part of that name fits that vehicle (spare parts by
 *                              vehicle: mall fit Audi A4 2019 Brake pads)
 *   firmware <version> <file>  the adapter firmware (a DOWNLOAD.bin) the back end offers; the cloud's firmware list gives it
 *                              too, zipped with its DOWNLOAD.ini, as the diagnosis launcher's firmware fix takes it
 *   toolapk <version> <apk file> <notes..>   a TPMS app version the TPMS user host lists (its self-update)
 *   log <SN> <vehicle>         a diagnosis log the engine wrote (the session's end uploads it)
 *   diaglog <SN> <vehicle>     a diagnosis log the engine wrote where Help and feedback reads it (ThinkDiag/Log/DiagnoseLog)
 *   js [<object>.<method> <argument>..]   the shown web page's script calls that JavaScript interface of the app
 *                              (Robolectric's WebView runs none: js appJavaScriptObject.downloadPdf 1); js alone prints the page's address
 *   thinkfile off | full       the ThinkFile app is taken off the phone (its service binds no more, its links open nothing) |
 *                              its storage is full (it refuses each report the app saves)
 *   faultcode <code> <text..>  the generic (OBD) meaning the back end's fault-code library gives a code
 *   aianswer <code> <text..>   the AI answer the back end gives a code (a code detail's AI search)
 *   link <text>                taps the link showing <text> in a shown text (a tip's "Resubmit": link Resubmit)
 *   tpms <vehicle.json>        the TPMS software of that vehicle on the phone, where the diagnosis module's launcher
 *                              (start com.evtavo.MainActivity) lists it, for the device chosen (a DF51)
 *   gun <name> [<position> <id hex> [kPa] [°C]]   the paired adapter is a TPMS gun named <name> (the gun prefix rule:
 *                              TPMS...) reading that tyre's sensor: gun TPMS0001 1 1A2B3C4D 230 25
 *   faulthelp <id> <text..>    the gateway's online help of an engine's help id (a session's "online_help", data_type 83)
 *   helpdoc <id> <pdf file>    the gateway's help document of an id: a code's or function's as the app asks it (0 and
 *                              the engine's id: 0P0300), or a data-stream help's software id (a session's "ds_help")
 *   vci <SN> <version> [name]  the paired adapter is the user's diagnosis VCI: named <SN> (or [name]: a DF51's
 *                              DF51_60K4), download firmware <version>
 *   module                     the firmware of the adapter's Bluetooth module (the image the last flash left, in hex)
 *   function <id> <brand> <version>   the special functions of a CDL adapter (menu): function <id> (OILRESET,
 *                              BRAKERESET, BMSRESET) for <brand> (TOYOTA) at <version>
 *   session <vehicle.json>     a diagnosis session of that vehicle (the engine stand-in's description), begun behind the
 *                              licence check as the tests begin theirs
 *   start <activity class> key=value ..   what another program's explicit intent does: that activity of the app with
 *                              those extras (start com.evtavo.MainActivity: the diagnosis module's own launcher)
 *   route <name> key=value ..  what another module does: the scene of that route (the *ModuleGenerated tables) made by
 *                              the app's router with those arguments, pushed on the screen shown (key:int=, key:long=,
 *                              key:boolean=: of that type; a.key=: in the Bundle a; ~/ at a value's start: the app's
 *                              folder on the phone's storage; route s.DTC dtcId=P0133 dtcType:int=1)
 *   post <author> <title..> | like <user> <title..> | community <owner> <name..>   forum data (a user named is made if absent)
 *   draws <user> <n>           the lucky draws the user has left (the forum home's popup offers them)
 *   video <author> <title..> [| <community..>] | article <author> <title..> | <html>   a video post (a cover and a 20-second
 *                              clip; in that community) and an article post
 *   comment <user> <title..> | <text>   the user's comment on the last post of that title (the author's comments inbox)
 *   member <user> <community..>   the user joins the community; assessment <id> <times> <name..>: a community assessment
 *                              task (20: posts in it, 21: managing it), done <times> for full marks
 *   tier <id> <reputation> <name..> | reputation <user> <n>   a reputation tier (1 newbie, 2 creator, 3 luminary) and
 *                              where it unlocks; the user's reputation
 *   medal <user> <name..>      the user holds that medal (the back end's medal list has it: its tiers unlock with them)
 *   peer <id> <name>           user B on the IM stand-in's own client (a forum user <id> too)
 *   peer follow <id> | peer say <id> <text> | peer text   B follows user <id>; B writes to <id>; what reached B
 *   peer picture|file|video <id> <file>   B sends <id> that file as a picture, a file or a video (peer lines and notify
 *                              also run while the app is backed out)
 *   peer gallery | peer files  opens the pictures and videos, or the files, of the chat with B (no screen of the app
 *                              opens them)
 *   allow                      grants the permissions the app asks for (the system sheet's Allow)
 *   pick <file>                answers the app's last ask for a file (album, file picker) with <file>
 *   longpress <text>           long-presses the view showing <text> (a chat bubble's menu)
 *   search <user id> <words>   the chat history with that user searched for <words> (the IM SDK's search; no screen of
 *                              the app offers it): prints the hits, opens the search screen at the first
 *   notify                     prints the status-bar notifications and the vibrator's last pattern
 *   release <version> <code> <notes..>   the app release the back end offers (the home tab asks at its start)
 *   manual <product name..>    an instruction manual the back end lists (its page on the stand-in)
 *   here <lat> <lon>           where the phone is (its location fix); town <lat> <lon> <name..>: a town the geocoder knows
 *   station <lat> <lon> <distance> <rating> <regular> <diesel> <name..>   a gas station the back end lists at that place
 *                              (prices "-": none); country <continent> <id> <name..> | city <country id> <name..>: the
 *                              fuel page's place picker
 *   push <id> <title> | <text> a push from the back end (Firebase Messaging hands it to the app's service)
 *   task <scene> <text..>      the IM server's task notice (points) to the app's open IM session (scene 1: dialog, 2: toast)
 *   make <WMI> <package id> <name>       the make the back end gives a VIN's maker code
 *   sold <SN> <code>           a device the back end sold, activated with that code
 *   server accounts|vehicles|devices|feedback|programmes|mails   prints what the back end stored (programmes: the TPMS
 *                              programming results a report's Feedback posted; mails: the auto-diagnose's report mails)
 *   launch                     the launcher's icon once the app finished (back from its first screen): starts it again
 *   quit
 *
 * An activity the app starts takes the commands until it finishes; its result goes to the one under it. Time runs
 * about five times faster than the wall clock.
 */
@RunWith(Drive.Runner::class)
@Config(qualifiers = "+w360dp-h720dp", shadows = [Drive.DiscoveringAdapter::class, ObdAdapterLink.Listening::class, Drive.Places::class,
    com.belrelix.welderen.df51.service.scene.ShadowFusedLocation::class, Drive.OpenAsAsked::class, Drive.Keyboard::class], instrumentedPackages = ["com.google.android.gms.location"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Drive {
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private lateinit var ble: BluetoothAdapter
    private val tool = TpmsToolStandIn().apply { sensors[1] = TpmsToolStandIn.Sensor(id = 0x1A2B3C4D, pressure = 230, temperature = 24) }
    private val clamp = BatteryClampStandIn(0, 12.48, 612, 4.25, 80, 94)
    private var clampGatt: BluetoothGatt? = null
    /** The scans answered (each start of a scan is one, though the app may start each with the same callback). */
    private val scansAnswered: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())
    private val server = standin.server.BackEndStandIn.shared
    private var toastsSeen = 0
    /** The app's last text-to-speech and how many of its words `text` printed. */
    private var speech: android.speech.tts.TextToSpeech? = null
    private var spoken = 0
    private var discoveriesAnswered = 0
    /** User B: the IM stand-in's own client. */
    private var peer: standin.server.ImStandIn.Client? = null
    /** The last start the app made of an activity not in the app (a picker). */
    private var asked: Intent? = null
    /** The view that had the focus of the screen shown at the last look (the soft keyboard comes with a text field's). */
    private var focused: View? = null

    @Test
    fun drive() {
        // the OBD adapter, paired and in reach on Robolectric's Bluetooth, answering from its vehicle state
        val adapter = ObdAdapterLink.attach()
        // the TPMS tool and the battery clamp, in reach on BLE
        ble = TpmsToolLink.attach(tool)
        attachClamp()
        val app = RuntimeEnvironment.getApplication()
        server.useForApp() // App.onCreate (BaseApplication.initHttp) set NetConfig.host to its own default again
        // the phone's storage, mounted with room (the app checks the free space while it unpacks a download)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getExternalFilesDir("")!!.absolutePath, 1_000_000, 500_000, 500_000)
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
        // and the app's own files (a chat's file is downloaded there; FileDownloader checks the room once it knows the length)
        org.robolectric.shadows.ShadowStatFs.registerStats(app.filesDir.absolutePath, 1_000_000, 500_000, 500_000)
        // the phone knows the media types of the files it picks (a picked .mp4 goes to the chat as a video)
        listOf("jpg" to "image/jpeg", "png" to "image/png", "mp4" to "video/mp4", "txt" to "text/plain")
            .forEach { (ext, type) -> shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(ext, type) }
        // the phone's network, as a phone has: the active one reaches the internet (the TPMS screens check before a request)
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(BuildPackage)
        // what the manifest's start-up provider does on a device (the launch statistics and their upload)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "$BuildPackage.androidx-startup")
        standin.engine.Engine.bind() // the diagnosis engine's service (on a phone it runs beside the app)
        // as on a phone, unbinding does not call the connection's onServiceDisconnected (Robolectric's default does: a new
        // session's start unbinds the last one's connection again, and the app's answer, "The diagnosis service stopped.",
        // showed over the new session)
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        standin.thinkfile.ThinkFileApp.install("pdf", "report") // the ThinkFile app (another program), where reports are kept
        // a chat app (another program) that takes shared text: the forum's share sheet lists it
        val chat = android.content.ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chat).nonLocalizedLabel = "Telegram"
        shadowOf(app.packageManager).addIntentFilterForActivity(chat, android.content.IntentFilter(Intent.ACTION_SEND)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        launch.setClassName(app, info.activityInfo.name)
        // the IM service the app binds (on a phone it runs beside the app): App.onCreate's ThinkIM.init bound it before it existed
        val im = Robolectric.buildService(com.evtavo.thinkim.core.im.service.IMService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, com.evtavo.thinkim.core.im.service.IMService::class.java),
            android.content.ComponentName(app, com.evtavo.thinkim.core.im.service.IMService::class.java), im.get().onBind(Intent()))
        com.evtavo.thinkim.ThinkIM.init(app)
        // the voice service the smart check speaks through (beside the app on a phone; Robolectric's own bind hands the
        // connection no component name, which the app's connection refuses), and the phone's speech engine in US English
        val voice = Robolectric.buildService(com.evtavo.diagnosebase.tts.player.VoiceService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, voice.javaClass),
            android.content.ComponentName(app, voice.javaClass), voice.onBind(Intent()))
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.US)
        stack += Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, launch).setup()
        // frames come as the clock moves, as a device paces them (a screen that lays out again on every layout, as the
        // article editor's keyboard listener does, would otherwise get frame after frame within one idle)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        idle(500)
        println("started ${info.activityInfo.name}")
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.let { if (it.trimStart().startsWith("#")) "" else it.substringBefore(" # ") }?.trim() ?: break
            if (stack.isEmpty()) {
                // the app finished: the launcher's icon starts it again (a new activity in the same process)
                if (line == "launch") stack += Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, launch).setup()
                    .also { idle(500); println("started ${info.activityInfo.name}") }
                else if (line == "quit") break
                // user B writes on while the app is away; the status bar shows what came
                else if (line.startsWith("peer ")) runCatching { peer(line.split(" ", limit = 4)); idle(1000) }.onFailure { println("error: $it") }
                else if (line == "notify") notifications()
                else if (line.isNotEmpty()) println("the app is not running: launch starts it again")
                continue
            }
            val parts = line.split(" ", limit = 3)
            val words = line.split(" ")
            val activity = stack.last().get()
            val roots = windows(activity)
            try {
                when (parts[0]) {
                    "click" -> find(roots, parts[1]).let { v -> parts.getOrNull(2)?.let { n -> if (v is ViewGroup) v.getChildAt(n.toInt()) ?: error("no child $n")
                        else roots.flatMap { all(it) }.filter { it.id == v.id && it.isShown }.getOrNull(n.toInt()) ?: error("no view $n") } ?: v }.performClick()
                    "tap" -> tap(roots, line.substringAfter(' '))
                    "touch" -> find(roots, parts[1]).let { v -> listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
                        .forEach { v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, v.width / 2f, v.height / 2f, 0)) } }
                    "type" -> find(roots, parts[1]).let { v ->
                        // the finger in the field first: it takes the focus and the soft keyboard comes up (the article
                        // editor's page takes the caret in its block: Robolectric's web view has no size to take the focus)
                        v.requestFocus()
                        activity.getSystemService(android.view.inputmethod.InputMethodManager::class.java).showSoftInput(v, 0)
                        if (v is com.example.home_bbs_module.richEditor.RichEditor) typeInPage(v, parts.getOrElse(2) { "" })
                        else (v as EditText).apply { setText(""); parts.getOrElse(2) { "" }.forEach { append(it.toString()) } } }
                    "back" -> back(roots.first())
                    "text" -> {
                        println("[${activity.javaClass.simpleName}${if (roots.size > 1) " + ${roots.size - 1} over it" else ""}]")
                        roots.flatMap { texts(it) }.forEach { println(it) }
                        if (ShadowToast.shownToastCount() > toastsSeen) println("toast: ${ShadowToast.getTextOfLatestToast()
                            ?: ShadowToast.getLatestToast().view?.findViewById<TextView>(android.R.id.message)?.text}")
                        toastsSeen = ShadowToast.shownToastCount()
                        speech?.let { shadowOf(it).spokenTextList }?.let { said -> said.drop(spoken).forEach { println("voice: $it") }; spoken = said.size }
                    }
                    "png" -> png(activity.window.decorView, roots, File(parts[1]))
                    "wait" -> idle(parts[1].toLong())
                    "car" -> car(adapter.vehicle, words.drop(1))
                    "vci" -> vci(adapter, words[1], words[2], words.getOrElse(3) { words[1] })
                    "module" -> println("the adapter's Bluetooth module firmware: " + (adapter.moduleFirmware?.let { f ->
                        "${f.size} bytes, " + f.joinToString("") { "%02x".format(it) }.take(128) } ?: "as it was made (never flashed)"))
                    "function" -> server.home.functionMenu += mapOf("functionMainId" to words[1],
                        "supportedBrandList" to listOf(mapOf("parentBrandID" to words[2], "childBrandID" to words[2], "version" to words[3])))
                    "session" -> session(activity, parts[1])
                    "start" -> app.startActivity(Intent().setClassName(app, words[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras(words.drop(2))))
                    "route" -> route(activity, words[1], extras(words.drop(2)))
                    "sensor" -> tool.sensors[words[1].toInt()] = TpmsToolStandIn.Sensor(words[2].toLong(16),
                        words.getOrNull(3)?.toInt() ?: 230, words.getOrNull(4)?.toInt() ?: 25)
                    "toolfirmware" -> server.publicSofts[tool.name] = listOf(mapOf("version" to words[1], "softPackageName" to "DOWNLOAD", "downloadLink" to upload(words[2])))
                    "clamp" -> clamp(words.drop(1))
                    "camera" -> CameraStandIn.backFrame = BitmapFactory.decodeFile(parts[1]) ?: error("no image ${parts[1]}")
                    "account" -> server.userCenter.addAccount(words[1], words[2], words.getOrElse(3) { words[1].substringBefore('@') })
                    "make" -> line.split(" ", limit = 4).let { server.mine.makes[it[1]] = it[2] to it[3] }
                    "vincar" -> server.vinCars.merge(words[1], listOf(mapOf("autoCode" to words[2], "carModel" to words[3], "year" to words[4]))) { a, b -> a + b }
                    "coverage" -> server.home.coverage += listOf("swId", "nameEn", "model", "modelYear", "system", "function",
                        "subFunction").zip(words.drop(1)).toMap() + mapOf("pdtAliasId" to 1, "make" to words[2])
                    "sold" -> server.mine.sold[words[1]] = words[2]
                    "translate" -> line.substringAfter(" ").split(" = ", limit = 2).let { server.translations[it[0]] = it[1] }
                    "fca" -> server.fca.users[words[1]] = words[2]
                    "faulthelp" -> server.faultHelps["0X" + parts[1]] = parts[2]
                    "helpdoc" -> server.helpDocs[words[1]] = File(words[2]).readBytes()
                    "faultcode" -> server.home.faultCodes += mapOf("carBrand" to "OBD", "faultCode" to parts[1], "define" to parts[2],
                        "description" to parts[2], "reason" to "", "repairSuggestions" to "")
                    "aianswer" -> server.home.aiAnswers[parts[1]] = parts[2]
                    "link" -> link(roots, line.substringAfter(' '))
                    "tpms" -> tpms(parts[1])
                    "gun" -> gun(adapter, words.drop(1))
                    "firmware" -> server.firmware = mapOf("version" to words[1], "downloadUrl" to upload(words[2]), "upgradesAvailable" to true)
                    "document" -> server.documents += mapOf("type" to words[1].toInt(), "car_brand_name" to words[2], "name" to File(words[3]).name, "file" to upload(words[3]))
                    "release" -> server.home.release = mapOf("app_id" to 1, "app_name" to "WeldeRen", "description" to words.drop(3).joinToString(" "),
                        "id" to 1, "is_forced" to 0, "is_master" to 1, "package_name" to app.packageName, "version" to words[1],
                        "version_code" to words[2].toInt(), "version_update_time" to 0)
                    "toolapk" -> server.mine.toolApks += mapOf("version" to words[1], "link" to upload(words[2]), "description" to words.drop(3).joinToString(" "))
                    "manual" -> server.home.manuals.getOrPut(2) { mutableListOf() }.let { it += mapOf("id" to it.size + 1,
                        "product_name" to line.substringAfter(" "), "img" to "", "h5_url" to server.url + "manual/${it.size + 1}") }
                    "push" -> Robolectric.buildService(com.belrelix.welderen.df51.empush.ThinkFCMMSGService::class.java).create().get()
                        .onMessageReceived(com.google.firebase.messaging.RemoteMessage(mapOf("pushId" to words[1]),
                            com.google.firebase.messaging.RemoteMessage.Notification(parts[2].substringBefore(" | "), parts[2].substringAfter(" | "))))
                    "task" -> if (!server.im.notifyApp(com.google.gson.Gson().toJson(mapOf("type" to "1", "scene" to words[1],
                            "pushId" to "t${System.nanoTime()}", "contentDetails" to parts[2])))) println("no IM session open")
                    "storage" -> server.packageFiles[words[1]] = File(words[2]).readBytes()
                    "log" -> autoLog(words[1], words[2])
                    "diaglog" -> autoLog(words[1], words[2], com.evtavo.baisc.utils.PathUtils.getLogsPath(com.evtavo.baisc.utils.LogType.TYPE_DIAGNOSE_LOG, 0, 0), ".dat")
                    "js" -> js(roots, words.drop(1))
                    "thinkfile" -> when (words.getOrNull(1)) {
                        "off" -> standin.thinkfile.ThinkFileApp.remove()
                        "full" -> standin.thinkfile.ThinkFileApp.full = true
                        else -> println("thinkfile off|full")
                    }
                    "allow" -> allow(activity)
                    "mail" -> (find(roots, words[2]) as EditText).setText(server.userCenter.codes[words[1]] ?: error("no mail to ${words[1]}"))
                    "device" -> server.mine.owners[parts[1]] = (server.userCenter.accounts[parts[2]] ?: error("no account ${parts[2]}")).user.id
                    "mall" -> mall(words.drop(1))
                    "post" -> server.bbs.addPost(server.bbs.user(parts[1]).id, parts[2])
                    "like" -> synchronized(server.bbs) { server.bbs.posts.values.last { it.title == parts[2] }.likes[server.bbs.user(parts[1]).id] = 1 }
                    "community" -> server.bbs.addCommunity(parts[2], server.bbs.user(parts[1]).id)
                    "draws" -> server.bbs.user(parts[1]).draws = words[2].toInt()
                    // the phone's player plays the clip as a 20-second video (Robolectric's MediaPlayer decodes none)
                    "video" -> server.saveFile("clip.mp4", ByteArray(4096) { it.toByte() }).let { clip ->
                        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip),
                            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(20_000, 0))
                        parts[2].split(" | ", limit = 2).let { server.bbs.addPost(server.bbs.user(parts[1]).id, it[0], it[0], listOf(upload(picture("cover.png")), clip), 2,
                            it.drop(1).map { name -> synchronized(server.bbs) { server.bbs.communities.values.last { c -> c.name == name }.id } }) } }
                    "article" -> parts[2].split(" | ", limit = 2).let { server.bbs.addPost(server.bbs.user(parts[1]).id, it[0], it.getOrElse(1) { "" },
                        listOf(upload(picture("cover.png"))), 3) }
                    "comment" -> parts[2].split(" | ", limit = 2).let { synchronized(server.bbs) { server.bbs.addComment(
                        server.bbs.posts.values.last { p -> p.title == it[0] }.id, server.bbs.user(parts[1]).id, it[1]) } }
                    "member" -> synchronized(server.bbs) { server.bbs.communities.values.last { it.name == parts[2] }.members += server.bbs.user(parts[1]).id }
                    "assessment" -> server.bbs.tasks += standin.server.BbsStandIn.Task(words[1].toInt(), words.drop(3).joinToString(" "), words[2].toInt())
                    "tier" -> server.bbs.tiers += standin.server.BbsStandIn.Tier(words[1].toInt(), words.drop(3).joinToString(" "), words[2].toInt())
                    "reputation" -> server.bbs.user(parts[1]).reputations = words[2].toInt()
                    "medal" -> synchronized(server.mine.medals) { (server.mine.medals.firstOrNull { it["levelName"] == parts[2] }
                        ?: mapOf("id" to server.mine.medals.size + 1, "levelName" to parts[2]).also { server.mine.medals += it }).let { m ->
                            server.mine.userMedals.merge(server.bbs.user(parts[1]).id, listOf(m["id"] as Int)) { a, b -> a + b } } }
                    "peer" -> peer(line.split(" ", limit = 4))
                    "pick" -> shadowOf(activity).receiveResult(asked ?: error("nothing asked for a file"), Activity.RESULT_OK,
                        Intent().setData(picked(File(parts[1]).absoluteFile))).also { asked = null }
                    "longpress" -> longPress(roots, line.substringAfter(' '))
                    "search" -> com.evtavo.thinkim.core.im.ThinkClient.getInstance().chatManager.getMessagesByContent(parts[1], parts[2], 0)
                        .onEach { println("found: ${it.content}") }.firstOrNull()?.let { app.startActivity(Intent(app,
                            com.evtavo.thinkim.ui.activity.ChatSearchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("conversation_id", it.conversationId).putExtra("logId", it.id)) } ?: println("found nothing")
                    "notify" -> notifications()
                    "server" -> when (parts[1]) {
                        "accounts" -> server.userCenter.accounts.values.forEach { println("${it.email}: user ${it.user.id} ${it.user.name}") }
                        "vehicles" -> server.mine.vehicles.forEach { (user, list) -> list.forEach { println("$user: $it") } }
                        "devices" -> server.mine.owners.forEach { (sn, user) -> println("$sn: $user") }
                        "feedback" -> server.mine.feedback.forEach { println(it) }
                        "programmes" -> server.programmeResults.forEach { println(it) }
                        "mails" -> server.mails.forEach { println(it) }
                        else -> println("server accounts|vehicles|devices|feedback|programmes|mails")
                    }
                    "here" -> com.belrelix.welderen.df51.service.scene.ShadowFusedLocation.fix = android.location.Location("fused")
                        .apply { latitude = words[1].toDouble(); longitude = words[2].toDouble() }
                    "town" -> Places.towns += android.location.Address(java.util.Locale.UK)
                        .apply { latitude = words[1].toDouble(); longitude = words[2].toDouble(); locality = words.drop(3).joinToString(" ") }
                    "station" -> station(words.drop(1))
                    "country" -> country(words.drop(1))
                    "city" -> server.home.cities.merge(words[1], listOf(mapOf("cityEnName" to words.drop(2).joinToString(" "), "countryId" to words[1],
                        "id" to "${server.home.cities.values.sumOf { it.size } + 1}"))) { a, b -> a + b }
                    "quit" -> break
                    "" -> {}
                    else -> println("no command ${parts[0]}: see README \"Starting the program\"")
                }
                idle(100)
                followActivities()
            } catch (e: Exception) {
                println("error: $e")
            }
        }
        if (stack.isEmpty()) println("the app finished")
        peer?.close(); im.get().stopPing(); im.destroy()
    }

    /** The activity's window and the dialogs and popups it shows, the top one first. */
    private fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val decor = activity.window.decorView
        // a window is the activity's when its context is (a dialog shown in onCreate is added before the decor view);
        // one of no activity (a toast) counts when it came after the decor view
        val all = views.toList()
        val over = all.filterIndexed { i, v -> v !== decor && v.isShown && v.width > 0 &&
            (owner(v)?.let { it === activity } ?: (i > all.indexOf(decor))) }
        return over.reversed() + decor
    }

    /** The activity a window's view belongs to (a dialog's or popup's context wraps it). */
    private fun owner(view: View): Activity? {
        var c: android.content.Context? = view.context
        while (c is android.content.ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    /**
     * An activity the app started is built and takes the commands; a finished one goes, with its result to the one under
     * it.
     */
    private fun followActivities() {
        val app = RuntimeEnvironment.getApplication()
        while (stack.isNotEmpty()) {
            val started = shadowOf(app).nextStartedActivityForResult
            if (started != null) {
                shadowOf(app).nextStartedActivity
                val name = started.intent.component?.className
                val type = name?.let { runCatching { Class.forName(it) as Class<Activity> }.getOrNull() }
                if (type == null) {
                    asked = started.intent
                    println("started ${name ?: started.intent.toString()} (not in the app)")
                    continue
                }
                stack.last().pause().stop()
                stack += Robolectric.buildActivity(type, started.intent).setup()
                idle(500)
                println("started $name")
                continue
            }
            val finished = stack.lastOrNull { it.get().isFinishing || it.get().isDestroyed } ?: break
            val top = finished === stack.last()
            stack.remove(finished)
            val done = shadowOf(finished.get())
            if (!finished.get().isDestroyed) finished.pause().stop().destroy()
            println("finished ${finished.get().javaClass.name}")
            val under = stack.lastOrNull() ?: break
            if (top) {
                // only a start for a result has a request code to take it back
                runCatching { shadowOf(under.get()).receiveResult(finished.intent, done.resultCode, done.resultIntent) }
                under.restart().resume()
                idle(100)
            }
        }
    }

    /**
     * The user grants what the app asks: the permissions the manifest requests (the normal ones a device grants at
     * install), and the request on screen, if any, is answered granted.
     */
    private fun allow(activity: Activity) {
        val app = RuntimeEnvironment.getApplication()
        val requested = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*requested.orEmpty())
        val asked = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(activity).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        println("allowed ${asked.requestedPermissions.joinToString()}")
    }

    /**
     * The TPMS tool and the battery clamp answer the app's BLE scans (each start of a scan once), one result a looper turn: a
     * device's adverts come apart in time (a page that posts each result by LiveData keeps only the last of a turn).
     */
    private fun answerScans() {
        shadowOf(ble.bluetoothLeScanner).activeScans.filter { scansAnswered.add(it) }.mapNotNull { it.scanCallback() }.forEach {
            it.onScanResult(1, ScanResult(ble.getRemoteDevice(tool.address), null, -50, 0))
            ShadowLooper.idleMainLooper()
            it.onScanResult(1, ScanResult(ble.getRemoteDevice(ClampAddress), null, -60, 0))
            ShadowLooper.idleMainLooper()
        }
        shadowOf(ble).leScanCallbacks.filter { scansAnswered.add(it) }.forEach {
            it.onLeScan(ble.getRemoteDevice(tool.address), -50, ByteArray(0))
            ShadowLooper.idleMainLooper()
            it.onLeScan(ble.getRemoteDevice(ClampAddress), -60, ByteArray(0))
            ShadowLooper.idleMainLooper()
        }
    }

    /** The paired OBD adapter answers the phone's classic discovery (each time the app starts it). */
    private fun answerDiscovery() {
        if (DiscoveringAdapter.starts == discoveriesAnswered) return
        discoveriesAnswered = DiscoveringAdapter.starts
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
            .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, ble.getRemoteDevice(ObdAdapterLink.ADDRESS))
            .putExtra(android.bluetooth.BluetoothDevice.EXTRA_NAME, ble.getRemoteDevice(ObdAdapterLink.ADDRESS).name))
    }

    /**
     * The paired adapter is the user's diagnosis VCI: its Bluetooth name is its SN, and it answers the link's 55 AA
     * check from its state (its SN, the download firmware <version>, the car's VIN; a name with 9TLD: a CDL adapter).
     */
    private fun vci(adapter: ObdAdapterStandIn, sn: String, version: String, name: String) {
        shadowOf(ble.getRemoteDevice(ObdAdapterLink.ADDRESS)).setName(name)
        adapter.sn = sn
        adapter.downloadVersion = version
    }

    /**
     * A diagnosis session begun behind the licence check (the licence stand-in refuses every request), as the tests begin
     * theirs: the phone has the demo package the engine stand-in runs, made of [vehicle], and DiagMainScene is pushed with it.
     */
    private fun session(activity: Activity, vehicle: String) =
        standin.engine.Engine.session((activity as com.evtavo.baisc.base.core.scene.BaseSceneActivity).navigationScene!!, File(vehicle).readText())

    /** What another module does: the scene the route table (the *ModuleGenerated classes) registers under [name], made by
     *  the app's router with [args] and pushed on the screen shown, as BaseScene.pushScene(name, bundle) does. */
    private fun route(activity: Activity, name: String, args: android.os.Bundle) {
        val scene = com.xiaojinzi.component.impl.Router.withScene(name).navigate() ?: error("no route $name")
        scene.arguments = args
        (activity as? com.bytedance.scene.ui.SceneNavigationContainer ?: error("${activity.javaClass.simpleName} hosts no scenes")).navigationScene!!.push(scene)
    }

    /** key=value words as a Bundle: a String (~/ at its start: the app's folder on the phone's storage); key:int=, key:long=, key:boolean= the
     *  value of that type; a.key= in the Bundle a. */
    private fun extras(words: List<String>): android.os.Bundle = android.os.Bundle().apply {
        for (w in words) {
            val (key, value) = w.substringBefore('=') to w.substringAfter('=').replaceFirst(Regex("^~/"), RuntimeEnvironment.getApplication().getExternalFilesDir("")!!.path + "/")
            val name = key.substringBefore(':')
            when {
                '.' in name -> putBundle(name.substringBefore('.'), (getBundle(name.substringBefore('.')) ?: android.os.Bundle())
                    .apply { putAll(extras(listOf(w.substringAfter('.')))) })
                key.endsWith(":int") -> putInt(name, value.toInt())
                key.endsWith(":long") -> putLong(name, value.toLong())
                key.endsWith(":boolean") -> putBoolean(name, value.toBoolean())
                else -> putString(key, value)
            }
        }
    }

    /** A diagnosis log as the native engine writes it in the auto-log folder: "LAUNCH", the body length, the body (version
     *  1.0, the time, the vehicle, the SN) encrypted; the session's end uploads it. */
    private fun autoLog(sn: String, vehicle: String, folder: String = com.evtavo.diagnosebase.utils.getAutoLogPath(), extension: String = ".log") {
        val body = java.io.ByteArrayOutputStream()
        body.write(byteArrayOf(1, 0))
        body.write(ByteArray(8) { i -> (System.currentTimeMillis() shr (8 * i)).toByte() })
        for (field in listOf(vehicle, "", "", sn)) { body.write(field.length shr 8); body.write(field.length and 0xFF); body.write(field.toByteArray()) }
        val plain = body.toByteArray().copyOf((body.size() + 7) / 8 * 8)
        val enc = ByteArray(plain.size)
        val length = com.evtavo.baisc.utils.DiagnoseLogUtil.SafeMatrix.encryptionContent(plain, enc, plain.size)
        val dir = File(folder).apply { mkdirs() }
        File(dir, "DL_${System.nanoTime()}$extension").writeBytes("LAUNCH".toByteArray() + ByteArray(4) { i -> (length shr (8 * i)).toByte() } + enc.copyOf(length))
    }

    /** Taps the link (a clickable span) showing [text] inside a shown text, as the tip's "Resubmit" of a code's dislike. */
    private fun link(roots: List<View>, text: String) {
        for (view in roots.flatMap { all(it) }.filterIsInstance<TextView>().filter { onScreen(it) }.reversed()) {
            val s = view.text as? android.text.Spanned ?: continue
            s.getSpans(0, s.length, android.text.style.ClickableSpan::class.java).firstOrNull { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) == text }
                ?.let { return it.onClick(view) }
        }
        error("no link \"$text\" on screen")
    }

    /** The TPMS software made of [vehicle] (the engine stand-in's vehicle.json) on the phone, where the diagnosis module's
     *  launcher lists it: in the folder of the device chosen as in My devices (a DF51, which needs no diagnosis VCI). */
    private fun tpms(vehicle: String) {
        val sn = "9TRP20000001"
        com.evtavo.baisc.utils.CarIconUtils.getInstance().checkDefaultSn(sn)
        standin.engine.Engine.tpms(sn, File(vehicle).readText())
    }

    /** The paired adapter is a TPMS gun named args[0] (the app lists the guns its prefix rule names: TPMS...), reading the
     *  tyre sensor given: position, id, kPa, °C. */
    private fun gun(adapter: ObdAdapterStandIn, args: List<String>) {
        shadowOf(ble.getRemoteDevice(ObdAdapterLink.ADDRESS)).setName(args[0])
        // it answers its version read (boot and download versions), as a gun does
        adapter.frames[0x2105] = listOf("V1.00", "V1.00").flatMap { listOf(0.toByte(), 6.toByte()) + it.toByteArray().toList() + 0.toByte() }.toByteArray()
        if (args.size > 2) adapter.sensors[args[1].toInt()] = ObdAdapterStandIn.Sensor(args[2], args.getOrNull(3)?.toInt() ?: 230, args.getOrNull(4)?.toInt() ?: 25)
    }

    /** The shown web page's script calling the app (Robolectric's WebView runs none): js prints the page's address;
     *  js <object>.<method> [<argument>..] calls that JavaScript interface of the page with those texts. */
    private fun js(roots: List<View>, args: List<String>) {
        // the page's view: Robolectric's WebView never finishes a page, so a web scene still shows its loading view instead of
        // it (out of the view tree): then the web view the web scenes share (WebViewManager) holds the page
        val web = roots.flatMap { all(it) }.lastOrNull { it is android.webkit.WebView && it.isShown } as? android.webkit.WebView
            ?: com.evtavo.baisc.x5web.WebViewManager.getInstance()?.takeIf { shadowOf(it).lastLoadedUrl != null } ?: error("no web page shown")
        if (args.isEmpty()) return println("page: ${shadowOf(web).lastLoadedUrl}")
        val target = shadowOf(web).getJavascriptInterface(args[0].substringBefore('.')) ?: error("no ${args[0].substringBefore('.')} on the page")
        target.javaClass.methods.first { it.name == args[0].substringAfter('.') && it.parameterCount == args.size - 1 }.invoke(target, *args.drop(1).toTypedArray())
    }

    /** The clamp accepts a GATT link with its battery service; its answers come as notifications (see clamp answer). */
    private fun attachClamp() {
        val device = ble.getRemoteDevice(ClampAddress)
        shadowOf(device).setName(ClampName)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            clampGatt = gatt
            shadowOf(gatt).addDiscoverableService(standin.battery.BatteryClampLink.service())
            // the link comes up over the air a moment after the app asked for it
            Thread { Thread.sleep(700); shadowOf(gatt).notifyConnection(ClampAddress) }.start()
        }
    }

    private fun clamp(args: List<String>) {
        if (args[0] != "answer") {
            clamp.status = args[0].toInt(); clamp.voltage = args[1].toDouble(); clamp.cca = args[2].toInt()
            clamp.resistance = args[3].toDouble(); clamp.soc = args[4].toInt(); clamp.soh = args[5].toInt()
            return
        }
        val gatt = clampGatt ?: error("the clamp is not linked")
        standin.battery.BatteryClampLink.notify(gatt, when (args[1]) {
            "accepted" -> clamp.answerAccepted()
            "voltage" -> clamp.answerVoltage()
            "test" -> clamp.answerBatteryTest()
            else -> error("clamp answer accepted|voltage|test")
        })
    }

    /** The store: mall category|goods|soft|paid|link ... (see the commands above). */
    private fun mall(args: List<String>) {
        val mall = server.mall
        fun category(name: String) = (mall.classifies.firstOrNull { it.name == name } ?: error("no category $name")).id
        when (args[0]) {
            "category" -> mall.addClassify(args[1], args.getOrNull(2)?.let(::category) ?: 0)
            "goods" -> mall.addGoods(args.drop(3).joinToString(" "), category(args[2]), args[1].toDouble())
            "paid" -> mall.pay(args[1], args[2])
            "link" -> (mall.softs.lastOrNull { it.packageId == args[1] } ?: error("no soft ${args[1]}")).link = upload(args[2])
            "soft" -> mall.softs += standin.server.MallStandIn.Soft(args[1], args.drop(3).joinToString(" "), args[2].toDouble(), "1")
            "fit" -> (mall.goods.lastOrNull { it.name == args.drop(4).joinToString(" ") } ?: error("no goods ${args.drop(4)}")).fits += Triple(args[1], args[2], args[3])
            else -> error("mall category|goods|soft|paid|link ...")
        }
    }

    /** A file the back end serves (the firmware, a soft's download): the address it gives. */
    private fun upload(path: String) = File(path).let { server.saveFile(it.name, it.readBytes()) }

    /** User B on the IM stand-in's own client (a forum user too): peer <id> <name> | peer follow <id> | peer say <id> <text> | peer text */
    private fun peer(w: List<String>) {
        when (w[1]) {
            "say" -> (peer ?: error("no peer")).say(w[2], w[3])
            "follow" -> { val b = (peer ?: error("no peer")).id.toInt(); server.bbs.users[b]!!.follows += w[2].toInt()
                synchronized(server.bbs) { server.bbs.follows += standin.server.BbsStandIn.Follow(b, w[2].toInt(), System.currentTimeMillis()) } }
            "text" -> peer?.frames?.forEach { println(it) }
            "picture", "file", "video" -> File(w[3]).let { f -> val url = upload(w[3])
                // the phone's player plays a chat video, by its url, as 20 seconds of 1280x720 video (Robolectric's decodes none)
                if (w[1] == "video") {
                    org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                        org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(20_000, 0))
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(url, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(url, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
                }
                (peer ?: error("no peer")).say(w[2], when (w[1]) {
                "picture" -> "img[$url]"; "file" -> "file($url)[${f.name}][size:${f.length()}]"; else -> "mp4($url)[${f.name}][size:${f.length()}]" },
                mapOf("picture" to 101, "file" to 102, "video" to 104)[w[1]]!!) }
            "gallery", "files" -> RuntimeEnvironment.getApplication().let { app -> app.startActivity(Intent(app, if (w[1] == "files")
                com.evtavo.thinkim.ui.activity.FileListActivity::class.java else com.evtavo.thinkim.ui.activity.MediaWatchActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("toId", (peer ?: error("no peer")).id)) }
            else -> { server.bbs.users[w[1].toInt()] ?: server.bbs.addUser(w[1].toInt(), w[2]); peer = server.im.Client(w[1], w[2]) }
        }
    }

    /** What the picker hands back for [file]: a gallery asked for a video gives a content uri, typed by the phone (a file
     *  uri has no type: the chat took a picked video for a picture), else the file's uri. */
    private fun picked(file: File): android.net.Uri {
        if (asked?.type?.startsWith("video/") != true) return android.net.Uri.fromFile(file)
        val app = RuntimeEnvironment.getApplication()
        return androidx.core.content.FileProvider.getUriForFile(app, app.packageName, file)
            .also { shadowOf(app.contentResolver).registerInputStream(it, file.inputStream()) }
    }

    /** The status-bar notifications and the vibrator's last pattern. */
    private fun notifications() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.forEach {
            println("notification: ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}") }
        println("vibrated: ${shadowOf(app.getSystemService(android.os.Vibrator::class.java)).pattern?.joinToString()}")
    }

    /** The phone's open(2) as the app's framework calls reach it (BitmapFactory.decodeFile): Robolectric's took the
     *  permission bits for the access mode and made every path it was asked to read (a chat text tried as a picture). */
    @org.robolectric.annotation.Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
    class OpenAsAsked : org.robolectric.shadows.ShadowLinux() {
        @org.robolectric.annotation.Implementation
        override fun open(path: String, flags: Int, mode: Int): java.io.FileDescriptor =
            if (flags and android.system.OsConstants.O_ACCMODE != android.system.OsConstants.O_RDONLY) super.open(path, flags, mode)
            else try { java.io.RandomAccessFile(path, "r").fd } catch (e: java.io.IOException) { throw android.system.ErrnoException("open", android.system.OsConstants.ENOENT) }
    }

    /** A plain picture (a post's cover) written as [name] in the temp folder: its path. */
    private fun picture(name: String) = File(System.getProperty("java.io.tmpdir"), name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4A7FB5.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) } }.path

    /** Keys typed into the article editor's page (a WebView: Robolectric runs no script), after what it holds: each key's
     *  input event as the page reports it (its "RE" bridge's onChange with the editable block's HTML). */
    private fun typeInPage(editor: com.example.home_bbs_module.richEditor.RichEditor, text: String) {
        val page = shadowOf(editor).getJavascriptInterface("RE")
        val onChange = page.javaClass.getMethod("onChange", String::class.java).apply { isAccessible = true }
        val before = editor.html
        text.indices.forEach { onChange.invoke(page, before + android.text.TextUtils.htmlEncode(text.substring(0, it + 1))) }
    }

    private fun car(vehicle: ObdAdapterStandIn.Vehicle, args: List<String>) {
        when (args[0]) {
            "vin" -> vehicle.vin = args[1]
            "pid" -> vehicle.pids[args[1].uppercase()] = args.drop(2).joinToString(" ")
            "dtc" -> vehicle.storedDtcs.apply { clear(); addAll(args.drop(1)) }
            "pending" -> vehicle.pendingDtcs.apply { clear(); addAll(args.drop(1)) }
            "ignition" -> vehicle.ignitionOn = args[1] == "on"
            "freeze" -> vehicle.freezeFrame[args[1].uppercase()] = args.drop(2).joinToString(" ")
            "monitor" -> vehicle.monitors[args[1].uppercase()] = args.drop(2).joinToString(" ")
            "control" -> vehicle.controls[args[1].uppercase()] = args.drop(2).joinToString(" ")
            "protocol" -> vehicle.protocol = args[1]
            "o2" -> vehicle.o2Tests.getOrPut(args[2].uppercase()) { java.util.concurrent.ConcurrentHashMap() }[args[1].uppercase()] = args.drop(3).joinToString(" ")
            "calid" -> vehicle.info["04"] = "%02X ".format(args.size - 1) + args.drop(1).joinToString(" ") { id -> (id.take(16).padEnd(16, '\u0000')).map { "%02X".format(it.code) }.joinToString(" ") }
            "cvn" -> vehicle.info["06"] = "%02X ".format(args.size - 1) + args.drop(1).joinToString(" ") { it.chunked(2).joinToString(" ") }
            else -> error("car vin|pid|dtc|pending|ignition|freeze|monitor|control|protocol|o2|calid|cvn")
        }
    }

    /** The app's threads (Room, the BLE writer, PDF) run in real time: the looper's clock moves 100 ms per 20 ms. */
    private fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            ShadowLooper.idleMainLooper(minOf(left, 100), TimeUnit.MILLISECONDS)
            answerScans()
            answerDiscovery()
            keyboard()
            // the phone's speech engine reports itself ready to the app's new text-to-speech
            org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { it !== speech }
                ?.let { speech = it; spoken = 0; shadowOf(it).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS) }
            left -= 100
            Thread.sleep(20)
        }
    }

    /** The phone's soft keyboard: it comes up when a text field takes the focus (an input, the article editor's page, whose
     *  editable block takes it with the view) and goes when the focus leaves for no text field or the app hides it; the
     *  windows lay out again with it, their visible frame a keyboard shorter (the app's keyboard listeners read that). */
    private fun keyboard() {
        val activity = stack.lastOrNull()?.get() ?: return
        val imm = activity.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        val focus = activity.window.decorView.findFocus()
        if (focus !== focused) {
            focused = focus
            if (focus != null && (focus.onCheckIsTextEditor() || focus is com.example.home_bbs_module.richEditor.RichEditor)) imm.showSoftInput(focus, 0)
            else imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
        if (Keyboard.up != shadowOf(imm).isSoftInputVisible) {
            Keyboard.up = !Keyboard.up
            windows(activity).forEach { it.requestLayout() }
        }
    }

    private fun find(roots: List<View>, name: String): View {
        val id = roots.last().resources.getIdentifier(name, "id", BuildPackage)
        require(id != 0) { "no id named $name" }
        // a popup over the screen (XPopup: a child of the decor view, drawn over the page) takes it first
        val views = roots.flatMap { all(it) }.filter { it.id == id && it.isShown }
            .sortedByDescending { v -> generateSequence(v) { it.parent as? View }.any { it is com.lxj.xpopup.core.BasePopupView } }
        return views.firstOrNull { onScreen(it) } ?: views.firstOrNull() ?: error("no view $name on screen")
    }

    /** Shown and inside the screen (a pager's other pages are laid out beside it). */
    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** Clicks the view showing [text]: a list row through its list, else the nearest clickable view holding the text. */
    private fun tap(roots: List<View>, text: String) {
        val shown = roots.firstNotNullOfOrNull { r -> all(r).lastOrNull { onScreen(it) && it is TextView && it.text.toString().trim() == text } }
            // a title the view draws itself (the rankings' tabs): the title view takes the tap
            ?: roots.firstNotNullOfOrNull { r -> all(r).lastOrNull { onScreen(it) && (it as? ClipPagerTitleView)?.text == text } }
            ?: error("no text \"$text\" on screen")
        var v: View = shown
        while (true) {
            val parent = v.parent as? View
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position)); return
            }
            if (v.isClickable || parent == null || parent is RecyclerView) { v.performClick(); return }
            v = parent
        }
    }

    /** Long-presses the nearest long-clickable view holding [text] (a chat bubble's menu). */
    private fun longPress(roots: List<View>, text: String) {
        val shown = roots.firstNotNullOfOrNull { r -> all(r).lastOrNull { onScreen(it) && it is TextView && it.text.toString().trim() == text } }
            ?: error("no text \"$text\" on screen")
        generateSequence(shown) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
    }

    /** The back key to the window on top (a popup over the activity's view takes it first, as on a device). */
    private fun back(root: View) {
        val down = root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val up = root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        if (!down && !up) println("back: nothing took it")
    }

    private fun texts(view: View): List<String> = when {
        !onScreen(view) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ClipPagerTitleView -> listOf(view.text)
        else -> emptyList()
    }

    /** The activity's window with the dialogs and popups over it, each at its place on the screen. */
    private fun png(screen: View, roots: List<View>, file: File) {
        val bitmap = Bitmap.createBitmap(maxOf(screen.width, 1), maxOf(screen.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.reversed().forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        const val BuildPackage = "com.belrelix.welderen.df51"
        const val ClampName = "BST360"
        const val ClampAddress = "AA:BB:CC:DD:EE:01"

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Drive::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    /** A gas station the back end lists at a place (its coordinates as the app sends them: a fix's or a town's, or the
     *  same kept as floats): distance, rating, regular and diesel prices ("-": none), name. */
    private fun station(args: List<String>) {
        val (lat, lon) = args[0].toDouble() to args[1].toDouble()
        val row = mapOf("stationName" to args.drop(6).joinToString(" "), "distance" to args[2], "rating" to args[3], "openNow" to true,
            "fuelPrice" to listOf("REGULAR_UNLEADED" to args[4], "DIESEL" to args[5]).filter { it.second != "-" }.map { mapOf("type" to it.first, "price" to it.second) })
        for (key in setOf("$lat,$lon", "${lat.toFloat().toDouble()},${lon.toFloat().toDouble()}")) server.home.gasStations.merge(key, listOf(row)) { a, b -> a + b }
    }

    /** A country the fuel page's place picker lists under its continent: continent, country id, name. */
    private fun country(args: List<String>) {
        val country = mapOf("countryId" to args[1], "countryEnName" to args.drop(2).joinToString(" "))
        val i = server.home.continents.indexOfFirst { it["name"] == args[0] }
        if (i < 0) server.home.continents += mapOf("name" to args[0], "country" to listOf(country))
        else server.home.continents[i] = server.home.continents[i] + ("country" to (server.home.continents[i]["country"] as List<*> + country))
    }

    /** A window's visible frame, a keyboard's height (280 dp) shorter while the soft keyboard is up (see keyboard()). */
    @org.robolectric.annotation.Implements(className = "com.android.internal.policy.DecorView", isInAndroidSdk = false)
    class Keyboard : org.robolectric.shadows.ShadowViewGroup() {
        @org.robolectric.annotation.Implementation
        override fun getWindowVisibleDisplayFrame(outRect: android.graphics.Rect) {
            super.getWindowVisibleDisplayFrame(outRect)
            if (up) outRect.bottom -= (280 * RuntimeEnvironment.getApplication().resources.displayMetrics.density).toInt()
        }

        companion object {
            @Volatile var up = false
        }
    }

    /** The phone's geocoder: the towns named (`town`), the nearest at a position, and by name. */
    @org.robolectric.annotation.Implements(android.location.Geocoder::class)
    class Places {
        @org.robolectric.annotation.Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> =
            towns.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }.take(maxResults)

        @org.robolectric.annotation.Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<android.location.Address> =
            towns.filter { it.locality.equals(locationName, ignoreCase = true) }.take(maxResults)

        companion object {
            val towns = java.util.concurrent.CopyOnWriteArrayList<android.location.Address>()
        }
    }

    /** Robolectric's Bluetooth adapter, counting the app's discovery starts (a start while one runs restarts it). */
    @org.robolectric.annotation.Implements(BluetoothAdapter::class)
    class DiscoveringAdapter : org.robolectric.shadows.ShadowBluetoothAdapter() {
        @org.robolectric.annotation.Implementation
        override fun startDiscovery(): Boolean {
            starts++
            return super.startDiscovery()
        }

        companion object {
            @Volatile var starts = 0
        }
    }

    /**
     * Starts the app's back ends (BackEndStandIn.shared) inside the app's sandbox before the app is made: the app reads
     * its hosts as it starts, and the commands (account, mall ...) must fill the same server it talks to.
     */
    class Runner(type: Class<*>) : RobolectricTestRunner(type, defaultInjector().bind(org.robolectric.pluginapi.config.GlobalConfigProvider::class.java,
        // the phone's language, a start setting (-Dphone.language=de: a phone set to German starts the app in German)
        org.robolectric.pluginapi.config.GlobalConfigProvider { Config.Builder().setQualifiers(System.getProperty("phone.language", "")).build() }).build()) {
        override fun beforeTest(sandbox: org.robolectric.internal.bytecode.Sandbox, method: org.junit.runners.model.FrameworkMethod,
                                bootstrappedMethod: java.lang.reflect.Method) {
            val companion = sandbox.bootstrappedClass<Any>(standin.server.BackEndStandIn::class.java).getField("Companion").get(null)
            companion.javaClass.getMethod("getShared").invoke(companion)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}
