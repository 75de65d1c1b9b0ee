// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// the look of the pages.
package com.quabelix.cyber.frmk.common.model;

import java.io.Serializable;

public class Theme implements Serializable {

    private BrandColor brandColor;

    public BrandColor getBrandColor() {
        return brandColor;
    }

    public void setBrandColor(final BrandColor brandColor) {
        this.brandColor = brandColor;
    }
}
