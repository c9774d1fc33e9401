/*
 * Parses the whole file into an ordered map of sections, each an ordered map of keys to values,
 * when the object is created. get, set and remove then work only on that map, and nothing reaches
 * the disk until save rewrites the whole file from it. Lines before any section header go into a
 * section named "", which save writes without a header. Blank lines, comment lines and lines with
 * no key before '=' are dropped while reading, so save does not write them back.
 */
package com.renvenix.diagnosemodule.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An INI file of the vehicle software ([SECTION] lines and key=value lines), read when made, changed with set and
 * remove and written back with save. Section and key order is kept.
 */
public class IniFile {

    private final File file;
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    public IniFile(File file) {
        this.file = file;
        // A missing file gives an empty map; set followed by save then creates the file.
        if (file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                String section = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith("[") && line.endsWith("]")) {
                        section = line.substring(1, line.length() - 1).trim();
                        // Registers the section even if no keys follow, so an empty section is
                        // still written by save.
                        section(section);
                    } else if (line.indexOf('=') > 0 && !line.startsWith(";") && !line.startsWith("#")) {
                        section(section).put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
                    }
                }
            } catch (IOException e) {
                // A read error throws away everything read so far, leaving an empty map; a later
                // save would then write an empty file.
                sections.clear();
            }
        }
    }

    /**
     * Creates the section on first use, so set never needs the section to exist beforehand.
     */
    private Map<String, String> section(String name) {
        Map<String, String> values = sections.get(name);
        if (values == null) {
            values = new LinkedHashMap<>();
            sections.put(name, values);
        }
        return values;
    }

    /** The value of key in section, or null. */
    public Object get(String section, String key) {
        Map<String, String> values = sections.get(section);
        return values == null ? null : values.get(key);
    }

    public void set(String section, String key, String value) {
        section(section).put(key, value);
    }

    public void remove(String section, String key) {
        // Does nothing when the section is missing and does not create it.
        Map<String, String> values = sections.get(section);
        if (values != null) {
            values.remove(key);
        }
    }

    public boolean save() {
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            // The result of mkdirs is not checked; if the folder still cannot be made, the
            // FileOutputStream throws and save returns false.
            file.getParentFile().mkdirs();
        }
        // Truncates the file and rewrites it in full; an error partway through returns false and
        // can leave only part of the file written.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, Map<String, String>> section : sections.entrySet()) {
                if (!section.getKey().isEmpty()) {
                    writer.write("[" + section.getKey() + "]\n");
                }
                for (Map.Entry<String, String> entry : section.getValue().entrySet()) {
                    writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
