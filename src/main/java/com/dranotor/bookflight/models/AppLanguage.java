/*
 * Three language constants; ordinals run Persian 0, Arabic 1, English 2.
 */
package com.dranotor.bookflight.models;

public enum AppLanguage {
    Persian, Arabic, English
}
