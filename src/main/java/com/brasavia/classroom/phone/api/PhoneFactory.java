package com.brasavia.classroom.phone.api;

import com.rallevel.screencenter.utils.CommUtils;

/**
 * Picks an IPhone by device brand. A new instance is built on every call.
 */
public class PhoneFactory {

    public static IPhone getCurrPhone() {
        String brand = CommUtils.GetDeviceBrand();
        // The first brand is matched as a substring, the second only exactly.
        if (brand.contains("Lenovo")) {
            return new LenovoPhone();
        }else if ("Hisense".equals(brand)){
           return new HisensePhone();
        }
        return new DefaultPhone();
    }


}
