/*
 * Serializable customer record pairing car details with contact data. Text fields start null,
 * while id and the three timestamps start at zero.
 */
package com.evtavo.thinkfile.entity

import java.io.Serializable

class CustomerInfoBean: Serializable {
    var car_make: String? = null
    var car_model: String?= null
    var car_year: String?= null
    var create_time: Long = 0
    var custom_name: String?= null
    var delete_time: Long = 0
    var email: String?= null
    var id: Long = 0
    var logo_id: String?= null
    var phone_number: String?= null
    var update_time: Long = 0
    var user_id: String?= null
    var vin: String?= null
}
