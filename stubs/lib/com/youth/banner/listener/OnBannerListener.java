// Stand-in for OnBannerListener (no registry serves it).
package com.youth.banner.listener;

public interface OnBannerListener { void OnBannerClick(int position); }
