/*
 * Backs a picker: each JsonBean is one named entry, and getPickerViewText returns its name. Its
 * nested CityBean list holds named children whose areas are plain strings.
 */
package com.ixtevan.wearapp.user.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * Reads and writes the field city, so the accessor name differs from the field name.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This static nested class is distinct from com.ixtevan.wearapp.user.bean.CityBean. Area
     * names are plain strings.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
