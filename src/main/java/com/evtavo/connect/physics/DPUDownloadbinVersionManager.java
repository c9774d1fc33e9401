/*
 * Keeps one manager per folder path. Each manager has a Properties file that is loaded once when
 * the manager is built and written out in full on every change. The downloadbin version is stored
 * under the plain serial number, and the composite TPMS values under the serial number with a
 * _tpms_boot or _tpms_downloadbin suffix. Getters read only the in-memory copy and return an empty
 * string for a key that is not there.
 */
package com.evtavo.connect.physics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

/**
 * Remembers, per adapter serial number, the downloadbin (firmware) version read from the adapter, and for the
 * composite TPMS module its downloadbin and boot versions, in DownloadbinVersion.properties under the given
 * folder, so the adapter is read only once.
 */
public class DPUDownloadbinVersionManager {
    /**
     * Keyed by the path string exactly as given, so two spellings of one folder get two managers
     * with separate in-memory copies.
     */
    private static final HashMap<String, DPUDownloadbinVersionManager> instances = new HashMap<>();
    private final File file;
    private final Properties properties = new Properties();

    private DPUDownloadbinVersionManager(String path) {
        file = new File(path, "DownloadbinVersion.properties");
        // A missing file leaves the properties empty, and a read error is only printed, so the
        // manager still starts.
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized DPUDownloadbinVersionManager getInstance(String path) {
        DPUDownloadbinVersionManager manager = instances.get(path);
        if (manager == null) {
            manager = new DPUDownloadbinVersionManager(path);
            instances.put(path, manager);
        }
        return manager;
    }

    public String getDownloadbinVersion(String sn) {
        return properties.getProperty(sn, "");
    }

    public void setDownloadbinVersion(String sn, String version) {
        put(sn, version);
    }

    public String getCompositeTPMSBootVersion(String sn) {
        return properties.getProperty(sn + "_tpms_boot", "");
    }

    public void setCompositeTPMSBootVersion(String sn, String version) {
        put(sn + "_tpms_boot", version);
    }

    public void setCompositeTPMSDownloadbinVersion(String sn, String version) {
        put(sn + "_tpms_downloadbin", version);
    }

    private synchronized void put(String key, String value) {
        // A null key or value is dropped without any sign, because Properties, a Hashtable, does
        // not accept null.
        if (key == null || value == null) {
            return;
        }
        properties.setProperty(key, value);
        // Creates the folder when needed. store then writes every entry, not only the new one,
        // replacing the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
