package com.jalrira.sticklocker.model;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Keeps a label, index, icon drawable id and checked flag next to its filter and renderer. Every
 * setter stores its value as given, with no checks.
 */
public class FilterConfig {
    private boolean checked;

    private String label;
    private GPUImageFilter filter;
    private GPUImageRenderer renderer;
    private int index;
    private int iconId;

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


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * iconId is stored on its own; nothing here checks that it names a drawable.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }


    /**
     * @return renderer
     */
    public GPUImageRenderer getRenderer() {
        return renderer;
    }


    public boolean isChecked() {
        return checked;
    }

    /**
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return iconId
     */
    public int getIconId() {
        return iconId;
    }
}
