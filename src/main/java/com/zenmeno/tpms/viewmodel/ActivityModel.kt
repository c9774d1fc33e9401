package com.zenmeno.tpms.viewmodel

import android.os.Environment
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.widget.CommonDialog
import com.zenmeno.tpms.entity.DialogEvent
import com.zenmeno.tpms.entity.StartActivityForResultEvent
import com.zenmeno.tpms.entity.TakePictureEvent
import com.zenmeno.tpms.entity.ToastUiState
import com.zenmeno.tpms.repository.ActivityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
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

/**
 * Binds the activity to the model's UI events: toasts, dialogs, taking a picture
 * and starting an activity for a result.
 */
fun AppCompatActivity.init(activityModel: ActivityModel) {
    lifecycleScope.launchWhenCreated {
        activityModel.toast.collect {state->
            Toast.makeText(this@init, state.text, state.duration).show()
        }

    }
    lifecycleScope.launchWhenCreated {
        activityModel.dialogEvent.collect { event ->
            val dialog = CommonDialog(this@init,event.title,event.content,{
                // If the event has no id for this button, -1 is reported.
                event.onClick(event.buttonIds.getOrNull(0)?:-1)
            },{
                event.onClick(event.buttonIds.getOrNull(1)?:-1)
            })
            dialog.setOnCancelListener {
                event.cancel()
            }
            dialog.show()
        }

    }

    lifecycleScope.launchWhenCreated {
        // Callback for the picture currently being taken, replaced on each event
        var function : ((Boolean)->Unit) ?= null
        // Registration has to happen before the activity reaches STARTED, or the library throws.
        // This is why it sits in a launchWhenCreated block.
        val request = registerForActivityResult(ActivityResultContracts.TakePicture()){
            // Only the callback from the latest event receives the result. An earlier event still
            // waiting for its result is overwritten.
            function?.invoke(it)
        }
        activityModel.takePictureEvent.collect { event ->
            val picture = event.path?.run {
                File(this)
            }?:File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"tpms_${System.currentTimeMillis()}.jpg")
            function = {success->
                if (success){
                    event.success(picture.path)
                }else{
                    event.cancel()
                }
            }
            // FileProvider throws if the file lies outside the paths configured for this
            // authority.
            val uri = FileProvider.getUriForFile(this@init,"com.venu.tpms.fileProvider",picture)

            request.launch(uri)

        }

    }
    lifecycleScope.launchWhenCreated {
        // Callback for the activity currently started for a result, replaced on each event
        var function : ((ActivityResult)->Unit) ?= null
        val request = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            function?.invoke(it)
        }
        activityModel.startActivityForResultEvent.collect { event ->
            function = {
                event.result(it)
            }
            request.launch(event.intent)

        }

    }
}
