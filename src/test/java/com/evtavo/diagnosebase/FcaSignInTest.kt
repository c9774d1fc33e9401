package com.evtavo.diagnosebase

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evtavo.diagnosebase.basic.logic.TransDiagInfoLogic
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.view.FCALoginDialog
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.engine.Sessions
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor
import java.time.Duration

/**
 * The FCA-account sign-in of the America region: the engine asks for the FCA login (Secure Gateway), the
 * user picks America, types the account and taps Log in; the app takes its AutoAuth tool keys from its config host and
 * signs in at AutoAuth (the FCA stand-in, on the back-end stand-in's server): the engine gets the unlock answer; a wrong
 * password is refused with the sign-in error (the login stays for another try).
 */
@RunWith(RobolectricTestRunner::class)
class FcaSignInTest {

    private var controller: ActivityController<SessionHost>? = null

    @After
    fun endSession() {
        freshFcaLogic()
        Sessions.end(controller)
        // what a sign-in keeps in the app's settings (a fresh process has none)
        listOf("FCA_LOGIN_TIMESTAMP_KEY", "FCA_LOGIN_EXPIRES_KEY", "FCA_LOGIN_USERNAME_USA", "FCA_LOGIN_PASSWORD_USA", "FCA_LOGIN_IDTOKEN",
            "FCA_LOGIN_REFRESH_TOKEN", "fca_uuid_key", "fca_uuid_value").forEach { SPUtils.getInstance().remove(it) }
        BackEndStandIn.shared.fca.users.clear()
    }

    /** The session logic keeps its FCA sign-in (region, tokens, login dialog) in a static: none in a fresh process. */
    private fun freshFcaLogic() {
        TransDiagInfoLogic.clearDiaglog()
        TransDiagInfoLogic::class.java.getDeclaredField("fcaLogicUtils").apply { isAccessible = true }.set(null, null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Secure Gateway chosen in a session of a vehicle whose engine asks for the FCA login: the login dialog, America picked. */
    private fun loginForAmerica(): FCALoginDialog {
        freshFcaLogic()
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","fca":[{"funType":1}]}]}""")
        for (title in listOf("Engine", "Secure Gateway")) {
            val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            menu.layout(0, 0, 1080, 1920)
            (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text.toString() == title }.performClick()
            idle()
        }
        val login = ShadowDialog.getLatestDialog() as FCALoginDialog
        login.findViewById<EditText>(R.id.edit_select_region).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 50f, 0))
        idle()
        val regions = shadowOf(controller!!.get().application).latestPopupWindow.contentView.findViewById<ListView>(R.id.listView1)
        regions.performItemClick(regions.adapter.getView(0, null, regions), 0, 0) // America
        idle()
        return login
    }

    /** Types the account and taps Log in (the dialog's buttons take no second tap within 1.5 s: CommonUtils.isFastClick). */
    private fun logIn(login: FCALoginDialog, user: String, password: String) {
        login.findViewById<EditText>(R.id.edit_fca_account).setText(user)
        login.findViewById<EditText>(R.id.edit_fca_password).setText(password)
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        login.findViewById<View>(R.id.btn_ok).performClick()
    }

    private fun shownMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString()

    @Test
    fun americaSignInUnlocksTheGatewayAndAWrongPasswordIsRefused() {
        BackEndStandIn.shared.fca.users["tech@dealer.example"] = "s3cret"
        val login = loginForAmerica()

        logIn(login, "tech@dealer.example", "wrong")
        waitFor("the sign-in refused") { shownMessage() == login.context.getString(R.string.diag_login_error_content) }
        assertEquals(0, BackEndStandIn.shared.fca.tokens.size)

        // Retry: the login again, the right password this time
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.button_1).performClick() // Retry
        idle()
        logIn(login, "tech@dealer.example", "s3cret")
        waitFor("the engine's answer") { shownMessage() == "Secure gateway unlocked" }
        assertFalse(login.isShowing) // signed in: the login is done (its Skip would lock the gateway again)
        assertEquals(listOf("tech@dealer.example"), BackEndStandIn.shared.fca.tokens.values.toList())
    }

    /** The region list ends with Other, which needs no FCA account (its fields go); its last entry was EvtaVo, which set
     *  up Other outside SN mode, while in SN mode Other was not listed. */
    @Test
    fun theRegionListEndsWithOtherWhichNeedsNoAccount() {
        val login = loginForAmerica()
        login.findViewById<EditText>(R.id.edit_select_region).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 50f, 0))
        idle()
        val regions = shadowOf(controller!!.get().application).latestPopupWindow.contentView.findViewById<ListView>(R.id.listView1)
        val last = regions.adapter.count - 1
        regions.performItemClick(regions.adapter.getView(last, null, regions), last, 0)
        idle()
        assertEquals(listOf("Other", 0, View.GONE), listOf(login.findViewById<EditText>(R.id.edit_select_region).text.toString(),
            login.region, login.findViewById<View>(R.id.edit_fca_account).visibility))
    }
}
