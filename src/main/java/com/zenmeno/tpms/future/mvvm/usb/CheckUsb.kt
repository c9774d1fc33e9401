/*
 * Declares two inline checkUsb overloads, and the Boolean one always returns false.
 */
package com.zenmeno.tpms.future.mvvm.usb

inline fun checkUsb(crossinline func:()->Unit){

}

inline fun checkUsb():Boolean{
    var isAconnect = false

    return isAconnect
}
