package com.melrenia.rtb.entity.base

class Geo {

    /**
     * Latitude from -90.0 to +90.0, where negative is south.
     */
    var lat: Double? = null

    /**
     * Longitude from -180.0 to +180.0, where negative is west.
     */
    var lon: Double? = null

    /**
     * Type of lat/lon source.
     */
    var type: Int? = null

    /**
     * Service or provider used to determine geolocation from the IP address.
     */
    var ipservice: Int? = null

    /**
     * Local time as the number +/- of minutes from UTC.
     */
    var utcoffset: Int? = null

    /**
     * Country code using ISO-3166-1-alpha-3.
     */
    var country: String? = null

    /**
     * Region code using ISO-3166-2; 2-letter state code if USA.
     */
    var region: String? = null

    /**
     * City using United Nations Code for Trade & Transport Locations.
     */
    var city: String? = null

    /**
     * Zip or postal code.
     */
    var zip: String? = null

    /**
     * Use to extend the geo object.
     */
    var ext: GeoExt? = null


}
