/*
 * Judges password strength with character-class rules and an optional dictionary of rejected
 * passwords. The class initializer runs once and loads every line of each .txt file in the
 * configured dictionary directory into a shared set; isInPasswordDictionary only looks passwords
 * up in that set. isPasswordFormatOk combines a length range, isSimplePassword and, on request,
 * the dictionary lookup. isSimplePassword2 and isSimplePassword3 apply other class-mixing rules on
 * their own, without the dictionary.
 */
package com.daltania.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SimplePasswordUtil {

    /**
     * Floor for the caller-supplied minimum in isSimplePassword: any minimum below 6 makes every
     * password count as simple.
     */
    private static final int PASSWORD_LENGTH_MIN = 6;

    private static Log LOG = LogFactory.getLogger(SimplePasswordUtil.class);

    private static String passwordDictionaryDirectory = "";
    /**
     * Filled only by the static initializer below. It stays empty when the directory setting is
     * blank or unreadable, or when the directory holds no readable .txt files.
     */
    private static final Set<String> PASSWORD_DICTIONARY_SET = new HashSet<>();

    static {
        // 1.从配置文件中获取键为passwordDictionaryDirectory的值；
        passwordDictionaryDirectory = PropertiesUtil.getProperty("passwordDictionaryDirectory", "WEB-INF/classes/PasswordDictionary/");
        // A blank setting leaves the dictionary empty, so isInPasswordDictionary returns false for
        // every password.
        if (StrUtil.isBlank(passwordDictionaryDirectory)) {
            LOG.warn("SimplePasswordUtil static: passwordDictionaryDirectory Not Found");

            // 2.passwordDictionaryDirectory为空时，不创建密码词典；
        } else {
            // 3.密码词典根目录；
            File dictDir = new File(passwordDictionaryDirectory);

            if (LOG.isInfoEnabled()) {
                LOG.info("SimplePasswordUtil static: passwordDictionaryDirectory=" + passwordDictionaryDirectory
                        + " isDirectory=" + dictDir.isDirectory() + " canRead=" + dictDir.canRead());
                try {
                    // The canonical paths of the current directory and of the root are logged, so
                    // it can be seen where a relative dictionary directory resolves.
                    LOG.info("SimplePasswordUtil static: (new File(\"\")).getCanonicalPath()=" + ((new File("")).getCanonicalPath()));
                    LOG.info("SimplePasswordUtil static: (new File(\"/\")).getCanonicalPath()=" + ((new File("/")).getCanonicalPath()));
                } catch (Exception ex) {
                    LOG.info("SimplePasswordUtil static: ", ex);
                }
            }

            // 4.找不到或非目录或没有权限读时，不创建密码词典；
            if (dictDir.isDirectory() && dictDir.canRead()) {
                // 5.获取目录下所有.txt文件路径集合；
                List<String> passwordDictionaryFilePaths = FileUtil.getFilePathList(dictDir, new String[]{".txt"});
                // This is -1 when FileUtil returns null, which makes the loop below run zero
                // times.
                int passwordDictionaryFilePathsSize = (passwordDictionaryFilePaths == null) ? -1 : passwordDictionaryFilePaths.size();

                if (LOG.isInfoEnabled()) {
                    LOG.info("SimplePasswordUtil static: passwordDictionaryDirectory=" + passwordDictionaryDirectory
                            + " passwordDictionaryFilePathsSize=" + passwordDictionaryFilePathsSize);
                }

                String passwordDictionaryFilePath = null;

                // 6.遍历文件路径集合，把每个文件读出来初始化密码词典；
                for (int i = 0; i < passwordDictionaryFilePathsSize; i++) {
                    passwordDictionaryFilePath = passwordDictionaryFilePaths.get(i);

                    if (LOG.isInfoEnabled()) {
                        LOG.info("SimplePasswordUtil static: ["
                                + (i + 1) + "/" + passwordDictionaryFilePathsSize + "]"
                                + " passwordDictionaryFilePath=" + passwordDictionaryFilePath);
                    }

                    // A file that fails to read is logged and skipped. Lines already added from
                    // earlier files stay in the set, and later files are still loaded.
                    try {
                        List<String> fileLines = FileUtil.readFileLines(new File(passwordDictionaryFilePath), StrUtil.CHAR_SET);
                        for (String line : fileLines) {
                            // Empty lines are ignored, and every other line is stored exactly as
                            // read, so lookups are case-sensitive whole-line matches.
                            if (!"".equals(line) && (!PASSWORD_DICTIONARY_SET.contains(line))) {
                                PASSWORD_DICTIONARY_SET.add(line);
                            }
                        }
                    } catch (Exception ex) {
                        LOG.error("SimplePasswordUtil static: exception", ex);
                    }
                }
            }
        }
    }

    /**
     * Blank passwords are never reported as dictionary words.
     */
    public static boolean isInPasswordDictionary(String password) {
        if (StrUtil.isBlank(password)) {
            return false;
        }

        if (PASSWORD_DICTIONARY_SET.contains(password)) {
            return true;
        }

        return false;
    }

    public static boolean isPasswordFormatOk(String password, int passwordLengthMin,
                                             int passwordLengthMax, boolean needCheckIfInDict) {
        // A null password gets length -1, which fails the range check whenever passwordLengthMin
        // is zero or more.
        int passwordLen = (password == null) ? -1 : password.length();

        if ((passwordLen < passwordLengthMin)
                || (passwordLen > passwordLengthMax)) {
            return false;
        }

        // Example with min 6 and max 20: "abcdef" is all lowercase, so it is simple and rejected.
        // "abc123" mixes classes, so it passes unless needCheckIfInDict is set and the dictionary
        // contains it.
        boolean isSimplePassword = isSimplePassword(password, passwordLengthMin);

        if ((!isSimplePassword) && (needCheckIfInDict)) {
            return !isInPasswordDictionary(password);
        }

        return !isSimplePassword;
    }

    public static boolean isSimplePassword(String password, int passwordLengthMin) {
        int passwordLen = (password == null) ? -1 : password.length();

        if (passwordLengthMin < PASSWORD_LENGTH_MIN) {
            return true;
        }

        // Here the password is non-blank and long enough. It is simple only if it uses a single
        // class: all digits, all uppercase, all lowercase or all listed punctuation. For example,
        // "123456" is simple and "12345a" is not.
        if ((!StrUtil.isBlank(password)) && (passwordLen >= passwordLengthMin)) {
            boolean conditon1 = RegexUtil.regexMatcher("^[0-9]+$", password);
            boolean conditon2 = RegexUtil.regexMatcher("^[A-Z]+$", password);
            boolean conditon3 = RegexUtil.regexMatcher("^[a-z]+$", password);
            boolean conditon4 = RegexUtil.regexMatcher(
                    "^[`~!@#\\$%\\^&\\*\\(\\)\\-_=\\+\\[\\{\\]\\}\\|\\\\"
                            + ";:'\\\",\\<\\.\\>\\/\\?]+$", password);
            if ((conditon1)
                    || (conditon2)
                    || (conditon3)
                    || (conditon4)) {
                return true;
            }
            return false;
        }

        // A blank password, or one shorter than passwordLengthMin, counts as simple.
        return true;
    }

    /**
     * Counts which of four classes (digit, uppercase, lowercase, listed punctuation) occur
     * anywhere in the password, and two or more make it not simple. Unlike isSimplePassword, there
     * is no floor on passwordLengthMin. For example, "abcdef" gives 1 and is simple, while
     * "abc12!" gives 3 and is not.
     */
    public static boolean isSimplePassword2(String password, int passwordLengthMin) {
        int passwordLen = (password == null) ? -1 : password.length();

        if ((!StrUtil.isBlank(password)) && (passwordLen >= passwordLengthMin)) {
            int cc = 0;

            boolean conditon1 = RegexUtil.regexMatcher("^.*[0-9]+.*$", password);
            if (conditon1) {
                cc++;
            }
            boolean conditon2 = RegexUtil.regexMatcher("^.*[A-Z]+.*$", password);
            if (conditon2) {
                cc++;
            }
            boolean conditon3 = RegexUtil.regexMatcher("^.*[a-z]+.*$", password);
            if (conditon3) {
                cc++;
            }
            boolean conditon4 = RegexUtil.regexMatcher("^.*[`~!@#\\$%\\^&\\*\\(\\)\\-_=\\+\\[\\{\\]\\}\\|\\\\"
                    + ";:'\\\",\\<\\.\\>\\/\\?]+.*$", password);
            if (conditon4) {
                cc++;
            }

            if (cc >= 2) {
                return false;
            }
        }

        return true;
    }

    public static boolean isSimplePassword3(String password) {
        if (StrUtil.isBlank(password)) {
            return true;
        }

        // The lookaheads reject a password drawn from two or fewer of these classes: uppercase,
        // lowercase, digits and other characters (\W or underscore). The class part also needs 6
        // to 20 characters, so "Abc123" passes while "abc123" and "Abc12" are simple.
        if (RegexUtil.regexMatcher("^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)" +
                "(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{6,20}$", password)) {
            return false;
        }

        return true;
    }
}
