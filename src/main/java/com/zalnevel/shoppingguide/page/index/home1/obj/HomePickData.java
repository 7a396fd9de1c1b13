/*
 * Gson fills the type and the title; the adapter then replaces module_data with an object of the
 * class its type selects, so callers cast getModuleData according to the module type.
 */
package com.zalnevel.shoppingguide.page.index.home1.obj;

/**
 * 首页精选的一个模块：类型、标题与该类型的模块数据
 */
public class HomePickData {
    private int module_type;
    private String module_title;
    private Object module_data;

    public int getModuleType() {
        return module_type;
    }

    public String getModuleTitle() {
        return module_title;
    }

    public Object getModuleData() {
        return module_data;
    }

    /**
     * 按模块类型解析后的模块数据
     */
    public void setModuleData(Object moduleData) {
        this.module_data = moduleData;
    }
}
