/*
 * Gson type token for deserializing a List of SoftPackageEntity.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.db.entity.SoftPackageEntity

class CarInfoMessengerSoftListToken : TypeToken<List<SoftPackageEntity>>() {

}
