package message

/**
 * 获取车辆型号
 */
class GetVehicleMake(
    var make: String = "",
    var year: String = "",
    var model: String = "",
    var type: String = "make"
)
