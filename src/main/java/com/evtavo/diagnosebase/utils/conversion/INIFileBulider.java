/*
 * Finds and loads per-language resource files in one directory. getLanHINIFile returns the path of
 * an HINI_<code>.html file, and getLanINIFile returns the text of an INI_<code> file, which has no
 * extension. Both try the requested code first, then its alias codes, then the default locale's
 * language code in upper case, and EN last. getLanINIFile chooses a charset when the caller gives
 * none, and reads the chosen file through readFileAddNewLine. All three methods are static and
 * share no state, so they can be called in any order.
 */
package com.evtavo.diagnosebase.utils.conversion;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class INIFileBulider {
	/**
	 * Only the HINI names take this suffix; INI_ files are looked up with no extension at all.
	 */
	private static final String HTML = ".html";

	/**
	 * Returns the path of an existing file, or null. Example with lan "CN" and path "/d": it tries
	 * /d/HINI_CN.html, then /d/HINI_ZH.html, then the default locale's file (such as
	 * /d/HINI_FR.html on a French device), then /d/HINI_EN.html. If none exists it returns null.
	 * The first candidate keeps lan's case as given, but alias names are written in upper case, so
	 * lan "cn" first tries HINI_cn.html. lan must not be null, because equalsIgnoreCase is called
	 * on it.
	 */
	public static String getLanHINIFile(String lan, String path) {
		String hinFile = path + File.separator + "HINI_" + lan + HTML;
		String hinPath;
		// In each two-code group, a missing first file leads to the other code of the pair. If
		// that file is also absent, hinFile becomes null so the locale and EN steps below run.
		if (lan.equalsIgnoreCase("CN") || lan.equalsIgnoreCase("ZH")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("CN") ? "ZH" : "CN") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("JP") || lan.equalsIgnoreCase("JA")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("JP") ? "JA" : "JP") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("HK") || lan.equalsIgnoreCase("TW")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("HK") ? "TW" : "HK") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("PT") || lan.equalsIgnoreCase("BR")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("BR") ? "PT" : "BR") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("AR") || lan.equalsIgnoreCase("EG") || lan.equalsIgnoreCase("ARABIC")) {
			// Three-code groups use a fixed order, AR then EG then ARABIC, whatever lan was. For
			// lan "EG" the checks are therefore EG, AR, EG, ARABIC.
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_AR.html";
				if (!FileUtils.isFileExists(hinPath)) {
					hinPath = path + File.separator + "HINI_EG.html";
					if (!FileUtils.isFileExists(hinPath)) {
						hinPath = path + File.separator + "HINI_ARABIC.html";
						hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
					} else {
						hinFile = hinPath;
					}
				} else {
					hinFile = hinPath;
				}
			}
		} else if (lan.equalsIgnoreCase("DA") || lan.equalsIgnoreCase("DK")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("DA") ? "DK" : "DA") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("FA") || lan.equalsIgnoreCase("IR")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("FA") ? "IR" : "FA") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("KO") || lan.equalsIgnoreCase("KR") || lan.equalsIgnoreCase("KOREAN")) {
			// Same fixed order as the Arabic group: KO, then KR, then KOREAN.
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_KO.html";
				if (!FileUtils.isFileExists(hinPath)) {
					hinPath = path + File.separator + "HINI_KR.html";
					if (!FileUtils.isFileExists(hinPath)) {
						hinPath = path + File.separator + "HINI_KOREAN.html";
						hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
					} else {
						hinFile = hinPath;
					}
				} else {
					hinFile = hinPath;
				}
			}
		} else if (lan.equalsIgnoreCase("SV") || lan.equalsIgnoreCase("SE")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("SV") ? "SE" : "SV") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("CS") || lan.equalsIgnoreCase("CZ")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("CS") ? "CZ" : "CS") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("SR") || lan.equalsIgnoreCase("RS")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("SR") ? "RS" : "SR") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (lan.equalsIgnoreCase("GR") || lan.equalsIgnoreCase("EL")) {
			if (!FileUtils.isFileExists(hinFile)) {
				hinPath = path + File.separator + "HINI_" + (lan.equalsIgnoreCase("GR") ? "EL" : "GR") + HTML;
				hinFile = FileUtils.isFileExists(hinPath) ? hinPath : null;
			}
		} else if (!FileUtils.isFileExists(hinFile)) {
			hinFile = null;
		}

		if (hinFile == null) {
			// Locale.getLanguage() gives a lower-case code such as "fr", which is upper-cased here
			// to match the HINI_XX names. On a device whose language is "en", this step checks the
			// same file as the next one.
			hinPath = path + File.separator + "HINI_" + Locale.getDefault().getLanguage().toUpperCase(Locale.getDefault()) + HTML;
			if (FileUtils.isFileExists(hinPath)) {
				hinFile = hinPath;
			}
		}

		if (hinFile == null) {
			// Last resort. If HINI_EN.html is also absent the method returns null, so callers must
			// handle a null path.
			hinPath = path + File.separator + "HINI_EN.html";
			if (FileUtils.isFileExists(hinPath)) {
				hinFile = hinPath;
			}
		}

		return hinFile;
	}

	/**
	 * Returns file text rather than a path, and never returns null: when no INI_ file exists at
	 * all it returns a single space. A charset passed in is used for whichever file is read. When
	 * charset is null it is chosen per step: from lan for the requested or alias file, from the
	 * locale code for the locale file, and GB2312 for INI_EN.
	 */
	public static String getLanINIFile(String lan, String path, String charset) {
		String iniFile = path + File.separator + "INI_" + lan;
		String iniConent = null;
		String iniPath;
		// Alias lookup mirrors getLanHINIFile but builds names without the .html suffix. For
		// example, lan "JP" tries INI_JP and then INI_JA.
		if (lan.equalsIgnoreCase("CN") || lan.equalsIgnoreCase("ZH")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("CN") ? "ZH" : "CN");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("JP") || lan.equalsIgnoreCase("JA")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("JP") ? "JA" : "JP");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("HK") || lan.equalsIgnoreCase("TW")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("HK") ? "TW" : "HK");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("PT") || lan.equalsIgnoreCase("BR")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("BR") ? "PT" : "BR");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("AR") || lan.equalsIgnoreCase("EG") || lan.equalsIgnoreCase("ARABIC")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_AR";
				if (!FileUtils.isFileExists(iniPath)) {
					iniPath = path + File.separator + "INI_EG";
					if (!FileUtils.isFileExists(iniPath)) {
						iniPath = path + File.separator + "INI_ARABIC";
						iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
					} else {
						iniFile = iniPath;
					}
				} else {
					iniFile = iniPath;
				}
			}
		} else if (lan.equalsIgnoreCase("DA") || lan.equalsIgnoreCase("DK")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("DA") ? "DK" : "DA");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("FA") || lan.equalsIgnoreCase("IR")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("FA") ? "IR" : "FA");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("KO") || lan.equalsIgnoreCase("KR") || lan.equalsIgnoreCase("KOREAN")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_KO";
				if (!FileUtils.isFileExists(iniPath)) {
					iniPath = path + File.separator + "INI_KR";
					if (!FileUtils.isFileExists(iniPath)) {
						iniPath = path + File.separator + "INI_KOREAN";
						iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
					} else {
						iniFile = iniPath;
					}
				} else {
					iniFile = iniPath;
				}
			}
		} else if (lan.equalsIgnoreCase("SV") || lan.equalsIgnoreCase("SE")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("SV") ? "SE" : "SV");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("CS") || lan.equalsIgnoreCase("CZ")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("CS") ? "CZ" : "CS");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("SR") || lan.equalsIgnoreCase("RS")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("SR") ? "RS" : "SR");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (lan.equalsIgnoreCase("GR") || lan.equalsIgnoreCase("EL")) {
			if (!FileUtils.isFileExists(iniFile)) {
				iniPath = path + File.separator + "INI_" + (lan.equalsIgnoreCase("GR") ? "EL" : "GR");
				iniFile = FileUtils.isFileExists(iniPath) ? iniPath : null;
			}
		} else if (!FileUtils.isFileExists(iniFile)) {
			iniFile = null;
		}

		// readFileAddNewLine returns a string even when reading fails. So iniConent is non-null
		// after this call, and the locale and EN steps below run only when no requested or alias
		// file exists.
		if (iniFile != null) {
			if (charset == null) {
				// The charset name comes from LanChaset, keyed by lan exactly as the caller passed
				// it.
				charset = LanChaset.getChaset(lan);
			}

			iniConent = readFileAddNewLine(iniFile, charset);
		}

		if (iniConent == null) {
			iniPath = path + File.separator + "INI_" + Locale.getDefault().getLanguage().toUpperCase(Locale.getDefault());
			if (FileUtils.isFileExists(iniPath)) {
				if (charset == null) {
					charset = LanChaset.getChaset(Locale.getDefault().getLanguage().toUpperCase(Locale.getDefault()));
				}

				iniConent = readFileAddNewLine(iniPath, charset);
			}
		}

		if (iniConent == null) {
			iniPath = path + File.separator + "INI_EN";
			if (FileUtils.isFileExists(iniPath)) {
				if (charset == null) {
					// Reached with charset still null only when the caller passed none, since no
					// earlier lookup ran on this path.
					charset = "GB2312";
				}

				iniConent = readFileAddNewLine(iniPath, charset);
			} else {
				// When INI_EN is also missing, the result is a single space rather than an empty
				// string.
				iniConent = " ";
			}
		}

		return iniConent;
	}

	/**
	 * Reads the file in the named charset and returns its lines joined so that lines a, b, c give
	 * "a\nbc". On any failure it prints the stack trace and returns what was read so far, possibly
	 * an empty string. Failures include a missing file and an unsupported charset name, since
	 * UnsupportedEncodingException is an IOException.
	 */
	public static String readFileAddNewLine(String iniFilePathString, String chaset) {
		StringBuilder scBuilder = new StringBuilder();
		FileInputStream in = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;

		try {
			in = new FileInputStream(iniFilePathString);
			inputStreamReader = new InputStreamReader(in, chaset);
			br = new BufferedReader(inputStreamReader);
			// Only the first line is followed by a line break
			String nextString = "\n";

			String line;
			while ((line = br.readLine()) != null) {
				scBuilder.append(line + nextString);
				// readLine has already stripped each line's own terminator, so clearing the
				// separator here leaves later lines joined with nothing between them.
				nextString = "";
			}

			br.close();
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return scBuilder.toString();
	}
}
