package app.obd.pid2

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PID
import com.belrelix.welderen.elm327.bean.PIDW
import org.robolectric.RuntimeEnvironment

/** Feeds a raw ELM327 reply to the registry of its mode the way PidDataJob does: hex bytes after the header. */
object ObdReply {
    val ctx: Context get() = RuntimeEnvironment.getApplication()

    fun decode(mode: String, pid: String, reply: String, header: Int = 2, registry: ResolverRegistry = PidFormatter.modeResolvers[mode]!!, lastEcu: Boolean = false): PIDW {
        val pidw = PIDW(PID(pid))
        pidw.setEcu(null, lastEcu)
        registry.resolveAll(ctx, listOf(pidw))
        val bytes = reply.trim().split(" ").drop(header).map { it.trim().toInt(16) }
        registry.resolve(ctx, pidw.setParam(bytes, mode))
        return pidw
    }

    /** A multi-line CAN reply as the adapter prints it: a length line, then frames "n: bytes". */
    fun canFrames(vararg lines: String): String =
        lines.drop(1).joinToString(" ") { it.substringAfter(":").trim() }

    fun PIDW.field(eid: String, son: String? = null): IVal = getPIDV(eid, son)!!.getIVal(null)
}
