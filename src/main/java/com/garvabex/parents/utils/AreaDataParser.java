/*
 * Holds the province, city and area lists for a three-level picker in one lazily created instance.
 * setData clears and rebuilds all three together, so index i in each list refers to the same
 * province. Getters return the same list objects that setData clears and refills, not copies.
 */
package com.garvabex.parents.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据解析：把 assets/area/area.json 解析为三级选择器所需的三组列表。
 * JSON 为省份数组，每个省份 {"name", "city": [{"name", "area": ["区县", ...]}]}。
 * citys 按省份下标排列，areas 按省份、城市下标排列。
 */
public class AreaDataParser {

  private final List<String> provinces = new ArrayList<>();
  private final List<List<String>> citys = new ArrayList<>();
  private final List<List<List<String>>> areas = new ArrayList<>();

  private AreaDataParser() {
  }

  /**
   * The JVM initializes Holder once, on the first getInstance call, and that creates the single
   * instance.
   */
  private static class Holder {
    private static final AreaDataParser INSTANCE = new AreaDataParser();
  }

  public static AreaDataParser getInstance() {
    return Holder.INSTANCE;
  }

  /**
   * Replaces the lists with the content of the given JSON. A malformed text leaves them empty.
   */
  public synchronized void setData(String json) {
    // All three lists are emptied first, so a new data set never mixes with the previous one.
    provinces.clear();
    citys.clear();
    areas.clear();
    try {
      JSONArray provinceArray = new JSONArray(json);
      for (int i = 0; i < provinceArray.length(); i++) {
        // getJSONObject throws for an element that is not an object. The catch then empties every
        // list, not only this province.
        JSONObject province = provinceArray.getJSONObject(i);
        List<String> cityNames = new ArrayList<>();
        List<List<String>> cityAreas = new ArrayList<>();
        // A province without "city" still gets an empty city list and an empty area list, which
        // keeps the three lists aligned.
        JSONArray cityArray = province.optJSONArray("city");
        if (cityArray != null) {
          for (int j = 0; j < cityArray.length(); j++) {
            JSONObject city = cityArray.getJSONObject(j);
            cityNames.add(city.optString("name"));
            List<String> areaNames = new ArrayList<>();
            JSONArray areaArray = city.optJSONArray("area");
            if (areaArray != null) {
              for (int k = 0; k < areaArray.length(); k++) {
                areaNames.add(areaArray.optString(k));
              }
            }
            // Added even when empty, so areas.get(i).get(j) always matches citys.get(i).get(j).
            cityAreas.add(areaNames);
          }
        }
        // The province is added only after all its cities are parsed, so a failure part way never
        // leaves the lists with different lengths.
        provinces.add(province.optString("name"));
        citys.add(cityNames);
        areas.add(cityAreas);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // Clears any provinces already added, so a malformed text leaves no partial result.
      provinces.clear();
      citys.clear();
      areas.clear();
    }
  }

  public List<String> getProvinces() {
    return provinces;
  }

  public List<List<String>> getCitys() {
    return citys;
  }

  public List<List<List<String>>> getAreas() {
    return areas;
  }
}
