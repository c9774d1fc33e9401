/*
 * Keeps the full List<SoftPackageEntity> type for Gson despite erasure.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.db.entity.SoftPackageEntity

class SoftPackageListToken : TypeToken<List<SoftPackageEntity>>() {}
