/*
 * Declares a class with no properties, built with an empty constructor.
 */
package com.example.home_bbs_module.message

class ReputationCondition()
