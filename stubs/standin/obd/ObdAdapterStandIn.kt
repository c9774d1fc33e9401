// Stand-in for the Bluetooth OBD adapter (a device): no adapter or car is attached on this machine. It is an
// ELM327 that answers AT commands and OBD-II requests (modes 01 to 09) from the vehicle state it is given, over CAN or
// a K-line protocol (ISO 9141-2, KWP), and the vendor's 55 AA frames: a VCI (sn set) answers its link check from its own state, a TPMS gun (2701 61 2C /
// 61 2D frames) reads the tyre sensors it is given, and any frame from the answers it is given. It reads what the app writes from one stream
// and writes its replies to another (under Robolectric: a ShadowBluetoothSocket's output sink and input feeder). Its
// Bluetooth module takes a firmware flash sent as XMODEM (128-byte blocks, CRC-16/XMODEM): good blocks are ACKed, a bad
// one NAKed, and at the end (EOT) the image received is its module firmware. A VCI's boot loader takes its download
// firmware (55 AA 2407, 2502/2503, 2402, 2403 blocks, 2404 MD5), kept once the MD5 sent is the image's.
package standin.obd

import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ObdAdapterStandIn(private var requests: InputStream, private var answers: OutputStream) : Runnable {

    /** What the car behind the adapter holds. */
    class Vehicle {
        /** Mode 01 data bytes per PID, as hex ("0D" to "32" is 50 km/h); the support bitmaps follow from them. */
        val pids = ConcurrentHashMap<String, String>()
        /** Mode 02 freeze frame 00: data bytes per PID. */
        val freezeFrame = ConcurrentHashMap<String, String>()
        /** Mode 03 codes ("P0133"); mode 04 clears them with the pending ones, the freeze frame and PID 01's MIL and count. */
        val storedDtcs = CopyOnWriteArrayList<String>()
        /** Mode 07 codes. */
        val pendingDtcs = CopyOnWriteArrayList<String>()
        /** Mode 06 test results per monitor id (MID), CAN form: TID, unit/scaling id, value, min, max ("80 0B 01 F4 01 2C 03 20": 0.5 V in 0.3..0.8). */
        val monitors = ConcurrentHashMap<String, String>()
        /** Mode 08 control answers per test id ("01" to "00 00 00 00 00": the EVAP leak test accepted). */
        val controls = ConcurrentHashMap<String, String>()
        /** Mode 05 O2 sensor test results: per sensor ("01": bank 1 sensor 1) the data bytes per test id. */
        val o2Tests = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()
        /** Mode 09 answers beyond the VIN per infotype ("04" calibration ids, "06" CVNs): the item count, then the items. */
        val info = ConcurrentHashMap<String, String>()
        var vin = "1G1JC5444R7252367"
        /** AT RV reading. */
        var voltage = "12.6V"
        /** The protocol the car speaks, as AT DPN numbers it: 6 (CAN 11 bit), 7 (CAN 29 bit), 3 (ISO 9141-2), 4 or 5 (KWP). */
        var protocol = "6"
        /** False: the ignition is off, requests get "UNABLE TO CONNECT". */
        var ignitionOn = true
    }

    val vehicle = Vehicle()
    var version = "ELM327 v1.5"
    /** AT @1. */
    var description = "OBDII to RS232 Interpreter"
    /** A vendor VCI's serial (its Bluetooth name), for its 55 AA answers; null: a plain ELM327, no answers of its own. */
    var sn: String? = null
    var bootVersion = "BOOT V1.00"
    var downloadVersion = "V1.00"
    var deviceId = "000000000001"
    /** 55 AA answers per command word (0x2103 ...), before the VCI's own; a frame answered by neither gets no answer. */
    val frames = ConcurrentHashMap<Int, ByteArray>()
    /** A TPMS gun's tyre sensor: its ID (8 hex digits), pressure, temperature and battery. */
    class Sensor(val id: String, val kPa: Int, val celsius: Int, val batteryLow: Boolean = false)
    /** As a TPMS gun: the sensor at each tyre position (1 front left, 2 front right, 3 rear right, 4 rear left, ...). */
    val sensors = ConcurrentHashMap<Int, Sensor>()
    /** The tyre the gun is at, and the counter of the order its readings answer. */
    private var tyre = 1
    private var gunCounter: Byte = 0
    /** Every request line and frame taken in, in order (frames as hex). */
    val received = CopyOnWriteArrayList<String>()

    private var echo = true
    private var headers = false
    private var spaces = true
    private var linefeeds = false
    private var autoProtocol = true
    private var searched = false
    private var fixedProtocol = "0"
    /** The VCI's mode (2109): 0 diagnosis, 8 ELM327. */
    private var mode = 0
    /** The download firmware: the last image its boot loader took whole (MD5 checked); null: the one it was made with. */
    @Volatile var downloadFirmware: ByteArray? = null
    /** The boot loader (2407 enters it, 2505 resets out of it): the seed 2502 gave, unlocked by 2503, the image 2402 began. */
    private var boot = false
    private var seed = ByteArray(0)
    private var unlocked = false
    private var image: ByteArray? = null

    fun start(): ObdAdapterStandIn {
        Thread(this, "ObdAdapterStandIn").apply { isDaemon = true }.start()
        return this
    }

    /** The Bluetooth module's firmware: the last image flashed to it (null: the one it was made with). */
    @Volatile var moduleFirmware: ByteArray? = null
    /** The XMODEM transfer under way: the blocks taken and the number of the next. */
    private val flashed = java.io.ByteArrayOutputStream()
    private var nextBlock = 1

    /** A new connection of the app (the last one closed), answered from the same state. */
    fun accept(requests: InputStream, answers: OutputStream): ObdAdapterStandIn {
        this.requests = requests
        this.answers = answers
        flashed.reset()
        nextBlock = 1
        return start()
    }

    override fun run() {
        val line = StringBuilder()
        val requests = requests
        try {
            while (true) {
                val b = requests.read()
                if (b < 0) return
                if (b == SOH && line.isEmpty()) {
                    block()
                } else if (b == EOT && line.isEmpty()) {
                    // the end of a flash: the padding of the last block is not the image's
                    val image = flashed.toByteArray()
                    moduleFirmware = image.copyOf(image.indexOfLast { it != PAD } + 1)
                    flashed.reset()
                    nextBlock = 1
                    answer(ACK)
                } else if (b == 0x55 && line.isEmpty()) {
                    frame()
                } else if (b == '\r'.code) {
                    val text = line.toString()
                    line.setLength(0)
                    if (text.isNotBlank()) {
                        received.add(text)
                        reply(text, answer(text.replace(" ", "").uppercase()))
                    }
                } else if (b != '\n'.code) {
                    line.append(b.toChar())
                }
            }
        } catch (e: Exception) {
            // link closed
        }
    }

    private fun reply(request: String, lines: List<String>) {
        val eol = if (linefeeds) "\r\n" else "\r"
        val out = StringBuilder()
        if (echo) out.append(request).append(eol)
        lines.forEach { out.append(it).append(eol) }
        out.append(eol).append('>')
        answers.write(out.toString().toByteArray())
        answers.flush()
    }

    private fun answer(cmd: String): List<String> {
        if (cmd.startsWith("AT")) return at(cmd.substring(2))
        if (!cmd.all { it in "0123456789ABCDEF" } || cmd.length < 2) return listOf("?")
        // an odd last digit is the number of answers to wait for
        val hex = if (cmd.length % 2 == 1) cmd.dropLast(1) else cmd
        if (!vehicle.ignitionOn || !autoProtocol && fixedProtocol != vehicle.protocol) return listOf("UNABLE TO CONNECT")
        val lines = mutableListOf<String>()
        if (autoProtocol && !searched) lines.add("SEARCHING...")
        searched = true
        val data = obd(hex.chunked(2)) ?: return lines + "NO DATA"
        return lines + format(data)
    }

    private fun at(c: String): List<String> = when {
        c == "Z" -> { echo = true; headers = false; spaces = true; linefeeds = false; autoProtocol = true; searched = false; listOf("", version) }
        c == "I" -> listOf(version)
        c == "@1" -> listOf(description)
        c == "RV" -> listOf(vehicle.voltage)
        c == "DPN" -> listOf((if (autoProtocol) "A" else "") + vehicle.protocol)
        c == "DP" -> listOf((if (autoProtocol) "AUTO, " else "") + (mapOf("3" to "ISO 9141-2", "4" to "ISO 14230-4 (KWP 5BAUD)",
            "5" to "ISO 14230-4 (KWP FAST)", "7" to "ISO 15765-4 (CAN 29/500)")[vehicle.protocol] ?: "ISO 15765-4 (CAN 11/500)"))
        c.matches(Regex("E[01]")) -> { echo = c[1] == '1'; listOf("OK") }
        c.matches(Regex("H[01]")) -> { headers = c[1] == '1'; listOf("OK") }
        c.matches(Regex("S[01]")) -> { spaces = c[1] == '1'; listOf("OK") }
        c.matches(Regex("L[01]")) -> { linefeeds = c[1] == '1'; listOf("OK") }
        c.startsWith("SP") || c.startsWith("TP") -> {
            val p = c.substring(2).removePrefix("A")
            autoProtocol = p == "0" || c.substring(2).startsWith("A")
            fixedProtocol = p
            searched = false
            listOf("OK")
        }
        c.matches(Regex("(M[01]|ST[0-9A-F]{1,2}|AT[0-2]|D|WS|AL|NL|CAF[01]|CFC[01]|SH.*|CRA.*)")) -> listOf("OK")
        else -> listOf("?")
    }

    /** The answer bytes of one request, or null for NO DATA. */
    private fun obd(req: List<String>): List<String>? {
        val mode = req[0]
        return when (mode) {
            "01" -> if (req.size < 2) null else pid("41", req[1], vehicle.pids)
            "02" -> if (req.size < 2) null else pid("42", req[1], vehicle.freezeFrame)?.let { it.take(2) + "00" + it.drop(2) }
            "03" -> dtcs("43", vehicle.storedDtcs)
            "05" -> if (req.size < 3) null else pid("45", req[1], vehicle.o2Tests[req[2]] ?: emptyMap())?.let { it.take(2) + req[2] + it.drop(2) }
            "07" -> dtcs("47", vehicle.pendingDtcs)
            "06" -> if (req.size < 2) null else pid("46", req[1], vehicle.monitors)
            "08" -> if (req.size < 2) null else pid("48", req[1], vehicle.controls)
            "04" -> { vehicle.storedDtcs.clear(); vehicle.pendingDtcs.clear(); vehicle.freezeFrame.clear()
                vehicle.pids.computeIfPresent("01") { _, b -> "00" + b.trim().substring(2) } // the MIL off, no codes
                listOf("44") }
            "09" -> when (req.getOrNull(1)) {
                null -> null
                "02" -> listOf("49", "02", "01") + vehicle.vin.map { "%02X".format(it.code) }
                else -> pid("49", req[1], vehicle.info + ("02" to ""))
            }
            else -> listOf("7F", mode, "11")
        }
    }

    private fun pid(answer: String, pid: String, values: Map<String, String>): List<String>? {
        val n = pid.toInt(16)
        if (n % 32 == 0) {
            // support bitmap of pids n+1 .. n+32; the last bit says a higher range exists
            val have = values.keys.map { it.toInt(16) }
            var bits = 0L
            for (p in have) if (p in n + 1..n + 32) bits = bits or (1L shl (32 - (p - n)))
            if (have.any { it > n + 32 }) bits = bits or 1L
            if (bits == 0L && n != 0) return null
            return listOf(answer, pid) + (3 downTo 0).map { "%02X".format((bits shr (8 * it)) and 0xFF) }
        }
        val data = values[pid] ?: return null
        return listOf(answer, pid) + data.replace(" ", "").chunked(2)
    }

    private fun dtcs(answer: String, codes: List<String>): List<String> {
        val bytes = codes.flatMap { code ->
            val first = "PCBU".indexOf(code[0]) * 4 + code[1].digitToInt()
            listOf("%X%s".format(first, code[2]), code.substring(3, 5))
        }
        return listOf(answer, "%02X".format(codes.size)) + bytes
    }

    /** The answer as the adapter prints it: CAN frames of the first ECU, with or without headers. */
    private fun format(data: List<String>): List<String> {
        if (vehicle.protocol !in listOf("6", "7")) return kLine(data)
        val id = if (vehicle.protocol == "7") "18 DA F1 10" else "7E8"
        val sep = if (spaces) " " else ""
        val frames = if (data.size <= 7) {
            listOf(listOf("%02X".format(data.size)) + data)
        } else {
            val first = listOf("10", "%02X".format(data.size)) + data.take(6)
            listOf(first) + data.drop(6).chunked(7).mapIndexed { i, part -> listOf("%X".format(0x21 + i % 16)) + part }
        }
        return frames.map { f -> if (headers) (listOf(if (spaces) id else id.replace(" ", "")) + f).joinToString(sep) else f.drop(if (f[0] == "10") 2 else 1).joinToString(sep) }
    }

    /** A K-line answer (ISO 9141-2: header 48 6B 10; KWP: 8n F1 10), a frame of at most 7 bytes and a checksum (the sum of
     *  its bytes) each: stored codes 3 to a frame, no count; mode 09 in parts of 4 bytes numbered from 1, no item count. */
    private fun kLine(data: List<String>): List<String> {
        val frames = when (data[0]) {
            "43", "47" -> data.drop(2).chunked(6).ifEmpty { listOf(emptyList()) }.map { listOf(data[0]) + it + List(6 - it.size) { "00" } }
            "49" -> data.drop(if (data[1] == "00") 2 else 3).let { List((4 - it.size % 4) % 4) { "00" } + it }.chunked(4)
                .mapIndexed { i, part -> listOf("49", data[1], "%02X".format(i + 1)) + part }
            else -> listOf(data)
        }
        return frames.map { f ->
            val framed = (if (vehicle.protocol == "3") listOf("48", "6B", "10") else listOf("%02X".format(0x80 + f.size), "F1", "10")) + f
            (if (headers) framed + "%02X".format(framed.sumOf { it.toInt(16) } and 0xFF) else f).joinToString(if (spaces) " " else "")
        }
    }

    /** One 55 AA frame: 55 AA F0 F8, length, counter, command word, data, XOR; answered 55 AA F8 F0 ... */
    private fun frame() {
        if (requests.read() != 0xAA) return
        val head = ByteArray(4) { requests.read().toByte() }
        val len = ((head[2].toInt() and 0xFF) shl 8) or (head[3].toInt() and 0xFF)
        val rest = ByteArray(len + 1) { requests.read().toByte() }
        val frame = byteArrayOf(0x55, 0xAA.toByte()) + head + rest
        received.add(frame.joinToString("") { "%02x".format(it) })
        if (len < 3) return
        val word = ((frame[7].toInt() and 0xFF) shl 8) or (frame[8].toInt() and 0xFF)
        val data = frames[word] ?: gun(word, frame[6], rest.copyOfRange(3, len)) ?: vci(word, rest.copyOfRange(3, len)) ?: return
        answers.write(answerFrame(frame[6], word + 0x4000, data))
        answers.flush()
    }

    /** As a TPMS gun, 2701: 61 2C and the engine's request (its length (2 bytes), 01, the screen, the tyre): the sensor of
     *  that tyre read (none there: no answer); 61 2D, the tyre picked on the screen (tab + 1 and the tyre, a digit each,
     *  then 00 02 00): 00, the gun is at that tyre, its readings answer that order. */
    private fun gun(word: Int, counter: Byte, data: ByteArray): ByteArray? {
        if (word != 0x2701 || data.size < 3 || data[0] != 0x61.toByte()) return null
        gunCounter = counter
        return when (data[1].toInt()) {
            0x2C -> { tyre = data[data.size - 1].toInt(); reading() }
            0x2D -> { tyre = data[2].toInt() and 0x0F; byteArrayOf(0) }
            else -> null
        }
    }

    /** The sensor at the gun's tyre: 61 2C, the position, its ID (4 bytes), kPa (2), °C (1), battery (1 normal, 0 low). */
    private fun reading(): ByteArray? {
        val s = sensors[tyre] ?: return null
        return byteArrayOf(0x61, 0x2C, tyre.toByte()) + s.id.chunked(2).map { it.toInt(16).toByte() } +
            byteArrayOf((s.kPa shr 8).toByte(), s.kPa.toByte(), s.celsius.toByte(), if (s.batteryLow) 0 else 1)
    }

    /** The user pulls the gun's trigger at its tyre: the sensor read is sent under the last order's counter. */
    fun trigger() {
        val data = reading() ?: return
        synchronized(answers) { answers.write(answerFrame(gunCounter, 0x6701, data)); answers.flush() }
    }

    /** The VCI's answer from its state: 2505 reset, 2109 mode (00 asks it; 08 sets ELM327), 2129 ELM327 mode, 2133 the
     *  serial, 2103 serial and device id, 2105 boot and download versions, 2127 the VIN; its boot loader's download: 2114
     *  the state (00 in boot mode), 2407 boot mode, 2502 a seed, 2503 the seed back unlocks, 2402 the file's length (the
     *  image erased, FF), 2403 a block at its address, 2404 the file's MD5: the image's, it is the download firmware. */
    private fun vci(word: Int, data: ByteArray): ByteArray? {
        val sn = sn ?: return null
        fun records(vararg texts: String) = texts.flatMap { val b = it.toByteArray() + 0
            listOf((b.size shr 8).toByte(), b.size.toByte()) + b.toList() }.toByteArray()
        fun int(at: Int) = (0 until 4).fold(0) { n, i -> (n shl 8) or (data[at + i].toInt() and 0xFF) }
        fun status(ok: Boolean) = byteArrayOf(if (ok) 0 else 1)
        return when (word) {
            0x2505 -> { mode = 0; boot = false; unlocked = false; byteArrayOf(0) }
            0x2114 -> status(boot)
            0x2407 -> { boot = true; status(true) }
            0x2502 -> if (boot) kotlin.random.Random.nextBytes(4).also { seed = it } else ByteArray(0)
            0x2503 -> { unlocked = boot && data.contentEquals(seed); status(unlocked) }
            0x2402 -> status(unlocked && data.size > 4).also { if (it[0].toInt() == 0) image = ByteArray(int(0)) { -1 } }
            0x2403 -> status(image?.takeIf { data.size > 4 && int(0) + data.size - 4 <= it.size }
                ?.let { data.copyInto(it, int(0), 4) } != null)
            0x2404 -> status(image?.takeIf { data.size > 2 && String(data, 2, data.size - 3).equals(java.security.MessageDigest
                .getInstance("MD5").digest(it).joinToString("") { b -> "%02x".format(b) }, true) }?.also { downloadFirmware = it; image = null } != null)
            0x2109 -> if (data.isEmpty() || data[0].toInt() == 0) byteArrayOf(mode.toByte(), 0) else { mode = data[0].toInt(); byteArrayOf(0, 0) }
            0x2129 -> { mode = 8; byteArrayOf(0, 0) }
            0x2133 -> byteArrayOf(0) + sn.toByteArray() + 0
            0x2103 -> records(sn, deviceId)
            0x2105 -> records(bootVersion, downloadVersion)
            0x2127 -> vehicle.vin.toByteArray() + 0
            else -> null
        }
    }

    /** One XMODEM block (after its SOH): the block number, its complement, 128 bytes, the CRC (high byte first). The
     *  next block is kept and ACKed, a repeat of the last only ACKed (its ACK was lost); a bad number or CRC is NAKed. */
    private fun block() {
        val block = ByteArray(132) { requests.read().toByte() }
        val number = block[0].toInt() and 0xFF
        val data = block.copyOfRange(2, 130)
        val crc = ((block[130].toInt() and 0xFF) shl 8) or (block[131].toInt() and 0xFF)
        val good = (block[1].toInt() and 0xFF) == number xor 0xFF && crc == crc16(data)
        if (good && number == nextBlock and 0xFF) {
            flashed.write(data)
            nextBlock++
        }
        answer(if (good && (number == nextBlock - 1 and 0xFF)) ACK else NAK)
    }

    private fun answer(b: Int) {
        synchronized(answers) { answers.write(b); answers.flush() }
    }

    /** CRC-16/XMODEM: polynomial 1021, from 0, high bit first. */
    private fun crc16(data: ByteArray): Int {
        var crc = 0
        for (byte in data) {
            for (bit in 7 downTo 0) {
                val top = (crc shr 15) xor ((byte.toInt() shr bit) and 1)
                crc = (crc shl 1) and 0xFFFF
                if (top == 1) crc = crc xor 0x1021
            }
        }
        return crc
    }

    companion object {
        private const val SOH = 0x01
        private const val EOT = 0x04
        private const val ACK = 0x06
        private const val NAK = 0x15
        private const val PAD: Byte = 0x1A

        fun answerFrame(counter: Byte, word: Int, data: ByteArray): ByteArray {
            val len = 3 + data.size
            val f = ByteArray(len + 7)
            f[0] = 0x55; f[1] = 0xAA.toByte(); f[2] = 0xF8.toByte(); f[3] = 0xF0.toByte()
            f[4] = (len shr 8).toByte(); f[5] = len.toByte(); f[6] = counter
            f[7] = (word shr 8).toByte(); f[8] = word.toByte()
            System.arraycopy(data, 0, f, 9, data.size)
            var x = 0
            for (i in 2 until f.size - 1) x = x xor f[i].toInt()
            f[f.size - 1] = x.toByte()
            return f
        }
    }
}
