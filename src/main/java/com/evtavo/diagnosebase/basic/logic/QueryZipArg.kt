package com.evtavo.diagnosebase.basic.logic

import java.io.Serializable

/**
 * The engine's query of its online database (onQueryWebsite, request 60003) as the gateway's QueryZipByKey takes it: the
 * database, the table and the conditions ("{title:value,...}").
 */
class QueryZipArg(val dbName: String?, val tabName: String?, val condition: String?) : Serializable
