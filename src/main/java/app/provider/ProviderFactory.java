/*
 * Returns, on each invoke, the result of one of thirty factory calls picked by a fixed id: two
 * static text-view values, serializers for bean fields, and two item-binder values. The instance
 * stores nothing but the id, so every invoke calls the factory again, and any reuse of the result
 * is up to the caller.
 */
package app.provider;

import bean.ClassifyBean;
import bean.ClassifyBean1;
import bean.GoodsBean;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.zenmeno.tpms.future.utils.particle_textview.ParticleTextView;
import com.evtavo.baisc.api.download.bean.AdBean;
import com.evtavo.baisc.api.download.bean.Advertising;
import com.evtavo.baisc.api.download.bean.AppUpdateBean;
import com.evtavo.baisc.api.download.bean.CarIconData;
import com.evtavo.baisc.api.download.bean.DataStresmAndDtcBean;
import com.evtavo.baisc.api.download.bean.GoodsData;
import com.evtavo.baisc.api.download.bean.HostUrBean;
import com.evtavo.baisc.api.download.bean.HotGoodsBean;

import kotlin.jvm.functions.Function0;

/** Supplies one of several lazily created values, selected by id. */
public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction; it alone decides which factory call invoke makes.
     */
    public final int $id;

    public ProviderFactory(int i) {
        this.$id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 2 to 12 cover the classify and goods beans, and ids 15 to 28 the download beans. An
        // id of 29, a negative id or any larger id reaches the HotGoodsBean.Item0 default.
        switch (this.$id) {
            case 0:
                return ParticleTextView.createStaticDefault();
            case 1:
                return ParticleTextView.createStaticFallback();
            case 2:
                // Ids 2 to 6 and 7 to 11 follow the same nesting order for ClassifyBean and
                // ClassifyBean1, so matching entries differ by 5; for example, ids 4 and 9 both
                // give the Record children list.
                return ClassifyBean.recordListSerializer();
            case 3:
                return ClassifyBean.Record.brandListSerializer();
            case 4:
                return ClassifyBean.Record.childrenListSerializer();
            case 5:
                return ClassifyBean.Record.Children.brandListSerializer1();
            case 6:
                return ClassifyBean.Record.Children.children2ListSerializer();
            case 7:
                return ClassifyBean1.recordListSerializer();
            case 8:
                return ClassifyBean1.Record.brandListSerializer();
            case 9:
                return ClassifyBean1.Record.childrenListSerializer();
            case 10:
                return ClassifyBean1.Record.Children.brandListSerializer();
            case 11:
                return ClassifyBean1.Record.Children.children2ListSerializer();
            case 12:
                return GoodsBean.recordListSerializer();
            case 13:
                return BaseItemBinder.a();
            case 14:
                return BaseItemBinder.b();
            case 15:
                return AdBean.advertisingListSerializer();
            case 16:
                return AdBean.productListSerializer();
            case 17:
                return Advertising.newStringListSerializer2();
            case 18:
                return Advertising.newStringListSerializer();
            case 19:
                return Advertising.newStringListSerializer3();
            case 20:
                return AppUpdateBean.md5LinkSerializer();
            case 21:
                return CarIconData.diagSoftListSerializer();
            case 22:
                return DataStresmAndDtcBean.DataStresmAndDtcBeanItem.datastreamsSerializer();
            case 23:
                return DataStresmAndDtcBean.DataStresmAndDtcBeanItem.dtcsSerializer();
            case 24:
                return GoodsData.goodsBeanListSerializer0();
            case 25:
                return GoodsData.goodsBeanListSerializer1();
            case 26:
                return GoodsData.goodsBeanListSerializer2();
            case 27:
                return HostUrBean.createChildSerializers();
            case 28:
                return HotGoodsBean.goodsListSerializer();
            default:
                return HotGoodsBean.Item0.channelListSerializer();
        }
    }
}
