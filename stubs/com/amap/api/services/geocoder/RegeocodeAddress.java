/* Stand-in for AMap's search service (com.amap.api.services.geocoder): the parts of a found address; never null,
   empty strings where unknown. */
package com.amap.api.services.geocoder;

/**
 * Carries only these eight text parts; AMap's class also returns a street number and lists such as
 * nearby POIs and roads.
 */
public final class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String formatAddress;
    private final String adCode;
    private final String township;
    private final String neighborhood;
    private final String building;

    public RegeocodeAddress(String province, String city, String district, String formatAddress,
            String adCode, String township, String neighborhood, String building) {
        this.province = orEmpty(province);
        this.city = orEmpty(city);
        this.district = orEmpty(district);
        this.formatAddress = orEmpty(formatAddress);
        this.adCode = orEmpty(adCode);
        this.township = orEmpty(township);
        this.neighborhood = orEmpty(neighborhood);
        this.building = orEmpty(building);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getBuilding() {
        return building;
    }
}
