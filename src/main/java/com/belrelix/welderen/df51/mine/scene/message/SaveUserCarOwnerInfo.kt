/*
 * Holds mutable car-owner fields for one user; resubmit is false unless the caller passes it.
 */
package com.belrelix.welderen.df51.mine.scene.message

class SaveUserCarOwnerInfo (
    var userId: String,
    var vin:String,
    var make: String,
    var model:String,
    var year:String,
    var state:String,
    var image:String,
    var resubmit:Boolean=false
)
