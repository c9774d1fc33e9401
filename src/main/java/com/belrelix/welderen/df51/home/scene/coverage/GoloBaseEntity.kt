package com.belrelix.welderen.df51.home.scene.coverage

/** A Golo answer: code 1 is success. */
class GoloBaseEntity<T>(val code: Int, val data: T, val msg: String?)

class YearListBean(val code: Int, val data: List<String>?, val msg: String?)

class ResponseVinDecode(val vinTemp: String?)
