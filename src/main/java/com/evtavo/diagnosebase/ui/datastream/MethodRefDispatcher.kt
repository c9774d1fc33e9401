/*
 * Adapts many static helper functions to a single one-argument function type. The instance holds a
 * target object and an integer classId, and invoke picks the helper by classId. It casts target
 * and input to that helper's parameter types and returns the helper's result. Ids 0 to 28 each
 * call one helper with the target first and the input second, and any other id fills an IVal from
 * a FloatRef. A classId that does not match the actual argument types fails with a
 * ClassCastException at the cast.
 */
package com.evtavo.diagnosebase.ui.datastream

import com.belrelix.welderen.elm327.bean.IVal
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.net.request.BodyRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.evtavo.diagnosebase.bean.RecordType
import com.evtavo.diagnosebase.cloud.DiagnoseLogAutoUploadTask
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackChooseFragment
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackFragment
import com.evtavo.diagnosebase.ui.datastream.playback.ReplayListFragment
import com.evtavo.diagnosebase.ui.dialog.TPMSUnitChangePop
import com.evtavo.diagnosebase.ui.dialog.VehicleListDialog
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment
import com.evtavo.diagnosebase.ui.systopology.AdasSysListTopViewFragment
import com.evtavo.diagnosebase.ui.systopology.DiagnosticPlanFragment
import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.SelectSampleDSFileDialog
import com.evtavo.diagnosebase.view.graph.GraphGridView
import com.evtavo.diagnosebase.view.table.ActiviteFunctionTable
import com.evtavo.diagnosebase.view.table.SpeciaFunctionTable
import com.evtavo.diagnosebase.view.widgets.keyboard.Key
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendView
import com.evtavo.toolbar.bar.BottomBarFunction
import com.xiaojinzi.component.impl.NavigatorImpl
import app.obd.pid2.PidFormatter
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.future.a
import kotlinx.coroutines.tasks.c
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector

/**
 * target is bound once at construction and passed as the first argument on every call. classId
 * must match how the instance was built, since nothing checks it before the casts.
 */
class MethodRefDispatcher(@JvmField val target: Any?, @JvmField val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Each branch returns directly, so the when only dispatches, and the helper's return value
        // passes through unchanged as Any?.
        when (classId) {
            0 -> return SpeciaDatastreamFragment.onRecordStop(
                target as SpeciaDatastreamFragment,
                input as RecordType
            )

            // Most of ids 1 to 18 pass a BindingViewHolder as input; the exceptions are id 4,
            // which passes an Int, and id 12, which passes a Key. Id 0 passes a RecordType.
            1 -> return DataStreamAdapter.bindItem(
                target as DataStreamAdapter,
                input as BindingViewHolder
            )

            2 -> return DataStreamWithChildAdapter.bindItem(
                target as DataStreamWithChildAdapter,
                input as BindingViewHolder
            )

            3 -> return DataStreamPlaybackChooseFragment.bindStreamItem(
                target as DataStreamPlaybackChooseFragment,
                input as BindingViewHolder
            )

            4 -> return DataStreamPlaybackFragment.onTabSelected(
                target as DataStreamPlaybackFragment,
                input as Int
            )

            5 -> return ReplayListFragment.bindItem(target as ReplayListFragment, input as BindingViewHolder)
            6 -> return TPMSUnitChangePop.bindUnitItem(
                target as TPMSUnitChangePop,
                input as BindingViewHolder
            )

            7 -> return VehicleListDialog.bindVehicleItem(
                target as VehicleListDialog,
                input as BindingViewHolder
            )

            8 -> return FaultCodeFragment.bindFaultCodeItem(
                target as FaultCodeFragment,
                input as BindingViewHolder
            )

            // Unlike the neighbouring binding cases, this one takes a BindingAdapter as target
            // instead of the owning fragment.
            9 -> return AdasSysListTopViewFragment.bindAdasSysItem(
                target as BindingAdapter,
                input as BindingViewHolder
            )

            10 -> return DiagnosticPlanFragment.bindPlanItem(
                target as DiagnosticPlanFragment,
                input as BindingViewHolder
            )

            11 -> return SysListTopViewFragment.bindSysItem(
                target as SysListTopViewFragment,
                input as BindingViewHolder
            )

            12 -> return InputVINDialog.onKeyTagClick(target as InputVINDialog, input as Key)
            13 -> return SelectSampleDSFileDialog.bindItem(
                target as SelectSampleDSFileDialog,
                input as BindingViewHolder
            )

            14 -> return GraphGridView.bindItem(target as GraphGridView, input as BindingViewHolder)
            15 -> return ActiviteFunctionTable.bindItem(
                target as ActiviteFunctionTable,
                input as BindingViewHolder
            )

            16 -> return SpeciaFunctionTable.bindItem(
                target as SpeciaFunctionTable,
                input as BindingViewHolder
            )

            17 -> return CustomLegendView.bindItem(
                target as CustomLegendView,
                input as BindingViewHolder
            )

            18 -> return BottomBarFunction.bindBottomBtn(
                target as BottomBarFunction,
                input as BindingViewHolder
            )

            // From here on the target is a holder or library object rather than a screen or view:
            // a Ref holder, a list, a future, a cancellation source or a serializer type.
            19 -> return NavigatorImpl.e(
                target as Ref.BooleanRef,
                input as Function0<*>
            )

            // The List target is cast with a star projection, so its element type is not checked
            // here.
            20 -> return DiagnoseLogAutoUploadTask.configureUploadRequest(
                target as List<*>,
                input as BodyRequest
            )

            21 -> return TypeReference.a(
                target as TypeReference,
                input as KTypeProjection
            )

            // Ids 22 and 23 both receive a Throwable as input, paired with a CompletableFuture or
            // a CancellationTokenSource target respectively.
            22 -> return a(target as CompletableFuture<*>, input as Throwable)
            23 -> return c(target as CancellationTokenSource, input as Throwable)
            // Ids 24 and 26 take an Int input, while ids 25 and 27 take a
            // ClassSerialDescriptorBuilder.
            24 -> return SerialDescriptorImpl.b(
                target as SerialDescriptorImpl,
                input as Int
            )
            25 -> return ObjectSerializer.a(
                target as ObjectSerializer,
                input as ClassSerialDescriptorBuilder
            )
            26 -> return PluginGeneratedSerialDescriptor.a(
                target as PluginGeneratedSerialDescriptor,
                input as Int
            )
            27 -> return TripleSerializer.a(
                target as TripleSerializer,
                input as ClassSerialDescriptorBuilder
            )

            // Id 28 takes the serializer as target and the list as input.
            28 -> return SerializersModuleCollector.DefaultImpls.a(
                target as KSerializer<*>,
                input as List<*>
            )
            else -> {
                // Fill the value as a percentage with up to two decimals
                val ref = target as Ref.FloatRef
                // Reached for any id outside 0 to 28, including negative ones. An unknown id
                // therefore fails at these casts unless the arguments really are a FloatRef and an
                // IVal.
                val item = input as IVal
                // value goes through PidFormatter with the same 0.## pattern that is stored in
                // valueFormat below, while raw keeps the unformatted Float.toString text of the
                // same number.
                item.value = PidFormatter.formatValue(ref.element, "0.##")
                item.raw = ref.element.toString()
                item.unit = "%"
                item.valueFormat = "0.##"
                // Returns Unit so that this branch still yields a value, as the Function1 return
                // type requires.
                return Unit
            }
        }
    }
}
