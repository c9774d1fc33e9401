/*
 * One class implements eight callback interfaces and forwards each callback to a single static
 * target elsewhere. The constructor's integer is shared by all methods: four of them switch on it
 * to choose a target, while the banner, supplier, text, Graph request and ExtractorsFactory
 * configuration methods ignore it. Every switch has a default branch, so any selector value
 * reaches some target in every method. For example, a value of 4 makes call() build the software
 * scene, createExtractors() return WAV extractors and onItemClick() go to PublishScene.
 */
package androidx.media3.extractor.ts;

import android.net.Uri;
import android.view.View;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.c;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.wav.WavExtractor;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapFactory;
import com.bumptech.glide.util.GlideSuppliers;
import com.bytedance.scene.group.Creator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrelix.welderen.basic.util.spannabletext.ITextListener;
import com.belrelix.welderen.specialfunction.scene.BaseMonitorBtStatusScene;
import com.welderen.mall.ClassificationScene;
import com.example.home_bbs_module.MyQuantumScene;
import com.example.home_bbs_module.PublishForEditeScene;
import com.example.home_bbs_module.PublishRichEditorScene;
import com.example.home_bbs_module.PublishScene;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.evtavo.baisc.entity.BannerDataBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.Map;

import org.json.JSONObject;

public final class a_2 implements ExtractorsFactory, GlideSuppliers.GlideSupplier, ITextListener, Creator, OnBannerListener, OnItemClickListener, FacebookSdk.GraphRequestCreator, FeatureManager.Callback {

    // Selects which callback target this instance dispatches to.
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public void OnBannerClick(Object obj, int i) {
        // The item is cast to BannerDataBean, so a banner item of any other type throws
        // ClassCastException here. The position is passed through unchanged.
        MyQuantumScene.validateBanner((BannerDataBean) obj, i);
    }

    @Override // com.bytedance.scene.group.Creator
    public Object call() {
        // Only 4 selects the software scene, and every other value, 0 included, builds the FCA
        // scene.
        switch (this.a) {
            case 4:
                return ClassificationScene.createSoftwareScene();
            default:
                return ClassificationScene.createFcaScene();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Only 0 yields TS extractors. Any other value, such as 1 or 4, yields WAV extractors.
        switch (this.a) {
            case 0:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject data, GraphRequest.Callback callback) {
        // Forwards all four arguments unchanged and returns the built request whatever the
        // selector holds.
        return FacebookSdk.e(accessToken, graphPath, data, callback);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int i = this.a;
        // The result of c.b is returned, so callers should use the returned factory rather than
        // assume this instance was changed.
        return c.b(this, enabled);
    }

    @Override // com.bumptech.glide.util.GlideSuppliers.GlideSupplier
    public Object get() {
        // The supplier ignores the selector and produces the same kind of value from every
        // instance.
        return GlideBitmapFactory.GainmapDecoderWorkaroundStateCalculator.a();
    }

    @Override // ITextListener
    public void onClickText(String str) {
        // The clicked text is forwarded as is, with no check for null or empty input.
        BaseMonitorBtStatusScene.acceptMessage(str);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        // Values 11 to 15 route the flag to FacebookSdk methods, and 16 to 28 route it to
        // AppEventsManager$start$1 methods, one method per value. Any other value, such as 29 or
        // 0, ends in the default call to n. Each case breaks, so exactly one target receives the
        // flag.
        switch (this.a) {
            case 11:
                FacebookSdk.b(enabled);
                break;
            case 12:
                FacebookSdk.f(enabled);
                break;
            case 13:
                FacebookSdk.g(enabled);
                break;
            case 14:
                FacebookSdk.c(enabled);
                break;
            case 15:
                FacebookSdk.h(enabled);
                break;
            case 16:
                AppEventsManager$start$1.l(enabled);
                break;
            case 17:
                AppEventsManager$start$1.i(enabled);
                break;
            case 18:
                AppEventsManager$start$1.b(enabled);
                break;
            case 19:
                AppEventsManager$start$1.h(enabled);
                break;
            case 20:
                AppEventsManager$start$1.a(enabled);
                break;
            case 21:
                AppEventsManager$start$1.e(enabled);
                break;
            case 22:
                AppEventsManager$start$1.o(enabled);
                break;
            case 23:
                AppEventsManager$start$1.f(enabled);
                break;
            case 24:
                AppEventsManager$start$1.m(enabled);
                break;
            case 25:
                AppEventsManager$start$1.c(enabled);
                break;
            case 26:
                AppEventsManager$start$1.d(enabled);
                break;
            case 27:
                AppEventsManager$start$1.k(enabled);
                break;
            case 28:
                AppEventsManager$start$1.g(enabled);
                break;
            default:
                AppEventsManager$start$1.n(enabled);
                break;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Cases 7 and 8 route to the edit and rich editor scenes. Every other value sends the
        // adapter, view and position to PublishScene.
        int id = this.a;
        switch (id) {
            case 7:
                PublishForEditeScene.relatedGoodsItemClick(baseQuickAdapter, view, i);
                break;
            case 8:
                PublishRichEditorScene.onRelatedGoodsItemClick(baseQuickAdapter, view, i);
                break;
            default:
                PublishScene.onRelatedGoodsItemClick(baseQuickAdapter, view, i);
                break;
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int i = this.a;
        // The result of c.c is returned, so callers should use the returned factory rather than
        // assume this instance was changed.
        return c.c(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.a;
        // The uri and map go to c.a together with this instance, so the selector still picks TS or
        // WAV by way of this object.
        return c.a(this, uri, map);
    }
}
