/*
 * Enumerates the source types; declaration order sets each constant's ordinal.
 */
package com.weldatra.advodroid.model;

public enum SourceType {
    ACTION,
    FACEBOOK_PAGE,
    TWITTER,
    RSS,
    PINTEREST,
    INSTAGRAM,
    LINK,
    CUSTOM,
    IMAGE,
    BLOG
}
