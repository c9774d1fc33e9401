// Stand-in for the TPMS handheld BLE tool (a device): it answers the app's 55AA frames from the sensor
// state it is given. Its GATT service is what BleCore looks for; a test hands `notifier` the way to send
// a notification (e.g. Robolectric's ShadowBluetoothGatt.writeIncomingCharacteristic).
package standin.tpms

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import java.util.UUID

class TpmsToolStandIn(val name: String = "TPMS0001", val address: String = "11:22:33:44:55:66") {
    /** One tyre sensor: id, pressure (kPa), temperature (°C) and voltage (0.1 V). */
    class Sensor(var id: Long, var pressure: Int, var temperature: Int, var voltage: Int = 30)

    /** Sensors by tyre position 1..8. */
    val sensors = mutableMapOf<Int, Sensor>()
    var version = listOf("TPMS-TOOL", "V1.16", "V1.00")
    /** Every frame the tool took in, as hex. */
    val received = mutableListOf<String>()
    /** Sends one notification frame to the app. */
    var notifier: (ByteArray) -> Unit = {}
    /** 1: activate mode, 2: programme mode. */
    var mode = 0
        private set
    private val handler = Handler(Looper.getMainLooper())

    val notifyCharacteristic = BluetoothGattCharacteristic(NOTIFY_UUID,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
        addDescriptor(BluetoothGattDescriptor(CCC_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /**
     * The write characteristic: whatever the app writes is answered a moment later. The app sets the value and writes
     * on a worker thread and only then notes the frame it awaits an answer to (TpmsGunBleWriteApi: the write result's
     * callback), dropping answers that come before; a real tool's answer comes over the air after that, so an answer
     * here waits until the writing thread is out of BleInstance.write (the main looper may run ahead of it).
     */
    val writeCharacteristic = object : BluetoothGattCharacteristic(WRITE_UUID,
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
        override fun setValue(value: ByteArray?): Boolean {
            val answers = value?.let { answer(it) }.orEmpty()
            val writer = Thread.currentThread()
            answers.forEachIndexed { i, a -> handler.postDelayed({ awaitWritten(writer); notifier(a) }, REPLY_DELAY * (i + 1)) }
            return super.setValue(value)
        }
    }

    private fun awaitWritten(writer: Thread) {
        if (writer === Thread.currentThread()) return
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end &&
            writer.stackTrace.any { it.className == WRITE_CALL && it.methodName == "write" }) Thread.sleep(1)
    }

    val service = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(notifyCharacteristic)
        addCharacteristic(writeCharacteristic)
    }

    /** The tool's answers to one frame; a frame with a wrong header, length or checksum gets none. */
    fun answer(frame: ByteArray): List<ByteArray> {
        received.add(hex(frame))
        if (frame.size < 10 || frame[0] != 0x55.toByte() || frame[1] != 0xAA.toByte()) return emptyList()
        val len = (u(frame[4]) shl 8) or u(frame[5])
        if (frame.size != len + 7 || xor(frame, 2, frame.size - 1) != frame[frame.size - 1]) return emptyList()
        val counter = frame[6]
        val w1 = u(frame[7])
        val w2 = u(frame[8])
        val data = frame.copyOfRange(9, frame.size - 1)
        fun reply(vararg payload: Int) = listOf(frame(counter, w1 or 0x40, w2, bytes(*payload)))
        return when ((w1 shl 8) or w2) {
            0x2105 -> listOf(frame(counter, 0x61, 0x05, versionPayload()))
            0x2133 -> listOf(frame(counter, 0x61, 0x33, name.toByteArray()))
            0x2701 -> tpmsCommand(counter, data)
            // firmware: connect to the lower computer (02) gives 02 and a 4-byte code; verify echoes the code's first byte
            0x2502 -> if (data.isEmpty()) emptyList() else reply(u(data[0]), *verificationCode.map { u(it) }.toIntArray())
            0x2503 -> if (data.isEmpty()) emptyList() else reply(u(data[0]), if (data.size == 5 && data.copyOfRange(1, 5).contentEquals(verificationCode)) 0 else 1)
            0x2402 -> firmwareInfo(data).let { reply(if (it) 0 else 1) }
            0x2403 -> firmwareData(data).let { reply(if (it) 0 else 1) }
            // random number (the reset path's firmware lookup): a 2-byte length, then the bytes the tool draws
            0x2405 -> kotlin.random.Random.nextBytes(8).let { r -> reply(r.size shr 8, r.size and 0xff, *r.map { u(it) }.toIntArray()) }
            0x2404 -> reply(if (firmware != null && String(data).equals(md5(firmware!!), true)) 0 else 1)
            else -> reply(0x00)
        }
    }

    private fun tpmsCommand(counter: Byte, data: ByteArray): List<ByteArray> {
        if (data.size < 2 || u(data[0]) != 0x61) return emptyList()
        return when (u(data[1])) {
            // switch mode: 612c, length, then 01 and the mode (01 activate, 02 programme)
            0x2c -> {
                mode = if (data.size > 5 && u(data[4]) == 0x01) u(data[5]) else 0
                listOf(frame(counter, 0x67, 0x01, bytes(0x61, 0x2c, 0x00, 0x02, mode, 0x01)))
            }
            // choose tyre: 612d 0002 0<activate 1 / programme 2> 0<position>
            0x2d -> {
                val position = if (data.size > 5) u(data[5]) else 0
                val chosen = listOf(frame(counter, 0x67, 0x01, bytes(0x61, 0x2c, 0x00, 0x02, 0x00, position)))
                val sensor = sensors[position]
                if (u(data[4]) == 0x02) programmePosition = position
                if (u(data[4]) == 0x01 && sensor != null) {
                    chosen + frame(0, 0x67, 0x01, bytes(0x61, 0x2c, 0x00, 0x02, 0x00, 0xf0 + position)) +
                            frame(0, 0x67, 0x01, activateData(position, sensor))
                } else chosen
            }
            // programme step: 612a 0350 ... stepCode(2) step(1), then the step's data
            0x2a -> programme(counter, data)
            else -> listOf(frame(counter, 0x67, 0x01, bytes(0x00)))
        }
    }

    private var programmePosition = 1

    private val verificationCode = bytes(0x5a, 0x13, 0x7c, 0x42)
    /** The firmware file the app sent (name with its closing 0, and bytes), 0xFF where no frame came. */
    var firmwareName: String? = null
        private set
    var firmware: ByteArray? = null
        private set

    /** 2-byte name length, the name, 4-byte file length. */
    private fun firmwareInfo(data: ByteArray): Boolean {
        if (data.size < 6) return false
        val nameLength = (u(data[0]) shl 8) or u(data[1])
        if (data.size != nameLength + 6) return false
        firmwareName = String(data, 2, nameLength)
        val size = (2 + nameLength until data.size).fold(0) { acc, i -> (acc shl 8) or u(data[i]) }
        firmware = ByteArray(size) { 0xff.toByte() }
        return true
    }

    /** 4-byte offset, 2-byte length, the bytes. */
    private fun firmwareData(data: ByteArray): Boolean {
        val f = firmware ?: return false
        if (data.size < 6) return false
        val offset = (0 until 4).fold(0) { acc, i -> (acc shl 8) or u(data[i]) }
        val length = (u(data[4]) shl 8) or u(data[5])
        if (data.size != length + 6 || offset + length > f.size) return false
        System.arraycopy(data, 6, f, offset, length)
        return true
    }

    private fun md5(b: ByteArray) = java.security.MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(u(it)) }

    private fun programme(counter: Byte, data: ByteArray): List<ByteArray> {
        // the activate-after-programme frame: 612a03c8 00 00 <position> ...
        if (data.size > 6 && u(data[2]) == 0x03 && u(data[3]) == 0xc8) {
            val position = u(data[6])
            val sensor = sensors[position] ?: return listOf(frame(counter, 0x67, 0x01, bytes(0x00)))
            return listOf(frame(counter, 0x67, 0x01, activateData(position, sensor)))
        }
        if (data.size < 16) return emptyList()
        val step = u(data[15])
        val stepData = data.copyOfRange(16, data.size)
        // step 5 carries the new sensor id in its first four bytes
        if (step == 5 && stepData.size >= 4) {
            val id = stepData.copyOfRange(0, 4).fold(0L) { acc, b -> (acc shl 8) or u(b).toLong() }
            sensors.getOrPut(programmePosition) { Sensor(id, 0, 25) }.id = id
        }
        val status = if (step == 1) 0 else 1
        return listOf(frame(counter, 0x67, 0x01, bytes(0x2a, 0x01, step, status, 0x00, 1)))
    }

    /** Selects the tyre position that the next programming writes (as the app's programme-mode tyre choice does). */
    fun programmeAt(position: Int) {
        programmePosition = position
    }

    private fun activateData(position: Int, s: Sensor): ByteArray {
        val d = ByteArray(45)
        d[0] = 0x61; d[1] = 0x2c; d[5] = position.toByte()
        for (i in 0..3) d[10 + i] = (s.id shr (8 * (3 - i))).toByte()
        d[17] = s.temperature.toByte()
        for (i in 0..3) d[18 + i] = (s.pressure shr (8 * (3 - i))).toByte()
        d[22] = 0
        d[23] = s.voltage.toByte(); d[24] = s.voltage.toByte(); d[25] = s.voltage.toByte(); d[26] = s.voltage.toByte()
        return d
    }

    /** Records of a 2-byte length and the text with a closing 0, then one spare byte. */
    private fun versionPayload(): ByteArray {
        val out = ArrayList<Byte>()
        version.forEach { v ->
            val b = v.toByteArray() + 0
            out.add((b.size shr 8).toByte()); out.add(b.size.toByte()); b.forEach { out.add(it) }
        }
        out.add(0)
        return out.toByteArray()
    }

    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val NOTIFY_UUID: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
        val WRITE_UUID: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
        val CCC_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val REPLY_DELAY = 20L
        private const val WRITE_CALL = "com.zenmeno.tpms.future.utils.bluetooth.BleInstance"

        private fun u(b: Byte) = b.toInt() and 0xff
        private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
        private fun xor(b: ByteArray, from: Int, to: Int): Byte {
            var x = 0
            for (i in from until to) x = x xor u(b[i])
            return x.toByte()
        }
        fun hex(b: ByteArray) = b.joinToString("") { "%02X".format(u(it)) }

        /** A reply frame: 55AA F8F0, length, counter, command word, payload, XOR from F8 on. */
        fun frame(counter: Byte, w1: Int, w2: Int, payload: ByteArray): ByteArray {
            val len = payload.size + 3
            val body = bytes(0x55, 0xaa, 0xf8, 0xf0, len shr 8, len and 0xff, u(counter), w1, w2) + payload
            return body + xor(body, 2, body.size)
        }
    }
}
