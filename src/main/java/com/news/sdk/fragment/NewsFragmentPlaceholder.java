/*
 * Empty public class with no members, so it holds no state.
 */
package com.news.sdk.fragment;

public class NewsFragmentPlaceholder {
}
