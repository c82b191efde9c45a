// Stand-in for OnOptionsSelectListener (no registry serves it).
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener { void onOptionsSelect(int o1, int o2, int o3, android.view.View v); }
