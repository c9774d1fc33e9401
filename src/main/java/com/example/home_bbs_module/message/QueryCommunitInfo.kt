/*
 * Holds a mutable java.util.ArrayList of integer ids, required at construction.
 */
package com.example.home_bbs_module.message

import java.util.ArrayList

class QueryCommunitInfo(var ids: ArrayList<Int>)
