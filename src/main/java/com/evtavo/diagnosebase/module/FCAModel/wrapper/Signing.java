package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Checks that the named wrapper jar on the class path is signed and untouched. A jar that is
 * missing, unsigned or altered fails the check.
 */
public class Signing {

	public boolean isSignatureOk(String jarFileName) {
		URL url = Signing.class.getClassLoader() == null ? null : Signing.class.getClassLoader().getResource(jarFileName);
		if (url == null || !"file".equals(url.getProtocol())) {
			return false;
		}
		try (JarFile jar = new JarFile(new File(url.toURI()), true)) {
			byte[] buffer = new byte[8192];
			boolean signed = false;
			for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
				JarEntry entry = entries.nextElement();
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
					continue;
				}
				// Reading the whole entry makes JarFile verify its digest (SecurityException if altered).
				try (InputStream in = jar.getInputStream(entry)) {
					while (in.read(buffer) != -1) {
					}
				}
				if (entry.getCodeSigners() == null) {
					return false;
				}
				signed = true;
			}
			return signed;
		} catch (Exception e) {
			return false;
		}
	}
}
