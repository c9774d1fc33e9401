/*
 * Swaps in full-width Chinese marks; the question regex matches a trailing 吗 or 呢, a leading 请问,
 * or 为什么, 为啥 or 怎么 anywhere.
 */
package cn.gardario.asr.punctuation;

public class MandarinPunctuator extends PunctuationProcessor {
    public MandarinPunctuator() {
        initDefaults();
    }

    @Override
    public void initDefaults() {
        comma = "，";
        doubleComma = "，，";
        questionMark = "？";
        fullStop = "。";
        questionRegex = "([吗呢]$)|(^(请问)|(为(什么|啥))|(怎么))";
    }

    @Override
    public PunctuationProcessor createInstance() {
        return new MandarinPunctuator();
    }

    /**
     * Returns a fresh instance, so buffer and pending mark are not copied.
     */
    @Override
    public Object clone() {
        return createInstance();
    }

}
