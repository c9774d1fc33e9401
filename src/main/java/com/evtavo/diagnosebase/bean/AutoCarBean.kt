/*
 * Parcelable data holders for a car result. AutoCarBean wraps one optional AiDiagnoseBean, which
 * holds vehicle description strings, a VIN and plate, an integer code with a message, and a list
 * of CarModel candidates. @Parcelize generates the parcel write and read code from the constructor
 * properties, so each nested type must itself be Parcelable. The toString overrides nest, so
 * printing the outer bean prints the whole tree.
 */
package com.evtavo.diagnosebase.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AutoCarBean(
    var ctAutoCodeResult: AiDiagnoseBean? = null
) : Parcelable {

    @SuppressLint("ParcelCreator")
    @Parcelize
    class AiDiagnoseBean(
        var message: String? = null,
        var autoCode: String? = null,
        var diagCarModel: String? = null,
        var carModel: String? = null,
        var year: String? = null,
        var displacement: String? = null,
        var engine: String? = null,
        var gearBox: String? = null,
        var carVender: String? = null,
        var carBrand: String? = null,
        var vinCode: String? = null,
        var carPlate: String? = null,
        var code: Int = 0,

        var modelInfos: List<CarModel>? = null
    ) : Parcelable {

        /**
         * Each candidate repeats the vehicle fields of AiDiagnoseBean but has no brand, VIN,
         * plate, code or message.
         */
        @SuppressLint("ParcelCreator")
        @Parcelize
        class CarModel(
            var autoCode: String? = null,//自动识别码
            var diagCarModel: String? = null,//车型全名，包括品牌和车系
            var carModel: String? = null,//车系
            var year: String? = null,//年款
            var displacement: String? = null,//排量
            var engine: String? = null,//发动机型号
            var carVender: String? = null,//品牌
            var gearBox: String? = null//变速箱类型
        ) : Parcelable {

            override fun toString(): String {
                return "CarModel(diagCarModel=$diagCarModel, autoCode=$autoCode, carModel=$carModel, year=$year, displacement=$displacement,engine=$engine, carVender=$carVender, gearBox=$gearBox)"
            }
        }

        /**
         * modelInfos prints through the list's toString, which calls CarModel.toString for each
         * entry.
         */
        override fun toString(): String {
            return "AiDiagnoseBean(code=$code, message=$message, autoCode=$autoCode, diagCarModel=$diagCarModel, carModel=$carModel, year=$year, displacement=$displacement, engine=$engine, gearBox=$gearBox, carVender=$carVender, carBrand=$carBrand, vinCode=$vinCode, modelInfos=$modelInfos)"
        }


    }

    override fun toString(): String {
        return "AutoCarBean(ctAutoCodeResult=$ctAutoCodeResult)"
    }


}
