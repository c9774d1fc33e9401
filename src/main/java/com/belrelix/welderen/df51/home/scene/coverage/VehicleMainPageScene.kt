package com.belrelix.welderen.df51.home.scene.coverage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene

/** Shown for a decoded VIN (its model in argument Constants.GOLO_MODEL_FACTORY); written from its one caller. */
class VehicleMainPageScene : Scene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        View(inflater.context)
}
