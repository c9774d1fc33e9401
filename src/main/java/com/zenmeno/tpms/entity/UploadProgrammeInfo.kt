/*
 * Mutable holder for one upload record's values. Every field starts as an empty string, zero or an
 * empty list, so a field left unset cannot be told apart from one set to that value.
 */
package com.zenmeno.tpms.entity

import java.util.ArrayList

/**
 * 上传编程信息
 */
class UploadProgrammeInfo {
    var area = ""
    var make = ""
    var make_cn = ""

    var model = ""
    var model_cn = ""
    var year = ""
    var frequency: String = ""
    var type = ""


    var activate_class = ""
    var condition = ""
    var manufacturer: String = ""
    var oe_part_number = ""

    var number_on_sensor = ""
    var menu_enable: String = ""
    var is_ev: String = ""
    var is_launch: String = ""

    var id_byte:Int = 0;
    var wheel:Int = 0;

    var date:Long = 0
    /**
     * The list is created per instance, so two records never share the same list unless one is
     * assigned to the other.
     */
    var detectData : ArrayList<ActivateResult> = ArrayList()

    /**
     * The 0.0 defaults are also valid coordinates, so they do not mark a missing location.
     */
    var latitude:Double = 0.0
    var longitude:Double = 0.0
    var address:String = ""
    var province:String = ""
    var repairFactoryAddress:String = ""

    var firmware_id: Int = 0

    var ip:String = ""

    var phone:String = ""

    var phoneModel:String = ""

    var userName:String = ""

    var path : String = ""
}
