/*
 * Holds one location result as nullable fields with Java-style getters and setters; every field
 * starts null, and no value is checked or derived.
 */
package com.app.location

class LocationDataModel {
    /**
     * Latitude and longitude are set separately, so one may hold a value while the other is still
     * null.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var city: String? = null
    private var address: String? = null
    private var country: String? = null
    private var source: String? = null

    fun getCity(): String? {
        return city
    }

    fun getCountry(): String? {
        return country
    }

    fun getLatitude(): Double? {
        return latitude
    }

    fun getLongitude(): Double? {
        return longitude
    }

    fun getAddress(): String? {
        return address
    }

    fun setCity(city: String?) {
        this.city = city
    }

    fun setCountry(country: String?) {
        this.country = country
    }

    fun setLatitude(latitude: Double?) {
        this.latitude = latitude
    }

    fun setLongitude(longitude: Double?) {
        this.longitude = longitude
    }

    fun setAddress(address: String?) {
        this.address = address
    }

    /** The provider of the fix ("gps", "network", "fused"). */
    fun getSource(): String? {
        return source
    }

    fun setSource(source: String?) {
        this.source = source
    }
}
