// Stand-in for the app's own backend server, which can't be had: piano lock reports.
package backend;

import com.google.gson.JsonObject;

/**
 * pianos: controller number, isLock (locked by the seller), phoneNumber (service line) and the
 * area it was sold for (minLat, maxLat, minLng, maxLng). A report is stored; a piano reported
 * outside its area, or locked, must lock. Pianos the seed doesn't know stay unlocked.
 */
final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("shopp-api/mobile/fleeingGood/pianoReport", c -> {
            JsonObject report = c.jsonObject();
            String number = report.has("pianoNumber") ? report.get("pianoNumber").getAsString() : "";
            String[] location = report.has("location") ? report.get("location").getAsString().split(",") : new String[0];
            if (number.isEmpty() || location.length != 2) throw Backend.ApiError.bad("pianoNumber and location are needed");
            double lat = Double.parseDouble(location[0]);
            double lng = Double.parseDouble(location[1]);
            s.add("pianoReports", report.deepCopy());
            JsonObject piano = s.find("pianos", "pianoNumber", number);
            JsonObject result = new JsonObject();
            result.addProperty("isLock", 0);
            result.addProperty("phoneNumber", "");
            if (piano != null) {
                boolean outside = lat < piano.get("minLat").getAsDouble() || lat > piano.get("maxLat").getAsDouble()
                        || lng < piano.get("minLng").getAsDouble() || lng > piano.get("maxLng").getAsDouble();
                result.addProperty("isLock", piano.get("isLock").getAsInt() == 1 || outside ? 1 : 0);
                result.addProperty("phoneNumber", piano.get("phoneNumber").getAsString());
            }
            return result;
        });
    }
}
