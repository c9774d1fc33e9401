/*
 * An ExtractorsFactory whose integer selector picks the container extractors it builds, and each
 * of them is built with the held subtitle parser factory: 0 gives Matroska, 1 fragmented MP4, 2
 * plain MP4, and every other value TS. The three remaining interface methods read no state of
 * their own and pass this instance on to static helpers on c.
 */
package androidx.media3.extractor.mkv;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.c;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

import java.util.Map;

public final class a_2 implements ExtractorsFactory {

    // Selects which container's extractors this factory creates.
    public final int a;
    /**
     * Passed unchanged into every extractor creation call, so the extractors built here use
     * whichever subtitle parser factory was given at construction.
     */
    public final SubtitleParser.Factory b;

    public a_2(SubtitleParser.Factory factory, int i) {
        this.a = i;
        this.b = factory;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Selector values outside 0 to 2, such as 3 or -1, fall to the default branch and yield TS
        // extractors.
        switch (this.a) {
            case 0:
                return MatroskaExtractor.a(this.b);
            case 1:
                return FragmentedMp4Extractor.a(this.b);
            case 2:
                return Mp4Extractor.b(this.b);
            default:
                return TsExtractor.b(this.b);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int i = this.a;
        return c.b(this, enabled);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int i = this.a;
        return c.c(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.a;
        return c.a(this, uri, map);
    }
}
