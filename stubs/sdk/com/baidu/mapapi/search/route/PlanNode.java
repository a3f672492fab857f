/*
 * Stand-in for the Baidu Map route search SDK in this project: a route end named by city and place.
 */
package com.baidu.mapapi.search.route;

public class PlanNode {
    final String city;
    final String place;

    private PlanNode(String city, String place) {
        this.city = city;
        this.place = place;
    }

    public static PlanNode withCityNameAndPlaceName(String city, String place) {
        return new PlanNode(city, place);
    }
}
