// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// the footer shown below every page: the program's name, its version and a link to its home page.
package com.quabelix.cyber.frmk.common.model;

import java.io.Serializable;

import org.apache.wicket.Page;

public class Footer implements Serializable {

    private final String name;
    private final String version;
    private final Class<? extends Page> homePage;

    public Footer(final String name, final String version, final Class<? extends Page> homePage) {
        this.name = name;
        this.version = version;
        this.homePage = homePage;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public Class<? extends Page> getHomePage() {
        return homePage;
    }
}
