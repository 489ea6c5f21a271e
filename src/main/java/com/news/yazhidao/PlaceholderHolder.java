/*
 * An empty final class that declares no fields or methods.
 */
package com.news.yazhidao;

public final class PlaceholderHolder {
}
