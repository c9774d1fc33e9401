/*
 * Gson type token describing a map of string keys to string values.
 */
package com.evtavo.baisc.x5web

import com.google.gson.reflect.TypeToken

class ContactUsInfoTypeToken : TypeToken<Map<String, String>>()
