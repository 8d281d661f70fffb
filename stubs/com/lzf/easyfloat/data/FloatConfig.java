// Stands in for EasyFloat's FloatConfig (EasyFloat is not served): the settings of one float window.
package com.lzf.easyfloat.data;

import com.floatcallback.FloatCallbackHolder;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.side.SideMode;

import kotlin.Pair;

/**
 * Holds only these eight settings, each with a plain setter; EasyFloat's config holds many more.
 */
public class FloatConfig {
    public Integer layoutId;
    public String floatTag;
    public SideMode sidePattern = SideMode.DEFAULT;
    public boolean immersionStatusBar;
    public int gravity;
    public Pair<Integer, Integer> offsetPair = new Pair<>(0, 0);
    public OnInvokeView invokeView;
    public FloatCallbackHolder floatCallbacks;

    public void setLayoutId(Integer layoutId) { this.layoutId = layoutId; }
    public void setFloatTag(String floatTag) { this.floatTag = floatTag; }
    public void setSidePattern(SideMode sidePattern) { this.sidePattern = sidePattern; }
    public void setImmersionStatusBar(boolean immersionStatusBar) { this.immersionStatusBar = immersionStatusBar; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public void setOffsetPair(Pair<Integer, Integer> offsetPair) { this.offsetPair = offsetPair; }
    public void setInvokeView(OnInvokeView invokeView) { this.invokeView = invokeView; }
    public void setFloatCallbacks(FloatCallbackHolder floatCallbacks) { this.floatCallbacks = floatCallbacks; }
}
