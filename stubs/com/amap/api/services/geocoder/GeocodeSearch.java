/* Stand-in for AMap's search service (com.amap.api.services.geocoder): reverse geocoding handed on to
   android.location.Geocoder; the answer is posted to the main looper. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public final class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** Answer code when the Geocoder ran (an address was found or not). */
    private static final int CODE_OK = 1000;
    /** Answer code when the Geocoder threw IOException (network error); there is no result. */
    private static final int CODE_NETWORK_ERROR = 1800;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the point up with Geocoder.getFromLocation(lat, lng, 1). Mapping from the first Address:
     * province = adminArea, city = locality, district = subLocality, formatAddress = addressLine(0),
     * adCode = postalCode, township = subAdminArea, neighborhood = thoroughfare,
     * building = featureName (or subThoroughfare when that is null). No address gives all empty strings.
     * A Geocoder failure answers a null result with CODE_NETWORK_ERROR.
     */
    @SuppressWarnings("deprecation")
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress(null, null, null, null, null, null, null, null);
        int code = CODE_OK;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(
                    query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                String building = a.getFeatureName() != null ? a.getFeatureName() : a.getSubThoroughfare();
                address = new RegeocodeAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                        a.getAddressLine(0), a.getPostalCode(), a.getSubAdminArea(), a.getThoroughfare(), building);
            }
        } catch (IOException e) {
            code = CODE_NETWORK_ERROR;
        }
        RegeocodeResult result = code == CODE_OK ? new RegeocodeResult(query, address) : null;
        int rCode = code;
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, rCode);
            }
        });
    }
}
