package com.zenmeno.tpms.entity

/** The back end's answer to "is this phone number registered". */
data class CheckRegisterPhoneResult(val isRegister: Boolean = false)
