/*
 * Jackson binding for a reverse-geocoding reply, nested three levels deep. Each level ignores
 * unknown JSON properties, so extra fields in the reply do not fail deserialization.
 */
package com.valratix.fubei.shop.model.amap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 高德逆地理编码（/v3/geocode/regeo）返回
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeocodeRegeoResponse {
    /** 1 成功, 0 失败 */
    private String status;
    private String info;
    private String infocode;
    private RegeocodeBean regeocode;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RegeocodeBean {
        @JsonProperty("formatted_address")
        private String formattedAddress;
        private AddressComponentBean addressComponent;

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AddressComponentBean {
            private String province;
            /** 城市名; 直辖市或省直辖县时高德返回空数组 */
            private Object city;
            private String district;
            private String adcode;
        }
    }
}
