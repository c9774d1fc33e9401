/*
 * Shows nearby gas stations and their fuel prices for either the device's current location or a
 * city the user picked. initData reads the last saved city and coordinates from SPUtils and, if
 * location permission is held, asks the fused location provider for a fix. Either route ends in
 * getStationList, which fetches stations off the main thread, fills the list adapter and shows the
 * cheapest station's prices in the header. Geocoding in both directions links city names and
 * coordinates. The keys OIL_CITY_NAME, OIL_LAT and OIL_LON carry that state between launches, and
 * an OIL_LAT of 0 means only the name is known.
 */
package com.belrelix.welderen.df51.service.scene

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.interfaces.PushOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.SceneOilPriceBinding
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.R as BaiscR
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.CityListItemBean
import com.evtavo.baisc.db.entity.GasStationBean
import com.evtavo.baisc.db.entity.GasStationSortBean
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.toDate
import com.evtavo.baseres.R as BaseResR
import com.evtavo.baselib.utils.MLog
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import java.util.Locale
import java.util.concurrent.TimeUnit

@SceneAnno("s.OIL_PRICE")
class OilPriceScene : MvvmScene<SceneOilPriceBinding>() {
    /**
     * Loaded from assets in initData and applied to the four header price views.
     */
    private var font: Typeface? = null
    /**
     * Most recent fix from the fused location provider; it is set only when the fix is non-null.
     */
    var location: Location? = null
    /**
     * City picked in CountrySelectScene; only its cityEnName is used, and only when it is
     * non-empty.
     */
    private var mCityBean: CityListItemBean? = null
    /**
     * Created in initData; getStationList posts every result into it, so it must be assigned
     * before the first fetch returns.
     */
    lateinit var gasStationAdapter: GasStationAdapter

    /**
     * The help button is recognised by the tag 1015 it was given in initData; it logs an event and
     * shows a one-button tips dialog whose OK only closes it.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        if (btn.tag == 1015) {
            logEvent("oil_guide_click")
            CenterCustomDialog(requireActivity()).setMsg(BaseResR.string.oil_tips)
                .setTitle(BaseResR.string.baisc_common_title_tips).setCancelVisible(false)
                .setOk(BaseResR.string.ok)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        v.dismiss()
                    }
                }).run {
                    showXpopup(this)
                }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_oil_price)
    }

    override fun getSceneClassName(): String {
        return "OilPriceScene"
    }

    override fun initViewModel() {

    }

    override fun initData() {
        super.initData()
        toolbar.run {
            setTitle(BaseResR.string.real_time_oil_price)
            addRightBtns(com.evtavo.toolbar.bar.CommonBtn(com.evtavo.baseres.R.drawable.ic_faq_toolbar, tag = 1015))
        }
        font = Typeface.createFromAsset(requireActivity().assets, "HarmonyOS_Sans_M.ttf")
        // If permission is already granted, the fix is requested directly; otherwise
        // requestLocationPermission asks for it and its onGranted callback calls requestLocation.
        // Either way one fix is requested once permission is held.
        val granted = XXPermissions.isGranted(requireActivity(), Permission.ACCESS_FINE_LOCATION)
        requestLocationPermission(granted)
        if (granted) {
            requestLocation()
        }
        binding?.let {
            it.tvRegularPrice.typeface = font
            it.tvMidgradePrice.typeface = font
            it.tvPremiumPrice.typeface = font
            it.tvDieselPrice.typeface = font
            it.tvDate.text = System.currentTimeMillis().toDate().format("EEE,dd,MMM")
            it.rv.layoutManager =
                LinearLayoutManager(requireActivity()).also { manager -> manager.orientation = RecyclerView.VERTICAL }

            gasStationAdapter = GasStationAdapter(BaiscR.layout.item_gas_station)
            it.rv.adapter = gasStationAdapter

            val cityName = SPUtils.getInstance().getString("OIL_CITY_NAME")
            it.tvVehicle.text = cityName
            // The case comes from saved state. An OIL_LAT of 0 with a saved city name means the
            // city was picked by hand and still needs geocoding. A non-zero OIL_LAT reuses the
            // stored coordinates. With neither, nothing loads here. This runs independently of any
            // live fix, so both loads can start.
            if (SPUtils.getInstance().getFloat("OIL_LAT", 0f) == 0f
                && !SPUtils.getInstance().getString("OIL_CITY_NAME").isNullOrEmpty()
            ) {
                getAddressForName(SPUtils.getInstance().getString("OIL_CITY_NAME"))
            } else if (SPUtils.getInstance().getFloat("OIL_LAT", 0f) != 0f) {
                getStationList(
                    null,
                    SPUtils.getInstance().getFloat("OIL_LAT", 0f).toDouble(),
                    SPUtils.getInstance().getFloat("OIL_LON", 0f).toDouble()
                )
            }
            // Opens the city picker; the push result callback receives the chosen item.
            it.tvVehicle.setOnClickListener { _ ->
                val bundle = Bundle()
                val options = PushOptions.Builder()
                    .setPushResultCallback { bean ->
                        if (bean != null) {
                            mCityBean = bean as CityListItemBean
                            if (mCityBean?.cityEnName?.isNotEmpty() == true) {
                                it.tvVehicle.text = mCityBean?.cityEnName ?: ""
                                getAddressForName(mCityBean?.cityEnName ?: "")
                                // Saving the name with OIL_LAT and OIL_LON reset to 0 marks that
                                // only the name is known. The next initData then geocodes the name
                                // instead of reusing coordinates from the previous city.
                                SPUtils.getInstance().put("OIL_CITY_NAME", mCityBean?.cityEnName)
                                SPUtils.getInstance().put("OIL_LAT", 0f)
                                SPUtils.getInstance().put("OIL_LON", 0f)
                            }
                        }
                    }
                    .build()
                pushScene(CountrySelectScene::class.java, bundle, options)

            }
        }
    }

    /**
     * Reverse-geocodes a fix into one address, shows and stores its locality with the fix's
     * coordinates, and returns the address line. It is a suspend function called inside withIO in
     * getStationList, so the blocking Geocoder call stays off the main thread while withMain
     * handles the view and preference writes. A null location returns null. Any exception,
     * including one from a null context or an empty result on addresses[0], is printed, and the
     * method returns the address line read so far, possibly null.
     */
    suspend fun getAddressForLat(context: Context?, location: Location?): String? {
        if (location != null) {
            var addressLine: String? = null
            try {
                // 创建Geocoder对象
                val geocoder = Geocoder(context!!)
                // 使用Geocoder获取地址信息
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                MLog.e("weq", "获取地址信息：$addresses")
                // With maxResults 1 this loop reads at most one address, and the last line read is
                // the one returned.
                for (i in addresses!!.indices) {
                    addressLine = addresses[i].getAddressLine(0)
                }
                withMain {
                    binding?.tvVehicle?.text = addresses[0].locality
                    // Storing real coordinates here makes the next launch take the
                    // stored-coordinates branch in initData.
                    SPUtils.getInstance().put("OIL_CITY_NAME", addresses[0].locality)
                    SPUtils.getInstance().put("OIL_LAT", location.latitude.toFloat())
                    SPUtils.getInstance().put("OIL_LON", location.longitude.toFloat())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return addressLine
        }
        return null
    }

    /**
     * Forward-geocodes a city name on the IO dispatcher and loads stations around the first match.
     * Loading is shown here and hidden later by getStationList or by the catch. An empty match
     * list throws on addresses[0], so that case also ends in the catch with loading hidden.
     */
    private fun getAddressForName(cityName: String) {
        showLoading()
        scopeNetLife {
            try {
                // 创建Geocoder对象
                val geocoder = Geocoder(requireActivity())
                // 使用Geocoder获取地址信息
                val addresses = withIO { geocoder.getFromLocationName(cityName, 1) }
                MLog.e("weq", "获取地址信息：$addresses")
                // This loop only logs each match's coordinates; the address line it reads is
                // discarded.
                for (i in addresses!!.indices) {  // 获取经纬度信息
                    MLog.e("weq", addresses[i].latitude.toString())
                    MLog.e("weq", addresses[i].longitude.toString())
                    addresses[i].getAddressLine(0)
                }
                // Passing a null location skips reverse geocoding, so the picked city's name stays
                // as shown and OIL_LAT stays 0.
                getStationList(null, addresses[0].latitude, addresses[0].longitude)

            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }

    }

    /**
     * Fetches stations near the given coordinates and updates the list and header. With a
     * location, the address is first reverse-geocoded and saved. A request failure hides loading
     * and rethrows to scopeNetLife. On success the adapter gets the list in server order, while
     * the header uses a sorted copy.
     */
    private fun getStationList(location: Location?, latitude: Double, longitude: Double) {
        scopeNetLife {
            withIO {

                location?.let { getAddressForLat(requireActivity(), it) }

                val resultBean = try {
                    // Sends the method name and the coordinates as parameters, with the connect
                    // timeout widened to two minutes for this request.
                    Get<GasStationBean>("") {
                        setClient {
                            connectTimeout(2, TimeUnit.MINUTES)
                        }
                        param("method", "dndsoft.fuel.gasStation")
                        param("latitude", latitude)
                        param("longitude", longitude)
                    }.await()
                } catch (e: Exception) {
                    withMain { hideLoading() }
                    throw e
                }
                val list = resultBean.list
                withMain {
                    // An empty result gets the empty view set before setList, so the adapter shows
                    // it instead of a blank list.
                    if (list.isEmpty()) {
                        gasStationAdapter.setEmptyView(getEmptyView())
                    }
                    gasStationAdapter.setList(list)
                }

                list.let {
                    // Clears the header so prices from an earlier load don't stay visible when no
                    // stations come back.
                    if (it.isEmpty()) {
                        withMain {
                            binding?.let { b ->
                                b.tvStationLoc.text = ""
                                b.tvRegularPrice.text = "--"
                                b.tvMidgradePrice.text = "--"
                                b.tvPremiumPrice.text = "--"
                                b.tvDieselPrice.text = "--"
                                b.tvStationDistance.text = "0"
                            }
                        }

                    }
                }
                // Builds one sort entry per station, copying name, duration and distance and
                // picking each fuel price by its type.
                val sortList = arrayListOf<GasStationSortBean>()
                for (l in list) {
                    val gasStationSortBean = GasStationSortBean()
                    gasStationSortBean.stationName = l.stationName
                    gasStationSortBean.duration = l.duration
                    gasStationSortBean.distance = l.distance
                    l.fuelPrice?.forEach {
                        // Types are matched exactly against upper-case constants such as
                        // REGULAR_UNLEADED. Any other type, or another casing, is skipped, and
                        // that field is not set here.
                        when (it.type) {
                            "regular_unleaded".uppercase() -> {
                                gasStationSortBean.rEGULARUNLEADED = it.price
                            }

                            "midgrade".uppercase() -> {
                                gasStationSortBean.mIDGRADE = it.price
                            }

                            "premium".uppercase() -> {
                                gasStationSortBean.pREMIUM = it.price
                            }

                            "diesel".uppercase() -> {
                                gasStationSortBean.dIESEL = it.price
                            }
                        }

                    }
                    sortList.add(gasStationSortBean)
                }

                // Cheapest regular price first; stations without one go last.
                sortList.sortWith(compareBy(nullsLast()) { it.rEGULARUNLEADED.toDoubleOrNull() })
                MLog.e("weq", "sort----")
                withMain {
                    if (sortList.isNullOrEmpty().not()) {
                        binding?.let { b ->

                            b.tvRegularPrice.text = if (sortList[0].rEGULARUNLEADED.isNullOrEmpty().not()) "$ " + sortList[0].rEGULARUNLEADED else "--"
                            // OIL_PRICE holds the raw price without the dollar prefix, or "--"
                            // when it is empty.
                            SPUtils.getInstance().put("OIL_PRICE",
                                if (sortList[0].rEGULARUNLEADED.isNullOrEmpty().not()) sortList[0].rEGULARUNLEADED.toString() else "--")
                            b.tvMidgradePrice.text = if (sortList[0].mIDGRADE.length > 0) "$ " + sortList[0].mIDGRADE else "--"
                            b.tvPremiumPrice.text = if (sortList[0].pREMIUM.length > 0) "$ " + sortList[0].pREMIUM else "--"
                            b.tvDieselPrice.text = if (sortList[0].dIESEL.length > 0) "$ " + sortList[0].dIESEL else "--"
                            b.tvStationLoc.text = sortList[0].stationName
                            // Distance is shown as the server's string, unformatted.
                            b.tvStationDistance.text = sortList[0].distance

                        }
                    }
                    // Runs after a successful load whether or not any stations came back.
                    hideLoading()
                }

            }
        }
    }

    /**
     * Callers check permission first: initData calls this only when permission is already granted,
     * and otherwise the onGranted callback does. It requests one high-accuracy fix. A non-null fix
     * is kept in location and passed to getStationList, while a null fix or a failure only hides
     * loading.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        showLoading()

        val cancellationTokenSource = CancellationTokenSource()
        val fusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        val currentLocationTask: Task<Location> = fusedLocationClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token
        )
        currentLocationTask.addOnSuccessListener { location: Location? ->
            // 获取经纬度
            if (location != null) {
                this.location = location
                val latitude = location.latitude
                val longitude = location.longitude
                MLog.e("weq", "latitude---$latitude")
                MLog.e("weq", "longitude---$longitude")
                getStationList(location, latitude, longitude)

            } else {
                hideLoading()
            }
        }
        currentLocationTask.addOnFailureListener { hideLoading() }
    }

    /**
     * Does nothing when permission is already held. On a denial with doNotAskAgain, it sends the
     * user to the app's permission settings. A plain denial does nothing further, so no fix is
     * requested and only saved state drives the first load.
     */
    private fun requestLocationPermission(hasLocationPermission: Boolean) {
        if (!hasLocationPermission) {
            MLog.e("weq", "申请定位权限")
            XXPermissions.with(requireActivity())
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(requireActivity(), permissions)
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        requestLocation()
                    }
                })
        }
    }

    /**
     * Binds one station row: open or closed badge, rating, name, distance, address and up to four
     * fuel prices.
     */
    class GasStationAdapter(layoutResId: Int) :
        BaseQuickAdapter<GasStationBean.list1, BaseViewHolder>(layoutResId) {
        /**
         * The font is loaded from assets on every bind and applied to the four price views of this
         * row.
         */
        override fun convert(holder: BaseViewHolder, item: GasStationBean.list1) {
            val font = Typeface.createFromAsset(
                holder.itemView.context.assets, "HarmonyOS_Sans_M.ttf"
            )
            val regular = holder.getView<RelativeLayout>(BaiscR.id.rl_regular)
            val midgrade = holder.getView<RelativeLayout>(BaiscR.id.rl_midgrade)
            val premium = holder.getView<RelativeLayout>(BaiscR.id.rl_premium)
            val diesel = holder.getView<RelativeLayout>(BaiscR.id.rl_diesel)
            val regularPrice = holder.getView<TextView>(BaiscR.id.tv_regular_price)
            val midgradePrice = holder.getView<TextView>(BaiscR.id.tv_midgrade_price)
            val premiumPrice = holder.getView<TextView>(BaiscR.id.tv_premium_price)
            val dieselPrice = holder.getView<TextView>(BaiscR.id.tv_diesel_price)
            val states = holder.getView<TextView>(BaiscR.id.tv_station_state)
            val fraction = holder.getView<TextView>(BaiscR.id.tv_fraction)
            val rb = holder.getView<RatingBar>(BaiscR.id.rb)
            regularPrice.typeface = font
            midgradePrice.typeface = font
            premiumPrice.typeface = font
            dieselPrice.typeface = font
            // Each branch sets the drawable, label and text colour together, so a recycled row
            // never keeps the other state's look.
            if (item.openNow) {
                states.background = holder.itemView.context.getDrawable(BaseResR.drawable.bg_station_state_open)
                states.text = holder.itemView.context.getString(BaseResR.string.open_now)
                states.setTextColor(Color.parseColor("#05EDBF"))
            } else {
                states.text = holder.itemView.context.getString(BaseResR.string.close)
                states.background = holder.itemView.context.getDrawable(BaseResR.drawable.bg_station_state_close)
                states.setTextColor(Color.parseColor("#A3A3A3"))
            }
            rb.rating = item.rating.toFloat()
            // Makes the rating bar display-only, so the user cannot change the score.
            rb.setIsIndicator(true)
            holder.setText(BaiscR.id.tv_station_name, item.stationName)
                .setText(BaiscR.id.tv_station_distance, item.distance)
                .setText(BaiscR.id.tv_station_address, item.destination_addresses)
                .setText(BaiscR.id.tv_fraction, item.rating)
            // Holder views are reused, so every tag and price is reset to "--" first. Otherwise a
            // station with fewer fuel types would show values left from an earlier row.
            holder.setText(BaiscR.id.tv_regular_tag, "--")
                .setText(R.id.tv_regular_price, "--")
            holder.setText(BaiscR.id.tv_midgrade_tag, "--")
                .setText(R.id.tv_midgrade_price, "--")
            holder.setText(BaiscR.id.tv_premium_tag, "--")
                .setText(R.id.tv_premium_price, "--")
            holder.setText(BaiscR.id.tv_diesel_tag, "--")
                .setText(R.id.tv_diesel_price, "--")
            var count = 0
            // Prices are placed by position, not by type: the first entry fills the regular row,
            // the second the midgrade row, and so on, with each tag showing the entry's own type.
            // For example, a station listing only DIESEL at "4.1" shows DIESEL and "$ 4.1" in the
            // first row and "--" in the other three. Entries past the fourth are not shown.
            item.fuelPrice.forEach {
                if (count == 0) holder.setText(BaiscR.id.tv_regular_tag, it.type.uppercase(Locale.ROOT))
                    .setText(
                        R.id.tv_regular_price,
                        if (it.price.length > 0) "$ " + it.price else "--"
                    )
                if (count == 1) holder.setText(BaiscR.id.tv_midgrade_tag, it.type.uppercase(Locale.ROOT))
                    .setText(
                        R.id.tv_midgrade_price,
                        if (it.price.length > 0) "$ " + it.price else "--"
                    )
                if (count == 2) holder.setText(BaiscR.id.tv_premium_tag, it.type.uppercase(Locale.ROOT))
                    .setText(
                        R.id.tv_premium_price,
                        if (it.price.length > 0) "$ " + it.price else "--"
                    )
                if (count == 3) holder.setText(BaiscR.id.tv_diesel_tag, it.type.uppercase(Locale.ROOT))
                    .setText(
                        R.id.tv_diesel_price,
                        if (it.price.length > 0) "$ " + it.price else "--"
                    )
                count += 1
            }
        }
    }
}
