/*
 * Static helpers for a SubtitleParser: one parses a whole byte array into a caller's consumer, one
 * gathers every cue from a slice into an immutable Subtitle, and one does nothing.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import androidx.media3.extractor.text.CueCollector;

import com.google.common.collect.ImmutableList;

public abstract class a_2 {
    public static void a(SubtitleParser subtitleParser, byte[] data, SubtitleParser.OutputOptions outputOptions, Consumer<CuesWithTiming> consumer) {
        // Offset 0 with data.length as length makes the parser read the entire array.
        subtitleParser.parse(data, 0, data.length, outputOptions, consumer);
    }

    public static Subtitle b(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // The collector adds cues to the builder as the parser emits them, so build() is called
        // only after parse returns and sees the full list.
        subtitleParser.parse(data, offset, length, SubtitleParser.OutputOptions.ALL, new CueCollector(builder, 20));
        return new CuesWithTimingSubtitle(builder.build());
    }

    public static void c(SubtitleParser subtitleParser) {
    }
}
