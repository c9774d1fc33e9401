package com.belrelix.welderen.elm327.report.smogtest

//mil
class Mil {
    /*唯一id*/
    var id: String? = System.currentTimeMillis().toString()
    /*title*/
    var title: String = ""
    /*值*/
    var value: String = ""
    /*单位*/
    var unit: String = ""
}
