/*
 * Mutable customer and vehicle record implementing java.io.Serializable, where every field starts
 * at zero or null until assigned.
 */
package com.evtavo.baisc.api.mine.bean

import java.io.Serializable

class CustomerInfoBean : Serializable {

    var id:Long = 0
    var vin: String? = null
    var user_id: String? = null
    var logo_id: String? = null
    var email: String? = null
    var car_model: String? = null
    var car_make: String? = null
    var car_year: String? = null
    var custom_name: String? = null
    var phone_number: String? = null
    /**
     * The three timestamps are Long and default to 0 rather than null.
     */
    var create_time:Long = 0
    var update_time:Long = 0
    var delete_time:Long = 0

}
