/*
 * Each platform launcher supplies one; the desktop one uses only the web link.
 */
package com.beltenix.nzfour.util;

/**
 * Opens a page for the game; the host decides whether the app link or the web link is used.
 */
public interface LinkOpener {
    void openLink(String appUrl, String webUrl);
}
