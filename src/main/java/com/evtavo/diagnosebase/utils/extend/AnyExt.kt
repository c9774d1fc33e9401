/*
 * Unchecked casts of the receiver to a type the caller picks, with variants that tolerate null.
 */
package com.evtavo.diagnosebase.utils.extend

fun <T>Any.case():T{
    return this as T
}

fun <T>Any?.caseNullable():T?{
    if (this==null)return null
    return this as T
}

fun <T>Any?.caseArray():ArrayList<T>{
    return if (this==null){
        ArrayList()
    }else{
        try {
            // Only ArrayList itself is checked here; the erased T is not.
            this as ArrayList<T>
        }catch (e:Exception){
            e.printStackTrace()
            ArrayList<T>()
        }
    }
}
