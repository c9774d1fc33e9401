/*
 * Login message subclass that adds one mutable serial number string, sn.
 */
package com.evtavo.baisc.eventmodel

class OneKeyRegisterAndLogin(var sn: String):UserLoginMessage() {
}
