/*
 * Wraps one read-only title string and has no other members.
 */
package com.evtavo.baisc.api.mall.bean

class MallTitleForYou(val title : String){
}
