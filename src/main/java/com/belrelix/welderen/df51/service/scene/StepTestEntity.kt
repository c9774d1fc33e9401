/*
 * Plain mutable holder whose numeric fields start at zero and whose title and markMillis start
 * null.
 */
package com.belrelix.welderen.df51.service.scene

class StepTestEntity {
    var mSpeed:Int = 0
    var mRpm:Int = 0
    var mAirFlowSpeed:Int = 0
    var mTimestamp:Long = 0
    var title:String? = null
    var threshold:Long = 0
    var markMillis:Long? = null
    var totalDistance:Long = 0
    var totalMillis:Long = 0;
}
