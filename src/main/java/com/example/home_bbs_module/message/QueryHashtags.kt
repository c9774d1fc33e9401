/*
 * Holds a single string id, which must be given at construction.
 */
package com.example.home_bbs_module.message

class QueryHashtags(var id: String)
