/*
 * Holds a single string brand id, which must be given at construction.
 */
package com.example.home_bbs_module.message

class QueryStoreClassify(var brandId: String)
