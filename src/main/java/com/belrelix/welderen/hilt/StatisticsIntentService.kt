/*
 * Declares a class with no members or behaviour.
 */
package com.belrelix.welderen.hilt

class StatisticsIntentService {

}
