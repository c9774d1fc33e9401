package cn.gardario.asr.punctuation;

import com.evtavo.thinkim.core.im.chat.ChatValueHelper;

import java.util.regex.Pattern;

import unnamed.MiscHelpers;

public class EnglishPunctuator extends PunctuationProcessor {

    /**
     * Pulls a comma back onto the preceding word, e.g. " ,world" becomes ",world".
     */
    protected Pattern commaSpacePattern = Pattern.compile(" ,");

    public EnglishPunctuator() {
        initDefaults();
    }

    /**
     * Unlike the base class, pendingMark here is only ever a comma; word spacing is added
     * explicitly below.
     */
    @Override
    public String punctuate(String unpunct) {
        if (unpunct == null || "".equals(unpunct))
            return "";
        String out = normalize(unpunct.trim());

        // eliminate the leading punctuation if the output buffer is empty or there is a pending mark
        if ("".equals(outputBuffer) || !"".equals(pendingMark))
            out = leadingPunctPattern.matcher(out).replaceAll("");
        // hold back a trailing comma as the pending mark, otherwise prepend the pending mark
        if (endsWithComma(out)) {
            // Held back and emitted in front of the next segment, as in the base class.
            out = trailingPunctPattern.matcher(out).replaceAll("");
            pendingMark = comma;
        } else {
            out = punctuationEnabled ? MiscHelpers.appendTwoStrings(new StringBuilder(), pendingMark, out)
                    : ChatValueHelper.concatStrings(" ", out);
            pendingMark = "";
        }
        // remove the blank space for render the leading punctuation well
        out = out.trim();
        // append a space between out buffer & hypothesis
        if (!"".equals(outputBuffer) && !"".equals(out)) {
            // The first segment gets no separator; later ones do. Example: buffer "hello", out
            // "world" gives " world".
            out = ChatValueHelper.concatStrings(" ", out);
        }
        // remove the space before a comma
        out = punctuationEnabled ? commaSpacePattern.matcher(out).replaceAll(",") : commaSpacePattern.matcher(out)
                .replaceAll(" ");
        // Buffer and result both hold the text after the " ," cleanup.
        outputBuffer = MiscHelpers.appendTwoStrings(new StringBuilder(), outputBuffer, out);
        return out;
    }

    @Override
    public PunctuationProcessor createInstance() {
        return new EnglishPunctuator();
    }

    @Override
    public Object clone() {
        return createInstance();
    }

    @Override
    public String punctuatePartial(String hypothesisContent) {
        String in = hypothesisContent == null ? "" : hypothesisContent;
        // remove the last trailing punctuation before
        Pattern all = Pattern.compile("(" + trailingCommaRegex + ")");
        // Only the final trailing comma is removed; the pattern is built from the rebuilt comma
        // regex, so it matches ",".
        String out = all.matcher(normalize(in.trim())).replaceAll("");
        if ("".equals(out) && "".equals(outputBuffer))
            return out;
        // eliminate the leading punctuation if the output buffer is empty or there is a pending mark
        out = ("".equals(outputBuffer) || !"".equals(pendingMark)) ? leadingPunctPattern.matcher(out).replaceAll("")
                : out;
        // remove the blank space for render the leading punctuation well
        out = out.trim();
        // append the pending punctuation if punctuation is enabled
        if (!"".equals(outputBuffer)) {
            if (punctuationEnabled) {
                out = MiscHelpers.appendTwoStrings(new StringBuilder(), pendingMark, out);
            } else {
                out = ChatValueHelper.concatStrings(" ", out);
            }
            pendingMark = "";
        }
        // append a space between outbuffer & output
        if (!"".equals(outputBuffer) && !"".equals(out)) {
            // With a pending comma: ",world" becomes " ,world", and the cleanup below turns it
            // into ",world".
            out = ChatValueHelper.concatStrings(" ", out);
        }
        // The buffer stores the text before the " ," cleanup, unlike punctuate.
        outputBuffer = MiscHelpers.appendTwoStrings(new StringBuilder(), outputBuffer, out);
        // append a terminal punctuation at the end of the result
        if (punctuationEnabled)
            out = commaSpacePattern.matcher(out).replaceAll(",")
                    + terminalPunctuation(outputBuffer);
        else
            out = commaSpacePattern.matcher(out).replaceAll(" ");
        return out;
    }

    @Override
    public String terminalPunctuation(final String unpunctOut) {
        // The question rule in questionRegex is not used by this class.
        return DetailRequestBlock.endPunctuation(unpunctOut);
    }

    @Override
    public void initDefaults() {
        comma = ",";
        questionMark = "?";
        fullStop = ".";
        doubleComma = ",,";
        // Rebuilt for ",". leadingPunctPattern and trailingPunctPattern are recompiled from them,
        // replacing the ones the base class compiled from its own regex strings.
        leadingCommaRegex = "^" + comma;
        trailingCommaRegex = MiscHelpers.appendTwoStrings(new StringBuilder(), comma, "$");
        leadingPunctPattern = Pattern.compile(leadingCommaRegex);
        trailingPunctPattern = Pattern.compile(trailingCommaRegex);
    }
}
