package com.renlaria.downloader.impl;

import com.renlaria.downloader.core.Mission;

/**
 * The mission class the app builds for plain file downloads; MissionDownloader carries it out.
 */
public class DownloadMission extends Mission {
}
