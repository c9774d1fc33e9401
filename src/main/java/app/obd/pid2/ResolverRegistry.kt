/*
 * Base class for the per-mode PID tables. Subclasses fill a LinkedHashMap from PID string to
 * PidDataHub through register, and callers pass PIDW requests through it. resolve looks up the
 * resolver for one request, attaches it to the request, copies the request's integer parameters
 * into the resolver's fields, runs tearDown and detaches it again. resolveAll only calls setUp for
 * each request that has a resolver. One PidDataHub object serves every request for its pid, so
 * values written into its fields carry over between calls.
 */
package app.obd.pid2

import android.content.Context

import app.sensor.PidDataHub

import com.belrelix.welderen.elm327.bean.PIDW

abstract class ResolverRegistry {
    val resolvers = LinkedHashMap<String, PidDataHub>()

    fun getResolver(pid: String): PidDataHub? {
        return resolvers[pid]
    }

    fun isSupported(pid: String): Boolean {
        return getResolver(pid) != null
    }

    /**
     * A second registration for the same pid replaces the earlier resolver.
     */
    fun register(baseResolver: PidDataHub) {
        resolvers[baseResolver.pid] = baseResolver
    }

    fun resolve(ctx: Context, pidw: PIDW) {
        // A request whose pid is not registered returns here with pidw.resolver untouched and no
        // resolver method called.
        val resolver = resolvers[pidw.pid()] ?: return
        pidw.resolver = resolver
        // Copy the parameter slots onto the resolver before it runs
        val p = pidw.param
        // When param is null, the resolver's fields keep whatever the previous request for this
        // pid wrote.
        if (p != null) {
            // Slots 0 to 22 fill extraD through extraZ, and slots 23 to 40 fill slotA through
            // slotR. For example, slot 23 lands in slotA.
            resolver.extraD = p.getIntAt(0)
            resolver.extraE = p.getIntAt(1)
            resolver.extraF = p.getIntAt(2)
            resolver.extraG = p.getIntAt(3)
            resolver.extraH = p.getIntAt(4)
            resolver.extraI = p.getIntAt(5)
            resolver.extraJ = p.getIntAt(6)
            resolver.extraK = p.getIntAt(7)
            resolver.extraL = p.getIntAt(8)
            resolver.extraM = p.getIntAt(9)
            resolver.extraN = p.getIntAt(10)
            resolver.extraO = p.getIntAt(11)
            resolver.extraP = p.getIntAt(12)
            resolver.extraQ = p.getIntAt(13)
            resolver.extraR = p.getIntAt(14)
            resolver.extraS = p.getIntAt(15)
            resolver.extraT = p.getIntAt(16)
            resolver.extraU = p.getIntAt(17)
            resolver.extraV = p.getIntAt(18)
            resolver.extraW = p.getIntAt(19)
            resolver.extraX = p.getIntAt(20)
            resolver.extraY = p.getIntAt(21)
            resolver.extraZ = p.getIntAt(22)
            resolver.slotA = p.getIntAt(23)
            resolver.slotB = p.getIntAt(24)
            resolver.slotC = p.getIntAt(25)
            resolver.slotD = p.getIntAt(26)
            resolver.slotE = p.getIntAt(27)
            resolver.slotF = p.getIntAt(28)
            resolver.slotG = p.getIntAt(29)
            resolver.slotH = p.getIntAt(30)
            resolver.slotI = p.getIntAt(31)
            resolver.slotJ = p.getIntAt(32)
            resolver.slotK = p.getIntAt(33)
            resolver.slotL = p.getIntAt(34)
            resolver.slotM = p.getIntAt(35)
            resolver.slotN = p.getIntAt(36)
            resolver.slotO = p.getIntAt(37)
            resolver.slotP = p.getIntAt(38)
            resolver.slotQ = p.getIntAt(39)
            resolver.slotR = p.getIntAt(40)
            p.getIntAt(41)
            p.getIntAt(42)
        }
        resolver.tearDown(ctx, pidw)
        // The reference is cleared only after tearDown returns; if tearDown throws, pidw still
        // points at the resolver.
        pidw.resolver = null
    }

    fun resolveAll(ctx: Context, pidws: List<PIDW>) {
        for (pidw in pidws) {
            // Unlike resolve, this neither copies parameters nor sets pidw.resolver. Requests with
            // an unsupported pid are skipped, and the rest are handled in list order.
            val resolver = resolvers[pidw.pid()] ?: continue
            resolver.setUp(ctx, pidw)
        }
    }

}
