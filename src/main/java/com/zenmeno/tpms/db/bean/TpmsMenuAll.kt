package com.zenmeno.tpms.db.bean

/**
 * Fields, order and single spaces match TpmsMenuAllStatistics.primaryKeysToString, so equal fields
 * give equal strings.
 */
fun TpmsMenuAll.primaryKeysToString(): String {
    return this.area + " " + this.make + " " + this.make_cn + " " +
            this.model + " " + this.model_cn + " " + this.year + " " + this.frequency + " " + this.type
}
