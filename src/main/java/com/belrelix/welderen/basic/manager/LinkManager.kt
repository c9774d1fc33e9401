/*
 * Reports the current device's connection state and exposes the linked target's readings through
 * one LinkManagerProxy. Most readings come back as null, or as the placeholder na, when
 * isCheckTarget is false. The object's init builds the proxy, passes it to BTStrategyManager, and
 * then calls init on each in that order. When the target is not the checked one, the SN mode
 * checks fall back to DiagNameUtil on the default SN from CarIconUtils. Writes reach
 * DeviceFactoryManager only while connected, and the 327 mode switches only flip
 * TransparentManager.transparentMode.
 */
package com.belrelix.welderen.basic.manager

import android.text.TextUtils
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.connect.physics.DeviceFactoryManager

object LinkManager {
    private val tag: String? = this::class.simpleName

    private val linkManagerProxy: LinkManagerProxy
    private val btStrategyManager: BTStrategyManager

    /* state: 0 none, 1 fail, 2 connecting, 3 connected */
    fun isStateConnected(): Boolean = state == 3
    fun isStateConnecting(): Boolean = state == 2
    fun isStateNone(): Boolean = state == 0
    fun isStateFail(): Boolean = state == 1

    /**
     * The state is read fresh on every access; with no current device it is 0, so isStateNone is
     * true and the other three checks are false.
     */
    val state: Int get() = DeviceFactoryManager.getInstance().currentDevice?.state ?: 0
    /**
     * Only initLinkManager sets this; reading mile, fule or voltage before that call while
     * isCheckTarget is false throws, because na is lateinit.
     */
    lateinit var na: String
        private set

    /* PROXY */
    fun isChecking(): Boolean = linkManagerProxy.isChecking()
    val isCheckTarget: Boolean get() = linkManagerProxy.isCheckTarget()
    val vin: String? get() = if (isCheckTarget) linkManagerProxy.getVin() else null
    val bootVer: String? get() = if (isCheckTarget) linkManagerProxy.getBootVer() else null
    fun getDownloadVer(): String? = if (isCheckTarget) linkManagerProxy.getDownloadVer() else null
    /**
     * For a target that is not checked, the value is the "--" placeholder rather than null, unlike
     * vin or key.
     */
    val mile: String? get() = if (isCheckTarget) linkManagerProxy.getMile() else na
    val fule: String? get() = if (isCheckTarget) linkManagerProxy.getFule() else na
    val letterSn: String? get() = if (isCheckTarget) getFinalSn() else null
    val numberSn: String? get() = if (isCheckTarget) linkManagerProxy.getNumberSN() else null
    val key: String? get() = if (isCheckTarget) linkManagerProxy.getKey() else null
    val voltage: String? get() = if (isCheckTarget) linkManagerProxy.getVoltage() else na
    fun isFirmwareNormal(): Boolean = if (isCheckTarget) linkManagerProxy.getFirmwareNormal() else false

    /* sn state: 1 dnd, 2 diag, 3 327 mode */
    val isSupportDndMode: Boolean get() = if (isCheckTarget) {
        linkManagerProxy.getSnState() == 1
    } else {
        if (DiagNameUtil.isRegister(CarIconUtils.getInstance().getDefaultSn())) {
            DiagNameUtil.isDND(CarIconUtils.getInstance().getDefaultSn())
        } else {
            linkManagerProxy.getSnState() == 1
        }
    }
    fun isSupportDiagMode(): Boolean = if (isCheckTarget) linkManagerProxy.isSupportDiag() else false
    /**
     * Diag SN mode on the proxy path needs sn state 2 and isCDL false; for example, state 2 with
     * isCDL true gives false.
     */
    fun isSupportDiagSnMode(): Boolean = if (isCheckTarget) {
        (linkManagerProxy.getSnState() == 2) && (!DiagNameUtil.isCDL())
    } else {
        if (DiagNameUtil.isRegister(CarIconUtils.getInstance().getDefaultSn())) {
            DiagNameUtil.isDiagDevice(CarIconUtils.getInstance().getDefaultSn())
        } else {
            (linkManagerProxy.getSnState() == 2) && (!DiagNameUtil.isCDL())
        }
    }

    fun isSupport327Mode(): Boolean = if (isCheckTarget) linkManagerProxy.isSupport327() else false

    init {
        linkManagerProxy = LinkManagerProxy()
        // The proxy must exist before BTStrategyManager, which takes it in its constructor; both
        // are then initialised in creation order.
        btStrategyManager = BTStrategyManager(linkManagerProxy)

        linkManagerProxy.init()
        btStrategyManager.init()
    }

    /**
     * A non-empty letter SN is returned as is. If it is empty, diag SN mode returns the proxy's
     * name, and otherwise a checked target falls back to the number SN; for example, letter SN ""
     * with sn state 2 and isCDL false gives getName().
     */
    private fun getFinalSn(): String? {
        return if (TextUtils.isEmpty(linkManagerProxy.getLetterSN())) {
            if (isSupportDiagSnMode()) {
                linkManagerProxy.getName()
            } else if (isCheckTarget) {
                linkManagerProxy.getNumberSN()
            } else {
                null
            }
        } else {
            linkManagerProxy.getLetterSN()
        }
    }
    fun initLinkManager() {
        this.na = "--"
    }

    /**
     * Only the single-digit strings "1" to "9" match, so "0", "10" or "" give false.
     */
    fun isDPNAvailiable(): Boolean {
        val dpnAvailiable = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9")
        return dpnAvailiable.contains(linkManagerProxy.getDpn())
    }

    fun resetStat2505() {
        linkManagerProxy.resetState()
    }

    fun get327DPN(): String {
        return linkManagerProxy.getDpn()
    }

    fun is327Mode(): Boolean {
        // Unlike isSupport327Mode, this does not check isCheckTarget and reads sn state 3 straight
        // from the proxy.
        return linkManagerProxy.getSnState() == 3
    }

    /**
     * This acts only on the checked target and only sets the flag; TransparentManager.write and
     * running Jobs read it.
     */
    fun enter327Mode() {
        if (isCheckTarget) {
            if (!TransparentManager.transparentMode) {
                TransparentManager.transparentMode = true
            }
        }
    }

    fun exit327Mode() {
        if (isCheckTarget) {
            if (TransparentManager.transparentMode) {
                TransparentManager.transparentMode = false
            }
        }
    }

    fun write(data: ByteArray) {
        // Data is dropped silently unless state is 3.
        if (isStateConnected())
            DeviceFactoryManager.getInstance().writeE(data)
    }

    fun setDownloadVer(ver: String) {
        linkManagerProxy.setDownloadVer(ver)
    }

    fun lastConnectName(): String? {
        return linkManagerProxy.getName()
    }

    fun lastConnectAddress(): String? {
        return linkManagerProxy.getAddress()
    }
}
