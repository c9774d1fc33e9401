/*
 * Carries the single required TpmsMenuAll argument for TpmsMenuAllFragment and converts it to and
 * from a Bundle or SavedStateHandle under the key "tpmsMenuAll". Each conversion checks
 * TpmsMenuAll's class, preferring Parcelable over Serializable, and throws
 * UnsupportedOperationException when it is neither. The readers reject a missing key or a null
 * value with IllegalArgumentException, so an instance they return always holds a non-null value.
 */
package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import java.io.Serializable

/**
 * Args Class for [com.zenmeno.tpms.fragment.TpmsMenuAllFragment]
 */
data class TpmsMenuAllFragmentArgs(
		val tpmsMenuAll: TpmsMenuAll
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// The check is on the class, not the instance, so the same branch is taken on every call.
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

	/**
	 * Mirrors toBundle, writing the same key and type choice into a new SavedStateHandle.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
			result.set("tpmsMenuAll", this.tpmsMenuAll as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
			result.set("tpmsMenuAll", this.tpmsMenuAll as Serializable)
		} else {
			throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): TpmsMenuAllFragmentArgs {
			// Points the bundle at this class's loader so a parcelled TpmsMenuAll can be recreated
			// when it is read.
			bundle.classLoader = TpmsMenuAllFragmentArgs::class.java.classLoader
			val __tpmsMenuAll : TpmsMenuAll?
			if (bundle.containsKey("tpmsMenuAll")) {
				if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java) ||
						Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
					// A non-null value of another type stored under this key makes the cast throw
					// ClassCastException.
					__tpmsMenuAll = bundle.get("tpmsMenuAll") as TpmsMenuAll?
				} else {
					throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// containsKey is true even for an explicitly stored null, so the null case needs
				// its own check.
				if (__tpmsMenuAll == null) {
					throw IllegalArgumentException("Argument \"tpmsMenuAll\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"tpmsMenuAll\" is missing and does not have an android:defaultValue")
			}
			return TpmsMenuAllFragmentArgs(__tpmsMenuAll)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				TpmsMenuAllFragmentArgs {
			val __tpmsMenuAll : TpmsMenuAll?
			if (savedStateHandle.contains("tpmsMenuAll")) {
				if (Parcelable::class.java.isAssignableFrom(TpmsMenuAll::class.java) ||
						Serializable::class.java.isAssignableFrom(TpmsMenuAll::class.java)) {
					// Read through the generic indexed getter, with the type inferred from the
					// TpmsMenuAll? declaration.
					__tpmsMenuAll = savedStateHandle["tpmsMenuAll"]
				} else {
					throw UnsupportedOperationException(TpmsMenuAll::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__tpmsMenuAll == null) {
					throw IllegalArgumentException("Argument \"tpmsMenuAll\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"tpmsMenuAll\" is missing and does not have an android:defaultValue")
			}
			return TpmsMenuAllFragmentArgs(__tpmsMenuAll)
		}
	}
}
