/*
 * Implements a Kotlin no-argument function that returns the result of one of 24 static no-argument
 * methods on bean and provider classes. The mode fixed at construction picks the method, so one
 * instance always calls the same method and can be invoked repeatedly. The return type is Object,
 * so callers must cast the result to what the chosen method returns.
 */
package app.provider2;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.evtavo.baisc.api.download.bean.HotGoodsBean;
import com.evtavo.baisc.api.download.bean.Product;
import com.evtavo.baisc.api.download.bean.SoftPackageBean;
import com.evtavo.baisc.api.download.bean.StringRecordsBean;
import com.evtavo.baisc.api.mall.bean.DeviceSoftInfo;
import com.evtavo.baisc.api.mall.bean.ForYouInfo;
import com.evtavo.baisc.api.mall.bean.HomeDetailsInfo;
import com.evtavo.baisc.api.mall.bean.OrderBean;
import com.evtavo.baisc.api.mall.bean.OrderListBean;
import com.evtavo.baisc.api.mine.bean.MyOrderBean;
import com.evtavo.baisc.api.user.bean.CarSoftwareBean;
import com.evtavo.baisc.api.user.bean.FreeCarSoftwareBean;
import com.evtavo.baisc.api.user.bean.OffLineCarBean;
import com.evtavo.baisc.api.user.bean.OffLineResetBean;

import kotlin.jvm.functions.Function0;

public final class BeanSupplier implements Function0 {

    // Selects which value invoke() produces
    public final int mode;

    public BeanSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // The cases are grouped by class. 0 to 2 call HotGoodsBean.Item0, 3 to 5 call Product, 6
        // calls SoftPackageBean and 7 calls StringRecordsBean. 8 and 9 call BaseItemProvider, 10
        // to 14 call the mall beans, 15 to 17 call the order beans and 18 to 22 call the car
        // software beans.
        switch (mode) {
            case 0:
                return HotGoodsBean.Item0.d();
            case 1:
                return HotGoodsBean.Item0.c();
            case 2:
                return HotGoodsBean.Item0.a();
            case 3:
                return Product.b();
            case 4:
                return Product.a();
            case 5:
                return Product.c();
            case 6:
                return SoftPackageBean.a();
            case 7:
                return StringRecordsBean.a();
            case 8:
                return BaseItemProvider.b();
            case 9:
                return BaseItemProvider.a();
            case 10:
                return DeviceSoftInfo.a();
            case 11:
                return ForYouInfo.a();
            case 12:
                return HomeDetailsInfo.a();
            case 13:
                return HomeDetailsInfo.b();
            case 14:
                return HomeDetailsInfo.c();
            case 15:
                return OrderBean.a();
            case 16:
                return OrderListBean.a();
            case 17:
                return MyOrderBean.a();
            case 18:
                return CarSoftwareBean.a();
            case 19:
                return FreeCarSoftwareBean.c();
            case 20:
                return FreeCarSoftwareBean.a();
            case 21:
                return FreeCarSoftwareBean.b();
            case 22:
                return OffLineCarBean.a();
            // The default covers 23 and every value outside 0 to 22, negatives included, so every
            // mode yields a result.
            default: {
                return OffLineResetBean.a();
            }
        }
    }
}
