/* Stand-in for AMap's search service (com.amap.api.services.geocoder): a forward geocode result; never produced here. */
package com.amap.api.services.geocoder;

public final class GeocodeResult {
}
