/*
 * Carries a community id, a newId and a type, all mutable strings.
 */
package com.example.home_bbs_module.message

class TopUpDynamic(
var communityId: String,
var newId: String,
var type: String
)
