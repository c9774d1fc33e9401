/*
 * Plain holder of the workshop's details with no behaviour of its own. Every field is a nullable
 * String that defaults to null, including the coordinates, business hours and service fee, so
 * callers must handle null and parse any numbers themselves.
 */
package com.evtavo.diagnosebase.bean

/**
 * The workshop shown on reports (print info): PrintInfoProperties reads and writes it field by field.
 */
class ShopInfo {
    var addressProvince: String? = null
    var addressline1: String? = null
    var addressline2: String? = null
    var city: String? = null
    var company_address: String? = null
    var company_fullname: String? = null
    var country: String? = null
    var customer: String? = null
    var district: String? = null
    var email: String? = null
    var end_business_hours: String? = null
    var fax: String? = null
    var lat: String? = null
    var lon: String? = null
    var photo_url: String? = null
    var province: String? = null
    var saveState: String? = null
    var serial_number: String? = null
    var service_fee: String? = null
    var shopPhoto: String? = null
    var start_business_hours: String? = null
    var store_type: String? = null
    var telephone: String? = null
    var tester: String? = null
    var uploadSerialList: String? = null
    var zipcode: String? = null
}
