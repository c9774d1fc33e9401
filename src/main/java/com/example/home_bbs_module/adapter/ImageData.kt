/*
 * Pairs an image url with an integer position; both are mutable.
 */
package com.example.home_bbs_module.adapter

data class ImageData(var url: String = "", var position: Int = 0)
