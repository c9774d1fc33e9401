package com.evtavo.baisc.utils

/**
 * Area of a vehicle software package by its soft package id, for packages whose folder path names no area
 * (CarIconUtils.scanCar). The tree carries no such table, so no id has an area here and the path's own area stands.
 */
object CarIconArea {
    private val area = HashMap<String, String>()

    fun getArea(): Map<String, String>? = area
}
