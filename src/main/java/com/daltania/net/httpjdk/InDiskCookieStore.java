package com.daltania.net.httpjdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存在磁盘文件中的CookieStore: 每个cookie一行(uri, name, value, domain, path, maxAge, secure, 以制表符分隔)
 */
public class InDiskCookieStore implements CookieStore {

    private final File cookieStoreFile;

    private final Map<URI, List<HttpCookie>> uriCookies = new LinkedHashMap<URI, List<HttpCookie>>();

    private final Map<HttpCookie, Long> createTimes = new IdentityHashMap<HttpCookie, Long>();

    public InDiskCookieStore(File cookieStoreFile) {
        this.cookieStoreFile = cookieStoreFile;
        load();
    }

    public File getCookieStoreFile() {
        return cookieStoreFile;
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        URI key = toKey(uri);
        List<HttpCookie> cookies = uriCookies.get(key);
        if (cookies == null) {
            cookies = new ArrayList<HttpCookie>();
            uriCookies.put(key, cookies);
        }
        cookies.remove(cookie);
        if (cookie.getMaxAge() != 0) {
            cookies.add(cookie);
            createTimes.put(cookie, System.currentTimeMillis());
        }
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri is null");
        }
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        String host = uri.getHost();
        for (Map.Entry<URI, List<HttpCookie>> entry : uriCookies.entrySet()) {
            for (HttpCookie cookie : entry.getValue()) {
                if (cookie.hasExpired() || result.contains(cookie)) {
                    continue;
                }
                boolean sameUri = entry.getKey() != null && entry.getKey().equals(toKey(uri));
                boolean domainMatch = cookie.getDomain() != null && host != null && HttpCookie.domainMatches(cookie.getDomain(), host);
                if (sameUri || domainMatch) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        for (List<HttpCookie> cookies : uriCookies.values()) {
            for (HttpCookie cookie : cookies) {
                if (!cookie.hasExpired() && !result.contains(cookie)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<URI>();
        for (URI uri : uriCookies.keySet()) {
            if (uri != null) {
                result.add(uri);
            }
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = false;
        for (Map.Entry<URI, List<HttpCookie>> entry : uriCookies.entrySet()) {
            if (uri == null || toKey(uri).equals(entry.getKey())) {
                removed |= entry.getValue().remove(cookie);
            }
        }
        if (removed) {
            save();
        }
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean hadCookies = !uriCookies.isEmpty();
        uriCookies.clear();
        save();
        return hadCookies;
    }

    private static URI toKey(URI uri) {
        if (uri == null) {
            return null;
        }
        try {
            return new URI(uri.getScheme() == null ? "http" : uri.getScheme(), uri.getHost(), null, null);
        } catch (Exception e) {
            return uri;
        }
    }

    private void load() {
        if (cookieStoreFile == null || !cookieStoreFile.isFile()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(cookieStoreFile), StandardCharsets.UTF_8))) {
            String line;
            long now = System.currentTimeMillis();
            long elapsed = (now - cookieStoreFile.lastModified()) / 1000;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t", -1);
                if (parts.length < 7) {
                    continue;
                }
                HttpCookie cookie = new HttpCookie(parts[1], parts[2]);
                if (parts[3].length() > 0) {
                    cookie.setDomain(parts[3]);
                }
                if (parts[4].length() > 0) {
                    cookie.setPath(parts[4]);
                }
                long maxAge = Long.parseLong(parts[5]);
                if (maxAge > 0) {
                    maxAge -= elapsed;
                    if (maxAge <= 0) {
                        continue;
                    }
                }
                cookie.setMaxAge(maxAge);
                cookie.setSecure(Boolean.parseBoolean(parts[6]));
                URI key = parts[0].length() > 0 ? new URI(parts[0]) : null;
                List<HttpCookie> cookies = uriCookies.get(key);
                if (cookies == null) {
                    cookies = new ArrayList<HttpCookie>();
                    uriCookies.put(key, cookies);
                }
                cookies.add(cookie);
                createTimes.put(cookie, now);
            }
        } catch (Exception e) {
            uriCookies.clear();
        }
    }

    private void save() {
        if (cookieStoreFile == null) {
            return;
        }
        File parent = cookieStoreFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(cookieStoreFile), StandardCharsets.UTF_8)) {
            long now = System.currentTimeMillis();
            Map<HttpCookie, Long> live = new IdentityHashMap<HttpCookie, Long>();
            for (Map.Entry<URI, List<HttpCookie>> entry : uriCookies.entrySet()) {
                Iterator<HttpCookie> iterator = entry.getValue().iterator();
                while (iterator.hasNext()) {
                    HttpCookie cookie = iterator.next();
                    Long created = createTimes.get(cookie);
                    if (created == null) {
                        created = now;
                    }
                    live.put(cookie, created);
                    long maxAge = cookie.getMaxAge();
                    if (maxAge > 0) {
                        maxAge = Math.max(maxAge - (now - created) / 1000, 0);
                    }
                    writer.write((entry.getKey() == null ? "" : entry.getKey().toString()) + "\t" + cookie.getName() + "\t" + cookie.getValue()
                            + "\t" + (cookie.getDomain() == null ? "" : cookie.getDomain()) + "\t" + (cookie.getPath() == null ? "" : cookie.getPath())
                            + "\t" + maxAge + "\t" + cookie.getSecure() + "\n");
                }
            }
            createTimes.clear();
            createTimes.putAll(live);
        } catch (Exception e) {
            // the cookies stay in memory
        }
    }
}
