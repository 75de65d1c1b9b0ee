// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// the header shown above every page's content.
package com.quabelix.cyber.frmk.common.model;

import java.io.Serializable;

public class ContentHeader implements Serializable {

    private final String title;

    public ContentHeader(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
