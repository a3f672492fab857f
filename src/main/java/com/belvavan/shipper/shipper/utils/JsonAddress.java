/*
 * Looks up a city's area id by name in china_address.json. Each call reads and parses the whole
 * file with Gson, so repeated calls repeat that work.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.belvavan.shipper.shipper.entity.AddressEntity;

import java.util.ArrayList;

public class JsonAddress {

    private StringBuffer cityname;
    ArrayList<String> tempj = new ArrayList<>();
    ArrayList<String> tempid = new ArrayList<>();

    /**
     * @Description: 解析本地Json中的市id
     */
    public String JsonId(Context context, String city) {
        String areaid = null;
        // Reads the asset through ReadJsonFileUtils on every call. Nothing is cached between
        // calls.
        String json = ReadJsonFileUtils.readJson(context, "china_address.json");
        Gson gson = new Gson();
        AddressEntity addressEntity = gson.fromJson(json, AddressEntity.class);
        for (int i = 0; i < addressEntity.getProvinces().size(); i++) {
            for (int n = 0; n < addressEntity.getProvinces().get(i).getCities().size(); n++) {
                    String name = addressEntity.getProvinces().get(i).getCities().get(n).getAreaName();
                    // Compares with city.equals, so a null city throws and the match is exact and
                    // case-sensitive.
                    if (city.equals(addressEntity.getProvinces().get(i).getCities().get(n).getAreaName())) {
                        areaid = addressEntity.getProvinces().get(i).getCities().get(n).getAreaId();
                        // The break leaves only the city loop, so the province loop goes on. If
                        // two provinces have a city of the same name, the id from the later
                        // province is the one returned.
                        break;
                    }
            }
        }
        // Returns null when no city matches.
        return areaid;
    }
}
