/*
 * Implements Picasso's Downloader with a load method that fetches nothing and returns null for
 * every URI and cache flag.
 */
package com.dranotor.bookflight.rest;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;

public class LogoDownloader implements Downloader {

    public LogoDownloader() {

    }

    @Override
    public Response load(Uri uri, boolean localCacheOnly) throws IOException {
        return null;
    }
}
