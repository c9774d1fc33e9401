package cn.gardario.asr.punctuation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.MiscHelpers;

/**
 * Stateful across calls: outputBuffer collects every segment returned since the last reset.
 * pendingMark holds a comma or space held back from the end of the previous segment and placed in
 * front of the next one.
 */
public class PunctuationProcessor {
    protected String comma = "，";
    protected String doubleComma = "，，";
    protected String fullStop = "。";
    protected boolean punctuationEnabled = true;
    /**
     * The Pattern fields below are compiled from these strings once, during field initialization.
     * Later changes to comma or to the regex strings do not reach them.
     */
    protected String leadingCommaRegex = "^" + comma;
    /**
     * Matches a leading comma
     */
    protected Pattern leadingPunctPattern = Pattern.compile(leadingCommaRegex);
    protected String outputBuffer = "";
    protected String pendingMark = "";
    protected Pattern pendingPattern = null;
    protected String questionMark = "？";
    /**
     * By alternation precedence, ^ binds only to 请问. 吗 or 呢 must end the text, while 为什么, 为啥 and
     * 怎么 match anywhere.
     */
    protected String questionRegex = "([吗呢]$)|(^(请问)|(为(什么|啥))|(怎么))";
    /**
     * Matches a space that follows a character other than an ASCII letter or digit
     */
    protected final Pattern asciiSpacePattern = Pattern.compile("([^a-zA-Z0-9]) ");
    /**
     * ASCII letters and digits count, so a segment ending in "OK" gets a pending space.
     */
    protected final Pattern trailingLetterPattern = Pattern.compile("([a-zA-Z0-9])$");

    protected String trailingCommaRegex = MiscHelpers.appendTwoStrings(new StringBuilder(), comma, "$");
    /**
     * Matches a trailing comma
     */
    protected Pattern trailingPunctPattern = Pattern.compile(trailingCommaRegex);

    /**
     * Punctuates a final result and appends it to the output buffer
     */
    public String punctuate(String s) {
        // Empty input returns "" and leaves outputBuffer and pendingMark untouched.
        if (s == null || "".equals(s))
            return "";
        // Done before the pending mark is prepended, so a held-back comma and a leading comma
        // never form "，，". The first segment never starts with a comma.
        String out = normalize(s);
        // eliminate the leading punctuation if the output buffer is empty or there is a pending mark
        if ("".equals(outputBuffer) || !"".equals(pendingMark))
            out = leadingPunctPattern.matcher(out).replaceAll("");

        // prepend the pending mark if punctuation is enabled
        if (punctuationEnabled) {
            // When punctuation is disabled the pending mark is dropped, including a pending space,
            // because it is cleared just below either way.
            out = MiscHelpers.appendTwoStrings(new StringBuilder(), pendingMark, out);
        }
        pendingMark = "";
        // A trailing comma is never returned; it waits for the next segment. Example: "你好，"
        // returns "你好", then "世界" returns "，世界".
        if (endsWithComma(out)) {
            out = trailingPunctPattern.matcher(out).replaceAll("");
            pendingMark = comma;
        } else if (endsWithLetter(out)) {
            pendingMark = " ";
        }
        // The buffer receives exactly the returned text, so it always equals the concatenation of
        // results since reset.
        outputBuffer = MiscHelpers.appendTwoStrings(new StringBuilder(), outputBuffer, out);
        return out;
    }

    /**
     * Try to create a new instance of the same subclass.
     */
    public PunctuationProcessor createInstance() {
        return new PunctuationProcessor();
    }

    /**
     * punctuationEnabled is kept; only the accumulated text and the pending mark are cleared.
     */
    public void reset() {
        outputBuffer = "";
        pendingMark = "";
    }

    @Override
    public Object clone() {
        // Returns a fresh instance with empty buffers and default settings, not a copy of this
        // one's state.
        return createInstance();
    }

    public boolean endsWithLetter(String s) {
        if (s == null || "".equals(s))
            return false;
        return trailingLetterPattern.matcher(s).find();
    }

    public boolean endsWithComma(String s) {
        if (s == null || "".equals(s)) {
            return false;
        }
        return trailingPunctPattern.matcher(s).find();
    }

    /**
     * Partial text is appended to outputBuffer as well, so each call grows it and consumes any
     * pending mark.
     */
    public String punctuatePartial(String hypothesisContent) {
        String in = hypothesisContent == null ? "" : hypothesisContent;
        // remove the last trailing punctuation before
        Pattern all = Pattern.compile("(" + trailingCommaRegex + ")");
        String out = all.matcher(normalize(in)).replaceAll("");
        // Nothing to show yet; the state is left unchanged.
        if ("".equals(out) && "".equals(outputBuffer))
            return out;
        outputBuffer = MiscHelpers.appendTwoStrings(new StringBuilder(), outputBuffer, out);
        // eliminate the leading punctuation if the output buffer is empty or there is a pending mark
        if ("".equals(outputBuffer) || !"".equals(pendingMark))
            out = leadingPunctPattern.matcher(out).replaceAll("");
        // append the pending punctuation if punctuation is enabled
        if (!"".equals(outputBuffer)) {
            if (punctuationEnabled) {
                out = MiscHelpers.appendTwoStrings(new StringBuilder(), pendingMark, out);
            }
            pendingMark = "";
        }
        // append a terminal punctuation at the end of the result
        if (punctuationEnabled)
            out = MiscHelpers.appendTwoStrings(new StringBuilder(), out, terminalPunctuation(outputBuffer));
        return out;
    }

    /**
     * Judged on the text passed in. punctuatePartial passes the whole buffer, so "请问明天" followed
     * by "下雨" still ends in ？.
     */
    public String terminalPunctuation(final String unpunctOut) {
        // The regex string is read at call time, so a value set by a subclass in initDefaults
        // takes effect here.
        Matcher m = Pattern.compile(questionRegex).matcher(unpunctOut);
        return m.find() ? questionMark : fullStop;
    }

    /**
     * Removes recognizer tokens, turns sentence markers into commas and removes white space, etc.
     */
    public String normalize(String hypothesisContent) {
        // Empty or null returns "". The result otherwise depends on outputBuffer, see the last
        // step.
        if (hypothesisContent == null || "".equals(hypothesisContent))
            return "";
        Pattern sorunkRegex = Pattern.compile("<s>|<unk>");
        Pattern sentenceRegex = Pattern.compile("(</s>)+|<SIL>");
        Pattern productRegex = Pattern.compile(doubleComma);
        // Example with punctuation on: "<s>你好</s></s>世界<unk>" becomes "你好，世界". With it off, the
        // markers are simply removed.
        String s = sentenceRegex.matcher(sorunkRegex.matcher(hypothesisContent).replaceAll("")).replaceAll(
                punctuationEnabled ? comma : "");
        // Pairs are replaced left to right without overlap, so three commas become two. With
        // punctuation off, each "，，" pair is removed entirely.
        s = productRegex.matcher(s).replaceAll(punctuationEnabled ? comma : "");
        // drop the spaces that do not follow a letter or digit
        s = asciiSpacePattern.matcher(s).replaceAll("$1");
        s = s.trim();
        // Avoids a second comma when the buffer already ends with one.
        return endsWithComma(outputBuffer) ? trailingPunctPattern.matcher(s).replaceAll("") : s;
    }

    /**
     * Check if the string starts with a punctuation
     */
    public boolean startsWithComma(String s) {
        if ("".equals(s))
            return false;
        return leadingPunctPattern.matcher(s).find();
    }

    /**
     * Initialize the punctuation pattern
     */
    public void initDefaults() {

    }

    public boolean isPunctuationEnabled(boolean punctuationEnabled) {
        return this.punctuationEnabled;
    }

    public void setPunctuationEnabled(boolean enabled) {
        this.punctuationEnabled = enabled;
    }
}
