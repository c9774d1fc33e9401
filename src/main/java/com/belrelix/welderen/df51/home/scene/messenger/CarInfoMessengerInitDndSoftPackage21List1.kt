package com.belrelix.welderen.df51.home.scene.messenger

import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.db.entity.SoftPackageEntity

/**
 * Gson type token for a list of [SoftPackageEntity].
 */
class CarInfoMessengerInitDndSoftPackage21List1 : TypeToken<List<SoftPackageEntity>>() {}
