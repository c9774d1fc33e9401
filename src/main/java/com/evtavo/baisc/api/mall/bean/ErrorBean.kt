/*
 * Plain, non-serializable holder that wraps a single integer state and has no other members.
 */
package com.evtavo.baisc.api.mall.bean

class ErrorBean(val state: Int) {

}
