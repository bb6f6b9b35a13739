/*
 * Key names for passing latitude, longitude, address, image URL, zoom level and callback, plus two
 * static-map URL pieces meant to have a marker position placed between them.
 */
package dxg.dxg_company.action.location;

public interface LocationExtras {
    String STATIC_MAP_URL_1 = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";
    String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String IMG_URL = "img_url";
    String ADDRESS = "address";

    String ZOOM_LEVEL = "zoom_level";
    String CALLBACK = "callback";

    int DEFAULT_ZOOM_LEVEL = 15;
}
