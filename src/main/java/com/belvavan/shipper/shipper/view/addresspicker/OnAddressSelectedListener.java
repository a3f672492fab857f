package com.belvavan.shipper.shipper.view.addresspicker;

import com.belvavan.shipper.shipper.entity.City;
import com.belvavan.shipper.shipper.entity.County;
import com.belvavan.shipper.shipper.entity.Province;

/**
 * Result of the address picker. city or county is null when the chosen area has no such level.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county);
}
