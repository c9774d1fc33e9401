/*
 * Configures a UrlRequest for a model list or a year list from the four captured values. The route
 * is set only by constructor parameter order: (brand, series, year, model) gives routeId 0 and the
 * model-list setup, while (brand, series, model, year) gives routeId 1 and the year-list setup.
 */
package com.belrelix.welderen.df51.home.scene.coverage;

import com.drake.net.request.UrlRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Java 层多参数 lambda 辅助类
 */
public final class VehicleListRequest implements Function1<UrlRequest, Unit> {

    public final int routeId;

    public final String brand;
    public final String series;
    public final int year;
    public final String model;

    public VehicleListRequest(String brand, String series, int year, String model) {
        this.routeId = 0;
        this.brand = brand;
        this.series = series;
        this.year = year;
        this.model = model;
    }

    @Override
    public Unit invoke(UrlRequest request) {
        switch (routeId) {
            case 0:
                // Both routes receive the four fields in the same order, whichever constructor set
                // them.
                return VehicleCoverageScene$getModelList$1.configureModelListRequest(brand, series, year, model, request);
            default:
                return VehicleCoverageScene$getYearList$1.configureYearListRequest(brand, series, year, model, request);
        }
    }

    public VehicleListRequest(String brand, String series, String model, int year) {
        this.routeId = 1;

        this.brand = brand;
        this.series = series;
        this.model = model;
        this.year = year;
    }
}
