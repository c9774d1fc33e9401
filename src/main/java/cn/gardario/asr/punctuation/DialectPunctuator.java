package cn.gardario.asr.punctuation;

/**
 * Replaces only the question rule; the marks stay full-width.
 */
public class DialectPunctuator extends PunctuationProcessor {

    public DialectPunctuator() {
        initDefaults();
    }

    /**
     * Question pattern for dialect input
     */
    @Override
    public void initDefaults() {
        // A trailing 咩, 嗎, 乜野 or 乜 asks a question.
        // 点解 counts only at the start.
        questionRegex = "(([咩嗎]|乜野|乜)$|^(点解))";
    }

    @Override
    public PunctuationProcessor createInstance() {
        return new DialectPunctuator();
    }

    @Override
    public Object clone() {
        return createInstance();
    }
}
