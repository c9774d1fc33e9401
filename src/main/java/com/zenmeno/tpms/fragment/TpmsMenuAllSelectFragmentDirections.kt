/*
 * Builds the NavDirections for the actionTpmsMenuAllFragment action: the companion factory wraps a
 * TpmsMenuAll whose Bundle uses the key "tpmsMenuAll", the same key
 * TpmsMenuAllFragmentArgs.fromBundle reads.
 */
package com.zenmeno.tpms.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.zenmeno.tpms.R
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the way to obtain directions.
 */
class TpmsMenuAllSelectFragmentDirections private constructor() {
	data class ActionTpmsMenuAllFragment(
			val tpmsMenuAll: TpmsMenuAll
	) : NavDirections {
		override val actionId: Int = R.id.actionTpmsMenuAllFragment

		override val arguments: Bundle
			@SuppressLint("CheckResult")
			get() {
				// A new Bundle is built on each read, with the same Parcelable-then-Serializable
				// choice as the args class.
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
					result.putParcelable("tpmsMenuAll", this.tpmsMenuAll as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
					result.putSerializable("tpmsMenuAll", this.tpmsMenuAll as Serializable)
				} else {
					throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	companion object {
		@CheckResult
		fun actionTpmsMenuAllFragment(tpmsMenuAll: TpmsMenuAll): NavDirections =
			ActionTpmsMenuAllFragment(tpmsMenuAll)
	}
}
