/*
 * Plays three ranges of the car animation and loads the vehicle data after the first. Each 500 ms
 * delay gives a range time to run, and the last range starts without a wait.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import kotlinx.coroutines.delay

internal suspend fun TabHomeScene.playCarAnimation(binding: LayoutTabHomeBinding) {
    binding.ltCar.setMinAndMaxProgress(0.875f, 1f)
    binding.ltCar.playAnimation()
    delay(500)
    binding.loadVehicleJson()
    binding.ltCar.setMinAndMaxProgress(0f, 0.12f)
    binding.ltCar.playAnimation()
    delay(500)
    binding.ltCar.setMinAndMaxProgress(0.69f, 0.875f)
    binding.ltCar.playAnimation()
}
