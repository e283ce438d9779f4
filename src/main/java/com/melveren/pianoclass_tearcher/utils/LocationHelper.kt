/*
 * Looks up the device's latitude and longitude for one caller at a time, using a single shared
 * LocationListener instance. The companion getLocation checks permissions first. When they are
 * granted, it stores the callback on the shared instance and starts the lookup. The instance
 * prefers the GPS provider over the network provider. It reports any cached fix through
 * showLocation and registers for updates. onLocationChanged then stores the new fix, unregisters
 * and reports again. location, mCallback and retryCounts live on the shared instance, so later
 * calls reuse and overwrite them.
 */
package com.melveren.pianoclass_tearcher.utils

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import com.melveren.pianoclass_tearcher.base.MyApplication

/**
 * The constructor is private, so every request goes through the one mInstance held in the
 * companion.
 */
class LocationHelper private constructor() : LocationListener {

    /**
     * This is null when the system service is not a LocationManager, and then getLocation does
     * nothing.
     */
    private var mLocationManager: LocationManager?
    private var location: Location? = null
    /**
     * Each companion call replaces this, so results from updates registered earlier reach only the
     * latest caller.
     */
    var mCallback: LocationCallback? = null
    /**
     * Only getLngAndLatWithNetwork increments this. Once it reaches 5, no further update
     * registrations are made.
     */
    private var retryCounts = 0

    companion object {

        @JvmStatic
        fun getLocation(context: Context, callback: LocationCallback) {
            val permission = ACCESS_FINE_LOCATION
            val hasPermission = ActivityCompat.checkSelfPermission(
                context,
                permission
            )

            val permission1 = ACCESS_COARSE_LOCATION
            val hasPermission1 = ActivityCompat.checkSelfPermission(
                context,
                permission1
            )
            // Either fine or coarse permission is enough to proceed. In this branch the callback
            // is never called. With a non-Activity context nothing happens at all, and an Activity
            // receives the permission result under REQUEST_LOCATION_PERMISSION_CODE.
            if (hasPermission != PackageManager.PERMISSION_GRANTED && hasPermission1 != PackageManager.PERMISSION_GRANTED) {
                if (context is Activity) {
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf<String>(
                            ACCESS_COARSE_LOCATION,
                            ACCESS_FINE_LOCATION,
                            ACCESS_BACKGROUND_LOCATION
                        ),
                        REQUEST_LOCATION_PERMISSION_CODE
                    )
                }
            }else{
                // The callback is set before the lookup because showLocation may report
                // synchronously inside getLocation.
                mInstance.mCallback = callback
                mInstance.getLocation()
            }

        }

        /**
         * Creating this runs init, which reads MyApplication.getContext(), so the application
         * context must be ready before first use.
         */
        private val mInstance = LocationHelper()
        const val REQUEST_LOCATION_PERMISSION_CODE = 1001
    }

    init {
        mLocationManager =
            MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    private fun getLocation() {
        try {
            val mLocationManager = mLocationManager
            if (mLocationManager != null) {
                // Passing true returns only enabled providers.
                val providers: List<String>? = mLocationManager.getProviders(true)

                var provider: String? = null

                if (providers != null) {
                    // Only GPS and network are considered; with neither enabled, no provider is
                    // chosen and nothing is reported.
                    if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        provider = LocationManager.GPS_PROVIDER
                        Log.e("ljx", "=====GPS_PROVIDER=====")
                    } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        provider = LocationManager.NETWORK_PROVIDER
                        Log.e("ljx", "=====NETWORK_PROVIDER=====")
                    } else {
                        Log.e("ljx", "=====NO_PROVIDER=====")
                    }

                    if (provider != null) {
                        // 使用上一次定位的位置,获取经纬度信息
                        location =
                            mLocationManager.getLastKnownLocation(provider)

                        // A cached fix is reported at once; otherwise the network fallback
                        // registers network updates and retries.
                        if (location != null) {
                            // 不为空,显示地理位置经纬度
                            Log.e("ljx", "==显示当前设备的位置信息==")
                            showLocation()
                        } else {
                            Log.e("ljx", "==Google服务被墙的解决办法==")
                            getLngAndLatWithNetwork()
                        }

                        // 监视地理位置变化
                        try {
                            // This return leaves getLocation entirely, so no updates are
                            // registered for the chosen provider.
                            if (retryCounts >= 5) return
                            val mLocationManager = mLocationManager
                            if (mLocationManager != null) {
                                // Updates arrive at most every 5000 ms and after at least 10 m of
                                // movement, and go to onLocationChanged.
                                mLocationManager.requestLocationUpdates(
                                    provider,
                                    5000,
                                    10f,
                                    this
                                )
                            }
                        } catch (e: AbstractMethodError) {
                            // Only AbstractMethodError is caught here; other exceptions reach the
                            // outer catch.
                            Log.d("jumper", "requestLocationUpdates error!")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This also covers failures such as a SecurityException from getLastKnownLocation when
            // permission has been revoked.
            Log.e("mLocationManager", "窜货定位失败")
        }
    }

    private fun getLngAndLatWithNetwork() {
        try {
            if (retryCounts >= 5) return
            val mLocationManager = mLocationManager
            if (mLocationManager != null) {
                mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    5000,
                    10f,
                    this
                )
            }
            //从网络获取位置信息
            val mLocationManager1 = mLocationManager
            // This stays null when the network provider has no cached fix.
            location = if (mLocationManager1 != null) {
                mLocationManager1.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } else null
            // The count rises on every fallback, whether or not a fix was found. With no cached
            // fix anywhere, getLocation, this method and showLocation recurse five times. After
            // that, the early returns stop the recursion and only the network updates already
            // registered remain.
            retryCounts++
            showLocation()

        } catch (e: Exception) {
            Log.e("mLocationManager", "窜货定位失败")
        }
    }

    private fun showLocation() {
        // With no fix, this restarts the whole lookup instead of reporting.
        location ?: return getLocation()
        // 拿到纬度
        val latitude = location?.latitude ?: 0.0

        // 拿到经度
        val longitude = location?.longitude ?: 0.0
        // The callback can fire more than once per request: once for a cached fix and again from
        // onLocationChanged.
        mCallback?.onGetLocation(latitude, longitude)
    }

    interface LocationCallback {
        fun onGetLocation(latitude: Double, longitude: Double)
    }

    /**
     * This stores the fix, stops further updates and passes the fix to mCallback.
     */
    override fun onLocationChanged(location: Location) {
        // 当设备的位置变化的时候执行的回调方法
        this.location = location
        // Removing the listener cancels every registration made with it, for both providers, so
        // only the first update is delivered.
        mLocationManager?.removeUpdates(this)
        showLocation()
    }

    /**
     * Batched updates are ignored; only the single-location overload stores a fix.
     */
    override fun onLocationChanged(locations: List<Location>) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onFlushComplete(requestCode: Int) {}
}
