package com.jalrira.sticklocker.model;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Keeps a label, index, count and enabled flag next to its filter and renderer. Every setter stores
 * its value as given, with no checks.
 */
public class FilterConfig {
    private boolean enabled;

    private String label;
    private GPUImageFilter filter;
    private GPUImageRenderer renderer;
    private int index;
    private int count;

    /**
     * @return filter
     */
    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * count is stored on its own; nothing here keeps index below count.
     */
    public void setCount(int count) {
        this.count = count;
    }


    /**
     * @return renderer
     */
    public GPUImageRenderer getRenderer() {
        return renderer;
    }


    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return count
     */
    public int getCount() {
        return count;
    }
}
