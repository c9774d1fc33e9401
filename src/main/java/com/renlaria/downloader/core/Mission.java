/*
 * A download task that holds its URL, file name and target folder, which Builder.build sets
 * through reflection on a no-argument constructor of the chosen subclass. start() looks up the
 * ZDownloader entry for the mission's runtime class and hands the mission to it. The downloader
 * then calls onProgress, onFinished or onError from whatever thread it runs on. Each of these
 * posts a task to a main-looper Handler, and that task walks the observer list, so observers hear
 * every step on the main thread in posting order.
 */
package com.renlaria.downloader.core;

import android.os.Handler;
import android.os.Looper;

import com.renlaria.downloader.ZDownloader;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One file to fetch from a URL into a folder. Built with Mission.Builder, started with start();
 * the observers hear each step on the main thread.
 */
public class Mission {

    private String url;
    private String name;
    private String downloadPath;
    private float progress;
    /**
     * Copy-on-write, so an observer can be added from any thread while a posted task is iterating
     * the list.
     */
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Observer {
        void onPrepare();

        void onStart();

        void onWaiting();

        void onProgress(Mission mission, String speed);

        void onPaused();

        void onError(int errorCode, String errorMessage);

        void onFinished();

        void onDelete();

        void onClear();
    }

    public static class Builder {
        private final String url;
        private final String name;
        private String downloadPath = "";

        public Builder(String url, String name) {
            this.url = url;
            this.name = name;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        /**
         * The class needs a no-argument constructor that reflection can reach. A missing or
         * failing constructor is rethrown as IllegalArgumentException.
         */
        public <T extends Mission> T build(Class<T> clazz) {
            try {
                T mission = clazz.getDeclaredConstructor().newInstance();
                Mission m = mission;
                m.url = url;
                m.name = name;
                m.downloadPath = downloadPath;
                return mission;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return new File(downloadPath, name);
    }

    /** Per cent done, 0 to 100. */
    public float getProgress() {
        return progress;
    }

    public String getProgressStr() {
        return String.format(Locale.US, "%.2f%%", progress);
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    @SuppressWarnings("unchecked")
    public void start() {
        // Observers hear onPrepare and then onStart. If no downloader is registered for this
        // class, ZDownloader.get throws after that notice has already been posted.
        notifyObservers(0, 0, null);
        ((Downloader<Mission>) ZDownloader.get((Class<Mission>) getClass())).download(this);
    }

    /** Called by the downloader as bytes arrive. */
    public void onProgress(long done, long total, String speed) {
        // An unknown length (total 0 or -1) keeps the last progress value. For example, 512 of
        // 2048 bytes gives 25.0.
        if (total > 0) {
            progress = done * 100f / total;
        }
        notifyObservers(1, 0, speed);
    }

    public void onFinished() {
        progress = 100f;
        notifyObservers(2, 0, null);
    }

    public void onError(int code, String message) {
        notifyObservers(3, code, message);
    }

    /**
     * what selects the callback: 0 is prepare plus start, 1 is progress with the speed text, 2 is
     * finished, and any other value is an error with code and text.
     */
    private void notifyObservers(int what, int code, String text) {
        handler.post(() -> {
            for (Observer o : observers) {
                switch (what) {
                    case 0:
                        o.onPrepare();
                        o.onStart();
                        break;
                    case 1:
                        o.onProgress(this, text);
                        break;
                    case 2:
                        o.onFinished();
                        break;
                    default:
                        o.onError(code, text);
                }
            }
        });
    }
}
