package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.entity.DialogEvent
import com.zenmeno.tpms.entity.StartActivityForResultEvent
import com.zenmeno.tpms.entity.TakePictureEvent
import com.zenmeno.tpms.entity.ToastUiState
import com.zenmeno.tpms.repository.ActivityRepository
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 *Des: Component Activity Responsible for Handling Entire Screen Display Events
 */
@HiltViewModel
class ActivityModel @Inject constructor(
   private val activityRepository: ActivityRepository
) : BaseViewModel(){
    /**
     * toast Global Event
     */
    val toast: SharedFlow<ToastUiState> = activityRepository.toast.asSharedFlow()

    /**
     * dialog Global Popup Event
     */
    val dialogEvent: SharedFlow<DialogEvent> = activityRepository.dialogEvent.
        // Shared events between multiple clients
        asSharedFlow()


    /**
     * Events for starting an activity for a result
     */
    val startActivityForResultEvent: SharedFlow<StartActivityForResultEvent> = activityRepository.startActivityForResultEvent.asSharedFlow()


    /**
     * Each flow is a read-only view of a repository flow. Views can collect events but cannot emit
     * them, and every collector gets each event emitted while it is collecting.
     */
    val takePictureEvent: SharedFlow<TakePictureEvent> = activityRepository.takePictureEvent.asSharedFlow()
}
