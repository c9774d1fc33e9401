/*
 * The constructor accepts a count defaulting to 0, but it is not kept as a property.
 */
package com.example.home_bbs_module.message

class ShowLuckDraw(count: Int = 0)
